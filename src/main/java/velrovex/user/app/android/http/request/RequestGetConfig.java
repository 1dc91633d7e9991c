/*
 * Asks for the member's push settings with a GET that carries only the return type, the access
 * info and the common parameters. It returns the raw JSONObject, and the listener reads the flags
 * from it.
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
 * Reads the member's push settings (mb_push, mb_marketing). GET with the access info only.
 */
public class RequestGetConfig extends HttpApiRequest<JSONObject> {

    public RequestGetConfig(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk056_push_get.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        // The body stays null because every value goes through getParameters.
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        // The only own parameter is return_type. Everything else comes from the two MemberManager
        // calls, which run in this order and each return the map used next.
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return param;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // An answer that is not a JSON object fails the cast with ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
