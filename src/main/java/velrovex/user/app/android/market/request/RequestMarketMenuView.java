/*
 * Fetches one menu entry's details with a GET request keyed by ms_idx and sm_idx. Unlike the POST
 * requests in this package, its values travel through getParameters, and getBody returns null. The
 * parameter map goes through MemberManager's setAccessInfo and then setCommonParamater, and that
 * result is what the request uses. parseResponse hands back the whole JSON object without mapping
 * it to a model.
 */
package velrovex.user.app.android.market.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

public class RequestMarketMenuView extends HttpApiRequest<JSONObject> {

    private String ms_idx;
    private String sm_idx;

    public String getMs_idx() {
        return ms_idx;
    }

    public void setMs_idx(String ms_idx) {
        this.ms_idx = ms_idx;
    }

    public String getSm_idx() {
        return sm_idx;
    }

    public void setSm_idx(String sm_idx) {
        this.sm_idx = sm_idx;
    }

    public RequestMarketMenuView(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://shop.example/app/mkm008_menu_view.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        // No body for a GET; everything goes through getParameters.
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        // Both ids are put even if never set, so an unset id is sent as null under its key.
        Map<String, Object> parameters  = new HashMap<String,Object>();
        parameters.put("return_type","json") ;
        parameters.put("ms_idx",ms_idx) ;
        parameters.put("sm_idx",sm_idx) ;

        Map<String, Object> request = null;

        // Access info first, common parameters second; the map from the second call is returned.
        request = MemberManager.getInstance().setAccessInfo(parameters);
        return MemberManager.getInstance().setCommonParamater(request);
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse httpResponse) throws Exception {
        // The reply is returned as a raw JSONObject, and callers read its fields themselves.
        return Response.success((JSONObject) parseJSONRespone(httpResponse));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
