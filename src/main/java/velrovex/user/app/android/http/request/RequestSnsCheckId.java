/*
 * Checks an SNS-linked account id by sending ss_from and ss_id in a GET request with the response
 * format and member parameters, and returns the parsed JSON reply unchanged.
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
 * SNS 연동 아이디 확인
 */
public class RequestSnsCheckId extends HttpApiRequest<JSONObject> {

    /**
     * Both values must be set before the request runs; they are read only when getParameters
     * builds the map.
     */
    private String ss_from;
    private String ss_id;

    public String getSs_from() {
        return ss_from;
    }

    public void setSs_from(String ss_from) {
        this.ss_from = ss_from;
    }

    public String getSs_id() {
        return ss_id;
    }

    public void setSs_id(String ss_id) {
        this.ss_id = ss_id;
    }

    public RequestSnsCheckId(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.app-host.example/app/mk002_sns_id_check.php";
    }

    @Override
    public Map<String, Object> getParameters() {

        Map map = new HashMap();

        map.put("return_type", "json");
        // Both ids are put unconditionally, so an unset one becomes a null value under its key
        // instead of being skipped.
        map.put("ss_from", ss_from);
        map.put("ss_id", ss_id);

        // Access info is merged before the common parameters, and each call's returned map
        // replaces the local one.
        map = MemberManager.getInstance().setAccessInfo(map);
        map = MemberManager.getInstance().setCommonParamater(map);

        return map;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }
}
