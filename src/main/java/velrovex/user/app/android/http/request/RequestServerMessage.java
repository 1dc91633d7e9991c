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

/**
 * 서버 메시지 요청
 */
public class RequestServerMessage extends HttpApiRequest<JSONObject> {

	public RequestServerMessage(Context context) {
		super(context);
	}

	/**
	 * 입력 파라미터.
	 */
	@Override
	public Map<String, Object> getParameters() {
		// This is a POST request, so all parameters travel in the body built by getBody. None are
		// sent through this method.
		return null;
	}

	/**
	 * 메소드 정의
	 *
	 * @return HttpApiRequest Method Type. POST 전송.
	 */
	@Override
	public String getMethod() {
		return "POST";
	}

	/**
	 * API URL 설정.
	 *
	 * @return String url
	 */
	@Override
	public String getUrl() {
		return "https://www.app-host.example/app/mk000.php";
	}

	/**
	 * POST 방식인 경우 body 정의.
	 *
	 * @return HttpContent.
	 * @throws Exception
	 */
	@Override
	public HttpContent getBody() throws Exception {

		// The form fields are rebuilt on every call to getBody, using the member state current at
		// that moment.
		Map map = new HashMap<String, Object>();

		map.put("return_type", "json");

		//필수 인증 파라메터 SETTING.
		map = MemberManager.getInstance().setAccessInfo(map);
		// The map returned by each call replaces the local one, so return_type must already be in
		// it.
		map = MemberManager.getInstance().setCommonParamater(map);

		// UrlEncodedContent writes the map as a form body of type
		// application/x-www-form-urlencoded.
		return new UrlEncodedContent(map);
	}

	/**
	 * Media Type 설정.
	 * @return String MediaType
	 */
	@Override
	public String getMediaType() {
		return null ;
	}


	/**
	 * 서버 응답 데이터 파싱 ( 외부에서 호출 )
	 */
	@Override
	public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
		return Response.success((JSONObject) parseJSONRespone(response));
	}

	/**
	 * 수신 데이터 처리.
	 */
	@Override
	protected void saveResponseData(Response<JSONObject> response) {
		super.saveResponseData(response);
	}
}
