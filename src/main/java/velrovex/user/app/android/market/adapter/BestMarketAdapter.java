/*
 * Binds a list of StoreListItem records to RecyclerView rows that show stores, and opens a store
 * view when a row is tapped. onCreateViewHolder inflates layout_best_market_row, and ViewHolder
 * caches its child views. onBindViewHolder reads the item at the given position and loads a
 * thumbnail with Glide through the held Activity. It then sets the name, score and review text,
 * shows or hides benefit and badge views from "y" flags, formats the minimum price, and shows a
 * closed overlay unless the store counts as open. A row tap copies many item fields into a Bundle
 * and hands a MarketViewFragment carrying that Bundle to MarketMainActivity.setFragment.
 */
package velrovex.user.app.android.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.util.Utils;

/**
 * The flag getters read in onBindViewHolder must return non-null strings, because equals and
 * equalsIgnoreCase are called on them directly.
 */
public class BestMarketAdapter extends RecyclerView.Adapter<BestMarketAdapter.ViewHolder>
{
    // adapter에 들어갈 list 입니다.
    private ArrayList<StoreListItem> m_items;
    /**
     * Used only as the Glide context for loading and clearing row images.
     */
    private Activity activity = null;

    /**
     * The caller's list is kept by reference, not copied, so later changes to it show up in the
     * next bind and the next item count.
     */
    public BestMarketAdapter(Activity activity, ArrayList<StoreListItem> list) {
        this.activity = activity;
        this.m_items = list;
    }

    // 아이템 뷰를 위한 뷰홀더 객체
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * A ViewHolder is reused for different positions, so the bind code sets both the shown and
         * the hidden state of the views it touches; otherwise a recycled row would keep an earlier
         * store's state.
         */
        TextView tv_market_name, tv_market_score, tv_market_num, tv_pay_name;
        ImageView iv_market, item_good_delivery, item_shop_label, iv_time_sale;
        LinearLayout ll_market, ll_close;
        TextView tv_rocket, tv_coupon, tv_stamp, tv_use_bowl, tv_good_shop2, item_minPrice;
        TextView tv_main_close, tv_sub_close;

        public ViewHolder(View itemView) {
            super(itemView);

            //뷰 객체에 대한 참조. (hold strings and 객체)
            tv_market_name = (TextView) itemView.findViewById(R.id.tv_market_name) ;
            tv_market_score = (TextView) itemView.findViewById(R.id.tv_market_score) ;
            tv_market_num = (TextView) itemView.findViewById(R.id.tv_market_num) ;
            iv_market = (ImageView) itemView.findViewById(R.id.item_image);
            iv_time_sale = (ImageView) itemView.findViewById(R.id.iv_time_sale);
            ll_market = (LinearLayout) itemView.findViewById(R.id.ll_market);
            tv_pay_name = (TextView) itemView.findViewById(R.id.tv_pay_name) ;
            tv_rocket = (TextView) itemView.findViewById(R.id.tv_rocket) ;
            tv_coupon = (TextView) itemView.findViewById(R.id.tv_coupon) ;
            tv_stamp = (TextView) itemView.findViewById(R.id.tv_stamp) ;
            tv_use_bowl = (TextView) itemView.findViewById(R.id.tv_use_bowl) ;
            tv_good_shop2 = (TextView) itemView.findViewById(R.id.tv_good_shop2) ;
            item_good_delivery = (ImageView) itemView.findViewById(R.id.iv_free_delivery);
            item_shop_label = (ImageView) itemView.findViewById(R.id.iv_shop_label);
            item_minPrice = (TextView) itemView.findViewById(R.id.item_minPrice) ;
            ll_close = (LinearLayout) itemView.findViewById(R.id.ll_close) ;
            tv_main_close = (TextView) itemView.findViewById(R.id.tv_main_close) ;
            tv_sub_close = (TextView) itemView.findViewById(R.id.tv_sub_close) ;
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve against it.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // 전개자를 통해 해당 아이템을 위한 뷰를 inflate 합니다.
        View view = inflater.inflate(R.layout.layout_best_market_row, parent, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final StoreListItem item = m_items.get(position);

        // These values are read once per bind and compared against "y" below, which is why they
        // are expected to be non-null.
        final String time_sale = item.getSale_time();
        final String rocket_delivery = item.getRocket_time();
        final String coupon_status = item.getCoupon_time();
        final String delivery_status = item.getGood_delivery();
        final String shop_status = item.getShop_label();
        final String spoon_status = item.getSp_use_bowl();
        final String strMaxPersent = item.getSm_persent();
        final String strCouponPrice = item.getCp_price();
        final String strStamp = item.getSp_stemp_use();
        final String strMinPrice = item.getMk_min_price();

        // These are fallbacks for empty fields. An empty sale status or business-time flag makes
        // the store count as not open, and strCloseTime keeps its fixed default label.
        String sp_sale_status = "";
        String bis_time = "";
        String strCloseTime = "영업준비중";

        if (!TextUtils.isEmpty(item.getSp_sale_status())) {
            sp_sale_status = item.getSp_sale_status();
        }
        if (!TextUtils.isEmpty(item.getBis_time())) {
            bis_time = item.getBis_time();
        }
        if (!TextUtils.isEmpty(item.getBis_time_str())) {
            strCloseTime = item.getBis_time_str();
        }

        if(item != null)
        {
            // Uses the first non-empty thumbnail in the order 1, 2, 3, passed through
            // Utils.removeThumFromUrl. When all three are empty, iv_market is cleared.
            if (!TextUtils.isEmpty(item.getF_name1_thum())){
                Glide.with(activity).load(Utils.removeThumFromUrl(item.getF_name1_thum())).into(holder.iv_market);
            } else{
                if (!TextUtils.isEmpty(item.getF_name2_thum())){
                    Glide.with(activity).load(Utils.removeThumFromUrl(item.getF_name2_thum())).into(holder.iv_market);
                }else {
                    if (!TextUtils.isEmpty(item.getF_name3_thum())){
                        Glide.with(activity).load(Utils.removeThumFromUrl(item.getF_name3_thum())).into(holder.iv_market);
                    } else {
                        Glide.with(activity).clear(holder.iv_market);
                    }
                }
            }

            // Name, score and review count are set when non-empty and cleared otherwise. A review
            // of "12" is shown as "(12)".
            if (!TextUtils.isEmpty(item.getSp_name())) {
                holder.tv_market_name.setText(item.getSp_name());
            } else {
                holder.tv_market_name.setText("");
            }
            if (!TextUtils.isEmpty(item.getSp_score())) {
                holder.tv_market_score.setText(item.getSp_score());
            } else {
                holder.tv_market_score.setText("");
            }
            if (!TextUtils.isEmpty(item.getSp_review())) {
                holder.tv_market_num.setText("(" + item.getSp_review() + ")");
            } else {
                holder.tv_market_num.setText("");
            }

            //혜택
            if (rocket_delivery.equalsIgnoreCase("y")) {
                holder.tv_rocket.setVisibility(View.VISIBLE);
            } else {
                holder.tv_rocket.setVisibility(View.GONE);
            }
            // The time sale and coupon views need both a "y" flag (in any case) and a value for
            // which Utils.isNull returns false, so a "y" flag with no percent or price keeps the
            // view gone.
            if (time_sale.equalsIgnoreCase("y") && !Utils.isNull(strMaxPersent)) {
                holder.iv_time_sale.setVisibility(View.VISIBLE);
            } else {
                holder.iv_time_sale.setVisibility(View.GONE);
            }
            if (coupon_status.equalsIgnoreCase("y") && !Utils.isNull(strCouponPrice)) {
                holder.tv_coupon.setVisibility(View.VISIBLE);
            } else {
                holder.tv_coupon.setVisibility(View.GONE);
            }
            if (strStamp.equalsIgnoreCase("y")) {
                holder.tv_stamp.setVisibility(View.VISIBLE);
            } else {
                holder.tv_stamp.setVisibility(View.GONE);
            }

            //뱃지
            if (delivery_status.equals("y") || delivery_status.equals("Y")) {
                holder.item_good_delivery.setVisibility(View.VISIBLE);
            } else {
                holder.item_good_delivery.setVisibility(View.GONE);
            }

            // The badge flags accept exactly "y" or "Y", which is the same set that
            // equalsIgnoreCase("y") accepts for the benefit flags above.
            if (shop_status.equals("y") || shop_status.equals("Y")) {
                holder.item_shop_label.setVisibility(View.VISIBLE);
            } else {
                holder.item_shop_label.setVisibility(View.GONE);
            }

            if (spoon_status.equals("Y") || spoon_status.equals("y")) {
                holder.tv_use_bowl.setVisibility(View.VISIBLE);
            } else {
                holder.tv_use_bowl.setVisibility(View.GONE);
            }

            // A value above 0 shows as Utils.makePriceComma(value) + "원". A value of 0 or below
            // shows "없음". A non-numeric value throws NumberFormatException, which is caught, and
            // item_minPrice is cleared.
            try {
                if (!Utils.isNull(strMinPrice)) {
                    String strText = "없음";
                    int minValue = Integer.parseInt(strMinPrice);
                    // Parsing only chooses the branch; the comma formatting is applied to the
                    // original string, not to the parsed int.
                    if (minValue > 0)
                        strText = String.format("%s원", Utils.makePriceComma(strMinPrice));
                    else
                        strText = String.format("없음");

                    holder.item_minPrice.setText(strText);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.item_minPrice.setText("");
            }

            // The store counts as open only when sp_sale_status is exactly "SALE" (case-sensitive)
            // and bis_time is "y" in any case; only then is the closed overlay hidden. The click
            // handler applies the same test to set "isOpen".
            if(sp_sale_status.equals("SALE") && bis_time.equalsIgnoreCase("y"))
            {
                holder.ll_close.setVisibility(View.GONE);
            }else{
                String strMainText = strCloseTime;
                String strSubText = "";
                try {
                    // This splits text such as "Closed(opens 10:00)" at the first "(" and first
                    // ")" into main "Closed" and sub "opens 10:00". If ")" comes before "(",
                    // substring throws, and the catch leaves main as the full text and sub empty.
                    if(strCloseTime.contains("(") && strCloseTime.contains(")"))
                    {
                        strSubText = strCloseTime.substring(strCloseTime.indexOf("(") + 1, strCloseTime.indexOf(")"));
                        strMainText = strCloseTime.substring(0, strCloseTime.indexOf("("));
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The overlay is made visible again here because a recycled row may have had it
                // hidden for an open store.
                holder.ll_close.setVisibility(View.VISIBLE);
                holder.tv_main_close.setText(strMainText);
                holder.tv_sub_close.setText(strSubText);
            }

            // Each bind replaces the previous listener, so a recycled row never opens the store it
            // showed before.
            holder.ll_market.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store is fetched again from m_items at click time, using the position
                    // captured at bind, rather than reusing the bound item.
                    int pos = position;
                    StoreListItem item = m_items.get(pos);

                    String sp_name = item.getSp_name();
                    String sp_score = item.getSp_score();
                    String sp_review = item.getSp_review();
                    String coupon_time = item.getCoupon_time();
                    String good_delivery = item.getGood_delivery();
                    String shop_label = item.getShop_label();
                    String sp_use_bowl = item.getSp_use_bowl();
                    String sp_stemp_use = item.getSp_stemp_use();

                    String bis_time = item.getBis_time();
                    String bis_time_str = item.getBis_time_str();
                    String strCouponPrice = item.getCp_price();

                    String mk_sale_status = item.getSp_sale_status();
                    String spp_order = item.getSpp_order();
                    String spp_review = item.getSpp_review();

                    String strStoreEndDay = item.getTs_end_day();
                    String strPackingDiscount = item.getSp_packing_discount();
                    String strPayType = item.getSp_delivery_type();
                    String strHoliday = "";
                    String bestshop = item.getBestshop();

                    String strDistance = item.getSp_distance();
                    String strAddr1 = item.getSp_addr1();
                    String strAddr2 = item.getSp_addr2();
                    String strStempName = item.getSts_sm_name();
                    String strStempFree = item.getSts_free();
                    String strIsLikeShop = item.getIs_like_shop();
                    String strSpLikeCnt = item.getSp_like_cnt();
                    String strBeadalTime = item.getSp_beadal_time();
                    String strPickupTime = item.getSp_pickup_time();
                    String strPayEtc = item.getPay_use_name();
                    String strTel = item.getSp_tel();
                    String strOperatingHour = item.getOperating_hour();
                    ArrayList<String> arrHoliday = item.getSp_holiday();
                    String strIsLike = item.getShop_like();
                    String strMinPrice = item.getMk_min_price();
                    String strCategory = item.getSp_category();

                    String strMinDeliv = "";
                    String strMaxDeliv = "";
                    // Each of these getters is wrapped on its own, so an exception leaves that
                    // value as "" and the bundle is still built.
                    try {
                        strMinDeliv = item.getSp_min_deliv_price();
                    }catch (Exception e){}
                    try {
                        strMaxDeliv = item.getSp_max_deliv_price();
                    }catch (Exception e){}

                    boolean isOpenStatus = false;
                    if (mk_sale_status.equals("SALE") && bis_time.equalsIgnoreCase("y")) {
                        isOpenStatus = true;
                    }

                    //마켓 뷰로 이동
                    Bundle bundle = new Bundle();
                    bundle.putString("STOREIDX", item.getSp_idx());
                    bundle.putString("title", item.getSp_name());
                    bundle.putString("beforeList", "y");
                    // The open state is passed as the string "y" or "n", not as a boolean.
                    String isOpen = isOpenStatus ? "y" : "n";
                    bundle.putString("isOpen", isOpen );
                    bundle.putString("bis_time_str", bis_time_str);
                    // Image keys are added only when present, so the receiver finds them missing
                    // rather than empty. Unlike the row, which shows only the first thumbnail, all
                    // three are passed.
                    if (!Utils.isNull(item.getF_name1_thum()))
                        bundle.putString("image1", item.getF_name1_thum());
                    if (!Utils.isNull(item.getF_name2_thum()))
                        bundle.putString("image2", item.getF_name2_thum());
                    if (!Utils.isNull(item.getF_name3_thum()))
                        bundle.putString("image3", item.getF_name3_thum());
                    bundle.putString("score", sp_score);
                    bundle.putString("review", sp_review);
                    bundle.putString("distance", strDistance);
                    bundle.putString("pay_type", strPayType);
                    bundle.putString("localPay", strPayEtc);
                    bundle.putString("minprice", strMinPrice);
                    // These three text keys are always sent as empty strings.
                    bundle.putString("couponText", "");
                    bundle.putString("timeText", "");
                    bundle.putString("rocketText", "");
                    bundle.putString("spp_order", spp_order);
                    bundle.putString("spp_review", spp_review);
                    bundle.putString("ts_end_day", strStoreEndDay);
                    bundle.putString("strCouponPrice", strCouponPrice);
                    bundle.putString("coupon_time", coupon_time);
                    bundle.putString("strStamp", sp_stemp_use);
                    bundle.putString("tabVisible", "y");
                    bundle.putString("strPackingDiscount", strPackingDiscount);
                    bundle.putString("strGoodDelivery", good_delivery);
                    bundle.putString("strShopLabel", shop_label);
                    bundle.putString("strBestShop", bestshop);
                    bundle.putString("strUseBowl", sp_use_bowl);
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
                    bundle.putString("strTel", strTel);
                    bundle.putString("strOperatingHour", strOperatingHour);
                    // The holiday list is sent in its toString form, so [Sat, Sun] becomes "[Sat,
                    // Sun]"; a null list sends "".
                    bundle.putString("strHoliday", arrHoliday != null ? arrHoliday.toString() : strHoliday);
                    // A Bundle holds one value per key, so this put replaces the earlier
                    // "strIsLikeShop" value from getIs_like_shop with getShop_like.
                    bundle.putString("strIsLikeShop", strIsLike);
                    bundle.putString("strCategory", strCategory);
                    // The bundle is attached with setArguments before the fragment goes to
                    // MarketMainActivity.setFragment, because the framework rejects setArguments
                    // once a fragment is added and its state is saved.
                    MarketViewFragment marketViewFragment = MarketViewFragment.newInstance(1);
                    marketViewFragment.setArguments(bundle);
                    MarketMainActivity.setFragment(marketViewFragment);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The held list is read live, so its size at layout time decides how many rows exist.
        return m_items.size() ;
    }
}
