/*
 * Shows store records from a list of MainStoreItem as RecyclerView rows and opens a store screen
 * when a row is tapped. onCreateViewHolder inflates one row and ViewHolder caches its views.
 * onBindViewHolder reads the string fields of the item at a position and turns them into image
 * loads, badge visibility and formatted text for distance, score, delivery time, delivery tip,
 * minimum price and saving rate. It then attaches a click listener that packs the same fields into
 * a Bundle and pushes a StoreViewFragment through MainActivity. Binding also writes to the item
 * itself by blanking thumbnail names that fail the extension check, and setList refills the same
 * list object the constructor received.
 */
package velrovex.user.app.android.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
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
import java.util.Arrays;
import java.util.List;

import velrovex.user.app.android.Item.MainStoreItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.util.Utils;

/**
 * Adapter over a caller-supplied list; the context is used for resources, for the delayed image
 * loads and for the MainActivity check in the click handler.
 */
public class NearbyDiscountStoreAdapter extends RecyclerView.Adapter<NearbyDiscountStoreAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list held by reference, so changes made through setList are seen by whoever passed
     * it to the constructor, and thumbnail edits made in onBindViewHolder stay on the stored
     * items.
     */
    private ArrayList<MainStoreItem> item_list;

    /**
     * Stores both references as given; nothing is copied or validated, and the list must stay
     * non-null because getItemCount reads its size.
     */
    public NearbyDiscountStoreAdapter(Context context, ArrayList<MainStoreItem> item_list){
        this.context        = context;
        this.item_list      = item_list;
    }

    /**
     * Caches every view of one row so binding never searches the layout again; the holder is
     * reused for many positions, so onBindViewHolder has to reset any view it might have changed
     * for an earlier item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView m_storeName, m_star, m_review, m_minPrice, m_deliveryTime, m_stampText, m_deliveryTip, m_deliveryTip_title, m_localPay, m_item_rocket, m_item_time_sale, m_item_distance, m_tv_good_shop, m_deliveryType,m_tv_fc_save;
        /**
         * Four benefit slots addressed by index k in onBindViewHolder; the constructor points
         * slots 0, 1 and 2 at the same layout ids, so writing to any of those three changes one
         * view and the last write wins, while slot 3 is separate.
         */
        LinearLayout[] m_ll_newitem_benefit   = new LinearLayout[4];
        ImageView[] m_iv_newitem_benefit      = new ImageView[4];
        TextView[] m_tv_newitem_benefit       = new TextView[4];
        LinearLayout m_ll_newitem_benefit_all;
        private LinearLayout m_item;
        private TextView m_tvminPrice, m_kind_shop, m_bottom_bage, tv_shop_label_same_price;
        private ImageView sdNewitemImage;

        /**
         * Formatted distance string worked out in onBindViewHolder and kept on the holder; it is a
         * plain field, not a view.
         */
        private String tv_distance;

        private ImageView imageLogo;

        private LinearLayout ll_use_multi_bowl;
        private TextView iv_time_sale;
        private TextView iv_free_delivery;
        private TextView iv_shop_label;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            m_kind_shop = itemView.findViewById(R.id.tv_shop_label_new);
            m_bottom_bage = itemView.findViewById(R.id.item_bottom_bage);
            sdNewitemImage      = itemView.findViewById(R.id.sd_newitem_image1);
            m_item_rocket       = itemView.findViewById(R.id.item_rocket);
            m_stampText         = itemView.findViewById(R.id.item_stamp);
            m_storeName         = itemView.findViewById(R.id.item_storeName);
            m_deliveryTime      = itemView.findViewById(R.id.item_deliveryTime);
            m_item_time_sale    = itemView.findViewById(R.id.tv_timeSale);
            ll_use_multi_bowl      = itemView.findViewById(R.id.ll_use_multi_bowl);
            iv_time_sale      = itemView.findViewById(R.id.iv_time_sale);
            m_item_distance     = itemView.findViewById(R.id.item_distance);
            iv_free_delivery      = itemView.findViewById(R.id.iv_free_delivery);
            iv_shop_label      = itemView.findViewById(R.id.iv_shop_label);
            m_star              = itemView.findViewById(R.id.item_star);
            m_review            = itemView.findViewById(R.id.item_review);
            m_tv_good_shop      = itemView.findViewById(R.id.tv_good_shop);
            m_deliveryType      = itemView.findViewById(R.id.txt_delivery_type);
            m_localPay          = itemView.findViewById(R.id.itme_LocalPay);
            m_deliveryTip       = itemView.findViewById(R.id.item_deliveryTip);
            m_deliveryTip_title = itemView.findViewById(R.id.item_deliveryTip_title);
            m_minPrice          = itemView.findViewById(R.id.item_minPrice);
            m_item              = itemView.findViewById(R.id.new_list_item);

            // Clips the row's children to the outline of the row layout, so images and badges
            // cannot draw past its shape.
            m_item.setClipToOutline(true);
            m_ll_newitem_benefit_all    = itemView.findViewById(R.id.ll_newitem_benefit);
            m_ll_newitem_benefit[0]             = itemView.findViewById(R.id.ll_newitem_benefit_3);
            m_ll_newitem_benefit[1]             = itemView.findViewById(R.id.ll_newitem_benefit_3);
            m_ll_newitem_benefit[2]             = itemView.findViewById(R.id.ll_newitem_benefit_3);
            m_ll_newitem_benefit[3]             = itemView.findViewById(R.id.ll_newitem_benefit_4);
            m_tv_newitem_benefit[0]             = itemView.findViewById(R.id.tv_newitem_benefit_3);
            m_tv_newitem_benefit[1]             = itemView.findViewById(R.id.tv_newitem_benefit_3);
            m_tv_newitem_benefit[2]             = itemView.findViewById(R.id.tv_newitem_benefit_3);
            m_tv_newitem_benefit[3]             = itemView.findViewById(R.id.tv_newitem_benefit_4);
            // Looks up the same id as m_minPrice, so both fields refer to one TextView.
            m_tvminPrice = itemView.findViewById(R.id.item_minPrice);
            m_tv_fc_save          = itemView.findViewById(R.id.tv_fc_save);
            tv_shop_label_same_price      = itemView.findViewById(R.id.tv_shop_label_same_price);

            imageLogo = itemView.findViewById(R.id.img_logo);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets the parent's layout params, but passes false so
        // RecyclerView, not the inflater, attaches the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearbydiscount_row, parent, false);
        return new NearbyDiscountStoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @SuppressLint("RecyclerView") ViewHolder holder, int position) {

        // Every read below goes through this one object, and the click listener captures it, so
        // later edits to the item are seen when the row is tapped.
        MainStoreItem item = item_list.get(position);

        String main_img = item.getMain_img();
        String main_img_thumb = item.getMain_img_thumb();

        String strItemName = item.getSp_name();

        String strScore = item.getSp_score();
        String strReview = item.getSp_review();

        String sale_time = item.getSale_time();
        String rocket_time = item.getRocket_time();
        String strCouponText;
        String coupon_time= item.getCoupon_time();
        String good_delivery= item.getGood_delivery();
        String shop_label= item.getShop_label();
        String sp_use_bowl= item.getSp_use_bowl();
        String sp_stemp_use= item.getSp_stemp_use();
        String sm_persent= item.getSm_persent();
        String strCouponPrice = item.getCp_price();
        String strsp_min_price = item.getSp_min_price();
        String strPayType = item.getSp_delivery_type();
        String strCategory = item.getSp_category();
        String strSamePrice = item.getSp_same_price();
        String strMinDelivMinPrice = "";
        String strMaxDelivMaxPrice = "";
        // Any exception from these getters is swallowed and leaves the empty-string default in
        // place.
        try {
            strMinDelivMinPrice = item.getSp_min_deliv_price();
        } catch (Exception e) {

        }
        try {
            strMaxDelivMaxPrice = item.getSp_max_deliv_price();
        } catch (Exception e) {

        }

        // Clear thumbnails that are not image files
        if(!item.getF_name1_thum().endsWith(".jpeg") && !item.getF_name1_thum().endsWith(".jpg") && !item.getF_name1_thum().endsWith(".png") && !item.getF_name1_thum().endsWith("gif")) {
            // Writes the blank back into the shared item, so later binds and the click bundle see
            // the cleared value; the last check tests "gif" without a dot, so any name ending in
            // those letters is kept.
            item.setF_name1_thum("");
        }
        if(!item.getF_name2_thum().endsWith(".jpeg") && !item.getF_name2_thum().endsWith(".jpg") && !item.getF_name2_thum().endsWith(".png") && !item.getF_name2_thum().endsWith("gif")) {
            item.setF_name2_thum("");
        }
        if(!item.getF_name3_thum().endsWith(".jpeg") && !item.getF_name3_thum().endsWith(".jpg") && !item.getF_name3_thum().endsWith(".png") && !item.getF_name3_thum().endsWith("gif")) {
            item.setF_name3_thum("");
        }

        // remove(Object) drops one matching entry per call and returns true while one was found,
        // so each while loop empties the list of every null and every empty string.
        ArrayList<String> image_arr = new ArrayList<String>(Arrays.asList(item.getF_name1_thum(), item.getF_name2_thum(), item.getF_name3_thum()));
        while (image_arr.remove(null));
        while (image_arr.remove(""));
        // Pad the list up to four entries with the first image
        if(image_arr.size() > 0) {
            // Example: thumbnails ["a.jpg", "", "b.png"] shrink to ["a.jpg", "b.png"], then i runs
            // 2 and 3, adding "a.jpg" twice, giving four entries; an empty list skips padding and
            // stays at size 0.
            for(int i=image_arr.size();i<=3;i++) {
                image_arr.add(image_arr.get(0));
            }
        }

        // The main image wins over gallery thumbnails; when a separate thumbnail URL exists, Glide
        // shows it as a quick preview while the full image loads.
        if (main_img != null && !main_img.isEmpty()) {
            holder.imageLogo.setVisibility(View.VISIBLE);
            if (main_img_thumb != null && !main_img_thumb.isEmpty()) {
                Glide.with(holder.imageLogo.getContext())
                        .load(main_img)
                        .thumbnail(Glide.with(holder.imageLogo.getContext()).load(main_img_thumb))
                        .into(holder.imageLogo);

            } else {
                Glide.with(holder.imageLogo.getContext())
                        .load(main_img)
                        .into(holder.imageLogo);
            }

        } else {
            // The view is made visible in both branches because a recycled holder may have hidden
            // it while showing an earlier item.
            holder.imageLogo.setVisibility(View.VISIBLE);
            if (image_arr.size() > 0 && !image_arr.get(0).isEmpty()) {
                if (image_arr.get(0).contains("thum_")) {
                    // Derives the full-size URL by deleting every "thum_" from the thumbnail URL,
                    // e.g. ".../thum_abc.jpg" becomes ".../abc.jpg", and loads the thumbnail as
                    // the preview.
                    String requestUrl = image_arr.get(0).replace("thum_","");

                    Glide.with(holder.imageLogo.getContext())
                            .load(requestUrl)
                            .thumbnail(Glide.with(holder.imageLogo.getContext()).load(image_arr.get(0)))
                            .into(holder.imageLogo);

                } else {
                    Glide.with(holder.imageLogo.getContext())
                            .load(image_arr.get(0))
                            .into(holder.imageLogo);
                }
            } else {
                // With no image at all, the category decides the placeholder through
                // numberEmptyImage.
                Drawable imgEmpty = holder.imageLogo.getContext().getResources().getDrawable(numberEmptyImage(strCategory));
                holder.imageLogo.setImageDrawable(imgEmpty);
            }
        }

        // Any exception in this block, including one from a null sale_time, makes the row show the
        // generic no-image drawable instead.
        try {
            if (sale_time.equals("y")) {
                holder.m_ll_newitem_benefit[0].setVisibility(View.VISIBLE);
            } else {
                holder.m_ll_newitem_benefit[0].setVisibility(View.GONE);
            }


            // Padding leaves the list at size 4 whenever at least one thumbnail survived, so this
            // test is true exactly when some thumbnail exists and the else branch is the
            // no-thumbnail case.
            if (image_arr.size() >= 3) {
                // Handler() binds to the calling thread's looper, the main thread during binding,
                // so the load runs as a separate message after this bind returns; the runnable
                // uses the captured holder and image_arr.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (image_arr.get(0).contains("thum_")) {
                            String requestUrl = image_arr.get(0).replace("thum_","");
                            // Passes the thumbnail and the full URL derived by removing "thum_" to
                            // the app's own Glide helper, which targets the gallery image view.
                            velrovex.user.app.android.util.Glide.getInstance().loadFirstThumbnail(context, image_arr.get(0),requestUrl, holder.sdNewitemImage);
                        } else {
                            velrovex.user.app.android.util.Glide.getInstance().loadFirstThumbMain(context, image_arr.get(0),image_arr.get(0), holder.sdNewitemImage,1000);
                        }
                    }
                }, 1);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Drawable imgEmpty = context.getResources().getDrawable(numberEmptyImage(strCategory));
                        holder.sdNewitemImage.setImageDrawable(imgEmpty);
                    }
                }, 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.sdNewitemImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_no_image_100));
        }

        // Collects "배달" and "포장" when the pay-type string contains them; both are added when both
        // appear.
        List<String> labels = new ArrayList<>();

        if(rocket_time.equals("y")) {
        }

        if (!Utils.isNull(strPayType)) {
            if (strPayType.contains("배달")) {
                labels.add("배달");
            }

            if (strPayType.contains("포장")) {
                labels.add("포장");
            }
        }

        String isBestShop = item.getBest_shop();

        // Shows the best-shop badge only for a non-null value equal to "Y" in either case, and
        // hides it otherwise so a recycled row does not keep it.
        if(!Utils.isNull(isBestShop) && isBestShop.equalsIgnoreCase("Y")) {
           holder.m_tv_good_shop.setVisibility(View.VISIBLE);
        } else  {
            holder.m_tv_good_shop.setVisibility(View.GONE);
        }

        // Default set first, so a value of "0", a value of 500 or more, a null or a parse failure
        // leaves "0m" instead of the previous row's distance.
        holder.m_item_distance.setText("0m");
        try {
            String distance = item.getSp_distance();

            // Values of 1 or more are shown with one decimal and "km", smaller ones as whole
            // meters by multiplying by 1000 and truncating; e.g. "2.345" gives "2.3km" and
            // "0.4567" gives "456m"; String.format uses the default locale, so the decimal mark
            // follows it.
            if(!Utils.isNull(distance) && Double.parseDouble(distance) < 500) {
                if (distance.equals("0")) {

                } else {
                    Double dDistance = Double.parseDouble(distance);
                    if (dDistance >= 1.0) {
                        distance = String.format("%.1fkm", dDistance);
                    } else {
                        distance = (int)(Double.parseDouble(distance) * 1000) + "m";
                    }
                    holder.m_item_distance.setText(distance);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hides all four benefit slots before filling them; k then counts the slots used, so each
        // later badge takes the next free index.
        int k=0;
        for (k = 0; k < 4; k++) {
            holder.m_ll_newitem_benefit[k].setVisibility(View.GONE);
        }

        k = 0;

        // Needs coupon_time "y" in either case and a non-null price; the text is always written
        // into slot 0, whatever k is.
        if (coupon_time.equalsIgnoreCase("y") && !Utils.isNull(strCouponPrice)) {
            String strCoupon = String.format("쿠폰 %s원", Utils.makePriceComma(strCouponPrice));

            SpannableString spannable = new SpannableString(strCoupon);
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff0027"));
            // For a price formatted as "3,000" the text is "쿠폰 3,000원": the first span colors
            // indices 0 and 1 ("쿠폰"), and the second starts at 3, after the space at index 2,
            // running to the end.
            spannable.setSpan(foregroundColorSpan1, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#262630"));
            spannable.setSpan(foregroundColorSpan2, 3, strCoupon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.m_tv_newitem_benefit[0].setText(spannable);
            holder.m_tv_newitem_benefit[0].setTextColor(Color.parseColor("#ff0027"));
            holder.m_tv_newitem_benefit[0].setBackgroundColor(Color.parseColor("#10ff0027"));

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.parseColor("#10ff0027"));
            // Converts a 4dp radius to pixels with the screen density, e.g. 8px at density 2.0, so
            // corners look the same on every screen.
            shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
            holder.m_tv_newitem_benefit[0].setBackground(shape);

            k++;
        }

        // The stamp badge goes into slot k, right after the coupon slot when the coupon was set,
        // and then moves k on.
        if (sp_stemp_use.equalsIgnoreCase("y")) {
            holder.m_ll_newitem_benefit[k].setVisibility(View.VISIBLE);
            holder.m_tv_newitem_benefit[k].setText("스탬프");
            holder.m_tv_newitem_benefit[k].setTextColor(Color.parseColor("#ff4600"));
            holder.m_tv_newitem_benefit[k].setBackgroundColor(Color.parseColor("#1aff4600"));

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.parseColor("#1aff4600"));
            shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
            holder.m_tv_newitem_benefit[k].setBackground(shape);
            k++;
        }

        // This badge also uses slot k but does not move k, since it is the last one placed in the
        // slots.
        if (rocket_time.equalsIgnoreCase("y")) {
            holder.m_ll_newitem_benefit[k].setVisibility(View.VISIBLE);
            holder.m_tv_newitem_benefit[k].setText("바로배달");
            holder.m_tv_newitem_benefit[k].setTextColor(Color.parseColor("#00baff"));
            holder.m_tv_newitem_benefit[k].setBackgroundColor(Color.parseColor("#1000baff"));

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.parseColor("#1000baff"));
            shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
            holder.m_tv_newitem_benefit[k].setBackground(shape);
        }



        if (sale_time.equalsIgnoreCase("y") && !Utils.isNull(sm_persent)) {
            // The percent sign is appended to the argument, so the format string needs no escape;
            // e.g. "15" gives "타임할인15%".
            String strSmPersent = String.format("타임할인%s", sm_persent+"%");
            holder.iv_time_sale.setVisibility(View.VISIBLE);
            holder.iv_time_sale.setText(strSmPersent);
        } else {
            holder.iv_time_sale.setVisibility(View.GONE);
        }

        // Shows the free-delivery badge for "y" or "Y" only; any other value hides it.
        if (good_delivery.equals("y") || good_delivery.equals("Y")) {
            holder.iv_free_delivery.setVisibility(View.VISIBLE);
        } else {
            holder.iv_free_delivery.setVisibility(View.GONE);
        }


        // Unlike slot 0, this badge ignores coupon_time and only needs a non-null price other than
        // "0".
        if (!Utils.isNull(item.getCp_price()) && !item.getCp_price().equals("0")) {
            strCouponText = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
        } else {
            strCouponText = "";
        }
        if (!strCouponText.equals("")) {
            holder.iv_shop_label.setVisibility(View.VISIBLE);
            holder.iv_shop_label.setText(strCouponText);
        } else {
            holder.iv_shop_label.setVisibility(View.GONE);
        }

        // Same-price badge: shown for "y" or "Y" only, hidden for any other value.
        if (strSamePrice.equals("y") || strSamePrice.equals("Y")) {
            holder.tv_shop_label_same_price.setVisibility(View.VISIBLE);
        } else {
            holder.tv_shop_label_same_price.setVisibility(View.GONE);
        }

        // Shop-label badge, shown for "y" or "Y" only.
        if (shop_label.equals("y") || shop_label.equals("Y")) {
            holder.m_kind_shop.setVisibility(View.VISIBLE);
        } else {
            holder.m_kind_shop.setVisibility(View.GONE);
        }

        // Multi-bowl badge; its rounded background is rebuilt on each bind with the same 4dp
        // radius as the benefit slots.
        if (sp_use_bowl.equals("Y") || sp_use_bowl.equals("y")) {
            holder.ll_use_multi_bowl.setVisibility(View.VISIBLE);

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.parseColor("#1a3a9a29"));
            shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
            holder.ll_use_multi_bowl.setBackground(shape);
        } else {
            holder.ll_use_multi_bowl.setVisibility(View.GONE);
        }

        // The local-pay name is shown as given when present; otherwise the view is hidden.
        if (!Utils.isNull(item.getPay_use_name())) {
            holder.m_localPay.setText(item.getPay_use_name());
            holder.m_localPay.setVisibility(View.VISIBLE);
        } else {
            holder.m_localPay.setVisibility(View.GONE);
        }

        String strDiscount = "";
        if (!Utils.isNull(item.getSm_persent()) && !item.getSm_persent().equals("0")) {
            strDiscount = String.format("%s할인", item.getSm_persent()+"%");
        } else {
            strDiscount = "";
        }

        if (!Utils.isNull(item.getCp_price()) && !item.getCp_price().equals("0")) {
            strCouponText = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
        } else {
            strCouponText = "";
        }
        String strTimeSale = item.getPay_use_name();

        // Every branch hides the badge, so it ends up hidden for every row whatever the local-pay
        // and coupon values are.
        if (!Utils.isNull(item.getPay_use_name()) && !strCouponText.equals("")) {
            holder.m_bottom_bage.setVisibility(View.GONE);
        } else if (!Utils.isNull(item.getPay_use_name())) {
            holder.m_bottom_bage.setVisibility(View.GONE);
        } else if (!strCouponText.equals("")) {
            holder.m_bottom_bage.setVisibility(View.GONE);
        } else {
            holder.m_bottom_bage.setVisibility(View.GONE);
        }


        try {
            // The name is only written when present; an exception while writing falls back to an
            // empty name.
            if (!Utils.isNull(strItemName)) {

                holder.m_storeName.setText(strItemName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.m_storeName.setText("");
        }

        // Parses the score and shows one decimal, e.g. "4.56" gives "4.6"; a null score shows
        // "0.0".
        if (!Utils.isNull(strScore)) {
            Double score = Double.parseDouble(strScore);
            holder.m_star.setText(String.format("%.1f", score));
        } else {
            holder.m_star.setText("0.0");
        }

        // A positive count is shown as " (12)" for "12"; zero hides the view, and a null count
        // clears the text but leaves visibility as it was.
        if (!Utils.isNull(item.getSp_review())) {
            if (Integer.parseInt(item.getSp_review()) > 0) {
                holder.m_review.setText(String.format(" (%s)", strReview));
                holder.m_review.setVisibility(View.VISIBLE);
            } else {
                holder.m_review.setVisibility(View.GONE);
            }
        } else {
            holder.m_review.setText("");
        }

        // Second pass over the same distance rules as above, storing the result in
        // holder.tv_distance; "0", values of 500 or more, nulls and parse failures all give an
        // empty string.
        String distance = item.getSp_distance();

        try {
            if(!Utils.isNull(distance) && Double.parseDouble(distance) < 500) {
                if (distance.equals("0")) {
                    holder.tv_distance = "";
                } else {
                    Double dDistance = Double.parseDouble(distance);
                    if (dDistance >= 1.0) {
                        distance = String.format("%.1fkm", dDistance);
                    } else {
                        distance = (int)(Double.parseDouble(distance) * 1000) + "m";
                    }
                    holder.tv_distance = distance;
                }
            } else {
                holder.tv_distance = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.tv_distance = "";
        }

        String strBeadalTime = "";

        // Constant.MC_TYPE picks the time field: "1" reads sp_beadal_time, "2" reads
        // sp_pickup_time, and any other value leaves the empty string, which hides the view.
        if (Constant.MC_TYPE.equals("1")) {
            strBeadalTime = item.getSp_beadal_time();
        } else if (Constant.MC_TYPE.equals("2")) {
            strBeadalTime = item.getSp_pickup_time();
        }

        if (Utils.isNull(strBeadalTime)) {
            holder.m_deliveryTime.setText("");
            holder.m_deliveryTime.setVisibility(View.GONE);
        } else {
            if (strBeadalTime.equals("0")) {
                holder.m_deliveryTime.setText("");
                holder.m_deliveryTime.setVisibility(View.GONE);
            } else {
                try {
                    // Shows a ten-minute range ending at the stored value, e.g. "30" gives
                    // "20~30분"; a non-numeric value lands in the catch and hides the view.
                    strBeadalTime = String.format("%s~%s분", String.valueOf(Integer.parseInt(strBeadalTime)-10), String.valueOf(Integer.parseInt(strBeadalTime)));
                    holder.m_deliveryTime.setText(strBeadalTime);
                    holder.m_deliveryTime.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.m_deliveryTime.setText("");
                    holder.m_deliveryTime.setVisibility(View.GONE);
                }
            }
        }


        // Both bounds must be present; both "0" shows "공짜배달" in color and hides the title, equal
        // non-zero bounds show one price, and different bounds show a range.
        if (!Utils.isNull(strMinDelivMinPrice) && !Utils.isNull(strMaxDelivMaxPrice)) {
            if (strMinDelivMinPrice.equals("") && strMaxDelivMaxPrice.equals("")) {
                holder.m_deliveryTip.setText("");
                holder.m_deliveryTip.setVisibility(View.GONE);
            } else {
                holder.m_deliveryTip.setVisibility(View.VISIBLE);
                holder.m_deliveryTip_title.setVisibility(View.VISIBLE);
                if (strMinDelivMinPrice.equals(strMaxDelivMaxPrice) && strMinDelivMinPrice.equals("0")) {
                    SpannableStringBuilder sb = new SpannableStringBuilder("공짜배달");
                    sb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), 0, "공짜배달".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.m_deliveryTip.setText(sb);
                    holder.m_deliveryTip_title.setVisibility(View.GONE);
                } else {
                    if(strMinDelivMinPrice.equals(strMaxDelivMaxPrice)) {
                        holder.m_deliveryTip.setText(String.format("%s원", Utils.makePriceComma(strMinDelivMinPrice)));
                    } else {

                        // A minimum of "0" is kept as "0" instead of going through the price
                        // formatter, so e.g. "0" and "3000" become "0~" followed by the formatted
                        // maximum and "원".
                        String strDelivText = String.format("%s~%s원", strMinDelivMinPrice.equals("0")?"0":Utils.makePriceComma(strMinDelivMinPrice), Utils.makePriceComma(strMaxDelivMaxPrice));
                        // contains matches "0~" anywhere, so besides a zero minimum it also
                        // catches any formatted minimum ending in 0, such as "1,000~"; those
                        // ranges are shown without coloring.
                        if (strDelivText.contains("0~")) {
                            holder.m_deliveryTip.setText(strDelivText);
                        } else {
                            if (strDelivText.contains("무료")) {
                                SpannableStringBuilder sb = new SpannableStringBuilder(strDelivText);
                                // Colors the first two characters, the length of "무료", in blue.
                                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.m_deliveryTip.setText(sb);
                            } else {
                                holder.m_deliveryTip.setText(strDelivText);
                            }
                        }
                    }
                }
            }

        } else {
            holder.m_deliveryTip.setText("");
            holder.m_deliveryTip.setVisibility(View.GONE);
        }

        {
            // Rebuilt from the plain text, so this span replaces any span set earlier; index > 0
            // skips a "무료" at the very start, which only the earlier branch colors.
            if (holder.m_deliveryTip.getText().toString().indexOf("무료") > 0) {
                SpannableStringBuilder sb = new SpannableStringBuilder(holder.m_deliveryTip.getText().toString());
                int position1 = holder.m_deliveryTip.getText().toString().indexOf("무료");
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), position1, position1 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.m_deliveryTip.setText(sb);
            }
        }

        // A positive minimum shows as a formatted price with "원", zero or less shows "없음", and a
        // non-numeric value is caught, leaving the view's previous text.
        try {
            if (!Utils.isNull(strsp_min_price)) {
                if (Integer.parseInt(strsp_min_price) > 0) {
                    strsp_min_price = String.format("%s원", Utils.makePriceComma(strsp_min_price));
                } else {
                    strsp_min_price = String.format("없음");
                }
                holder.m_tvminPrice.setText(strsp_min_price);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int fc_save = 0;
        try {
            // A null or non-numeric value is caught and leaves fc_save at 0, which hides the badge
            // below.
            fc_save = Integer.parseInt(item.getFc_save());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(fc_save > 0 ) {
            // %% prints a literal percent sign, so 5 gives "단캐적립 5%".
            holder.m_tv_fc_save.setText(String.format("단캐적립 %d%%", fc_save));
            holder.m_tv_fc_save.setVisibility(View.VISIBLE);
        }else{
            holder.m_tv_fc_save.setText("단캐적립 0%");
            holder.m_tv_fc_save.setVisibility(View.GONE);
        }

        String sp_idx = item.getSp_idx();

        // The listener captures this bind's item and position; the position is only logged, and
        // all data sent onward is read from the item when the row is tapped.
        holder.m_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the fragment is built, so it is already true when the store screen
                // starts.
                Constant.isBasketNew = true;

                Log.d("TEST", "position " + position);

                String title = item.getSp_name();
                String score = item.getSp_score();
                String review = item.getSp_review();
                String coupon_time= item.getCoupon_time();
                String good_delivery= item.getGood_delivery();
                String shop_label= item.getShop_label();
                String sp_use_bowl= item.getSp_use_bowl();
                String sp_stemp_use= item.getSp_stemp_use();
                String bis_time = item.getBis_time();
                String bis_time_str= item.getBis_time_str();
                String strCouponPrice = item.getCp_price();
                String strSaleStatus = item.getSp_sale_status();
                String strSppOrder = item.getSpp_order();
                String strSppReview = item.getSpp_review();
                String strEndDay = item.getTs_end_day();
                String strPackingDiscount = item.getSp_packing_discount();
                String strMinPrice = item.getSp_min_price();
                String strDeliveryType = item.getSp_delivery_type();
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
                String sp_pay_use_name = item.getPay_use_name();
                String strCategory = item.getSp_category();
                String fcSave = item.getFc_save();
                String strMinDelivMinPrice = "";
                try {
                    strMinDelivMinPrice = item.getSp_min_deliv_price();
                } catch (Exception e) {

                }
                String strMaxDelivMaxPrice = "";
                try {
                    strMaxDelivMaxPrice = item.getSp_max_deliv_price();
                } catch (Exception e) {

                }
                int isOpen = 0;

                // isOpen becomes 1 only when the sale status is exactly "SALE" and bis_time is "y"
                // in either case; it is sent as "y" or "n".
                if (strSaleStatus.equals("SALE")) {
                    if (bis_time.equalsIgnoreCase("y")) {
                        isOpen = 1;
                    }
                }

                // Putting a key twice keeps the last value; STOREIDX gets the same value both
                // times, and "title" ends as the name read at click time.
                Bundle bundle = new Bundle();
                bundle.putString("STOREIDX", item.getSp_idx());
                bundle.putString("title", item.getSp_name());
                bundle.putString("STOREIDX", item.getSp_idx());
                bundle.putString("beforeList", "y");
                bundle.putString("isOpen", isOpen != 0 ? "y" : "n");
                bundle.putString("bis_time_str", bis_time_str);
                bundle.putString("title", title);
                // Image keys are added only for thumbnails that pass Utils.isNull, so the next
                // screen must handle missing keys.
                if (!Utils.isNull(item.getF_name1_thum())) {
                    bundle.putString("image1", item.getF_name1_thum());
                }
                if (!Utils.isNull(item.getF_name2_thum())) {
                    bundle.putString("image2", item.getF_name2_thum());
                }
                if (!Utils.isNull(item.getF_name3_thum())) {
                    bundle.putString("image3", item.getF_name3_thum());
                }
                bundle.putString("score", score);
                bundle.putString("review", review);
                bundle.putString("distance", strDistance);
                bundle.putString("pay_type", strDeliveryType);
                bundle.putString("localPay", sp_pay_use_name);
                bundle.putString("minprice", strMinPrice);
                bundle.putString("couponText", "");
                bundle.putString("timeText", "");
                bundle.putString("rocketText", "");
                bundle.putString("spp_order", strSppOrder);
                bundle.putString("spp_review", strSppReview);
                bundle.putString("ts_end_day", strEndDay);
                bundle.putString("strCouponPrice", strCouponPrice);
                bundle.putString("coupon_time", coupon_time);
                bundle.putString("strStamp", sp_stemp_use);
                bundle.putString("tabVisible", "y");

                bundle.putString("strPackingDiscount", strPackingDiscount);
                bundle.putString("strGoodDelivery", good_delivery);
                bundle.putString("strShopLabel", shop_label);
                bundle.putString("strBestShop", strBestShop);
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
                bundle.putString("strMinDeliv", strMinDelivMinPrice);
                bundle.putString("strMaxDeliv", strMaxDelivMaxPrice);
                bundle.putString("strCategory", strCategory);
                bundle.putString("fcSave", fcSave);

                StoreViewFragment fragment = new StoreViewFragment();
                fragment.setArguments(bundle);
                // Navigation only happens when the adapter's context is a MainActivity; with any
                // other context a tap just sets the flag and logs.
                if (context instanceof MainActivity) ((MainActivity) context).addBackstackWithAnimationTransaction(fragment);

            }

        });

    }

    /**
     * Maps a category code to a placeholder drawable; codes not listed fall back to
     * img_storeview_01, the drawable numbers do not follow the codes (e.g. "5" gives
     * img_storeview_08), and strCategory must not be null because a string switch on null throws.
     */
    public int numberEmptyImage(String strCategory) {
        int nRet = R.drawable.img_storeview_01;

        switch (strCategory) {
            case "1":
                nRet = R.drawable.img_storeview_01;
                break;
            case "2":
                nRet = R.drawable.img_storeview_02;
                break;
            case "3":
                nRet = R.drawable.img_storeview_03;
                break;
            case "4":
                nRet = R.drawable.img_storeview_04;
                break;
            case "5":
                nRet = R.drawable.img_storeview_08;
                break;
            case "6":
                nRet = R.drawable.img_storeview_07;
                break;
            case "7":
                nRet = R.drawable.img_storeview_05;
                break;
            case "8":
                nRet = R.drawable.img_storeview_09;
                break;
            case "9":
                nRet = R.drawable.img_storeview_11;
                break;
            case "10":
                nRet = R.drawable.img_storeview_10;
                break;
            case "19":
                nRet = R.drawable.img_storeview_12;
                break;
            case "31":
                nRet = R.drawable.img_storeview_06;
                break;
            case "32":
                nRet = R.drawable.img_storeview_13;
                break;
            case "33":
                nRet = R.drawable.img_storeview_14;
                break;
            case "34":
                nRet = R.drawable.img_storeview_15;
                break;
            case "100":
                nRet = R.drawable.img_storeview_16;
                break;
        }

        return nRet;

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so changes made to it elsewhere must be
        // followed by a notify call before the RecyclerView sees them.
        return item_list.size();
    }

    /**
     * Plain list access with no range check, so a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public MainStoreItem getItem(int position) {
        return item_list.get(position);
    }

    /**
     * Refills the list object received in the constructor instead of replacing it, then asks
     * RecyclerView to rebind every row.
     */
    public void setList(List<MainStoreItem> item_list) {
        this.item_list.clear();
        this.item_list.addAll(item_list);
        this.notifyDataSetChanged();
    }
}
