/*
 * Builds the GET that loads the logged-in member's info. The query starts from return_type json
 * and the optional fcm_token, uuid and version. It then takes MemberManager's access info, then an
 * explicit access pair when both of those setters were used, and last the common fields. The JSON
 * answer is returned whole as a success for the caller to read.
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
 * Loads the logged-in member. fcm_token, uuid and version are sent only when set. An access id and
 * token given with the setters are sent instead of the stored ones.
 */
public class RequestUserInfo extends HttpApiRequest<JSONObject> {

    private String fcm_token;
    private String uuid;
    private String version;
    private String access_id;
    private String access_token;

    public RequestUserInfo(Context context) {
        super(context);
    }

    public String getFcm_token() {
        return fcm_token;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAccess_id() {
        return access_id;
    }

    public void setAccess_id(String access_id) {
        this.access_id = access_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk008_get_member_info.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("return_type", "json");
        // Each optional value is sent only when non-empty; null and "" are treated alike.
        if (!TextUtils.isEmpty(fcm_token)) objectMap.put("fcm_token", fcm_token);
        if (!TextUtils.isEmpty(uuid)) objectMap.put("uuid", uuid);
        if (!TextUtils.isEmpty(version)) objectMap.put("version", version);
        objectMap = MemberManager.getInstance().setAccessInfo(objectMap);
        // The pair is applied only when both values are non-empty; a lone id or token is ignored
        // and whatever setAccessInfo left stays. Coming after setAccessInfo, these puts replace
        // any AccessID or AccessToken value already in the map, which is why this step sits
        // between the two MemberManager calls.
        if (!TextUtils.isEmpty(access_id) && !TextUtils.isEmpty(access_token)) {
            objectMap.put("AccessID", access_id);
            objectMap.put("AccessToken", access_token);
        }
        // Common fields are added last, to the map that already holds the chosen access pair.
        objectMap = MemberManager.getInstance().setCommonParamater(objectMap);
        return objectMap;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The cast fails with ClassCastException when the body is not a JSON object.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
