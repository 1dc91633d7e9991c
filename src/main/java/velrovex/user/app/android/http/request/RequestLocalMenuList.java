/*
 * Requests one page of the local store list by GET and turns the reply into a flat list of
 * StoreListItem objects. getParameters sends the filter and paging fields. parseResponse then
 * walks the reply's "list" array and then its "close_list" array, deserialising each element with
 * Gson and tagging it with the array it came from. Callers tell open and closed entries apart by
 * listType rather than by position.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestLocalMenuList extends HttpApiRequest<ArrayList<StoreListItem>>
{
	private String sd_idx; // 경계코드
	private String st_category_name; // 음식 카테고리
	private String bc_code; // 주소 코드
	private String seed; // 리스트 조작
	private String sm_name; // 상호이름
	private String page; // 페이지 번호
	/**
	 * page and row are passed through as strings, e.g. page "2" and row "20"; nothing here parses
	 * them or checks their range.
	 */
	private String row; // 한페이지에 표시

	public RequestLocalMenuList(Context ctx) {
		super(ctx);
	}
	
	public String getRow() {
		return row;
	}

	public void setRow(String row) {
		this.row = row;
	}

	public String getSd_idx() {
		return sd_idx;
	}

	public String getSt_category_name() {
		return st_category_name;
	}

	public String getBc_code() {
		return bc_code;
	}

	public String getSeed() {
		return seed;
	}

	public void setSd_idx(String sd_idx) {
		this.sd_idx = sd_idx;
	}

	public void setSt_category_name(String st_category_name) {
		this.st_category_name = st_category_name;
	}

	public void setBc_code(String bc_code) {
		this.bc_code = bc_code;
	}

	public void setSeed(String seed) {
		this.seed = seed;
	}

	public String getSm_name() {
		return sm_name;
	}

	public void setSm_name(String sm_name) {
		this.sm_name = sm_name;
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
		return "https://www.foodorder.example/app/mk100_local_menu_list.php";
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

		// Every field is put whether null or not, so the map holds the same keys on each call.
		Map<String, Object> param = new HashMap<>();
		param.put("return_type", "json");
		param.put("sd_idx", sd_idx);
		param.put("st_category_name", st_category_name);
		param.put("bc_code", bc_code);
		param.put("seed", seed);
		param.put("sm_name", sm_name);
		param.put("page", page);
		param.put("row", row);
		// Each MemberManager call returns the map that is used from then on, and that map is what
		// gets sent.
		param = MemberManager.getInstance().setAccessInfo(param);
		param = MemberManager.getInstance().setCommonParamater(param);
		return param;
	}

	@Override
	public Response<ArrayList<StoreListItem>> parseResponse(Context c, HttpResponse response) throws Exception {
		// Starts empty, so a reply with neither array still yields a success Response holding an
		// empty list.
		ArrayList<StoreListItem> arrayList = new ArrayList<>();
		JSONObject jsonObject = (JSONObject) parseJSONRespone(response);

		// isNull is true both when the key is absent and when it holds JSON null, so either case
		// skips this block.
		if(jsonObject.isNull("list") == false){
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			for (int index = 0;index<jsonArray.length();index++){
				// The cast sits outside the try below, so only deserialisation and setter failures
				// are caught per item.
				JSONObject itemObject = (JSONObject)jsonArray.get(index);
				try{
					Gson gson = new Gson();
					// Gson maps the element's JSON onto StoreListItem; if this throws, the catch
					// below drops only this element.
					StoreListItem itemData = gson.fromJson(itemObject.toString(),StoreListItem.class);
					try{
						// top_banner and total_count are top-level values copied onto every item;
						// optString yields an empty string when a key is missing.
						itemData.setTop_banner(jsonObject.optString("top_banner"));
						itemData.setTotal_count(jsonObject.optString("total_count"));
					}catch (Exception e){
						e.printStackTrace();
					}
					// listType records where the item came from: "list" here, "close_list" in the
					// second loop.
					itemData.setListType("list");
					itemData.setItemName("home");
					// select_menu is stored as the raw JSONObject, or null when it is missing or
					// not an object.
					itemData.setSelect_menu(itemObject.optJSONObject("select_menu"));
					arrayList.add(itemData);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}

		// Closed entries are appended after all open ones. For example, 3 open and 2 closed give
		// indices 0–2 tagged "list" and 3–4 tagged "close_list".
		if(jsonObject.isNull("close_list") == false){
			JSONArray close_list = jsonObject.getJSONArray("close_list");

			for (int index = 0;index<close_list.length();index++){
				JSONObject itemObject = (JSONObject)close_list.get(index);
				try{
					Gson gson = new Gson();
					StoreListItem itemData = gson.fromJson(itemObject.toString(),StoreListItem.class);
					try{
						itemData.setTop_banner(jsonObject.optString("top_banner"));
						itemData.setTotal_count(jsonObject.optString("total_count"));
					}catch (Exception e){
						e.printStackTrace();
					}
					itemData.setListType("close_list");
					itemData.setItemName("home");
					itemData.setSelect_menu(itemObject.optJSONObject("select_menu"));
					arrayList.add(itemData);
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		}
		return Response.success(arrayList);
	}

	@Override
	protected void saveResponseData(Response<ArrayList<StoreListItem>> response) {
		super.saveResponseData(response);
	}
}
