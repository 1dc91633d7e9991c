/*
 * Shows one order's progress, items and price breakdown in a bottom sheet, with a map area above
 * it that shrinks and grows as the sheet moves. It also offers actions: copying the order number,
 * cancelling, the cashbill sheet, the drone map and camera, and the store screen. onCreateView
 * binds the m_ view fields and reads the arguments (initView, then initArguments) before wiring
 * clickListener. onViewCreated takes payment data the activity-scoped view model already holds,
 * starts the collectors and sizes the sheet. doView fetches or reuses the payment JSON, renders it
 * and stores the fields that setTimer and setStatusTxt read.
 */
package velrovex.user.app.android.quick

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.NinePatchDrawable
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.hilt.android.AndroidEntryPoint

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.math.max

import kotlinx.coroutines.launch

import velrovex.user.app.android.Item.PaymentListItem
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.bottomsheet.PaymentCashbillBottomSheetBehavior
import velrovex.user.app.android.databinding.FragmentPaymentDeliveryViewBottomBinding
import velrovex.user.app.android.dialog.DialogApplyBowlRecovery
import velrovex.user.app.android.dialog.DialogCheckPopup
import velrovex.user.app.android.http.request.RequestOrderDelete
import velrovex.user.app.android.localfree.LocalViewFragment
import velrovex.user.app.android.market.MarketMainActivity
import velrovex.user.app.android.store.StoreViewFragment
import velrovex.user.app.android.util.Assistance
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.WebViewActivity

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * This is a bottom-sheet fragment showing one order's delivery status and price breakdown, and it
 * links to the store screen.
 *
 * Bottom part of the delivery order screen. It copies the order number, shows the cashbill sheet,
 * cancels the order, opens the drone map and camera, and opens the store in its local, market or
 * normal form.
 *
 * Bottom sheet for one order's payment and delivery. doView() fills every view from the payment
 * JSON, and the view fields must be bound before it runs, because it dereferences them with !!.
 *
 * Every view field is accessed with !!, so all of them must be bound before setTimer runs.
 */
@AndroidEntryPoint
class PaymentDeliveryMapBottomFragment : Hilt_PaymentDeliveryMapBottomFragment() {
    /**
     * Log tag for doView and the memo log. onViewCreated writes the same text as a literal tag,
     * and other methods use their own short tags.
     */
    companion object {
        private const val TAG = "PaymentDeliveryMapBottomFragment"
    }

    /**
     * Backing field for the view binding, set in onCreateView and set to null in onDestroyView.
     * The binding getter throws through !! outside that window, so code that reaches binding from
     * a click or a coroutine (doView, showDialog, hideDialog) must run while the view exists.
     */
    private var _binding: FragmentPaymentDeliveryViewBottomBinding? = null
    internal val binding get() = _binding!!

    /**
     * Scoped to the activity, so its paymentData outlives this fragment's view and may already
     * hold a response when onViewCreated runs. doView also asks it for fresh data through
     * getPaymentViewData.
     */
    internal val viewModel by activityViewModels<PaymentDeliveryViewModel>()
    private val paymentOrderListViewModel by activityViewModels<PaymentOrderListViewModel>()

    /**
     * Drone records from the response's wizwing_list. It stays null until the first doView parses
     * a response, and becomes an empty JSONArray when the key is missing. The map button passes it
     * to DroneMapFragment, the camera button reads its last entry, and doView shows the drone
     * views when it has entries.
     */
    private var wizwingList: JSONArray? = null

    /**
     * Recreated in every onResume and removed in onPause and onDestroyView, so only a resumed
     * fragment handles the back press through it.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Drone image. doView shows it for drone orders (type "9") in statuses other than "1", "3",
     * "4" and "5", and whenever wizwingList has entries.
     */
    private var m_img_drone: ImageView? = null
    /**
     * Shown by doView for a finished drone order, that is status "4" with delivery type "9".
     */
    private var m_img_drone_complete: ImageView? = null
    /**
     * The rider's pickup window in minutes, counted from the rider assignment (see setTimer).
     */
    internal val maxRiderPickupTime: Int = 15 //라이더사장님 픽업시간
    /**
     * Whole minutes until the expected completion, stored by setTimer from diffMin. It can be zero
     * or negative once the order is overdue.
     */
    var resultRemainMin: Int = 0
    /**
     * Whole minutes left in the rider window under status "4", stored by setTimer. The progress
     * bar then shows maxRiderPickupTime minus this value.
     */
    var riderRemainMin: Int = 0

    /**
     * Order number from data.od_num, written by doView. Until a response has been parsed it is
     * empty, and the copy button then puts that empty text on the clipboard.
     */
    private var strOd_num: String = ""

    /**
     * The delivering and stand-by layouts work as a pair. setTimer and doView show one and hide
     * the other, and they choose delivering only when m_dor_status is "4".
     */
    var m_layout_common_delivering: ConstraintLayout? = null
    var m_layout_common_delivery_stand_by: ConstraintLayout? = null

    /**
     * Rider status from data.dor_status. In setTimer, setStatusTxt and doView, the value "4"
     * switches the bar's max to maxRiderPickupTime, the countdown to the rider window, and the
     * layouts to the delivering form.
     */
    var m_dor_status: String? = null
    /**
     * Start of the rider window, in the form yyyy-MM-dd HH:mm:ss. When Utils.isNull flags it,
     * setTimer counts the window from the current time, and setStatusTxt keeps the order-based
     * clock time.
     */
    private var m_dor_regdate: String? = null

    //라이더 현재위치표시
    private var locationManager: LocationManager? = null

    /**
     * Remaining-time blocks, one for normal orders and one for local or market orders. doView
     * hides both before deciding which one the status and order kind call for.
     */
    private var cl_order_remain_time: ConstraintLayout? = null
    private var cl_order_remain_time_market: ConstraintLayout? = null
    /**
     * Text and bar of the remaining-time block, driven by setTimer. The bar's max is the order's
     * total minutes, or maxRiderPickupTime under rider status "4", and its progress counts elapsed
     * minutes.
     */
    var tv_order_remain_time: TextView? = null
    var pb_order_remain_time: ProgressBar? = null
    /**
     * Refresh icon. It reruns setTimer and setStatusTxt on the stored fields without any network
     * request.
     */
    private var iv_remain_time_refresh: ImageView? = null
    /**
     * Refresh buttons that all call doView(true). setTimer, setStatusTxt and the end of doView
     * show and hide them by order state, so their final visibility depends on which of these ran
     * last.
     */
    var m_img_update_order: ImageView? = null
    var m_img_update_order_ok: ImageView? = null
    var m_img_update_order_ok_market: ImageView? = null

    //음식
    private var m_layout_pick_up: LinearLayout? = null
    /**
     * Each fee or discount below pairs a row layout with its amount text. doView only ever makes
     * the time, coupon, frequent, gift, point and stamp rows visible, so their hidden state comes
     * from the layout. The pickup, delivery and support-fund rows are also hidden by code.
     */
    private var m_tv_pick_up_price: TextView? = null
    private var m_layout_frequent: LinearLayout? = null
    private var m_tv_frequent_result_price: TextView? = null
    private var m_layout_point: LinearLayout? = null
    private var m_tv_point_result_price: TextView? = null
    private var m_layout_cupon: LinearLayout? = null
    private var m_tv_cupon_result_price: TextView? = null
    private var m_layout_gift: LinearLayout? = null
    private var m_tv_gift_result_price: TextView? = null
    /**
     * Clock-time text, such as an arrival or cooking time, written by setStatusTxt.
     */
    private var tv_remain_time_txt: TextView? = null
    private var m_layout_time: LinearLayout? = null
    private var m_tv_time_result_price: TextView? = null
    private var m_layout_stamp: LinearLayout? = null
    private var m_tv_stamp_result_price: TextView? = null
    private var m_layout_velrovex: LinearLayout? = null
    private var m_tv_velrovex_result_price: TextView? = null
    private var m_layout_delivery: LinearLayout? = null
    private var m_tv_delivery_tip_price: TextView? = null
    /**
     * Stand-by layout, bound in initView to the market stand-by id. doView shows it for statuses
     * "1" to "3".
     */
    private var m_layout_delivery_stand_by: ConstraintLayout? = null
    /**
     * The take-out start and complete layouts double as state. setStatusTxt reads their current
     * visibility to choose between the cooking-done and cooking-planned texts, so doView must set
     * them before calling it.
     */
    private var m_layout_take_out_start: ConstraintLayout? = null
    private var m_layout_deliverying: ConstraintLayout? = null
    private var m_layout_take_out_complete: ConstraintLayout? = null
    private var m_layout_delivery_compelte: ConstraintLayout? = null
    /**
     * Amount paid, taken from od_amount, or from od_amount_market when isMarket is set.
     */
    private var m_tv_order_result_price: TextView? = null

    //장보기 재고 미확인
    private var m_layout_common_delviery_compelte: ConstraintLayout? = null
    /**
     * Completion texts for finished orders, filled by setStatusTxt and by the status "4" branch of
     * doView.
     */
    private var m_tv_order_ok_remain_time: TextView? = null
    private var m_tv_order_ok_remain_time_txt: TextView? = null

    /**
     * The response's data object. The cashbill click reads od_cashbill_trade, od_title, mb_saupja,
     * sp_tel and sp_addr1 from it. While it is null, that click fails inside its try and shows
     * nothing.
     */
    private var str_data_arr: JSONObject? = null

    private var m_delivery_status: Boolean = false

    private var strOdTwinnyURL: String? = null
    private lateinit var order_item_layout: LinearLayout
    private var m_iv_remain_title: ImageView? = null
    private var m_iv_title: ImageView? = null
    private var tv_remain_sub_title: TextView? = null
    private var m_iv_title_market: ImageView? = null
    private var m_iv_delivering_title: ImageView? = null
    /**
     * Order-kind flags. isMarket comes from MK_IDX in initView and initArguments, and isLocal from
     * the ISLOCAL argument. They choose the store screen, the paid-amount field, the
     * remaining-time block and the memo format. This class only reads isLocalFood and passes it on
     * in the refresh result.
     */
    var isMarket: Boolean = false
    var isLocal: Boolean = false
    var isLocalFood: Boolean = false

    private var tv_copy_order_num: TextView? = null  // 주문번호 클립보드 복사 버튼
    /**
     * Clipboard service taken in initView, used for the order number and the tracking number.
     */
    private var clipboardManager: ClipboardManager? = null
    private lateinit var clipOdNum: ClipData
    /**
     * Order index from HISTORYITEM's od_idx or from the OD_IDX argument. doView stops with a toast
     * when it is null, and a confirmed cancel sends it.
     */
    private var od_idx: String? = null
    /**
     * Store index. It is first taken from SP_IDX and then replaced by data.sp_idx on each doView;
     * both store-opening paths pass it as STOREIDX.
     */
    private var m_sp_idx: String? = null

    /**
     * The value "1" shows the cashbill button in doView.
     */
    private var strOd_cashbill_status: String? = null
    private var od_paydate: String? = null //결제시간
    /**
     * Total amount as text. doView sets it only when the chosen total parses above zero, and the
     * cashbill click divides it into supply price and the rest.
     */
    private var str_total_price: String? = null
    private lateinit var ll_order_list: LinearLayout
    private lateinit var ll_list_title: LinearLayout
    /**
     * Total expected minutes as text. setTimer and setStatusTxt parse it as an Int, so a
     * non-numeric value lands in their catch blocks and leaves the views as they were.
     */
    private var strOd_delivery_time: String? = null
    private var strOd_title: String? = null
    /**
     * Delivery type code from data.od_delivery_type. In doView, "2" gets the pickup texts and
     * rows, "9" the drone views, and other codes their own labels. setStatusTxt treats "1" and "9"
     * as delivered types.
     */
    var strOd_delivery_type: String? = null
    private var strOd_saupja: String? = null
    private lateinit var strSts_title: String
    /**
     * Order status from data.od_status. "4" and "5" send a refresh result and pop the back stack,
     * and updateStatusUI uses "1" and "2" to pick the order-ok block for local and market orders.
     */
    private var mOd_status: String? = null
    /**
     * Market index from MK_IDX. A number below zero, or the form M_<n> with n above zero, marks a
     * market order.
     */
    private var m_mk_idx: String? = null
    private var od_regdateN: String? = null //주문시간


    /**
     * Cashbill object from data.cashbill, null when absent. The cashbill click then fails inside
     * its try and no sheet opens.
     */
    private var strOd_cashbill_arr: JSONObject? = null

    /**
     * Same view as binding.root. Most of the class finds views through it with !!, so it must be
     * set before initView.
     */
    var m_rootView: View? = null

    /**
     * History item decoded from the HISTORYITEM argument, kept for its od_idx.
     */
    var paymentListItem: PaymentListItem? = null

    /**
     * Set when payment data is taken over from the view model or its flow before doView renders it.
     */
    var processCachedData = false
    /**
     * Store name from data.sp_name, shown as the store title.
     */
    private var m_sp_name: String? = null

    /**
     * Status image in the remaining-time block, set by doView to the drawable for the current
     * status.
     */
    private var iv_order_remain_img: ImageView? = null

    /**
     * Last payment response. doView prefers the view model's value and falls back to this one. It
     * overwrites this with every non-null response it gets, even when the view is no longer
     * started.
     */
    var cachedPaymentData: JSONObject? = null

    /**
     * At most one countdown runs: setTimer cancels the old one before starting another, and
     * onDestroyView cancels it.
     */
    private var countDownTimer: CountDownTimer? = null   // 카운트다운 타이머 (CountDownTimer)

    // 뷰를 만들기 위해 UI 시스템이 호출
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // m_rootView is set right away because initView finds all views through it.
        _binding = FragmentPaymentDeliveryViewBottomBinding.inflate(inflater, container, false)
        m_rootView = binding.root
        // Only on API 30 and above does the toolbar get top padding equal to the system bar inset.
        // Returning CONSUMED stops these insets from reaching the child views.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.newTitle06.toolbar.setPadding(
                    binding.newTitle06.toolbar.paddingLeft,
                    systemBars.top,
                    binding.newTitle06.toolbar.paddingRight,
                    binding.newTitle06.toolbar.paddingBottom
                )
                WindowInsetsCompat.CONSUMED
            }
        }
        // Order matters here. initView binds the fields that doView and setTimer dereference with
        // !! and reads the arguments; initArguments then rereads them and can widen isMarket; only
        // after that are the buttons wired.
        initView()
        initArguments()
        initClickListeners()
        return binding.root
    }

    // 뷰가 만들어진 뒤 리스너 연결 등 세팅을 함
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 기존 결제 데이터가 있으면 캐시해 둠
        val existingData = viewModel.paymentData.value
        // Data already in the activity-scoped view model is kept before the collectors start, so
        // the first render does not have to wait for a new request.
        if (existingData != null) {
            Log.d("PaymentDeliveryMapBottomFragment", "found existing payment data, using immediately")
            processCachedData = true
            cachedPaymentData = existingData
        } else {
            Log.d("PaymentDeliveryMapBottomFragment", "no existing payment data found")
        }

        // The collectors run only while the view is at least STARTED, and they start again on each
        // return to STARTED. The first is launched as a child coroutine, so both collections run
        // side by side instead of one after the other.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectNonglimbuResponse(this@PaymentDeliveryMapBottomFragment) }
                collectPaymentData(this@PaymentDeliveryMapBottomFragment)
            }
        }

        // 뒤로가기 버튼 onClickListener 생성
        binding.root.findViewById<ImageView>(R.id.btn_title06_back).setOnClickListener {
            // The back arrow pops through MainActivity. Under any other host activity the tap only
            // logs.
            Log.e("PaymentDeliveryMapFragment", "setOnClickListener run")

            requireActivity().let {
                if (it is MainActivity)
                    it.popBackstackInclusive()
            }
        }


        // emptySpace stands for the map area above the sheet. Its height is traded against the
        // sheet's height as the sheet moves.
        val emptySpace = binding.empty
        val sheet = binding.bottomSheet

        // BottomSheet 제어 설정
        val behavior = BottomSheetBehavior.from(sheet)

        // 높이 계산 (화면 높이 기준)
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Heights come from the whole display. Example with 2000 px: the sheet may reach 1400 px,
        // it peeks at 900 px, and the map area keeps at least 600 px.
        val maxBottomSheetHeight = (screenHeight * 0.70).toInt()
        val defaultPeekHeight = (screenHeight * 0.45).toInt()
        val minMapHeight = screenHeight - maxBottomSheetHeight

        // BottomSheet 높이 설정
        behavior.peekHeight = defaultPeekHeight
        // The sheet starts expanded and cannot be hidden, so the user drags it only between peek
        // and expanded.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false
        behavior.isDraggable = true

        // 시트가 최대 높이를 넘으면 최대 높이로 제한
        sheet.post {
            // Posted so the check runs after the sheet has been measured. A sheet taller than 70%
            // of the screen is cut to that height.
            if (sheet.height > maxBottomSheetHeight) {
                sheet.layoutParams.height = maxBottomSheetHeight
                sheet.requestLayout()
            }
        }

        // 지도 영역 초기 높이 설정
        emptySpace.layoutParams.height = minMapHeight
        // The map area starts at its minimum, which matches the expanded state set above.
        emptySpace.requestLayout()

        binding.root.findViewById<View>(R.id.touch_blocker)

        // Map height when the sheet rests at peek height. With 2000 px it is 1100 px.
        val maxMapHeight = screenHeight - defaultPeekHeight

        // BottomSheet 콜백 추가
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // On reaching the expanded state, this looks up the fragment tagged
            // PaymentDeliveryMapFragment in MainActivity's manager and asks it to fit its map to
            // the space left. Nothing happens under another activity or when that fragment is
            // absent.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.d("test", "onStateChanged $newState")
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {

                    requireActivity().let {
                        if (it is MainActivity)
                            it.supportFragmentManager.findFragmentByTag("PaymentDeliveryMapFragment").let { fragment ->
                                if (fragment is PaymentDeliveryMapFragment) {
                                    fragment.adjustMapBoundsForBottomSheet()
                                }
                            }
                    }

                }
            }

            // slideOffset runs from 0 at peek to 1 when expanded, so the map area shrinks linearly
            // from maxMapHeight to minMapHeight. Example with 2000 px: an offset of 0.5 gives 1100
            // - 500 * 0.5 = 850 px. coerceIn keeps any offset outside that range within the two
            // heights.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // 절대 defaultPeekHeight 아래로 내려가지 않게
                if (bottomSheet.height < defaultPeekHeight) {
                    bottomSheet.layoutParams.height = defaultPeekHeight
                    bottomSheet.requestLayout()
                }

                // 지도 높이 동적 조절
                val newMapHeight = (maxMapHeight - (maxMapHeight - minMapHeight) * slideOffset).toInt().coerceIn(minMapHeight, maxMapHeight)

                emptySpace.layoutParams.height = newMapHeight
                emptySpace.requestLayout()
            }
        })
    }

    /**
     * Binds the m_ view fields from m_rootView and reads the arguments. It needs m_rootView from
     * onCreateView, and it runs before initArguments, which overwrites some of the same fields.
     */
    private fun initView() {

        m_layout_common_delivering = m_rootView!!.findViewById(R.id.layout_common_delivering)
        m_layout_deliverying = m_rootView!!.findViewById(R.id.layout_deliverying)
        m_layout_delivery_stand_by = m_rootView!!.findViewById(R.id.layout_delivery_stand_by_market)
        m_layout_delivery_compelte = m_rootView!!.findViewById(R.id.layout_delivery_compelte)

        m_layout_common_delivery_stand_by = m_rootView!!.findViewById(R.id.layout_common_delivery_stand_by)
        m_layout_common_delviery_compelte = m_rootView!!.findViewById(R.id.layout_common_delviery_compelte)

        m_layout_take_out_start = m_rootView!!.findViewById(R.id.layout_take_out_start)
        m_layout_take_out_complete = m_rootView!!.findViewById(R.id.layout_take_out_complete)

        m_iv_remain_title = m_rootView!!.findViewById(R.id.iv_remain_title)
        m_iv_delivering_title = m_rootView!!.findViewById(R.id.iv_delivering_title)

        m_img_update_order = m_rootView!!.findViewById(R.id.img_update_order)
        m_img_update_order_ok_market = m_rootView!!.findViewById(R.id.img_update_order_ok_market)
        m_img_update_order_ok = m_rootView!!.findViewById(R.id.img_update_order_ok)
        m_iv_title = m_rootView!!.findViewById(R.id.iv_title)
        m_iv_title_market = m_rootView!!.findViewById(R.id.iv_title_market)
        m_tv_order_ok_remain_time_txt = m_rootView!!.findViewById(R.id.tv_order_ok_remain_time_txt)
        m_tv_order_ok_remain_time = m_rootView!!.findViewById(R.id.tv_order_ok_remain_time)
        m_img_drone = m_rootView!!.findViewById(R.id.img_drone)
        m_img_drone_complete = m_rootView!!.findViewById(R.id.img_drone_complete)
        order_item_layout = m_rootView!!.findViewById(R.id.order_item_layout)

        tv_copy_order_num = m_rootView!!.findViewById(R.id.tv_copy_order_num)
        cl_order_remain_time = m_rootView!!.findViewById(R.id.cl_order_remain_time)
        cl_order_remain_time_market = m_rootView!!.findViewById(R.id.cl_order_remain_time_market)
        tv_order_remain_time = m_rootView?.findViewById(R.id.tv_order_remain_time)
        pb_order_remain_time = m_rootView!!.findViewById(R.id.pb_order_remain_time)
        iv_order_remain_img = m_rootView!!.findViewById(R.id.iv_order_remain_img)
        tv_remain_sub_title = m_rootView?.findViewById(R.id.tv_remain_sub_title)
        tv_remain_time_txt = m_rootView!!.findViewById(R.id.tv_remain_time_txt)
        iv_remain_time_refresh = m_rootView!!.findViewById(R.id.iv_remain_time_refresh)
        m_tv_order_result_price = m_rootView!!.findViewById(R.id.tv_order_result_price)
        m_tv_delivery_tip_price = m_rootView!!.findViewById(R.id.tv_delivery_tip_price)
        m_tv_pick_up_price = m_rootView!!.findViewById(R.id.tv_pick_up_price)
        m_tv_point_result_price = m_rootView!!.findViewById(R.id.tv_point_result_price)
        m_tv_time_result_price = m_rootView!!.findViewById(R.id.tv_time_result_price)
        m_tv_stamp_result_price = m_rootView!!.findViewById(R.id.tv_stamp_result_price)
        m_tv_cupon_result_price = m_rootView!!.findViewById(R.id.tv_cupon_result_price)
        m_tv_velrovex_result_price = m_rootView!!.findViewById(R.id.tv_velrovex_result_price)
        m_tv_gift_result_price = m_rootView!!.findViewById(R.id.tv_gift_result_price)
        m_layout_delivery = m_rootView!!.findViewById(R.id.layout_delivery)
        m_layout_pick_up = m_rootView!!.findViewById(R.id.layout_pick_up)
        m_layout_cupon = m_rootView!!.findViewById(R.id.layout_cupon)
        m_layout_stamp = m_rootView!!.findViewById(R.id.layout_stamp)
        m_layout_time = m_rootView!!.findViewById(R.id.layout_time)
        m_layout_point = m_rootView!!.findViewById(R.id.layout_point)
        m_layout_velrovex = m_rootView!!.findViewById(R.id.layout_velrovex)
        m_layout_frequent = m_rootView!!.findViewById(R.id.layout_frequent)
        m_layout_gift = m_rootView!!.findViewById(R.id.layout_gift)

        clipboardManager = requireActivity()!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // HISTORYITEM holds a PaymentListItem as JSON. When it decodes, its od_idx wins over the
        // OD_IDX argument.
        val item = requireArguments().getString("HISTORYITEM")
        m_sp_idx = requireArguments().getString("SP_IDX")
        m_mk_idx = requireArguments().getString("MK_IDX")
        isLocal = requireArguments().getBoolean("ISLOCAL", false)

        val gson = GsonBuilder().create()
        // Gson returns null for a null string, so a missing HISTORYITEM falls through to OD_IDX.
        val historyItem: PaymentListItem? = gson.fromJson<PaymentListItem>(item, PaymentListItem::class.java)

        if (historyItem != null) {
            od_idx = historyItem.od_idx
            paymentListItem = historyItem
        } else {
            if (!TextUtils.isEmpty(requireArguments().getString("OD_IDX"))) {
                od_idx = requireArguments().getString("OD_IDX")
                requireArguments().getString("MAIN_IMG_THUMB")
            }
        }

        // A numeric MK_IDX below zero, such as "-3", marks a market order. A non-numeric value
        // such as "M_12" throws here, is printed, and leaves isMarket false until initArguments
        // checks the M_ form.
        isMarket = false
        try {
            if (!TextUtils.isEmpty(m_mk_idx) && Integer.parseInt(m_mk_idx!!) < 0) {
                isMarket = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ll_order_list = m_rootView!!.findViewById(R.id.ll_order_list)
        ll_list_title = m_rootView!!.findViewById(R.id.ll_list_title)
    }
    /**
     * Reads the same arguments as initView again, overwriting m_sp_idx, m_mk_idx, isLocal,
     * paymentListItem and od_idx. Without arguments it changes nothing.
     */
    private fun initArguments() {
        arguments?.let { args ->
            m_sp_idx = args.getString("SP_IDX")
            m_mk_idx = args.getString("MK_IDX")
            isLocal = args.getBoolean("ISLOCAL", false)

            val item = args.getString("HISTORYITEM")
            if (item != null) {
                paymentListItem = Gson().fromJson(item, PaymentListItem::class.java)
                od_idx = paymentListItem?.od_idx.toString()
            } else {
                od_idx = args.getString("OD_IDX").toString()
            }

            // Here the form "M_<n>" with n above zero also marks a market order. "M_12" gives true.
            // A negative MK_IDX already marked by initView stays a market order.
            isMarket = isMarket || m_mk_idx?.split("_")?.let { parts ->
                (parts.getOrNull(0) == "M") && (parts.getOrNull(1)?.toIntOrNull() ?: 0) > 0
            } ?: false
        }
    }

    /**
     * Connects the payment dialog's buttons to clickListener, which dispatches on the view id.
     */
    private fun initClickListeners() {
        with(binding.dialogPaymentDelivery) {
            tvStoreName.setOnClickListener { navigateToStoreDetail() }
            imgUpdateOrder.setOnClickListener(clickListener)
            imgUpdateOrderOk.setOnClickListener(clickListener)
            imgUpdateOrderOkMarket.setOnClickListener(clickListener)
            tvCopyOrderNum.setOnClickListener(clickListener)
            tvOdCashbill.setOnClickListener(clickListener)
            tvCancelOrder.setOnClickListener(clickListener)
            ivRemainTimeRefresh.setOnClickListener(clickListener)
            tvConfirmMap.setOnClickListener(clickListener)
            tvConfirmCamera.setOnClickListener(clickListener)

            // This later registration replaces the one above, so taps on the store name run the
            // tv_store_name branch of clickListener.
            tvStoreName.setOnClickListener(clickListener)
        }
    }

    /**
     * Builds a store bundle from the arguments and opens LocalViewFragment for local orders or
     * MarketMainActivity for market orders. Other orders, or a missing arguments bundle, lead
     * nowhere.
     */
    private fun navigateToStoreDetail() {
        arguments?.let { args ->
            val bundle = Bundle().apply {
                putString("STOREIDX", m_sp_idx)
                putString("isOpen", args.getString("isOpen"))
                putString("bis_time_str", args.getString("bis_time_str"))
                putString("mk_idx", m_mk_idx)
                putString("sp_addr", args.getString("sp_addr"))
                putString("sp_lat", args.getString("sp_lat"))
                putString("sp_lng", args.getString("sp_lng"))
                putString("sp_name", args.getString("sp_name"))
                putString("sp_tel", args.getString("sp_tel"))
                putString("ST_IDX",args.getString("ST_IDX"))
            }

            if (isLocal) {
                LocalViewFragment().apply { arguments = bundle }.let {
                    (activity as? MainActivity)?.addBackstackWithAnimation(it)
                }
            } else if (isMarket) {
                Intent(requireContext(), MarketMainActivity::class.java).apply {
                    putExtras(bundle)
                    startActivity(this)
                }
            }
        }
    }


    /**
     * One listener for all dialog buttons, chosen by view id. As a property it is created with the
     * fragment, well before initClickListeners hands it out.
     */
    private val clickListener =View.OnClickListener{ view ->
        when (view.id) {
            // Forces a new request instead of reusing the cached response.
            R.id.img_update_order, R.id.img_update_order_ok, R.id.img_update_order_ok_market -> {
                doView(true)
            }

            R.id.tv_copy_order_num -> {
                // The clip label carries uptimeMillis so each copy gets its own label. The text is
                // the order number from the last doView.
                val clip = ClipData.newPlainText("strOd_num_" + SystemClock.uptimeMillis(), strOd_num)
                clipboardManager?.setPrimaryClip(clip)
                Utils.showToast("주문번호가 복사되었습니다.")
            }

            // Gathers cashbill and store fields and opens PaymentCashbillBottomSheetBehavior. A
            // missing key, a null cashbill object, or a missing or non-numeric total throws; the
            // error is printed and no sheet opens.
            R.id.tv_od_cashbill -> {
                try {
                    val dataParam = JSONObject()
                    dataParam.put("cb_confirmNum",strOd_cashbill_arr!!.getString("cb_confirmNum"))
                    dataParam.put("cb_orgConfirmNum",strOd_cashbill_arr!!.getString("cb_orgConfirmNum"))
                    dataParam.put("cb_identityNum",strOd_cashbill_arr!!.getString("cb_identityNum"))
                    dataParam.put("cb_tradeUsage",strOd_cashbill_arr!!.getString("cb_tradeUsage"))
                    dataParam.put("od_cashbill_trade",str_data_arr!!.getString("od_cashbill_trade"))
                    dataParam.put("cb_regDT",strOd_cashbill_arr!!.getString("cb_regDT"))
                    dataParam.put("cb_regdate",strOd_cashbill_arr!!.getString("cb_regdate"))
                    dataParam.put("od_title",str_data_arr!!.getString("od_title"))
                    dataParam.put("mb_saupja",str_data_arr!!.getString("mb_saupja"))
                    dataParam.put("sp_tel",str_data_arr!!.getString("sp_tel"))
                    dataParam.put("sp_addr1",str_data_arr!!.getString("sp_addr1"))
                    // The total is divided by 1.1 for provide_price, and the rest becomes
                    // add_price, both as Double. Example: 11000 gives about 10000 and about 1000.
                    // Totals not divisible by 11 give fractions.
                    val provide_price = str_total_price!!.toInt() / 1.1
                    val add_price = str_total_price!!.toInt() - provide_price
                    dataParam.put("provide_price",provide_price)
                    dataParam.put("add_price",add_price)
                    dataParam.put("cb_totalAmount",strOd_cashbill_arr!!.getString("cb_totalAmount"))

                    PaymentCashbillBottomSheetBehavior(this.requireContext(),dataParam).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.tv_cancel_order -> {
                // Uses od_idx, which is set from the history item or from OD_IDX.
                od_idx?.let { cancelOrder(it) }
            }
            // Recomputes the countdown and status text from the stored fields. No request is made.
            R.id.iv_remain_time_refresh -> {
                setTimer()
                setStatusTxt()
            }

            // DroneMapFragment gets the current wizwingList, which is still null before the first
            // doView. The fragment is pushed only when the host is MainActivity.
            R.id.tv_confirm_map -> {
                val droneMapFragment = DroneMapFragment()
                droneMapFragment.setDronList(wizwingList)

                // First, get the activity
                val activity = requireActivity()

                // Then, cast it to MainActivity
                if (activity is MainActivity) {
                    // Now you can call addBackstackWithAnimation
                    activity.addBackstackWithAnimation(droneMapFragment)
                }
            }

            // Plays the last drone record by passing its d_video to DroneCameraActivity. An empty
            // list does nothing, and a null list throws inside the try, so nothing opens.
            R.id.tv_confirm_camera -> {
                try {
                    if (wizwingList!!.length() > 0) {
                        val thisItem = wizwingList!!.optJSONObject(wizwingList!!.length() - 1)
                        val d_video = thisItem.optString("d_video")
                        val intent = Intent(context, DroneCameraActivity::class.java)
                        intent.putExtra("d_video", d_video)
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Copies the store-related arguments into a bundle and opens LocalViewFragment,
            // MarketMainActivity or StoreViewFragment, checking isLocal first and then isMarket.
            // image1 to image3 are copied only when Utils.isNull does not flag them, and
            // tabVisible is always "y".
            R.id.tv_store_name -> {
                Log.e("test","tvStoreName")

                val bundle = Bundle()
                bundle.putString("STOREIDX", m_sp_idx)
                bundle.putString("isOpen", requireArguments().getString("isOpen"))
                bundle.putString("bis_time_str", requireArguments().getString("bis_time_str"))
                bundle.putString("title", requireArguments().getString("title"))
                if (!Utils.isNull(requireArguments().getString("image1"))) bundle.putString("image1", requireArguments().getString("image1"))
                if (!Utils.isNull(requireArguments().getString("image2"))) bundle.putString("image2", requireArguments().getString("image2"))
                if (!Utils.isNull(requireArguments().getString("image3"))) bundle.putString("image3", requireArguments().getString("image3"))
                bundle.putString("score", requireArguments().getString("score"))
                bundle.putString("review", requireArguments().getString("review"))
                bundle.putString("distance", requireArguments().getString("distance"))
                bundle.putString("pay_type", requireArguments().getString("pay_type"))
                bundle.putString("localPay", requireArguments().getString("localPay"))
                bundle.putString("minprice", requireArguments().getString("minprice"))
                bundle.putString("couponText", requireArguments().getString("couponText"))
                bundle.putString("timeText", requireArguments().getString("timeText"))
                bundle.putString("rocketText", requireArguments().getString("rocketText"))
                bundle.putString("spp_order", requireArguments().getString("spp_order"))
                bundle.putString("spp_review", requireArguments().getString("spp_review"))
                bundle.putString("ts_end_day", requireArguments().getString("ts_end_day"))
                bundle.putString("strCouponPrice", requireArguments().getString("strCouponPrice"))
                bundle.putString("coupon_time", requireArguments().getString("coupon_time"))
                bundle.putString("strStamp", requireArguments().getString("strStamp"))
                bundle.putString("tabVisible", "y")
                bundle.putString("strPackingDiscount", requireArguments().getString("strPackingDiscount"))
                bundle.putString("strGoodDelivery", requireArguments().getString("strGoodDelivery"))
                bundle.putString("strBestShop", requireArguments().getString("strBestShop"))
                bundle.putString("strUseBowl", requireArguments().getString("strUseBowl"))
                bundle.putString("strDistance", requireArguments().getString("strDistance"))
                bundle.putString("strAddr1", requireArguments().getString("strAddr1"))
                bundle.putString("strAddr2", requireArguments().getString("strAddr2"))
                bundle.putString("strStempName", requireArguments().getString("strStempName"))
                bundle.putString("strStempFree", requireArguments().getString("strStempFree"))
                bundle.putString("strIsLikeShop", requireArguments().getString("strIsLikeShop"))
                bundle.putString("strSpLikeCnt", requireArguments().getString("strSpLikeCnt"))
                bundle.putString("strBeadalTime", requireArguments().getString("strBeadalTime"))
                bundle.putString("strPickupTime", requireArguments().getString("strPickupTime"))
                bundle.putString("strMinDeliv", requireArguments().getString("strMinDeliv"))
                bundle.putString("strMaxDeliv", requireArguments().getString("strMaxDeliv"))
                bundle.putString("strTel", requireArguments().getString("strTel"))
                bundle.putString("strOperatingHour", requireArguments().getString("strOperatingHour"))
                bundle.putString("strHoliday", requireArguments().getString("strHoliday"))
                bundle.putString("strCategory",requireArguments().getString("strCategory"))
                // Local stores also need the strSmIdx and strSmName arguments.
                if (isLocal) {
                    bundle.putString("strSmIdx", requireArguments().getString("strSmIdx"))
                    bundle.putString("strSmName", requireArguments().getString("strSmName"))
                    Log.d("TEST", "m_sp_idx$m_sp_idx")
                    Log.d("TEST", "strSmIdx" + requireArguments().getString("strSmIdx"))
                    val localViewFragment = LocalViewFragment()
                    localViewFragment.setArguments(bundle)
                    // First, get the activity
                    val activity = requireActivity()

                    // Then, cast it to MainActivity
                    if (activity is MainActivity) {
                        // Now you can call addBackstackWithAnimation
                        activity.addBackstackWithAnimation(localViewFragment)
                    }
                } else if (isMarket) {
                    // The market path repeats the bundle's keys as Intent extras instead of
                    // reusing the bundle, so a key added to one must also be added to the other.
                    var intent = Intent(
                        context,
                        MarketMainActivity::class.java
                    )
                    intent.putExtra("STOREIDX", m_sp_idx)
                    intent.putExtra("isOpen", requireArguments().getString("isOpen"))
                    intent.putExtra("bis_time_str", requireArguments().getString("bis_time_str"))
                    intent.putExtra("title", requireArguments().getString("title"))
                    if (!Utils.isNull(requireArguments().getString("image1"))) intent.putExtra(
                        "image1",
                        requireArguments().getString("image1")
                    )
                    if (!Utils.isNull(requireArguments().getString("image2"))) intent.putExtra(
                        "image2",
                        requireArguments().getString("image2")
                    )
                    if (!Utils.isNull(requireArguments().getString("image3"))) intent.putExtra(
                        "image3",
                        requireArguments().getString("image3")
                    )
                    intent.putExtra("score", requireArguments().getString("score"))
                    intent.putExtra("review", requireArguments().getString("review"))
                    intent.putExtra("distance", requireArguments().getString("distance"))
                    intent.putExtra("pay_type", requireArguments().getString("pay_type"))
                    intent.putExtra("localPay", requireArguments().getString("localPay"))
                    intent.putExtra("minprice", requireArguments().getString("minprice"))
                    intent.putExtra("couponText", requireArguments().getString("couponText"))
                    intent.putExtra("timeText", requireArguments().getString("timeText"))
                    intent.putExtra("rocketText", requireArguments().getString("rocketText"))
                    intent.putExtra("spp_order", requireArguments().getString("spp_order"))
                    intent.putExtra("spp_review", requireArguments().getString("spp_review"))
                    intent.putExtra("ts_end_day", requireArguments().getString("ts_end_day"))
                    intent.putExtra("strCouponPrice", requireArguments().getString("strCouponPrice"))
                    intent.putExtra("coupon_time", requireArguments().getString("coupon_time"))
                    intent.putExtra("strStamp", requireArguments().getString("strStamp"))
                    intent.putExtra("tabVisible", "y")
                    intent.putExtra("strPackingDiscount", requireArguments().getString("strPackingDiscount"))
                    intent.putExtra("strGoodDelivery", requireArguments().getString("strGoodDelivery"))
                    intent.putExtra("strBestShop", requireArguments().getString("strBestShop"))
                    intent.putExtra("strUseBowl", requireArguments().getString("strUseBowl"))
                    intent.putExtra("strDistance", requireArguments().getString("strDistance"))
                    intent.putExtra("strAddr1", requireArguments().getString("strAddr1"))
                    intent.putExtra("strAddr2", requireArguments().getString("strAddr2"))
                    intent.putExtra("strStempName", requireArguments().getString("strStempName"))
                    intent.putExtra("strStempFree", requireArguments().getString("strStempFree"))
                    intent.putExtra("strIsLikeShop", requireArguments().getString("strIsLikeShop"))
                    intent.putExtra("strSpLikeCnt", requireArguments().getString("strSpLikeCnt"))
                    intent.putExtra("strBeadalTime", requireArguments().getString("strBeadalTime"))
                    intent.putExtra("strPickupTime", requireArguments().getString("strPickupTime"))
                    intent.putExtra("strMinDeliv", requireArguments().getString("strMinDeliv"))
                    intent.putExtra("strMaxDeliv", requireArguments().getString("strMaxDeliv"))
                    intent.putExtra("distance", requireArguments().getString("distance"))
                    intent.putExtra("strTel", requireArguments().getString("strTel"))
                    intent.putExtra("strOperatingHour", requireArguments().getString("strOperatingHour"))
                    intent.putExtra("strHoliday", requireArguments().getString("strHoliday"))
                    intent.putExtra("strCategory", requireArguments().getString("strCategory"))
                    if (context != null) {
                        context!!.startActivity(intent)
                    }
                } else {
                    // Any order that is neither local nor market opens the normal store screen,
                    // but only inside MainActivity.
                    val storeViewFragment = StoreViewFragment()
                    storeViewFragment.setArguments(bundle)
                    // First, get the activity
                    val activity = requireActivity()

                    // Then, cast it to MainActivity
                    if (activity is MainActivity) {
                        // Now you can call addBackstackWithAnimation
                        activity.addBackstackWithAnimation(storeViewFragment)
                    }
                }
            }
        }
    }

    /**
     * Computes the expected completion as the pay time plus strOd_delivery_time minutes, or the
     * order time plus those minutes when there is no pay time. It fills the remaining-time text
     * and bar, then starts a PaymentDeliveryTimer for the time still left. It does nothing when
     * Utils.isNull flags strOd_delivery_time, and any parse error ends in the outer catch.
     */
    internal fun setTimer() {

        if (Utils.isNull(strOd_delivery_time) == false) {
            try {
                // All timestamps use this pattern in the device's default time zone.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val orderTotalMin = strOd_delivery_time!!.toInt()
                pb_order_remain_time!!.max = orderTotalMin
                // Under rider status "4" the bar measures the rider window instead of the whole
                // order.
                if ("4" == m_dor_status) {
                    pb_order_remain_time!!.max = maxRiderPickupTime
                }

                // With no stored order time, a zero date string is parsed in its place.
                val orderDate =
                    if (od_regdateN != null) sdf.parse(od_regdateN) else sdf.parse("0000-00-00 00:00:00")
                // 결제일이 있으면 결제일을 기준으로 함
                var searchDate: Date? = orderDate
                if (!TextUtils.isEmpty(od_paydate) && od_paydate != "0000-00-00 00:00:00") {
                    searchDate = sdf.parse(od_paydate!!)
                }

                // 주문 요청시간에서 API를 통해 받은 '주문총예상배송시간(분)'을 더한 예상 배송 완료 날짜
                val orderCompleteTime = Calendar.getInstance()
                    .apply { time = checkNotNull(searchDate); add(Calendar.MINUTE, +orderTotalMin) }.time
                val nowTime = System.currentTimeMillis()
                val nowDate = Date(nowTime)
                val diffMillis = orderCompleteTime.time - nowDate.time //예상도착일과 현재일 차이
                // Example: paid at 12:00:00 with 40 minutes gives 12:40:00. At 12:25:30 the gap is
                // 870000 ms, and integer division makes diffMin 14, dropping the half minute.
                val diffMin = diffMillis / (1000 * 60)

                var riderPickupRemainTime: Long =
                    0 //4/주문중/RIDER_ASSIGN 에서 배정받은 시간부터 15분을 처리하기 위해 시간값 구배
                if ("4" == m_dor_status) {
                    // With status "4", a missing m_dor_regdate counts from now, as in the
                    // fallbacks further down.
                    val dorRegDate = if (Utils.isNull(m_dor_regdate)) nowDate else sdf.parse(
                        m_dor_regdate.toString()
                    )
                    // The window ends 15 minutes after assignment. This literal and the ones below
                    // are separate from maxRiderPickupTime, so changing one leaves the others as
                    // they are.
                    val riderPickupCompleteTime =
                        Calendar.getInstance()
                            .apply {
                                time = checkNotNull(dorRegDate)
                                add(Calendar.MINUTE, +15)
                            }.time
                    // Example: assigned at 12:30:00 with the time now 12:38:00 gives 12:45:00 -
                    // 12:38:00 = 7 minutes.
                    riderPickupRemainTime =
                        (riderPickupCompleteTime.time - nowDate.time) / (1000 * 60)
                }
                // Overdue branch. The bar is filled and the text shows in progress, or ready for
                // pickup for type "2". No countdown starts here, so the display stays until
                // setTimer runs again.
                if (diffMin <= 0) {
                    pb_order_remain_time!!.progress = orderTotalMin
                    if ("4" == m_dor_status) {
                        pb_order_remain_time!!.progress = maxRiderPickupTime
                    }
                    tv_order_remain_time!!.text = "진행중"
                    if (TextUtils.equals(
                            strOd_delivery_type,
                            "2"
                        )
                    ) {
                        tv_order_remain_time!!.text = "픽업가능"
                    } else {
                        // For non-pickup orders the minute text is written first and then
                        // replaced. Under status "4" it becomes the rider countdown; otherwise it
                        // becomes the in-progress text.
                        tv_order_remain_time!!.visibility = View.VISIBLE
                        // 주문 예상시간을 구함 ....
                        resultRemainMin = diffMin.toInt()
                        tv_order_remain_time!!.text = "${resultRemainMin}분 후 도착예정"
                        // 4: 기사님 배정받음(배송준비중)
                        if (m_dor_status == "4") { //RIDER_ASSIGN 에서 배정받은 시간부터 15분을 처리하기 위해 시간값 구배

                            val dorRegDate = if (Utils.isNull(m_dor_regdate)) {
                                nowDate
                            } else {
                                sdf.parse(
                                    m_dor_regdate.toString()
                                )
                            }
                            val riderPickupCompleteTime =
                                Calendar.getInstance()
                                    .apply {
                                        time = checkNotNull(dorRegDate)
                                        add(Calendar.MINUTE, +15)
                                    }.time
                            riderPickupRemainTime =
                                (riderPickupCompleteTime.time - nowDate.time) / (1000 * 60)
                            // A rider window that has run out shows the arriving-soon text instead
                            // of minutes.
                            if (riderPickupRemainTime <= 0) {
                                tv_order_remain_time!!.text = "곧 도착예정"
                            } else {
                                riderRemainMin = riderPickupRemainTime.toInt()
                                tv_order_remain_time!!.text = "${riderRemainMin}분 후 도착예정"
                            }

                            // Swaps the stand-by layout for the delivering one and shows all three
                            // refresh buttons.
                            m_layout_common_delivery_stand_by!!.visibility = View.GONE
                            m_layout_common_delivering!!.visibility = View.VISIBLE
                            m_iv_remain_title!!.setImageResource(R.drawable.icon_order_delivering)
                            m_img_update_order!!.visibility = View.VISIBLE
                            m_img_update_order_ok_market!!.visibility = View.VISIBLE
                            m_img_update_order_ok!!.visibility = View.VISIBLE
                        } else {
                            tv_order_remain_time!!.text = "진행중"

                            m_layout_common_delivery_stand_by!!.visibility = View.VISIBLE
                            m_layout_common_delivering!!.visibility = View.GONE
                        }
                    }
                } else {
                    // Countdown branch. The bar first gets the minutes left, or the rider minutes
                    // under status "4". Both values are replaced further down by elapsed minutes.
                    pb_order_remain_time!!.progress = diffMin.toInt()
                    if ("4" == m_dor_status) {
                        //RIDER_ASSIGN 에서 배정받은 시간부터 15분을 처리하기 위해 시간값 구배

                        val dorRegDate = if (Utils.isNull(m_dor_regdate)) {
                            nowDate
                        } else {
                            sdf.parse(
                                m_dor_regdate.toString()
                            )
                        }
                        val riderPickupCompleteTime =
                            Calendar.getInstance()
                                .apply {
                                    time = checkNotNull(dorRegDate)
                                    add(Calendar.MINUTE, +15)
                                }.time
                        riderPickupRemainTime =
                            (riderPickupCompleteTime.time - nowDate.time) / (1000 * 60)
                        pb_order_remain_time!!.progress = riderPickupRemainTime.toInt()
                    }
                    try {
                        resultRemainMin = diffMin.toInt()
                        if (resultRemainMin <= 0) {
                            pb_order_remain_time!!.progress = orderTotalMin
                            if ("4" == m_dor_status) {
                                pb_order_remain_time!!.progress = maxRiderPickupTime
                            }
                            tv_order_remain_time!!.text = "진행중"
                        } else {
                            if (TextUtils.equals(
                                    strOd_delivery_type,
                                    "2"
                                )
                            ) {

                                tv_order_remain_time!!.text = "${resultRemainMin}분 후 픽업가능"


                            } else {
                                tv_order_remain_time!!.visibility = View.VISIBLE
                                // 주문 예상시간을 구함 ....
                                tv_order_remain_time!!.text = "${resultRemainMin}분 후 도착예정"
                                // 4: 기사님 배정받음(배송준비중)
                                if (m_dor_status == "4") { //RIDER_ASSIGN 에서 배정받은 시간부터 15분을 처리하기 위해 시간값 구배

                                    val dorRegDate = if (Utils.isNull(m_dor_regdate)) {
                                        nowDate
                                    } else {
                                        sdf.parse(
                                            m_dor_regdate.toString()
                                        )
                                    }

                                    val riderPickupCompleteTime =
                                        Calendar.getInstance()
                                            .apply {
                                                time = checkNotNull(dorRegDate)
                                                add(Calendar.MINUTE, +15)
                                            }.time
                                    riderPickupRemainTime =
                                        (riderPickupCompleteTime.time - nowDate.time) / (1000 * 60)
                                    if (riderPickupRemainTime <= 0) {
                                        tv_order_remain_time!!.text = "곧 도착예정"
                                    } else {
                                        riderRemainMin = riderPickupRemainTime.toInt()
                                        tv_order_remain_time!!.text = "${riderRemainMin}분 후 도착예정"
                                    }

                                    m_layout_common_delivery_stand_by!!.visibility = View.GONE
                                    m_layout_common_delivering!!.visibility = View.VISIBLE
                                    m_iv_remain_title!!.setImageResource(R.drawable.icon_order_delivering)

                                    // 배송시작 활성화
                                    m_img_update_order!!.visibility = View.VISIBLE
                                    m_img_update_order_ok_market!!.visibility = View.VISIBLE
                                    m_img_update_order_ok!!.visibility = View.VISIBLE
                                } else {
                                    m_layout_common_delivery_stand_by!!.visibility = View.VISIBLE
                                    m_layout_common_delivering!!.visibility = View.GONE
                                }
                            }
                            // The bar counts elapsed time: 40 minutes in total with 14 left gives
                            // 26. Under status "4" with 7 rider minutes left it gives 15 - 7 = 8.
                            pb_order_remain_time!!.progress = orderTotalMin - resultRemainMin
                            if ("4" == m_dor_status) {
                                pb_order_remain_time!!.progress = maxRiderPickupTime - riderRemainMin
                            }
                        }

                        // 남은 시간(밀리초): 기사님 배정 상태이고 픽업 시간이 남아 있으면 그 시간을 사용
                        val orderRemainTime: Int = if ("4" == m_dor_status && riderPickupRemainTime > 0) {
                            (riderPickupRemainTime * 60 * 1000).toInt()
                        } else {
                            (diffMin * 60 * 1000).toInt()
                        }

                        // Stored again after the branches so later calls see the latest minutes,
                        // including a zero or negative rider value.
                        resultRemainMin = diffMin.toInt()
                        riderRemainMin = riderPickupRemainTime.toInt()
                        // 기존 Timer가 있으면 취소
                        if (countDownTimer != null) {
                            countDownTimer!!.cancel()
                            countDownTimer = null
                        }
                        // The timer gets this fragment, the total minutes, the remaining
                        // milliseconds and a one-minute interval. Example: 7 rider minutes left
                        // under status "4" gives 420000 ms; otherwise 14 minutes left gives 840000
                        // ms.
                        countDownTimer = PaymentDeliveryTimer(
                            this@PaymentDeliveryMapBottomFragment,
                            orderTotalMin,
                            orderRemainTime.toLong(),
                            60000L
                        )
                        countDownTimer!!.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 완료 시간 텍스트 변환
    internal fun setStatusTxt(): Unit{
        // Formats the expected time of day as HH:mm, from the pay time or order time plus
        // strOd_delivery_time minutes. It writes that time into the arrival, cooking or delivered
        // texts according to delivery type and rider status. It reads the same stored fields as
        // setTimer, plus the current visibility of the take-out layouts.
        if (!Utils.isNull(strOd_delivery_time)) {
            try{

                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val strOd_taketime = Integer.parseInt(strOd_delivery_time!!)
                pb_order_remain_time!!.max = Integer.parseInt(strOd_delivery_time!!)

                if("4" == m_dor_status){
                    pb_order_remain_time!!.setMax(maxRiderPickupTime) //라이더 픽업시간 적용
                }

                // With no stored order time, a zero date string is parsed in its place. A pay time
                // replaces it below when one is set and is not the zero string.
                val od_date: Date? =  (dateFormat.parse(if (od_regdateN != null) od_regdateN else "0000-00-00 00:00:00"))

                var date: Date? = od_date
                //--- 결제시간 기준시간
                if(!TextUtils.isEmpty(od_paydate)) {
                    if (od_paydate != "0000-00-00 00:00:00") {
                        date = dateFormat.parse(od_paydate)
                    }
                }


                val cal = Calendar.getInstance()
                cal.time = checkNotNull(date)
                cal.add(Calendar.MINUTE, strOd_taketime)
                val date3 = cal.time
                // Example: ordered at 18:05:00 with 35 minutes gives 18:40.
                var strdeliverytime = SimpleDateFormat("HH:mm").format(date3)

                // Types other than "1" and "9". The take-out start layout is shown and both texts
                // read cooking planned, or cooking done when doView has already made the take-out
                // complete layout visible.
                if (strOd_delivery_type != "1" && strOd_delivery_type != "9") {
                    m_layout_take_out_start!!.visibility = View.VISIBLE
                    if (strOd_delivery_type == "9") {
                        m_layout_take_out_start!!.visibility = View.GONE
                    }
                    m_layout_common_delivering!!.visibility = View.GONE
                    m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE

                    m_img_update_order!!.visibility = View.GONE
                    m_img_update_order_ok_market!!.visibility = View.GONE
                    m_img_update_order_ok!!.visibility = View.GONE
                    if (m_layout_take_out_complete!!.visibility == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                        tv_remain_time_txt!!.text = "$strdeliverytime 조리완료"
                        m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 조리완료"
                    } else if (m_layout_take_out_start!!.visibility == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                        tv_remain_time_txt!!.text = "$strdeliverytime 조리예정"
                        m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 조리예정"
                    }
                } else if ("4" == m_dor_status) {
                    if (Utils.isNull(m_dor_regdate)) {
                        tv_remain_time_txt!!.text = "$strdeliverytime 도착예정"
                    } else {
                        // 배차 후 15분 뒤 도착 예정
                        val date: Date? = dateFormat.parse(m_dor_regdate)
                        val cal = Calendar.getInstance()
                        cal.time = checkNotNull(date)
                        cal.add(Calendar.MINUTE, 15)
                        val date3 = cal.time
                        strdeliverytime = SimpleDateFormat("HH:mm").format(date3)

                        tv_remain_time_txt!!.text = "$strdeliverytime 도착예정"
                    }
                } else {
                    tv_remain_time_txt!!.text = "$strdeliverytime 도착예정"
                }

                // Whichever branch ran above, the refresh buttons end up hidden here.
                m_img_update_order!!.visibility = View.GONE
                m_img_update_order_ok_market!!.visibility = View.GONE
                m_img_update_order_ok!!.visibility = View.GONE
                // Delivery and drone types get the delivered text. A computed time of exactly
                // 00:00 drops the clock part.
                if (strOd_delivery_type == "1" || strOd_delivery_type == "9") {
                    m_img_update_order!!.visibility = View.GONE
                    m_img_update_order_ok_market!!.visibility = View.GONE
                    m_img_update_order_ok!!.visibility = View.GONE
                    m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 배달완료"

                    if (strOd_delivery_type == "9") {
                        m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 배달완료"
                        m_tv_order_ok_remain_time!!.text = "배달이 완료되었습니다"
                    }

                    if ("00:00" == strdeliverytime) {
                        m_tv_order_ok_remain_time_txt!!.text = "배달완료"
                    } else {
                        m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 배달완료"
                    }
                } else {
                    m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                    m_img_update_order!!.visibility = View.GONE
                    m_img_update_order_ok_market!!.visibility = View.GONE
                    m_img_update_order_ok!!.visibility = View.GONE
                    if (m_layout_take_out_complete!!.visibility == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                        tv_remain_time_txt!!.text = "$strdeliverytime 조리완료"
                        m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 조리완료"
                    } else if (m_layout_take_out_start!!.visibility == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                        tv_remain_time_txt!!.text = "$strdeliverytime 조리예정"
                        m_tv_order_ok_remain_time_txt!!.text = "$strdeliverytime 조리예정"
                    }
                }

            }catch(e: Exception){
                // On any failure, the fallback text depends only on whether the type is "1" or
                // some other value.
                e.printStackTrace()

                if(strOd_delivery_type == "1") tv_remain_time_txt!!.text = "배달 완료"
                else tv_remain_time_txt!!.text = "포장 완료"

            }
        }
    }

    /**
     * Replaces any earlier back callback with a new one tied to the view lifecycle, then refreshes
     * the screen.
     */
    override fun onResume() {
        super.onResume()
        onBackPressedCallback?.remove()

        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback disables itself on first use, so a second back press during the pop
                // goes to the next handler.
                if (isEnabled) {
                    isEnabled = false
                    Log.d("TEST","ONBACKPRESSED")
                    (requireActivity() as? MainActivity)?.apply {
                        popBackstackInclusive()
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback!!
        )

        // Runs on every resume, so returning to this screen asks for the order again.
        refreshDataOnResume()
    }

    //리프레쉬
    private fun refreshDataOnResume() {
        // Skipped when the fragment is not added. setTimer and setStatusTxt first use the fields
        // from the last response. doView(true) then fetches fresh data in a coroutine and can run
        // them again for the new status. refreshNonglimbuEvent is sent whether or not the calls
        // above threw.
        if (!isAdded) return

        try {
            setTimer()
            setStatusTxt()
            doView(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //--- 뷰모델에 refresh 이벤트 전달
        viewModel.refreshNonglimbuEvent()
    }

    /**
     * Once paused, the fragment stops taking back presses.
     */
    override fun onPause() {
        super.onPause()
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
    }

    /**
     * If MainActivity still holds a fragment tagged PaymentDeliveryMapFragment,
     * popBackstackInclusive is called first. Then the callback, the countdown and the binding are
     * dropped. The coroutine started by doView belongs to the view lifecycle and is cancelled with
     * it.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        val fragment : Fragment? = (requireActivity() as? MainActivity)?.supportFragmentManager?.findFragmentByTag("PaymentDeliveryMapFragment");

        if(fragment != null){
            (requireActivity() as? MainActivity)?.apply {
                popBackstackInclusive()
            }
        }

        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        locationManager = null
        countDownTimer?.cancel()
        countDownTimer = null
        _binding = null
    }

    /**
     * Draws a marker bitmap: a nine-patch background stretched around bold white text centred on
     * it.
     */
    fun createMarkerIcon(context: Context, imageResId: Int, text: String): Bitmap {
        val density = context.resources.displayMetrics.density

        // Converts 14 sp to pixels.
        val textSize = 14 * context.resources.displayMetrics.scaledDensity // NinePatch와 텍스트 크기 맞춤
        val initialMarkerWidth = 60 * density // 초기 마커 너비
        val markerHeight = 40 * density // 마커 높이 (조정 가능)
        val yTextOffset = -3 * density // 텍스트 Y축 보정

// 텍스트 Paint 설정
        val paint = Paint().apply {
            color = Color.WHITE // 텍스트 색상
            this.textSize = textSize
            isAntiAlias = true
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) // Bold 적용
            textAlign = Paint.Align.CENTER // 텍스트 중앙 정렬
        }

// 텍스트 너비 측정 후 마커 너비 계산
        val truncatedText = if (text.length > 10) text.substring(0, 10) + "..." else text
        // Text longer than 10 characters is cut to 10 plus an ellipsis, which bounds the width.
        // The width is the text width plus two text sizes of padding, with a minimum of 60 dp.
        // Example at density 2 and scaledDensity 2: textSize is 28 px, so a 100 px text gives
        // max(156, 120) = 156 px.
        val textWidth = paint.measureText(truncatedText) // 실제 텍스트 너비 측정
        // 최종 마커 너비 (텍스트 너비 + 좌우 여백 포함)
        val markerWidth = max(textWidth + textSize * 2, initialMarkerWidth) // 최소 너비 보장

//NinePatch 로드
        val ninePatch = context.resources.getDrawable(imageResId, null)
        // The resource must be a nine-patch. Any other drawable throws a ClassCastException here.
        val ninePatchDrawable = ninePatch as NinePatchDrawable

//Bitmap 생성
        val bitmap = Bitmap.createBitmap(markerWidth.toInt(), markerHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

//NinePatch Drawable 설정
        ninePatchDrawable.setBounds(0, 0, markerWidth.toInt(), markerHeight.toInt())
        ninePatchDrawable.draw(canvas)

//텍스트 중앙 정렬
        val x = markerWidth / 2f // 마커 중앙
        // Baseline that puts the text's vertical centre at the bitmap's centre. Ascent is
        // negative, so subtracting (descent + ascent) / 2 moves the baseline down; yTextOffset
        // then lifts it by 3 dp.
        val y = markerHeight / 2f - (paint.descent() + paint.ascent()) / 2 + yTextOffset // 수직 중앙 보정 + yTextOffset 추가
        canvas.drawText(truncatedText, x, y, paint)

        return bitmap
    }


    /**
     * Loads the payment data (the cached copy unless [forceRefresh]) and fills the order,
     * price and delivery views.
     */
    fun doView(forceRefresh: Boolean) {
        // Read once into a local, so the coroutine below works with one fixed order index.
        val orderIdx = od_idx
        if (orderIdx == null) {
            Utils.showToast("주문 정보가 없습니다.")
            return
        }

        // Runs in the view's lifecycle scope, so the work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // 캐시된 데이터가 있으면 그대로 사용
                val existingData = viewModel.paymentData.value ?: cachedPaymentData
                // With forceRefresh, a new request is made even when a cached response exists.
                // Without it, the cached response is reused.
                val response = if (existingData != null && !forceRefresh) {
                    existingData
                } else {
                    viewModel.getPaymentViewData(orderIdx)
                }

                // A null response shows a network toast and leaves every view and field as it was.
                if (response == null) {
                    Log.e(TAG, "doView - response is null")
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.")
                    return@launch
                }

                // 데이터 캐시 저장
                cachedPaymentData = response

                // The response is cached before this check, so data that arrives while the view is
                // stopped is kept for the next call but not drawn.
                if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    return@launch
                }

                try {
                    // 중복 데이터 방지
                    binding.dialogPaymentDelivery.orderItemLayout.removeAllViews()
                } catch (e: Exception) {
                    Log.e(TAG, "doView - error clearing views: ${e.message}")
                }

                try {
                    // data_sub (the ordered items) and wizwing_list fall back to empty arrays when
                    // missing, so the item loop and the drone checks see zero entries.
                    val li = LayoutInflater.from(context)

                    // data_sub 처리
                    val data_sub = try {
                        val dataSubArray = response.getJSONArray("data_sub")
                        Log.d(TAG, "doView - data_sub found, length: ${dataSubArray.length()}")
                        dataSubArray
                    } catch (e: Exception) {
                        Log.e(TAG, "doView - data_sub not found: ${e.message}")
                        JSONArray()
                    }

                    // wizwing_list 처리
                    try {
                        wizwingList = response.getJSONArray("wizwing_list")
                        Log.d(TAG, "doView - wizwing_list found, length: ${wizwingList?.length()}")
                    } catch (e: Exception) {
                        Log.e(TAG, "doView - wizwing_list not found: ${e.message}")
                        wizwingList = JSONArray()
                    }

                    //list
                    var i1 = 0
                    val cnt = data_sub.length()
                    while (i1 < cnt) {
                        // One p61_item_new row per item. The name gets " x count" unless the count
                        // is exactly "1", and the text "null" from the JSON counts as empty.
                        // Example: name Rice with count 2 gives "Rice x 2".
                        val v = li.inflate(R.layout.p61_item_new, null, false)
                        val item_info_arr = data_sub.getJSONObject(i1)
                        //item
                        val strSbName = item_info_arr.optString("sb_name", "")
                        val strSbCnt = item_info_arr.optString("sb_cnt", "")
                        val strSts_idx = item_info_arr.optString("sts_idx", "0")
                        val sb_cnt = if (strSbCnt == "null") "" else strSbCnt
                        val sb_name = if (strSbName == "null") "" else strSbName
                        val sts_idx = if (strSts_idx == "null") "0" else strSts_idx

                        val itemCount = if (sb_cnt == "1") {
                            sb_name
                        } else {
                            "$sb_name x $sb_cnt"
                        }

                        lifecycleScope.launch {
                            v.findViewById<TextView>(R.id.tv_item_name).text = itemCount
                            // Any sts_idx other than "0" shows the pre-order mark.
                            if (sts_idx != "0") {
                                v.findViewById<ImageView>(R.id.iv_item_pre_order).visibility = View.VISIBLE
                            }
                        }

                        // Every item needs an option array. A missing one throws, and the outer
                        // catch skips the rest of the rendering.
                        val optionArr = item_info_arr.getJSONArray("option")

                        var optionPrice = 0
                        var optionItem = ""

                        for (i in 0 until optionArr.length()) {
                            val optionItemArr = optionArr.getJSONObject(i)
                            val rowOptionName = optionItemArr.optString("sbl_name", "")
                            val rowOptionPriceSale = optionItemArr.optString("sbl_price_sale", "")
                            val rowOptionPrice = optionItemArr.optString("sbl_price", "")
                            // Each option line shows the sale price when it is non-empty,
                            // otherwise the normal price. Example: an empty sale price with price
                            // 500 gives "- name : ", then 500 as formatted by
                            // Utils.makePriceComma, then 원.
                            val cnt = (sb_cnt.toIntOrNull() ?: 1)
                            // 할인가가 있으면 할인가, 없으면 원가 사용
                            val priceToUse = if (rowOptionPriceSale.isEmpty()) rowOptionPrice else rowOptionPriceSale
                            val intAddPrice = (priceToUse.toIntOrNull() ?: 0) * cnt
                            optionPrice += intAddPrice

                            val rowOption =
                                "- ${rowOptionName.trim()} : ${Utils.makePriceComma(priceToUse).trim()}원"

                            // Option lines are joined with line breaks in array order.
                            optionItem = if (i > 0) optionItem + "\n" + rowOption else rowOption
                        }

                        lifecycleScope.launch {
                            v.findViewById<TextView>(R.id.tv_item_option).text = optionItem
                            binding.dialogPaymentDelivery.orderItemLayout.addView(v)
                        }
                        //item
                        i1++
                    }

                    // 배너 문구 (national_event)
                    if (!Utils.isNull(response.opt("national_event_str1")?.toString())) {
                        // With national_event_str1 present, the banner texts and colours are
                        // filled, and colours default to white. A malformed colour makes
                        // Color.parseColor throw, which ends the rendering in the outer catch. The
                        // banner itself becomes visible only when national_event_img is set.
                        m_rootView!!.findViewById<View>(R.id.tv_top_line).visibility = View.GONE
                        m_rootView!!.findViewById<TextView>(R.id.tv_na_1).text = response.optString("national_event_str1") + " "
                        Log.d("Nong","text "+response.optString("national_event_str1") )
                        var color = response.optString("national_event_color1", "#ffffff") ?: "#ffffff"
                        Log.d("Nong","color 1 "+color )
                        m_rootView!!.findViewById<TextView>(R.id.tv_na_1).setTextColor(Color.parseColor(color))
                        m_rootView!!.findViewById<TextView>(R.id.tv_na_2).text =
                            response.optString("national_event_str2")
                        color = response.optString("national_event_color2", "#ffffff") ?: "#ffffff"
                        Log.d("Nong","color 2 "+color )
                        m_rootView!!.findViewById<TextView>(R.id.tv_na_2).setTextColor(Color.parseColor(color))

                        m_rootView!!.findViewById<TextView>(R.id.tv_na_3).text =
                            response.optString("national_event_str3")
                        color = response.optString("national_event_color1", "#ffffff") ?: "#ffffff"
                        Log.d("Nong","color3 "+color )
                        m_rootView!!.findViewById<TextView>(R.id.tv_na_3).setTextColor(Color.parseColor(color))
                        val color2 = response.optString("national_event_color3", "#ffffff") ?: "#ffffff"
                        Log.d("Nong","color4 "+color2 )
                        val color2Int = Color.parseColor(color2)

                        val strImage = response.optString("national_event_img")
                        Log.d("Nong","strImage "+strImage )

                        if (!strImage.isNullOrEmpty()) {
                            val imageView = m_rootView!!.findViewById<ImageView>(R.id.iv_na)
                            Glide.with(imageView.context).load(strImage).into(imageView)
                            val linearLayout = m_rootView!!.findViewById<LinearLayout>(R.id.ll_national_banner)
                            linearLayout.setBackgroundColor(color2Int)

                            linearLayout.visibility = View.VISIBLE
                        }
                    } else {
                        // Without a banner text, the banner is hidden and the view model is asked
                        // to refresh that event.
                        m_rootView!!.findViewById<View>(R.id.tv_top_line).visibility = View.VISIBLE
                        m_rootView!!.findViewById<LinearLayout>(R.id.ll_national_banner).visibility = View.GONE
                        viewModel.refreshNonglimbuEvent()
                    }

                    // Everything below reads the data object, and without it the rest of the
                    // rendering is skipped. The members set from it feed setTimer, setStatusTxt
                    // and the click handlers.
                    var array = response.getJSONObject("data")
                    m_sp_name = array.optString("sp_name")
                    m_dor_status = array.optString("dor_status")
                    m_dor_regdate = array.optString("dor_regdate")

                    str_data_arr = response.getJSONObject("data")

                    val od_stemp_amount = array.optString("od_stemp_amount")
                    // The stamp row is shown for any value other than the literal "0".
                    if (od_stemp_amount != "0") {
                        m_layout_stamp!!.visibility = View.VISIBLE
                        m_tv_stamp_result_price!!.text = "-" + Utils.makePriceComma(od_stemp_amount) + "원"
                    }

                    val od_regdate = array.optString("od_regdate")
                    strOd_num = array.optString("od_num") //주문번호
                    val od_pos_num = array.optString("od_pos_num")//pos 주문번호
                    val od_pay_type = array.optString("od_pay_type") //결제방법
                    val od_amount = array.optString("od_amount")//결제 금액
                    val od_amount_market = array.optString("od_amount_market")//결제 금액

                    // Market orders show the market amount.
                    if (isMarket) {
                        m_tv_order_result_price!!.text = Utils.makePriceComma(od_amount_market) + "원"
                    } else {
                        m_tv_order_result_price!!.text = Utils.makePriceComma(od_amount) + "원"
                    }

                    //add_info 할인 금액
                    try {
                        // The row is shown only when oni_use_yn is y or Y and oni_price is not
                        // "0".
                        val onionInfoObj = array.optJSONObject("add_info")
                        if (onionInfoObj != null) {
                            val onionUseYn = onionInfoObj.optString("oni_use_yn")
                            val onionPrice = onionInfoObj.optString("oni_price")

                            m_rootView!!.findViewById<View>(R.id.ll_oni_use).visibility = View.GONE
                            if (!TextUtils.isEmpty(onionUseYn) && (onionUseYn == "y" || onionUseYn == "Y") && onionPrice != "0") {
                                m_rootView!!.findViewById<View>(R.id.ll_oni_use).visibility = View.VISIBLE
                                m_rootView!!.findViewById<TextView>(R.id.tv_oni_price).text = "-" + Utils.makePriceComma(onionPrice) + "원"
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Market flag for the price breakdown, true when the first item's mk_idx is
                    // below zero. It is independent of isMarket, and it stays false when there are
                    // no items or the value is not a number.
                    var isMCBottom = false
                    //mk_idx 마켓구분
                    try {
                        val d_mk_idx = data_sub.optJSONObject(0).optString("mk_idx")
                        isMCBottom = d_mk_idx.toInt() < 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    //총결제 금액
                    var resultPrice = "0원"
                    // resultPrice stays "0원" unless the chosen total parses above zero, and only
                    // then is str_total_price set.
                    if (isMCBottom) {
                        if (!TextUtils.isEmpty(array.optString("od_total_amount_market"))) {
                            try {
                                if (array.optString("od_total_amount_market").toInt() > 0) {
                                    resultPrice = Utils.makePriceComma(array.optString("od_total_amount_market")) + "원"
                                    str_total_price = array.optString("od_total_amount_market")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(array.optString("od_total_amount"))) {
                            try {
                                if (array.optString("od_total_amount").toInt() > 0) {
                                    resultPrice = Utils.makePriceComma(array.optString("od_total_amount")) + "원"
                                    str_total_price = array.optString("od_total_amount")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    //단골캐시백 적립금 확인
                    val isFrequentReset = od_pay_type == "3" || od_pay_type == "4" || od_pay_type == "6"
                    // Pay types "3", "4" and "6" reset and hide the cashback row. For other types,
                    // od_fc_save gives the percentage and od_frequent_save the points; values 5
                    // and 1200 give "(5%)" and "+", the formatted 1200, then P.
                    if (isFrequentReset) {
                        m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save).text = "단골캐시백 적립 (0%)"
                        m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save_point).text = "0 P"
                        m_rootView!!.findViewById<LinearLayout>(R.id.ll_frequent_save).visibility = View.GONE
                    } else {
                        if (!TextUtils.isEmpty(array.optString("od_fc_save"))) {
                            try {
                                if ("0" == array.optString("od_fc_save")) {
                                    m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save).text = "단골캐시백 적립 (0%)"
                                    m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save_point).text = "0 P"
                                    m_rootView!!.findViewById<LinearLayout>(R.id.ll_frequent_save).visibility = View.GONE
                                } else {
                                    val od_fc_save = array.optString("od_fc_save")
                                    m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save).text = "단골캐시백 적립 ($od_fc_save%)"

                                    if (!TextUtils.isEmpty(array.optString("od_frequent_save"))) {
                                        m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save_point).text =
                                                "+" + Utils.makePriceComma(array.optString("od_frequent_save")) + " P"
                                    } else {
                                        m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save_point).text = "0 P"
                                    }
                                    m_rootView!!.findViewById<LinearLayout>(R.id.ll_frequent_save).visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                                m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save).text = "단골캐시백 적립 (0%)"
                                m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save_point).text = "0 P"
                                m_rootView!!.findViewById<LinearLayout>(R.id.ll_frequent_save).visibility = View.GONE
                                e.printStackTrace()
                            }
                        } else {
                            m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save).text = "단골캐시백 적립 (0%)"
                            m_rootView!!.findViewById<TextView>(R.id.tv_frequent_save_point).text = "0 P"
                            m_rootView!!.findViewById<LinearLayout>(R.id.ll_frequent_save).visibility = View.GONE
                        }
                    }
                    // Replaces the store index from the arguments with the one in the response.
                    m_sp_idx = array.optString("sp_idx")
                    var od_msg = array.optString("od_msg")
                    val od_disposable_chk = array.optString("od_disposable_chk") // 일회용품 요청
                    val od_rider_memo = array.optString("od_rider_memo")
                    val od_status = array.optString("od_status")
                    mOd_status = od_status

                    // Status "4" or "5" sends a refreshPaymentListFragment result carrying the
                    // three order-kind flags and pops the back stack. Rendering still continues
                    // below on the same response.
                    if (mOd_status.equals("4") || mOd_status.equals("5")) {
                        val bundle = Bundle()
                        bundle.putBoolean("isMarket", isMarket)
                        bundle.putBoolean("isLocal", isLocal)
                        bundle.putBoolean("isLocalFood", isLocalFood)
                        setFragmentResult("refreshPaymentListFragment", bundle)
                        (requireActivity() as? MainActivity)?.popBackstackInclusive()
                    }

                    Log.d("PaymentViewFragment", od_status)

                    array.optString("isTwinny")
                    strOdTwinnyURL = array.optString("isTwinnyURL")
                    strOd_title = array.optString("od_title")

                    strOd_saupja = array.optString("od_saupja")
                    array.optString("mb_id")
                    array.optString("od_hp")
                    // setTimer, setStatusTxt and the click handlers read these fields later.
                    strOd_delivery_type = array.optString("od_delivery_type")
                    strOd_delivery_time = array.optString("od_delivery_time")
                    val strMb_idx = array.optString("mb_idx")
                    strOd_cashbill_status = array.optString("od_cashbill_status")
                    strOd_cashbill_arr = array.optJSONObject("cashbill")
                    val use_bowl = array.optString("od_use_bowl")
                    od_regdateN = array.optString("od_regdate")
                    od_paydate = array.optString("od_paydate")

                    m_rootView!!.findViewById<TextView>(R.id.tv_order_date).text = od_regdate

                    // With a POS number, the order number reads like "A12 (305)". The text "null"
                    // counts as no POS number.
                    try {
                        if (!Utils.isNull(od_pos_num)) {
                            if (od_pos_num != "null") {
                                m_rootView!!.findViewById<TextView>(R.id.tv_order_num).text = "$strOd_num ($od_pos_num)"
                            } else {
                                m_rootView!!.findViewById<TextView>(R.id.tv_order_num).text = strOd_num
                            }
                        } else
                            m_rootView!!.findViewById<TextView>(R.id.tv_order_num).text = strOd_num
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        m_rootView!!.findViewById<TextView>(R.id.tv_order_num).text = strOd_num
                    }

                    // The phone row stays hidden unless od_hp is non-empty.
                    m_rootView!!.findViewById<View>(R.id.ll_phone).visibility = View.GONE
                    try {
                        if (!TextUtils.isEmpty(array.optString("od_hp"))) {
                            m_rootView!!.findViewById<View>(R.id.ll_phone).visibility = View.VISIBLE
                            m_rootView!!.findViewById<TextView>(R.id.tv_phone).text = array.optString("od_hp")
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    //안심번호
                    m_rootView!!.findViewById<View>(R.id.cl_safe_num).visibility = View.GONE
                    // The container for the od_safe_hp number stays hidden on every path. Only its
                    // status texts and colours, the number text and the phone line change. When
                    // that number is present, the phone line becomes od_hp followed by it.
                    try {
                        val strSafeNum = array.optString("od_safe_hp")
                        if ("0" != strSafeNum && !TextUtils.isEmpty("od_safe_hp")) {
                            m_rootView!!.findViewById<View>(R.id.cl_safe_num).visibility = View.GONE //안심번호 미노출

                            if ("Y" == array.optString("od_safe_hp_yn")) {
                                //안심번호 사용가능 상태
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_status).text = "안심번호 사용 중"
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_status).setTextColor(Color.parseColor("#0537c8"))
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_status).setBackgroundResource(R.drawable.box_round_5_100537c8)
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_noti).text = "안심번호는 최대 3시간동안 유효합니다."
                            } else {
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_status).text = "안심번호 만료"
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_status).setTextColor(Color.parseColor("#8c93a8"))
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_status).setBackgroundResource(R.drawable.box_round_5_1a8c93a8)
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num_noti).text = "안심번호 유효시간이 지나 사용할 수 없습니다."
                            }
                            m_rootView!!.findViewById<TextView>(R.id.tv_safe_num).visibility = View.GONE
                            if (!TextUtils.isEmpty(strSafeNum)) {
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num).visibility = View.VISIBLE
                                m_rootView!!.findViewById<TextView>(R.id.tv_safe_num).text = strSafeNum
                                m_rootView!!.findViewById<TextView>(R.id.tv_phone).text = array.optString("od_hp") + " (안심 : $strSafeNum)"
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    //tv_bowl_go
                    m_rootView!!.findViewById<View>(R.id.tv_bowl_go).visibility = View.GONE
                    try {
                        if (!TextUtils.isEmpty(array.optString("od_use_bowl"))) {
                            // The bowl button appears only when od_use_bowl is Y or y,
                            // od_use_bowl_status is "1" and the order is in status "4". Tapping it
                            // passes the order and its address to showBowlPopup.
                            if ((array.optString("od_use_bowl") == "Y" || array.optString("od_use_bowl") == "y") && array.optString("od_use_bowl_status") == "1" && od_status == "4") {
                                m_rootView!!.findViewById<View>(R.id.tv_bowl_go).visibility = View.VISIBLE
                                m_rootView!!.findViewById<View>(R.id.tv_bowl_go).setOnClickListener {
                                    val arrData = ContentValues()
                                    arrData.put("od_idx", array.optString("od_idx"))
                                    arrData.put("mb_idx", strMb_idx)
                                    arrData.put("od_addr1", array.optString("od_addr1"))
                                    arrData.put("od_addr2", array.optString("od_addr2"))
                                    arrData.put("od_addr3", array.optString("od_addr3"))
                                    showBowlPopup(arrData)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Default status image, replaced by the branches below.
                    var imgResId: Int = R.drawable.order_status_apply
                    val odCancelMsg = array.optString("od_cancel_msg")
                    cl_order_remain_time!!.visibility = View.GONE
                    cl_order_remain_time_market!!.visibility = View.GONE
                    // Drone orders in statuses other than "1", "3", "4" and "5" show the drone
                    // views and the remaining-time block. Rider status "4" picks the delivering
                    // layout.
                    if (mOd_status != "5" && mOd_status != "1" && mOd_status != "4") {
                        //배달 + 드론여부
                        if (strOd_delivery_type == "9" && mOd_status != "3") {//배달타입 : 드론
                            m_img_drone!!.visibility = View.VISIBLE
                            cl_order_remain_time!!.visibility = View.VISIBLE
                            m_rootView!!.findViewById<View>(R.id.cl_dron).visibility = View.VISIBLE
                            if (m_dor_status == "4") {
                                m_layout_common_delivery_stand_by!!.visibility = View.GONE
                                m_layout_common_delivering!!.visibility = View.VISIBLE
                            } else {
                                m_layout_common_delivery_stand_by!!.visibility = View.VISIBLE
                                m_layout_common_delivering!!.visibility = View.GONE
                                m_layout_take_out_start!!.visibility = View.GONE
                            }
                        }
                    }

                    // The status switch sets label and detailDesc, which are written to the
                    // subtitles after it. Statuses "1" and "2" offer cancellation, while "3", "4"
                    // and "5" hide it.
                    var detailDesc = ""
                    var label = ""
                    when (od_status) {
                        "0" -> {
                            label = "가족 주문"
                        }
                        "1", "2" -> {
                            m_iv_remain_title!!.setImageResource(R.drawable.icon_order_init)
                            label = "고객님의 주문을 확인하고 있습니다."

                            m_layout_delivery_stand_by!!.visibility = View.VISIBLE
                            m_img_update_order!!.visibility = View.VISIBLE
                            m_img_update_order_ok_market!!.visibility = View.VISIBLE
                            m_img_update_order_ok!!.visibility = View.VISIBLE
                            m_iv_title?.background =
                                    context?.let { ContextCompat.getDrawable(it, R.drawable.icon_order_init) }

                            m_layout_common_delviery_compelte!!.visibility = View.GONE
                            m_layout_take_out_complete!!.visibility = View.GONE
                            m_tv_order_ok_remain_time!!.visibility = View.GONE
                            m_tv_order_ok_remain_time_txt!!.visibility = View.GONE

                            m_rootView!!.findViewById<View>(R.id.tv_cancel_order).visibility = View.VISIBLE
                            imgResId = R.drawable.order_status_apply
                        }
                        "3" -> {
                            //접수 상태
                            m_rootView!!.findViewById<View>(R.id.tv_cancel_order).visibility = View.GONE
                            m_iv_remain_title!!.setImageResource(R.drawable.icon_order_menu)
                            m_iv_title!!.background = context?.let { ContextCompat.getDrawable(it, R.drawable.icon_order_init) }
                            m_iv_title_market!!.background =
                                    context?.let { ContextCompat.getDrawable(it, R.drawable.icon_order_delviery_stan_by_market) }

                            m_layout_delivery_stand_by!!.visibility = View.VISIBLE
                            m_img_update_order!!.visibility = View.VISIBLE
                            m_img_update_order_ok_market!!.visibility = View.VISIBLE
                            m_img_update_order_ok!!.visibility = View.VISIBLE

                            // Status "3" orders placed an hour or more ago switch to the
                            // delivering layout.
                            val isMore = isMoreThanOneHourPassed(od_regdateN)
                            if (isMore) {
                                m_layout_deliverying!!.visibility = View.VISIBLE
                                m_img_update_order!!.visibility = View.VISIBLE
                                m_img_update_order_ok_market!!.visibility = View.VISIBLE
                                m_img_update_order_ok!!.visibility = View.VISIBLE
                                m_iv_remain_title!!.setImageResource(R.drawable.icon_order_delivering)
                                m_layout_delivery_stand_by!!.visibility = View.GONE
                            }
                            // Delivery, pickup and drone types show the matching remaining-time
                            // block and start setTimer and setStatusTxt with the fields just
                            // parsed.
                            if ("1" == strOd_delivery_type || "2" == strOd_delivery_type || "9" == strOd_delivery_type) {
                                detailDesc = "주문하신 메뉴를 맛있게 조리하는 중이에요"
                                if (m_dor_status == "4") detailDesc = "주문하신 메뉴가 완성되어 고객님께 배달중이에요"
                                imgResId = R.drawable.order_status_complete
                                if (isLocal || isMarket) {
                                    cl_order_remain_time_market!!.visibility = View.VISIBLE
                                } else {
                                    cl_order_remain_time!!.visibility = View.VISIBLE
                                }
                                m_rootView!!.findViewById<View>(R.id.iv_status_img).visibility = View.GONE
                                iv_order_remain_img!!.setImageResource(imgResId)
                                setTimer()
                                setStatusTxt()
                            }
                        }
                        "4" -> {
                            //구매확정
                            m_layout_delivery_compelte!!.visibility = View.VISIBLE
                            m_layout_deliverying!!.visibility = View.GONE
                            m_iv_delivering_title!!.visibility = View.GONE
                            m_rootView!!.findViewById<View>(R.id.tv_cancel_order).visibility = View.GONE
                            // A finished order with no delivery type gets the delivered texts.
                            if (Utils.isNull(strOd_delivery_type)) {
                                m_iv_remain_title!!.setImageResource(R.drawable.icon_order_delivery_complete)
                                m_tv_order_ok_remain_time!!.visibility = View.VISIBLE
                                m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                                m_img_update_order!!.visibility = View.GONE
                                m_img_update_order_ok_market!!.visibility = View.GONE
                                m_img_update_order_ok!!.visibility = View.GONE
                                label = "주문하신 메뉴가 도착했어요."
                                detailDesc = "맛있게 드세요"
                                setStatusTxt()
                            } else {
                                // Finished orders choose their texts by type. Type "2" makes the
                                // take-out complete layout visible before calling setStatusTxt,
                                // which then shows the cooking-done time.
                                when (strOd_delivery_type) {
                                    "2" -> {
                                        m_iv_title!!.background =
                                                context?.let { ContextCompat.getDrawable(it, R.drawable.icon_order_take_out_complete) }
                                        m_layout_take_out_complete!!.visibility = View.VISIBLE
                                        m_layout_common_delviery_compelte!!.visibility = View.GONE
                                        m_tv_order_ok_remain_time!!.text = "조리가 완료되었습니다."
                                        label = "주문하신 메뉴가 완성됐어요. 매장에 방문해주세요"
                                        m_img_update_order!!.visibility = View.GONE
                                        m_img_update_order_ok_market!!.visibility = View.GONE
                                        m_img_update_order_ok!!.visibility = View.GONE
                                        m_tv_order_ok_remain_time!!.visibility = View.VISIBLE
                                        m_tv_order_ok_remain_time!!.text = "조리가 완료되었습니다"
                                        detailDesc = "식기전에 가게에 방문해주세요"
                                        setStatusTxt()
                                    }
                                    "3", "4" -> {
                                        label = "예약 접수가 완료되었어요"
                                    }
                                    "5" -> {
                                        label = "주문하신 메뉴가 서빙되었어요"
                                    }
                                    "7", "8" -> {
                                        m_iv_title_market!!.background =
                                                context?.let { ContextCompat.getDrawable(it, R.drawable.icon_delviery_compelte_market) }
                                        label = "주문하신 물건이 배송이 완료 되었어요"
                                    }
                                    else -> {
                                        m_iv_remain_title!!.setImageResource(R.drawable.icon_order_delivery_complete)
                                        m_layout_common_delviery_compelte!!.visibility = View.VISIBLE
                                        m_iv_title!!.background =
                                                context?.let { ContextCompat.getDrawable(it, R.drawable.icon_order_delivery_complete) }
                                        m_iv_title_market!!.background =
                                                context?.let { ContextCompat.getDrawable(it, R.drawable.icon_delviery_compelte_market) }
                                        m_layout_take_out_complete!!.visibility = View.GONE
                                        m_tv_order_ok_remain_time!!.visibility = View.VISIBLE
                                        m_tv_order_ok_remain_time_txt!!.visibility = View.VISIBLE
                                        label = "주문하신 메뉴가 도착했어요. 맛있게 드세요"
                                        detailDesc = "주문하신 메뉴가 도착했어요. 맛있게 드세요"
                                        setStatusTxt()
                                    }
                                }
                            }
                            // Set after the type switch, so finished orders use the cook status
                            // image unless drone records replace it further down.
                            imgResId = R.drawable.order_status_cook

                            //딜리버리 시간관련
                            if (strOd_delivery_time == "1" || strOd_delivery_time == "2") {
                                // When strOd_delivery_time is "1" or "2", the remaining-time block
                                // shows the label in bold with a full bar. setProgress caps the
                                // value 100 at the bar's max.
                                tv_order_remain_time!!.text = label
                                tv_order_remain_time!!.setTextColor(Color.parseColor("#0537c8"))
                                tv_order_remain_time!!.setTypeface(null, Typeface.BOLD)

                                if (isLocal || isMarket) {
                                    cl_order_remain_time_market!!.visibility = View.VISIBLE
                                    cl_order_remain_time!!.visibility = View.GONE
                                } else {
                                    cl_order_remain_time_market!!.visibility = View.GONE
                                    cl_order_remain_time!!.visibility = View.VISIBLE
                                }
                                iv_order_remain_img!!.setImageResource(imgResId)
                                m_rootView!!.findViewById<View>(R.id.iv_status_img).visibility = View.GONE
                                pb_order_remain_time!!.progress = 100
                                tv_remain_time_txt!!.setTextColor(Color.parseColor("#262630"))
                                tv_remain_time_txt!!.setTypeface(null, Typeface.BOLD)
                            }
                        }
                        "5" -> {
                            // Cancelled orders get a label by delivery type, with a general one
                            // for unknown or missing types.
                            m_rootView!!.findViewById<View>(R.id.tv_cancel_order).visibility = View.GONE
                            if (Utils.isNull(strOd_delivery_type)) {
                                label = "주문 취소"
                            } else {
                                label = when (strOd_delivery_type) {
                                    "2" -> "포장 취소"
                                    "3" -> "방문예약 취소"
                                    "4" -> "배달예약 취소"
                                    "5" -> "서빙 취소"
                                    "7" -> "배송 취소"
                                    "8" -> "택배 취소"
                                    else -> "주문 취소"
                                }
                            }
                        }
                    }

                    // Cancelled orders show the cancel block with od_cancel_msg, and all others
                    // show the order-ok block.
                    if (!TextUtils.equals(od_status, "5")) {
                        updateStatusUI(false, "")
                    } else {
                        updateStatusUI(true, odCancelMsg)// 주문 취소
                    }

                    tv_remain_sub_title?.text = detailDesc
                    (m_rootView?.findViewById<View>(R.id.tv_sub_title) as TextView).text = label
                    val onthewayTitle = "주문하신 상품이 고객님께 배송중이에요"
                    m_rootView!!.findViewById<TextView>(R.id.tv_sub_title_market).text = onthewayTitle
                    // After the status switch, the refresh buttons are reset: update and ok are
                    // shown and market ok is hidden. Status "4" then hides update and ok, and
                    // status "3" shows market ok. This overrides what the switch and setTimer set.
                    m_img_update_order_ok_market!!.visibility = View.GONE
                    m_img_update_order!!.visibility = View.VISIBLE
                    m_img_update_order_ok!!.visibility = View.VISIBLE

                    //구매확정
                    if (mOd_status == "4") {
                        m_img_update_order!!.visibility = View.GONE
                        m_img_update_order_ok!!.visibility = View.GONE
                        if (strOd_delivery_type == "9") { //드론배송 완료
                            m_layout_common_delivery_stand_by!!.visibility = View.GONE
                            m_rootView!!.findViewById<View>(R.id.cl_order_remain_time).visibility = View.GONE
                            m_img_drone_complete!!.visibility = View.VISIBLE
                        }
                    }
                    if (mOd_status == "3") {
                        m_img_update_order_ok_market!!.visibility = View.VISIBLE
                    }

                    // Cancelled orders hide the status image instead of changing it.
                    if (!TextUtils.equals(od_status, "5")) {
                        m_rootView!!.findViewById<ImageView>(R.id.iv_status_img).setImageResource(imgResId)
                    } else {
                        m_rootView!!.findViewById<ImageView>(R.id.iv_status_img).visibility = View.GONE //주문취소
                    }

                    // With drone records, the drone image and status icon replace the earlier
                    // ones. Status "3" offers both map and camera, while status "4" offers only
                    // the map.
                    if (wizwingList!!.length() > 0) {
                        m_img_drone!!.visibility = View.VISIBLE
                        m_rootView!!.findViewById<View>(R.id.cl_dron).visibility = View.VISIBLE
                        m_rootView!!.findViewById<ImageView>(R.id.iv_status_img).setImageResource(R.drawable.order_status_dron)

                        if (od_status == "3") {
                            m_rootView!!.findViewById<View>(R.id.tv_confirm_map).visibility = View.VISIBLE
                            m_rootView!!.findViewById<View>(R.id.tv_confirm_camera).visibility = View.VISIBLE
                            m_rootView!!.findViewById<View>(R.id.tv_empty).visibility = View.GONE
                        } else if (od_status == "4") {  //배달완료
                            m_rootView!!.findViewById<View>(R.id.tv_confirm_map).visibility = View.VISIBLE
                            m_rootView!!.findViewById<View>(R.id.tv_confirm_camera).visibility = View.GONE
                            m_rootView!!.findViewById<View>(R.id.tv_empty).visibility = View.VISIBLE
                        }
                    }

                    //매장 정보표시
                    m_rootView!!.findViewById<TextView>(R.id.tv_store_name).text = m_sp_name
                    //결제 정보
                    m_rootView!!.findViewById<TextView>(R.id.tv_payment_type).text = Assistance.getInstance().getOdPayType(od_pay_type)
                    // The cashbill button appears only when the cashbill status is "1".
                    if (!Utils.isNull(strOd_cashbill_status)) {
                        if (strOd_cashbill_status == "1") {
                            m_rootView!!.findViewById<View>(R.id.tv_od_cashbill).visibility = View.VISIBLE
                        } else {
                            m_rootView!!.findViewById<View>(R.id.tv_od_cashbill).visibility = View.GONE
                        }
                    } else {
                        m_rootView!!.findViewById<View>(R.id.tv_od_cashbill).visibility = View.GONE
                    }

                    // For orders that are neither market nor local, the memo always ends with a
                    // disposables marker. "N" in od_disposable_chk gives (일회용품O), and anything
                    // else gives (일회용품X). Example: od_msg "no onions" with "N" gives "no onions
                    // (일회용품O)". Local and market orders show od_msg or a none placeholder.
                    if (isMarket == false) {
                        val tvCEOMemo = m_rootView!!.findViewById<TextView>(R.id.tv_ceo_memo)

                        if (isLocal == false) {
                            // 기본 메모 내용 설정
                            if (Utils.isNull(od_msg) || od_msg == "") {
                                od_msg = ""
                            }

                            // 일회용품 사용 여부 표시
                            val disposableText = if (!Utils.isNull(od_disposable_chk) && od_disposable_chk.equals("N", ignoreCase = true)) {
                                "(일회용품O)"
                            } else {
                                "(일회용품X)"
                            }

                            // 최종 텍스트 설정
                            if (od_msg.isEmpty()) {
                                tvCEOMemo.text = disposableText
                            } else {
                                tvCEOMemo.text = "$od_msg $disposableText"
                            }

                            // 디버깅을 위한 로그
                            Log.d(TAG, "CEO memo set: baseMessage='$od_msg', disposable='$disposableText'")
                        } else {
                            if (Utils.isNull(od_msg)) {
                                tvCEOMemo.text = "없음"
                            } else {
                                tvCEOMemo.text = od_msg
                            }
                        }
                    } else {
                        val tvCEOMemo = m_rootView!!.findViewById<TextView>(R.id.tv_ceo_memo)
                        if (Utils.isNull(od_msg)) {
                            tvCEOMemo.text = "없음"
                        } else {
                            tvCEOMemo.text = od_msg
                        }
                    }

                    //배달 요청사항
                    if (strOd_delivery_type == "2") {
                        // Pickup orders hide the rider memo and delivery rows. Other types show
                        // the memo, or a none placeholder when it is empty.
                        m_rootView!!.findViewById<View>(R.id.ll_rider_memo).visibility = View.GONE
                        m_rootView!!.findViewById<View>(R.id.ll_delivery).visibility = View.GONE
                    } else {
                        m_rootView!!.findViewById<View>(R.id.ll_rider_memo).visibility = View.VISIBLE
                        m_rootView!!.findViewById<View>(R.id.ll_delivery).visibility = View.VISIBLE
                        m_rootView!!.findViewById<TextView>(R.id.tv_rider_memo)
                            .text = if (Utils.isNull(od_rider_memo) || od_rider_memo == "") "없음" else od_rider_memo
                    }

                    //총결제 금액 표시
                    m_rootView!!.findViewById<TextView>(R.id.tv_result_price).text = resultPrice

                    //매장전화
                    m_rootView!!.findViewById<View>(R.id.tv_call).setOnClickListener {
                        try {
                            // sp_safe_tel is read when tapped, not now. An empty value shows a
                            // toast, and a missing key throws a JSONException that is caught.
                            val tel = array.getString("sp_safe_tel")
                            if (tel == "") {
                                Utils.showToast("등록된 전화번화가 없습니다.")
                            } else {
                                VelrovexApplication.getInstance().doPhoneCall(array.getString("sp_safe_tel"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    //address
                    val addr1 = array.optString("od_addr1")
                    val addr2 = array.optString("od_addr2")
                    val addr3 = array.optString("od_addr3") //지번
                    // The road address reads addr1 then addr2, and the lot-number address below
                    // reads addr3 then addr2 with a prefix. Each row is hidden when its first part
                    // is empty.
                    if (!TextUtils.isEmpty(addr1)) {
                        m_rootView!!.findViewById<View>(R.id.ll_road_addr).visibility = View.VISIBLE
                        m_rootView!!.findViewById<TextView>(R.id.tv_addr_road).text = "$addr1 $addr2"
                    } else {
                        m_rootView!!.findViewById<View>(R.id.ll_road_addr).visibility = View.GONE
                    }

                    if (!TextUtils.isEmpty(addr3)) {
                        m_rootView!!.findViewById<View>(R.id.ll_jibun_addr).visibility = View.VISIBLE
                        m_rootView!!.findViewById<TextView>(R.id.tv_addr_jibun).text = "[지번]$addr3 $addr2"
                    } else {
                        m_rootView!!.findViewById<View>(R.id.ll_jibun_addr).visibility = View.GONE
                    }

                    if (data_sub != null && data_sub.length() > 0) {
                        data_sub.length()
                    }

                    val view = li.inflate(R.layout.p61_item, null, false)
                    val dOd_delivery_amount: String
                    val dOd_time_amount: String
                    val dOd_coupon_amount: String
                    val dOd_point_amount: String
                    val dOd_zeropay_amount: String
                    val dOd_packing_amount: String
                    var dOd_adm_coupon_amount = ""
                    var dOd_adm_coupon_amount2 = ""
                    var dOd_adm_coupon_amount3 = ""
                    var dOd_gift_point_amount = ""

                    //마켓 , 일반 배송비 세팅
                    if (isMCBottom) {
                        // Market orders, decided by isMCBottom, read the _market amounts and have
                        // no support-fund amounts, so the support-fund row stays hidden for them.
                        dOd_delivery_amount = array.optString("od_delivery_amount_market")
                        dOd_time_amount = array.optString("od_time_amount_market")
                        dOd_coupon_amount = array.optString("od_coupon_amount_market")
                        dOd_point_amount = array.optString("od_point_amount_market")
                        dOd_zeropay_amount = array.optString("od_zeropay_amount_market")
                        dOd_packing_amount = array.optString("od_packing_amount_market")
                        dOd_gift_point_amount = array.optString("od_gift_point_amount_market")
                    } else {
                        dOd_delivery_amount = array.optString("od_delivery_amount")
                        dOd_time_amount = array.optString("od_time_amount")
                        dOd_coupon_amount = array.optString("od_coupon_amount")
                        dOd_point_amount = array.optString("od_point_amount")
                        dOd_zeropay_amount = array.optString("od_zeropay_amount")
                        dOd_packing_amount = array.optString("od_packing_amount")
                        dOd_adm_coupon_amount = array.optString("od_adm_coupon_amount") // 본사지원금
                        dOd_adm_coupon_amount2 = array.optString("od_adm_coupon_amount2") // 지역상생 본사지원금
                        dOd_adm_coupon_amount3 = array.optString("od_adm_coupon_amount3") // 딜리버리 본사지원금
                        dOd_gift_point_amount = array.optString("od_gift_point_amount")
                    }

                    //단골캐시백 금액
                    val od_frequent_cash_amount = array.optString("od_frequent_cash_amount")

                    //추가배달료
                    if (!TextUtils.isEmpty(dOd_delivery_amount)) {
                        view.findViewById<TextView>(R.id.tv_menu).text = "추가배달료"
                        view.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        view.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        view.findViewById<TextView>(R.id.menu_price).text = Utils.makePriceComma(dOd_delivery_amount) + "원"

                        //포장 메뉴 index 2
                        if (strOd_delivery_type == "2") {
                            m_layout_pick_up!!.visibility = View.VISIBLE
                            m_tv_pick_up_price!!.text = "-" + Utils.makePriceComma(dOd_packing_amount) + "원"
                        } else {
                            m_layout_pick_up!!.visibility = View.GONE
                        }
                        // A packing amount of exactly "0" hides the pickup row, even for type "2".
                        if (dOd_packing_amount == "0") {
                            m_layout_pick_up!!.visibility = View.GONE
                        }

                        //배달 메뉴 index 1
                        if (strOd_delivery_type == "1") {
                            m_layout_delivery!!.visibility = View.VISIBLE
                            m_tv_delivery_tip_price!!.text = Utils.makePriceComma(dOd_delivery_amount) + "원"
                        } else {
                            m_layout_delivery!!.visibility = View.GONE
                        }
                        if (dOd_delivery_amount == "0") { //배달비 없으면 배달 메뉴 index 1 미노출
                            m_layout_delivery!!.visibility = View.GONE
                        }
                    }

                    //time 할인
                    if (!TextUtils.equals(dOd_time_amount, "0")) {
                        val timeView = li.inflate(R.layout.p61_item_detail, null, false)
                        // Each discount is shown negated: "-", then the formatted amount, then 원.
                        val time_result_price = "-" + Utils.makePriceComma(dOd_time_amount) + "원"
                        timeView.findViewById<TextView>(R.id.tv_menu).text = "타임할인"
                        timeView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        timeView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        timeView.findViewById<TextView>(R.id.menu_price).text = time_result_price

                        m_layout_time!!.visibility = View.VISIBLE
                        m_tv_time_result_price!!.text = time_result_price
                    }

                    //coupon 할인
                    if (!TextUtils.equals(dOd_coupon_amount, "0")) {
                        val cuponView = li.inflate(R.layout.p61_item_detail, null, false)
                        val coupon_result_price = "-" + Utils.makePriceComma(dOd_coupon_amount) + "원"
                        cuponView.findViewById<TextView>(R.id.tv_menu).text = "쿠폰할인"
                        cuponView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        cuponView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        cuponView.findViewById<TextView>(R.id.menu_price).text = coupon_result_price

                        m_layout_cupon!!.visibility = View.VISIBLE
                        m_tv_cupon_result_price!!.visibility = View.VISIBLE
                        m_tv_cupon_result_price!!.text = coupon_result_price
                    }

                    //단골캐시백 할인
                    if (!TextUtils.equals(od_frequent_cash_amount, "0")) {
                        val runchView = li.inflate(R.layout.p61_item_detail, null, false)
                        val frequent_result_price = "-" + Utils.makePriceComma(od_frequent_cash_amount) + "원"
                        runchView.findViewById<TextView>(R.id.tv_menu).text = "단골캐시백"
                        runchView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        runchView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        runchView.findViewById<TextView>(R.id.menu_price).text = frequent_result_price

                        m_layout_frequent!!.visibility = View.VISIBLE
                        m_tv_frequent_result_price!!.visibility = View.VISIBLE
                        m_tv_frequent_result_price!!.text = frequent_result_price
                    }

                    //기프트포인트 할인
                    if (!TextUtils.equals(dOd_gift_point_amount, "0")) {
                        val runchView = li.inflate(R.layout.p61_item_detail, null, false)
                        val gift_result_price = "-" + Utils.makePriceComma(dOd_gift_point_amount) + "원"
                        runchView.findViewById<TextView>(R.id.tv_menu).text = "선물함 할인"
                        runchView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        runchView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        runchView.findViewById<TextView>(R.id.menu_price).text = gift_result_price

                        m_layout_gift!!.visibility = View.VISIBLE
                        m_tv_gift_result_price!!.visibility = View.VISIBLE
                        m_tv_gift_result_price!!.text = gift_result_price
                    }

                    //본사, 지역상생, 배달 지원금은 하나로 묶음
                    var isVelrovex = false
                    // The three support-fund amounts are summed into one row. Non-numeric parts
                    // are left out, and a bad first one also clears the flag before the others are
                    // tried. Example: 1000, empty and 500 give 1500.
                    var velrovexPrice = 0

                    if (!TextUtils.isEmpty(dOd_adm_coupon_amount)) {
                        try {
                            val admCouponAmount = dOd_adm_coupon_amount.toInt()
                            velrovexPrice += admCouponAmount    //본사지원금 합산
                            isVelrovex = true
                        } catch (e: NumberFormatException) {
                            isVelrovex = false
                        }
                    }

                    if (!TextUtils.isEmpty(dOd_adm_coupon_amount2)) {
                        try {
                            val admCouponAmount2 = dOd_adm_coupon_amount2.toInt()
                            velrovexPrice += admCouponAmount2    //지역상생 본사지원금 합산
                            isVelrovex = true
                        } catch (e: NumberFormatException) {
                        }
                    }

                    if (!TextUtils.isEmpty(dOd_adm_coupon_amount3)) {
                        try {
                            val admCouponAmount3 = dOd_adm_coupon_amount3.toInt()
                            velrovexPrice += admCouponAmount3    //딜리버리 본사지원금 합산
                            isVelrovex = true
                        } catch (e: NumberFormatException) {
                        }
                    }

                    //지원금사용 view 세팅
                    if (isVelrovex == false) {
                        m_layout_velrovex!!.visibility = View.GONE
                    } else {
                        // A sum of zero hides the row.
                        if (velrovexPrice == 0) {
                            m_layout_velrovex!!.visibility = View.GONE
                        } else {
                            val value = "-" + Utils.makePriceComma(velrovexPrice.toString()) + "원"
                            m_layout_velrovex!!.visibility = View.VISIBLE
                            m_tv_velrovex_result_price!!.text = value
                        }
                    }

                    //point 할인
                    if (!TextUtils.equals(dOd_point_amount, "0")) {
                        val pointView = li.inflate(R.layout.p61_item_detail, null, false)

                        //포인트 금액에서 지원금 제외
                        var dOd_point_price = dOd_point_amount
                        // The point row shows the point amount minus each non-zero support fund.
                        // Example: 3000 points with funds of 1000 and 500 gives 1500. A
                        // non-numeric value throws NumberFormatException and ends the rendering in
                        // the outer catch.
                        if (!TextUtils.isEmpty(dOd_adm_coupon_amount) && dOd_adm_coupon_amount != "0") dOd_point_price = (dOd_point_price.toInt() - dOd_adm_coupon_amount.toInt()).toString()
                        if (!TextUtils.isEmpty(dOd_adm_coupon_amount2) && dOd_adm_coupon_amount2 != "0") dOd_point_price = (dOd_point_price.toInt() - dOd_adm_coupon_amount2.toInt()).toString()
                        if (!TextUtils.isEmpty(dOd_adm_coupon_amount3) && dOd_adm_coupon_amount3 != "0") dOd_point_price = (dOd_point_price.toInt() - dOd_adm_coupon_amount3.toInt()).toString()
                        val point_result_price = "-" + Utils.makePriceComma(dOd_point_price) + "원"
                        pointView.findViewById<TextView>(R.id.tv_menu).text = "포인트할인"
                        pointView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        pointView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        pointView.findViewById<TextView>(R.id.menu_price).text = point_result_price

                        m_layout_point!!.visibility = View.VISIBLE
                        m_tv_point_result_price!!.visibility = View.VISIBLE
                        m_tv_point_result_price!!.text = point_result_price
                    }

                    //zero 할인
                    if (!TextUtils.equals(dOd_zeropay_amount, "0")) {
                        val zeroView = li.inflate(R.layout.p61_item_detail, null, false)
                        val zero_result_price = "-" + Utils.makePriceComma(dOd_zeropay_amount) + "원"
                        zeroView.findViewById<TextView>(R.id.tv_menu).text = "결제수단할인"
                        zeroView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        zeroView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        zeroView.findViewById<TextView>(R.id.menu_price).text = zero_result_price
                    }

                    //포장 할인
                    if (!Utils.isNull(dOd_packing_amount) && !TextUtils.equals(dOd_packing_amount, "0")) {
                        val packingView = li.inflate(R.layout.p61_item_detail, null, false)
                        val packing_result_price = "-" + Utils.makePriceComma(dOd_packing_amount) + "원"
                        packingView.findViewById<TextView>(R.id.tv_menu).text = "포장할인"
                        packingView.findViewById<View>(R.id.tv_sub_menu).visibility = View.GONE
                        packingView.findViewById<View>(R.id.tv_sts_title).visibility = View.GONE
                        packingView.findViewById<TextView>(R.id.menu_price).text = packing_result_price

                        // Any non-zero packing amount switches from the delivery-tip row to the
                        // pickup row, whatever the delivery type.
                        m_layout_delivery!!.visibility = View.GONE
                        m_layout_pick_up!!.visibility = View.VISIBLE
                        m_tv_pick_up_price!!.visibility = View.VISIBLE
                        m_tv_pick_up_price!!.text = packing_result_price
                    }

                    //주문방법

                    //다회용기 주문
                    val isUseMultiBowl =
                            !TextUtils.isEmpty(use_bowl) && (use_bowl == "Y" || use_bowl == "y")

                    //배송방법
                    var objectType = if (isUseMultiBowl) "다회용기 주문(배달)" else "배달" // 배송방법
                    var orderTypeDesc = // 항목에 대한 설명
                        if (isUseMultiBowl) "주문하신 음식이 다회용기에 배달 됩니다." else "주문하신 곳 문 앞까지 음식이 배달됩니다."
                    // Type codes pick the order-method label and description, and reusable
                    // containers change the label. Type "1", "9" and unknown codes keep the
                    // delivery default, and "8" keeps the delivery description.
                    if (!Utils.isNull(strOd_delivery_type)) {
                        when (strOd_delivery_type) {
                            "0" -> {
                                objectType = "기타"
                                orderTypeDesc = ""
                            }
                            "2" -> {
                                objectType = if (isUseMultiBowl) "다회용기 주문(포장)" else "포장"
                                orderTypeDesc = if (isUseMultiBowl) "다회용기로 포장하여 바로 가져가실 수 있게 준비됩니다." else "직접 가져가실 수 있게 준비됩니다."
                            }
                            "3" -> {
                                objectType = if (isUseMultiBowl) "다회용기 주문(방문예약)" else "방문예약"
                                orderTypeDesc = "예약 시간에 맞춰 매장에서 드실 수 있도록 준비합니다."
                            }
                            "4" -> {
                                objectType = if (isUseMultiBowl) "다회용기 주문(배달예약)" else "배달예약"
                                orderTypeDesc = "예약 시간에 맞춰 주문하신 곳 문 앞까지 음식이 배달됩니다."
                            }
                            "5" -> {
                                objectType = if (isUseMultiBowl) "다회용기 주문(테이블오더)" else "테이블오더"
                                orderTypeDesc = "주문한 음식이 앉아계신 자리까지 서빙해 드립니다."
                            }
                            "7" -> {
                                objectType = if (isUseMultiBowl) "다회용기 주문(배송)" else "배송"
                                orderTypeDesc = "주문하신 곳 문 앞까지 배송됩니다."
                            }
                            "8" -> objectType = if (isUseMultiBowl) "다회용기 주문(택배)" else "택배"
                        }
                    }

                    //localfood
                    try {
                        // When localfood is present, the shipping info replaces the status detail.
                        // ol_type "2" shows the courier and tracking number underlined, and
                        // ol_type "1" shows the expected arrival date. Any error falls back to the
                        // status detail.
                        if(response.opt("localfood") != null && !response.isNull("localfood")){
                            m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info).visibility = View.VISIBLE
                            m_rootView!!.findViewById<TextView>(R.id.tv_order_status_detail).visibility = View.GONE

                            val localfood : JSONObject = response.getJSONObject("localfood")

                            if(localfood.optString("ol_type") == "2") {

                                if(!TextUtils.isEmpty(localfood.optString("ps_name")) && !TextUtils.isEmpty(localfood.optString("ps_number"))) {
                                    val display = localfood.optString("ps_name")+" "+localfood.optString("ps_number")

                                    m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info).text = display
                                    m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info)
                                        .setPaintFlags(m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info).getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

                                    val trackingListener = object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                val deliveryTrakingUrl = localfood.optString("url")

                                                // Only a url starting with http is opened, in
                                                // WebViewActivity with type 7.
                                                if (deliveryTrakingUrl.startsWith("http") || deliveryTrakingUrl.startsWith("https")) {
                                                    val client = Intent(getContext(), WebViewActivity::class.java)
                                                    client.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                    client.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                                    client.putExtra("url", deliveryTrakingUrl) // 이동 url
                                                    client.putExtra("type", 7)
                                                    startActivity(client)
                                                }
                                            }
                                        }

                                    m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info)
                                        .setOnClickListener(object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                // A tap first tries to open the tracking page, then
                                                // copies the tracking number under a label made
                                                // unique by uptimeMillis.
                                                trackingListener.onClick(v)
                                                val clipData = ClipData.newPlainText("ps_number_"+SystemClock.uptimeMillis()
                                                    , localfood.optString("ps_number"))

                                                clipboardManager!!.setPrimaryClip(clipData)

                                                Utils.showToast("운송장번호가 복사되었습니다.")
                                            }
                                        })
                                }
                            }else if(localfood.optString("ol_type") == "1"){
                                val display = """
                    도착예정 : ${localfood.optString("ol_complete_date")}
                    주문하신 곳 문 앞까지 배송됩니다.
                    """.trimIndent()

                                m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info).text = display
                            }
                        }else{
                            m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info).visibility = View.GONE
                            m_rootView!!.findViewById<TextView>(R.id.tv_order_status_detail).visibility = View.VISIBLE
                        }
                    }catch (ex : Exception){
                        ex.printStackTrace()
                        m_rootView!!.findViewById<TextView>(R.id.tv_delivery_info).visibility = View.GONE
                        m_rootView!!.findViewById<TextView>(R.id.tv_order_status_detail).visibility = View.VISIBLE
                    }


                    // When Utils.checkDrone accepts the type, both status texts turn invisible but
                    // keep their space.
                    if (Utils.checkDrone(strOd_delivery_type)) {
                        m_rootView!!.findViewById<TextView>(R.id.tv_order_status).visibility = View.INVISIBLE
                        m_rootView!!.findViewById<TextView>(R.id.tv_order_status_detail).visibility = View.INVISIBLE
                    } else {
                        m_rootView!!.findViewById<TextView>(R.id.tv_order_status).visibility = View.VISIBLE
                        m_rootView!!.findViewById<TextView>(R.id.tv_order_status_detail).visibility = View.VISIBLE
                    }

                    m_rootView!!.findViewById<TextView>(R.id.tv_order_status).text = objectType
                    m_rootView!!.findViewById<TextView>(R.id.tv_order_status_detail).text = orderTypeDesc
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks for confirmation first. Only the "ok" answer shows the loading image and sends
     * RequestOrderDelete for od_idx. The reply goes to CancelOrderHttpListener with this fragment,
     * and a network error shows a toast.
     */
    private fun cancelOrder(od_idx: String) {
        Log.d("TEST", "goToPaymentListFragment 1" + isMarket)
        Log.d("TEST", "goToPaymentListFragment 2" + isLocal)
        Log.d("TEST", "goToPaymentListFragment 3" + isLocalFood)
        /* 주문 취소하기 */
        val pop = DialogCheckPopup(context, "주문을 취소 하시겠습니까?", "",  "취소", "확인") { v: String ->

            if (v == "ok") {
                showDialog()
                val requestOrderDelete = RequestOrderDelete(context)
                requestOrderDelete.setOd_idx(od_idx)
                requestOrderDelete
                    .setOnHttpResponseListener(CancelOrderHttpListener(this) )
                    .setOnHttpResponseErrorListener { request, e ->
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.")
                    }
                    .send(context)
            }
        }

        pop.show()
    }

    /**
     * Cancel mode shows the cancel block with the reason and returns; msg "sold out" gives the
     * cancel title and "(사유 : sold out)" on a second line. Otherwise, local and market orders in
     * status "1" or "2" use the normal ok block and later statuses use the market ok block. All
     * other orders use the normal one.
     */
    fun updateStatusUI(isCancel: Boolean, msg: String?) {
        if (isCancel) {
            m_rootView?.findViewById<View>(R.id.cl_order_ok_market)?.visibility = View.GONE
            m_rootView?.findViewById<View>(R.id.cl_order_ok)?.visibility = View.GONE
            m_rootView?.findViewById<View>(R.id.cl_order_cancel)?.visibility =
                View.VISIBLE

            val txvReason = m_rootView?.findViewById<View>(R.id.tv_cancel_reason) as TextView


            txvReason.text = "주문취소\n(사유 : " + msg + ")"
            return
        }

        if (isLocal || isMarket) {
            if(mOd_status == "1" || mOd_status == "2"){
                m_rootView?.findViewById<View>(R.id.cl_order_ok)?.visibility = View.VISIBLE
                m_rootView?.findViewById<View>(R.id.cl_order_ok_market)?.visibility = View.GONE
            }else{
                m_rootView?.findViewById<View>(R.id.cl_order_ok_market)?.visibility = View.VISIBLE
                m_rootView?.findViewById<View>(R.id.cl_order_ok)?.visibility = View.GONE
            }
        }else{
            m_rootView?.findViewById<View>(R.id.cl_order_ok)?.visibility = View.VISIBLE
            m_rootView?.findViewById<View>(R.id.cl_order_ok_market)?.visibility = View.GONE
        }
        m_rootView?.findViewById<View>(R.id.cl_order_cancel)?.visibility = View.GONE
    }

    /**
     * Null values do nothing. The dialog is set to 90% of the screen width and to full height, and
     * an "ok" answer hides the bowl button.
     */
    private fun showBowlPopup(values: ContentValues?) {
        if (values != null) {
            val pop =
                DialogApplyBowlRecovery(context, values) { v: String ->
                    /* 공용용기 회수 요청하기 */
                    if (v == "ok") {
                        /* 적용 */
                        m_rootView!!.findViewById<View>(R.id.tv_bowl_go).visibility = View.GONE
                    }
                }
            pop.window!!.attributes.width = (Utils.getScreenWidth(context) * 0.9f).toInt()
            pop.window!!.attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            pop.show()
        }
    }

    /* 1시간 이상 지나면 true 반환 */
    private fun isMoreThanOneHourPassed(od_regdate: String?): Boolean {
        // Counts whole hours by integer division: 59 minutes gives 0 and false, and 60 minutes
        // gives 1 and true. Null or unparsable input gives false, and a future time gives a
        // negative count and false.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val startDate: Date
        val endDate: Date
        if (od_regdate == null) {
            return false
        }

        try {
            startDate = format.parse(od_regdate)
            endDate = Date()
            val diff = endDate.time - startDate.time
            val hours = diff / (60 * 60 * 1000)
            if (hours >= 1) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
        return false
    }
    /**
     * Loads the animated loading image into progressCircle and shows it, and hideDialog clears and
     * hides it. Both need the binding and an attached context.
     */
    fun showDialog() {
        Glide.with(requireContext()).load(R.drawable.loading).into(binding.dialogPaymentDelivery.progressCircle)
        binding.dialogPaymentDelivery.progressCircle.visibility = View.VISIBLE
    }

    /**
     * Clears the Glide request on progressCircle before hiding it.
     */
    fun hideDialog(){
        Glide.with(requireContext()).clear(binding.dialogPaymentDelivery.progressCircle)

        binding.dialogPaymentDelivery.progressCircle.visibility = View.GONE
    }
}
