/*
 * Builds a GET for one page of the member's order list. The optional type and the page number go
 * into the query with return_type json, and the map then passes through MemberManager's
 * setAccessInfo and setCommonParamater. The JSON answer is passed back unparsed.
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
 * One page of the member's local-food orders, or of market orders with type "market". The
 * answer's "list" holds the orders. GET; type is sent only when set.
 */
public class RequestPaymentLocalList extends HttpApiRequest<JSONObject> {

    private String type;
    private String page;

    public RequestPaymentLocalList(Context context) {
        super(context);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk107_local_order_list.php";
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> param = new HashMap<>();
        param.put("return_type", "json");
        // Leaving type unset, or setting "", sends no type key at all instead of an empty one.
        if (!TextUtils.isEmpty(type)) param.put("type", type);
        // page is put with no check, so a caller that never calls setPage puts a null value under
        // page; moving from "1" to "2" and on is the caller's job.
        param.put("page", page);
        // Access info is merged before the common fields, and each step's returned map replaces
        // param.
        param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
        return param;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }
}
