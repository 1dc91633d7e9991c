/*
 * Loads a store list with a GET request and turns the JSON reply into StoreListItem objects,
 * picking one of two endpoints from the url field. Callers set filters such as address, name,
 * category, position, page and delivery flags. getParameters adds each filter only when it is
 * non-empty, then runs the map through MemberManager. parseResponse reads the list array first and
 * the close_list array after it. It tags every item with its source list, plus a group letter and
 * store type chosen by a fixed order of flags, so open stores come before closed ones.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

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
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestStoreList extends HttpApiRequest<ArrayList<StoreListItem>> {
	private String sp_addr;
	private String sp_name;
	private String sp_category;
	private String sp_arr;
	private String lat;
	private String lng;
	private String sp_bcode;
	/**
	 * This field is not what goes out as bcode_count. getParameters sends the length of sp_bcode
	 * under that key instead.
	 */
	private String bcode_count;
	private String page;
	/**
	 * seed, row, isList and mc_type start as null and are sent only once set to non-empty text.
	 */
	private String seed, row, isList, mc_type;
	/**
	 * The delivery flags and mk_idx start as empty strings, which TextUtils.isEmpty treats like
	 * null, so they stay out of the query until set.
	 */
	private String isFreeDelivery = "";
	private String isDroneDelivery = "";

    public String getMk_idx() {
        return mk_idx;
    }

    public void setMk_idx(String mk_idx) {
        this.mk_idx = mk_idx;
    }

    private String mk_idx = "";

    public String getIsFreeDelivery() {
        return isFreeDelivery;
    }

    public void setIsFreeDelivery(String isFreeDelivery) {
        this.isFreeDelivery = isFreeDelivery;
    }

    public String getIsDroneDelivery() {
        return isDroneDelivery;
    }

    public void setIsDroneDelivery(String isDroneDelivery) {
        this.isDroneDelivery = isDroneDelivery;
    }

    public RequestStoreList(Context context) {
        super(context);
    }

	public String getSp_addr() {
		return sp_addr;
	}

	public void setSp_addr(String sp_addr) {
		this.sp_addr = sp_addr;
	}

	public String getSp_name() {
		return sp_name;
	}

	public void setSp_name(String sp_name) {
		this.sp_name = sp_name;
	}

	public String getSp_category() {
		return sp_category;
	}

	public void setSp_category(String sp_category) {
		this.sp_category = sp_category;
	}

	public String getSp_arr() {
		return sp_arr;
	}

	public void setSp_arr(String sp_arr) {
		this.sp_arr = sp_arr;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getSp_bcode() {
		return sp_bcode;
	}

	public void setSp_bcode(String sp_bcode) {
		this.sp_bcode = sp_bcode;
	}

	public String getBcode_count() {
		return bcode_count;
	}

	public void setBcode_count(String bcode_count) {
		this.bcode_count = bcode_count;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getSeed() {
		return seed;
	}

	public void setSeed(String seed) {
		this.seed = seed;
	}

    /**
     * setStringUrl and setUrl both write this field. getUrl reads it to choose the endpoint, and
     * getParameters in turn depends on getUrl.
     */
    private String url;

    public String getStringUrl() {
        return url;
    }

    public void setStringUrl(String url) {
        this.url = url;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getMc_type() {
        return mc_type;
    }

    public void setMc_type(String mc_type) {
        this.mc_type = mc_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
	public String getMediaType() {
        return null;
	}

    public String getIsList() {
        return isList;
    }

    public void setIsList(String isList) {
        this.isList = isList;
    }

	@Override
	public String getMethod() {
        return "GET";
	}

	@Override
	public String getUrl() {

        // "qr" selects the twinny list
        if (!Utils.isNull(url) && url.equals("qr")) {
            // Only the exact text "qr" reaches this branch, because equals is case-sensitive and
            // "QR" does not match. Any other value, or none, falls through to the business list.
            return "https://www.velrovex.com/app/mk080_twinny_list.php";
        }

		return "https://www.velrovex.com/app/mk081_new_business_list.php";
	}

	@Override
	public Map<String, Object> getParameters() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("return_type", "json");

        if(!TextUtils.isEmpty(sp_addr))
            paramMap.put("sp_addr", sp_addr);
        if(!TextUtils.isEmpty(sp_name))
            paramMap.put("sp_name", sp_name);
        if(!TextUtils.isEmpty(sp_category))
            paramMap.put("sp_category", sp_category);
        if(!TextUtils.isEmpty(sp_arr))
            paramMap.put("sp_arr", sp_arr);
        // lat and lng travel as a pair: if either one is empty, neither is sent.
        if(!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)){
            paramMap.put("lat", lat);
            paramMap.put("lng", lng);
        }
		if (!TextUtils.isEmpty(page)) {
			paramMap.put("page", page);
		}
        if (!TextUtils.isEmpty(sp_bcode)) {
            paramMap.put("sp_bcode", sp_bcode);
            // Sent as an Integer equal to the character count of sp_bcode, e.g. "12345" gives 5.
            // With no sp_bcode, neither key is sent.
            paramMap.put("bcode_count", sp_bcode.length());
        }
        if(!TextUtils.isEmpty(seed))
            paramMap.put("seed", seed);
        if(!TextUtils.isEmpty(row))
            paramMap.put("row", row);
        // menu_type here and 050_yn below are sent on every call, whatever the setters hold.
        paramMap.put("menu_type", "0");

        // mc_type is only sent to the business list
        if (getUrl().contains("mk081_new_business_list.php")) {
            // Because this depends on getUrl, mc_type is dropped whenever url is "qr", even if it
            // has been set.
            if (!TextUtils.isEmpty(mc_type)) {
                paramMap.put("mc_type", mc_type);
            }
        }

        if (!TextUtils.isEmpty(isList)) {
            paramMap.put("isList", isList);
        }

        if (!TextUtils.isEmpty(mk_idx)) {
            paramMap.put("mk_idx", mk_idx);
        }

        if (!TextUtils.isEmpty(isFreeDelivery)) {
            paramMap.put("isFreeDelivery", isFreeDelivery);
        }

        if (!TextUtils.isEmpty(isDroneDelivery)) {
            paramMap.put("isDroneDelivery", isDroneDelivery);
        }

        paramMap.put("050_yn", "Y");

		// setAccessInfo runs before setCommonParamater, and the second result is both logged and
		// returned.
		Map<String, Object> withAccessInfo = MemberManager.getInstance().setAccessInfo(paramMap);
        Map withCommonParameters = MemberManager.getInstance().setCommonParamater(withAccessInfo);
        Log.d("[D]", "Map from RequestStoreList : " + withCommonParameters);
		return withCommonParameters;
	}

	@Override
	public HttpContent getBody() throws Exception {
		return null;
	}

	@Override
	public Response<ArrayList<StoreListItem>> parseResponse(Context context, HttpResponse response) throws Exception {
		// Open stores from list are added before closed ones from close_list. If both keys are
		// missing or null, the result is an empty list.
		ArrayList<StoreListItem> oRes = new ArrayList<>();
		JSONObject jsonObject = (JSONObject) parseJSONRespone(response);

        if (!jsonObject.isNull("list")) {
            JSONArray jsonCartListArray = jsonObject.getJSONArray("list");

            for (int i = 0; i < jsonCartListArray.length(); ++i) {
                JSONObject itemObject = (JSONObject) jsonCartListArray.get(i);

                Gson gson = new Gson();

                StoreListItem item = gson.fromJson(itemObject.toString(), StoreListItem.class);
                // Each item from this array is marked with list type "list" and item name "home".
                item.setListType("list");
                item.setItemName("home");

                try {
                    // total_count is read from the top level of the reply, not from the item, so
                    // every item carries the same value. optString gives "" when the key is
                    // absent.
                    item.setTotal_count(jsonObject.optString("total_count"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // free_price stays 0 when getFc_save is not a whole number. For example, "" or
                // "1.5" makes parseInt throw, and that exception is caught here.
                int free_price = 0;
                try {
                    free_price = Integer.parseInt(item.getFc_save());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // group and store type follow the first matching flag
                if(item.getGood_delivery().equals("Y")) {
                    // The flags are tested in order: good delivery, positive free_price, shop
                    // label, sale, rocket, coupon, stamp. For example, good_delivery "N", fc_save
                    // "3000" and sale_time "y" give group "f", not "t". The first two flags
                    // compare with "Y" and the rest with lowercase "y".
                    item.setGroup("g");
                    item.setSp_store_type("new");
                } else if(free_price > 0) {
                    item.setGroup("f");
                    item.setSp_store_type("new");
                } else if(item.getShop_label().equals("Y")) {
                    item.setGroup("l");
                    item.setSp_store_type("new");
                } else if(item.getSale_time().equals("y")) {
                    item.setGroup("t");
                    item.setSp_store_type("new");
                } else if(item.getRocket_time().equals("y")) {
                    item.setGroup("r");
                    item.setSp_store_type("new");
                } else if(item.getCoupon_time().equals("y")) {
                    item.setGroup("c");
                    item.setSp_store_type("new");
                } else if(item.getSp_stemp_use().equals("y")) {
                    item.setGroup("s");
                    // Stamp use and the final fallback are the only cases that set store type
                    // "old"; every earlier match sets "new".
                    item.setSp_store_type("old");
                } else {
                    item.setGroup("");
                    item.setSp_store_type("old");
                }

                oRes.add(item);
            }
        }

        if (!jsonObject.isNull("close_list")) {
            JSONArray jsonCartListArray = jsonObject.getJSONArray("close_list");

            for (int i = 0; i < jsonCartListArray.length(); ++i) {
                JSONObject itemObject = (JSONObject) jsonCartListArray.get(i);

                Gson gson = new Gson();

                StoreListItem item = gson.fromJson(itemObject.toString(), StoreListItem.class);
                // Closed stores get list type "close_list" and the same item name, "home".
                item.setListType("close_list");
                item.setItemName("home");

                try {
                    item.setTotal_count(jsonObject.optString("total_count"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Closed items are grouped on only four flags, starting with sale time. Good
                // delivery, fc_save and shop label are not consulted, so a closed item never gets
                // group g, f or l.
                if(item.getSale_time().equals("y")) {
                    item.setGroup("t");
                    item.setSp_store_type("new");
                } else if(item.getRocket_time().equals("y")) {
                    item.setGroup("r");
                    item.setSp_store_type("new");
                } else if(item.getCoupon_time().equals("y")) {
                    item.setGroup("c");
                    item.setSp_store_type("new");
                } else if(item.getSp_stemp_use().equals("y")) {
                    item.setGroup("s");
                    item.setSp_store_type("old");
                } else {
                    item.setGroup("");
                    item.setSp_store_type("old");
                }

                oRes.add(item);
            }
        }

		return Response.success(oRes);
	}

	@Override
	protected void saveResponseData(Response<ArrayList<StoreListItem>> response) {
		super.saveResponseData(response);
	}
}
