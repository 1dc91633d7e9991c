/*
 * Requests a page of the member's order and payment history with GET query parameters. It turns
 * the reply's list array into PaymentListItem objects via Gson, keeping the array's order. The
 * location, address and search values are always sent, while page and adult_mb_idx are sent only
 * when non-empty.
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

import velrovex.user.app.android.Item.PaymentListItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 주문/결제 내역 API
 */
public class RequestPaymentList extends HttpApiRequest<ArrayList<PaymentListItem>> {

    /**
     * Page number kept as a String and sent as typed; an empty value leaves the page key out.
     */
    private String page;                //페이지
    private String adult_mb_idx;        //유저 인덱스
    private String lat;                 //위도
    private String lng;                 //경도
    private String isLocal;             //현재주소
    private String search_str;          //검색어
    private String member_addr;         //설정 주소

    public RequestPaymentList(Context context) {
        super(context);
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getAdult_mb_idx() {
        return adult_mb_idx;
    }

    public void setAdult_mb_idx(String adult_mb_idx) {
        this.adult_mb_idx = adult_mb_idx;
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

    public String getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(String isLocal) {
        this.isLocal = isLocal;
    }

    public String getSearch_str() {
        return search_str;
    }

    public void setSearch_str(String search_str) {
        this.search_str = search_str;
    }

    public String getMember_addr() {
        return member_addr;
    }

    public void setMember_addr(String member_addr) {
        this.member_addr = member_addr;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.order-service.example/app/mk054_order_list.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("return_type", "json");

        // TextUtils.isEmpty covers both null and "", so an unset page or user index adds no key at
        // all.
        if(!TextUtils.isEmpty(page)) params.put("page", page);
        if(!TextUtils.isEmpty(adult_mb_idx)) params.put("adult_mb_idx", adult_mb_idx);
        // These five are added even when null, so each key is present in the map whether or not it
        // was set.
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("isLocal", isLocal);
        params.put("search_str", search_str);
        params.put("member_addr", member_addr);

        // params is replaced by the map from setAccessInfo, and setCommonParamater's result is
        // returned as the query.
        params = MemberManager.getInstance().setAccessInfo(params);
        return MemberManager.getInstance().setCommonParamater(params);
    }

    @Override
    public Response<ArrayList<PaymentListItem>> parseResponse(Context context, HttpResponse response) throws Exception {
        // Starts empty so a reply without a usable list still yields a success with zero items.
        ArrayList<PaymentListItem> data = new ArrayList<PaymentListItem>();
        JSONObject reader = (JSONObject) super.parseJSONRespone(response);

        // isNull is true both when list is missing and when it is JSON null. In either case the
        // loop is skipped and an empty list is returned.
        if(!reader.isNull("list")) {
            JSONArray jArr = reader.getJSONArray("list");
            JSONObject jobj;
            for(int i = 0; i < jArr.length(); i++) {
                // Each element is cast to JSONObject, so an element of any other type throws
                // ClassCastException.
                jobj = (JSONObject) jArr.get(i);
                // Each element is turned back into text and mapped onto PaymentListItem by Gson,
                // with a new Gson per element. For example, a list of three objects gives data of
                // size 3 in the same order.
                data.add(new Gson().fromJson(jobj.toString(), PaymentListItem.class));
            }
        }
        return Response.success(data);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<PaymentListItem>> response) {
        super.saveResponseData(response);
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }
}
