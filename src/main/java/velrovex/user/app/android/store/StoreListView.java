/*
 * Binds one store row of a list: getView reads a StoreListItem's string fields and sets text,
 * visibility, coloured spans, badges and Glide images on a StoreView holder. Flags are mostly
 * compared with "y"/"Y" or "SALE". Numeric strings are parsed for cashback percent, distance,
 * score, review count, delivery time and minimum order. The list given to the constructor is read
 * only to compare a row's group with the row before it, so the index passed to getView must point
 * into that same list. Tapping the row calls itemToBundle, which packs the item under fixed keys
 * for the StoreListListener, and bundleTostring renders that Bundle for the debug log.
 */
package velrovex.user.app.android.store;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.util.ImageUtils;
import velrovex.user.app.android.util.Utils;

/**
 * Adapter-side binder with no view of its own: the caller supplies the holder, position and item
 * for each row, and this class fills that holder and wires its click to the listener.
 */
public class StoreListView {

    /**
     * Same list the rows are drawn from; getView reads entry i-1 for the group comparison.
     */
    private List<StoreListItem> m_items;
    /**
     * Receives the Bundle built by itemToBundle when a row is tapped.
     */
    private StoreListListener storeListListener;

    public StoreListView(List<StoreListItem> items, StoreListListener storeListListener) {
        this.m_items  = items;
        this.storeListListener = storeListListener;
    }

    /**
     * Builds the Bundle passed to the store screen on a tap; the string keys below are what the
     * receiver reads, so renaming one needs a matching change there. A null item yields
     * Bundle.EMPTY, Android's shared immutable empty Bundle, so the receiver must cope with every
     * key being absent.
     */
    private Bundle itemToBundle(StoreListItem item) {

        if(item == null) return  Bundle.EMPTY;

        String spIdx            = item.getSp_idx();
        String title            = item.getSp_name();
        String minPrice         = item.getSp_min_price();
        String fcSave           = item.getFc_save();
        String isLike           = item.getShop_like();
        String likeCnt          = item.getSp_like_cnt();
        String spScore          = item.getSp_score();
        String spReview         = item.getSp_review();
        String spCategory       = item.getSp_category();
        String spUseBowl        = item.getSp_use_bowl();
        String smPercent        = item.getSm_persent();
        String shopLabel        = item.getShop_label();
        String goodDelivery     = item.getGood_delivery();
        String spBeadalTime     = item.getSp_beadal_time();
        String spPickupTime     = item.getSp_pickup_time();
        String spPackingDiscount= item.getSp_packing_discount();
        String spDeliveryType   = item.getSp_delivery_type();
        String spAddr1          = item.getSp_addr1();
        String spAddr2          = item.getSp_addr2();

        String spDistance       = item.getSp_distance();
        String isOpenNow        = item.getSp_sale_status();
        String openTimeStr      = item.getBis_time();
        String text            = item.getBis_time_str();

        // Open only when both values are present, the sale status is exactly "SALE" and the
        // business-time flag is "y" in either case; any null leaves the store marked closed.
        boolean isOpen = false;
        if (openTimeStr != null && isOpenNow != null){
            isOpen = isOpenNow.equals("SALE") && openTimeStr.equalsIgnoreCase("y") ? true : false;
        }

        String spMinDelivPrice  = item.getSp_min_deliv_price();
        String spMaxDelivPrice  = item.getSp_max_deliv_price();

        String couponPrice= item.getCp_price();
        String couponTime = item.getCoupon_time();
        String spStampUse = item.getSp_stemp_use();
        String saleTime   = item.getSale_time();
        String rocketTime = item.getRocket_time();
        String stsFree    = item.getSts_free();
        String stsSmName  = item.getSts_sm_name();
        String tsEndDay   = item.getTs_end_day();
        String payUseName = item.getPay_use_name();
        ArrayList<String> thumbImages = new ArrayList<>();
        // The three thumbnail names are each passed through ImageUtils, and only those that come
        // back non-empty are kept, so thumbImages holds zero to three names in their original
        // order.
        for (String imageName: Arrays.asList(item.getF_name1_thum(),item.getF_name2_thum(),item.getF_name3_thum())) {

           String validImage = ImageUtils.getValidImageNameWithRegex(imageName);

            if(!validImage.isEmpty()) thumbImages.add(validImage);
        }

        Bundle bundle = new Bundle();
        bundle.putString("spIdx",spIdx);
        bundle.putBoolean("isOpen", isOpen);
        bundle.putString("bisTimeStr",text);
        bundle.putString("title",title);
        bundle.putString("spDeliveryType",spDeliveryType);
        bundle.putString("spMinPrice",minPrice);
        bundle.putString("fcSave",fcSave);
        bundle.putString("shopLike",isLike);
        bundle.putString("spScore",spScore);
        bundle.putString("spCategory",spCategory);
        bundle.putString("spUseBowl",spUseBowl);
        bundle.putString("spReview",spReview);
        bundle.putString("spLikeCnt",likeCnt);
        bundle.putString("spDistance",spDistance);

        bundle.putString("smPercent",smPercent);
        bundle.putString("shopLabel",shopLabel);
        bundle.putString("goodDelivery",goodDelivery);
        bundle.putString("spBeadalTime",spBeadalTime);
        bundle.putString("spPickupTime",spPickupTime);
        bundle.putString("minDeliveryPrice",spMinDelivPrice);
        bundle.putString("maxDeliveryPrice",spMaxDelivPrice);
        // The list is stored whole under one key, unlike the other fields, which are stored as
        // single strings.
        bundle.putStringArrayList("thumbImages",thumbImages);
        bundle.putString("spPackingDiscount",spPackingDiscount);

        bundle.putString("payUseName",payUseName);


        bundle.putString("spAddr1",spAddr1);
        bundle.putString("spAddr2",spAddr2);
        bundle.putString("couponPrice",couponPrice);
        bundle.putString("couponTime",couponTime);

        bundle.putString("spStampUse",spStampUse);
        bundle.putString("stsFree",stsFree);
        bundle.putString("stsSmName",stsSmName);
        bundle.putString("rocketTime",rocketTime);
        bundle.putString("tsEndDay",tsEndDay);
        bundle.putString("saleTime",saleTime);


        // Logs every key and value through bundleTostring each time a row is tapped.
        Log.d("Bundle", StoreListView.bundleTostring(bundle));

        return bundle;
    }

    /**
     * Fills one row. i must be the item's position in m_items, because rows after the first
     * compare their group with m_items.get(i-1). Visibility is set explicitly in both branches for
     * most views, so a reused holder does not keep the previous store's state; the store name,
     * review count and minimum price are changed only when their values allow.
     */
    public void getView(int i, StoreView holder, StoreListItem item,String storeCategoryPosition,String sp_arr) {


        if(item != null) {

            String imageLogo        = item.getMain_img();
            String imageLogoSubs    = item.getMain_img_thumb();
            String spName           = item.getSp_name();
            String spScore          = item.getSp_score();
            String spReview         = item.getSp_review();
            String spSellCnt        = item.getSp_sell_cnt();
            String smPercent        = item.getSm_persent();
            String fcSave           = item.getFc_save();
            String fcUse            = item.getFc_use();
            String rocketTime       = item.getRocket_time();
            String couponTime       = item.getCoupon_time();
            String goodDelivery     = item.getGood_delivery();
            String shopLabel        = item.getShop_label();
            String spUseBowl        = item.getSp_use_bowl();
            String eventMenu        = item.getEvent_menu();
            String spStempUse       = item.getSp_stemp_use();
            String spNowPayment     = item.getSp_now_payment();
            String spMeetingPayment = item.getSp_meeting_payment();
            String spFranchisorYn   = item.getSp_franchisor_yn();
            String saleTime         = item.getSale_time();
            String bisTime          = item.getBis_time();
            String text            = item.getBis_time_str();
            String cpPrice          = item.getCp_price();
            String spCategory       = item.getSp_category();
            String spSaleStatus     = item.getSp_sale_status();
            String spPRelation      = item.getSp_p_relation();
            String isCallOnly       = item.getIs_call_only();


            String spppOrder        = item.getSpp_order();
            String sppReview        = item.getSpp_review();
            String spsEndday        = item.getTs_end_day();
            String spPackingDiscount= item.getSp_packing_discount();
            String spMinPrice       = item.getSp_min_price();

            String spXPos1          = item.getSp_x_pos();
            String spXPos2          = item.getSp_x_pos();

            String spUseStemp       = spStempUse;
            String spDeliveryType   = item.getSp_delivery_type();
            String spCategory1      =spCategory;
            String certMenu         = item.getCert_menu();
            String bestShop         = item.getBest_shop();
            String spDistance       = item.getSp_distance();
            String spAddr1          = item.getSp_addr1();
            String spAddr2          = item.getSp_addr2();
            String spStsSmName      = item.getSts_sm_name();
            String spStsFree        = item.getSts_free();
            String spIsLikeShop     = item.getIs_like_shop();
            String spLikeCnt        = item.getSp_like_cnt();
            String spBeadalTime     = item.getSp_beadal_time();
            String spPickupTime     = item.getSp_pickup_time();

            String spSameprice;  spSameprice   = item.getSp_same_price();
            String spOnnurishop; spOnnurishop  = item.getIsOnnuriShop();
            // The min and max delivery-price getters are wrapped so that any exception becomes an
            // empty string instead of ending the bind.
            String spMinDelivPrice;  try{ spMinDelivPrice= item.getSp_min_deliv_price();}catch (Exception la){spMinDelivPrice="";}
            String spMaxDelivPrice;  try{ spMaxDelivPrice= item.getSp_max_deliv_price();}catch (Exception la){spMaxDelivPrice="";}


            // Same open rule as itemToBundle: sale status "SALE" and business-time flag "y" in
            // either case.
            boolean isOpen = spSaleStatus.equals("SALE") && bisTime.equalsIgnoreCase("y");

            int fcSaveValue = 0;
            // Cashback percent defaults to 0 when the string is null or not an integer, for
            // example "5" gives 5 and "abc" gives 0; every cashback check below tests this int,
            // not the raw string.
            try {fcSaveValue = Integer.parseInt(fcSave);} catch (Exception e){e.printStackTrace();}




            // An open store hides the closed overlay. A closed store shows it, with the default
            // closed view when the business-time text is empty and that text otherwise.
            if(isOpen) {
                holder.ll_is_open.setVisibility(View.GONE);
            } else  {
                holder.ll_is_open.setVisibility(View.VISIBLE);
                if(text.isEmpty() ) {
                    holder.m_is_open_default.setVisibility(View.VISIBLE);
                    holder.m_is_open.setVisibility(View.GONE);

                }
                else{
                    holder.m_is_open_default.setVisibility(View.GONE);
                    holder.m_is_open.setVisibility(View.VISIBLE);
                    holder.m_is_open.setText(text);

                }
            }


            // SHOP LABEL 상단 태그
            holder.m_new_item.setVisibility(View.VISIBLE);

            // Group header logic: the first row checks only whether it has a group, and later rows
            // check whether the group differs from the previous row's. Every branch currently sets
            // m_item_event to GONE.
            if(i == 0) {
                if(!TextUtils.isEmpty(item.getGroup())) {
                    if(isOpen) {
                        holder.m_item_event.setVisibility(View.GONE);
                    } else {
                        holder.m_item_event.setVisibility(View.GONE);
                    }
                } else {
                    holder.m_item_event.setVisibility(View.GONE);
                }
            } else {

                // TextUtils.equals treats two null groups as equal, so consecutive ungrouped rows
                // count as the same group.
                if(!TextUtils.equals(item.getGroup(), m_items.get(i-1).getGroup())) {
                    if(isOpen) {
                        holder.m_item_event.setVisibility(View.GONE);
                    } else {
                        holder.m_item_event.setVisibility(View.GONE);
                    }
                } else {
                    holder.m_item_event.setVisibility(View.GONE);
                }
            }



            // Collects the three thumbnail names; each remove loop repeats until remove returns
            // false, stripping every null and every empty entry.
            ArrayList<String> items = new ArrayList<>(Arrays.asList(item.getF_name1_thum(),item.getF_name2_thum(),item.getF_name3_thum()));
            while (items.remove(null));
            while (items.remove(""));
            if (!items.isEmpty()){
                int size = items.size();
                if (size <= 3)
                {
                    // Pads a non-empty list by repeating its first image: a list of size 1 gets
                    // three copies added (x = 1, 2, 3) and ends with 4 entries; size 3 gets one
                    // copy. The check at the gallery image below therefore passes whenever at
                    // least one thumbnail exists.
                    for (int x=size; x<=3; x++) {
                        items.add(items.get(0));
                    }
                }
            }

            //대표사진 없으면 첫번째 사진
            if(imageLogo != null && !imageLogo.isEmpty()) {
                // With a main image, it is loaded into the logo, and the thumbnail URL, when
                // present, is requested as a lower-cost preview shown until the full image
                // arrives.
                holder.imageLogo.setVisibility(View.VISIBLE);
                if(imageLogoSubs != null && !imageLogoSubs.isEmpty()) {
                    Glide.with(holder.imageLogo.getContext() )
                            .load(imageLogo)
                            .thumbnail( Glide.with(holder.imageLogo.getContext() ).load(imageLogoSubs)  )
                            .into(holder.imageLogo);
                }else {
                    Glide.with(holder.imageLogo.getContext())
                            .load(imageLogo)
                            .into(holder.imageLogo);
                }
            }
            else {
                holder.imageLogo.setVisibility(View.VISIBLE);
                // Without a main image, the first gallery thumbnail is used. A name containing
                // "thum_" is treated as a thumbnail: removing that marker gives the full-size
                // name, which is loaded with the thumbnail as its preview.
                if(items != null && items.size() > 0 && !items.get(0).isEmpty() ) {
                    if(items.get(0).contains("thum_")) {
                        String smallThumb = items.get(0).replace("thum_","");
                        Glide.with(holder.imageLogo.getContext())
                                .load(smallThumb)
                                .thumbnail(Glide.with(holder.imageLogo.getContext()).load(items.get(0)))
                                .into(holder.imageLogo);
                    }else {
                        Glide.with(holder.imageLogo.getContext())
                                .load(items.get(0))
                                .into(holder.imageLogo);
                    }
                }else {
                    // Clearing the Glide target first cancels any pending load for a recycled
                    // view, so it cannot replace the category placeholder set on the next line.
                    Glide.with(holder.imageLogo.getContext()).clear(holder.imageLogo);
                    holder.imageLogo.setImageDrawable(holder.imageLogo.getContext().getResources().getDrawable(numberEmptyImage(spCategory)));

                }
            }

            // Resets the event area before the header check, so each row starts from root visible
            // and both promo containers hidden.
            holder.m_ll_event_root.setVisibility(View.VISIBLE);
            holder.cl_good_delivery.setVisibility(View.GONE);
            holder.cl_frequent.setVisibility(View.GONE);

            // Runs only when the group header above is visible. The promo text is chosen by
            // priority: good delivery first (which hides the whole event root), then cashback
            // above 0, then shop label "Y", time sale, quick delivery and coupon; only the first
            // match applies.
            if (holder.m_item_event.getVisibility() == View.VISIBLE) {
                holder.m_item_event_img.setVisibility(View.GONE);

                if(goodDelivery.equals("Y") || goodDelivery.equals("y")) {
                    holder.cl_good_delivery.setVisibility( View.GONE );
                    holder.m_ll_event_root.setVisibility( View.GONE );
                } else if(fcSaveValue > 0) {
                    holder.m_item_event_img.setImageResource(R.drawable.icon_frequent);
                    holder.m_item_event_img.setVisibility(View.GONE);
                    holder.m_item_event_text.setText("단골캐시백 매장");
                    holder.cl_frequent.setVisibility(  View.GONE );
                } else if (shopLabel.equals("Y")) {
                    holder.m_item_event_text.setText("🔖 착한가격업소는 주문 시 2,000원 즉시 할인!");
                }else if (saleTime.equals("y")) {
                    holder.m_item_event_text.setText("⏰ 지금, 타임할인중이에요!");
                }else if (rocketTime.equals("y")) {
                    holder.m_item_event_text.setText("🏍 빠르게 만나보는 바로배달");
                }else if (couponTime.equals("y")) {
                    holder.m_item_event_text.setText("📩 쿠폰 할인 맛집을 만나보세요");
                }

                holder.m_item_event_text.setVisibility(View.GONE);

            } else {

                holder.m_item_event_img.setVisibility(View.GONE);

            }

            // Glide 이미지 처리
            try {
                // Inside a try so that a failed image lookup is logged and the rest of the row
                // still binds.
                holder.m_sdNewitem_image1.setVisibility(View.VISIBLE);

                // Benefit slot 0 visibility set here is reset by the loop further down, which
                // hides all four slots.
                if (saleTime.equals("y")) {
                    holder.m_ll_newitem_benefit[0].setVisibility(View.VISIBLE);
                } else {
                    holder.m_ll_newitem_benefit[0].setVisibility(View.GONE);
                }

                // True for any store with at least one thumbnail, because of the padding above. It
                // uses the same "thum_" rule as the logo, passing both the thumbnail and the full
                // name to the app's Glide helper; otherwise the category placeholder is shown.
                if (items.size() >= 3) {
                    if (items.get(0).contains("thum_")) {
                        String smallThumb = items.get(0).replace("thum_", "");
                        velrovex.user.app.android.util.Glide.getInstance().loadFirstThumbnail(
                                holder.m_sdNewitem_image1.getContext(), items.get(0),smallThumb, holder.m_sdNewitem_image1);
                    } else {
                        velrovex.user.app.android.util.Glide.getInstance().loadFirstThumbMain(
                                holder.m_sdNewitem_image1.getContext(), items.get(0), items.get(0),
                                holder.m_sdNewitem_image1, 1000);
                    }
                } else {

                    holder.m_sdNewitem_image1.setImageDrawable(holder.m_sdNewitem_image1.getContext().getResources().getDrawable(numberEmptyImage(spCategory)));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<String> deliveryTypes = new ArrayList<>();

            if (rocketTime.equals("y")){}

            // Builds the delivery-mode label from substrings of the delivery type, keeping
            // delivery before pickup; a value containing both shows them joined with "·", and a
            // value containing neither hides the label.
            if(!Utils.isNull(spDeliveryType)) {
                if (spDeliveryType.contains("배달")) { deliveryTypes.add("배달"); }
                if (spDeliveryType.contains("포장")){ deliveryTypes.add("포장"); }
            }

            if (deliveryTypes.size() > 0){
                holder.m_deliveryType.setText(TextUtils.join("·",deliveryTypes));
                holder.m_deliveryType.setVisibility(View.VISIBLE);
            }else {
                holder.m_deliveryType.setVisibility(View.GONE);
            }


            // "0m" stays as the text when the distance is missing, equal to "0", 500 or more, or
            // not a number.
            holder.m_item_distance.setText("0m");
            try {
                String strDis = item.getSp_distance();

                if (!Utils.isNull(strDis)){
                    // Distances below 500 are formatted: 1 or more gives one decimal plus "km"
                    // (2.34 gives "2.3km"), and below 1 is multiplied by 1000 and truncated to
                    // metres (0.25 gives "250m").
                    if (Double.parseDouble(strDis) < 500 && !strDis.equals("0")){
                        Double d = Double.parseDouble(strDis);
                        if (d >= 1) { strDis = String.format("%.1f", d) + "km";
                        } else { strDis = (int)(d*1000) + "m"; }
                        holder.m_item_distance.setText(strDis);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // 매장 혜택 초기화
            int bi = 0;
            int x = 0;
            // Hides all four benefit slots before any is filled; bi counts the slots used,
            // starting at 0.
            for (x = 0; x < 4; x++) {
                holder.m_ll_newitem_benefit[x].setVisibility(View.GONE);
            }

            // A coupon needs the coupon flag "y" in either case and a price. The text is "쿠폰", a
            // space, then the formatted price and "원". The red span covers indexes 0 to 2, the two
            // coupon characters, the dark span runs from 3 to the end, and the space between them
            // gets no span.
            if (couponTime.equalsIgnoreCase("y") && !Utils.isNull(cpPrice)) {
                String couponText = String.format("쿠폰 %s원", Utils.makePriceComma(cpPrice));
                SpannableString spannable = new SpannableString(couponText);

                // "쿠폰" 부분에 빨간색 적용
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0027")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 금액 부분에 검정색 적용
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#262630")), 3, couponText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.m_tv_newitem_benefit[bi].setText(spannable); // 색상이 분리된 텍스트 설정
                holder.m_tv_newitem_benefit[bi].setTextColor(Color.parseColor("#ff0027"));
                // The background colour set here is replaced by the rounded drawable set a few
                // lines down.
                holder.m_tv_newitem_benefit[bi].setBackgroundColor(Color.parseColor("#10ff0027"));

                // 배경 설정
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor("#fff9f8"));
                // A 4 dp corner radius is converted to pixels with the device's display metrics,
                // so the rounding looks the same across screen densities.
                float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, holder.m_tv_newitem_benefit[bi].getContext().getResources().getDisplayMetrics());
                drawable.setCornerRadius(radius);
                holder.m_tv_newitem_benefit[bi].setBackground(drawable);

                ++bi;
            }


            // The stamp badge always uses slot 3, whatever bi is, and makes that slot visible; bi
            // is still incremented.
            if(spUseStemp.equalsIgnoreCase("y")) {
                holder.m_ll_newitem_benefit[3].setVisibility(View.VISIBLE);
                holder.m_tv_newitem_benefit[3].setText("스탬프");
                holder.m_tv_newitem_benefit[3].setTextColor(Color.parseColor("#ff4600"));
                holder.m_tv_newitem_benefit[3].setBackgroundColor(Color.parseColor("#1aff4600"));

                // 배경 설정
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor("#1aff4600"));
                float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, holder.m_tv_newitem_benefit[bi].getResources().getDisplayMetrics());
                drawable.setCornerRadius(radius);
                holder.m_tv_newitem_benefit[3].setBackground(drawable);

                ++bi;
            }

            // Quick delivery fills slot bi, which is 0, 1 or 2 depending on the coupon and stamp
            // branches, and sets that slot's container to GONE.
            if(rocketTime.equalsIgnoreCase("y")) {
                holder.m_ll_newitem_benefit[bi].setVisibility(View.GONE);
                holder.m_tv_newitem_benefit[bi].setText("바로배달");
                holder.m_tv_newitem_benefit[bi].setTextColor(Color.parseColor("#00baff"));
                holder.m_tv_newitem_benefit[bi].setBackgroundColor(Color.parseColor("#1000baff"));

                // 배경 설정
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor("#1000baff"));
                float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, holder.m_tv_newitem_benefit[bi].getContext().getResources().getDisplayMetrics());
                drawable.setCornerRadius(radius);
                holder.m_tv_newitem_benefit[bi].setBackground(drawable);
            }

            // Time-sale badge: the sale flag "y" in either case plus a discount percent, for
            // example "10" gives "타임할인 10%".
            if (saleTime.equalsIgnoreCase("y") && !Utils.isNull(smPercent)) {
                String SaleTimePercent = "타임할인 " + String.format("%s", smPercent + "%");
                holder.iv_time_sale.setVisibility(View.VISIBLE);
                holder.iv_time_sale.setText(SaleTimePercent);
            } else {
                holder.iv_time_sale.setVisibility(View.GONE);
            }

            if (goodDelivery.equals("y") || goodDelivery.equals("Y")) {
                holder.iv_free_delivery.setVisibility(View.VISIBLE);
            } else {
                holder.iv_free_delivery.setVisibility(View.GONE);
            }

            if(fcSaveValue > 0) {
                // Cashback text uses the parsed int, so 5 gives "단캐적립 5% ". At 0 or on a parse
                // failure, the text is reset and the view hidden.
                holder.tv_fc_save.setText(String.format("단캐적립 %d%% ", fcSaveValue));
                holder.tv_fc_save.setVisibility(View.VISIBLE);
            } else {
                holder.tv_fc_save.setText("단캐적립 0%");
                holder.tv_fc_save.setVisibility(View.GONE);
            }

            String cpPrice1 = "";

            // 쿠폰 표시
            if (Utils.isNull(item.getCp_price()) || item.getCp_price().equals("0")) {
                cpPrice1 = "";
            } else {
                cpPrice1 = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
            }

            if (!cpPrice1.equals("")) {
                holder.iv_shop_label.setVisibility(View.VISIBLE);
                holder.iv_shop_label.setText(cpPrice1);
            } else {
                holder.iv_shop_label.setVisibility(View.GONE);
            }

            // 동일가격 배지
            if (spSameprice != null) {
                if (spSameprice.equals("y") || spSameprice.equals("Y")) {

                    holder.tv_shop_label_same_price.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_shop_label_same_price.setVisibility(View.GONE);
                }
            } else {
                holder.tv_shop_label_same_price.setVisibility(View.GONE);
            }

            // 온누리 배지
            if (spOnnurishop != null) {
                // Same rule for the Onnuri badge: "y" or "Y" shows it, null or anything else hides
                // it.
                if (spOnnurishop.equals("y") || spOnnurishop.equals("Y")) {
                    holder.tv_shop_label_onnuri.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_shop_label_onnuri.setVisibility(View.GONE);
                }
            } else {
                holder.tv_shop_label_onnuri.setVisibility(View.GONE);
            }

            // 새 배지
            if (shopLabel.equals("y") || shopLabel.equals("Y")) {
                holder.tv_shop_label_new.setVisibility(View.GONE);
            } else {
                holder.tv_shop_label_new.setVisibility(View.GONE);
            }

            // 다회용기
            if (spUseBowl.equals("Y") || spUseBowl.equals("y")) {
                holder.ll_use_multi_bowl.setVisibility(View.VISIBLE);
            } else {
                holder.ll_use_multi_bowl.setVisibility(View.GONE);
            }

            // Local payment name is shown as-is whenever the item carries one.
            if (!Utils.isNull(item.getPay_use_name())) {
                holder.m_localPay.setText(item.getPay_use_name());
                holder.m_localPay.setVisibility(View.VISIBLE);
            } else {
                holder.m_localPay.setVisibility(View.GONE);
            }

            // 퍼센트 할인 (표시하지 않음)
            if (!Utils.isNull(item.getSm_persent()) && !item.getSm_persent().equals("0")) {
                String.format("%s할인", item.getSm_persent() + "%");
            }

            // 쿠폰 표시
            if (Utils.isNull(item.getCp_price()) || item.getCp_price().equals("0")) {
                cpPrice1 = "";
            } else {
                cpPrice1 = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
            }

            item.getPay_use_name();

            // 배지 표시
            if (!Utils.isNull(item.getPay_use_name()) && !cpPrice1.equals("")) {
                holder.m_bottom_bage.setVisibility(View.GONE);
            } else if (!Utils.isNull(item.getPay_use_name())) {
                holder.m_bottom_bage.setVisibility(View.GONE);
            } else if (!cpPrice1.equals("")) { // 쿠폰
                holder.m_bottom_bage.setVisibility(View.GONE);
            } else { // 할인 없음
                holder.m_bottom_bage.setVisibility(View.GONE);
            }


            try {
                // Store name is set only when present; otherwise the view keeps whatever text it
                // already had.
                if (!Utils.isNull(spName))
                    holder.m_storeName.setText(spName);
            } catch (Exception e) {
                e.printStackTrace();
                holder.m_storeName.setText("");
            }


            if (!Utils.isNull(spScore)) {

                // Score is shown with one decimal, for example "4.56" gives "4.6", and a missing
                // score shows "0.0".
                holder.m_star.setText(String.format("%.1f", Double.parseDouble(spScore)));

            } else {
                holder.m_star.setText("0.0");
            }

            if (!Utils.isNull(item.getSp_review())) {
                // Review count: above 0 shows the raw review string in parentheses, 0 shows "
                // (0)", and a negative count hides the view.
                int cnt = Integer.parseInt(item.getSp_review());
                if (cnt > 0) {
                    holder.m_review.setText(String.format(" (%s)", spReview));
                } else if (cnt == 0) {
                    holder.m_review.setText(String.format(" (%s)", "0"));
                } else {
                    holder.m_review.setVisibility(View.GONE);
                }
            }

            // 거리 표시 부분 km, m 구분 표시
            String strDistance = "";
            // Computes the holder's distance string with the same rule as the label above (under
            // 500, km from 1 up, truncated metres below 1). An empty string is stored for missing,
            // "0", 500 or more, or unparsable values.
            try {
                if (!Utils.isNull(item.getSp_distance()) && !item.getSp_distance().equals("0")) {
                    double distance = 0;
                    if(Double.parseDouble( item.getSp_distance()  ) >= 500) {
                        holder.tv_distance = "";
                    }else{
                        distance = Double.parseDouble( item.getSp_distance() );
                        if (distance >= 1) {
                            strDistance = String.format("%.1f",distance) + "km";
                        } else {
                            distance *= 1000;
                            strDistance = (int) distance + "m";
                        }

                        holder.tv_distance = strDistance;
                    }

                }else {
                    holder.tv_distance = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_distance = "";
            }


            // 배달, 포장에 따른 예상 도착 시간 구분
            String deliveryTime = "";
            // Constant.MC_TYPE chooses delivery time for "1" and pickup time for "2"; any other
            // value leaves the time empty and hidden.
            if (Constant.MC_TYPE.equals("1")) { // 배달
                deliveryTime = item.getSp_beadal_time();
            } else if (Constant.MC_TYPE.equals("2")) { // 포장
                deliveryTime = item.getSp_pickup_time();
            }

            if (Utils.isNull(deliveryTime)) {
                holder.m_deliveryTime.setText("");
                holder.m_deliveryTime.setVisibility(View.GONE);
            } else {

                if (deliveryTime.equals("0")) {
                    holder.m_deliveryTime.setText("");
                    holder.m_deliveryTime.setVisibility(View.GONE);
                } else {
                    try {
                        // Shows a ten-minute range ending at the stored minutes, so "30" gives
                        // "20~30분"; a non-integer value is caught and hides the view.
                        deliveryTime = String.format("%s~%s분", String.valueOf(Integer.parseInt(deliveryTime) - 10), String.valueOf(Integer.parseInt(deliveryTime)));
                        holder.m_deliveryTime.setText(deliveryTime);
                        holder.m_deliveryTime.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.m_deliveryTime.setText("");
                        holder.m_deliveryTime.setVisibility(View.GONE);
                    }
                }
            }

            String pre_del_price = spMinDelivPrice;
            String aft_del_price = spMaxDelivPrice;

            // Delivery tip cases: either bound missing hides it; both "0" shows the coloured
            // free-delivery text and hides the title; equal bounds show one price; different
            // bounds show "min~max원".
            if (Utils.isNull(pre_del_price) || Utils.isNull(aft_del_price)) {
                holder.m_deliveryTip.setText("");
                holder.m_deliveryTip.setVisibility(View.GONE);
            } else {
                holder.m_deliveryTip_title.setVisibility(View.VISIBLE);
                holder.m_deliveryTip.setVisibility(View.VISIBLE);
                if (pre_del_price.equals("") && aft_del_price.equals("")) {
                    holder.m_deliveryTip.setText("");
                    holder.m_deliveryTip.setVisibility(View.GONE);
                } else if (pre_del_price.equals(aft_del_price) && pre_del_price.equals("0")) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder("공짜배달");
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), 0, "공짜배달".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.m_deliveryTip.setText(ssb);
                    holder.m_deliveryTip_title.setVisibility(View.GONE);
                } else if (pre_del_price.equals(aft_del_price)) {
                   holder.m_deliveryTip.setText(String.format("%s원", Utils.makePriceComma(pre_del_price)));
                } else {
                    // A minimum of "0" first becomes the free word, and then "무료~" is replaced
                    // with "0~", so 0 and 3,000 display as "0~3,000원".
                    String pre_ = pre_del_price.equals("0") ? "무료" : Utils.makePriceComma(pre_del_price);
                    String deliv_price = String.format("%s~%s원", pre_, Utils.makePriceComma(aft_del_price));
                    if (deliv_price.contains("무료~")) {
                        deliv_price = deliv_price.replace("무료~", "0~");
                    }

                    if (deliv_price.contains("무료")) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(deliv_price);
                        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), 0, "무료".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.m_deliveryTip.setText(ssb);
                    } else {
                        holder.m_deliveryTip.setText(deliv_price);
                    }
                }
            }

            // "무료" 부분만 색상 변경
            if (holder.m_deliveryTip.getText().toString().indexOf("무료") > 0) {
                // 문자열에 "무료"가 있는 경우에만 색상 변경
                SpannableStringBuilder ssb = new SpannableStringBuilder(holder.m_deliveryTip.getText().toString());
                int startIndex = holder.m_deliveryTip.getText().toString().indexOf("무료");
                int endIndex = startIndex + "무료".length();
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.m_deliveryTip.setText(ssb);
            }

            // 주문가능 최소금액 표시
            try {
                // Minimum order: above 0 shows the formatted price plus "원", and 0 or below shows
                // "없음". The text is also kept in holder.m_minPrice, and a non-integer value is
                // only logged.
                if (!Utils.isNull(spMinPrice)) {
                    if (Integer.parseInt(spMinPrice) > 0) {
                        holder.m_minPrice = String.format("%s원", Utils.makePriceComma(spMinPrice));
                    } else {
                        holder.m_minPrice = String.format("없음");
                    }
                    holder.m_tvminPrice.setText(holder.m_minPrice);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The Bundle is built at tap time from the item captured in this listener, so the tap
            // reflects the item's state at that moment.
            holder.m_new_item2.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.d("TEST","ITEM " + item);
                            storeListListener.goToStoreViewFragmentV2(itemToBundle(item));
                        }
                    }
            );
        }

    }

    /**
     * Debug rendering as "Bundle{ key => value; ... }Bundle" in keySet order; an empty bundle
     * gives "Bundle{ }Bundle" and null gives null.
     */
    static public String bundleTostring(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        String string = "Bundle{";
        for (String key : bundle.keySet()) {
            string += " " + key + " => " + bundle.get(key) + ";";
        }
        string += " }Bundle";
        return string;
    }

    /**
     * Maps a category code string to its placeholder drawable. The drawable suffix does not follow
     * the code, for example "5" maps to img_storeview_08, and any unlisted code falls back to
     * img_storeview_01.
     */
    public int numberEmptyImage(String number){
        switch (number)
        {
            case "1" : return R.drawable.img_storeview_01;
            case "2" : return R.drawable.img_storeview_02;
            case "3" : return R.drawable.img_storeview_03;
            case "4" : return R.drawable.img_storeview_04;
            case "5" : return R.drawable.img_storeview_08;
            case "6" : return R.drawable.img_storeview_07;
            case "7" : return R.drawable.img_storeview_05;
            case "8" : return R.drawable.img_storeview_09;
            case "9" : return R.drawable.img_storeview_11;
            case "10" : return R.drawable.img_storeview_10;
            case "19" : return R.drawable.img_storeview_12;
            case "31" : return R.drawable.img_storeview_06;
            case "32" : return R.drawable.img_storeview_13;
            case "33" : return R.drawable.img_storeview_14;
            case "34" : return R.drawable.img_storeview_15;
            case "100" : return R.drawable.img_storeview_16;
            default : return R.drawable.img_storeview_01;
        }
    }

}
