/*
 * Fetches a store's detailed view by GET and takes many more optional filters than the basic view:
 * tab, page, review_type, img_yn, sp_bcode, row_pr, event_yn, bestshop and a min/max delivery tip.
 * getParameters starts from return_type=json and sp_idx, adds each optional field only when it is
 * non-empty, and sends location only when both coordinates are present. MemberManager then adds
 * access and common fields. The reply is returned as one JSONObject wrapped in a success Response,
 * and no request body is built.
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

public class RequestStoreViewDetail extends HttpApiRequest<JSONObject> {

    /**
     * The only field that is put even when null; every other field is dropped from the map while
     * empty.
     */
    private String sp_idx;
    private String sp_addr;
    private String sp_name;
    private String sp_category;
    private String sp_arr;
    private String lat;
    private String lng;
    /**
     * The fields from here on are optional filters. An empty string has the same effect as never
     * calling the setter, because getParameters drops both.
     */
    private String tab;
    private String page;
    private String review_type;
    private String img_yn;
    private String sp_bcode;
    private String row_pr;
    private String event_yn;
    private String bestshop;
    /**
     * Min and max tips are checked separately, so setting only one sends only that bound; for
     * example, min="1000" with max unset sends sp_min_delivery_tip alone.
     */
    private String sp_min_delivery_tip;
    private String sp_max_delivery_tip;

    public RequestStoreViewDetail(Context context) {
        super(context);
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

    public String getBestshop() {
        return bestshop;
    }

    public void setBestshop(String bestshop) {
        this.bestshop = bestshop;
    }

    public String getSp_min_delivery_tip() { return sp_min_delivery_tip; }

    public String getSp_max_delivery_tip() { return sp_max_delivery_tip; }

    public void setSp_min_delivery_tip(String sp_min_delivery_tip) { this.sp_min_delivery_tip=sp_min_delivery_tip; }

    public void setSp_max_delivery_tip(String sp_max_delivery_tip) { this.sp_max_delivery_tip=sp_max_delivery_tip; }

    /**
     * GET with no body: getBody and getMediaType both return null, so the parameter map is the
     * only data this request supplies.
     */
    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The parsed body must be a JSON object, or the cast throws ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    public String getUrl() {
        return "https://www.velrovex.com/app/mk082_new_business_view.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        // Keys go into a HashMap, so the insertion order here does not fix the order in which
        // parameters come out of the map.
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");
        params.put("sp_idx", sp_idx);

        if(!TextUtils.isEmpty(sp_addr))
            params.put("sp_addr", sp_addr);

        if(!TextUtils.isEmpty(sp_name))
            params.put("sp_name", sp_name);

        if(!TextUtils.isEmpty(sp_category))
            params.put("sp_category", sp_category);

        if(!TextUtils.isEmpty(sp_arr))
            params.put("sp_addr", sp_arr);

        // Location needs both values; lat alone, or lng alone, adds nothing.
        if(!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            params.put("lat", lat);
            params.put("lng", lng);
        }

        if(!TextUtils.isEmpty(tab))
            params.put("tab", tab);

        if(!TextUtils.isEmpty(review_type))
            params.put("review_type", review_type);

        if(!TextUtils.isEmpty(img_yn))
            params.put("img_yn", img_yn);

        // page is passed through as text with no numeric check, so a value such as "2" is sent
        // as-is.
        if(!TextUtils.isEmpty(page))
            params.put("page", page);

        if(!TextUtils.isEmpty(sp_bcode))
            params.put("sp_bcode", sp_bcode);

        if(!TextUtils.isEmpty(row_pr))
            params.put("row_pr", row_pr);

        if(!TextUtils.isEmpty(event_yn))
            params.put("event_yn", event_yn);

        params.put("sp_update", null);
        params.put("bis_time", null);

        if(!TextUtils.isEmpty(bestshop))
            params.put("bestshop", bestshop);

        // The two bounds are not compared with each other; the map receives whatever pair was set.
        if(!TextUtils.isEmpty(sp_min_delivery_tip))
            params.put("sp_min_delivery_tip", sp_min_delivery_tip);

        if(!TextUtils.isEmpty(sp_max_delivery_tip))
            params.put("sp_max_delivery_tip", sp_max_delivery_tip);

        // Access Info Parameters
        params = MemberManager.getInstance().setAccessInfo(params);

        // Common Parameters
        params = MemberManager.getInstance().setCommonParamater(params);
        return params;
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
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
