/*
 * Fetches one page of image posts from a host other than the one most requests here use. Each row
 * of "list" is turned into a StoreListItem with Gson. bc_code and page are always sent. The other
 * six filters are sent only when set, so one class serves both the single-store view and the
 * category and area view.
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
 * One page of image posts (board bc_code "img_view"): of one store with sp_idx, or of a
 * category and area for the live view. Rows of "list" (bd_title, bd_contents, bd_regdate,
 * fi_name_thumb ...).
 */
public class RequestImageAll extends HttpApiRequest<ArrayList<StoreListItem>> {

    /**
     * Always sent, even when null, unlike the optional filters.
     */
    private String bc_code;
    private String sp_idx;
    private String page;
    private String sp_bcode;
    private String category;
    private String lat;
    private String lng;
    /**
     * Sent only when non-empty. Nothing here creates or changes it, so the caller supplies it.
     */
    private String seed;

    public RequestImageAll(Context context) {
        super(context);
    }

    public String getBc_code() {
        return bc_code;
    }

    public void setBc_code(String bc_code) {
        this.bc_code = bc_code;
    }

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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
        // This request goes to a different host from the other requests that build their URL the
        // same way.
        return "https://www.api-server.example/app/mk040_image_all.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("return_type", "json");
        paramMap.put("bc_code", bc_code);
        paramMap.put("page", page);
        // Each optional filter is skipped when null or "". For example, setting only bc_code, page
        // "1" and sp_idx "12" sends return_type, bc_code, page and sp_idx, and then the merged
        // member values. Leaving sp_idx empty and setting category, lat and lng sends those three
        // instead.
        if (!TextUtils.isEmpty(sp_idx)) paramMap.put("sp_idx", sp_idx);
        if (!TextUtils.isEmpty(sp_bcode)) paramMap.put("sp_bcode", sp_bcode);
        if (!TextUtils.isEmpty(category)) paramMap.put("category", category);
        if (!TextUtils.isEmpty(lat)) paramMap.put("lat", lat);
        if (!TextUtils.isEmpty(lng)) paramMap.put("lng", lng);
        if (!TextUtils.isEmpty(seed)) paramMap.put("seed", seed);
        // Access info and then the common parameters are merged. Each returned map replaces
        // paramMap.
        paramMap = MemberManager.getInstance().setAccessInfo(paramMap);
        paramMap = MemberManager.getInstance().setCommonParamater(paramMap);
        return paramMap;
    }

    @Override
    public HttpContent getBody() throws Exception {
        // Null body: every value goes through getParameters as a GET.
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<ArrayList<StoreListItem>> parseResponse(Context context, HttpResponse response) throws Exception {
        ArrayList<StoreListItem> list = new ArrayList<>();
        JSONObject jsonObject = (JSONObject) parseJSONRespone(response);
        // A missing or JSON-null "list" gives an empty list. A "list" that is not an array makes
        // getJSONArray throw JSONException.
        if (!jsonObject.isNull("list")) {
            JSONArray array = jsonObject.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                // Each row is turned into text and mapped to a StoreListItem. Rows keep the
                // server's order, and the list has one entry per row.
                list.add(new Gson().fromJson(array.get(i).toString(), StoreListItem.class));
            }
        }
        return Response.success(list);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<StoreListItem>> response) {
        super.saveResponseData(response);
    }
}
