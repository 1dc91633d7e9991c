/*
 * Fetches one page of reviews with a GET and returns the JSON reply. The caller sets page, row and
 * type as Strings. getParameters puts them in a query map with return_type=json, then passes the
 * map through MemberManager's setAccessInfo and setCommonParamater and hands back the map they
 * return. getBody returns null.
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
 * 리뷰 리스트 - GET
 */
public class RequestReviewList extends HttpApiRequest<JSONObject> {

  /**
   * These are kept as Strings, so any number formatting is up to the caller. For example,
   * setPage("2") and setRow("20") send page=2 and row=20 exactly as given.
   */
  private String page;
  private String row;
  private String type;

  public String getPage() {
    return page;
  }

  public String getRow() {
    return row;
  }

  public String getType() {
    return type;
  }

  public void setPage(String page) {
    this.page = page;
  }

  public void setRow(String row) {
    this.row = row;
  }

  public void setType(String type) {
    this.type = type;
  }

  public RequestReviewList(Context context) {
    super(context);
  }

  @Override
  public String getMethod() {
    return "GET";
  }

  @Override
  public String getUrl() {
    return "https://www.food-delivery.example/app/mk037_review_list.php";
  }

  @Override
  public Map<String, Object> getParameters() {
    // There are no emptiness checks here, so an unset field is still put, with a null value.
    Map<String, Object> stringObjectMap = new HashMap<>();
    stringObjectMap.put("return_type", "json");
    stringObjectMap.put("page", page);
    stringObjectMap.put("row", row);
    stringObjectMap.put("type", type);
    stringObjectMap = MemberManager.getInstance().setAccessInfo(stringObjectMap);
    stringObjectMap = MemberManager.getInstance().setCommonParamater(stringObjectMap);
    return stringObjectMap;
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
  public HttpContent getBody() throws Exception {
    return null;
  }

  @Override
  public String getMediaType() {
    return null;
  }

}
