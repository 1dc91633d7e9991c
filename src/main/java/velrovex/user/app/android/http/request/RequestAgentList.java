/*
 * Builds the form-encoded POST for the guardian account lookup and returns the answer as a raw
 * JSONObject. The listener reads "list" and the status itself, because parseResponse only casts
 * the parsed answer.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.UrlEncodedContent;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

/**
 * Finds the member accounts of a guardian for an under-14 sign-up, by the guardian's verified
 * name, birthday, phone number and CI. The answer's "list" holds the accounts.
 */
public class RequestAgentList extends HttpApiRequest<JSONObject> {

    private String name;
    private String birthday;
    private String phonenumber;
    private String ci;

    public RequestAgentList(Context context) {
        super(context);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getCi() {
        return ci;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk094_agent_list.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        // All four lookup fields are put even when unset, because HashMap takes null values. No
        // setAccessInfo call is made here, unlike RequestCheckPw, so only the common parameters
        // join them.
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        param.put("name", name);
        param.put("birthday", birthday);
        param.put("phonenumber", phonenumber);
        param.put("ci", ci);
        // The map is replaced by whatever setCommonParamater returns, and that returned map is
        // what gets encoded.
        param = MemberManager.getInstance().setCommonParamater(param);
        return new UrlEncodedContent(param);
    }

    /**
     * Returns null because, for this POST, every value travels in getBody.
     */
    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    /**
     * Casts the parsed answer to JSONObject. An answer that is not a JSON object fails the cast
     * with ClassCastException, which leaves parseResponse under its declared throws.
     */
    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
