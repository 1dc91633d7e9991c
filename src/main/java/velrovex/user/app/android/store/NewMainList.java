/*
 * Builds a POST request whose form-encoded body carries bc_code, lat and lng to a fixed endpoint,
 * and turns the reply into a JSONObject. Callers set the three fields through the setters before
 * the body is built, because getBody reads them only when it runs. The parsed reply is wrapped as
 * a success response.
 */
package velrovex.user.app.android.store;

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

public class NewMainList extends HttpApiRequest<JSONObject> {

    /**
     * Each value is put into the form map as it stands, so a field left unset goes in as null.
     */
    String bc_code;
    String lat;
    String lng;

    public String getBc_code() {
        return bc_code;
    }

    public void setBc_code(String bc_code) {
        this.bc_code = bc_code;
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

    public NewMainList(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.shop.example/app/mk076_new_main_list.php";
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        // Query parameters are not used; every request value goes into the form body built by
        // getBody.
        return null;
    }

    @Override
    public HttpContent getBody() throws Exception {

        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");
        params.put("bc_code", bc_code);
        params.put("lat", lat);
        params.put("lng", lng);
        // Each MemberManager call takes the map and returns the one to keep, so its result
        // replaces params. The access-info step runs after the request fields are added, and the
        // common-parameter step runs after that.
        params = MemberManager.getInstance().setAccessInfo(params);

        params = MemberManager.getInstance().setCommonParamater(params);

        HttpContent content = new UrlEncodedContent(params);

        return content;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse httpResponse) throws Exception {

        // The parent's parsed result is cast, so a reply whose top level is not a JSON object
        // fails here with a ClassCastException.
        JSONObject json = (JSONObject) super.parseJSONRespone(httpResponse);

        Response<JSONObject> response = Response.success(json);
        return response;
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
