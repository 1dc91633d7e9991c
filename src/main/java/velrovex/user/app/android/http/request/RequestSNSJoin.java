/*
 * Posts a social-account join request built from fourteen string fields plus an optional
 * JSONObject, and returns the server's JSON reply. getParameters and getBody build their maps by
 * identical steps. Each puts return_type=json and always puts ss_from and ss_id, adds the other
 * twelve fields only when non-empty, then copies every key of newsAgencyData as a string. Each
 * finishes by calling MemberManager's setAccessInfo and setCommonParamater. getParameters returns
 * its map, and getBody wraps a separately built copy in UrlEncodedContent.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.UrlEncodedContent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

public class RequestSNSJoin extends HttpApiRequest<JSONObject> {

  /**
   * ss_from and ss_id are always put, even when null or empty; every other string field is put
   * only when it is non-empty.
   */
  private String ss_from;
  private String ss_id;
  private String access_token;
  private String ss_email;
  private String ss_photo;
  private String mb_id;
  private String mb_pass;
  private String mb_name;
  private String mb_hp;
  private String mb_reco_id;
  private String ss_agerange;
  private String ss_gender;
  private String ss_birthday;
  private String mb_marketing;
  /**
   * Optional extra key/value pairs; while it is null, none are added.
   */
  private JSONObject newsAgencyData = null;


  public RequestSNSJoin(Context context) {
    super(context);
  }

  public String getSs_agerange() {
    return ss_agerange;
  }

  public void setSs_agerange(String ss_agerange) {
    this.ss_agerange = ss_agerange;
  }

  public String getSs_gender() {
    return ss_gender;
  }

  public void setSs_gender(String ss_gender) {
    this.ss_gender = ss_gender;
  }

  public String getSs_birthday() {
    return ss_birthday;
  }

  public void setSs_birthday(String ss_birthday) {
    this.ss_birthday = ss_birthday;
  }

  public String getSs_from() {
    return ss_from;
  }

  public void setSs_from(String ss_from) {
    this.ss_from = ss_from;
  }

  public String getAccess_token() {
    return access_token;
  }

  public void setAccess_token(String access_token) {
    this.access_token = access_token;
  }

  public String getSs_id() {
    return ss_id;
  }

  public void setSs_id(String ss_id) {
    this.ss_id = ss_id;
  }

  public String getSs_email() {
    return ss_email;
  }

  public void setSs_email(String ss_email) {
    this.ss_email = ss_email;
  }

  public String getSs_photo() {
    return ss_photo;
  }

  public void setSs_photo(String ss_photo) {
    this.ss_photo = ss_photo;
  }

  public String getMb_id() {
    return mb_id;
  }

  public void setMb_id(String mb_id) {
    this.mb_id = mb_id;
  }

  public String getMb_pass() {
    return mb_pass;
  }

  public void setMb_pass(String mb_pass) {
    this.mb_pass = mb_pass;
  }

  public String getMb_name() {
    return mb_name;
  }

  public void setMb_name(String mb_name) {
    this.mb_name = mb_name;
  }

  public String getMb_hp() {
    return mb_hp;
  }

  public void setMb_hp(String mb_hp) {
    this.mb_hp = mb_hp;
  }

  public String getMb_reco_id() {
    return mb_reco_id;
  }

  public void setMb_reco_id(String mb_reco_id) {
    this.mb_reco_id = mb_reco_id;
  }

  public String getMb_marketing() {
    return mb_marketing;
  }

  public void setMb_marketing(String mb_marketing) {
    this.mb_marketing = mb_marketing;
  }

  public JSONObject getNewsAgencyData() {
    return newsAgencyData;
  }

  /**
   * Only the reference is stored, so later changes to the passed object show up the next time the
   * map is built.
   */
  public void setNewsAgencyData(JSONObject newsAgencyData) {
    this.newsAgencyData = newsAgencyData;
  }

  @Override
  public String getMethod() {
    return "POST";
  }

  @Override
  public String getUrl() {
    return "https://www.food-delivery.example/app/mk058_sns_login.php";
  }

  @Override
  public Map<String, Object> getParameters() {
    Map<String, Object> stringObjectMap = new HashMap<>();
    stringObjectMap.put("return_type", "json");
    stringObjectMap.put("ss_from",ss_from);
    stringObjectMap.put("ss_id",ss_id);

    // TextUtils.isEmpty is true for both null and "", so a field set to "" is left out just like
    // an unset one. For example, mb_pass "" sends no mb_pass key.
    if(!TextUtils.isEmpty(access_token))
      stringObjectMap.put("access_token",access_token);

    if(!TextUtils.isEmpty(ss_email))
      stringObjectMap.put("ss_email",ss_email);

    if(!TextUtils.isEmpty(ss_photo))
      stringObjectMap.put("ss_photo",ss_photo);

    if(!TextUtils.isEmpty(mb_id))
      stringObjectMap.put("mb_id", mb_id);

    if(!TextUtils.isEmpty(mb_pass))
      stringObjectMap.put("mb_pass",mb_pass);

    if(!TextUtils.isEmpty(mb_name))
      stringObjectMap.put("mb_name",mb_name);

    if(!TextUtils.isEmpty(mb_hp))
      stringObjectMap.put("mb_hp",mb_hp);

    if(!TextUtils.isEmpty(mb_reco_id))
      stringObjectMap.put("mb_reco_id",mb_reco_id);

    if(!TextUtils.isEmpty(ss_agerange))
      stringObjectMap.put("ss_agerange",ss_agerange);

    if(!TextUtils.isEmpty(ss_gender))
      stringObjectMap.put("ss_gender",ss_gender);

    if(!TextUtils.isEmpty(ss_birthday))
      stringObjectMap.put("ss_birthday",ss_birthday);

    if(!TextUtils.isEmpty(mb_marketing))
      stringObjectMap.put("mb_marketing",mb_marketing);

    // newsAgencyData의 모든 키/값을 문자열로 파라미터에 추가한다
    try {
      // Each value goes through String.valueOf, so a number 3 becomes "3" and a nested object
      // becomes its JSON text. These keys are put after the fixed fields, so a key such as
      // "ss_email" replaces the value set above.
      if(newsAgencyData != null) {
        Iterator<String> keys = newsAgencyData.keys();

        while (keys.hasNext()) {
          String key = keys.next();
          stringObjectMap.put(String.valueOf(key), String.valueOf(newsAgencyData.get(key)));
        }
      }
    } catch (Exception e){
      e.printStackTrace();
    }

    // The returned map replaces the local one. These calls run last, so they see every field added
    // above.
    stringObjectMap = MemberManager.getInstance().setAccessInfo(stringObjectMap);
    stringObjectMap = MemberManager.getInstance().setCommonParamater(stringObjectMap);
    return stringObjectMap;
  }

  @Override
  public HttpContent getBody() throws Exception {
    // This repeats the steps of getParameters on a separate map. Any change to one field list must
    // be mirrored in the other to keep the two in step.
    Map<String, Object> stringObjectMap = new HashMap<>();
    stringObjectMap.put("return_type", "json");
    stringObjectMap.put("ss_from",ss_from);
    stringObjectMap.put("ss_id",ss_id);

    if(!TextUtils.isEmpty(access_token))
      stringObjectMap.put("access_token",access_token);

    if(!TextUtils.isEmpty(ss_email))
      stringObjectMap.put("ss_email",ss_email);

    if(!TextUtils.isEmpty(ss_photo))
      stringObjectMap.put("ss_photo",ss_photo);

    if(!TextUtils.isEmpty(mb_id))
      stringObjectMap.put("mb_id", mb_id);

    if(!TextUtils.isEmpty(mb_pass))
      stringObjectMap.put("mb_pass",mb_pass);

    if(!TextUtils.isEmpty(mb_name))
      stringObjectMap.put("mb_name",mb_name);

    if(!TextUtils.isEmpty(mb_hp))
      stringObjectMap.put("mb_hp",mb_hp);

    if(!TextUtils.isEmpty(mb_reco_id))
      stringObjectMap.put("mb_reco_id",mb_reco_id);

    if(!TextUtils.isEmpty(ss_agerange))
      stringObjectMap.put("ss_agerange",ss_agerange);

    if(!TextUtils.isEmpty(ss_gender))
      stringObjectMap.put("ss_gender",ss_gender);

    if(!TextUtils.isEmpty(ss_birthday))
      stringObjectMap.put("ss_birthday",ss_birthday);

    if(!TextUtils.isEmpty(mb_marketing))
      stringObjectMap.put("mb_marketing",mb_marketing);

    // newsAgencyData의 모든 키/값을 문자열로 파라미터에 추가한다
    try {
      if(newsAgencyData != null) {
        Iterator<String> keys = newsAgencyData.keys();

        while (keys.hasNext()) {
          String key = keys.next();
          stringObjectMap.put(String.valueOf(key), String.valueOf(newsAgencyData.get(key)));
        }
      }
    } catch (Exception e){
      e.printStackTrace();
    }

    // The map that comes back from these calls is what UrlEncodedContent encodes as the form body.
    stringObjectMap = MemberManager.getInstance().setAccessInfo(stringObjectMap);
    stringObjectMap = MemberManager.getInstance().setCommonParamater(stringObjectMap);
    return new UrlEncodedContent(stringObjectMap);
  }

  @Override
  public Response<JSONObject> parseResponse(Context context, com.google.api.client.http.HttpResponse res) throws Exception {
    // The cast throws ClassCastException if the parsed result is a non-null object of another
    // type.
    return Response.success((JSONObject) super.parseJSONRespone(res));
  }

  @Override
  protected void saveResponseData(Response<JSONObject> response) {
    super.saveResponseData(response);
  }

  @Override
  public String getMediaType() {
    return null;
  }
}
