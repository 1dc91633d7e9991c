/*
 * Saves an address to the member's list through a GET request and returns the server's JSON reply
 * unchanged. The request has no body, so getParameters carries all the data. It starts from
 * return_type, adds each of the nine fields only when that field is non-empty, and then passes the
 * map through MemberManager's setAccessInfo and setCommonParamater. Callers must set the fields
 * before the request reads its parameters. parseResponse casts the parsed reply to a JSONObject
 * and wraps it as a success Response.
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

public class RequestAddressListSave extends HttpApiRequest<JSONObject> {

    /**
     * Every field is optional here; each one left null or "" is omitted from the request instead
     * of being sent blank.
     */
    private String mb_idx;
    private String ad_jibeon; // 구주소
    private String ad_jibeon_sangse; // 구주소 상세
    private String ad_doro; // 신주소
    private String ad_doro_sangse; // 신주소 상세
    /**
     * The coordinates are kept as strings and passed through as given; nothing in this class
     * parses them or checks their range.
     */
    private String x_pos;
    private String y_pos;
    /**
     * ad_type and ad_bc_code are forwarded verbatim, with the same emptiness rule as the other
     * fields.
     */
    private String ad_type;
    private String ad_bc_code;

    public RequestAddressListSave(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        // A save still uses GET, so even a long address goes through the parameter map and getBody
        // stays null.
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk077_member_address_list_save.php";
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
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("return_type", "json");
        // Each of the nine fields is checked on its own, so any subset can be sent; e.g. setting
        // only ad_doro "A" and x_pos "127.0" gives a map of return_type, ad_doro and x_pos before
        // MemberManager adds anything.
        if (!TextUtils.isEmpty(getMb_idx())) {
            paramMap.put("mb_idx", getMb_idx());
        }
        if (!TextUtils.isEmpty(getAd_jibeon())) {
            paramMap.put("ad_jibeon", getAd_jibeon());
        }
        if (!TextUtils.isEmpty(getAd_jibeon_sangse())) {
            paramMap.put("ad_jibeon_sangse", getAd_jibeon_sangse());
        }
        if (!TextUtils.isEmpty(getAd_doro())) {
            paramMap.put("ad_doro", getAd_doro());
        }
        if (!TextUtils.isEmpty(getAd_doro_sangse())) {
            paramMap.put("ad_doro_sangse", getAd_doro_sangse());
        }
        if (!TextUtils.isEmpty(getX_pos())) {
            paramMap.put("x_pos", getX_pos());
        }
        if (!TextUtils.isEmpty(getY_pos())) {
            paramMap.put("y_pos", getY_pos());
        }
        if (!TextUtils.isEmpty(getAd_type())) {
            paramMap.put("ad_type", getAd_type());
        }
        if (!TextUtils.isEmpty(getAd_bc_code())) {
            paramMap.put("ad_bc_code", getAd_bc_code());
        }
        // The local map is swapped for each returned map, setAccessInfo first, so entries added or
        // removed by those calls are what is sent.
        paramMap = MemberManager.getInstance().setAccessInfo(paramMap);
        paramMap = MemberManager.getInstance().setCommonParamater(paramMap);
        return paramMap;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse httpResponse) throws Exception {
        // The parsed reply must be a JSON object, or the cast throws ClassCastException to the
        // caller.
        return Response.success((JSONObject) parseJSONRespone(httpResponse));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);

    }

    public String getMb_idx() {
        return mb_idx;
    }

    public void setMb_idx(String mb_idx) {
        this.mb_idx = mb_idx;
    }

    public String getAd_jibeon() {
        return ad_jibeon;
    }

    public void setAd_jibeon(String ad_jibeon) {
        this.ad_jibeon = ad_jibeon;
    }

    public String getAd_jibeon_sangse() {
        return ad_jibeon_sangse;
    }

    public void setAd_jibeon_sangse(String ad_jibeon_sangse) {
        this.ad_jibeon_sangse = ad_jibeon_sangse;
    }

    public String getAd_doro() {
        return ad_doro;
    }

    public void setAd_doro(String ad_doro) {
        this.ad_doro = ad_doro;
    }

    public String getAd_doro_sangse() {
        return ad_doro_sangse;
    }

    public void setAd_doro_sangse(String ad_doro_sangse) {
        this.ad_doro_sangse = ad_doro_sangse;
    }

    public String getX_pos() {
        return x_pos;
    }

    public void setX_pos(String x_pos) {
        this.x_pos = x_pos;
    }

    public String getY_pos() {
        return y_pos;
    }

    public void setY_pos(String y_pos) {
        this.y_pos = y_pos;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_bc_code() {
        return ad_bc_code;
    }

    public void setAd_bc_code(String ad_bc_code) {
        this.ad_bc_code = ad_bc_code;
    }
}
