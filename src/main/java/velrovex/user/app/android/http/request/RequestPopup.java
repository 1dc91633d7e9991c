/*
 * Requests the popups for one location with GET and turns each entry of the reply's data array
 * into a PopupItem. Callers set pop_loc, and optionally bc_code, before getParameters builds the
 * query, and parseResponse then maps the array with Gson. An absent or null data key yields an
 * empty list rather than an error.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.Item.PopupItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestPopup extends HttpApiRequest<ArrayList<PopupItem>> {

    /**
     * Sent as the pop_loc query value and put into the map even when null.
     */
    private String pop_loc;
    private String pop_agent;
    /**
     * Optional, and sent only when it is neither null nor empty.
     */
    private String bc_code;

    public RequestPopup(Context ctx) {
        super(ctx);
    }

    public String getPop_loc() {
        return pop_loc;
    }

    public void setPop_loc(String pop_loc) {
        this.pop_loc = pop_loc;
    }

    public String getPop_agent() {
        return pop_agent;
    }

    public void setPop_agent(String pop_agent) {
        this.pop_agent = pop_agent;
    }

    public void setBc_code(String bc_code) {
        this.bc_code = bc_code;
    }

    public String getBc_code() {
        return bc_code;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.app-service.example/app/mk041_popup.php";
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
    public Map<String, Object> getParameters() {
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param.put("pop_loc", pop_loc);
        param.put("pop_agent", "2");
        // TextUtils.isEmpty is true for both null and "", so either one leaves bc_code out of the
        // query.
        if (!TextUtils.isEmpty(bc_code)) {
            param.put("bc_code", bc_code);
        }
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return param;
    }

    @Override
    public Response<ArrayList<PopupItem>> parseResponse(Context context, HttpResponse response) throws Exception {
        ArrayList <PopupItem> data = new ArrayList<>() ;
        JSONObject res = (JSONObject) parseJSONRespone(response);

        // isNull is true for a missing key as well as for JSON null, so both give an empty list; a
        // data value that is present but not an array makes getJSONArray throw JSONException.
        if (!res.isNull("data")) {

            JSONArray jsonArray = res.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); ++i) {
                // Every element must be a JSON object, or the cast throws ClassCastException.
                JSONObject obj = (JSONObject) jsonArray.get(i);

                Gson gson = new Gson();
                // The element is written back to a string and Gson fills PopupItem fields by
                // matching names; keys with no matching field are ignored.
                PopupItem item = gson.fromJson(obj.toString(), PopupItem.class);
                data.add(item) ;
            }
        }

        return Response.success(data);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<PopupItem>> response) {
        super.saveResponseData(response);
    }


}
