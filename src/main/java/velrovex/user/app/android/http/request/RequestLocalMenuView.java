/*
 * Fetches one store's detail view by GET. sp_idx is always sent, and each other field is sent only
 * when it holds text. getParameters builds the query from whichever setters were called, so unset
 * or empty fields are left out and the server sees only the keys this view needs. The reply is
 * returned as a JSONObject without further processing.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

public class RequestLocalMenuView extends HttpApiRequest<JSONObject>
{
    /**
     * Unlike the other fields, this one is put into the query even when null or empty.
     */
    private String sp_idx;
    private String sp_addr; // 주소코드
    private String sp_name; // 상호이름
    private String sp_category; // 음식카테고리
    /**
     * Has no key of its own; getParameters sends it under sp_addr.
     */
    private String sp_arr; // 주소검색
    private String lat; // 위도
    private String lng; // 경도
    private String tab; // 메뉴 선택
    private String review_type; // 리뷰정렬
    private String img_yn; // 리뷰 이미지 사용유무
    private String page; // 리뷰리스트 페이저 번호
    private String sp_bcode; // 배송지역코드
    private String row_pr; // 리뷰 이미지 갯수
    private String event_yn; //  이벤트 가게
    private String sp_update; //  가게정보 업데이트
    private String bis_time;
    private String bestshop;
    private String sp_min_delivery_tip;
    private String sp_max_delivery_tip;
    private String sm_idx;

    public String getBis_time() {
        return bis_time;
    }

    public void setBis_time(String bis_time) {
        this.bis_time = bis_time;
    }
    public String getSp_idx() {
        return sp_idx;
    }
    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getSp_addr() {
        return sp_addr;
    }

    public void setSp_addr(String sp_addr) {
        this.sp_addr = sp_addr;
    }

    public String getSp_name() {
        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public String getSp_category() {
        return sp_category;
    }

    public void setSp_category(String sp_category) {
        this.sp_category = sp_category;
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

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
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

    public String getSp_bcode() {
        return sp_bcode;
    }

    public void setSp_bcode(String sp_bcode) {
        this.sp_bcode = sp_bcode;
    }

    public String getRow_pr() {
        return row_pr;
    }

    public void setRow_pr(String row_pr) {
        this.row_pr = row_pr;
    }

    public String getEvent_yn() {
        return event_yn;
    }

    public void setEvent_yn(String event_yn) {
        this.event_yn = event_yn;
    }

    public String getSp_update() {
        return sp_update;
    }

    public void setSp_update(String sp_update) {
        this.sp_update = sp_update;
    }

    public String getBestshop() {
        return bestshop;
    }

    public void setBestshop(String bestshop) {
        this.bestshop = bestshop;
    }
    public String getSp_min_delivery_tip() {
        return sp_min_delivery_tip;
    }

    public String getSp_max_delivery_tip() {
        return sp_max_delivery_tip;
    }

    public void setSp_min_delivery_tip(String sp_min_delivery_tip) {
        this.sp_min_delivery_tip = sp_min_delivery_tip;
    }

    public void setSp_max_delivery_tip(String sp_max_delivery_tip) {
        this.sp_max_delivery_tip = sp_max_delivery_tip;
    }

    public String getSm_idx() {
        return sm_idx;
    }

    public void setSm_idx(String sm_idx) {
        this.sm_idx = sm_idx;
    }

    public RequestLocalMenuView(Context ctx)
    {
        super(ctx);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.foodorder.example/app/mk101_local_menu_view.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        // A GET request sends no content, so the body and media type are null.
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {

        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");

        // Put unconditionally, so an unset index still appears in the map with a null value.
        param.put("sp_idx", sp_idx);

        // TextUtils.isEmpty is true for both null and "", so an empty string is left out just like
        // an unset field. sp_arr, checked later, writes the same key, so it wins when both are
        // set: sp_addr "A" with sp_arr "B" sends sp_addr=B.
        if(TextUtils.isEmpty(sp_addr) == false ) param.put("sp_addr", sp_addr);

        if(TextUtils.isEmpty(sp_name) == false ) param.put("sp_name", sp_name);

        if(TextUtils.isEmpty(sp_category) == false ) param.put("sp_category", sp_category);

        // 주소검색 값도 sp_addr 키로 전달
        if(TextUtils.isEmpty(sp_arr) == false ) param.put("sp_addr", sp_arr);

        // Coordinates are sent only as a pair; with lat set and lng empty, neither key is added.
        if(TextUtils.isEmpty(lat) == false && TextUtils.isEmpty(lng) == false){
            param.put("lat", lat);
            param.put("lng", lng);
        }

        if(TextUtils.isEmpty(tab) == false ) param.put("tab", tab);

        if(TextUtils.isEmpty(review_type) == false ) param.put("review_type", review_type);

        if(TextUtils.isEmpty(img_yn) == false ) param.put("img_yn", img_yn);

        if(TextUtils.isEmpty(page) == false ) param.put("page", page);

        if(TextUtils.isEmpty(sp_bcode) == false ) param.put("sp_bcode", sp_bcode);

        if(TextUtils.isEmpty(row_pr) == false ) param.put("row_pr", row_pr);

        if(TextUtils.isEmpty(event_yn) == false ) param.put("event_yn", event_yn);

        if(TextUtils.isEmpty(sp_update) == false ) param.put("sp_update", sp_update);

        if(TextUtils.isEmpty(bis_time) == false ) param.put("bis_time", bis_time);

        if(TextUtils.isEmpty(bestshop) == false ) param.put("bestshop", bestshop);

        // The two delivery tip bounds are checked separately. Either can be sent without the
        // other, and nothing compares min with max.
        if(TextUtils.isEmpty(sp_min_delivery_tip) == false ) param.put("sp_min_delivery_tip", sp_min_delivery_tip);

        if(TextUtils.isEmpty(sp_max_delivery_tip) == false ) param.put("sp_max_delivery_tip", sp_max_delivery_tip);

        if(TextUtils.isEmpty(sm_idx) == false ) param.put("sm_idx", sm_idx);

        // Runs after every optional key is decided. The map each MemberManager call returns is the
        // one the base request sends.
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return param;
    }

    @Override
    public Response<JSONObject> parseResponse(Context c, HttpResponse response) throws Exception {
        // The parsed body is cast to JSONObject; another parsed type throws ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
