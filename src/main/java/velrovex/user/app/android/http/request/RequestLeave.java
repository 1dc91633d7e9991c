/*
 * Submits a membership withdrawal as a URL-encoded POST carrying the reason, password, id and
 * social-login flag, and returns the server's JSON reply. Callers set the four fields first.
 * getBody reads them once, when the base request builds the body, and parseResponse wraps the
 * decoded object in a success Response.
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

public class RequestLeave extends HttpApiRequest<JSONObject> {

	private String mb_out_reason; // 탈퇴 사유 문자열
	private String mb_pass; // 비밀번호
	private String mb_id; // 아이디
	/**
	 * Kept as a string and sent as given; the code does not check or convert its value.
	 */
	private String is_sns; // 소셜 로그인 여부

	public RequestLeave(Context context) {
		super(context);
	}

	public String getMb_out_reason() {
		return mb_out_reason;
	}

	public void setMb_out_reason(String mb_out_reason) {
		this.mb_out_reason = mb_out_reason;
	}

	public String getMb_pass() {
		return mb_pass;
	}

	public void setMb_pass(String mb_pass) {
		this.mb_pass = mb_pass;
	}

	public String getMb_id() {
		return mb_id;
	}

	public void setMb_id(String mb_id) {
		this.mb_id = mb_id;
	}

	public String getIs_sns() {
		return is_sns;
	}

	public void setIs_sns(String is_sns) {
		this.is_sns = is_sns;
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getUrl() {
		return "https://www.foodorder.example/app/mk012_member_out.php";
	}

	@Override
	public Map<String, Object> getParameters() {

		// Returning null leaves everything to the POST body built in getBody.
		return null;
	}

	@Override
	public HttpContent getBody() throws Exception {
		// All four fields are put even when null, so the form map holds the same keys on every
		// call.
		Map<String, Object> param = new HashMap<>();
		param.put("return_type", "json");
		param.put("mb_out_reason", mb_out_reason);
		param.put("mb_pass", mb_pass);
		param.put("mb_id", mb_id);
		param.put("is_sns", is_sns);
		// The map is reassigned from each MemberManager call. Whatever those calls return, not the
		// original map, becomes the form body.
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
		// A reply that decodes to anything other than a JSON object fails this cast and throws out
		// of the method.
		return Response.success((JSONObject) parseJSONRespone(response));
	}

	@Override
	protected void saveResponseData(Response<JSONObject> response) {
		super.saveResponseData(response);
	}
}
