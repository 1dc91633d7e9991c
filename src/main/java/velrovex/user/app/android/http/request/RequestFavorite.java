/*
 * Fetches one page of the member's liked stores and turns each row of "list" into a
 * FavoriteListItem with Gson. lat, lng and type are fixed by the constructor, while page is set
 * before sending. A missing or null "list" gives an empty list rather than an error.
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

import velrovex.user.app.android.Item.FavoriteListItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the member's favourite (liked) stores near lat/lng; type "market" asks for markets.
 * Rows of "list".
 */
public class RequestFavorite extends HttpApiRequest<ArrayList<FavoriteListItem>> {

    private String lat;
    private String lng;
    private String type;
    private String page;

    /**
     * type may be null or empty for the default kind of store, because getParameters drops it in
     * that case.
     */
    public RequestFavorite(Context context, String lat, String lng, String type) {
        super(context);
        this.lat = lat;
        this.lng = lng;
        this.type = type;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk030_business_like_list.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("return_type", "json");
        paramMap.put("lat", lat);
        paramMap.put("lng", lng);
        // page is put even when unset. type is added only when non-empty.
        paramMap.put("page", page);
        if (!TextUtils.isEmpty(type)) paramMap.put("type", type);
        // The access info and then the common parameters are merged, and each returned map
        // replaces paramMap.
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
    public Response<ArrayList<FavoriteListItem>> parseResponse(Context context, HttpResponse response) throws Exception {
        ArrayList<FavoriteListItem> list = new ArrayList<>();
        JSONObject jsonObject = (JSONObject) parseJSONRespone(response);
        // isNull is true both for a missing key and for a JSON null, so either case skips the loop
        // and returns an empty list. If "list" holds something other than an array, getJSONArray
        // throws JSONException.
        if (!jsonObject.isNull("list")) {
            JSONArray array = jsonObject.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                // Each element is turned back into text and mapped by Gson. For example, a "list"
                // of three objects gives an ArrayList of three items in the same order.
                list.add(new Gson().fromJson(array.get(i).toString(), FavoriteListItem.class));
            }
        }
        return Response.success(list);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<FavoriteListItem>> response) {
        super.saveResponseData(response);
    }
}
