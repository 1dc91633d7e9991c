/*
 * Posts a single address string as a URL-encoded form and returns the server's JSON reply
 * unchanged. The caller sets m_addr, and getBody builds the form from return_type and the address,
 * then from what MemberManager's setAccessInfo and setCommonParamater return. No parameter map is
 * used, and parseResponse wraps the parsed JSON object as a success.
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

public class RequestAddr extends HttpApiRequest<JSONObject> {


    /**
     * Holds the address text exactly as given; nothing here trims or checks it.
     */
    private String m_addr;

    public RequestAddr(Context context) {
        super(context);
    }

    public String getM_addr() {
        return m_addr;
    }

    public void setM_addr(String m_addr) {
        this.m_addr = m_addr;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk061_address.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("return_type", "json");
        // m_addr is sent under the key "addr", not its field name, so the server sees only "addr".
        paramMap.put("addr", getM_addr());
        // Each call's returned map replaces the local one, setAccessInfo first and
        // setCommonParamater second.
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
        // The cast throws ClassCastException if the parsed reply is not a JSON object.
        return Response.success((JSONObject) parseJSONRespone(httpResponse));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
