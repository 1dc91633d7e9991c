/*
 * Loads one page of local reviews by GET, sending type, page and row in the query, and returns the
 * server's JSON object without further processing. The caller sets the three fields. getParameters
 * reads them each time it is called, so reusing one instance after changing page sends the new
 * page.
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

public class RequestLocalReviewList extends HttpApiRequest<JSONObject>
{
    private String type; // 리뷰 타입
    private String page; // 페이지 번호
    /**
     * Passed through as strings, e.g. page "1" with row "10"; no parsing or range check happens
     * here.
     */
    private String row; // 한페이지에 표시

    public RequestLocalReviewList(Context ctx) {
        super(ctx);
    }

    public String getPage() {
        return page;
    }
    public String getRow() {
        return row;
    }

    public String getType() {
        return type;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
	public String getMethod() {
		return "GET";
	}

	@Override
	public String getUrl() {
		return "https://www.foodorder.example/app/mk102_local_review_list.php";
	}

	@Override
	public HttpContent getBody() throws Exception {
		// Nothing is sent in a body for this GET; the query map carries all values.
		return null;
	}

	@Override
	public String getMediaType() {
		return null;
	}

	@Override
	public Map<String, Object> getParameters() {

		// All three keys are put on every call, even when null.
		Map<String, Object> param = new HashMap<>();
		param.put("return_type", "json");
		param.put("page", page);
        param.put("row", row);
        param.put("type", type);
		// Each MemberManager call returns the map used from then on, and the last one is returned
		// to the base request.
		param = MemberManager.getInstance().setAccessInfo(param);
        param = MemberManager.getInstance().setCommonParamater(param);
		return param;

	}

	@Override
	public Response<JSONObject> parseResponse(Context c, HttpResponse response) throws Exception {
		// Cast to JSONObject; any other parsed type throws ClassCastException.
		return Response.success((JSONObject) parseJSONRespone(response));
	}

	@Override
	protected void saveResponseData(Response<JSONObject> response) {
		super.saveResponseData(response);
	}
}
