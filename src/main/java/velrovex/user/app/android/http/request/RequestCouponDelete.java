/*
 * Posts a coupon deletion as a URL-encoded form built from three identifiers plus access and
 * common values, and returns the reply as a raw JSON object. The identifiers are read when getBody
 * runs, so all three setters should be called before sending. getParameters returns null because
 * everything travels in the body.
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

public class RequestCouponDelete extends HttpApiRequest<JSONObject> {
    private String sp_idx;

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getCp_idx() {
        return cp_idx;
    }

    public void setCp_idx(String cp_idx) {
        this.cp_idx = cp_idx;
    }

    public String getCpl_idx() {
        return cpl_idx;
    }

    public void setCpl_idx(String cpl_idx) {
        this.cpl_idx = cpl_idx;
    }

    private String cp_idx;
    private String cpl_idx;

    public RequestCouponDelete(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk020_coupon_del.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public HttpContent getBody() throws Exception {
        // Identifiers that were never set are still put into the map, with a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");
        params.put("sp_idx", sp_idx);
        params.put("cp_idx", cp_idx);
        params.put("cpl_idx", cpl_idx);

        params = MemberManager.getInstance().setAccessInfo(params);
        params = MemberManager.getInstance().setCommonParamater(params);
        // UrlEncodedContent serializes the map as form data, with key=value pairs joined by "&".
        return new UrlEncodedContent(params);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, com.google.api.client.http.HttpResponse response) throws Exception {
        // The reply is returned as parsed, with no check of any result field. A reply that is not
        // a JSON object fails the cast.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
