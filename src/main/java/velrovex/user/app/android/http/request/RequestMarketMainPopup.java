/*
 * Builds a GET for one market's main-screen popups: mk_idx from the setter, return_type json and
 * MemberManager's access and common fields form the query, and the JSON answer is returned whole
 * as a success.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import static velrovex.user.app.android.market.marketconstant.MarketConstant.MARKET_HTTP_API_BASE_URL;

import org.json.JSONObject;

/**
 * Popups of one market's main screen; the answer's "data" array holds them. GET.
 */
public class RequestMarketMainPopup extends HttpApiRequest<JSONObject> {

    private String mk_idx;

    public RequestMarketMainPopup(Context context) {
        super(context);
    }

    public String getMk_idx() {
        return mk_idx;
    }

    public void setMk_idx(String mk_idx) {
        this.mk_idx = mk_idx;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        // The script name is joined to MARKET_HTTP_API_BASE_URL with no separator, so any slash
        // has to come from the constant.
        return MARKET_HTTP_API_BASE_URL + "mkm007_market_main_popup.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        // mk_idx is put even when it is null or "", unlike the optional fields of the list
        // requests; how such a value is sent is left to HttpApiRequest.
        param.put("mk_idx", mk_idx);
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return param;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
