/*
 * Asks the server, over GET, for a point review check result and returns the parsed JSON object
 * unchanged. The only request-specific data is the fixed endpoint; the query map is
 * return_type=json plus whatever MemberManager adds.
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

public class RequestPointReviewCheck extends HttpApiRequest<JSONObject> {

    public RequestPointReviewCheck(Context ctx) {
        super(ctx);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.app-service.example/app/mk074_point_review_check.php";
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
        // The map goes through setAccessInfo before setCommonParamater, and each returned map
        // replaces param, so the second call receives the map the first call returned.
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return param;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // No field is checked here, and a parsed body that is not a JSON object fails the cast
        // with ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }


}
