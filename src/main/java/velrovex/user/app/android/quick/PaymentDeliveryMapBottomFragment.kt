package velrovex.user.app.android.quick

import android.content.ClipData
import android.content.ClipboardManager
import android.location.LocationManager
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import velrovex.user.app.android.Item.PaymentListItem
import velrovex.user.app.android.databinding.FragmentPaymentDeliveryViewBottomBinding

import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class PaymentDeliveryMapBottomFragment : BottomSheetDialogFragment() {

    /**
     * Like every lateinit field here, reading it before assignment throws
     * UninitializedPropertyAccessException, and it can never be set to null.
     */
    private lateinit var _binding: FragmentPaymentDeliveryViewBottomBinding

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes but is not shared with the activity or other fragments. It must not be read before
     * the fragment is attached.
     */
    private val viewModel: SalesViewModel by viewModels()

    /**
     * Also scoped to this fragment, but a separate instance from viewModel with its own state.
     */
    private val paymentOrderListViewModel: SalesPaymentOrderListViewModel by viewModels()

    private lateinit var wizwingList : JSONArray

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private lateinit var clickListener: View.OnClickListener

    private lateinit var m_img_drone : ImageView
    private lateinit var m_img_drone_complete : ImageView
    /**
     * A val fixed at 0 that cannot be reassigned, unlike the two counters below, which start at 0
     * and can change.
     */
    val maxRiderPickupTime = 0
    var resultRemainMin = 0
    var riderRemainMin = 0

    private lateinit var strOd_num : String

    lateinit var m_layout_common_delivering : ConstraintLayout
    lateinit var m_layout_common_delivery_stand_by : ConstraintLayout

    lateinit var m_dor_status : String
    private lateinit var m_dor_regdate : String

    //라이더 현재위치표시
    private lateinit var locationManager: LocationManager

    private lateinit var cl_order_remain_time : ConstraintLayout
    private lateinit var cl_order_remain_time_market : ConstraintLayout
    lateinit var tv_order_remain_time : TextView
    lateinit var pb_order_remain_time : ProgressBar
    private lateinit var iv_remain_time_refresh : ImageView
    lateinit var m_img_update_order : ImageView
    lateinit var m_img_update_order_ok : ImageView
    lateinit var m_img_update_order_ok_market : ImageView

    //음식
    private lateinit var m_layout_pick_up : LinearLayout
    private lateinit var m_tv_pick_up_price : TextView
    private lateinit var m_layout_frequent : LinearLayout
    private lateinit var m_tv_frequent_result_price : TextView
    private lateinit var m_layout_point : LinearLayout
    private lateinit var m_tv_point_result_price : TextView
    private lateinit var m_layout_cupon : LinearLayout
    private lateinit var m_tv_cupon_result_price : TextView
    private lateinit var m_layout_gift : LinearLayout
    private lateinit var m_tv_gift_result_price : TextView
    private lateinit var tv_remain_time_txt : TextView
    private lateinit var m_layout_time : LinearLayout
    private lateinit var m_tv_time_result_price : TextView
    private lateinit var m_layout_stamp : LinearLayout
    private lateinit var m_tv_stamp_result_price : TextView
    private lateinit var m_layout_velrovex : LinearLayout
    private lateinit var m_tv_velrovex_result_price : TextView
    private lateinit var m_layout_delivery : LinearLayout
    private lateinit var m_tv_delivery_tip_price : TextView
    private lateinit var m_layout_delivery_stand_by : ConstraintLayout
    private lateinit var m_layout_take_out_start : ConstraintLayout
    private lateinit var m_layout_deliverying : ConstraintLayout
    private lateinit var m_layout_take_out_complete : ConstraintLayout
    private lateinit var m_layout_delivery_compelte : ConstraintLayout
    private lateinit var m_tv_order_result_price : TextView

    //장보기 재고 미확인
    private lateinit var m_layout_common_delviery_compelte : ConstraintLayout
    private lateinit var m_tv_order_ok_remain_time : TextView
    private lateinit var m_tv_order_ok_remain_time_txt : TextView

    private lateinit var str_data_arr: JSONObject

    private var m_delivery_status: Boolean = false

    private lateinit var strOdTwinnyURL: String
    private lateinit var order_item_layout : LinearLayout
    private lateinit var m_iv_remain_title : ImageView
    private lateinit var m_iv_title : ImageView
    private lateinit var tv_remain_sub_title : TextView
    private lateinit var m_iv_title_market : ImageView
    private lateinit var m_iv_delivering_title : ImageView
    var isMarket = false
    var isLocal = false
    var isLocalFood = false

    private lateinit var tv_copy_order_num : TextView
    private lateinit var clipboardManager: ClipboardManager
    private lateinit var clipOdNum: ClipData
    private lateinit var od_idx : String
    private lateinit var m_sp_idx : String

    private lateinit var strOd_cashbill_status: String
    private lateinit var od_paydate: String
    private lateinit var str_total_price : String
    private lateinit var ll_order_list : LinearLayout
    private lateinit var ll_list_title : LinearLayout
    private lateinit var strOd_delivery_time: String
    private lateinit var strOd_title: String
    lateinit var strOd_delivery_type: String
    private lateinit var strOd_saupja : String
    private lateinit var strSts_title : String
    private lateinit var mOd_status : String
    private lateinit var m_mk_idx : String
    private lateinit var od_regdateN : String


    private lateinit var strOd_cashbill_arr : JSONObject

    lateinit var m_rootView: View

    private lateinit var paymentListItem: PaymentListItem

    var processCachedData = false
    private lateinit var m_sp_name : String

    private lateinit var iv_order_remain_img : ImageView

    lateinit var cachedPaymentData: JSONObject

    /**
     * A CountDownTimer keeps ticking until cancel() is called. It does not stop on its own when
     * the fragment's view or lifecycle ends.
     */
    private lateinit var countDownTimer: CountDownTimer


}
