/*
 * Loads one review with a GET and returns its JSON reply. getParameters always puts
 * return_type=json and adds sp_idx and scm_idx only when they are non-empty. It then passes the
 * map through MemberManager's setAccessInfo and setCommonParamater and returns what they give
 * back. getBody returns null.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpContent;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

/**
 * 리뷰 보기 - GET
 */
public class RequestReviewView extends HttpApiRequest<JSONObject> {

  /**
   * Both ids are optional and neither is checked against the other, so setting both sends both.
   */
  private String sp_idx;
  private String scm_idx;

  public String getSp_idx() {
    return sp_idx;
  }

  public void setSp_idx(String sp_idx) {
    this.sp_idx = sp_idx;
  }

  public String getScm_idx() {
    return scm_idx;
  }

  public void setScm_idx(String scm_idx) {
    this.scm_idx = scm_idx;
  }

  public RequestReviewView(Context context) {
    super(context);
  }

  @Override
  public String getMethod() {
    return "GET";
  }

  @Override
  public String getUrl() {
    return "https://www.food-delivery.example/app/mk039_review_view.php";
  }

  @Override
  public Map<String, Object> getParameters() {
    Map<String, Object> stringObjectMap = new HashMap<>();
    stringObjectMap.put("return_type", "json");
    // TextUtils.isEmpty is true for both null and "", so either id can be left out. For example,
    // sp_idx "7" with scm_idx unset gives return_type=json and sp_idx=7 before the MemberManager
    // calls.
    if(!TextUtils.isEmpty(sp_idx))
      stringObjectMap.put("sp_idx", sp_idx);
    if(!TextUtils.isEmpty(scm_idx))
      stringObjectMap.put("scm_idx", scm_idx);
    stringObjectMap = MemberManager.getInstance().setAccessInfo(stringObjectMap);
    stringObjectMap = MemberManager.getInstance().setCommonParamater(stringObjectMap);
    return stringObjectMap;
  }

  /**
   * Response 데이터를 클래스객체로 변환할때 호출한다.
   */
  @Override
  public Response<JSONObject> parseResponse(Context context, com.google.api.client.http.HttpResponse res) throws Exception {
    // The cast throws ClassCastException if the parsed result is a non-null object of another
    // type.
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
