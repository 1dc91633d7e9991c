/*
 * Queries the order-isshow endpoint by GET with an order id, an sp id and a member id, and returns
 * the JSON reply. All data goes through getParameters, and getBody returns null. The parameter map
 * passes only through MemberManager's setAccessInfo, not setCommonParamater, so nothing that
 * setCommonParamater would add is sent with this query.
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

public class RequestOrderIsShow extends HttpApiRequest<JSONObject> {

    /**
     * The three ids are sent as set, including a null value for any id whose setter was never
     * called.
     */
    private String od_idx;
    private String sp_idx;
    private String mb_idx;

    public String getOd_idx() {
        return od_idx;
    }

    public void setOd_idx(String od_idx) {
        this.od_idx = od_idx;
    }

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getMb_idx() {
        return mb_idx;
    }

    public void setMb_idx(String mb_idx) {
        this.mb_idx = mb_idx;
    }

    public RequestOrderIsShow(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.foodorder.example/app/mk085_order_isshow.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("od_idx", this.od_idx);
        parameters.put("sp_idx", this.sp_idx);
        parameters.put("mb_idx", this.mb_idx);
        parameters.put("return_type", "json");
        // The map returned by setAccessInfo is the final parameter set. return_type is added last
        // here, but a HashMap keeps no order, so its position makes no difference to the query.
        return MemberManager.getInstance().setAccessInfo(parameters);
    }

    @Override
    public Response<JSONObject> parseResponse(Context httpConnection, HttpResponse responseConnection) throws Exception {
        return Response.success( (JSONObject) parseJSONRespone(responseConnection) );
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
