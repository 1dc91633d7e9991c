/*
 * Posts a form-encoded review update keyed by sp_idx and od_idx and returns the server's JSON
 * reply. getBody puts return_type=json and both fields into a map. It hands the map through
 * MemberManager's setAccessInfo and then setCommonParamater, keeping each returned map, and
 * encodes the final map with UrlEncodedContent. getParameters returns null, so nothing goes into a
 * query map.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.UrlEncodedContent;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

/**
 * Both fields are read only when getBody runs, so set them first; an unset one enters the map as
 * null.
 */
public class RequestReviewUpdate extends HttpApiRequest<JSONObject> {

  String sp_idx;
  String od_idx;

  public String getSp_idx() {
    return sp_idx;
  }

  public void setSp_idx(String sp_idx) {
    this.sp_idx = sp_idx;
  }

  public String getOd_idx() {
    return od_idx;
  }

  public void setOd_idx(String od_idx) {
    this.od_idx = od_idx;
  }

  public RequestReviewUpdate(Context context) {
    super(context);
  }

  @Override
  public String getMethod() {
    return "POST";
  }

  @Override
  public String getUrl() {
    return "https://www.food-delivery.example/app/mk075_review_update.php";
  }

  @Override
  public HttpContent getBody() throws Exception {
    Map<String, Object> stringObjectMap = new HashMap<>();
    stringObjectMap.put("return_type", "json");
    stringObjectMap.put("sp_idx", sp_idx);
    stringObjectMap.put("od_idx", od_idx);
    // These calls run after the request fields are put, so any key they set with the same name
    // replaces the caller's value in the map.
    stringObjectMap = MemberManager.getInstance().setAccessInfo(stringObjectMap);
    stringObjectMap = MemberManager.getInstance().setCommonParamater(stringObjectMap);
    return new UrlEncodedContent(stringObjectMap);
  }

  /**
   * Response 데이터를 클래스객체로 변환할때 호출한다.
   */
  @Override
  public Response<JSONObject> parseResponse(Context context, com.google.api.client.http.HttpResponse res) throws Exception {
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
  public String getMediaType() {
    return null;
  }

  @Override
  public Map<String, Object> getParameters() {
    return null;
  }
}
