/*
 * Deletes one comment, cm_idx, on board entry bd_idx through a GET call with no body, and returns
 * the server's JSON reply unchanged. Both ids are read when getParameters builds the map, so they
 * must be set before the request is sent. The map passes through setAccessInfo and then
 * setCommonParamater, and the second call receives the first one's result.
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

// 사장님 PR 댓글 삭제
public class RequestBossPRDelete extends HttpApiRequest<JSONObject> {
    /**
     * Together with cm_idx this names the comment to remove; either one left null is still sent
     * under its key with a null value.
     */
    private String bd_idx;
    private String cm_idx;

    public RequestBossPRDelete(Context context) {
        super(context);
    }

    public String getBd_idx() {
        return bd_idx;
    }

    public void setBd_idx(String bd_idx) {
        this.bd_idx = bd_idx;
    }

    public String getCm_idx() {
        return cm_idx;
    }

    public void setCm_idx(String cm_idx) {
        this.cm_idx = cm_idx;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.api-server.example/app/mk035_boss_pr_delet.php";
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

        parameters.put("bd_idx", bd_idx);
        parameters.put("cm_idx", cm_idx);

        // Access info goes in first and the common parameters after; passing the returned map
        // along keeps both.
        Map<String, Object> withAccessInfo = MemberManager.getInstance().setAccessInfo(parameters);

        return MemberManager.getInstance().setCommonParamater(withAccessInfo);
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The cast throws if the reply is not a JSON object; success here only means the reply was
        // parsed.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
