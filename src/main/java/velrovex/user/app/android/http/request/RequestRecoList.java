/*
 * Fetches the recommendation list with a POST and maps each element of the reply's list array to a
 * RecoListItem. The body holds only return_type=json and the parameters MemberManager adds, so the
 * request takes no input of its own. parseResponse builds the result in the order the reply lists
 * the elements.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.UrlEncodedContent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.Item.RecoListItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestRecoList  extends HttpApiRequest<ArrayList<RecoListItem>> {

    public RequestRecoList(Context ctx) {
        super(ctx);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.app-service.example/app/mk071_reco_list.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        // The map is form-encoded into the POST body; getParameters returns null, so nothing goes
        // into the query string.
        return new UrlEncodedContent(param);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public Response<ArrayList<RecoListItem>> parseResponse(Context context, HttpResponse response) throws Exception {

        ArrayList<RecoListItem> data = new ArrayList<>() ;
        JSONObject res = (JSONObject) parseJSONRespone(response);
        // Items are read from the list key, not from data as in the popup reply.
        JSONArray   jsonArray = res.optJSONArray("list");

        for(int i=0; i<jsonArray.length(); ++i) {

            // Each element must be a JSON object, or the cast throws ClassCastException.
            JSONObject obj = (JSONObject) jsonArray.get(i);
            Gson gson = new Gson();
            // Gson maps the element's keys onto RecoListItem fields by name; for a list of three
            // objects, data ends up with three items in the same order.
            RecoListItem item = gson.fromJson(obj.toString(), RecoListItem.class);
            data.add(item) ;
        }

        return Response.success(data);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<RecoListItem>> response) {
        super.saveResponseData(response);
    }



}
