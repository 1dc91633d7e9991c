/*
 * Fetches the main banner list with a GET call and turns the reply into BannerItem objects. The
 * caller sets bc_code first, because getParameters reads it when the request is built. There is no
 * body, so every value travels in the parameter map, which gets the common parameters but not the
 * member access info that most other requests add. parseResponse maps each entry of the reply's
 * "list" array through Gson and copies the top-level "linebanner" string onto every item.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.Item.BannerItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

// 메인 배너 리스트
public class RequestBanner extends HttpApiRequest<ArrayList<BannerItem>> {

    /**
     * Put into the map as is, so an unset value still goes in under the key "bc_code" with a null
     * value.
     */
    String bc_code;

    public RequestBanner(Context context) {
        super(context);
    }

    public String getBc_code() {
        return bc_code;
    }

    public void setBc_code(String bc_code) {
        this.bc_code = bc_code;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.api-server.example/app/mk059_main_banner.php";
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("return_type", "json");

        parameters.put("bc_code", bc_code);

        return MemberManager.getInstance().setCommonParamater(parameters);
    }

    @Override
    public Response<ArrayList<BannerItem>> parseResponse(Context context, HttpResponse response) throws Exception {
        ArrayList<BannerItem> arrayItem = new ArrayList<>();

        // The reply must be a JSON object at the top level, or the cast throws and the parse
        // fails.
        JSONObject result = (JSONObject) parseJSONRespone(response);

        // isNull is true for a missing key and for a JSON null alike, so either case gives an
        // empty list that is still returned as success.
        if (!result.isNull("list")) {
            JSONArray arrayBanner = result.getJSONArray("list");

            for (int i = 0; i < arrayBanner.length(); i++) {
                // Each list element must itself be a JSON object, or this cast throws and no items
                // are returned.
                JSONObject statusObject = (JSONObject) arrayBanner.get(i);

                BannerItem item = new Gson().fromJson(statusObject.toString(), BannerItem.class);

                // linebanner is read from the outer object, not the entry, so three list entries
                // with linebanner "a" give three items that each hold "a".
                if (!result.isNull("linebanner")) {
                    item.setLinebanner(result.getString("linebanner"));
                }
                arrayItem.add(item);
            }

        }

        return Response.success(arrayItem);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<BannerItem>> response) {
        super.saveResponseData(response);
    }
}
