/*
 * Fetches the member's recent delivery data with a GET request and returns the parsed JSON object
 * untouched. The request carries only a JSON return-type flag and the access and common values
 * from MemberManager. No setup beyond construction is needed.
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

public class RequestDeliveryRecent extends HttpApiRequest<JSONObject> {
    public RequestDeliveryRecent(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk072_delivery_recent.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        // A fresh map is built on every call, so each send picks up whatever access and common
        // values MemberManager supplies at that time.
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");

        params = MemberManager.getInstance().setAccessInfo(params);
        params = MemberManager.getInstance().setCommonParamater(params);

        return  params;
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
    public Response<JSONObject> parseResponse(Context context, com.google.api.client.http.HttpResponse response) throws Exception {
        // The cast throws ClassCastException if the reply is not a JSON object.
        JSONObject jsonObject = (JSONObject) parseJSONRespone(response);
        return Response.success(jsonObject);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
