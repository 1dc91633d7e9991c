/*
 * Sends a basket change as a POST request whose body is a URL-encoded form, and returns the
 * server's JSON reply unchanged. It follows RequestAddBasket step for step, except that it sends
 * sb_idx where that class sends sb_cnt. Callers set the fields through the setters, and getBody
 * reads them when it is invoked. The form is return_type plus the five fields, then passed in turn
 * through MemberManager's setAccessInfo and setCommonParamater. parseResponse casts the parsed
 * reply to a JSONObject and wraps it as a success.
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

public class RequestAddBasketChange extends HttpApiRequest<JSONObject> {


    private String sm_idx;
    private String ssb_idx;
    /**
     * sb_idx is the one field not shared with RequestAddBasket; like the other four it is sent as
     * given, and null when unset.
     */
    private String sb_idx;
    private String sp_idx;
    private String sts_idx;

    public RequestAddBasketChange(Context context) {
        super(context);
    }

    public String getSb_idx() {
        return sb_idx;
    }

    public void setSb_idx(String sb_idx) {
        this.sb_idx = sb_idx;
    }

    public String getSm_idx() {
        return sm_idx;
    }

    public void setSm_idx(String sm_idx) {
        this.sm_idx = sm_idx;
    }

    public String getSsb_idx() {
        return ssb_idx;
    }

    public void setSsb_idx(String ssb_idx) {
        this.ssb_idx = ssb_idx;
    }

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getSts_idx() {
        return sts_idx;
    }

    public void setSts_idx(String sts_idx) {
        this.sts_idx = sts_idx;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk042_basket_change.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> paramMap = new HashMap<>();
        // All five fields go in unconditionally, so an unset one reaches UrlEncodedContent as a
        // null value.
        paramMap.put("return_type", "json");
        paramMap.put("sp_idx", getSp_idx());
        paramMap.put("sm_idx", getSm_idx());
        paramMap.put("ssb_idx", getSsb_idx());
        paramMap.put("sts_idx", getSts_idx());
        paramMap.put("sb_idx", getSb_idx());
        // The local map is replaced by each returned map, so later entries come only from what
        // setAccessInfo and then setCommonParamater return.
        paramMap = MemberManager.getInstance().setAccessInfo(paramMap);
        paramMap = MemberManager.getInstance().setCommonParamater(paramMap);
        return new UrlEncodedContent(paramMap);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        // No parameter map is used, because the form body holds every value.
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse httpResponse) throws Exception {
        // A reply that parses to something other than a JSON object makes this cast throw
        // ClassCastException, which propagates to the caller.
        return Response.success((JSONObject) parseJSONRespone(httpResponse));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
