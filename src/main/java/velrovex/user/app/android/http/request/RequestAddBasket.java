/*
 * Adds an item to the basket by sending a POST request whose body is a URL-encoded form, and hands
 * back the server's JSON reply as is. Callers fill the five fields through the setters before the
 * request runs. getBody reads them only when it is called, so a value set after that is not sent.
 * The form holds return_type, the five fields, and whatever MemberManager's setAccessInfo and
 * setCommonParamater then return. parseResponse wraps the parsed JSON object in a success
 * Response.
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

public class RequestAddBasket extends HttpApiRequest<JSONObject> {


    /**
     * The five fields are plain strings with no checks; one that is never set stays null but is
     * still put into the form map under its key.
     */
    private String sm_idx;
    private String ssb_idx;
    private String sb_cnt;
    private String sp_idx;
    private String sts_idx;

    public RequestAddBasket(Context context) {
        super(context);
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

    public String getSb_cnt() {
        return sb_cnt;
    }

    public void setSb_cnt(String sb_cnt) {
        this.sb_cnt = sb_cnt;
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
        return "https://www.food-order.example/app/mk042_basket.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> paramMap = new HashMap<>();
        // Every key is put without an emptiness check, unlike the address-list requests, which
        // leave blank values out.
        paramMap.put("return_type", "json");
        paramMap.put("sp_idx", getSp_idx());
        paramMap.put("sm_idx", getSm_idx());
        paramMap.put("ssb_idx", getSsb_idx());
        paramMap.put("sb_cnt", getSb_cnt());
        paramMap.put("sts_idx", getSts_idx());
        // Each MemberManager call returns the map that is kept, so the map those calls return is
        // what gets encoded; setAccessInfo always runs before setCommonParamater.
        paramMap = MemberManager.getInstance().setAccessInfo(paramMap);
        paramMap = MemberManager.getInstance().setCommonParamater(paramMap);
        return new UrlEncodedContent(paramMap);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    /**
     * The body carries all the data, so no separate parameter map is returned.
     */
    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse httpResponse) throws Exception {
        // The cast requires the parsed reply to be a JSON object; any other type throws
        // ClassCastException out of parseResponse.
        return Response.success((JSONObject) parseJSONRespone(httpResponse));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
