/*
 * Posts a gift's coupon number with an access ID and token that the caller supplies, instead of
 * the stored ones. It returns the answer as a raw JSONObject. The caller must set cpNo, accessId
 * and accessToken before sending, or they go out as null.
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
 * Looks up a gift by its coupon number from a gift link. The caller sets the access info itself.
 */
public class RequestGiftCheck extends HttpApiRequest<JSONObject> {

    /**
     * Sent under the key cp_no.
     */
    private String cpNo;
    private String new_version;
    /**
     * Written to the AccessID form key as given. Nothing here reads the logged-in member's values.
     */
    private String accessId;
    private String accessToken;

    public RequestGiftCheck(Context context) {
        super(context);
    }

    public String getCpNo() {
        return cpNo;
    }

    public void setCpNo(String cpNo) {
        this.cpNo = cpNo;
    }

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public String getAccessId() {
        return accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk120_gift_check.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        // The fields are put even when null. setAccessInfo is never called, so the AccessID and
        // AccessToken in the body come only from the setters.
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param.put("cp_no", cpNo);
        param.put("new_version", new_version);
        param.put("AccessID", accessId);
        param.put("AccessToken", accessToken);
        // The returned map replaces param and is what UrlEncodedContent encodes.
        param = MemberManager.getInstance().setCommonParamater(param);
        return new UrlEncodedContent(param);
    }

    @Override
    public Map<String, Object> getParameters() {
        // Null because this POST carries everything in its body.
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // A non-object answer throws ClassCastException from this cast.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
