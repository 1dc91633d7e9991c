/*
 * Fetches a local area list with a GET whose query carries bc_code plus member and common
 * parameters, and returns the server's JSON object. There is no body; everything rides in the map
 * from getParameters.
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

public class RequestLocalAreaList extends HttpApiRequest<JSONObject>
{
	private String bc_code; // 경계코드
	
	public RequestLocalAreaList(Context ctx) {
		super(ctx);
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
		return "https://www.foodorder.example/app/mk099_local_area_list.php";
	}

	@Override
	public HttpContent getBody() throws Exception {
		// A GET request carries no content, so both the body and the media type stay null.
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
		// bc_code is read when the base request asks for parameters, so it must be set before
		// then; a null is still put under the key.
		param.put("bc_code", bc_code);
		// The map returned by each MemberManager call replaces the local one, access info first
		// and common parameters second.
		param = MemberManager.getInstance().setAccessInfo(param);
		param = MemberManager.getInstance().setCommonParamater(param);
		return param;
	}

	@Override
	public Response<JSONObject> parseResponse(Context c, HttpResponse response) throws Exception {
		// Cast to JSONObject; any other parsed type throws ClassCastException.
		return Response.success((JSONObject) parseJSONRespone(response));
	}

	@Override
	protected void saveResponseData(Response<JSONObject> response) {
		super.saveResponseData(response);
	}

}
