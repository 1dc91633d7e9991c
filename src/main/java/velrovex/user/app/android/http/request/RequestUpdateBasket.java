/*
 * Sends a new count for one basket entry by GET. sb_idx and sb_cnt are put in the parameter map
 * together with return_type=json, and MemberManager adds access and common fields. The JSON reply
 * comes back as a JSONObject in a success Response.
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

public class RequestUpdateBasket extends HttpApiRequest<JSONObject> {

    private String sb_idx;              /* 장바구니고유번호 */
    /**
     * Held as a string and sent unchecked; no numeric or range check is made here, so a value like
     * "0" is passed through as-is.
     */
    private String sb_cnt;				        /* 장바구니 수량 */

    public RequestUpdateBasket(Context context) {
        super(context);
    }

    public String getSb_idx() {
        return sb_idx;
    }

    public void setSb_idx(String sb_idx) {
        this.sb_idx = sb_idx;
    }

    public String getSb_cnt() {
        return sb_cnt;
    }

    public void setSb_cnt(String sb_cnt) {
        this.sb_cnt = sb_cnt;
    }


    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    public String getUrl() {
        return "https://www.velrovex.com/app/mk046_basket_change_cnt.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");
        // Both basket fields are put without a guard, so an unset one is stored as a null value in
        // the map rather than omitted.
        params.put("sb_idx", sb_idx);
        params.put("sb_cnt", sb_cnt);

        // Access Info Parameters
        params = MemberManager.getInstance().setAccessInfo(params);

        // Common Parameters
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
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
