/*
 * Places a stamp order as a GET request carrying three values and returns the server's JSON reply
 * as is. The values are set through the setters before the request runs and are read when
 * getParameters is called.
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

public class RequestStampOrder extends HttpApiRequest<JSONObject> {

    /**
     * These three are held as strings and sent exactly as set, with no parsing or range check in
     * this class.
     */
    private String sp_idx;
    private String ssb_idx;
    private String stemp_cnt;

    public String getSp_idx() { return sp_idx; }

    public void setSp_idx(String sp_idx) { this.sp_idx = sp_idx; }

    public String getSsb_idx() { return ssb_idx; }

    public void setSsb_idx(String ssb_idx) { this.ssb_idx = ssb_idx; }

    public String getStemp_cnt() { return stemp_cnt; }

    public void setStemp_cnt(String stemp_cnt) { this.stemp_cnt = stemp_cnt; }

    public RequestStampOrder(Context context) { super(context); }

    @Override
    public String getMediaType() { return null; }

    @Override
    public String getMethod() { return "GET"; }

    @Override
    public String getUrl() {
        return "https://www.velrovex.com/app/mk053_order_stemp.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> par = new HashMap<String, Object>();

        par.put("return_type", "json");
        // All three are put even when null or empty, so their keys are always present in the map
        // handed to MemberManager.
        par.put("sp_idx", sp_idx);
        par.put("ssb_idx", ssb_idx);
        par.put("stemp_cnt", stemp_cnt);

        // setAccessInfo runs before setCommonParamater, and the second result is what the request
        // uses as its query map.
        Map<String, Object> withAccessInfo = MemberManager.getInstance().setAccessInfo(par);

        return MemberManager.getInstance().setCommonParamater(withAccessInfo);
    }

    @Override
    public HttpContent getBody() throws Exception { return null; }

    /**
     * Cast to JSONObject, so a reply whose top level is not an object throws ClassCastException.
     */
    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception { return Response.success((JSONObject) parseJSONRespone(response)); }

    @Override
    protected void saveResponseData(Response<JSONObject> response) { super.saveResponseData(response); }
}
