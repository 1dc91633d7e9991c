/*
 * Fetches a paged, location-filtered business list with a GET and flattens the reply into one list
 * of BusinessItem objects. Six caller-set fields become query parameters when getParameters runs.
 * parseResponse expects a top-level "list" object holding two arrays, "list" and "close_list", and
 * appends them in that order, so entries from the second array always follow those from the first.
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
import velrovex.user.app.android.market.item.BusinessItem;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

import static velrovex.user.app.android.market.marketconstant.MarketConstant.MARKET_HTTP_API_BASE_URL;

public class RequestMarketBusinessList extends HttpApiRequest<ArrayList<BusinessItem>> {

    public RequestMarketBusinessList(Context context) {
        super(context);
    }

    private String mk_bcode;
    private String ms_category;
    /**
     * Coordinates and paging values are Strings passed through untouched; nothing here parses them
     * or checks bounds.
     */
    private String lat;
    private String lng;
    private String page;
    private String row;

    public String getMk_bcode() {
        return mk_bcode;
    }

    public void setMk_bcode(String mk_bcode) {
        this.mk_bcode = mk_bcode;
    }

    public String getMs_category() {
        return ms_category;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPage() {
        return page;
    }

    public String getRow() {
        return row;
    }

    public void setMs_category(String ms_category) {
        this.ms_category = ms_category;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRow(String row) {
        this.row = row;
    }

    @Override
    public String getUrl() {
        return MARKET_HTTP_API_BASE_URL + "mkm005_business_list.php";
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
        parameters.put("ms_category", ms_category);
        parameters.put("lat", lat);
        parameters.put("lng", lng);
        parameters.put("page", page);
        // page and row are sent exactly as set, and nothing in this class checks their values.
        parameters.put("row", row);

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
    public Response<ArrayList<BusinessItem>> parseResponse(Context context, HttpResponse res) throws Exception {

        ArrayList<BusinessItem> business_list = new ArrayList<BusinessItem>();
        JSONObject res_data = (JSONObject) parseJSONRespone(res);
        // Unlike the other list requests, "list" here is an object. getJSONObject throws
        // JSONException if it is missing or not an object, so that case ends in an exception
        // rather than an empty result.
        JSONObject res_list = res_data.getJSONObject("list");

        // Each inner array is optional: isNull is true when the key is missing or JSON null, and
        // that array is then skipped.
        if (!res_list.isNull("list")) {
            JSONArray jsonList = res_list.getJSONArray("list");
            for (int i = 0; i < jsonList.length(); i++) {
                JSONObject jsonItem = (JSONObject) jsonList.get(i);
                Gson gson = new Gson();
                BusinessItem item = gson.fromJson(jsonItem.toString(), BusinessItem.class);
                business_list.add(item);
            }
        }

        // Appended after the first array into the same list. With 3 entries under "list" and 2
        // under "close_list", the result holds 5 items, the last two at indices 3 and 4. This code
        // adds no marker showing which array an item came from.
        if (!res_list.isNull("close_list")) {
            JSONArray jsonList = res_list.getJSONArray("close_list");
            for (int i = 0; i < jsonList.length(); i++) {
                JSONObject jsonItem = (JSONObject) jsonList.get(i);
                Gson gson = new Gson();
                BusinessItem item = gson.fromJson(jsonItem.toString(), BusinessItem.class);
                business_list.add(item);
            }
        }

        return Response.success(business_list);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<BusinessItem>> response) {
        super.saveResponseData(response);
    }
}
