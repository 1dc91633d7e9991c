/*
 * Deletes one recent search term by sending its sw_idx in a GET request together with the response
 * format and member parameters, and returns the JSON reply unchanged.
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
 * 최근 검색어 삭제
 */
public class RequestSearchRemoveHistory extends HttpApiRequest<JSONObject> {

	/**
	 * Identifier of the search entry to delete; it is read only when getParameters builds the map.
	 */
	private String sw_idx;

	public String getSw_idx() {
		return sw_idx;
	}

	public void setSw_idx(String sw_idx) {
		this.sw_idx = sw_idx;
	}

	public RequestSearchRemoveHistory(Context context) {
		super(context);
	}

	@Override
	public String getMethod() {
		return "GET";
	}

	@Override
	public String getUrl() {
		return "https://www.app-host.example/app/mk023_top_sword_del.php";
	}

	/**
	 * 입력 파라미터.
	 *
	 * @return Map<String, Object>
	 */
	@Override
	public Map<String, Object> getParameters() {

		Map map = new HashMap<String, Object>();

		map.put("return_type", "json");

		// Added even when null, so an unset sw_idx reaches the map as a null value under its key
		// rather than being omitted.
		map.put("sw_idx", sw_idx);

		//필수 인증 파라메터 SETTING.
		map = MemberManager.getInstance().setAccessInfo(map) ;
		map = MemberManager.getInstance().setCommonParamater(map) ;

		return map;
	}

	@Override
	public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
		// The parsed body is wrapped as a success without checking its content, so callers read
		// the outcome from the JSON themselves.
		return Response.success((JSONObject) parseJSONRespone(response));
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
