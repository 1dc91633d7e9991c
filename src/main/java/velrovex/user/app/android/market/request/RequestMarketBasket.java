/*
 * Posts five basket fields to the market API as a form-encoded body and hands back the raw JSON
 * reply. The identifier and count fields are read only inside getBody, so they must all be set
 * before the body is built. getParameters returns null because this POST puts nothing in the query
 * string.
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

public class RequestMarketBasket extends HttpApiRequest<JSONObject> {

    public RequestMarketBasket(Context context) {
        super(context);
    }

    private String ms_idx;
    private String sm_idx;
    private String ssb_idx;
    /**
     * The count is kept as a String and sent as-is; nothing here parses it or checks its range.
     */
    private String sb_cnt;
    private String sts_idx;

    public String getMs_idx() {
        return ms_idx;
    }

    public String getSm_idx() {
        return sm_idx;
    }

    public String getSsb_idx() {
        return ssb_idx;
    }

    public String getSb_cnt() {
        return sb_cnt;
    }

    public String getSts_idx() {
        return sts_idx;
    }

    public void setMs_idx(String ms_idx) {
        this.ms_idx = ms_idx;
    }

    public void setSm_idx(String sm_idx) {
        this.sm_idx = sm_idx;
    }

    public void setSsb_idx(String ssb_idx) {
        this.ssb_idx = ssb_idx;
    }

    public void setSb_cnt(String sb_cnt) {
        this.sb_cnt = sb_cnt;
    }

    public void setSts_idx(String sts_idx) {
        this.sts_idx = sts_idx;
    }

    @Override
    public String getUrl() {
        return MARKET_HTTP_API_BASE_URL + "mkm009_basket.php";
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
        // The map is built fresh on every call, so setter changes made before a later call show up
        // in the new body.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("return_type", "json");
        parameters.put("ms_idx", ms_idx);
        parameters.put("sm_idx", sm_idx);
        parameters.put("ssb_idx", ssb_idx);
        parameters.put("sb_cnt", sb_cnt);
        parameters.put("sts_idx", sts_idx);

        parameters = MemberManager.getInstance().setAccessInfo(parameters);
        parameters = MemberManager.getInstance().setCommonParamater(parameters);

        // UrlEncodedContent form-encodes the final map, including any keys the MemberManager calls
        // added.
        return new UrlEncodedContent(parameters);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse res) throws Exception {
        // The cast assumes the reply parses to a JSON object; any other shape fails with
        // ClassCastException. The object is returned whole, with no field checks.
        JSONObject res_data = (JSONObject) parseJSONRespone(res);

        return Response.success(res_data);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
