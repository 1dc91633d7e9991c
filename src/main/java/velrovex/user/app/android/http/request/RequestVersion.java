/*
 * Builds a GET request with no body. Its query parameters are a JSON return-type flag, a fixed os
 * value and MemberManager's common parameters, and the reply body is parsed as JSON and wrapped as
 * a success.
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

public class RequestVersion extends HttpApiRequest<JSONObject> {

    public RequestVersion(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.delivery-service.example/app/mk000_get_version.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("return_type","json");
        // The os value is a fixed literal sent unchanged on every call.
        objectMap.put("os","A");
        // Only the common parameters are added here; unlike the user-info check, no access info
        // goes into the map.
        return MemberManager.getInstance().setCommonParamater(objectMap);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        return Response.success( parseJSONRespone(response) );
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }

}
