/*
 * POSTs optional sd_idx and si_idx values and turns the reply's tour_list array into
 * TravelListItem objects with Gson. getParameters sends return_type=json, with sd_idx and si_idx
 * only when set. It adds no MemberManager access or common fields. parseResponse returns an empty
 * list rather than failing when tour_list is absent or JSON null.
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

import velrovex.user.app.android.Item.TravelListItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestTravelList extends HttpApiRequest<ArrayList<TravelListItem>> {

    private String sd_idx;
    private String si_idx;

    public String getSd_idx() { return sd_idx; }

    public String getSi_idx() { return si_idx; }

    public void setSd_idx(String sd_idx) { this.sd_idx=sd_idx; }

    public void setSi_idx(String si_idx) { this.si_idx=si_idx; }

    public RequestTravelList(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public Response<ArrayList<TravelListItem>> parseResponse(Context context, HttpResponse response) throws Exception {
        ArrayList<TravelListItem> items = new ArrayList<>();
        JSONObject res = (JSONObject) parseJSONRespone(response);
        // isNull is true for both a missing key and a JSON null, so either case yields an empty
        // list; for example, {"tour_list":null} returns a success with zero items.
        if(!res.isNull("tour_list")){
            JSONArray tour_list = res.getJSONArray("tour_list");
            for(int i=0; i<tour_list.length(); i++){
                // Each element is cast to JSONObject and mapped through its JSON text, so output
                // order matches tour_list order. An element that is not an object throws
                // ClassCastException.
                JSONObject temp = (JSONObject)tour_list.get(i);
                items.add(new Gson().fromJson(temp.toString(), TravelListItem.class));
            }
        }
        return Response.success(items);
    }

    @Override
    public String getUrl() {
        return "https://www.velrovex.com/app/mk090_tour_list.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");
        if(!TextUtils.isEmpty(sd_idx)) { params.put("sd_idx", sd_idx); }
        if(!TextUtils.isEmpty(si_idx)) { params.put("si_idx", si_idx); }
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
}
