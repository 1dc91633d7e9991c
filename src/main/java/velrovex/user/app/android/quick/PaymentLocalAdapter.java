/*
 * Drives a RecyclerView list of past orders. Each row shows the order's status, amount, image and
 * the buttons allowed for its state. Binding a row attaches click handlers that open detail, store
 * and review fragments on MainActivity, or that send delete, cancel, reorder and add-basket
 * requests. Reordering is a chain: getDetailData fetches the order, then calls requestBasket once
 * per sub-item, handing over the option ids and menu id through the static m_options and the
 * m_strSMIdx field. The m_nBasketPending counter holds back the basket screen until every
 * add-basket reply has come in.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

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
import velrovex.user.app.android.localfree.LocalReviewWriteFragment;
import velrovex.user.app.android.market.store.MarketBasketFragment;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.store.GetOrderStateItem;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are read straight from the list passed in, so the adapter and its owner share that list.
 * The owner's OnDeleteListener hook runs after a delete, a cancel or a review insert succeeds.
 */
public class PaymentLocalAdapter extends RecyclerView.Adapter<PaymentLocalAdapter.ViewHolder> {

    /**
     * Holds the most recent delete-confirmation popup; each tap on a delete icon replaces it with
     * a new one.
     */
    private DialogCheckPopup m_checkPopup = null;
    /**
     * Used to build popups and HTTP requests, and for navigation; fragments are pushed only when
     * this is a MainActivity, otherwise taps that navigate do nothing.
     */
    private Context m_context = null;
    /**
     * The constructor stores the caller's reference, not a copy, so addItem and the caller see the
     * same list.
     */
    private ArrayList<PaymentListItem> items = null;
    /**
     * Called after a delete, an order cancel or a review insert succeeds; it must be non-null
     * whenever those callbacks can fire.
     */
    private OnDeleteListener listener = null;
    /**
     * Chooses LocalReviewWriteFragment over ReviewWriteFragment for reviews and is passed to the
     * detail screen as isLocalFood.
     */
    private boolean isLocalProduct = false;

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final int ONE_WEEK_DAYS = 7;
    /**
     * Static, so it is shared by every instance; getDetailData fills it with one sub-item's option
     * ids right before each requestBasket call, which reads it synchronously.
     */
    private static ArrayList<String> m_options;
    /**
     * Add-basket requests sent but not yet answered.
     */
    private int m_nBasketPending = 0;

    /**
     * The single callback the adapter uses to tell its owner that the server-side order data has
     * changed.
     */
    public interface OnDeleteListener {
        void completeDelete();
    }

    /**
     * Caches the views of one payment_local_row layout so binding does no repeated findViewById
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView m_tv_re_order;
        TextView m_tvTitle = null;
        TextView m_tvTime = null;
        TextView m_tvAmount = null;
        TextView m_tvStatus = null;
        ImageView m_ivItemDelete = null;
        TextView m_tvNoticeCancel = null;
        TextView m_tvOrderCancel = null;
        TextView m_dot = null;
        TextView m_move_detail = null;
        TextView m_txt_menu_title;
        ImageView m_iv_historylist_logo;
        TextView tv_review_write = null;
        ConstraintLayout m_cl_info = null;

        public ViewHolder(View itemView) {
            super(itemView);

            m_tv_re_order = itemView.findViewById(R.id.tv_re_order);
            this.m_tvTitle = itemView.findViewById(R.id.tv_historylist_title);
            this.m_tvTime = itemView.findViewById(R.id.tv_historylist_time);
            this.m_tvAmount = itemView.findViewById(R.id.tv_historylist_amount);
            this.m_tvStatus = itemView.findViewById(R.id.tv_historylist_status);
            this.m_ivItemDelete = itemView.findViewById(R.id.iv_historylist_item_delete);
            this.m_move_detail = itemView.findViewById(R.id.tv_move_detail);
            this.tv_review_write = itemView.findViewById(R.id.tv_review_write);
            this.m_tvNoticeCancel = itemView.findViewById(R.id.tv_notice_order_cancel);
            this.m_tvOrderCancel = itemView.findViewById(R.id.tv_order_cancel);
            this.m_dot = itemView.findViewById(R.id.tv_dot);
            m_txt_menu_title = itemView.findViewById(R.id.txt_menu_title);
            m_iv_historylist_logo = itemView.findViewById(R.id.iv_historylist_logo);
            m_cl_info = itemView.findViewById(R.id.cl_info);
        }
    }

    /**
     * Only stores its arguments; the list must be non-null, since getItemCount and addItem use it
     * directly.
     */
    public PaymentLocalAdapter(Context context, ArrayList<PaymentListItem> items, OnDeleteListener listener, boolean isLocalProduct) {
        super();

        this.m_context = context;
        this.items = items;
        this.listener = listener;
        this.isLocalProduct = isLocalProduct;
    }

    public void setList(ArrayList<GetOrderStateItem> items) {

    }

    /**
     * Appends in order to the shared list, so the caller's list grows as well.
     */
    public void addItem(ArrayList<PaymentListItem> arrItems) {
        for(PaymentListItem item : arrItems) {
            items.add(item);
        }
    }

    /**
     * Inflates with attachToRoot false so the parent's layout params apply while RecyclerView
     * itself attaches the row.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.payment_local_row, parent, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is captured as final so every click handler below acts on this row's order even
        // after the holder is recycled.
        final PaymentListItem item = items.get(position);

        // Only a total above zero is formatted through Utils.makePriceComma; zero or a negative
        // total shows the fixed zero label. The total must be an integer string for
        // Integer.parseInt.
        String strPrice = "0원";
        if (Integer.parseInt(item.getOd_total_amount()) > 0) {
            strPrice = String.format("%s원", Utils.makePriceComma(item.getOd_total_amount()));
        }
        String status = item.getOd_status();
        String pay_type = item.getOd_delivery_type();
        String mainimg = item.getMain_img();
        String mainimg_th = item.getMain_img_thumb();

        // The main image is used when it is non-empty, otherwise the thumbnail; both use
        // market_list_empty as the placeholder and error image. getMain_img must not return null
        // here.
        if (!mainimg.isEmpty()) {
            Glide.getInstance().loadCenterCrop(
                    holder.itemView.getContext(),
                    mainimg,
                    holder.m_iv_historylist_logo,
                    R.drawable.market_list_empty,
                    R.drawable.market_list_empty);
        } else {
            Glide.getInstance().loadCenterCrop(
                    holder.itemView.getContext(),
                    mainimg_th,
                    holder.m_iv_historylist_logo,
                    R.drawable.market_list_empty,
                    R.drawable.market_list_empty);
        }

        // Reset first because holders are reused; only the completed-order branch below can make
        // the review button visible again.
        holder.tv_review_write.setVisibility(View.GONE);

        // The reorder button is shown only when re_order_check is exactly "1", and it is set in
        // both branches so a recycled row never keeps a stale state.
        if (item.getRe_order_check() != null && item.getRe_order_check().equals("1")) {
            holder.m_tv_re_order.setVisibility(View.VISIBLE);
        } else {
            holder.m_tv_re_order.setVisibility(View.GONE);
        }

        // Statuses "1" and "2" show the received label with both cancel views, "3" shows the
        // preparing label, "4" is completed and "5" is cancelled; only "1" and "2" show the cancel
        // button.
        switch (status) {
            case "1":
            case "2":
                holder.m_tvStatus.setText("주문 접수중");
                holder.m_tvStatus.setTextColor(Color.parseColor("#262630"));
                holder.m_dot.setVisibility(View.INVISIBLE);
                holder.m_tvStatus.setVisibility(View.VISIBLE);
                holder.m_tvNoticeCancel.setVisibility(View.VISIBLE);
                holder.m_tvOrderCancel.setVisibility(View.VISIBLE);
                break;
            case "3":
                holder.m_tvStatus.setText("메뉴 준비중");
                holder.m_tvStatus.setTextColor(Color.parseColor("#262630"));
                holder.m_tvStatus.setVisibility(View.VISIBLE);
                holder.m_tvNoticeCancel.setVisibility(View.GONE);
                holder.m_tvOrderCancel.setVisibility(View.GONE);
                break;
            case "4":
                // A null delivery type falls back to the generic delivered label before any type
                // check.
                if (Utils.isNull(pay_type)) {
                    holder.m_tvStatus.setTextColor(Color.parseColor("#0537c8"));
                    holder.m_tvStatus.setText("배송완료");
                } else {
                    // Utils.checkDrone is tried before the numeric delivery-type switch, so a
                    // drone type never reaches that switch.
                    if (Utils.checkDrone(pay_type)) {
                        holder.m_tvStatus.setTextColor(Color.parseColor("#0537c8"));
                        holder.m_tvStatus.setText("드론배달완료");
                    } else {
                        // Set before the inner switch so the branches that set no color of their
                        // own still end with this color; every completed label ends up the same
                        // color.
                        holder.m_tvStatus.setTextColor(Color.parseColor("#0537c8"));
                        switch (pay_type) {
                            case "1": // 배달완료
                                holder.m_tvStatus.setTextColor(Color.parseColor("#0537c8"));
                                holder.m_tvStatus.setText("배송완료");
                                break;
                            case "2": // 포장완료
                                holder.m_tvStatus.setTextColor(Color.parseColor("#0537c8"));
                                holder.m_tvStatus.setText("포장완료");
                                break;
                            case "3": // 방문결제완료
                                holder.m_tvStatus.setText("방문예약완료");
                                break;
                            case "4": // 배송예약
                                holder.m_tvStatus.setText("배달예약완료");
                                break;
                            case "5": // 테이블 오더
                                holder.m_tvStatus.setText("테이블오더완료");
                                break;
                            case "7": // 배송완료
                                holder.m_tvStatus.setText("배송완료");
                                holder.m_tvStatus.setTextColor(Color.parseColor("#0537c8"));
                                break;
                            case "8":
                                holder.m_tvStatus.setText("택배");
                                break;
                            default:
                                holder.m_tvStatus.setTextColor(Color.parseColor("#0537c8"));
                                holder.m_tvStatus.setText("배송완료");
                                break;
                        }
                    }
                }
                holder.m_tvStatus.setVisibility(View.VISIBLE);
                holder.m_tvNoticeCancel.setVisibility(View.GONE);
                holder.m_tvOrderCancel.setVisibility(View.GONE);

                // 리뷰 쓰기 버튼 활성화
                // 리뷰 가능 기한 지났는지 체크
                if (!Utils.isNull(item.getOd_write_review())) {
                    // The review button appears only when od_write_review is non-null and
                    // Utils.canWriteReview accepts it together with the order's registration date.
                    if (Utils.canWriteReview(item.getOd_regdate(), item.getOd_write_review())) {
                        holder.tv_review_write.setVisibility(View.VISIBLE);
                    }
                }

                break;
            // Cancelled orders pick a label from the delivery type, and a null type or an unknown
            // type gives the generic cancel label.
            case "5":
                if (Utils.isNull(pay_type)) {
                    holder.m_tvStatus.setText("주문취소");
                    holder.m_tvStatus.setTextColor(Color.parseColor("#ff0027"));
                } else {
                    switch (pay_type) {
                        case "1": // 배달
                            holder.m_tvStatus.setText("배달취소");
                            break;
                        case "2": // 포장
                            holder.m_tvStatus.setText("포장취소");
                            break;
                        case "3": // 방문결제
                            holder.m_tvStatus.setText("방문예약취소");
                            break;
                        case "4": // 배송예약
                            holder.m_tvStatus.setText("배달예약취소");
                            break;
                        case "5": // 테이블 오더
                            holder.m_tvStatus.setText("테이블오더취소");
                            break;
                        case "7": // 배송
                            holder.m_tvStatus.setText("배송취소");
                            break;
                        case "8":
                            holder.m_tvStatus.setText("택배취소");
                            break;
                        default:
                            holder.m_tvStatus.setText("주문취소");
                            holder.m_tvStatus.setTextColor(Color.parseColor("#ff0027"));
                            break;
                    }
                }
                holder.m_tvNoticeCancel.setVisibility(View.GONE);
                holder.m_tvOrderCancel.setVisibility(View.GONE);
                holder.m_tvStatus.setVisibility(View.VISIBLE);
                // Runs after the switch, so it overrides the color set in the null and default
                // branches; every cancelled row ends up in this color.
                holder.m_tvStatus.setTextColor(Color.parseColor("#cc5163"));
                break;
        }

        holder.m_tvTitle.setText(item.getMenu_title());
        holder.m_tvTime.setText(item.getOd_regdate());
        holder.m_txt_menu_title.setText(item.getSp_name());
        holder.m_tvAmount.setText("  " + strPrice);

        // Reorder starts the chain getDetailData, then requestBasket for each sub-item, then the
        // basket screen once all replies are back.
        holder.m_tv_re_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetailData(item);
            }
        });

        //리뷰쓰기 클릭
        holder.tv_review_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches set the global Constant.REVIEW_TYPE to insert mode and pass
                // sp_idx, sp_name and od_idx as one JSON string under REVIEWDATA; only the
                // fragment class differs.
                JSONObject sendObj = new JSONObject();
                if (isLocalProduct) { //로컬마켓인 경우
                    try {
                        Constant.REVIEW_TYPE = Constant.REVIEW.eINSERT; //리뷰 작성
                        sendObj.put("sp_idx", item.getSp_idx());
                        sendObj.put("sp_name", item.getSp_name());
                        sendObj.put("od_idx", item.getOd_idx());

                        LocalReviewWriteFragment fragment = new LocalReviewWriteFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("REVIEWDATA", sendObj.toString());
                        fragment.setArguments(bundle);
                        // After a review is inserted, the owner's completeDelete hook runs, the
                        // same signal used after a delete or cancel.
                        fragment.setReviewCallback(new LocalReviewWriteFragment.OnReviewListener() {
                            @Override
                            public void insertListener() {
                                listener.completeDelete();
                            }
                        });

                        if (m_context instanceof MainActivity) {
                            ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else { //로컬마켓이 아닌 경우
                    try {
                        Constant.REVIEW_TYPE = Constant.REVIEW.eINSERT; //리뷰 작성
                        sendObj.put("sp_idx", item.getSp_idx());
                        sendObj.put("sp_name", item.getSp_name());
                        sendObj.put("od_idx", item.getOd_idx());

                        ReviewWriteFragment fragment = new ReviewWriteFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("REVIEWDATA", sendObj.toString());
                        fragment.setArguments(bundle);
                        fragment.setReviewCallback(new ReviewWriteFragment.OnReviewListener() {
                            @Override
                            public void insertListener() {
                                listener.completeDelete();
                            }
                        });

                        if (m_context instanceof MainActivity) {
                            ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //주문취소 버튼
        holder.m_tvOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog and the request are built in cancelOrder, using only the
                // order id.
                cancelOrder(item.getOd_idx(), holder, pay_type);
            }
        });

        holder.m_move_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The whole row item is serialized with Gson, so the detail screen gets every
                // field under HISTORYITEM without extra requests.
                String strHistoryItem = new GsonBuilder().create().toJson(item);
                Log.d("TEST", "item.getMenu_list().get(0).getSm_idx()" + item.getMenu_list().get(0).getSm_idx());
                Log.d("TEST", "getSm_idx" + item.getSm_idx());

                Bundle bundle = new Bundle();
                bundle.putString("HISTORYITEM", strHistoryItem);
                bundle.putString("SP_IDX", item.getSp_idx());
                bundle.putString("MK_IDX", item.getMk_idx());
                // ISLOCAL is always true here, while isLocalFood carries the constructor flag.
                bundle.putBoolean("ISLOCAL", true);
                // Reads the first menu entry, so menu_list must hold at least one entry for this
                // tap to succeed.
                bundle.putString("strSmIdx", item.getMenu_list().get(0).getSm_idx());
                bundle.putString("strSmName", item.getSm_name());
                bundle.putBoolean("isLocalFood",isLocalProduct);


                PaymentViewFragment fragment = new PaymentViewFragment();
                fragment.setArguments(bundle);

                if (m_context instanceof MainActivity) {
                    ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                }

            }
        });

        holder.m_cl_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the status check, so it becomes true even when the store is not
                // opened.
                Constant.isBasketNew = true;

                // Only an order-status value of "6" opens the store page; any other value shows a
                // toast instead.
                if (item.getSp_order_status().equals("6")) { //가게 비운영 아닐경우에만

                    // Open means sale status "SALE" and bis_time "y" in any case. If reading those
                    // fields throws, for example on a null field, the store is treated as open.
                    int nOpen = 0;
                    try {
                        if (item.getSp_sale_status().equals("SALE") && item.getBis_time().equalsIgnoreCase("y")) {
                            nOpen = 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        nOpen = 1;
                    }

                    String strName = item.getSp_name();
                    String strScore = item.getSp_score();
                    String strReview = item.getSp_review();
                    String couponTime = item.getCoupon_time();
                    String goodDelivery = item.getGood_delivery();
                    String strBowl = item.getSp_use_bowl();
                    String strUseStamp = item.getSp_stemp_use();//스탬프 사용
                    String sBisTimeStr = item.getBis_time_str();
                    String strCouponPrice = item.getCp_price();

                    String strSpOrder = item.getSpp_order();
                    String strSppReview = item.getSpp_review();

                    String ts_end_day = item.getTs_end_day();
                    String strPackingDiscount = item.getSp_packing_discount();

                    String strDelevType = item.getSp_delivery_type();
                    String strMinDeliv = item.getSp_min_deliv_price();
                    String strMaxDeliv = item.getSp_max_deliv_price();

                    // Left empty when cp_price is empty, so the store screen gets an empty coupon
                    // text rather than a zero amount.
                    String couponText = "";
                    if (!TextUtils.isEmpty(item.getCp_price())) {
                        couponText = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
                    }
                    String pack = "";
                    // Plain string concatenation, so sm_persent "10" gives "10%", and a null value
                    // gives "null%".
                    String strPack = String.format("%s", item.getSm_persent()+"%");

                    // The quick-delivery label is set only when rocket_time is exactly lowercase
                    // "y"; the empty check guards the equals call against null.
                    if (!TextUtils.isEmpty(item.getRocket_time())) {
                        if (item.getRocket_time().equals("y")){
                            pack = "바로배달";
                        }
                    }
                    String strBestshop = item.getBestshop();
                    String strSpDistance = item.getSp_distance();
                    String addr1 = item.getSp_addr1();
                    String addr2 = item.getSp_addr2();

                    String stsSmName = item.getSts_sm_name();
                    String stsFree = item.getSts_free();

                    String isLike = item.getIs_like_shop();
                    String spLikeCnt = item.getSp_like_cnt();

                    String strSpBeadalTime = item.getSp_beadal_time();
                    String strSpPickupTime = item.getSp_pickup_time();
                    String pay_use_name = item.getPay_use_name();
                    String sp_tel =item.getSp_tel();
                    String sp_operation = item.getOperating_hour();
                    ArrayList<String> sp_holiday = item.getSp_holiday();
                    String shop_like = item.getShop_like();
                    String sp_min_price = item.getSp_min_price();
                    String sp_category = item.getSp_category();
                    Bundle bundle = new Bundle();
                    bundle.putString("STOREIDX", item.getSp_idx());
                    bundle.putString("beforeList","y");

                    // The store screen gets the open flag as "y" or "n" rather than as a number.
                    bundle.putString("isOpen",(nOpen!=0?"y":"n"));
                    bundle.putString("bis_time_str", sBisTimeStr);
                    bundle.putString("title", strName);
                    // Each of the three thumbnails is added only when non-null, so missing images
                    // leave their key out of the bundle instead of storing null.
                    if(!Utils.isNull(item.getF_name1_thum())){
                        bundle.putString("image1", item.getF_name1_thum());
                    }
                    if(!Utils.isNull(item.getF_name2_thum())){
                        bundle.putString("image2", item.getF_name2_thum());
                    }
                    if(!Utils.isNull(item.getF_name3_thum())){
                        bundle.putString("image3", item.getF_name3_thum());
                    }
                    bundle.putString("score", strScore);
                    bundle.putString("review", strReview);
                    bundle.putString("pay_type",strDelevType);
                    bundle.putString("localPay", pay_use_name);
                    bundle.putString("minprice",sp_min_price);
                    bundle.putString("couponText", couponText);
                    bundle.putString("timeText", strPack);
                    bundle.putString("rocketText", pack);

                    bundle.putString("spp_order", strSpOrder);
                    bundle.putString("spp_review", strSppReview);

                    bundle.putString("ts_end_day", ts_end_day);
                    bundle.putString("strCouponPrice", strCouponPrice);
                    bundle.putString("coupon_time",couponTime);
                    bundle.putString("strStamp", strUseStamp);
                    bundle.putString("tabVisible", "y");
                    bundle.putString("strPackingDiscount", strPackingDiscount);

                    bundle.putString("strGoodDelivery",goodDelivery);
                    bundle.putString("strBestShop", strBestshop);
                    bundle.putString("strUseBowl", strBowl);
                    bundle.putString("strDistance", strSpDistance);
                    bundle.putString("strAddr1", addr1);
                    bundle.putString("strAddr2", addr2);
                    bundle.putString("strStempName", stsSmName);
                    bundle.putString("strStempFree", stsFree);
                    bundle.putString("strIsLikeShop",isLike);
                    bundle.putString("strSpLikeCnt",spLikeCnt);

                    bundle.putString("strBeadalTime", strSpBeadalTime);
                    bundle.putString("strPickupTime", strSpPickupTime);

                    bundle.putString("strMinDeliv", strMinDeliv);
                    bundle.putString("strMaxDeliv", strMaxDeliv);

                    bundle.putString("strPickupTime", strSpPickupTime);

                    bundle.putString("strMinDeliv", strMinDeliv);
                    bundle.putString("strMaxDeliv", strMaxDeliv);

                    bundle.putString("strTel",sp_tel);
                    bundle.putString("strOperatingHour",sp_operation);
                    // The holiday list is sent as its toString form, for example a list of Mon and
                    // Tue becomes "[Mon, Tue]"; a null list becomes "".
                    bundle.putString("strHoliday",sp_holiday != null ? sp_holiday.toString() : "");
                    bundle.putString("strShopLike",shop_like);
                    bundle.putString("strCategory",sp_category);

                    StoreViewFragment fragment = new StoreViewFragment();
                    fragment.setArguments(bundle);


                    // The store page uses addBackstackWithAnimationTransaction, while the other
                    // screens in this adapter use addBackstackWithAnimation.
                    if (m_context instanceof MainActivity) {
                        ((MainActivity) m_context).addBackstackWithAnimationTransaction(fragment);
                    }
                }else {
                    //비운영 중 일 경우
                    Utils.showToast( "현재 운영중인 업소가 아닙니다.");
                }
            }
        });


        holder.m_ivItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup's callback gets a string; only "ok" from the confirm button goes on to
                // the request.
                m_checkPopup = new DialogCheckPopup(m_context, "주문내역을 삭제하시겠습니까?", "삭제한 주문내역은 복구되지 않습니다.", "취소", "삭제", new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String _str) {
                        if (_str.equals("ok")) {
                            // Checks the shared list, not this row; the request identifies the
                            // order by store, order and member index.
                            if (items.size() > 0) {
                                RequestOrderIsShow is_show = new RequestOrderIsShow(m_context);
                                is_show.setSp_idx(item.getSp_idx());
                                is_show.setOd_idx(item.getOd_idx());
                                // Needs a logged-in member, since the member index comes from
                                // MemberManager's current user info.
                                is_show.setMb_idx(MemberManager.getInstance().getUserinfo().getMb_idx());
                                is_show.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                                    @Override
                                    public void onHttpResponse(Request<?> request, JSONObject response) {
                                        // Success is the JSON field result equal to "ok"; on any
                                        // other value the server's result_text is shown as is.
                                        String strResultCode = response.optString("result");
                                        if (strResultCode.equals("ok")) {
                                            Utils.showToast("주문내역이 삭제되었습니다.");
                                            listener.completeDelete();
                                        } else {
                                            String strResultText = response.optString("result_text");
                                            Utils.showToast(strResultText);
                                        }
                                    }

                                }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                                    @Override
                                    public void onHttpResponseError(Request<?> request, HttpError error) {
                                        // Transport failures show the HttpError message, while
                                        // cancelOrder shows a fixed network message.
                                        Utils.showToast(error.getMessage());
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

    /**
     * Shows a confirmation first, and only an "ok" answer sends RequestOrderDelete for od_idx;
     * success toasts and notifies the owner, a server refusal shows result_text.
     */
    public void cancelOrder(String od_idx, ViewHolder holder, String pay_type){
        DialogCheckPopup check_info = new DialogCheckPopup(m_context, "주문을 취소 하시겠습니까?", "", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String _str) {
                if (_str.equals("ok")) {
                    RequestOrderDelete deleteOrder = new RequestOrderDelete(m_context);
                    deleteOrder.setOd_idx(od_idx);
                    deleteOrder.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                        @Override
                        public void onHttpResponse(Request<?> request, JSONObject response) {

                            String strResultCode = response.optString("result");
                            String strResultText = response.optString("result_text");
                            if (strResultCode.equals("ok")) {
                                Utils.showToast("주문이 취소되었습니다.");
                                listener.completeDelete();

                            } else {
                                Utils.showToast(strResultText);
                            }
                        }
                    }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                        @Override
                        public void onHttpResponseError(Request<?> request, HttpError error) {
                            Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                        }
                    }).send(m_context);
                }
            }
        });

        check_info.show();
    }

    @Override
    public int getItemCount() {
        // Follows the shared list, so rows added through addItem or by the caller are counted at
        // the next layout.
        return items.size();
    }

    /**
     * Menu id of the sub-item currently being re-added; getDetailData sets it just before each
     * requestBasket call, which reads it right away.
     */
    private String m_strSMIdx = null;
    /**
     * Sends one add-basket request for the options in m_options and the menu id in m_strSMIdx;
     * both must be set by the caller first, as getDetailData does.
     */
    public void requestBasket(String sp_idx, String sb_cnt) {
        // Sorted as strings, so option ids "3", "12" and "7" become "12", "3", "7", since "1"
        // orders before "3"; sorting a one-element or empty list changes nothing.
        if (m_options.size() > 0) {
            Collections.sort(m_options, new Comparator<String>() {
                @Override
                public int compare(String s, String t1) {
                    return s.compareTo(t1);
                }
            });
        }

        // Joins the sorted ids with ", ", so the example above becomes "12, 3, 7"; an empty option
        // list gives "".
        String strTemp = "";
        for (int i = 0; i < m_options.size(); i++) {
            strTemp += m_options.get(i);
            if ((m_options.size() - 1) != i) {
                strTemp += ", ";
            }
        }
        RequestAddBasket basket = new RequestAddBasket(m_context);
        // Stored globally before sending, so other code can read which store the basket add
        // targets.
        Define.g_nBasketSp_idx = sp_idx;
        // Incremented before send, so the count already covers this request when its reply comes
        // back; three sub-items push it to 3.
        m_nBasketPending++;
        basket.setSp_idx(sp_idx);
        basket.setSm_idx(m_strSMIdx);
        basket.setSsb_idx(strTemp);
        // Adds the ordered quantity for each option set.
        basket.setSb_cnt(sb_cnt);
        basket.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                // Replies are matched to no request; any reply counts down the shared counter,
                // whichever request it answers.
                String strResultCode = response.optString("result");
                String strResultText = response.optString("result_text");
                if (strResultCode.equals("ok")) {
                    // On failure isBasketMarket keeps its earlier value, which still picks the
                    // screen opened below. A basket screen opens whether or not the add succeeded,
                    // once no other add is pending.
                    Define.isBasketMarket = false;
                } else {
                    Utils.showToast(strResultText);
                }

                // With three requests sent, the first two replies bring the counter to 2 and 1 and
                // return early; only the third, at 0, opens a basket screen.
                m_nBasketPending--;
                if (m_nBasketPending > 0) {
                    return;
                }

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
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // A network error lowers the counter and shows a toast but opens no screen.
                m_nBasketPending--;
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");

            }
        }).send(m_context);
    }
    /**
     * Fetches the order detail and re-adds its items to the basket. Each entry of data_sub
     * triggers its own requestBasket call, so an order with three sub-items sends three add-basket
     * requests, and the basket screen opens once, after the last reply.
     */
    private void getDetailData(PaymentListItem item) {
        // The coordinates come from saved preferences and are sent with the order id to the
        // payment-view request.
        String mb_lat = ShareData.getInstance().getPfData("od_latitude");
        String mb_lng = ShareData.getInstance().getPfData("od_longitude");
        RequestPaymentView r = new RequestPaymentView(m_context);
        r.setOd_idx(item.getOd_idx());
        r.setLat(mb_lat);
        r.setLng(mb_lng);
        r.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                try {
                    // A missing data_sub or option key raises JSONException and ends the loop;
                    // sub-items handled before it have already sent their add-basket requests.
                    JSONArray data_sub = response.getJSONArray("data_sub");
                    for (int j = 0; j < data_sub.length(); j++) {
                        String sbl_name = "";
                        String sl_sale = "";
                        String sb_price = "";
                        String sb_price_sale = "";
                        String sbl_price = "";
                        String strSubMenuId = "0";

                        // Each entry is one basket line, holding its menu id, quantity and option
                        // list.
                        JSONObject result = (JSONObject) data_sub.get(j);
                        String strMN_Name = result.optString("sb_name");
                        String strOD_Count = result.optString("sb_cnt");

                        // optString gives "" when sm_idx is absent, and that value is sent as the
                        // menu id.
                        m_strSMIdx = result.optString("sm_idx");
                        // A JSON null comes back from optString as the text "null", so a quantity
                        // like that is sent as 1.
                        if (strOD_Count.equals("null")) {
                            strOD_Count = "1";
                        }
                        if (strMN_Name.equals("null")) {
                            strMN_Name = "";
                        }

                        JSONArray arrSubMenu = result.getJSONArray("option");
                        StringBuilder strBuff = new StringBuilder();
                        // A new list for each sub-item, so one line's options never carry over
                        // into the next request.
                        m_options = new ArrayList<String>();
                        for (int i = 0; i < arrSubMenu.length(); i++) {
                            if (i != 0) {
                                strBuff.append("\n");
                            }

                            JSONObject obj = (JSONObject) arrSubMenu.get(i);
                            sbl_name = obj.optString("sbl_name");
                            sl_sale = obj.optString("sbl_sale");
                            sb_price = obj.optString("sbl_price");
                            sb_price_sale = obj.optString("sbl_price_sale");
                            sbl_price = obj.optString("sbl_price");
                            strSubMenuId = obj.optString("ssb_idx");

                            // Only ssb_idx is collected; requestBasket sorts and joins these ids
                            // into the ssb_idx field.
                            m_options.add(strSubMenuId);
                        }
                        // Called inside the loop, so m_options and m_strSMIdx still hold this
                        // entry's values when requestBasket reads them; an empty data_sub sends
                        // nothing and opens no screen.
                        requestBasket(item.getSp_idx(), strOD_Count);
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged; the user gets no toast for them.
                    e.printStackTrace();
                }
            }

        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(m_context);
    }
}
