/*
 * Binds a ListView to a FavoriteMarketListAdapter and opens MarketMainActivity for a tapped row.
 * m_items is the list that onItemClick indexes by row position. setItems replaces it with the
 * given page, and addItems replaces it with the old items followed by the new ones. The
 * constructor creates the adapter over an empty m_items, and later data reaches it through its
 * clear and addItem methods. A click copies many fields of the chosen FavoriteListItem into intent
 * extras, along with a few derived display strings and an open flag.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.FavoriteListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.util.Utils;

public class FavoriteMarketList implements AdapterView.OnItemClickListener {
    private ListView m_list;
    private ArrayList<FavoriteListItem> m_items = null;
    private FavoriteMarketListAdapter m_adapter = null;
    private Context m_context;

    /**
     * The adapter and click listener are attached right away, so the ListView is usable before any
     * data arrives.
     */
    public FavoriteMarketList(Context context, ListView list) {
        m_context = context;
        m_list = list;
        m_items = new ArrayList<FavoriteListItem>();
        m_adapter = new FavoriteMarketListAdapter(m_context, R.layout.market_list_row, m_items);
        m_list.setAdapter(m_adapter);
        m_list.setOnItemClickListener(this);
    }

    /**
     * Keeps the caller's list itself as m_items, with no copy, then clears the adapter and adds
     * that list.
     */
    public void setItems(ArrayList<FavoriteListItem> items) {
        m_items = items;
        if (m_adapter != null) {
            m_adapter.clear();
            m_adapter.addItem(m_items);
            m_adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends to the adapter and to m_items, which onItemClick reads.
     */
    public void addItems(ArrayList<FavoriteListItem> item) {
        // A fresh list is built, leaving the previously held list, possibly the caller's own from
        // setItems, unchanged. For example, 20 old and 20 new items give a 40-item m_items.
        ArrayList<FavoriteListItem> merged = new ArrayList<FavoriteListItem>();
        if (m_items != null) {
            merged.addAll(m_items);
        }
        if (item != null) {
            merged.addAll(item);
        }
        m_items = merged;
        if (m_adapter != null) {
            m_adapter.addItem(m_items);
            m_adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties only the adapter; m_items keeps its contents until setItems or addItems replaces it,
     * and click lookups read m_items.
     */
    public void clear() {
        if (m_adapter != null) {
            m_adapter.clear();
            m_adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored while m_items is null or empty; otherwise the row position is used
        // directly as an index into m_items.
        if (m_items != null && m_items.size() > 0) {
            FavoriteListItem item = m_items.get(position);

            final String strStoreName = item.getSp_name(); // 업소명
            final String strStoreScore = item.getSp_score(); // 점포 평점
            final String strShopReview = item.getSp_review(); // 상점 리뷰개수
            final String strSpScoreCnt = item.getCoupon_time();
            final String strSpScoreSum = item.getGood_delivery(); // 좋은배달점
            final String strBisTime = item.getSp_stemp_use(); // 스탬프 사용 여부
            final String strBisTimeString = item.getBis_time(); // 영업시간 여부
            final String strBisTimeString2 = item.getBis_time_str(); // 영업시간 설명 텍스트
            final String strCouponPrice = item.getCp_price(); // 쿠폰
            final String strSaleStatus = item.getSp_sale_status();
            final String strSpOrder  = item.getSpp_order();
            final String strSpReview = item.getSpp_review();
            final String strTsEndDay = item.getTs_end_day();
            final String strPackingDiscount = item.getSp_packing_discount(); // 포장할인
            final String strDeliveryType = item.getSp_delivery_type(); // 배달여부(y/n)
            final String strMinDeliv = item.getSp_min_deliv_price(); // 배달 최소금액
            final String strMaxDeliv = item.getSp_max_deliv_price(); // 배달 최대금액

            // Coupon text is blank when cp_price is empty; otherwise the price goes through
            // Utils.makePriceComma and is placed in the coupon label.
            final String strg = !TextUtils.isEmpty(item.getCp_price()) ? String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price())) : "";
            // A percent sign is appended to the raw value; for example, "10" becomes "10%".
            final String strb = String.format("%s", item.getSm_persent() + "%");
            // The quick-delivery text is set only when rocket_time is exactly lowercase "y"; any
            // other value, including uppercase, gives an empty string.
            final String strf = !TextUtils.isEmpty(item.getRocket_time()) && item.getRocket_time().equals("y") ? "바로배달" : "";
            final String strBestShop = item.getBestshop(); // 추천가게 여부

            final String strDistance = item.getSp_distance();
            final String strAddr1 = item.getSp_addr1();
            final String strAddr2 = item.getSp_addr2();
            final String strStempName = item.getSts_sm_name();
            final String strStempFree = item.getSts_free();
            final String strIsLikeShop = item.getIs_like_shop();
            final String strSpLikeCnt = item.getSp_like_cnt();
            final String strBeadalTime = item.getSp_beadal_time();
            final String strPickupTime = item.getSp_pickup_time();
            final String strLocalPay = item.getPay_use_name();
            final String strTel = item.getSp_tel();
            final String strOperatingHour = item.getOperating_hour();
            final ArrayList<String> strHoliday = item.getSp_holiday();
            final String strShopNo = item.getShop_like();
            final String strMarketMinPrice = item.getMk_min_price();

            final String strSpCategory = item.getSp_category();

            // Open requires sale status exactly "SALE" and bis_time equal to "y" in any case. A
            // null in either field throws, the catch logs it, and isOpen stays false.
            boolean isOpen = false;
            try {
                if (strSaleStatus.equals("SALE") && strBisTimeString.equalsIgnoreCase("y"))
                    isOpen = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String storeIdx = item.getSp_idx();

            Intent toDetail = new Intent(m_context, MarketMainActivity.class);
            toDetail.putExtra("STOREIDX", storeIdx);
            toDetail.putExtra("title", item.getSp_name());
            toDetail.putExtra("beforeList", "y");
            // The flag travels as the string "y" or "n", not as a boolean extra.
            toDetail.putExtra("isOpen", isOpen ? "y" : "n");
            toDetail.putExtra("bis_time_str", strBisTimeString2);

            // Each image extra is added only when Utils.isNull rejects the value, so the receiving
            // screen finds that key absent otherwise.
            if (!Utils.isNull(item.getF_name1_thum())) {
                toDetail.putExtra("image1", item.getF_name1_thum());
            }
            if (!Utils.isNull(item.getF_name2_thum())) {
                toDetail.putExtra("image2", item.getF_name2_thum());
            }
            if (!Utils.isNull(item.getF_name3_thum())) {
                toDetail.putExtra("image3", item.getF_name3_thum());
            }

            toDetail.putExtra("score", strStoreScore);
            toDetail.putExtra("review", strShopReview);
            toDetail.putExtra("distance", strDistance);

            // The pay_type key carries the delivery-type value.
            toDetail.putExtra("pay_type", strDeliveryType);
            toDetail.putExtra("localPay", strLocalPay);
            toDetail.putExtra("minprice", strMarketMinPrice);
            toDetail.putExtra("couponText", strg);
            toDetail.putExtra("timeText", strb);
            toDetail.putExtra("rocketText", strf);
            toDetail.putExtra("spp_order", strSpOrder);
            toDetail.putExtra("spp_review", strSpReview);
            toDetail.putExtra("ts_end_day", strTsEndDay);
            toDetail.putExtra("strCouponPrice", strCouponPrice);
            toDetail.putExtra("coupon_time", strSpScoreCnt);
            toDetail.putExtra("strStamp", strBisTime);
            toDetail.putExtra("tabVisible", "y");
            toDetail.putExtra("strPackingDiscount", strPackingDiscount);
            toDetail.putExtra("strGoodDelivery", strSpScoreSum);
            toDetail.putExtra("strBestShop", strBestShop);

            toDetail.putExtra("strUseBowl", item.getSp_use_bowl());
            // Distance is sent under both "distance" and "strDistance".
            toDetail.putExtra("strDistance", strDistance);

            toDetail.putExtra("strAddr1", strAddr1);
            toDetail.putExtra("strAddr2", strAddr2);
            toDetail.putExtra("strStempName", strStempName);
            toDetail.putExtra("strStempFree", strStempFree);
            toDetail.putExtra("strIsLikeShop", strIsLikeShop);
            toDetail.putExtra("strSpLikeCnt", strSpLikeCnt);

            toDetail.putExtra("strBeadalTime", strBeadalTime);
            toDetail.putExtra("strPickupTime", strPickupTime);

            toDetail.putExtra("strMinDeliv", strMinDeliv);
            toDetail.putExtra("strMaxDeliv", strMaxDeliv);
            toDetail.putExtra("strTel", strTel);

            toDetail.putExtra("strOperatingHour", strOperatingHour);
            // The holiday list is sent in its toString form, for example ["mon", "tue"] becomes
            // "[mon, tue]", or as an empty string when the list is null.
            toDetail.putExtra("strHoliday", strHoliday != null ? strHoliday.toString() : "");
            toDetail.putExtra("strCategory", strSpCategory);

            // Started from m_context, the context given to the constructor.
            m_context.startActivity(toDetail);
        }
    }
}
