/*
 * Binds one row of a store list to a reused LocalView holder, choosing a layout by the item's
 * type: "free" or "common" items fill the free-delivery card, "local" items fill the local-product
 * card, and any other type fills the older store card. getView first shows the list header only
 * for row 0, then reads the StoreListItem fields into locals and normalises the three food
 * thumbnails. It then sets texts, badges and images for the chosen layout and installs a click
 * listener that packs values into a Bundle and pushes a StoreViewFragment or LocalViewFragment
 * through MainActivity. The listeners read the shared m_items list when tapped, not when bound,
 * and each one first checks the global Define.m_bIsShowAnimation flag. startChrome and
 * numberEmptyImage are standalone helpers that do not touch getView's state.
 */
package velrovex.user.app.android.localfree;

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
 * Keeps the context and adapter needed to bind rows; every per-row value reaches getView as an
 * argument, so one instance can bind any number of rows in turn.
 */
public class LocalListView {

    /**
     * Inside getView the parameters named position, holder and item shadow these fields, so the
     * code and listeners there use the parameter values, not these fields.
     */
    private int position;
    private Context m_context;
    private LocalView holder;
    private StoreListItem item;
    /**
     * Replaced on every getView call. The click listeners index into it only when tapped, so they
     * see the list from the most recent bind, and the captured position must still be a valid
     * index at that moment.
     */
    private ArrayList<StoreListItem> m_items;

    /**
     * Used by the "show all stores" button of the last free-delivery row to make the adapter
     * switch to its common list.
     */
    private LocalListAdapter adapter;

    /**
     * Only the context and adapter come from the arguments; m_items and parentFrag are filled in
     * later by each getView call.
     */
    public LocalListView(Context context, LocalListAdapter adapter) {
        this.m_context = context;
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Set on every bind; the header's filter icon uses it to open the filter panel with an
     * animation.
     */
    private LocalListFragment parentFrag;

    /**
     * Fills the holder for the row at position, with one of three layouts chosen by
     * item.getType(), and installs that layout's click listener. items is kept as m_items for the
     * listeners, resLocalHeader is the header drawable for row 0, and storeCategoryPosition is
     * passed on unchanged in the Bundle. A null item still gets the header handled before the
     * method returns.
     */
    public void getView(final int position, final LocalView holder, final StoreListItem item, ArrayList<StoreListItem> items, int resLocalHeader, final LocalListFragment parentFrag, String storeCategoryPosition, String super_price_num, String super_sale_name) {
        this.m_items = items;
        this.parentFrag = parentFrag;

        // Only the first row carries the header, representative image and filter icon; every other
        // row hides all three, so a reused holder does not keep a header from an earlier bind.
        if (position == 0) {
            holder.p62_header.setVisibility(View.VISIBLE);
            holder.iv_represent.setVisibility(View.VISIBLE);
            holder.iv_filter.setVisibility(View.VISIBLE);
            holder.iv_represent.setImageDrawable(m_context.getResources().getDrawable(resLocalHeader));
            // 필터 아이콘 클릭 이벤트
            holder.iv_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The filter animation starts only while the panel is GONE, so tapping the
                    // icon again while the panel is open does nothing.
                    if (parentFrag != null && parentFrag.m_ll_filter != null) {
                        if (parentFrag.m_ll_filter.getVisibility() == View.GONE) {
                            parentFrag.doFilterAnimation();
                        }
                    }
                }
            });
        }else {
            holder.p62_header.setVisibility(View.GONE);
            holder.iv_represent.setVisibility(View.GONE);
            holder.iv_filter.setVisibility(View.GONE);
        }

        // Returning here, after the header step, lets row 0 show the header even when it has no
        // store item.
        if (item == null) {
            return;
        }

        // Every field is read once into locals. The click listeners capture these values at bind
        // time, while they read the item itself again from m_items when tapped.
        String strLocalLogoImg = item.getMain_img();
        String strLocalLogoImgThum =  item.getMain_img_thumb();
        String storeName = item.getSp_name();
        String strSmName = item.getSm_name();
        String strSmImg =  item.getSm_img();
        String strScore = item.getSp_score();
        String strReview = item.getSp_review();
        item.getSp_sell_cnt();
        String strTimsale = item.getSale_time();
        String strRocketSale = item.getRocket_time();
        String strCoupon = item.getCoupon_time();
        String strGoodDelivery = item.getGood_delivery();
        String strShopLabel = item.getShop_label();
        String strUseBowl = item.getSp_use_bowl();
        item.getEvent_menu();
        String strStamp = item.getSp_stemp_use();
        item.getSp_now_payment();
        item.getSp_meeting_payment();
        item.getSp_franchisor_yn();
        String strBisTime = item.getBis_time();
        String strBisTimeStr = item.getBis_time_str();
        String strSmPersent = item.getSm_persent();
        String strCouponPrice = item.getCp_price();
        String strSpSaleStatus = item.getSp_sale_status();
        String sp_p_relation = item.getSp_p_relation();
        String isCallOnly = item.getIs_call_only();
        String sppOrder = item.getSpp_order();
        String sppReview = item.getSpp_review();
        String tsEndDay = item.getTs_end_day();
        String strPackingDiscount = item.getSp_packing_discount();
        String strMinPrice = item.getSp_min_price();
        item.getSp_x_pos();
        item.getSp_x_pos();
        String strDeliveryPayType = item.getSp_delivery_type();
        String strCategory = item.getSp_category();
        String strCertMenu = item.getCert_menu();
        String strBestShop = item.getBest_shop();
        String m_strDistance = item.getSp_distance();
        String strAddr1 = item.getSp_addr1();
        String strAddr2 = item.getSp_addr2();
        String strStempName = item.getSts_sm_name();
        String strStempFree = item.getSts_free();
        String strIsLikeShop = item.getIs_like_shop();
        String strSpLikeCnt = item.getSp_like_cnt();
        String strBeadalTime = item.getSp_beadal_time();
        String strPickupTime = item.getSp_pickup_time();
        String strTopBanner = item.getTop_banner();

        String fc_save = item.getFc_save(); // 단캐적립률
        String sp_same_price = item.getSp_same_price();
        String sp_onnuri = item.getIsOnnuriShop();

        // 배달 팁 최소/최대
        String strMinDeliv = "";
        String strMaxDeliv = "";
        // Each delivery-tip getter is wrapped so that a throwing getter leaves "" instead of
        // aborting the bind. Because the catch reassigns the variable, it is no longer effectively
        // final, and copies are taken below for the listeners.
        try {
            strMinDeliv = item.getSp_min_deliv_price();
        } catch (Exception e) {
            strMinDeliv = "";
        }

        try {
            strMaxDeliv = item.getSp_max_deliv_price();
        } catch (Exception e) {
            strMaxDeliv = "";
        }
        // Effectively final copies of the tip bounds, so the anonymous click listeners can capture
        // them.
        String finalStrMinDeliv = strMinDeliv;
        String finalStrMaxDeliv = strMaxDeliv;

        // Keeps the first thumbnail only if its name ends in ".jpeg", ".jpg", ".png" or "gif"; any
        // other name is replaced by "" and is dropped from the image list below. The value is
        // written back into the item, so the Bundle built on click sees the filtered name.
        if (!item.getF_name1_thum().endsWith(".jpeg")) {
            if (item.getF_name1_thum().endsWith(".jpg") || item.getF_name1_thum().endsWith(".png") || item.getF_name1_thum().endsWith("gif")) {
                item.setF_name1_thum(item.getF_name1_thum());
            } else {
                item.setF_name1_thum("");
            }
        } else {
            item.setF_name1_thum(item.getF_name1_thum());
        }

        // Same extension rule for the second thumbnail: a name such as "a.webp" becomes "", while
        // "a.png" is kept as it is.
        if (item.getF_name2_thum().endsWith(".jpeg") || item.getF_name2_thum().endsWith(".jpg") || item.getF_name2_thum().endsWith(".png") || item.getF_name2_thum().endsWith("gif")) {
            item.setF_name2_thum(item.getF_name2_thum());
        } else {
            item.setF_name2_thum("");
        }

        if (item.getF_name3_thum().endsWith(".jpeg") || item.getF_name3_thum().endsWith(".jpg") || item.getF_name3_thum().endsWith(".png") || item.getF_name3_thum().endsWith("gif")) {
            item.setF_name3_thum(item.getF_name3_thum());
        } else {
            item.setF_name3_thum("");
        }

        // Collects the three thumbnails so that empty ones can be removed and the first real one
        // can be reused.
        List<String> image_arr = new ArrayList<>(Arrays.asList(item.getF_name1_thum(), item.getF_name2_thum(), item.getF_name3_thum()));

        // Remove all nulls and "" from image_arr
        while (image_arr.remove(null)) {
        }
        while (image_arr.remove("")) {
        }

        // Pads a non-empty list by appending copies of its first image. The loop runs
        // countRemovableItems + 1 times, so any starting size from 1 to 3 ends at four: with one
        // image, count is 2 and three copies are added; with three images, count is 0 and one copy
        // is added. An empty list stays empty.
        if (image_arr.size() > 0) {
            // 첫 이미지로 채워 4개로 맞춤
            int countRemovableItems = 3 - image_arr.size();

            for (int i = 0; countRemovableItems >= i; i++) {
                image_arr.add(image_arr.get(0));
            }
        }

        // Both title cards start hidden; the local branch shows the local banner card again for
        // row 0.
        holder.cv_free_delivery.setVisibility(View.GONE);
        //new 상점(로컬)
        holder.cv_local.setVisibility(View.GONE);

        // Types "free" and "common" both take the first branch, "local" takes the second, and any
        // other value falls through to the older store layout. getType() must not be null, since
        // equals is called on it.
        boolean isNormalMode = !item.getType().equals("free");
        if (!isNormalMode || item.getType().equals("common")) {
            // 무료배달 / 일반 상점
            holder.ll_local.setVisibility(View.GONE);
            holder.ll_free_delivery.setVisibility(View.VISIBLE);
            holder.m_old_item.setVisibility(View.GONE);

            // The store counts as open only when its sale status is exactly "SALE" and its
            // business-time flag is "y" in either case; otherwise the preparing overlay is shown,
            // with the server's business-time text if there is any.
            if (strSpSaleStatus.equals("SALE") && strBisTime.equalsIgnoreCase("y")) {
                holder.iv_store_thumbnail_prepare.setVisibility(View.GONE);
                holder.tv_store_thumbnail_prepare.setVisibility(View.GONE);
            } else {
                holder.iv_store_thumbnail_prepare.setVisibility(View.VISIBLE);
                holder.tv_store_thumbnail_prepare.setVisibility(View.VISIBLE);
                // Without a business-time string the overlay keeps whatever text the holder
                // already had.
                if (!Utils.isNull(strBisTimeStr) && !strBisTimeStr.isEmpty()) {
                    holder.tv_store_thumbnail_prepare.setText(strBisTimeStr);
                }
            }

            if (position == 0) {
                //무료배달 타이틀
                holder.cv_free_delivery.setVisibility(View.GONE);
            }

            // 마지막 무료배달 아이템에 전체 상점 보기 버튼 표시
            if (item.getFreeLastItem()) {
                // Only the row flagged as the last free-delivery item shows the "show all stores"
                // footer; every other row hides it.
                holder.ll_view_free_empty.setVisibility(View.VISIBLE);

                holder.tv_all_store_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the last index of the current list, not this row's position: it
                        // clears that item's last-item flag and hands the index to
                        // adapter.setCommonList, which decides how the list continues.
                        int pos = m_items.size() - 1;

                        m_items.get(pos).setFreeLastItem(false);
                        // The flag is cleared before the adapter is called, so a rebind of that
                        // item no longer shows the footer.
                        adapter.setCommonList(pos);
                    }
                });
            } else {
                holder.ll_view_free_empty.setVisibility(View.GONE);
            }

            // Only the first food image slot is used in this layout; the second and third cards
            // are hidden. If anything in this block throws, the add-image view is hidden instead.
            try {
                ImageView draweeView1 = holder.m_sdNewitem_image1;
                holder.m_sdNewitem_image1.setVisibility(View.VISIBLE);
                holder.m_CardView2.setVisibility(View.GONE);
                holder.m_CardView3.setVisibility(View.GONE);
                // image_arr이 비어있지 않은 경우에만 첫 이미지 로드
                if (!image_arr.isEmpty()) {
                    // The image load is posted to a Handler with a 1 ms delay, so it runs after
                    // the current bind has returned. The target view is captured now, and the load
                    // goes into whichever item that view shows when the Runnable runs.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A thumbnail URL containing "thum_" gets a full-size URL by removing
                            // that marker, so ".../thum_a.jpg" loads ".../a.jpg" after the
                            // thumbnail. Other URLs pass the same string as both thumbnail and
                            // main image, with a 1000 argument to loadFirstThumbMain.
                            if (image_arr.get(0).contains("thum_")) {
                                String replaceImage = image_arr.get(0).replace("thum_", "");
                                Glide.getInstance().loadFirstThumbnail(m_context, image_arr.get(0), replaceImage, draweeView1);
                            } else {
                                Glide.getInstance().loadFirstThumbMain(m_context, image_arr.get(0), image_arr.get(0), draweeView1, 1000);
                            }

                        }
                    }, 1);
                } else {
                    // When no thumbnail survived the filter, the empty-market drawable is set,
                    // again posted so that it follows the same order as the loading branch.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // image_arr이 비어있는 경우에 대한 처리 (기본 이미지를 설정)
                            draweeView1.setImageResource(R.drawable.market_list_empty);
                        }
                    }, 1);

                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure in the image block hides the add-image view rather than failing the
                // whole bind.
                holder.m_itemAddImage.setVisibility(View.GONE);
            }

            // Builds the service-type label from the delivery type string. Each word is tested
            // with contains, so a value holding both gives "배달·포장", and one holding only "포장"
            // gives just "포장".
            List<String> lsType = new ArrayList<String>();

            String packingText1 = "";
            packingText1 = strRocketSale.equals("y") ? "바로배달" : "";

            // A null delivery type leaves the list empty, and the label is then hidden.
            if (!Utils.isNull(strDeliveryPayType)) {
                if (strDeliveryPayType.contains("배달")) {
                    lsType.add("배달");
                }
                if (strDeliveryPayType.contains("포장")) {
                    lsType.add("포장");
                }
            }

            if (lsType.size() > 0) {
                holder.m_deliveryType.setText(TextUtils.join("·", lsType));
            } else {
                holder.m_deliveryType.setVisibility(View.GONE);
            }

            //우수상점
            if (!Utils.isNull(strBestShop) && strBestShop.equalsIgnoreCase("Y")) {
                holder.m_tv_good_shop.setVisibility(View.VISIBLE);
            } else {
                holder.m_tv_good_shop.setVisibility(View.GONE);
            }

            // "0m" is shown first and is replaced only when the distance parses and passes the
            // range check; a parse failure is caught, so the row keeps "0m".
            String store_distance = "0m";
            holder.m_item_distance.setText(store_distance);

            try {
                String strDistance = item.getSp_distance();
                // Distances of 500 or more, and the exact string "0", keep the default "0m". The
                // value is treated as kilometres by the formatting below.
                if (!Utils.isNull(strDistance) && Double.parseDouble(strDistance) < 500 && !strDistance.equals("0")) {
                    Double mdistance = Double.parseDouble(strDistance);

                    // From 1 up, one decimal place plus "km": "2.36" shows "2.4km".
                    if (mdistance >= 1) {
                        store_distance = String.format("%.1f", mdistance) + "km";
                    } else {
                        // Below 1 the value is scaled to metres and cut to an int: "0.4567" gives
                        // 456.7, shown as "456m".
                        int nDistance = (int) (mdistance * 1000);
                        store_distance = nDistance + "m";
                    }

                    holder.m_item_distance.setText(store_distance);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String pay_cLass, pay_cLass_end = "";
            for (int i = 0; i < 4; i += 1) {
            }

            // The time-sale badge needs the sale-time flag "y" (any case) and a non-null
            // percentage; with "10" the badge reads "타임할인 10%".
            if (strTimsale.equalsIgnoreCase("y") && !Utils.isNull(strSmPersent)) {
                pay_cLass = String.format("%s", strSmPersent + "%");
                pay_cLass_end = "타임할인 ";
                pay_cLass_end += pay_cLass;

                holder.iv_time_sale.setVisibility(View.VISIBLE);
                holder.iv_time_sale.setText(pay_cLass_end);
            } else {
                holder.iv_time_sale.setVisibility(View.GONE);
            }

            // The store logo is loaded with the Glide library directly. When a thumbnail URL
            // exists it is requested as the thumbnail of the full logo request, so the small image
            // appears first; an empty logo URL hides the view.
            if (strLocalLogoImg != null && !strLocalLogoImg.isEmpty()) {
                holder.imageLogo.setVisibility(View.VISIBLE); // 가게로고 보이게

                if (strLocalLogoImgThum != null && !strLocalLogoImgThum.isEmpty()) {
                    com.bumptech.glide.Glide.with(holder.imageLogo.getContext())
                            .load(strLocalLogoImg)
                            .thumbnail(com.bumptech.glide.Glide.with(holder.imageLogo.getContext()).load(strLocalLogoImgThum))
                            .into(holder.imageLogo);
                } else {
                    // strLocalLogoImgThum이 없을 경우, strLocalLogoImg만으로 처리
                    com.bumptech.glide.Glide.with(holder.imageLogo.getContext())
                            .load(strLocalLogoImg)
                            .into(holder.imageLogo);
                }
            } else {
                holder.imageLogo.setVisibility(View.GONE); // 가게로고 안보이게
            }

            // The free-delivery image and its icon are shown or hidden together, only for the flag
            // "y" or "Y".
            if (strGoodDelivery.equals("y") || strGoodDelivery.equals("Y")) {
                holder.iv_free_delivery.setVisibility(View.VISIBLE);
                holder.iv_free_delivery_icon.setVisibility(View.VISIBLE);
            } else {
                holder.iv_free_delivery.setVisibility(View.GONE);
                holder.iv_free_delivery_icon.setVisibility(View.GONE);
            }

            // A null or non-numeric save rate fails the parse; the exception is caught and the
            // rate stays 0, which hides the label.
            int nFc_Save = 0;

            try {
                nFc_Save = Integer.parseInt(fc_save);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A positive rate is shown as a whole percentage: "5" becomes "단캐적립 5%".
            if (nFc_Save > 0) {
                holder.tv_fc_save.setText(String.format("단캐적립 %d%%", nFc_Save));
                holder.tv_fc_save.setVisibility(View.VISIBLE);
            } else {
                holder.tv_fc_save.setText("단캐적립 0%");
                holder.tv_fc_save.setVisibility(View.GONE);
            }

            String strCouponNew = "";

            // 쿠폰 라벨
            if (!Utils.isNull(item.getCp_price()) && !item.getCp_price().equals("0")) {
                strCouponNew = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
            }

            if (!strCouponNew.equals("")) {
                holder.iv_shop_label.setVisibility(View.VISIBLE);
                holder.iv_shop_label.setText(strCouponNew);
            } else {
                holder.iv_shop_label.setVisibility(View.GONE);
            }

            //가격동일
            if(sp_same_price != null){

                if (sp_same_price.equals("y") || sp_same_price.equals("Y")){
                    holder.tv_shop_label_same_price.setVisibility(View.VISIBLE);

                }else{
                    holder.tv_shop_label_same_price.setVisibility(View.GONE);
                }
            }else{
                holder.tv_shop_label_same_price.setVisibility(View.GONE);
            }

            //온누리
            if(sp_onnuri != null){

                // The Onnuri label follows the same rule: "y" or "Y" shows it, null or any other
                // value hides it.
                if (sp_onnuri.equals("y") || sp_onnuri.equals("Y")){
                    holder.tv_shop_label_onnuri.setVisibility(View.VISIBLE);

                }else{
                    holder.tv_shop_label_onnuri.setVisibility(View.GONE);
                }
            }else{
                holder.tv_shop_label_onnuri.setVisibility(View.GONE);
            }

            //New
            if (strShopLabel.equals("y") || strShopLabel.equals("Y")) {
                holder.tv_shop_label_new.setVisibility(View.GONE);
            } else {
                holder.tv_shop_label_new.setVisibility(View.GONE);
            }

            //멀티뽀글
            if (strUseBowl.equals("Y") || strUseBowl.equals("y")) {
                // The multi-bowl row is shown only for "Y" or "y".
                holder.ll_use_multi_bowl.setVisibility(View.VISIBLE);
            } else {
                holder.ll_use_multi_bowl.setVisibility(View.GONE);
            }

            // 상점 이름
            try {
                // A null store name leaves the previous text on the view; if setting the text
                // throws, the name is cleared.
                if (!Utils.isNull(storeName)) {
                    holder.m_storeName.setText(storeName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.m_storeName.setText("");
            }

            String strSmPersentText = "", strCouponSale = "", strPayName = "";
            if (!Utils.isNull(item.getSm_persent()) && !item.getSm_persent().equals("0")) {
                strSmPersentText = String.format("%s할인", item.getSm_persent() + "%");
            }

            if (!Utils.isNull(item.getCp_price()) && !item.getCp_price().equals("0")) {
                strCouponSale = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
            }

            strPayName = item.getPay_use_name();

            // This parse is not inside a try, so any non-null score must be numeric. It is rounded
            // to one decimal place: "4.25" shows as "4.3" under HALF_UP. A null score shows "0.0".
            if (!Utils.isNull(strScore)) {
                double dStar = Double.parseDouble(strScore);
                holder.m_star.setText(String.format("%.1f", dStar));
            } else {
                holder.m_star.setText("0.0");
            }

            // The review count must be an integer whenever it is non-null. Only a positive count
            // is shown, with a leading space, as " (12)". A null count leaves the view as the
            // holder had it.
            if (!Utils.isNull(item.getSp_review())) {
                if (Integer.parseInt(item.getSp_review()) > 0) {
                    holder.m_review.setText(String.format(" (%s)", strReview));
                    holder.m_review.setVisibility(View.VISIBLE);
                } else {
                    holder.m_review.setVisibility(View.GONE);
                }
            }

            String strDeliveryTime = "";
            // Constant.MC_TYPE "1" uses the delivery minutes and "2" the pickup minutes; any other
            // mode leaves the string empty, which hides the time.
            if (Constant.MC_TYPE.equals("1")) {
                strDeliveryTime = item.getSp_beadal_time();
            } else if (Constant.MC_TYPE.equals("2")) {
                strDeliveryTime = item.getSp_pickup_time();
            }

            // Null and "0" both hide the time view.
            if (Utils.isNull(strDeliveryTime)) {
                holder.m_deliveryTime.setText("");
                holder.m_deliveryTime.setVisibility(View.GONE);
            } else if (strDeliveryTime.equals("0")) {
                holder.m_deliveryTime.setText("");
                holder.m_deliveryTime.setVisibility(View.GONE);
            } else {
                try {
                    // The string is taken as the upper bound, and the lower bound is 10 less: "30"
                    // shows "20~30분". A non-integer value lands in the catch and hides the view.
                    int nBisTimeMax = Integer.parseInt(strDeliveryTime);
                    int nBisTimeMin = Integer.parseInt(strDeliveryTime) - 10;
                    String strBisTimeTxt = String.format("%s~%s분", String.valueOf(nBisTimeMin), String.valueOf(nBisTimeMax));
                    holder.m_deliveryTime.setText(strBisTimeTxt);
                    holder.m_deliveryTime.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.m_deliveryTime.setText("");
                    holder.m_deliveryTime.setVisibility(View.GONE);
                }
            }

            // 배달팁
            holder.m_deliveryTip.setVisibility(View.VISIBLE);
            // Both the tip and its title are made visible first, so each case below only has to
            // hide what it does not use.
            holder.m_deliveryTip_title.setVisibility(View.VISIBLE);
            // Four cases for the tip: both bounds empty hides it; both "0" shows "공짜배달" in colour
            // and hides the title; equal non-zero bounds show one price; unequal bounds show a
            // range. A null bound on either side hides the tip.
            if (!Utils.isNull(strMinDeliv) && !Utils.isNull(strMaxDeliv)) {
                if (strMinDeliv.equals("") && strMaxDeliv.equals("")) {
                    holder.m_deliveryTip.setText("");
                    holder.m_deliveryTip.setVisibility(View.GONE);
                } else if (strMinDeliv.equals(strMaxDeliv) && strMinDeliv.equals("0")) {
                    SpannableStringBuilder spanTitle = new SpannableStringBuilder("공짜배달");
                    spanTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), 0, "공짜배달".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.m_deliveryTip.setText(spanTitle);
                    holder.m_deliveryTip_title.setVisibility(View.GONE);
                } else if (strMinDeliv.equals(strMaxDeliv)) {
                    holder.m_deliveryTip.setText(String.format("%s원", Utils.makePriceComma(strMinDeliv)));
                } else {
                    // In a range a "0" minimum is written as "무료": min "0", max "3000" gives "무료~"
                    // + makePriceComma("3000") + "원". Because "무료" then starts at index 0, the
                    // span colours characters 0 and 1, exactly that word.
                    String strTipRange = String.format("%s~%s원", strMinDeliv.equals("0") ? "무료" : Utils.makePriceComma(strMinDeliv), Utils.makePriceComma(strMaxDeliv));
                    if (strTipRange.contains("무료")) {
                        SpannableStringBuilder spanTip = new SpannableStringBuilder(strTipRange);
                        ForegroundColorSpan fcsTip = new ForegroundColorSpan(Color.parseColor("#0537c8"));
                        spanTip.setSpan(fcsTip, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.m_deliveryTip.setText(spanTip);
                    } else {
                        holder.m_deliveryTip.setText(strTipRange);
                    }
                }
            } else {
                holder.m_deliveryTip.setText("");
                holder.m_deliveryTip.setVisibility(View.GONE);
            }

            // "무료" 문구 색상 강조
            if (holder.m_deliveryTip.getText().toString().indexOf("무료") > 0) {
                // Recolours "무료" only when it appears after the first character (indexOf > 0); the
                // range text above, where it starts at index 0, is left unchanged here.
                SpannableStringBuilder spanFree = new SpannableStringBuilder(holder.m_deliveryTip.getText().toString());
                int nFreeIndex = holder.m_deliveryTip.getText().toString().indexOf("무료");
                spanFree.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), nFreeIndex, nFreeIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.m_deliveryTip.setText(spanFree);
            }

            try {
                // Builds the minimum-order text on holder.m_minPrice and shows it: a positive
                // value gives "N원" with commas from Utils.makePriceComma, zero or a negative value
                // gives "없음". A null value leaves the view unchanged, and a non-integer value is
                // caught.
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

            String finalRocketSale = packingText1;

            // Opens the store screen for this row. The Bundle mixes three sources: values captured
            // at bind time, the item as it is in m_items at the moment of the tap, and the text
            // the holder's views show at that moment.
            holder.ll_free_delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the shared animation flag is set, the tap only clears the flag and is
                    // dropped, so the first tap after an animation does not open a store.
                    if (Define.m_bIsShowAnimation) {
                        //애니메이션 처리중일때는 클릭 리턴
                        Define.m_bIsShowAnimation = false;
                        return;
                    }

                    // The item is fetched again by the captured position, so its thumbnail names
                    // are the ones filtered during the bind; this needs m_items to still hold that
                    // index.
                    StoreListItem item = m_items.get(position);

                    Bundle bundle = new Bundle();
                    bundle.putString("STOREIDX", item.getSp_idx());
                    bundle.putString("beforeList", "y");
                    bundle.putString("title", storeName); // string
                    if (!Utils.isNull(item.getF_name1_thum())) {
                        bundle.putString("image1", item.getF_name1_thum()); // string
                    }

                    if (!Utils.isNull(item.getF_name2_thum())) {
                        bundle.putString("image2", item.getF_name2_thum()); // string
                    }

                    if (!Utils.isNull(item.getF_name3_thum())) {
                        bundle.putString("image3", item.getF_name3_thum()); // string
                    }

                    String strDate = holder.m_saleText.getText().toString().replaceAll(" · ", "");
                    strDate = strDate.replaceAll("포장", "");
                    bundle.putString("storeCategoryPosition", storeCategoryPosition);
                    // Score, review, distance, delivery time and tip are copied from the views as
                    // displayed, so they carry the formatted text rather than raw values.
                    bundle.putString("score", String.valueOf(holder.m_star.getText())); // string
                    bundle.putString("review", String.valueOf(holder.m_review.getText())); // string
                    bundle.putString("distance", holder.m_item_distance.getText().toString()); // string
                    bundle.putString("deliveryTime", String.valueOf(holder.m_deliveryTime.getText())); // string
                    bundle.putString("pay_type", strDeliveryPayType); // string
                    bundle.putString("localPay", item.getPay_use_name()); // string
                    bundle.putString("deliveryPrice", String.valueOf(holder.m_deliveryTip.getText())); // string
                    bundle.putString("minprice", strMinPrice); // string
                    bundle.putString("couponText", ""); // string
                    bundle.putString("timeText", !Utils.isNull(strSmPersent) ? String.format("%s", item.getSm_persent() + "%") : ""); // string
                    bundle.putString("rocketText", finalRocketSale); // string
                    bundle.putString("spp_order", sppOrder); // string
                    bundle.putString("spp_review", sppReview); // string
                    bundle.putString("ts_end_day", tsEndDay); // string
                    bundle.putString("strCouponPrice", strCouponPrice); // string
                    bundle.putString("coupon_time", strCoupon); // string
                    bundle.putString("strStamp", strStamp); // 스탬프 받을게 있는 상점 "Y", "N"
                    bundle.putString("tabVisible", "y"); // tab 메뉴 옵젝 유무
                    bundle.putString("strPackingDiscount", strPackingDiscount);
                    bundle.putString("strGoodDelivery", strGoodDelivery); // 무료배달 가능상점 "Y", "N"
                    bundle.putString("strShopLabel", strShopLabel); // 신규상점 new
                    bundle.putString("strBestShop", strBestShop); // 소비자 추천 우수상점
                    bundle.putString("strUseBowl", strUseBowl); // 멀티뽀글사용 Y,N
                    bundle.putString("strDistance", m_strDistance);
                    bundle.putString("strAddr1", strAddr1); // string
                    bundle.putString("strAddr2", strAddr2); // string
                    bundle.putString("strStempName", strStempName); // string
                    bundle.putString("strStempFree", strStempFree); // y, n
                    bundle.putString("strIsLikeShop", strIsLikeShop); // string
                    bundle.putString("strSpLikeCnt", strSpLikeCnt); // string
                    bundle.putString("strBeadalTime", strBeadalTime);
                    bundle.putString("strPickupTime", strPickupTime);
                    bundle.putString("strMinDeliv", finalStrMinDeliv); // 배달 팁 최소
                    bundle.putString("strMaxDeliv", finalStrMaxDeliv); // 배달 팁 최대
                    bundle.putString("strCategory", strCategory); // 상점 카테고리
                    bundle.putString("fcSave", fc_save); // 단캐적립률

                    // The fragment is pushed only when the context is a MainActivity; from any
                    // other context the tap builds the Bundle and stops there.
                    StoreViewFragment fg = new StoreViewFragment();
                    fg.setArguments(bundle);

                    if (m_context instanceof MainActivity) {
                        ((MainActivity) m_context).addBackstackWithAnimationTransaction(fg);
                    }
                }
            });

        } else if (item.getType().equals("local")) {
            // Local-product items show only the local card.
            holder.ll_local.setVisibility(View.VISIBLE);
            holder.ll_free_delivery.setVisibility(View.GONE);
            holder.m_old_item.setVisibility(View.GONE);

            // Row 0 also shows the local banner card and loads the top banner from the item; a
            // failing load is caught and the row is still bound.
            if (position == 0){
                holder.cv_local.setVisibility(View.VISIBLE);
                try {
                    Glide.getInstance().loadBanner(m_context, strTopBanner, holder.iv_local);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.cv_local.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty("")) {
                            startChrome("");
                        }
                    }
                });
            }

            // 준비중인 가게리스트
            try {
                // This branch tests the business-time flag with an exact, case-sensitive "y" and
                // does not look at the sale status. Any other value shows the preparing overlay,
                // with the business-time text when there is any.
                if (TextUtils.equals(strBisTime, "y")) {
                    // 준비중 아닐때 안보이게
                    holder.iv_local_thumbnail_prepare.setVisibility(View.GONE);
                    holder.tv_local_thumbnail_prepare.setVisibility(View.GONE);
                } else {
                    // 준비중 일때 보이게
                    holder.iv_local_thumbnail_prepare.setVisibility(View.VISIBLE);
                    holder.tv_local_thumbnail_prepare.setVisibility(View.VISIBLE);
                    if (!Utils.isNull(strBisTimeStr) && strBisTimeStr.length() > 0)
                        holder.tv_local_thumbnail_prepare.setText(strBisTimeStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 대표이미지
            try {
                // The representative menu image uses the same posted "thum_" rule as the
                // free-delivery card. Without an image the loading drawable is posted instead, so
                // a reused holder does not keep an earlier picture.
                if(!TextUtils.isEmpty(strSmImg)){
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (strSmImg.contains("thum_")) {
                                String replaceImage = strSmImg.replace("thum_", "");
                                Glide.getInstance().loadFirstThumbnail(m_context, strSmImg, replaceImage, holder.sd_local_img);
                            } else {
                                Glide.getInstance().loadFirstThumbMain(m_context, strSmImg, strSmImg, holder.sd_local_img, 1000);
                            }
                        }
                    }, 1);
                }else{
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 대표이미지가 없는 경우 기본 이미지를 설정
                            holder.sd_local_img.setImageResource(R.drawable.local_img_loading);
                        }
                    }, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //혜택 리스트 visible 리셋
            for (int i = 0 ; i < 4; i++){
                // Every benefit badge and their container are hidden first, so each flag below
                // only has to turn its own badge on; otherwise the holder would keep badges from
                // its earlier item.
                holder.fl_local_benefit_all.setVisibility(View.GONE);
                holder.tv_newitem_benefit_1_local.setVisibility(View.GONE);
                holder.tv_newitem_benefit_2_local.setVisibility(View.GONE);
                holder.tv_newitem_benefit_3_local.setVisibility(View.GONE);
                holder.tv_newitem_benefit_4_local.setVisibility(View.GONE);
                holder.tv_good_shop_local.setVisibility(View.GONE);
                holder.itme_LocalPay_local.setVisibility(View.GONE);
            }

            String strCouponSale="";
            // 쿠폰 표시
            if (strCoupon.equalsIgnoreCase("y") && !Utils.isNull(strCouponPrice)) {
                // 혜택 영역 보이게
                holder.fl_local_benefit_all.setVisibility(View.VISIBLE);
                // The coupon badge needs the coupon flag "y" (any case) and a non-null price; it
                // also makes the shared benefit container visible.
                strCouponSale = String.format("쿠폰 %s원", Utils.makePriceComma(strCouponPrice));

                // 쿠폰 배경 보이게
                holder.tv_newitem_benefit_1_local.setVisibility(View.VISIBLE);
                // In "쿠폰 …원", characters 0 and 1 ("쿠폰") get the first colour, and from index 3 to
                // the end the second; index 2 is the space and keeps the view's own text colour.
                SpannableString ssInfo = new SpannableString(strCouponSale);
                ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.parseColor("#ff0027"));
                ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#262630"));
                ssInfo.setSpan(fcs1, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssInfo.setSpan(fcs2, 3, strCouponSale.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_newitem_benefit_1_local.setText(ssInfo);

                holder.tv_newitem_benefit_1_local.setTextColor(Color.parseColor("#ff0027"));
                holder.tv_newitem_benefit_1_local.setBackgroundColor(Color.parseColor("#10ff0027"));
            }

            // 스탬프 표시
            if (strStamp.equalsIgnoreCase("y")) {
                // 혜택 영역 보이게
                holder.fl_local_benefit_all.setVisibility(View.VISIBLE);

                // 스탬프 배경 보이게
                holder.tv_newitem_benefit_2_local.setVisibility(View.VISIBLE);
                // The stamp badge shows for a stamp flag of "y" in any case, with fixed text, text
                // colour and background.
                holder.tv_newitem_benefit_2_local.setText("스탬프");
                holder.tv_newitem_benefit_2_local.setTextColor(Color.parseColor("#ee9343"));
                holder.tv_newitem_benefit_2_local.setBackgroundColor(Color.parseColor("#fbf7f3"));
            }

            //바로
            if (strRocketSale.equalsIgnoreCase("y")) {
                holder.fl_local_benefit_all.setVisibility(View.VISIBLE);

                holder.tv_newitem_benefit_3_local.setVisibility(View.GONE);
                holder.tv_newitem_benefit_3_local.setText("바로배달");
                holder.tv_newitem_benefit_3_local.setTextColor(Color.parseColor("#00baff"));
                holder.tv_newitem_benefit_3_local.setBackgroundColor(Color.parseColor("#1000baff"));
            }

            // 타임할인
            String strTimeSaleSale = "";
            // The time-sale badge needs the flag "y" (any case) and a non-null percentage; the
            // percentage string built here is not shown on the badge, which reads just "타임할인".
            if (strTimsale.equalsIgnoreCase("y") && !Utils.isNull(strSmPersent)) {
                holder.fl_local_benefit_all.setVisibility(View.VISIBLE);
                strTimeSaleSale = String.format("%s", strSmPersent + "%");
                holder.tv_newitem_benefit_4_local.setVisibility(View.VISIBLE);
                holder.tv_newitem_benefit_4_local.setText("타임할인");
                holder.tv_newitem_benefit_4_local.setTextColor(Color.parseColor("#00baff"));
                holder.tv_newitem_benefit_4_local.setBackgroundColor(Color.parseColor("#1000baff"));
            }

            // 무료배달
            if (strGoodDelivery.equals("y") || strGoodDelivery.equals("Y")) {
                // The free-delivery flag ("y" or "Y") shows the delivery icons and the benefit
                // container; any other value hides only the icons.
                holder.fl_local_benefit_all.setVisibility(View.VISIBLE);
                // 배달 아이콘
                holder.iv_free_delivery.setVisibility(View.VISIBLE);
                holder.iv_free_delivery_icon.setVisibility(View.VISIBLE);
            } else {
                // 배달 아이콘
                holder.iv_free_delivery.setVisibility(View.GONE);
                holder.iv_free_delivery_icon.setVisibility(View.GONE);
            }

            //멀티뽀글
            if (strUseBowl.equals("Y") || strUseBowl.equals("y")) {
                // 멀티뽀글 보이게
                holder.fl_local_benefit_all.setVisibility(View.VISIBLE);
                holder.ll_use_multi_bowl_local.setVisibility(View.VISIBLE);
            } else {
                holder.ll_use_multi_bowl_local.setVisibility(View.GONE);
            }

            // 결제수단
            if (!Utils.isNull(item.getPay_use_name())) {
                // 결제수단배경 보이게
                holder.fl_local_benefit_all.setVisibility(View.VISIBLE);
                // A payment method name fills its badge and opens the benefit container; a null
                // name hides just that badge.
                holder.itme_LocalPay_local.setText(item.getPay_use_name());
                holder.itme_LocalPay_local.setVisibility(View.VISIBLE);
            }else{
                holder.itme_LocalPay_local.setVisibility(View.GONE);
            }

            // [상점 이름] 메뉴 이름
            try {
                if (!Utils.isNull(storeName)) {
                    // Shows the store and menu names together: store "A" with menu "B" reads "[A]
                    // B". A null store name leaves the old text.
                    holder.tv_local_store_name.setText("[" + storeName + "] " + strSmName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_local_store_name.setText("");
            }

            // 평점
            if (!Utils.isNull(strScore)) {
                // As in the other layout, a non-null score must parse as a number, and it is shown
                // with one decimal place.
                double dStar = Double.parseDouble(strScore);
                holder.tv_local_star.setText(String.format("%.1f", dStar));
            } else {
                holder.tv_local_star.setText("0.0");
            }

            // 리뷰
            if (!Utils.isNull(item.getSp_review())) {
                // A non-null review count must be an integer; only a positive count is shown, as "
                // (N)".
                if (Integer.parseInt(item.getSp_review()) > 0) {
                    holder.tv_local_review_count.setText(String.format(" (%s)", strReview));
                    holder.tv_local_review_count.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_local_review_count.setVisibility(View.GONE);
                }
            }

            // 가격
            String ssbPrice = "";
            try {
                // The price comes from the first entry of the "submenu" array in the selected
                // menu. When ssb_sale is exactly "1" the sale price is used, otherwise the regular
                // price. optString returns "" for a missing key. A missing array or an empty one
                // throws, and the catch leaves the price view unchanged.
                JSONObject jsonObjSubItem = item.getSelect_menu().getJSONArray("submenu").getJSONObject(0);
                String strSsbPrice = jsonObjSubItem.optString("ssb_price");
                String strSsbSalePrice = jsonObjSubItem.optString("ssb_price_sale");
                String strSsbSale = jsonObjSubItem.optString("ssb_sale");
                if ("1".equals(strSsbSale)) { // sale 실행 true
                    ssbPrice = Utils.makePriceComma(strSsbSalePrice) + "원";
                } else { // sale 실행 false
                    ssbPrice = Utils.makePriceComma(strSsbPrice) + "원";
                }

                holder.tv_local_result_price.setText(ssbPrice);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // 타임 세일 뱃지
            if (!TextUtils.isEmpty(item.getSm_persent()) && !TextUtils.equals(item.getSm_persent(), "0")) {
                // The time-sale badge here depends only on a percentage that is non-empty and not
                // "0", whatever the sale-time flag says.
                holder.iv_time_sale_badge.setVisibility(View.VISIBLE);
            } else {
                holder.iv_time_sale_badge.setVisibility(View.GONE);
            }

            // 지역 로컬상품 뱃지
            String store_roundBadge = item.getSd_idx();
            // The badge starts hidden, and each of the ten listed sd_idx codes shows it with its
            // own label and tint; any other code leaves it hidden. The switch needs a non-null
            // sd_idx.
            String store_roundBadgeName = "";
            holder.tv_local_badge.setVisibility(View.GONE);
            // Only the "46" case also sets the badge text colour.
            switch (store_roundBadge) {
                case "11":
                    store_roundBadgeName = "서울로컬상품";
                    holder.tv_local_badge.setVisibility(View.VISIBLE);
                    holder.tv_local_badge.setText(store_roundBadgeName);
                    holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#941e34")));
                    break;
                case "41":
                    store_roundBadgeName = "경기로컬상품";
                    holder.tv_local_badge.setVisibility(View.VISIBLE);
                    holder.tv_local_badge.setText(store_roundBadgeName);
                    holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#004097")));
                    break;
                case "43":
                    store_roundBadgeName = "충북로컬상품";
                    holder.tv_local_badge.setVisibility(View.VISIBLE);
                    holder.tv_local_badge.setText(store_roundBadgeName);
                    holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#01aeb8")));
                    break;
                case "44":
                    store_roundBadgeName = "충남로컬상품";
                    holder.tv_local_badge.setVisibility(View.VISIBLE);
                    holder.tv_local_badge.setText(store_roundBadgeName);
                    holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#67b722")));
                    break;
                case "46":
                    store_roundBadgeName = "전남로컬상품";
                    holder.tv_local_badge.setVisibility(View.VISIBLE);
                    holder.tv_local_badge.setText(store_roundBadgeName);
                    holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffd602")));
                    holder.tv_local_badge.setTextColor(Color.parseColor("#000000"));
                    break;
                case "47":
                    store_roundBadgeName = "경북로컬상품";
                    holder.tv_local_badge.setVisibility(View.VISIBLE);
                    holder.tv_local_badge.setText(store_roundBadgeName);
                    holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0072bb")));
                    break;
                case "48":
                    store_roundBadgeName = "경남로컬상품";
                    holder.tv_local_badge.setVisibility(View.VISIBLE);
                    holder.tv_local_badge.setText(store_roundBadgeName);
                    holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f15a38")));
                    break;
                case "50":
                    store_roundBadgeName = "제주로컬상품";
                    holder.tv_local_badge.setVisibility(View.VISIBLE);
                    holder.tv_local_badge.setText(store_roundBadgeName);
                    holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f58220")));
                    break;
                case "51":
                    store_roundBadgeName = "강원로컬상품";
                    holder.tv_local_badge.setVisibility(View.VISIBLE);
                    holder.tv_local_badge.setText(store_roundBadgeName);
                    holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e60a34")));
                    break;
                case "52":
                    store_roundBadgeName = "전북로컬상품";
                    holder.tv_local_badge.setVisibility(View.VISIBLE);
                    holder.tv_local_badge.setText(store_roundBadgeName);
                    holder.tv_local_badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2bb673")));
                    break;
            }

            // Effectively final copies for the listener; ssbPrice is "" when the price lookup
            // above failed.
            String strSmIdx = item.getSm_idx();
            String finalStrSmName = strSmName;
            String finalStrCouponSale = strCouponSale;
            String finalSsbPrice = ssbPrice;
            // Opens the local product screen. It sends empty distance, delivery time, tip and
            // rocket text, plus the menu id, menu name and the formatted price.
            holder.ll_local.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same animation guard as the other layouts: the first tap after an
                    // animation only clears the flag.
                    if (Define.m_bIsShowAnimation) {
                        //애니메이션 처리중일때는 클릭 리턴
                        Define.m_bIsShowAnimation = false;
                        return;
                    }

                    // The item is read again by position from m_items at tap time.
                    StoreListItem item = m_items.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("STOREIDX", item.getSp_idx());
                    bundle.putString("beforeList", "y");
                    bundle.putString("title", storeName); // string
                    if (!Utils.isNull(item.getSm_img())) {
                        bundle.putString("image1", item.getSm_img()); // string
                    }

                    String strDate = holder.m_saleText.getText().toString().replaceAll(" · ", "");
                    strDate = strDate.replaceAll("포장", "");
                    bundle.putString("storeCategoryPosition", storeCategoryPosition);
                    bundle.putString("score", String.valueOf(holder.tv_local_star.getText())); // string
                    bundle.putString("review", String.valueOf(holder.tv_local_review_count.getText())); // string
                    // The local card has no distance or delivery time on screen, so these keys are
                    // sent as empty strings.
                    bundle.putString("distance", ""); // string
                    bundle.putString("deliveryTime", ""); // string
                    bundle.putString("pay_type", strDeliveryPayType); // string
                    bundle.putString("localPay", item.getPay_use_name()); // string
                    bundle.putString("deliveryPrice", ""); // string
                    bundle.putString("minprice", strMinPrice); // string
                    bundle.putString("couponText", finalStrCouponSale); // string
                    bundle.putString("timeText", !Utils.isNull(strSmPersent)?String.format("%s", item.getSm_persent() + "%"):""); // string
                    bundle.putString("rocketText", ""); // string
                    bundle.putString("spp_order", sppOrder); // string
                    bundle.putString("spp_review", sppReview); // string
                    bundle.putString("ts_end_day", tsEndDay); // string
                    bundle.putString("strCouponPrice", strCouponPrice); // string
                    bundle.putString("coupon_time", strCoupon); // string
                    bundle.putString("strStamp", strStamp); // 스탬프 받을게 있는 상점 "Y", "N"
                    bundle.putString("tabVisible", "y"); // tab 메뉴 옵젝 유무
                    bundle.putString("strPackingDiscount", strPackingDiscount);
                    bundle.putString("strGoodDelivery", strGoodDelivery); // 무료배달 가능상점 "Y", "N"
                    bundle.putString("strBestShop", strBestShop); // 소비자 추천 우수상점
                    bundle.putString("strUseBowl", strUseBowl); // 멀티뽀글사용 Y,N
                    bundle.putString("strDistance", m_strDistance);
                    bundle.putString("strAddr1", strAddr1); // string
                    bundle.putString("strAddr2", strAddr2); // string
                    bundle.putString("strStempName", strStempName); // string
                    bundle.putString("strStempFree", strStempFree); // y, n
                    bundle.putString("strIsLikeShop", strIsLikeShop); // string
                    bundle.putString("strSpLikeCnt", strSpLikeCnt); // string
                    bundle.putString("strBeadalTime", strBeadalTime);
                    bundle.putString("strPickupTime", strPickupTime);
                    bundle.putString("strMinDeliv", finalStrMinDeliv); // 배달 팁 최소
                    bundle.putString("strMaxDeliv", finalStrMaxDeliv); // 배달 팁 최대
                    bundle.putString("strCategory", strCategory); // 상점 카테고리
                    bundle.putString("strSmIdx", strSmIdx);
                    bundle.putString("strSmName", finalStrSmName);
                    bundle.putString("strSsbPrice", finalSsbPrice);

                    // Pushed with addBackstackWithAnimation, not the Transaction variant the store
                    // layouts use, and only when the context is a MainActivity.
                    final LocalViewFragment fragment = new LocalViewFragment();
                    fragment.setArguments(bundle);

                    if (m_context instanceof MainActivity) {
                        ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                    }
                }
            });
        } else {
            // 기존 상점 아이템
            boolean isOpen = strSpSaleStatus.equals("SALE") && strBisTime.equalsIgnoreCase("y");

            // Any type other than free, common or local shows the older store card and hides the
            // other two layouts.
            holder.m_old_item.setVisibility(View.VISIBLE);
            holder.ll_local.setVisibility(View.GONE);
            holder.ll_free_delivery.setVisibility(View.GONE);

            // Call-only stores ("y") hide both logo containers; their title is greyed while the
            // store is not open.
            if (isCallOnly.equals("y")) {
                // 전화주문 전용 상점은 로고 숨김
                holder.m_fl_logo.setVisibility(View.GONE);
                holder.m_cv_logo.setVisibility(View.GONE);
                // isOpen needs status "SALE" and the business-time flag "y" in either case, the
                // same test the free-delivery layout uses.
                if (!isOpen) {
                    holder.m_tvTitle.setTextColor(m_context.getResources().getColor(R.color.text_D1D1D1));
                } else {
                    holder.m_tvTitle.setTextColor(m_context.getResources().getColor(R.color.text_new_title));
                }
            } else {
                // Other stores show the logo area and the preparing overlay according to isOpen.
                holder.m_fl_logo.setVisibility(View.VISIBLE);
                holder.m_cv_logo.setVisibility(View.VISIBLE);

                // 준비중 표시
                if (isOpen) {
                    // An open store hides the overlay; a closed one shows it, and with the
                    // business-time text when there is any.
                    holder.m_ivThumbPrepare.setVisibility(View.GONE);
                    holder.m_tvStorethumbnailText.setVisibility(View.GONE);
                } else {
                    holder.m_ivThumbPrepare.setVisibility(View.VISIBLE);
                    holder.m_tvStorethumbnailText.setVisibility(View.VISIBLE);
                    if (!Utils.isNull(strBisTimeStr) && strBisTimeStr.length() > 0) {
                        holder.m_tvStorethumbnailText.setText(strBisTimeStr);
                    }
                }

                // An empty certified-menu text leaves the view's previous text in place.
                if (!TextUtils.isEmpty(strCertMenu)) {
                    holder.tv_cert_menu.setText(strCertMenu);
                }

                // 가게로고
                if (!TextUtils.isEmpty(strLocalLogoImgThum)) {
                    // Logo choice: with a thumbnail, the full logo loads after it, or the
                    // thumbnail stands in for both when there is no full logo; with only a full
                    // logo, that URL is used for both; with neither, the view is hidden and reset
                    // to the empty drawable.
                    if (!TextUtils.isEmpty(strLocalLogoImg)) {
                        Glide.getInstance().loadRoundAnimation(m_context, strLocalLogoImgThum, strLocalLogoImg, holder.m_ivThumbnail);
                    } else {
                        Glide.getInstance().loadRoundAnimation(m_context, strLocalLogoImgThum, strLocalLogoImgThum, holder.m_ivThumbnail);
                    }
                    holder.m_ivThumbnail.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(strLocalLogoImg)) {
                    Glide.getInstance().loadRoundAnimation(m_context, strLocalLogoImg, strLocalLogoImg, holder.m_ivThumbnail);
                    holder.m_ivThumbnail.setVisibility(View.VISIBLE);
                } else {
                    holder.m_ivThumbnail.setVisibility(View.GONE);
                    holder.m_ivThumbnail.setImageResource(R.drawable.market_list_empty);
                }

                // 음식 이미지 (첫번째로 있는 이미지 사용)
                if (!TextUtils.isEmpty(item.getF_name1_thum())) {
                    // The food image is the first non-empty of the three filtered thumbnails. Its
                    // full-size URL comes from Utils.removeThumFromUrl, and when that returns
                    // empty the thumbnail is used for both. The empty-market drawable is passed to
                    // the loader as well.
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
                    // With no thumbnail left after filtering, the empty-market drawable is set
                    // directly.
                    holder.m_img_food.setImageResource(R.drawable.market_list_empty);
                }
            }

            // 라벨은 최대 2개까지 표시
            int nBadgeCount;
            // Both label views are hidden in either case. The label flag only sets the starting
            // badge count: "y" or "Y" starts at 2, which keeps the stamp and multi-bowl badges
            // below from showing.
            if (strShopLabel.equals("y") || strShopLabel.equals("Y")) {
                holder.tv_shop_label_new.setVisibility(View.GONE);
                holder.tv_shop_label.setVisibility(View.GONE);
                // Starting at 2 means the later nBadgeCount < 2 checks all fail for this store.
                nBadgeCount = 2;
            } else {
                holder.tv_shop_label_new.setVisibility(View.GONE);
                holder.tv_shop_label.setVisibility(View.GONE);
                nBadgeCount = 0;
            }

            // 쿠폰
            String strCouponSale = "";
            // The coupon badge is counted, but it is not limited by nBadgeCount. Example: label
            // "n", coupon "y" gives a count of 1, so a stamp can still show and raise it to 2,
            // after which the multi-bowl badge stays hidden.
            if (strCoupon.equalsIgnoreCase("y") && !Utils.isNull(strCouponPrice)) {
                nBadgeCount++;
                String strCouponText = String.format("쿠폰 %s원", Utils.makePriceComma(strCouponPrice));
                SpannableString ssCoupon = new SpannableString(strCouponText);
                ssCoupon.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0027")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssCoupon.setSpan(new ForegroundColorSpan(Color.parseColor("#262630")), 3, strCouponText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_coupon.setVisibility(View.VISIBLE);
                holder.tv_coupon.setText(ssCoupon);

                // A rounded rectangle built in code as the coupon background.
                GradientDrawable gdCoupon = new GradientDrawable();
                gdCoupon.setShape(GradientDrawable.RECTANGLE);
                gdCoupon.setColor(Color.parseColor("#fff9f8"));
                // A 4 dp radius is converted to pixels with the device's display metrics; at
                // density 3.0 it is 12 px.
                gdCoupon.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, m_context.getResources().getDisplayMetrics()));
                holder.tv_coupon.setBackground(gdCoupon);
                strCouponSale = strCouponText;
            }

            // 스탬프
            if (nBadgeCount < 2 && strStamp.equals("y")) {
                // The stamp shows only while fewer than two badges are counted and the flag is
                // exactly lowercase "y", and it then adds one to the count.
                if (!item.getGroup().equals("s")) {
                    holder.m_tv_stamp.setVisibility(View.VISIBLE);
                } else {
                    holder.m_tv_stamp.setVisibility(View.VISIBLE);
                }
                nBadgeCount++;
            } else {
                holder.m_tv_stamp.setVisibility(View.GONE);
            }

            //멀티뽀글
            String strUseBowl2 = item.getSp_use_bowl();
            // A null bowl flag hides the badge; "Y" or "y" shows it only while fewer than two
            // badges are counted.
            if (Utils.isNull(strUseBowl2)) {
                holder.tv_use_bowl.setVisibility(View.GONE);
            } else if (nBadgeCount < 2 && (strUseBowl2.equals("Y") || strUseBowl2.equals("y"))) {
                holder.tv_use_bowl.setVisibility(View.VISIBLE);
            } else {
                holder.tv_use_bowl.setVisibility(View.GONE);
            }

            // Only the last row of the current list shows the bottom divider.
            if (position == m_items.size() - 1) {
                holder.m_linearLine2.setVisibility(View.VISIBLE);
            } else {
                holder.m_linearLine2.setVisibility(View.GONE);
            }

            // The free-delivery tag in this layout follows the flag "y" or "Y".
            if (strGoodDelivery.equals("y") || strGoodDelivery.equals("Y")) {
                holder.tv_free_delivery.setVisibility(View.VISIBLE);
            } else {
                holder.tv_free_delivery.setVisibility(View.GONE);
            }

            holder.m_tvTitle.setText(storeName);
            holder.m_tvPR.setText(sp_p_relation);

            String strBeadalMinute = "";
            // The same mode switch as before picks delivery or pickup minutes; the text is
            // "N-10~N분", so "30" gives "20~30분".
            if (Constant.MC_TYPE.equals("1")) {
                strBeadalMinute = item.getSp_beadal_time();
            } else if (Constant.MC_TYPE.equals("2")) {
                strBeadalMinute = item.getSp_pickup_time();
            }

            if (Utils.isNull(strBeadalMinute)) {
                holder.m_deliveryTime2.setText("");
                holder.m_deliveryTime2.setVisibility(View.GONE);
            } else if (strBeadalMinute.equals("0")) {
                holder.m_deliveryTime2.setText("");
                holder.m_deliveryTime2.setVisibility(View.GONE);
            } else {
                try {
                    // A non-integer value is caught and hides the time view.
                    int nBisTimeMin = Integer.parseInt(strBeadalMinute) - 10;
                    int nBisTimeMax = Integer.parseInt(strBeadalMinute);
                    String strBisTimeTxt = String.format("%s~%s분", String.valueOf(nBisTimeMin), String.valueOf(nBisTimeMax));
                    holder.m_deliveryTime2.setText(strBisTimeTxt);
                    holder.m_deliveryTime2.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.m_deliveryTime2.setText("");
                    holder.m_deliveryTime2.setVisibility(View.GONE);
                }
            }

            // The score is formatted once and kept for the Bundle; this parse is not guarded, so
            // any non-null score must be numeric.
            String finalMScore = !Utils.isNull(strScore) ? String.format("%.1f", Double.parseDouble(strScore)) : "0.0";
            holder.tv_star_str.setText(finalMScore);

            String finalMReview;
            // The review text drops the leading space used elsewhere: "12" gives "(12)", zero or a
            // negative count gives "(0)", and null gives "".
            if (!Utils.isNull(strReview)) {
                finalMReview = Integer.parseInt(strReview) > 0 ? String.format("(%s)", strReview) : "(0)";
            } else {
                finalMReview = "";
            }
            holder.tv_favorite_pr.setText(finalMReview);

            // 거리
            String strDistanceText = "";
            // The distance text is stored in holder.tv_distance, a String, not a view. It is ""
            // when the value is null, "0" or 500 and above, or when it does not parse.
            String strDistance = item.getSp_distance();
            try {
                // The same rule as the free-delivery card, "2.36" gives "2.4km" and "0.4567" gives
                // "456m", but with "" instead of "0m" as the fallback.
                if (Utils.isNull(strDistance) || !(Double.parseDouble(strDistance) < 500) || strDistance.equals("0")) {
                    holder.tv_distance = "";
                } else {
                    Double mdistance = Double.parseDouble(strDistance);

                    if (mdistance >= 1) {
                        strDistanceText = String.format("%.1f", mdistance) + "km";
                    } else {
                        int nDistance = (int) (mdistance * 1000);
                        strDistanceText = nDistance + "m";
                    }
                    holder.tv_distance = strDistanceText;
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_distance = "";
            }

            String strBeadalMinute2 = "";
            // The delivery time is worked out again, this time to keep the string for the Bundle
            // and for isRangeString below; it overwrites the same view.
            if (Constant.MC_TYPE.equals("1")) {
                strBeadalMinute2 = item.getSp_beadal_time();
            } else if (Constant.MC_TYPE.equals("2")) {
                strBeadalMinute2 = item.getSp_pickup_time();
            }

            String strDeliveryTimeText = "";
            try {
                if (Utils.isNull(strBeadalMinute2)) {
                    holder.m_deliveryTime2.setText("");
                    holder.m_deliveryTime2.setVisibility(View.GONE);
                } else if (strBeadalMinute2.equals("0")) {
                    holder.m_deliveryTime2.setText("");
                    holder.m_deliveryTime2.setVisibility(View.GONE);
                } else {
                    // The prefix ", " is added when a distance exists and then stripped by
                    // replaceAll, so the text reads "20~30분" either way. A non-integer value is
                    // caught and leaves the view as the first pass set it.
                    int nBisTimeMax = Integer.parseInt(strBeadalMinute2);
                    int nBisTimeMin = Integer.parseInt(strBeadalMinute2) - 10;
                    if (!holder.tv_distance.equals("")) {
                        strDeliveryTimeText = String.format(", %d~%d분", nBisTimeMin, nBisTimeMax);
                    } else {
                        strDeliveryTimeText = String.format("%d~%d분", nBisTimeMin, nBisTimeMax);
                    }
                    strDeliveryTimeText = strDeliveryTimeText.replaceAll(", ", "");
                    holder.m_deliveryTime2.setText(strDeliveryTimeText);
                    holder.m_deliveryTime2.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // holder.m_minPrice is "N원" for a positive minimum, "없음" for zero or a negative
                // one, and "" for null or a value that does not parse.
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

            // 배달팁
            if (!Utils.isNull(strMinDeliv) && !Utils.isNull(strMaxDeliv)) {
                // isRangeString is true when a delivery time text was built; both branches below
                // that use it produce the same text.
                boolean isRangeString = strDeliveryTimeText.length() > 1;

                // The tip follows the same cases as the free-delivery card, on tv_beadaltip: empty
                // bounds hide it; both "0" show "공짜배달" in colour and hide the tip title; unequal
                // bounds show a range; equal bounds show one price.
                if (strMinDeliv.equals("") && strMaxDeliv.equals("")) {
                    holder.tv_beadaltip.setText("");
                    holder.tv_beadaltip.setVisibility(View.GONE);
                } else if (strMinDeliv.equals(strMaxDeliv) && strMinDeliv.equals("0")) {
                    SpannableStringBuilder spanTitle = new SpannableStringBuilder("공짜배달");
                    ForegroundColorSpan fcsText = new ForegroundColorSpan(Color.parseColor("#0537c8"));
                    spanTitle.setSpan(fcsText, 0, "공짜배달".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_beadaltip.setText(spanTitle);

                    holder.m_deliveryTip_title.setVisibility(View.GONE);

                } else if (!strMinDeliv.equals(strMaxDeliv)) {
                    // A "0" minimum becomes "무료", so min "0", max "2500" reads "무료~" +
                    // makePriceComma("2500") + "원". The colour span is placed by indexOf, and if
                    // placing it throws, the plain string is shown.
                    String freeStr = "";
                    if (strMinDeliv.equals("0")) {
                        freeStr = "무료";
                    } else {
                        freeStr = Utils.makePriceComma(strMinDeliv);
                    }
                    String freeStr2;
                    if (isRangeString) {
                        freeStr2 = String.format("%s~%s원", freeStr, Utils.makePriceComma(strMaxDeliv));
                    } else {
                        freeStr2 = String.format("%s~%s원", freeStr, Utils.makePriceComma(strMaxDeliv));
                    }
                    if (freeStr2.contains("무료")) {
                        try {
                            SpannableStringBuilder spanTitle2 = new SpannableStringBuilder(freeStr2);
                            ForegroundColorSpan fcsText2 = new ForegroundColorSpan(Color.parseColor("#0537c8"));
                            spanTitle2.setSpan(fcsText2, freeStr2.indexOf("무료"), freeStr2.indexOf("무료") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.tv_beadaltip.setText(spanTitle2);
                        } catch (Exception e) {
                            e.printStackTrace();
                            holder.tv_beadaltip.setText(freeStr2);
                        }
                    } else {
                        holder.tv_beadaltip.setText(freeStr2);
                    }

                } else {
                    if (isRangeString) {
                        holder.tv_beadaltip.setText(String.format("%s원", Utils.makePriceComma(strMinDeliv)));
                    } else {
                        holder.tv_beadaltip.setText(String.format("%s원", Utils.makePriceComma(strMinDeliv)));
                    }
                }
            } else {
                holder.tv_beadaltip.setText("");
                holder.tv_beadaltip.setVisibility(View.GONE);
            }

            try {
                // For a positive minimum, "N원" goes to the minimum-delivery view; otherwise "없음".
                // The shared min-price view also gets holder.m_minPrice. A non-integer value is
                // caught after the parse.
                if (!Utils.isNull(strMinPrice)) {
                    if (Integer.parseInt(strMinPrice) > 0) {
                        holder.tv_min_beadal_price.setText(Utils.makePriceComma(strMinPrice) + "원");
                    } else {
                        holder.tv_min_beadal_price.setText("없음");
                    }

                    holder.m_tvminPrice.setText(holder.m_minPrice);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 결제방법 표시부분
            String sp_delivery_type = item.getSp_delivery_type();
            // The service-type list is built as in the first layout, joined with " · ".
            List<String> lsType2 = new ArrayList<String>();

            if (!Utils.isNull(sp_delivery_type)) {
                if (sp_delivery_type.contains("배달")) {
                    lsType2.add("배달");
                }
                if (sp_delivery_type.contains("포장")) {
                    lsType2.add("포장");
                }
            }

            if (lsType2.size() > 0) {
                holder.m_item_packingText2.setText(TextUtils.join(" · ", lsType2));
                holder.m_item_packingText2.setVisibility(View.GONE);
            } else {
                holder.m_item_packingText2.setVisibility(View.GONE);
            }

            //우수상점
            String strBestShop2 = item.getBest_shop();
            // The best-shop tag in this layout shows for "Y" in any case.
            if (!Utils.isNull(strBestShop2) && strBestShop2.equalsIgnoreCase("Y")) {
                holder.m_tv_good_shop2.setVisibility(View.VISIBLE);
            } else {
                holder.m_tv_good_shop2.setVisibility(View.GONE);
            }

            //배달 결제수단 표시
            String strDeliverPayName = item.getPay_use_name();
            // The payment method name shows when it is not null and is hidden otherwise.
            if (Utils.isNull(strDeliverPayName)) {
                holder.tv_pay_name.setVisibility(View.GONE);
            } else {
                holder.tv_pay_name.setVisibility(View.VISIBLE);
                holder.tv_pay_name.setText(strDeliverPayName);
            }

            //최소주문금액
            String strMinOrderPrice = "";
            // Builds "최소 주문 금액: N원" for a positive minimum or "…: 없음" for zero or less; this
            // string goes into the Bundle as minprice, not on screen.
            try {
                if (!Utils.isNull(strMinPrice)) {
                    if (Integer.parseInt(strMinPrice) > 0) {
                        strMinOrderPrice = String.format("최소 주문 금액: %s원", Utils.makePriceComma(strMinPrice));
                    } else {
                        strMinOrderPrice = String.format("최소 주문 금액: 없음");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                strMinOrderPrice = "";
            }

            // 할인 문구
            String strSaleTextInfo1 = "";
            // Sale summary: a time sale gives "N%할인" and a coupon gives "쿠폰 …원 지급", joined by ", "
            // when both are present, for example "10%할인, 쿠폰 …원 지급".
            String strSaleTextInfo2 = "";
            String strSaleTextInfoAll = "";
            // Here the time-sale flag is compared with lowercase "y" only.
            if (strTimsale.equals("y")) {
                strSaleTextInfo1 = String.format("%s할인", strSmPersent + "%");
            }

            //쿠폰가격
            if (strCoupon.equals("y")) {
                // The comma prefix is added only when a time-sale text already exists, so a coupon
                // on its own has no leading ", ".
                if (strSaleTextInfo1.equals("")) {
                    strSaleTextInfo2 = String.format("쿠폰 %s원 지급", Utils.makePriceComma(strCouponPrice));
                } else {
                    strSaleTextInfo2 = String.format(", 쿠폰 %s원 지급", Utils.makePriceComma(strCouponPrice));
                }
            }

            // The two parts are simply concatenated; either or both may be "".
            strSaleTextInfoAll = String.format("%s%s", strSaleTextInfo1, strSaleTextInfo2);

            // Effectively final copies of the bind-time strings so the click listener can capture
            // them.
            String finalStrMinOrderPrice = strMinOrderPrice;
            String finalStrSaleTextInfoAll = strSaleTextInfoAll;
            String finalStore_distance = strDistanceText;
            String finalDeliveryTime = strDeliveryTimeText;
            String finalCouponSale = strCouponSale;

            // old item click event
            holder.m_old_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same animation guard: the first tap after an animation only clears the
                    // flag.
                    if (Define.m_bIsShowAnimation) {
                        //애니메이션 처리중일때는 클릭 리턴
                        Define.m_bIsShowAnimation = false;
                        return;
                    }

                    // The item is read again by position for its id, thumbnails and payment name.
                    StoreListItem item = m_items.get(position);

                    Bundle bundle = new Bundle();
                    bundle.putString("STOREIDX", item.getSp_idx());
                    bundle.putString("beforeList", "y");
                    // Unlike the other layouts, this Bundle also carries the open state as "y"/"n"
                    // and the raw business-time text.
                    bundle.putString("isOpen", isOpen ? "y" : "n");
                    bundle.putString("bis_time_str", strBisTimeStr);
                    bundle.putString("title", storeName); // string
                    if (!Utils.isNull(item.getF_name1_thum())) {
                        bundle.putString("image1", item.getF_name1_thum()); // string
                    }

                    if (!Utils.isNull(item.getF_name2_thum())) {
                        bundle.putString("image2", item.getF_name2_thum()); // string
                    }

                    if (!Utils.isNull(item.getF_name3_thum())) {
                        bundle.putString("image3", item.getF_name3_thum()); // string
                    }

                    bundle.putString("storeCategoryPosition", storeCategoryPosition);

                    String strDate = finalStrSaleTextInfoAll.replaceAll(" · ", "");
                    strDate = strDate.replaceAll("포장", "");
                    // Score, review, distance, delivery time, minimum-order text and coupon text
                    // are the values built during the bind; only the tip is read from its view at
                    // tap time.
                    bundle.putString("score", finalMScore); // String
                    bundle.putString("review", finalMReview); // string
                    bundle.putString("distance", finalStore_distance); // string
                    bundle.putString("deliveryTime", finalDeliveryTime); // string
                    bundle.putString("pay_type", String.valueOf(strDeliveryPayType)); // string
                    bundle.putString("localPay", item.getPay_use_name()); // string
                    bundle.putString("deliveryPrice", String.valueOf(holder.tv_beadaltip.getText())); // string
                    bundle.putString("minprice", finalStrMinOrderPrice); // string
                    bundle.putString("couponText", finalCouponSale); // string
                    bundle.putString("timeText", ""); // string
                    bundle.putString("rocketText", ""); // string
                    bundle.putString("spp_order", sppOrder); // string
                    bundle.putString("spp_review", sppReview); // string
                    bundle.putString("ts_end_day", tsEndDay); // string
                    bundle.putString("strCouponPrice", strCouponPrice); // string
                    bundle.putString("coupon_time", strCoupon); // string
                    bundle.putString("strStamp", strStamp); // 스탬프 받을게 있는 상점 "Y", "N"
                    bundle.putString("tabVisible", "y"); // tab 메뉴 옵젝 유무
                    bundle.putString("strPackingDiscount", strPackingDiscount);
                    bundle.putString("strGoodDelivery", strGoodDelivery); // 무료배달 가능상점 "Y", "N"
                    bundle.putString("strShopLabel", strShopLabel); // 신규상점 new
                    bundle.putString("strBestShop", strBestShop); // 소비자 추천 우수상점
                    bundle.putString("strUseBowl", strUseBowl); // 멀티뽀글사용 Y,N
                    bundle.putString("strDistance", m_strDistance);
                    bundle.putString("strAddr1", strAddr1); // string
                    bundle.putString("strAddr2", strAddr2); // string
                    bundle.putString("strStempName", strStempName); // string
                    bundle.putString("strStempFree", strStempFree); // y, n
                    bundle.putString("strIsLikeShop", strIsLikeShop); // string
                    bundle.putString("strSpLikeCnt", strSpLikeCnt); // string
                    bundle.putString("strBeadalTime", strBeadalTime);
                    bundle.putString("strPickupTime", strPickupTime);
                    bundle.putString("strMinDeliv", finalStrMinDeliv); // 배달 팁 최소
                    bundle.putString("strMaxDeliv", finalStrMaxDeliv); // 배달 팁 최대
                    bundle.putString("strCategory", strCategory); // 상점 카테고리

                    // The store screen is pushed only when the context is a MainActivity.
                    StoreViewFragment fg = new StoreViewFragment();
                    fg.setArguments(bundle);

                    if(m_context instanceof MainActivity){
                        ((MainActivity) m_context).addBackstackWithAnimationTransaction(fg);
                    }
                }
            });
            // end old item click event
        }
    }

    /**
     * Opens url in an ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK, addressed to the Chrome
     * package.
     */
    void startChrome(String url){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Pinning the package makes startActivity throw ActivityNotFoundException when Chrome is
        // missing, which the catch turns into a plain VIEW intent any app may handle.
        i.setPackage("com.android.chrome");
        try {
            m_context.startActivity(i);
        } catch (ActivityNotFoundException ex) {
            // Chrome browser presumably not installed so allow user to choose instead
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The fallback start is outside the try; if no app handles the URL, its exception
            // reaches the caller.
            m_context.startActivity(intent);
        }
    }

    /**
     * Maps a category id string to a store-view placeholder drawable.
     */
    public int numberEmptyImage(String categoryId) {
        int nImgPo = -1;
        // The ids do not map to the drawables in order: "5" gives img_storeview_08 and "7" gives
        // img_storeview_05. The switch needs a non-null id.
        switch (categoryId){
            case "1":
                nImgPo = R.drawable.img_storeview_01;
                break;
            case "2":
                nImgPo = R.drawable.img_storeview_02;
                break;
            case "3":
                nImgPo = R.drawable.img_storeview_03;
                break;
            case "4":
                nImgPo = R.drawable.img_storeview_04;
                break;
            case "5":
                nImgPo = R.drawable.img_storeview_08;
                break;
            case "6":
                nImgPo = R.drawable.img_storeview_07;
                break;
            case "7":
                nImgPo = R.drawable.img_storeview_05;
                break;
            case "8":
                nImgPo = R.drawable.img_storeview_09;
                break;
            case "9":
                nImgPo = R.drawable.img_storeview_11;
                break;
            case "10":
                nImgPo = R.drawable.img_storeview_10;
                break;
            case "31":
                nImgPo = R.drawable.img_storeview_06;
                break;
            case "19":
                nImgPo = R.drawable.img_storeview_12;
                break;
            case "100":
                nImgPo = R.drawable.img_storeview_16;
                break;
            case "32":
                nImgPo = R.drawable.img_storeview_13;
                break;
            case "33":
                nImgPo = R.drawable.img_storeview_14;
                break;
            case "34":
                nImgPo = R.drawable.img_storeview_15;
                break;
            // Every unlisted id falls back to img_storeview_01, so the -1 start value is never
            // returned.
            default:
                nImgPo = R.drawable.img_storeview_01;
                break;
        }

        return  nImgPo;
    }

}
