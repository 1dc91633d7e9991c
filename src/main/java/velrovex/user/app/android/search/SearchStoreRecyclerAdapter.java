/*
 * Binds a list of StoreListItem records into store rows for a RecyclerView and routes a tap on a
 * row to one of three store screens. The constructor keeps the caller's list by reference, so
 * getItemCount and every bind read whatever that list holds at the time. onBindViewHolder reads
 * the item's string fields once and sets each badge, label, price and time view from them. It also
 * posts the image loads to the current thread's Looper and installs a click listener that captures
 * those same values. At tap time the isLocal flag picks LocalViewFragment; otherwise the
 * constructor's isMarket flag picks MarketMainActivity, and StoreViewFragment is the remaining
 * case. Many views are written only when their value is present, so a recycled holder can keep
 * content from a row it showed earlier.
 */
package velrovex.user.app.android.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.localfree.LocalViewFragment;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

public class SearchStoreRecyclerAdapter extends RecyclerView.Adapter<SearchStoreRecyclerAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so the caller's later changes show up on the next count or
     * bind. The caller must notify the adapter after such changes. The list must be non-null,
     * because getItemCount calls size() on it.
     */
    ArrayList<StoreListItem> items;
    /**
     * Used for image loading, resources and starting MarketMainActivity. When it is a
     * MainActivity, it also pushes the fragments. With any other context the two fragment routes
     * do nothing.
     */
    Context m_context;
    /**
     * Read only at tap time, and only when isLocal is not "y" or "Y". True sends the tap to
     * MarketMainActivity through an Intent instead of to a StoreViewFragment.
     */
    private boolean isMarket;
    /**
     * Read when a row is tapped, not when it is bound, so a later isLocal call changes the route
     * of rows already on screen. Only "y" or "Y" counts as local. The value must stay non-null,
     * because the click handler calls equals on it.
     */
    private String isLocal = "n";


    /**
     * isLocal is not a constructor argument and starts as "n", so a new adapter routes taps to the
     * market or store screen until isLocal is called with "y".
     */
    public SearchStoreRecyclerAdapter(Context context, ArrayList<StoreListItem> list, boolean isMarket) {
        this.m_context = context;
        this.items = list;
        this.isMarket = isMarket;
    }

    /**
     * Looks up the row's child views once per inflated row, so each later bind reuses the
     * references instead of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_rootview;
        ImageView m_ivThumbnail, m_ivThumbPrepare;
        ImageView m_ivStar;
        ImageView m_ivEvent;
        ImageView m_iv_frequent;
        ImageView m_img_food;
        ImageView iv_distance;
        TextView m_tvTitle;
        TextView m_tvPR;
        TextView m_tvPr;
        TextView m_tvStar_str;
        TextView m_tvDeliveryTime;
        TextView m_tvBeadaltip;
        TextView m_tvPacking;
        TextView m_tvStampText;
        TextView m_tvPay_name;
        TextView m_tv_good_shop;
        TextView m_tvUse_bowl;
        TextView m_tvStorethumbnailText;
        TextView tv_beadaltip;
        TextView tv_pay_name;

        TextView tv_coupon;
        TextView tv_shop_label_same_price2;
        TextView tv_shop_label_onnuri2;

        TextView tv_free_delivery;
        TextView tv_shop_label;

        TextView m_tvTimesale;
        TextView m_tvRocket;
        TextView m_tvCoupon;
        TextView m_tvEvent;
        TextView m_tvStamp;
        TextView m_tvNormal;
        TextView m_tv_pr_title;
        TextView tv_min_beadal_price;
        TextView m_tv_cert_menu;
        LinearLayout m_new_item;
        LinearLayout m_linearGroup;
        LinearLayout m_linearLine1, m_linearLine2;
        LinearLayout m_llStar;

        ConstraintLayout m_fl_logo;

        String tv_min_price;
        String tv_distance;

        public ViewHolder(View itemview) {
            super(itemview);
            // A lookup returns null when the id is not in p62_row_new. Such a field then throws at
            // its first use in onBindViewHolder, where the outer catch swallows it and the rest of
            // that row stays unbound.
            ll_rootview = (LinearLayout) itemview.findViewById(R.id.ll_rootview);

            m_tvTitle = (TextView) itemview.findViewById(R.id.tv_favorite_title);
            m_tvPacking = (TextView) itemview.findViewById(R.id.item_packingText2);
            m_llStar = (LinearLayout) itemview.findViewById(R.id.ll_star);
            m_tvStar_str = (TextView) itemview.findViewById(R.id.tv_star_str);
            m_tvPr = (TextView) itemview.findViewById(R.id.tv_favorite_pr);
            m_tvDeliveryTime = (TextView) itemview.findViewById(R.id.item_deliveryTime2);
            m_tvBeadaltip = (TextView) itemview.findViewById(R.id.tv_beadaltip);
            m_tvStampText = (TextView) itemview.findViewById(R.id.tv_stamp);
            m_tvPay_name = (TextView) itemview.findViewById(R.id.tv_pay_name);
            m_tv_good_shop = (TextView) itemview.findViewById(R.id.tv_good_shop2);
            m_tvUse_bowl = (TextView) itemview.findViewById(R.id.tv_use_bowl);
            tv_min_beadal_price = (TextView) itemview.findViewById(R.id.tv_min_beadal_price);


            tv_coupon = (TextView) itemview.findViewById(R.id.tv_coupon);
            tv_free_delivery = (TextView) itemview.findViewById(R.id.tv_free_delivery);
            tv_shop_label = (TextView) itemview.findViewById(R.id.tv_shop_label);
            m_linearGroup = (LinearLayout) itemview.findViewById(R.id.linear_group);
            m_tvTimesale = (TextView) itemview.findViewById(R.id.timesale_line);
            m_tvRocket = (TextView) itemview.findViewById(R.id.rocket_line);
            m_tvCoupon = (TextView) itemview.findViewById(R.id.coupon_line);
            m_tvEvent = (TextView) itemview.findViewById(R.id.event_line);
            m_tvStamp = (TextView) itemview.findViewById(R.id.stamp_line);
            m_tvNormal = (TextView) itemview.findViewById(R.id.normal_line);
            m_ivThumbnail = (ImageView) itemview.findViewById(R.id.iv_store_thumbnail);

            m_iv_frequent = (ImageView) itemview.findViewById(R.id.iv_frequent);
            m_ivThumbPrepare = (ImageView) itemview.findViewById(R.id.iv_store_thumbnail_prepare);
            m_tvStorethumbnailText = (TextView) itemview.findViewById(R.id.tv_store_thumbnail_prepare);

            m_tvNormal = (TextView) itemview.findViewById(R.id.normal_line);
            m_ivStar = (ImageView) itemview.findViewById(R.id.iv_favorite_star1);
            m_linearLine1 = (LinearLayout) itemview.findViewById(R.id.line1);
            m_linearLine2 = (LinearLayout) itemview.findViewById(R.id.line2);

            m_fl_logo = (ConstraintLayout) itemview.findViewById(R.id.fl_logo);
            m_tv_pr_title = (TextView) itemview.findViewById(R.id.tv_pr_title);
            m_new_item = (LinearLayout) itemview.findViewById(R.id.new_list_item);
            m_tv_cert_menu = (TextView) itemview.findViewById(R.id.tv_cert_menu);

            m_img_food = (ImageView) itemview.findViewById(R.id.background_image);

            tv_shop_label_same_price2 = (TextView) itemview.findViewById(R.id.tv_shop_label_same_price2);
            tv_shop_label_onnuri2 = (TextView) itemview.findViewById(R.id.tv_shop_label_onnuri2);

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still resolves the root's layout params. viewType is ignored, so every row uses this one
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.p62_row_new, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void isLocal(String isLocal) {
        // Only stores the flag and does not notify the adapter. It takes effect on the next tap,
        // because the click listener reads the field at that point.
        this.isLocal = isLocal;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // One try covers the whole bind. Any exception, such as a null flag string reaching
        // equals, is printed and stops binding at that step. Views not yet set then keep the
        // recycled holder's previous content, and the old click listener stays in place because
        // the new one is set last.
        try {
            // Hidden on every bind and before the null check, so it is hidden even when the item
            // is null.
            holder.m_new_item.setVisibility(View.GONE);
            final StoreListItem item;
            item = items.get(position);
            // A null entry returns after only that one step, so the row shows whatever the
            // recycled holder last displayed and keeps its old click listener.
            if (item == null) {
                return;
            }

            // Values are read once into final locals so that the posted Runnables and the click
            // listener can capture them. The listener therefore uses these bind-time values, while
            // the fields it reads through item getters are taken at tap time.
            final String strImage;
            strImage = item.getMain_img();
            final String strImageThumb = item.getMain_img_thumb();
            final String thumb1 = item.getF_name1_thum();
            final String thumb2 = item.getF_name2_thum();
            final String thumb3 = item.getF_name3_thum();
            final String strMinPrice;
            final String strName = item.getSp_name();
            final String strScore = item.getSp_score();
            final String strReviewCount = item.getSp_review();
            final String strSellCount = item.getSp_sell_cnt();
            final String strBestShop = item.getSale_time();
            final String strRocketTime = item.getRocket_time();
            final String strCouponTime = item.getCoupon_time();
            final String strStamp = item.getSp_stemp_use();
            final String strTimeSale = item.getBis_time();
            final String strBis_time_str = item.getBis_time_str();
            final String strCouponPrice = item.getCp_price();
            final String strSmPersent = item.getSm_persent();
            final String strOpenStatus = item.getSp_sale_status();
            final String sp_type = item.getSp_p_relation();
            final String strCallOnly = item.getIs_call_only();
            strMinPrice = item.getSp_min_price();
            final String strShopLike = item.getShop_like();
            final String strCertMenu = item.getCert_menu();

            final String strGoodDelivery = item.getGood_delivery();
            final String strShowLabel = item.getShop_label();
            final String strFcSave = item.getFc_save();


            final String sp_same_price = item.getSp_same_price();
            final String isOnnuriShop = item.getIsOnnuriShop();

            // Clips the thumbnail to its view's outline, so images drawn into it follow the shape
            // that the layout gives the view.
            holder.m_ivThumbnail.setClipToOutline(true);

            String strMinDeliv = "";
            String strMaxDeliv = "";

            // If a getter throws, the value stays "", and the click routes forward that "" as
            // strMinDeliv or strMaxDeliv.
            try {
                strMinDeliv = item.getSp_min_deliv_price();
            } catch (Exception e) {
            }
            try {
                strMaxDeliv = item.getSp_max_deliv_price();
            } catch (Exception e) {
            }
            // Copied into finals because the originals are reassigned above and so cannot be
            // captured by the click listener.
            final String finalStrMinDeliv = strMinDeliv;
            final String finalStrMaxDeliv = strMaxDeliv;

            // Each of these two labels is set both ways on every bind because holders are
            // recycled. Only "y" or "Y" shows it, and null or any other value hides it.
            if (sp_same_price != null) {
                if (sp_same_price.equals("y") || sp_same_price.equals("Y")) {
                    holder.tv_shop_label_same_price2.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_shop_label_same_price2.setVisibility(View.GONE);
                }
            } else {
                holder.tv_shop_label_same_price2.setVisibility(View.GONE);
            }
            if (isOnnuriShop != null) {
                if (isOnnuriShop.equals("y") || isOnnuriShop.equals("Y")) {
                    holder.tv_shop_label_onnuri2.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_shop_label_onnuri2.setVisibility(View.GONE);
                }
            } else {
                holder.tv_shop_label_onnuri2.setVisibility(View.GONE);
            }

            // A one-element array, so the click listener can write to it while the local stays
            // final. It starts open, and an empty or null status keeps it open. Otherwise the row
            // is open only for status "SALE" with a time flag of "y" in either case, so "SALE"
            // with "N" is closed. A "SALE" status with a null time flag throws here.
            final boolean isOpen[] = {true};
            if (!TextUtils.isEmpty(strOpenStatus)) {
                if (strOpenStatus.equals("SALE") && strTimeSale.equalsIgnoreCase("y")) {
                    isOpen[0] = true;
                } else {
                    isOpen[0] = false;
                }
            }

            // Only lowercase "y" hides the logo block, and a null value shows it. When hidden, the
            // image, frequent badge, closed overlay and coupon are not touched, so they keep the
            // previous row's state.
            if ("y".equals(strCallOnly)) {
                holder.m_fl_logo.setVisibility(View.GONE);
            } else {
                holder.m_fl_logo.setVisibility(View.VISIBLE);

                // Both flags must be non-null in this branch, since equals is called on them
                // directly.
                if (strGoodDelivery.equals("y") || strGoodDelivery.equals("Y")) {
                    holder.tv_free_delivery.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_free_delivery.setVisibility(View.GONE);
                }
                // Both branches hide the label, so it is GONE for every non-null value of the
                // flag.
                if (strShowLabel.equals("y") || strShowLabel.equals("Y")) {
                    holder.tv_shop_label.setVisibility(View.GONE);
                } else {
                    holder.tv_shop_label.setVisibility(View.GONE);
                }

                // Handler() uses the current thread's Looper, so this image choice runs on a later
                // message after the bind returns. With a non-empty main image, the thumbnail goes
                // first when present and the main image second. With only a thumbnail, it is
                // passed twice. With neither, the view is hidden.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(strImage)) {
                            holder.m_ivThumbnail.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(strImageThumb)) {
                                Glide.getInstance().loadRoundAnimation(m_context, strImageThumb, strImage, holder.m_ivThumbnail);
                            } else {
                                Glide.getInstance().loadRoundAnimation(m_context, strImage, strImage, holder.m_ivThumbnail);
                            }
                        } else {
                            if (!TextUtils.isEmpty(strImageThumb)) {
                                holder.m_ivThumbnail.setVisibility(View.VISIBLE);
                                Glide.getInstance().loadRoundAnimation(m_context, strImageThumb, strImageThumb, holder.m_ivThumbnail);
                            } else {
                                holder.m_ivThumbnail.setVisibility(View.GONE);
                            }
                        }
                    }
                });

                // Worked cases: "3" shows icon_frequent_3, and "4" shows the generic icon. "03"
                // parses to 3 but fails the string match, so it also gets the generic icon. "0",
                // "-1", null or non-numeric text leave save at 0 and hide the badge.
                int save = 0;
                try {
                    save = Integer.parseInt(strFcSave);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (save > 0) {
                    if ("2".equals(strFcSave)) {
                        holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent_2);
                    } else if ("3".equals(strFcSave)) {
                        holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent_3);
                    } else if ("5".equals(strFcSave)) {
                        holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent_5);
                    } else {
                        holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent);
                    }
                    holder.m_iv_frequent.setVisibility(View.VISIBLE);
                } else {
                    // Resetting the icon while hiding it keeps a recycled holder from carrying a
                    // numbered badge into a later row.
                    holder.m_iv_frequent.setImageResource(R.drawable.icon_frequent);
                    holder.m_iv_frequent.setVisibility(View.GONE);
                }

                // Picks the first non-empty of the three food thumbnails. For that thumbnail, the
                // URL from Utils.removeThumFromUrl goes second when it is non-empty; otherwise the
                // thumbnail URL fills both places. market_list_empty is passed to every call.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (!TextUtils.isEmpty(thumb1)) {
                            if (!TextUtils.isEmpty(Utils.removeThumFromUrl(thumb1))) {
                                Glide.getInstance().loadRound12Radius(m_context, thumb1, Utils.removeThumFromUrl(thumb1), holder.m_img_food, R.drawable.market_list_empty);
                            } else {
                                Glide.getInstance().loadRound12Radius(m_context, thumb1, thumb1, holder.m_img_food, R.drawable.market_list_empty);
                            }
                        } else if (!TextUtils.isEmpty(thumb2)) {
                            if (!TextUtils.isEmpty(Utils.removeThumFromUrl(thumb2))) {
                                Glide.getInstance().loadRound12Radius(m_context, thumb2, Utils.removeThumFromUrl(thumb2), holder.m_img_food, R.drawable.market_list_empty);
                            } else {
                                Glide.getInstance().loadRound12Radius(m_context, thumb2, thumb2, holder.m_img_food, R.drawable.market_list_empty);
                            }
                        } else if (!TextUtils.isEmpty(thumb3)) {
                            if (!TextUtils.isEmpty(Utils.removeThumFromUrl(thumb3))) {
                                Glide.getInstance().loadRound12Radius(m_context, thumb3, Utils.removeThumFromUrl(thumb3), holder.m_img_food, R.drawable.market_list_empty);
                            } else {
                                Glide.getInstance().loadRound12Radius(m_context, thumb3, thumb3, holder.m_img_food, R.drawable.market_list_empty);
                            }
                        } else {
                            // With no food thumbnail, a further 1 ms post sets the category
                            // placeholder from numberEmptyImage. This runs after the bind's try
                            // has ended, so the category must be non-null here.
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            holder.m_img_food.setImageDrawable(m_context.getResources().getDrawable(numberEmptyImage(item.getSp_category())));
                                        }
                                    },
                                    1);
                        }
                    }
                });

                // The closed overlay and its text are shown only for a closed row. The text is
                // replaced only by a bis_time_str that Utils.isNull does not flag and that is
                // non-empty. Otherwise the view keeps whatever text it last had.
                if (isOpen[0]) {
                    holder.m_ivThumbPrepare.setVisibility(View.GONE);
                    holder.m_tvStorethumbnailText.setVisibility(View.GONE);
                } else {
                    holder.m_ivThumbPrepare.setVisibility(View.VISIBLE);
                    holder.m_tvStorethumbnailText.setVisibility(View.VISIBLE);
                    if (!Utils.isNull(strBis_time_str)) {
                        if (strBis_time_str.length() > 0) {
                            holder.m_tvStorethumbnailText.setText(strBis_time_str);
                        }
                    }
                }

                // These six line views are hidden only while linear_group is visible. This adapter
                // never changes that group's visibility, so the outcome depends on its state in
                // the layout.
                if (holder.m_linearGroup.getVisibility() == View.VISIBLE) {
                    holder.m_tvTimesale.setVisibility(View.GONE);
                    holder.m_tvRocket.setVisibility(View.GONE);
                    holder.m_tvCoupon.setVisibility(View.GONE);
                    holder.m_tvEvent.setVisibility(View.GONE);
                    holder.m_tvStamp.setVisibility(View.GONE);
                    holder.m_tvNormal.setVisibility(View.GONE);
                }

                // Only "y" or "Y" shows the coupon, and a null value hides it. If the flag is set
                // but the price is null, tv_coupon keeps its previous visibility and text.
                if ("y".equals(strCouponTime) || "Y".equals(strCouponTime)) {
                    if (!Utils.isNull(strCouponPrice)) {
                        // If makePriceComma returns "5,000", the text is "쿠폰 5,000원". Characters 0
                        // and 1 ("쿠폰") get the red span, index 2 is the space and stays
                        // uncoloured, and index 3 to the end gets the dark span.
                        String tempstr = String.format("쿠폰 %s원", Utils.makePriceComma(strCouponPrice));
                        SpannableString span = new SpannableString(tempstr);
                        int color = Color.parseColor("#ff0027");
                        span.setSpan(new ForegroundColorSpan(color), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int color2 = Color.parseColor("#262630");
                        span.setSpan(new ForegroundColorSpan(color2), 3, tempstr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        holder.tv_coupon.setVisibility(View.VISIBLE);
                        holder.tv_coupon.setText(span);
                    }
                } else {
                    holder.tv_coupon.setVisibility(View.GONE);
                }
            }


            // Shown on every bind; no branch in this method hides it.
            holder.m_linearLine2.setVisibility(View.VISIBLE);


            // A null name leaves the previous row's title in place on a recycled holder.
            if (!Utils.isNull(strName)) {
                holder.m_tvTitle.setText(strName);
            }

            //배달
            String strDelType = item.getSp_delivery_type();
            // The order is fixed as delivery, then pickup, so a type string containing both words
            // yields "배달 · 포장". The text is set, but both branches below hide the view.
            List<String> delivery = new ArrayList<String>();
            if (!Utils.isNull(strDelType)) {
                if (strDelType.contains("배달")) {
                    delivery.add("배달");
                }
                if (strDelType.contains("포장")) {
                    delivery.add("포장");
                }
            }

            if (delivery.size() > 0) {
                holder.m_tvPacking.setText(TextUtils.join(" · ", delivery));
                holder.m_tvPacking.setVisibility(View.GONE);
            } else {
                holder.m_tvPacking.setVisibility(View.GONE);
            }


            // Only the text is set here, never the visibility, and an empty value leaves the
            // recycled text in place.
            if (!TextUtils.isEmpty(strCertMenu)) {
                holder.m_tv_cert_menu.setText(strCertMenu);
            }

            // Both parses run before any view is written, so a bad score or count leaves both
            // views unchanged. The score is shown with one decimal in the default locale, e.g. "4"
            // as "4.0" and "3.87" as "3.9". Counts above 100 show as "(100+)", while exactly 100
            // shows "(100)".
            try {
                double score = Double.parseDouble(strScore);
                int reviewCount = Integer.parseInt(strReviewCount);
                holder.m_tvStar_str.setText(String.format("%.1f", score));
                String tempReview = strReviewCount;
                if (reviewCount > 100) {
                    tempReview = "100+";
                }

                holder.m_tvPr.setText("(" + tempReview + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The stored time is the upper bound and the lower bound is 10 less, so "30" shows "20
            // ~ 30분". "0" hides the view, and non-numeric text is caught and also hides it. A
            // value that Utils.isNull flags leaves the text and visibility as they were.
            try {
                String beadalTime = item.getSp_beadal_time();

                if (!Utils.isNull(beadalTime)) {
                    if (!beadalTime.equals("0")) {
                        int minDelivery = Integer.parseInt(beadalTime) - 10;
                        String deliverTime = String.format("%s ~ %s분", String.valueOf(minDelivery), beadalTime);
                        holder.m_tvDeliveryTime.setText(deliverTime);
                        holder.m_tvDeliveryTime.setVisibility(View.VISIBLE);
                    } else {
                        holder.m_tvDeliveryTime.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.m_tvDeliveryTime.setVisibility(View.GONE);
            }

            // Both values must be non-null. Both "" hides the view. Both "0" shows "무료". Equal
            // values show one price, e.g. "3000" as "3,000원" if makePriceComma groups thousands.
            // Different values show a range, with a "0" minimum shown as "무료 ~ 3,000원". This block
            // shows the view first and hides it again when both values are "".
            if (!Utils.isNull(strMinDeliv) && !Utils.isNull(strMaxDeliv)) {
                holder.m_tvBeadaltip.setVisibility(View.VISIBLE);
                if (strMinDeliv.equals("") && strMaxDeliv.equals("")) {
                    holder.m_tvBeadaltip.setVisibility(View.GONE);
                } else if (strMinDeliv.equals(strMaxDeliv) && strMinDeliv.equals("0")) {
                    holder.m_tvBeadaltip.setText(String.format("무료"));
                } else if (strMinDeliv.equals(strMaxDeliv)) {
                    holder.m_tvBeadaltip.setText(String.format("%s원", Utils.makePriceComma(strMinDeliv)));
                } else {
                    // When the minimum is not "0", both ends are formatted prices, e.g. "2000" and
                    // "3000" give "2,000원 ~ 3,000원" if makePriceComma groups thousands.
                    String strDeliv = strMinDeliv.equals("0") ? "무료" : Utils.makePriceComma(strMinDeliv) + "원";
                    holder.m_tvBeadaltip.setText(String.format("%s ~ %s원", strDeliv, Utils.makePriceComma(strMaxDeliv)));
                }


                if (holder.m_tvDeliveryTime.getVisibility() == View.VISIBLE) {
                    holder.m_tvBeadaltip.setText(String.format("%s", holder.m_tvBeadaltip.getText().toString()));
                }

                // Colours only the first "무료", two characters starting at its index, so for "무료 ~
                // 3,000원" that is indexes 0 and 1. When both prices were "", the text was not
                // rewritten, so this test runs on the view's earlier text while the view stays
                // hidden.
                if (holder.m_tvBeadaltip.getText().toString().contains("무료")) {
                    SpannableStringBuilder sps = new SpannableStringBuilder(holder.m_tvBeadaltip.getText().toString());
                    int idx = holder.m_tvBeadaltip.getText().toString().indexOf("무료");
                    int color = Color.parseColor("#0537c8");
                    sps.setSpan(new ForegroundColorSpan(color), idx, idx + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.m_tvBeadaltip.setText(sps);
                }
            } else {
                // If either value is flagged by Utils.isNull, the tip is hidden.
                holder.m_tvBeadaltip.setVisibility(View.GONE);
            }

            try {
                // For example, "12000" shows "12,000원" if makePriceComma groups thousands, and "0"
                // or a negative number shows "없음". Null or non-numeric text leaves the previous
                // text in place.
                if (!Utils.isNull(strMinPrice)) {
                    if (Integer.parseInt(strMinPrice) > 0) {
                        holder.tv_min_beadal_price.setText(Utils.makePriceComma(strMinPrice) + "원");
                    } else {
                        holder.tv_min_beadal_price.setText("없음");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (strStamp != null) {
                // Only lowercase "y" shows the stamp, and only when the group is not "s". The
                // group is read only in that case, and it must then be non-null.
                if (strStamp.equals("y") && !item.getGroup().equals("s")) {
                    holder.m_tvStampText.setVisibility(View.VISIBLE);
                } else {
                    holder.m_tvStampText.setVisibility(View.GONE);
                }
            } else {
                holder.m_tvStampText.setVisibility(View.GONE);
            }

            String pay_name = item.getPay_use_name();
            // The pay name is shown as given whenever Utils.isNull does not flag it.
            if (!Utils.isNull(pay_name)) {
                holder.m_tvPay_name.setVisibility(View.VISIBLE);
                holder.m_tvPay_name.setText(pay_name);
            } else {
                holder.m_tvPay_name.setVisibility(View.GONE);
            }

            String sp_use_bowl = item.getSp_use_bowl();
            if (Utils.isNull(sp_use_bowl)) {
                holder.m_tvUse_bowl.setVisibility(View.GONE);
            } else {
                // Accepts "y" in either case. Any other value, or one that Utils.isNull flags,
                // hides the badge.
                if (sp_use_bowl.equals("Y") || sp_use_bowl.equals("y")) {
                    holder.m_tvUse_bowl.setVisibility(View.VISIBLE);
                } else {
                    holder.m_tvUse_bowl.setVisibility(View.GONE);
                }
            }


            // A new listener is set on every bind and replaces the recycled holder's previous one,
            // so a tap always refers to the item from this bind.
            holder.ll_rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fields read here through item come from the item at tap time, while the str*
                    // finals were fixed at bind time.
                    String strStoreSpIdx = item.getSp_idx();

                    String good_delivery = item.getGood_delivery();
                    String strBowl = item.getSp_use_bowl();
                    String ts_end_day = item.getTs_end_day();
                    String strPackingDiscount = item.getSp_packing_discount();
                    String sp_delivery_type = item.getSp_delivery_type();
                    // A null or empty cp_price gives "". Otherwise it uses the same "쿠폰 …원"
                    // wording as the row's coupon label, without its colours.
                    String strCouponText = TextUtils.isEmpty(item.getCp_price()) ? "" : String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
                    // String concatenation turns a null percent into "null%", while "15" gives
                    // "15%".
                    String strAddTimeSale = String.format("%s", item.getSm_persent() + "%");
                    // This local hides the bind-time strBestShop, which holds sale_time, inside
                    // the listener. So rocketText carries "바로배달" when rocket_time is exactly "y",
                    // and "" for any other value.
                    String strBestShop = TextUtils.isEmpty(item.getRocket_time()) ? "" : item.getRocket_time().equals("y") ? "바로배달" : "";

                    String bestshop = item.getBestshop();

                    String sp_distance = item.getSp_distance();
                    String sp_addr1 = item.getSp_addr1();
                    String sp_addr2 = item.getSp_addr2();

                    String sts_sm_name = item.getSts_sm_name();
                    String sts_free = item.getSts_free();

                    String is_like_shop = item.getIs_like_shop();
                    String sp_like_cnt = item.getSp_like_cnt();
                    String sp_beadal_time = item.getSp_beadal_time();
                    String sp_pickup_time = item.getSp_pickup_time();
                    String pay_use_name = item.getPay_use_name();
                    String strCategory = item.getSp_category();
                    String sm_idx = item.getSm_idx();
                    String sm_name = item.getSm_name();

                    // The local flag wins over isMarket, and isMarket only chooses between the
                    // activity and the store fragment.
                    if (isLocal.equals("y") || isLocal.equals("Y")) {

                        try {
                            // Recomputes the open state with the bind rule, but an empty status
                            // now counts as closed. A null status, or a null time flag with status
                            // "SALE", throws; the exception is caught and the bind-time value is
                            // kept.
                            if (strOpenStatus.equals("SALE") && strTimeSale.equalsIgnoreCase("y")) {
                                isOpen[0] = true;
                            } else {
                                isOpen[0] = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String strStoreIdx = strStoreSpIdx;

                        // Bundle keeps only the last value for a repeated key. So STOREIDX ends as
                        // getSp_idx() read at tap time, and title ends as strName from bind time,
                        // set below.
                        Bundle bundle = new Bundle();
                        bundle.putString("STOREIDX", strStoreIdx);
                        bundle.putString("title", item.getSp_name());
                        bundle.putString("STOREIDX", strStoreIdx);
                        bundle.putString("STOREIDX", strStoreIdx);
                        bundle.putString("title", item.getSp_name());
                        bundle.putString("STOREIDX", item.getSp_idx());
                        bundle.putString("beforeList", "y");
                        bundle.putString("isOpen", isOpen[0] ? "y" : "n");
                        bundle.putString("bis_time_str", strBis_time_str);

                        bundle.putString("title", strName);
                        // Each image key is added only when Utils.isNull does not flag the
                        // thumbnail, so the receiving screen finds the key absent rather than
                        // null.
                        if (!Utils.isNull(item.getF_name1_thum())) {
                            bundle.putString("image1", item.getF_name1_thum());
                        }

                        if (!Utils.isNull(item.getF_name2_thum())) {
                            bundle.putString("image2", item.getF_name2_thum());
                        }

                        if (!Utils.isNull(item.getF_name3_thum())) {
                            bundle.putString("image3", item.getF_name3_thum());
                        }

                        // score and review are the raw strings, not the "4.0" or "100+" forms
                        // shown in the row.
                        bundle.putString("score", strScore);
                        bundle.putString("review", strReviewCount);
                        bundle.putString("distance", sp_distance);
                        bundle.putString("pay_type", sp_delivery_type);
                        bundle.putString("localPay", pay_use_name);
                        bundle.putString("minprice", strMinPrice);
                        bundle.putString("couponText", strCouponText);
                        bundle.putString("timeText", strAddTimeSale);
                        bundle.putString("rocketText", strBestShop);
                        bundle.putString("ts_end_day", ts_end_day);
                        bundle.putString("strCouponPrice", strCouponPrice);
                        bundle.putString("coupon_time", strCouponTime);
                        bundle.putString("strStamp", strStamp);

                        //배달 포장 탭 카테고리 출력
                        bundle.putString("tabVisible", "y");

                        bundle.putString("strPackingDiscount", strPackingDiscount);
                        bundle.putString("strGoodDelivery", good_delivery);
                        bundle.putString("strBestShop", bestshop);
                        bundle.putString("strUseBowl", strBowl);
                        bundle.putString("strDistance", sp_distance);
                        bundle.putString("strAddr1", sp_addr1);
                        bundle.putString("strAddr2", sp_addr2);

                        bundle.putString("strStempName", sts_sm_name);
                        bundle.putString("strStempFree", sts_free);

                        bundle.putString("strIsLikeShop", is_like_shop);
                        bundle.putString("strSpLikeCnt", sp_like_cnt);

                        bundle.putString("strBeadalTime", sp_beadal_time);
                        bundle.putString("strPickupTime", sp_pickup_time);

                        // Bind-time delivery prices, which are "" when their getters threw.
                        bundle.putString("strMinDeliv", finalStrMinDeliv);
                        bundle.putString("strMaxDeliv", finalStrMaxDeliv);

                        bundle.putString("strCategory", strCategory);

                        // These two keys are sent only on the local route.
                        bundle.putString("strSmIdx", sm_idx);
                        bundle.putString("strSmName", sm_name);

                        //동네프리
                        LocalViewFragment fragment = new LocalViewFragment();
                        fragment.setArguments(bundle);

                        // Navigation needs a MainActivity context; with any other context the tap
                        // does nothing.
                        if (m_context instanceof MainActivity) {
                            ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                        }
                    } else {
                        // Market route: the store data travels as Intent extras to a new activity
                        // instead of as fragment arguments.
                        if (isMarket) {
                            Intent intent = new Intent(m_context, MarketMainActivity.class);
                            // Intent extras also keep only the last value per key, so STOREIDX
                            // ends as getSp_idx().
                            intent.putExtra("STOREIDX", strStoreSpIdx);
                            intent.putExtra("STOREIDX", item.getSp_idx());
                            intent.putExtra("title", item.getSp_name());
                            intent.putExtra("beforeList", "y");
                            intent.putExtra("bis_time_str", strBis_time_str);
                            if (!Utils.isNull(item.getF_name1_thum())) {
                                intent.putExtra("image1", item.getF_name1_thum());
                            }
                            if (!Utils.isNull(item.getF_name2_thum())) {
                                intent.putExtra("image2", item.getF_name2_thum());
                            }
                            if (!Utils.isNull(item.getF_name3_thum())) {
                                intent.putExtra("image3", item.getF_name3_thum());
                            }
                            intent.putExtra("score", strScore);
                            intent.putExtra("review", strReviewCount);
                            intent.putExtra("distance", sp_distance);
                            intent.putExtra("pay_type", sp_delivery_type);
                            intent.putExtra("localPay", pay_use_name);
                            intent.putExtra("minprice", strMinPrice);
                            intent.putExtra("couponText", strCouponText);
                            intent.putExtra("timeText", strAddTimeSale);
                            intent.putExtra("rocketText", strBestShop);
                            intent.putExtra("ts_end_day", ts_end_day);
                            intent.putExtra("strCouponPrice", strCouponPrice);
                            intent.putExtra("coupon_time", strCouponTime);
                            intent.putExtra("strStamp", strStamp);
                            intent.putExtra("tabVisible", "y");

                            intent.putExtra("strPackingDiscount", strPackingDiscount);
                            intent.putExtra("strGoodDelivery", good_delivery);
                            intent.putExtra("strBestShop", bestshop);
                            intent.putExtra("strUseBowl", strBowl);
                            intent.putExtra("strDistance", sp_distance);

                            intent.putExtra("strAddr1", item.getSp_addr1());
                            intent.putExtra("strAddr2", item.getSp_addr2());

                            intent.putExtra("strStempName", item.getSts_sm_name());
                            intent.putExtra("strStempFree", item.getSts_free());

                            intent.putExtra("strIsLikeShop", item.getIs_like_shop());
                            intent.putExtra("strSpLikeCnt", item.getSp_like_cnt());

                            intent.putExtra("strBeadalTime", item.getSp_beadal_time());
                            intent.putExtra("strPickupTime", item.getSp_pickup_time());

                            // Overwrites the strIsLikeShop extra put above with shop_like captured
                            // at bind time, which is the value the activity receives.
                            intent.putExtra("strIsLikeShop", strShopLike);
                            // Unlike the two fragment routes, this route adds no isOpen,
                            // strMinDeliv, strMaxDeliv or strCategory extra.
                            m_context.startActivity(intent);
                        } else {
                            // Store route: it sends the same keys as the local route except
                            // strSmIdx and strSmName, and pushes the fragment with
                            // addBackstackWithAnimationTransaction.
                            String strStoreIdx = strStoreSpIdx;
                            Bundle bundle = new Bundle();
                            bundle.putString("STOREIDX", strStoreIdx);
                            bundle.putString("title", item.getSp_name());
                            bundle.putString("STOREIDX", strStoreIdx);
                            bundle.putString("STOREIDX", strStoreIdx);
                            bundle.putString("title", item.getSp_name());
                            bundle.putString("STOREIDX", item.getSp_idx());
                            bundle.putString("beforeList", "y");
                            // Only the local route recomputes the open state, so here this is the
                            // value from bind time.
                            bundle.putString("isOpen", isOpen[0] ? "y" : "n");
                            bundle.putString("bis_time_str", strBis_time_str);

                            bundle.putString("title", strName);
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
                            bundle.putString("review", strReviewCount);
                            bundle.putString("distance", sp_distance);
                            bundle.putString("pay_type", sp_delivery_type);
                            bundle.putString("localPay", pay_use_name);
                            bundle.putString("minprice", strMinPrice);
                            bundle.putString("couponText", strCouponText);
                            bundle.putString("timeText", strAddTimeSale);
                            bundle.putString("rocketText", strBestShop);
                            bundle.putString("ts_end_day", ts_end_day);
                            bundle.putString("strCouponPrice", strCouponPrice);
                            bundle.putString("coupon_time", strCouponTime);
                            bundle.putString("strStamp", strStamp);

                            //상점 상세 카테고리 출력
                            bundle.putString("tabVisible", "y");

                            bundle.putString("strPackingDiscount", strPackingDiscount);
                            bundle.putString("strGoodDelivery", good_delivery);
                            bundle.putString("strBestShop", bestshop);
                            bundle.putString("strUseBowl", strBowl);
                            bundle.putString("strDistance", sp_distance);

                            bundle.putString("strAddr1", item.getSp_addr1());
                            bundle.putString("strAddr2", item.getSp_addr2());

                            bundle.putString("strStempName", item.getSts_sm_name());
                            bundle.putString("strStempFree", item.getSts_free());

                            bundle.putString("strIsLikeShop", item.getIs_like_shop());
                            bundle.putString("strSpLikeCnt", item.getSp_like_cnt());

                            bundle.putString("strBeadalTime", item.getSp_beadal_time());
                            bundle.putString("strPickupTime", item.getSp_pickup_time());

                            bundle.putString("strMinDeliv", finalStrMinDeliv);
                            bundle.putString("strMaxDeliv", finalStrMaxDeliv);

                            bundle.putString("strCategory", strCategory);

                            StoreViewFragment fragment = new StoreViewFragment();
                            fragment.setArguments(bundle);
                            if (m_context instanceof MainActivity) {
                                ((MainActivity) m_context).addBackstackWithAnimationTransaction(fragment);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown during the bind itself land here. The posted Runnables and
            // the click listener run later and are not covered by this catch.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the backing list directly, so the list must be non-null.
        return items.size();
    }

    // Maps a category code to its placeholder image.
    public int numberEmptyImage(String sp_category) {
        // Codes not listed fall back to img_storeview_01, the same drawable as code "1". The
        // mapping is not in numeric order, e.g. "5" gives img_storeview_08 and "7" gives
        // img_storeview_05, so match by case and not by suffix. A null code throws, because a
        // switch on a null String throws NullPointerException.
        int resID = R.drawable.img_storeview_01;

        switch (sp_category) {
            case "1":
                resID = R.drawable.img_storeview_01;
                break;
            case "2":
                resID = R.drawable.img_storeview_02;
                break;
            case "3":
                resID = R.drawable.img_storeview_03;
                break;
            case "4":
                resID = R.drawable.img_storeview_04;
                break;
            case "5":
                resID = R.drawable.img_storeview_08;
                break;
            case "6":
                resID = R.drawable.img_storeview_07;
                break;
            case "7":
                resID = R.drawable.img_storeview_05;
                break;
            case "8":
                resID = R.drawable.img_storeview_09;
                break;
            case "9":
                resID = R.drawable.img_storeview_11;
                break;
            case "10":
                resID = R.drawable.img_storeview_10;
                break;
            case "19":
                resID = R.drawable.img_storeview_12;
                break;
            case "31":
                resID = R.drawable.img_storeview_06;
                break;
            case "32":
                resID = R.drawable.img_storeview_13;
                break;
            case "33":
                resID = R.drawable.img_storeview_14;
                break;
            case "34":
                resID = R.drawable.img_storeview_15;
                break;
            case "100":
                resID = R.drawable.img_storeview_16;
                break;
        }

        return resID;
    }
}
