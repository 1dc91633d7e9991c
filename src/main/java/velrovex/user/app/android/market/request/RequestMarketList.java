/*
 * Fetches a market list with a GET using mk_bcode plus a latitude and longitude, and converts each
 * element of the reply's top-level "list" array into a MarketItem. The three values live in fields
 * and are read only when getParameters runs, so they must be set before the request is sent.
 * parseResponse returns an empty list, not null, when "list" is absent or JSON null.
 */
package velrovex.user.app.android.market.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.market.item.MarketItem;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

import static velrovex.user.app.android.market.marketconstant.MarketConstant.MARKET_HTTP_API_BASE_URL;

public class RequestMarketList extends HttpApiRequest<ArrayList<MarketItem>> {

    public RequestMarketList(Context context) {
        super(context);
    }

    private String mk_bcode;
    /**
     * Latitude and longitude are kept as text and sent unchanged, so formatting such as the number
     * of decimal places is up to the caller.
     */
    private String lat;
    private String lng;

    public String getMk_bcode() {
        return mk_bcode;
    }

    public void setMk_bcode(String mk_bcode) {
        this.mk_bcode = mk_bcode;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    @Override
    public String getUrl() {
        return MARKET_HTTP_API_BASE_URL + "mkm001_market_list.php";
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
        parameters.put("lat", lat);
        parameters.put("lng", lng);

        // MemberManager merges in access info first and common parameters second; each returned
        // map replaces the local one.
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
    public Response<ArrayList<MarketItem>> parseResponse(Context context, HttpResponse res) throws Exception {

        ArrayList<MarketItem> market_list = new ArrayList<MarketItem>();
        JSONObject res_data = (JSONObject) parseJSONRespone(res);

        // For a reply like {"list":[{...},{...}]}, the loop produces two MarketItem objects in
        // array order.
        if (!res_data.isNull("list")) {
            JSONArray jsonList = res_data.getJSONArray("list");
            for (int i = 0; i < jsonList.length(); i++) {
                JSONObject jsonItem = (JSONObject) jsonList.get(i);
                Gson gson = new Gson();
                MarketItem item = gson.fromJson(jsonItem.toString(), MarketItem.class);
                market_list.add(item);
            }
        }

        // This is the only return path, so a success Response is returned whenever parsing
        // finishes; parse failures throw instead of producing a failure Response.
        return Response.success(market_list);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<MarketItem>> response) {
        super.saveResponseData(response);
    }
}
