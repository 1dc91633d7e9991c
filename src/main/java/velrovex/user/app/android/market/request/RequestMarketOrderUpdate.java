/*
 * Sends an order's delivery, payment and coupon details by POST and returns the server's JSON
 * reply unchanged. The caller fills the fields through the setters, and getBody then collects them
 * into a form-encoded body. Most fields are put whether or not they are set, but od_addr3 and the
 * three cpl_adm_idx values are sent only when non-empty, and od_version is always the fixed "3".
 * As in the other requests, the map goes through MemberManager's setAccessInfo and then
 * setCommonParamater before encoding.
 */
package velrovex.user.app.android.market.request;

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

public class RequestMarketOrderUpdate extends HttpApiRequest<JSONObject> {
    public RequestMarketOrderUpdate(Context context) {
        super(context);
    }

    /**
     * cpl_adm_idx, cpl_adm_idx2 and cpl_adm_idx3 are optional; getBody drops each one that is null
     * or empty, each checked on its own.
     */
    private String cpl_adm_idx;
    private String cpl_adm_idx2;
    private String cpl_adm_idx3;
    private String od_num; // 주문번호
    private String od_zip;// 우편번호
    private String od_addr1 ; // 주소
    private String od_addr2 ; // 상세 주소
    /**
     * Optional address line, left out of the body when null or empty, unlike od_addr1 and
     * od_addr2.
     */
    private String od_addr3 ;
    private String od_hp ; // 핸드폰 번호
    private String od_pay_type ; // 결제 방식
    /**
     * Kept as a string and sent verbatim, with no number parsing or range check on the client.
     */
    private String od_point_amount; // 포인트 사용 금액
    private String cpl_idx; // 쿠폰
    private String od_msg; // 주문자 전달사항
    private String od_rider_msg; // 라이더 전달사항
    private String od_delivery_amount; // 배달 금액
    private String od_lat; // 위도
    private String od_lng; // 경도
    /**
     * Always sent under bc_code, null included.
     */
    private String bc_code;

    public String getCpl_adm_idx() {
        return cpl_adm_idx;
    }

    public void setCpl_adm_idx(String cpl_adm_idx) {
        this.cpl_adm_idx = cpl_adm_idx;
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

    public String getCpl_adm_idx2() {
        return cpl_adm_idx2;
    }

    public String getCpl_adm_idx3() {
        return cpl_adm_idx3;
    }

    public String getOd_rider_msg() {
        return od_rider_msg;
    }

    public void setCpl_adm_idx2(String cpl_adm_idx2) {
        this.cpl_adm_idx2 = cpl_adm_idx2;
    }

    public void setCpl_adm_idx3(String cpl_adm_idx3) {
        this.cpl_adm_idx3 = cpl_adm_idx3;
    }

    public void setOd_rider_msg(String od_rider_msg) {
        this.od_rider_msg = od_rider_msg;
    }

    public String getBc_code() {
        return bc_code;
    }

    public void setBc_code(String bc_code) {
        this.bc_code = bc_code;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://shop.example/app/mkm016_order_update.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("return_type", "json");
        parameters.put("od_num", od_num);
        parameters.put("od_zip", od_zip);
        parameters.put("od_addr1", od_addr1);
        parameters.put("od_addr2", od_addr2);
        // TextUtils.isEmpty is true for both null and "", so od_addr3 = "" omits the key entirely,
        // while od_addr2 = "" is still sent as an empty value.
        if (!TextUtils.isEmpty(od_addr3))
            parameters.put("od_addr3", od_addr3);
        parameters.put("od_hp", od_hp);
        parameters.put("od_pay_type", od_pay_type);
        // Amounts pass through as strings, so their format is whatever the caller set.
        parameters.put("od_point_amount", od_point_amount);
        parameters.put("cpl_idx", cpl_idx);
        // With cpl_adm_idx="7" and cpl_adm_idx2 and cpl_adm_idx3 unset, only cpl_adm_idx is sent.
        if (!TextUtils.isEmpty(cpl_adm_idx))
            parameters.put("cpl_adm_idx", cpl_adm_idx);
        if(!TextUtils.isEmpty(cpl_adm_idx2))
            parameters.put("cpl_adm_idx2",cpl_adm_idx2) ;
        if(!TextUtils.isEmpty(cpl_adm_idx3))
            parameters.put("cpl_adm_idx3",cpl_adm_idx3) ;
        parameters.put("od_lat", od_lat);
        parameters.put("od_lng", od_lng);
        // Both messages are put even when empty or null, unlike the optional keys above.
        parameters.put("od_msg",od_msg);
        parameters.put("od_rider_msg",od_rider_msg);
        parameters.put("od_delivery_amount", od_delivery_amount);
        parameters.put("bc_code", bc_code);
        // Fixed at "3" regardless of which fields were set.
        parameters.put("od_version", "3");

        // Access info first, then common parameters; the encoded body is the map returned by the
        // second call.
        Map<String, Object> request = MemberManager.getInstance().setAccessInfo(parameters);
        Map<String, Object> request_param = MemberManager.getInstance().setCommonParamater(request);
        return new UrlEncodedContent(request_param);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        // Null because all order values go in the POST body.
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse httpResponse) throws Exception {
        // Returned unparsed; callers read the result fields from the JSONObject themselves.
        return Response.success((JSONObject) parseJSONRespone(httpResponse));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        // Keeps the base-class behavior with nothing added for orders.
        super.saveResponseData(response);
    }
}
