/*
 * Requests the member's coupon list with a GET and converts each element of the reply's "list"
 * array into a CouponListItem through Gson. The request carries only a JSON return-type flag plus
 * the values MemberManager adds for access and common parameters. It needs no setup beyond
 * construction.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.Item.CouponListItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestCoupon extends HttpApiRequest<ArrayList<CouponListItem>> {
    public RequestCoupon(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk020_my_coupon_list.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();
        // The return_type entry goes in first. Access info and common values are then merged, and
        // each call works on the map returned by the one before.
        params.put("return_type", "json");

        params = MemberManager.getInstance().setAccessInfo(params);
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
    public Response<ArrayList<CouponListItem>> parseResponse(Context context, com.google.api.client.http.HttpResponse response) throws Exception {
        ArrayList<CouponListItem> list = new ArrayList<>();
        JSONObject jsonObject = (JSONObject) parseJSONRespone(response);

        // A missing or JSON-null "list" yields an empty list rather than an error. A non-array
        // value makes getJSONArray throw.
        if (!jsonObject.isNull("list")) {
            JSONArray arrItem = jsonObject.getJSONArray("list");

            for (int i = 0; i < arrItem.length(); i++) {
                // Each element is turned back into a string and parsed by a new Gson instance. An
                // element that is not a JSON object fails the cast.
                JSONObject item = (JSONObject) arrItem.get(i);
                list.add(new Gson().fromJson(item.toString(), CouponListItem.class));
            }
        }

        return Response.success(list);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<CouponListItem>> response) {
        super.saveResponseData(response);
    }
}
