/*
 * Removes one recent delivery entry, identified by od_idx, with a GET request that also carries
 * the access and common values. The parsed JSON reply is returned as is. setOd_idx must be called
 * before sending, because the field is read when getParameters runs.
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

public class RequestDeliveryRecentRemove extends HttpApiRequest<JSONObject> {
    /**
     * Stays null unless it is set, and a null value still goes into the parameter map.
     */
    private String od_idx;

    public RequestDeliveryRecentRemove(Context context) {
        super(context);
    }

    public String getOd_idx() {
        return od_idx;
    }

    public void setOd_idx(String od_idx) {
        this.od_idx = od_idx;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk073_delivery_recent_remove.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        // Although this request removes data, all values travel as query parameters and the body
        // is null.
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");
        params.put("od_idx", od_idx);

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
        JSONObject jsonObject = (JSONObject) parseJSONRespone(response);
        // Response.success is returned whenever parsing succeeds, whatever the reply contains.
        return Response.success(jsonObject);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
