/*
 * Sets whether an order needs disposable items by sending the order id od_idx in a GET request
 * together with the response format and member parameters. The JSON reply is wrapped as a success
 * unchanged.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

/**
 * 일회용품 필요 여부 설정
 */
public class RequestSetUseBowl extends HttpApiRequest<JSONObject> {

    /**
     * Order id; the only value this request adds beyond the shared parameters.
     */
    private String od_idx;

    public String getOd_idx() {
        return od_idx;
    }

    public void setOd_idx(String od_idx) {
        this.od_idx = od_idx;
    }

    public RequestSetUseBowl(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.app-host.example/app/mk092_set_use_bowl.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map map = new HashMap();

        map.put("return_type", "json");

        // od_idx is added only when it is non-null and non-empty; with od_idx unset the map holds
        // just return_type plus whatever the MemberManager calls add.
        if(!TextUtils.isEmpty(od_idx)) {
            map.put("od_idx", od_idx);
        }

        map = MemberManager.getInstance().setAccessInfo(map);
        map = MemberManager.getInstance().setCommonParamater(map);

        return map;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The cast fails with ClassCastException when the parsed body is not a JSONObject.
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
