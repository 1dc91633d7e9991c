/*
 * Asks the address-list delete endpoint, through a GET request, to remove an entry, and returns
 * its JSON reply. The entry is identified by mb_idx and ad_idx. The request has no body, so
 * getParameters builds the whole request data. It adds each id only if it is non-empty, then
 * passes the map through MemberManager's setAccessInfo and setCommonParamater. parseResponse wraps
 * the parsed JSON object as a success, and toString exists only to print the two ids.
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

public class RequestAddressListDelete extends HttpApiRequest<JSONObject> {

    private String mb_idx;
    private String ad_idx;

    public RequestAddressListDelete(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.food-order.example/app/mk079_member_address_list_delete.php";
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
    public Map<String, Object> getParameters() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("return_type", "json");
        // TextUtils.isEmpty is true for both null and "", so a missing or blank id is left out
        // rather than sent empty; e.g. mb_idx "7" with ad_idx unset yields only return_type and
        // mb_idx before the MemberManager calls.
        if (!TextUtils.isEmpty(getMb_idx())) {
            paramMap.put("mb_idx", getMb_idx());
        }
        if (!TextUtils.isEmpty(getAd_idx())) {
            paramMap.put("ad_idx", getAd_idx());
        }
        // The maps these calls return replace the local one, in this order.
        paramMap = MemberManager.getInstance().setAccessInfo(paramMap);
        paramMap = MemberManager.getInstance().setCommonParamater(paramMap);
        return paramMap;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse httpResponse) throws Exception {
        // The cast throws ClassCastException when the reply is not a JSON object.
        return Response.success((JSONObject) parseJSONRespone(httpResponse));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);

    }

    public String getMb_idx() {
        return mb_idx;
    }

    public void setMb_idx(String mb_idx) {
        this.mb_idx = mb_idx;
    }

    public String getAd_idx() {
        return ad_idx;
    }

    public void setAd_idx(String ad_idx) {
        this.ad_idx = ad_idx;
    }


    @Override
    public String toString() {
        // Both values are printed in quotes even when null, e.g. mb_idx "7" and ad_idx unset give
        // RequestAddressListDelete{mb_idx='7', ad_idx='null'}.
        return "RequestAddressListDelete{" +
                "mb_idx='" + mb_idx + '\'' +
                ", ad_idx='" + ad_idx + '\'' +
                '}';
    }
}
