/*
 * Deletes one order memo, identified by omm_idx, with a POST whose URL-encoded body carries all of
 * the parameters. The server's JSON reply is returned as is.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.UrlEncodedContent;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

public class RequestStoreRequestDelete extends HttpApiRequest<JSONObject> {

    private String omm_idx;

    public RequestStoreRequestDelete(Context context) {
        super(context);
    }

    public String getOmm_idx() {
        return omm_idx;
    }

    public void setOmm_idx(String omm_idx) {
        this.omm_idx = omm_idx;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.velrovex.com/app/mk121_order_member_memo_del.php";
    }

    @Override
    public Map<String, Object> getParameters() {

        // Returns null because this request's values travel in the body built by getBody.
        return null;
    }

    @Override
    public HttpContent getBody() throws Exception {

        Map<String, Object> map = new HashMap<>();
        map.put("return_type", "json");
        // omm_idx is put even when null, so the key is always present.
        map.put("omm_idx", omm_idx);

        // setAccessInfo runs before setCommonParamater, and the second result is what gets
        // form-encoded. Whatever MemberManager adds therefore ends up in the body rather than the
        // query.
        Map<String, Object> withAccessInfo = MemberManager.getInstance().setAccessInfo(map);
        Map<String, Object> withCommonParameters = MemberManager.getInstance().setCommonParamater(withAccessInfo);

        return new UrlEncodedContent(withCommonParameters);
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // Cast to JSONObject, so a reply whose top level is not an object throws
        // ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
