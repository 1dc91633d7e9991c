/*
 * Binds a ListView of favorite stores to a FavoriteListAdapter and opens a store detail screen
 * when a row is tapped. m_items is the list kept alongside the adapter: setItems replaces it,
 * addItems appends and reloads the whole adapter, and addItemsLive appends and passes only the new
 * batch to the adapter. A tap copies the item's fields into a Bundle for a StoreViewFragment,
 * which is pushed onto MainActivity's back stack. After removeAdapter destroys the adapter and
 * drops the list and activity references, item updates no longer reach any view.
 */
package velrovex.user.app.android.quick;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.FavoriteListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Utils;

public class FavoriteList implements AdapterView.OnItemClickListener {
    private Activity m_activity;
    private ListView m_list;
    private ArrayList<FavoriteListItem> m_items;
    private FavoriteListAdapter m_adapter;

    /**
     * The adapter is attached to the given ListView right away, while m_items is still empty;
     * pictureView is the list that receives the adapter and the click listener.
     */
    public FavoriteList(Activity activity, ListView pictureView) {
        m_activity = activity;
        m_list = pictureView;

        m_items = new ArrayList<FavoriteListItem>();

        m_adapter = new FavoriteListAdapter(m_activity, R.layout.item_favorite_list);
        m_list.setAdapter(m_adapter);

        m_list.setOnItemClickListener(this);
    }

    public void setItems(ArrayList<FavoriteListItem> items) {
        // The caller's list object is kept as is, so later addItems and addItemsLive calls append
        // into that same object.
        m_items = items;
        // The null check skips all view work once removeAdapter has run, but m_items is still
        // replaced.
        if (m_adapter != null) {
            m_adapter.clear();
            m_adapter.addItem(m_items);
            m_adapter.notifyDataSetChanged();
        }

    }

    public void addItems(ArrayList<FavoriteListItem> items) {
        m_items.addAll(items);
        if (m_adapter != null) {
            // The adapter is cleared and reloaded with the whole accumulated list. For example, 20
            // existing items plus 10 new ones leave 30 rows after the reload.
            m_adapter.clear();
            m_adapter.addItem(m_items);
            m_adapter.notifyDataSetChanged();
        }
    }

    public void addItemsLive(ArrayList<FavoriteListItem> items) {
        m_items.addAll(items);
        if (m_adapter != null) {
            // Unlike addItems, the adapter is not cleared here, and only the new batch is handed
            // to it.
            m_adapter.addItemLive(items);
            m_adapter.notifyDataSetChanged();
        }
    }

    public void clear() {
        if (m_adapter != null) {
            m_adapter.clear();
            m_adapter.notifyDataSetChanged();
        }
        if (m_items != null)
            m_items.clear();
    }

    public void removeAdapter() {
        if (m_adapter != null) {
            m_adapter.destroy();
            m_adapter = null;
        }

        m_list.setAdapter(null);
        m_list=null;
        m_activity = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Log.d("onItemClick", "ListView position: " + position);

        // The row position is resolved through the adapter, and a null result ends the tap without
        // any navigation.
        FavoriteListItem item = m_adapter.getActualItem(position);

        if(item == null) return;

        String strTitle = item.getSp_name();
        String strScore = item.getSp_score();
        String strReview = item.getSp_review();
        String strCouponTime = item.getCoupon_time();
        String strGoodDelivery = item.getGood_delivery();
        String strShopLabel = item.getShop_label();
        String strStamp = item.getSp_stemp_use();
        String bis_time = item.getBis_time();
        String bis_time_str = item.getBis_time_str();
        String strCouponPrice = item.getCp_price();
        String sp_sale_status = item.getSp_sale_status();
        String spp_order = item.getSpp_order();
        String spp_review = item.getSpp_review();
        String ts_end_day = item.getTs_end_day();
        String strPackingDiscount = item.getSp_packing_discount();
        String sp_min_price = item.getSp_min_price();
        String sp_delivery_type = item.getSp_delivery_type();

        String minprice = item.getSp_min_deliv_price();
        String maxprice = item.getSp_max_deliv_price();

        String couponText = "";
        if (!TextUtils.isEmpty(item.getCp_price())) {
            // Coupon text is built only when cp_price is non-empty, with the amount formatted by
            // Utils.makePriceComma.
            couponText = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
        }

        // timeText is sm_persent followed by a percent sign, so "10" becomes "10%" and a null
        // value becomes "null%".
        String timeText = String.format("%s", item.getSm_persent() + "%");

        String rocketText = "";
        // The rocket text is set only when rocket_time is exactly lowercase "y".
        if (!TextUtils.isEmpty(item.getRocket_time()) && item.getRocket_time().equals("y")) {
            rocketText = "바로배달";
        }


        String strBestShop = item.getBestshop();
        String strDistance = item.getSp_distance();
        String strAddr1 = item.getSp_addr1();
        String strAddr2 = item.getSp_addr2();
        String strStempName = item.getSts_sm_name();
        String strStempFree = item.getSts_free();
        String strIsLikeShop = item.getIs_like_shop();
        String strSpLikeCnt = item.getSp_like_cnt();
        String strBeadalTime = item.getSp_beadal_time();
        String strPickupTime = item.getSp_pickup_time();
        String strPayUseName = item.getPay_use_name();
        String strSpCategory = item.getSp_category();

        // stays open when the status fields are missing
        boolean isOpen = true;

        try {
            // A store counts as open only when the sale status is exactly "SALE" and bis_time is
            // "y" in either case. For example, "SALE" with "Y" is open, and "SALE" with "n" is
            // closed.
            isOpen = sp_sale_status.equals("SALE") && bis_time.equalsIgnoreCase("y");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strStoreIdx = item.getSp_idx();

        Bundle bundle = new Bundle();
        bundle.putString("STOREIDX", strStoreIdx);
        bundle.putString("title", item.getSp_name());
        bundle.putString("STOREIDX", item.getSp_idx());
        bundle.putString("beforeList", "y");
        // The open state is passed as the string "y" or "n", not as a boolean.
        bundle.putString("isOpen", isOpen ? "y" : "n");
        bundle.putString("bis_time_str", bis_time_str);



        bundle.putString("title", strTitle);


        // Each image key is added only when Utils.isNull reports the thumbnail as present, so an
        // absent image leaves its key out of the Bundle.
        if (!Utils.isNull(item.getF_name1_thum()))
            bundle.putString("image1", item.getF_name1_thum());
        if (!Utils.isNull(item.getF_name2_thum()))
            bundle.putString("image2", item.getF_name2_thum());
        if (!Utils.isNull(item.getF_name3_thum()))
            bundle.putString("image3", item.getF_name3_thum());

        bundle.putString("score", strScore);
        bundle.putString("review", strReview);
        bundle.putString("distance", strDistance);
        // Some bundle keys differ from their source fields: pay_type carries sp_delivery_type, and
        // localPay carries the pay use name.
        bundle.putString("pay_type", sp_delivery_type);
        bundle.putString("localPay", strPayUseName);

        bundle.putString("minprice", sp_min_price);
        bundle.putString("couponText", couponText);
        bundle.putString("timeText", timeText);
        bundle.putString("rocketText", rocketText);

        bundle.putString("spp_order", spp_order);
        bundle.putString("spp_review", spp_review);
        bundle.putString("ts_end_day", ts_end_day);

        bundle.putString("strCouponPrice", strCouponPrice);//보조스템프쿠폰금액
        bundle.putString("coupon_time", strCouponTime);  //보조스템프쿠폰사용조건(주문시, 적립시)
        bundle.putString("strStamp", strStamp);//보조스템프 사용여부
        bundle.putString("tabVisible", "y");     //탭뷰 visible
        bundle.putString("strPackingDiscount", strPackingDiscount);
        bundle.putString("strGoodDelivery", strGoodDelivery);
        bundle.putString("strShopLabel", strShopLabel);

        bundle.putString("strBestShop", strBestShop);
        bundle.putString("strUseBowl", item.getSp_use_bowl());
        bundle.putString("strDistance", strDistance);
        bundle.putString("strAddr1", strAddr1);
        bundle.putString("strAddr2", strAddr2);
        bundle.putString("strStempName", strStempName);
        bundle.putString("strStempFree", strStempFree);
        bundle.putString("strIsLikeShop", strIsLikeShop);
        bundle.putString("strSpLikeCnt", strSpLikeCnt);
        bundle.putString("strBeadalTime", strBeadalTime);
        bundle.putString("strPickupTime", strPickupTime);
        bundle.putString("strMinDeliv", minprice);
        bundle.putString("strMaxDeliv", maxprice);

        bundle.putString("strCategory", strSpCategory);

        StoreViewFragment fragment = new StoreViewFragment();
        fragment.setArguments(bundle);

        // Navigation happens only when the host is a MainActivity. After removeAdapter, m_activity
        // is null, so this check is false and nothing is pushed.
        if (m_activity instanceof MainActivity) {
            ((MainActivity) m_activity).addBackstackWithAnimationTransaction(fragment);
        }
    }
}
