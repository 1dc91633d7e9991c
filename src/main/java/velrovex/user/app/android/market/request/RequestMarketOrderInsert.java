/*
 * Sends a POST carrying a single sb_idx and returns the server's JSON reply as is. getBody builds
 * the form body from return_type and sb_idx, passed through setAccessInfo and then
 * setCommonParamater before form encoding.
 */
package velrovex.user.app.android.market.request;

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

public class RequestMarketOrderInsert extends HttpApiRequest<JSONObject> {
    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://shop.example/app/mkm015_order_insert.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("return_type", "json");
        // sb_idx should be set before the request runs; if it is not, null is put under the key.
        parameters.put("sb_idx", sb_idx);
        Map<String, Object> request = MemberManager.getInstance().setAccessInfo(parameters);
        Map<String, Object> request_param = MemberManager.getInstance().setCommonParamater(request);
        return new UrlEncodedContent(request_param);
    }

    private String sb_idx;

    public String getSb_idx() {
        return sb_idx;
    }

    public void setSb_idx(String sb_idx) {
        this.sb_idx = sb_idx;
    }

    public RequestMarketOrderInsert(Context context) {
        super(context);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        // Null because all values go in the body built by getBody.
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse httpResponse) throws Exception {

        // No parsing beyond the cast; the caller inspects the JSONObject for the result.
        return Response.success((JSONObject) parseJSONRespone(httpResponse));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
