/*
 * Fetches stores from the same business list script as RequestMainBusinessList, but turns the
 * answer into StoreListItem objects instead of handing back the raw JSON. getParameters builds the
 * GET query from the non-empty fields, the fixed return_type and 050_yn values, and
 * MemberManager's access and common fields. parseResponse reads the open and the closed arrays and
 * tags each item with the array it came from, so the map and list screens can tell closed stores
 * apart by listType alone.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores for the packing map and its list: open stores from "list", then closed ones from
 * "close_list" (listType "close_list"). Same script and fields as RequestMainBusinessList.
 */
public class RequestMainBusinessStoreList extends HttpApiRequest<ArrayList<StoreListItem>> {

    /**
     * Unlike RequestMainBusinessList this request has mc_type and no row; null and "" both count
     * as unset.
     */
    private String sp_arr;
    private String lat;
    private String lng;
    private String page;
    private String sp_bcode;
    private String menu_type;
    private String sp_category;
    private String mc_type;
    private String isList;
    private String seed;

    public RequestMainBusinessStoreList(Context context) {
        super(context);
    }

    public String getSp_arr() {
        return sp_arr;
    }

    public void setSp_arr(String sp_arr) {
        this.sp_arr = sp_arr;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSp_bcode() {
        return sp_bcode;
    }

    public void setSp_bcode(String sp_bcode) {
        this.sp_bcode = sp_bcode;
    }

    public String getMenu_type() {
        return menu_type;
    }

    public void setMenu_type(String menu_type) {
        this.menu_type = menu_type;
    }

    public String getSp_category() {
        return sp_category;
    }

    public void setSp_category(String sp_category) {
        this.sp_category = sp_category;
    }

    public String getMc_type() {
        return mc_type;
    }

    public void setMc_type(String mc_type) {
        this.mc_type = mc_type;
    }

    public String getIsList() {
        return isList;
    }

    public void setIsList(String isList) {
        this.isList = isList;
    }

    public String getSeed() {
        return seed;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk081_new_business_list.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("return_type", "json");
        if (!TextUtils.isEmpty(sp_arr)) paramMap.put("sp_arr", sp_arr);
        // lat and lng are sent only together; one empty value drops both.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            paramMap.put("lat", lat);
            paramMap.put("lng", lng);
        }
        if (!TextUtils.isEmpty(page)) paramMap.put("page", page);
        if (!TextUtils.isEmpty(sp_bcode)) {
            paramMap.put("sp_bcode", sp_bcode);
            // bcode_count is sp_bcode's length as an Integer, so "AB" gives 2.
            paramMap.put("bcode_count", sp_bcode.length());
        }
        if (!TextUtils.isEmpty(menu_type)) paramMap.put("menu_type", menu_type);
        if (!TextUtils.isEmpty(sp_category)) paramMap.put("sp_category", sp_category);
        if (!TextUtils.isEmpty(mc_type)) paramMap.put("mc_type", mc_type);
        if (!TextUtils.isEmpty(isList)) paramMap.put("isList", isList);
        if (!TextUtils.isEmpty(seed)) paramMap.put("seed", seed);
        paramMap.put("050_yn", "Y");
        // The map passes through setAccessInfo and then setCommonParamater, and the map each one
        // returns is the one used next.
        paramMap = MemberManager.getInstance().setAccessInfo(paramMap);
        paramMap = MemberManager.getInstance().setCommonParamater(paramMap);
        return paramMap;
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<ArrayList<StoreListItem>> parseResponse(Context context, HttpResponse response) throws Exception {
        ArrayList<StoreListItem> list = new ArrayList<>();
        // The cast throws ClassCastException when the body parses to a JSON array instead of an
        // object.
        JSONObject jsonObject = (JSONObject) parseJSONRespone(response);
        // isNull is true for a missing key and for JSON null, so either array may be absent, and
        // with both absent the result is an empty list that still counts as success; a value that
        // is present but not an array makes getJSONArray throw JSONException.
        if (!jsonObject.isNull("list")) {
            JSONArray array = jsonObject.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                // Each element is turned back into a string and read by Gson into a StoreListItem.
                StoreListItem item = new Gson().fromJson(array.get(i).toString(), StoreListItem.class);
                item.setListType("list");
                list.add(item);
            }
        }
        // Closed stores are appended after all open ones: three in list and two in close_list give
        // five items, indexes 0 to 2 tagged "list" and 3 to 4 tagged "close_list".
        if (!jsonObject.isNull("close_list")) {
            JSONArray array = jsonObject.getJSONArray("close_list");
            for (int i = 0; i < array.length(); i++) {
                StoreListItem item = new Gson().fromJson(array.get(i).toString(), StoreListItem.class);
                item.setListType("close_list");
                list.add(item);
            }
        }
        return Response.success(list);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<StoreListItem>> response) {
        super.saveResponseData(response);
    }
}
