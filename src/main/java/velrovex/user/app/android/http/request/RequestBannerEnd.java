/*
 * Fetches the closing banner list with a GET call and turns the reply into BannerItem objects.
 * bc_code must be set before the request is built, since getParameters reads it at that moment.
 * There is no body; the parameter map carries all values and gets the common parameters but no
 * member access info. parseResponse maps each entry of the reply's "list" array through Gson and
 * copies the top-level "linebanner" value onto every item it builds.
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

// 메인 배너 리스트 (end)
public class RequestBannerEnd extends HttpApiRequest<ArrayList<BannerItem>> {

    /**
     * Sent as is, so leaving it unset still adds the key "bc_code" with a null value.
     */
    String bc_code;

    public RequestBannerEnd(Context context) {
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
        return "https://www.api-server.example/app/mk059_main_banner_end.php";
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

        JSONObject result = (JSONObject) parseJSONRespone(response);

        // A missing "list" key and a JSON null both pass isNull, so the method returns an empty
        // list as success, not an error.
        if (!result.isNull("list")) {
            JSONArray arrayBanner = result.getJSONArray("list");

            for (int i = 0; i < arrayBanner.length(); i++) {
                // Every element must be a JSON object; any other element makes this cast throw and
                // the whole parse fails.
                JSONObject statusObject = (JSONObject) arrayBanner.get(i);

                BannerItem item = new Gson().fromJson(statusObject.toString(), BannerItem.class);

                // The value comes from the outer reply, so every item in one response gets the
                // same linebanner; with two entries and linebanner "b", both items hold "b".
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
