/*
 * Sends one sp_idx value to the business-like endpoint with a GET request and returns the JSON
 * reply as is. getBody returns null, so the data goes through getParameters instead. That map is
 * return_type, sp_idx, and what MemberManager's setAccessInfo and then setCommonParamater return.
 * parseResponse casts the parsed reply to a JSONObject and wraps it in a success Response.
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

public class RequestAddFavorite extends HttpApiRequest<JSONObject> {


    private String sp_idx;

    public RequestAddFavorite(Context context) {
        super(context);
    }

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk029_business_like.php";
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
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("return_type", "json");
        // sp_idx is put even when null, since no emptiness check is made here.
        paramMap.put("sp_idx", getSp_idx());
        // The map each MemberManager call returns is kept, so those returned maps decide the final
        // parameters.
        paramMap = MemberManager.getInstance().setAccessInfo(paramMap);
        paramMap = MemberManager.getInstance().setCommonParamater(paramMap);
        return paramMap;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse httpResponse) throws Exception {
        // A reply that is not a JSON object fails this cast with ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(httpResponse));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);

    }
}
