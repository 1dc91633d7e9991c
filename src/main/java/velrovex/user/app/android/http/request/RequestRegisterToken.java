/*
 * Registers the device's push token with a form-encoded POST and returns the parsed JSON reply.
 * Callers set os_type, device_uuid, fcm_token and version; getBody sends the device UUID under two
 * keys, adds the token and version only when present, and appends the common parameters. Unlike
 * the other POST requests here, it does not pass the map through setAccessInfo.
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

public class RequestRegisterToken extends HttpApiRequest<JSONObject> {

    private String	os_type;
    private String	device_uuid;
    private String	fcm_token;
    private String	version;

    public RequestRegisterToken(Context ctx) {
        super(ctx);
    }

    public String getOs_type() {
        return os_type;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    public String getDevice_uuid() {
        return device_uuid;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public String getFcm_token() {
        return fcm_token;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.app-service.example/app/mk000_regist_fcm.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        // os_type and device_uuid are put unconditionally, so an unset value goes into the map as
        // null.
        param.put("os_type", os_type);
        param.put("device_uuid", device_uuid);
        // The same device_uuid value is sent under both device_uuid and uuid.
        param.put("uuid", device_uuid);
        if (!TextUtils.isEmpty(version)) {
            param.put("version", version);
        }

        // TextUtils.isEmpty treats null and "" alike, so with no token set the fcm_token key is
        // omitted.
        if (!TextUtils.isEmpty(fcm_token)) {
            param.put("fcm_token", fcm_token);
        }

        if (!TextUtils.isEmpty(version)) {
            param.put("version", version);
        }

        // Only the common parameters are added, and only after the device fields.
        param = MemberManager.getInstance().setCommonParamater(param);

        return new UrlEncodedContent(param);
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        return Response.success((JSONObject) parseJSONRespone(response));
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
        // Null because all values go in the POST body.
        return null;
    }
}
