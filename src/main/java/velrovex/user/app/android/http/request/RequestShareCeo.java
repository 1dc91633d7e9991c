/*
 * Requests sharing of CEO content through a POST whose url-encoded form body is built in getBody,
 * while getParameters returns null, so all values are carried by the body. The type and whichever
 * of sp_idx, sm_idx and mk_idx are set are combined with member access and common parameters. The
 * reply JSON is wrapped as a success unchanged.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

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
 * CEO 콘텐츠 공유 요청
 */
public class RequestShareCeo extends HttpApiRequest<JSONObject> {

	/**
	 * Added to every request body, even when null.
	 */
	private String type ;

	public String getSp_idx() {
		return sp_idx;
	}

	public void setSp_idx(String sp_idx) {
		this.sp_idx = sp_idx;
	}

	/**
	 * 해당 샵의 idx
	 */
	private String sp_idx ;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	private String sm_idx;
	private String mk_idx;

	public String getSm_idx() {
		return sm_idx;
	}

	public String getMk_idx() {
		return mk_idx;
	}

	public void setMk_idx(String mk_idx) {
		this.mk_idx = mk_idx;
	}


	public void setSm_idx(String sm_idx) {
		this.sm_idx = sm_idx;
	}

	public RequestShareCeo(Context context) {
		super(context);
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
		return "https://www.app-host.example//api/share_ceo.php";
	}

	/**
	 * POST 방식인 경우 body 정의.
	 *
	 * @return HttpContent.
	 * @throws Exception
	 */
	@Override
	public HttpContent getBody() throws Exception {


		Map map = new HashMap<String, Object>();

		map.put("return_type", "json");
		// type is put unconditionally, so a null type appears as a null value in the form map.
		map.put("type", type);

		// Each id is optional and added only when non-empty: with only sm_idx = "12" set, the form
		// holds return_type, type and sm_idx plus the member parameters.
		if(!TextUtils.isEmpty(sp_idx)) {
			map.put("sp_idx", sp_idx);
		}

		if(!TextUtils.isEmpty(sm_idx)) {
			map.put("sm_idx", sm_idx);
		}
		if(!TextUtils.isEmpty(mk_idx)) {
			map.put("mk_idx", mk_idx);
		}

		// Each MemberManager call returns the map that replaces the local one, so the keys they
		// add end up in the encoded body.
		map = MemberManager.getInstance().setAccessInfo(map);
		map = MemberManager.getInstance().setCommonParamater(map);

		// UrlEncodedContent encodes the final map, including the MemberManager keys, as the form
		// body.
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
	 * 입력 파라미터.
	 */
	@Override
	public Map<String, Object> getParameters() {
		// Returns null because this POST request carries its values in getBody.
		return null;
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
