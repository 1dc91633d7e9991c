/*
 * Places an order at the market-insert endpoint by POSTing form-encoded order fields, and returns
 * the JSON reply. It sends the same order fields as RequestOrderInsert plus isFree and bc_code.
 * Setters fill the fields. getBody builds the map, skips empty messages, passes the map through
 * MemberManager's setAccessInfo and setCommonParamater, and encodes it. parseResponse wraps the
 * parsed JSONObject in a successful Response, and getParameters returns null.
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

public class RequestOrderInsertMarket extends HttpApiRequest<JSONObject> {

    private String sb_idx;
    /**
     * isFree is held as a String rather than a boolean and is sent exactly as set, so the caller
     * decides its text form.
     */
    private String isFree;
    private String bc_code;
    private String od_delivery_type;
    private String od_msg;
    private String od_rider_memo;
    private String od_lat;
    private String od_lng;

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

    public String getOd_delivery_type() {
        return od_delivery_type;
    }

    public void setOd_delivery_type(String od_delivery_type) {
        this.od_delivery_type = od_delivery_type;
    }

    public String getOd_msg() {
        return od_msg;
    }

    public String getOd_rider_memo() {
        return od_rider_memo;
    }

    public void setOd_msg(String od_msg) {
        this.od_msg = od_msg;
    }

    public void setOd_rider_memo(String od_rider_memo) {
        this.od_rider_memo = od_rider_memo;
    }

    public RequestOrderInsertMarket(Context context) {
        super(context);
    }

    public String getSb_idx() {
        return sb_idx;
    }

    public void setSb_idx(String sb_idx) {
        this.sb_idx = sb_idx;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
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
        return "https://www.foodorder.example/app/mk047_order_insert_market.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("return_type", "json");
        // The required fields go in whether or not their setters were called.
        parameters.put("sb_idx", this.sb_idx);
        parameters.put("od_lat", this.od_lat);
        parameters.put("od_lng", this.od_lng);
        parameters.put("od_delivery_type", this.od_delivery_type);
        // An od_msg of null or "" is left out of the body. Any other text is sent, even a single
        // space, because TextUtils.isEmpty checks only for null or zero length.
        if(!TextUtils.isEmpty(od_msg))
            parameters.put("od_msg", this.od_msg);
        // The rider memo follows the same rule: the key exists only when the memo is non-empty.
        if(!TextUtils.isEmpty(od_rider_memo))
            parameters.put("od_rider_memo", this.od_rider_memo);

        // These two keys are added after the optional messages. As with every key here, their
        // place in the encoded body follows HashMap iteration, not the order of insertion.
        parameters.put("isFree", this.isFree);
        parameters.put("bc_code", this.bc_code);

        // Reassigning the map keeps whatever MemberManager returns, so the encoded content is the
        // map setCommonParamater hands back.
        parameters = MemberManager.getInstance().setAccessInfo(parameters);
        parameters = MemberManager.getInstance().setCommonParamater(parameters);
        return new UrlEncodedContent(parameters);
    }

    @Override
    public Response<JSONObject> parseResponse(Context httpConnection, HttpResponse responseConnection) throws Exception {
        // A reply that does not parse to a JSONObject fails this cast with ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(responseConnection));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
