/*
 * Deletes one board post, named by bd_idx within board bc_code, through a GET call with no body,
 * and returns the raw JSON reply. Both values are read when getParameters builds the map, so they
 * must be set beforehand. The map passes through setAccessInfo and then setCommonParamater, and
 * the second call gets the first one's result.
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

// 게시글 삭제
public class RequestBoardDelete extends HttpApiRequest<JSONObject> {
    /**
     * Together with bc_code, this picks the post to delete; either one left null is still sent
     * under its key with a null value.
     */
    private String bd_idx;
    private String bc_code;

    public RequestBoardDelete(Context context) {
        super(context);
    }

    public String getBd_idx() {
        return bd_idx;
    }

    public void setBd_idx(String bd_idx) {
        this.bd_idx = bd_idx;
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
        return "https://www.api-server.example/app/mk016_board_delete.php";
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
        parameters.put("bc_code", bc_code);

        // Using the returned maps keeps what both steps add; the access info is applied first,
        // then the common parameters.
        Map<String, Object> withAccessInfo = MemberManager.getInstance().setAccessInfo(parameters);
        return MemberManager.getInstance().setCommonParamater(withAccessInfo);
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // A reply that is not a JSON object makes the cast throw; otherwise it is handed back
        // whole, and any status inside it is not checked here.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
