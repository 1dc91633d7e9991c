/*
 * Sends a phone number and the code the member typed in a form-encoded POST, along with the access
 * info and the common parameters. It returns the raw JSONObject, so whether the code matched is
 * read from the answer by the listener.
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
 * Confirms the code sent by SMS to a phone number. POST with both values in the form body.
 */
public class RequestHPVerify extends HttpApiRequest<JSONObject> {

    private String mb_hp;
    /**
     * The typed code, sent as mb_auth_no.
     */
    private String mb_auth_no;

    public RequestHPVerify(Context context) {
        super(context);
    }

    public String getMb_hp() {
        return mb_hp;
    }

    public void setMb_hp(String mb_hp) {
        this.mb_hp = mb_hp;
    }

    public String getMb_auth_no() {
        return mb_auth_no;
    }

    public void setMb_auth_no(String mb_auth_no) {
        this.mb_auth_no = mb_auth_no;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk060_hp_verify.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        // Both values are put even when null or empty. No length or digit check is made here, so a
        // malformed code reaches the server.
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param.put("mb_hp", mb_hp);
        param.put("mb_auth_no", mb_auth_no);
        // Access info first, then the common parameters. Each returned map replaces param.
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return new UrlEncodedContent(param);
    }

    @Override
    public Map<String, Object> getParameters() {
        // Null: all values travel in the POST body.
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // An answer that is not a JSON object fails this cast with ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
