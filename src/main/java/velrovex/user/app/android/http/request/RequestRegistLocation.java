/*
 * Sends the device's location, along with its UUID, OS type and bc_code, as a form-encoded POST
 * and returns the parsed JSON reply. Callers set the five string fields, and getBody adds each one
 * only when it is not empty, followed by the MemberManager parameters. No query parameters are
 * used.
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

public class RequestRegistLocation   extends HttpApiRequest<JSONObject> {

    private String device_uuid ;
    private String os_type ;
    private String bc_code ;
    /**
     * lat and lng are held as strings and sent exactly as set; no number parsing or range check
     * happens here.
     */
    private String lat ;
    private String lng ;

    public RequestRegistLocation(Context ctx) {
        super(ctx);
    }

    public String getDevice_uuid() {
        return device_uuid;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public String getOs_type() {
        return os_type;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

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

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.app-service.example/app/mk000_regist_location.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        // Each field is read with String.isEmpty, so all five setters need a non-null value before
        // getBody runs; an empty string simply leaves that key out of the form.
        if (!this.device_uuid.isEmpty()) {
            param.put("device_uuid", this.device_uuid);
        }
        if (!this.os_type.isEmpty()) {
            param.put("os_type", this.os_type);
        }
        if (!this.bc_code.isEmpty()) {
            param.put("bc_code", this.bc_code);
        }
        if (!this.lat.isEmpty()) {
            param.put("lat", this.lat);
        }
        if (!this.lng.isEmpty()) {
            param.put("lng", this.lng);
        }
        // Access info and common parameters are added only after the location keys.
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        // The map is form-encoded; with device_uuid set to "" and lat to "37.5", the body carries
        // lat but no device_uuid.
        return new UrlEncodedContent(param);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    public Map<String, Object> getParameters() {
        // Null because every value travels in the POST body.
        return null;
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }


}
