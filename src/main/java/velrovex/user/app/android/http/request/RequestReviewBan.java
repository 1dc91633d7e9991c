/*
 * Builds a form-encoded POST that asks the server to block a review writer and returns its JSON
 * reply. Callers set the three fields through the setters. getBody then copies them into a map
 * with a fixed return_type of json, and UrlEncodedContent encodes that map. getParameters returns
 * null, so this request supplies no query map.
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
 * 리뷰 차단
 */
public class RequestReviewBan extends HttpApiRequest<JSONObject> {

  /**
   * None of the three fields is checked for null or emptiness, so an unset field is put in the
   * body map with a null value.
   */
  String mb_idx;          // 회원 고유번호
  String write_mb_id;     // 글 작성자 아이디
  String type;            // 요청 타입

  public RequestReviewBan(Context context) {
    super(context);
  }

  public String getMb_idx() {
    return mb_idx;
  }

  public void setMb_idx(String mb_idx) {
    this.mb_idx = mb_idx;
  }

  public String getWrite_mb_id() {
    return write_mb_id;
  }

  public void setWrite_mb_id(String write_mb_id) {
    this.write_mb_id = write_mb_id;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  @Override
  public String getMethod() {
    return "POST";
  }

  @Override
  public String getUrl() {
    return "https://www.food-delivery.example/app/mk089_review_writer_block.php";
  }

  @Override
  public HttpContent getBody() throws Exception {
    // A fresh map is built on each call, so the body always reflects whatever the setters stored
    // last.
    Map<String, Object> stringObjectMap = new HashMap<>();
    stringObjectMap.put("return_type", "json");
    stringObjectMap.put("mb_idx", mb_idx);
    stringObjectMap.put("write_mb_id", write_mb_id);
    stringObjectMap.put("type", type);
    return new UrlEncodedContent(stringObjectMap);
  }

  /**
   * Response 데이터를 클래스객체로 변환할때 호출한다.
   */
  @Override
  public Response<JSONObject> parseResponse(Context context, com.google.api.client.http.HttpResponse res) throws Exception {
    // The cast throws ClassCastException if the parsed result is a non-null object of some other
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
    return null;
  }
}
