/*
 * Builds the sign-up POST. Fixed member fields go in first, then the optional referrer, marketing
 * and guardian fields, then every key of newsAgencyData, and finally the access info and the
 * common parameters. The answer comes back as a raw JSONObject. Because later puts replace earlier
 * ones with the same key, the order of these steps decides which value is sent.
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
 * Registers the member after the sign-up check, for the under-14 path (with the guardian's
 * account in agent_type / agent_mb_idx when one was chosen). POST with every field in the
 * form-encoded body.
 */
public class RequestJoinMember extends HttpApiRequest<JSONObject> {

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
     * Extra fields copied key by key into the body. Each key becomes a form field with the same
     * name.
     */
    private JSONObject newsAgencyData;
    private String agent_type;
    /**
     * Sent only when agent_type is non-empty. Without agent_type it is dropped even if set.
     */
    private String agent_mb_idx;

    public RequestJoinMember(Context ctx) {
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

    public String getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(String agent_type) {
        this.agent_type = agent_type;
    }

    public String getAgent_mb_idx() {
        return agent_mb_idx;
    }

    public void setAgent_mb_idx(String agent_mb_idx) {
        this.agent_mb_idx = agent_mb_idx;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        // Posts to a host other than the one most requests here use.
        return "https://www.app-service.example/app/mk011_join_member.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        // The eight fixed fields are put even when null or empty. Only the fields below are
        // conditional.
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param.put("mb_id", mb_id);
        param.put("mb_pass", mb_pass);
        param.put("mb_name", mb_name);
        param.put("mb_email", mb_email);
        param.put("mb_hp", mb_hp);
        param.put("mb_sex", mb_sex);
        param.put("mb_img1", mb_img1);
        param.put("ss_idx", ss_idx);

        // An empty or null referrer ID is left out entirely rather than sent blank.
        if (!TextUtils.isEmpty(mb_reco_id)) {
            param.put("mb_reco_id", mb_reco_id);
        }

        if (!TextUtils.isEmpty(mb_marketing)) {
            param.put("mb_marketing", mb_marketing);
        }

        // The guardian pair is keyed on agent_type alone. agent_mb_idx goes along with it even
        // when it is null.
        if (!TextUtils.isEmpty(agent_type)) {
            param.put("agent_type", agent_type);
            param.put("agent_mb_idx", agent_mb_idx);
        }

        // These keys are put after the fixed fields, so one named, for example, mb_hp would
        // replace the number set above.
        if (newsAgencyData != null) {
            Iterator<String> iteratorN = newsAgencyData.keys();
            while (iteratorN.hasNext()) {
                String key = iteratorN.next();
                // String.valueOf turns numbers and booleans into their text form. A JSON null
                // becomes the text "null". get cannot miss here, because the key came from keys().
                String value = String.valueOf(newsAgencyData.get(key));
                param.put(String.valueOf(key), value);
            }
        }

        // These two calls see the map with every field already in it. Whatever map they return is
        // what gets encoded.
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
        // An answer that is not a JSON object fails the cast with ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    public Map<String, Object> getParameters() {
        // Null, since the whole sign-up travels in the POST body.
        return null;
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }


}
