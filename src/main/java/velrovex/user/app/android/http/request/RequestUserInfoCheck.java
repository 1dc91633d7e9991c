/*
 * Builds a GET request with no body. Its query parameters are a JSON return-type flag plus the
 * access info and common parameters that MemberManager adds, and the reply body is parsed as JSON
 * and wrapped as a success.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

public class RequestUserInfoCheck extends HttpApiRequest<JSONObject> {

    public RequestUserInfoCheck(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.delivery-service.example/app/mk006_login_check.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        // No body is sent, because every value travels in the query map built by getParameters.
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("return_type","json");
        // Each MemberManager call returns the map used by the next step, so access info is added
        // before the common parameters.
        objectMap = MemberManager.getInstance().setAccessInfo(objectMap);
        objectMap = MemberManager.getInstance().setCommonParamater(objectMap);
        return objectMap;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // Every reply parsed here is reported as a success; this method does no status check.
        return Response.success( parseJSONRespone(response) );
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }

}
