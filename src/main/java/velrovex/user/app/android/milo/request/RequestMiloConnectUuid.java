/*
 * Posts a member index and an hp value as form data to a fixed uuid endpoint and returns the reply
 * as a JSONObject. It carries the same two fields as RequestMiloConnectBoard and differs only in
 * URL. The setters must be called before the request runs, because getBody reads the fields then.
 */
package velrovex.user.app.android.milo.request;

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

public class RequestMiloConnectUuid extends HttpApiRequest<JSONObject> {

    private String mb_idx;
    private String hp;

    public RequestMiloConnectUuid(Context context) {
        super(context);
    }

    public String getMb_idx() {
        return mb_idx;
    }
    public String getHp() {
        return hp;
    }

    public void setMb_idx(String mb_idx) {
        this.mb_idx = mb_idx;
    }
    public void setHp(String hp) {
        this.hp = hp;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.service-host.example/app/milo_connect_uuid.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String,Object> parameters = new HashMap<>();
        // return_type json matches parseResponse, which parses the body as JSON.
        parameters.put("return_type","json");
        parameters.put("mb_idx", mb_idx);
        parameters.put("hp", hp);


        // The body that is encoded is the map returned by these calls, in this order, not
        // necessarily the map built above.
        parameters = MemberManager.getInstance().setAccessInfo(parameters);
        parameters = MemberManager.getInstance().setCommonParamater(parameters);

        // Null values are left out by UrlEncodedContent, so a missing mb_idx or hp produces no
        // form field.
        return new UrlEncodedContent(parameters);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);



    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {


        // Any parseable reply is wrapped as a success, whatever it holds. A body that is not valid
        // JSON makes this method throw.
        return Response.success(parseJSONRespone(response));
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
