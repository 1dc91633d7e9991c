/*
 * Shows a prepared list of stores in a ListView and opens a store's detail screen when a row is
 * tapped. The caller passes the items through setItems and then runs the task. doInBackground
 * returns them unchanged, and onPostExecute builds the adapter on the main thread and registers
 * this object as the click listener. onItemClick copies the tapped item's fields into a Bundle and
 * pushes a LocalViewFragment through MainActivity. After that, addItems and clearItem change the
 * adapter's rows directly.
 */
package velrovex.user.app.android.localfree;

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
import velrovex.user.app.android.util.Utils;

public class SearchLocalList extends AsyncTask<String,Integer,ArrayList<StoreListItem> > implements AdapterView.OnItemClickListener {

    private Context m_context = null; //액티비티
    private ListView m_list = null;
    /**
     * Rows in display order. onItemClick looks up the tapped row here by its position.
     */
    private ArrayList<StoreListItem> m_items = new ArrayList<StoreListItem>();
    private SearchLocalListAdapter m_adapter = null;

    private boolean is_market = false;
    public SearchLocalList(Context context, ListView list) {
        m_context = context;
        m_list = list;
    }

    /**
     * Must be called before the task runs, because doInBackground and onPostExecute both read this
     * field.
     */
    public void setItems(ArrayList<StoreListItem> items) {
        m_items = items;
    }

    /**
     * Does nothing until onPostExecute has created the adapter.
     */
    public void addItems(ArrayList<StoreListItem> dataList) {
        if (m_adapter != null) {
            m_adapter.addItem(dataList);
            m_adapter.notifyDataSetChanged();
        }
    }

    public void clearItem() {
        if (m_adapter != null) {
            m_adapter.clearItem();
            m_adapter.notifyDataSetChanged();
        }
    }

    public void setIs_market(boolean is_market) { this.is_market = is_market; }

    /**
     * Does no background work. It only hands the stored list to onPostExecute.
     */
    @Override
    protected ArrayList<StoreListItem> doInBackground(String... params) {
        return m_items;
    }

    /**
     * The adapter starts with an empty list and then gets m_items through setItem. The field is
     * used, not the items parameter.
     */
    @Override
    protected void onPostExecute(ArrayList<StoreListItem> items) {
        super.onPostExecute(items);

        m_adapter = new SearchLocalListAdapter(m_context, R.layout.p62_row_new, new ArrayList<StoreListItem>());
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
        if (m_items != null && m_items.size() > 0) {
            // In market mode the hosting activity is finished first, and the detail fragment is
            // then pushed on m_context.
            if (is_market) {
                ((Activity)m_context).finish();
            }

            StoreListItem item = m_items.get(position);
            String strSpIdx = item.getSp_idx();
            String strTitle = item.getSp_name();
            String strScore = item.getSp_score();
            String strReview = item.getSp_review();
            String strCouponInfo = item.getCoupon_time();
            String strGoodDelivery = item.getGood_delivery();
            String strUseBowl = item.getSp_use_bowl();
            String strStemp_use = item.getSp_stemp_use();
            String strBisTime = item.getBis_time();
            String strBisTimeStr = item.getBis_time_str();
            String strCouponPrice = item.getCp_price();
            String strSalesStatus = item.getSp_sale_status();
            String strTsEndDay = item.getTs_end_day();
            String strPackingDiscount = item.getSp_packing_discount();
            String strMinDelivAmt = item.getSp_min_price();
            String strXpos = item.getSp_x_pos();
            String strYpos = item.getSp_x_pos();
            String strPayType = item.getSp_delivery_type();
            String strMinDeliv = item.getSp_min_deliv_price();
            String strMaxDeliv = item.getSp_max_deliv_price();
            String strDcInfo = "";
            String strCoupontime = "";

            // The coupon text is set only when a coupon price exists. The amount is formatted by
            // Utils.makePriceComma.
            if (!TextUtils.isEmpty(item.getCp_price())) {
                strDcInfo = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
            }
            // Appends a percent sign to the raw value, so "10" becomes "10%".
            strCoupontime = String.format("%s", item.getSm_persent() + "%");

            String strBestShop = "";
            // Only an exact lowercase "y" sets the instant-delivery label. Any other value leaves
            // it empty.
            if (!TextUtils.isEmpty(item.getRocket_time())) {
                if (item.getRocket_time().equals("y")) {
                    strBestShop = "바로배달";
                }
            }
            String strBestInfo = item.getBestshop();
            String strDistance = item.getSp_distance();
            String strAddr1 = item.getSp_addr1();
            String strAddr2 = item.getSp_addr2();
            String strStempName = item.getSts_sm_name();
            String strStempFree =  item.getSts_free();
            String strIsLikeShop =  item.getIs_like_shop();
            String strSpLikeCnt =  item.getSp_like_cnt();
            String strBeadalTime = item.getSp_beadal_time();
            String strPickupTime = item.getSp_pickup_time();
            String strPickupInfo = item.getPay_use_name();

            String strCategory = item.getSp_category();
            String strSmIdx = item.getSm_idx();
            String strSmName = item.getSm_name();

            // stays open when the status fields cannot be read
            boolean isOpen = true;
            try {
                // The sale status must equal "SALE" exactly, but bis_time is compared ignoring
                // case. For example, "SALE" with "Y" gives true, and "sale" with "y" gives false.
                isOpen = strSalesStatus.equals("SALE") && strBisTime.equalsIgnoreCase("y");
            } catch (Exception e){
                e.printStackTrace();
            }

            String strTitleId = item.getSp_idx();

            // Bundle keys are overwritten by later puts. STOREIDX ends as the item's sp_idx and
            // title as its sp_name.
            Bundle bundle = new Bundle();
            bundle.putString("STOREIDX", strSpIdx);
            bundle.putString("title", item.getSp_name());
            bundle.putString("STOREIDX", strTitleId);
            bundle.putString("STOREIDX", strTitleId);
            bundle.putString("title", item.getSp_name());
            bundle.putString("STOREIDX", item.getSp_idx());
            bundle.putString("beforeList", "y");
            bundle.putString("isOpen", isOpen ? "y" : "n");
            bundle.putString("bis_time_str", strBisTimeStr);
            bundle.putString("title", strTitle);

            // Image keys are added only for thumbnails that Utils.isNull accepts, so the detail
            // screen may receive none, some or all three.
            if (!Utils.isNull(item.getF_name1_thum())) {
                bundle.putString("image1", item.getF_name1_thum());
            }
            if (!Utils.isNull(item.getF_name2_thum())) {
                bundle.putString("image2", item.getF_name2_thum());
            }
            if (!Utils.isNull(item.getF_name3_thum())) {
                bundle.putString("image3", item.getF_name3_thum());
            }
            bundle.putString("score", strScore);
            bundle.putString("review", strReview);
            bundle.putString("distance", strDistance);

            bundle.putString("pay_type", strPayType);

            bundle.putString("localPay", strPickupInfo);
            bundle.putString("minprice", strMinDelivAmt);
            bundle.putString("couponText", strDcInfo);
            bundle.putString("timeText", strCoupontime);
            bundle.putString("rocketText", strBestShop);
            bundle.putString("ts_end_day", strTsEndDay);
            bundle.putString("strCouponPrice", strCouponPrice);
            bundle.putString("coupon_time", strCouponInfo);
            bundle.putString("strStamp", strStemp_use);
            bundle.putString("tabVisible", "y");
            bundle.putString("strPackingDiscount", strPackingDiscount);
            bundle.putString("strGoodDelivery", strGoodDelivery);
            bundle.putString("strBestShop", strBestInfo);
            bundle.putString("strUseBowl", strUseBowl);
            bundle.putString("strDistance", strDistance);
            bundle.putString("strAddr1", strAddr1);
            bundle.putString("strAddr2", strAddr2);
            bundle.putString("strStempName", strStempName);
            bundle.putString("strStempFree", strStempFree);
            bundle.putString("strIsLikeShop", strIsLikeShop);
            bundle.putString("strSpLikeCnt", strSpLikeCnt);
            bundle.putString("strBeadalTime", strBeadalTime);
            bundle.putString("strPickupTime", strPickupTime);
            bundle.putString("strMinDeliv", strMinDeliv);
            bundle.putString("strMaxDeliv", strMaxDeliv);
            bundle.putString("strCategory", strCategory);
            bundle.putString("strSmIdx", strSmIdx);
            bundle.putString("strSmName", strSmName);

            // The fragment is shown only when the context is a MainActivity. Otherwise the tap
            // builds the bundle and does nothing else.
            LocalViewFragment fragment = new LocalViewFragment();
            fragment.setArguments(bundle);
            if (m_context instanceof MainActivity)
                ((MainActivity)m_context).addBackstackWithAnimation(fragment);
        }
    }
}
