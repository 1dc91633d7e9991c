/*
 * Builds a form-encoded POST that submits an order's final details and returns the server's reply
 * as a raw JSONObject. Those details are the delivery address, phone, payment type, points,
 * coupons, fees, reservation and cash-receipt data. Callers fill the fields through the setters,
 * and the base HttpApiRequest then takes the body from getBody. getParameters returns null, so
 * nothing rides on the query string. getBody reads the fields at the moment it runs, so every
 * setter must be called before the request is sent. The reply is wrapped as a success Response
 * without checking its content.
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
 * 주문 페이지 - 업데이트
 */
public class RequestOrderUpdateMarket extends HttpApiRequest<JSONObject> {

    private String od_num;                      // 주문번호
    private String od_zip;                      // 우편번호
    private String od_addr1;                    // 기본주소
    private String od_addr2;                    // 나머지주소
    private String od_addr3;                    // 참고항목
    private String od_hp;                       // 핸드폰번호
    private String od_safe_hp_yn;               // 안심번호 사용여부
    private String od_pay_type;                 // 결제방법
    private String od_point_amount;             // 사용한 포인트
    private String cpl_idx;                     // 사용 쿠폰번호
    private String cpl_idx_adm;                 // 사용 쿠폰번호 (업주 쿠폰)
    /**
     * Second and third store-coupon slots; like cpl_idx_adm, each one reaches the form only when
     * it is non-empty.
     */
    private String cpl_idx_adm2;
    private String cpl_idx_adm3;
    private String od_lat;                      // 위도
    private String od_lng;                      // 경도
    private String od_msg;                      // 요청사항
    private String od_rider_memo;               // 기사님한테 전하는 말
    private String od_disposable_chk;           // 일회용품 선택여부
    private String od_packing_amount;           // 포장 수수료
    private String od_delivery_amount;          // 배달 수수료
    /**
     * Sent unconditionally under its own name, so an unset value goes in as a null entry.
     */
    private String od_dgb_amount;
    private String od_zrp_point_amount;
    /**
     * A String rather than a boolean; it is passed through to the form exactly as set.
     */
    private String isRepresent;                 // 대표업무 일경우

    private String od_delivery_type;            // 배달 유형
    private String od_reservation_date;         // 예약일시
    private String od_reservation_people;       // 예약인원
    private String od_cashbill_trade;           // 현금영수증 종류(소득공제용, 지출증빙용)
    private String od_cashbill_identity_num;    // 현금영수증 개인번호(휴대폰번호)
    /**
     * These three (od_use_bowl, od_shop_cnt, isFree) are added to the form without an empty check,
     * so each is present as a key even when never set.
     */
    private String od_use_bowl;
    private String od_shop_cnt;
    private String isFree;
    /**
     * Sent under the key mf_point, not under its own name, so renaming this field leaves the wire
     * key unchanged.
     */
    private String od_frequent_cash_amount;
    private String od_gift;
    private String od_gift_point_amount;

    public String getBc_code() {
        return bc_code;
    }

    public void setBc_code(String bc_code) {
        this.bc_code = bc_code;
    }

    /**
     * Declared after its accessors but used like the others: getBody puts it under bc_code with no
     * empty check.
     */
    private String bc_code;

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
     * Only hands the Context to HttpApiRequest; no field gets a default here, so anything not set
     * stays null.
     */
    public RequestOrderUpdateMarket(Context context) {
        super(context);
    }

    /**
     * POST pairs with getBody: the data travels in the form body, not in the URL.
     */
    @Override
    public String getMethod() {
        return "POST";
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

    @Override
    public String getUrl() {
        return "https://www.order-service.example/app/mk048_order_update_market.php";
    }

    /**
     * Null because every value goes into the form body built by getBody.
     */
    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    /**
     * Collects the fields into a map, adds fixed keys and member data, and encodes the result as
     * the form body.
     */
    @Override
    public HttpContent getBody() throws Exception {
        // HashMap accepts null values, so a field put without a guard becomes a null entry when
        // its setter was never called.
        Map<String, Object> params = new HashMap<String, Object>();
        // Fixed return_type of json, which fits parseResponse reading the reply as JSON.
        params.put("return_type", "json");

        params.put("od_num", od_num);
        params.put("od_zip", od_zip);
        params.put("od_addr1", od_addr1);
        params.put("od_addr2", od_addr2);
        // TextUtils.isEmpty is true for both null and "", so od_addr3 is dropped in either case
        // rather than sent blank. For example, od_addr3 = "" yields no od_addr3 key at all.
        if(!TextUtils.isEmpty(od_addr3)) params.put("od_addr3", od_addr3);
        params.put("od_hp", od_hp);
        params.put("od_safe_hp_yn", od_safe_hp_yn);
        params.put("od_pay_type", od_pay_type);
        params.put("od_point_amount", od_point_amount);
        // The four coupon keys are checked one by one, so setting only cpl_idx_adm2 produces
        // exactly one coupon key in the form.
        if(!TextUtils.isEmpty(cpl_idx)) params.put("cpl_idx", cpl_idx);
        if(!TextUtils.isEmpty(cpl_idx_adm)) params.put("cpl_idx_adm", cpl_idx_adm);
        if(!TextUtils.isEmpty(cpl_idx_adm2)) params.put("cpl_idx_adm2", cpl_idx_adm2);
        if(!TextUtils.isEmpty(cpl_idx_adm3)) params.put("cpl_idx_adm3", cpl_idx_adm3);
        // From here on, coordinates, bc_code, messages, fees and flags are put unconditionally,
        // whatever their value.
        params.put("od_lat", od_lat);
        params.put("od_lng", od_lng);
        params.put("bc_code", bc_code);
        params.put("od_msg", od_msg);
        params.put("od_rider_memo", od_rider_memo);
        params.put("od_disposable_chk", od_disposable_chk);
        params.put("od_delivery_amount", od_delivery_amount);
        params.put("od_zrp_point_amount", od_zrp_point_amount);
        params.put("od_dgb_amount", od_dgb_amount);
        params.put("isRepresent", isRepresent);
        params.put("od_use_bowl", od_use_bowl);
        params.put("od_shop_cnt", od_shop_cnt);
        // The delivery type, packing fee, reservation and cash-receipt keys follow the same rule:
        // they are left out when null or empty.
        if(!TextUtils.isEmpty(od_delivery_type)) params.put("od_delivery_type", od_delivery_type);
        if(!TextUtils.isEmpty(od_packing_amount)) params.put("od_packing_amount", od_packing_amount);
        if(!TextUtils.isEmpty(od_reservation_date)) params.put("od_reservation_date", od_reservation_date);
        if(!TextUtils.isEmpty(od_reservation_people)) params.put("od_reservation_people", od_reservation_people);
        if(!TextUtils.isEmpty(od_cashbill_trade)) params.put("od_cashbill_trade", od_cashbill_trade);
        if(!TextUtils.isEmpty(od_cashbill_identity_num)) params.put("od_cashbill_identity_num", od_cashbill_identity_num);
        // od_version is a constant "3" with no setter, so every request from this class carries
        // the same value.
        params.put("od_version", "3");
        params.put("isFree", isFree);

        // The field od_frequent_cash_amount leaves here as mf_point.
        params.put("mf_point", od_frequent_cash_amount);

        params.put("od_gift", od_gift);
        params.put("od_gift_point_amount", od_gift_point_amount);

        // params is replaced by what setAccessInfo returns, and that map then passes through
        // setCommonParamater. Only the second result is encoded, so a key must be in params before
        // these calls to be sent.
        params = MemberManager.getInstance().setAccessInfo(params);
        Map<String, Object> setParams = MemberManager.getInstance().setCommonParamater(params);
        // UrlEncodedContent writes the map as application/x-www-form-urlencoded content.
        return new UrlEncodedContent(setParams);
    }

    /**
     * The parsed reply is cast to JSONObject, so anything else coming back from parseJSONRespone
     * throws ClassCastException out of this method. A parsed object is returned whole as a
     * success.
     */
    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        JSONObject reader = (JSONObject) super.parseJSONRespone(response);
        return Response.success(reader);
    }

    /**
     * Adds nothing of its own; storage of the response is left to HttpApiRequest.
     */
    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }

    /**
     * Returns null; the body's type comes from the UrlEncodedContent built in getBody.
     */
    @Override
    public String getMediaType() {
        return null;
    }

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
