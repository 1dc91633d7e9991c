/*
 * Requests the order-progress endpoint by POST and returns its JSON reply. It has no order fields
 * of its own. getBody sends return_type=json plus whatever MemberManager's setAccessInfo and
 * setCommonParamater leave in the map, so an instance needs no setup after construction.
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

public class RequestOrderProgress extends HttpApiRequest<JSONObject> {

    public RequestOrderProgress(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.foodorder.example/app/mk097_order_progress.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("return_type", "json");
        // The map is reassigned after each call, so the content encoded below is the map
        // setCommonParamater returns.
        parameters = MemberManager.getInstance().setAccessInfo(parameters);
        parameters = MemberManager.getInstance().setCommonParamater(parameters);
        return new UrlEncodedContent(parameters);
    }

    @Override
    public Response<JSONObject> parseResponse(Context httpConnection, HttpResponse responseConnection) throws Exception {
        // The parsed reply is cast, so a reply that is not a JSONObject throws ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(responseConnection));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
