/*
 * Sends a GET that deletes one review, identified by scm_idx, and returns the server's JSON reply.
 * getParameters builds the query map and passes it through MemberManager's setAccessInfo and then
 * setCommonParamater, keeping the map each call returns. getBody returns null, since a GET carries
 * no body here.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

/**
 * 리뷰 삭제 - GET
 */
public class RequestReviewDelete extends HttpApiRequest<JSONObject> {

  String scm_idx;

  public RequestReviewDelete(Context context) {
    super(context);
  }

  public String getScm_idx() {
    return scm_idx;
  }

  public void setScm_idx(String scm_idx) {
    this.scm_idx = scm_idx;
  }

  @Override
  public String getMethod() {
    return "GET";
  }

  @Override
  public String getUrl() {
    return "https://www.food-delivery.example/app/mk039_review_delete.php";
  }

  @Override
  public Map<String, Object> getParameters() {
    Map<String, Object> stringObjectMap = new HashMap<>();
    stringObjectMap.put("return_type", "json");
    stringObjectMap.put("scm_idx", scm_idx);
    // The returned map replaces the local one, so whatever these calls add or return is what gets
    // sent. scm_idx is put even when it is null.
    stringObjectMap = MemberManager.getInstance().setAccessInfo(stringObjectMap);
    stringObjectMap = MemberManager.getInstance().setCommonParamater(stringObjectMap);
    return stringObjectMap;
  }

  /**
   * Response 데이터를 클래스객체로 변환할때 호출한다.
   */
  @Override
  public Response<JSONObject> parseResponse(Context context, com.google.api.client.http.HttpResponse res) throws Exception {
    // Fails with ClassCastException if the parsed value is a non-null object that is not a
    // JSONObject.
    return Response.success((JSONObject) super.parseJSONRespone(res));
  }

  /**
   * Response에서 받은 데이터에 적용한다
   */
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
