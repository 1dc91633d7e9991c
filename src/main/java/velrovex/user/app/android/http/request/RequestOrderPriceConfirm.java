/*
 * Sends a price-confirmation request for an order by POST and returns the JSON reply. Every field
 * has a default, so a request whose setters were never called still posts all four keys. getBody
 * builds the map, runs it through MemberManager's setAccessInfo and setCommonParamater, and
 * form-encodes it. parseResponse wraps the parsed JSONObject in a successful Response.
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

public class RequestOrderPriceConfirm extends HttpApiRequest<JSONObject> {

    /**
     * Because the defaults are empty strings, an unset id is still sent, with an empty value. A
     * setter passed null replaces the default with null.
     */
    private String sp_idx = "";
    private String sb_idx = "";
    private String sbl_idx = "";
    /**
     * The default is "3", so a fresh instance posts sb_market_status=3 unless setSb_market_status
     * is called.
     */
    private String sb_market_status = "3";

    public RequestOrderPriceConfirm(Context context) {
        super(context);
    }

    public String getSp_idx() {
        return sp_idx;
    }

    public String getSb_idx() {
        return sb_idx;
    }

    public String getSbl_idx() {
        return sbl_idx;
    }

    public String getSb_market_status() {
        return sb_market_status;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public void setSb_idx(String sb_idx) {
        this.sb_idx = sb_idx;
    }

    public void setSbl_idx(String sbl_idx) {
        this.sbl_idx = sbl_idx;
    }

    public void setSb_market_status(String sb_market_status) {
        this.sb_market_status = sb_market_status;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.foodorder.example/app/mkm005_order_price_confirm.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("return_type", "json");
        parameters.put("sp_idx", this.sp_idx);
        parameters.put("sb_idx", this.sb_idx);
        parameters.put("sbl_idx", this.sbl_idx);
        parameters.put("sb_market_status", this.sb_market_status);
        // The map returned by each MemberManager call replaces the local one, so the encoded body
        // is exactly what setCommonParamater returns.
        parameters = MemberManager.getInstance().setAccessInfo(parameters);
        parameters = MemberManager.getInstance().setCommonParamater(parameters);
        return new UrlEncodedContent(parameters);
    }

    @Override
    public Response<JSONObject> parseResponse(Context httpConnection, HttpResponse responseConnection) throws Exception {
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
