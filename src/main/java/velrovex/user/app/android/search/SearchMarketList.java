/*
 * Puts store search results into a ListView through a SearchMarketListAdapter and opens a store
 * when a row is tapped. Callers set the items with setItems and then run the task. doInBackground
 * only passes the list through, and onPostExecute builds the adapter from m_items and registers
 * this object as the click listener. addItems and clearItem work only after that, because before
 * it there is no adapter. A tap copies the store's fields either into a Bundle for a
 * MarketViewFragment set on MarketMainActivity, or into Intent extras that start
 * MarketMainActivity, depending on is_market.
 */
package velrovex.user.app.android.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.util.Utils;

public class SearchMarketList extends AsyncTask<String, Integer, ArrayList<StoreListItem>> implements AdapterView.OnItemClickListener  {

    private Context 				m_context 		= null;
    private ListView 				m_list 			= null;
    /**
     * onItemClick indexes this list by row position. addItems hands new items to the adapter only
     * and does not touch this field.
     */
    private ArrayList<StoreListItem> 		m_items 		= new ArrayList<StoreListItem>();
    private SearchMarketListAdapter m_adapter 	= null;
    /**
     * Chooses how a tap opens the store: true sets a fragment, false starts an activity.
     */
    private boolean						is_market 		= false;

    public SearchMarketList(Context context, ListView list) {
        m_context = context;
        m_list = list;
    }

	public void setItems(ArrayList<StoreListItem> items) {
		m_items = items;
	}
	
	/**
	 * Does nothing until onPostExecute has created the adapter.
	 */
	public void addItems(ArrayList<StoreListItem> items) {
		if( m_adapter != null ) {
			m_adapter.addItem(items);
			m_adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Does nothing until onPostExecute has created the adapter.
	 */
	public void clearItem() {
		if( m_adapter != null ) {
			m_adapter.clearItem();
			m_adapter.notifyDataSetChanged();
		}
	}
	
	public void setIs_market(boolean is_market) {
		this.is_market = is_market;
	}

	/**
	 * Does no background work. It returns the list given to setItems, and onPostExecute reads
	 * m_items directly rather than this result.
	 */
	@Override
	protected ArrayList<StoreListItem> doInBackground(String... param) {
		return m_items;
	}

	@Override
	protected void onPostExecute(ArrayList<StoreListItem> result) {
		super.onPostExecute(result);
		
		// The adapter starts from an empty list and is filled through setItem with the current
		// m_items.
		m_adapter = new SearchMarketListAdapter(m_context, R.layout.market_list_row, new ArrayList<StoreListItem>());
		m_adapter.setItem(m_items);
		m_list.setAdapter(m_adapter);
		m_list.setOnItemClickListener(this);
        
		((Activity)m_context).runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Skips taps when there are no items. Otherwise the position is used to index m_items
		// directly.
		if( m_items != null && m_items.size() > 0 ) {
			final StoreListItem item = m_items.get(position);
			
			Intent	intent	= null;
			String idx = item.getSp_idx();
            String name = item.getSp_name();
            String score = item.getSp_score();
            String review = item.getSp_review();
            String couponTimesale = item.getCoupon_time();
            String goodDelivery = item.getGood_delivery();
            String useBowl = item.getSp_use_bowl();
            String stamp = item.getSp_stemp_use();
            String timesale = item.getBis_time();
            String timesaleDate = item.getBis_time_str();
            String couponPrice = item.getCp_price();
            String bStatus = item.getSp_sale_status();
            String couponDate = item.getTs_end_day();
            String packingDiscount = item.getSp_packing_discount();
            String payType = item.getSp_delivery_type();

            String bestshop = item.getBestshop();

            String distance = item.getSp_distance();

            String addr1 = item.getSp_addr1();
            String addr2 = item.getSp_addr2();
            String stempName = item.getSts_sm_name();
            String stempFree = item.getSts_free();
            String isLikeShop = item.getIs_like_shop();
            String shopLikeCnt = item.getSp_like_cnt();
            String beadalTime = item.getSp_beadal_time();
            String pickupTime = item.getSp_pickup_time();
            String localPay = item.getPay_use_name();
            String tel = item.getSp_tel();
            String operatingHour = item.getOperating_hour();
            ArrayList<String> holiday = item.getSp_holiday();
            String shop_like = item.getShop_like();
            String minPrice = item.getMk_min_price();

            // If either delivery-price getter throws, that value stays as the empty string.
            String minDeliv = "";
            try {
                minDeliv = item.getSp_min_deliv_price();
            } catch ( Exception e ) {

            }
            String maxDeliv = "";
            try {
                maxDeliv = item.getSp_max_deliv_price();
            } catch ( Exception e ) {

            }

            boolean isOpen = false;

			// Open only when the sale status is exactly "SALE" and the time-sale flag is "y" in
			// any case. Example: "SALE" with "Y" gives "y", while "SALE" with "n" gives "n".
			if(bStatus.equals("SALE") && timesale.equalsIgnoreCase("y")) isOpen = true;
			else isOpen = false;

			// Market mode stays inside MarketMainActivity by handing it a new fragment with the
			// store's fields as arguments.
			if( is_market ) {
				Bundle bundle = new Bundle();
				bundle.putString("STOREIDX", item.getSp_idx());
				bundle.putString("title", item.getSp_name());
				bundle.putString("beforeList", "y");
				bundle.putString("isOpen", (isOpen) ? "y" : "n");
				bundle.putString("bis_time_str", timesaleDate);
				// Each image key is added only when Utils.isNull rejects the value, so the
				// receiver may find any of them absent.
				if(!Utils.isNull(item.getF_name1_thum())) bundle.putString("image1", item.getF_name1_thum());
				if(!Utils.isNull(item.getF_name2_thum())) bundle.putString("image2", item.getF_name2_thum());
				if(!Utils.isNull(item.getF_name3_thum())) bundle.putString("image3", item.getF_name3_thum());
				bundle.putString("score", score);
				bundle.putString("review", review);
				bundle.putString("distance", distance);
				bundle.putString("pay_type", payType);
				bundle.putString("localPay", localPay);
				bundle.putString("minprice", minPrice);
				// These three texts are always sent empty.
				bundle.putString("couponText", "");
				bundle.putString("timeText", "");
				bundle.putString("rocketText", "");
				bundle.putString("ts_end_day", couponDate);
				bundle.putString("strCouponPrice", couponPrice);
				bundle.putString("coupon_time", couponTimesale);
				bundle.putString("strStamp", stamp);
				bundle.putString("tabVisible", "y");
				bundle.putString("strPackingDiscount", packingDiscount);
				bundle.putString("strGoodDelivery", goodDelivery);
				bundle.putString("strBestShop", bestshop);
				bundle.putString("strUseBowl", useBowl);
				bundle.putString("strDistance", distance);
				bundle.putString("strAddr1", addr1);
				bundle.putString("strAddr2", addr2);
				bundle.putString("strStempName", stempName);
				bundle.putString("strStempFree", stempFree);
				bundle.putString("strIsLikeShop", isLikeShop);
				bundle.putString("strSpLikeCnt", shopLikeCnt);
				bundle.putString("strBeadalTime", beadalTime);
				bundle.putString("strPickupTime", pickupTime);
				bundle.putString("strMinDeliv", minDeliv);
				bundle.putString("strMaxDeliv", maxDeliv);
				bundle.putString("strTel", tel);
				bundle.putString("strOperatingHour", operatingHour);
				// The holiday list is sent as its toString form, or as an empty string when it is
				// null.
				bundle.putString("strHoliday", (holiday == null) ? "" : holiday.toString());
				// This second put on strIsLikeShop replaces the isLikeShop value stored above, so
				// the fragment receives shop_like.
				bundle.putString("strIsLikeShop", shop_like);

				MarketViewFragment fragment = new MarketViewFragment();
				fragment.setArguments(bundle);
				MarketMainActivity.setFragment(fragment);
			} else {
				// Outside market mode a new MarketMainActivity is started with the same fields as
				// Intent extras.
				intent = new Intent(m_context, MarketMainActivity.class);
				intent.putExtra("STOREIDX", idx);
				intent.putExtra("STOREIDX", item.getSp_idx());
				intent.putExtra("title", item.getSp_name());
				intent.putExtra("beforeList", "y");
				intent.putExtra("isOpen", (isOpen) ? "y" : "n");
				intent.putExtra("bis_time_str", timesaleDate);

				if(!Utils.isNull(item.getF_name1_thum())) intent.putExtra("image1", item.getF_name1_thum());
				if(!Utils.isNull(item.getF_name2_thum())) intent.putExtra("image2", item.getF_name2_thum());
				if(!Utils.isNull(item.getF_name3_thum())) intent.putExtra("image3", item.getF_name3_thum());
				intent.putExtra("score", score);
				intent.putExtra("review", review);
				intent.putExtra("distance", distance);
				intent.putExtra("pay_type", payType);
				intent.putExtra("localPay", localPay);
				intent.putExtra("minprice", minPrice);
				intent.putExtra("couponText", "");
				intent.putExtra("timeText", "");
				intent.putExtra("rocketText", "");
				intent.putExtra("ts_end_day", couponDate);
				intent.putExtra("strCouponPrice", couponPrice);
				intent.putExtra("coupon_time", couponTimesale);
				intent.putExtra("strStamp", stamp);
				intent.putExtra("tabVisible", "y");
				intent.putExtra("strPackingDiscount", packingDiscount);
				intent.putExtra("strGoodDelivery", goodDelivery);
				intent.putExtra("strBestShop", bestshop);
				intent.putExtra("strUseBowl", useBowl);
				intent.putExtra("strDistance", distance);
				intent.putExtra("strAddr1", addr1);
				intent.putExtra("strAddr2", addr2);
				intent.putExtra("strStempName", stempName);
				intent.putExtra("strStempFree", stempFree);
				intent.putExtra("strIsLikeShop", isLikeShop);
				intent.putExtra("strSpLikeCnt", shopLikeCnt);
				intent.putExtra("strBeadalTime", beadalTime);
				intent.putExtra("strPickupTime", pickupTime);
				intent.putExtra("strMinDeliv", minDeliv);
				intent.putExtra("strMaxDeliv", maxDeliv);
				intent.putExtra("strTel", tel);
				intent.putExtra("strOperatingHour", operatingHour);
				intent.putExtra("strHoliday", (holiday == null) ? "" : holiday.toString());

				// This second put on strIsLikeShop replaces isLikeShop, so the activity receives
				// shop_like.
				intent.putExtra("strIsLikeShop", shop_like);

				// Started from the context given to the constructor.
				m_context.startActivity(intent);
			}
		}
	}
}
