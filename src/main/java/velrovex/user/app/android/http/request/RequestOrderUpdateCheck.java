/*
 * Sends the String fields set on this object as one form-encoded POST to a fixed
 * order-update-check endpoint and returns the reply as a JSONObject. The flow matches
 * RequestOrderUpdate: fields are set through setters and read only when getBody is called. getBody
 * copies them into a map with fixed return_type and od_version keys, runs the map through
 * MemberManager.setAccessInfo and then setCommonParamater, and encodes the result. The key set
 * differs from RequestOrderUpdate: cpl_idx is guarded, several keys are added, and one field is
 * sent under a different key name. parseResponse casts the parsed reply to JSONObject and wraps it
 * as a success.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.UrlEncodedContent;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

/**
 * All fields are plain Strings sent as text. Nothing here parses or cross-checks them, so a
 * total_price_sum of "abc" is sent unchanged.
 */
public class RequestOrderUpdateCheck extends HttpApiRequest<JSONObject> {
    private String od_num;
    private String od_zip;
    private String od_addr1;
    private String od_addr2;
    private String od_addr3;
    private String od_hp;
    /**
     * Put unconditionally, so a null value still becomes a map entry. RequestOrderUpdate instead
     * sends a guarded od_safe_hp.
     */
    private String od_safe_hp_yn;
    private String od_pay_type;
    private String od_point_amount;
    private String od_dgb_amount;
    /**
     * Guarded in getBody, so an empty value drops the key here, although RequestOrderUpdate always
     * sends cpl_idx.
     */
    private String cpl_idx;
    private String cpl_idx_adm;
    private String cpl_idx_adm2;
    /**
     * Optional like cpl_idx_adm and cpl_idx_adm2: sent only when TextUtils.isEmpty is false.
     */
    private String cpl_idx_adm3;
    private String od_msg;
    private String od_rider_memo;
    private String od_disposable_chk;
    private String od_delivery_amount;
    private String od_lat;
    private String od_lng;
    private String od_zrp_point_amount;
    private String od_delivery_type;
    private String od_packing_amount;
    private String od_reservation_date;
    private String od_reservation_people;
    private String od_cashbill_trade;
    private String od_cashbill_identity_num;
    private String bc_code;
    /**
     * This field and od_use_bowl, od_shop_cnt, total_price_sum and isFree are put unconditionally,
     * even when null.
     */
    private String isRepresent;
    private String od_use_bowl;
    private String od_shop_cnt;
    private String total_price_sum;
    private String isFree;

    /**
     * Sent under the key mf_point, not under its own name, so renaming the field leaves the wire
     * key unchanged, and changing the key changes what the server receives.
     */
    private String od_frequent_cash_amount;
    /**
     * This field and od_gift_point_amount are always put. Their accessors sit at the end of the
     * class, after saveResponseData.
     */
    private String od_gift;
    private String od_gift_point_amount;

    public String getBc_code() {
        return bc_code;
    }

    public void setBc_code(String bc_code) {
        this.bc_code = bc_code;
    }

    public String getOd_dgb_amount() {
        return od_dgb_amount;
    }

    public void setOd_dgb_amount(String od_dgb_amount) {
        this.od_dgb_amount = od_dgb_amount;
    }

    public String getCpl_idx_adm() {
        return cpl_idx_adm;
    }

    public void setCpl_idx_adm(String cpl_idx_adm) {
        this.cpl_idx_adm = cpl_idx_adm;
    }

    /**
     * Only hands the Context to HttpApiRequest, so every field starts null until its setter runs.
     */
    public RequestOrderUpdateCheck(Context context) {
        super(context);
    }

    public String getOd_num() {
        return od_num;
    }

    public void setOd_num(String od_num) {
        this.od_num = od_num;
    }

    public String getOd_zip() {
        return od_zip;
    }

    public void setOd_zip(String od_zip) {
        this.od_zip = od_zip;
    }

    public String getOd_addr1() {
        return od_addr1;
    }

    public void setOd_addr1(String od_addr1) {
        this.od_addr1 = od_addr1;
    }

    public String getOd_addr2() {
        return od_addr2;
    }

    public void setOd_addr2(String od_addr2) {
        this.od_addr2 = od_addr2;
    }

    public String getOd_addr3() {
        return od_addr3;
    }

    public void setOd_addr3(String od_addr3) {
        this.od_addr3 = od_addr3;
    }

    public String getOd_hp() {
        return od_hp;
    }

    public void setOd_hp(String od_hp) {
        this.od_hp = od_hp;
    }

    public String getOd_safe_hp_yn() {
        return od_safe_hp_yn;
    }

    public void setOd_safe_hp_yn(String od_safe_hp_yn) {
        this.od_safe_hp_yn = od_safe_hp_yn;
    }

    public String getOd_pay_type() {
        return od_pay_type;
    }

    public void setOd_pay_type(String od_pay_type) {
        this.od_pay_type = od_pay_type;
    }

    public String getOd_point_amount() {
        return od_point_amount;
    }

    public void setOd_point_amount(String od_point_amount) {
        this.od_point_amount = od_point_amount;
    }

    public String getCpl_idx() {
        return cpl_idx;
    }

    public void setCpl_idx(String cpl_idx) {
        this.cpl_idx = cpl_idx;
    }

    public String getOd_msg() {
        return od_msg;
    }

    public void setOd_msg(String od_msg) {
        this.od_msg = od_msg;
    }

    public String getOd_delivery_amount() {
        return od_delivery_amount;
    }

    public void setOd_delivery_amount(String od_delivery_amount) {
        this.od_delivery_amount = od_delivery_amount;
    }

    public String getOd_lat() {
        return od_lat;
    }

    public void setOd_lat(String od_lat) {
        this.od_lat = od_lat;
    }

    public String getOd_lng() {
        return od_lng;
    }

    public void setOd_lng(String od_lng) {
        this.od_lng = od_lng;
    }

    public String getOd_zrp_point_amount() {
        return od_zrp_point_amount;
    }

    public void setOd_zrp_point_amount(String od_zrp_point_amount) {
        this.od_zrp_point_amount = od_zrp_point_amount;
    }

    public String getOd_delivery_type() {
        return od_delivery_type;
    }

    public void setOd_delivery_type(String od_delivery_type) {
        this.od_delivery_type = od_delivery_type;
    }

    public String getOd_packing_amount() {
        return od_packing_amount;
    }

    public void setOd_packing_amount(String od_packing_amount) {
        this.od_packing_amount = od_packing_amount;
    }

    public String getOd_reservation_date() {
        return od_reservation_date;
    }

    public void setOd_reservation_date(String od_reservation_date) {
        this.od_reservation_date = od_reservation_date;
    }

    public String getOd_reservation_people() {
        return od_reservation_people;
    }

    public void setOd_reservation_people(String od_reservation_people) {
        this.od_reservation_people = od_reservation_people;
    }

    public String getOd_cashbill_trade() {
        return od_cashbill_trade;
    }

    public void setOd_cashbill_trade(String od_cashbill_trade) {
        this.od_cashbill_trade = od_cashbill_trade;
    }

    public String getOd_cashbill_identity_num() {
        return od_cashbill_identity_num;
    }

    public void setOd_cashbill_identity_num(String od_cashbill_identity_num) {
        this.od_cashbill_identity_num = od_cashbill_identity_num;
    }

    public String getOd_rider_memo() {
        return od_rider_memo;
    }

    public void setOd_rider_memo(String od_rider_memo) {
        this.od_rider_memo = od_rider_memo;
    }

    public String getOd_disposable_chk() {
        return od_disposable_chk;
    }

    public void setOd_disposable_chk(String od_disposable_chk) {
        this.od_disposable_chk = od_disposable_chk;
    }

    public String getCpl_idx_adm2() {
        return cpl_idx_adm2;
    }

    public void setCpl_idx_adm2(String cpl_idx_adm2) {
        this.cpl_idx_adm2 = cpl_idx_adm2;
    }

    public String getCpl_idx_adm3() {
        return cpl_idx_adm3;
    }

    public void setCpl_idx_adm3(String cpl_idx_adm3) {
        this.cpl_idx_adm3 = cpl_idx_adm3;
    }

    public String getIsRepresent() {
        return isRepresent;
    }

    public void setIsRepresent(String isRepresent) {
        this.isRepresent = isRepresent;
    }

    public String getOd_use_bowl() {
        return od_use_bowl;
    }

    public void setOd_use_bowl(String od_use_bowl) {
        this.od_use_bowl = od_use_bowl;
    }

    public String getOd_shop_cnt() {
        return od_shop_cnt;
    }

    public void setOd_shop_cnt(String od_shop_cnt) {
        this.od_shop_cnt = od_shop_cnt;
    }

    public String getTotal_price_sum() {
        return total_price_sum;
    }

    public void setTotal_price_sum(String total_price_sum) {
        this.total_price_sum = total_price_sum;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    @Override
    public String getMethod() {
        // POST matches getBody, which puts every value in the form body.
        return "POST";
    }

    @Override
    public String getMediaType() {
        // No media type is given here; the UrlEncodedContent returned by getBody carries its own
        // form-encoded content type.
        return null;
    }

    @Override
    public String getUrl() {
        // Fixed endpoint, the _check counterpart of the path used by RequestOrderUpdate.
        return "https://www.app-service.example/app/mk048_order_update_check.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        // No separate parameter map; every value travels in the body.
        return null;
    }

    @Override
    public HttpContent getBody() throws Exception {
        // A new HashMap on each call, so the body reflects the fields as they are at that moment.
        // HashMap keeps no insertion order.
        Map<String, Object> map = new HashMap<>();
        // Fixed key asking for a JSON reply, matching the JSONObject cast in parseResponse.
        map.put("return_type", "json");
        map.put("od_num", od_num);
        map.put("od_zip", od_zip);
        map.put("od_addr1", od_addr1);
        map.put("od_addr2", od_addr2);
        // TextUtils.isEmpty is true for null and "". So od_addr3 = "" omits the key, while
        // od_addr2 = "" is still sent empty.
        if (!TextUtils.isEmpty(od_addr3)) map.put("od_addr3", od_addr3);
        map.put("od_hp", od_hp);
        // Unconditional here, whereas RequestOrderUpdate skips its od_safe_hp key when it is
        // empty.
        map.put("od_safe_hp_yn", od_safe_hp_yn);
        map.put("od_pay_type", od_pay_type);
        map.put("od_point_amount", od_point_amount);
        // With cpl_idx = "" the key is absent from the body rather than sent empty.
        if (!TextUtils.isEmpty(cpl_idx))
            map.put("cpl_idx", cpl_idx);

        if (!TextUtils.isEmpty(cpl_idx_adm)) map.put("cpl_idx_adm", cpl_idx_adm);
        if (!TextUtils.isEmpty(cpl_idx_adm2)) map.put("cpl_idx_adm2", cpl_idx_adm2);
        // Three separate optional keys; any of them can appear without the others.
        if (!TextUtils.isEmpty(cpl_idx_adm3)) map.put("cpl_idx_adm3", cpl_idx_adm3);
        map.put("od_lat", od_lat);
        map.put("od_lng", od_lng);
        map.put("bc_code", bc_code);
        map.put("od_msg", od_msg);
        map.put("od_rider_memo", od_rider_memo);
        map.put("od_disposable_chk", od_disposable_chk);
        map.put("od_delivery_amount", od_delivery_amount);
        map.put("od_zrp_point_amount", od_zrp_point_amount);
        map.put("od_dgb_amount", od_dgb_amount);
        // The following block of puts has no guards, so each of these keys is present even when
        // its field is null.
        map.put("isRepresent", isRepresent);
        map.put("od_use_bowl", od_use_bowl);
        map.put("od_shop_cnt", od_shop_cnt);
        map.put("total_price_sum", total_price_sum);
        map.put("isFree", isFree);
        // The field od_frequent_cash_amount goes out as mf_point; no other put in this method uses
        // that key.
        map.put("mf_point", od_frequent_cash_amount);
        map.put("od_gift", od_gift);
        map.put("od_gift_point_amount", od_gift_point_amount);
        // This and the five puts after it are optional: each key is left out when null or "", but
        // a value of " " is still sent.
        if (!TextUtils.isEmpty(od_delivery_type)) map.put("od_delivery_type", od_delivery_type);
        if (!TextUtils.isEmpty(od_packing_amount)) map.put("od_packing_amount", od_packing_amount);
        if (!TextUtils.isEmpty(od_reservation_date)) map.put("od_reservation_date", od_reservation_date);
        if (!TextUtils.isEmpty(od_reservation_people)) map.put("od_reservation_people", od_reservation_people);
        if (!TextUtils.isEmpty(od_cashbill_trade)) map.put("od_cashbill_trade", od_cashbill_trade);
        if (!TextUtils.isEmpty(od_cashbill_identity_num)) map.put("od_cashbill_identity_num", od_cashbill_identity_num);
        // Constant added after all field values; no field writes this key.
        map.put("od_version", "3");

        // setAccessInfo runs first and setCommonParamater receives its result. The map returned by
        // the second call is what gets encoded, not the local map.
        Map<String, Object> access_param = MemberManager.getInstance().setAccessInfo(map);
        Map<String, Object> common_param = MemberManager.getInstance().setCommonParamater(access_param);

        // Form-encodes the final map's entries as name=value pairs joined with &.
        return new UrlEncodedContent(common_param);
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse httpResponse) throws Exception {
        // A reply that parseJSONRespone returns as anything but a JSONObject makes the cast throw
        // ClassCastException. That exception leaves this method, since only a success Response is
        // built here.
        return Response.success((JSONObject) parseJSONRespone(httpResponse));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        // Only defers to HttpApiRequest; the override adds no behavior.
        super.saveResponseData(response);
    }

    /**
     * Getter for the value that getBody sends under the key mf_point.
     */
    public String getOd_frequent_cash_amount() {
        return od_frequent_cash_amount;
    }

    public void setOd_frequent_cash_amount(String od_frequent_cash_amount) {
        this.od_frequent_cash_amount = od_frequent_cash_amount;
    }

    public String getOd_gift() {
        return od_gift;
    }

    public void setOd_gift(String od_gift) {
        this.od_gift = od_gift;
    }

    public String getOd_gift_point_amount() {
        return od_gift_point_amount;
    }

    public void setOd_gift_point_amount(String od_gift_point_amount) {
        this.od_gift_point_amount = od_gift_point_amount;
    }
}
