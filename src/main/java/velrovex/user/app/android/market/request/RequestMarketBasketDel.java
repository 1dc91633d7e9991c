/*
 * Issues a GET carrying one basket entry index and returns the reply as an unparsed JSON object.
 * sb_idx must be set before getParameters runs, because that is the moment it is read from the
 * field.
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

public class RequestMarketBasketDel extends HttpApiRequest<JSONObject> {

    public RequestMarketBasketDel(Context context) {
        super(context);
    }

    /**
     * The only request-specific value; if left unset, the map carries a null under the sb_idx key.
     */
    private String sb_idx;

    public String getSb_idx() {
        return sb_idx;
    }

    public void setSb_idx(String sb_idx) {
        this.sb_idx = sb_idx;
    }

    @Override
    public String getUrl() {
        return MARKET_HTTP_API_BASE_URL + "mkm013_basket_del.php";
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

        // The map is reassigned from both MemberManager calls, so any keys they add or replace end
        // up in the query string.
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
        // Any reply that casts to JSONObject is reported as success; a non-object reply throws
        // ClassCastException instead.
        JSONObject res_data = (JSONObject) parseJSONRespone(res);

        return Response.success(res_data);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
