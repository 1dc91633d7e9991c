/*
 * Checks a recommender ID with a GET request and returns the parsed JSON reply as is. Callers set
 * mb_reco_id and is_reg first; getParameters copies both into the query along with
 * return_type=json and the MemberManager parameters.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

public class RequestRecoIdCheck extends HttpApiRequest<JSONObject> {

    /**
     * Sent as mb_reco_id and put unconditionally, so a value never set goes into the map as null.
     */
    private String mb_reco_id;
    /**
     * Sent unchanged as is_reg and also put unconditionally, so the caller alone decides its
     * value.
     */
    private String is_reg;

    public RequestRecoIdCheck(Context ctx) {
        super(ctx);
    }

    public String getMb_reco_id() {
        return mb_reco_id;
    }

    public void setMb_reco_id(String mb_reco_id) {
        this.mb_reco_id = mb_reco_id;
    }


    public String getIs_reg() {
        return is_reg;
    }

    public void setIs_reg(String is_reg) {
        this.is_reg = is_reg;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.app-service.example/app/mk070_reco_id_check.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        // Both request fields go in before the MemberManager calls, so the map those calls receive
        // already holds them.
        param.put("mb_reco_id", mb_reco_id);
        param.put("is_reg", is_reg);
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return param;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The reply is not inspected; the check result is left in the returned object for the
        // caller to read.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }


}
