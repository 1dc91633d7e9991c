/*
 * Fetches a page of the all-reviews list with a GET request and turns the reply into StoreListItem
 * objects. Callers set the seven filter fields through the setters. getParameters sends all of
 * them as they are, together with return_type, and then passes the map through MemberManager's
 * setAccessInfo and setCommonParamater. parseResponse reads the reply's "data" array and converts
 * each entry with Gson. It tags each item with the same item name and returns the list as a
 * success Response.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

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

public class RequestAllReview extends HttpApiRequest<ArrayList<StoreListItem>> {
    /**
     * All seven fields are strings passed through untouched, so lat, lng and page are not parsed
     * or range-checked here; e.g. setPage("2") sends page as "2".
     */
    private String review_type;
    private String img_yn;
    private String lat;
    private String lng;
    private String category;
    private String page;

    private String sp_bcode;

    public RequestAllReview(Context context) {
        super(context);
    }

    public String getReview_type() {
        return review_type;
    }

    public void setReview_type(String review_type) {
        this.review_type = review_type;
    }

    public String getImg_yn() {
        return img_yn;
    }

    public void setImg_yn(String img_yn) {
        this.img_yn = img_yn;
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

    public String getCategory() {
        return category;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSp_bcode() {
        return sp_bcode;
    }

    public void setSp_bcode(String sp_bcode) {
        this.sp_bcode = sp_bcode;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk066_review_all_list.php";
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
    public Map<String, Object> getParameters() {
        // Every filter key is put even when its value is null, unlike the address-list requests
        // that skip empty values.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("return_type", "json");
        paramMap.put("review_type", getReview_type());
        paramMap.put("img_yn", getImg_yn());
        paramMap.put("lat", getLat());
        paramMap.put("lng", getLng());
        paramMap.put("category", getCategory());
        paramMap.put("page", getPage());
        paramMap.put("sp_bcode", getSp_bcode());
        // The maps returned by these calls replace the local one in turn, so they decide the final
        // parameter set.
        paramMap = MemberManager.getInstance().setAccessInfo(paramMap);
        paramMap = MemberManager.getInstance().setCommonParamater(paramMap);
        return paramMap;
    }

    @Override
    public Response<ArrayList<StoreListItem>> parseResponse(Context context, HttpResponse httpResponse) throws Exception {
        ArrayList<StoreListItem> storeList = new ArrayList<>();
        // The reply must parse to a JSON object, or this cast throws ClassCastException before any
        // item is built.
        JSONObject json = (JSONObject) parseJSONRespone(httpResponse);
        // The "data" array's entries are all JSON objects. A missing, non-array or empty "data"
        // yields an empty list.
        JSONArray row = json.optJSONArray("data");
        for (int i = 0; row != null && i < row.length(); i++) {
            // If an entry is not a JSONObject, this cast throws and the whole parse fails, not
            // just that entry.
            JSONObject obj = (JSONObject) row.get(i);
            Gson gson = new Gson();
            // Gson reads the entry's JSON text and fills StoreListItem fields whose names match
            // the keys; keys with no matching field are ignored.
            StoreListItem storeListItem = gson.fromJson(obj.toString(), StoreListItem.class);
            // This runs after deserialization, so every item gets "reviewAll" as its item name
            // whatever the entry held.
            storeListItem.setItemName("reviewAll");
            storeList.add(storeListItem);
        }

        // The list may be empty, yet it is still returned as a success Response.
        return Response.success(storeList);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<StoreListItem>> response) {
        super.saveResponseData(response);

    }
}
