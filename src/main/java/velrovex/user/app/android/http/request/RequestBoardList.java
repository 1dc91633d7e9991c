/*
 * Loads a board's post list, optionally filtered, through a GET call with no body, and parses the
 * reply's "list" array into BoardListItem objects with Gson. The setters fill five fields that
 * getParameters reads at build time: bc_code and bd_category are always sent, and sca, stx and
 * l_code only under the conditions below. The map then gets the access info and the common
 * parameters, in that order. Each parsed item is stamped with the request's own bc_code, so the
 * board code on the items comes from the caller, not from the reply.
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

import velrovex.user.app.android.Item.BoardListItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

// 게시글 리스트 및 검색
public class RequestBoardList extends HttpApiRequest<ArrayList<BoardListItem>> {
    /**
     * Sent on every call and also copied onto every parsed item in parseResponse.
     */
    private String bc_code;
    private String bd_category;
    /**
     * Controls the search pair: stx is sent only when sca is non-empty.
     */
    private String sca;
    private String stx;
    private String l_code;

    public RequestBoardList(Context context) {
        super(context);
    }

    public String getBc_code() {
        return bc_code;
    }

    public void setBc_code(String bc_code) {
        this.bc_code = bc_code;
    }

    public String getBd_category() {
        return bd_category;
    }

    public void setBd_category(String bd_category) {
        this.bd_category = bd_category;
    }

    public String getSca() {
        return sca;
    }

    public void setSca(String sca) {
        this.sca = sca;
    }

    public String getStx() {
        return stx;
    }

    public void setStx(String stx) {
        this.stx = stx;
    }

    public String getL_code() {
        return l_code;
    }

    public void setL_code(String l_code) {
        this.l_code = l_code;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.api-server.example/app/mk014_borad_list.php";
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
        parameters.put("bd_category", bd_category);

        // TextUtils.isEmpty is true for null and "", so sca "x" with stx null sends both keys with
        // stx null, while sca "" drops stx even if it holds text.
        if (!TextUtils.isEmpty(sca)) {
            parameters.put("sca", sca);
            parameters.put("stx", stx);
        }

        // l_code is left out when null or empty instead of being sent blank.
        if (!TextUtils.isEmpty(l_code)) {
            parameters.put("l_code", l_code);
        }

        Map<String, Object> withAccessInfo = MemberManager.getInstance().setAccessInfo(parameters);
        return MemberManager.getInstance().setCommonParamater(withAccessInfo);
    }

    @Override
    public Response<ArrayList<BoardListItem>> parseResponse(Context context, HttpResponse response) throws Exception {
        ArrayList<BoardListItem> arrayList = new ArrayList<>();

        JSONObject result = (JSONObject) parseJSONRespone(response);

        // A missing or null "list" gives an empty list returned as success.
        if (!result.isNull("list")) {
            JSONArray arrayBoardList = result.getJSONArray("list");

            for (int i = 0; i < arrayBoardList.length(); i++) {
                // Each element must be a JSON object; any other type makes this cast throw and the
                // whole parse fails.
                JSONObject statusObject = (JSONObject) arrayBoardList.get(i);

                BoardListItem item = new Gson().fromJson(statusObject.toString(), BoardListItem.class);
                // This replaces whatever bc_code the item held after Gson parsing, so with bc_code
                // "b1" every item ends up with "b1".
                item.setBc_code(bc_code);
                arrayList.add(item);
            }
        }

        return Response.success(arrayList);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<BoardListItem>> response) {
        super.saveResponseData(response);
    }
}
