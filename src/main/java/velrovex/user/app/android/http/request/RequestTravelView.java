/*
 * POSTs tr_idx and returns the parsed JSON reply as a JSONObject in a success Response. No
 * MemberManager access or common fields are added, and no body object is built.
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

import org.json.JSONObject;

public class RequestTravelView extends HttpApiRequest<JSONObject> {

    private String tr_idx;

    public String getTr_idx() { return tr_idx; }

    public void setTr_idx(String tr_idx) { this.tr_idx  = tr_idx; }

    public RequestTravelView(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // Throws ClassCastException if the parsed body is not a JSON object.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    public String getUrl() {
        return "https://www.velrovex.com/app/mk091_tour_view.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();
        params.put("return_type", "json");
        // tr_idx is left out entirely when null or empty, so the map then holds only
        // return_type=json.
        if(!TextUtils.isEmpty(tr_idx))
            params.put("tr_idx", tr_idx);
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
}
