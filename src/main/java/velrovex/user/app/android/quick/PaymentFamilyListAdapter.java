/*
 * Binds each row of a family order history list, choosing background, status wording, buttons and
 * click actions from the order status code "0" through "5". getView reuses a cached Holder per row
 * view and hands off to one bind method per status. Each bind method fills the shared parts (order
 * time, shop, menu lines, prices, discount summary, like icon) through helper methods. Its click
 * handlers either open screens through MainActivity or call back into the owning
 * PaymentFamilyFragment. Rows for statuses "0" to "3" may run a per-row countdown on a main-thread
 * Handler, which getView cancels when the view is recycled. Reorder fetches the order detail and
 * sends one add-basket request per menu line, passing option ids through fields and a pending
 * counter so a single basket screen opens after the last response.
 */
package velrovex.user.app.android.quick;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import velrovex.user.app.android.Item.MenuItem;
import velrovex.user.app.android.Item.OptionItem;
import velrovex.user.app.android.Item.PaymentListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.data.UserInfo;
import velrovex.user.app.android.dialog.DialogApplyBowlRecovery;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddBasket;
import velrovex.user.app.android.http.request.RequestPaymentView;
import velrovex.user.app.android.market.store.MarketBasketFragment;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.ChannelTalkWebViewActivity;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-row display state itself; every rebind reads the PaymentListItem and rewrites the
 * Holder's views, so any view a bind method leaves untouched keeps what an earlier row set on a
 * recycled view.
 */
public class PaymentFamilyListAdapter extends ArrayAdapter<PaymentListItem> {
    /**
     * Option ids of the menu line being re-added, filled by getDetailData and read and sorted in
     * place by requestBasket; being static, it is shared by every instance of this adapter.
     */
    private static ArrayList<String> m_options = null;
    /**
     * Menu id of the menu line being re-added; getDetailData sets it just before each
     * requestBasket call, which copies it into the request.
     */
    private String m_strSMIdx = null;
    /**
     * Count of add-basket requests sent but not yet answered; incremented before each send and
     * decremented by both the success and error listeners.
     */
    private int m_nBasketPending = 0;

    private int m_nResourceId = 0;
    private Context m_context = null;
    private LayoutInflater m_liInflater = null;
    private ArrayList<PaymentListItem> m_items = null;
    private DialogCheckPopup m_checkPopup = null;
    /**
     * Bound to the main looper, so countdown ticks posted from setTimer run on the UI thread and
     * may touch row views directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper()); // 타이머 핸들러 객체

    /**
     * Owning fragment that receives cancel, accept, delivery-status and refresh calls from row
     * buttons and dialogs.
     */
    private PaymentFamilyFragment frag;
    public PaymentFamilyListAdapter(Context context, int resource, ArrayList<PaymentListItem> objects, PaymentFamilyFragment fragment) {
        super(context, resource, objects);

        this.m_context = context;
        this.m_nResourceId = resource;
        // ArrayAdapter keeps this same list, so items appended through m_items are also counted by
        // the adapter.
        this.m_items = objects;
        this.m_liInflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        frag = fragment;
    }

    /**
     * Appends to the shared backing list without calling notifyDataSetChanged; the caller must do
     * so for the new rows to appear.
     */
    public void addItem(ArrayList<PaymentListItem> items) {
        for (PaymentListItem item : items) {
            m_items.add(item);
        }
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated view, plus the countdown
     * currently posted for that row.
     */
    static class Holder {
        LinearLayout rootLayout = null;
        TextView textOrderTime = null;
        TextView dotDeliveryTimeAndStatus = null;
        TextView textDeliveryStatus = null;
        TextView btnOrderDetail = null;

        ImageView ivThumbnail = null;
        TextView textShopTitle = null;
        ImageView ivShopTitleArrow = null;
        ImageView lvFavorite = null;

        LinearLayout layoutMenuList = null; // 회색 박스 (메뉴 리스트)

        TextView textOriginalPrice = null;
        TextView textFinalPrice = null;

        LinearLayout tvMenuEssential = null;
        TextView tvCouponTitle = null;
        TextView tvCouponPrice = null;

        TextView btnWriteReview = null;
        LinearLayout btnReorder = null; // 주문현황을 포함한 LinearLayout
        TextView tvReorderText = null;
        ImageView ivReorderCheck = null;

        TextView btnBowlCollection = null;
        LinearLayout layoutCustomerService = null;

        TextView tvStoreStatus = null; // 스토어 상태 TextView
        View lineSeparator3 = null; // 밑줄 위한 View

        /**
         * Set only by the in-progress bind methods from setTimer's return value; null when no
         * countdown runs for the row.
         */
        Runnable timerRunnable = null; // 타이머 객체
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        View view = convertView;
        PaymentListItem item = m_items.get(position);
        String status = "";

        // A new view is inflated without attaching to parent, because the list view attaches it
        // itself; its lookups are stored in a fresh Holder.
        if (view == null) {
            view = m_liInflater.inflate(m_nResourceId, parent, false);

            holder = new Holder();

            // 공통 레이아웃 = 루트 뷰
            holder.rootLayout = (LinearLayout) view;

            // 배달상태 (1줄) = R.id.text_order_time, R.id.dot_delivery_time_and_status, R.id.text_delivery_status
            holder.textOrderTime = (TextView) view.findViewById(R.id.text_order_time);
            holder.dotDeliveryTimeAndStatus = (TextView) view.findViewById(R.id.dot_delivery_time_and_status);
            holder.textDeliveryStatus = (TextView) view.findViewById(R.id.text_delivery_status);

            // 주문 상세 보기 = R.id.btn_order_detail
            holder.btnOrderDetail = (TextView) view.findViewById(R.id.btn_order_detail);

            // 매장 (2줄) = R.id.iv_thumbnail, R.id.text_shop_title, R.id.iv_shop_title_arrow, R.id.lv_favorite
            holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
            holder.textShopTitle = (TextView) view.findViewById(R.id.text_shop_title);
            holder.ivShopTitleArrow = (ImageView) view.findViewById(R.id.iv_shop_title_arrow);
            holder.lvFavorite = (ImageView) view.findViewById(R.id.lv_favorite);

            // 회색 박스 (메뉴 리스트) = R.id.layout_menu_list
            holder.layoutMenuList = (LinearLayout) view.findViewById(R.id.layout_menu_list);

            // 총 결제금액 (3줄) = R.id.text_original_price, R.id.text_final_price
            holder.textOriginalPrice = (TextView) view.findViewById(R.id.text_original_price);
            holder.textFinalPrice = (TextView) view.findViewById(R.id.text_final_price);

            // 혜택 (3줄) = R.id.tv_menu_essential, R.id.tv_coupon_title, R.id.tv_coupon_price
            holder.tvMenuEssential = (LinearLayout) view.findViewById(R.id.tv_menu_essential);
            holder.tvCouponTitle = (TextView) view.findViewById(R.id.tv_coupon_title);
            holder.tvCouponPrice = (TextView) view.findViewById(R.id.tv_coupon_price);

            // 주문현황, 수락, 주문취소
            holder.btnWriteReview = (TextView) view.findViewById(R.id.btn_write_review);
            holder.btnReorder = (LinearLayout) view.findViewById(R.id.btn_reorder);
            holder.tvReorderText = (TextView) view.findViewById(R.id.tv_reorder_text);
            holder.ivReorderCheck = (ImageView) view.findViewById(R.id.iv_reorder_check);

            // 사발반납, 고객센터(=채널톡)
            holder.btnBowlCollection = (TextView) view.findViewById(R.id.btn_bowl_collection);
            holder.layoutCustomerService = (LinearLayout) view.findViewById(R.id.layout_customer_service);

            // 스토어 상태 TextView, 밑줄 위한 View
            holder.tvStoreStatus = (TextView) view.findViewById(R.id.tv_store_status);
            holder.lineSeparator3 = view.findViewById(R.id.line_separator_3);

            // Stores the Holder so the else branch can recover it when this view comes back as
            // convertView.
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();

            // 타이머 제거
            if (holder.timerRunnable != null) {
                handler.removeCallbacks(holder.timerRunnable);
                holder.timerRunnable = null;
            }
        }

        if (m_items == null || item == null) return view;

        // A null or empty status becomes "", which matches no case and lands in default.
        status = !TextUtils.isEmpty(item.getOd_status()) ? item.getOd_status() : "";

        // od_status에 따른 레이아웃 설정
        switch (status) {
            // "0" is awaiting the family member's approval, "1" to "3" are in progress, "4" is
            // done and "5" is cancelled; "2" is rendered exactly like "1".
            case "0":
                // 배달진행중 - '가족주문 확인중'
                bindDeliveryInProgress0(holder, item, position);
                break;
            case "1":
                // 배달진행중 - '주문을 확인하고 있어요'
                bindDeliveryInProgress1(holder, item, position);
                break;
            case "2":
                // 배달진행중 (1번과 동일)
                bindDeliveryInProgress2(holder, item, position);
                break;
            case "3":
                // 배달진행중 - '배달 진행 중'
                bindDeliveryInProgress3(holder, item, position);
                break;
            case "4":
                // 배달완료 - '배달 완료'
                bindDeliveryDone(holder, item, position);
                break;
            case "5":
                // 주문취소
                bindOrderCancelled(holder, item, position);
                break;
            // For unknown codes only the status line and its separator are hidden; no other view
            // is rebound.
            default:
                // 기타 상태
                hideDeliveryProgressViews(holder);
                break;
        }
        return view;
    }

    /**
     * 배달진행중 - '가족 주문 확인중'
     */
    private void bindDeliveryInProgress0(Holder holder, PaymentListItem item, int position) {
        // In-progress rows ("0" to "3") share this highlight colour; finished and cancelled rows
        // use a grey one.
        holder.rootLayout.setBackgroundColor(m_context.getResources().getColor(R.color.color_FFFCE1));

        // 스토어 상태 TextView 표시
        showDeliveryProgressViews(holder);

        // 주문시간 설정
        setOrderTime(holder.textOrderTime, item.getOd_regdate());
        // showDeliveryProgressViews has just hidden the time, dot and status label to reset a
        // recycled view, so they are made visible again here.
        holder.textOrderTime.setVisibility(View.VISIBLE);
        holder.dotDeliveryTimeAndStatus.setVisibility(View.VISIBLE);
        holder.textDeliveryStatus.setVisibility(View.VISIBLE);

        // 배달 상태 설정
        holder.textDeliveryStatus.setText("가족주문");

        // 스토어 상태 - '가족 주문을 확인해 주세요.'
        holder.tvStoreStatus.setText("가족 주문을 확인해 주세요.");
        // This text is temporary: when setTimer can compute an estimate it immediately replaces it
        // with the countdown text.
        holder.tvStoreStatus.setTextColor(m_context.getResources().getColor(R.color.color_0537c8));

        // 매장명 설정
        holder.textShopTitle.setText(item.getSp_name());

        // 매장 이미지 설정
        String imageUrl = !TextUtils.isEmpty(item.getMain_img_thumb()) ? item.getMain_img_thumb() : "";
        // An absent thumbnail is passed on as "", so setShopImage still loads into the view and
        // replaces any image from a recycled row.
        setShopImage(imageUrl, holder.ivThumbnail);

        // 메뉴명 설정 (동적 생성)
        setDynamicMenuList(item.getMenu_list(), holder.layoutMenuList);

        // 타이머 설정
        holder.timerRunnable = setTimer(holder.tvStoreStatus, item);

        // 가격 설정
        String originalPrice = String.valueOf(toIntSafe(item.getOd_amount_market()) + toIntSafe(item.getOd_delivery_amount_market()));
        // Original price is menu amount plus delivery fee, e.g. "15,000" and "3000" give 18000,
        // compared with the stored total to decide whether a struck-through price is shown.
        setDiscountPrice(originalPrice, item.getOd_total_amount_market(), holder.textOriginalPrice, holder.textFinalPrice);

        // 혜택 설정
        setDiscountSection(item, holder.tvMenuEssential, holder.tvCouponTitle, holder.tvCouponPrice);

        // 좋아요 설정
        setShopLike(item.getShop_like(), holder.lvFavorite);

        // 버튼 설정
        holder.btnWriteReview.setVisibility(View.VISIBLE);
        // The review button is reused as the cancel button for status "0", so its text, colour and
        // background are all rewritten here.
        holder.btnWriteReview.setText("주문취소");
        holder.btnWriteReview.setTextColor(m_context.getResources().getColor(R.color.color_262630));
        holder.btnWriteReview.setBackgroundResource(R.drawable.bg_border_radius_5_grey);

        holder.btnReorder.setVisibility(View.VISIBLE);
        holder.tvReorderText.setText("수락");
        holder.tvReorderText.setTextColor(m_context.getResources().getColor(android.R.color.white));
        // The reorder button is reused as the blue accept button; the check icon belongs to the
        // status look and is hidden.
        holder.btnReorder.setBackgroundResource(R.drawable.box_round_5_0537c8);
        holder.ivReorderCheck.setVisibility(View.GONE);
        holder.btnReorder.setEnabled(true);
        holder.btnReorder.setClickable(true);

        // LinearLayout margin 설정
        LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) holder.btnReorder.getLayoutParams();
        // The cancel button sits left of this one, so a gap is added; bindDeliveryInProgress3 sets
        // it back to 0 because there the cancel button is hidden.
        if (btnParams != null) {
            btnParams.leftMargin = m_context.getResources().getDimensionPixelSize(R.dimen.space_6);
            holder.btnReorder.setLayoutParams(btnParams);
        }

        // 이벤트 설정
        holder.textShopTitle.setOnClickListener(v -> goToShop(item));
        holder.btnOrderDetail.setOnClickListener(v -> goToOrderDetail(item));
        holder.layoutCustomerService.setOnClickListener(v -> openChannelTalk());
        holder.btnWriteReview.setOnClickListener(v -> {
            if (frag != null) {
                // Cancels by order index through the fragment; nothing happens when no fragment
                // was supplied.
                frag.cancelOrder(item.getOd_idx());
            }
        });
        holder.btnReorder.setOnClickListener(v -> {
            // Accepting the family order is handled entirely by the fragment.
            frag.acceptOrder(item.getOd_idx());
        });
        holder.lvFavorite.setOnClickListener(v -> {
            // Flips between lowercase "y" and "n"; any value other than y or yy in any case,
            // including null, counts as not liked, so the first tap gives "y".
            String newLike = isYyIgnoreCase(item.getShop_like()) ? "n" : "y";
            item.setShop_like(newLike);
            setShopLike(newLike, holder.lvFavorite);
            notifyDataSetChanged();
        });
    }

    /**
     * 배달진행중 - '주문을 확인하고 있어요'
     */
    private void bindDeliveryInProgress1(Holder holder, PaymentListItem item, int position) {
        // Same layout as status "0" except for the status text and the reorder button, which
        // becomes a yellow order-status button instead of accept.
        holder.rootLayout.setBackgroundColor(m_context.getResources().getColor(R.color.color_FFFCE1));

        // 스토어 상태 TextView 표시
        showDeliveryProgressViews(holder);

        // 주문시간 설정
        setOrderTime(holder.textOrderTime, item.getOd_regdate());
        holder.textOrderTime.setVisibility(View.VISIBLE);
        holder.dotDeliveryTimeAndStatus.setVisibility(View.VISIBLE);
        holder.textDeliveryStatus.setVisibility(View.VISIBLE);
        // Shown again here although showDeliveryProgressViews already made it visible; the timer
        // below may then replace its text.
        holder.tvStoreStatus.setVisibility(View.VISIBLE);

        // 배달 상태 설정
        holder.textDeliveryStatus.setText("가족주문");

        // 스토어 상태 - '주문을 확인하고 있어요'
        holder.tvStoreStatus.setText("주문을 확인하고 있어요");
        holder.tvStoreStatus.setTextColor(m_context.getResources().getColor(R.color.color_0537c8));

        // 매장명 설정
        holder.textShopTitle.setText(item.getSp_name());

        // 매장 이미지 설정
        String imageUrl = !TextUtils.isEmpty(item.getMain_img_thumb()) ? item.getMain_img_thumb() : "";
        setShopImage(imageUrl, holder.ivThumbnail);

        // 메뉴명 설정 (동적 생성)
        setDynamicMenuList(item.getMenu_list(), holder.layoutMenuList);

        // 타이머 설정
        holder.timerRunnable = setTimer(holder.tvStoreStatus, item);

        // 가격 설정
        String originalPrice = String.valueOf(toIntSafe(item.getOd_amount_market()) + toIntSafe(item.getOd_delivery_amount_market()));
        setDiscountPrice(originalPrice, item.getOd_total_amount_market(), holder.textOriginalPrice, holder.textFinalPrice);

        // 혜택 설정
        setDiscountSection(item, holder.tvMenuEssential, holder.tvCouponTitle, holder.tvCouponPrice);

        // 좋아요 설정
        setShopLike(item.getShop_like(), holder.lvFavorite);

        // 버튼 설정
        holder.btnWriteReview.setVisibility(View.VISIBLE);
        holder.btnWriteReview.setText("주문취소");
        holder.btnWriteReview.setTextColor(m_context.getResources().getColor(R.color.color_262630));
        holder.btnWriteReview.setBackgroundResource(R.drawable.bg_border_radius_5_grey);

        holder.btnReorder.setVisibility(View.VISIBLE);
        // Same button as accept in status "0", restyled and given a different click action below.
        holder.tvReorderText.setText("주문현황");
        holder.tvReorderText.setTextColor(m_context.getResources().getColor(R.color.color_262630));
        holder.btnReorder.setBackgroundResource(R.drawable.box_round_5_yellow);
        holder.ivReorderCheck.setVisibility(View.VISIBLE);
        holder.btnReorder.setEnabled(true);
        holder.btnReorder.setClickable(true);

        // LinearLayout margin 설정
        LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) holder.btnReorder.getLayoutParams();
        if (btnParams != null) {
            btnParams.leftMargin = m_context.getResources().getDimensionPixelSize(R.dimen.space_6);
            holder.btnReorder.setLayoutParams(btnParams);
        }

        // 이벤트 설정
        holder.textShopTitle.setOnClickListener(v -> goToShop(item));
        holder.btnOrderDetail.setOnClickListener(v -> goToOrderDetail(item));
        holder.layoutCustomerService.setOnClickListener(v -> openChannelTalk());
        holder.btnWriteReview.setOnClickListener(v -> {
            if (frag != null) {
                frag.cancelOrder(item.getOd_idx());
            }
        });
        holder.btnReorder.setOnClickListener(v -> {
            // Opens the delivery status screen through the fragment with the whole item.
            frag.goToDeliveryStatus(item);
        });
        holder.lvFavorite.setOnClickListener(v -> {
            String newLike = isYyIgnoreCase(item.getShop_like()) ? "n" : "y";
            item.setShop_like(newLike);
            setShopLike(newLike, holder.lvFavorite);
            notifyDataSetChanged();
        });
    }

    /**
     * 배달진행중 (1번 상태와 동일하게 표시)
     */
    private void bindDeliveryInProgress2(Holder holder, PaymentListItem item, int position) {
        // Delegates wholly, so any change to status "1" rows also changes status "2" rows.
        bindDeliveryInProgress1(holder, item, position);
    }

    /**
     * 배달진행중 - '배달 진행 중'
     */
    private void bindDeliveryInProgress3(Holder holder, PaymentListItem item, int position) {
        holder.rootLayout.setBackgroundColor(m_context.getResources().getColor(R.color.color_FFFCE1));

        // 스토어 상태 TextView 표시
        showDeliveryProgressViews(holder);

        // 주문시간 설정
        setOrderTime(holder.textOrderTime, item.getOd_regdate());
        holder.textOrderTime.setVisibility(View.VISIBLE);
        holder.dotDeliveryTimeAndStatus.setVisibility(View.VISIBLE);
        holder.tvStoreStatus.setVisibility(View.VISIBLE);
        holder.textDeliveryStatus.setVisibility(View.VISIBLE);

        // 배달 상태 설정
        holder.textDeliveryStatus.setText("가족주문");

        // 스토어 상태 - '배달 진행 중이에요'
        holder.tvStoreStatus.setText("배달 진행 중이에요");
        holder.tvStoreStatus.setTextColor(m_context.getResources().getColor(R.color.color_0537c8));

        // 매장명 설정
        holder.textShopTitle.setText(item.getSp_name());

        // 매장 이미지 설정
        String imageUrl = !TextUtils.isEmpty(item.getMain_img_thumb()) ? item.getMain_img_thumb() : "";
        setShopImage(imageUrl, holder.ivThumbnail);

        // 메뉴명 설정 (동적 생성)
        setDynamicMenuList(item.getMenu_list(), holder.layoutMenuList);

        // 타이머 설정
        holder.timerRunnable = setTimer(holder.tvStoreStatus, item);

        // 가격 설정
        String originalPrice = String.valueOf(toIntSafe(item.getOd_amount_market()) + toIntSafe(item.getOd_delivery_amount_market()));
        setDiscountPrice(originalPrice, item.getOd_total_amount_market(), holder.textOriginalPrice, holder.textFinalPrice);

        // 혜택 설정
        setDiscountSection(item, holder.tvMenuEssential, holder.tvCouponTitle, holder.tvCouponPrice);

        // 좋아요 설정
        setShopLike(item.getShop_like(), holder.lvFavorite);

        // 버튼 설정 (주문취소 버튼 없음)
        holder.btnWriteReview.setVisibility(View.GONE);

        // Status "3" has no cancel button, so only the order-status button remains and its left
        // margin is removed below.
        holder.btnReorder.setVisibility(View.VISIBLE);
        holder.tvReorderText.setText("주문현황");
        holder.tvReorderText.setTextColor(m_context.getResources().getColor(R.color.color_262630));
        holder.btnReorder.setBackgroundResource(R.drawable.box_round_5_yellow);
        holder.ivReorderCheck.setVisibility(View.VISIBLE);
        holder.btnReorder.setEnabled(true);
        holder.btnReorder.setClickable(true);

        // LinearLayout margin 설정
        LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) holder.btnReorder.getLayoutParams();
        if (btnParams != null) {
            // Zero margin keeps the lone button aligned when the cancel button to its left is
            // gone.
            btnParams.leftMargin = 0;
            holder.btnReorder.setLayoutParams(btnParams);
        }

        // 이벤트 설정
        holder.textShopTitle.setOnClickListener(v -> goToShop(item));
        holder.btnOrderDetail.setOnClickListener(v -> goToOrderDetail(item));
        holder.layoutCustomerService.setOnClickListener(v -> openChannelTalk());
        holder.btnWriteReview.setOnClickListener(v -> {
            if (frag != null) {
                frag.cancelOrder(item.getOd_idx());
            }
        });
        holder.btnReorder.setOnClickListener(v -> {
            frag.goToDeliveryStatus(item);
        });
        holder.lvFavorite.setOnClickListener(v -> {
            String newLike = isYyIgnoreCase(item.getShop_like()) ? "n" : "y";
            item.setShop_like(newLike);
            setShopLike(newLike, holder.lvFavorite);
            notifyDataSetChanged();
        });
    }

    /**
     * 배달완료 - '배달 완료'
     */
    private void bindDeliveryDone(Holder holder, PaymentListItem item, int position) {
        // Finished rows drop the countdown line and separator; no timer is started, so
        // holder.timerRunnable stays null after the recycle cleanup.
        holder.rootLayout.setBackgroundColor(m_context.getResources().getColor(R.color.color_f8f7f7));

        // 스토어 상태 TextView 숨기기
        hideDeliveryProgressViews(holder);

        // 주문시간 설정
        setOrderTime(holder.textOrderTime, item.getOd_regdate());
        holder.textOrderTime.setVisibility(View.VISIBLE);
        holder.dotDeliveryTimeAndStatus.setVisibility(View.VISIBLE);
        holder.textDeliveryStatus.setVisibility(View.VISIBLE);

        // 배달 상태 설정
        String deliveryType = !TextUtils.isEmpty(item.getOd_delivery_type()) ? item.getOd_delivery_type() : "";
        // The label depends on the delivery type code, e.g. "2" gives "포장 완료" and unknown or empty
        // codes give "배달 완료".
        setDeliveryStatusAfterDeliveryDone(deliveryType, holder.textDeliveryStatus);

        // 매장명 설정
        holder.textShopTitle.setText(item.getSp_name());

        // 매장 이미지 설정
        String imageUrl = !TextUtils.isEmpty(item.getMain_img_thumb()) ? item.getMain_img_thumb() : "";
        setShopImage(imageUrl, holder.ivThumbnail);

        // 메뉴명 설정 (동적 생성)
        setDynamicMenuList(item.getMenu_list(), holder.layoutMenuList);

        // 가격 설정 (배달비 포함)
        String originalPrice = String.valueOf(toIntSafe(item.getOd_amount_market()) + toIntSafe(item.getOd_delivery_amount_market()));
        setDiscountPrice(originalPrice, item.getOd_total_amount_market(), holder.textOriginalPrice, holder.textFinalPrice);

        // 혜택 설정
        setDiscountSection(item, holder.tvMenuEssential, holder.tvCouponTitle, holder.tvCouponPrice);

        // 재주문 버튼 설정
        setButtonReorder(item, holder.btnReorder, holder.tvReorderText, holder.ivReorderCheck);

        // 리뷰작성 버튼 설정
        setReviewWriteButton(item, holder.btnWriteReview, holder.btnReorder);

        // 사발수거 버튼 설정
        setBowlCollectionButton(item, holder.btnBowlCollection);

        // 좋아요 설정
        setShopLike(item.getShop_like(), holder.lvFavorite);

        // 이벤트 설정
        holder.textShopTitle.setOnClickListener(v -> goToShop(item));
        // Unlike the in-progress rows, finished rows get review, reorder and bowl handlers and no
        // cancel handler.
        holder.btnOrderDetail.setOnClickListener(v -> goToOrderDetail(item));

        // 재주문 버튼 이벤트
        holder.btnReorder.setOnClickListener(v -> {
            // setButtonReorder disables the button when the shop is closed or reorder is not
            // allowed; the guard keeps such taps from starting a reorder.
            if (holder.btnReorder.isEnabled()) {
                getDetailData(item);
            }
        });

        // 리뷰작성 버튼 이벤트
        holder.btnWriteReview.setOnClickListener(v -> {
            // Opens the review screen; its callback refreshes through the fragment or marks the
            // item locally.
            goToReviewWritePage(item, position);
        });

        // 사발수거 버튼 이벤트
        holder.btnBowlCollection.setOnClickListener(v -> {
            // Passes the order index and the three address parts to the bowl dialog under the key
            // names it reads.
            ContentValues cv = new ContentValues();
            cv.put("od_idx", item.getOd_idx());
            cv.put("od_addr1", item.getOd_addr1());
            cv.put("od_addr2", item.getOd_addr2());
            cv.put("od_addr3", item.getOd_addr3());

            // Only reachable when setBowlCollectionButton made the button visible.
            showBowlPopup(cv);
        });

        // 고객센터 클릭 이벤트
        holder.layoutCustomerService.setOnClickListener(v -> openChannelTalk());

        // 좋아요 클릭 이벤트
        holder.lvFavorite.setOnClickListener(v -> {
            String newLike = isYyIgnoreCase(item.getShop_like()) ? "n" : "y";
            item.setShop_like(newLike);
            setShopLike(newLike, holder.lvFavorite);
            notifyDataSetChanged();
        });
    }

    /**
     * 주문취소
     */
    private void bindOrderCancelled(Holder holder, PaymentListItem item, int position) {
        // Cancelled rows reuse the finished-row helpers but get cancel wording and no bowl button.
        holder.rootLayout.setBackgroundColor(m_context.getResources().getColor(R.color.color_f8f7f7));

        // 스토어 상태 TextView 숨기기
        hideDeliveryProgressViews(holder);

        // 주문시간 설정
        setOrderTime(holder.textOrderTime, item.getOd_regdate());
        holder.textOrderTime.setVisibility(View.VISIBLE);
        holder.dotDeliveryTimeAndStatus.setVisibility(View.VISIBLE);
        holder.textDeliveryStatus.setVisibility(View.VISIBLE);

        // 배달 상태 설정
        String deliveryType = !TextUtils.isEmpty(item.getOd_delivery_type()) ? item.getOd_delivery_type() : "";
        // Uses the cancel labels; this table has no case for "9", so that code shows "주문 취소".
        setDeliveryStatus(deliveryType, holder.textDeliveryStatus);

        // 매장명 설정
        holder.textShopTitle.setText(item.getSp_name());

        // 매장 이미지 설정
        String imageUrl = !TextUtils.isEmpty(item.getMain_img_thumb()) ? item.getMain_img_thumb() : "";
        setShopImage(imageUrl, holder.ivThumbnail);

        // 메뉴명 설정 (동적 생성)
        setDynamicMenuList(item.getMenu_list(), holder.layoutMenuList);

        // 가격 설정 (배달비 포함)
        String originalPrice = String.valueOf(toIntSafe(item.getOd_amount_market()) + toIntSafe(item.getOd_delivery_amount_market()));
        setDiscountPrice(originalPrice, item.getOd_total_amount_market(), holder.textOriginalPrice, holder.textFinalPrice);

        // 혜택 설정
        setDiscountSection(item, holder.tvMenuEssential, holder.tvCouponTitle, holder.tvCouponPrice);

        // 재주문 버튼 설정
        setButtonReorder(item, holder.btnReorder, holder.tvReorderText, holder.ivReorderCheck);

        // 리뷰작성 버튼 설정
        setReviewWriteButton(item, holder.btnWriteReview, holder.btnReorder);

        // 사발수거 버튼 숨기기
        holder.btnBowlCollection.setVisibility(View.GONE);

        // 좋아요 설정
        setShopLike(item.getShop_like(), holder.lvFavorite);

        // 이벤트 설정
        holder.textShopTitle.setOnClickListener(v -> goToShop(item));
        holder.btnOrderDetail.setOnClickListener(v -> goToOrderDetail(item));

        // 재주문 버튼 이벤트
        holder.btnReorder.setOnClickListener(v -> {
            if (holder.btnReorder.isEnabled()) {
                getDetailData(item);
            }
        });

        // 리뷰작성 버튼 이벤트
        holder.btnWriteReview.setOnClickListener(v -> {
            goToReviewWritePage(item, position);
        });

        // 고객센터 클릭 이벤트
        holder.layoutCustomerService.setOnClickListener(v -> openChannelTalk());

        // 좋아요 클릭 이벤트
        holder.lvFavorite.setOnClickListener(v -> {
            String newLike = isYyIgnoreCase(item.getShop_like()) ? "n" : "y";
            item.setShop_like(newLike);
            setShopLike(newLike, holder.lvFavorite);
            notifyDataSetChanged();
        });
    }

    /**
     * 배달진행 관련 뷰 표시
     */
    private void showDeliveryProgressViews(Holder holder) {
        // Resets views a recycled finished or cancelled row may have shown; callers then re-show
        // the time, status label and buttons they need, so this call must come before those
        // setVisibility calls.
        holder.tvStoreStatus.setVisibility(View.VISIBLE);
        holder.lineSeparator3.setVisibility(View.VISIBLE);
        holder.textOrderTime.setVisibility(View.GONE);
        holder.dotDeliveryTimeAndStatus.setVisibility(View.GONE);
        holder.textDeliveryStatus.setVisibility(View.GONE);
        holder.btnWriteReview.setVisibility(View.GONE);
        holder.btnReorder.setVisibility(View.GONE);
        holder.btnBowlCollection.setVisibility(View.GONE);
    }

    /**
     * 배달진행 관련 뷰 숨기기
     */
    private void hideDeliveryProgressViews(Holder holder) {
        // Touches only the status line and separator, leaving buttons and other views as the
        // caller or an earlier bind left them.
        holder.tvStoreStatus.setVisibility(View.GONE);
        holder.lineSeparator3.setVisibility(View.GONE);
    }

    /**
     * 주문 시간 설정
     */
    private void setOrderTime(TextView textView, String regdate) {
        try {
            // Expects server time as "yyyy-MM-dd HH:mm:ss"; a null or mismatched value throws, is
            // caught below, and the TextView keeps its previous text.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = inputFormat.parse(regdate);
            if (date != null) {
                String formattedDate = getFormattedDateKorean(date);
                textView.setText(formattedDate);
            }
        } catch (Exception e) {
            // Failure is only logged, so a recycled row can still show the previous row's order
            // time.
            e.printStackTrace();
        }
    }

    /**
     * 날짜 포맷팅 (한글)
     */
    private String getFormattedDateKorean(Date date) {
        // Joins month and day, the short Korean weekday name in parentheses, and 24-hour time,
        // separated by single spaces.
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("M월 d일", Locale.KOREAN);
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("(E)", Locale.KOREAN);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.KOREAN);

        return monthDayFormat.format(date) + " " +
                weekdayFormat.format(date) + " " +
                timeFormat.format(date);
    }

    /**
     * 배달완료 후 상태 설정
     */
    private void setDeliveryStatusAfterDeliveryDone(String odDeliveryType, TextView tvDeliveryStatus) {
        // Callers pass "" rather than null, so in practice empty types reach the default case
        // below.
        if (odDeliveryType == null) {
            tvDeliveryStatus.setText("배달 완료");
            return;
        }

        switch (odDeliveryType) {
            case "2":
                tvDeliveryStatus.setText("포장 완료");
                break;
            case "3":
                tvDeliveryStatus.setText("방문예약 완료");
                break;
            case "4":
                tvDeliveryStatus.setText("배달예약 완료");
                break;
            case "9":
                tvDeliveryStatus.setText("드론 완료");
                break;
            case "5":
                tvDeliveryStatus.setText("테이블오더 완료");
                break;
            default:
                tvDeliveryStatus.setText("배달 완료");
                break;
        }
    }

    /**
     * 배달 상태 설정 (취소 시)
     */
    private void setDeliveryStatus(String odDeliveryType, TextView tvDeliveryStatus) {
        if (odDeliveryType == null) {
            tvDeliveryStatus.setText("주문 취소");
            return;
        }

        // Same type codes as the completed-order labels, with cancel wording.
        switch (odDeliveryType) {
            case "2":
                tvDeliveryStatus.setText("포장 취소");
                break;
            case "3":
                tvDeliveryStatus.setText("방문예약 취소");
                break;
            case "4":
                tvDeliveryStatus.setText("배달예약 취소");
                break;
            case "5":
                tvDeliveryStatus.setText("테이블오더 취소");
                break;
            default:
                tvDeliveryStatus.setText("주문 취소");
                break;
        }
    }

    /**
     * 매장 이미지 설정
     */
    private void setShopImage(String imageUrl, ImageView imageView) {
        // Both branches call the same loader with market_list_empty for both drawable arguments;
        // only the URL passed differs.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.getInstance().loadCenterCrop(m_context, imageUrl, imageView, R.drawable.market_list_empty, R.drawable.market_list_empty);
        } else {
            Glide.getInstance().loadCenterCrop(m_context, "", imageView, R.drawable.market_list_empty, R.drawable.market_list_empty);
        }
    }

    /**
     * 동적 메뉴 리스트 설정
     */
    private void setDynamicMenuList(ArrayList<MenuItem> menuArray, LinearLayout layoutMenuList) {
        // Recycled rows still hold the previous row's menu views, so the container is emptied
        // before rebuilding.
        layoutMenuList.removeAllViews();

        if (menuArray == null || menuArray.isEmpty()) {
            // 메뉴 없음 안내
            addMenuItemView(layoutMenuList, "메뉴 없음", "1", "", true);
            return;
        }

        for (int i = 0; i < menuArray.size(); i++) {
            MenuItem item = menuArray.get(i);
            if (item == null) continue;

            // Missing name or count fall back to a placeholder name and a count of "1", so every
            // drawn row has both texts.
            String menuName = item.getSb_name() != null ? item.getSb_name() : "메뉴명 없음";
            String quantity = item.getSb_cnt() != null ? item.getSb_cnt() : "1";
            String options = buildMenuOptionsString(item);

            // Only index 0 is marked first, which drops the top margin on the first row.
            addMenuItemView(layoutMenuList, menuName, quantity, options, i == 0);
        }
    }

    /**
     * 메뉴 옵션 문자열 생성
     */
    private String buildMenuOptionsString(MenuItem menuItem) {
        List<String> optionNames = new ArrayList<>();

        // Collects non-empty option names, skipping any option whose name is exactly "가격".
        if (menuItem.getOption() != null) {
            for (OptionItem option : menuItem.getOption()) {
                String optionName = option.getSbl_name();
                if (optionName != null && !optionName.isEmpty() && !optionName.equals("가격")) {
                    optionNames.add(optionName);
                }
            }
        }

        String sbComment = menuItem.getSb_comment();
        // A comment of "0" is treated as no comment and skipped.
        if (sbComment != null && !sbComment.isEmpty() && !sbComment.equals("0")) {
            optionNames.add(sbComment);
        }

        if (!optionNames.isEmpty()) {
            // For options "Large" and "Extra cheese" and comment "No onions" the result is "·
            // Large, Extra cheese, No onions"; with nothing collected it is "".
            return "· " + TextUtils.join(", ", optionNames);
        }

        return "";
    }

    /**
     * 메뉴 아이템 뷰 추가
     */
    private void addMenuItemView(LinearLayout layoutMenuList, String menuName, String quantity, String options, boolean isFirst) {
        // Views are built in code with the container's context, so each call adds a name row and,
        // when options exist, a second row below it.
        Context context = layoutMenuList.getContext();

        // 메뉴 이름과 개수를 담을 가로 레이아웃
        LinearLayout menuRow = new LinearLayout(context);
        menuRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Every row after the first is separated by space_8 above it.
        if (!isFirst) {
            rowParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.space_8);
        }
        menuRow.setLayoutParams(rowParams);

        // 메뉴 이름 TextView
        TextView tvMenuName = new TextView(context);
        tvMenuName.setText(menuName);
        // setTextSize with a plain float uses scaled-pixel units, so 14 follows the user's font
        // scale.
        tvMenuName.setTextSize(14);
        tvMenuName.setTextColor(context.getResources().getColor(R.color.color_262630));
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        nameParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.space_4);
        tvMenuName.setLayoutParams(nameParams);

        // 개수 TextView
        TextView tvCount = new TextView(context);
        // A quantity of "2" is shown as "2개" in the lighter grey colour.
        tvCount.setText(quantity + "개");
        tvCount.setTextSize(14);
        tvCount.setTextColor(context.getResources().getColor(R.color.color_a8abaf));

        menuRow.addView(tvMenuName);
        menuRow.addView(tvCount);
        layoutMenuList.addView(menuRow);

        // 옵션 TextView (옵션이 있는 경우만 추가)
        if (!options.isEmpty()) {
            // 옵션을 담을 가로 레이아웃 (메뉴 이름 바로 아래에서 시작)
            LinearLayout optionRow = new LinearLayout(context);
            optionRow.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams optionRowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The option line is separated from its name row by the same space_8 gap used between
            // rows.
            optionRowParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.space_8);
            optionRow.setLayoutParams(optionRowParams);

            TextView tvMenuOptions = new TextView(context);
            tvMenuOptions.setText(options);
            tvMenuOptions.setTextSize(14);
            tvMenuOptions.setTextColor(context.getResources().getColor(R.color.color_a8abaf));
            optionRow.addView(tvMenuOptions);

            layoutMenuList.addView(optionRow);
        }
    }

    /**
     * 할인 가격 설정
     */
    private void setDiscountPrice(String originalPrice, String finalPrice, TextView textOriginalPrice, TextView textFinalPrice) {
        // Unparsable or missing values become 0 through toIntSafe; the comma-free original string
        // comes from the caller's int sum.
        int original = toIntSafe(originalPrice);
        int finalAmt = toIntSafe(finalPrice);

        // When the totals match or either is negative, only one price is shown, taken from the
        // original string.
        if (original == finalAmt || original < 0 || finalAmt < 0) {
            textOriginalPrice.setVisibility(View.GONE);
            textFinalPrice.setText(Utils.makePriceComma(originalPrice) + "원");
            return;
        }

        // Example: original "18000" and final "16000" show a struck-through "18,000원" above
        // "16,000원".
        textOriginalPrice.setVisibility(View.VISIBLE);
        textOriginalPrice.setText(Utils.makePriceComma(originalPrice) + "원");
        // The strike flag is OR'ed in; the single-price branch hides this view instead of clearing
        // the flag.
        textOriginalPrice.setPaintFlags(textOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        textFinalPrice.setText(Utils.makePriceComma(finalPrice) + "원");
    }

    /**
     * 할인 섹션 설정
     */
    private void setDiscountSection(PaymentListItem item, LinearLayout tvMenuEssential, TextView tvCouponTitle, TextView tvCouponPrice) {
        // Each amount is parsed without comma stripping, so a value such as "1,000" counts as 0
        // here.
        int stamp = toIntOrZero(item.getOd_stemp_amount_market());
        int point = toIntOrZero(item.getOd_point_amount_market());
        int timeSale = toIntOrZero(item.getOd_time_amount_market());
        int coupon = toIntOrZero(item.getOd_coupon_amount_market());
        int gift = toIntOrZero(item.getOd_gift_point_amount_market());
        int packing = toIntOrZero(item.getOd_packing_amount());
        int okCash = toIntOrZero(item.getOd_okcash_amount_market());
        int zeroPay = toIntOrZero(item.getOd_zeropay_amount_market());
        // The three admin coupon fields are summed and used only to choose the label.
        int monggleCoupon = toIntOrZero(item.getOd_adm_coupon_amount_market())
                + toIntOrZero(item.getOd_adm_coupon_amount2_market())
                + toIntOrZero(item.getOd_adm_coupon_amount3_market());

        // The cumulative chain is stamp, point, time sale, coupon, gift and packing; later sums
        // and label checks reuse its partial totals.
        int cumulativeStamp = stamp;
        int cumulativePoint = cumulativeStamp + point;
        int cumulativeTimeSale = cumulativePoint + timeSale;
        int cumulativeCoupon = cumulativeTimeSale + coupon;
        int cumulativeGift = cumulativeCoupon + gift;
        int cumulativePacking = cumulativeGift + packing;

        // 관리자 쿠폰 금액은 할인 합계에 포함하지 않고 라벨 결정에만 사용
        int discountAmount = cumulativePacking + okCash + zeroPay;

        // The section hides whenever the counted total is zero or less, even if admin coupons are
        // positive; e.g. admin coupon 1000 with all else 0 shows nothing.
        if (discountAmount <= 0) {
            tvMenuEssential.setVisibility(View.GONE);
            return;
        }

        String label = "할인";
        boolean isSeparate = false;

        // Labels are chosen by fixed priority: admin coupon, coupon, stamp, time sale, point,
        // packing, cashback, gift; each branch checks whether any other counted discount is also
        // present.
        if (monggleCoupon > 0) {
            label = "먹깨비쿠폰";
            isSeparate = (stamp + point + timeSale + coupon + gift + packing + okCash + zeroPay) > 0;
        } else if (coupon > 0) {
            label = "쿠폰";
            // Example: coupon 2000 and point 500 give total 2500, label "쿠폰", and
            // cumulativeTimeSale is 500, so the label becomes "쿠폰 포함".
            isSeparate = (cumulativeTimeSale + gift + packing + okCash + zeroPay) > 0;
        } else if (stamp > 0) {
            label = "스탬프";
            isSeparate = (point + timeSale + coupon + gift + packing + okCash + zeroPay) > 0;
        } else if (timeSale > 0) {
            label = "타임할인";
            isSeparate = (cumulativePoint + coupon + gift + packing + okCash + zeroPay) > 0;
        } else if (point > 0) {
            label = "포인트";
            isSeparate = (stamp + timeSale + coupon + gift + packing + okCash + zeroPay) > 0;
        } else if (packing > 0) {
            label = "포장";
            isSeparate = (cumulativeGift + okCash + zeroPay) > 0;
        } else if (okCash > 0) {
            label = "단골캐시백";
            isSeparate = (cumulativePacking + zeroPay) > 0;
        } else if (gift > 0) {
            label = "선물함";
            isSeparate = (cumulativeCoupon + packing + okCash + zeroPay) > 0;
        }

        // If only zeroPay is positive no branch matches, and the label stays "할인" with no suffix.
        if (isSeparate) label += " 포함";

        // Formats with the default locale's grouping, e.g. 2500 becomes "2,500원 할인".
        String formattedAmount = String.format("%,d원 할인", discountAmount);

        tvMenuEssential.setVisibility(View.VISIBLE);
        tvCouponTitle.setText(label);
        tvCouponPrice.setText(formattedAmount);
    }

    /**
     * 타이머 설정 - 등록된 타이머를 반환 (없으면 null)
     */
    private Runnable setTimer(TextView tvStoreStatus, PaymentListItem item) {
        try {
            String orderTimeStr = item.getOd_regdate();
            String od_paydate = item.getOd_paydate();
            String predictedTimeStr = item.getOd_delivery_time();

            // The predicted delivery time is in minutes; a non-numeric value leaves it null, which
            // ends the method with no timer.
            Long predictedMinutes = null;
            if (predictedTimeStr != null && !predictedTimeStr.isEmpty()) {
                try {
                    predictedMinutes = Long.parseLong(predictedTimeStr);
                } catch (NumberFormatException e) {
                    predictedMinutes = null;
                }
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date orderTime = null;
            if (orderTimeStr != null && !orderTimeStr.isEmpty()) {
                orderTime = sdf.parse(orderTimeStr);
            }

            // A real pay date replaces the order date as the start time; the all-zero string means
            // not yet paid.
            if (!TextUtils.isEmpty(od_paydate) && !od_paydate.equals("0000-00-00 00:00:00")) {
                orderTime = sdf.parse(od_paydate);
            }

            // dor_status가 4이면 dor_regdate를 도착 예정 시간으로 사용
            String odStatus = item.getDor_status();
            String odr_regdate = item.getDor_regdate();

            // When dor_status is "4" with a dor_regdate, that time itself becomes the estimate,
            // because the added minutes are set to 0.
            if ("4".equals(odStatus) && odr_regdate != null) {
                orderTime = sdf.parse(odr_regdate);
                predictedMinutes = 0L;
            }

            // Without a start time or minute count no countdown runs and the status text set by
            // the caller stays.
            if (predictedMinutes == null || orderTime == null) return null;

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(orderTime);
            // Example: start 12:00 with 40 predicted minutes gives an estimate of 12:40.
            calendar.add(Calendar.MINUTE, predictedMinutes.intValue());
            Date estimatedArrivalTime = calendar.getTime();

            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String estimatedArrivalTimeString = outputFormat.format(estimatedArrivalTime);

            Date currentTime = new Date();
            long diffInMillisec = estimatedArrivalTime.getTime() - currentTime.getTime();
            // Measured once from the clock and then only decremented; toMinutes truncates, so 14.5
            // minutes left becomes 14. A one-element array lets the anonymous runnable change it.
            final long[] remainingMinutes = {TimeUnit.MILLISECONDS.toMinutes(diffInMillisec)};

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Zero or negative remaining time, including an estimate already passed, shows
                    // the final text and posts nothing more, ending the countdown.
                    if (remainingMinutes[0] <= 0) {
                        remainingMinutes[0] = 0;

                        if (TextUtils.equals(item.getOd_delivery_type(), "2")) {
                            tvStoreStatus.setText("매장에 방문해주세요 (" + estimatedArrivalTimeString + ")");
                        } else {
                            tvStoreStatus.setText("주문 진행 중 (" + estimatedArrivalTimeString + ")");
                        }
                    } else {
                        // Delivery type "2" uses the cooking-complete and visit-store wording;
                        // every other type uses arrival wording.
                        if (TextUtils.equals(item.getOd_delivery_type(), "2")) {
                            tvStoreStatus.setText(remainingMinutes[0] + "분 후 조리 완료 (" + estimatedArrivalTimeString + ")");
                        } else {
                            tvStoreStatus.setText(remainingMinutes[0] + "분 후 도착 예정 (" + estimatedArrivalTimeString + ")");
                        }

                        // Decrements after showing the value, so the texts go 14, 13, down to 1,
                        // one per minute, then the final text.
                        remainingMinutes[0]--;
                        // Reposts itself on the main-thread handler; getView removes it by this
                        // same Runnable reference when the row view is reused.
                        handler.postDelayed(this, 60 * 1000);
                    }
                }
            };

            // Runs once synchronously so the text is set before getView returns; the returned
            // Runnable is stored in the Holder for later cancellation.
            runnable.run();
            return runnable;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 재주문 버튼 설정 (완료/취소된 주문)
     */
    private void setButtonReorder(PaymentListItem item, LinearLayout btnReorder, TextView tvReorderText, ImageView ivReorderCheck) {
        String odStatus = item.getOd_status();
        String reOrderCheck = item.getRe_order_check();
        String spSaleStatus = item.getSp_sale_status();
        String bisTime = item.getBis_time();

        // The shop counts as open only when sale status is exactly "SALE" and bis_time is exactly
        // lowercase "y".
        boolean isOpen = "SALE".equals(spSaleStatus) && "y".equals(bisTime);
        boolean isFinish = "4".equals(odStatus);
        boolean isCancel = "5".equals(odStatus);

        // Only statuses "4" and "5" show the button; callers only reach this from those two bind
        // methods.
        boolean shouldShowButton = isFinish || isCancel;
        btnReorder.setVisibility(shouldShowButton ? View.VISIBLE : View.GONE);

        if (!shouldShowButton) return;

        if (isFinish) {
            if (isOpen) {
                // Open shop with re_order_check "1" gives the enabled yellow reorder button with
                // the check icon and extra line spacing.
                if ("1".equals(reOrderCheck)) {
                    tvReorderText.setText(m_context.getString(R.string.order_history_reorder));
                    tvReorderText.setLineSpacing(2f, 1f);
                    btnReorder.setBackgroundResource(R.drawable.box_round_5_yellow);
                    tvReorderText.setTextColor(m_context.getColor(R.color.color_262630));
                    btnReorder.setEnabled(true);
                    btnReorder.setClickable(true);
                    ivReorderCheck.setVisibility(View.VISIBLE);
                } else {
                    // Open but not reorderable shows the server's message on a grey disabled
                    // button; a null message shows as empty.
                    tvReorderText.setText(item.getRe_order_msg() != null ? item.getRe_order_msg() : "");
                    tvReorderText.setLineSpacing(1f, 1f);
                    btnReorder.setBackgroundResource(R.drawable.bg_border_radius_5_grey);
                    tvReorderText.setTextColor(m_context.getColor(R.color.text_D1D1D1));
                    btnReorder.setEnabled(false);
                    btnReorder.setClickable(false);
                    ivReorderCheck.setVisibility(View.GONE);
                }
            } else {
                // Closed shop shows the shop's hours text when present, otherwise the not-open
                // string for finished orders.
                tvReorderText.setText(
                        !TextUtils.isEmpty(item.getBis_time_str())
                                ? item.getBis_time_str()
                                : m_context.getString(R.string.order_history_reorder_not_open1)
                );
                tvReorderText.setLineSpacing(1f, 1f);
                btnReorder.setBackgroundResource(R.drawable.bg_border_radius_5_grey);
                tvReorderText.setTextColor(m_context.getColor(R.color.text_D1D1D1));
                btnReorder.setEnabled(false);
                btnReorder.setClickable(false);
                ivReorderCheck.setVisibility(View.GONE);
            }
        } else if (isCancel) {
            if (isOpen) {
                if ("1".equals(reOrderCheck)) {
                    tvReorderText.setText(m_context.getString(R.string.order_history_reorder));
                    tvReorderText.setLineSpacing(2f, 1f);
                    btnReorder.setBackgroundResource(R.drawable.box_round_5_yellow);
                    tvReorderText.setTextColor(m_context.getColor(R.color.color_262630));
                    btnReorder.setEnabled(true);
                    btnReorder.setClickable(true);
                    ivReorderCheck.setVisibility(View.VISIBLE);
                } else {
                    tvReorderText.setText(item.getRe_order_msg() != null ? item.getRe_order_msg() : "");
                    tvReorderText.setLineSpacing(1f, 1f);
                    btnReorder.setBackgroundResource(R.drawable.bg_border_radius_5_grey);
                    tvReorderText.setTextColor(m_context.getColor(R.color.text_D1D1D1));
                    btnReorder.setEnabled(false);
                    btnReorder.setClickable(false);
                    ivReorderCheck.setVisibility(View.GONE);
                }
            } else {
                // Identical to the finished-order branch except the fallback string is
                // order_history_reorder_not_open2.
                tvReorderText.setText(
                        !TextUtils.isEmpty(item.getBis_time_str())
                                ? item.getBis_time_str()
                                : m_context.getString(R.string.order_history_reorder_not_open2)
                );
                tvReorderText.setLineSpacing(1f, 1f);
                btnReorder.setBackgroundResource(R.drawable.bg_border_radius_5_grey);
                tvReorderText.setTextColor(m_context.getColor(R.color.text_D1D1D1));
                btnReorder.setEnabled(false);
                btnReorder.setClickable(false);
                ivReorderCheck.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 리뷰작성 버튼 설정
     */
    private void setReviewWriteButton(PaymentListItem item, TextView btnWriteReview, LinearLayout btnReorder) {
        // A show-review value other than empty or "0" means a review already exists, switching the
        // label to modify.
        boolean hasReviewImage = !TextUtils.isEmpty(item.getOd_show_review()) && !item.getOd_show_review().equals("0");

        if (!TextUtils.isEmpty(item.getOd_write_review())) {
            // With a non-empty write-review value the button shows when Utils.canWriteReview
            // allows it for this order date, or when a review already exists.
            boolean isWithinTimeLimit = Utils.canWriteReview(item.getOd_regdate(), item.getOd_write_review());
            int visibility = (isWithinTimeLimit || hasReviewImage) ? View.VISIBLE : View.GONE;
            btnWriteReview.setVisibility(visibility);

            if (hasReviewImage) {
                btnWriteReview.setText(m_context.getString(R.string.order_history_review_modify));
            } else {
                btnWriteReview.setText(m_context.getString(R.string.order_history_review_write));
            }
        } else {
            btnWriteReview.setVisibility(View.GONE);
        }

        // LinearLayout margin 조절
        LinearLayout.LayoutParams btnReorderParams = (LinearLayout.LayoutParams) btnReorder.getLayoutParams();
        if (btnReorderParams != null) {
            // The reorder button gets a space_6 left gap only when the review button is visible
            // beside it.
            if (btnWriteReview.getVisibility() == View.VISIBLE) {
                btnReorderParams.leftMargin = m_context.getResources().getDimensionPixelSize(R.dimen.space_6);
            } else {
                btnReorderParams.leftMargin = 0;
            }
            btnReorder.setLayoutParams(btnReorderParams);
        }
    }

    /**
     * 사발수거 버튼 설정
     */
    private void setBowlCollectionButton(PaymentListItem item, TextView btnBowlCollection) {
        // Shown only for finished orders whose bowl flag is Y in any case and whose bowl status is
        // "1".
        boolean shouldShow = !TextUtils.isEmpty(item.getOd_use_bowl()) && item.getOd_use_bowl().equalsIgnoreCase("Y")
                && "1".equals(item.getOd_use_bowl_status())
                && "4".equals(item.getOd_status());

        btnBowlCollection.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 좋아요 설정
     */
    private void setShopLike(String shopLike, ImageView lvFavorite) {
        lvFavorite.setVisibility(View.VISIBLE);
        if (isYyIgnoreCase(shopLike)) {
            lvFavorite.setImageResource(R.drawable.new_like_shop_icon);
            // Clearing the tint shows the liked drawable in its own colours; the unliked icon is
            // tinted black.
            lvFavorite.setImageTintList(null);
        } else {
            lvFavorite.setImageResource(R.drawable.ic_favorite_black);
            lvFavorite.setImageTintList(m_context.getResources().getColorStateList(android.R.color.black));
        }
    }

    /**
     * 대소문자 무시 문자열 비교
     */
    private boolean isYyIgnoreCase(String value) {
        // Accepts "y" and "yy" in any case; null and any other value are false.
        return value != null && (value.equalsIgnoreCase("y") || value.equalsIgnoreCase("yy"));
    }

    /**
     * toIntSafe - 콤마 제거 후 파싱
     */
    private int toIntSafe(String number) {
        if (number == null || number.isEmpty()) return 0;
        try {
            // Commas are stripped first, so "12,500" gives 12500; anything still unparsable, or
            // beyond int range, gives 0.
            String cleanNumber = number.replace(",", "");
            return Integer.parseInt(cleanNumber);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * toIntOrZero - 파싱 실패 시 0 반환
     */
    private int toIntOrZero(String number) {
        // No comma stripping, so "1,500" gives 0 here; the literal string "null" is also treated
        // as 0.
        if (number == null || number.isEmpty() || number.equals("null")) return 0;
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 매장 페이지로 이동 (sp_order_status가 6인 경우만)
     */
    private void goToShop(PaymentListItem item) {
        // Only sp_order_status "6" opens the shop; any other value shows a toast instead.
        if("6".equals(item.getSp_order_status())) {
            Bundle bundle = new Bundle();
            bundle.putString("STOREIDX", item.getSp_idx());
            StoreViewFragment f = new StoreViewFragment();
            f.setArguments(bundle);

            if (m_context instanceof MainActivity) {
                ((MainActivity) m_context).addBackstackWithAnimationTransaction(f);
            }
        } else {
            Utils.showToast("현재 운영중인 업소가 아닙니다.");
        }
    }

    /**
     * 주문 상세 페이지로 이동
     */
    private void goToOrderDetail(PaymentListItem item) {
        final Gson gson = new GsonBuilder().create();
        // The whole item is serialized with Gson and passed as HISTORYITEM.
        String historyItem = gson.toJson(item);

        Bundle bundle = new Bundle();
        bundle.putString("HISTORYITEM", historyItem);
        bundle.putString("SP_IDX", item.getSp_idx());
        bundle.putString("MK_IDX", item.getMk_idx());
        bundle.putString("ADULT_MB_IDX", MemberManager.getInstance().getUserinfo().getAdult_mb_idx());

        PaymentViewFragment f = new PaymentViewFragment();
        f.setArguments(bundle);

        if (m_context instanceof MainActivity) {
            ((MainActivity) m_context).addBackstackWithAnimation(f);
        }
    }

    /**
     * 리뷰 작성 페이지로 이동
     */
    private void goToReviewWritePage(PaymentListItem item, int position) {
        JSONObject data = new JSONObject();

        try {
            // Sets the shared static review mode to insert before the review screen is created.
            Constant.REVIEW_TYPE = Constant.REVIEW.eINSERT;
            data.put("sp_idx", item.getSp_idx());
            data.put("sp_name", item.getSp_name());
            data.put("od_idx", item.getOd_idx());

            ReviewWriteFragment f = new ReviewWriteFragment();
            Bundle bundle = new Bundle();
            bundle.putString("REVIEWDATA", data.toString());
            f.setArguments(bundle);

            f.setReviewCallback(new ReviewWriteFragment.OnReviewListener() {
                @Override
                public void insertListener() {
                    // With a fragment the whole list is refreshed; otherwise only this item's
                    // write-review flag is set to "N" and the rows rebind.
                    if (frag != null) {
                        frag.itemDeleteRefresh();
                    } else {
                        item.setOd_write_review("N");
                        notifyDataSetChanged();
                    }
                }
            });

            if (m_context instanceof MainActivity) {
                ((MainActivity) m_context).addBackstackWithAnimation(f);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 채널톡(고객센터) 열기
     */
    private void openChannelTalk() {
        UserInfo userInfo = MemberManager.getInstance().getUserinfo();
        // mb_idx가 null일 경우 빈 문자열로 처리
        String mb_idx = (userInfo != null && userInfo.getMb_idx() != null) ? userInfo.getMb_idx() : "";
        // The stored device token goes into both the encoded payload and a separate intent extra.
        String token = ShareData.getInstance().getPfData("device_token");

        try {
            // The member index, OS code "A" and token form a JSON payload.
            String payloadJson = new JSONObject()
                    .put("mb_idx", mb_idx)
                    .put("mb_os", "A")
                    .put("token", token)
                    .toString();
            String baseUrl = "https://www.app-chat.example/ai_chat.php";
            // Base64 with NO_WRAP keeps the encoded payload on one line so it fits in a single
            // query parameter.
            String payload = Base64.encodeToString(payloadJson.getBytes(), Base64.NO_WRAP);
            String urlWithPayload = baseUrl + "?payload=" + payload;
            Log.d("PaymentOrderListAdapter", "url: " + baseUrl);
            Intent intent = new Intent(m_context, ChannelTalkWebViewActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the chat activity in the
            // task instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", urlWithPayload);
            intent.putExtra("type", 4);
            intent.putExtra("mb_idx", mb_idx);
            intent.putExtra("token", token);
            m_context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 사발반납 팝업 표시
     */
    private void showBowlPopup(ContentValues cv) {
        if (cv != null) {
            DialogApplyBowlRecovery dialog = new DialogApplyBowlRecovery(getContext(), cv, new PaymentViewFragment.ListenerBowlResult() {
                @Override
                public void setBowlResult(String result) {
                    // Only an "ok" result refreshes the list through the fragment.
                    if (result.equals("ok")) {
                        // 화면 내 상태 refresh
                        frag.itemDeleteRefresh();
                    }
                }
            });

            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // The dialog width is 90% of the screen, e.g. a 1080-pixel screen gives 972.
            int dialogWidth = (int)(Utils.getScreenWidth(getContext()) * 0.9f);
            layoutParams.width = dialogWidth;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.show();
        }
    }

    /**
     * 장바구니 요청
     */
    public void requestBasket(String sp_idx, String sb_cnt) {
        if (m_options != null && m_options.size() > 0) {
            // Sorts option ids in place as strings, so "12" comes before "3"; the shared list is
            // left in this order.
            Collections.sort(m_options, new Comparator<String>() {
                @Override
                public int compare(String t1, String t2) {
                    return t1.compareTo(t2);
                }
            });
        }

        String ssb_idx = "";
        if (m_options != null) {
            // Joins ids with ", ", e.g. ["12", "3"] becomes "12, 3"; no options gives "".
            for(int i=0;i<m_options.size();i++) {
                ssb_idx += m_options.get(i);
                if(m_options.size()-1 != i) {
                    ssb_idx += ", ";
                }
            }
        }

        RequestAddBasket requestAddBasket = new RequestAddBasket(m_context);
        // Records the shop index in a shared static before the request goes out.
        Define.g_nBasketSp_idx = sp_idx;
        requestAddBasket.setSp_idx(sp_idx);
        requestAddBasket.setSm_idx(m_strSMIdx);
        requestAddBasket.setSsb_idx(ssb_idx);
        // The count sent is the ordered one.
        requestAddBasket.setSb_cnt(sb_cnt);

        requestAddBasket.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");
                // On "ok", the market-basket flag is cleared, and the flag alone decides which
                // basket screen opens.
                if(result.equals("ok")) {
                    Define.isBasketMarket = false;

                } else {
                    Utils.showToast(result_text);
                }
                // One basket screen is opened after the last pending add-basket response, and
                // only when it succeeded.
                if (m_nBasketPending > 0) m_nBasketPending--;
                if (m_nBasketPending > 0 || !result.equals("ok")) return;
                if(Define.isBasketMarket) {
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
                if (m_nBasketPending > 0) m_nBasketPending--;
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        // Counted before sending so the response listener sees this request as pending.
        m_nBasketPending++;
        requestAddBasket.send(m_context);
    }

    /**
     * 상세 데이터 가져오기 (재주문용)
     */
    private void getDetailData(PaymentListItem _val) {
        // Uses the stored order coordinates for the detail request.
        String latitude = ShareData.getInstance().getPfData("od_latitude");
        String longitude = ShareData.getInstance().getPfData("od_longitude");

        RequestPaymentView requestGetHistoryView = new RequestPaymentView(m_context);
        requestGetHistoryView.setOd_idx(_val.getOd_idx());
        requestGetHistoryView.setLat(latitude);
        requestGetHistoryView.setLng(longitude);

        // The adult member index is sent only when non-empty.
        if (!TextUtils.isEmpty(MemberManager.getInstance().getUserinfo().getAdult_mb_idx())) {
            requestGetHistoryView.setAdult_mb_idx(MemberManager.getInstance().getUserinfo().getAdult_mb_idx());
        }

        requestGetHistoryView.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                try {
                    // Each data_sub entry is one menu line of the past order and is re-added as
                    // its own basket request.
                    JSONArray jsonArrSub = response.getJSONArray("data_sub");

                    for (int i = 0; i < jsonArrSub.length(); i++) {
                        JSONObject item = (JSONObject) jsonArrSub.get(i);

                        String sb_name = item.optString("sb_name");
                        String sb_cnt = item.optString("sb_cnt");

                        // Overwrites the shared menu id for this line; requestBasket reads it
                        // synchronously below, before the next iteration replaces it.
                        m_strSMIdx = item.optString("sm_idx");

                        // optString can yield the literal "null", which is mapped to a count of
                        // "1" and an empty name.
                        if (sb_cnt.equals("null")) sb_cnt = "1";
                        if (sb_name.equals("null")) sb_name = "";

                        JSONArray optionList = item.getJSONArray("option");
                        StringBuilder stringBuilder = new StringBuilder();
                        // A fresh option list per menu line, so option ids from earlier lines do
                        // not carry over.
                        m_options = new ArrayList<>();

                        for (int j = 0; j < optionList.length(); j++) {
                            if (j != 0) {
                                stringBuilder.append("\n");
                            }

                            JSONObject option = (JSONObject) optionList.get(j);
                            String sbl_name = option.optString("sbl_name");
                            String sbl_sale = option.optString("sbl_sale");
                            String sbl_price = option.optString("sbl_price");
                            String sbl_price_sale = option.optString("sbl_price_sale");
                            sbl_price = option.optString("sbl_price");
                            String ssb_idx = option.optString("ssb_idx");

                            // Only each option's ssb_idx is kept.
                            m_options.add(ssb_idx);
                        }

                        // Called inside the loop after this line's options are gathered, because
                        // requestBasket reads m_options and m_strSMIdx from the fields; each call
                        // adds one to the pending count, so the basket screen opens only after the
                        // last response.
                        requestBasket(_val.getSp_idx(), sb_cnt);
                    }

                } catch (JSONException e) {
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
