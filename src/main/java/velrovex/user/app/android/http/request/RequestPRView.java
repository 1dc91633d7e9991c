/*
 * Fetches one board post's detail by bd_idx with a GET and returns the reply as a JSONObject. The
 * query comes from getParameters, and getBody returns null since a GET here carries no body.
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
 * 즐겨마켓 PR 상세보기 API
 */
public class RequestPRView extends HttpApiRequest<JSONObject> {

    private String bd_idx;              //게시물 인덱스

    public RequestPRView(Context context) {
        super(context);
    }

    public String getBd_idx() {
        return bd_idx;
    }

    public void setBd_idx(String bd_idx) {
        this.bd_idx = bd_idx;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.order-service.example/app/mk032_boss_pr_view.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("return_type", "json");

        // bd_idx is put without a check, so an unset index goes in as a null entry.
        params.put("bd_idx", bd_idx);

        // The access-info result replaces params before the common parameters are applied; the
        // second result becomes the query.
        params = MemberManager.getInstance().setAccessInfo(params);
        return MemberManager.getInstance().setCommonParamater(params);
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // A non-object reply makes the cast throw ClassCastException; an object is returned whole.
        JSONObject reader = (JSONObject) super.parseJSONRespone(response);
        return Response.success(reader);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);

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
