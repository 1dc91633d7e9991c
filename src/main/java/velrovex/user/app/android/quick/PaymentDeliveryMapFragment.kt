/*
 * Shows the progress of one order on a map screen. It draws the customer's and the shop's
 * positions as text-bubble markers, shows a remaining-time countdown with status text, and handles
 * order actions. onCreateView inflates the layout, and initView then initArguments bind the views
 * and read the argument bundle. onViewCreated sizes the map, attaches or reuses a child map
 * fragment, starts the delivery-state observer while the view is STARTED, and takes geocode data
 * from the activity-scoped view model or requests it. Marker data can arrive before the map is
 * ready, so pendingMarkerData holds it until the map-ready callback draws it. onResume
 * re-registers back handling and refreshes the screen, onPause cancels the countdown, and
 * onDestroyView removes the map fragment and clears the binding.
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
import android.graphics.drawable.AnimationDrawable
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
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.launch
import velrovex.user.app.android.R
import velrovex.user.app.android.Item.PaymentListItem
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.bottomsheet.PaymentCashbillBottomSheetBehavior
import velrovex.user.app.android.databinding.FragmentPaymentDeliveryViewBinding
import velrovex.user.app.android.dialog.DialogApplyBowlRecovery
import velrovex.user.app.android.dialog.DialogCheckPopup
import velrovex.user.app.android.http.request.RequestOrderDelete
import velrovex.user.app.android.localfree.LocalViewFragment
import velrovex.user.app.android.market.MarketMainActivity
import velrovex.user.app.android.store.StoreViewFragment
import velrovex.user.app.android.util.Utils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt entry point. viewModel comes from activityViewModels, so a geocode result it caches
 * outlives this fragment's view and is reused by onViewCreated and refreshDataOnResume.
 */
@AndroidEntryPoint
class PaymentDeliveryMapFragment : Hilt_PaymentDeliveryMapFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws through the !! in the getter.
     */
    private var _binding: FragmentPaymentDeliveryViewBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so any fragment of the same activity that asks for
     * PaymentDeliveryViewModel through activityViewModels gets this same instance.
     */
    val viewModel: PaymentDeliveryViewModel by activityViewModels()

    /**
     * Set to binding.root in onCreateView before initView runs, because initView looks up every
     * view through it. It is lateinit, so any earlier access throws.
     */
    internal lateinit var m_rootView: View
    /**
     * initView binds all of the lateinit view fields below. setTimer and setStatusTxt switch
     * several of these blocks between visible and gone to move between the waiting, delivering and
     * takeout states.
     */
    private lateinit var m_layout_common_delviery_compelte: ConstraintLayout
    internal lateinit var m_layout_common_delivering: ConstraintLayout
    private lateinit var m_layout_deliverying : ConstraintLayout
    internal lateinit var m_layout_common_delivery_stand_by : ConstraintLayout
    private lateinit var m_layout_delivery_stand_by: ConstraintLayout
    private lateinit var m_layout_delivery_compelte: ConstraintLayout
    private lateinit var m_layout_take_out_start: ConstraintLayout
    private lateinit var m_layout_take_out_complete: ConstraintLayout

    private lateinit var m_iv_title_market: ImageView
    private lateinit var m_iv_title: ImageView
    private lateinit var m_iv_delivering_title: ImageView
    private lateinit var m_iv_remain_title: ImageView
    private lateinit var cl_order_remain_time: ConstraintLayout
    private lateinit var cl_order_remain_time_market: ConstraintLayout
    /**
     * setTimer and setStatusTxt set its max to the delivery minutes, or to maxRiderPickupTime
     * while m_dor_status is "4". Its progress is set to the elapsed minutes.
     */
    internal lateinit var pb_order_remain_time: ProgressBar
    /**
     * Nullable because initView looks it up with a cast to TextView?. A layout without this id
     * leaves the field null instead of throwing.
     */
    private var tv_remain_sub_title: TextView? = null
    private lateinit var tv_remain_time_txt: TextView
    private lateinit var iv_order_remain_img: ImageView
    private lateinit var iv_remain_time_refresh: ImageView
    /**
     * Looked up with the same nullable cast as tv_remain_sub_title. setTimer writes the
     * remaining-minute text here.
     */
    internal var tv_order_remain_time: TextView? = null
    internal lateinit var m_img_update_order_ok: ImageView
    private lateinit var m_tv_order_ok_remain_time: TextView
    private lateinit var m_tv_order_ok_remain_time_txt: TextView
    internal lateinit var m_img_update_order_ok_market: ImageView
    internal lateinit var m_img_update_order: ImageView
    private lateinit var m_img_drone: ImageView
    private lateinit var m_img_drone_complete: ImageView

    /**
     * Bound to the activity's clipboard service in initView. The copy-order-number click writes
     * strOd_num into it.
     */
    private lateinit var clipboardManager: ClipboardManager
    private var clipOdNum: ClipData? = null
    /**
     * Shop index from the "SP_IDX" argument. It is forwarded as "STOREIDX" when the store screen
     * opens.
     */
    private var m_sp_idx : String? = null
    /**
     * Order index. It comes from the parsed history item when there is one, and otherwise from the
     * "OD_IDX" argument.
     */
    private var od_idx : String? = null
    /**
     * Raw "MK_IDX" argument. initArguments derives isMarket from its "M_<number>" form.
     */
    private var m_mk_idx : String? = null
    /**
     * Shop name read from the history JSON in onViewCreated. setMarkerPosition draws it on the
     * shop marker.
     */
    private var m_sp_name : String? = null

    /**
     * isLocal and isMarket choose which store screen opens and which completion block
     * updateStatusUI shows. isLocal is checked first, so it wins when both are set.
     */
    internal var isLocal: Boolean = false
    internal var isMarket: Boolean = false
    internal var isLocalFood: Boolean = false
    /**
     * Compared with "1" and "2" in updateStatusUI. While it stays empty, a local or market order
     * gets the market completion block.
     */
    private var mOd_status  = ""

    private var strOd_num = ""
    private var str_total_price: String? = null
    private var str_data_arr : JSONObject? = null
    /**
     * Delivery-run status. The value "4" is treated as delivering throughout setTimer and
     * setStatusTxt, which switches the countdown to the rider's 15-minute window.
     */
    internal var m_dor_status = ""
    private var m_delivery_status = false
    /**
     * Order type code. "1" and "9" take the delivery text paths, "2" takes the pickup wording in
     * setTimer, and any other value takes the takeout path in setStatusTxt.
     */
    internal var strOd_delivery_type : String? = null
    private var strOd_title : String? = null
    private var strOd_saupja : String? = null
    /**
     * od_paydate, m_dor_regdate and od_regdateN are "yyyy-MM-dd HH:mm:ss" strings. The delivery
     * minutes are added to the payment time when it is set and differs from the zero-date literal,
     * and to od_regdateN otherwise.
     */
    private var od_paydate : String? = null
    /**
     * Time the rider took the order. Adding 15 minutes to it gives the arrival estimate while
     * m_dor_status is "4".
     */
    private var m_dor_regdate = ""
    private var od_regdateN : String? = null
    private var strOd_cashbill_status : String? = null
    private var strOd_cashbill_arr : JSONObject? = null
    private var strOdTwinnyURL : String? = null
    private var strSts_title: String? = null

    private lateinit var tv_copy_order_num: TextView
    private lateinit var order_item_layout : LinearLayout

    private lateinit var ll_order_list : LinearLayout
    private lateinit var ll_list_title  : LinearLayout

    private lateinit var m_tv_order_result_price : TextView
    private lateinit var m_tv_delivery_tip_price : TextView
    private lateinit var m_tv_pick_up_price : TextView
    private lateinit var m_tv_point_result_price : TextView
    private lateinit var m_tv_time_result_price : TextView
    private lateinit var m_tv_stamp_result_price : TextView
    private lateinit var m_tv_cupon_result_price : TextView

    private lateinit var m_tv_velrovex_result_price : TextView
    private lateinit var m_tv_frequent_result_price : TextView
    private lateinit var m_tv_gift_result_price : TextView

    private lateinit var m_layout_delivery : LinearLayout
    private lateinit var m_layout_pick_up : LinearLayout
    private lateinit var m_layout_cupon : LinearLayout
    private lateinit var m_layout_time : LinearLayout
    private lateinit var m_layout_stamp : LinearLayout
    private lateinit var m_layout_point : LinearLayout

    private lateinit var m_layout_velrovex : LinearLayout
    private lateinit var m_layout_frequent : LinearLayout
    private lateinit var m_layout_gift : LinearLayout
    /**
     * Set in the map-ready callback and cleared in onDestroyView. setMarkerPosition returns early
     * while it is null, which is why marker data may wait in pendingMarkerData.
     */
    internal var naverMapView: NaverMap? = null
    /**
     * setTimer cancels the previous timer before starting another, and onPause cancels it, so at
     * most one timer runs.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Latest minutes left until the delivery deadline and until the rider deadline. setTimer fills
     * both and passes this fragment to DeliveryCountDownTimer.
     */
    internal var resultRemainMin = 0
    internal var riderRemainMin = 0
    /**
     * Length of the rider window in minutes. It matches the 15 minutes added to m_dor_regdate in
     * setTimer and setStatusTxt.
     */
    internal val maxRiderPickupTime = 15
    /**
     * Recreated in every onResume and removed in onPause and onDestroyView, so this fragment
     * registers at most one callback.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null
    var paymentListItem: PaymentListItem? = null
    private var historyItemJson: JSONObject? = null
    private var locationManager: LocationManager? = null
    private var strOd_delivery_time: String? = null
    /**
     * Created in onViewCreated and pushed onto the activity back stack. showDialog and hideDialog
     * forward to it only while it is visible.
     */
    private var paymentDeliveryMapBottomFragment: PaymentDeliveryMapBottomFragment? = null
    /**
     * The camera button opens the "d_video" of the last element, and the map button hands the
     * whole array to DroneMapFragment.
     */
    private var wizwingList: JSONArray? = null
    /**
     * Stays false until geocode data is known. While it is false, the map-ready callback keeps the
     * map invisible behind the loading views.
     */
    internal var isMapDataReady: Boolean = false

    /**
     * Marker data that arrived before the map was ready. The map-ready callback draws it and then
     * clears it.
     */
    internal var pendingMarkerData: UserAndShopAddress? = null
    /**
     * adjustMapBoundsForBottomSheet moves the camera only after both of these locations are set.
     */
    private var userLocation: LatLng? = null
    private var shopLocation: LatLng? = null
    /**
     * Appears only in a log message. The camera zoom comes from fitBounds followed by a one-level
     * zoom-out.
     */
    private val zoom = 13.5


    /**
     * Inflates the binding and binds views. initView must run after m_rootView is set, and
     * initArguments runs after initView, so the argument values it parses are the ones that
     * remain.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = FragmentPaymentDeliveryViewBinding.inflate(inflater, container, false)

        // Assigned on every inflation; initView looks up every view through m_rootView.
        m_rootView = binding.root
        initView()
        // Overwrites m_sp_idx, m_mk_idx, isLocal, od_idx, paymentListItem and isMarket, which
        // initView has already set by its own rules.
        initArguments()

        return binding.root
    }

    /**
     * Sizes the map and bottom sheet, attaches the map, starts the state observer and loads marker
     * data. It relies on onCreateView having set _binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheet = binding.bottomSheet

        // Screen height of the device
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Example for a 2400 px display: the sheet may be at most 1680 px and the map becomes 2400
        // - 960 = 1440 px. Resources.getSystem() gives the metrics of the whole display, not of
        // this fragment's window.
        val maxBottomSheetHeight = (screenHeight * 0.7).toInt()
        val mapTargetHeight = screenHeight - (screenHeight * 0.4).toInt()

        // Map takes 60% of the screen height
        binding.naverMap.layoutParams.height = mapTargetHeight
        binding.naverMap.requestLayout()

        // Limit the bottom sheet to 70% of the screen height
        bottomSheet.post {
            // Runs after the sheet is laid out, so its measured height is known. It only ever
            // shrinks the sheet and never grows it.
            if (bottomSheet.height > maxBottomSheetHeight) {
                bottomSheet.layoutParams.height = maxBottomSheetHeight
                bottomSheet.requestLayout()
            }
        }

        // Runs once the map instance exists. It stores the map, turns off the zoom buttons,
        // compass and scale bar, and keeps pinch zoom.
        val onMapReadyCallback = OnMapReadyCallback { map ->
            naverMapView = map
            map.uiSettings.apply {
                isZoomControlEnabled = false
                isCompassEnabled = false
                isScaleBarEnabled = false
                isZoomGesturesEnabled = true
            }
            Log.d("PaymentDeliveryViewFragment","map ready")
            // Keeps the map hidden behind the loading views until data arrives.
            // showMapWithAnimation reveals it.
            if (!isMapDataReady) {
                binding.naverMap.visibility = View.INVISIBLE
            }

            // Draws data that arrived before the map. Clearing it stops a later callback from
            // drawing the same data again.
            pendingMarkerData?.let { data ->
                setMarkerPositionAndShow(data)
                pendingMarkerData = null
            }
        }

        // Reuses the child MapFragment that the child fragment manager keeps across view
        // recreation, so a second map is not added to the same container.
        val existingMapFragment = childFragmentManager.findFragmentById(R.id.naver_map) as MapFragment?
        if (existingMapFragment == null) {
            val mapFragment = MapFragment.newInstance()
            // getMapAsync is queued in runOnCommit, so it runs only after the MapFragment has been
            // added.
            childFragmentManager.beginTransaction()
                .add(R.id.naver_map, mapFragment)
                .runOnCommit { mapFragment.getMapAsync(onMapReadyCallback) }
                .commit()
        } else {
            existingMapFragment.getMapAsync(onMapReadyCallback)
        }

        binding.root.findViewById<View>(R.id.touch_blocker)
        // repeatOnLifecycle restarts observeDeliveryState each time the view reaches STARTED and
        // cancels it when the view drops below STARTED.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDeliveryState(this@PaymentDeliveryMapFragment)
            }
        }
        val arguments = arguments
        // The history item arrives as a JSON string. Whether it is present decides between loading
        // the map and leaving the screen.
        val historyItemJsonString = arguments?.getString("HISTORYITEM")

        if (historyItemJsonString != null) {
            historyItemJson = JSONObject(historyItemJsonString)
            // getString throws JSONException when "sp_name" is missing, and nothing here catches
            // it.
            m_sp_name = historyItemJson!!.getString("sp_name")
            // A geocode result already held by the shared view model saves a new request, for
            // example when the user comes back to this screen.
            val cachedData = viewModel.getNaverGeoCode.value

            if (cachedData != null){
                isMapDataReady = true
                // Draws at once when the map is ready, and otherwise parks the data for the
                // map-ready callback.
                if (naverMapView != null) {
                    setMarkerPositionAndShow(cachedData)
                } else {
                    pendingMarkerData = cachedData
                }

            }else{
                // With no cached result, the view model is asked to geocode the order address and
                // the shop address. The result reaches the screen through the observer, not here.
                val odIdx = historyItemJson!!.getString("od_idx")
                viewModel.getAddressShopAndUser(historyItemJson!!.getString("od_addr1"),
                    historyItemJson!!.getString("sp_addr1"),
                    odIdx
                )
            }

            // The bottom fragment receives the same argument bundle object as this fragment.
            paymentDeliveryMapBottomFragment = PaymentDeliveryMapBottomFragment().apply {
                this.arguments = arguments
            }

            (requireActivity() as? MainActivity)?.addBackstackWithAnimation(paymentDeliveryMapBottomFragment!!)

        }else{
            // Without a history item the screen shows a fixed error toast and pops the back stack.
            Toast.makeText(requireContext(), "\ub370\uc774\ud130\ub97c \ubd88\ub7ec\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show()
            (requireActivity() as? MainActivity)?.popBackstackInclusive()
        }

    }

    /**
     * Starts the loading animation, binds views through m_rootView and reads order identifiers
     * from the arguments. requireArguments throws if the fragment was created without a bundle.
     */
    private fun initView(){
        val loadingDrawable = binding.mapLoading.drawable
        // Only an AnimationDrawable can be started. Any other drawable stays static.
        if (loadingDrawable is AnimationDrawable) {
            loadingDrawable.start()
        }
        // Each cast to a non-null view type throws when the id is missing from the inflated layout
        // or belongs to a different view type.
        m_layout_common_delivering = m_rootView.findViewById<View>(R.id.layout_common_delivering) as ConstraintLayout
        m_layout_deliverying = m_rootView.findViewById<View>(R.id.layout_deliverying) as ConstraintLayout
        m_layout_delivery_stand_by = m_rootView.findViewById<View>(R.id.layout_delivery_stand_by_market) as ConstraintLayout
        m_layout_delivery_compelte = m_rootView.findViewById<View>(R.id.layout_delivery_compelte) as ConstraintLayout
        m_layout_common_delivery_stand_by = m_rootView.findViewById<View>(R.id.layout_common_delivery_stand_by) as ConstraintLayout
        m_layout_common_delviery_compelte = m_rootView.findViewById<View>(R.id.layout_common_delviery_compelte) as ConstraintLayout
        m_layout_take_out_start = m_rootView.findViewById<View>(R.id.layout_take_out_start) as ConstraintLayout
        m_layout_take_out_complete = m_rootView.findViewById<View>(R.id.layout_take_out_complete) as ConstraintLayout

        m_iv_remain_title = m_rootView.findViewById<View>(R.id.iv_remain_title) as ImageView
        m_iv_delivering_title = m_rootView.findViewById<View>(R.id.iv_delivering_title) as ImageView
        m_img_update_order = m_rootView.findViewById<View>(R.id.img_update_order) as ImageView
        m_img_update_order_ok_market= m_rootView.findViewById<View>(R.id.img_update_order_ok_market) as ImageView
        m_img_update_order_ok= m_rootView.findViewById<View>(R.id.img_update_order_ok) as ImageView

        m_iv_title = m_rootView.findViewById<View>(R.id.iv_title) as ImageView
        m_iv_title_market = m_rootView.findViewById<View>(R.id.iv_title_market) as ImageView
        m_tv_order_ok_remain_time_txt = m_rootView.findViewById<View>(R.id.tv_order_ok_remain_time_txt) as TextView
        m_tv_order_ok_remain_time = m_rootView.findViewById<View>(R.id.tv_order_ok_remain_time) as TextView
        m_img_drone = m_rootView.findViewById<View>(R.id.img_drone) as ImageView
        m_img_drone_complete = m_rootView.findViewById<View>(R.id.img_drone_complete) as ImageView

        order_item_layout = m_rootView.findViewById<View>(R.id.order_item_layout) as LinearLayout
        tv_copy_order_num = m_rootView.findViewById<View>(R.id.tv_copy_order_num) as TextView
        cl_order_remain_time =  m_rootView.findViewById<View>(R.id.cl_order_remain_time) as ConstraintLayout
        cl_order_remain_time_market =  m_rootView.findViewById<View>(R.id.cl_order_remain_time_market) as ConstraintLayout

        // This nullable cast, and the one for tv_remain_sub_title, leave the field null instead of
        // throwing when the id is missing.
        tv_order_remain_time =  m_rootView?.findViewById<View>(R.id.tv_order_remain_time) as TextView?
        pb_order_remain_time =  m_rootView.findViewById<View>(R.id.pb_order_remain_time) as ProgressBar
        iv_order_remain_img =  m_rootView.findViewById<View>(R.id.iv_order_remain_img) as ImageView
        tv_remain_sub_title =  m_rootView?.findViewById<View>(R.id.tv_remain_sub_title) as TextView?
        tv_remain_time_txt =  m_rootView.findViewById<View>(R.id.tv_remain_time_txt) as TextView
        iv_remain_time_refresh =  m_rootView.findViewById<View>(R.id.iv_remain_time_refresh) as ImageView

        m_tv_order_result_price =  m_rootView.findViewById<View>(R.id.tv_order_result_price) as TextView
        m_tv_delivery_tip_price =  m_rootView.findViewById<View>(R.id.tv_delivery_tip_price) as TextView
        m_tv_pick_up_price =  m_rootView.findViewById<View>(R.id.tv_pick_up_price) as TextView
        m_tv_point_result_price =  m_rootView.findViewById<View>(R.id.tv_point_result_price) as TextView
        m_tv_time_result_price =  m_rootView.findViewById<View>(R.id.tv_time_result_price) as TextView
        m_tv_stamp_result_price =  m_rootView.findViewById<View>(R.id.tv_stamp_result_price) as TextView
        m_tv_cupon_result_price =  m_rootView.findViewById<View>(R.id.tv_cupon_result_price) as TextView

        m_tv_velrovex_result_price =  m_rootView.findViewById<View>(R.id.tv_velrovex_result_price) as TextView
        m_tv_gift_result_price =  m_rootView.findViewById<View>(R.id.tv_gift_result_price) as TextView

        m_layout_delivery =  m_rootView.findViewById<View>(R.id.layout_delivery) as LinearLayout
        m_layout_pick_up =  m_rootView.findViewById<View>(R.id.layout_pick_up) as LinearLayout
        m_layout_cupon =  m_rootView.findViewById<View>(R.id.layout_cupon) as LinearLayout
        m_layout_stamp =  m_rootView.findViewById<View>(R.id.layout_stamp) as LinearLayout
        m_layout_time =  m_rootView.findViewById<View>(R.id.layout_time) as LinearLayout
        m_layout_point =  m_rootView.findViewById<View>(R.id.layout_point) as LinearLayout

        m_layout_velrovex =  m_rootView.findViewById<View>(R.id.layout_velrovex) as LinearLayout
        m_layout_frequent =  m_rootView.findViewById<View>(R.id.layout_frequent) as LinearLayout
        m_layout_gift =  m_rootView.findViewById<View>(R.id.layout_gift) as LinearLayout

        // System clipboard, used by the order-number copy action.
        clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val historyItemJsonString = requireArguments().getString("HISTORYITEM")
        m_sp_idx = requireArguments().getString("SP_IDX")
        m_mk_idx = requireArguments().getString("MK_IDX")
        isLocal = requireArguments().getBoolean("ISLOCAL", false)

        val gson = GsonBuilder().create()
        // Gson returns null for a null string, so a missing "HISTORYITEM" falls through to the
        // "OD_IDX" argument.
        val historyItemJson: PaymentListItem? = gson.fromJson(historyItemJsonString, PaymentListItem::class.java)

        if (historyItemJson != null) {

            od_idx  = historyItemJson.od_idx
            paymentListItem = historyItemJson

        } else {
              // "OD_IDX" is used only when it is non-empty; otherwise od_idx keeps its value.
              if (!TextUtils.isEmpty(requireArguments().getString("OD_IDX"))) {
                  od_idx = requireArguments().getString("OD_IDX")
                  requireArguments().getString("MAIN_IMG_THUMB")
              }
          }

            // Here a market is a shop whose "MK_IDX" parses to a negative integer. A non-numeric
            // value throws inside the try and leaves isMarket false. initArguments later replaces
            // this result.
            isMarket = false

            try {
                if (!TextUtils.isEmpty(m_mk_idx) && Integer.parseInt(m_mk_idx!!) < 0) {
                    isMarket = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        // The order list container and its title row.
        ll_order_list = m_rootView.findViewById<View>(R.id.ll_order_list) as LinearLayout
        ll_list_title = m_rootView.findViewById<View>(R.id.ll_list_title) as LinearLayout

    }

    /**
     * Re-reads the same bundle after initView and overwrites its fields; a null bundle keeps
     * initView's values. isMarket is true only for "M_<n>" with n greater than 0: "M_12" gives
     * true, while "M_0", "M_x", "12" and a null MK_IDX give false.
     */
    private fun initArguments() {
        arguments?.let { bundle ->
            m_sp_idx = bundle.getString("SP_IDX")
            m_mk_idx = bundle.getString("MK_IDX")
            isLocal = bundle.getBoolean("ISLOCAL", false)
            val historyItemData = bundle.getString("HISTORYITEM")
            if (historyItemData != null) {
                // Parsed with a fresh Gson into the same PaymentListItem model that initView
                // produced.
                val historyItemJson: PaymentListItem? = Gson().fromJson(historyItemData, PaymentListItem::class.java)
                paymentListItem = historyItemJson
                od_idx =   historyItemJson?.od_idx.toString()
            } else {
                od_idx = bundle.getString("OD_IDX").toString()
            }
            // Market ids look like "M_<number>"
            val marketId = m_mk_idx
            isMarket = marketId?.let {
                // Splits on "_", and the first part must be exactly "M". A missing or non-numeric
                // second part counts as 0, so the shop is not treated as a market.
                val parts = it.split("_")

                when (parts.getOrNull(0)) {
                    "M" -> {
                        val value = parts.getOrNull(1)?.toIntOrNull() ?: 0
                        value > 0
                    }
                    else -> false
                }
            } ?: false

        }
    }

    /**
     * Builds a store bundle from this fragment's arguments plus m_sp_idx and m_mk_idx. Local shops
     * open LocalViewFragment on the activity back stack, market shops start MarketMainActivity,
     * and other shops do nothing. With no arguments, nothing happens.
     */
    private fun navigateToStoreDetail() {
        val currentArguments = arguments
        if (currentArguments != null) {
            val bundle = Bundle().apply {
                putString("STOREIDX", m_sp_idx)
                putString("isOpen", currentArguments.getString("isOpen"))
                putString("bis_time_str", currentArguments.getString("bis_time_str"))
                putString("mk_idx", m_mk_idx)
                putString("sp_addr", currentArguments.getString("sp_addr"))
                putString("sp_lat", currentArguments.getString("sp_lat"))
                putString("sp_lng", currentArguments.getString("sp_lng"))
                putString("sp_name", currentArguments.getString("sp_name"))
                putString("sp_tel", currentArguments.getString("sp_tel"))
                putString("ST_IDX", currentArguments.getString("ST_IDX"))
            }

            // isLocal is checked before isMarket, so a shop flagged as both opens the local
            // screen.
            if (isLocal) {
                val localViewFragment = LocalViewFragment()
                localViewFragment.arguments = bundle

                (activity as? MainActivity)?.addBackstackWithAnimation(localViewFragment)
            } else {
                if (isMarket) {
                    val intent = Intent(requireContext(), MarketMainActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)

                }
            }
        }
    }

    /**
     * Computes the minutes left until the order deadline, which is the payment or registration
     * time plus strOd_delivery_time minutes. While delivering it also computes the minutes left
     * until the rider deadline, m_dor_regdate plus 15. It then sets the progress, text and blocks
     * and restarts the per-minute countdown. Example: paid at 12:00 with 40 minutes and now 12:25
     * gives a 12:40 deadline and remainMin 15.
     */
    private fun setTimer() {
           if (!Utils.isNull(strOd_delivery_time)) {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                // A non-numeric strOd_delivery_time throws here, and the outer catch skips the
                // whole update.
                val maxMinutes = Integer.parseInt(strOd_delivery_time!!)
                // While delivering, the bar measures the 15-minute rider window instead of the
                // delivery time.
                pb_order_remain_time.max = maxMinutes
                if ("4" == m_dor_status) {
                    pb_order_remain_time.max = maxRiderPickupTime
                }
                // od_paydate takes priority when it is non-empty and differs from the zero-date
                // literal. Otherwise the order's registration time is the base.
                var date = sdf.parse(od_regdateN ?: "0000-00-00 00:00:00")
                if (!TextUtils.isEmpty(od_paydate) && od_paydate != "0000-00-00 00:00:00") {
                    date = sdf.parse(od_paydate!!)
                }

                val cal = Calendar.getInstance()
                cal.time = date!!
                cal.add(Calendar.MINUTE, maxMinutes)
                val resultDate = cal.time

                val currentTimeMillis = System.currentTimeMillis()
                val end = Date(currentTimeMillis)
                val diff = resultDate.time - end.time
                // Long division truncates toward zero. 90 seconds left gives 1, and 30 seconds
                // overdue gives 0, which takes the overdue branch below.
                val remainMin = diff / (60 * 1000)

                var remainMinRider = 0L
                if ("4" == m_dor_status) {
                    // Rider pickup time plus 15 minutes
                    val resultDate2 = sdf.parse(m_dor_regdate)
                    val cal2 = Calendar.getInstance()
                    cal2.time = resultDate2!!
                    cal2.add(Calendar.MINUTE, 15)
                    val diff2 = cal2.time.time - end.time
                    remainMinRider = diff2 / (60 * 1000)
                }

                // The deadline has been reached or passed. The bar shows full and a fixed label
                // replaces the count, with a different fixed label for pickup orders (type "2").
                if (remainMin <= 0) {
                    pb_order_remain_time.progress = maxMinutes
                    if ("4" == m_dor_status) {
                        pb_order_remain_time.progress = maxRiderPickupTime
                    }
                    tv_order_remain_time!!.text = "\uc9c4\ud589\uc911"
                    if (TextUtils.equals(strOd_delivery_type, "2")) {
                        tv_order_remain_time!!.text = "\ud53d\uc5c5\uac00\ub2a5"
                    } else {
                        tv_order_remain_time!!.visibility = View.VISIBLE
                        resultRemainMin = remainMin.toInt()
                        // For non-pickup orders, both branches below replace the zero or negative
                        // minute count written here.
                        tv_order_remain_time!!.text = resultRemainMin.toString() + "\ubd84 \ud6c4 \ub3c4\ucc29\uc608\uc815"
                        if (m_dor_status == "4") { // delivering
                            // When m_dor_regdate is empty the rider window starts now, so riderMin
                            // comes out as 15.
                            val resultDate2 = if (!Utils.isNull(m_dor_regdate)) sdf.parse(m_dor_regdate) else end
                            val cal2 = Calendar.getInstance()
                            cal2.time = resultDate2!!
                            cal2.add(Calendar.MINUTE, 15)
                            val diff2 = cal2.time.time - end.time
                            val riderMin = diff2 / (60 * 1000)
                            if (riderMin <= 0) {
                                tv_order_remain_time!!.text = "\uace7 \ub3c4\ucc29\uc608\uc815"
                            } else {
                                riderRemainMin = riderMin.toInt()
                                tv_order_remain_time!!.text = "$riderRemainMin" + "\ubd84 \ud6c4 \ub3c4\ucc29\uc608\uc815"
                            }
                            // Delivering: the standby block is swapped for the delivering block
                            // and the order-update images are shown.
                            m_layout_common_delivery_stand_by.visibility = View.GONE
                            m_layout_common_delivering.visibility = View.VISIBLE
                            m_iv_remain_title.setImageResource(R.drawable.icon_order_delivering)
                            m_img_update_order.visibility = View.VISIBLE
                            m_img_update_order_ok_market.visibility = View.VISIBLE
                            m_img_update_order_ok.visibility = View.VISIBLE
                        } else { // other status
                            tv_order_remain_time!!.text = "\uc9c4\ud589\uc911"
                            // Any other status keeps the standby block.
                            m_layout_common_delivery_stand_by.visibility = View.VISIBLE
                            m_layout_common_delivering.visibility = View.GONE
                        }
                    }
                } else {
                    // The deadline is still ahead. The progress set here is replaced further down
                    // by the elapsed minutes.
                    pb_order_remain_time.progress = remainMin.toInt()
                    if ("4" == m_dor_status) { // delivering
                        val resultDate2 = if (!Utils.isNull(m_dor_regdate)) sdf.parse(m_dor_regdate) else end
                        val cal2 = Calendar.getInstance()
                        cal2.time = resultDate2!!
                        cal2.add(Calendar.MINUTE, 15)
                        val diff2 = cal2.time.time - end.time
                        remainMinRider = diff2 / (60 * 1000)
                        pb_order_remain_time.progress = remainMinRider.toInt()
                    }
                    try {
                        resultRemainMin = remainMin.toInt()
                        if (remainMin.toInt() <= 0) {
                            pb_order_remain_time.progress = maxMinutes
                            if ("4" == m_dor_status) {
                                pb_order_remain_time.progress = maxRiderPickupTime
                            }
                            tv_order_remain_time!!.text = "\uc9c4\ud589\uc911"
                        } else {
                            // Pickup orders (type "2") get the pickup wording with the minute
                            // count and keep the current blocks.
                            if (TextUtils.equals(strOd_delivery_type, "2")) {
                                tv_order_remain_time!!.text = "$resultRemainMin" + "\ubd84 \ud6c4 \ud53d\uc5c5\uac00\ub2a5"
                            } else {
                                tv_order_remain_time!!.visibility = View.VISIBLE
                                tv_order_remain_time!!.text = "$resultRemainMin" + "\ubd84 \ud6c4 \ub3c4\ucc29\uc608\uc815"

                                if (m_dor_status == "4") { // delivering
                                    // Same rider-window computation as above, done again so
                                    // remainMinRider reflects the current time.
                                    val resultDate2 = if (!Utils.isNull(m_dor_regdate)) sdf.parse(m_dor_regdate) else end
                                    val cal2 = Calendar.getInstance()
                                    cal2.time = resultDate2!!
                                    cal2.add(Calendar.MINUTE, 15)
                                    val diff2 = cal2.time.time - end.time
                                    remainMinRider = diff2 / (60 * 1000)

                                    // The rider window is over while the delivery deadline is
                                    // still ahead, so a fixed label replaces the count.
                                    if (remainMinRider <= 0) {
                                        tv_order_remain_time!!.text = "\uace7 \ub3c4\ucc29\uc608\uc815"
                                    } else {
                                        riderRemainMin = remainMinRider.toInt()
                                        tv_order_remain_time!!.text = "$riderRemainMin" + "\ubd84 \ud6c4 \ub3c4\ucc29\uc608\uc815"
                                    }
                                    m_layout_common_delivery_stand_by.visibility = View.GONE
                                    m_layout_common_delivering.visibility = View.VISIBLE
                                    m_iv_remain_title.setImageResource(R.drawable.icon_order_delivering)
                                    m_img_update_order.visibility = View.VISIBLE
                                    m_img_update_order_ok_market.visibility = View.VISIBLE
                                    m_img_update_order_ok.visibility = View.VISIBLE
                                } else { // other status
                                    m_layout_common_delivery_stand_by.visibility = View.VISIBLE
                                    m_layout_common_delivering.visibility = View.GONE
                                }
                            }

                            // Update the progress bar
                            pb_order_remain_time.progress = maxMinutes - resultRemainMin
                            if ("4" == m_dor_status) { // delivering
                                pb_order_remain_time.progress = maxRiderPickupTime - riderRemainMin
                            }
                        }
                        // Countdown length in milliseconds. While delivering, the rider window is
                        // used if it is still open; otherwise the delivery deadline is used.
                        var time = (remainMin * 60 * 1000).toInt()
                        if ("4" == m_dor_status) { // delivering
                            if (remainMinRider > 0) {
                                time = (remainMinRider * 60 * 1000).toInt()
                            }
                        }

                        // Stored on this fragment, which is what DeliveryCountDownTimer receives.
                        resultRemainMin = remainMin.toInt()
                        riderRemainMin = remainMinRider.toInt()
                        // Cancelling first keeps a single timer. Repeated calls from onResume or
                        // the refresh button would otherwise leave several timers ticking.
                        countDownTimer?.cancel()
                        countDownTimer = null
                        // Ticks every 60,000 ms until the time runs out, and receives this
                        // fragment and maxMinutes. It starts only while the delivery deadline is
                        // still ahead.
                        countDownTimer = DeliveryCountDownTimer(
                            this@PaymentDeliveryMapFragment, maxMinutes, time.toLong(), 60 * 1000L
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

    /**
     * Writes clock-time status text: the same deadline as setTimer, formatted as HH:mm, and moved
     * to m_dor_regdate plus 15 minutes while delivering. Delivery types "1" and "9" get arrival
     * and completion text. Other types switch to the takeout layout and take their cooking wording
     * from whichever takeout block is visible. Any exception leaves a fixed fallback label chosen
     * by type.
     */
    private fun setStatusTxt() {
        if (!Utils.isNull(strOd_delivery_time)) {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                val maxMinutes = Integer.parseInt(strOd_delivery_time!!)
                pb_order_remain_time.max = maxMinutes
                if ("4" == m_dor_status) {
                    pb_order_remain_time.max = maxRiderPickupTime
                }
                var date = sdf.parse(od_regdateN ?: "0000-00-00 00:00:00")
                if (!TextUtils.isEmpty(od_paydate) && od_paydate != "0000-00-00 00:00:00") {
                    date = sdf.parse(od_paydate!!)
                }

                val cal = Calendar.getInstance()
                cal.time = date!!
                cal.add(Calendar.MINUTE, maxMinutes)
                val resultDate = cal.time
                // Formatted in the device's default time zone, the same one the parse above used.
                var timeStr = SimpleDateFormat("HH:mm").format(resultDate)

                if (strOd_delivery_type == "1" || strOd_delivery_type == "9") {
                    if ("4" == m_dor_status) {
                        // delivering
                        if (Utils.isNull(m_dor_regdate)) {
                            // Delivering with no rider time yet keeps the order deadline.
                            tv_remain_time_txt.setText(timeStr + " \ub3c4\ucc29\uc608\uc815")
                        } else {
                            val resultDate2 = sdf.parse(m_dor_regdate)
                            val cal2 = Calendar.getInstance()
                            cal2.time = resultDate2!!
                            cal2.add(Calendar.MINUTE, 15)
                            timeStr = SimpleDateFormat("HH:mm").format(cal2.time)
                            tv_remain_time_txt.setText(timeStr + " \ub3c4\ucc29\uc608\uc815")
                        }
                    } else {
                        // other status
                        tv_remain_time_txt.setText(
                            timeStr + " \ub3c4\ucc29\uc608\uc815"
                        )
                    }
                } else {
                    // Takeout path: shows the takeout start block and hides the delivering block
                    // and the update images.
                    m_layout_take_out_start.visibility = View.VISIBLE
                    if (strOd_delivery_type == "9") {
                        m_layout_take_out_start.visibility = View.GONE
                    }
                    m_layout_common_delivering.visibility = View.GONE
                    m_tv_order_ok_remain_time_txt.visibility = View.VISIBLE
                    m_img_update_order.visibility = View.GONE
                    m_img_update_order_ok_market.visibility = View.GONE
                    m_img_update_order_ok.visibility = View.GONE

                    // The wording follows whichever takeout block is visible. The start block was
                    // just made visible, so the complete wording appears only when the complete
                    // block was already visible.
                    if (m_layout_take_out_complete.visibility == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt.visibility = View.VISIBLE
                        tv_remain_time_txt.setText(timeStr + " \uc870\ub9ac\uc644\ub8cc")
                        m_tv_order_ok_remain_time_txt.setText(timeStr + " \uc870\ub9ac\uc644\ub8cc")
                    } else if (m_layout_take_out_start.visibility == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt.visibility = View.VISIBLE
                        tv_remain_time_txt.setText(timeStr + " \uc870\ub9ac\uc608\uc815")
                        m_tv_order_ok_remain_time_txt.setText(timeStr + " \uc870\ub9ac\uc608\uc815")
                    }
                }
                // The order-update images are hidden whichever branch ran above.
                m_img_update_order.visibility = View.GONE
                m_img_update_order_ok_market.visibility = View.GONE
                m_img_update_order_ok.visibility = View.GONE
                if (strOd_delivery_type == "1" || strOd_delivery_type == "9") {
                    m_img_update_order.visibility = View.GONE
                    m_img_update_order_ok_market.visibility = View.GONE
                    m_img_update_order_ok.visibility = View.GONE
                    m_tv_order_ok_remain_time_txt.text = (timeStr + " \ubc30\ub2ec\uc644\ub8cc")
                    if (strOd_delivery_type == "9") {
                        m_tv_order_ok_remain_time_txt.text = (timeStr + " \ubc30\ub2ec\uc644\ub8cc")
                        m_tv_order_ok_remain_time.text = "\ubc30\ub2ec\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4"
                    }

                    // A deadline at exactly midnight shows the label without a time.
                    if ("00:00" == timeStr) {
                        m_tv_order_ok_remain_time_txt.text = ("\ubc30\ub2ec\uc644\ub8cc")
                    } else {
                        m_tv_order_ok_remain_time_txt.text = (timeStr + " \ubc30\ub2ec\uc644\ub8cc")
                    }
                } else {
                    // Takeout
                    m_tv_order_ok_remain_time_txt.visibility = View.VISIBLE
                    m_img_update_order.visibility = View.GONE
                    m_img_update_order_ok_market.visibility = View.GONE
                    m_img_update_order_ok.visibility = View.GONE

                    if (m_layout_take_out_complete.visibility == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt.visibility = View.VISIBLE
                        tv_remain_time_txt.setText(timeStr + " \uc870\ub9ac\uc644\ub8cc")
                        m_tv_order_ok_remain_time_txt.setText(timeStr + " \uc870\ub9ac\uc644\ub8cc")
                    } else if (m_layout_take_out_start.visibility == View.VISIBLE) {
                        m_tv_order_ok_remain_time_txt.visibility = View.VISIBLE
                        tv_remain_time_txt.setText(timeStr + " \uc870\ub9ac\uc608\uc815")
                        m_tv_order_ok_remain_time_txt.setText(timeStr + " \uc870\ub9ac\uc608\uc815")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Fallback when parsing fails: type "1" gets one fixed label and every other type
                // gets another.
                if (strOd_delivery_type == "1") {
                    tv_remain_time_txt.text = "\ubc30\ub2ec \uc644\ub8cc"
                } else {
                    tv_remain_time_txt.text = "\ud3ec\uc7a5 \uc644\ub8cc"
                }
            }
        }
    }



    fun setMarkerPositionAndShow(data: UserAndShopAddress) {
            setMarkerPosition(  data.userAddressY.toDouble(), data.userAddressX.toDouble(),
                      data.shopAddressY.toDouble(), data.shopAddressX.toDouble())
        showMapWithAnimation()
    }

    /**
     * Hides the loading image and background, then fades the map from transparent to opaque over
     * 300 ms.
     */
    private fun showMapWithAnimation() {
        binding.mapLoading.visibility = View.GONE
        binding.loadingBackground.visibility = View.GONE
        binding.naverMap.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(300).start()
        }
    }

    /**
     * Places a user marker and a shop marker with text-bubble icons, then fits the camera to both.
     * It returns before changing any state when the map is not ready.
     */
    private fun setMarkerPosition(userLat: Double, userLng: Double,
                                  shopLat: Double, shopLng: Double) {
        Log.d("PaymentDeliveryViewFragment","userLat "+userLat)
        Log.d("PaymentDeliveryViewFragment","userLng "+userLng)
        Log.d("PaymentDeliveryViewFragment","shopLat "+shopLat)
        Log.d("PaymentDeliveryViewFragment","shopLng "+shopLng)
        if (naverMapView == null ) return
        Log.d("PaymentDeliveryViewFragment","setMarkerPosition run")
        userLocation = LatLng(userLat, userLng)

        // The user marker's label is a fixed string. The icon is null when the fragment has no
        // context.
        val icon = context?.let { createMarkerIcon(it, R.drawable.marker_bg, "\ub0b4 \uc704\uce58") }
        val userMarker = Marker().apply {
            position = userLocation!!
            this.icon = icon?.let { OverlayImage.fromBitmap(it) }!!
            // Width and height 0 are the SDK's automatic size, so the marker takes the bitmap's
            // own pixel size.
            width = 0
            height = 0
            // Returning true consumes the tap, so it does not reach the map.
            onClickListener = Overlay.OnClickListener {
                true
            }
            // Assigning map adds the overlay to the map.
            map = naverMapView
        }

        shopLocation = LatLng(shopLat, shopLng)
        // The shop label is m_sp_name, which createMarkerIcon cuts to ten characters plus an
        // ellipsis when longer.
        val bitmap = context?.let { m_sp_name?.let { spName ->
            createMarkerIcon(it,
                R.drawable.marker_bg,
                spName
            )
        } }
        val marker1 = Marker()
        marker1.position = shopLocation!!
        marker1.setIcon(OverlayImage.fromBitmap(bitmap!!))
        marker1.setWidth(0)
        marker1.setHeight(0)
        marker1.onClickListener = Overlay.OnClickListener { overlay: Overlay? ->
            true
        }
        marker1.map = naverMapView

        // Needs userLocation and shopLocation, both set just above.
        adjustMapBoundsForBottomSheet()
    }

    // Midpoint of two positions, averaged as unit vectors on the sphere
    private fun midpoint(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Pair<Double, Double> {
        // Example: (0, 0) and (0, 90) give the unit vectors (1, 0, 0) and (0, 1, 0). Their average
        // (0.5, 0.5, 0) yields longitude atan2(0.5, 0.5) = 45 and latitude 0. Opposite points
        // average to the zero vector, where atan2 returns 0.
        val phi1 = Math.toRadians(lat1)
        val lambda1 = Math.toRadians(lon1)
        val phi2 = Math.toRadians(lat2)
        val lambda2 = Math.toRadians(lon2)

        val x1 = cos(phi1) * cos(lambda1)
        val y1 = cos(phi1) * sin(lambda1)
        val z1 = sin(phi1)
        val x2 = cos(phi2) * cos(lambda2)
        val y2 = cos(phi2) * sin(lambda2)
        val z2 = sin(phi2)

        // Halving does not change the resulting angles, because atan2 depends only on the ratio of
        // its arguments.
        val x = (x1 + x2) / 2
        val y = (y1 + y2) / 2
        val lonMid = atan2(y, x)
        val latMid = atan2((z1 + z2) / 2, sqrt(x * x + y * y))

        return Pair(Math.toDegrees(latMid), Math.toDegrees(lonMid))
    }

    /**
     * Registers a fresh back handler tied to the view lifecycle and refreshes the timer, status
     * text and map. The old callback is removed first, so a back press is not handled twice.
     */
    override fun onResume() {
        super.onResume()
        onBackPressedCallback?.remove()
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback disables itself first, so a second back press before the pop
                // finishes is not handled by it.
                if (isEnabled) {
                    isEnabled = false
                    Log.d("TEST","ONBACKPRESSED")
                        (requireActivity() as? MainActivity)?.apply {
                            popBackstackInclusive()
                        }
                }
            }
        }

        // Tied to viewLifecycleOwner, so the dispatcher also drops it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback!!)
        refreshDataOnResume()
    }

    /**
     * Refreshes the timer, the status text and the map data when the fragment resumes.
     */
    private fun refreshDataOnResume() {
        // Skips all work when the fragment is no longer attached to its activity.
        if (!isAdded) return

        try {
            // setTimer runs before setStatusTxt. Both read the same order fields, and setStatusTxt
            // checks layout visibility that setTimer may have changed.
            setTimer()
            setStatusTxt()

            // historyItemJson is set only in onViewCreated, when the "HISTORYITEM" argument
            // exists.
            if (historyItemJson != null) {
                val currentData = viewModel.getNaverGeoCode.value
                if (currentData != null) {
                    Log.d("PaymentDeliveryMapFragment", "onResume - \uae30\uc874 \ub370\uc774\ud130\ub85c \uc9c0\ub3c4 \ub9c8\ucee4 \ud45c\uc2dc")
                    isMapDataReady = true
                    if (naverMapView != null) {
                        setMarkerPositionAndShow(currentData)
                    } else {
                        pendingMarkerData = currentData
                    }
                } else {
                    Log.d("PaymentDeliveryMapFragment", "onResume - \ub370\uc774\ud130\uac00 \uc5c6\uc5b4\uc11c \uc0c8\ub85c \uc694\uccad")
                    // optString yields empty strings for missing keys, whereas the getString calls
                    // in onViewCreated throw.
                    val odIdx = historyItemJson!!.optString("od_idx")
                    viewModel.getAddressShopAndUser(
                        historyItemJson!!.optString("od_addr1"),
                        historyItemJson!!.optString("sp_addr1"),
                        odIdx
                    )
                }
            }
        } catch (e: Exception) {
        // Any failure in the refresh is logged, and the screen keeps its previous state.
        e.printStackTrace()
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onStop() {
        super.onStop()
    }

    /**
     * Drops the back handler so a paused fragment does not catch back presses.
     */
    override fun onPause() {
        super.onPause()
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        // Stopped while paused; onResume starts it again through refreshDataOnResume.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Detaches and removes the child MapFragment. commitAllowingStateLoss lets this run after
     * state has been saved, and any exception is swallowed.
     */
    fun removeMap() {
        try {
            val mapFragment = childFragmentManager.findFragmentById(R.id.naver_map) as MapFragment?
            if (mapFragment != null) {
                childFragmentManager.beginTransaction().detach(mapFragment).remove(mapFragment).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Removes the map fragment and clears the map reference, so later marker calls return early.
     * It also clears locationManager and drops the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeMap()
        naverMapView = null
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        locationManager = null
        _binding = null
    }

    /**
     * Renders a nine-patch bubble with bold, white, centered text into a new ARGB_8888 bitmap. The
     * height is fixed at 40 dp, and the width is the text width plus two text sizes but at least
     * 60 dp. Example at density 3: the text is 42 px, the height 120 px and the minimum width 180
     * px, so a 200 px label gives 200 + 84 = 284 px.
     */
    fun createMarkerIcon(context: Context, imageResId: Int, text: String): Bitmap {
        val scale = context.resources.displayMetrics.density
        val scaledDensity = context.resources.displayMetrics.scaledDensity

        // Convert sp to px
        val textSizePx = 14f * scaledDensity

        val minWidthPx = 60 * scale
        val fixedHeightPx = 40 * scale
        // Lifts the text baseline 3 dp above true vertical centering.
        var paddingPx = -3 * scale

        val paint = Paint().apply {
            color = Color.WHITE
            textSize = textSizePx
            isAntiAlias = true // Critical for smooth text rendering
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.CENTER // Align text to center horizontally
        }

        // Length is counted in UTF-16 chars, so a 12-char label becomes its first 10 chars plus
        // three dots, 13 chars in all.
        var maxLength = 10

        // Check if the text is longer than maxLength characters
        var textToDraw = text // Default to the full text

        if (text.length > maxLength) {
            // If the text is longer than maxLength, take the first maxLength characters and add "..."
            textToDraw = text.substring(0, maxLength) + "..." // Add "..." to the text
        }


        val textWidthPx = paint.measureText(textToDraw)
        val calculatedWidth = max(textWidthPx + 2 * textSizePx, minWidthPx)

        // The resource must be a NinePatchDrawable; any other drawable type makes this cast throw.
        val drawable = context.resources.getDrawable(imageResId, null) as NinePatchDrawable

        val bitmap = Bitmap.createBitmap(calculatedWidth.toInt(), fixedHeightPx.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // The nine-patch stretches to the computed size, so the bubble grows with the label.
        drawable.setBounds(0, 0, calculatedWidth.toInt(), fixedHeightPx.toInt())
        drawable.draw(canvas)

        // X position for centered text
        val centerX = calculatedWidth / 2f

        // Calculate Y position to vertically center the text
        val yPos = (fixedHeightPx / 2f) - ((paint.descent() + paint.ascent()) / 2f) + paddingPx // Adjust padding if needed

        // With ascent -40 and descent 10 at a height of 120 px and density 3, the baseline sits at
        // 60 + 15 - 9 = 66 px. That centers the glyphs and then lifts them 3 dp.
        canvas.drawText(textToDraw, centerX, yPos, paint) // Draw the text with antialiasing

        return bitmap
    }

    /**
     * Asks for confirmation in a DialogCheckPopup with a fixed question and two fixed button
     * labels. Only an "ok" status sends RequestOrderDelete for od_idx, with a
     * CancelOrderResponseListener that holds this fragment. A network error shows a fixed toast.
     */
    private fun cancelOrder(od_idx: String) {
        val cancelStr = "\ucde8\uc18c"
        val confirmStr = "\ud655\uc778"
        Log.d("TEST", "goToPaymentListFragment 1" + isMarket)
        Log.d("TEST", "goToPaymentListFragment 2" + isLocal)
        Log.d("TEST", "goToPaymentListFragment 3" + isLocalFood)

        val printStr = "\uc8fc\ubb38\uc744 \ucde8\uc18c \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"

        val orderCancelCallback = { status: String? ->
            if ("ok" == status) {
                // Shows the bottom fragment's dialog before the request is sent. This has an
                // effect only while that fragment is visible.
                showDialog()
                val request = RequestOrderDelete(context)
                request.setOd_idx(od_idx)
                request.setOnHttpResponseListener(CancelOrderResponseListener(this))
                    .setOnHttpResponseErrorListener { _, _ ->
                        Utils.showToast("\ub124\ud2b8\uc6cc\ud06c \uc0c1\ud0dc\uac00 \uc6d0\ud65c\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.")
                    }
                    .send(context)
            }
        }

        val popup = DialogCheckPopup(
            context,
            printStr,
            "",
            cancelStr,
            confirmStr,
            orderCancelCallback
        )
        popup.show()

    }

    /**
     * When isCancel is true, hides both completion blocks, shows the cancel block and writes a
     * fixed prefix with msg in parentheses. Otherwise local or market orders with mOd_status "1"
     * or "2" get cl_order_ok, other local or market orders get cl_order_ok_market, and all
     * remaining orders get cl_order_ok, with the cancel block hidden. Example: isMarket true and
     * mOd_status "" shows cl_order_ok_market.
     */
    fun updateStatusUI(isCancel: Boolean, msg: String?) {
        if (isCancel) {
            m_rootView?.findViewById<View?>(R.id.cl_order_ok_market)?.visibility = View.GONE
            m_rootView?.findViewById<View?>(R.id.cl_order_ok)?.visibility = View.GONE
            m_rootView?.findViewById<View?>(R.id.cl_order_cancel)?.visibility = View.VISIBLE
            (m_rootView?.findViewById<View?>(R.id.tv_cancel_reason) as TextView).text = "\uc8fc\ubb38\ucde8\uc18c\n(\uc0ac\uc720 : " + msg + ")"
        }else{
            if (isLocal || isMarket) {
                if (mOd_status == "1" || mOd_status == "2") {
                    m_rootView?.findViewById<View?>(R.id.cl_order_ok)?.visibility = View.VISIBLE
                    m_rootView?.findViewById<View?>(R.id.cl_order_ok_market)?.visibility = View.GONE
                } else {
                    m_rootView?.findViewById<View?>(R.id.cl_order_ok_market)?.visibility = View.VISIBLE
                    m_rootView?.findViewById<View?>(R.id.cl_order_ok)?.visibility = View.GONE
                }
            }else{
                m_rootView?.findViewById<View?>(R.id.cl_order_ok)?.visibility = View.VISIBLE
                m_rootView?.findViewById<View?>(R.id.cl_order_ok_market)?.visibility = View.GONE
            }
            m_rootView?.findViewById<View?>(R.id.cl_order_cancel)?.visibility = View.GONE
        }
    }

    /**
     * Does nothing for null delivery info. An "ok" status from the dialog hides tv_bowl_go.
     */
    private fun showBowlPopup(deliveryInfo : ContentValues?) {
        if (deliveryInfo != null) {
            val callback = { status: String? ->
                if ("ok" == status) {
                    m_rootView.findViewById<View>(R.id.tv_bowl_go).visibility = View.GONE
                }
            }
            val dialog = DialogApplyBowlRecovery(context, deliveryInfo, callback)
            val window = dialog.window

            val width = Utils.getScreenWidth(context).toFloat()
            // The width and height are written into the window's attributes object before show().
            // Example: a 1080 px screen gives a 972 px wide dialog.
            val lp = window!!.attributes

            lp.width = (width * 0.9f).toInt()
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.show()
        }
    }

    /**
     * secondsPassed holds the whole hours elapsed, truncated: 59 minutes gives 0 and false, while
     * 61 minutes gives 1 and true. A future date gives a value at or below 0 and false. A null or
     * unparsable date returns false.
     */
    private fun isMoreThanOneHourPassed(od_regdate: String?): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        if (od_regdate == null) return false

        try {
            val regdate = dateFormat.parse(od_regdate)
            val currentDate = Date()

            val secondsPassed = (currentDate.time - regdate.time) / (1000 * 60  * 60 )
            return secondsPassed >= 1
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Fits the camera to the box around both markers with a 300 dp bottom padding, then zooms out
     * one level, which halves the map scale. Example: at density 3 the padding is 900 px. Nothing
     * happens until both locations are set.
     */
    fun adjustMapBoundsForBottomSheet() {
        if (userLocation != null && shopLocation != null) {
            Log.e("test", "adjustMapBoundsForBottomSheet")
            val bounds = LatLngBounds.Builder()
                .include(userLocation!!)
                .include(shopLocation!!)
                .build()

            val displayMetrics = resources.displayMetrics
            val screenHeight = displayMetrics.heightPixels
            val bottomSheetHeight = (300 * displayMetrics.density).toInt()

            val cameraUpdate = CameraUpdate.fitBounds(
                bounds,
                0, // left
                0, // top
                0, // right
                bottomSheetHeight   // bottom padding for the bottom sheet
            )
            // moveCamera applies the change at once, without animation.
            naverMapView?.moveCamera(cameraUpdate)

            // Zoom out one step
            naverMapView!!.moveCamera(CameraUpdate.zoomBy(-1.0))
            Log.d("MapSize", "zoomTo: " + zoom + ", Height: " + naverMapView?.height.toString())
        }
    }


    /**
     * Dispatches on the view id; the three order-update images do nothing.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        when(it.id){
            R.id.img_update_order,R.id.img_update_order_ok_market,R.id.img_update_order_ok -> {
                // no action
            }
            R.id.tv_copy_order_num -> {
                // The uptime timestamp gives each clip a different label.
                val timestamp = SystemClock.uptimeMillis()
                val clipData = ClipData.newPlainText("strOd_num_$timestamp",strOd_num)

                // Put the order number on the clipboard
                clipboardManager?.setPrimaryClip(clipData)
                Utils.showToast("\uc8fc\ubb38\ubc88\ud638\uac00 \ubcf5\uc0ac\ub418\uc5c8\uc2b5\ub2c8\ub2e4.")
            }
            R.id.tv_od_cashbill -> {
                try {
                    // Builds the data for the cash receipt sheet from strOd_cashbill_arr and
                    // str_data_arr. Any missing key or null source throws, and the catch skips the
                    // sheet.
                    val jsonObject = JSONObject()
                    jsonObject.put("cb_confirmNum", strOd_cashbill_arr!!.getString("cb_confirmNum"))
                    jsonObject.put("cb_orgConfirmNum", strOd_cashbill_arr!!.getString("cb_orgConfirmNum"))
                    jsonObject.put("cb_identityNum", strOd_cashbill_arr!!.getString("cb_identityNum"))
                    jsonObject.put("cb_tradeUsage", strOd_cashbill_arr!!.getString("cb_tradeUsage"))
                    jsonObject.put("od_cashbill_trade", str_data_arr!!.getString("od_cashbill_trade"))
                    jsonObject.put("cb_regDT", strOd_cashbill_arr!!.getString("cb_regDT"))
                    jsonObject.put("cb_regdate", strOd_cashbill_arr!!.getString("cb_regdate"))
                    jsonObject.put("od_title", str_data_arr!!.getString("od_title"))
                    jsonObject.put("mb_saupja", str_data_arr!!.getString("mb_saupja"))
                    jsonObject.put("sp_tel", str_data_arr!!.getString("sp_tel"))
                    jsonObject.put("sp_addr1", str_data_arr!!.getString("sp_addr1"))



                    // Splits the total into the total divided by 1.1 and the remainder: 11000
                    // gives 10000.0 and 1000.0. A non-integer str_total_price throws
                    // NumberFormatException, which the catch below handles.
                    val provicePrice: Double = str_total_price!!.toInt() / 1.1
                    val addPrice: Double = str_total_price!!.toInt() - provicePrice

                    jsonObject.put("provide_price", provicePrice)
                    jsonObject.put("add_price", addPrice)

                    jsonObject.put("cb_totalAmount", strOd_cashbill_arr!!.getString("cb_totalAmount"))

                    val cashbillBottomSheet = PaymentCashbillBottomSheetBehavior(requireContext(), jsonObject)
                    cashbillBottomSheet.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.tv_cancel_order -> {
                // Uses the order index of the parsed history item.
                cancelOrder(paymentListItem!!.getOd_idx())
            }
            R.id.iv_remain_time_refresh -> {
                // Same refresh as on resume, without reloading the map data.
                setTimer()
                setStatusTxt()
            }

            R.id.tv_confirm_map -> {
                // Hands the whole drone list to the drone map screen, which opens on the activity
                // back stack.
                val droneMapFragment = DroneMapFragment()
                droneMapFragment.setDronList(wizwingList)
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).addBackstackWithAnimation(
                        droneMapFragment
                    )
                }
            }

            R.id.tv_confirm_camera -> {
                try {
                    if (wizwingList!!.length() > 0) {
                        // Uses the "d_video" of the last array entry; optString gives an empty
                        // string when the key is missing. A null wizwingList throws inside the try
                        // and nothing opens.
                        val videoUrl = wizwingList!!.optJSONObject(wizwingList!!.length() -1).optString("d_video")
                        val intent = Intent(context, DroneCameraActivity::class.java)
                        intent.putExtra("d_video", videoUrl)
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.tv_store_name -> {
                Log.e("test", "tvStoreName")

                // Copies store details from this fragment's arguments. The image keys are copied
                // only when Utils.isNull reports them non-empty, and "tabVisible" is always "y".
                val store_bundle = Bundle()
                store_bundle.putString("STOREIDX", m_sp_idx)
                store_bundle.putString("isOpen", requireArguments().getString("isOpen"))
                store_bundle.putString("bis_time_str", requireArguments().getString("bis_time_str"))
                store_bundle.putString("title", requireArguments().getString("title"))
                if (!Utils.isNull(requireArguments().getString("image1"))) {
                    store_bundle.putString("image1", requireArguments().getString("image1"))
                }

                if (!Utils.isNull(requireArguments().getString("image2"))) {
                    store_bundle.putString("image2", requireArguments().getString("image2"))
                }

                if (!Utils.isNull(requireArguments().getString("image3"))) {
                    store_bundle.putString("image3", requireArguments().getString("image3"))
                }

                store_bundle.putString("score", requireArguments().getString("score"))
                store_bundle.putString("review", requireArguments().getString("review"))
                store_bundle.putString("distance", requireArguments().getString("distance"))
                store_bundle.putString("pay_type", requireArguments().getString("pay_type"))
                store_bundle.putString("localPay", requireArguments().getString("localPay"))
                store_bundle.putString("minprice", requireArguments().getString("minprice"))
                store_bundle.putString("couponText", requireArguments().getString("couponText"))
                store_bundle.putString("timeText", requireArguments().getString("timeText"))
                store_bundle.putString("rocketText", requireArguments().getString("rocketText"))
                store_bundle.putString("spp_order", requireArguments().getString("spp_order"))
                store_bundle.putString("spp_review", requireArguments().getString("spp_review"))
                store_bundle.putString("ts_end_day", requireArguments().getString("ts_end_day"))
                store_bundle.putString("strCouponPrice", requireArguments().getString("strCouponPrice"))
                store_bundle.putString("coupon_time", requireArguments().getString("coupon_time"))
                store_bundle.putString("strStamp", requireArguments().getString("strStamp"))
                store_bundle.putString("tabVisible", "y")

                store_bundle.putString("strPackingDiscount", requireArguments().getString("strPackingDiscount"))
                store_bundle.putString("strGoodDelivery", requireArguments().getString("strGoodDelivery"))
                store_bundle.putString("strBestShop", requireArguments().getString("strBestShop"))
                store_bundle.putString("strUseBowl", requireArguments().getString("strUseBowl"))
                store_bundle.putString("strDistance", requireArguments().getString("strDistance"))


                store_bundle.putString("strAddr1", requireArguments().getString("strAddr1"))
                store_bundle.putString("strAddr2", requireArguments().getString("strAddr2"))
                store_bundle.putString("strStempName", requireArguments().getString("strStempName"))
                store_bundle.putString("strStempFree", requireArguments().getString("strStempFree"))

                store_bundle.putString("strIsLikeShop", requireArguments().getString("strIsLikeShop"))
                store_bundle.putString("strSpLikeCnt", requireArguments().getString("strSpLikeCnt"))
                store_bundle.putString("strBeadalTime", requireArguments().getString("strBeadalTime"))
                store_bundle.putString("strPickupTime", requireArguments().getString("strPickupTime"))
                store_bundle.putString("strMinDeliv", requireArguments().getString("strMinDeliv"))
                store_bundle.putString("strMaxDeliv", requireArguments().getString("strMaxDeliv"))
                store_bundle.putString("strTel", requireArguments().getString("strTel"))
                store_bundle.putString("strOperatingHour", requireArguments().getString("strOperatingHour"))
                store_bundle.putString("strHoliday", requireArguments().getString("strHoliday"))
                store_bundle.putString("strCategory", requireArguments().getString("strCategory"))

                // Local shops also carry "strSmIdx" and "strSmName" and open LocalViewFragment.
                if (isLocal) {
                    store_bundle.putString("strSmIdx", requireArguments().getString("strSmIdx"))
                    store_bundle.putString("strSmName", requireArguments().getString("strSmName"))
                    Log.d("TEST","m_sp_idx$m_sp_idx")
                    Log.d("TEST","strSmIdx${requireArguments().getString("strSmIdx")}")
                    val nextFrag = LocalViewFragment()
                    nextFrag.arguments = store_bundle
                    if (requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).addBackstackWithAnimation(
                            nextFrag
                        )
                    }
                } else if (isMarket) {
                    // Market shops receive the same keys as Intent extras and start
                    // MarketMainActivity instead of pushing a fragment.
                    val intent = Intent(context, MarketMainActivity::class.java)
                    intent.putExtra("STOREIDX", m_sp_idx)
                    intent.putExtra("isOpen", requireArguments().getString("isOpen"))
                    intent.putExtra("bis_time_str", requireArguments().getString("bis_time_str"))
                    intent.putExtra("title", requireArguments().getString("title"))
                    if (!Utils.isNull(requireArguments().getString("image1"))) {
                        intent.putExtra("image1", requireArguments().getString("image1"))
                    }

                    if (!Utils.isNull(requireArguments().getString("image2"))) {
                        intent.putExtra("image2", requireArguments().getString("image2"))
                    }

                    if (!Utils.isNull(requireArguments().getString("image3"))) {
                        intent.putExtra("image3", requireArguments().getString("image3"))
                    }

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

                    context?.startActivity(intent)
                } else {
                // Every other shop opens StoreViewFragment with the bundle.
                val nextFrag = StoreViewFragment()
                nextFrag.arguments = store_bundle
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).addBackstackWithAnimation(
                        nextFrag
                    )
                }
            }
            }

        }

    }

    /**
     * Forwards only while the bottom fragment exists and is visible; otherwise it does nothing.
     */
    fun showDialog() {
        if (paymentDeliveryMapBottomFragment?.isVisible == true) {
            paymentDeliveryMapBottomFragment?.showDialog()
        }
    }

    /**
     * Follows the same visibility rule as showDialog.
     */
    fun hideDialog() {
        if (paymentDeliveryMapBottomFragment?.isVisible == true) {
            paymentDeliveryMapBottomFragment?.hideDialog()
        }
    }

    /**
     * Releases the bottom fragment reference, which survives view recreation until this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        paymentDeliveryMapBottomFragment = null
    }
}
