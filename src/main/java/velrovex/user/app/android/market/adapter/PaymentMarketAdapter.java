/*
 * Shows a member's past market orders as RecyclerView rows and wires each row's buttons to
 * follow-up actions. onBindViewHolder derives a status label, text color and the visible buttons
 * from od_status and od_delivery_type. It then attaches click listeners that open the order
 * detail, the store page or the review writer, or that show a confirm dialog before hiding or
 * cancelling the order on the server and calling OnDeleteListener.completeDelete. The reorder
 * button runs getDetailData, which fetches the order's menu lines and calls requestBasket once per
 * line. Each requestBasket call reads m_strSMIdx and m_options, so those fields must be set just
 * before the call, and m_nBasketPending decides when the basket screen opens.
 */
package velrovex.user.app.android.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import velrovex.user.app.android.Item.PaymentListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddBasket;
import velrovex.user.app.android.http.request.RequestOrderDelete;
import velrovex.user.app.android.http.request.RequestOrderIsShow;
import velrovex.user.app.android.http.request.RequestPaymentView;
import velrovex.user.app.android.market.store.MarketBasketFragment;
import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.quick.PaymentViewFragment;
import velrovex.user.app.android.quick.ReviewWriteFragment;
import velrovex.user.app.android.store.GetOrderStateItem;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMarketAdapter extends RecyclerView.Adapter<PaymentMarketAdapter.ViewHolder> {
    /**
     * Menu id of the data_sub entry that getDetailData read most recently; requestBasket sends it
     * as sm_idx, so it is only meaningful right after getDetailData sets it.
     */
    private String m_strSMIdx = null;
    /**
     * Delete confirm dialog; a new one is built and stored each time a row's delete icon is
     * tapped, replacing the previous reference.
     */
    private DialogCheckPopup m_checkPopup = null;
    /**
     * Used to build dialogs and send requests. Fragments are pushed only when it is a
     * MainActivity; with any other Context the navigation taps do nothing.
     */
    private Context m_context = null;
    /**
     * Backing list for the rows; the constructor stores the caller's reference, so addItem also
     * grows the caller's list and vice versa.
     */
    private ArrayList<PaymentListItem> items = null;
    /**
     * Called after the server confirms a hide or a cancel. The adapter never removes the row
     * itself, so the receiver has to reload the list; a null listener throws at that point.
     */
    private OnDeleteListener listener = null;
    /**
     * Add-basket requests sent but not yet answered.
     */
    private int m_nBasketPending = 0;
    /**
     * Static, so every adapter instance shares one list. getDetailData replaces it for each
     * data_sub entry, and requestBasket sorts it in place before joining it into ssb_idx.
     */
    private static ArrayList<String> m_options;
    /**
     * Pattern that canWriteReview expects regDt to follow; a string in any other layout raises
     * ParseException there, and the method then answers false.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Number of days added to the order time to get the last moment a review can still be written
     * in canWriteReview.
     */
    private final int ONE_WEEK_DAYS = 7;

    /**
     * Caches the views of one payment_local_row so that binding does not repeat findViewById.
     * Every field is looked up once in the constructor; an id missing from the layout leaves a
     * null that onBindViewHolder would then dereference.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView m_tvTitle = null;
        TextView m_tvTime = null;
        TextView m_tvAmount = null;
        TextView m_tvStatus = null;
        ImageView m_ivItemDelete = null;
        TextView m_tvNoticeCancel = null;
        TextView m_tvOrderCancel = null;
        TextView m_dot = null;
        TextView m_move_detail = null;
        TextView m_status_title = null;
        TextView tv_review_write = null;
        ConstraintLayout m_cl_info = null;

        TextView m_tv_re_order;  //재주문
        TextView m_txt_menu_title;
        ImageView m_iv_historylist_logo;
        public ViewHolder(View itemView) {
            super(itemView);
            m_tv_re_order = itemView.findViewById(R.id.tv_re_order);
            m_tvTitle = itemView.findViewById(R.id.tv_historylist_title);
            m_tvTime = itemView.findViewById(R.id.tv_historylist_time);
            m_tvAmount = itemView.findViewById(R.id.tv_historylist_amount);
            m_tvStatus = itemView.findViewById(R.id.tv_historylist_status);
            m_ivItemDelete = itemView.findViewById(R.id.iv_historylist_item_delete);
            m_move_detail = itemView.findViewById(R.id.tv_move_detail);
            tv_review_write = itemView.findViewById(R.id.tv_review_write);
            m_tvNoticeCancel = itemView.findViewById(R.id.tv_notice_order_cancel);
            m_tvOrderCancel = itemView.findViewById(R.id.tv_order_cancel);
            m_dot = itemView.findViewById(R.id.tv_dot);
            m_txt_menu_title = itemView.findViewById(R.id.txt_menu_title);
            m_iv_historylist_logo = itemView.findViewById(R.id.iv_historylist_logo);
            m_cl_info = itemView.findViewById(R.id.cl_info);
        }
    }

    /**
     * 아이템 삭제 Listener
     */
    public interface OnDeleteListener {
        /**
         * Takes no arguments; the hide path and the cancel path both call it only when the server
         * returns result "ok".
         */
        void completeDelete();
    }

    /**
     * 생성자
     */
    public PaymentMarketAdapter(Context cont, ArrayList<PaymentListItem> itemList, OnDeleteListener listener) {
        // The constructor only stores the three references and validates nothing; a null itemList
        // fails later in getItemCount or onBindViewHolder.
        m_context = cont;
        items = itemList;
        this.listener = listener;
    }

    public void setList(ArrayList<GetOrderStateItem> items) {
    }

    /**
     * 아이템 추가
     */
    public void addItem(ArrayList<PaymentListItem> data) {
        // Appends in the given order and does not notify the RecyclerView, so the caller must
        // trigger a refresh for new rows to appear; a null data list throws here.
        for (PaymentListItem i : data) {
            items.add(i);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row that parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_local_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so that the click listeners created below refer to the item of this bind;
        // because every bind sets fresh listeners, a recycled holder always acts on its current
        // item.
        final PaymentListItem item = items.get(position);
        String strStatus = "";
        // A positive od_total_amount_market is formatted by Utils.makePriceComma and followed by
        // the won suffix, while zero or a negative amount gives a plain zero-won text.
        // Integer.parseInt throws on null or non-numeric text, so the server must always send
        // digits.
        String strPrice = (Integer.parseInt(item.getOd_total_amount_market()) > 0) ? String.format("%s원", Utils.makePriceComma(item.getOd_total_amount_market())) : "0원";
        String od_status = item.getOd_status();
        String od_status_delivery = item.getOd_delivery_type();
        String date = item.getOd_regdate();
        String thumb_img = item.getMain_img();
        String od_thumb_img = item.getMain_img_thumb();

        // main_img is preferred and main_img_thumb is the fallback when main_img is empty; both
        // use the same placeholder and error drawable. A null main_img throws on isEmpty.
        if(!thumb_img.isEmpty()){
            Glide.getInstance().loadCenterCrop(holder.itemView.getContext(), thumb_img, holder.m_iv_historylist_logo, R.drawable.market_list_empty, R.drawable.market_list_empty);
        }else{
            Glide.getInstance().loadCenterCrop(holder.itemView.getContext(), od_thumb_img, holder.m_iv_historylist_logo, R.drawable.market_list_empty, R.drawable.market_list_empty);
        }
        // Hidden first because holders are recycled; only the status "4" branch can turn it back
        // on, so a row reused from a reviewable order does not keep the button.
        holder.tv_review_write.setVisibility(View.GONE);
        holder.m_txt_menu_title.setText(item.getSp_name());
        // Only the exact value "1" shows the reorder button; the null check comes first because
        // equals is called on the field itself.
        if(item.getRe_order_check() != null && item.getRe_order_check().equals("1")){
            holder.m_tv_re_order.setVisibility(View.VISIBLE);
        }else{
            holder.m_tv_re_order.setVisibility(View.GONE);
        }

        // A null od_status throws here. "1" and "2" are treated alike, "3", "4" and "5" each have
        // their own branch, and any other value changes nothing, so the status, dot and cancel
        // views keep whatever a recycled row left in them.
        switch (od_status)
        {
            case "1": //접수중
            case "2":

                strStatus = "주문 접수중";
                holder.m_tvStatus.setText(strStatus);
                holder.m_tvStatus.setTextColor(Color.parseColor("#262630"));
                // INVISIBLE keeps the dot's space in the layout while hiding it; only these two
                // statuses show the cancel notice and cancel button.
                holder.m_dot.setVisibility(View.INVISIBLE);
                holder.m_tvStatus.setVisibility(View.VISIBLE);
                holder.m_tvNoticeCancel.setVisibility(View.VISIBLE);
                holder.m_tvOrderCancel.setVisibility(View.VISIBLE);
                break;
            case "3": //준비중
                // Both the null branch and the inner switch, which has only a default case, give
                // the same label and color, so for status "3" the delivery type does not change
                // what is shown.
                if (Utils.isNull(od_status_delivery)) {
                    strStatus = "메뉴 준비중";
                    holder.m_tvStatus.setText(strStatus);
                    holder.m_tvStatus.setTextColor(Color.parseColor("#262630"));
                } else {
                    switch (od_status_delivery) {
                        default: //메뉴 준비중
                            strStatus = "메뉴 준비중";
                            holder.m_tvStatus.setText(strStatus);
                            holder.m_tvStatus.setTextColor(Color.parseColor("#262630"));
                            break;
                    }
                }
                holder.m_dot.setVisibility(View.VISIBLE);
                holder.m_tvStatus.setVisibility(View.VISIBLE);
                holder.m_tvNoticeCancel.setVisibility(View.GONE);
                holder.m_tvOrderCancel.setVisibility(View.GONE);
                break;
            case "4": //배달&&포장완료
                // With no delivery type, or with type "7" or an unknown type, the order shows as
                // delivered in blue. The other types change the label and use the default color.
                holder.m_tvStatus.setTextColor(Color.parseColor("#262630"));
                if (Utils.isNull(od_status_delivery))
                {
                    holder.m_tvStatus.setTextColor(Color.parseColor("#0537c8"));
                    strStatus = "배송완료";
                    holder.m_tvStatus.setText(strStatus);
                }
                else
                {
                    switch (od_status_delivery)
                    {
                        case "2": //포장
                            strStatus = "포장완료";
                            holder.m_tvStatus.setText(strStatus);
                            break;
                        case "3": //방문예약
                            strStatus = "방문예약완료";
                            holder.m_tvStatus.setText(strStatus);
                            break;
                        case "4": //배달예약
                            strStatus = "배달예약완료";
                            holder.m_tvStatus.setText(strStatus);
                            break;
                        case "5": //테이블오더
                            strStatus = "테이블오더완료";
                            holder.m_tvStatus.setText(strStatus);
                            break;
                        case "8": //택배
                            strStatus = "택배";
                            holder.m_tvStatus.setText(strStatus);
                            break;

                        case "7": //배달
                        default:
                            holder.m_tvStatus.setTextColor(Color.parseColor("#0537c8"));
                            strStatus = "배송완료";
                            holder.m_tvStatus.setText(strStatus);
                            break;
                    }
                }
                holder.m_dot.setVisibility(View.VISIBLE);
                holder.m_tvStatus.setVisibility(View.VISIBLE);
                holder.m_tvNoticeCancel.setVisibility(View.GONE);
                holder.m_tvOrderCancel.setVisibility(View.GONE);

                // The review button needs a non-null od_write_review and a true answer from
                // Utils.canWriteReview for the order date. It is the only place the button is
                // shown, and only for status "4".
                if(!Utils.isNull(item.getOd_write_review()) && Utils.canWriteReview(item.getOd_regdate(), item.getOd_write_review())){
                    holder.tv_review_write.setVisibility(View.VISIBLE);
                }
                break;
            case "5":
                // For a cancelled order the label is chosen by delivery type; a null type and any
                // unlisted type both fall to the generic cancel label.
                if (Utils.isNull(od_status_delivery))
                {
                    strStatus = "주문취소";
                    holder.m_tvStatus.setText(strStatus);
                }
                else
                {
                    switch (od_status_delivery)
                    {
                        case "2": //포장
                            strStatus = "포장취소";
                            holder.m_tvStatus.setText(strStatus);
                            break;
                        case "3": //방문예약
                            strStatus = "방문예약취소";
                            holder.m_tvStatus.setText(strStatus);
                            break;
                        case "4": //배달예약
                            strStatus = "배달예약취소";
                            holder.m_tvStatus.setText(strStatus);
                            break;
                        case "5": //테이블오더
                            strStatus = "테이블오더취소";
                            holder.m_tvStatus.setText(strStatus);
                            break;
                        case "8": //택배
                            strStatus = "택배취소";
                            holder.m_tvStatus.setText(strStatus);
                            break;
                        case "7": //배달
                            strStatus = "배송취소";
                            holder.m_tvStatus.setText(strStatus);
                            break;
                        default:
                            strStatus = "주문취소";
                            holder.m_tvStatus.setText(strStatus);
                            break;
                    }
                }
                holder.m_dot.setVisibility(View.VISIBLE);
                holder.m_tvNoticeCancel.setVisibility(View.GONE);
                holder.m_tvOrderCancel.setVisibility(View.GONE);
                holder.m_tvStatus.setVisibility(View.VISIBLE);
                // The color is set after the switch, so every cancel label shares it whatever
                // delivery type chose the text.
                holder.m_tvStatus.setTextColor(Color.parseColor("#cc5163"));
                break;
            default:
                break;
        }

        // The title line joins the menu title, two spaces and the price text built above, for
        // example a title followed by the zero-won text when the amount is 0.
        holder.m_tvTitle.setText(item.getMenu_title() + "  " + strPrice);
        holder.m_tvTime.setText(date);

        // The listeners below are set again on every bind, so they close over this bind's item and
        // holder instead of keeping a stale row from an earlier bind.
        holder.m_tv_re_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDetailData(item);
            }
        });
        holder.tv_review_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject reviewData = new JSONObject();
                try {
                    // The global review type is set to insert before the fragment is built;
                    // ReviewWriteFragment reads the order identity from the REVIEWDATA JSON string
                    // built here.
                    Constant.REVIEW_TYPE = Constant.REVIEW.eINSERT;
                    reviewData.put("sp_idx", item.getSp_idx());
                    reviewData.put("sp_name", item.getSp_name());
                    reviewData.put("od_idx", item.getOd_idx());

                    ReviewWriteFragment marketReviewWriteFragment = new ReviewWriteFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("REVIEWDATA", reviewData.toString());
                    marketReviewWriteFragment.setArguments(bundle);

                    marketReviewWriteFragment.setReviewCallback(new ReviewWriteFragment.OnReviewListener() {
                        @Override
                        public void insertListener() {
                            // After a successful review, od_write_review becomes "N" and the
                            // button is hidden at once; notifyDataSetChanged then rebinds every
                            // row so that the new value is used on later binds.
                            item.setOd_write_review("N");
                            holder.tv_review_write.setVisibility(View.GONE);
                            notifyDataSetChanged();
                        }
                    });

                    // The review screen opens only when the adapter was created with a
                    // MainActivity; otherwise the tap builds the fragment and discards it.
                    if (m_context instanceof MainActivity) {
                        ((MainActivity) m_context).addBackstackWithAnimation(marketReviewWriteFragment);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        holder.m_tvOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order id is taken from this bind's item; the dialog and the request happen
                // inside cancelOrder.
                cancelOrder(item.getOd_idx(), holder, od_status_delivery);
            }
        });

        holder.m_move_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole item is serialized with Gson under HISTORYITEM, and the store fields
                // are also copied one by one into flat bundle keys for PaymentViewFragment.
                String strJsonItem = new GsonBuilder().create().toJson(item);
                String strShopName = item.getSp_name();
                String strScore = item.getSp_score();
                String strReview = item.getSp_review();
                String strCouponTime = item.getCoupon_time();
                String strGoodDelivery = item.getGood_delivery();
                String strUseBowl = item.getSp_use_bowl();
                String strStamp = item.getSp_stemp_use();
                String strBisTime = item.getBis_time();
                String strBisTimeString = item.getBis_time_str();
                String strCouponPrice = item.getCp_price();
                String strStatus = item.getSp_sale_status();
                String sppOrder = item.getSpp_order();
                String sppReview = item.getSpp_review();
                String tsEndDay = item.getTs_end_day();
                String strPackingDiscount = item.getSp_packing_discount();
                String sp_delivery_type = item.getSp_delivery_type();
                String sp_min_deliv_price = item.getSp_min_deliv_price();
                String sp_max_deliv_price = item.getSp_max_deliv_price();

                String strCoupon = "";
                if (!TextUtils.isEmpty(item.getCp_price())) {
                    // The coupon text is built only when cp_price is non-empty; otherwise an empty
                    // string is passed, so the receiver can test for emptiness.
                    strCoupon = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
                }
                // Appends a percent sign to sm_persent; if that field is null the text becomes
                // "null%".
                String strTime = String.format("%s", item.getSm_persent() + "%");
                String strRocket = "";
                // The instant-delivery text is set only for a lowercase "y"; any other value, or
                // an empty one, leaves it empty.
                if (!TextUtils.isEmpty(item.getRocket_time()) && item.getRocket_time().equals("y")) {
                    strRocket = "바로배달";
                }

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
                String sp_tel = item.getSp_tel();
                String operating_hour = item.getOperating_hour();

                ArrayList<String> sp_holiday = item.getSp_holiday();
                String shop_like = item.getShop_like();

                String sp_min_price = item.getMk_min_price();
                String sp_category = item.getSp_category();

                boolean isOpen = true;
                try
                {
                    // isOpen is true only when the sale status is "SALE" and bis_time equals "y"
                    // ignoring case. A null in either field throws inside the try, and the catch
                    // leaves isOpen at its initial true.
                    isOpen = strStatus.equals("SALE") && strBisTime.equalsIgnoreCase("y");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                bundle.putString("HISTORYITEM", strJsonItem);
                bundle.putString("SP_IDX", item.getSp_idx());
                bundle.putString("MK_IDX", item.getMk_idx());
                bundle.putString("STOREIDX", item.getSp_idx());
                bundle.putString("beforeList", "y");
                bundle.putString("isOpen", isOpen == true ? "y" : "n");
                bundle.putString("bis_time_str", strBisTimeString);
                bundle.putString("title", strShopName);

                // Each image key is added only when its thumbnail is non-null per Utils.isNull, so
                // the receiver sees a missing key rather than an empty value.
                if (!Utils.isNull(item.getF_name1_thum()))
                    bundle.putString("image1", item.getF_name1_thum());
                if (!Utils.isNull(item.getF_name2_thum()))
                    bundle.putString("image2", item.getF_name2_thum());
                if (!Utils.isNull(item.getF_name3_thum()))
                    bundle.putString("image3", item.getF_name3_thum());

                bundle.putString("score", strScore);
                bundle.putString("review", strReview);
                bundle.putString("distance", sp_distance);
                bundle.putString("pay_type", sp_delivery_type);
                bundle.putString("localPay", pay_use_name);
                bundle.putString("minprice", sp_min_price);
                bundle.putString("couponText", strCoupon);
                bundle.putString("timeText", strTime);
                bundle.putString("rocketText", strRocket);
                bundle.putString("spp_order", sppOrder);
                bundle.putString("spp_review", sppReview);
                bundle.putString("ts_end_day", tsEndDay);
                bundle.putString("strCouponPrice", strCouponPrice);
                bundle.putString("coupon_time", strCouponTime);
                bundle.putString("strStamp", strStamp);
                bundle.putString("tabVisible", "y");
                bundle.putString("strPackingDiscount", strPackingDiscount);
                bundle.putString("strGoodDelivery", strGoodDelivery);
                bundle.putString("strBestShop", bestshop);
                bundle.putString("strUseBowl", strUseBowl);
                bundle.putString("strDistance", sp_distance);
                bundle.putString("strAddr1", sp_addr1);
                bundle.putString("strAddr2", sp_addr2);
                bundle.putString("strStempName", sts_sm_name);
                bundle.putString("strStempFree", sts_free);
                bundle.putString("strIsLikeShop", is_like_shop);
                bundle.putString("strSpLikeCnt", sp_like_cnt);
                bundle.putString("strBeadalTime", sp_beadal_time);
                bundle.putString("strPickupTime", sp_pickup_time);
                bundle.putString("strMinDeliv", sp_min_deliv_price);
                bundle.putString("strMaxDeliv", sp_max_deliv_price);

                bundle.putString("strTel", sp_tel);
                bundle.putString("strOperatingHour", operating_hour);
                // The holiday list is flattened with ArrayList.toString, for example a list of two
                // entries becomes "[a, b]"; a null list becomes an empty string.
                bundle.putString("strHoliday", sp_holiday != null ? sp_holiday.toString() : "");
                bundle.putString("strCategory", sp_category);

                PaymentViewFragment paymentViewFragment = new PaymentViewFragment();
                paymentViewFragment.setArguments(bundle);

                // As with the review screen, the detail fragment is pushed only when the Context
                // is a MainActivity.
                if (m_context instanceof MainActivity) {
                    ((MainActivity) m_context).addBackstackWithAnimation(paymentViewFragment);
                }
            }
        });

        holder.m_cl_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The global basket flag is set on every tap, before the store check, so it is set
                // even when the toast path runs.
                Constant.isBasketNew = true;
                // Only sp_order_status "6" opens the store page; any other value shows a toast
                // instead, and a null value throws.
                if(item.getSp_order_status().equals("6")){
                    String strShopName = item.getSp_name();
                    String strScore = item.getSp_score();
                    String strReview = item.getSp_review();
                    String strCouponTime = item.getCoupon_time();
                    String strGoodDelivery = item.getGood_delivery();
                    String strUseBowl = item.getSp_use_bowl();
                    String strStamp = item.getSp_stemp_use();
                    String strBisTime = item.getBis_time();
                    String strBisTimeString = item.getBis_time_str();
                    String strCouponPrice = item.getCp_price();
                    String strStatus = item.getSp_sale_status();
                    String sppOrder = item.getSpp_order();
                    String sppReview = item.getSpp_review();
                    String tsEndDay = item.getTs_end_day();
                    String strPackingDiscount = item.getSp_packing_discount();
                    String sp_delivery_type = item.getSp_delivery_type();
                    String sp_min_deliv_price = item.getSp_min_deliv_price();
                    String sp_max_deliv_price = item.getSp_max_deliv_price();

                    String strCoupon = "";
                    if (!TextUtils.isEmpty(item.getCp_price())) {
                        strCoupon = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
                    }
                    String strTime = String.format("%s", item.getSm_persent() + "%");
                    String strRocket = "";
                    if (!TextUtils.isEmpty(item.getRocket_time()) && item.getRocket_time().equals("y")) {
                        strRocket = "바로배달";
                    }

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
                    String sp_tel = item.getSp_tel();
                    String operating_hour = item.getOperating_hour();

                    ArrayList<String> sp_holiday = item.getSp_holiday();
                    String shop_like = item.getShop_like();

                    // Here the minimum price comes from getSp_min_price, while the detail listener
                    // above uses getMk_min_price under the same "minprice" key.
                    String sp_min_price = item.getSp_min_price();
                    String sp_category = item.getSp_category();

                    boolean isOpen = true;
                    try
                    {
                        isOpen = strStatus.equals("SALE") && strBisTime.equalsIgnoreCase("y");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    Bundle bundle = new Bundle();
                    // This bundle carries no HISTORYITEM, SP_IDX, MK_IDX or "distance" key, but it
                    // adds strShopLike; MarketViewFragment finds the store by STOREIDX.
                    bundle.putString("STOREIDX", item.getSp_idx());
                    bundle.putString("beforeList", "y");
                    bundle.putString("isOpen", isOpen == true ? "y" : "n");
                    bundle.putString("bis_time_str", strBisTimeString);
                    bundle.putString("title", strShopName);

                    if (!Utils.isNull(item.getF_name1_thum()))
                        bundle.putString("image1", item.getF_name1_thum());
                    if (!Utils.isNull(item.getF_name2_thum()))
                        bundle.putString("image2", item.getF_name2_thum());
                    if (!Utils.isNull(item.getF_name3_thum()))
                        bundle.putString("image3", item.getF_name3_thum());

                    bundle.putString("score", strScore);
                    bundle.putString("review", strReview);
                    bundle.putString("pay_type", sp_delivery_type);
                    bundle.putString("localPay", pay_use_name);
                    bundle.putString("minprice", sp_min_price);
                    bundle.putString("couponText", strCoupon);
                    bundle.putString("timeText", strTime);
                    bundle.putString("rocketText", strRocket);
                    bundle.putString("spp_order", sppOrder);
                    bundle.putString("spp_review", sppReview);
                    bundle.putString("ts_end_day", tsEndDay);
                    bundle.putString("strCouponPrice", strCouponPrice);
                    bundle.putString("coupon_time", strCouponTime);
                    bundle.putString("strStamp", strStamp);
                    bundle.putString("tabVisible", "y");
                    bundle.putString("strPackingDiscount", strPackingDiscount);
                    bundle.putString("strGoodDelivery", strGoodDelivery);
                    bundle.putString("strBestShop", bestshop);
                    bundle.putString("strUseBowl", strUseBowl);
                    bundle.putString("strDistance", sp_distance);
                    bundle.putString("strAddr1", sp_addr1);
                    bundle.putString("strAddr2", sp_addr2);
                    bundle.putString("strStempName", sts_sm_name);
                    bundle.putString("strStempFree", sts_free);
                    bundle.putString("strIsLikeShop", is_like_shop);
                    bundle.putString("strSpLikeCnt", sp_like_cnt);
                    bundle.putString("strBeadalTime", sp_beadal_time);
                    bundle.putString("strPickupTime", sp_pickup_time);
                    bundle.putString("strMinDeliv", sp_min_deliv_price);
                    bundle.putString("strMaxDeliv", sp_max_deliv_price);

                    bundle.putString("strPickupTime", sp_pickup_time);
                    bundle.putString("strMinDeliv", sp_min_deliv_price);
                    bundle.putString("strMaxDeliv", sp_max_deliv_price);

                    bundle.putString("strTel", sp_tel);
                    bundle.putString("strOperatingHour", operating_hour);
                    bundle.putString("strHoliday", sp_holiday != null ? sp_holiday.toString() : "");
                    bundle.putString("strShopLike", shop_like);
                    bundle.putString("strCategory", sp_category);

                    MarketViewFragment marketViewFragment = new MarketViewFragment();
                    marketViewFragment.setArguments(bundle);

                    if (m_context instanceof MainActivity) {
                        ((MainActivity) m_context).addBackstackWithAnimation(marketViewFragment);
                    }
                }else{
                    Utils.showToast("현재 운영중인 업소가 아닙니다.");
                }

            }
        });

        holder.m_ivItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent only when the dialog reports "ok". It hides this order for
                // the current member on the server, and the local list is left unchanged until the
                // listener reloads it.
                m_checkPopup = new DialogCheckPopup(m_context, "주문내역을 삭제하시겠습니까?", "삭제한 주문내역은 복구되지 않습니다.", "취소", "삭제", new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String result) {
                        if (result.equals("ok")) {
                            if (items.size() > 0) {
                                RequestOrderIsShow requestOrderIsShow = new RequestOrderIsShow(m_context);
                                requestOrderIsShow.setSp_idx(item.getSp_idx());
                                requestOrderIsShow.setOd_idx(item.getOd_idx());
                                requestOrderIsShow.setMb_idx(MemberManager.getInstance().getUserinfo().getMb_idx());
                                requestOrderIsShow.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                                    @Override
                                    public void onHttpResponse(Request<?> request, JSONObject jsonObject) {
                                        // Success means result "ok"; any other result shows the
                                        // server's result_text, and completeDelete is not called.
                                        if (jsonObject.optString("result").equals("ok")) {
                                            Utils.showToast("주문내역이 삭제되었습니다.");
                                            listener.completeDelete();
                                        } else {
                                            Utils.showToast(jsonObject.optString("result_text"));
                                        }
                                    }
                                }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                                    @Override
                                    public void onHttpResponseError(Request<?> request, HttpError httpError) {
                                        // On a transport failure the HttpError message is shown,
                                        // and the row and the listener are left untouched.
                                        Utils.showToast(httpError.getMessage());
                                    }
                                }).send(m_context);
                            }
                        }
                    }
                });
                m_checkPopup.show();
            }
        });
    }

    public void cancelOrder(String od_idx, ViewHolder holder, String od_status_delivery) {

        // The confirm dialog sends RequestOrderDelete with only the order id, and only after an
        // "ok" result; dismissing the dialog sends nothing.
        DialogCheckPopup cancelAlert = new DialogCheckPopup(m_context, "주문을 취소 하시겠습니까?", "", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String result) {
                if (result.equals("ok")) {
                    RequestOrderDelete request = new RequestOrderDelete(m_context);
                    request.setOd_idx(od_idx);
                    request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                        @Override
                        public void onHttpResponse(Request<?> request, JSONObject jsonObject) {
                            String result = jsonObject.optString("result");
                            String result_text = jsonObject.optString("result_text");
                            // As with the hide request, only result "ok" reaches completeDelete;
                            // otherwise the server's result_text is shown as a toast.
                            if (result.equals("ok")) {
                                Utils.showToast("주문이 취소되었습니다.");
                                listener.completeDelete();
                            } else {
                                Utils.showToast(result_text);
                            }
                        }
                    }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                        @Override
                        public void onHttpResponseError(Request<?> request, HttpError httpError) {
                            // Network errors show a fixed message rather than the HttpError text,
                            // and the list is not refreshed.
                            Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                        }
                    }).send(m_context);
                }
            }
        });

        cancelAlert.show();


    }

    /**
     * 아이템 개수 return
     */
    @Override
    public int getItemCount() {
        // The row count comes straight from the backing list, so a change made through addItem is
        // counted on the next layout pass.
        return items.size();
    }

    public boolean canWriteReview (String regDt, String yn) {
        // Any case of "N" means a review was already written; other values, including null, go on
        // to the date check.
        if ("N".equalsIgnoreCase(yn))
            return false;
        try {
            // regDt must follow dateFormat. For an order placed three days ago the deadline is
            // four days ahead, so the result is true; for one placed eight days ago the result is
            // false. A parse failure returns false.
            Date orderDate = dateFormat.parse(regDt);
            Date today = new Date();
            Calendar calDate = Calendar.getInstance();

            calDate.setTime(orderDate);
            // Calendar.add moves across month and year ends, so the deadline is exactly seven days
            // after the order at the same time of day.
            calDate.add(Calendar.DAY_OF_YEAR, ONE_WEEK_DAYS);

            Date reviewDate = calDate.getTime();

            // Strictly before, so a check made exactly at the deadline already answers false.
            if (today.before(reviewDate))
                return true;
            else
                return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Adds one menu line with quantity sb_cnt to the basket of store sp_idx. The line uses m_strSMIdx
     * and the sorted option ids as ssb_idx.
     */
    public void requestBasket(String sp_idx, String sb_cnt) {

        String strOption = "";

        // The sort is lexicographic, not numeric: ids "12", "3" and "7" stay in that order because
        // "1" sorts before "3". The server therefore gets the same ssb_idx for the same set of
        // options, whatever order they came in.
        if (m_options.size() > 0) {

            Collections.sort(m_options, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {

                    return o1.compareTo(o2);
                }
            });
        }

        // The ids are joined with ", " and no trailing separator, for example "12, 3, 7"; an empty
        // list gives an empty ssb_idx.
        for (int i = 0; i < m_options.size(); i++) {
            strOption += m_options.get(i);

            if (m_options.size() - 1 != i) {
                strOption += ", ";
            }
        }

            RequestAddBasket requestAddBasket = new RequestAddBasket(m_context);
            // The store id is kept in a global before the request goes out, so other screens can
            // read which store the basket was last filled from.
            Define.g_nBasketSp_idx = sp_idx;
            // The counter is raised before send, so a response can never arrive while this request
            // is still uncounted.
            m_nBasketPending++;

            requestAddBasket.setSp_idx(sp_idx);
            requestAddBasket.setSm_idx(m_strSMIdx);
            requestAddBasket.setSsb_idx(strOption);
            requestAddBasket.setSb_cnt(sb_cnt);
            requestAddBasket.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject jsonObject) {

                    String result = jsonObject.optString("result");
                    String result_text = jsonObject.optString("result_text");

                    // Only a successful add clears Define.isBasketMarket, which leads to
                    // BasketListFragment. On failure the toast is shown and the screen still
                    // opens once no other add is pending, chosen by whatever value the flag
                    // already held.
                    if (result.equals("ok")) {
                        Define.isBasketMarket = false;
                    } else {
                        Utils.showToast(result_text);
                    }

                    // The counter is lowered only after the flag is updated. While other adds are
                    // still open, this response returns without navigating, which leaves the
                    // choice of screen to the last response.
                    m_nBasketPending--;
                    if (m_nBasketPending > 0) {
                        return;
                    }

                    // The basket screen is chosen by the global flag at the moment the last
                    // response arrives: still true gives MarketBasketFragment, cleared gives
                    // BasketListFragment.
                    if (Define.isBasketMarket) {
                        if (m_context instanceof MainActivity) {
                            ((MainActivity) m_context).addBackstackWithAnimation(MarketBasketFragment.newInstance());
                        }
                    } else {
                        if (m_context instanceof MainActivity) {
                            ((MainActivity) m_context).addBackstackWithAnimation(BasketListFragment.newInstance());
                        }
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError httpError) {
                    // A network error lowers the counter and shows a toast but opens no screen; a
                    // later success response can still navigate once the counter reaches zero.
                    m_nBasketPending--;
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            }).send(m_context);
    }

    private void getDetailData(PaymentListItem item) {

        // The saved od_latitude and od_longitude are read from ShareData and sent with the order
        // id, so the server can answer with location-dependent detail.
        String latitude = ShareData.getInstance().getPfData("od_latitude");
        String longitude = ShareData.getInstance().getPfData("od_longitude");

        RequestPaymentView request = new RequestPaymentView(m_context);
        request.setOd_idx(item.getOd_idx());
        request.setLat(latitude);
        request.setLng(longitude);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject jsonObject) {

                try {
                    // The response must contain data_sub; if it is missing, the JSONException is
                    // caught and printed, no basket request is sent and the user sees no message.
                    JSONArray subArray = jsonObject.getJSONArray("data_sub");
                    JSONObject SubObject = null;

                    for (int i = 0; i < subArray.length(); i++) {

                        // The entries are handled in array order, and each one overwrites
                        // m_strSMIdx before its own basket request is built.
                        SubObject = (JSONObject) subArray.get(i);
                        String strMenuName = SubObject.optString("sb_name");
                        String strCount = SubObject.optString("sb_cnt");
                        m_strSMIdx = SubObject.optString("sm_idx");

                        // org.json's optString gives the text "null" for a JSON null, and that
                        // case falls back to a count of 1; a missing key gives an empty string,
                        // which is sent unchanged.
                        if (strCount.equals("null")) {
                            strCount = "1";
                        }

                        if (strMenuName.equals("null")) {

                        }

                        // Every entry needs an option array; if it is missing, the loop stops
                        // here, and the requests already sent for earlier entries still complete.
                        JSONArray optionArray = SubObject.getJSONArray("option");

                        StringBuilder buider = new StringBuilder();

                        // A fresh list per entry keeps one menu line's options from leaking into
                        // the next line's ssb_idx.
                        m_options = new ArrayList<String>();

                        for (int k = 0; k < optionArray.length(); k++) {

                            if (k != 0) {
                                buider.append("\n");
                            }

                            JSONObject itemOption = (JSONObject) optionArray.get(k);

                            String sbl_name = itemOption.optString("sbl_name");
                            String sbl_sale = itemOption.optString("sbl_sale");
                            String sbl_price = itemOption.optString("sbl_price");
                            String sbl_discount = itemOption.optString("sbl_price_sale");
                            String sbl_total = itemOption.optString("sbl_price");

                            // Only ssb_idx is collected for the basket; the name and price fields
                            // are read from each option but are not sent.
                            String ssb_idx = itemOption.optString("ssb_idx");
                            m_options.add(ssb_idx);
                        }

                        // Called once per data_sub entry, so an order with N menu lines sends N
                        // add-basket requests, and the basket screen opens once, after the last
                        // response. m_strSMIdx
                        // and m_options hold this entry's values when the call is made.
                        requestBasket(item.getSp_idx(), strCount);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError httpError) {
                // If the order detail cannot be fetched, only a toast is shown and no basket
                // request or counter change happens.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(m_context);
    }
}
