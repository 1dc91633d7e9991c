/*
 * Posts five basket values as a form-encoded body and returns the raw JSON object reply. It has
 * the same shape as the basket POST but sends sp_idx where that one sends ms_idx, and it targets a
 * different endpoint. Fields are read inside getBody, so setters must run before the body is
 * built. The query string stays empty because getParameters returns null.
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

import static velrovex.user.app.android.market.marketconstant.MarketConstant.MARKET_HTTP_API_BASE_URL;

public class RequestMarketBasketView extends HttpApiRequest<JSONObject> {

    public RequestMarketBasketView(Context context) {
        super(context);
    }

    /**
     * Sent under the sp_idx key; it is the one field the other basket POST does not send.
     */
    private String sp_idx;
    private String sm_idx;
    private String ssb_idx;
    private String sts_idx;
    private String sb_cnt;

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
    public String getUrl() {
        return MARKET_HTTP_API_BASE_URL + "mkm010_basket_view.php";
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public HttpContent getBody() throws Exception {
        // Key order carries no meaning because a HashMap is used; the server receives the fields
        // by name.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("return_type", "json");
        parameters.put("sp_idx", sp_idx);
        parameters.put("sm_idx", sm_idx);
        parameters.put("ssb_idx", ssb_idx);
        parameters.put("sb_cnt", sb_cnt);
        parameters.put("sts_idx", sts_idx);

        // Both MemberManager calls run each time getBody is called, not when the object is
        // constructed.
        parameters = MemberManager.getInstance().setAccessInfo(parameters);
        parameters = MemberManager.getInstance().setCommonParamater(parameters);

        return new UrlEncodedContent(parameters);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse res) throws Exception {
        // No field is inspected; the whole object is wrapped as a success result.
        JSONObject res_data = (JSONObject) parseJSONRespone(res);

        return Response.success(res_data);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
