/*
 * Places a new order by POSTing form-encoded fields to the order-insert endpoint, and returns the
 * server's JSON reply. The caller fills sb_idx, the coordinates, the delivery type and the
 * optional messages through setters. getBody gathers them into a map, lets MemberManager's
 * setAccessInfo and setCommonParamater process it, and encodes the returned map. parseResponse
 * wraps the parsed JSONObject in a successful Response. getParameters returns null, so all data
 * goes in the body.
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

public class RequestOrderInsert extends HttpApiRequest<JSONObject> {

    private String sb_idx;
    private String od_delivery_type;
    private String od_msg;
    private String od_rider_memo;
    /**
     * The coordinates are stored and sent as strings without conversion, so the caller chooses
     * their number format.
     */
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

    public RequestOrderInsert(Context context) {
        super(context);
    }

    public String getSb_idx() {
        return sb_idx;
    }

    public void setSb_idx(String sb_idx) {
        this.sb_idx = sb_idx;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.foodorder.example/app/mk047_order_insert.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("return_type", "json");
        // These four keys are always put, even when the field is null or empty.
        parameters.put("sb_idx", this.sb_idx);
        parameters.put("od_lat", this.od_lat);
        parameters.put("od_lng", this.od_lng);
        parameters.put("od_delivery_type", this.od_delivery_type);
        // TextUtils.isEmpty is true for null or "". So an od_msg of null or "" leaves the key out
        // entirely, while "ring twice" is sent.
        if(!TextUtils.isEmpty(od_msg))
            parameters.put("od_msg", this.od_msg);
        // The rider memo follows the same rule: only a non-empty memo adds the od_rider_memo key.
        if(!TextUtils.isEmpty(od_rider_memo))
            parameters.put("od_rider_memo", this.od_rider_memo);

        // The map returned by each MemberManager call replaces the local one. So the map that
        // reaches UrlEncodedContent is the one setCommonParamater returns.
        parameters = MemberManager.getInstance().setAccessInfo(parameters);
        parameters = MemberManager.getInstance().setCommonParamater(parameters);
        return new UrlEncodedContent(parameters);
    }

    @Override
    public Response<JSONObject> parseResponse(Context httpConnection, HttpResponse responseConnection) throws Exception {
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
