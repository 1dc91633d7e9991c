/*
 * Sends the member's push notification settings as a GET request. type, mb_push and mb_marketing
 * go into the parameter map with the response format, member access and common parameters are
 * merged in afterwards, and the reply JSON is returned unchanged.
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

// 푸시 메시지 설정
public class RequestSetConfig extends HttpApiRequest<JSONObject> {

	/**
	 * These values are passed through as plain strings; nothing here checks which values are
	 * allowed.
	 */
	private String type ;
	private String mb_push ;
	private String mb_marketing ;

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public String getMb_push() {
		return mb_push;
	}

	public void setMb_push(String mb_push) {
		this.mb_push = mb_push;
	}

	public String getMb_marketing() {
		return mb_marketing;
	}

	public void setMb_marketing(String mb_marketing) {
		this.mb_marketing = mb_marketing;
	}

	public RequestSetConfig(Context context) {
		super(context);
	}

	@Override
	public String getMethod() {
		return "GET";
	}

	@Override
	public String getUrl() {
		return "https://www.app-host.example/app/mk057_push_set.php";
	}

	/**
	 * 입력 파라미터.
	 * @return Map<String, Object>
	 */
	@Override
	public Map<String, Object> getParameters() {

		Map map = new HashMap<String, Object>();

		//응답 형식.
		map.put("return_type", "json");
		// All three settings are added unconditionally, so an unset one is stored as a null value
		// rather than omitted.
		map.put("type", type);
		map.put("mb_push", mb_push);
		map.put("mb_marketing", mb_marketing);

		//필수 인증 파라메터 SETTING.
		map = MemberManager.getInstance().setAccessInfo(map) ;
		// The map returned by each MemberManager call replaces the previous one, so the second
		// call's result is what this method returns.
		map = MemberManager.getInstance().setCommonParamater(map) ;

		return map;
	}

	@Override
	public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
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
