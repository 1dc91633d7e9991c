/*
 * Requests one store's view data by GET. Callers set sp_idx, and any optional store details,
 * through the setters before the request runs. getParameters copies sp_idx every time and each
 * optional value only when it is non-empty, then MemberManager adds access and common fields. The
 * JSON reply is returned unchanged as a JSONObject inside a success Response.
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

public class RequestStoreView extends HttpApiRequest<JSONObject> {

    /**
     * Always put in the map, even when null, so it should be set before the parameters are built.
     */
    private String sp_idx;
    private String sp_addr;
    private String sp_name;
    private String sp_category;
    private String sp_arr;
    private String lat;
    private String lng;

    public RequestStoreView(Context context) {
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

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // Casting to JSONObject fails with ClassCastException if the parsed body is another JSON
        // type.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    public String getUrl() {
        return "https://www.velrovex.com/app/mk025_business_view.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();
        // return_type is always json, which matches the JSON parsing done in parseResponse.
        params.put("return_type", "json");
        params.put("sp_idx", sp_idx);

        // TextUtils.isEmpty is true for both null and "", so unset or blank fields are left out of
        // the map rather than sent empty.
        if(!TextUtils.isEmpty(sp_addr))
            params.put("sp_addr", sp_addr);

        if(!TextUtils.isEmpty(sp_name))
            params.put("sp_name", sp_name);

        if(!TextUtils.isEmpty(sp_category))
            params.put("sp_category", sp_category);

        if(!TextUtils.isEmpty(sp_arr))
            params.put("sp_addr", sp_arr);

        // Coordinates are sent only as a pair. If either lat or lng is empty, neither is added;
        // for example, lat="37.5" with lng=null sends no location.
        if(!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            params.put("lat", lat);
            params.put("lng", lng);
        }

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
