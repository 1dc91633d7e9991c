/*
 * Sends a GET request carrying two caller-supplied values plus the common parameters, and hands
 * back the parsed JSON object unchanged. Both values are read from the public fields when
 * getParameters runs, so they must be set first. If they are left unset, they are put into the map
 * as null.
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

public class RequestChakPay extends HttpApiRequest<JSONObject> {

    public String onlnSetlAlncInstMgmtId;
    public String reqEncData;

    public RequestChakPay(Context context) {
        super(context);
    }

    public void setOnlnSetlAlncInstMgmtId(String onlnSetlAlncInstMgmtId) {
        this.onlnSetlAlncInstMgmtId = onlnSetlAlncInstMgmtId;
    }

    public void setReqEncData(String reqEncData) {
        this.reqEncData = reqEncData;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/pg/chakpay/order_approval.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        // Only the common parameters are merged into this map; unlike every other request class
        // here, no access info is added.
        Map<String, Object> params = new HashMap<>();

        params.put("onlnSetlAlncInstMgmtId", onlnSetlAlncInstMgmtId);
        params.put("reqEncData", reqEncData);

        params = MemberManager.getInstance().setCommonParamater(params);

        return params;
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
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The cast throws ClassCastException if the parsed reply is not a JSON object. Nothing
        // inside the object is inspected before it is wrapped as a success.
        JSONObject object = (JSONObject) parseJSONRespone(response);

        return Response.success(object);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }

}
