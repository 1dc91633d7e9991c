/*
 * Loads a category list with a GET keyed by mk_idx and maps the top-level "list" array into
 * CategoryItem objects with Gson. mk_idx is read from its field inside getParameters, so it must
 * be set first. A missing or null "list" yields an empty list rather than an error.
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
import velrovex.user.app.android.market.item.CategoryItem;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

import static velrovex.user.app.android.market.marketconstant.MarketConstant.MARKET_HTTP_API_BASE_URL;

public class RequestMarketCategoryList extends HttpApiRequest<ArrayList<CategoryItem>> {

    public RequestMarketCategoryList(Context context) {
        super(context);
    }

    /**
     * This request sends mk_idx, whereas the banner, market and business list requests send
     * mk_bcode.
     */
    private String mk_idx;

    public String getMk_idx() {
        return mk_idx;
    }

    public void setMk_idx(String mk_idx) {
        this.mk_idx = mk_idx;
    }

    @Override
    public String getUrl() {
        return MARKET_HTTP_API_BASE_URL + "mkm002_market_category_list.php";
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("return_type", "json");
        parameters.put("mk_idx", mk_idx);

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
    public Response<ArrayList<CategoryItem>> parseResponse(Context context, HttpResponse res) throws Exception {

        ArrayList<CategoryItem> category_list = new ArrayList<CategoryItem>();
        // parseJSONRespone is inherited from HttpApiRequest; the cast fails with
        // ClassCastException if the reply is not a JSON object.
        JSONObject res_data =(JSONObject)parseJSONRespone(res);

        if (!res_data.isNull("list")) {
            JSONArray jsonList = res_data.getJSONArray("list");
            for (int i=0;i<jsonList.length();i++){
                // Each element must be a JSON object; a string or number element makes this cast
                // throw. A new Gson is built for each element, and class fields with no matching
                // JSON key keep their default values.
                JSONObject jsonItem = (JSONObject) jsonList.get(i);
                Gson gson = new Gson();
                CategoryItem item = gson.fromJson(jsonItem.toString(), CategoryItem.class);
                category_list.add(item);
            }
        }

        return Response.success(category_list);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<CategoryItem>> response) {
        super.saveResponseData(response);
    }
}
