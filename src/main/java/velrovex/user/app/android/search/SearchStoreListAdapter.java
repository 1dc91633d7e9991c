/*
 * Binds search-result store rows to a reusable list row layout for an Android list, one
 * StoreListItem per position. The adapter keeps a shared ArrayList of items that callers replace,
 * extend or clear, and getCount, getView and the positional lookups all read that same list.
 * getView inflates a row once, caches its child views in a Holder stored as the view tag, and then
 * fills labels, delivery fee, delivery time, rating and badges from the item's string fields.
 * Store and food images are loaded through the project's Glide helper inside a Runnable posted to
 * a Handler, so that work runs after getView has returned.
 */
package velrovex.user.app.android.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

/**
 * Callers must call notifyDataSetChanged themselves after setItem, addItem or clearItem, since
 * none of these methods do it.
 */
public class SearchStoreListAdapter extends BaseAdapter {
    private Context m_context = null;
    private int m_nResourceId = 0;
    /**
     * Held by reference, so changes the caller makes to the list passed to the constructor or
     * setItem show up here, and changes made here show up there.
     */
    private ArrayList<StoreListItem> m_items = new ArrayList<StoreListItem>();
    private LayoutInflater m_liInflater = null;

    /**
     * Caches the findViewById results for one inflated row so that recycled rows skip the lookups.
     * A few fields here are never assigned in getView and stay null.
     */
    class Holder {
        TextView m_tvTitle;
        TextView m_tvDeliveryTime;       //시간
        TextView m_tvPacking;
        LinearLayout m_llStar;
        TextView m_tvStar_str;
        TextView m_tvPr;
        TextView m_tvBeadaltip;
        TextView m_tvStampText;
        TextView m_tvPay_name;
        TextView m_tvUse_bowl;
        ImageView m_ivStar;
        TextView m_tvPR;
        TextView tv_min_beadal_price;
        String tv_distance;
        TextView tv_pay_type;
        String tv_min_price;
        ImageView iv_distance;
        ImageView iv_market_img;

        TextView m_tv_cert_menu;
        ImageView m_ivThumbnail;
        ImageView m_ivThumbPrepare;
        ImageView m_iv_frequent;
        TextView m_tvStorethumbnailText;
        TextView m_tvTimesale;
        TextView m_tvRocket;
        TextView m_tvCoupon;
        TextView m_tvEvent;
        TextView m_tvStamp;
        TextView m_tvNormal;
        LinearLayout m_linearGroup;
        ImageView m_img_food;
        //리스트 0,1 구분
        LinearLayout m_linearLine1;
        LinearLayout m_linearLine2;
        ConstraintLayout m_fl_logo;
        TextView m_tv_pr_title;
        LinearLayout m_new_item;
        TextView tv_beadaltip;
        TextView tv_coupon;
        TextView tv_pay_name;
        TextView tv_free_delivery;
        TextView tv_shop_label;
        TextView tv_shop_label_same_price2;
        TextView tv_shop_label_onnuri2;
    }

    /**
     * resource is the row layout id inflated in getView, and it must contain every view id that
     * getView looks up.
     */
    public SearchStoreListAdapter(Context context, int resource, ArrayList<StoreListItem> objects) {
        m_context = context;
        m_nResourceId = resource;
        m_items = objects;
        m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the list reference rather than copying, and a null argument is accepted here
     * because getCount treats null as empty.
     */
    public void setItem(ArrayList<StoreListItem> objects) {
        m_items = objects;
    }

    /**
     * Appends in the given order and keeps duplicates. It throws if m_items was set to null
     * through setItem.
     */
    public void addItem(ArrayList<StoreListItem> objects) {
        for (StoreListItem item : objects) m_items.add(item);
    }

    public ArrayList<StoreListItem> getItems() {
        return m_items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view shows nothing instead of failing.
        if (m_items != null && m_items.size() > 0) return m_items.size();
        return 0;
    }

    /**
     * Empties the shared list in place, so the caller's list that was passed in is emptied as
     * well.
     */
    public void clearItem() {
        m_items.clear();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position index rather than a StoreListItem, so callers that need the item
        // read it from getItems().
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Maps a category code string to a placeholder drawable, used when a store has none of the
     * three food thumbnails. Each code is compared with String.equals, so "01" does not match "1".
     */
    public int numberEmptyImage(String cat)
    {
        int res;
        switch(cat)
        {
            case "19":
                res = R.drawable.img_storeview_12;
                break;
            case "10":
                res = R.drawable.img_storeview_10;
                break;
            case "31":
                res = R.drawable.img_storeview_06;
                break;
            case "6":
                res = R.drawable.img_storeview_07;
                break;
            case "2":
                res = R.drawable.img_storeview_02;
                break;
            case "3":
                res = R.drawable.img_storeview_03;
                break;
            case "7":
                res = R.drawable.img_storeview_05;
                break;
            case "1":
                res = R.drawable.img_storeview_01;
                break;
            case "4":
                res = R.drawable.img_storeview_04;
                break;
            case "33":
                res = R.drawable.img_storeview_14;
                break;
            case "32":
                res = R.drawable.img_storeview_13;
                break;
            case "5":
                res = R.drawable.img_storeview_08;
                break;
            case "8":
                res = R.drawable.img_storeview_09;
                break;
            case "9":
                res = R.drawable.img_storeview_11;
                break;
            case "100":
                res = R.drawable.img_storeview_16;
                break;
            case "34":
                res = R.drawable.img_storeview_15;
                break;
            // Any unlisted code, including an empty string, falls back to img_storeview_01, the
            // same image used for "1".
            default:
                res = R.drawable.img_storeview_01;
                break;
        }
        return res;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        Holder holder;
        // A null convertView means nothing can be recycled, so a new row is inflated and its views
        // are cached. Otherwise the Holder saved on the view by setTag is reused.
        if(convertView == null){
            convertView = m_liInflater.inflate(m_nResourceId, parent, false);
            holder = new Holder();
            holder.m_tvTitle = (TextView) convertView.findViewById(R.id.tv_favorite_title);
            holder.m_tvPacking = (TextView) convertView.findViewById(R.id.item_packingText2);
            holder.m_llStar = (LinearLayout) convertView.findViewById(R.id.ll_star);
            holder.m_tvStar_str = (TextView) convertView.findViewById(R.id.tv_star_str);
            holder.m_tvPr = (TextView) convertView.findViewById(R.id.tv_favorite_pr);
            holder.m_tvDeliveryTime = (TextView) convertView.findViewById(R.id.item_deliveryTime2);
            holder.m_tvBeadaltip = (TextView) convertView.findViewById(R.id.tv_beadaltip);
            holder.m_tvStampText = (TextView) convertView.findViewById(R.id.tv_stamp);
            holder.m_tvPay_name = (TextView) convertView.findViewById(R.id.tv_pay_name);
            holder.m_tvUse_bowl = (TextView) convertView.findViewById(R.id.tv_use_bowl);

            holder.tv_min_beadal_price = convertView.findViewById(R.id.tv_min_beadal_price);

            holder.tv_coupon =  convertView.findViewById(R.id.tv_coupon);

            holder.m_linearGroup = (LinearLayout) convertView.findViewById(R.id.linear_group);
            holder.m_tvTimesale = (TextView) convertView.findViewById(R.id.timesale_line);
            holder.m_tvRocket = (TextView) convertView.findViewById(R.id.rocket_line);
            holder.m_tvCoupon = (TextView) convertView.findViewById(R.id.coupon_line);
            holder.m_tvEvent = (TextView) convertView.findViewById(R.id.event_line);
            holder.m_tvStamp = (TextView) convertView.findViewById(R.id.stamp_line);
            holder.m_tvNormal = (TextView) convertView.findViewById(R.id.normal_line);
            // m_ivThumbnail here and iv_market_img further down both look up
            // R.id.iv_store_thumbnail, so they refer to the same ImageView.
            holder.m_ivThumbnail = (ImageView) convertView.findViewById(R.id.iv_store_thumbnail);
            holder.m_iv_frequent = (ImageView) convertView.findViewById(R.id.iv_frequent);
            holder.m_ivThumbPrepare = (ImageView) convertView.findViewById(R.id.iv_store_thumbnail_prepare);
            holder.m_tvStorethumbnailText = (TextView) convertView.findViewById(R.id.tv_store_thumbnail_prepare);
            holder.m_tvNormal = (TextView) convertView.findViewById(R.id.normal_line);
            holder.m_ivStar = (ImageView) convertView.findViewById(R.id.iv_favorite_star1);
            holder.m_linearLine1 = (LinearLayout) convertView.findViewById(R.id.line1);
            holder.m_linearLine2 = (LinearLayout) convertView.findViewById(R.id.line2);
            holder.m_fl_logo = (ConstraintLayout) convertView.findViewById(R.id.fl_logo);
            holder.m_tv_pr_title = (TextView) convertView.findViewById(R.id.tv_pr_title);
            holder.m_new_item = convertView.findViewById(R.id.new_list_item);

            holder.m_tv_cert_menu = convertView.findViewById(R.id.tv_cert_menu);
            holder.tv_free_delivery = convertView.findViewById(R.id.tv_free_delivery);
            holder.tv_shop_label = convertView.findViewById(R.id.tv_shop_label);


            holder.m_img_food = (ImageView) convertView.findViewById(R.id.background_image);
            holder.iv_market_img = convertView.findViewById(R.id.iv_store_thumbnail);
            holder.tv_shop_label_same_price2 = convertView.findViewById(R.id.tv_shop_label_same_price);
            holder.tv_shop_label_onnuri2 = convertView.findViewById(R.id.tv_shop_label_onnuri2);
            // Storing the holder on the view is what lets the else branch recover it when Android
            // passes this view back as convertView.
            convertView.setTag(holder);
        }else holder = (Holder) convertView.getTag();

        // Reset on every bind so that a recycled row never shows this block from an earlier
        // position.
        holder.m_new_item.setVisibility(View.GONE);
        final StoreListItem item = m_items.get(position);
        // For a null entry the row is returned as recycled, with its previous contents except the
        // hidden new_list_item block.
        if(item != null) {

            String strImage = item.getMain_img();
            String strImageThumb = item.getMain_img_thumb();
            String strThumb1 = item.getF_name1_thum();
            String strThumb2 = item.getF_name2_thum();
            String strThumb3 = item.getF_name3_thum();
            String strTitle = item.getSp_name();
            String strScore= item.getSp_score();
            String strReview = item.getSp_review();
            String strSell_Cnt = item.getSp_sell_cnt();
            String strSale_time = item.getSale_time();
            String strRocket_time = item.getRocket_time();
            String strEvent_use = item.getEvent_menu();
            String strCoupon_use = item.getCoupon_time();
            String strStamp_use = item.getSp_stemp_use();
            String strStamp_param = item.getSp_franchisor_yn();
            String strBisTime = item.getBis_time();
            String strBisTimeStr = item.getBis_time_str();
            String strCouponPrice = item.getCp_price();
            String strSale_per = item.getSm_persent();
            String strSale_time_status = item.getSp_sale_status();
            String strTime_param = item.getSp_p_relation();
            String sp_call_only = item.getIs_call_only();
            String strMin_price = item.getSp_min_price();
            String strShop_like = item.getShop_like();
            String strCert_Menu = item.getCert_menu();
            String isFreeDelivery = item.getGood_delivery();//무료배달
            String shop_label = item.getShop_label();
            String strFc_save = item.getFc_save();
            String strSp_same_price = item.getSp_same_price();
            String strSp_isOnnuriShop = item.getIsOnnuriShop();

            // Both delivery-fee bounds start as empty strings. If the getter throws, the value
            // stays "" and the delivery-fee block later hides the label when both are empty.
            String strTip = "";
            try {
                strTip = item.getSp_min_deliv_price();
            }catch (Exception e) {

            }

            String strSum = "";
            try {
                strSum = item.getSp_max_deliv_price();
            }catch (Exception e) {

            }
            // Lets the thumbnail's background outline clip the image, so the image drawn into this
            // view follows that shape.
            holder.m_ivThumbnail.setClipToOutline(true);

            // The same-price and onnuri labels accept only "y" or "Y". Null or any other value
            // hides them, so a recycled row never keeps a stale label.
            if(strSp_same_price != null){
                if(strSp_same_price.equals("y") || strSp_same_price.equals("Y")){
                    holder.tv_shop_label_same_price2.setVisibility(View.VISIBLE);

                }else{
                    holder.tv_shop_label_same_price2.setVisibility(View.GONE);

                }
            }else{
                holder.tv_shop_label_same_price2.setVisibility(View.GONE);
            }


            if(strSp_isOnnuriShop != null){
                if(strSp_isOnnuriShop.equals("y") || strSp_isOnnuriShop.equals("Y")){
                    holder.tv_shop_label_onnuri2.setVisibility(View.VISIBLE);

                }else{
                    holder.tv_shop_label_onnuri2.setVisibility(View.GONE);

                }
            }else{
                holder.tv_shop_label_onnuri2.setVisibility(View.GONE);
            }


            // true hides the "preparing" overlay on the thumbnail
            boolean isOpen = false;
            // A store counts as open when its sale status is empty, or when the status is "SALE"
            // and bis_time is "y" in any case. For example, status "SALE" with bis_time "N" leaves
            // isOpen false, so the preparing overlay is shown.
            if(TextUtils.isEmpty(strSale_time_status) || (strSale_time_status.equals("SALE") &&  strBisTime.equalsIgnoreCase("y"))) {
                isOpen = true;
            }
            // In the call-only branch the logo block is hidden and none of the image, overlay,
            // frequent-icon or coupon views below are updated for this row.
            if(sp_call_only.equals("y")){
                    holder.m_fl_logo.setVisibility(View.GONE);
            }else{
                holder.m_fl_logo.setVisibility(View.VISIBLE);

                if (isFreeDelivery.equals("Y") || isFreeDelivery.equals("y")) {
                    holder.tv_free_delivery.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_free_delivery.setVisibility(View.GONE);
                }

                if(shop_label.equals("Y") || shop_label.equals("y")){
                    holder.tv_shop_label.setVisibility(View.GONE);
                }else{
                    holder.tv_shop_label.setVisibility(View.GONE);
                }

                // Copies into final locals so the anonymous Runnable can capture them.
                final String finalStrImage = strImage;
                final String finalStrImageThumb = strImageThumb;
                final String finalStrFc_save = strFc_save;
                final String finalStrThumb1 = strThumb1;
                final String finalStrThumb2 = strThumb2;
                final String finalStrThumb3 = strThumb3;
                // A Handler created without arguments binds to the current thread's Looper, here
                // the UI thread that runs getView. The posted work therefore runs on the same
                // thread but after this bind finishes.
                Handler handler = new Handler();
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        // Prefers main_img as the full image and main_img_thumb as the preview. If
                        // only one of them is non-empty it is passed as both arguments, and if
                        // both are empty the store image view is hidden.
                        if(finalStrImage != null && !TextUtils.isEmpty(finalStrImage)) {
                            holder.iv_market_img.setVisibility(View.VISIBLE);

                            if(finalStrImageThumb != null && !TextUtils.isEmpty(finalStrImageThumb)) {
                                Glide.getInstance().loadRoundAnimation(m_context, finalStrImageThumb, finalStrImage, holder.iv_market_img);
                            }else{
                                Glide.getInstance().loadRoundAnimation(m_context, finalStrImage, finalStrImage, holder.iv_market_img);
                            }

                        }else{
                            if(finalStrImageThumb != null && !TextUtils.isEmpty(finalStrImageThumb)) {
                                holder.iv_market_img.setVisibility(View.VISIBLE);
                                Glide.getInstance().loadRoundAnimation(m_context, finalStrImageThumb, finalStrImageThumb, holder.iv_market_img);
                            }else{
                                holder.iv_market_img.setVisibility(View.GONE);
                            }
                        }
                        //fc_save
                        int value = 0;
                        // A null or non-numeric fc_save makes parseInt throw, so value stays 0 and
                        // the frequent icon is hidden.
                        try {
                            value = Integer.parseInt(finalStrFc_save);
                        } catch(Exception e)
                        {
                            e.printStackTrace();
                        }

                        // Only the exact strings "2", "3" and "5" get their own icons, and any
                        // other positive number uses the plain icon. For example, "4" parses to 4
                        // and shows icon_frequent, while "0" or "-1" hides it. A value such as
                        // "05" parses to 5 but fails the string test, so it also shows the plain
                        // icon.
                        if(value > 0){
                            if("2".equals(finalStrFc_save)){
                                holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent_2);
                            }else if("3".equals(finalStrFc_save)){
                                holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent_3);
                            }else if("5".equals(finalStrFc_save)){
                                holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent_5);
                            }else{
                                holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent);
                            }
                            holder.m_iv_frequent.setVisibility(View.VISIBLE);
                        }else{
                            holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent);
                            holder.m_iv_frequent.setVisibility(View.GONE);
                        }

                        //load
                        if(!TextUtils.isEmpty(finalStrThumb1)) {
                            // Uses the first non-empty of the three food thumbnails in order 1, 2,
                            // 3. The URL returned by Utils.removeThumFromUrl is passed as the
                            // second image when it is non-empty, otherwise the thumbnail URL is
                            // passed twice, with market_list_empty as the fallback drawable.
                            if (!TextUtils.isEmpty(Utils.removeThumFromUrl(finalStrThumb1))) {

                                Glide.getInstance().loadRound12Radius(m_context, finalStrThumb1, Utils.removeThumFromUrl(finalStrThumb1), holder.m_img_food, R.drawable.market_list_empty);
                            } else Glide.getInstance().loadRound12Radius(m_context, finalStrThumb1,finalStrThumb1, holder.m_img_food, R.drawable.market_list_empty);
                        }else if(!TextUtils.isEmpty(finalStrThumb2)) {
                            if (!TextUtils.isEmpty(Utils.removeThumFromUrl(finalStrThumb2))) {

                                Glide.getInstance().loadRound12Radius(m_context, finalStrThumb2, Utils.removeThumFromUrl(finalStrThumb2), holder.m_img_food, R.drawable.market_list_empty);
                            } else Glide.getInstance().loadRound12Radius(m_context, finalStrThumb2,finalStrThumb2, holder.m_img_food, R.drawable.market_list_empty);

                        }else if(!TextUtils.isEmpty(finalStrThumb3)){
                            if (!TextUtils.isEmpty(Utils.removeThumFromUrl(finalStrThumb3))) {

                                Glide.getInstance().loadRound12Radius(m_context, finalStrThumb3, Utils.removeThumFromUrl(finalStrThumb3), holder.m_img_food, R.drawable.market_list_empty);
                            } else Glide.getInstance().loadRound12Radius(m_context, finalStrThumb3,finalStrThumb3, holder.m_img_food, R.drawable.market_list_empty);
                        }else{
                            // When no food thumbnail exists, the category placeholder is set in a
                            // further post delayed by 1 ms, which queues it behind work already
                            // waiting on the looper.
                            final Handler handler = new Handler();

                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    // The category is read from item when this runs, not when the
                                    // row was bound, and it passes through numberEmptyImage's
                                    // default for unknown codes.
                                    holder.m_img_food.setImageDrawable(m_context.getResources().getDrawable(numberEmptyImage(item.getSp_category())));
                                }
                            }, 1);
                        }
                    }
                });

                // Open stores hide both overlay views. Closed stores show them, and their text is
                // replaced only when bis_time_str is non-empty, otherwise the view keeps whatever
                // text it already had.
                if(isOpen) {
                    holder.m_ivThumbPrepare.setVisibility(View.GONE);
                    holder.m_tvStorethumbnailText.setVisibility(View.GONE);
                }else{
                    holder.m_ivThumbPrepare.setVisibility(View.VISIBLE);
                    holder.m_tvStorethumbnailText.setVisibility(View.VISIBLE);

                    if(!Utils.isNull(strBisTimeStr) && strBisTimeStr.length() > 0) {
                        holder.m_tvStorethumbnailText.setText(strBisTimeStr);
                    }
                }

                // The six line labels are hidden only while linear_group is visible. When the
                // group is hidden they keep their current visibility.
                if(holder.m_linearGroup.getVisibility() == View.VISIBLE){
                    holder.m_tvTimesale.setVisibility(View.GONE);
                    holder.m_tvRocket.setVisibility(View.GONE);
                    holder.m_tvCoupon.setVisibility(View.GONE);
                    holder.m_tvEvent.setVisibility(View.GONE);
                    holder.m_tvStamp.setVisibility(View.GONE);
                    holder.m_tvNormal.setVisibility(View.GONE);
                }

                // The coupon label is shown only for "y" or "Y" with a non-null cp_price. If
                // coupon use is on but the price is null, the label's visibility is left
                // unchanged.
                if(strCoupon_use.equals("y") || strCoupon_use.equals("Y")) {
                    if (!Utils.isNull(strCouponPrice)) {
                        String priceWithType = String.format("쿠폰 %s원", Utils.makePriceComma(strCouponPrice));
                        SpannableString spannableString = new SpannableString(priceWithType);

                        // The first span covers indexes 0 to 2, the two characters before the
                        // space. If Utils.makePriceComma returned "1,000", the text would be "쿠폰
                        // 1,000원" with length 9.
                        spannableString.setSpan(
                                new ForegroundColorSpan(Color.parseColor("#ff0027")), // color
                                0, // start
                                2, // end
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        // Starting at index 3 skips the space at index 2 and colours the price and
                        // the trailing unit. In the "1,000" example that is indexes 3 to 9.
                        spannableString.setSpan(
                                new ForegroundColorSpan(Color.parseColor("#262630")), // color
                                3, // start
                                priceWithType.length(), // end
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );

                        holder.tv_coupon.setVisibility(View.VISIBLE);
                        holder.tv_coupon.setText(spannableString);
                    }
                } else {
                    holder.tv_coupon.setVisibility(View.GONE);
                }
            }

            // line2 is made visible for every non-null item, whichever branch the call-only check
            // took.
            holder.m_linearLine2.setVisibility(View.VISIBLE);

            if(!Utils.isNull(strTitle)) {
                holder.m_tvTitle.setText(strTitle);
            }

            // Builds the pickup and delivery tags by substring match, so a delivery_type
            // containing both words yields "배달 · 포장". The packing view is hidden in both branches.
            String strPack = item.getSp_delivery_type();
            List<String> strList = new ArrayList<>();
            if(!Utils.isNull(strPack)) {
                if(strPack.contains("배달")) strList.add("배달");
                if(strPack.contains("포장")) strList.add("포장");
            }
            if(strList.size() > 0) {
                holder.m_tvPacking.setText(TextUtils.join(" · ", strList));
                holder.m_tvPacking.setVisibility(View.GONE);
            }else {

                holder.m_tvPacking.setVisibility(View.GONE);
            }

            // With an empty cert_menu the text is not cleared, so a recycled row keeps its earlier
            // text.
            if (!TextUtils.isEmpty(strCert_Menu)) {
                holder.m_tv_cert_menu.setText(strCert_Menu);
            }

            /* Rating bar Set */
            try {
                // Both score and review count must parse, or neither label is updated. For
                // example, score "4.25" with review "150" shows "4.3" and "(100+)", and review
                // "37" shows "(37)". The decimal separator follows the default locale.
                double dScore = Double.parseDouble(strScore);
                int nReviewCount = Integer.parseInt(strReview);
                holder.m_tvStar_str.setText(String.format("%.1f", dScore));
                if (nReviewCount > 100) {
                    strReview = "100+";
                }
                holder.m_tvPr.setText("(" + strReview + ")");
            }catch (Exception e) {
                e.printStackTrace();
            }
            /* 소요시간 */
            try {
                String sp_beadal_time = item.getSp_beadal_time();
                if(!Utils.isNull(sp_beadal_time)) {
                    if(!sp_beadal_time.equals("0")) {
                        // Shows a range that ends at the given minutes and starts 10 below it. For
                        // example, "30" shows "20 ~ 30분", and "5" shows "-5 ~ 5분". A non-numeric
                        // value throws and the catch hides the view, while a null value leaves its
                        // visibility as it was.
                        String deliveryTime = String.format("%s ~ %s분", String.valueOf(Integer.parseInt(sp_beadal_time) - 10),sp_beadal_time);
                        holder.m_tvDeliveryTime.setText(deliveryTime);
                        holder.m_tvDeliveryTime.setVisibility(View.VISIBLE);
                    }
                    else {
                        holder.m_tvDeliveryTime.setVisibility(View.GONE);
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
                holder.m_tvDeliveryTime.setVisibility(View.GONE);
            }

            /* 배달비 Set */
            if(!Utils.isNull(strTip) && !Utils.isNull(strSum)) {
                // Made visible first, then possibly hidden when both bounds are empty strings,
                // which is the value they keep when their getters threw.
                holder.m_tvBeadaltip.setVisibility(View.VISIBLE);
                // The cases are checked in order. Equal bounds of "0" show "무料" — equal bounds of
                // "0" show "무료", and other equal bounds show one comma-formatted price.
                if(strTip.equals("") && strSum.equals(""))
                    holder.m_tvBeadaltip.setVisibility(View.GONE);
                else if(strTip.equals(strSum) && strTip.equals("0"))
                    holder.m_tvBeadaltip.setText(String.format("무료"));
                else if(strTip.equals(strSum))
                    holder.m_tvBeadaltip.setText(String.format("%s원", Utils.makePriceComma(strTip)));
                else {
                    // For unequal bounds, a minimum of "0" first produces "무료 ~ 3,000원", assuming
                    // "3000" formats to "3,000". The next step turns that into "0 ~ 3,000원". A
                    // minimum of "500" gives "500원 ~ 3,000원".
                    String strBeadal = String.format("%s ~ %s원", (strTip.equals("0") ? "무료" : Utils.makePriceComma(strTip) + "원"), Utils.makePriceComma(strSum));
                    // After this replacement an unequal range never contains "무료", so the colour
                    // span below only applies to the equal-zero case.
                    if(strBeadal.contains("무료"))
                        strBeadal = strBeadal.replace("무료","0");
                    holder.m_tvBeadaltip.setText(strBeadal);
                }
                if(holder.m_tvDeliveryTime.getVisibility() == View.VISIBLE) {
                    String strTip2 = String.format("%s", holder.m_tvBeadaltip.getText().toString());
                    holder.m_tvBeadaltip.setText(strTip2);
                }

                // Colours the first occurrence of "무료". end is start + 2 because the word is two
                // chars long. The span is built on a plain String copy, so any earlier styling on
                // the label is not kept.
                if(holder.m_tvBeadaltip.getText().toString().contains("무료")) {
                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder(holder.m_tvBeadaltip.getText().toString());
                    int start = holder.m_tvBeadaltip.getText().toString().indexOf("무료");
                    int end = start + 2;
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0537c8"));
                    spanBuilder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.m_tvBeadaltip.setText(spanBuilder);
                }

            }else {
                holder.m_tvBeadaltip.setVisibility(View.GONE);
            }

            try {
                // A min_price of "12000" shows "12,000원" if Utils.makePriceComma adds commas, and
                // "0" or a negative value shows "없음". Null skips the update and non-numeric text
                // throws into the catch, so in both cases the previous text stays.
                if(!Utils.isNull(strMin_price)) {
                    int nDate = Integer.parseInt(strMin_price);
                    if(nDate > 0) holder.tv_min_beadal_price.setText(Utils.makePriceComma(strMin_price) + "원");
                    else holder.tv_min_beadal_price.setText("없음");
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

            // The stamp label needs stemp_use exactly "y" and a group other than "s". Both
            // getters' values are dereferenced directly here.
            if(strStamp_use.equals("y") && !item.getGroup().equals("s")) {
                holder.m_tvStampText.setVisibility(View.VISIBLE);
            }else {
                holder.m_tvStampText.setVisibility(View.GONE);
            }

            //페이 이름
            String payName = item.getPay_use_name();
            // pay_use_name is shown as given whenever Utils.isNull reports it as present, and it
            // is hidden otherwise.
            if (!Utils.isNull(payName)) {
                holder.m_tvPay_name.setVisibility(View.VISIBLE);
                holder.m_tvPay_name.setText(payName);
            } else {
                holder.m_tvPay_name.setVisibility(View.GONE);
            }

            //천환경
            String strUse_Bowl = item.getSp_use_bowl();
            // The bowl label is shown only for "Y" or "y", and null or any other value hides it.
            if(Utils.isNull(strUse_Bowl)) {
                holder.m_tvUse_bowl.setVisibility(View.GONE);
            }else {
                if(strUse_Bowl.equals("Y") || strUse_Bowl.equals("y")) {
                    holder.m_tvUse_bowl.setVisibility(View.VISIBLE);
                }else {
                    holder.m_tvUse_bowl.setVisibility(View.GONE);
                }
            }

        }

        // Returns the recycled or newly inflated row. The posted image Runnable may still update
        // it after this point.
        return convertView;
    }
}
