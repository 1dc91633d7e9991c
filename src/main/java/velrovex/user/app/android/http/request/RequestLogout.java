/*
 * Builds the logout call for the HttpApiRequest base: a GET with no body whose query holds
 * return_type json plus whatever MemberManager's setAccessInfo and setCommonParamater put into the
 * map, and whose JSON answer is handed back unchanged as a success.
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

/**
 * Ends the server session of the stored access info. GET with no fields of its own.
 */
public class RequestLogout extends HttpApiRequest<JSONObject> {

    public RequestLogout(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk007_logout.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("return_type", "json");
        // Each MemberManager call returns the map to use next, so the result is reassigned instead
        // of relying on the local map being changed in place; access info goes in before the
        // common fields.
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
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
