/*
 * Sends a POST whose form-encoded body holds a JSON return-type flag, the od_num and seq values
 * set on the instance, and MemberManager's access info and common parameters. The reply is parsed
 * as JSON and wrapped as a success. Callers must set both values before the body is built, because
 * getBody reads the fields at that moment.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.UrlEncodedContent;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

public class RequestWizwingList extends HttpApiRequest<JSONObject> {
    /**
     * Stays null until setOd_num runs; getBody copies whatever value it holds at that moment.
     */
    private String od_num;
    private String seq;

    public RequestWizwingList(Context context) {
        super(context);
    }

    public String getOd_num() {
        return od_num;
    }

    public String getSeq() {
        return seq;
    }

    public void setOd_num(String od_num) {
        this.od_num = od_num;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://delivery-service.example/app/mk106_wizwing_list.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("return_type","json");
        objectMap.put("od_num",od_num);
        objectMap.put("seq",seq);

        objectMap = MemberManager.getInstance().setAccessInfo(objectMap);
        objectMap = MemberManager.getInstance().setCommonParamater(objectMap);
        // UrlEncodedContent serializes the map as an application/x-www-form-urlencoded body, so
        // these values go in the POST body rather than the URL.
        return new UrlEncodedContent(objectMap);
    }

    @Override
    public Map<String, Object> getParameters() {
        // Returns null because all parameters travel in the body built by getBody.
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        return Response.success( parseJSONRespone(response) );
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
