/*
 * Binds one store row of a market list onto a MarketView holder and makes a tap on that row open
 * the store's detail screen. getView reads many fields from a StoreListItem and turns blank ones
 * into empty strings. It then sets visibility, text, coloured spans and a delayed image load on
 * the holder's views; row 0 also shows the header, the representative image and the filter icon.
 * The click listener builds a Bundle from values captured at bind time plus the holder's texts as
 * they stand at click time. It wraps that Bundle in a MarketViewFragment and passes it to
 * MarketMainActivity.setFragment. m_items is the only field getView writes, and the listener reads
 * the tapped item from it.
 */
package velrovex.user.app.android.market;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.market.store.MarketListFragment;
import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

public class MarketListView {
    private MarketView holder;
    private StoreListItem item;
    private int position;
    /**
     * Replaced on every getView call; the click listener looks the tapped item up here by its
     * position instead of using the item parameter, so a click sees whichever list was stored by
     * the latest bind.
     */
    private ArrayList<StoreListItem> m_items;

    /**
     * back is a drawable resource id that is only used for row 0, and storeCategoryPosition is
     * passed on unchanged into the detail Bundle; every other view change happens only when item
     * is non-null.
     */
    public void getView(final int position, final MarketView holder, final StoreListItem item, final ArrayList<StoreListItem> m_items, int back, final MarketListFragment parentFragment, final String storeCategoryPosition, String serachText) {
        this.m_items = m_items;
        Log.d("TEST", "getView " + position);
        // Both branches set all three header views, so the outcome never depends on what the
        // holder showed for an earlier row.
        if (position == 0) {
            holder.iv_represent.setImageDrawable(VelrovexApplication.getInstance().getApplicationContext().getResources().getDrawable(back));
            holder.p62_header.setVisibility(View.VISIBLE);
            holder.iv_represent.setVisibility(View.VISIBLE);
            holder.iv_filter.setVisibility(View.VISIBLE);
        } else {
            holder.p62_header.setVisibility(View.GONE);
            holder.iv_represent.setVisibility(View.GONE);
            holder.iv_filter.setVisibility(View.GONE);
        }

        // 앞에서 받은 아이템 목록에서 아이템을 꺼낸다.
        if (item != null) {
            // When item is null nothing past the header block runs, and every other view on the
            // holder keeps its previous state.
            Log.d("TEST", "item " + item.toString());

            String strImgOrigin1 = item.getMain_img(); // 원본 이미지
            String strImgOrigin2 = item.getMain_img_thumb(); // 썸네일 이미지

            // These three thumbnail paths are captured before the extension filter further down
            // rewrites the item's fields, so the Bundle's image1 to image3 carry the values as
            // they were at this point.
            final String strImg1 = !TextUtils.isEmpty(item.getF_name1_thum()) ? item.getF_name1_thum() : "";
            final String strImg2 = !TextUtils.isEmpty(item.getF_name2_thum()) ? item.getF_name2_thum() : "";
            final String strImg3 = !TextUtils.isEmpty(item.getF_name3_thum()) ? item.getF_name3_thum() : "";


            final String strName = !TextUtils.isEmpty(item.getSp_name()) ? item.getSp_name() : ""; // 스토어 이름
            final String strScore = !TextUtils.isEmpty(item.getSp_score()) ? item.getSp_score() : ""; // 스토어 총 점수

            final String strReviewCount = !TextUtils.isEmpty(item.getSp_review()) ? item.getSp_review() : ""; // 스토어 리뷰 카운트
            final String strSellCount = item.getSp_sell_cnt(); // 스토어 판매 카운트
            final String strSaleDay = !TextUtils.isEmpty(item.getSale_time()) ? item.getSale_time() : ""; // 할인 판매 여부
            final String strRocketSell = !TextUtils.isEmpty(item.getRocket_time()) ? item.getRocket_time() : ""; // 로켓 배송여부
            final String strCoupon = !TextUtils.isEmpty(item.getCoupon_time()) ? item.getCoupon_time() : ""; // 쿠폰
            final String strGoodDelivery = !TextUtils.isEmpty(item.getGood_delivery()) ? item.getGood_delivery() : "";
            final String strUseBowl = (item.getSp_use_bowl()); // 다회용기 사용유무
            final String strMultiBowl = (item.getEvent_menu());

            final String strStamp = !TextUtils.isEmpty(item.getSp_stemp_use()) ? item.getSp_stemp_use() : ""; // 스템프 사용유무
            final String strPaymentAll = (item.getSp_now_payment()); // 실시간결제 가능여부
            final String strLiveMeeting = (item.getSp_meeting_payment());
            final String strSellState = (item.getSp_franchisor_yn());
            final String strOpenState = !TextUtils.isEmpty(item.getBis_time()) ? item.getBis_time() : ""; // 영업
            // When the server string is blank this default becomes the main line of the closed
            // overlay shown below.
            String strOpenStateMessage = !TextUtils.isEmpty(item.getBis_time_str()) ? item.getBis_time_str() : "영업 준비 중"; // 영업


            final String strSantaSale = !TextUtils.isEmpty(item.getSm_persent()) ? item.getSm_persent() : "";
            final String strCouponSale = !TextUtils.isEmpty(item.getCp_price()) ? item.getCp_price() : "";
            final String strGeneralSale = !TextUtils.isEmpty(item.getSp_sale_status()) ? item.getSp_sale_status() : ""; // 판매 상태
            final String strKeepStarMoving = (item.getSp_p_relation());
            final String strHours = (item.getIs_call_only());
            final String strOrderCount = !TextUtils.isEmpty(item.getSpp_order()) ? item.getSpp_order() : ""; // 스토어 주문수
            final String strReviewPhotoCount = !TextUtils.isEmpty(item.getSpp_review()) ? item.getSpp_review() : "";
            final String strReviewSantaSale = !TextUtils.isEmpty(item.getTs_end_day()) ? item.getTs_end_day() : "";
            final String strReviewPhotoSale = !TextUtils.isEmpty(item.getSp_packing_discount()) ? item.getSp_packing_discount() : "";

            final String strMinPrice = (item.getMk_min_price()); // 최소주문
            final String strLongitude = (item.getSp_x_pos());
            final String strLatitude = (item.getSp_x_pos());

            final String strDeliveryType = (!TextUtils.isEmpty(item.getSp_delivery_type())) ? item.getSp_delivery_type() : "";
            final String strMarketIntroduce = !TextUtils.isEmpty(item.getSp_market_introduce()) ? item.getSp_market_introduce() : "";
            final String strCertMenu = !TextUtils.isEmpty(item.getCert_menu()) ? item.getCert_menu() : "";
            final String strCategory = (item.getSp_category());
            // Both getters sit in their own try so that a failure in one only empties that value;
            // the fee block further down then works with the empty string.
            String strMinDeliv;
            String strMaxDeliv;
            try {
                strMinDeliv = item.getSp_min_deliv_price(); // 배달료
                Log.d("TEST", "strMinDeliv " + strMinDeliv);
            } catch ( Exception e ) {
                Log.d("TEST", "strMinDeliv strMinDeliv is");
                e.printStackTrace();
                strMinDeliv = "";
            }
            try {
                strMaxDeliv = item.getSp_max_deliv_price(); // 배달료
                Log.d("TEST", "strMaxDeliv " + strMaxDeliv);
            } catch ( Exception e ) {
                Log.d("TEST", "strMinDeliv strMinDeliv2 is2");
                e.printStackTrace();
                strMaxDeliv = "";
            }

            // The sale status must equal "SALE" exactly, while the open flag ignores case: "SALE"
            // with "Y" is open, but "sale" with "y" counts as closed.
            final boolean isOpen = (strGeneralSale.equals("SALE") && strOpenState.equalsIgnoreCase("y"));
            Log.d("TEST", "isOpen" + isOpen);

            Log.d("TEST", "saleNotrue");

            Log.d("TEST", "saleNo2true");

            // These layout choices are the same for every row: the new-item layout is shown and
            // the group and line layouts are hidden.
            holder.m_item_line.setVisibility(View.GONE);


            holder.m_new_item.setVisibility(View.VISIBLE);
            holder.m_linearGroup.setVisibility(View.GONE);
            holder.m_linearLine1.setVisibility(View.GONE);
            holder.m_linearLine2.setVisibility(View.GONE);

            Log.d("TEST", "isOpen2" + isOpen);
            if (!isOpen) {
                String subTitle = "";

                try {
                    // A message such as "영업 준비 종료 (10분 후 오픈)" yields the sub title "10분 후 오픈" and
                    // the main text "영업 준비 종료 " with its trailing space; if ")" comes before "(",
                    // substring throws, the catch runs and the original message is kept with an
                    // empty sub title.
                    if (strOpenStateMessage.contains("(") && strOpenStateMessage.contains(")")) { //영업 준비 종료 (10분 후 오픈)
                        subTitle = strOpenStateMessage.substring(
                                strOpenStateMessage.indexOf("(") + 1,
                                strOpenStateMessage.indexOf(")")
                        );
                        strOpenStateMessage = strOpenStateMessage.substring(0, strOpenStateMessage.indexOf("("));
                    }
                    Log.d("TEST", "error?");
                } catch (Exception e) {
                    Log.d("TEST", "handle zxcvxvxv is");
                    e.printStackTrace();
                }
                holder.ll_close.setVisibility(View.VISIBLE);
                holder.tv_main_close.setText(strOpenStateMessage);
                holder.tv_sub_close.setText(subTitle);
            } else {
                holder.ll_close.setVisibility(View.GONE);
            }

            //해당 사진이 이미지 파일이 아니면 이미지를 load해주지 않도록 처리
            final String firstFNameThum = item.getF_name1_thum().endsWith(".jpeg") || item.getF_name1_thum().endsWith(".jpg") || item.getF_name1_thum().endsWith(".png") || item.getF_name1_thum().endsWith("gif") ? item.getF_name1_thum() : "";
            item.setF_name1_thum(firstFNameThum);
            final String secondFNameThum = item.getF_name2_thum().endsWith(".jpeg") || item.getF_name2_thum().endsWith(".jpg") || item.getF_name2_thum().endsWith(".png") || item.getF_name2_thum().endsWith("gif") ? item.getF_name2_thum() : "";
            item.setF_name2_thum(secondFNameThum);
            final String thirdFNameThum = item.getF_name3_thum().endsWith(".jpeg") || item.getF_name3_thum().endsWith(".jpg") || item.getF_name3_thum().endsWith(".png") || item.getF_name3_thum().endsWith("gif") ? item.getF_name3_thum() : "";
            item.setF_name3_thum(thirdFNameThum);
            // Raw list of the three filtered names; the two loops that follow remove every null
            // and every empty entry before it is padded.
            final ArrayList image_arr = new ArrayList(Arrays.asList(item.getF_name1_thum(), item.getF_name2_thum(), item.getF_name3_thum()));
            Log.d("TEST", "image_arr " + image_arr.toString());

            while (image_arr.remove(null));
            while (image_arr.remove(""));

            // 남은 이미지가 있으면 첫 이미지로 채운다
            if (image_arr.size() > 0) {
                // Pads a non-empty list by repeating its first entry while i runs from the current
                // size up to 3 inclusive. A list of 1 gains three copies and a list of 3 gains
                // one, so any non-empty list ends up with 4 entries; an empty list is left empty.
                int itemSize = image_arr.size();
                for (int i = itemSize; i <= 3; i++) {
                    image_arr.add(image_arr.get(0));
                }
            }

            try {
                holder.m_sdNewitem_image1.setVisibility(View.VISIBLE);
                // Whatever this sets on benefit slot 0 is overwritten later, because the loop
                // further down sets all four benefit slots to GONE before deciding again.
                if (strSaleDay.equals("y")) {
                    holder.m_ll_newitem_benefit[0].setVisibility(View.VISIBLE);

                } else {
                    holder.m_ll_newitem_benefit[0].setVisibility(View.GONE);
                }
                holder.m_CardView2.setVisibility(View.GONE);
                holder.m_CardView3.setVisibility(View.GONE);
                Log.d("TEST", "handle 111 is");
                final ImageView saleImage = holder.m_sdNewitem_image1;
                // Because of the padding above, the size is either 0 or at least 4. This test
                // therefore picks the network image whenever at least one valid thumbnail
                // survived, and the bundled img_cate_market drawable otherwise.
                if (image_arr.size() >= 3) {
                    // The load is posted with a 1 ms delay on a Handler bound to the calling
                    // thread's Looper, so it runs after this bind has returned.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // For a path containing "thum_", the second argument is the same path
                            // with every "thum_" removed: "a/thum_1.jpg" becomes "a/1.jpg". Other
                            // paths are passed twice to loadFirstThumbMain along with 1000.
                            if (((String) image_arr.get(0)).contains("thum_")) {
                                String strImgThum = ((String) image_arr.get(0)).replace("thum_", "");
                                Glide.getInstance().loadFirstThumbnail(VelrovexApplication.getInstance().getApplicationContext(), (String) image_arr.get(0), strImgThum, saleImage);
                            } else {
                                Glide.getInstance().loadFirstThumbMain(VelrovexApplication.getInstance().getApplicationContext(), (String) image_arr.get(0), (String) image_arr.get(0), saleImage, 1000);
                            }
                            Log.d("TEST", "handler issues? ");
                        }
                    }, 1);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saleImage.setImageDrawable(VelrovexApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.img_cate_market));
                            Log.d("TEST", "handler issues2? ");
                        }
                    }, 1);
                }
            } catch ( Exception e ) {
                e.printStackTrace();
                Log.d("TEST", "handle what is");
                holder.m_itemAddImage.setVisibility(View.GONE);
            }

            /** 배달 타입 처리 **/

            /** 리스트에 포장 배달 처리 **/
            List<String> deliveryTypes = new ArrayList<>();
            // This text is not shown in the row; it is only passed into the detail Bundle as
            // rocketText.
            final String strRocketText = strRocketSell.equals("y") ? "바로배달" : "";
            // The order is fixed, 배달 first and then 포장, whatever the server string holds: "포장,배달"
            // gives "배달 · 포장".
            if (!Utils.isNull(strDeliveryType)) {
                if (strDeliveryType.contains("배달")) deliveryTypes.add("배달");
                if (strDeliveryType.contains("포장")) deliveryTypes.add("포장");
            }

            // m_deliveryType only receives text when at least one type matched; m_saleText is the
            // view that gets hidden when none did.
            if (deliveryTypes.size() > 0) {
                holder.m_saleText.setText(TextUtils.join(" · ", deliveryTypes));
                holder.m_saleText.setVisibility(View.VISIBLE);
                holder.m_deliveryType.setText(TextUtils.join(" · ", deliveryTypes));
            }else {
                holder.m_saleText.setVisibility(View.GONE);
            }

            /** 굿즈샵 **/
            String strBestShopYn = item.getBest_shop();
            // The best-shop badge needs the flag to be "Y" in either case; null or any other value
            // hides it.
            if (!Utils.isNull(strBestShopYn) && strBestShopYn.equalsIgnoreCase("Y")) {
                holder.tv_good_shop.setVisibility(View.VISIBLE);
            }else {
                holder.tv_good_shop.setVisibility(View.GONE);
            }

            /** 아이템은 총 4개(산타프로모션, 쿠폰, 스탬프, 바로배달) **/
            for (int i = 0; i < 4; i++) {
                // Every bind first hides all four benefit slots, so only the badges decided below
                // can be visible for this row.
                holder.m_ll_newitem_benefit[i].setVisibility(View.GONE);
            }

            /** 레이아웃 개수 **/
            int countView = 0;

            // countView is the index of the next free benefit slot. The rocket badge styles slot 0
            // and takes it, but leaves it GONE; a coupon then lands in slot 1.
            if (strRocketSell.equalsIgnoreCase("y")) {
                holder.m_ll_newitem_benefit[0].setVisibility(View.GONE);
                holder.m_tv_newitem_benefit[0].setText("바로배달");

                holder.m_tv_newitem_benefit[0].setTextColor(Color.parseColor("#00baff"));
                holder.m_ll_newitem_benefit[0].setBackgroundResource(R.drawable.box_round_fafcff);
                countView++;
            }

            Log.d("TEST", "handle bbbbbbb =========");

            final String strTimesaleRatio = strSantaSale;
            // The time-sale badge uses its own image view but still takes up a slot index. With
            // rocket, time sale and coupon all on, the coupon is written to slot 2.
            if (strSaleDay.equalsIgnoreCase("y") && !Utils.isNull(strSantaSale)) {
                holder.img_timeSale.setVisibility(View.VISIBLE);
                countView++;
            } else {
                holder.img_timeSale.setVisibility(View.GONE);
            }
            String strCouponText = "";
            // The coupon text is "쿠폰 " + makePriceComma(amount) + "원". Characters 0 to 2 ("쿠폰")
            // are red, character 2 (the space) is left unspanned, and everything from index 3 to
            // the end is dark. The setTextColor call below only sets the base colour, which the
            // spans override.
            if (strCoupon.equalsIgnoreCase("y") && !Utils.isNull(strCouponSale)) {
                holder.m_ll_newitem_benefit[countView].setVisibility(View.VISIBLE);
                strCouponText = String.format("쿠폰 %s원", Utils.makePriceComma(strCouponSale));
                SpannableString spStrcoupon = new SpannableString(strCouponText);
                ForegroundColorSpan m_limeColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0027"));
                spStrcoupon.setSpan(m_limeColorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan m_whiteColorSpan = new ForegroundColorSpan(Color.parseColor("#262630"));
                spStrcoupon.setSpan(m_whiteColorSpan, 3, strCouponText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.m_tv_newitem_benefit[countView].setText(spStrcoupon);
                holder.m_tv_newitem_benefit[countView].setTextColor(Color.parseColor("#ff0027"));
                holder.m_ll_newitem_benefit[countView].setBackgroundResource(R.drawable.box_round_fff9f8);
                countView++;
            }

            // The stamp goes into the current slot without moving countView on. At most three
            // slots are taken before it, so it lands at index 3 or lower, and the loop above shows
            // the array has four slots.
            if (strStamp.equalsIgnoreCase("y")) {
                holder.m_ll_newitem_benefit[countView].setVisibility(View.VISIBLE);
                holder.m_tv_newitem_benefit[countView].setText("스탬프");
                holder.m_tv_newitem_benefit[countView].setTextColor(Color.parseColor("#ff7f00"));
                holder.m_ll_newitem_benefit[countView].setBackgroundResource(R.drawable.box_round_fdf8f2);
            }

            // The good-delivery and reusable-bowl badges are each shown for "y" or "Y" and hidden
            // for any other value.
            if (strGoodDelivery.equals("y") || strGoodDelivery.equals("Y")) {
                holder.item_good_delivery.setVisibility(View.VISIBLE);
            } else {
                holder.item_good_delivery.setVisibility(View.GONE);

            }

            if (strUseBowl.equals("Y") || strUseBowl.equals("y")) {
                holder.ll_use_multi_bowl.setVisibility(View.VISIBLE);
            } else {
                holder.ll_use_multi_bowl.setVisibility(View.GONE);

            }
            Log.d("TEST", "handle cccccccc =========");
            // The local-pay label shows the pay name as its text, and is hidden when the name is
            // null according to Utils.isNull.
            if(!Utils.isNull(item.getPay_use_name())) {
                holder.m_localPay.setText(item.getPay_use_name());
                holder.m_localPay.setVisibility(View.VISIBLE);
            }else{
                holder.m_localPay.setVisibility(View.GONE);
            }
            try {
                Log.d("TEST", "strName " + strName);
                if (!Utils.isNull(strName)) {
                    holder.m_storeName.setText(strName);
                }
            } catch ( Exception e ) {
                Log.d("TEST", "strName error");
                e.printStackTrace();
                holder.m_storeName.setText("");
            }
            // The score is shown with one decimal in the default locale, so "3" becomes "3.0"; a
            // blank score shows "0.0".
            if (!Utils.isNull(strScore)) {
                double nScore = Double.parseDouble(strScore);
                Log.d("TEST", "nScore " + String.format("%.1f", nScore));
                holder.m_star.setText(String.format("%.1f", nScore));
            } else {
                holder.m_star.setText("0.0");
            }
            // A positive review count shows as " (12)" using strReviewCount; zero or a negative
            // count shows " (0)".
            if (!Utils.isNull(item.getSp_review())) {
                if (Integer.parseInt(item.getSp_review()) > 0) {
                    holder.m_review.setText(String.format(" (%s)", strReviewCount));
                } else {
                    holder.m_review.setText(String.format(" (0)", strReviewCount));
                }
            }

            // 거리
            final String m_strDistance = item.getSp_distance();
            // The value is read as kilometres. Under 1 km it becomes whole metres, so "0.35" gives
            // "350m" and "0.0" gives "0m"; otherwise it gets one decimal, so "2.46" gives "2.5km".
            // Values of 500 or more, the exact string "0", or unparsable text give "".
            try {
                if (!Utils.isNull(m_strDistance) && Double.parseDouble(m_strDistance) < 500 && !m_strDistance.equals("0")) {
                    Double nSpDistane = Double.parseDouble(m_strDistance);
                    String strLastDistance = nSpDistane < 1 ?
                            (int) (nSpDistane * 1000) + "m" : String.format("%.1f", nSpDistane) + "km";
                    holder.tv_distance = strLastDistance;
                } else {
                    holder.tv_distance = "";
                }
            } catch ( Exception e ) {
                e.printStackTrace();
                holder.tv_distance = "";
            }

            String m_strDeliveryTime = "";
            // Constant.MC_TYPE picks which time field applies: "1" reads the delivery time and "2"
            // the pickup time. Any other value leaves the string empty, so the time view is
            // hidden.
            if (Constant.MC_TYPE.equals("1")) {
                m_strDeliveryTime = item.getSp_beadal_time(); // 예상 배달시간
            } else if (Constant.MC_TYPE.equals("2")) {
                m_strDeliveryTime = item.getSp_pickup_time(); // 예상 픽업시간
            }

            try {
                // The range starts ten minutes below the server value: "30" is shown as "20 ~
                // 30분". A non-numeric value goes to the catch, which hides the view.
                if (!Utils.isNull(m_strDeliveryTime) && !m_strDeliveryTime.equals("0")) {
                    String m_strDeliveryTime1 = ((Integer.parseInt(m_strDeliveryTime) - 10) + "");
                    String m_strDeliveryTime2 = ((Integer.parseInt(m_strDeliveryTime)) + "");
                    m_strDeliveryTime1 = String.format("%s ~ %s분", m_strDeliveryTime1, m_strDeliveryTime2);
                    holder.m_deliveryTime.setText(m_strDeliveryTime1);
                    holder.m_deliveryTime.setVisibility(View.VISIBLE);
                } else {
                    holder.m_deliveryTime.setText("");
                    holder.m_deliveryTime.setVisibility(View.GONE);
                }
            } catch ( Exception e ) {
                e.printStackTrace();
                holder.m_deliveryTime.setText("");
                holder.m_deliveryTime.setVisibility(View.GONE);
            }

            // The fee view is first made visible and then narrowed. Both fees "0" gives "배달비 무료"
            // with characters 4 to 6 ("무료") in orange. Equal non-zero fees give a single price,
            // and differing fees give a "min ~ max" range in which a min of "0" reads "무료".
            if (!Utils.isNull(strMinDeliv) && !Utils.isNull(strMaxDeliv)) {
                holder.m_deliveryTip.setVisibility(View.VISIBLE);
                if (strMinDeliv.equals("") && strMaxDeliv.equals("")) {
                    holder.m_deliveryTip.setText("");
                    holder.m_deliveryTip.setVisibility(View.GONE);
                } else if (strMinDeliv.equals(strMaxDeliv) && strMinDeliv.equals("0")) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("배달비 무료");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFAE2A"));
                    builder.setSpan(foregroundColorSpan, 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.m_deliveryTip.setText(builder);
                } else if ( strMinDeliv.equals(strMaxDeliv)) {
                    holder.m_deliveryTip.setText(String.format("배달비 %s원", Utils.makePriceComma(strMinDeliv)));
                } else {
                    String strDeliveryTipResult = String.format("배달비 %s ~ %s원", strMinDeliv.equals("0") ? "무료" : Utils.makePriceComma(strMinDeliv), Utils.makePriceComma(strMaxDeliv));
                    if (!strDeliveryTipResult.contains("무료")) {
                        holder.m_deliveryTip.setText(strDeliveryTipResult);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(strDeliveryTipResult);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFAE2A"));
                        builder.setSpan(foregroundColorSpan, 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.m_deliveryTip.setText(builder);
                    }
                }
                // This prefix is only added when the time view already has text, so the two appear
                // as "20 ~ 30분 · 배달비 …". toString drops any earlier span, so the colouring is
                // applied again below.
                if (holder.m_deliveryTime.getText().length() > 0 && holder.m_deliveryTip.getText().length() > 0) {
                    holder.m_deliveryTip.setText(String.format(" · %s", holder.m_deliveryTip.getText().toString()));
                }
            } else {
                holder.m_deliveryTip.setText("");
                holder.m_deliveryTip.setVisibility(View.GONE);
            }

            // This re-colours "무료" at wherever it now appears. After the " · " prefix, " · 배달비 무료"
            // has "무료" at index 7, so the span covers 7 to 9. The index is always above 0 here
            // because "배달비 " comes first.
            if (holder.m_deliveryTip.getText().toString().indexOf("무료") > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder(holder.m_deliveryTip.getText().toString());
                int freeDelivery = holder.m_deliveryTip.getText().toString().indexOf("무료");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFAE2A"));
                builder.setSpan(foregroundColorSpan, freeDelivery, freeDelivery + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.m_deliveryTip.setText(builder);
            }

            // A minimum of zero or less is shown as "없음", and a positive one as
            // makePriceComma(value) + "원". The result is also kept in holder.m_minPrice. A parse
            // failure is only logged, so the view keeps its previous text.
            try {
                if (!Utils.isNull(strMinPrice)) {
                    if (Integer.parseInt(strMinPrice) <= 0) {
                        holder.m_minPrice = String.format("없음");
                    } else {
                        holder.m_minPrice = String.format("%s원", Utils.makePriceComma(strMinPrice));
                    }

                    holder.m_tvminPrice.setText(holder.m_minPrice);
                }
            } catch ( Exception e ) {
                e.printStackTrace();
            }

            // These final copies exist so the anonymous listener can capture them. strMinDeliv and
            // strMaxDeliv are assigned in both try and catch, so they are not effectively final
            // and need the finalStr copies.
            final String strBestShop = item.getBestshop();
            final String strAddr1 = item.getSp_addr1();
            final String strAddr2 = item.getSp_addr2();
            final String strStempName = item.getSts_sm_name();
            final String strStempFree = item.getSts_free();
            final String strIsLikeShop = item.getIs_like_shop();
            final String strSpLikeCnt = item.getSp_like_cnt();
            final String strBeadalTime = item.getSp_beadal_time();
            final String strPickupTime = item.getSp_pickup_time();
            final String localPay = item.getPay_use_name();
            final String strTel = item.getSp_tel();
            final String strOperatingHour = item.getOperating_hour();
            final ArrayList strHoliday = item.getSp_holiday();
            final String strShopLike = item.getShop_like();
            final String finalStrMinDeliv = strMinDeliv;
            final String finalStrMaxDeliv = strMaxDeliv;
            final String finalCouponText = strCouponText;

            // The listener is attached again on every bind and replaces the previous one, so a
            // recycled holder always opens the store it shows now.
            holder.m_new_item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A raised Define.m_bIsShowAnimation flag consumes exactly one tap: the flag
                    // is cleared and that tap opens nothing.
                    if (Define.m_bIsShowAnimation) {
                        Define.m_bIsShowAnimation = false;
                        return;
                    }
                    // This local item shadows the parameter and comes from the stored list at the
                    // bound position, so getSp_idx, getPay_use_name and getSm_persent below are
                    // read from that list entry.
                    StoreListItem item = MarketListView.this.m_items.get(position);

                    Bundle bdlStore = new Bundle();
                    bdlStore.putString("STOREIDX", item.getSp_idx());
                    bdlStore.putString("beforeList", "y");
                    bdlStore.putString("isOpen", isOpen?"y":"n");
                    bdlStore.putString("title", strName);

                    if (!Utils.isNull(strImg1)) bdlStore.putString("image1", strImg1);
                    if (!Utils.isNull(strImg2)) bdlStore.putString("image2", strImg2);
                    if (!Utils.isNull(strImg3)) bdlStore.putString("image3", strImg3);

                    String deliveryTypeNoEmoji = holder.m_saleText.getText().toString().replaceAll(" · ", "").replaceAll("포장", "");

                    bdlStore.putString("storeCategoryPosition", storeCategoryPosition);
                    // Bundle keeps only the last value written for a key. "distance" is written
                    // again further down with the raw server distance, and the same happens for
                    // "localPay" and "strIsLikeShop".
                    bdlStore.putString("distance", holder.tv_distance);
                    // The time and fee values are read from the holder's views when the tap
                    // happens, and String.valueOf turns them into plain strings without spans. The
                    // fee may therefore carry the " · " prefix.
                    bdlStore.putString("deliveryTime", String.valueOf(holder.m_deliveryTime.getText()));
                    bdlStore.putString("pay_type", strDeliveryType);
                    bdlStore.putString("localPay", item.getPay_use_name());
                    bdlStore.putString("deliveryPrice", String.valueOf(holder.m_deliveryTip.getText()));
                    bdlStore.putString("couponText", finalCouponText);
                    // When the time-sale ratio is present this becomes the item's percent value
                    // plus "%", so "10" gives "10%"; otherwise it is "".
                    bdlStore.putString("timeText", !Utils.isNull(strTimesaleRatio) ? String.format("%s", ((item.getSm_persent() + "%"))) : "");
                    bdlStore.putString("rocketText", strRocketText);

                    bdlStore.putString("spp_order", strOrderCount); // 주문건수
                    bdlStore.putString("spp_review", strReviewPhotoCount);
                    bdlStore.putString("ts_end_day", strReviewSantaSale);
                    bdlStore.putString("strCouponPrice", strCouponSale); // 쿠폰 할인금액

                    bdlStore.putString("coupon_time", strCoupon);
                    bdlStore.putString("strStamp", strStamp);
                    bdlStore.putString("tabVisible", "y");

                    bdlStore.putString("strPackingDiscount", strReviewPhotoSale);
                    bdlStore.putString("sp_market_introduce", strMarketIntroduce);
                    bdlStore.putString("cert_menu", strCertMenu);

                    bdlStore.putString("score", strScore);
                    bdlStore.putString("review", strReviewCount);
                    bdlStore.putString("distance", m_strDistance);
                    bdlStore.putString("localPay", localPay);
                    bdlStore.putString("minprice", strMinPrice);

                    bdlStore.putString("strGoodDelivery", strGoodDelivery);
                    bdlStore.putString("strBestShop", strBestShop);
                    bdlStore.putString("strUseBowl", strUseBowl);
                    bdlStore.putString("strDistance", m_strDistance);
                    bdlStore.putString("strAddr1", strAddr1);
                    bdlStore.putString("strAddr2", strAddr2);
                    bdlStore.putString("strStempName", strStempName);
                    bdlStore.putString("strStempFree", strStempFree);
                    bdlStore.putString("strIsLikeShop", strIsLikeShop);
                    bdlStore.putString("strSpLikeCnt", strSpLikeCnt);
                    bdlStore.putString("strBeadalTime", strBeadalTime);
                    bdlStore.putString("strPickupTime", strPickupTime);
                    bdlStore.putString("strMinDeliv", finalStrMinDeliv);
                    bdlStore.putString("strMaxDeliv", finalStrMaxDeliv);
                    bdlStore.putString("strTel", strTel);
                    bdlStore.putString("strOperatingHour", strOperatingHour);
                    // A non-null holiday list is sent as ArrayList.toString output, for example
                    // "[a, b]", and a null list as "".
                    bdlStore.putString("strHoliday", strHoliday != null?strHoliday.toString():"");
                    bdlStore.putString("strIsLikeShop", strShopLike);
                    bdlStore.putString("strCategory", strCategory);

                    // The detail fragment only receives data through this Bundle, which goes in as
                    // its arguments before MarketMainActivity.setFragment displays it.
                    MarketViewFragment storeViewFragment = new MarketViewFragment();
                    storeViewFragment.setArguments(bdlStore);
                    MarketMainActivity.setFragment(storeViewFragment);
                }
            });

        }
    }

}
