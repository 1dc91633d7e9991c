/*
 * Sends the ID, the password and the device details in a form-encoded POST and returns the answer
 * unparsed as a JSONObject. Reading AccessID and AccessToken from it and storing them is left to
 * the listener. parseResponse and saveResponseData do neither here.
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
 * ID/password login. POST with every field in the form body; the answer carries AccessID and
 * AccessToken on "ok".
 */
public class RequestLogin extends HttpApiRequest<JSONObject> {

    private String mb_id;
    /**
     * Sent under the form key mb_pw, while RequestCheckPw uses mb_pass.
     */
    private String mb_pw;
    private String auto_login;
    private String os_type;
    /**
     * Sent as given. Nothing here generates or checks the ID.
     */
    private String device_uuid;
    /**
     * Sent even when null, with the other device fields.
     */
    private String fcm_token;

    public RequestLogin(Context context) {
        super(context);
    }

    public String getMb_id() {
        return mb_id;
    }

    public void setMb_id(String mb_id) {
        this.mb_id = mb_id;
    }

    public String getMb_pw() {
        return mb_pw;
    }

    public void setMb_pw(String mb_pw) {
        this.mb_pw = mb_pw;
    }

    public String getAuto_login() {
        return auto_login;
    }

    public void setAuto_login(String auto_login) {
        this.auto_login = auto_login;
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

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk003_login.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        // All six fields are put even when null, since HashMap accepts null values. The caller
        // must set them before send for the server to see them.
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param.put("mb_id", mb_id);
        param.put("mb_pw", mb_pw);
        param.put("auto_login", auto_login);
        param.put("os_type", os_type);
        param.put("device_uuid", device_uuid);
        param.put("fcm_token", fcm_token);
        // Only the common parameters are merged. setAccessInfo is not called for this request,
        // unlike RequestCheckPw.
        param = MemberManager.getInstance().setCommonParamater(param);
        return new UrlEncodedContent(param);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        // Null because every value travels in the POST body.
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // A non-object answer throws ClassCastException. The "ok" result is not checked here, so a
        // failed login still reaches the response listener.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
