/*
 * Asks the server to download a coupon for a store with a GET request. Its query combines a store
 * index, two optional values, and the member's access and common parameters. Fields are read when
 * getParameters runs, so the setters must be called before the request is sent. The reply comes
 * back as the parsed JSON object without further checks.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

public class RequestCouponDownload extends HttpApiRequest<JSONObject> {
    private String sp_franchisor_yn;
    private String fc_idx;
    private String sp_idx;

    public RequestCouponDownload(Context context) {
        super(context);
    }

    public String getSp_franchisor_yn() {
        return sp_franchisor_yn;
    }

    public void setSp_franchisor_yn(String sp_franchisor_yn) {
        this.sp_franchisor_yn = sp_franchisor_yn;
    }

    public String getFc_idx() {
        return fc_idx;
    }

    public void setFc_idx(String fc_idx) {
        this.fc_idx = fc_idx;
    }

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk036_coupon_down.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");
        // TextUtils.isEmpty treats null and "" alike, so these two keys are left out entirely when
        // unset. sp_idx below is always put, even as null.
        if(!TextUtils.isEmpty(sp_franchisor_yn))
            params.put("sp_franchisor_yn", sp_franchisor_yn);
        if(!TextUtils.isEmpty(fc_idx))
            params.put("fc_idx", fc_idx);
        params.put("sp_idx", sp_idx);

        // Access info is merged before the common values, and each call receives the map returned
        // by the previous one.
        params = MemberManager.getInstance().setAccessInfo(params);
        params = MemberManager.getInstance().setCommonParamater(params);

        return params;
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
    public Response<JSONObject> parseResponse(Context context, com.google.api.client.http.HttpResponse response) throws Exception {
        // A reply that is not a JSON object fails this cast with ClassCastException.
        JSONObject jsonObject = (JSONObject) parseJSONRespone(response);
        return Response.success(jsonObject);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
