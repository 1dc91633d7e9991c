/*
 * Asks the server to delete one review, identified by scm_idx, and returns the JSON reply. It uses
 * a GET with the id in the query string and no body; the base request reads getParameters when it
 * builds the URL.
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

public class RequestLocalReviewDelete extends HttpApiRequest<JSONObject>
{
    /**
     * Package-private, unlike the fields of the neighbouring request classes, so same-package code
     * can set it directly as well as through the setter.
     */
    String scm_idx;

    public String getScm_idx() {
        return scm_idx;
    }

    public void setScm_idx(String scm_idx) {
        this.scm_idx = scm_idx;
    }

    public RequestLocalReviewDelete(Context ctx) {
		super(ctx);
	}

	@Override
	public String getMethod() {
		return "GET";
	}

	@Override
	public String getUrl() {
		return "https://www.foodorder.example/app/mk105_local_review_delete.php";
	}

	@Override
	public HttpContent getBody() throws Exception {
		// A GET carries no body, so this and the media type are null.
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
        // Put even when null, so scm_idx must be set before the request runs for the server to
        // receive an id.
        param.put("scm_idx", scm_idx);
        // The map is reassigned from each MemberManager call, and the final one is what is sent.
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
		return param;
	}

	@Override
	public Response<JSONObject> parseResponse(Context c, HttpResponse response) throws Exception {
	    // Cast to JSONObject; a reply parsed to another type throws instead of returning a
	    // Response.
	    return Response.success((JSONObject) parseJSONRespone(response));
	}

	@Override
	protected void saveResponseData(Response<JSONObject> response) {
		super.saveResponseData(response);
	}
}
