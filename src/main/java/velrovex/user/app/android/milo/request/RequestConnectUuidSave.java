/*
 * Builds a POST that sends a member index and a uuid as form data to a fixed endpoint and returns
 * the reply parsed as a JSONObject. getBody reads both fields only when it runs, so the setters
 * have to be called before the request is sent.
 */
package velrovex.user.app.android.milo.request;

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

public class RequestConnectUuidSave extends HttpApiRequest<JSONObject> {

    private String uuid;

    private String mb_idx;

    public RequestConnectUuidSave(Context context) {
        super(context);
    }

    public String getMb_idx() {
        return mb_idx;
    }

    public void setMb_idx(String mb_idx) {
        this.mb_idx = mb_idx;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://www.service-host.example/app/milo_connect_uuid_save.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String,Object> parameters = new HashMap<>();
        parameters.put("return_type","json");
        parameters.put("mb_idx", mb_idx);
        parameters.put("uuid", uuid);

        // Each call's return value replaces the map, so the encoded body is whatever MemberManager
        // hands back. Access info is applied before the common parameters.
        parameters = MemberManager.getInstance().setAccessInfo(parameters);
        parameters = MemberManager.getInstance().setCommonParamater(parameters);

        // UrlEncodedContent skips null values, so an unset mb_idx or uuid is left out of the form
        // rather than sent empty.
        return new UrlEncodedContent(parameters);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);



    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // Any reply that parses as JSON is wrapped as a success, whatever it contains; a body that
        // fails to parse throws out of this method instead.
        return Response.success(parseJSONRespone(response));
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
