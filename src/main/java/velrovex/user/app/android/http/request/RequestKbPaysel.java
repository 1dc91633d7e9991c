/*
 * Sends a member index and a type as a URL-encoded POST form to the paysel endpoint and returns
 * the server's reply as a JSONObject. The base HttpApiRequest calls these overrides, and getBody
 * reads the fields at that moment, so both setters must run before the request executes.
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

public class RequestKbPaysel extends HttpApiRequest<JSONObject> {

	private String mb_idx;
	private String type;

	public RequestKbPaysel(Context context) {
		super(context);
	}

	public String getMb_idx() {
		return mb_idx;
	}

	public void setMb_idx(String mb_idx) {
		this.mb_idx = mb_idx;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getUrl() {
		return "https://www.foodorder.example/pg/kb/paysel.php";
	}

	@Override
	public Map<String, Object> getParameters() {

		// Parameters travel in the POST body built by getBody, so no query map is supplied.
		return null;
	}

	@Override
	public HttpContent getBody() throws Exception {
		// A fresh map on each call, so the body reflects the current field values; null fields are
		// still put under their keys.
		Map<String, Object> param = new HashMap<>();
		param.put("return_type", "json");

		param.put("mb_idx", mb_idx);
		param.put("type", type);

		// Each MemberManager call returns the map used from then on: access info first, then
		// common parameters, and the second call's result is what gets encoded.
		param = MemberManager.getInstance().setAccessInfo(param);
		param = MemberManager.getInstance().setCommonParamater(param);
		return new UrlEncodedContent(param);
	}

	@Override
	public String getMediaType() {
		return null;
	}

	@Override
	public Response<JSONObject> parseResponse(Context c, HttpResponse response) throws Exception {
		// The parsed body is cast to JSONObject, so a reply that parses to another type throws
		// ClassCastException instead of returning a Response.
		return Response.success((JSONObject) parseJSONRespone(response));
	}

	@Override
	protected void saveResponseData(Response<JSONObject> response) {
		// Adds nothing; the Response is handed to the base class unchanged.
		super.saveResponseData(response);
	}
}
