/*
 * Binds a prepared store list to a ListView and opens a store detail screen when a row is tapped.
 * Callers set m_items with setItems and then execute the task. doInBackground passes the list
 * straight to onPostExecute, which builds SearchStoreListAdapter on it and registers this object
 * as the click listener. addItems and clearItem act only once that adapter exists. A tap copies
 * the tapped item's fields into a Bundle for StoreViewFragment and pushes it through
 * MainActivity's back-stack transaction.
 */
package velrovex.user.app.android.search;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Utils;

public class SearchStoreList extends AsyncTask<String, Integer, ArrayList<StoreListItem>>
        implements AdapterView.OnItemClickListener {

    private Context m_context = null;
    private ListView m_list = null;
    /**
     * Starts empty, so getCount returns 0 until setItems stores the caller's list reference.
     */
    private ArrayList<StoreListItem> m_items = new ArrayList<StoreListItem>();
    private SearchStoreListAdapter m_adapter = null;
    /**
     * When true, a tap finishes the hosting activity before the store screen is built.
     */
    private boolean is_market = false;

    public SearchStoreList(Context context, ListView list){
        this.m_context = context;
        this.m_list = list;
    }

    public void setItems(ArrayList<StoreListItem> items){
        this.m_items = items;
    }

    public void addItems(ArrayList<StoreListItem> items){
        // Before onPostExecute the adapter is null, so this call and clearItem do nothing.
        if(m_adapter != null) {
            m_adapter.addItem(items);
            m_adapter.notifyDataSetChanged();
        }
    }

    public void clearItem(){
        if(m_adapter != null) {
            m_adapter.clearItem();
            m_adapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts m_items as set by setItems.
     */
    public int getCount() {
        return m_items.size();
    }

    public void setIs_market(boolean is_market) {
        this.is_market = is_market;
    }

    @Override
    protected ArrayList<StoreListItem> doInBackground(String... params) {
        // No background work: the list is returned unchanged, and onPostExecute receives it on the
        // UI thread.
        return m_items;
    }

    @Override
    protected void onPostExecute(ArrayList<StoreListItem> result) {
        super.onPostExecute(result);

        // The adapter starts from an empty list and then setItem loads m_items; the result
        // argument is not read.
        m_adapter = new SearchStoreListAdapter(this.m_context, R.layout.p62_row_new, new ArrayList<>());
        m_adapter.setItem(m_items);
        m_list.setAdapter(m_adapter);

        m_list.setOnItemClickListener(this);
	
	((Activity)m_context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes m_items directly, which relies on the adapter showing m_items in the
        // same order.
        if(m_items != null) {
            if(m_items.size() > 0) {

                // The activity is finished first, yet the fragment transaction below still runs on
                // the same context.
                if(is_market){
                    ((Activity)m_context).finish();
                }
                StoreListItem item = m_items.get(position);
                String str_index = item.getSp_idx();
                String str_title = item.getSp_name();
                String str_avg = item.getSp_score();
                String str_review =item.getSp_review();
                String str_coupon_time =item.getCoupon_time();
                String str_good_delivery =item.getGood_delivery();
                String str_sp_use_bowl =item.getSp_use_bowl();
                String str_stemp =item.getSp_stemp_use();
                String str_bis_time =item.getBis_time();
                String str_bis_time_str =item.getBis_time_str();

                String str_couponprice =item.getCp_price();
                String str_status =item.getSp_sale_status();

                String ts_end_day = item.getTs_end_day();

                String str_packingdis = item.getSp_packing_discount();
                String str_minprice = item.getSp_min_price();
                item.getSp_x_pos();
                item.getSp_x_pos();
                String str_pay_type = item.getSp_delivery_type();
                String min_deliv_price = item.getSp_min_deliv_price();
                String max_deliv_price = item.getSp_max_deliv_price();


                // Stays empty when cp_price is null or empty; otherwise the comma-formatted price
                // fills the coupon label.
                String str_couponText = "";
                if(!TextUtils.isEmpty(item.getCp_price())) {
                    str_couponText = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
                }

                // Plain concatenation: an sm_persent of "10" gives "10%", and a null value gives
                // "null%".
                String str_timeText = String.format("%s", item.getSm_persent() + "%");
                String str_rocketText = "";
                // Only an exact lowercase "y" sets the quick-delivery label; any other value
                // leaves it empty.
                if(!TextUtils.isEmpty(item.getRocket_time())) {
                    if (item.getRocket_time().equals("y")) {
                        str_rocketText = "바로배달";
                    }
                }

                String str_best = item.getBestshop();
                String str_distance = item.getSp_distance();
                String str_addr1 = item.getSp_addr1();
                String str_addr2 = item.getSp_addr2();
                String str_stempname = item.getSts_sm_name();
                String str_stempfree = item.getSts_free();
                String str_is_like_shop = item.getIs_like_shop();
                String str_sp_like_cnt = item.getSp_like_cnt();
                String str_beadal_time = item.getSp_beadal_time();
                String str_pickup_time = item.getSp_pickup_time();
                String str_pay_use_name =  item.getPay_use_name();
                String str_category = item.getSp_category();
                boolean isOpen = true;
                // Open only when the status is SALE and bis_time is y. A null status counts as not
                // open. A null bis_time throws after the status check
                // has already been applied.
                try {
                    if (!"SALE".equals(str_status)) isOpen = false;
                    if (!str_bis_time.equalsIgnoreCase("y"))
                        isOpen = false; // 영업 시간이 아닌 경우

                } catch (Exception e) {
                    e.printStackTrace();
                }

                String store_index =  item.getSp_idx();

                // A Bundle keeps the last value for each key, so the repeated puts leave STOREIDX
                // as getSp_idx() and title as str_title, which is getSp_name().
                Bundle mstoreDetail = new Bundle();
                mstoreDetail.putString("STOREIDX", str_index);
                mstoreDetail.putString("title", item.getSp_name());
                mstoreDetail.putString("STOREIDX",store_index);
                mstoreDetail.putString("STOREIDX",store_index);
                mstoreDetail.putString("title",item.getSp_name());
                mstoreDetail.putString("STOREIDX", item.getSp_idx());
                mstoreDetail.putString("beforeList", "y");
                mstoreDetail.putString("isOpen", isOpen ? "y" : "n");
                mstoreDetail.putString("bis_time_str", str_bis_time_str);
                mstoreDetail.putString("title", str_title);



                // Each image key is added only when Utils.isNull reports its thumbnail as not
                // null; otherwise the key is absent from the bundle.
                if(!Utils.isNull(item.getF_name1_thum())) {
                    mstoreDetail.putString("image1", item.getF_name1_thum());
                }
                if(!Utils.isNull(item.getF_name2_thum())) {
                    mstoreDetail.putString("image2", item.getF_name2_thum());
                }
                if(!Utils.isNull(item.getF_name3_thum())) {
                    mstoreDetail.putString("image3", item.getF_name3_thum());
                }
                mstoreDetail.putString("score", str_avg);
                mstoreDetail.putString("review", str_review);
                mstoreDetail.putString("distance", str_distance);
                mstoreDetail.putString("pay_type", str_pay_type);
                mstoreDetail.putString("localPay", str_pay_use_name); // 전국로컬상품 가능결제 수단
                mstoreDetail.putString("minprice", str_minprice);
                mstoreDetail.putString("couponText", str_couponText);
                mstoreDetail.putString("timeText", str_timeText);
                mstoreDetail.putString("rocketText", str_rocketText);
                mstoreDetail.putString("ts_end_day", ts_end_day);

                mstoreDetail.putString("strCouponPrice", str_couponprice);
                mstoreDetail.putString("coupon_time", str_coupon_time);
                mstoreDetail.putString("strStamp", str_stemp);
                // tabVisible, like beforeList, is the constant "y" for every tap from this list.
                mstoreDetail.putString("tabVisible", "y");
                mstoreDetail.putString("strPackingDiscount", str_packingdis);
                mstoreDetail.putString("strGoodDelivery", str_good_delivery);
                mstoreDetail.putString("strBestShop", str_best);
                mstoreDetail.putString("strUseBowl", str_sp_use_bowl);
                mstoreDetail.putString("strDistance", str_distance);  // 리스트에서 계산된 거리를 넘긴다.
                mstoreDetail.putString("strAddr1", str_addr1);  // 기본주소
                mstoreDetail.putString("strAddr2", str_addr2);  // 상세주소
                mstoreDetail.putString("strStempName", str_stempname);  // 스템프 적립 명
                mstoreDetail.putString("strStempFree", str_stempfree);  // 스템프 증정 명
                mstoreDetail.putString("strIsLikeShop", str_is_like_shop);  // 좋아요
                mstoreDetail.putString("strSpLikeCnt", str_sp_like_cnt);  // 좋아요 갯수
                mstoreDetail.putString("strBeadalTime", str_beadal_time);  // 배달가능 시간
                mstoreDetail.putString("strPickupTime", str_pickup_time);  // 포장가능 시간
                mstoreDetail.putString("strMinDeliv", min_deliv_price);  // 최소 배달 비용
                mstoreDetail.putString("strMaxDeliv", max_deliv_price);  // 최대 배달 비용
                mstoreDetail.putString("strCategory", str_category);  // 가게 카테고리

                StoreViewFragment mStoreFragment = new StoreViewFragment();
                mStoreFragment.setArguments(mstoreDetail);

                // The fragment is shown only when the context is a MainActivity; with any other
                // context the tap builds the bundle and does nothing more.
                if(m_context instanceof MainActivity){
                    ((MainActivity)m_context).addBackstackWithAnimationTransaction(mStoreFragment);
                }

            }
        }
    }
}
