/*
 * Posts a pair of address strings, txt_doro and txt_jibun, as a URL-encoded form to the
 * address-upgrade endpoint and returns the JSON reply unchanged. Callers set both fields before
 * the request runs. getBody builds the form from return_type and the two fields, then passes it
 * through MemberManager's setAccessInfo and setCommonParamater. getParameters returns null, and
 * parseResponse wraps the parsed JSON object as a success.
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

public class RequestAddressUpgrade extends HttpApiRequest<JSONObject> {


    /**
     * Both strings are sent as given; there is no emptiness check, so a field left unset goes into
     * the form as a null value.
     */
    private String txt_doro;
    private String txt_jibun;

    public RequestAddressUpgrade(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public String getTxt_doro() {
        return txt_doro;
    }

    public String getTxt_jibun() {
        return txt_jibun;
    }

    public void setTxt_doro(String txt_doro) {
        this.txt_doro = txt_doro;
    }

    public void setTxt_jibun(String txt_jibun) {
        this.txt_jibun = txt_jibun;
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk109_address_upgrade.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("return_type", "json");
        // Unlike RequestAddressListSave, neither address is skipped when empty.
        paramMap.put("txt_doro", getTxt_doro());
        paramMap.put("txt_jibun", getTxt_jibun());
        // Each MemberManager call returns the map that is kept, so the encoded form is whatever
        // setCommonParamater finally returns.
        paramMap = MemberManager.getInstance().setAccessInfo(paramMap);
        paramMap = MemberManager.getInstance().setCommonParamater(paramMap);
        return new UrlEncodedContent(paramMap);
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse httpResponse) throws Exception {
        // ClassCastException is thrown here if the reply parses to something other than a JSON
        // object.
        return Response.success((JSONObject) parseJSONRespone(httpResponse));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
