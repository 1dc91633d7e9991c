/*
 * Asks the server to delete one basket entry, named by sb_idx, through a GET call with no body,
 * and returns the server's JSON reply unchanged. The parameter map first passes through
 * setAccessInfo and then through setCommonParamater, each step taking the map the previous one
 * returned.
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

// 장바구니 삭제
public class RequestBasketDelete extends HttpApiRequest<JSONObject> {
    /**
     * Read when getParameters runs, so it must be set before the request is sent; a null value is
     * still put under "sb_idx".
     */
    private String sb_idx;

    public RequestBasketDelete(Context context) {
        super(context);
    }

    public String getSb_idx() {
        return sb_idx;
    }

    public void setSb_idx(String sb_idx) {
        this.sb_idx = sb_idx;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.api-server.example/app/mk045_basket_del.php";
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("return_type", "json");

        parameters.put("sb_idx", sb_idx);

        // Access info goes in before the common parameters, and the returned map is passed on so
        // that whatever either step adds reaches the request.
        Map<String, Object> withAccessInfo = MemberManager.getInstance().setAccessInfo(parameters);
        return MemberManager.getInstance().setCommonParamater(withAccessInfo);
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The reply must be a JSON object or the cast throws; success here only means the reply
        // was parsed, and any result flag inside it is left for the caller to read.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
