/*
 * Builds a GET request for a store's request list. The request carries return_type=json and the
 * test value, MemberManager adds its access and common fields, and the reply body is parsed into
 * one JSONObject and wrapped as a success Response. No body or media type is supplied.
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

/**
 * 가게별 요청사항 목록
 */
public class RequestStoreRequestList extends HttpApiRequest<JSONObject> {

    /**
     * Sent as the test parameter even when null or empty, because getParameters puts it without an
     * isEmpty guard.
     */
    private String test;

    public RequestStoreRequestList(Context context) {
        super(context);
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }


    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The cast assumes the parsed reply is a JSON object; any other JSON type fails with
        // ClassCastException.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    public String getUrl() {
        return "https://www.velrovex.com/app/mk_store_request_list.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");
        params.put("test", test);

        // Access Info Parameters
        MemberManager.getInstance().setAccessInfo(params);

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
