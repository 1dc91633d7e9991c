/*
 * Sends the typed password in a form-encoded POST, together with the logged-in member's access
 * info. It returns the raw JSONObject, so the listener decides from the answer whether the
 * password matched.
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
 * Checks the logged-in member's password before member edit or withdrawal. POST with the
 * password in the form body.
 */
public class RequestCheckPw extends HttpApiRequest<JSONObject> {

    /**
     * Stays in this object until the request is dropped. cancel does not clear it.
     */
    private String mb_pass;

    public RequestCheckPw(Context context) {
        super(context);
    }

    public String getMb_pass() {
        return mb_pass;
    }

    public void setMb_pass(String mb_pass) {
        this.mb_pass = mb_pass;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk010_member_pw_check.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        // The password is put even when null. The access info and the common parameters are merged
        // in that order, each returning the map used next.
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param.put("mb_pass", mb_pass);
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return new UrlEncodedContent(param);
    }

    @Override
    public Map<String, Object> getParameters() {
        // Null, because the password must go in the POST body and not the query string.
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // Any answer that is not a JSON object throws ClassCastException here.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
