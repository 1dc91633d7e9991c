/*
 * Builds a POST request for an SNS login check and hands the JSON reply back unchanged. Callers
 * fill the social-account and member fields through the setters before the request runs.
 * getParameters and getBody each rebuild their map from those fields when they are called, so a
 * field set late is still picked up. getParameters adds every non-empty field and every entry of
 * newsAgencyData, then runs the map through MemberManager. getBody URL-encodes a map of its own
 * built from the same login fields.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.UrlEncodedContent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

/**
 * The JSONObject type argument is what parseResponse wraps in Response.success, so callers receive
 * the raw reply object.
 */
public class RequestSnsLoginCheck extends HttpApiRequest<JSONObject> {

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

    public JSONObject getNewsAgencyData() {
        return newsAgencyData;
    }

    public void setNewsAgencyData(JSONObject newsAgencyData) {
        this.newsAgencyData = newsAgencyData;
    }

    /**
     * Starts as null, and while it stays null getParameters adds no extra entries. Whatever object
     * is set here has each of its keys copied into the parameters in string form.
     */
    private JSONObject newsAgencyData = null;

    public RequestSnsLoginCheck(Context context) {
        super(context);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.velrovex.com/app/mk058_sns_login_check.php";
    }

    public String getMb_marketing() {
        return mb_marketing;
    }

    public void setMb_marketing(String mb_marketing) {
        this.mb_marketing = mb_marketing;
    }

    @Override
    public Map<String, Object> getParameters() {

        // A fresh map is built on every call, so it reflects the setter values at the moment the
        // request asks for its parameters.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("return_type", "json");
        // ss_from and ss_id are put even when null or empty, since HashMap accepts null values.
        // Every later field is put only when TextUtils.isEmpty is false, which leaves out both
        // null and "".
        map.put("ss_from", ss_from);
        map.put("ss_id", ss_id);
        if (!TextUtils.isEmpty(access_token)) {
            map.put("access_token", access_token);
        }
        if (!TextUtils.isEmpty(ss_email)) {
            map.put("ss_email", ss_email);
        }
        if (!TextUtils.isEmpty(ss_photo)) {
            map.put("ss_photo", ss_photo);
        }
        if (!TextUtils.isEmpty(mb_id)) {
            map.put("mb_id", mb_id);
        }
        if (!TextUtils.isEmpty(mb_pass)) {
            map.put("mb_pass", mb_pass);
        }
        if (!TextUtils.isEmpty(mb_name)) {
            map.put("mb_name", mb_name);
        }
        if (!TextUtils.isEmpty(mb_hp)) {
            map.put("mb_hp", mb_hp);
        }
        if (!TextUtils.isEmpty(mb_reco_id)) {
            map.put("mb_reco_id", mb_reco_id);
        }
        if (!TextUtils.isEmpty(ss_agerange)) {
            map.put("ss_agerange", ss_agerange);
        }
        if (!TextUtils.isEmpty(ss_gender)) {
            map.put("ss_gender", ss_gender);
        }
        if (!TextUtils.isEmpty(ss_birthday)) {
            map.put("ss_birthday", ss_birthday);
        }
        if (!TextUtils.isEmpty(mb_marketing)) {
            map.put("mb_marketing", mb_marketing);
        }

        // copy every entry of the extra carrier data into the parameters
        try {
            // These entries are written after the fixed fields, so a matching key replaces one of
            // them. For example, with ss_id set to "a" and newsAgencyData holding {"ss_id": 7},
            // the map ends with ss_id "7". Values go through String.valueOf, so a JSON null
            // becomes the text "null".
            if (newsAgencyData != null) {
                Iterator<String> it = newsAgencyData.keys();
                while (it.hasNext()) {

                    String key = it.next();

                    map.put(String.valueOf(key), String.valueOf(newsAgencyData.get(key)));
                }
            }
        } catch (Exception e) {
            // If get throws, the copy stops, but entries copied before the failure stay in the map
            // and the request still goes ahead with them.
            e.printStackTrace();
        }

        // setAccessInfo runs first, and the map it returns, not necessarily the original, is what
        // setCommonParamater receives and what this method returns.
        Map<String, Object> withAccessInfo = MemberManager.getInstance().setAccessInfo(map);
        return MemberManager.getInstance().setCommonParamater(withAccessInfo);
    }

    @Override
    public HttpContent getBody() throws Exception {
        // This map follows the same empty-value rules as getParameters. It carries neither
        // mb_marketing nor newsAgencyData, and it is not passed through MemberManager.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("return_type", "json");
        map.put("ss_from", ss_from);
        map.put("ss_id", ss_id);
        if (!TextUtils.isEmpty(access_token)) {
            map.put("access_token", access_token);
        }
        if (!TextUtils.isEmpty(ss_email)) {
            map.put("ss_email", ss_email);
        }
        if (!TextUtils.isEmpty(ss_photo)) {
            map.put("ss_photo", ss_photo);
        }
        if (!TextUtils.isEmpty(mb_id)) {
            map.put("mb_id", mb_id);
        }
        if (!TextUtils.isEmpty(mb_pass)) {
            map.put("mb_pass", mb_pass);
        }
        if (!TextUtils.isEmpty(mb_name)) {
            map.put("mb_name", mb_name);
        }
        if (!TextUtils.isEmpty(mb_hp)) {
            map.put("mb_hp", mb_hp);
        }
        if (!TextUtils.isEmpty(mb_reco_id)) {
            map.put("mb_reco_id", mb_reco_id);
        }
        if (!TextUtils.isEmpty(ss_agerange)) {
            map.put("ss_agerange", ss_agerange);
        }
        if (!TextUtils.isEmpty(ss_gender)) {
            map.put("ss_gender", ss_gender);
        }
        if (!TextUtils.isEmpty(ss_birthday)) {
            map.put("ss_birthday", ss_birthday);
        }

        // UrlEncodedContent form-encodes this map as the request body.
        return new UrlEncodedContent(map);
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The parsed reply is cast to JSONObject, so a reply whose top level is not an object
        // throws ClassCastException from here.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
