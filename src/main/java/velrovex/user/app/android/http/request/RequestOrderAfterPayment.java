/*
 * Builds the form-encoded POST that reports a paid order to the after-payment endpoint and returns
 * the server's JSON reply. Callers set the three ids through the setters first. The base
 * HttpApiRequest then uses getBody, which copies the ids into a map, runs it through
 * MemberManager's setAccessInfo and setCommonParamater, and wraps the result as UrlEncodedContent.
 * parseResponse turns the reply into a successful Response holding a JSONObject.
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

public class RequestOrderAfterPayment extends HttpApiRequest<JSONObject> {

    /**
     * The ids are sent exactly as set. An id whose setter was never called goes into the map as a
     * null value.
     */
    private String agent_mb_idx;
    private String adult_mb_idx;
    private String od_idx;

    public String getAgent_mb_idx() {
        return agent_mb_idx;
    }

    public String getAdult_mb_idx() {
        return adult_mb_idx;
    }

    public String getOd_idx() {
        return od_idx;
    }

    public void setAgent_mb_idx(String agent_mb_idx) {
        this.agent_mb_idx = agent_mb_idx;
    }

    public void setAdult_mb_idx(String adult_mb_idx) {
        this.adult_mb_idx = adult_mb_idx;
    }

    public void setOd_idx(String od_idx) {
        this.od_idx = od_idx;
    }

    public RequestOrderAfterPayment(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.foodorder.example/app/mk095_order_after_payment.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("return_type", "json");
        parameters.put("agent_mb_idx", this.agent_mb_idx);
        parameters.put("adult_mb_idx", this.adult_mb_idx);
        parameters.put("od_idx", this.od_idx);
        // Each MemberManager call returns a map that replaces the local one. So what
        // setCommonParamater returns is exactly what gets encoded.
        parameters = MemberManager.getInstance().setAccessInfo(parameters);
        parameters = MemberManager.getInstance().setCommonParamater(parameters);
        return new UrlEncodedContent(parameters);
    }

    @Override
    public Response<JSONObject> parseResponse(Context httpConnection, HttpResponse responseConnection) throws Exception {
        // The parsed reply is cast, so a reply that does not parse to a JSONObject makes this
        // method throw ClassCastException.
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
