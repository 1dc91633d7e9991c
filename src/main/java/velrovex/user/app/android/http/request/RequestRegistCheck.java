/*
 * Submits a new member registration as a form-encoded POST and returns the server's parsed JSON
 * reply. Callers fill the profile fields through the setters, and getBody then assembles the map:
 * the eight core fields always, the recommender ID and marketing value only when non-empty, every
 * key of newsAgencyData as a string, and the MemberManager parameters last. getParameters returns
 * null, so nothing goes in the query string.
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

public class RequestRegistCheck  extends HttpApiRequest<JSONObject> {

    private String mb_id ;
    private String mb_pass ;
    private String mb_name ;
    private String mb_email;
    private String mb_hp;
    private String mb_sex;
    private String mb_img1;
    private String ss_idx;
    private String mb_reco_id;
    private String mb_marketing;
    /**
     * Extra key/value pairs merged into the body, each value sent in its string form; when null,
     * no extra keys are added.
     */
    private JSONObject newsAgencyData;

    public RequestRegistCheck(Context ctx) {
        super(ctx);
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

    public String getMb_email() {
        return mb_email;
    }

    public void setMb_email(String mb_email) {
        this.mb_email = mb_email;
    }

    public String getMb_hp() {
        return mb_hp;
    }

    public void setMb_hp(String mb_hp) {
        this.mb_hp = mb_hp;
    }

    public String getMb_sex() {
        return mb_sex;
    }

    public void setMb_sex(String mb_sex) {
        this.mb_sex = mb_sex;
    }

    public String getMb_img1() {
        return mb_img1;
    }

    public void setMb_img1(String mb_img1) {
        this.mb_img1 = mb_img1;
    }

    public String getSs_idx() {
        return ss_idx;
    }

    public void setSs_idx(String ss_idx) {
        this.ss_idx = ss_idx;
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

    public void setNewsAgencyData(JSONObject newsAgencyData) {
        this.newsAgencyData = newsAgencyData;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.app-service.example/app/mk001_regist_member.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        // The eight core fields are put unconditionally, so a field that was never set goes into
        // the map as null.
        param.put("mb_id", mb_id);
        param.put("mb_pass", mb_pass);
        param.put("mb_name", mb_name);
        param.put("mb_email", mb_email);
        param.put("mb_hp", mb_hp);
        param.put("mb_sex", mb_sex);
        param.put("mb_img1", mb_img1);
        param.put("ss_idx", ss_idx);

        // TextUtils.isEmpty covers both null and "", so an unset recommender ID or marketing value
        // is left out of the form.
        if (!TextUtils.isEmpty(mb_reco_id)) {
            param.put("mb_reco_id", mb_reco_id);
        }

        if (!TextUtils.isEmpty(mb_marketing)) {
            param.put("mb_marketing", mb_marketing);
        }

        // Agency keys are put after the member fields, so a key with the same name as one of them
        // replaces the earlier value in the map.
        if (newsAgencyData != null) {
            // 뉴스에이전시
            Iterator<String> iteratorN = newsAgencyData.keys();
            while (iteratorN.hasNext()) {
                String key = iteratorN.next();
                // String.valueOf turns each value into text: the number 7 becomes "7", a nested
                // object becomes its JSON text, and JSONObject.NULL becomes "null".
                String value = String.valueOf(newsAgencyData.get(key));
                param.put(String.valueOf(key), value);
            }
        }

        // MemberManager runs last, on a map that already holds the registration and agency fields.
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);

        return new UrlEncodedContent(param);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The reply is returned without checking a result code, so any result code it holds is
        // left for the caller to read.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }


}
