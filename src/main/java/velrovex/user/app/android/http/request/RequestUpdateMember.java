/*
 * Updates the member profile by POST with a URL-encoded form body. getParameters returns null, and
 * getBody builds the whole field map. Name, old password, email, phone, sex and image are put
 * every time, while new password, birth date, pay name, ci and di are put only when non-empty.
 * MemberManager then adds access and common fields before the map becomes UrlEncodedContent. The
 * JSON reply is returned as a JSONObject in a success Response.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.UrlEncodedContent;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

public class RequestUpdateMember extends HttpApiRequest<JSONObject> {

    private String mb_name;             // 이름
    private String mb_email;    		// 메일
    private String mb_hp;				// 휴대폰번호
    private String mb_sex;				// 성별
    /**
     * Sent as a plain string value in the form; no file data is attached by this request.
     */
    private String mb_img1;    		    // 회원이미지
    private String mb_pass;			    // 비밀번호
    private String mb_pass_old;		    // 구 비밀번호
    private String mb_birth;            //생년월일
    private String mb_pay_name;
    private String mb_ci;               //본인인증
    private String mb_di;               //본인인증


    public String getMb_pay_name() {
        return mb_pay_name;
    }

    public void setMb_pay_name(String mb_pay_name) {
        this.mb_pay_name = mb_pay_name;
    }

    public String getMb_birth() {
        return mb_birth;
    }

    public void setMb_birth(String mb_birth) {
        this.mb_birth = mb_birth;
    }


    public RequestUpdateMember(Context context) {
        super(context);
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

    public String getMb_pass() {
        return mb_pass;
    }

    public void setMb_pass(String mb_pass) {
        this.mb_pass = mb_pass;
    }

    public String getMb_pass_old() {
        return mb_pass_old;
    }

    public void setMb_pass_old(String mb_pass_old) {
        this.mb_pass_old = mb_pass_old;
    }

    public void setMb_ci(String mb_ci) {
        this.mb_ci = mb_ci;
    }

    public void setMb_di(String mb_di) {
        this.mb_di = mb_di;
    }

    public String getMb_ci() {
        return mb_ci;
    }

    public String getMb_di() {
        return mb_di;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // Throws ClassCastException if the parsed reply is not a JSON object.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    public String getUrl() {
        return "https://www.velrovex.com/app/mk009_update_member.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        // No parameter map is supplied; every field is put in the form built by getBody.
        return null;
    }

    @Override
    public HttpContent getBody() throws Exception {


        // Built anew on each call from the current field values.
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");

        params.put("mb_name",mb_name);
        // An empty new password is left out rather than sent as ""; for example, mb_pass="" omits
        // the key while mb_pass_old is still put.
        if(!TextUtils.isEmpty(mb_pass))
            params.put("mb_pass",mb_pass);

        params.put("mb_pass_old",mb_pass_old);

        params.put("mb_email",mb_email);
        params.put("mb_hp",mb_hp);
        params.put("mb_sex",mb_sex);
        params.put("mb_img1",mb_img1);

        // These optional fields follow the same rule: null or "" means the key is absent from the
        // form.
        if(!TextUtils.isEmpty(mb_birth))
            params.put("mb_birth",mb_birth);

        if(!TextUtils.isEmpty(mb_pay_name))
            params.put("mb_pay_name", mb_pay_name);

        if(!TextUtils.isEmpty(mb_ci))
            params.put("mb_ci", mb_ci);
        if(!TextUtils.isEmpty(mb_di))
            params.put("mb_di", mb_di);

        // Access Info Parameters
        params = MemberManager.getInstance().setAccessInfo(params);

        // Common Parameters
        params = MemberManager.getInstance().setCommonParamater(params);
        // UrlEncodedContent encodes the map as an application/x-www-form-urlencoded body.
        return new UrlEncodedContent(params);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
