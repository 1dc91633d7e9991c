/*
 * Builds a GET that asks for one menu of one store, picked by sp_idx and sm_idx, with return_type
 * json and MemberManager's access and common fields in the query; the JSON answer is returned as
 * is for the caller to read.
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

/**
 * Loads one menu of a store with its options (menu_list.select_menu). GET.
 */
public class RequestMenuView extends HttpApiRequest<JSONObject> {

    private String sp_idx;
    private String sm_idx;

    public RequestMenuView(Context context) {
        super(context);
    }

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getSm_idx() {
        return sm_idx;
    }

    public void setSm_idx(String sm_idx) {
        this.sm_idx = sm_idx;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk044_menu_view.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        // Both ids are put without any check, so the setters have to be called before the request
        // is sent; an unset id goes into the map as a null value.
        param.put("sp_idx", sp_idx);
        param.put("sm_idx", sm_idx);
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return param;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The parsed body is cast to JSONObject; any other shape throws ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
