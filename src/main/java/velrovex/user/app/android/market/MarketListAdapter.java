/*
 * A RecyclerView adapter over its own list of StoreListItem. It inflates the layout resource
 * passed in for each row as a MarketView and draws rows through MarketListView, but only when the
 * view name is "home". Tapping a row copies that store's fields into a Bundle and opens
 * MarketViewFragment through MarketMainActivity.setFragment. setItems replaces the content, and
 * insertItems appends items with one insert notification per item.
 */
package velrovex.user.app.android.market;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.market.store.MarketListFragment;
import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.util.Utils;

public class MarketListAdapter extends RecyclerView.Adapter<MarketView> {

    private MarketListFragment parentFrag;

    /**
     * Receives the callback registered through the OnLastItemlistener method at the end of the
     * class.
     */
    MarketListAdapter.OnLastItemlistener onLastItemlistener;

    public interface OnLastItemlistener{
        void OnLastItem();
    }

    Handler m_Handler = new Handler();
    Runnable m_Runnable = null;

    private ArrayList<StoreListItem> m_items;
    private int m_nResourceId;
    private MarketListView m_StoreView;
    private String strViewName;
    private int arr_img;
    private String storeCategoryPosition;
    private String sp_arr;

    /**
     * The incoming list is copied into a new ArrayList, so later adds or removes on the caller's
     * list do not change the adapter, although the item objects themselves are shared. The image
     * id, fragment, category and search strings are passed unchanged to MarketListView.getView for
     * each row.
     */
    public MarketListAdapter(int resourceId, ArrayList<StoreListItem> item, String viewName,int r_img, MarketListFragment mf, String storeCategory, String storecategorySearch) {
        m_nResourceId = resourceId;

        m_items = new ArrayList<StoreListItem>();
        m_items.addAll(item);
        m_StoreView = new MarketListView();
        strViewName = viewName;
        storeCategoryPosition = storeCategory;
        arr_img = r_img;
        parentFrag = mf;
        sp_arr = storecategorySearch;
    }

    /**
     * Existing items are cleared first, and the list is told of the change in every case. A null
     * list throws inside the try and leaves the adapter empty.
     */
    public void setItems(ArrayList<StoreListItem> items, RecyclerView listView) {

        if (m_items == null) m_items = new ArrayList<StoreListItem>();
        else m_items.clear();

        try {
            if(items.size() > 0) {
                m_items.addAll(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Each item is appended and announced at index size()-1 right after it is added, so the
     * positions are consecutive. For example, with 3 rows, inserting 2 notifies positions 3 and 4.
     * A null list throws inside the try, and nothing changes.
     */
    public void insertItems(ArrayList<StoreListItem> items, RecyclerView listView) {

        try {
            if(items.size() > 0) {
                for (StoreListItem i : items) {
                    m_items.add(i);
                    notifyItemInserted(m_items.size() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public MarketView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it to the parent, since RecyclerView attaches it itself.
        View view = inflater.inflate(m_nResourceId, parent, false);
        return new MarketView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketView holder, int position) {

        // The listener captures the position from bind time and reads the item at that index only
        // when the row is clicked.
        holder.m_ll_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreListItem value = m_items.get(position);
                String strName = value.getSp_name();
                String strScore = value.getSp_score();
                String strReview = value.getSp_review();
                String strCouponTime = value.getCoupon_time();
                String goodDelivery = value.getGood_delivery();
                String strUseBowl = value.getSp_use_bowl();
                String
                        strStamp = value.getSp_stemp_use();      //스탬프
                String strOpen = value.getBis_time();

                String strOpenTxt = value.getBis_time_str();

                String strCouponPrice = value.getCp_price();
                String strSpStatus = value.getSp_sale_status();   //판매 상태
                String strSppOrder = value.getSpp_order();      //주문 카운트
                String strSppReview = value.getSpp_review();    //주문 리뷰 카운트
                String strtsEndDay = value.getTs_end_day();         //스탬프 기간 - 만료일
                String strPackingDiscount = value.getSp_packing_discount();  //포장할인
                String strMinPrice = value.getSp_min_price();
                String strPay = value.getSp_delivery_type();
                String strBestShop = value.getBestshop();       //베스트샵
                String
                        strDistance = value.getSp_distance();
                String
                        strAddr1 = value.getSp_addr1();
                String strAddr2 = value.getSp_addr2();
                String strStempName = value.getSts_sm_name();
                String strStempFree = value.getSts_free();
                String strIsLikeShop = value.getIs_like_shop();   //관심매장 즐겨찾기
                String strSpLikeCnt = value.getSp_like_cnt();  //관심매장 개수
                String strBeadalTime = value.getSp_beadal_time(); //예상 배달시간
                String strPickupTime = value.getSp_pickup_time(); //예상 픽업시간
                String strPayName = value.getPay_use_name(); //결제수단
                String strCategory = value.getSp_category();
                String strDeliveryNo = "";
                // If either delivery-price getter throws, the value stays "" instead of aborting
                // the click.
                try {
                    strDeliveryNo = value.getSp_min_deliv_price();
                } catch (Exception e) {
                }

                String strMaxDeliveryNo = "";
                try {
                    strMaxDeliveryNo = value.getSp_max_deliv_price();
                } catch (Exception e) {
                }

                // isOpen is true only when the sale status is exactly "SALE" and the business-time
                // flag is "y" in any case. For example, "SALE","Y" gives "y", and "SALE","n" gives
                // "n".
                boolean isOpen = false;
                if (strSpStatus.equals("SALE")) {
                    if (strOpen.equalsIgnoreCase("y")) isOpen = true;
                }

                Bundle bundle = new Bundle();
                bundle.putString("STOREIDX", value.getSp_idx());
                bundle.putString("title", value.getSp_name());
                bundle.putString("beforeList", "y");
                bundle.putString("isOpen", isOpen ? "y" : "n");
                bundle.putString("bis_time_str", strOpenTxt);

                // The image keys are added only when Utils.isNull reports false, so the receiving
                // fragment can find them absent.
                if (!Utils.isNull(value.getF_name1_thum())) {
                    bundle.putString("image1", value.getF_name1_thum());
                }
                if (!Utils.isNull(value.getF_name2_thum())) {
                    bundle.putString("image2", value.getF_name2_thum());
                }
                if (!Utils.isNull(value.getF_name3_thum())) {
                    bundle.putString("image3", value.getF_name3_thum());
                }
                bundle.putString("score", strScore);
                bundle.putString("review", strReview);
                bundle.putString("distance", strDistance);
                bundle.putString("pay_type", strPay);
                bundle.putString("localPay", strPayName);
                bundle.putString("minprice", strMinPrice);
                // These three keys are always sent as empty strings.
                bundle.putString("couponText", ""); // 가게 쿠폰
                bundle.putString("timeText", ""); // 시간
                bundle.putString("rocketText", ""); // 로켓
                bundle.putString("spp_order", strSppOrder);
                bundle.putString("spp_review", strSppReview);
                bundle.putString("ts_end_day", strtsEndDay);
                bundle.putString("strCouponPrice", strCouponPrice);
                bundle.putString("coupon_time", strCouponTime);
                bundle.putString("strStamp", strStamp);
                bundle.putString("tabVisible", "y");

                bundle.putString("strPackingDiscount", strPackingDiscount);
                bundle.putString("strGoodDelivery", goodDelivery);
                bundle.putString("strBestShop", strBestShop);
                bundle.putString("strUseBowl", strUseBowl);
                bundle.putString("strDistance", strDistance);
                bundle.putString("strAddr1", strAddr1); ///주소
                bundle.putString("strAddr2", strAddr2); ///주소
                bundle.putString("strStempName", strStempName);
                bundle.putString("strStempFree", strStempFree);
                bundle.putString("strIsLikeShop", strIsLikeShop);
                bundle.putString("strSpLikeCnt", strSpLikeCnt);
                bundle.putString("strBeadalTime", strBeadalTime);
                bundle.putString("strPickupTime", strPickupTime);
                bundle.putString("strMinDeliv", strDeliveryNo);
                bundle.putString("strMaxDeliv", strMaxDeliveryNo);
                bundle.putString("strCategory", strCategory);


                // The store bundle is set as the fragment's arguments before MarketMainActivity
                // shows it.
                MarketViewFragment fragment = MarketViewFragment.newInstance(1);
                fragment.setArguments(bundle);
                MarketMainActivity.setFragment(fragment);
            }
        });

        // A row is drawn only when both the adapter's view name and the holder's holderName are
        // "home". Any other name leaves only the click listener set. A NullPointerException,
        // including one from switching on a null view name, is swallowed, which leaves the row
        // undrawn.
        try {
            StoreListItem value = m_items.get(position);

            switch (this.strViewName) {
                case "home": {
                    if (holder.holderName.equals("home"))
                        m_StoreView.getView(position, holder, value, m_items, arr_img, parentFrag, storeCategoryPosition, sp_arr);
                    break;
                }

                default:
                    break;
            }
        } catch (java.lang.NullPointerException ex) {

        }
    }

    @Override
    public int getItemCount() {
        return m_items.size();
    }

    @Override
    public long getItemId(int i) {
        // The row position is used as the item id.
        return i;
    }

    public int getItemSize() {
        return m_items.size();
    }

    public void OnLastItemlistener(OnLastItemlistener listen) {
        onLastItemlistener = listen;
    }
}
