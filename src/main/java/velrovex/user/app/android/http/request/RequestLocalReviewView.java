/*
 * Retrieves a single review view keyed by member, store and order indices through a GET query, and
 * returns the JSON reply as is. The three indices are read from the fields when getParameters
 * runs. The map is then passed through MemberManager's two calls, and the result becomes the
 * query.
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

public class RequestLocalReviewView extends HttpApiRequest<JSONObject> {

    /**
     * The three indices are set by the caller before the request runs; none has a default.
     */
    private String mb_idx;
    private String sp_idx;
    private String od_idx;

    public String getMb_idx() {
        return mb_idx;
    }

    public void setMb_idx(String mb_idx) {
        this.mb_idx = mb_idx;
    }

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getOd_idx() {
        return od_idx;
    }

    public void setOd_idx(String od_idx) {
        this.od_idx = od_idx;
    }

    public RequestLocalReviewView(Context ctx) {
        super(ctx);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.foodorder.example/app/mk103_local_review_view.php";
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
        // All three indices are put unconditionally. Unlike the optional keys in the menu view
        // request, empty values are not filtered out.
        param.put("mb_idx", mb_idx);
        param.put("sp_idx", sp_idx);
        param.put("od_idx", od_idx);
        // The map returned by each MemberManager call replaces the local one, access info first
        // and common parameters second.
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return param;
    }

    @Override
    public Response<JSONObject> parseResponse(Context c, HttpResponse response) throws Exception {
        // A parsed body that is not a JSONObject makes this cast throw.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        // Adds nothing to the base behaviour; the Response is passed up unchanged.
        super.saveResponseData(response);
    }
}
