/*
 * Fetches the member's stamp list with a GET request and turns the JSON reply into StampListItem
 * objects. The query holds only return_type plus what MemberManager adds, and there is no body.
 * parseResponse maps each element of the data array through Gson, keeping the array's order.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.Item.StampListItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestStampList extends HttpApiRequest<ArrayList<StampListItem>> {

    public RequestStampList(Context context) {super(context);}

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public String getMethod() { return "GET"; }

    @Override
    public String getUrl() {
        return "https://www.velrovex.com/app/mk021_my_stemp_list.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("return_type", "json");

        // setAccessInfo is applied before setCommonParamater, and the result of the second call is
        // the full query map.
        Map<String, Object> withAccessInfo = MemberManager.getInstance().setAccessInfo(paramMap);
        return MemberManager.getInstance().setCommonParamater(withAccessInfo);
    }

    @Override
    public HttpContent getBody() throws Exception { return null; }

    @Override
    public Response<ArrayList<StampListItem>> parseResponse(Context context, HttpResponse response) throws Exception {
        ArrayList<StampListItem> oRes = new ArrayList<>();
        JSONObject jsonObject = (JSONObject) parseJSONRespone(response);

        // isNull is true for a missing key and for a JSON null alike, so either case yields an
        // empty list rather than an error.
        if (!jsonObject.isNull("data")) {
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element must be a JSON object; a non-object throws ClassCastException here.
                // Gson then fills a StampListItem from that object's text.
                JSONObject itemObject = (JSONObject) jsonArray.get(i);

                Gson gson = new Gson();
                StampListItem item = gson.fromJson(itemObject.toString(), StampListItem.class);

                oRes.add(item);
            }
        }

        return Response.success(oRes);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<StampListItem>> response) {
        super.saveResponseData(response);
    }
}
