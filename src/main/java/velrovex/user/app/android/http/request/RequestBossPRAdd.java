/*
 * Posts a comment, cm_contents, on board entry bd_idx through a GET call with no body, and returns
 * the server's JSON reply unchanged. Both values are read when getParameters runs, so they must be
 * set first, and the comment text travels in the parameter map like the ids. The map gets the
 * access info and then the common parameters, each call taking the map the previous one returned.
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

// 사장님 PR 댓글 작성
public class RequestBossPRAdd extends HttpApiRequest<JSONObject> {
    /**
     * Identifies the entry the comment is attached to; a null value is still put under "bd_idx".
     */
    private String bd_idx;
    private String cm_contents;

    public RequestBossPRAdd(Context context) {
        super(context);
    }

    public String getBd_idx() {
        return bd_idx;
    }

    public void setBd_idx(String bd_idx) {
        this.bd_idx = bd_idx;
    }

    public String getCm_contents() {
        return cm_contents;
    }

    public void setCm_contents(String cm_contents) {
        this.cm_contents = cm_contents;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.api-server.example/app/mk033_boss_pr_write.php";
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
        parameters.put("cm_contents", cm_contents);

        // The access info is applied before the common parameters; passing the returned map on
        // keeps both sets of additions.
        Map<String, Object> withAccessInfo = MemberManager.getInstance().setAccessInfo(parameters);

        return MemberManager.getInstance().setCommonParamater(withAccessInfo);
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // A reply that is not a JSON object makes the cast throw; otherwise it is returned whole,
        // with any status inside left for the caller to check.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
