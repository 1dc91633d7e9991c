/*
 * Sends a GET that pairs a basket entry index with a new count and returns the server's JSON
 * object unchanged. Both values are held in fields, set before sending, and copied into the query
 * map when getParameters runs. getBody is null since a GET carries no body.
 */
package velrovex.user.app.android.market.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

import static velrovex.user.app.android.market.marketconstant.MarketConstant.MARKET_HTTP_API_BASE_URL;

public class RequestMarketBasketChangeCnt extends HttpApiRequest<JSONObject> {

    public RequestMarketBasketChangeCnt(Context context) {
        super(context);
    }

    private String sb_idx;
    /**
     * Passed through as text, so "0" or a negative value reaches the server without any check
     * here.
     */
    private String sb_cnt;

    public String getSb_idx() {
        return sb_idx;
    }

    public void setSb_idx(String sb_idx) {
        this.sb_idx = sb_idx;
    }

    public String getSb_cnt() {
        return sb_cnt;
    }

    public void setSb_cnt(String sb_cnt) {
        this.sb_cnt = sb_cnt;
    }

    @Override
    public String getUrl() {
        return MARKET_HTTP_API_BASE_URL + "mkm014_basket_change_cnt.php";
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("return_type", "json");
        parameters.put("sb_idx", sb_idx);
        parameters.put("sb_cnt", sb_cnt);

        // Access info is applied before the common fields, and each call's returned map replaces
        // the local one.
        parameters = MemberManager.getInstance().setAccessInfo(parameters);
        parameters = MemberManager.getInstance().setCommonParamater(parameters);
        return parameters;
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
    public Response<JSONObject> parseResponse(Context context, HttpResponse res) throws Exception {
        // The reply is cast to JSONObject and wrapped in a success Response without reading any
        // field, so any status inside the JSON is left for the caller to read.
        JSONObject res_data = (JSONObject) parseJSONRespone(res);

        return Response.success(res_data);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
