/*
 * POSTs a member id and a price as form-encoded fields to the root of the game host, and returns
 * the JSON reply. The caller sets mb_idx and price before the request runs. getBody puts just
 * those two into the map and encodes it directly. The map is not passed through MemberManager and
 * carries no return_type.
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

import org.json.JSONObject;

public class RequestOrderSuccesGame extends HttpApiRequest<JSONObject> {

    private String mb_idx;
    /**
     * The price is kept as a String and sent unchanged, so "1500" goes out as price=1500 with no
     * formatting or validation.
     */
    private String price;
    private String od_num;
    private String content;

    public String getMb_idx() {
        return mb_idx;
    }

    public void setMb_idx(String mb_idx) {
        this.mb_idx = mb_idx;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RequestOrderSuccesGame(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return "https://game.foodorder.example";
    }

    @Override
    public HttpContent getBody() throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("mb_idx", mb_idx);
        parameters.put("price", price);

        // The map is encoded exactly as built, so a field that was never set is in the map with a
        // null value.
        return new UrlEncodedContent(parameters);
    }

    @Override
    public Response<JSONObject> parseResponse(Context httpConnection, HttpResponse responseConnection) throws Exception {
        return Response.success((JSONObject) parseJSONRespone(responseConnection));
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
    public Map<String, Object> getParameters() {
        return null;
    }
}
