/*
 * Asks the order-cancel endpoint by GET to cancel the order whose id was set with setOd_idx, and
 * returns the parsed JSON reply. The data travels only through getParameters, which builds
 * return_type and od_idx and passes the map through MemberManager's setAccessInfo and
 * setCommonParamater; getBody returns null.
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

public class RequestOrderDelete extends HttpApiRequest<JSONObject> {

    private String od_idx;

    public String getOd_idx() {
        return od_idx;
    }

    public void setOd_idx(String od_idx) {
        this.od_idx = od_idx;
    }

    public RequestOrderDelete(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.foodorder.example/app/mk052_order_cancel.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("return_type", "json");
        parameters.put("od_idx", this.od_idx);
        parameters = MemberManager.getInstance().setAccessInfo(parameters);
        // The map finished by setCommonParamater is returned as it is, not wrapped in a request
        // body.
        return MemberManager.getInstance().setCommonParamater(parameters);
    }

    @Override
    public Response<JSONObject> parseResponse(Context httpConnection, HttpResponse responseConnection) throws Exception {

        // A reply that parses to anything other than a JSONObject makes this cast throw
        // ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(responseConnection));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }
}
