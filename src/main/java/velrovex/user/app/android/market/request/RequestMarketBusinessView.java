/*
 * Requests one record's details with a GET keyed by mk_bcode and ms_idx, and returns the JSON
 * object reply unparsed. Five caller-set fields are copied into the query map when getParameters
 * runs, so they must be set beforehand; unset ones go in as null map values. Body, media type and
 * response handling follow the same pattern as the other GET requests here.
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

public class RequestMarketBusinessView extends HttpApiRequest<JSONObject> {

    public RequestMarketBusinessView(Context context) {
        super(context);
    }

    private String mk_bcode;
    private String ms_idx;
    /**
     * tab, ms_update and bis_time are opaque strings to this class; their allowed values are not
     * checked here.
     */
    private String tab;
    private String ms_update;
    private String bis_time;

    public String getMk_bcode() {
        return mk_bcode;
    }

    public String getMs_idx() {
        return ms_idx;
    }

    public String getTab() {
        return tab;
    }

    public String getMs_update() {
        return ms_update;
    }

    public String getBis_time() {
        return bis_time;
    }

    public void setMk_bcode(String mk_bcode) {
        this.mk_bcode = mk_bcode;
    }

    public void setMs_idx(String ms_idx) {
        this.ms_idx = ms_idx;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setMs_update(String ms_update) {
        this.ms_update = ms_update;
    }

    public void setBis_time(String bis_time) {
        this.bis_time = bis_time;
    }

    @Override
    public String getUrl() {
        return MARKET_HTTP_API_BASE_URL + "mkm006_business_view.php";
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("return_type", "json");
        parameters.put("mk_bcode", mk_bcode);
        parameters.put("ms_idx", ms_idx);
        parameters.put("tab", tab);
        parameters.put("ms_update", ms_update);
        parameters.put("bis_time", bis_time);

        // The map returned by each MemberManager call replaces the local one, so those calls
        // decide the final parameter set.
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
        // The whole reply object is returned; reading nested sections is left to the caller.
        JSONObject res_data = (JSONObject) parseJSONRespone(res);

        return Response.success(res_data);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
