/*
 * Loads one of two agreement documents by GET, chosen by caseType. "case1", the default, selects
 * the endpoint marked as terms, and any other value selects the other endpoint. Parameters are
 * just return_type=json plus MemberManager's access and common fields. The JSON reply is returned
 * as a JSONObject in a success Response.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

public class RequestTerms extends HttpApiRequest<JSONObject> {
    /**
     * Defaults to "case1", so the first endpoint is used unless the setter is called. It must not
     * be set to null, because getUrl calls equals on it.
     */
    private String caseType = "case1";

    public RequestTerms(Context context) {
        super(context);
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    public String getUrl() {
        // The match is exact and case-sensitive: "Case1" or "case2" both fall to the else branch.
        if(caseType.equals("case1")){
            return "https://www.velrovex.com/app/mk018_ef_stipulation_view.php"; // 약관 //
        }else{
            return "https://www.velrovex.com/app/mk019_3rd_agreement_view.php";
        }
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");

        // Access Info Paramaters
        params = MemberManager.getInstance().setAccessInfo(params);

        // Common Parameters
        params = MemberManager.getInstance().setCommonParamater(params);
        return params;
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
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
