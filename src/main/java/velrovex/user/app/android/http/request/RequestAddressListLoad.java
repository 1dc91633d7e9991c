/*
 * Loads the member's saved address list with a GET request and returns the server's JSON reply
 * unchanged. The only field is mb_idx. getParameters adds it only when it is non-empty, then
 * passes the map through MemberManager's setAccessInfo and setCommonParamater; getBody returns
 * null. parseResponse casts the parsed reply to a JSONObject and wraps it as a success.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

public class RequestAddressListLoad extends HttpApiRequest<JSONObject> {

    private String mb_idx;

    public RequestAddressListLoad(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk078_member_address_list_load.php";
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
        // A null or "" mb_idx is left out entirely, so the request then carries only return_type
        // and what the MemberManager calls return.
        if (!TextUtils.isEmpty(getMb_idx())) {
            paramMap.put("mb_idx", getMb_idx());
        }
        // Each call's return value becomes the map, so MemberManager has the final say over the
        // sent parameters.
        paramMap = MemberManager.getInstance().setAccessInfo(paramMap);
        paramMap = MemberManager.getInstance().setCommonParamater(paramMap);
        return paramMap;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse httpResponse) throws Exception {
        // Throws ClassCastException if the parsed reply is anything but a JSON object.
        return Response.success((JSONObject) parseJSONRespone(httpResponse));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);

    }

    public String getMb_idx() {
        return mb_idx;
    }

    public void setMb_idx(String mb_idx) {
        this.mb_idx = mb_idx;
    }
}
