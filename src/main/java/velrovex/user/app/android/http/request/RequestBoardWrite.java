/*
 * Sends a POST to the board write endpoint with its values form-encoded in the body and returns
 * the server's JSON reply unchanged. getBody builds a map from mb_id, mb_pw and auto_login, adds
 * the access info and then the common parameters, and wraps the result in UrlEncodedContent.
 * getParameters returns null, so the values appear only in the body.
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

public class RequestBoardWrite extends HttpApiRequest<JSONObject> {
    private String mb_id;
    /**
     * Sent under the key "mb_pass", not "mb_pw".
     */
    private String mb_pw;
    private String auto_login;

    public RequestBoardWrite(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.api-server.example/app/mk013_board_write.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("return_type", "json");

        parameters.put("mb_id", mb_id);
        parameters.put("mb_pass", mb_pw);
        parameters.put("auto_login", auto_login);

        // Access info is applied first, then the common parameters, and each step receives the map
        // the previous one returned.
        Map<String, Object> withAccessInfo = MemberManager.getInstance().setAccessInfo(parameters);
        Map<String, Object> withCommonParameters = MemberManager.getInstance().setCommonParamater(withAccessInfo);

        // UrlEncodedContent writes the map as name=value pairs joined by "&".
        return new UrlEncodedContent(withCommonParameters);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The reply must be a JSON object or the cast throws; success only means it was parsed.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
