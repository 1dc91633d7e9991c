/*
 * Builds a POST form with a smaller set of order-update fields and returns the reply as a
 * JSONObject. The fields are order number, address, phone, payment type, points, one coupon,
 * message and delivery fee. Unlike RequestOrderUpdateMarket, getBody checks no field for
 * emptiness, so any unset value goes in as a null entry. getBody reads the fields when it runs, so
 * all setters must be called before the request is sent.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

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
public class RequestOrderUpdateTest extends HttpApiRequest<JSONObject> {

    private String od_num;                  // 주문번호
    private String od_zip;                  // 우편번호
    private String od_addr1;                // 기본주소
    private String od_addr2;                // 나머지주소
    private String od_addr3;                // 참고항목
    private String od_hp;                   // 핸드폰번호
    private String od_safe_hp;              // 안심번호 사용여부
    private String od_pay_type;             // 결제방법
    private String od_point_amount;         // 사용한 포인트
    private String cpl_idx;                 // 사용 쿠폰번호
    private String od_msg;                  // 요청사항
    private String od_delivery_amount;      // 배달 수수료


    /**
     * Passes the Context to HttpApiRequest; every field starts as null until its setter runs.
     */
    public RequestOrderUpdateTest(Context context) {
        super(context);
    }

    /**
     * POST goes with getBody, which carries all the data in the form body.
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

    public String getOd_safe_hp() {
        return od_safe_hp;
    }

    public void setOd_safe_hp(String od_safe_hp) {
        this.od_safe_hp = od_safe_hp;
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

    @Override
    public String getUrl() {
        return "https://www.order-service.example/app/mk048_order_update_test.php";
    }

    /**
     * Null because the data travels only in the body.
     */
    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    /**
     * Puts each sent field into a HashMap, adds member data, and form-encodes the result.
     */
    @Override
    public HttpContent getBody() throws Exception {
        // HashMap allows null values, so unset fields become null entries instead of missing keys.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("return_type", "json");

        params.put("od_num", od_num);
        params.put("od_zip", od_zip);
        params.put("od_addr1", od_addr1);
        params.put("od_addr2", od_addr2);
        // Sent even when empty, whereas RequestOrderUpdateMarket omits od_addr3 when it is null or
        // "".
        params.put("od_addr3", od_addr3);
        params.put("od_hp", od_hp);
        params.put("od_pay_type", od_pay_type);
        params.put("od_point_amount", od_point_amount);
        // cpl_idx has no empty check either, so an order without a coupon still carries a cpl_idx
        // key.
        params.put("cpl_idx", cpl_idx);
        params.put("od_msg", od_msg);
        params.put("od_delivery_amount", od_delivery_amount);



        // The map returned by setAccessInfo replaces params and is then passed to
        // setCommonParamater, whose result is what gets encoded. Keys must be added before these
        // calls.
        params = MemberManager.getInstance().setAccessInfo(params);
        Map<String, Object> setParams = MemberManager.getInstance().setCommonParamater(params);
        return new UrlEncodedContent(setParams);
    }

    /**
     * The parsed reply is cast to JSONObject and returned unchanged as a success; any other type
     * throws ClassCastException.
     */
    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        JSONObject reader = (JSONObject) super.parseJSONRespone(response);
        return Response.success(reader);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }

    /**
     * Null; the body's type comes from the UrlEncodedContent.
     */
    @Override
    public String getMediaType() {
        return null;
    }
}
