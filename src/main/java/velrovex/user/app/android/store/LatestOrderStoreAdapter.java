/*
 * Binds the stores in the user's latest orders into a RecyclerView and opens a store's detail
 * screen when a row is tapped. onCreateViewHolder inflates each row and the ViewHolder looks up
 * its child views once; onBindViewHolder then reads a MainStoreItem and sets text, colors, badges
 * and visibility on those views. Every optional view is set to VISIBLE or GONE on each bind,
 * because recycled rows keep the state of the store they showed before. A tap copies the item's
 * fields into a Bundle for a StoreViewFragment that MainActivity pushes onto its back stack.
 * setList replaces the data in the list the adapter holds.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
 * Holds the list it is given by reference, so the caller's list and the adapter's rows are the
 * same data.
 */
public class LatestOrderStoreAdapter extends RecyclerView.Adapter< LatestOrderStoreAdapter.ViewHolder > {

    /**
     * Caches each row's child views so binding does not search the layout again every time a row
     * is reused.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView m_image, m_free_bage;
        private TextView m_saleText, m_storeName, m_distance, m_deliveryTime, m_deliveryTip, m_star, m_review, m_bottom_banner, m_localPay, m_kind_shop;
        private TextView m_tv_good_shop;
        private LinearLayout ll_use_multi_bowl;

        private TextView m_tv_fc_save;

        LinearLayout m_ll_newitem_benefit_all;
        /**
         * The three benefit arrays are read by fixed index in onBindViewHolder: index 2 is used
         * for the direct-delivery badge and index 3 for the stamp badge.
         */
        LinearLayout[] m_ll_newitem_benefit = new LinearLayout[4];
        ImageView[] m_iv_newitem_benefit = new ImageView[4];
        TextView[] m_tv_newitem_benefit = new TextView[4];

        private LinearLayout m_item;

        ImageView iv_free_delivery;
        ImageView iv_time_sale;


        /**
         * Runs once per inflated latest_order_row layout; any view id missing from that layout
         * leaves its field null.
         */
        public ViewHolder(View convertView) {
            super(convertView);

            iv_free_delivery = convertView.findViewById(R.id.iv_free_delivery);
            iv_time_sale = convertView.findViewById(R.id.iv_time_sale);

            this.m_deliveryTip = convertView.findViewById(R.id.item_deliveryTip);
            this.m_kind_shop = convertView.findViewById(R.id.tv_kidn_shop);
            this.m_tv_good_shop = convertView.findViewById(R.id.tv_good_shop);
            this.ll_use_multi_bowl = convertView.findViewById(R.id.ll_use_multi_bowl);

            this.m_ll_newitem_benefit_all = convertView.findViewById(R.id.ll_newitem_benefit);
            this.m_ll_newitem_benefit[0] = convertView.findViewById(R.id.ll_newitem_benefit_3);
            this.m_ll_newitem_benefit[1] = convertView.findViewById(R.id.ll_newitem_benefit_3);
            this.m_ll_newitem_benefit[2] = convertView.findViewById(R.id.ll_newitem_benefit_3);
            this.m_ll_newitem_benefit[3] = convertView.findViewById(R.id.ll_newitem_benefit_4);

            this.m_tv_newitem_benefit[0] = convertView.findViewById(R.id.tv_newitem_benefit_3);
            this.m_tv_newitem_benefit[1] = convertView.findViewById(R.id.tv_newitem_benefit_3);
            this.m_tv_newitem_benefit[2] = convertView.findViewById(R.id.tv_newitem_benefit_3);
            this.m_tv_newitem_benefit[3] = convertView.findViewById(R.id.tv_newitem_benefit_4);

            this.m_free_bage = convertView.findViewById(R.id.img_free_bage);
            this.m_image = convertView.findViewById(R.id.item_image);
            this.m_saleText = convertView.findViewById(R.id.item_saleText);
            this.m_storeName = convertView.findViewById(R.id.item_storeName);
            this.m_distance = convertView.findViewById(R.id.item_distance);
            this.m_deliveryTime = convertView.findViewById(R.id.item_deliveryTime);
            this.m_item = convertView.findViewById(R.id.new_list_item);
            this.m_star = convertView.findViewById(R.id.item_score);
            this.m_review = convertView.findViewById(R.id.item_score_number);
            this.m_tv_fc_save = convertView.findViewById(R.id.tv_fc_save);
        }
    }

    private Context context;
    /**
     * The same list object the caller passed in; setList and getItemCount work on it directly.
     */
    private ArrayList< MainStoreItem > item_list;

    /**
     * Keeps the context because binding needs it for resources, display metrics, image loading,
     * and for the MainActivity cast when a row is tapped.
     */
    public LatestOrderStoreAdapter(Context context, ArrayList< MainStoreItem > item_list) {
        this.context = context;
        this.item_list = item_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row itself; the parent
        // is given so the layout params from the row XML are applied.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.latest_order_row, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Returns the store at a position of the held list; a position outside 0 to size minus 1
     * throws IndexOutOfBoundsException from ArrayList.
     */
    public MainStoreItem getItem(int position) {
        return item_list.get(position);
    }

    /**
     * Sets every part of the row in a fixed order: image, sale text, delivery badge, name,
     * distance, delivery time, score, review count, benefit badges, time sale, delivery fee, save
     * rate, then the click listener. Each part is reset or overwritten because the holder may hold
     * views from another store.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final MainStoreItem item = item_list.get(position);

        //가게리스트 이미지
        try {
            // Writes back to the item itself: a thumbnail whose name does not end in one of the
            // checked suffixes is replaced by an empty string, and the click listener later reads
            // these same cleaned values. A null thumbnail throws here and the catch below shows
            // the no-image drawable.
            item.setF_name1_thum(item.getF_name1_thum().endsWith(".jpeg") || item.getF_name1_thum().endsWith(".jpg") || item.getF_name1_thum().endsWith(".png") || item.getF_name1_thum().endsWith("gif") ? item.getF_name1_thum() : "");
            item.setF_name2_thum(item.getF_name2_thum().endsWith(".jpeg") || item.getF_name2_thum().endsWith(".jpg") || item.getF_name2_thum().endsWith(".png") || item.getF_name2_thum().endsWith("gif") ? item.getF_name2_thum() : "");
            item.setF_name3_thum(item.getF_name3_thum().endsWith(".jpeg") || item.getF_name3_thum().endsWith(".jpg") || item.getF_name3_thum().endsWith(".png") || item.getF_name3_thum().endsWith("gif") ? item.getF_name3_thum() : "");

            // Collects the three thumbnails in order so the first non-empty one can be shown;
            // removing null and "" until remove returns false drops every blank entry. For
            // example, "", "a.jpg", "b.png" becomes a list whose first element is "a.jpg".
            final ArrayList< String > image_arr = new ArrayList<>(Arrays.asList(
                    item.getF_name1_thum(),
                    item.getF_name2_thum(),
                    item.getF_name3_thum()));

            while (image_arr.remove(null));
            while (image_arr.remove(""));

            // With no usable thumbnail left, the row falls back to the bundled no-image drawable
            // instead of keeping the previous store's picture.
            if (image_arr.size() > 0) {

                // A Handler made with no argument uses the looper of the binding thread, so the
                // load runs on that thread after onBindViewHolder returns, with a 1 ms delay; it
                // reads holder.m_image at that later time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // For a name containing "thum_", the second argument is the same path with
                        // every "thum_" removed; for example, "img/thum_a.jpg" is passed together
                        // with "img/a.jpg". Other names are passed twice to loadFirstThumbMain
                        // together with the number 1000.
                        if (image_arr.get(0).contains("thum_")) {
                            String remove_thum = image_arr.get(0).replace("thum_", "");
                            Glide.getInstance().loadFirstThumbnail(context, image_arr.get(0), remove_thum, holder.m_image);
                        } else {
                            Glide.getInstance().loadFirstThumbMain(context, image_arr.get(0), image_arr.get(0), holder.m_image, 1000);
                        }
                    }
                }, 1);


            } else {
                holder.m_image.setImageDrawable(context.getResources().getDrawable(R.drawable.img_no_image_100));
            }

        } catch (Exception e) {
            // Any exception during image handling, including a null thumbnail name, ends with the
            // no-image drawable so the row never keeps a stale image.
            e.printStackTrace();
            holder.m_image.setImageDrawable(context.getResources().getDrawable(R.drawable.img_no_image_100));
        }


        String saleText = "";
        // saleText stays empty unless the coupon price is present and not the string "0"; it works
        // only as a flag for the branches below, which format the price again.
        if (!Utils.isNull(item.getCp_price()) && !item.getCp_price().equals("0"))
            saleText = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));

        // Chooses one of four texts: payment name plus coupon, payment name with "사용가능", coupon
        // only with "할인중!", or nothing, in which case the view is hidden. For example, a payment
        // name plus coupon price 3000 gives the name, " · ", then "쿠폰" and the price formatted by
        // Utils.makePriceComma followed by "원".
        if (!Utils.isNull(item.getPay_use_name()) && !saleText.equals("")) {
            holder.m_saleText.setText(item.getPay_use_name() + " · " + String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price())));
            holder.m_saleText.setVisibility(View.VISIBLE);
        } else if (!Utils.isNull(item.getPay_use_name())) {
            holder.m_saleText.setText(item.getPay_use_name() + " 사용가능");
            holder.m_saleText.setVisibility(View.VISIBLE);
        } else if (!saleText.equals("")) {
            holder.m_saleText.setText(String.format("쿠폰 %s원 할인중!", Utils.makePriceComma(item.getCp_price())));
            holder.m_saleText.setVisibility(View.VISIBLE);
        } else
            holder.m_saleText.setVisibility(View.GONE);


        // Only "y" or "Y" shows the free-delivery icon; any other value hides it, and a null
        // good_delivery throws here.
        if (item.good_delivery.equals("y") || item.good_delivery.equals("Y")) {
            holder.iv_free_delivery.setVisibility(View.VISIBLE);
        } else {
            holder.iv_free_delivery.setVisibility(View.GONE);
        }


        String sp_name = item.getSp_name();

        try {
            if (!Utils.isNull(sp_name)) {
                // A name of 9 or more characters is cut to its first 9 and followed by "..." (a
                // 12-character name shows 9 characters plus "...", a 9-character name shows all 9
                // plus "..."). A null name leaves the view's previous text in place.
                if (sp_name.length() >= 9) {
                    sp_name = String.format("%s...", sp_name.substring(0, 9));
                    holder.m_storeName.setText(sp_name);
                } else
                    holder.m_storeName.setText(sp_name);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.m_storeName.setText("");
        }

        try {
            String sp_distance = item.getSp_distance();
            // The distance is shown only when it is present, parses to a value under 500 and is
            // not the exact string "0"; a value that does not parse throws NumberFormatException
            // and the catch hides the view.
            if (!Utils.isNull(sp_distance)
                    && Double.parseDouble(sp_distance) < 500
                    && !sp_distance.equals("0")) {
                Double distance = Double.parseDouble(sp_distance);
                // Values of 1 or more show one decimal with "km", so "2.345" becomes "2.3km";
                // smaller values are multiplied by 1000 and truncated to whole meters, so "0.4267"
                // becomes "426m".
                if (distance >= 1.0)
                    sp_distance = String.format("%.1f", distance) + "km";
                else {
                    distance = distance * 1000;
                    sp_distance = (int) distance.doubleValue() + "m";
                }
                holder.m_distance.setText(sp_distance);
                holder.m_distance.setVisibility(View.VISIBLE);
            } else {
                holder.m_distance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.m_distance.setVisibility(View.GONE);
        }

        String sp_beadal_time = item.getSp_beadal_time(); //배달 소요 시간
        if (Utils.isNull(sp_beadal_time)) {
            holder.m_deliveryTime.setVisibility(View.GONE);
        } else {
            if (sp_beadal_time.equals("0")) {
                holder.m_deliveryTime.setVisibility(View.GONE);
            } else {
                try {
                    // Shows a ten-minute range ending at the stored value: "40" becomes "30~40분".
                    // A value that is not an integer hides the view through the catch, and a null
                    // or "0" value is hidden above.
                    sp_beadal_time = String.format("%s~%s분", String.valueOf(Integer.parseInt(sp_beadal_time) - 10), sp_beadal_time);
                    holder.m_deliveryTime.setText(sp_beadal_time);
                    holder.m_deliveryTime.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.m_deliveryTime.setVisibility(View.GONE);
                }
            }
        }

        // 리뷰 별점 부분
        if (!Utils.isNull(item.getSp_score())) {
            // Formats the score to one decimal place, so "4" shows as "4.0"; a missing score shows
            // "0.0".
            double score = Double.parseDouble(item.getSp_score());
            holder.m_star.setText(String.format("%.1f", score));
        } else {
            holder.m_star.setText("0.0"); // 리뷰 별점
        }

        if (!Utils.isNull(item.getSp_review())) {
            // The count is shown in parentheses with a leading space, such as " (12)", only when
            // it parses above zero.
            if (Integer.parseInt(item.getSp_review()) > 0) {
                holder.m_review.setText(String.format(" (%s)", item.getSp_review())); // 리뷰 카운트
                holder.m_review.setVisibility(View.VISIBLE);
            } else {
                holder.m_review.setVisibility(View.GONE);
            }
        }


        //newItem
        int icon_cnt = 0;

        // Hides all four benefit slots before any rule below may show one, so a recycled row never
        // keeps another store's benefit badge.
        for (int k = 0; k < 4; k++) {
            holder.m_ll_newitem_benefit[k].setVisibility(View.GONE);
        }

        //자체쿠폰
        if (item.getCoupon_time().equalsIgnoreCase("y") && !Utils.isNull(item.getCp_price())) {

            // couponStr starts with the two characters "쿠폰" and a space, which is why the red span
            // covers indexes 0 to 2 and the dark span starts at index 3 and runs to the end of the
            // price text.
            String couponStr = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
            SpannableString spannableString = new SpannableString(couponStr);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0027")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#262630")), 3, couponStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.m_tv_newitem_benefit[0].setText(spannableString);
            holder.m_tv_newitem_benefit[0].setTextColor(Color.parseColor("#ff0027"));
            holder.m_tv_newitem_benefit[0].setBackgroundColor(Color.parseColor("#10ff0027"));


            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(Color.parseColor("#10ff0027"));
            // Converts 4 dp to pixels with the screen's display metrics so the rounded corners
            // look the same on every screen density.
            gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
            holder.m_tv_newitem_benefit[0].setBackground(gradientDrawable);
        }

        //착한가게
        String kindShopStr = item.getShop_label();
        if (kindShopStr.equals("y") || kindShopStr.equals("Y")) {
            // icon_cnt caps how many optional badges appear: the rules that follow run in priority
            // order and each shows its badge only while fewer than two are already shown. Setting
            // it to 1 here leaves room for one more badge after the kind-shop label.
            icon_cnt = 1;
            holder.m_kind_shop.setVisibility(View.VISIBLE);
        } else {
            holder.m_kind_shop.setVisibility(View.GONE);
        }


        //바로배달
        if (icon_cnt < 2 && item.getRocket_time().equalsIgnoreCase("y")) {
            // Shows slot 2 as the direct-delivery badge only when fewer than two badges are
            // already shown and rocket_time is "y" in any case.
            holder.m_ll_newitem_benefit[2].setVisibility(View.VISIBLE);
            holder.m_tv_newitem_benefit[2].setText("바로배달");
            holder.m_tv_newitem_benefit[2].setTextColor(Color.parseColor("#00baff"));
            holder.m_tv_newitem_benefit[2].setBackgroundColor(Color.parseColor("#1000baff"));

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(Color.parseColor("#1000baff"));
            gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
            holder.m_tv_newitem_benefit[2].setBackground(gradientDrawable);

            icon_cnt += 1;
        }

        //스탬프
        if (icon_cnt < 2 && item.getSp_stemp_use().equalsIgnoreCase("y")) {
            // Slot 3 is the stamp badge; it comes after direct delivery, so a kind shop with
            // direct delivery leaves no room for it.
            holder.m_ll_newitem_benefit[3].setVisibility(View.VISIBLE);
            holder.m_tv_newitem_benefit[3].setText("스탬프");
            holder.m_tv_newitem_benefit[3].setTextColor(Color.parseColor("#ee9343"));
            holder.m_tv_newitem_benefit[3].setBackgroundColor(Color.parseColor("#fbf7f3"));

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(Color.parseColor("#fbf7f3"));
            gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
            holder.m_tv_newitem_benefit[3].setBackground(gradientDrawable);

            icon_cnt += 1;
        }

        //다회용기
        if (icon_cnt < 2 && (item.getSp_use_bowl().equals("Y") || item.getSp_use_bowl().equals("y"))) {
            holder.ll_use_multi_bowl.setVisibility(View.VISIBLE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(Color.parseColor("#104bae34"));
            gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
            holder.ll_use_multi_bowl.setBackground(gradientDrawable);

            icon_cnt += 1;
        } else {
            holder.ll_use_multi_bowl.setVisibility(View.GONE);
        }

        //착한가게
        String bestShopStr = item.getBest_shop();
        // Best-shop is the last and lowest-priority badge, shown only when the earlier rules left
        // fewer than two badges. For example, a kind shop with direct delivery already has two, so
        // best-shop stays hidden. It is not counted because no badge follows it.
        if (icon_cnt < 2 && !Utils.isNull(bestShopStr) && bestShopStr.equalsIgnoreCase("Y")) {
            holder.m_tv_good_shop.setVisibility(View.VISIBLE);
        } else {
            holder.m_tv_good_shop.setVisibility(View.GONE);
        }


        //타임세일
        if (item.getSale_time().equalsIgnoreCase("y") && !Utils.isNull(item.getSm_persent())) {
            holder.iv_time_sale.setVisibility(View.VISIBLE);
        } else {
            holder.iv_time_sale.setVisibility(View.GONE);
        }


        // 배달료
        String strMinDeliv = "";
        // Each fee getter is wrapped separately so an exception from one leaves that side as ""
        // and does not stop the other.
        try {
            strMinDeliv = item.getSp_min_deliv_price();
        } catch (Exception e) {
        }
        String strMaxDeliv = "";
        try {
            strMaxDeliv = item.getSp_max_deliv_price();
        } catch (Exception e) {
        }
        // Made visible first so that only the hide branches below, for both values empty or either
        // value null, end with the view GONE.
        holder.m_deliveryTip.setVisibility(View.VISIBLE);
        // Picks the text from the minimum and maximum fee: both "0" gives a blue "무료", equal
        // values give one price with "원", and different values give a range such as "무료~3000원"
        // style output when the minimum is "0".
        if (!Utils.isNull(strMinDeliv) && !Utils.isNull(strMaxDeliv)) {
            if (strMinDeliv.equals("") && strMaxDeliv.equals("")) {
                holder.m_deliveryTip.setText("");
                holder.m_deliveryTip.setVisibility(View.GONE);
            } else if (strMinDeliv.equals(strMaxDeliv) && (strMaxDeliv.equals("0"))) {
                // "무료" is two characters long, so the span covering indexes 0 to 2 colors the
                // whole word blue.
                SpannableStringBuilder ssb = new SpannableStringBuilder("무료");
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.m_deliveryTip.setText(ssb);
            } else if (strMinDeliv.equals(strMaxDeliv)) {
                holder.m_deliveryTip.setText(String.format("%s원", Utils.makePriceComma(strMinDeliv)));
            } else {
                // Only the minimum is replaced by "무료" when it is "0"; in that case the word sits
                // at the start of the range and gets the blue span at indexes 0 to 2.
                String deliTip = String.format("%s~%s원",
                        strMinDeliv.equals("0") ? "무료" : Utils.makePriceComma(strMinDeliv),
                        Utils.makePriceComma(strMaxDeliv));
                if (deliTip.contains("무료")) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(deliTip);
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.m_deliveryTip.setText(ssb);
                } else {
                    holder.m_deliveryTip.setText(deliTip);
                }
            }
        } else {
            holder.m_deliveryTip.setText("");
            holder.m_deliveryTip.setVisibility(View.GONE);
        }
        // Colors a "무료" found after index 0 of the shown text; an occurrence at index 0 was
        // already colored by the branches above. The text is rebuilt from a plain string, so only
        // this new span is applied.
        if (holder.m_deliveryTip.getText().toString().indexOf("무료") > 0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(holder.m_deliveryTip.getText().toString());
            int startPos = holder.m_deliveryTip.getText().toString().indexOf("무료");
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), startPos, startPos + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.m_deliveryTip.setText(ssb);
        }

        int fcSave = 0;

        try {
            // A save rate that is missing or does not parse leaves fcSave at 0, which hides the
            // view below.
            fcSave = Integer.parseInt(item.getFc_save());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if( fcSave > 0) {
            // "%%" prints a literal percent sign, so a rate of 5 shows as "단캐 5% 적립".
            String couponStr = String.format("단캐 %d%% 적립", fcSave);
            holder.m_tv_fc_save.setText(couponStr);
            holder.m_tv_fc_save.setVisibility(View.VISIBLE);

        } else {

            holder.m_tv_fc_save.setText("단캐 0% 적립");
            holder.m_tv_fc_save.setVisibility(View.GONE);
        }


        // The listener is set again on every bind so a reused row opens the store it currently
        // shows; it reads the item when tapped, not when bound.
        holder.m_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a shared static flag on Constant before opening the store screen; code
                // elsewhere reads it.
                Constant.isBasketNew = true;
                String strTitle = item.getSp_name();
                String strScore = item.getSp_score();
                String strReview = item.getSp_review();
                String strCoupon = item.getCoupon_time();
                String strGoodDelivery = item.getGood_delivery();
                String strUseBowl = item.getSp_use_bowl();
                String strStamp = item.getSp_stemp_use();
                String strBisTime = item.getBis_time();
                String strStatus = item.getBis_time_str();
                String strCouponPrice = item.getCp_price();
                String strSpSaleSt = item.getSp_sale_status();
                String spp_order = item.getSpp_order();
                String spp_review = item.getSpp_review();
                String ts_end_day = item.getTs_end_day();
                String strPackingDiscount = item.getSp_packing_discount(); // 포장할인
                String strMinprice = item.getSp_min_price(); //최소가격
                String strPayType = item.getSp_delivery_type(); //픽업 배달 구분
                String strBestShop = item.getBestshop(); // BestShop 착한 가게
                String strDistance = item.getSp_distance(); // 거리
                String strAddr1 = item.getSp_addr1();
                String strAddr2 = item.getSp_addr2();
                String strStempName = item.getSts_sm_name();
                String strStempFree = item.getSts_free();
                String strIsLikeShop = item.getIs_like_shop();
                String strSpLikeCnt = item.getSp_like_cnt();
                String strBeadalTime = item.getSp_beadal_time();
                String strPickupTime = item.getSp_pickup_time();
                String strLocalPay = item.getPay_use_name();
                String strCategory = item.getSp_category();
                String strFCSave = item.getFc_save();

                // Reads the fee values again at tap time with the same per-getter protection as
                // binding, so a failing getter sends "" in the Bundle.
                String strMinDeliv = "";
                try {
                    strMinDeliv = item.getSp_min_deliv_price();
                } catch (Exception e) {
                }

                String strMaxDeliv = "";
                try {
                    strMaxDeliv = item.getSp_max_deliv_price();
                } catch (Exception e) {
                }


                boolean isOpen = false;
                // The store counts as open only when the sale status is exactly "SALE" and
                // bis_time is "y" in any case; the result is sent as "y" or "n".
                if (strSpSaleSt.equals("SALE") && strBisTime.equalsIgnoreCase("y")) {
                    isOpen = true;
                }

                StoreViewFragment secondFragment = new StoreViewFragment();
                Bundle bundle = new Bundle();

                // Keys such as "STOREIDX", "title", "isOpen" and the image keys are the names
                // StoreViewFragment receives its arguments under; image keys are added only for
                // thumbnails that are not null after the cleanup in binding.
                bundle.putString("STOREIDX", item.getSp_idx());
                bundle.putString("title", item.getSp_name());
                bundle.putString("STOREIDX", item.getSp_idx());
                bundle.putString("beforeList", "y");
                bundle.putString("isOpen", isOpen ? "y" : "n");
                bundle.putString("bis_time_str", strStatus);

                bundle.putString("title", strTitle);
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
                bundle.putString("localPay", strLocalPay);
                bundle.putString("minprice", strMinprice);
                bundle.putString("couponText", "");
                bundle.putString("timeText", "");
                bundle.putString("rocketText", "");

                bundle.putString("spp_order", spp_order);
                bundle.putString("spp_review", spp_review);
                bundle.putString("ts_end_day", ts_end_day);

                bundle.putString("strCouponPrice", strCouponPrice);
                bundle.putString("coupon_time", strCoupon);
                bundle.putString("strStamp", strStamp);
                bundle.putString("tabVisible", "y");
                bundle.putString("strPackingDiscount", strPackingDiscount); // 포장할인

                bundle.putString("strGoodDelivery", strGoodDelivery); // 전용배달여부
                bundle.putString("strBestShop", strBestShop); // BestShop 착한 가게
                bundle.putString("strUseBowl", strUseBowl); // 다회용기사용여부
                bundle.putString("strDistance", strDistance); // 거리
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

                bundle.putString("fc_save", strFCSave);

                // The fragment is shown only when the context is MainActivity; with any other
                // context the tap builds the Bundle and does nothing more.
                secondFragment.setArguments(bundle);
                if (context instanceof MainActivity)
                    ((MainActivity) context).addBackstackWithAnimationTransaction(secondFragment);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the rows from the held list, so changes made to it through setList or by the
        // caller who shared it change the count.
        return item_list.size();
    }

    public void setList(List<MainStoreItem> list) {
        // Clears the held list and copies the new items into it, then rebinds every row. Passing
        // the adapter's own list object empties it before the copy, leaving no rows.
        item_list.clear();
        item_list.addAll(list);
        notifyDataSetChanged();
    }

}
