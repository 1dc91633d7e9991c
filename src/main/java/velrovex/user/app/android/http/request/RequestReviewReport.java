/*
 * Files a report against a review as a form-encoded POST and returns the JSON reply. The caller
 * fills the five fields, then getBody puts them, plus return_type=json, into a new map that
 * UrlEncodedContent encodes. The map is not passed through MemberManager, so only these six keys
 * are built. getParameters returns null.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.UrlEncodedContent;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;

import org.json.JSONObject;

/**
 * 리뷰 신고하기
 */
public class RequestReviewReport extends HttpApiRequest<JSONObject> {

  /**
   * Every field is sent unchecked, so one left unset is put in the map as a null value rather than
   * left out.
   */
  String mb_idx;        // 회원 고유번호
  String bd_title;      // 신고 제목
  String bd_contents;   // 신고 내용
  String sp_idx;        // 스토어 고유번호
  String scm_idx;       // 상점평 고유번호

  public RequestReviewReport(Context context) {
    super(context);
  }

  public String getMb_idx() {
    return mb_idx;
  }

  public String getBd_title() {
    return bd_title;
  }

  public String getBd_contents() {
    return bd_contents;
  }

  public String getSp_idx() {
    return sp_idx;
  }

  public String getScm_idx() {
    return scm_idx;
  }

  public void setMb_idx(String mb_idx) {
    this.mb_idx = mb_idx;
  }

  public void setBd_title(String bd_title) {
    this.bd_title = bd_title;
  }

  public void setBd_contents(String bd_contents) {
    this.bd_contents = bd_contents;
  }

  public void setSp_idx(String sp_idx) {
    this.sp_idx = sp_idx;
  }

  public void setScm_idx(String scm_idx) {
    this.scm_idx = scm_idx;
  }

  @Override
  public String getMethod() {
    return "POST";
  }

  @Override
  public String getUrl() {
    return "https://www.food-delivery.example/app/mk088_review_report.php";
  }

  @Override
  public HttpContent getBody() throws Exception {
    // The map holds six entries: return_type plus the five fields. For example, setScm_idx("15")
    // and setSp_idx("4") give scm_idx=15 and sp_idx=4 among them.
    Map<String, Object> stringObjectMap = new HashMap<>();
    stringObjectMap.put("return_type", "json");
    stringObjectMap.put("mb_idx", mb_idx);
    stringObjectMap.put("bd_title", bd_title);
    stringObjectMap.put("bd_contents", bd_contents);
    stringObjectMap.put("sp_idx", sp_idx);
    stringObjectMap.put("scm_idx", scm_idx);
    return new UrlEncodedContent(stringObjectMap);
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
  public String getMediaType() {
    return null;
  }

  @Override
  public Map<String, Object> getParameters() {
    // Returns null because every field travels in the body built above.
    return null;
  }
}
