/*
 * Builds a GET for the member's basket and returns the answer unparsed as a JSONObject. Every
 * value goes in the query parameters and the body is null. The parameter map passes through the
 * access info and then the common parameters before it is sent.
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

/**
 * Loads the member's basket (store, "list" of lines, prices). type is sent only when set, e.g.
 * "market" for the market basket.
 */
public class RequestBasketList extends HttpApiRequest<JSONObject> {

    /**
     * When null or empty, type is left out, which asks for the default basket.
     */
    private String type;
    private String lat;
    private String lng;
    private String sp_bcode;

    public RequestBasketList(Context context) {
        super(context);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getSp_bcode() {
        return sp_bcode;
    }

    public void setSp_bcode(String sp_bcode) {
        this.sp_bcode = sp_bcode;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk043_basket_view.php";
    }

    /**
     * Null body: a GET carries its values only through getParameters.
     */
    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        // TextUtils.isEmpty treats null and "" alike, so either one omits the type key. lat, lng
        // and sp_bcode are put every time, even when null.
        if (!TextUtils.isEmpty(type)) param.put("type", type);
        param.put("lat", lat);
        param.put("lng", lng);
        param.put("sp_bcode", sp_bcode);
        // Access info is merged first, then the common parameters. Each call's returned map is the
        // one the next step uses.
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return param;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // A non-object answer fails this cast with ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
