/*
 * Posts a request to issue an event coupon for an order as a URL-encoded form. The form carries
 * the coupon number, total price, store index, order number and delivery type, together with
 * access and common values. Every value is held as a String and read when getBody runs, so the
 * setters should be called first; unset values go into the map as null. The reply is returned as
 * the parsed JSON object without checks.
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
 * 이벤트 쿠폰 발행
 */
public class RequestEventCoupon extends HttpApiRequest<JSONObject> {
    String coupon_no;
    /**
     * Kept as a String and sent exactly as given. No numeric parsing or validation happens here.
     */
    String total_price;
    String sp_idx;
    String od_num;
    String od_delivery_type;

    public RequestEventCoupon(Context context) {
        super(context);
    }

    public String getCoupon_no() {
        return coupon_no;
    }

    public void setCoupon_no(String coupon_no) {
        this.coupon_no = coupon_no;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getOd_num() {
        return od_num;
    }

    public void setOd_num(String od_num) {
        this.od_num = od_num;
    }

    public String getOd_delivery_type() {
        return od_delivery_type;
    }

    public void setOd_delivery_type(String od_delivery_type) {
        this.od_delivery_type = od_delivery_type;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk063_event_coupon.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        // Returns null because all values are sent in the form body built by getBody.
        return null;
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");
        params.put("coupon_no", coupon_no);
        params.put("total_price", total_price);
        params.put("sp_idx", sp_idx);
        params.put("od_num", od_num);
        params.put("od_delivery_type", od_delivery_type);

        // Access and common values are merged after the five order fields. A same-named key
        // supplied by these calls would therefore replace one set above.
        params = MemberManager.getInstance().setAccessInfo(params);
        params = MemberManager.getInstance().setCommonParamater(params);
        return new UrlEncodedContent(params);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, com.google.api.client.http.HttpResponse response) throws Exception {
        // A reply that is not a JSON object fails this cast.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
