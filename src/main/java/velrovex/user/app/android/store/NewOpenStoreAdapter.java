/*
 * Binds each store in a shared list to a row of the newopen_row layout: a deferred thumbnail load,
 * several text lines (sale, distance, delivery time, score, review count, delivery tip, save
 * percent) and a set of benefit badges. onBindViewHolder also normalises the item's thumbnail
 * names in place, so the cleaned values are what the click handler later copies into the Bundle.
 * Clicking a row sets the global Constant.isBasketNew flag and pushes a StoreViewFragment through
 * MainActivity. setList replaces the contents of the list object handed to the constructor, so the
 * caller and the adapter share it.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrovex.user.app.android.Item.MainStoreItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

/**
 * Only one view type exists, so viewType is ignored and every row inflates the same layout.
 */
public class NewOpenStoreAdapter extends RecyclerView.Adapter<NewOpenStoreAdapter.ViewHolder> {
    /**
     * Held by reference, not copied: setList clears and refills this same object, so the caller's
     * list changes too.
     */
    private ArrayList<MainStoreItem> item_list;

    /**
     * Used for drawables, display metrics, Glide calls and, when it is a MainActivity, for the
     * fragment transaction on click.
     */
    private Context context;

    public NewOpenStoreAdapter(Context context, ArrayList<MainStoreItem> item_list) {
        this.context = context;
        this.item_list = item_list;
    }

    @Override
    public NewOpenStoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.newopen_row, parent, false);
        return new NewOpenStoreAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured by the click listener below, so a click always opens the store bound at this
        // position at bind time.
        final MainStoreItem item = item_list.get(position);

        try {
            // Each thumbnail name is kept only if it ends in .jpeg, .jpg, .png or gif, otherwise
            // replaced by an empty string and written back into the item. A null name makes
            // endsWith throw, which the catch at the bottom turns into the placeholder image.
            item.setF_name1_thum((item.getF_name1_thum().endsWith(".jpeg") || item.getF_name1_thum().endsWith(".jpg")
                    || item.getF_name1_thum().endsWith(".png") || item.getF_name1_thum().endsWith("gif")) ? item.getF_name1_thum() : "");
            item.setF_name2_thum((item.getF_name2_thum().endsWith(".jpeg") || item.getF_name2_thum().endsWith(".jpg")
                    || item.getF_name2_thum().endsWith(".png") || item.getF_name2_thum().endsWith("gif")) ? item.getF_name2_thum() : "");
            item.setF_name3_thum((item.getF_name3_thum().endsWith(".jpeg") || item.getF_name3_thum().endsWith(".jpg")
                    || item.getF_name3_thum().endsWith(".png") || item.getF_name3_thum().endsWith("gif")) ? item.getF_name3_thum() : "");

            // Wrapped in a new ArrayList because the list returned by Arrays.asList is fixed-size
            // and would throw on remove.
            ArrayList<String> image_arr = new ArrayList<>(Arrays.asList(new String[]{item.getF_name1_thum(), item.getF_name2_thum(),
                    item.getF_name3_thum()}));

            // remove returns true while an occurrence was found, so the empty loop body removes
            // every null, not just the first.
            while (image_arr.remove(null)) {
            }
            // Same loop for the empty strings left by the extension filter; after both loops
            // image_arr holds only usable names, in slot order.
            while (image_arr.remove("")) {
            }

            // Only the first surviving name is loaded, so with name1 rejected and name2 kept,
            // name2 becomes the row image.
            if (image_arr.size() > 0) {

                // The load is posted to the current thread's looper with a 1 ms delay, so it runs
                // after this bind returns rather than inside it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A name without thum_ is passed as both the thumbnail and main image; one
                        // containing thum_ is paired with the same name minus that marker as the
                        // second argument.
                        if(!image_arr.get(0).toString().contains("thum_")){
                            Glide.getInstance().loadFirstThumbMain(context, image_arr.get(0), image_arr.get(0), holder.m_image, 1000);
                        }else {
                            // replace drops every occurrence of thum_, so a name such as
                            // a/thum_b.jpg yields a/b.jpg.
                            String replace = image_arr.get(0).toString().replace("thum_", "");
                            Glide.getInstance().loadFirstThumbnail(context, image_arr.get(0), replace, holder.m_image);
                        }
                    }
                }, 1);//1ms 후에 이미지 로딩

            } else {

                // No usable thumbnail, so the row shows the bundled no-image drawable; this also
                // clears a picture left on a recycled row.
                holder.m_image.setImageDrawable(context.getResources().getDrawable(R.drawable.img_no_image_100));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            holder.m_image.setImageDrawable(context.getResources().getDrawable(R.drawable.img_no_image_100));
        }

        String sale = "";

        if(!Utils.isNull(item.getSm_persent()) && !item.getSm_persent().equals("0")){
            sale = String.format("%s할인", item.getSm_persent()+"%");
        }

        String coupon = "";

        // The coupon text is built only when cp_price is set and not the literal string 0.
        if(!Utils.isNull(item.getCp_price()) && !item.getCp_price().equals("0")){
            coupon = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
        }

        String localPay = item.getPay_use_name();

        // At most one sale line is shown, picked in this order: pay name plus coupon, then pay
        // name alone with 사용가능, then coupon alone with 할인중!, else the line is hidden.
        if(!Utils.isNull(item.getPay_use_name()) && !coupon.equals("")){
            holder.m_saleText.setText(item.getPay_use_name() + " · " + coupon);
            holder.m_saleText.setVisibility(View.VISIBLE);
        }else if(!Utils.isNull(item.getPay_use_name())){
            holder.m_saleText.setText(item.getPay_use_name() + " 사용가능");
            holder.m_saleText.setVisibility(View.VISIBLE);
        }else if(!coupon.equals("")){
            holder.m_saleText.setText(coupon + " 할인중!");
            holder.m_saleText.setVisibility(View.VISIBLE);
        }else{
            holder.m_saleText.setVisibility(View.GONE);
        }

        //무료배달 유무
        if (item.good_delivery.equals("y") || item.good_delivery.equals("Y")) {
            // The free-delivery icon follows good_delivery, checked for both y and Y.
            holder.iv_free_delivery.setVisibility(View.VISIBLE);
        } else {
            holder.iv_free_delivery.setVisibility(View.GONE);
        }

        String storeName = item.getSp_name();

        try {
            if (!Utils.isNull(storeName)) {
                holder.m_storeName.setText(storeName);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            holder.m_storeName.setText("");
        }

        try {
            // Distance is shown only when it parses as a number below 500 and is not the exact
            // string 0; a parse failure lands in the catch and hides it.
            String distance = item.getSp_distance();
            if (!Utils.isNull(distance) && Double.parseDouble(distance) < 500) {
                if (!distance.equals("0")) {
                    String distanceMake;
                    Double iDistance = Double.parseDouble(distance);
                    // Values of 1 or more print with one decimal and km, so 1.26 gives 1.3km;
                    // smaller ones are scaled by 1000 and truncated, so 0.5 gives 500m.
                    if (iDistance >= 1) {
                        distanceMake = String.format("%.1f", iDistance) + "km";
                    } else {
                        iDistance = iDistance * 1000;
                        distanceMake = (int) (iDistance + 0) + "m";
                    }
                    holder.m_distance.setText(distanceMake);
                    holder.m_distance.setVisibility(View.VISIBLE);
                }else{
                    // Only the literal 0 is hidden here; a string like 0.0 still reaches the
                    // format branch and prints 0m.
                    holder.m_distance.setVisibility(View.GONE);
                }
            }else{
                holder.m_distance.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            holder.m_distance.setVisibility(View.GONE);
        }

        String deliveryTime = item.getSp_beadal_time();
        String deliveryTimeMake = "";

        if (Utils.isNull(deliveryTime)) {
            holder.m_deliveryTime.setVisibility(View.GONE);
        } else if (deliveryTime.equals("0")) {
            holder.m_deliveryTime.setVisibility(View.GONE);
        } else {
            try {
                // The shown range starts 10 below the stored value, so 30 is shown as 20~30분; a
                // non-integer string throws and hides the view.
                int sTime = Integer.parseInt(deliveryTime) - 10;

                deliveryTimeMake = String.format("%s~%s분", String.valueOf(sTime), deliveryTime);

                holder.m_deliveryTime.setText(deliveryTimeMake);
                holder.m_deliveryTime.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
                holder.m_deliveryTime.setVisibility(View.GONE);
            }
        }

        String score = item.getSp_score();

        if (!Utils.isNull(score)) {
            // Score is reformatted to one decimal, so 4.67 becomes 4.7; a null score shows 0.0.
            double iScore = Double.parseDouble(item.getSp_score());
            holder.m_star.setText(String.format("%.1f", iScore));
        } else {
            holder.m_star.setText("0.0");
        }

        String review = item.getSp_review();

        if (!Utils.isNull(review)) {
            // A positive review count shows as a bracketed number with a leading space, such as
            // (12); zero or less hides it.
            if (Integer.parseInt(item.getSp_review()) > 0) {
                holder.m_review.setText(String.format(" (%s)", item.getSp_review()));
                holder.m_review.setVisibility(View.VISIBLE);
            } else {
                holder.m_review.setVisibility(View.GONE);
            }
        }

        String couponText = "";

        for (int i = 0; i < 4; i++) {
            // Every slot is hidden first so badges from a recycled row never linger; slots 0–2
            // resolve to one shared view and slot 3 to another.
            holder.m_ll_newitem_benefit[i].setVisibility(View.GONE);
        }

        int ben_cnt = 0;

        //쿠폰
        if (item.getCoupon_time().equalsIgnoreCase("y") && !Utils.isNull(item.getCp_price())) {
            // ben_cnt counts badges already placed; the coupon is always first when present, so
            // idx is 0 here.
            ben_cnt++;
            int idx = ben_cnt - 1;


            holder.m_ll_newitem_benefit[idx].setVisibility(View.VISIBLE);
            // Same coupon wording as the sale line, rebuilt here because this text gets its own
            // colour spans.
            couponText = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
            // The span ranges assume couponText starts with the two-character prefix and a space,
            // so index 2 (the space) gets no span.
            SpannableString mySpannableString = new SpannableString(couponText);

            // Start=0 , End = 2 : '쿠폰'
            // '쿠폰' 글자 빨간색으로
            mySpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0027")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Start=3 , End = length : '금액'
            // 그외 나머지 항목 기본 색상으로
            mySpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#262630")), 3, couponText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.m_tv_newitem_benefit[idx].setText(mySpannableString);
            // The whole line is set red as a base; the spans above then override the colour of
            // their ranges.
            holder.m_tv_newitem_benefit[idx].setTextColor(Color.parseColor("#ff0027")); // 전체 텍스트 라인 레드

            holder.m_tv_newitem_benefit[idx].setBackgroundColor(Color.parseColor("#10ff0027")); // 바탕색

            // The rounded background is a fresh GradientDrawable per bind, with a 4dp corner
            // radius converted to pixels for the device.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE); // 모양

            gradientDrawable.setColor(Color.parseColor("#10ff0027")); // 바탕색
            gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics())); // 모서리 반경

            holder.m_tv_newitem_benefit[idx].setBackground(gradientDrawable);
        }

        // 아래 혜택 표시는 하나만 노출
        boolean freeExist = false;

        // An ad label sets freeExist, which suppresses every following exclusive badge: rocket,
        // stamp, multi-bowl and good-shop.
        String ad = item.getShop_label();
        if (ad.equals("y") || ad.equals("Y")) {
            freeExist = true;
            // 광고
            holder.m_kind_shop.setVisibility(View.VISIBLE);
        } else {
            // 광고 아님
            holder.m_kind_shop.setVisibility(View.GONE);
        }

        // The exclusive badges are tried in a fixed priority order, ad, rocket, stamp, multi-bowl,
        // good-shop, and only the first whose flag is y is shown.
        if (!freeExist && item.getRocket_time().equalsIgnoreCase("y")) {
            freeExist = true;
            ben_cnt++;
            int idx = ben_cnt - 1;

            // 바로배달
            holder.m_ll_newitem_benefit[2].setVisibility(View.VISIBLE);
            // Slot 2 shares its view with slot 0, so a rocket badge replaces any coupon text
            // placed there above.
            holder.m_tv_newitem_benefit[2].setText("바로배달");
            holder.m_tv_newitem_benefit[2].setTextColor(Color.parseColor("#00baff")); // 전체 텍스트 색상
            holder.m_tv_newitem_benefit[2].setBackgroundColor(Color.parseColor("#1000baff")); // 바탕색

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE); // 모양

            gradientDrawable.setColor(Color.parseColor("#1000baff")); // 바탕색
            gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics())); // 모서리 반경

            // idx is 0 or 1 here, both the same view as slot 2, so the rounded background still
            // lands on the rocket badge.
            holder.m_tv_newitem_benefit[idx].setBackground(gradientDrawable);
        } else if (ben_cnt == 0) {
            // Slot 2 is hidden only when no coupon was shown, because hiding it would also hide
            // the coupon sharing that view.
            holder.m_ll_newitem_benefit[2].setVisibility(View.GONE);
        }

        //스탬프적립
        if (!freeExist && item.getSp_stemp_use().equalsIgnoreCase("y")) {
            // Stamp always uses slot 3, its own view, independent of ben_cnt.
            freeExist = true;
            ben_cnt++;
            int idx = ben_cnt - 1;


            // 스탬프
            holder.m_ll_newitem_benefit[3].setVisibility(View.VISIBLE);
            holder.m_tv_newitem_benefit[3].setText("스탬프");
            holder.m_tv_newitem_benefit[3].setTextColor(Color.parseColor("#ee9343")); // 전체 텍스트 색상
            holder.m_tv_newitem_benefit[3].setBackgroundColor(Color.parseColor("#fbf7f3")); // 바탕색

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE); // 모양

            gradientDrawable.setColor(Color.parseColor("#fbf7f3")); // 바탕색
            gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics())); // 모서리 반경

            holder.m_tv_newitem_benefit[3].setBackground(gradientDrawable);
        } else {
            holder.m_ll_newitem_benefit[3].setVisibility(View.GONE);
        }

        // 여러그릇 사용
        if (!freeExist && (item.getSp_use_bowl().equals("Y") || item.getSp_use_bowl().equals("y"))) {
            // Multi-bowl and good-shop use their own dedicated views instead of the benefit slots;
            // ben_cnt still counts them.
            freeExist = true;
            ben_cnt++;

            holder.ll_use_multi_bowl.setVisibility(View.VISIBLE);
        } else {
            holder.ll_use_multi_bowl.setVisibility(View.GONE);
        }

        // 착한가게
        String bestShop = item.getBest_shop();
        // best_shop is null-checked first because equalsIgnoreCase is called on it.
        if (!freeExist && !Utils.isNull(bestShop) && bestShop.equalsIgnoreCase("Y")) {
            freeExist = true;
            ben_cnt++;

            holder.m_tv_good_shop.setVisibility(View.VISIBLE);
        } else {
            holder.m_tv_good_shop.setVisibility(View.GONE);
        }

        //타임세일
        if (item.getSale_time().equalsIgnoreCase("y") && !Utils.isNull(item.getSm_persent())) {
            // The time-sale icon is independent of freeExist; it needs sale_time y and a non-null
            // sm_persent.
            holder.iv_time_sale.setVisibility(View.VISIBLE);
        } else {
            holder.iv_time_sale.setVisibility(View.GONE);
        }

        String strMinDeliv = "";
        String strMaxDeliv = "";
        try {
            // Failures from either getter are swallowed and leave an empty string, which the
            // branches below treat as no tip.
            strMinDeliv = item.getSp_min_deliv_price() ;
        } catch (Exception e){
        }
        try {
            strMaxDeliv = item.getSp_max_deliv_price() ;
        } catch (Exception e){
        }

        // Both views are made visible first because a recycled row may have hidden them in an
        // earlier bind.
        holder.m_deliveryTip.setVisibility(View.VISIBLE);
        holder.m_deliveryTip_title.setVisibility(View.VISIBLE);
        // Either value null hides the tip; both empty hides it too.
        if(Utils.isNull(strMinDeliv) || Utils.isNull(strMaxDeliv)){
            holder.m_deliveryTip.setText("");
            holder.m_deliveryTip.setVisibility(View.GONE);
        }else if(strMinDeliv.equals("") && strMaxDeliv.equals("")){
            holder.m_deliveryTip.setText("");
            holder.m_deliveryTip.setVisibility(View.GONE);
        }else if(strMinDeliv.equals(strMaxDeliv) && strMinDeliv.equals("0")){
            String strFree = "공짜배달";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strFree);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")),0, strFree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.m_deliveryTip.setText(spannableStringBuilder);
            holder.m_deliveryTip_title.setVisibility(View.GONE);
        }else if(strMinDeliv.equals(strMaxDeliv)){
            // Equal non-zero bounds show a single amount, such as 3000 formatted by makePriceComma
            // with 원 appended.
            holder.m_deliveryTip.setText(String.format("%s원", Utils.makePriceComma(strMinDeliv)));
        }else{
            // A 0 minimum is shown as 무료, for example 0 and 3000 give 무료~ followed by the
            // formatted 3000 and 원, and the first two characters, 무료, are coloured.
            String strTips = String.format("%s~%s원", strMinDeliv.equals("0") ? "무료" : Utils.makePriceComma(strMinDeliv), Utils.makePriceComma(strMaxDeliv));
            if(strTips.contains("무료")){
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strTips);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")),0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.m_deliveryTip.setText(spannableStringBuilder);
            }else {
                holder.m_deliveryTip.setText(strTips);
            }
        }

        // indexOf greater than 0 skips text that starts with 무료, already coloured above, and
        // colours a later occurrence. The builder is made from the plain string, so any earlier
        // spans are dropped.
        if(holder.m_deliveryTip.getText().toString().indexOf("무료") > 0){
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.m_deliveryTip.getText().toString());
            int index = holder.m_deliveryTip.getText().toString().indexOf("무료");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")),index, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.m_deliveryTip.setText(spannableStringBuilder);
        }

        //적립 퍼센트
        int deliveryPercent = 0;
        // A missing or non-numeric fc_save leaves deliveryPercent at 0, which hides the line.
        try{
            deliveryPercent = Integer.parseInt(item.getFc_save());
        }catch (Exception e){

            e.printStackTrace();
        }

        if(deliveryPercent > 0){
            // %% prints a literal percent sign, so 5 gives 단캐 5% 적립.
            holder.m_tv_fc_save.setText(String.format("단캐 %d%% 적립",deliveryPercent));
            holder.m_tv_fc_save.setVisibility(View.VISIBLE);
        }else{
            holder.m_tv_fc_save.setText("단캐 0% 적립");
            holder.m_tv_fc_save.setVisibility(View.GONE);
        }

        item.getSp_idx();

        //여기서 가게 디테일로 이동한다.
        holder.m_item.setOnClickListener(new View.OnClickListener() {
            // Every tap sets the static Constant.isBasketNew flag before the fragment is built,
            // even if no navigation follows.
            @Override
            public void onClick(View v) {
                Constant.isBasketNew = true;

                MainStoreItem storeItem_selected = item;
                String title = storeItem_selected.getSp_name();
                String score = storeItem_selected.getSp_score();
                String review = storeItem_selected.getSp_review();
                String couponTime = storeItem_selected.getCoupon_time();
                String good_delivery = storeItem_selected.getGood_delivery();
                String main_use_bowl = storeItem_selected.getSp_use_bowl();
                String sp_stemp_use = storeItem_selected.getSp_stemp_use();
                String bis_time = storeItem_selected.getBis_time();
                String bis_time_str = storeItem_selected.getBis_time_str();
                String sp_cp_price = storeItem_selected.getCp_price();
                String sp_sale_status = storeItem_selected.getSp_sale_status();
                String orderCount = storeItem_selected.getSpp_order();
                String reviewCount = storeItem_selected.getSpp_review();
                String sp_end_day = storeItem_selected.getTs_end_day();
                String strPackingDiscount = storeItem_selected.getSp_packing_discount(); //포장할인률
                String strMinPrice = storeItem_selected.getSp_min_price(); //최소주문금액
                String strSpDeliveryType = storeItem_selected.getSp_delivery_type();
                String strBestShop = storeItem_selected.getBestshop();
                String strDistance = storeItem_selected.getSp_distance(); //주소지 거리
                String strAddr1 = storeItem_selected.getSp_addr1();
                String strAddr2 = storeItem_selected.getSp_addr2();
                String strStempName = storeItem_selected.getSts_sm_name();
                String strStempFree = storeItem_selected.getSts_free();
                String strIsLikeShop = storeItem_selected.getIs_like_shop();
                String strSpLikeCnt = storeItem_selected.getSp_like_cnt();
                String strBeadalTime = storeItem_selected.getSp_beadal_time();
                String strPickupTime = storeItem_selected.getSp_pickup_time();
                String localPay = storeItem_selected.getPay_use_name();
                String strCategory = storeItem_selected.getSp_category();
                String strMinDeliv = "";
                try {
                    strMinDeliv = storeItem_selected.getSp_min_deliv_price() ;
                } catch (Exception e){
                }
                String strMaxDeliv = "";
                try {
                    strMaxDeliv = storeItem_selected.getSp_max_deliv_price() ;
                } catch (Exception e){
                }

                //영업중 여부
                boolean isOpen = false;
                // The store counts as open only when sale status is exactly SALE and bis_time is y
                // in any case; the result is passed on as y or n.
                if (sp_sale_status.equals("SALE") && bis_time.equalsIgnoreCase("y")) {
                    isOpen = true;
                }

                //바로 상세페이지로 진입
                Bundle bundle = new Bundle();
                //가게 인덱스 저장
                bundle.putString("STOREIDX", item.getSp_idx());

                //선택된 가게 인덱스 저장
                bundle.putString("title", item.getSp_name());
                // STOREIDX and title are each written twice with the same values, and a Bundle
                // keeps only the last write per key.
                bundle.putString("STOREIDX", item.getSp_idx());
                bundle.putString("beforeList", "y");

                //영업중 여부 전송
                bundle.putString("isOpen", isOpen ? "y" : "n");
                bundle.putString("bis_time_str", bis_time_str);

                bundle.putString("title",title);
                // Image keys are added only for non-null names; these are the names normalised
                // during bind, so a rejected extension arrives as an empty string.
                if (!Utils.isNull(item.getF_name1_thum())) {
                    bundle.putString("image1",item.getF_name1_thum());
                }
                if (!Utils.isNull(item.getF_name2_thum())) {
                    bundle.putString("image2",item.getF_name2_thum());
                }
                if (!Utils.isNull(item.getF_name3_thum())) {
                    bundle.putString("image3",item.getF_name3_thum());
                }
                bundle.putString("score",score);
                bundle.putString("review",review);
                bundle.putString("distance", strDistance);
                bundle.putString("pay_type", strSpDeliveryType);
                bundle.putString("localPay", localPay);
                bundle.putString("minprice",strMinPrice);

                // The three text keys are always sent empty; the detail screen gets the raw
                // coupon, stamp and delivery fields under other keys.
                bundle.putString("couponText","");
                bundle.putString("timeText","");
                bundle.putString("rocketText","");

                //주문 수, 리뷰 수 등 가게 상세 데이터
                bundle.putString("spp_order", orderCount);
                bundle.putString("spp_review", reviewCount);
                bundle.putString("ts_end_day", sp_end_day);
                bundle.putString("strCouponPrice", sp_cp_price);
                bundle.putString("coupon_time", couponTime);
                bundle.putString("strStamp", sp_stemp_use);
                bundle.putString("tabVisible", "y");
                bundle.putString("strPackingDiscount", strPackingDiscount);

                bundle.putString("strGoodDelivery", good_delivery);
                bundle.putString("strBestShop", strBestShop);
                bundle.putString("strUseBowl", main_use_bowl);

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

                // The fragment reads every value from the Bundle set as its arguments, so the key
                // strings here must match what it reads.
                StoreViewFragment fragment = new StoreViewFragment();
                fragment.setArguments(bundle);

                // Navigation needs a MainActivity context; any other context leaves the tap with
                // no visible effect beyond the flag.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).addBackstackWithAnimationTransaction(fragment);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so it must only change through setList or with a notify
        // call.
        return item_list.size();
    }

    public MainStoreItem getItem(int position) {
        // Returns the stored object, not a copy, so changes to it show on the next bind.
        return item_list.get(position);
    }

    public void setList(List<MainStoreItem> list) {
        // Clear then addAll on the shared list: passing this adapter's own list would empty it
        // before the copy.
        item_list.clear();
        item_list.addAll(list);
        // A full refresh: every visible row is rebound, which reposts its image load.
        notifyDataSetChanged();
    }


    /**
     * Caches the row's child views once per inflated layout so binds avoid repeated findViewById
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView m_image, iv_free_delivery;
        private TextView m_saleText;
        private TextView m_storeName;
        private TextView m_distance;
        private TextView m_deliveryTime;
        private TextView m_star;
        private TextView m_review;
        private TextView m_deliveryTip, m_deliveryTip_title;
        private TextView m_kind_shop;
        private TextView m_tv_good_shop;
        private LinearLayout ll_use_multi_bowl;

        private LinearLayout m_item;

        LinearLayout m_ll_newitem_benefit_all; // 쿠폰 ~ 광고까지 나오는 라인
        /**
         * Indices 0, 1 and 2 are bound to the same ll_newitem_benefit_3 view below; only index 3
         * is a separate view.
         */
        LinearLayout[] m_ll_newitem_benefit = new LinearLayout[4]; // 0:쿠폰, 2:바로배달, 3:스탬프
        ImageView[] m_iv_newitem_benefit = new ImageView[4];
        /**
         * Parallel to m_ll_newitem_benefit, with the same sharing: 0–2 point to
         * tv_newitem_benefit_3 and 3 to tv_newitem_benefit_4.
         */
        TextView[] m_tv_newitem_benefit = new TextView[4];

        TextView m_new_bage;
        ImageView iv_time_sale;

        private TextView m_localPay;
        private ImageView m_free_bage;

        private TextView m_tv_fc_save;

        /**
         * Each lookup is done once here; the ids must exist in newopen_row or the fields stay null
         * and binding them throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            iv_free_delivery = (ImageView) itemView.findViewById(R.id.iv_free_delivery);

            iv_time_sale = (ImageView) itemView.findViewById(R.id.iv_time_sale);
            m_deliveryTip = (TextView) itemView.findViewById(R.id.item_deliveryTip);
            m_deliveryTip_title = (TextView) itemView.findViewById(R.id.item_deliveryTip_title);
            m_kind_shop = (TextView) itemView.findViewById(R.id.tv_kidn_shop);
            m_tv_good_shop = (TextView) itemView.findViewById(R.id.tv_good_shop);

            ll_use_multi_bowl = (LinearLayout) itemView.findViewById(R.id.ll_use_multi_bowl);

            m_ll_newitem_benefit_all = (LinearLayout) itemView.findViewById(R.id.ll_newitem_benefit);

            // The three identical lookups make slots 0–2 aliases of one view, which is why the
            // bind code avoids hiding slot 2 once a coupon is shown.
            m_ll_newitem_benefit[0] = (LinearLayout) itemView.findViewById(R.id.ll_newitem_benefit_3);
            m_ll_newitem_benefit[1] = (LinearLayout) itemView.findViewById(R.id.ll_newitem_benefit_3);
            m_ll_newitem_benefit[2] = (LinearLayout) itemView.findViewById(R.id.ll_newitem_benefit_3);
            m_ll_newitem_benefit[3] = (LinearLayout) itemView.findViewById(R.id.ll_newitem_benefit_4);

            m_tv_newitem_benefit[0] = (TextView) itemView.findViewById(R.id.tv_newitem_benefit_3);
            m_tv_newitem_benefit[1] = (TextView) itemView.findViewById(R.id.tv_newitem_benefit_3);
            m_tv_newitem_benefit[2] = (TextView) itemView.findViewById(R.id.tv_newitem_benefit_3);
            m_tv_newitem_benefit[3] = (TextView) itemView.findViewById(R.id.tv_newitem_benefit_4);

            m_free_bage = itemView.findViewById(R.id.img_free_bage);
            m_image = itemView.findViewById(R.id.item_image);

            m_saleText = itemView.findViewById(R.id.item_saleText);

            m_storeName = itemView.findViewById(R.id.item_storeName);
            m_distance = itemView.findViewById(R.id.item_distance);
            m_deliveryTime = itemView.findViewById(R.id.item_deliveryTime);

            m_star = itemView.findViewById(R.id.item_score);
            m_review = itemView.findViewById(R.id.item_score_number);

            // The row's root container; onBindViewHolder attaches the click listener that opens
            // the store detail to it.
            m_item = itemView.findViewById(R.id.new_list_item);

            m_tv_fc_save = itemView.findViewById(R.id.tv_fc_save);

        }
    }
}
