/*
 * Registers a recommender ID by POSTing a form-encoded body and returns the parsed JSON reply.
 * Unlike the GET requests, the fields travel in getBody, which builds a map of return_type,
 * mb_reco_id and the MemberManager parameters and wraps it in UrlEncodedContent; getParameters
 * returns null because no query map is used.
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

public class RequestRecoIdReg extends HttpApiRequest<JSONObject> {

    /**
     * Set this before the body is built, since getBody reads it each time it runs.
     */
    private String mb_reco_id;

    public RequestRecoIdReg(Context ctx) {
        super(ctx);
    }

    public String getMb_reco_id() {
        return mb_reco_id;
    }

    public void setMb_reco_id(String mb_reco_id) {
        this.mb_reco_id = mb_reco_id;
    }


    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.app-service.example/app/mk069_reco_id_reg.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param.put("mb_reco_id", mb_reco_id);
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        // UrlEncodedContent sends the map as an application/x-www-form-urlencoded body, one
        // name=value pair per entry.
        return new UrlEncodedContent(param);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        // Null here because every field is carried in the POST body.
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }


}
