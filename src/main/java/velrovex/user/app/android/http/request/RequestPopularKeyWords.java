/*
 * Loads the popular keyword list with a GET request and returns the reply as one parsed JSON
 * object. It holds no fields of its own, so every instance sends the same query: return_type=json
 * plus the MemberManager parameters.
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

public class RequestPopularKeyWords extends HttpApiRequest<JSONObject> {

    public RequestPopularKeyWords(Context ctx) {
        super(ctx);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.app-service.example/app/mk093_popular_keywords_list.php";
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
        // Access info is added before the common parameters; the map each MemberManager call
        // returns replaces param, so the second call works on the first call's result.
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return param;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // Callers get the raw object and pick out the keyword list themselves.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }


}
