/*
 * Shows the detail screen for one order. It fetches the order with RequestPaymentView and rebuilds
 * the menu rows, price breakdown, contact, address and delivery-type texts from the JSON reply,
 * then switches status cards and icons by od_status and od_delivery_type. The response handler
 * stores the delivery minutes, dates, rider status and delivery type in fields. setTimer and
 * setStatusTxt read those fields to compute an estimated finish time and run a one-minute
 * CountDownTimer, so they only do useful work after a response has filled them. Refresh icons
 * repeat the fetch, while the cancel, cash-receipt, drone, store-link, call and bowl-recovery
 * buttons open dialogs, other screens or further requests. A successful cancel posts a
 * "refreshPaymentListFragment" fragment result.
 */
package velrovex.user.app.android.quick;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentKt;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import velrovex.user.app.android.Item.PaymentListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.bottomsheet.PaymentCashbillBottomSheetBehavior;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogApplyBowlRecovery;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestOrderDelete;
import velrovex.user.app.android.http.request.RequestPaymentView;
import velrovex.user.app.android.localfree.LocalViewFragment;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Assistance;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that is also the click listener for the fixed buttons wired in onCreateView, with one
 * onClick that dispatches on view id. Its state lives in fields that the asynchronous doView
 * response fills and that later clicks, the countdown and setStatusTxt read. Most handlers
 * therefore act on whatever the most recent successful response left behind.
 */
public class PaymentViewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated once and kept. onCreateView only inflates and wires views while this is null, so
     * when the view is created again the same tree, listeners and field references are reused.
     */
    private View m_rootView = null;

    //LinearLayout
    private LinearLayout order_item_layout;

    /**
     * Store and item ids from the arguments. m_sp_idx is overwritten by each response's sp_idx, so
     * the store link uses the server's value once data has arrived. m_mk_idx only decides
     * isMarket, where a negative number means a market item.
     */
    private String m_sp_idx = null, m_mk_idx = null;

    /**
     * Status layouts that doView, setTimer and setStatusTxt toggle. setStatusTxt reads the current
     * visibility of the two take-out layouts to choose its wording, so the order in which they are
     * set matters.
     */
    private ConstraintLayout m_layout_common_delivering, m_layout_deliverying, m_layout_delivery_stand_by, m_layout_delivery_compelte, m_layout_common_delivery_stand_by, m_layout_common_delviery_compelte, m_layout_take_out_start, m_layout_take_out_complete;

    private ImageView m_iv_remain_title, m_iv_delivering_title, m_img_update_order, m_img_update_order_ok_market, m_img_update_order_ok, m_iv_title, m_iv_title_market, m_img_drone, m_img_drone_complete;

    private TextView m_tv_order_ok_remain_time_txt, m_tv_order_ok_remain_time;

    /**
     * Values copied from the last response's data object. m_dor_status and m_dor_regdate start as
     * empty strings, so the equals calls on them in setTimer and the timer ticks do not throw
     * before a response. A dor_status of "4" switches those methods to the rider countdown.
     */
    private String strSts_title = null, strOd_title = null, strOd_saupja = null, strOdTwinnyURL = null, m_dor_status = "", m_dor_regdate = "", strOd_delivery_type;
    private TextView tv_copy_order_num;

    /**
     * mOd_status drives the status switch and updateStatusUI. str_total_price is set only when the
     * final total parses as a positive number, and the cash-receipt sheet parses it. od_regdate
     * and od_paydate are in "yyyy-MM-dd HH:mm:ss" form. strOd_delivery_time is parsed as a number
     * of minutes by setTimer and setStatusTxt.
     */
    private String mOd_status, str_total_price, od_idx, od_regdate, od_paydate, strOd_cashbill_status, strOd_delivery_time;
    /**
     * strOd_cashbill_arr is the response's cashbill object and str_data_arr is the whole data
     * object. Both are read only when building the cash-receipt bottom sheet in onClick.
     */
    private JSONObject strOd_cashbill_arr, str_data_arr;

    private ClipData clipOdNum;
    private ClipboardManager clipboardManager;
    /**
     * Order number from the last response, which the copy button puts on the clipboard. It is
     * empty until data arrives.
     */
    private String strOd_num = "";

    /**
     * True when the MK_IDX argument parses as a negative integer. It picks the market amount
     * field, the market order-ok card, the plain memo text and MarketMainActivity as the
     * store-link target.
     */
    private boolean isMarket = false;
    /**
     * Read from the isLocalFood argument in onViewCreated. It is only passed back in the cancel
     * result bundle.
     */
    private boolean isLocalFood = false;

    private boolean m_delivery_status = false;

    /**
     * Two versions of the remaining-time card: cl_order_remain_time for plain stores and
     * cl_order_remain_time_market for local or market orders. doView hides both on every render
     * before reopening the one the state needs.
     */
    private ConstraintLayout cl_order_remain_time, cl_order_remain_time_market;
    private TextView tv_order_remain_time;
    private ProgressBar pb_order_remain_time;
    /**
     * Holds at most one live timer. setTimer cancels any earlier timer before starting a new one,
     * and onDestroyView cancels it.
     */
    private CountDownTimer countDownTimer;
    private ImageView iv_order_remain_img;
    /**
     * Set when the HISTORYITEM argument parses. Its od_idx takes precedence over the od_idx field
     * when cancelling.
     */
    PaymentListItem paymentListItem;

    private TextView tv_remain_sub_title;
    private TextView tv_remain_time_txt;
    private ImageView iv_remain_time_refresh;

    /**
     * Amount texts and rows of the price breakdown. doView makes a row visible when its amount is
     * present and not "0".
     */
    private TextView m_tv_order_result_price, m_tv_delivery_tip_price, m_tv_point_result_price, m_tv_cupon_result_price, m_tv_pick_up_price, m_tv_time_result_price, m_tv_velrovex_result_price, m_tv_stamp_result_price, m_tv_frequent_result_price, m_tv_gift_result_price;

    private LinearLayout m_layout_delivery, m_layout_pick_up, m_layout_cupon, m_layout_time, m_layout_point, m_layout_velrovex, m_layout_stamp, m_layout_frequent, m_layout_gift;

    /**
     * Minute counters that the CountDownTimer lowers by one per tick: resultRemainMin counts
     * toward the promised time and riderRemainMin toward the rider's arrival. They can go below
     * zero, and a negative counter makes the tick show the in-progress text.
     */
    private int resultRemainMin = 0;
    private int riderRemainMin = 0;
    /**
     * From the ISLOCAL argument. It routes the store link to LocalViewFragment and, like isMarket,
     * selects the market-style remaining-time and order-ok cards.
     */
    private boolean isLocal = false;
    private LinearLayout ll_order_list;
    private LinearLayout ll_list_title;
    /**
     * Drone entries from the response's wizwing_list. A non-empty list shows the drone section;
     * the map button receives the whole array and the camera button plays the last entry's
     * d_video.
     */
    private JSONArray wizwingList = null;
    /**
     * Minutes added to the rider registration time (dor_regdate) to get the rider's arrival time
     * when dor_status is "4". It is also the progress bar maximum in that state. Example: rider
     * registered at 18:40 gives an arrival of 18:55.
     */
    private int maxRiderPickupTime = 15;

    public static PaymentViewFragment newInstance() {
        return new PaymentViewFragment();
    }

    /**
     * Wraps a ContentValues under the "params" argument key.
     */
    public static PaymentViewFragment newInstance(ContentValues item) {
        PaymentViewFragment fragment = new PaymentViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", item);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs setTimer and setStatusTxt on the fields left by the previous response, so the countdown
     * restarts from the real clock. It then calls doView to fetch fresh data that redraws the
     * screen. Exceptions thrown here are only printed.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            setTimer();
            setStatusTxt();
            doView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds and wires the view only on the first call (see m_rootView), reads the order from the
     * arguments and starts the first fetch. The order id comes from HISTORYITEM, a PaymentListItem
     * in JSON, when that parses, and otherwise from OD_IDX. With neither present, no request is
     * sent from here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_paymentview, container, false);

            // On API 30 and above the toolbar gets top padding equal to the status-bar height.
            // Returning CONSUMED stops the insets from being passed on to child views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (view, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    FrameLayout toolbar = view.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        // 상단 상태 표시줄 영역만큼 툴바에 패딩을 추가합니다.
                        toolbar.setPadding(
                                toolbar.getPaddingLeft(),
                                systemBars.top,
                                toolbar.getPaddingRight(),
                                toolbar.getPaddingBottom()
                        );
                    }
                    return WindowInsetsCompat.CONSUMED;
                });
            }

            // xml 아이디 연동
            m_layout_common_delivering = (ConstraintLayout) m_rootView.findViewById(R.id.layout_common_delivering);
            m_layout_deliverying = (ConstraintLayout) m_rootView.findViewById(R.id.layout_deliverying);
            m_layout_delivery_stand_by = (ConstraintLayout) m_rootView.findViewById(R.id.layout_delivery_stand_by_market);
            m_layout_delivery_compelte = (ConstraintLayout) m_rootView.findViewById(R.id.layout_delivery_compelte);
            m_layout_common_delivery_stand_by = (ConstraintLayout) m_rootView.findViewById(R.id.layout_common_delivery_stand_by);
            m_layout_common_delviery_compelte = (ConstraintLayout) m_rootView.findViewById(R.id.layout_common_delviery_compelte);
            m_layout_take_out_start = (ConstraintLayout) m_rootView.findViewById(R.id.layout_take_out_start);
            m_layout_take_out_complete = (ConstraintLayout) m_rootView.findViewById(R.id.layout_take_out_complete);

            m_iv_remain_title = (ImageView) m_rootView.findViewById(R.id.iv_remain_title);
            m_iv_delivering_title = (ImageView) m_rootView.findViewById(R.id.iv_delivering_title);


            m_img_update_order = (ImageView) m_rootView.findViewById(R.id.img_update_order);
            m_img_update_order_ok_market = (ImageView) m_rootView.findViewById(R.id.img_update_order_ok_market);
            m_img_update_order_ok = (ImageView) m_rootView.findViewById(R.id.img_update_order_ok);

            // 접수중/준비중, 조리중, 조리완료 타이틀 아이콘 이미지
            m_iv_title = (ImageView) m_rootView.findViewById(R.id.iv_title);
            m_iv_title_market = (ImageView) m_rootView.findViewById(R.id.iv_title_market);
            // 조리완료/배달시작/배달완료 TextView
            m_tv_order_ok_remain_time_txt = (TextView) m_rootView.findViewById(R.id.tv_order_ok_remain_time_txt);
            m_tv_order_ok_remain_time = (TextView) m_rootView.findViewById(R.id.tv_order_ok_remain_time);

            m_img_drone = (ImageView) m_rootView.findViewById(R.id.img_drone);
            m_img_drone_complete = (ImageView) m_rootView.findViewById(R.id.img_drone_complete);

            order_item_layout = (LinearLayout) m_rootView.findViewById(R.id.order_item_layout);

            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
            ((TextView) m_rootView.findViewById(R.id.tv_od_cashbill)).setOnClickListener(this);
            tv_copy_order_num = (TextView) m_rootView.findViewById(R.id.tv_copy_order_num);
            tv_copy_order_num.setOnClickListener(this);

            m_img_update_order.setOnClickListener(this);
            m_img_update_order_ok_market.setOnClickListener(this);
            m_img_update_order_ok.setOnClickListener(this);

            cl_order_remain_time = (ConstraintLayout) m_rootView.findViewById(R.id.cl_order_remain_time);
            cl_order_remain_time_market = (ConstraintLayout) m_rootView.findViewById(R.id.cl_order_remain_time_market);
            tv_order_remain_time = (TextView) m_rootView.findViewById(R.id.tv_order_remain_time);
            pb_order_remain_time = (ProgressBar) m_rootView.findViewById(R.id.pb_order_remain_time);
            iv_order_remain_img = (ImageView) m_rootView.findViewById(R.id.iv_order_remain_img);

            tv_remain_sub_title = (TextView) m_rootView.findViewById(R.id.tv_remain_sub_title);
            tv_remain_time_txt = (TextView) m_rootView.findViewById(R.id.tv_remain_time_txt);
            iv_remain_time_refresh = m_rootView.findViewById(R.id.iv_remain_time_refresh);

            m_tv_order_result_price = (TextView) m_rootView.findViewById(R.id.tv_order_result_price);
            m_tv_delivery_tip_price = (TextView) m_rootView.findViewById(R.id.tv_delivery_tip_price);
            m_tv_pick_up_price = (TextView) m_rootView.findViewById(R.id.tv_pick_up_price);
            m_tv_point_result_price = (TextView) m_rootView.findViewById(R.id.tv_point_result_price);
            m_tv_time_result_price = (TextView) m_rootView.findViewById(R.id.tv_time_result_price);
            m_tv_stamp_result_price = (TextView) m_rootView.findViewById(R.id.tv_stamp_result_price);
            m_tv_cupon_result_price = (TextView) m_rootView.findViewById(R.id.tv_cupon_result_price);
            m_tv_velrovex_result_price = (TextView) m_rootView.findViewById(R.id.tv_velrovex_result_price);
            m_tv_frequent_result_price = (TextView) m_rootView.findViewById(R.id.tv_frequent_result_price);
            m_tv_gift_result_price = (TextView) m_rootView.findViewById(R.id.tv_gift_result_price);

            m_layout_delivery = (LinearLayout) m_rootView.findViewById(R.id.layout_delivery);
            m_layout_pick_up = (LinearLayout) m_rootView.findViewById(R.id.layout_pick_up);
            m_layout_cupon = (LinearLayout) m_rootView.findViewById(R.id.layout_cupon);
            m_layout_stamp = (LinearLayout) m_rootView.findViewById(R.id.layout_stamp);
            m_layout_time = (LinearLayout) m_rootView.findViewById(R.id.layout_time);
            m_layout_point = (LinearLayout) m_rootView.findViewById(R.id.layout_point);
            m_layout_velrovex = (LinearLayout) m_rootView.findViewById(R.id.layout_velrovex);
            m_layout_frequent = (LinearLayout) m_rootView.findViewById(R.id.layout_frequent);
            m_layout_gift = (LinearLayout) m_rootView.findViewById(R.id.layout_gift);

            iv_remain_time_refresh.setOnClickListener(this);

            m_rootView.findViewById(R.id.tv_confirm_map).setOnClickListener(this);
            m_rootView.findViewById(R.id.tv_confirm_camera).setOnClickListener(this);

            // Kept for the two copy actions: the order number and the local-food tracking number.
            clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

            String historyItem = getArguments().getString("HISTORYITEM");
            m_sp_idx = getArguments().getString("SP_IDX");
            m_mk_idx = getArguments().getString("MK_IDX");
            isLocal = getArguments().getBoolean("ISLOCAL", false);

            // Gson returns null for a null JSON string, so a missing HISTORYITEM falls through to
            // the OD_IDX branch.
            Gson gson = new GsonBuilder().create();
            PaymentListItem item = gson.fromJson(historyItem, PaymentListItem.class);

            if (item != null) {
                od_idx = item.getOd_idx();
                paymentListItem = item;
                doView();
            } else if (!TextUtils.isEmpty(getArguments().getString("OD_IDX"))) {
                od_idx = getArguments().getString("OD_IDX");
                getArguments().getString("MAIN_IMG_THUMB");
                doView();

            }

            // Reset before parsing, so a missing or non-numeric MK_IDX means "not market".
            // Examples: "-3" gives true, "12" gives false, and "abc" prints the exception and
            // stays false.
            isMarket = false;

            try {
                if (!TextUtils.isEmpty(m_mk_idx) && Integer.parseInt(m_mk_idx) < 0) {
                    isMarket = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            ll_order_list = (LinearLayout) m_rootView.findViewById(R.id.ll_order_list);
            ll_list_title = (LinearLayout) m_rootView.findViewById(R.id.ll_list_title);


            // 매장 바로가기
            m_rootView.findViewById(R.id.tv_store_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Copies the store-summary argument keys into a new bundle and adds tabVisible
                    // "y". image1 to image3 are copied only when Utils.isNull reports them as set.
                    // The target depends on the flags: local orders go to LocalViewFragment with
                    // strSmIdx and strSmName added, market orders to MarketMainActivity, and all
                    // others to StoreViewFragment.
                    Bundle bundle = new Bundle();
                    bundle.putString("STOREIDX", m_sp_idx);
                    bundle.putString("isOpen", getArguments().getString("isOpen"));
                    bundle.putString("bis_time_str", getArguments().getString("bis_time_str"));
                    bundle.putString("title", getArguments().getString("title"));

                    if (!Utils.isNull(getArguments().getString("image1")))
                        bundle.putString("image1", getArguments().getString("image1"));

                    if (!Utils.isNull(getArguments().getString("image2")))
                        bundle.putString("image2", getArguments().getString("image2"));

                    if (!Utils.isNull(getArguments().getString("image3")))
                        bundle.putString("image3", getArguments().getString("image3"));

                    bundle.putString("score", getArguments().getString("score"));
                    bundle.putString("review", getArguments().getString("review"));
                    bundle.putString("distance", getArguments().getString("distance"));
                    bundle.putString("pay_type", getArguments().getString("pay_type"));
                    bundle.putString("localPay", getArguments().getString("localPay"));
                    bundle.putString("minprice", getArguments().getString("minprice"));
                    bundle.putString("couponText", getArguments().getString("couponText"));
                    bundle.putString("timeText", getArguments().getString("timeText"));
                    bundle.putString("rocketText", getArguments().getString("rocketText"));
                    bundle.putString("spp_order", getArguments().getString("spp_order"));
                    bundle.putString("spp_review", getArguments().getString("spp_review"));

                    bundle.putString("ts_end_day", getArguments().getString("ts_end_day"));
                    bundle.putString("strCouponPrice", getArguments().getString("strCouponPrice"));
                    bundle.putString("coupon_time", getArguments().getString("coupon_time"));
                    bundle.putString("strStamp", getArguments().getString("strStamp"));
                    bundle.putString("tabVisible", "y");
                    bundle.putString("strPackingDiscount", getArguments().getString("strPackingDiscount"));
                    bundle.putString("strGoodDelivery", getArguments().getString("strGoodDelivery"));
                    bundle.putString("strBestShop", getArguments().getString("strBestShop"));
                    bundle.putString("strUseBowl", getArguments().getString("strUseBowl"));
                    bundle.putString("strDistance", getArguments().getString("strDistance"));
                    bundle.putString("strAddr1", getArguments().getString("strAddr1"));
                    bundle.putString("strAddr2", getArguments().getString("strAddr2"));
                    bundle.putString("strStempName", getArguments().getString("strStempName"));
                    bundle.putString("strStempFree", getArguments().getString("strStempFree"));
                    bundle.putString("strIsLikeShop", getArguments().getString("strIsLikeShop"));
                    bundle.putString("strSpLikeCnt", getArguments().getString("strSpLikeCnt"));
                    bundle.putString("strBeadalTime", getArguments().getString("strBeadalTime"));
                    bundle.putString("strPickupTime", getArguments().getString("strPickupTime"));
                    bundle.putString("strMinDeliv", getArguments().getString("strMinDeliv"));
                    bundle.putString("strMaxDeliv", getArguments().getString("strMaxDeliv"));

                    bundle.putString("strTel", getArguments().getString("strTel"));
                    bundle.putString("strOperatingHour", getArguments().getString("strOperatingHour"));
                    bundle.putString("strHoliday", getArguments().getString("strHoliday"));

                    bundle.putString("strCategory", getArguments().getString("strCategory"));

                    // Local takes precedence over market, so an order that is both opens
                    // LocalViewFragment.
                    if (isLocal) {
                        bundle.putString("strSmIdx", getArguments().getString("strSmIdx"));
                        bundle.putString("strSmName", getArguments().getString("strSmName"));
                        Log.d("TEST", "m_sp_idx" + m_sp_idx);
                        Log.d("TEST", "strSmIdx" + getArguments().getString("strSmIdx"));


                        LocalViewFragment localViewFragment = new LocalViewFragment();
                        localViewFragment.setArguments(bundle);
                        // The fragment is pushed only when the host activity is MainActivity;
                        // under any other activity the tap does nothing.
                        if (requireActivity() instanceof MainActivity) {
                            ((MainActivity) requireActivity()).addBackstackWithAnimation(localViewFragment);
                        }
                    } else {
                        if (isMarket) {
                            // Market stores open as an Activity rather than a back-stack fragment,
                            // so every key is repeated as an intent extra instead of reusing the
                            // bundle built above.
                            Intent marketView = new Intent(m_context, MarketMainActivity.class);
                            marketView.putExtra("STOREIDX", m_sp_idx);
                            marketView.putExtra("isOpen", getArguments().getString("isOpen"));
                            marketView.putExtra("bis_time_str", getArguments().getString("bis_time_str"));
                            marketView.putExtra("title", getArguments().getString("title"));

                            if (!Utils.isNull(getArguments().getString("image1")))
                                marketView.putExtra("image1", getArguments().getString("image1"));

                            if (!Utils.isNull(getArguments().getString("image2")))
                                marketView.putExtra("image2", getArguments().getString("image2"));

                            if (!Utils.isNull(getArguments().getString("image3")))
                                marketView.putExtra("image3", getArguments().getString("image3"));

                            marketView.putExtra("score", getArguments().getString("score"));
                            marketView.putExtra("review", getArguments().getString("review"));
                            marketView.putExtra("distance", getArguments().getString("distance"));
                            marketView.putExtra("pay_type", getArguments().getString("pay_type"));
                            marketView.putExtra("localPay", getArguments().getString("localPay"));
                            marketView.putExtra("minprice", getArguments().getString("minprice"));
                            marketView.putExtra("couponText", getArguments().getString("couponText"));
                            marketView.putExtra("timeText", getArguments().getString("timeText"));
                            marketView.putExtra("rocketText", getArguments().getString("rocketText"));
                            marketView.putExtra("spp_order", getArguments().getString("spp_order"));
                            marketView.putExtra("spp_review", getArguments().getString("spp_review"));

                            marketView.putExtra("ts_end_day", getArguments().getString("ts_end_day"));
                            marketView.putExtra("strCouponPrice", getArguments().getString("strCouponPrice"));
                            marketView.putExtra("coupon_time", getArguments().getString("coupon_time"));
                            marketView.putExtra("strStamp", getArguments().getString("strStamp"));
                            marketView.putExtra("tabVisible", "y");
                            marketView.putExtra("strPackingDiscount", getArguments().getString("strPackingDiscount"));
                            marketView.putExtra("strGoodDelivery", getArguments().getString("strGoodDelivery"));
                            marketView.putExtra("strBestShop", getArguments().getString("strBestShop"));
                            marketView.putExtra("strUseBowl", getArguments().getString("strUseBowl"));
                            marketView.putExtra("strDistance", getArguments().getString("strDistance"));
                            marketView.putExtra("strAddr1", getArguments().getString("strAddr1"));
                            marketView.putExtra("strAddr2", getArguments().getString("strAddr2"));
                            marketView.putExtra("strStempName", getArguments().getString("strStempName"));
                            marketView.putExtra("strStempFree", getArguments().getString("strStempFree"));
                            marketView.putExtra("strIsLikeShop", getArguments().getString("strIsLikeShop"));
                            marketView.putExtra("strSpLikeCnt", getArguments().getString("strSpLikeCnt"));
                            marketView.putExtra("strBeadalTime", getArguments().getString("strBeadalTime"));
                            marketView.putExtra("strPickupTime", getArguments().getString("strPickupTime"));
                            marketView.putExtra("strMinDeliv", getArguments().getString("strMinDeliv"));
                            marketView.putExtra("strMaxDeliv", getArguments().getString("strMaxDeliv"));
                            marketView.putExtra("distance", getArguments().getString("distance"));

                            marketView.putExtra("strTel", getArguments().getString("strTel"));
                            marketView.putExtra("strOperatingHour", getArguments().getString("strOperatingHour"));
                            marketView.putExtra("strHoliday", getArguments().getString("strHoliday"));
                            marketView.putExtra("strCategory", getArguments().getString("strCategory"));

                            m_context.startActivity(marketView);
                        } else {
                            StoreViewFragment storeViewFragment = new StoreViewFragment();
                            storeViewFragment.setArguments(bundle);
                            // Same MainActivity check as the local branch, but the push uses
                            // addBackstackWithAnimationTransaction.
                            if (requireActivity() instanceof MainActivity) {
                                ((MainActivity) requireActivity()).addBackstackWithAnimationTransaction(storeViewFragment);
                            }
                        }
                    }
                }
            });

            // 주문 취소
            m_rootView.findViewById(R.id.tv_cancel_order).setOnClickListener(this);
        }

        return m_rootView;
    }


    /**
     * Reads isLocalFood each time the view is created, unlike the other flags, which are read once
     * inside the null check of onCreateView. A missing bundle leaves the previous value.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            isLocalFood = bundle.getBoolean("isLocalFood", false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stops the countdown so its ticks stop updating this screen's views. When no timer was ever
     * started, the cancel call throws and the catch only clears the field.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            countDownTimer.cancel();
        } catch (Exception ex) {
            countDownTimer = null;
        }
    }

    /**
     * Callback given to DialogApplyBowlRecovery. showBowlPopup hides the bowl-recovery button when
     * the result is "ok".
     */
    public interface ListenerBowlResult {
        void setBowlResult(String result);
    }


    public void onButtonPressed(Uri uri) {}

    /**
     * One dispatcher for the listeners set with this in onCreateView. The store name, bowl, call
     * and delivery-info views have their own anonymous listeners instead.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All three refresh icons simply fetch again; the visibility rules in doView, setTimer and
        // setStatusTxt decide which icons the user sees.
        if (id == R.id.img_update_order || id == R.id.img_update_order_ok_market || id == R.id.img_update_order_ok) {
            doView();
        } else if (id == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.tv_copy_order_num) {

            // The clip label gets an uptime suffix so each copy has a different label. The copied
            // text is whatever strOd_num the last response set, which is empty before any
            // response.
            clipOdNum = ClipData.newPlainText("strOd_num_" + SystemClock.uptimeMillis(), strOd_num);

            clipboardManager.setPrimaryClip(clipOdNum);

            Utils.showToast("주문번호가 복사되었습니다.");

        } else if (id == R.id.tv_od_cashbill) {
            // Builds the cash-receipt sheet from the cached cashbill and data objects. A missing
            // key makes getString throw, and an unset total makes parseInt throw; either way the
            // catch prints the error and the sheet is not shown.
            try{
                JSONObject obj = new JSONObject();

                obj.put("cb_confirmNum",strOd_cashbill_arr.getString("cb_confirmNum"));
                obj.put("cb_orgConfirmNum",strOd_cashbill_arr.getString("cb_orgConfirmNum"));
                obj.put("cb_identityNum",strOd_cashbill_arr.getString("cb_identityNum"));
                obj.put("cb_tradeUsage",strOd_cashbill_arr.getString("cb_tradeUsage"));
                obj.put("od_cashbill_trade",str_data_arr.getString("od_cashbill_trade"));
                obj.put("cb_regDT",strOd_cashbill_arr.getString("cb_regDT"));
                obj.put("cb_regdate",strOd_cashbill_arr.getString("cb_regdate"));
                obj.put("od_title",str_data_arr.getString("od_title"));
                obj.put("mb_saupja",str_data_arr.getString("mb_saupja"));
                obj.put("sp_tel",str_data_arr.getString("sp_tel"));
                obj.put("sp_addr1",str_data_arr.getString("sp_addr1"));
                // Splits the total into a supply amount and tax by dividing by 1.1. Example: total
                // "11000" gives provide_price 10000.0 and add_price 1000.0; "10000" gives about
                // 9090.91 and 909.09.
                double provide_price = Integer.parseInt(str_total_price)/1.1;
                obj.put("provide_price",provide_price);
                obj.put("add_price",Integer.parseInt(str_total_price) - provide_price);
                obj.put("cb_totalAmount",strOd_cashbill_arr.getString("cb_totalAmount"));

                PaymentCashbillBottomSheetBehavior paymentCashbillBottomSheetBehavior = new PaymentCashbillBottomSheetBehavior(requireContext(), obj);
                paymentCashbillBottomSheetBehavior.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (id == R.id.tv_cancel_order) {
            // Prefers the id from the history item passed in and otherwise uses the id taken from
            // OD_IDX.
            final String od_idx = paymentListItem != null ? paymentListItem.getOd_idx() : this.od_idx;
            cancelOrder(od_idx);
        } else if (id == R.id.iv_remain_time_refresh) {
            // Recomputes the countdown and the estimated-time text from cached fields, without a
            // network request.
            setTimer();
            setStatusTxt();
        } else if (id == R.id.tv_confirm_map) {
            // Hands the whole drone list to the map screen. doView only makes this button visible
            // when the list has entries.
            DroneMapFragment fragment = new DroneMapFragment();
            fragment.setDronList(wizwingList);
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(fragment);
            }
        } else if (id == R.id.tv_confirm_camera) {
            try {
                // Plays the newest drone video, which is the d_video of the last array entry. An
                // empty list does nothing, and a null list throws into the catch, so the tap has
                // no effect.
                if (wizwingList.length() > 0) {
                    String videoUrl = wizwingList.optJSONObject(wizwingList.length() - 1).optString("d_video");
                    Intent intent = new Intent(getContext(), DroneCameraActivity.class);
                    intent.putExtra("d_video", videoUrl);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends RequestPaymentView for od_idx with the stored od_latitude and od_longitude preferences
     * and, when present, the ADULT_MB_IDX argument. The success handler first rebuilds the menu
     * rows, then reads data in a second try block and sets every status, price, memo and address
     * view. A JSONException in the second block stops the rest of that rendering. Network errors
     * only show a toast.
     */
    public void doView() {
        String latitude = ShareData.getInstance().getPfData("od_latitude");
        String longitude = ShareData.getInstance().getPfData("od_longitude");
        String adultMbIdx = getArguments().getString("ADULT_MB_IDX", "");	// 성인 == 유아등록한 회원 고유번호
        RequestPaymentView request = new RequestPaymentView(getActivity());
        request.setOd_idx(od_idx);
        request.setLat(latitude);
        request.setLng(longitude);
        if (!TextUtils.isEmpty(adultMbIdx)) {
            request.setAdult_mb_idx(adultMbIdx);
        }

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                JSONArray data_sub = null;
                JSONArray option;

                LayoutInflater inflater2 = (LayoutInflater) m_rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Clearing first makes each refresh replace the menu rows instead of adding
                // duplicates.
                order_item_layout.removeAllViews();

                try {
                    Log.d("PaymentViewFragment", "response "+response);
                    data_sub = response.getJSONArray("data_sub");
                    // getJSONArray throws when data_sub or wizwing_list is missing, and the catch
                    // below then skips the whole menu loop.
                    wizwingList = response.getJSONArray("wizwing_list");

                    for (int i = 0; i < data_sub.length(); i++) {

                        int totalOption = 0;
                        View view = inflater2.inflate(R.layout.p61_item_new, null, false);
                        JSONObject menu = (JSONObject) data_sub.get(i);


                        // optString turns a JSON null into the text "null". The checks below map
                        // that to empty for the name and count, and to "0" for the stamp id.
                        String sb_name = menu.optString("sb_name");
                        String sb_cnt = menu.optString("sb_cnt");
                        strSts_title = menu.optString("sts_idx");

                        if (sb_cnt.equals("null"))
                            sb_cnt = "";

                        if (sb_name.equals("null"))
                            sb_name = "";

                        if (strSts_title.equals("null"))
                            strSts_title = "0";

                        // A count of exactly "1" shows the name alone; any other count shows "name
                        // x count". Example: "Pizza" with count "2" becomes "Pizza x 2".
                        if (sb_cnt.equals("1"))
                            ((TextView) view.findViewById(R.id.tv_menu)).setText(sb_name);
                        else
                            ((TextView) view.findViewById(R.id.tv_menu)).setText(sb_name + " x " + sb_cnt);

                        // A non-zero sts_idx marks an item paid with a stamp: it gets the
                        // stamp-discount label here and a price of "0원" below.
                        String sts_title = (!strSts_title.equals("0") ? "스탬프 할인" : "");
                        ((TextView) view.findViewById(R.id.tv_sts_title)).setText(sts_title);
                        option = menu.getJSONArray("option");

                        StringBuilder strBuf = new StringBuilder();

                        // Each option becomes a line "- name : price원", joined by newlines. The
                        // sale price replaces the regular price when it is not empty, and commas
                        // are removed before parsing and added back by makePriceComma. Each option
                        // adds price × sb_cnt to totalOption; a value that fails to parse still
                        // shows its line but adds nothing. Example: options 8,000 and 1,000 with
                        // count 2 give 18000, shown as "18,000원".
                        for (int k = 0; k < option.length(); k++) {
                            if (k != 0) {
                                strBuf.append("\n");
                            }

                            JSONObject option_item = (JSONObject) option.get(k);
                            String strSbl_name = option_item.optString("sbl_name");
                            String strSbl_sale = option_item.optString("sbl_sale");
                            String strSbl_price = option_item.optString("sbl_price");
                            String strSbl_price_sale = option_item.optString("sbl_price_sale");
                            String strSbl_price_ori = option_item.optString("sbl_price");
                            try {
                                if (strSbl_price_sale.isEmpty()) {
                                    if (strSbl_price.contains(",")) {
                                        strSbl_price = strSbl_price.replace(",", "");
                                    }
                                    strBuf.append(String.format("- %s : %s원",
                                            strSbl_name.trim(),
                                            Utils.makePriceComma(strSbl_price).trim()));
                                    totalOption = totalOption + (Integer.parseInt(strSbl_price) * Integer.parseInt(sb_cnt));
                                } else {
                                    if (strSbl_price_sale.contains(",")) {
                                        strSbl_price_sale = strSbl_price_sale.replace(",", "");
                                    }
                                    strBuf.append(String.format("- %s : %s원",
                                            strSbl_name.trim(),
                                            Utils.makePriceComma(strSbl_price_sale).trim()));
                                    totalOption = totalOption + (Integer.parseInt(strSbl_price_sale) * Integer.parseInt(sb_cnt));
                                }
                            } catch (Exception op) {

                            }

                        }

                        String menuPrice = Utils.makePriceComma(String.valueOf(totalOption)) + "원";
                        ((TextView) view.findViewById(R.id.tv_sub_menu)).setText(strBuf.toString());

                        if (!strSts_title.equals("0"))
                            ((TextView) view.findViewById(R.id.menu_price)).setText("0원");
                        else
                            ((TextView) view.findViewById(R.id.menu_price)).setText(menuPrice);

                        strBuf.setLength(0);

                        // A row is added when either the count or the name is non-empty, so
                        // entries where both were null are dropped.
                        if (!sb_cnt.equals("") || !sb_name.equals("")) {
                            order_item_layout.addView(view);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // orderState stays -1 for any od_status outside "0" to "5", and the status switch
                // below then changes nothing.
                JSONObject data;
                int orderState = -1;
                try {
                    data = response.getJSONObject("data");
                    m_dor_status = data.optString("dor_status");
                    m_dor_regdate = data.optString("dor_regdate");
                    // The same data object is cached for the cash-receipt sheet.
                    str_data_arr = response.getJSONObject("data");
                    String stampDiscount = data.optString("od_stemp_amount");
                    // Any value other than exactly "0", including an empty string, shows the stamp
                    // row. This code never hides the row, so otherwise it keeps its layout or
                    // earlier visibility.
                    if (!stampDiscount.equals("0")) {
                        m_layout_stamp.setVisibility(View.VISIBLE);
                        m_tv_stamp_result_price.setText("-" + Utils.makePriceComma(stampDiscount) + "원");
                    }
                    String tempOdRegDate = data.optString("od_regdate");
                    strOd_num = data.optString("od_num");
                    String posNum = data.optString("od_pos_num");
                    String strOs = data.optString("od_pay_type");
                    String tempPrice = data.optString("od_amount");
                    String tempPriceMarket = data.optString("od_amount_market");

                    // Market orders show od_amount_market and all others od_amount. The isMarket
                    // flag from the arguments makes this choice, not the per-item check further
                    // down.
                    if(isMarket){
                        m_tv_order_result_price.setText(Utils.makePriceComma(tempPriceMarket) + "원");
                    }else{
                        m_tv_order_result_price.setText(Utils.makePriceComma(tempPrice) + "원");
                    }

                    // The ll_oni_use row is hidden first and shown only when add_info.oni_use_yn
                    // is "y" or "Y" and oni_price is not "0". If add_info is missing, optString on
                    // null throws and the catch leaves the row hidden.
                    try {
                        JSONObject addInfo = data.optJSONObject("add_info");
                        String oniUseYn = addInfo.optString("oni_use_yn");
                        String oniPrice = addInfo.optString("oni_price");
                        m_rootView.findViewById(R.id.ll_oni_use).setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(oniUseYn) && (oniUseYn.equals("y") || oniUseYn.equals("Y")) && !TextUtils.equals(oniPrice, "0")) {

                            m_rootView.findViewById(R.id.ll_oni_use).setVisibility(View.VISIBLE);
                            ((TextView) m_rootView.findViewById(R.id.tv_oni_price)).setText("-" + Utils.makePriceComma(oniPrice) + "원");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // 주문 메뉴의 mk_idx 가 음수이면 마켓 주문
                    boolean isMarketItem;
                    // This market check uses the first menu item's mk_idx rather than the isMarket
                    // flag. An empty or missing list, or a non-numeric id, counts as non-market.
                    // The flag picks the _market amount fields for the total and for the discount
                    // breakdown.
                    try {
                        isMarketItem = Integer.parseInt(data_sub.optJSONObject(0).optString("mk_idx")) < 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                        isMarketItem = false;
                    }

                    // The final total is shown only when it parses as a positive integer; zero,
                    // negative, empty or non-numeric values show "0원". Only the positive case
                    // stores str_total_price for the cash-receipt sheet. Example: "15000" shows
                    // "15,000원" and stores "15000"; "0" shows "0원" and leaves str_total_price as
                    // it was.
                    String resultPrice;
                    if (isMarketItem) {

                        if (!TextUtils.isEmpty(data.optString("od_total_amount_market"))) {
                            try {
                                if (Integer.parseInt(data.optString("od_total_amount_market")) > 0) {
                                    resultPrice = Utils.makePriceComma(data.optString("od_total_amount_market")) + "원";
                                    str_total_price = data.optString("od_total_amount_market");
                                } else {
                                    resultPrice = "0원";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                resultPrice = "0원";
                            }
                        } else {
                            resultPrice = "0원";
                        }
                    } else {
                        if (!TextUtils.isEmpty(data.optString("od_total_amount"))) {
                            try {
                                if (Integer.parseInt(data.optString("od_total_amount")) > 0) {
                                    resultPrice = Utils.makePriceComma(data.optString("od_total_amount")) + "원";
                                    str_total_price = data.optString("od_total_amount");
                                } else {
                                    resultPrice = "0원";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                resultPrice = "0원";
                            }
                        } else {
                            resultPrice = "0원";
                        }
                    }


                    // Pay types "3", "4" and "6" never show the regular-customer cashback row. For
                    // other types the row appears when od_fc_save is non-empty and not "0",
                    // showing the rate as a percentage and od_frequent_save as "+N P". Example:
                    // od_fc_save "2" and od_frequent_save "1200" show (2%) and "+1,200 P".
                    if ("3".equals(strOs) || "4".equals(strOs) || "6".equals(strOs)) {
                        ((TextView) m_rootView.findViewById(R.id.tv_frequent_save)).setText("단골캐시백 적립 (0%)");
                        ((TextView) m_rootView.findViewById(R.id.tv_frequent_save_point)).setText("0 P");
                        ((LinearLayout) m_rootView.findViewById(R.id.ll_frequent_save)).setVisibility(View.GONE);
                    } else {
                        if (TextUtils.isEmpty(data.optString("od_fc_save"))) {
                            ((TextView) m_rootView.findViewById(R.id.tv_frequent_save)).setText("단골캐시백 적립 (0%)");
                            ((TextView) m_rootView.findViewById(R.id.tv_frequent_save_point)).setText("0 P");
                            ((LinearLayout) m_rootView.findViewById(R.id.ll_frequent_save)).setVisibility(View.GONE);
                        } else {
                            try {
                                if ("0".equals(data.optString("od_fc_save"))) {
                                    ((TextView) m_rootView.findViewById(R.id.tv_frequent_save)).setText("단골캐시백 적립 (0%)");
                                    ((TextView) m_rootView.findViewById(R.id.tv_frequent_save_point)).setText("0 P");
                                    ((LinearLayout) m_rootView.findViewById(R.id.ll_frequent_save)).setVisibility(View.GONE);
                                } else {
                                    ((TextView) m_rootView.findViewById(R.id.tv_frequent_save)).setText("단골캐시백 적립 (" + data.optString("od_fc_save") + "%)");

                                    if (!TextUtils.isEmpty(data.optString("od_frequent_save"))) {
                                        ((TextView) m_rootView.findViewById(R.id.tv_frequent_save_point)).setText("+" + Utils.makePriceComma(data.optString("od_frequent_save")) + " P");
                                    } else {
                                        ((TextView) m_rootView.findViewById(R.id.tv_frequent_save_point)).setText("0 P");
                                    }

                                    ((LinearLayout) m_rootView.findViewById(R.id.ll_frequent_save)).setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ex) {
                                ((TextView) m_rootView.findViewById(R.id.tv_frequent_save)).setText("단골캐시백 적립 (0%)");
                                ((TextView) m_rootView.findViewById(R.id.tv_frequent_save_point)).setText("0 P");
                                ((LinearLayout) m_rootView.findViewById(R.id.ll_frequent_save)).setVisibility(View.GONE);
                                ex.printStackTrace();
                            }
                        }
                    }

                    // Overwrites the argument value, so the store link follows the server's
                    // sp_idx.
                    m_sp_idx = data.optString("sp_idx");

                    //CEO 할말
                    String ceoMemo = data.optString("od_msg");
                    String disposableChk = data.optString("od_disposable_chk");

                    // 라이더 할말
                    String riderMemo = data.optString("od_rider_memo");
                    // od_status drives the state switch below. Judging by the texts each case
                    // sets, "0" is a family order, "1" and "2" are being checked, "3" is in
                    // progress, "4" is complete and "5" is cancelled.
                    mOd_status = data.optString("od_status");
                    Log.d("PaymentViewFragment",mOd_status);

                    String isTwinny = data.optString("isTwinny");
                    strOdTwinnyURL = data.optString("isTwinnyURL");

                    strOd_title = data.optString("od_title");
                    strOd_saupja = data.optString("od_saupja");
                    String str_mb_id = data.optString("mb_id");
                    String str_od_hp = data.optString("od_hp");
                    strOd_delivery_type = data.optString("od_delivery_type");
                    strOd_delivery_time = data.optString("od_delivery_time");
                    final String strMb_idx = data.optString("mb_idx");
                    strOd_cashbill_status = data.optString("od_cashbill_status");
                    // optJSONObject gives null when there is no cashbill object. The cash-receipt
                    // button is shown only when od_cashbill_status is "1".
                    strOd_cashbill_arr = data.optJSONObject("cashbill");

                    String useBowl = data.optString("od_use_bowl");

                    od_regdate = data.optString("od_regdate");
                    od_paydate = data.optString("od_paydate");

                    ((TextView) m_rootView.findViewById(R.id.tv_order_date)).setText(tempOdRegDate);


                    // 주문번호 + 포스번호
                    try {
                        // The POS number is added in parentheses when it is set and is not the
                        // text "null". Example: od_num "A1024" with POS "37" shows "A1024 (37)".
                        if (Utils.isNull(posNum)) {
                            ((TextView) m_rootView.findViewById(R.id.tv_order_num)).setText(strOd_num);
                        } else if (posNum.equals("null")) {
                            ((TextView) m_rootView.findViewById(R.id.tv_order_num)).setText(strOd_num);
                        } else {
                            ((TextView) m_rootView.findViewById(R.id.tv_order_num)).setText(strOd_num + " (" + posNum + ")");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((TextView) m_rootView.findViewById(R.id.tv_order_num)).setText(strOd_num);
                    }


                    // Hidden first, so a refresh whose data has no od_hp also drops the phone row.
                    m_rootView.findViewById(R.id.ll_phone).setVisibility(View.GONE);
                    try{
                        if (!TextUtils.isEmpty(data.optString("od_hp"))) {
                            m_rootView.findViewById(R.id.ll_phone).setVisibility(View.VISIBLE);
                            ((TextView) m_rootView.findViewById(R.id.tv_phone)).setText(data.optString("od_hp"));
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                    m_rootView.findViewById(R.id.cl_safe_num).setVisibility(View.GONE);
                    try {
                        // For a safe number other than "0", the badge text and colours depend on
                        // od_safe_hp_yn: "Y" gives the in-use style and validity note, and
                        // anything else gives the expired style. A non-empty number is shown and
                        // appended to the phone text as "(안심 : number)".
                        String sp_safe_hp = data.optString("od_safe_hp");
                        if (!"0".equals(sp_safe_hp) && !TextUtils.isEmpty("od_safe_hp")) {
                            m_rootView.findViewById(R.id.cl_safe_num).setVisibility(View.GONE);

                            if ("Y".equals(data.optString("od_safe_hp_yn"))) {
                                ((TextView) m_rootView.findViewById(R.id.tv_safe_num_status)).setText("안심번호 사용 중");
                                ((TextView) m_rootView.findViewById(R.id.tv_safe_num_status)).setTextColor(Color.parseColor("#0537c8"));
                                ((TextView) m_rootView.findViewById(R.id.tv_safe_num_status)).setBackgroundResource(R.drawable.box_round_5_100537c8);
                                ((TextView) m_rootView.findViewById(R.id.tv_safe_num_noti)).setText("안심번호는 최대 3시간동안 유효합니다.");
                            } else {
                                ((TextView) m_rootView.findViewById(R.id.tv_safe_num_status)).setText("안심번호 만료");
                                ((TextView) m_rootView.findViewById(R.id.tv_safe_num_status)).setTextColor(Color.parseColor("#8c93a8"));
                                ((TextView) m_rootView.findViewById(R.id.tv_safe_num_status)).setBackgroundResource(R.drawable.box_round_5_1a8c93a8);
                                ((TextView) m_rootView.findViewById(R.id.tv_safe_num_noti)).setText("안심번호 유효시간이 지나 사용할 수 없습니다.");
                            }

                            ((TextView) m_rootView.findViewById(R.id.tv_safe_num)).setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(sp_safe_hp)) {
                                ((TextView) m_rootView.findViewById(R.id.tv_safe_num)).setVisibility(View.VISIBLE);
                                ((TextView) m_rootView.findViewById(R.id.tv_safe_num)).setText(sp_safe_hp);
                                ((TextView) m_rootView.findViewById(R.id.tv_phone)).setText(data.optString("od_hp") + " (안심 : " + sp_safe_hp + ")");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 용기회수 신청
                    m_rootView.findViewById(R.id.tv_bowl_go).setVisibility(View.GONE);
                    try {
                        if (!TextUtils.isEmpty(data.optString("od_use_bowl"))) {
                            if ((data.optString("od_use_bowl").equals("Y") || data.optString("od_use_bowl").equals("y"))
                                    && (data.optString("od_use_bowl_status").equals("1") && mOd_status.equals("4"))) {

                                m_rootView.findViewById(R.id.tv_bowl_go).setVisibility(View.VISIBLE);
                                m_rootView.findViewById(R.id.tv_bowl_go).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ContentValues item = new ContentValues();
                                        item.put("od_idx", data.optString("od_idx"));
                                        item.put("mb_idx", strMb_idx);
                                        item.put("od_addr1", data.optString("od_addr1"));
                                        item.put("od_addr2", data.optString("od_addr2"));
                                        item.put("od_addr3", data.optString("od_addr3"));

                                        showBowlPopup(item);
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Both remaining-time cards start hidden on every render. The drone branch and
                    // status cases 3 and 4 reopen the one they need.
                    cl_order_remain_time.setVisibility(View.GONE);
                    cl_order_remain_time_market.setVisibility(View.GONE);

                    // Drone orders (delivery type "9") in any status other than "1", "3", "4" and
                    // "5" show the drone image, the remaining-time card and the drone section. A
                    // dor_status of "4" swaps the common stand-by layout for the delivering
                    // layout.
                    boolean isCanceled = mOd_status.equals("5");
                    if(isCanceled ||mOd_status.equals("1")||mOd_status.equals("4")){

                    }else if(strOd_delivery_type.equals("9")){
                        if(!mOd_status.equals("3")){
                            m_img_drone.setVisibility(View.VISIBLE);
                            cl_order_remain_time.setVisibility(View.VISIBLE);
                            m_rootView.findViewById(R.id.cl_dron).setVisibility(View.VISIBLE);
                            if(m_dor_status.equals("4")){
                                m_layout_common_delivery_stand_by.setVisibility(View.GONE);
                                m_layout_common_delivering.setVisibility(View.VISIBLE);
                            }else{
                                m_layout_common_delivery_stand_by.setVisibility(View.VISIBLE);
                                m_layout_common_delivering.setVisibility(View.GONE);
                                m_layout_take_out_start.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Maps the text status to an int so the second switch can group cases. Unknown
                    // values keep -1.
                    switch (mOd_status) {
                        case "0":
                            orderState = 0;
                            break;
                        case "1":
                            orderState = 1;
                            break;
                        case "2":
                            orderState = 2;
                            break;
                        case "3":
                            orderState = 3;
                            break;
                        case "4":
                            orderState = 4;
                            break;
                        case "5":
                            orderState = 5;
                            break;
                    }

                    String remainTime = "";

                    String textBottomMarket = "";
                    // nImageTitle is the status image. Cases that do not set it keep this default.
                    int nImageTitle = R.drawable.order_status_apply;
                    String cancelMessage = data.optString("od_cancel_msg");
                    switch (orderState) {
                        case 0: {
                            remainTime = "가족 주문";
                            break;
                        }
                        // Order being checked: shows the stand-by layout, all three refresh icons
                        // and the cancel button, and hides the completion views.
                        case 1:
                        case 2: {
                            m_iv_remain_title.setImageResource(R.drawable.icon_order_init);
                            remainTime = "고객님의 주문을 확인하고 있습니다.";
                            m_layout_delivery_stand_by.setVisibility(View.VISIBLE);
                            m_img_update_order.setVisibility(View.VISIBLE);
                            m_img_update_order_ok_market.setVisibility(View.VISIBLE);
                            m_img_update_order_ok.setVisibility(View.VISIBLE);
                            m_iv_title.setBackground(ContextCompat.getDrawable(m_context, R.drawable.icon_order_init));
                            m_layout_common_delviery_compelte.setVisibility(View.GONE);
                            m_layout_take_out_complete.setVisibility(View.GONE);
                            m_tv_order_ok_remain_time.setVisibility(View.GONE);
                            m_tv_order_ok_remain_time_txt.setVisibility(View.GONE);
                            m_rootView.findViewById(R.id.tv_cancel_order).setVisibility(View.VISIBLE);
                            nImageTitle = R.drawable.order_status_apply;
                            break;
                        }
                        // In progress: the cancel button is no longer offered. For delivery types
                        // "1", "2" and "9" the remaining-time card appears, using
                        // cl_order_remain_time for plain stores and the market card for local or
                        // market orders. setTimer and setStatusTxt run here because the fields
                        // they read were assigned earlier in this handler.
                        case 3: {
                            m_rootView.findViewById(R.id.tv_cancel_order).setVisibility(View.GONE);
                            m_iv_remain_title.setImageResource(R.drawable.icon_order_menu);
                            if (m_context != null && m_iv_title != null) {
                                m_iv_title.setBackground(ContextCompat.getDrawable(m_context, R.drawable.icon_order_init));
                            }
                            m_iv_title_market.setBackground(ContextCompat.getDrawable(m_context, R.drawable.icon_order_delviery_stan_by_market));
                            m_layout_delivery_stand_by.setVisibility(View.VISIBLE);
                            m_img_update_order.setVisibility(View.VISIBLE);
                            m_img_update_order_ok_market.setVisibility(View.VISIBLE);
                            m_img_update_order_ok.setVisibility(View.VISIBLE);

                            // isMoreThanOneHourPassed counts whole hours, so 59 minutes after
                            // od_regdate still counts as not passed. After an hour, the delivering
                            // layout replaces the stand-by layout.
                            if (isMoreThanOneHourPassed(od_regdate)) {
                                m_layout_deliverying.setVisibility(View.VISIBLE);
                                m_img_update_order.setVisibility(View.VISIBLE);
                                m_img_update_order_ok_market.setVisibility(View.VISIBLE);
                                m_img_update_order_ok.setVisibility(View.VISIBLE);
                                m_iv_remain_title.setImageResource(R.drawable.icon_order_delivering);
                                m_layout_delivery_stand_by.setVisibility(View.GONE);
                            }

                            if (strOd_delivery_type.equals("1") || strOd_delivery_type.equals("2") || strOd_delivery_type.equals("9")) {
                                textBottomMarket = "주문하신 메뉴를 맛있게 조리하는 중이에요";
                                // A dor_status of "4" changes the subtitle from the cooking text
                                // to the on-the-way text.
                                if (m_dor_status.equals("4")) {
                                    textBottomMarket = "주문하신 메뉴가 완성되어 고객님께 배달중이에요";
                                }
                                nImageTitle = R.drawable.order_status_complete;
                                if (!isLocal && !isMarket) {
                                    cl_order_remain_time.setVisibility(View.VISIBLE);
                                } else {
                                    cl_order_remain_time_market.setVisibility(View.VISIBLE);
                                }
                                m_rootView.findViewById(R.id.iv_status_img).setVisibility(View.GONE);
                                iv_order_remain_img.setImageResource(nImageTitle);
                                setTimer();
                                setStatusTxt();
                            }
                            break;
                        }
                        // Complete: shows the completion layouts and hides cancel. An empty
                        // delivery type gets the generic arrival text. Types "2", "3"/"4", "5" and
                        // "7"/"8" get their own texts, and any other type gets the
                        // delivery-complete layout and icons. Cases that call setStatusTxt do so
                        // after setting the take-out layouts, because setStatusTxt chooses its
                        // wording from which take-out layout is visible.
                        case 4: {
                            m_layout_delivery_compelte.setVisibility(View.VISIBLE);
                            m_layout_deliverying.setVisibility(View.GONE);
                            m_iv_delivering_title.setVisibility(View.GONE);
                            m_rootView.findViewById(R.id.tv_cancel_order).setVisibility(View.GONE);

                            if (Utils.isNull(strOd_delivery_type)) {
                                m_iv_remain_title.setImageResource(R.drawable.icon_order_delivery_complete);
                                m_tv_order_ok_remain_time.setVisibility(View.VISIBLE);
                                m_tv_order_ok_remain_time_txt.setVisibility(View.VISIBLE);
                                m_img_update_order.setVisibility(View.GONE);
                                m_img_update_order_ok_market.setVisibility(View.GONE);
                                m_img_update_order_ok.setVisibility(View.GONE);
                                remainTime = "주문하신 메뉴가 도착했어요.";
                                textBottomMarket = "맛있게 드세요";
                                setStatusTxt();
                            } else {
                                switch (strOd_delivery_type) {
                                    case "2":
                                        m_iv_title.setBackground(ContextCompat.getDrawable(m_context, R.drawable.icon_order_take_out_complete));
                                        m_layout_take_out_complete.setVisibility(View.VISIBLE);
                                        m_layout_common_delviery_compelte.setVisibility(View.GONE);
                                        m_tv_order_ok_remain_time.setText("조리가 완료되었습니다.");
                                        remainTime = "주문하신 메뉴가 완성됐어요. 매장에 방문해주세요";
                                        m_img_update_order.setVisibility(View.GONE);
                                        m_img_update_order_ok_market.setVisibility(View.GONE);
                                        m_img_update_order_ok.setVisibility(View.GONE);
                                        m_tv_order_ok_remain_time.setVisibility(View.VISIBLE);
                                        m_tv_order_ok_remain_time.setText("조리가 완료되었습니다");
                                        textBottomMarket = "식기전에 가게에 방문해주세요";
                                        setStatusTxt();
                                        break;
                                    case "3":
                                    case "4":
                                        remainTime = "예약 접수가 완료되었어요";
                                        break;
                                    case "5":
                                        remainTime = "주문하신 메뉴가 서빙되었어요";
                                        break;
                                    case "7":
                                    case "8":
                                        m_iv_title_market.setBackground(ContextCompat.getDrawable(m_context, R.drawable.icon_delviery_compelte_market));
                                        remainTime = "주문하신 물건이 배송이 완료 되었어요";
                                        break;
                                    default:
                                        m_iv_remain_title.setImageResource(R.drawable.icon_order_delivery_complete);
                                        m_layout_common_delviery_compelte.setVisibility(View.VISIBLE);
                                        m_iv_title.setBackground(ContextCompat.getDrawable(m_context, R.drawable.icon_order_delivery_complete));
                                        m_iv_title_market.setBackground(ContextCompat.getDrawable(m_context, R.drawable.icon_delviery_compelte_market));
                                        m_layout_take_out_complete.setVisibility(View.GONE);
                                        m_tv_order_ok_remain_time.setVisibility(View.VISIBLE);
                                        m_tv_order_ok_remain_time_txt.setVisibility(View.VISIBLE);
                                        remainTime = "주문하신 메뉴가 도착했어요. 맛있게 드세요";
                                        textBottomMarket = "주문하신 메뉴가 도착했어요. 맛있게 드세요";
                                        setStatusTxt();
                                        break;
                                }
                            }

                            nImageTitle = R.drawable.order_status_cook;
                            // When od_delivery_time is "1" or "2", the card shows the completion
                            // text in bold blue with progress 100, which ProgressBar clamps to its
                            // max, instead of a countdown. Plain stores use cl_order_remain_time
                            // and local or market orders use the market card.
                            if (strOd_delivery_time.equals("1") || strOd_delivery_time.equals("2")) {
                                tv_order_remain_time.setText(remainTime);
                                tv_order_remain_time.setTextColor(Color.parseColor("#0537c8"));
                                tv_order_remain_time.setTypeface(null, Typeface.BOLD);
                                if (!isLocal && !isMarket) {
                                    cl_order_remain_time_market.setVisibility(View.GONE);
                                    cl_order_remain_time.setVisibility(View.VISIBLE);
                                } else {
                                    cl_order_remain_time_market.setVisibility(View.VISIBLE);
                                    cl_order_remain_time.setVisibility(View.GONE);
                                }
                                iv_order_remain_img.setImageResource(nImageTitle);
                                m_rootView.findViewById(R.id.iv_status_img).setVisibility(View.GONE);
                                pb_order_remain_time.setProgress(100);
                                tv_remain_time_txt.setTextColor(Color.parseColor("#262630"));
                                tv_remain_time_txt.setTypeface(null, Typeface.BOLD);
                            }
                            break;
                        }
                        // Cancelled: the title names what was cancelled according to the delivery
                        // type, with a generic order-cancel text as the default. The reason,
                        // od_cancel_msg, is shown through updateStatusUI below.
                        case 5: {
                            m_rootView.findViewById(R.id.tv_cancel_order).setVisibility(View.GONE);
                            if (Utils.isNull(strOd_delivery_type)) {
                                remainTime = "주문 취소";
                            } else {
                                switch (strOd_delivery_type) {
                                    case "2":
                                        remainTime = "포장 취소";
                                        break;
                                    case "3":
                                        remainTime = "방문예약 취소";
                                        break;
                                    case "4":
                                        remainTime = "배달예약 취소";
                                        break;
                                    case "5":
                                        remainTime = "서빙 취소";
                                        break;
                                    case "7":
                                        remainTime = "배송 취소";
                                        break;
                                    case "8":
                                        remainTime = "택배 취소";
                                        break;
                                    default:
                                        remainTime = "주문 취소";
                                        break;
                                }
                            }
                            break;
                        }
                    }

                    // Status "5" shows the cancel card with od_cancel_msg as the reason. Any other
                    // status picks an order-ok card in updateStatusUI, which reads the mOd_status
                    // set above.
                    if (!TextUtils.equals(mOd_status, "5")) {
                        updateStatusUI(false, "");
                    } else {
                        updateStatusUI(true, cancelMessage);
                    }
                    tv_remain_sub_title.setText(textBottomMarket);

                    ((TextView) m_rootView.findViewById(R.id.tv_sub_title)).setText(remainTime);

                    ((TextView) m_rootView.findViewById(R.id.tv_sub_title_market)).setText("주문하신 상품이 고객님께 배송중이에요");
                    // These run after the switch, setTimer and setStatusTxt, so they set the final
                    // refresh-icon visibility for this render: market icon hidden and the other
                    // two shown. Status "4" then hides the two, and status "3" shows the market
                    // icon. In rider state, a running countdown shows all three again on its next
                    // tick.
                    m_img_update_order_ok_market.setVisibility(View.GONE);
                    m_img_update_order.setVisibility(View.VISIBLE);
                    m_img_update_order_ok.setVisibility(View.VISIBLE);

                    if(mOd_status.equals("4")){
                        m_img_update_order.setVisibility(View.GONE);
                        m_img_update_order_ok.setVisibility(View.GONE);

                        // Completed drone orders replace the stand-by layout and remaining-time
                        // card with the completed-drone image.
                        if(strOd_delivery_type.equals("9")){
                            m_layout_common_delivery_stand_by.setVisibility(View.GONE);
                            m_rootView.findViewById(R.id.cl_order_remain_time).setVisibility(View.GONE);
                            m_img_drone_complete.setVisibility(View.VISIBLE);
                        }

                    }

                    if(mOd_status.equals("3")){
                        m_img_update_order_ok_market.setVisibility(View.VISIBLE);
                    }

                    // Cancelled orders hide the status image. Other orders get nImageTitle, which
                    // the drone block below may replace.
                    if (!TextUtils.equals(mOd_status, "5")) {
                        ((ImageView) m_rootView.findViewById(R.id.iv_status_img)).setImageResource(nImageTitle);
                    } else {
                        ((ImageView) m_rootView.findViewById(R.id.iv_status_img)).setVisibility(View.GONE);
                    }

                    // Any drone entry shows the drone section and the drone status image. In
                    // status "3" both the map and camera buttons appear; in "4" only the map
                    // appears, with tv_empty taking the camera button's place.
                    if(wizwingList.length() > 0){
                        m_img_drone.setVisibility(View.VISIBLE);
                        m_rootView.findViewById(R.id.cl_dron).setVisibility(View.VISIBLE);
                        ((ImageView) m_rootView.findViewById(R.id.iv_status_img)).setImageResource(R.drawable.order_status_dron);
                        if(mOd_status.equals("3")){
                            m_rootView.findViewById(R.id.tv_confirm_map).setVisibility(View.VISIBLE);
                            m_rootView.findViewById(R.id.tv_confirm_camera).setVisibility(View.VISIBLE);
                            m_rootView.findViewById(R.id.tv_empty).setVisibility(View.GONE);
                        }else if(mOd_status.equals("4")){
                            m_rootView.findViewById(R.id.tv_confirm_map).setVisibility(View.VISIBLE);
                            m_rootView.findViewById(R.id.tv_confirm_camera).setVisibility(View.GONE);
                            m_rootView.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                        }
                    }
                    ((TextView) m_rootView.findViewById(R.id.tv_store_name)).setText(strOd_title);
                    ((TextView) m_rootView.findViewById(R.id.tv_payment_type)).setText(Assistance.getInstance().getOdPayType(strOs));

                    // The cash-receipt button is shown only when od_cashbill_status is "1".
                    if (!Utils.isNull(strOd_cashbill_status)) {
                        if (strOd_cashbill_status.equals("1")) {

                            ((TextView) m_rootView.findViewById(R.id.tv_od_cashbill)).setVisibility(View.VISIBLE);

                        } else {

                            ((TextView) m_rootView.findViewById(R.id.tv_od_cashbill)).setVisibility(View.GONE);
                        }
                    } else {
                        ((TextView) m_rootView.findViewById(R.id.tv_od_cashbill)).setVisibility(View.GONE);
                    }

                    // Market and local orders show the CEO memo, or "없음" when it is empty. Plain
                    // stores add the disposable-items marker: od_disposable_chk "N" in any case
                    // gives "(일회용품O)", and anything else gives "(일회용품X)". Example: memo "Less
                    // spicy" with chk "n" shows "Less spicy (일회용품O)"; an empty memo shows only the
                    // marker.
                    if (isMarket) {
                        TextView tvCeoMemo = (TextView) m_rootView.findViewById(R.id.tv_ceo_memo);

                        if (Utils.isNull(ceoMemo)) {
                            tvCeoMemo.setText("없음");
                        } else {
                            tvCeoMemo.setText(ceoMemo);
                        }

                    } else {
                        TextView tvCeoMemo = (TextView) m_rootView.findViewById(R.id.tv_ceo_memo);
                        if (isLocal) {
                            if (Utils.isNull(ceoMemo)) {
                                tvCeoMemo.setText("없음");
                            } else {
                                tvCeoMemo.setText(ceoMemo);
                            }
                        } else {
                            // CEO 할말 + 일회용 품 유무
                            String baseMessage = "";
                            if (!Utils.isNull(ceoMemo) && !ceoMemo.equals("")) {
                                baseMessage = ceoMemo;
                            }

                            String disposableInfo = "";
                            if (!Utils.isNull(disposableChk) && disposableChk.equalsIgnoreCase("N")) {
                                disposableInfo = "(일회용품O)";
                            } else {
                                disposableInfo = "(일회용품X)";
                            }

                            String displayText = baseMessage.isEmpty() ? disposableInfo : baseMessage + " " + disposableInfo;
                            tvCeoMemo.setText(displayText);
                            Log.d("PaymentViewFragment", "CEO memo set: baseMessage='" + baseMessage + "', disposable='" + disposableInfo + "'");
                        }
                    }

                    // Pickup orders (type "2") hide the rider memo and delivery rows. Other types
                    // show them, with "없음" when the memo is empty.
                    if (strOd_delivery_type.equals("2")) { //픽업주문

                        m_rootView.findViewById(R.id.ll_rider_memo).setVisibility(View.GONE);
                        m_rootView.findViewById(R.id.ll_delivery).setVisibility(View.GONE);
                    } else {

                        m_rootView.findViewById(R.id.ll_rider_memo).setVisibility(View.VISIBLE);
                        m_rootView.findViewById(R.id.ll_delivery).setVisibility(View.VISIBLE);
                        TextView tvRiderMemo = (TextView) m_rootView.findViewById(R.id.tv_rider_memo);
                        if (Utils.isNull(riderMemo)) {
                            riderMemo = "없음";
                        } else if (riderMemo.equals("")) {
                            riderMemo = "없음";
                        }
                        tvRiderMemo.setText(riderMemo);
                    }

                    ((TextView) m_rootView.findViewById(R.id.tv_result_price)).setText(resultPrice);
                    //전화걸기
                    final JSONObject finalData = data;
                    // Calls sp_safe_tel through VelrovexApplication. An empty value shows a toast
                    // that no number is registered, and a missing key throws a JSONException that
                    // is only printed.
                    m_rootView.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (finalData.getString("sp_safe_tel").equals("")) {
                                    Utils.showToast("등록된 전화번호가 없습니다.");
                                } else {
                                    VelrovexApplication.getInstance().doPhoneCall(finalData.getString("sp_safe_tel"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // The road-address and jibun-address rows each show only when their own field
                    // is non-empty. Both add the detail address od_addr2, and the jibun row adds a
                    // "[지번]" prefix.
                    String od_addr1 = finalData.optString("od_addr1");   		// 도로명주소
                    String od_addr2 = finalData.optString("od_addr2");   		// 상세주소
                    String od_addr3 = finalData.optString("od_addr3"); 		// 지번 주소

                    if (!TextUtils.isEmpty(od_addr1)) {
                        m_rootView.findViewById(R.id.ll_road_addr).setVisibility(View.VISIBLE);
                        ((TextView) m_rootView.findViewById(R.id.tv_addr_road)).setText(od_addr1 + " " + od_addr2);
                    } else {
                        m_rootView.findViewById(R.id.ll_road_addr).setVisibility(View.GONE);
                    }

                    if(!TextUtils.isEmpty(od_addr3)){
                        m_rootView.findViewById(R.id.ll_jibun_addr).setVisibility(View.VISIBLE);
                        ((TextView) m_rootView.findViewById(R.id.tv_addr_jibun)).setText("[지번]" + od_addr3 + " " + od_addr2);
                    }else{
                        m_rootView.findViewById(R.id.ll_jibun_addr).setVisibility(View.GONE);
                    }

                    if (data_sub != null && data_sub.length() > 0) {
                        final int len = data_sub.length();
                    }

                    //전체 메뉴  + 금액
                    String strDeliveryTip, strTime, strCouponUse, strPointUse, strZeroPayAmount, strPackingAmount,velrovex,velrovex1,velrovex2,gift_point_amount,frequent_cash_amount;

                    View view = inflater2.inflate(R.layout.p61_item, null, false);

                    // Non-market items read the plain amount keys plus three admin-coupon amounts.
                    // Market items read the _market keys and set the admin-coupon values to empty,
                    // which keeps the admin-coupon row hidden and leaves the point amount
                    // unreduced.
                    if (!isMarketItem) {
                        strDeliveryTip = finalData.optString("od_delivery_amount"); 							// 배달팁
                        strTime = finalData.optString("od_time_amount"); 										// 타임할인
                        strCouponUse = finalData.optString("od_coupon_amount");								// 쿠폰 사용액
                        strPointUse = finalData.optString("od_point_amount");   								// 포인트 사용액
                        strZeroPayAmount = finalData.optString("od_zeropay_amount"); 					//결제수단할인
                        strPackingAmount = finalData.optString("od_packing_amount"); 					//포장할인
                        velrovex = finalData.optString("od_adm_coupon_amount");							// 관리자 쿠폰할인
                        velrovex1 = finalData.optString("od_adm_coupon_amount2");						// 관리자 쿠폰할인
                        velrovex2 = finalData.optString("od_adm_coupon_amount3");						// 관리자 쿠폰할인
                        gift_point_amount = finalData.optString("od_gift_point_amount");				// 선물함 할인
                    } else {
                        strDeliveryTip = finalData.optString("od_delivery_amount_market"); 					// 배달팁
                        strTime = finalData.optString("od_time_amount_market"); 								// 타임할인
                        strCouponUse = finalData.optString("od_coupon_amount_market");							// 쿠폰 사용액
                        strPointUse = finalData.optString("od_point_amount_market");   							// 포인트 사용액
                        strZeroPayAmount = finalData.optString("od_zeropay_amount_market"); 					//결제수단할인
                        strPackingAmount = finalData.optString("od_packing_amount_market"); 					//포장할인
                        gift_point_amount = finalData.optString("od_gift_point_amount_market");					// 선물함할인
                        velrovex1 = "";
                        velrovex = "";
                        velrovex2 = "";
                    }

                    // The regular-customer cashback amount has no market version, so both kinds of
                    // order read od_frequent_cash_amount.
                    frequent_cash_amount = finalData.optString("od_frequent_cash_amount");                 // 단골캐시백 할인
                    // 배달팁
                    if (!TextUtils.isEmpty(strDeliveryTip)) {
                        ((TextView) view.findViewById(R.id.tv_menu)).setText("추가배달료");
                        view.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        view.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) view.findViewById(R.id.menu_price)).setText(Utils.makePriceComma(strDeliveryTip) + "원");

                        // With a non-empty tip, the pickup row appears for type "2" with the
                        // packing discount, and the delivery row appears for type "1" with the
                        // tip. A value of "0" hides the matching row. Example: type "1" with tip
                        // "3000" shows the delivery row "3,000원" and hides the pickup row.
                        if(strOd_delivery_type.equals("2")){
                            m_layout_pick_up.setVisibility(View.VISIBLE);
                            m_tv_pick_up_price.setText("-" + Utils.makePriceComma(strPackingAmount) + "원");
                        }else{
                            m_layout_pick_up.setVisibility(View.GONE);
                        }

                        if(strPackingAmount.equals("0")){
                            m_layout_pick_up.setVisibility(View.GONE);
                        }

                        if(strOd_delivery_type.equals("1")){
                            m_layout_delivery.setVisibility(View.VISIBLE);
                            m_tv_delivery_tip_price.setText(Utils.makePriceComma(strDeliveryTip) + "원");
                        }else{
                            m_layout_delivery.setVisibility(View.GONE);
                        }

                        if(strDeliveryTip.equals("0")){
                            m_layout_delivery.setVisibility(View.GONE);
                        }
                    }


                    // The time, coupon, cashback and gift rows are each shown when their value is
                    // not exactly "0", with a leading minus and comma formatting. An empty value
                    // is not "0", so it also shows its row. These rows are only ever made visible
                    // here.
                    if (!TextUtils.equals(strTime, "0")) {
                        View time = inflater2.inflate(R.layout.p61_item_detail, null, false);
                        String strTimeAmount = "-" + Utils.makePriceComma(strTime) + "원";
                        ((TextView) time.findViewById(R.id.tv_menu)).setText("타임할인");
                        time.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        time.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) time.findViewById(R.id.menu_price)).setText(strTimeAmount);
                        m_layout_time.setVisibility(View.VISIBLE);
                        m_tv_time_result_price.setText(strTimeAmount);
                    }

                    if (!TextUtils.equals(strCouponUse, "0")) {
                        View coupon = inflater2.inflate(R.layout.p61_item_detail, null, false);
                        String strCouponAmount = "-" + Utils.makePriceComma(strCouponUse) + "원";
                        ((TextView) coupon.findViewById(R.id.tv_menu)).setText("쿠폰할인");
                        coupon.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        coupon.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) coupon.findViewById(R.id.menu_price)).setText(strCouponAmount);
                        m_layout_cupon.setVisibility(View.VISIBLE);
                        m_tv_cupon_result_price.setVisibility(View.VISIBLE);
                        m_tv_cupon_result_price.setText(strCouponAmount);
                    }

                    if (!TextUtils.equals(frequent_cash_amount, "0")) {
                        View coupon = inflater2.inflate(R.layout.p61_item_detail, null, false);
                        String strFrequentAmount = "-" + Utils.makePriceComma(frequent_cash_amount) + "원";
                        ((TextView) coupon.findViewById(R.id.tv_menu)).setText("단골캐시백");
                        coupon.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        coupon.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) coupon.findViewById(R.id.menu_price)).setText(strFrequentAmount);
                        m_layout_frequent.setVisibility(View.VISIBLE);
                        m_tv_frequent_result_price.setVisibility(View.VISIBLE);
                        m_tv_frequent_result_price.setText(strFrequentAmount);
                    }

                    if (!TextUtils.equals(gift_point_amount, "0")) {
                        View coupon = inflater2.inflate(R.layout.p61_item_detail, null, false);
                        String strGiftPointAmount = "-" + Utils.makePriceComma(gift_point_amount) + "원";
                        ((TextView) coupon.findViewById(R.id.tv_menu)).setText("선물함 할인");
                        coupon.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        coupon.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) coupon.findViewById(R.id.menu_price)).setText(strGiftPointAmount);
                        m_layout_gift.setVisibility(View.VISIBLE);
                        m_tv_gift_result_price.setVisibility(View.VISIBLE);
                        m_tv_gift_result_price.setText(strGiftPointAmount);
                    }


                    // Adds up the three admin-coupon amounts that parse as integers; isFlag
                    // records whether any did. The row shows only for a non-zero sum. Example:
                    // "1000", "500" and "" give 1500, shown as "-1,500원"; "0", "" and "" set the
                    // flag but give 0, so the row is hidden.
                    boolean isFlag = false; // 관리자 쿠폰 사용 유무 판단할 플래그

                    int velrovexAmount = 0;

                    if (!TextUtils.isEmpty(velrovex)) {
                        try {
                            velrovexAmount = Integer.parseInt(velrovex);
                            isFlag = true;
                        } catch (NumberFormatException ex) {
                        }
                    }

                    if (!TextUtils.isEmpty(velrovex1)) {
                        try {
                            velrovexAmount = velrovexAmount + Integer.parseInt(velrovex1);
                            isFlag = true;
                        } catch (NumberFormatException ex) {
                        }
                    }

                    if (!TextUtils.isEmpty(velrovex2)) {
                        try {
                            velrovexAmount = velrovexAmount + Integer.parseInt(velrovex2);
                            isFlag = true;
                        } catch (NumberFormatException ex) {
                        }
                    }

                    if (isFlag) {
                        if (velrovexAmount == 0) {
                            m_layout_velrovex.setVisibility(View.GONE);
                        } else {
                            String strVelrovexAmount = "-" + Utils.makePriceComma(String.valueOf(velrovexAmount)) + "원";
                            m_layout_velrovex.setVisibility(View.VISIBLE);
                            m_tv_velrovex_result_price.setText(strVelrovexAmount);
                        }
                    } else {
                        m_layout_velrovex.setVisibility(View.GONE);
                    }

                    // The point amount shown is od_point_amount minus each non-empty, non-zero
                    // admin-coupon amount. Example: points "3000" with admin coupon "1000" show
                    // "-2,000원".
                    if (!TextUtils.equals(strPointUse, "0")) {
                        View pointUse = inflater2.inflate(R.layout.p61_item_detail, null, false);

                        // 포인트 사용액에서 관리자 쿠폰할인 금액 차감
                        if (!TextUtils.isEmpty(velrovex) && !TextUtils.equals(velrovex, "0")) {
                            strPointUse = String.valueOf(Integer.parseInt(strPointUse)-Integer.parseInt(velrovex));
                        }

                        if (!TextUtils.isEmpty(velrovex1) && !TextUtils.equals(velrovex1, "0")) {
                            strPointUse = String.valueOf(Integer.parseInt(strPointUse)-Integer.parseInt(velrovex1));
                        }

                        if (!TextUtils.isEmpty(velrovex2) && !TextUtils.equals(velrovex2, "0")) {
                            strPointUse = String.valueOf(Integer.parseInt(strPointUse)-Integer.parseInt(velrovex2));
                        }

                        String strPoint = "-" + Utils.makePriceComma(strPointUse) + "원";
                        ((TextView) pointUse.findViewById(R.id.tv_menu)).setText("포인트할인");
                        pointUse.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        pointUse.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) pointUse.findViewById(R.id.menu_price)).setText(strPoint);
                        m_layout_point.setVisibility(View.VISIBLE);
                        m_tv_point_result_price.setVisibility(View.VISIBLE);
                        m_tv_point_result_price.setText(strPoint);
                    }

                    if (!TextUtils.equals(strZeroPayAmount, "0")) {
                        View zeroPay = inflater2.inflate(R.layout.p61_item_detail, null, false);
                        String strZero = "-" + Utils.makePriceComma(strZeroPayAmount) + "원";
                        ((TextView) zeroPay.findViewById(R.id.tv_menu)).setText("결제수단할인");
                        zeroPay.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        zeroPay.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) zeroPay.findViewById(R.id.menu_price)).setText(strZero);

                    }

                    // A non-zero packing discount overrides the tip decisions above: the delivery
                    // row is hidden and the pickup row shows the packing amount.
                    if(!Utils.isNull(strPackingAmount) && !TextUtils.equals(strPackingAmount, "0")){
                        View packing = inflater2.inflate(R.layout.p61_item_detail, null, false);
                        String strPacking = "-" + Utils.makePriceComma(strPackingAmount) + "원";
                        ((TextView) packing.findViewById(R.id.tv_menu)).setText("포장할인");
                        packing.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        packing.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) packing.findViewById(R.id.menu_price)).setText(strPacking);
                        m_layout_delivery.setVisibility(View.GONE);
                        m_layout_pick_up.setVisibility(View.VISIBLE);
                        m_tv_pick_up_price.setVisibility(View.VISIBLE);
                        m_tv_pick_up_price.setText(strPacking);
                    }


                    // Reusable-bowl orders (od_use_bowl "Y" or "y") get a bowl-labelled title for
                    // each delivery type.
                    boolean isUseBowl = false;

                    if (!TextUtils.isEmpty(useBowl)) {
                        if (useBowl.equals("Y") || useBowl.equals("y")) {
                            isUseBowl = true;
                        }
                    }

                    // Title and detail default to delivery, and the switch replaces them by type:
                    // "2" pickup, "3" visit reservation, "4" delivery reservation, "5" table
                    // order, "7" shipping, "8" parcel, "0" other. Unknown types keep the delivery
                    // texts. Type "8" replaces only the title, so its detail keeps the delivery or
                    // bowl text set above.
                    String strMarket = "배달";
                    String strMarket1 = "주문하신 곳 문 앞까지 음식이 배달됩니다.";

                    if(isUseBowl){
                        strMarket = "다회용기 주문(배달)";
                        strMarket1 = "주문하신 음식이 다회용기에 배달 됩니다.";
                    }

                    if (!Utils.isNull(strOd_delivery_type)) {
                        switch (strOd_delivery_type) {
                            case "2":
                                strMarket = "포장";
                                strMarket1 = "직접 가져가실 수 있게 준비됩니다.";

                                if(isUseBowl){
                                    strMarket = "다회용기 주문(포장)";
                                    strMarket1 = "다회용기로 포장하여 바로 가져가실 수 있게 준비됩니다.";
                                }

                                break;
                            case "3":
                                strMarket = "방문예약";
                                strMarket1 = "예약 시간에 맞춰 매장에서 드실 수 있도록 준비합니다.";

                                if(isUseBowl){
                                    strMarket = "다회용기 주문(방문예약)";
                                    strMarket1 = "예약 시간에 맞춰 매장에서 드실 수 있도록 준비합니다.";
                                }

                                break;
                            case "4":
                                strMarket = "배달예약";
                                strMarket1 = "예약 시간에 맞춰 주문하신 곳 문 앞까지 음식이 배달됩니다.";

                                if(isUseBowl){
                                    strMarket = "다회용기 주문(배달예약)";
                                    strMarket1 = "예약 시간에 맞춰 주문하신 곳 문 앞까지 음식이 배달됩니다.";
                                }
                                break;
                            case "5":
                                strMarket = "테이블오더";
                                strMarket1 = "주문한 음식이 앉아계신 자리까지 서빙해 드립니다.";
                                if(isUseBowl){
                                    strMarket = "다회용기 주문(테이블오더)";
                                    strMarket1 = "주문한 음식이 앉아계신 자리까지 서빙해 드립니다.";
                                }
                                break;
                            case "7":
                                strMarket = "배송";
                                strMarket1 = "주문하신 곳 문 앞까지 배송됩니다.";
                                if(isUseBowl){
                                    strMarket = "다회용기 주문(배송)";
                                    strMarket1 = "주문하신 곳 문 앞까지 배송됩니다.";
                                }
                                break;
                            case "8":
                                strMarket = "택배";
                                if(isUseBowl){
                                    strMarket = "다회용기 주문(택배)";
                                }
                                break;
                            case "0":
                                strMarket = "기타";
                                strMarket1 = "";
                                break;
                        }

                    }

                    try {

                        // opt returns null when there is no localfood key; that case hides the
                        // delivery info and shows the general status detail. With localfood,
                        // ol_type "2" shows the courier name and tracking number underlined, but
                        // only when both are non-empty. ol_type "1" shows the expected arrival
                        // date.
                        if(response.opt("localfood") != null){

                            ((TextView) m_rootView.findViewById(R.id.tv_delivery_info)).setVisibility(View.VISIBLE);
                            ((TextView) m_rootView.findViewById(R.id.tv_order_status_detail)).setVisibility(View.GONE);

                            JSONObject localfood = response.getJSONObject("localfood");

                            if(localfood.optString("ol_type").equals("2")){
                                if(!TextUtils.isEmpty(localfood.optString("ps_name")) && !TextUtils.isEmpty(localfood.optString("ps_number"))){
                                    String title = localfood.optString("ps_name") + " " +localfood.optString("ps_number");
                                    ((TextView) m_rootView.findViewById(R.id.tv_delivery_info)).setText(title);
                                    ((TextView) m_rootView.findViewById(R.id.tv_delivery_info)).setPaintFlags(((TextView) m_rootView.findViewById(R.id.tv_delivery_info)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    ((TextView) m_rootView.findViewById(R.id.tv_delivery_info)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String url = localfood.optString("url");
                                            if (url.startsWith("http") || url.startsWith("https")) {
                                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                intent.putExtra("url", url);
                                                intent.putExtra("type", 7);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    // A tap copies ps_number to the clipboard with an
                                    // uptime-suffixed label and shows a toast.
                                    m_rootView.findViewById(R.id.tv_delivery_info).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            clipOdNum = ClipData.newPlainText("ps_number_" + SystemClock.uptimeMillis(), localfood.optString("ps_number"));

                                            clipboardManager.setPrimaryClip(clipOdNum);

                                            Utils.showToast("운송장번호가 복사되었습니다.");
                                        }
                                    });
                                }
                            }else if(localfood.optString("ol_type").equals("1")){

                                String title = "도착예정 : " + localfood.optString("ol_complete_date") + "\n" +
                                        "주문하신 곳 문 앞까지 배송됩니다.";
                                    ((TextView) m_rootView.findViewById(R.id.tv_delivery_info)).setText(title);
                            }

                        }else{
                            ((TextView) m_rootView.findViewById(R.id.tv_delivery_info)).setVisibility(View.GONE);
                            ((TextView) m_rootView.findViewById(R.id.tv_order_status_detail)).setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ((TextView) m_rootView.findViewById(R.id.tv_delivery_info)).setVisibility(View.GONE);
                        ((TextView) m_rootView.findViewById(R.id.tv_order_status_detail)).setVisibility(View.VISIBLE);
                    }
                    // When Utils.checkDrone is true for the delivery type, both status texts
                    // become INVISIBLE, which keeps their space. Otherwise both are shown, and
                    // this overrides the localfood choice above.
                    if(Utils.checkDrone(strOd_delivery_type)){
                        ((TextView) m_rootView.findViewById(R.id.tv_order_status)).setVisibility(View.INVISIBLE);
                        ((TextView) m_rootView.findViewById(R.id.tv_order_status_detail)).setVisibility(View.INVISIBLE);
                    }else{
                        ((TextView) m_rootView.findViewById(R.id.tv_order_status)).setVisibility(View.VISIBLE);
                        ((TextView) m_rootView.findViewById(R.id.tv_order_status_detail)).setVisibility(View.VISIBLE);
            }

                    ((TextView) m_rootView.findViewById(R.id.tv_order_status)).setText(strMarket);
                    ((TextView) m_rootView.findViewById(R.id.tv_order_status_detail)).setText(strMarket1);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // A network failure only shows a toast; the views keep what the last successful
                // response drew.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());


    }

    /**
     * Writes the estimated clock time (HH:mm) into the remaining-time and completion texts. The
     * base is od_paydate, or od_regdate when paydate is empty or all zeros, plus od_delivery_time
     * minutes. Example: paid at 18:20 with 35 minutes gives 18:55. Types "1" and "9" get arrival
     * or delivered wording; other types get cooking wording chosen by which take-out layout is
     * visible. Nothing happens while strOd_delivery_time is unset.
     */
    private void setStatusTxt() {
        if (!Utils.isNull(strOd_delivery_time)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                final int totalAddMinute = Integer.parseInt(strOd_delivery_time);

                // The progress bar max is the promised minutes, or maxRiderPickupTime once a rider
                // is assigned (dor_status "4"). setTimer sets the same values.
                pb_order_remain_time.setMax(totalAddMinute);

                if("4".equals(m_dor_status)){
                    pb_order_remain_time.setMax(maxRiderPickupTime);
                }

                Date server_payment_time = sdf.parse(od_regdate);

                if (!TextUtils.isEmpty(od_paydate) && !od_paydate.equals("0000-00-00 00:00:00")) {
                    server_payment_time = sdf.parse(od_paydate);
                }

                Calendar cal = Calendar.getInstance();

                cal.setTime(server_payment_time);
                cal.add(Calendar.MINUTE, totalAddMinute);

                Date date2 = cal.getTime();

                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

                String date2String = sdf2.format(date2);

                // Types other than "1" and "9" show the take-out start layout. If doView has
                // already made the take-out complete layout visible, that takes precedence and
                // gives the cooking-done wording; otherwise the text shows the planned cooking
                // time.
                if (!strOd_delivery_type.equals("1") && !strOd_delivery_type.equals("9")) {

                    m_layout_take_out_start.setVisibility(View.VISIBLE);
                    if(strOd_delivery_type.equals("9")) {
                        m_layout_take_out_start.setVisibility(View.GONE);
                    }
                    m_layout_common_delivering.setVisibility(View.GONE);
                    m_tv_order_ok_remain_time_txt.setVisibility(View.VISIBLE);

                    m_img_update_order.setVisibility(View.GONE);
                    m_img_update_order_ok_market.setVisibility(View.GONE);
                    m_img_update_order_ok.setVisibility(View.GONE);

                    if (m_layout_take_out_complete.getVisibility() == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt.setVisibility(View.VISIBLE);
                        tv_remain_time_txt.setText(date2String + " 조리완료");
                        m_tv_order_ok_remain_time_txt.setText(date2String + " 조리완료");

                    } else if (m_layout_take_out_start.getVisibility() == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt.setVisibility(View.VISIBLE);
                        tv_remain_time_txt.setText(date2String + " 조리예정");
                        m_tv_order_ok_remain_time_txt.setText(date2String + " 조리예정");
                    }
                } else {

                    // When a rider is assigned and dor_regdate is set, the arrival time becomes
                    // dor_regdate plus maxRiderPickupTime instead of the payment-based time.
                    // Example: a rider registered at 18:40 shows "18:55 도착예정".
                    if ("4".equals(m_dor_status)) {
                        if(Utils.isNull(m_dor_regdate))
                            tv_remain_time_txt.setText(date2String + " 도착예정");
                        else{
                            Date server_rider_time = sdf.parse(m_dor_regdate);
                            cal = Calendar.getInstance();
                            cal.setTime(server_rider_time);
                            cal.add(Calendar.MINUTE, maxRiderPickupTime);
                            Date date3 = cal.getTime();
                            date2String = sdf2.format(date3);
                            tv_remain_time_txt.setText(date2String + " 도착예정");
                        }
                    } else { tv_remain_time_txt.setText(date2String + " 도착예정");}

                    m_img_update_order.setVisibility(View.GONE);
                    m_img_update_order_ok_market.setVisibility(View.GONE);
                    m_img_update_order_ok.setVisibility(View.GONE);

                    if (strOd_delivery_type.equals("1")||strOd_delivery_type.equals("9")) {

                        m_img_update_order.setVisibility(View.GONE);
                        m_img_update_order_ok_market.setVisibility(View.GONE);
                        m_img_update_order_ok.setVisibility(View.GONE);
                        m_tv_order_ok_remain_time_txt.setText(date2String + " 배달완료");
                        if(strOd_delivery_type.equals("9")) {
                            m_tv_order_ok_remain_time_txt.setText(date2String + " 배달완료");
                            m_tv_order_ok_remain_time.setText("배달이 완료되었습니다");
                        }
                        // A computed time of exactly 00:00 shows the delivered text without a
                        // time.
                        if ("00:00".equals(date2String)) {
                            m_tv_order_ok_remain_time_txt.setText("배달완료");
                        } else {
                            m_tv_order_ok_remain_time_txt.setText(date2String + " 배달완료");
                        }
                    } else {

                        m_tv_order_ok_remain_time_txt.setVisibility(View.VISIBLE);

                        m_img_update_order.setVisibility(View.GONE);
                        m_img_update_order_ok_market.setVisibility(View.GONE);
                        m_img_update_order_ok.setVisibility(View.GONE);

                        if (m_layout_take_out_complete.getVisibility() == View.VISIBLE) {
                            m_tv_order_ok_remain_time_txt.setVisibility(View.VISIBLE);
                            tv_remain_time_txt.setText(date2String + " 조리완료");
                            m_tv_order_ok_remain_time_txt.setText(date2String + " 조리완료");
                        } else if (m_layout_take_out_start.getVisibility() == View.VISIBLE) {
                            m_tv_order_ok_remain_time_txt.setVisibility(View.VISIBLE);
                            tv_remain_time_txt.setText(date2String + " 조리예정");
                            m_tv_order_ok_remain_time_txt.setText(date2String + " 조리예정");
                        }
                    }
                }
            } catch (Exception ex) {
                // If the minute count or a date fails to parse, the text falls back to the
                // delivered wording for type "1" and the pickup-complete wording for any other
                // type.
                ex.printStackTrace();
                if (strOd_delivery_type.equals("1")) {
                    tv_remain_time_txt.setText("배달 완료");
                } else {
                    tv_remain_time_txt.setText("포장 완료");
                }

            }

        }

    }

    /**
     * Computes the minutes left until payment time plus od_delivery_time and, when dor_status is
     * "4", until dor_regdate plus maxRiderPickupTime. It then sets the progress bar and
     * remaining-time text and, while time remains, starts a CountDownTimer that ticks once a
     * minute to keep them moving. Nothing happens while strOd_delivery_time is unset, and parse
     * errors are only printed.
     */
    private void setTimer() {
        if (!Utils.isNull(strOd_delivery_time)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                final int totalAddMinute = Integer.parseInt(strOd_delivery_time);

                pb_order_remain_time.setMax(totalAddMinute);

                if("4".equals(m_dor_status)){
                    pb_order_remain_time.setMax(maxRiderPickupTime);
                }

                // Payment time is used instead of registration time unless od_paydate is empty or
                // all zeros.
                Date server_payment_time = sdf.parse(od_regdate);

                if (!TextUtils.isEmpty(od_paydate) && !od_paydate.equals("0000-00-00 00:00:00")) {
                    server_payment_time = sdf.parse(od_paydate);
                }

                Calendar cal = Calendar.getInstance();

                cal.setTime(server_payment_time);
                cal.add(Calendar.MINUTE, totalAddMinute);

                Date date2 = cal.getTime();

                long dateNow = System.currentTimeMillis();

                Date currentDate = new Date(dateNow);

                long paseDate = date2.getTime() - currentDate.getTime();

                // Whole minutes come from integer division of the millisecond gap, which
                // truncates: 90 seconds left counts as 1 minute, 59 seconds as 0, and 30 seconds
                // past the deadline as 0.
                long secondTime = (paseDate / 60000);

                long resultRiderTime = 0;

                // A missing dor_regdate starts the rider window from now, which gives the full 15
                // minutes.
                if("4".equals(m_dor_status)){
                    Date server_rider_time = Utils.isNull(m_dor_regdate)?currentDate:sdf.parse(m_dor_regdate);
                    cal = Calendar.getInstance();
                    cal.setTime(server_rider_time);
                    cal.add(Calendar.MINUTE, maxRiderPickupTime);
                    Date date3 = cal.getTime();
                    paseDate = date3.getTime() - currentDate.getTime();

                    resultRiderTime = (paseDate / 60000);
                }

                // The order time is already up: the bar is set to full and no timer starts. Pickup
                // shows a ready-for-pickup text. Delivery in rider state shows the rider minutes,
                // or a "soon" text once those are up too; otherwise it shows an in-progress text
                // with the stand-by layout. Example: promised 18:55 and now 19:05 give secondTime
                // -10.
                if (secondTime <= 0) {
                    pb_order_remain_time.setProgress(totalAddMinute);
                    if("4".equals(m_dor_status)){
                        pb_order_remain_time.setProgress(maxRiderPickupTime);
                    }
                    tv_order_remain_time.setText("진행중");
                    if (TextUtils.equals(strOd_delivery_type, "2")) {
                        tv_order_remain_time.setText("픽업가능");
                    } else {
                        tv_order_remain_time.setVisibility(View.VISIBLE);

                        resultRemainMin = (int) secondTime;

                        tv_order_remain_time.setText(resultRemainMin + "분 후 도착예정");
                        if (m_dor_status.equals("4")) {
                            Date server_rider_time = Utils.isNull(m_dor_regdate)?currentDate:sdf.parse(m_dor_regdate);
                            cal = Calendar.getInstance();
                            cal.setTime(server_rider_time);
                            cal.add(Calendar.MINUTE, maxRiderPickupTime);
                            Date date3 = cal.getTime();
                            paseDate = date3.getTime() - currentDate.getTime();
                            resultRiderTime = (paseDate/60000);
                            if(resultRiderTime <= 0) {
                                tv_order_remain_time.setText("곧 도착예정");
                            }else{
                                riderRemainMin = (int) resultRiderTime;
                                tv_order_remain_time.setText(riderRemainMin + "분 후 도착예정");
                            }
                            m_layout_common_delivery_stand_by.setVisibility(View.GONE);
                            m_layout_common_delivering.setVisibility(View.VISIBLE);
                            m_iv_remain_title.setImageResource(R.drawable.icon_order_delivering);
                            m_img_update_order.setVisibility(View.VISIBLE);
                            m_img_update_order_ok_market.setVisibility(View.VISIBLE);
                            m_img_update_order_ok.setVisibility(View.VISIBLE);
                        } else {
                            tv_order_remain_time.setText("진행중");
                            m_layout_common_delivery_stand_by.setVisibility(View.VISIBLE);
                            m_layout_common_delivering.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Time remains: the bar first gets the raw remaining minutes and is then reset
                    // below to elapsed minutes (max minus remaining). Example: 40 promised minutes
                    // with 25 left gives progress 15 of 40. In rider state, 10 of 15 rider minutes
                    // left gives 5 of 15.
                    pb_order_remain_time.setProgress((int) secondTime);

                    if("4".equals(m_dor_status)){
                        Date server_rider_time = Utils.isNull(m_dor_regdate)?currentDate:sdf.parse(m_dor_regdate);
                        cal = Calendar.getInstance();
                        cal.setTime(server_rider_time);
                        cal.add(Calendar.MINUTE, maxRiderPickupTime);
                        Date date3 = cal.getTime();
                        paseDate = date3.getTime() - currentDate.getTime();
                        resultRiderTime = (paseDate / 60000);
                        pb_order_remain_time.setProgress((int) resultRiderTime);
                    }

                    resultRemainMin = (int) secondTime;
                    if (resultRemainMin <= 0) {
                        pb_order_remain_time.setProgress(totalAddMinute);
                        if("4".equals(m_dor_status)){
                            pb_order_remain_time.setProgress(maxRiderPickupTime);
                        }
                        tv_order_remain_time.setText("진행중");
                    } else {
                        if (TextUtils.equals(strOd_delivery_type, "2")) {
                            tv_order_remain_time.setText(resultRemainMin + "분 후 픽업가능");
                        } else {
                            tv_order_remain_time.setVisibility(View.VISIBLE);
                            tv_order_remain_time.setText(resultRemainMin + "분 후 도착예정");


							if (m_dor_status.equals("4")) {
								Date server_rider_time = Utils.isNull(m_dor_regdate)?currentDate:sdf.parse(m_dor_regdate);
								cal = Calendar.getInstance();
								cal.setTime(server_rider_time);
								cal.add(Calendar.MINUTE, maxRiderPickupTime);
								Date date3 = cal.getTime();
								paseDate = date3.getTime() - currentDate.getTime();
								resultRiderTime = (paseDate / 60000);

								if(resultRiderTime <= 0) {
									tv_order_remain_time.setText("곧 도착예정");
								}else{
									riderRemainMin = (int) resultRiderTime;
									tv_order_remain_time.setText(riderRemainMin + "분 후 도착예정");
								}
								m_layout_common_delivery_stand_by.setVisibility(View.GONE);
								m_layout_common_delivering.setVisibility(View.VISIBLE);
								m_iv_remain_title.setImageResource(R.drawable.icon_order_delivering);
								m_img_update_order.setVisibility(View.VISIBLE);
								m_img_update_order_ok_market.setVisibility(View.VISIBLE);
								m_img_update_order_ok.setVisibility(View.VISIBLE);
							} else {
								m_layout_common_delivery_stand_by.setVisibility(View.VISIBLE);
								m_layout_common_delivering.setVisibility(View.GONE);
							}
                        }
                        if("4".equals(m_dor_status)) {
                            pb_order_remain_time.setProgress(maxRiderPickupTime - riderRemainMin);
                        } else { pb_order_remain_time.setProgress(totalAddMinute - resultRemainMin);}
                    }

                    // The timer runs over the rider window when a rider is assigned and rider time
                    // remains, and otherwise over the order window. The whole minutes are
                    // converted to milliseconds: 25 minutes becomes 1,500,000 ms.
                    int resultTime = 0;

                    if("4".equals(m_dor_status) && resultRiderTime>0){
                        resultTime =  (int) (60000 * resultRiderTime);
                    }else
                        resultTime = (int) (secondTime * 60000);

                    // The counters are reset to the fresh values because each tick lowers them.
                    // Any older timer is cancelled first, so two timers never lower them at the
                    // same time.
                    resultRemainMin = (int) secondTime;
                    riderRemainMin = (int) resultRiderTime;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                    countDownTimer = new CountDownTimer(resultTime, 60 * 1000) {

                        // Each minute, this shows the current counter, updates the stand-by or
                        // delivering layout for rider state, moves the bar to elapsed minutes and
                        // lowers the counter by one. Once a counter has gone below zero, the text
                        // changes to in-progress. Pickup orders show a minutes-until-cooked text
                        // instead.
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (TextUtils.equals(strOd_delivery_type, "2")) {
                                tv_order_remain_time.setVisibility(View.VISIBLE);
                                tv_order_remain_time.setText(resultRemainMin + "분 후 조리 완료");
                            } else {
                                tv_order_remain_time.setVisibility(View.VISIBLE);
                                if (m_dor_status.equals("4")) {
                                    m_layout_common_delivery_stand_by.setVisibility(View.GONE);
                                    m_layout_common_delivering.setVisibility(View.VISIBLE);
                                    m_img_update_order.setVisibility(View.VISIBLE);
                                    m_img_update_order_ok_market.setVisibility(View.VISIBLE);
                                    m_img_update_order_ok.setVisibility(View.VISIBLE);
                                } else {
                                    m_layout_common_delivery_stand_by.setVisibility(View.VISIBLE);
                                    m_layout_common_delivering.setVisibility(View.GONE);
                                }
                                if("4".equals(m_dor_status))
                                    tv_order_remain_time.setText(riderRemainMin + "분 후 도착예정");
                                else
                                    tv_order_remain_time.setText(resultRemainMin + "분 후 도착예정");
                            }
                            if("4".equals(m_dor_status)){
                                if (riderRemainMin >= 0) {
                                    pb_order_remain_time.setProgress(maxRiderPickupTime - riderRemainMin);
                                } else {
                                    TextView textView = m_rootView.findViewById(R.id.tv_order_remain_time);
                                    textView.setText("진행중");
                                }
                                riderRemainMin -= 1;
                            }else {
                                if (resultRemainMin >= 0) {
                                    pb_order_remain_time.setProgress(totalAddMinute - resultRemainMin);
                                } else {
                                    TextView textView = m_rootView.findViewById(R.id.tv_order_remain_time);
                                    textView.setText("진행중");
                                }
                                resultRemainMin -= 1;
                            }

                        }

                        // At the end the bar gets its last elapsed value and the text changes to
                        // in-progress. The timer does not restart itself; new times come only from
                        // a refresh, a resume or the refresh icon.
                        @Override
                        public void onFinish() {
                            pb_order_remain_time.setProgress(totalAddMinute - resultRemainMin);
                            if("4".equals(m_dor_status))
                                pb_order_remain_time.setProgress(maxRiderPickupTime - riderRemainMin);
                            TextView textView = m_rootView.findViewById(R.id.tv_order_remain_time);
                            textView.setText("진행중");
                        }
                    };

                    countDownTimer.start();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    /**
     * Asks for confirmation with DialogCheckPopup. When the dialog reports "ok", it shows the
     * loading image and sends RequestOrderDelete for the given id. A result of "ok" shows the
     * cancel card with a fixed customer-request reason and posts the "refreshPaymentListFragment"
     * result; any other result shows result_text as a toast. The loading image is hidden on every
     * outcome.
     */
    private void cancelOrder(final String od_idx) {
        Log.d("TEST", "goToPaymentListFragment 1" + isMarket);
        Log.d("TEST", "goToPaymentListFragment 2" + isLocal);
        Log.d("TEST", "goToPaymentListFragment 3" + isLocalFood);

        DialogCheckPopup dialog = new DialogCheckPopup(m_context, "주문을 취소 하시겠습니까?", "", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String msg) {
                if (msg.equals("ok")) {

                    showDialog();

                    final RequestOrderDelete request = new RequestOrderDelete(getContext());

                    request.setOd_idx(od_idx);
                    request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                        @Override
                        public void onHttpResponse(Request<?> request, JSONObject data) {
                            String result = data.optString("result");
                            String result_text = data.optString("result_text");

                            if (result.equals("ok")) {
                                updateStatusUI(true, "고객님의 요청으로 주문이 취소되었습니다.");

                                Log.d("TEST", "goToPaymentListFragment refresh");
                                Log.d("TEST", "goToPaymentListFragment isMarket" + isMarket);
                                Log.d("TEST", "goToPaymentListFragment isLocal" + isLocal);
                                Log.d("TEST", "goToPaymentListFragment isLocalFood" + isLocalFood);

                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isMarket", isMarket);
                                bundle.putBoolean("isLocal", isLocal);
                                bundle.putBoolean("isLocalFood", isLocalFood);
                                // FragmentKt.setFragmentResult delivers the bundle to listeners
                                // registered for this key on the parent FragmentManager, carrying
                                // the three order-kind flags.
                                FragmentKt.setFragmentResult(PaymentViewFragment.this, "refreshPaymentListFragment", bundle);

                                try {
                                    hideDialog();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            } else {
                                Utils.showToast(result_text);
                                try {
                                    hideDialog();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                        @Override
                        public void onHttpResponseError(Request<?> request, HttpError error) {
                            Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                            try {
                                hideDialog();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }).send(getContext());
                }
            }
        });
        dialog.show();
    }

    /**
     * When bStatus is true, shows only the cancel card with the text "주문취소\n(사유 : reason)". When
     * false, hides the cancel card and shows one order-ok card: local or market orders use
     * cl_order_ok for status "1" or "2" and cl_order_ok_market otherwise, while other stores
     * always use cl_order_ok. The false branch reads mOd_status, so a response must have set it.
     */
    private void updateStatusUI(Boolean bStatus, String cancel_message) {

        if (bStatus) {
            m_rootView.findViewById(R.id.cl_order_ok_market).setVisibility(View.GONE);
            m_rootView.findViewById(R.id.cl_order_ok).setVisibility(View.GONE);
            m_rootView.findViewById(R.id.cl_order_cancel).setVisibility(View.VISIBLE);
            ((TextView) m_rootView.findViewById(R.id.tv_cancel_reason)).setText("주문취소\n(사유 : " + cancel_message + ")");
        } else {
            if (isLocal || isMarket) {
                if(mOd_status.equals("1")||mOd_status.equals("2")) {
                    m_rootView.findViewById(R.id.cl_order_ok).setVisibility(View.VISIBLE);
                    m_rootView.findViewById(R.id.cl_order_ok_market).setVisibility(View.GONE);
                } else {
                    m_rootView.findViewById(R.id.cl_order_ok_market).setVisibility(View.VISIBLE);
                    m_rootView.findViewById(R.id.cl_order_ok).setVisibility(View.GONE);
                }
            } else {
                m_rootView.findViewById(R.id.cl_order_ok).setVisibility(View.VISIBLE);
                m_rootView.findViewById(R.id.cl_order_ok_market).setVisibility(View.GONE);
            }
            m_rootView.findViewById(R.id.cl_order_cancel).setVisibility(View.GONE);

        }

    }

    // 용기회수 신청 팝업
    private void showBowlPopup(ContentValues item) {
        // Opens DialogApplyBowlRecovery at 90% of the screen width and full height; the window
        // attributes are changed before show. A result of "ok" hides the bowl-recovery button.
        if (item != null) {
            DialogApplyBowlRecovery dialog = new DialogApplyBowlRecovery(getContext(), item, new ListenerBowlResult() {
                @Override
                public void setBowlResult(String result) {
                    if (result.equals("ok")) {
                        m_rootView.findViewById(R.id.tv_bowl_go).setVisibility(View.GONE);
                    }
                }
            });

            WindowManager.LayoutParams params= dialog.getWindow().getAttributes();
            int width = (int) (Utils.getScreenWidth(getCurActivity()) * 0.9f);
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = width;
            params.height = height;
            dialog.show();
        }
    }

    /**
     * Shows the loading animation in progress_circle through Glide rather than in a dialog window.
     * hideDialog clears that Glide request and hides the view. Both call requireContext, which
     * throws once the fragment is detached, and cancelOrder wraps hideDialog in try blocks that
     * only print such errors.
     */
    private void showDialog() {

        ImageView ivProgress = m_rootView.findViewById(R.id.progress_circle);

        Glide.with(requireContext())
                .load(R.drawable.loading)
                .into(ivProgress);

        ivProgress.setVisibility(View.VISIBLE);
    }


    private void hideDialog() {
        ImageView ivProgress =  m_rootView.findViewById(R.id.progress_circle);
        Glide.with(requireContext()).clear(ivProgress); // Glide의 load를 중지
        ivProgress.setVisibility(View.GONE); // ImageView를 숨김
    }

    /**
     * Counts whole hours since odRegDate by integer division: 59 minutes gives 0 (false) and 61
     * minutes gives 1 (true). An unparsable date returns false. The date is read in the device's
     * default time zone.
     */
    private boolean isMoreThanOneHourPassed(String odRegDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(odRegDate);
            long timeDifference = new Date().getTime() - date.getTime();
            return timeDifference / (60 * 60 * 1000) >= 1;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
