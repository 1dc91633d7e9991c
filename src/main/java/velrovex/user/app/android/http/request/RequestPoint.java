/*
 * Fetches the signed-in member's point data with a GET request and returns the parsed reply as one
 * JSON object. getParameters builds the query map, and parseResponse hands back the whole body
 * without picking out fields, so callers read the keys themselves.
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

public class RequestPoint extends HttpApiRequest<JSONObject> {

    public RequestPoint(Context ctx) {
        super(ctx);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.app-service.example/app/mk022_my_point_list.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        // Starts with return_type=json, then passes the map through MemberManager twice; each
        // call's return value replaces param, so the map returned by the last call is the one that
        // is used.
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return param;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The cast throws ClassCastException if the parsed body is not a JSON object.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }

}
