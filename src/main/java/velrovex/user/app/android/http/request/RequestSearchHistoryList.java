/*
 * Fetches the member's own search history with a GET request that carries only the response format
 * and member parameters. The response's data array is turned, element by element, into
 * SearchListHistoryItem objects through Gson and returned as one list.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.Item.SearchListHistoryItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 검색 기록 리스트 받기
 */
public class RequestSearchHistoryList extends HttpApiRequest<ArrayList<SearchListHistoryItem>> {

	public RequestSearchHistoryList(Context context) {
		super(context);
	}

	@Override
	public String getMethod() {
		return "GET";
	}

	@Override
	public String getUrl() {
		return "https://www.app-host.example/app/mk023_top_sword_mine.php";
	}

	/**
	 * 입력 파라미터.
	 *
	 * @return Map<String, Object>
	 */
	@Override
	public Map<String, Object> getParameters() {


		Map map = new HashMap<String, Object>();

		map.put("return_type", "json");

		//필수 인증 파라메터 SETTING.
		map = MemberManager.getInstance().setAccessInfo(map) ;
		map = MemberManager.getInstance().setCommonParamater(map) ;

		return map;
	}

	@Override
	public Response<ArrayList<SearchListHistoryItem>> parseResponse(Context context, HttpResponse response) throws Exception {

		ArrayList<SearchListHistoryItem> dataList = new ArrayList<>();

		JSONObject jsonObject = (JSONObject) parseJSONRespone(response);

		// isNull is true when data is absent or JSON null, and in that case an empty list is still
		// returned as a success instead of an error.
		if ( !jsonObject.isNull("data") ) {
			//success response.
			JSONArray array = jsonObject.getJSONArray("data");

			for ( int i = 0; i < array.length(); i++ ) {
				// Each element must be a JSON object or the cast fails; it is re-serialised and
				// parsed by Gson in array order, so a data array of three objects yields a
				// three-item list in the same order.
				JSONObject itemObj = (JSONObject) array.get(i);
				SearchListHistoryItem notiItem = new Gson().fromJson(itemObj.toString(), SearchListHistoryItem.class);

				dataList.add(notiItem);
			}
		}

		return Response.success(dataList);
	}

	@Override
	protected void saveResponseData(Response<ArrayList<SearchListHistoryItem>> response) {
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
