/*
 * Builds the POST request for the market's store list and turns the reply into StoreListItem
 * objects. A caller sets the query fields through the setters, and getBody then reads them into a
 * form-encoded body, while getParameters returns null so no separate query map is supplied. The
 * body map passes through MemberManager's setAccessInfo and then setCommonParamater before it is
 * encoded. parseResponse reads the "list" array and converts each entry with Gson, giving an empty
 * list when that array is absent or null.
 */
package velrovex.user.app.android.market.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.UrlEncodedContent;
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

public class RequestMarketMainList extends HttpApiRequest<ArrayList<StoreListItem>> {
    public RequestMarketMainList(Context context) {
        super(context);
    }

    private String mk_bcode ;
    /**
     * Decides in getBody whether paging keys are sent, so it must be set before the request body
     * is built.
     */
    private String is_list; // 매장 리스트 형식
    private String page ; // 페이지
    private String row ; // 개수
    private String mk_idx ; // 인덱스
    private String lat ; // 위도
    private String lng ; // 경도

    public String getMk_bcode() {
        return mk_bcode;
    }

    public String getIs_list() {
        return is_list;
    }

    public String getPage() {
        return page;
    }

    public String getRow() {
        return row;
    }

    public String getMk_idx() {
        return mk_idx;
    }

    public void setMk_bcode(String mk_bcode) {
        this.mk_bcode = mk_bcode;
    }

    public void setIs_list(String is_list) {
        this.is_list = is_list;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRow(String row) {
        this.row = row;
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

    public void setMk_idx(String mk_idx) {
        this.mk_idx = mk_idx;
    }

    /**
     * Sent under sp_category after the is_list branch; when unset, null is still put under the
     * key.
     */
    private  String sp_category;
    public void setSp_category(String sp_category) {
        this.sp_category = sp_category;
    }
    public String getSp_category() {return sp_category;}

    @Override
    public String getMethod() {
        // Pairs with getBody, which carries every value, since getParameters returns null.
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://shop.example/app/mkm004_main_list.php";
    }

    @Override
    public String getMediaType() {
        // Returns null; the UrlEncodedContent built in getBody is form-encoded on its own.
        return null;
    }

    @Override
    public HttpContent getBody() throws Exception {
        // Keys are put even when the field is null, since HashMap accepts null values.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("return_type", "json");
        parameters.put("mk_bcode", mk_bcode);
        parameters.put("is_list",is_list) ;
        parameters.put("lat",lat) ;
        parameters.put("lng",lng) ;
        parameters.put("mk_idx",mk_idx) ;
        // equals is called on is_list, so it must not be null here. For "1", or any value other
        // than "2", no page or row key is sent; for "2" the first page of 10 is requested, so
        // is_list="2" gives page=1 and row=10 whatever setPage or setRow held.
        if(!is_list.equals("1")){
            // 리스트 형식 2는 첫 페이지 10개 고정
            if(is_list.equals("2")){

                parameters.put("page","1") ;
                parameters.put("row","10") ;

            }
        }
        parameters.put("sp_category",sp_category) ;


        // Access info is added first and common parameters second; the map returned by the second
        // call is the one encoded.
        Map<String, Object> request_param = MemberManager.getInstance().setAccessInfo(parameters);
        Map<String, Object> request = MemberManager.getInstance().setCommonParamater(request_param);
        return new UrlEncodedContent(request);
    }

    @Override
    public Map<String, Object> getParameters() {
        // Null because all values travel in the POST body.
        return null;
    }

    @Override
    public Response<ArrayList<StoreListItem>> parseResponse(Context context, HttpResponse httpResponse) throws Exception {
        ArrayList<StoreListItem> arr_list = new ArrayList<>();
        // The parsed reply is cast to JSONObject, so a top-level array would throw
        // ClassCastException here.
        JSONObject response = (JSONObject) parseJSONRespone(httpResponse);
        // isNull is true both for a missing key and for JSON null, so either case skips the loop
        // and the caller gets success with an empty list.
        if(!response.isNull("list")){
            JSONArray jsonArray = response.getJSONArray("list");
            for(int i = 0 ; i < jsonArray.length() ; i ++){
                JSONObject object = (JSONObject) jsonArray.get(i);
                // Each element is turned back into a string and mapped by Gson onto StoreListItem;
                // a new Gson instance is made per item.
                arr_list.add(new Gson().fromJson(object.toString(),StoreListItem.class));
            }

        }

        return Response.success(arr_list);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<StoreListItem>> response) {
        // Only defers to the base class; nothing specific to store lists is saved here.
        super.saveResponseData(response);
    }
}
