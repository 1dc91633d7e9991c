/*
 * Registers a gift coupon number with a POST form. The form carries the number, explicitly set
 * access credentials, a version value, and the values MemberManager adds. All inputs come from
 * package-private fields read when getBody runs, so the setters must be called first. The reply is
 * returned as the parsed JSON object.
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

public class RequestCouponInput extends HttpApiRequest<JSONObject> {
    /**
     * Sent to the server under the key "cp_no", not "coupon_no".
     */
    String coupon_no;

    public RequestCouponInput(Context context) {
        super(context);
    }

    public String getCoupon_no() {
        return coupon_no;
    }

    public void setCoupon_no(String coupon_no) {
        this.coupon_no = coupon_no;
    }

    public String getAccessId() {
        return accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    /**
     * These three are written into the body under the keys "AccessID", "AccessToken" and
     * "new_version". Any that were never set go in as null.
     */
    String accessId;
    String accessToken;
    String new_version;

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk115_my_gift_registry.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");
        params.put("cp_no", coupon_no);
        params.put("AccessID", accessId);
        params.put("AccessToken", accessToken);
        params.put("new_version", new_version);

        // The explicit entries are added before these calls, so any same-named entry the calls put
        // into the map replaces the value set above.
        params = MemberManager.getInstance().setAccessInfo(params);
        params = MemberManager.getInstance().setCommonParamater(params);
        return new UrlEncodedContent(params);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, com.google.api.client.http.HttpResponse response) throws Exception {
        // No result field is inspected. A reply that is not a JSON object fails the cast.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
