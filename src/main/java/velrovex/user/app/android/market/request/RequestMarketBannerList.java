/*
 * Builds a GET request for a banner list and turns the JSON reply into BannerItem objects. The one
 * caller-set input, mk_bcode, is held in a field and read only when getParameters runs, so it must
 * be set before the request is sent. parseResponse reads the top-level "list" array and maps each
 * element with Gson. getBody returns null because every value travels as a query parameter.
 */
package velrovex.user.app.android.market.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.Item.BannerItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

import static velrovex.user.app.android.market.marketconstant.MarketConstant.MARKET_HTTP_API_BASE_URL;

public class RequestMarketBannerList extends HttpApiRequest<ArrayList<BannerItem>> {

    public RequestMarketBannerList(Context context) {
        super(context);
    }

    /**
     * Sent as the mk_bcode parameter; if it is never set, the map holds a null value under that
     * key.
     */
    private String mk_bcode;

    public String getMk_bcode() {
        return mk_bcode;
    }

    public void setMk_bcode(String mk_bcode) {
        this.mk_bcode = mk_bcode;
    }

    @Override
    public String getUrl() {
        return MARKET_HTTP_API_BASE_URL + "mkm003_market_main_banner_list.php";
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

        // Each MemberManager call's return value replaces the map, so the sent parameters are
        // whatever those two calls return, with access info applied before the common fields.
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
    public Response<ArrayList<BannerItem>> parseResponse(Context context, HttpResponse res) throws Exception {

        ArrayList<BannerItem> banner_list = new ArrayList<BannerItem>();
        JSONObject res_data = (JSONObject) parseJSONRespone(res);

        // isNull is true when "list" is absent or JSON null, which gives an empty result list
        // rather than null; a non-array value under "list" makes getJSONArray throw JSONException.
        if (!res_data.isNull("list")) {
            JSONArray jsonList = res_data.getJSONArray("list");
            for (int i = 0; i < jsonList.length(); i++) {
                JSONObject jsonItem = (JSONObject) jsonList.get(i);
                Gson gson = new Gson();
                BannerItem item = gson.fromJson(jsonItem.toString(), BannerItem.class);
                banner_list.add(item);
            }
        }

        return Response.success(banner_list);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<BannerItem>> response) {
        super.saveResponseData(response);
    }
}
