/*
 * Binds favorite-store rows for a list view. getView inflates the row layout only when no recycled
 * view is given, and caches the child views in a Holder kept as the view tag. It then fills those
 * views from the FavoriteListItem at that position. Each row shows a store image, a review-photo
 * thumbnail or a category default drawable, an open/closed overlay, the title, the score and
 * review count, a delivery tip range, the minimum order price and several labels chosen by Y/y
 * flags. The item list is the one handed to the constructor, so addItem and clear also change the
 * caller's list.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.FavoriteListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

public class FavoriteMarketListAdapter extends BaseAdapter {

    private LayoutInflater m_liInflater = null;
    private Context m_context;
    private int m_nResourceId;
    /**
     * Held by reference, not copied; getCount and getView read it directly, so changes made
     * through the caller's list appear once notifyDataSetChanged runs.
     */
    private ArrayList<FavoriteListItem> m_items;

    public FavoriteMarketListAdapter(Context context, int nResourceId, ArrayList<FavoriteListItem> items) {
        m_context = context;
        m_nResourceId = nResourceId;
        m_items = items;
        // Fetched once and reused for every row inflated in getView.
        m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 외부에서 아이템 추가 요청 시 사용
    public void addItem(final ArrayList<FavoriteListItem> items) {
        // Replaces the whole contents rather than appending. No notifyDataSetChanged is issued
        // here, so the caller must trigger the refresh after this call.
        m_items.clear();
        for (FavoriteListItem item : items) {
            m_items.add(item);
        }
    }

    // 외부에서 아이템 삭제 요청 시 사용
    public void clear() {
        m_items.clear();
        // Unlike addItem, this notifies right away, so the list view drops all rows at once.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a previously built row handed back for reuse. When it is null, a new row
        // is inflated and its children are looked up once. Otherwise the Holder saved in its tag
        // is reused, so each binding step below has to set visibility, text and image explicitly,
        // or the old row's state remains.
        View v = convertView;
        Holder holder = null;

        if (v == null) {
            v = m_liInflater.inflate(m_nResourceId, parent, false);
            holder = new Holder();

            holder.iv_market_img = (ImageView) v.findViewById(R.id.iv_market_img);
            holder.m_img_food = v.findViewById(R.id.background_image);

            holder.tv_market_title = (TextView) v.findViewById(R.id.tv_market_title);
            holder.tv_review = (TextView) v.findViewById(R.id.tv_review);
            holder.tv_review_num = (TextView) v.findViewById(R.id.tv_review_num);

            holder.tv_market_info = (TextView) v.findViewById(R.id.tv_market_info);
            holder.tv_market_menu_list = (TextView) v.findViewById(R.id.tv_market_menu_list);
            holder.tv_pay_name = (TextView) v.findViewById(R.id.tv_pay_name);
            holder.tv_stamp = (TextView) v.findViewById(R.id.tv_stamp);

            holder.tv_delivery_type = (TextView) v.findViewById(R.id.tv_delivery_type);

            holder.m_ivThumbPrepare = (ImageView) v.findViewById(R.id.iv_store_thumbnail_prepare);
            holder.m_tvStorethumbnailText = (TextView) v.findViewById(R.id.tv_store_thumbnail_prepare);

            holder.m_tvUse_bowl = (TextView) v.findViewById(R.id.tv_use_bowl);

            holder.tv_free_delivery = (TextView) v.findViewById(R.id.tv_free_delivery);
            holder.tv_shop_label = (TextView) v.findViewById(R.id.tv_shop_label);

            holder.tv_min_beadal_price = (TextView) v.findViewById(R.id.tv_min_beadal_price);
            holder.item_deliveryTime2 = (TextView) v.findViewById(R.id.item_deliveryTime2);
            holder.tv_beadaltip = (TextView) v.findViewById(R.id.tv_beadaltip);

            // The tag carries the Holder with the view, so later calls for a recycled row skip all
            // findViewById lookups.
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // Makes the store image follow the outline of its view, so it takes the shape of its
        // background.
        holder.iv_market_img.setClipToOutline(true);

        final FavoriteListItem item = m_items.get(position);
        // A null entry returns the row as it was inflated or recycled, with nothing bound.
        if (item != null) {

            String m_sMarketImage = item.getMain_img();
            String m_sImageThumb = item.getMain_img_thumb();

            String m_sFreview1Thumb = "";
            m_sFreview1Thumb = item.getF_name1_thum();

            m_sFreview1Thumb = item.getF_name1_thum();
            String m_sFreview2Thumb = item.getF_name2_thum();
            String m_sFreview3Thumb = item.getF_name3_thum();

            String m_sTitle = item.getSp_name();

            String m_sStar = item.getSp_score();
            String m_sReview = item.getSp_review();
            String m_sSoldout = item.getSp_sell_cnt();
            String m_sSale = item.getSale_time();
            String m_sRocket = item.getRocket_time();
            String m_sCoupon = item.getCoupon_time();

            String m_sStamp = item.getSp_stemp_use();
            String m_sEasyPay = item.getSp_now_payment();
            String m_sBespeak = item.getSp_meeting_payment();
            String m_sFranchise = item.getSp_franchisor_yn();
            String m_sWark = item.getBis_time();
            String m_sStorethumbnailText = item.getBis_time_str();
            String m_sDiscount = item.getSm_persent();
            String m_sCp_price = item.getCp_price();
            String m_sSp_sale_status = item.getSp_sale_status();
            String m_sSp_pr_cnt = item.getSp_pr_cnt();
            String m_sIs_call_only = item.getIs_call_only();
            String m_spMinPrice = item.getSp_min_price(); // 최소 주문 금액
            String m_spPayType = item.getPay_type();
            String m_spDistance = item.getSp_distance();

            String m_sIntro = item.getSp_market_introduce();
            String m_sMenu = item.getCert_menu();
            String good_delivery = item.getGood_delivery();

            // 배달 가게
            String shop_label = item.getShop_label();

            //오픈 상태 확인
            boolean isOpenFlag = m_sSp_sale_status.equals("SALE") && m_sWark.equalsIgnoreCase("y");


            String m_spBeadalTime = "";
            String mSpMinDeliverPrice = "";
            String mSpMaxDeliverPrice = "";

            // Each getter is wrapped on its own, so one that throws leaves that value as the empty
            // string without affecting the other.
            try {
                mSpMinDeliverPrice = item.getSp_min_deliv_price();
            } catch (Exception e) {
            }
            try {
                mSpMaxDeliverPrice = item.getSp_max_deliv_price();
            } catch (Exception e) {
            }

            // Open only when the sale status is exactly "SALE" and the business-time flag is "y"
            // in either case. Both strings must be non-null, or equals throws. Example: "SALE"
            // with "Y" is open, while "sale" with "y" is closed.
            if (m_sSp_sale_status.equals("SALE") && m_sWark.equalsIgnoreCase("y")) {
                isOpenFlag = true;
            } else {
                isOpenFlag = false;
            }

            m_sIs_call_only.equals("y");

            // 굿딜리버리 유무 tv_free_delivery
            if (good_delivery.equals("Y") || good_delivery.equals("y")) {
                // The good-delivery badge shows only for "Y" or "y". good_delivery must be
                // non-null, since equals is called on it.
                holder.tv_free_delivery.setVisibility(View.VISIBLE);
            } else {
                holder.tv_free_delivery.setVisibility(View.GONE);
            }

            // 배달 가게 유무
            if (shop_label.equals("Y") || shop_label.equals("y")) {
                holder.tv_shop_label.setVisibility(View.GONE);
            } else {
                holder.tv_shop_label.setVisibility(View.GONE);
            }

            // 이미지 가져오기
            if (!TextUtils.isEmpty(m_sMarketImage)) {
                // Main image precedence: the thumbnail plus the full image when both exist, the
                // full image twice when there is no thumbnail, and the thumbnail twice when only
                // it exists. When neither exists, the image view is hidden.
                holder.iv_market_img.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(m_sImageThumb)) {
                    Glide.getInstance().loadRoundAnimation(m_context, m_sImageThumb, m_sMarketImage, holder.iv_market_img);
                } else {
                    Glide.getInstance().loadRoundAnimation(m_context, m_sMarketImage, m_sMarketImage, holder.iv_market_img);
                }
            } else if (!TextUtils.isEmpty(m_sImageThumb)) {
                holder.iv_market_img.setVisibility(View.VISIBLE);

                Glide.getInstance().loadRoundAnimation(m_context, m_sImageThumb, m_sImageThumb, holder.iv_market_img);
            } else {
                holder.iv_market_img.setVisibility(View.GONE);
            }

            // The first non-empty of the three review-photo thumbnails is shown.
            // Utils.removeThumFromUrl supplies its second URL when that result is non-empty;
            // otherwise the thumbnail is passed twice. market_list_empty is given as the
            // placeholder drawable.
            if (!TextUtils.isEmpty(m_sFreview1Thumb)) {
                if (!TextUtils.isEmpty(Utils.removeThumFromUrl(m_sFreview1Thumb))) {
                    Glide.getInstance().loadRound12Radius(m_context, m_sFreview1Thumb, Utils.removeThumFromUrl(m_sFreview1Thumb), holder.m_img_food, R.drawable.market_list_empty);
                } else {
                    Glide.getInstance().loadRound12Radius(m_context, m_sFreview1Thumb, m_sFreview1Thumb, holder.m_img_food, R.drawable.market_list_empty);
                }
            } else if (!TextUtils.isEmpty(m_sFreview2Thumb)) {
                if (!TextUtils.isEmpty(Utils.removeThumFromUrl(m_sFreview2Thumb))) {
                    Glide.getInstance().loadRound12Radius(m_context, m_sFreview2Thumb, Utils.removeThumFromUrl(m_sFreview2Thumb), holder.m_img_food, R.drawable.market_list_empty);
                } else {
                    Glide.getInstance().loadRound12Radius(m_context, m_sFreview2Thumb, m_sFreview2Thumb, holder.m_img_food, R.drawable.market_list_empty);
                }
            } else if (!TextUtils.isEmpty(m_sFreview3Thumb)) {
                if (!TextUtils.isEmpty(Utils.removeThumFromUrl(m_sFreview3Thumb))) {
                    Glide.getInstance().loadRound12Radius(m_context, m_sFreview3Thumb, Utils.removeThumFromUrl(m_sFreview3Thumb), holder.m_img_food, R.drawable.market_list_empty);
                } else {
                    Glide.getInstance().loadRound12Radius(m_context, m_sFreview3Thumb, m_sFreview3Thumb, holder.m_img_food, R.drawable.market_list_empty);
                }
            } else {
                // 이미지가 아무것도 없을때 카테고리별 기본 이미지
                final Holder emptyHolder = holder;
                // With no review photo, the category default drawable is set from a Handler post
                // delayed by 1 ms, so it runs on this thread's looper after getView returns. The
                // runnable uses the captured holder and item.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        emptyHolder.m_img_food.setImageDrawable(m_context.getResources().getDrawable(numberEmptyImage(item.getSp_category())));
                    }
                }, 1);

            }


            // 영업 상태 표시
            if (!isOpenFlag) {
                // A closed store shows the overlay image and text. The text is replaced only when
                // the business-time string is non-empty.
                holder.m_ivThumbPrepare.setVisibility(View.VISIBLE);
                holder.m_tvStorethumbnailText.setVisibility(View.VISIBLE);

                if (!Utils.isNull(m_sStorethumbnailText) && m_sStorethumbnailText.length() > 0) {
                    holder.m_tvStorethumbnailText.setText(m_sStorethumbnailText);
                }
            } else {
                holder.m_ivThumbPrepare.setVisibility(View.GONE);
                holder.m_tvStorethumbnailText.setVisibility(View.GONE);
            }

            if (!Utils.isNull(m_sTitle)) {
                holder.tv_market_title.setText(m_sTitle);
            }


            // gone 처리 미사용 텍스트
            String m_sDeliveryType = item.getSp_delivery_type();
            if (!TextUtils.isEmpty(m_sDeliveryType)) {
                holder.tv_delivery_type.setText(m_sDeliveryType);
                holder.tv_delivery_type.setVisibility(View.GONE);
            } else {
                holder.tv_delivery_type.setVisibility(View.GONE);
            }


            // review
            try {
                // Both values must parse; if either fails, the exception is printed and neither
                // text view is updated. Example: "4.36" and "150" give "4.4" and "(100+)", while
                // "3" and "100" give "3.0" and "(100)", because only counts above 100 are capped.
                double score = Double.parseDouble(m_sStar);
                int review = Integer.parseInt(m_sReview);

                holder.tv_review.setText(String.format("%.1f", score));
                String reviewText = (review > 100 ? "100+" : m_sReview);

                holder.tv_review_num.setText("(" + reviewText + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 배달시간
            try {
                m_spBeadalTime = item.getSp_beadal_time();

                if (!Utils.isNull(m_spBeadalTime)) {
                    if (!m_spBeadalTime.equals("0")) {
                        // The lower bound is the stored minutes minus 10, so "30" yields "20 ~
                        // 30분". A non-numeric value throws NumberFormatException, and the catch
                        // below hides the view.
                        String beadalTime2 = String.format("%s ~ %s분", String.valueOf(Integer.parseInt(m_spBeadalTime) - 10), m_spBeadalTime);
                        holder.item_deliveryTime2.setText(beadalTime2);
                        holder.item_deliveryTime2.setVisibility(View.GONE);
                    } else {
                        holder.item_deliveryTime2.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.item_deliveryTime2.setVisibility(View.GONE);
            }

            // 두탭 배달팁
            if (!Utils.isNull(mSpMinDeliverPrice) && !Utils.isNull(mSpMaxDeliverPrice)) {

                // Two empty strings hide the tip. Equal values give one price, or the "무료" label
                // when it is "0". Unequal values give a range whose lower end becomes "무료" when it
                // is "0". Example: min "0" and max "3000" give "무료 ~ " followed by the
                // makePriceComma result for "3000" and 원.
                if (mSpMinDeliverPrice.equals("") && mSpMaxDeliverPrice.equals("")) {
                    holder.tv_beadaltip.setVisibility(View.GONE);
                } else {
                    holder.tv_beadaltip.setVisibility(View.VISIBLE);
                    if (mSpMinDeliverPrice.equals(mSpMaxDeliverPrice)) {
                        if (mSpMinDeliverPrice.equals("0")) {
                            holder.tv_beadaltip.setText(String.format("무료"));
                        } else {
                            holder.tv_beadaltip.setText(String.format("%s원", Utils.makePriceComma(mSpMinDeliverPrice)));
                        }
                    } else {
                        String minDelivery = "";
                        if (mSpMinDeliverPrice.equals("0")) {
                            minDelivery = "무료";
                        } else {
                            minDelivery = Utils.makePriceComma(mSpMinDeliverPrice) + "원";
                        }
                        holder.tv_beadaltip.setText(String.format("%s ~ %s원", minDelivery, Utils.makePriceComma(mSpMaxDeliverPrice)));
                    }

                }

                if (holder.tv_beadaltip.getVisibility() == View.VISIBLE) {
                    holder.tv_beadaltip.setText(String.format("%s", holder.tv_beadaltip.getText().toString()));
                }


                // 파랑색으로 글자 수정
                if (holder.tv_beadaltip.getText().toString().contains("무료")) {
                    // The span is built from the plain text, so only the first occurrence of "무료"
                    // gets colored. It covers blueIdx to blueIdx + 2 because that label is two
                    // characters long.
                    SpannableStringBuilder span = new SpannableStringBuilder(holder.tv_beadaltip.getText().toString());
                    int blueIdx = holder.tv_beadaltip.getText().toString().indexOf("무료");
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), blueIdx, blueIdx + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_beadaltip.setText(span);
                }
            } else {
                holder.tv_beadaltip.setVisibility(View.GONE);
            }

            // 두탭 최소주문금액
            try {
                // A positive minimum gets the makePriceComma result followed by 원, and zero or a
                // negative value gets "없음". A non-numeric value is printed and leaves the text the
                // row already had.
                if (!Utils.isNull(m_spMinPrice)) {
                    if (Integer.parseInt(m_spMinPrice) > 0) {
                        holder.tv_min_beadal_price.setText(Utils.makePriceComma(m_spMinPrice) + "원");
                    } else {
                        holder.tv_min_beadal_price.setText("없음");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // 특징 tag
            if (m_sStamp.equals("y") && !item.getGroup().equals("s")) {
                // The stamp tag needs the stamp flag to be exactly lowercase "y" and the group to
                // differ from "s". getGroup is read only when the flag matches, so it must be
                // non-null just in that case.
                holder.tv_stamp.setVisibility(View.VISIBLE);
            } else {
                holder.tv_stamp.setVisibility(View.GONE);
            }


            String sPayName = item.getPay_use_name();

            // 결제수단
            if (!Utils.isNull(sPayName)) {
                // The payment name is shown as given whenever Utils.isNull does not flag it.
                holder.tv_pay_name.setVisibility(View.VISIBLE);
                holder.tv_pay_name.setText(sPayName);
            } else {
                holder.tv_pay_name.setVisibility(View.GONE);
            }

            // 가게 소개
            if (!Utils.isNull(m_sIntro)) {
                holder.tv_market_info.setVisibility(View.GONE);
                holder.tv_market_info.setText(m_sIntro);
            } else {
                holder.tv_market_info.setVisibility(View.GONE);
            }

            // 대표메뉴
            if (!Utils.isNull(m_sMenu)) {
                // The representative menu text is shown as given and hidden when Utils.isNull
                // flags it.
                holder.tv_market_menu_list.setVisibility(View.VISIBLE);
                holder.tv_market_menu_list.setText(m_sMenu);
            } else {
                holder.tv_market_menu_list.setVisibility(View.GONE);
            }

            // 용기내스퀘어
            String m_sUseBowl = item.getSp_use_bowl();
            // The null check comes first, so the equals calls below never run on a flagged value;
            // only "Y" or "y" shows the label.
            if (Utils.isNull(m_sUseBowl)) {
                holder.m_tvUse_bowl.setVisibility(View.GONE);
            } else if (m_sUseBowl.equals("Y") || m_sUseBowl.equals("y")) {
                holder.m_tvUse_bowl.setVisibility(View.VISIBLE);
            } else {
                holder.m_tvUse_bowl.setVisibility(View.GONE);
            }

        }

        return v;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row rather than on every
     * bind. Each row view owns one Holder, reached through its tag.
     */
    class Holder {
        ImageView iv_market_img = null;
        ImageView m_img_food = null;

        TextView tv_market_title = null;
        TextView tv_review = null;
        TextView tv_review_num = null;

        TextView tv_market_info = null;
        TextView tv_market_menu_list = null;
        TextView tv_pay_name = null;

        TextView tv_stamp = null;

        TextView tv_delivery_type = null;

        ImageView m_ivThumbPrepare = null;
        TextView m_tvStorethumbnailText = null;

        TextView m_tvUse_bowl = null;

        TextView tv_free_delivery = null;
        TextView tv_shop_label = null;

        TextView tv_min_beadal_price = null;
        TextView item_deliveryTime2 = null;

        TextView tv_beadaltip = null;
    }

    /**
     * Maps a category code to a default store drawable. Unlisted codes, including the empty
     * string, fall back to img_storeview_01. The code must be non-null, since a switch on a null
     * String throws NullPointerException. The codes do not follow drawable order; for example, "5"
     * maps to img_storeview_08.
     */
    public int numberEmptyImage(String imageName) {
        switch (imageName) {
            case "1":
                return R.drawable.img_storeview_01;
            case "2":
                return R.drawable.img_storeview_02;
            case "3":
                return R.drawable.img_storeview_03;
            case "4":
                return R.drawable.img_storeview_04;
            case "5":
                return R.drawable.img_storeview_08;
            case "6":
                return R.drawable.img_storeview_07;
            case "7":
                return R.drawable.img_storeview_05;
            case "8":
                return R.drawable.img_storeview_09;
            case "9":
                return R.drawable.img_storeview_11;
            case "10":
                return R.drawable.img_storeview_10;
            case "19":
                return R.drawable.img_storeview_12;
            case "31":
                return R.drawable.img_storeview_06;
            case "32":
                return R.drawable.img_storeview_13;
            case "33":
                return R.drawable.img_storeview_14;
            case "34":
                return R.drawable.img_storeview_15;
            case "100":
                return R.drawable.img_storeview_16;
            default:
                return R.drawable.img_storeview_01;

        }
    }

}
