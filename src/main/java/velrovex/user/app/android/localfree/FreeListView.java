/*
 * Binds one store-list row. getView reads a StoreListItem's string fields and fills the FreeView
 * holder layout that matches the item's type: free or common, local, or any other type. The other
 * two layouts are hidden. Each branch sets texts, badges and visibility, starts image loads
 * through Glide (the bumptech library and the app's own wrapper), and installs a click listener.
 * That listener packs the item's fields into a Bundle and, when the context is a MainActivity,
 * opens a store or local detail fragment. The list passed to getView is kept in a field, so every
 * listener reads the list from the most recent bind. numberEmptyImage maps a category code to a
 * placeholder drawable, and startChrome opens a URL in Chrome or, failing that, in any handler.
 */
package velrovex.user.app.android.localfree;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

/**
 * Holds the context and adapter for every row it binds, plus the list from the most recent bind.
 * Per-row data arrives as getView arguments, so one instance can serve many positions.
 */
public class FreeListView {
    private int position;
    private FreeView holder;
    private StoreListItem item;
    /**
     * Used for resources, density conversion, image loads and navigation. Detail screens open only
     * when it is a MainActivity.
     */
    private Context m_context;
    /**
     * Receives setCommonList when the all-stores button on the row flagged as the last free item
     * is tapped.
     */
    private FreeListAdapter adapter;
    /**
     * Replaced on every getView call. Click listeners index into it when tapped, so every row's
     * listener sees the list from the most recent bind, not the one it was bound with.
     */
    private ArrayList<StoreListItem> m_items;
    private FreeListFragment parentFrag;

    /**
     * Takes the context and adapter from the caller. The item list and parent fragment are filled
     * in by each getView call.
     */
    public FreeListView(Context context, FreeListAdapter adapter) {
        this.position = position;
        this.holder = holder;
        this.item = item;
        this.m_context = context;
        this.adapter = adapter;
    }

    /**
     * Fills the holder for one row. position is also used on tap to fetch the item again from
     * items. storeCategoryPosition is only forwarded into the detail Bundle. If item is null
     * nothing runs, so the holder keeps whatever an earlier bind showed. Otherwise all fields are
     * read once up front and then one of three layout branches is chosen by item.getType().
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void getView(int position, FreeView holder, StoreListItem item, ArrayList<StoreListItem> items, int categoryIndex, FreeListFragment frag, String storeCategoryPosition, String address2, String address3) {
        // Stored before anything else because the listeners installed below read m_items later,
        // when the row is tapped.
        this.m_items = items;
        this.parentFrag = frag;

        if (item != null) {
            String main_img = item.getMain_img();
            String main_img_thumb = item.getMain_img_thumb();
            String title = item.getSp_name();
            String sm_name = item.getSm_name();
            String sm_img = item.getSm_img();
            String use_star_score_point = item.getSp_score();
            String strReview = item.getSp_review();
            item.getSp_sell_cnt();
            String sale_time = item.getSale_time();
            String rocket_time = item.getRocket_time(); // 바로배달입니다.
            String strCoupon = item.getCoupon_time();
            String good_delivery = item.getGood_delivery();
            String fc_save = item.getFc_save();
            String shop_label = item.getShop_label();
            String sp_use_bowl = item.getSp_use_bowl();
            item.getEvent_menu();
            String strStamp = item.getSp_stemp_use();
            item.getSp_now_payment();
            item.getSp_meeting_payment();
            item.getSp_franchisor_yn();
            String strBisTime = item.getBis_time();
            String strStartTime = item.getBis_time_str();
            String sm_persent = item.getSm_persent(); // 할인율
            String strCouponPrice = item.getCp_price();
            String sp_status = item.getSp_sale_status();
            String relation = item.getSp_p_relation();
            String is_call_only = item.getIs_call_only();
            String comment = item.getSpp_order();
            String spp_review = item.getSpp_review();
            String ts_end_day = item.getTs_end_day();
            String strPackingDiscount = item.getSp_packing_discount();
            String strMinPrice = item.getSp_min_price();
            item.getSp_x_pos();
            item.getSp_x_pos();
            String pay_type = item.getSp_delivery_type();
            String strCategory = item.getSp_category();
            String cert_menu = item.getCert_menu();
            String strBestShop = item.getBest_shop();
            String strDistance = item.getSp_distance();
            String strAddr1 = item.getSp_addr1();
            String strAddr2 = item.getSp_addr2();
            String strStempName = item.getSts_sm_name();
            String strStempFree = item.getSts_free();
            String strIsLikeShop = item.getIs_like_shop();
            String strSpLikeCnt = item.getSp_like_cnt();
            String strBeadalTime = item.getSp_beadal_time();
            String strPickupTime = item.getSp_pickup_time();
            String top_banner = item.getTop_banner();
            String sp_same_price = item.getSp_same_price();
            String is_onnuri_shop = item.getIsOnnuriShop();

            // Both tips start empty and fall back to empty if their getter throws. The tip rules
            // further down can then compare them with equals after a Utils.isNull check.
            String delivery_tip = "";
            String delivery_tip2 = "";
            try {
                delivery_tip = item.getSp_min_deliv_price();
            } catch (Exception e) {
                delivery_tip = "";
            }
            try {
                delivery_tip2 = item.getSp_max_deliv_price();
            } catch (Exception e) {
                delivery_tip2 = "";
            }

            // 이미지 확장자가 아닌 썸네일 주소는 비운다
            String f_name_thumb1 = item.getF_name1_thum();
            // Keeps only values ending in .jpeg, .jpg, .png or gif; anything else, including an
            // empty string, becomes empty. The cleaned value is written back into the item, so
            // every branch and every click Bundle below sees the filtered thumbnails.
            if (!f_name_thumb1.endsWith(".jpeg") && !f_name_thumb1.endsWith(".jpg") && !f_name_thumb1.endsWith(".png") && !f_name_thumb1.endsWith("gif")) {
                f_name_thumb1 = "";
            }
            item.setF_name1_thum(f_name_thumb1);

            String f_name_thumb2 = item.getF_name2_thum();
            if (!f_name_thumb2.endsWith(".jpeg") && !f_name_thumb2.endsWith(".jpg") && !f_name_thumb2.endsWith(".png") && !f_name_thumb2.endsWith("gif")) {
                f_name_thumb2 = "";
            }
            item.setF_name2_thum(f_name_thumb2);

            String f_name_thumb3 = item.getF_name3_thum();
            if (!f_name_thumb3.endsWith(".jpeg") && !f_name_thumb3.endsWith(".jpg") && !f_name_thumb3.endsWith(".png") && !f_name_thumb3.endsWith("gif")) {
                f_name_thumb3 = "";
            }
            item.setF_name3_thum(f_name_thumb3);

            // Collects the three cleaned thumbnails in order. The copy into a new ArrayList
            // matters because Arrays.asList returns a fixed-size list that rejects remove.
            List<String> arrImg = new ArrayList<>(Arrays.asList(item.getF_name1_thum(), item.getF_name2_thum(), item.getF_name3_thum()));
            // remove returns true while it finds a match, so each empty loop drops every null or
            // empty entry. That leaves zero to three real URLs in their original order.
            while (arrImg.remove(null)) {
            }
            while (arrImg.remove("")) {
            }
            // 남은 이미지가 있으면 첫 이미지로 빈 자리를 채운다
            if (arrImg.size() > 0) {
                // Pads the list by repeating the first URL until it holds four entries. With one
                // URL, i runs 1, 2 and 3 and the size becomes 4; with three URLs one copy is
                // added. An empty list stays empty, which later selects the category placeholder.
                for (int i = arrImg.size(); i <= 3; i++) {
                    arrImg.add(arrImg.get(0));
                }
            }

            // Both banner cards start hidden. Only the local branch at position 0 turns cv_local
            // back on.
            holder.cv_free_delivery.setVisibility(GONE);
            holder.cv_local.setVisibility(GONE);

            // Branch choice: free or common fills ll_free_delivery, local fills ll_local, and any
            // other type fills m_old_item. Each branch first hides the other two containers, so a
            // reused holder never shows two layouts at once.
            if (item.getType().equals("free") || item.getType().equals("common")) {
                holder.ll_local.setVisibility(GONE);
                holder.ll_free_delivery.setVisibility(VISIBLE);
                holder.m_old_item.setVisibility(View.GONE);

                // A store counts as open only when sp_sale_status is exactly SALE and bis_time is
                // y in either case. Otherwise the prepare overlay shows bis_time_str when that is
                // non-empty, or keeps the text the view already had.
                if (sp_status.equals("SALE") && strBisTime.equalsIgnoreCase("y")) {
                    holder.iv_store_thumbnail_prepare.setVisibility(GONE);
                    holder.tv_store_thumbnail_prepare.setVisibility(GONE);
                } else {
                    holder.iv_store_thumbnail_prepare.setVisibility(View.VISIBLE);
                    holder.tv_store_thumbnail_prepare.setVisibility(View.VISIBLE);
                    if (!Utils.isNull(strStartTime) && !strStartTime.isEmpty()) {
                        holder.tv_store_thumbnail_prepare.setText(strStartTime);
                    }
                }

                if (position == 0) {
                    holder.cv_free_delivery.setVisibility(GONE);
                }
                // main_img takes priority over the food thumbnails. When main_img_thumb is also
                // present it is given to Glide as a thumbnail request, which is shown until the
                // full logo has loaded.
                String logoUrl = main_img;
                if (logoUrl != null && !logoUrl.isEmpty()) {
                    holder.imageLogo.setVisibility(VISIBLE);
                    if (main_img_thumb != null && !main_img_thumb.isEmpty()) {
                        String thumbnailUrl = main_img_thumb;
                        com.bumptech.glide.Glide.with(holder.imageLogo.getContext())
                                .load(logoUrl)
                                .thumbnail(com.bumptech.glide.Glide.with(holder.imageLogo.getContext()).load(thumbnailUrl))
                                .into(holder.imageLogo);
                    } else {
                        com.bumptech.glide.Glide.with(holder.imageLogo.getContext())
                                .load(logoUrl)
                                .into(holder.imageLogo);
                    }
                } else {
                    // Without main_img, the logo falls back to the first cleaned food image. With
                    // no food image at all, it uses the category placeholder from
                    // numberEmptyImage.
                    holder.imageLogo.setVisibility(VISIBLE);
                    if (arrImg.size() > 0 && !arrImg.get(0).isEmpty()) {
                        // A thum_ marker means the URL is a thumbnail. Removing every thum_ gives
                        // the full-size URL (a/thum_b.jpg becomes a/b.jpg), and the thumbnail is
                        // shown while the full image loads.
                        if (arrImg.get(0).contains("thum_")) {
                            String ori = arrImg.get(0).replace("thum_", "");
                            com.bumptech.glide.Glide.with(holder.imageLogo.getContext()).load(ori)
                                    .thumbnail(com.bumptech.glide.Glide.with(holder.imageLogo.getContext())
                                            .load(arrImg.get(0))).into(holder.imageLogo);
                        } else {
                            com.bumptech.glide.Glide.with(holder.imageLogo.getContext()).load(arrImg.get(0)).into(holder.imageLogo);
                        }
                    } else {
                        holder.imageLogo.setImageDrawable(holder.imageLogo.getContext().getResources().getDrawable(numberEmptyImage(strCategory)));
                    }
                }

                // Only the row flagged as the last free item shows the empty-state block with the
                // all-stores button. Every other row hides it, clearing what a previous bind may
                // have left.
                if (item.getFreeLastItem()) {
                    holder.ll_view_free_empty.setVisibility(VISIBLE);
                    holder.tv_all_store_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads m_items when tapped, clears the free-last flag on its final
                            // element, and passes that index to adapter.setCommonList. An empty
                            // list would make the index -1.
                            int index = m_items.size() - 1;
                            m_items.get(index).setFreeLastItem(false);
                            adapter.setCommonList(index);
                        }
                    });
                } else {
                    holder.ll_view_free_empty.setVisibility(GONE);
                }

                // Any exception while preparing the main food image is logged and hides
                // m_itemAddImage instead of aborting the rest of the bind.
                try {
                    holder.m_sdNewitem_image1.setVisibility(VISIBLE);
                    if (sale_time.equals("y")) {
                        holder.m_ll_newitem_benefit[0].setVisibility(VISIBLE);
                    } else {
                        holder.m_ll_newitem_benefit[0].setVisibility(GONE);
                    }

                    holder.m_CardView2.setVisibility(GONE);
                    holder.m_CardView3.setVisibility(GONE);

                    ImageView draweeView1 = holder.m_sdNewitem_image1;
                    // The loads are posted with a 1 ms delay to a Handler on the calling thread's
                    // Looper, so they run after getView returns rather than inside it. The
                    // Runnable captures arrImg, so it loads the URLs computed by this bind.
                    if (arrImg.size() >= 1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // thum_ URLs go through loadFirstThumbnail with the thumbnail and
                                // its stripped original. Other URLs are passed twice to
                                // loadFirstThumbMain with 1000 as its last argument.
                                if (arrImg.get(0).contains("thum_")) {
                                    String ori = arrImg.get(0).replace("thum_", "");
                                    Glide.getInstance().loadFirstThumbnail(m_context, arrImg.get(0), ori, draweeView1);
                                } else {
                                    Glide.getInstance().loadFirstThumbMain(m_context, arrImg.get(0), arrImg.get(0), draweeView1, 1000);
                                }
                            }
                        }, 1);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                draweeView1.setImageDrawable(m_context.getResources().getDrawable(numberEmptyImage(strCategory)));
                            }
                        }, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.m_itemAddImage.setVisibility(GONE);
                }

                // Builds the service label from sp_delivery_type. A value containing both 배달 and
                // 포장 becomes 배달·포장, one of them alone shows just that word, and neither hides the
                // label.
                List<String> deliveryArr = new ArrayList<>();

                // rocket is only used later as the Bundle's rocketText.
                String rocket = rocket_time.equals("y") ? "바로배달" : "";

                if (!Utils.isNull(pay_type)) {
                    if (pay_type.contains("배달")) {
                        deliveryArr.add("배달");
                    }
                    if (pay_type.contains("포장")) {
                        deliveryArr.add("포장");
                    }
                }
                if (deliveryArr.size() > 0) {
                    String deliveryType = TextUtils.join("·", deliveryArr);
                    holder.m_deliveryType.setText(deliveryType);
                    holder.m_deliveryType.setVisibility(VISIBLE);
                } else {
                    holder.m_deliveryType.setVisibility(GONE);
                }
                String best_shop = item.getBest_shop();
                if (!Utils.isNull(best_shop) && best_shop.equalsIgnoreCase("Y")) {
                    holder.m_tv_good_shop.setVisibility(View.VISIBLE);
                } else {
                    holder.m_tv_good_shop.setVisibility(GONE);
                }

                // Starts at 0m and changes only when the distance parses, is below 500 and is not
                // the literal 0. A parse failure is logged and leaves 0m.
                holder.m_item_distance.setText("0m");
                try {
                    String sp_distance = item.getSp_distance();
                    if (!Utils.isNull(sp_distance) && Double.parseDouble(sp_distance) < 500 && !sp_distance.equals("0")) {
                        String distance;
                        // Values of 1 or more print with one decimal and km, so 2.36 gives 2.4km.
                        // Smaller values are scaled by 1000 and truncated to whole metres, so
                        // 0.3579 gives 357m. String.format uses the default locale, so the decimal
                        // separator follows the device.
                        if (Double.parseDouble(sp_distance) >= 1) {
                            distance = String.format("%.1f", Double.parseDouble(sp_distance)) + "km";
                        } else {
                            distance = (int) (Double.parseDouble(sp_distance) * 1000) + "m";
                        }
                        holder.m_item_distance.setText(distance);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Hides all four benefit slots before filling them, since the holder's views keep
                // whatever an earlier bind set. The arrays must hold at least four elements.
                for (int i = 0; i < 4; i++) {
                    holder.m_ll_newitem_benefit[i].setVisibility(GONE);
                }
                // 표시되는 혜택 순서대로 다음 칸을 사용한다
                int btn_idx = 0;
                // A time sale uses the separate iv_time_sale view and makes benefit slots start at
                // index 1 instead of 0. With time sale, coupon, rocket_time and stamp all y, they
                // land in slots 1, 2 and 3, with the stamp at 3. The highest reachable index is 3,
                // which fits the four slots.
                if (sale_time.equalsIgnoreCase("y") && !Utils.isNull(sm_persent)) {
                    // With sm_persent 15 this gives 타임할인 15%. The percent sign is appended to the
                    // argument rather than the pattern, so it needs no %% escape.
                    String strSale = String.format("타임할인 %s", sm_persent + "%");
                    holder.iv_time_sale.setVisibility(VISIBLE);
                    holder.iv_time_sale.setText(strSale);
                    btn_idx = 1;
                } else {
                    holder.iv_time_sale.setVisibility(GONE);
                }

                String couponSale = "";
                // The text is 쿠폰, a space, the formatted price and 원. The spans [0,2) and
                // [3,length) color the word and the amount separately. For example, with price
                // text P of four characters the string has nine characters and the second span
                // covers indexes 3 to 9.
                if (strCoupon.equalsIgnoreCase("y") && !Utils.isNull(strCouponPrice)) {
                    holder.m_ll_newitem_benefit[btn_idx].setVisibility(VISIBLE);
                    couponSale = String.format("쿠폰 %s원", Utils.makePriceComma(strCouponPrice));
                    SpannableString spannableString = new SpannableString(couponSale);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0027")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#262630")), 3, couponSale.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.m_tv_newitem_benefit[btn_idx].setText(spannableString);
                    // setTextColor only affects characters that no span covers, which here is the
                    // single space at index 2.
                    holder.m_tv_newitem_benefit[btn_idx].setTextColor(Color.parseColor("#ff0027"));
                    holder.m_tv_newitem_benefit[btn_idx].setBackgroundColor(Color.parseColor("#10ff0027"));

                    // A rounded GradientDrawable replaces the flat background color set just
                    // above. The 4 dp radius is converted to pixels by display density, so it is
                    // 12 px at density 3.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setColor(Color.parseColor("#10ff0027"));
                    float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, m_context.getResources().getDisplayMetrics());
                    gradientDrawable.setCornerRadius(radius);
                    holder.m_tv_newitem_benefit[btn_idx].setBackground(gradientDrawable);
                    // Advancing btn_idx makes the next shown badge take the following slot rather
                    // than overwrite this one.
                    btn_idx++;
                }
                if (rocket_time.equalsIgnoreCase("y")) {
                    holder.m_ll_newitem_benefit[btn_idx].setVisibility(GONE);
                    holder.m_tv_newitem_benefit[btn_idx].setText("바로배달");
                    holder.m_tv_newitem_benefit[btn_idx].setTextColor(Color.parseColor("#00baff"));
                    holder.m_tv_newitem_benefit[btn_idx].setBackgroundColor(Color.parseColor("#1000baff"));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setColor(Color.parseColor("#1000baff"));
                    float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, m_context.getResources().getDisplayMetrics());
                    gradientDrawable.setCornerRadius(radius);
                    holder.m_tv_newitem_benefit[btn_idx].setBackground(gradientDrawable);
                    btn_idx++;
                }
                // The stamp badge is placed last and does not advance btn_idx, since no badge
                // follows it.
                if (strStamp.equalsIgnoreCase("y")) {
                    holder.m_ll_newitem_benefit[btn_idx].setVisibility(VISIBLE);
                    holder.m_tv_newitem_benefit[btn_idx].setText("스탬프");
                    holder.m_tv_newitem_benefit[btn_idx].setTextColor(Color.parseColor("#ff4600"));
                    holder.m_tv_newitem_benefit[btn_idx].setBackgroundColor(Color.parseColor("#1aff4600"));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setColor(Color.parseColor("#1aff4600"));
                    float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, m_context.getResources().getDisplayMetrics());
                    gradientDrawable.setCornerRadius(radius);
                    holder.m_tv_newitem_benefit[btn_idx].setBackground(gradientDrawable);
                }

                // good_delivery accepts only y or Y, and controls both the free-delivery image and
                // its icon together.
                String free_delivery = good_delivery;
                if (free_delivery.equals("y") ||
                        free_delivery.equals("Y")) {
                    holder.iv_free_delivery.setVisibility(View.VISIBLE);
                    holder.iv_free_delivery_icon.setVisibility(VISIBLE);
                } else {
                    holder.iv_free_delivery.setVisibility(GONE);
                    holder.iv_free_delivery_icon.setVisibility(GONE);
                }

                // A missing or non-numeric fc_save is logged and treated as 0, which hides the
                // label. A value of 5 shows 단캐적립 5%, where %% prints a literal percent sign.
                int fcSave;
                try {
                    fcSave = Integer.parseInt(fc_save);
                } catch (Exception e) {
                    e.printStackTrace();
                    fcSave = 0;
                }
                if (fcSave > 0) {
                    holder.tv_fc_save.setText(String.format("단캐적립 %d%%", fcSave));
                    holder.tv_fc_save.setVisibility(VISIBLE);
                } else {
                    holder.tv_fc_save.setText("단캐적립 0%");
                    holder.tv_fc_save.setVisibility(GONE);
                }

                String cp_price;
                // This label ignores coupon_time and depends only on cp_price being present and
                // not 0. Compare the benefit badge above, which needs coupon_time y.
                if (!Utils.isNull(item.getCp_price()) && !item.getCp_price().equals("0")) {
                    cp_price = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
                } else {
                    cp_price = "";
                }

                if (!cp_price.equals("")) {
                    holder.iv_shop_label.setVisibility(VISIBLE);
                    holder.iv_shop_label.setText(cp_price);
                } else {
                    holder.iv_shop_label.setVisibility(GONE);
                }

                // sp_same_price and is_onnuri_shop are checked for null before equals, and each
                // accepts only y or Y.
                if (sp_same_price != null && (sp_same_price.equals("y") || sp_same_price.equals("Y"))) {
                    holder.tv_shop_label_same_price.setVisibility(VISIBLE);
                } else {
                    holder.tv_shop_label_same_price.setVisibility(GONE);
                }

                if (is_onnuri_shop != null && (is_onnuri_shop.equals("y") || is_onnuri_shop.equals("Y"))) {
                    holder.tv_shop_label_onnuri.setVisibility(VISIBLE);
                } else {
                    holder.tv_shop_label_onnuri.setVisibility(GONE);
                }

                if (shop_label.equals("y") || shop_label.equals("Y")) {
                    holder.tv_shop_label_new.setVisibility(GONE);
                } else {
                    holder.tv_shop_label_new.setVisibility(GONE);
                }

                // The multi-bowl mark accepts y or Y only.
                String strUseBowl2 = sp_use_bowl;
                if (strUseBowl2.equals("Y") || strUseBowl2.equals("y")) {
                    holder.ll_use_multi_bowl.setVisibility(VISIBLE);
                } else {
                    holder.ll_use_multi_bowl.setVisibility(GONE);
                }
                // The local-pay chip shows pay_use_name as given, whenever Utils.isNull reports it
                // present.
                if (!Utils.isNull(item.getPay_use_name())) {
                    holder.m_localPay.setText(item.getPay_use_name());
                    holder.m_localPay.setVisibility(VISIBLE);
                } else {
                    holder.m_localPay.setVisibility(GONE);
                }

                // A null title leaves the name view unchanged. Only an exception while setting it
                // clears the text.
                try {
                    if (!Utils.isNull(title)) {
                        holder.m_storeName.setText(title);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.m_storeName.setText("");
                }

                if (!Utils.isNull(item.getSm_persent()) && !item.getSm_persent().equals("0")) {
                    String.format("%s할인", item.getSm_persent() + "%");
                }

                String couponLabel = "";
                if (!Utils.isNull(item.getCp_price()) && !item.getCp_price().equals("0")) {
                    couponLabel = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
                }

                item.getPay_use_name();

                if (!Utils.isNull(item.getPay_use_name()) && !couponLabel.equals("")) {
                    holder.m_bottom_bage.setVisibility(GONE);
                } else if (!Utils.isNull(item.getPay_use_name())) {
                    holder.m_bottom_bage.setVisibility(GONE);
                } else if (!couponLabel.equals("")) {
                    holder.m_bottom_bage.setVisibility(GONE);
                } else {
                    holder.m_bottom_bage.setVisibility(GONE);
                }

                // sp_score is parsed as a double and shown with one decimal; 4.25 prints 4.3
                // because the formatter rounds half up. A null score shows 0.0.
                if (!Utils.isNull(use_star_score_point)) {
                    double mScore = Double.parseDouble(use_star_score_point);
                    holder.m_star.setText(String.format("%.1f", mScore));
                } else {
                    holder.m_star.setText("0.0");
                }
                // A positive review count shows as a space followed by the count in parentheses,
                // and zero hides it. A null count changes nothing here.
                if (!Utils.isNull(item.getSp_review())) {
                    if (Integer.parseInt(item.getSp_review()) > 0) {
                        holder.m_review.setText(String.format(" (%s)", strReview));
                        holder.m_review.setVisibility(VISIBLE);
                    } else {
                        holder.m_review.setVisibility(GONE);
                    }
                }
                // Constant.MC_TYPE picks delivery time for 1 and pickup time for 2. Any other
                // value leaves the string empty, so the time view is hidden.
                String strDeliveryTimes = "";
                if (Constant.MC_TYPE.equals("1")) {
                    strDeliveryTimes = item.getSp_beadal_time();
                } else if (Constant.MC_TYPE.equals("2")) {
                    strDeliveryTimes = item.getSp_pickup_time();
                }
                if (Utils.isNull(strDeliveryTimes)) {
                    holder.m_deliveryTime.setText("");
                    holder.m_deliveryTime.setVisibility(GONE);
                } else {
                    if (strDeliveryTimes.equals("0")) {
                        holder.m_deliveryTime.setText("");
                        holder.m_deliveryTime.setVisibility(GONE);
                    } else {
                        // The value is the top of a ten-minute window, so 30 becomes 20~30분. A
                        // value that is not an integer is logged and hides the time.
                        try {
                            String deliverytime = String.format("%s~%s분",
                                    String.valueOf(Integer.parseInt(strDeliveryTimes) - 10),
                                    String.valueOf(Integer.parseInt(strDeliveryTimes)));
                            holder.m_deliveryTime.setText(deliverytime);
                            holder.m_deliveryTime.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            holder.m_deliveryTime.setText("");
                            holder.m_deliveryTime.setVisibility(GONE);
                        }
                    }
                }

                // Tip rules: if either value is null the tip is hidden, and if both are empty it
                // is also hidden. If both are 0 it shows 공짜배달 without its title. If they are equal
                // it shows one price with 원. Otherwise it shows a range whose minimum of 0 prints
                // as 무료, with those two characters recolored; 0 and 3000 give 무료~ followed by the
                // formatted 3000 and 원.
                if (Utils.isNull(delivery_tip) || Utils.isNull(delivery_tip2)) {
                    holder.m_deliveryTip.setText("");
                    holder.m_deliveryTip.setVisibility(GONE);
                } else {
                    if (delivery_tip.equals("") && delivery_tip2.equals("")) {
                        holder.m_deliveryTip.setText("");
                        holder.m_deliveryTip.setVisibility(GONE);
                    } else {
                        holder.m_deliveryTip.setVisibility(VISIBLE);
                        if (delivery_tip.equals(delivery_tip2) && delivery_tip.equals("0")) {
                            SpannableStringBuilder ssb = new SpannableStringBuilder("공짜배달");
                            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), 0, "공짜배달".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.m_deliveryTip.setText(ssb);
                            holder.m_deliveryTip_title.setVisibility(GONE);
                        } else {
                            holder.m_deliveryTip_title.setVisibility(VISIBLE);
                            if (delivery_tip.equals(delivery_tip2)) {
                                holder.m_deliveryTip.setText(String.format("%s원", Utils.makePriceComma(delivery_tip)));
                            } else {
                                String text1 = String.format("%s~%s원",
                                        delivery_tip.equals("0") ? "무료" : Utils.makePriceComma(delivery_tip),
                                        Utils.makePriceComma(delivery_tip2));
                                if (text1.contains("무료")) {
                                    SpannableStringBuilder ssb = new SpannableStringBuilder(text1);
                                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    holder.m_deliveryTip.setText(ssb);
                                } else {
                                    holder.m_deliveryTip.setText(text1);
                                }
                            }
                        }
                    }
                }
                // Rebuilds from the plain current text, which drops earlier spans, and recolors
                // the first 무료 only when it does not start the text. A range that begins with 무료
                // keeps the span set above.
                if (holder.m_deliveryTip.getText().toString().indexOf("무료") > 0) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(holder.m_deliveryTip.getText().toString());
                    int start = holder.m_deliveryTip.getText().toString().indexOf("무료");
                    int e = start + 2;
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), start, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.m_deliveryTip.setText(ssb);
                }
                // A positive minimum shows the comma-formatted amount with 원, and zero or less
                // shows 없음. The result is kept in holder.m_minPrice as well as displayed. A null
                // value leaves the text unchanged, and a parse failure is only logged.
                try {
                    if (!Utils.isNull(strMinPrice)) {
                        if (Integer.parseInt(strMinPrice) > 0) {
                            holder.m_minPrice = String.format("%s원", Utils.makePriceComma(strMinPrice));
                        } else {
                            holder.m_minPrice = String.format("없음");
                        }
                        holder.m_tvminPrice.setText(holder.m_minPrice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Anonymous listeners can capture only effectively final locals, and these three
                // are reassigned above, so final copies are made for the Bundle.
                final String finalCouponSale = couponSale;
                final String final_delivery_tip = delivery_tip;
                final String final_delivery_tip2 = delivery_tip2;
                // The listener fetches the item again from m_items by position. It reads score,
                // review, distance, delivery time and tip from the holder's views, so the Bundle
                // carries exactly what the row displays at tap time.
                holder.ll_free_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While Define.m_bIsShowAnimation is set, a tap only clears the flag and
                        // opens nothing, so the next tap navigates.
                        if (!Define.m_bIsShowAnimation) {
                            StoreListItem item = m_items.get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("STOREIDX", item.getSp_idx());
                            bundle.putString("beforeList", "y");
                            bundle.putString("title", title);
                            // Image keys are added only for thumbnails that survived the extension
                            // filter, so the detail screen may receive zero to three of them.
                            if (!Utils.isNull(item.getF_name1_thum())) {
                                bundle.putString("image1", item.getF_name1_thum());
                            }
                            if (!Utils.isNull(item.getF_name2_thum())) {
                                bundle.putString("image2", item.getF_name2_thum());
                            }
                            if (!Utils.isNull(item.getF_name3_thum())) {
                                bundle.putString("image3", item.getF_name3_thum());
                            }
                            holder.m_saleText.getText().toString().replaceAll(" · ", "").replaceAll("포장", "");
                            bundle.putString("storeCategoryPosition", storeCategoryPosition);
                            bundle.putString("score", String.valueOf(holder.m_star.getText()));
                            bundle.putString("review", String.valueOf(holder.m_review.getText()));
                            bundle.putString("distance", holder.m_item_distance.getText().toString());
                            bundle.putString("deliveryTime", String.valueOf(holder.m_deliveryTime.getText()));
                            bundle.putString("pay_type", pay_type);
                            bundle.putString("localPay", item.getPay_use_name());
                            bundle.putString("deliveryPrice", String.valueOf(holder.m_deliveryTip.getText()));
                            bundle.putString("minprice", strMinPrice);
                            bundle.putString("couponText", finalCouponSale);
                            // timeText is the percent with % appended whenever sm_persent is
                            // present, for example 10%, whether or not sale_time is y.
                            bundle.putString("timeText", !Utils.isNull(sm_persent) ? String.format("%s", item.getSm_persent() + "%") : "");
                            bundle.putString("rocketText", rocket);
                            bundle.putString("spp_order", comment);
                            bundle.putString("spp_review", spp_review);
                            bundle.putString("ts_end_day", ts_end_day);
                            bundle.putString("strCouponPrice", strCouponPrice);
                            bundle.putString("coupon_time", strCoupon);
                            bundle.putString("strStamp", strStamp);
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
                            bundle.putString("strMinDeliv", final_delivery_tip);
                            bundle.putString("strMaxDeliv", final_delivery_tip2);
                            bundle.putString("strCategory", strCategory);
                            bundle.putString("fcSave", fc_save);
                            StoreViewFragment fragment = new StoreViewFragment();
                            fragment.setArguments(bundle);
                            // Navigation requires the context to be a MainActivity. With any other
                            // context the fragment is built but the tap has no visible effect.
                            if (m_context instanceof MainActivity) {
                                ((MainActivity) m_context).addBackstackWithAnimationTransaction(fragment);
                            }
                        } else {
                            Define.m_bIsShowAnimation = false;
                        }
                    }
                });

            } else if (item.getType().equals("local")) {
                // Local rows hide the free and legacy containers and bind ll_local.
                holder.ll_local.setVisibility(VISIBLE);
                holder.ll_free_delivery.setVisibility(GONE);
                holder.m_old_item.setVisibility(GONE);
                // Only the first row shows the banner card. It loads top_banner, and any load
                // error is logged rather than thrown.
                if (position == 0) {
                    holder.cv_local.setVisibility(VISIBLE);
                    try {
                        Glide.getInstance().loadBanner(m_context, top_banner, holder.iv_local);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holder.cv_local.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = "";
                            if (!TextUtils.isEmpty(url)) {
                                startChrome(url);
                            }
                        }
                    });
                }

                try {
                    // Here open means bis_time is exactly lowercase y. Unlike the free branch, the
                    // sale status is not consulted.
                    if (TextUtils.equals(strBisTime, "y")) {
                        holder.iv_local_thumbnail_prepare.setVisibility(GONE);
                        holder.tv_local_thumbnail_prepare.setVisibility(GONE);
                    } else {
                        holder.iv_local_thumbnail_prepare.setVisibility(VISIBLE);
                        holder.tv_local_thumbnail_prepare.setVisibility(VISIBLE);
                        if (!Utils.isNull(strStartTime) && strStartTime.length() > 0) {
                            holder.tv_local_thumbnail_prepare.setText(strStartTime);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // sm_img is loaded after the bind through the same 1 ms post used for free
                    // rows. R.drawable.local_img_loading is used when sm_img is empty.
                    if (!TextUtils.isEmpty(sm_img)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (sm_img.contains("thum_")) {
                                    String ori = sm_img.replace("thum_", "");
                                    Glide.getInstance().loadFirstThumbnail(m_context, sm_img, ori, holder.sd_local_img);
                                    // Returning here keeps the thum_ path from also running
                                    // loadFirstThumbMain.
                                    return;
                                }
                                Glide.getInstance().loadFirstThumbMain(m_context, sm_img, sm_img, holder.sd_local_img, 1000);
                            }
                        }, 1);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.sd_local_img.setImageResource(R.drawable.local_img_loading);
                            }
                        }, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Resets the shared container, the four local badges, the good-shop mark and the
                // local-pay chip to hidden. Each badge shown below turns fl_local_benefit_all back
                // on, so the container appears only when something in it is visible.
                for (int i = 0; i < 4; i++) {
                    holder.fl_local_benefit_all.setVisibility(GONE);
                    holder.tv_newitem_benefit_1_local.setVisibility(GONE);
                    holder.tv_newitem_benefit_2_local.setVisibility(GONE);
                    holder.tv_newitem_benefit_3_local.setVisibility(GONE);
                    holder.tv_newitem_benefit_4_local.setVisibility(GONE);
                    holder.tv_good_shop_local.setVisibility(GONE);
                    holder.itme_LocalPay_local.setVisibility(GONE);
                }

                // Uses the same coupon text and two spans as the free branch, in the first local
                // badge. couponSale is also sent as couponText on tap.
                String couponSale = "";
                if (strCoupon.equalsIgnoreCase("y") && !Utils.isNull(strCouponPrice)) {
                    holder.fl_local_benefit_all.setVisibility(VISIBLE);
                    couponSale = String.format("쿠폰 %s원", Utils.makePriceComma(strCouponPrice));
                    holder.tv_newitem_benefit_1_local.setVisibility(VISIBLE);
                    SpannableString spannableString = new SpannableString(couponSale);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0027")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#262630")), 3, couponSale.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_newitem_benefit_1_local.setText(spannableString);
                    holder.tv_newitem_benefit_1_local.setTextColor(Color.parseColor("#ff0027"));
                    holder.tv_newitem_benefit_1_local.setBackgroundColor(Color.parseColor("#10ff0027"));
                }
                // The stamp badge always takes the second local view, independent of the coupon.
                if (strStamp.equalsIgnoreCase("y")) {
                    holder.fl_local_benefit_all.setVisibility(VISIBLE);
                    holder.tv_newitem_benefit_2_local.setVisibility(VISIBLE);
                    holder.tv_newitem_benefit_2_local.setText("스탬프");
                }
                if (rocket_time.equalsIgnoreCase("y")) {
                    holder.fl_local_benefit_all.setVisibility(VISIBLE);
                    holder.tv_newitem_benefit_3_local.setVisibility(GONE);
                    holder.tv_newitem_benefit_3_local.setText("바로배달");
                    holder.tv_newitem_benefit_3_local.setTextColor(Color.parseColor("#00baff"));
                    holder.tv_newitem_benefit_3_local.setBackgroundColor(Color.parseColor("#1000baff"));
                }
                // The time-sale badge shows only the word 타임할인. The percent is not put into this
                // view.
                if (sale_time.equalsIgnoreCase("y") && !Utils.isNull(sm_persent)) {
                    holder.fl_local_benefit_all.setVisibility(VISIBLE);
                    String.format("%s", sm_persent + "%");
                    holder.tv_newitem_benefit_4_local.setVisibility(VISIBLE);
                    holder.tv_newitem_benefit_4_local.setText("타임할인");
                    holder.tv_newitem_benefit_4_local.setTextColor(Color.parseColor("#00baff"));
                    holder.tv_newitem_benefit_4_local.setBackgroundColor(Color.parseColor("#1000baff"));
                }

                // Free delivery shows the shared container together with its image and icon, y or
                // Y only.
                if (good_delivery.equals("y") || good_delivery.equals("Y")) {
                    holder.fl_local_benefit_all.setVisibility(VISIBLE);
                    holder.iv_free_delivery.setVisibility(VISIBLE);
                    holder.iv_free_delivery_icon.setVisibility(VISIBLE);
                } else {
                    holder.iv_free_delivery.setVisibility(GONE);
                    holder.iv_free_delivery_icon.setVisibility(GONE);
                }

                // The multi-bowl mark uses the local-layout view and also reveals the shared
                // container.
                if (sp_use_bowl.equals("Y") || sp_use_bowl.equals("y")) {
                    holder.fl_local_benefit_all.setVisibility(VISIBLE);
                    holder.ll_use_multi_bowl_local.setVisibility(VISIBLE);
                } else {
                    holder.ll_use_multi_bowl_local.setVisibility(GONE);
                }

                // The local-pay chip behaves as in the free branch but also reveals the shared
                // container.
                if (!Utils.isNull(item.getPay_use_name())) {
                    holder.fl_local_benefit_all.setVisibility(VISIBLE);
                    holder.itme_LocalPay_local.setText(item.getPay_use_name());
                    holder.itme_LocalPay_local.setVisibility(VISIBLE);
                } else {
                    holder.itme_LocalPay_local.setVisibility(GONE);
                }

                // Combines the title and sm_name: title A and sm_name B give [A] B. A null title
                // leaves the previous text.
                try {
                    if (!Utils.isNull(title)) {
                        holder.tv_local_store_name.setText("[" + title + "] " + sm_name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tv_local_store_name.setText("");
                }

                // Score and review follow the same rules as the free branch, written to the
                // local-layout views.
                if (!Utils.isNull(use_star_score_point)) {
                    double mScore = Double.parseDouble(use_star_score_point);
                    holder.tv_local_star.setText(String.format("%.1f", mScore));
                } else {
                    holder.tv_local_star.setText("0.0");
                }
                if (!Utils.isNull(item.getSp_review())) {
                    if (Integer.parseInt(item.getSp_review()) > 0) {
                        holder.tv_local_review_count.setText(String.format(" (%s)", strReview));
                        holder.tv_local_review_count.setVisibility(VISIBLE);
                    } else {
                        holder.tv_local_review_count.setVisibility(GONE);
                    }
                }

                // 첫 번째 하위 메뉴 가격(할인 시 할인가)
                String strSsbPrice = "";
                // Takes the first entry of select_menu's submenu array. An ssb_sale of 1 selects
                // ssb_price_sale, anything else selects ssb_price, and 원 is appended. A missing
                // array or an empty list throws. The exception is logged, strSsbPrice stays empty
                // and the price view keeps its old text.
                try {
                    JSONObject submenu = item.getSelect_menu().getJSONArray("submenu").getJSONObject(0);
                    String ssb_price = submenu.optString("ssb_price");
                    String ssb_price_sale = submenu.optString("ssb_price_sale");
                    strSsbPrice = "1".equals(submenu.optString("ssb_sale")) ? Utils.makePriceComma(ssb_price_sale) + "원"
                            : Utils.makePriceComma(ssb_price) + "원";
                    holder.tv_local_result_price.setText(strSsbPrice);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A null, empty or "0" percent means no time sale, so the badge is hidden.
                if (!TextUtils.isEmpty(item.getSm_persent()) && !TextUtils.equals(item.getSm_persent(), "0")) {
                    holder.iv_time_sale_badge.setVisibility(VISIBLE);
                } else {
                    holder.iv_time_sale_badge.setVisibility(GONE);
                }

                // sd_idx picks one of ten badge texts, each with its own background tint, and any
                // other value leaves the badge hidden. Only 46 also sets the text color, to black.
                // sd_idx must be non-null, because a switch on a null String throws
                // NullPointerException.
                String sd_idx = item.getSd_idx();
                holder.tv_local_badge.setVisibility(GONE);
                switch (sd_idx) {
                    case "11":
                        holder.tv_local_badge.setVisibility(VISIBLE);
                        holder.tv_local_badge.setText("서울로컬상품");
                        holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#941e34")));
                        break;
                    case "41":
                        holder.tv_local_badge.setVisibility(VISIBLE);
                        holder.tv_local_badge.setText("경기로컬상품");
                        holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#004097")));
                        break;
                    case "43":
                        holder.tv_local_badge.setVisibility(VISIBLE);
                        holder.tv_local_badge.setText("충북로컬상품");
                        holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#01aeb8")));
                        break;
                    case "44":
                        holder.tv_local_badge.setVisibility(VISIBLE);
                        holder.tv_local_badge.setText("충남로컬상품");
                        holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#67b722")));
                        break;
                    case "46":
                        holder.tv_local_badge.setVisibility(VISIBLE);
                        holder.tv_local_badge.setText("전남로컬상품");
                        holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffd602")));
                        holder.tv_local_badge.setTextColor(Color.BLACK);
                        break;
                    case "47":
                        holder.tv_local_badge.setVisibility(VISIBLE);
                        holder.tv_local_badge.setText("경북로컬상품");
                        holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0072bb")));
                        break;
                    case "48":
                        holder.tv_local_badge.setVisibility(VISIBLE);
                        holder.tv_local_badge.setText("경남로컬상품");
                        holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f15a38")));
                        break;
                    case "50":
                        holder.tv_local_badge.setVisibility(VISIBLE);
                        holder.tv_local_badge.setText("제주로컬상품");
                        holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f58220")));
                        break;
                    case "51":
                        holder.tv_local_badge.setVisibility(VISIBLE);
                        holder.tv_local_badge.setText("강원로컬상품");
                        holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e60a34")));
                        break;
                    case "52":
                        holder.tv_local_badge.setVisibility(VISIBLE);
                        holder.tv_local_badge.setText("전북로컬상품");
                        holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2bb673")));
                        break;
                    default:
                        break;
                }

                // Final copies for capture by the listener, as in the free branch, plus the
                // local-only submenu price and sm_idx.
                final String strSmIdx = item.getSm_idx();
                final String finalCouponSale = couponSale;
                final String final_delivery_tip = delivery_tip;
                final String final_delivery_tip2 = delivery_tip2;
                final String finalSsbPrice = strSsbPrice;
                // Local rows open LocalViewFragment through addBackstackWithAnimation rather than
                // the transaction variant. distance, deliveryTime, deliveryPrice and rocketText
                // are sent empty. The Bundle adds strSmIdx, strSmName and strSsbPrice, and omits
                // strShopLabel and fcSave.
                holder.ll_local.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Define.m_bIsShowAnimation) {
                            StoreListItem item = m_items.get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("STOREIDX", item.getSp_idx());
                            bundle.putString("beforeList", "y");
                            bundle.putString("title", title);
                            // Only sm_img is sent as an image, under image1.
                            if (!Utils.isNull(item.getSm_img())) {
                                bundle.putString("image1", item.getSm_img());
                            }
                            holder.m_saleText.getText().toString().replaceAll(" · ", "").replaceAll("포장", "");
                            bundle.putString("storeCategoryPosition", storeCategoryPosition);
                            bundle.putString("score", String.valueOf(holder.tv_local_star.getText()));
                            bundle.putString("review", String.valueOf(holder.tv_local_review_count.getText()));
                            bundle.putString("distance", "");
                            bundle.putString("deliveryTime", "");
                            bundle.putString("pay_type", pay_type);
                            bundle.putString("localPay", item.getPay_use_name());
                            bundle.putString("deliveryPrice", "");
                            bundle.putString("minprice", strMinPrice);
                            bundle.putString("couponText", finalCouponSale);
                            bundle.putString("timeText", !Utils.isNull(sm_persent) ? String.format("%s", item.getSm_persent() + "%") : "");
                            bundle.putString("rocketText", "");
                            bundle.putString("spp_order", comment);
                            bundle.putString("spp_review", spp_review);
                            bundle.putString("ts_end_day", ts_end_day);
                            bundle.putString("strCouponPrice", strCouponPrice);
                            bundle.putString("coupon_time", strCoupon);
                            bundle.putString("strStamp", strStamp);
                            bundle.putString("tabVisible", "y");
                            bundle.putString("strPackingDiscount", strPackingDiscount);
                            bundle.putString("strGoodDelivery", good_delivery);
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
                            bundle.putString("strMinDeliv", final_delivery_tip);
                            bundle.putString("strMaxDeliv", final_delivery_tip2);
                            bundle.putString("strCategory", strCategory);
                            bundle.putString("strSmIdx", strSmIdx);
                            bundle.putString("strSmName", sm_name);
                            bundle.putString("strSsbPrice", finalSsbPrice);
                            LocalViewFragment fragment = new LocalViewFragment();
                            fragment.setArguments(bundle);
                            if (m_context instanceof MainActivity) {
                                ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                            }
                        } else {
                            Define.m_bIsShowAnimation = false;
                        }
                    }
                });

            } else {
                // Uses the same SALE and y test as the free branch. The result is captured and
                // sent as isOpen (y or n) on tap.
                boolean isOpen = sp_status.equals("SALE") && strBisTime.equalsIgnoreCase("y");

                holder.m_old_item.setVisibility(VISIBLE);
                holder.ll_local.setVisibility(GONE);
                holder.ll_free_delivery.setVisibility(GONE);

                // Call-only stores hide the logo frame and card, and show open or closed only
                // through the title color.
                if (is_call_only.equals("y")) {
                    holder.m_fl_logo.setVisibility(GONE);
                    holder.m_cv_logo.setVisibility(GONE);
                    if (!isOpen) {
                        holder.m_tvTitle.setTextColor(m_context.getResources().getColor(R.color.text_D1D1D1));
                    } else {
                        holder.m_tvTitle.setTextColor(m_context.getResources().getColor(R.color.text_new_title));
                    }
                } else {
                    holder.m_fl_logo.setVisibility(VISIBLE);
                    holder.m_cv_logo.setVisibility(View.VISIBLE);
                    if (isOpen) {
                        holder.m_ivThumbPrepare.setVisibility(GONE);
                        holder.m_tvStorethumbnailText.setVisibility(GONE);
                    } else {
                        holder.m_ivThumbPrepare.setVisibility(View.VISIBLE);
                        holder.m_tvStorethumbnailText.setVisibility(View.VISIBLE);
                        if (!Utils.isNull(strStartTime) && strStartTime.length() > 0) {
                            holder.m_tvStorethumbnailText.setText(strStartTime);
                        }
                    }
                    // cert_menu is written only when non-empty, so an empty value leaves the
                    // previous text.
                    if (!TextUtils.isEmpty(cert_menu)) {
                        holder.tv_cert_menu.setText(cert_menu);
                    }
                    // Logo choice: with main_img, the thumbnail (or main_img itself) goes first
                    // and main_img second to loadRoundAnimation. With only main_img_thumb, it is
                    // passed twice. With neither, the view is hidden and reset to
                    // market_list_empty.
                    if (!TextUtils.isEmpty(main_img)) {
                        if (!TextUtils.isEmpty(main_img_thumb)) {
                            holder.m_ivThumbnail.setVisibility(View.VISIBLE);
                            Glide.getInstance().loadRoundAnimation(m_context, main_img_thumb, main_img, holder.m_ivThumbnail);
                        } else {
                            holder.m_ivThumbnail.setVisibility(View.VISIBLE);
                            Glide.getInstance().loadRoundAnimation(m_context, main_img, main_img, holder.m_ivThumbnail);
                        }
                    } else {
                        if (!TextUtils.isEmpty(main_img_thumb)) {
                            holder.m_ivThumbnail.setVisibility(View.VISIBLE);
                            Glide.getInstance().loadRoundAnimation(m_context, main_img_thumb, main_img_thumb, holder.m_ivThumbnail);
                        } else {
                            holder.m_ivThumbnail.setVisibility(View.GONE);
                            holder.m_ivThumbnail.setImageResource(R.drawable.market_list_empty);
                        }
                    }
                    // The food image uses the first non-empty filtered thumbnail, paired with its
                    // thum_-stripped URL from Utils.removeThumFromUrl, or with itself when that
                    // result is empty. market_list_empty is passed as the fallback drawable.
                    if (!TextUtils.isEmpty(item.getF_name1_thum())) {
                        if (!TextUtils.isEmpty(Utils.removeThumFromUrl(item.getF_name1_thum()))) {
                            Glide.getInstance().loadRound12Radius(m_context, item.getF_name1_thum(), Utils.removeThumFromUrl(item.getF_name1_thum()), holder.m_img_food, R.drawable.market_list_empty);
                        } else {
                            Glide.getInstance().loadRound12Radius(m_context, item.getF_name1_thum(), item.getF_name1_thum(), holder.m_img_food, R.drawable.market_list_empty);
                        }
                    } else if (!TextUtils.isEmpty(item.getF_name2_thum())) {
                        if (!TextUtils.isEmpty(Utils.removeThumFromUrl(item.getF_name2_thum()))) {
                            Glide.getInstance().loadRound12Radius(m_context, item.getF_name2_thum(), Utils.removeThumFromUrl(item.getF_name2_thum()), holder.m_img_food, R.drawable.market_list_empty);
                        } else {
                            Glide.getInstance().loadRound12Radius(m_context, item.getF_name2_thum(), item.getF_name2_thum(), holder.m_img_food, R.drawable.market_list_empty);
                        }
                    } else if (!TextUtils.isEmpty(item.getF_name3_thum())) {
                        if (!TextUtils.isEmpty(Utils.removeThumFromUrl(item.getF_name3_thum()))) {
                            Glide.getInstance().loadRound12Radius(m_context, item.getF_name3_thum(), Utils.removeThumFromUrl(item.getF_name3_thum()), holder.m_img_food, R.drawable.market_list_empty);
                        } else {
                            Glide.getInstance().loadRound12Radius(m_context, item.getF_name3_thum(), item.getF_name3_thum(), holder.m_img_food, R.drawable.market_list_empty);
                        }
                    } else {
                        // With no thumbnails, the category placeholder is set after the same 1 ms
                        // post used elsewhere.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.m_img_food.setImageDrawable(m_context.getResources().getDrawable(numberEmptyImage(strCategory)));
                            }
                        }, 1);
                    }

                }

                // A stamp value of exactly y shows the stamp label whatever the item's group is.
                // Any other value hides it.
                if (strStamp.equals("y")) {
                    if (!item.getGroup().equals("s")) {
                        holder.m_tv_stamp.setVisibility(VISIBLE);
                    } else {
                        holder.m_tv_stamp.setVisibility(VISIBLE);
                    }
                } else {
                    holder.m_tv_stamp.setVisibility(GONE);
                }

                // Builds the same coupon text and spans as the other branches, in tv_coupon.
                // couponSale is kept for the Bundle.
                String couponSale = "";
                if (strCoupon.equalsIgnoreCase("y") && !Utils.isNull(strCouponPrice)) {
                    holder.tv_coupon.setVisibility(VISIBLE);
                    couponSale = String.format("쿠폰 %s원", Utils.makePriceComma(strCouponPrice));
                    SpannableString spannableString = new SpannableString(couponSale);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0027")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#262630")), 3, couponSale.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_coupon.setText(spannableString);
                } else {
                    holder.tv_coupon.setVisibility(View.GONE);
                }

                // Only the row at the last index of m_items shows m_linearLine2.
                if (position == m_items.size() - 1) {
                    holder.m_linearLine2.setVisibility(VISIBLE);
                } else {
                    holder.m_linearLine2.setVisibility(View.GONE);
                }

                String free_delivery = good_delivery;
                if (free_delivery.equals("y") || free_delivery.equals("Y")) {
                    holder.tv_free_delivery.setVisibility(View.GONE);
                } else {
                    holder.tv_free_delivery.setVisibility(GONE);
                }

                String new_item = shop_label;
                if (new_item.equals("y") || new_item.equals("Y")) {
                    holder.tv_shop_label_new.setVisibility(GONE);
                    holder.tv_shop_label.setVisibility(GONE);
                } else {
                    holder.tv_shop_label_new.setVisibility(GONE);
                    holder.tv_shop_label.setVisibility(GONE);
                }

                // A null or empty relation clears m_tvPR, because setText is called
                // unconditionally.
                holder.m_tvTitle.setText(title);
                holder.m_tvPR.setText(relation);
                // First pass over the delivery or pickup time, with the same rules as the free
                // branch, written to m_deliveryTime2.
                String strDeliveryTimes = "";
                if (Constant.MC_TYPE.equals("1")) {
                    strDeliveryTimes = item.getSp_beadal_time();
                } else if (Constant.MC_TYPE.equals("2")) {
                    strDeliveryTimes = item.getSp_pickup_time();
                }
                if (Utils.isNull(strDeliveryTimes)) {
                    holder.m_deliveryTime2.setText("");
                    holder.m_deliveryTime2.setVisibility(GONE);
                } else {
                    if (strDeliveryTimes.equals("0")) {
                        holder.m_deliveryTime2.setText("");
                        holder.m_deliveryTime2.setVisibility(GONE);
                    } else {
                        try {
                            String deliverytime = String
                                    .format("%s~%s분", String.valueOf(Integer.parseInt(strDeliveryTimes) - 10), String.valueOf(Integer.parseInt(strDeliveryTimes)));
                            holder.m_deliveryTime2.setText(deliverytime);
                            holder.m_deliveryTime2.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            holder.m_deliveryTime2.setText("");
                            holder.m_deliveryTime2.setVisibility(GONE);
                        }
                    }
                }

                // Computed once and reused both for tv_star_str and as the Bundle's score, so the
                // view and the detail screen agree.
                String strScore = !Utils.isNull(use_star_score_point)
                        ? String.format("%.1f", Double.parseDouble(use_star_score_point)) : "0.0";
                holder.tv_star_str.setText(strScore);
                // The review text defaults to (0) and becomes (n) for a positive count. It is
                // stored for the Bundle.
                String sReview = String.format("(%s)", "0");
                if (!Utils.isNull(strReview)) {
                    if (Integer.parseInt(strReview) > 0) {
                        sReview = String.format("(%s)", strReview);
                    } else {
                        sReview = "(0)";
                    }
                }
                holder.tv_favorite_pr.setText(sReview);

                // Uses the same distance rules as the free branch, but stores the text in the
                // string field holder.tv_distance. It is empty when out of range or unparseable,
                // and copied to distance for the Bundle.
                String distance = "";
                String mDistance = item.getSp_distance();
                try {
                    if (!Utils.isNull(mDistance) && Double.parseDouble(mDistance) < 500 && !mDistance.equals("0")) {
                        if (Double.parseDouble(mDistance) >= 1) {
                            distance = String.format("%.1f", Double.parseDouble(mDistance)) + "km";
                        } else {
                            distance = (int) (Double.parseDouble(mDistance) * 1000) + "m";
                        }
                        holder.tv_distance = distance;
                    } else {
                        holder.tv_distance = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tv_distance = "";
                }
                // Second pass that recomputes the time window into dTime2 and writes
                // m_deliveryTime2 again. dTime2 is what the tip logic and the click Bundle read.
                // The comma prefix added when a distance exists is removed by replaceAll, so 40
                // yields 30~40분 either way.
                String deliverytime = "";
                if (Constant.MC_TYPE.equals("1")) {
                    deliverytime = item.getSp_beadal_time();
                } else if (Constant.MC_TYPE.equals("2")) {
                    deliverytime = item.getSp_pickup_time();
                }
                String dTime2 = "";
                try {
                    if (Utils.isNull(deliverytime)) {
                        holder.m_deliveryTime2.setText("");
                        holder.m_deliveryTime2.setVisibility(GONE);
                    } else if (deliverytime.equals("0")) {
                        holder.m_deliveryTime2.setText("");
                        holder.m_deliveryTime2.setVisibility(GONE);
                    } else {
                        int maxTime = Integer.parseInt(deliverytime);
                        int minTime = Integer.parseInt(deliverytime) - 10;
                        if (!holder.tv_distance.equals("")) {
                            dTime2 = String.format(", %d~%d분", minTime, maxTime);
                        } else {
                            dTime2 = String.format("%d~%d분", minTime, maxTime);
                        }
                        dTime2 = dTime2.replaceAll(", ", "");
                        holder.m_deliveryTime2.setText(dTime2);
                        holder.m_deliveryTime2.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // holder.m_minPrice ends up empty when strMinPrice is null or does not parse.
                // Otherwise it is the formatted amount with 원, or 없음 for zero and below.
                try {
                    if (!Utils.isNull(strMinPrice)) {
                        if (Integer.parseInt(strMinPrice) > 0) {
                            holder.m_minPrice = String.format("%s원", Utils.makePriceComma(strMinPrice));
                        } else {
                            holder.m_minPrice = "없음";
                        }
                    } else {
                        holder.m_minPrice = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.m_minPrice = "";
                }

                // The tip rules match the free branch, except that the range prints a minimum of 0
                // as 0 rather than 무료. So 0 and 2000 give 0~ followed by the formatted 2000 and 원,
                // written to tv_beadaltip.
                if (Utils.isNull(delivery_tip) || Utils.isNull(delivery_tip2)) {
                    holder.tv_beadaltip.setText("");
                    holder.tv_beadaltip.setVisibility(GONE);
                } else {
                    boolean isMinBool = false;
                    if (dTime2.length() > 1) {
                        isMinBool = true;
                    }
                    if (delivery_tip.equals("") && delivery_tip2.equals("")) {
                        holder.tv_beadaltip.setText("");
                        holder.tv_beadaltip.setVisibility(GONE);
                    } else {
                        // When both tips are 0, the free-branch title view m_deliveryTip_title is
                        // hidden too, since the holder shares it.
                        if (delivery_tip.equals(delivery_tip2) && delivery_tip.equals("0")) {
                            SpannableStringBuilder ssb = new SpannableStringBuilder("공짜배달");
                            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), 0, "공짜배달".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.tv_beadaltip.setText(ssb);
                            holder.m_deliveryTip_title.setVisibility(GONE);
                        } else {
                            if (delivery_tip.equals(delivery_tip2)) {
                                holder.tv_beadaltip.setText(String.format("%s원", Utils.makePriceComma(delivery_tip)));
                            } else {
                                String minTip;
                                if (delivery_tip.equals("0")) {
                                    minTip = "0";
                                } else {
                                    minTip = Utils.makePriceComma(delivery_tip);
                                }
                                String text1 = "";
                                if (isMinBool) {
                                    text1 = String.format("%s~%s원", minTip, Utils.makePriceComma(delivery_tip2));
                                } else {
                                    text1 = String.format("%s~%s원", minTip, Utils.makePriceComma(delivery_tip2));
                                }
                                if (text1.contains("무료~")) {
                                    text1 = text1.replace("무료~", "0~");
                                }
                                if (text1.contains("무료")) {
                                    SpannableStringBuilder ssb = new SpannableStringBuilder(text1);
                                    try {
                                        int start = text1.indexOf("0");
                                        int e = text1.indexOf("0") + 1;
                                        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), start, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        holder.tv_beadaltip.setText(ssb);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        holder.tv_beadaltip.setText(text1);
                                    }
                                } else {
                                    holder.tv_beadaltip.setText(text1);
                                }
                            }
                        }
                    }
                }
                // tv_min_beadal_price gets the same formatting directly, and m_tvminPrice copies
                // holder.m_minPrice from the block above. A null strMinPrice leaves both
                // unchanged.
                try {
                    if (!Utils.isNull(strMinPrice)) {
                        if (Integer.parseInt(strMinPrice) > 0) {
                            holder.tv_min_beadal_price.setText(String.format("%s원", Utils.makePriceComma(strMinPrice)));
                        } else {
                            holder.tv_min_beadal_price.setText("없음");
                        }
                        holder.m_tvminPrice.setText(holder.m_minPrice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Builds the same service label as the free branch, but joined with spaces around
                // the dot.
                String strType = item.getSp_delivery_type();
                List<String> deliveryArr = new ArrayList<>();
                if (!Utils.isNull(strType)) {
                    if (strType.contains("배달")) {
                        deliveryArr.add("배달");
                    }
                    if (strType.contains("포장")) {
                        deliveryArr.add("포장");
                    }
                }
                if (deliveryArr.size() > 0) {
                    String deliveryType = TextUtils.join(" · ", deliveryArr);
                    holder.m_item_packingText2.setText(deliveryType);
                    holder.m_item_packingText2.setVisibility(GONE);
                } else {
                    holder.m_item_packingText2.setVisibility(GONE);
                }
                String str = item.getBest_shop();
                if (!Utils.isNull(str) && str.equalsIgnoreCase("Y")) {
                    holder.m_tv_good_shop2.setVisibility(View.VISIBLE);
                } else {
                    holder.m_tv_good_shop2.setVisibility(GONE);
                }

                // The pay-name chip shows pay_use_name when present and is hidden otherwise.
                String pay_use_name = item.getPay_use_name();
                if (Utils.isNull(pay_use_name)) {
                    holder.tv_pay_name.setVisibility(GONE);
                } else {
                    holder.tv_pay_name.setVisibility(VISIBLE);
                    holder.tv_pay_name.setText(pay_use_name);
                }
                // Null-checked before comparison, so a missing sp_use_bowl simply hides the mark.
                String useBowl = item.getSp_use_bowl();
                if (Utils.isNull(useBowl)) {
                    holder.tv_use_bowl.setVisibility(GONE);
                } else {
                    if (useBowl.equals("Y") || useBowl.equals("y")) {
                        holder.tv_use_bowl.setVisibility(VISIBLE);
                    } else {
                        holder.tv_use_bowl.setVisibility(GONE);
                    }
                }

                // Builds the Bundle's minprice as 최소 주문 금액: followed by the amount with 원, or by
                // 없음. It is empty when the value is null or unparseable.
                String minPrice = "";
                try {
                    if (!Utils.isNull(strMinPrice)) {
                        if (Integer.parseInt(strMinPrice) > 0) {
                            minPrice = String.format("최소 주문 금액: %s원", Utils.makePriceComma(strMinPrice));
                        } else {
                            minPrice = String.format("최소 주문 금액: 없음");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    minPrice = "";
                }
                // sale_time y with sm_persent 10 gives 10%할인. With a coupon as well, the coupon
                // part starts with a comma, giving 10%할인, 쿠폰 …원 지급; the coupon alone has no comma.
                String sale = "";
                if (sale_time.equals("y")) {
                    sale = String.format("%s할인", sm_persent + "%");
                }
                String final_coupon = "";
                if (strCoupon.equals("y")) {
                    if (!sale.equals("")) {
                        final_coupon = String.format(", 쿠폰 %s원 지급", Utils.makePriceComma(strCouponPrice));
                    } else {
                        final_coupon = String.format("쿠폰 %s원 지급", Utils.makePriceComma(strCouponPrice));
                    }
                }
                final String final_sellText = String.format("%s%s", sale, final_coupon);

                // Final copies of every precomputed string the legacy listener sends, since
                // several were reassigned above.
                final String final_delivery_tip = delivery_tip;
                final String final_delivery_tip2 = delivery_tip2;
                final String finalReview = sReview;
                final String strDistance2 = distance;
                final String strDeliveryTime = dTime2;
                final String strMinPriceText = minPrice;
                final String finalCouponSale = couponSale;
                // Legacy rows send the precomputed score, review, distance, time and min-price
                // strings, and read only the tip from its view. timeText and rocketText are sent
                // empty.
                holder.m_old_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Define.m_bIsShowAnimation) {
                            StoreListItem item = m_items.get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("STOREIDX", item.getSp_idx());
                            bundle.putString("beforeList", "y");
                            // isOpen and bis_time_str let the detail screen show the closed state
                            // without recomputing it.
                            bundle.putString("isOpen", isOpen ? "y" : "n");
                            bundle.putString("bis_time_str", strStartTime);
                            bundle.putString("title", title);
                            if (!Utils.isNull(item.getF_name1_thum())) {
                                bundle.putString("image1", item.getF_name1_thum());
                            }
                            if (!Utils.isNull(item.getF_name2_thum())) {
                                bundle.putString("image2", item.getF_name2_thum());
                            }
                            if (!Utils.isNull(item.getF_name3_thum())) {
                                bundle.putString("image3", item.getF_name3_thum());
                            }
                            bundle.putString("storeCategoryPosition", storeCategoryPosition);
                            final_sellText.replaceAll(" · ", "").replaceAll("포장", "");
                            bundle.putString("score", strScore);
                            bundle.putString("review", finalReview);
                            bundle.putString("distance", strDistance2);
                            bundle.putString("deliveryTime", strDeliveryTime);
                            bundle.putString("pay_type", String.valueOf(pay_type));
                            bundle.putString("localPay", item.getPay_use_name());
                            bundle.putString("deliveryPrice", String.valueOf(holder.tv_beadaltip.getText()));
                            bundle.putString("minprice", strMinPriceText);
                            bundle.putString("couponText", finalCouponSale);
                            bundle.putString("timeText", "");
                            bundle.putString("rocketText", "");
                            bundle.putString("spp_order", comment);
                            bundle.putString("spp_review", spp_review);
                            bundle.putString("ts_end_day", ts_end_day);
                            bundle.putString("strCouponPrice", strCouponPrice);
                            bundle.putString("coupon_time", strCoupon);
                            bundle.putString("strStamp", strStamp);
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
                            bundle.putString("strMinDeliv", final_delivery_tip);
                            bundle.putString("strMaxDeliv", final_delivery_tip2);
                            bundle.putString("strCategory", strCategory);
                            StoreViewFragment fragment = new StoreViewFragment();
                            fragment.setArguments(bundle);
                            if (m_context instanceof MainActivity) {
                                ((MainActivity) m_context).addBackstackWithAnimationTransaction(fragment);
                            }
                        } else {
                            Define.m_bIsShowAnimation = false;
                        }
                    }
                });
            }
        }
    }

    /**
     * Maps a category code to a placeholder drawable id. Codes 1 to 10, 19, 31 to 34 and 100 each
     * have their own image, not in numeric order; 5 maps to img_storeview_08, for example. Any
     * other code, including an empty string, falls back to img_storeview_01. strCate must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    @SuppressLint("DefaultLocale")
    public int numberEmptyImage(String strCate) {
        int image = 0;
        switch (strCate) {
            case "1":
                image = R.drawable.img_storeview_01;
                break;
            case "2":
                image = R.drawable.img_storeview_02;
                break;
            case "3":
                image = R.drawable.img_storeview_03;
                break;
            case "4":
                image = R.drawable.img_storeview_04;
                break;
            case "5":
                image = R.drawable.img_storeview_08;
                break;
            case "6":
                image = R.drawable.img_storeview_07;
                break;
            case "7":
                image = R.drawable.img_storeview_05;
                break;
            case "8":
                image = R.drawable.img_storeview_09;
                break;
            case "9":
                image = R.drawable.img_storeview_11;
                break;
            case "10":
                image = R.drawable.img_storeview_10;
                break;
            case "19":
                image = R.drawable.img_storeview_12;
                break;
            case "31":
                image = R.drawable.img_storeview_06;
                break;
            case "32":
                image = R.drawable.img_storeview_13;
                break;
            case "33":
                image = R.drawable.img_storeview_14;
                break;
            case "34":
                image = R.drawable.img_storeview_15;
                break;
            case "100":
                image = R.drawable.img_storeview_16;
                break;
            default:
                image = R.drawable.img_storeview_01;
                break;
        }
        return image;
    }

    /**
     * Opens url with ACTION_VIEW, first restricted to the com.android.chrome package.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the activity.
     */
    void startChrome(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            // If no Chrome activity can handle the intent, ActivityNotFoundException triggers a
            // second attempt with a fresh intent that names no package, so the system picks any
            // handler. A failure there propagates to the caller.
            m_context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Chrome이 없으면 기본 처리 앱으로 연다
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            m_context.startActivity(intent);
        }
    }
}
