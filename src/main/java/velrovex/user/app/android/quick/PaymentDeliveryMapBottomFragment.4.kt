package velrovex.user.app.android.quick

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint
import velrovex.user.app.android.Item.PaymentListItem
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.localfree.LocalViewFragment
import velrovex.user.app.android.market.MarketMainActivity

/**
 * This is a bottom-sheet fragment showing one order's delivery status and price breakdown, and it
 * links to the store screen.
 */
@AndroidEntryPoint
class PaymentDeliveryMapBottomFragment : Hilt_PaymentDeliveryMapBottomFragment() {

    var m_rootView: View? = null
    private var m_mk_idx: String? = null
    var tv_order_remain_time: TextView? = null
    lateinit var pb_order_remain_time: ProgressBar

    private lateinit var iv_order_remain_img: ImageView
    private var tv_remain_sub_title: TextView? = null
    private lateinit var tv_remain_time_txt: TextView
    private lateinit var iv_remain_time_refresh: ImageView

    lateinit var m_layout_common_delivering: ConstraintLayout
    lateinit var m_layout_common_delivery_stand_by: ConstraintLayout
    private lateinit var m_layout_common_delviery_compelte: ConstraintLayout
    private lateinit var m_layout_deliverying: ConstraintLayout
    private lateinit var m_layout_delivery_stand_by: ConstraintLayout
    private lateinit var m_layout_delivery_compelte: ConstraintLayout
    private lateinit var m_layout_take_out_start: ConstraintLayout
    private lateinit var m_layout_take_out_complete: ConstraintLayout

    private lateinit var m_iv_title: ImageView
    private lateinit var m_iv_title_market: ImageView
    private lateinit var m_iv_delivering_title: ImageView
    private lateinit var m_iv_remain_title: ImageView
    lateinit var m_img_update_order: ImageView
    lateinit var m_img_update_order_ok: ImageView
    lateinit var m_img_update_order_ok_market: ImageView
    private lateinit var m_tv_order_ok_remain_time_txt: TextView

    private lateinit var m_tv_order_ok_remain_time: TextView
    private lateinit var m_img_drone: ImageView
    private lateinit var m_img_drone_complete: ImageView

    private lateinit var m_tv_order_result_price: TextView
    private lateinit var m_tv_delivery_tip_price: TextView
    private lateinit var m_tv_pick_up_price: TextView
    private lateinit var m_tv_point_result_price: TextView
    private lateinit var m_tv_time_result_price: TextView
    private lateinit var m_tv_stamp_result_price: TextView
    private lateinit var m_tv_cupon_result_price: TextView
    private lateinit var m_tv_velrovex_result_price: TextView
    private lateinit var m_tv_gift_result_price: TextView
    private lateinit var cl_order_remain_time: ConstraintLayout
    private lateinit var cl_order_remain_time_market: ConstraintLayout

    private lateinit var m_layout_delivery: LinearLayout
    private lateinit var m_layout_pick_up: LinearLayout
    private lateinit var m_layout_cupon: LinearLayout
    private lateinit var m_layout_stamp: LinearLayout
    private lateinit var m_layout_time: LinearLayout
    private lateinit var m_layout_point: LinearLayout
    private lateinit var m_layout_velrovex: LinearLayout
    private lateinit var m_layout_frequent: LinearLayout
    private lateinit var m_layout_gift: LinearLayout
    var isMarket = false
    private var paymentListItem: PaymentListItem? = null
    private var od_idx: String? = null
    var isLocal = false
    private lateinit var order_item_layout: LinearLayout

    private lateinit var tv_copy_order_num: TextView
    private lateinit var ll_order_list: LinearLayout
    private lateinit var ll_list_title: LinearLayout
    private lateinit var clipboardManager: ClipboardManager
    private var m_sp_idx: String? = null
    private lateinit var clickListener: View.OnClickListener

    /**
     * This must run after m_rootView is set and while the fragment is attached. Otherwise the !!
     * lookups and requireActivity/requireArguments throw.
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
        // This field and tv_remain_sub_title are nullable and use ?. so a missing root view leaves
        // them null instead of throwing.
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

        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        clipboardManager = requireActivity()!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val item = requireArguments().getString("HISTORYITEM")
        m_sp_idx = requireArguments().getString("SP_IDX")
        m_mk_idx = requireArguments().getString("MK_IDX")
        // ISLOCAL defaults to false, so callers that omit it get the market or no-navigation path.
        isLocal = requireArguments().getBoolean("ISLOCAL", false)

        val gson = GsonBuilder().create()
        // Gson returns null for a null or empty HISTORYITEM, which sends control to the OD_IDX
        // fallback. Malformed JSON throws JsonSyntaxException, and nothing here catches it.
        val historyItem: PaymentListItem? = gson.fromJson<PaymentListItem>(item, PaymentListItem::class.java)

        if (historyItem != null) {
            od_idx = historyItem.od_idx
            paymentListItem = historyItem
        } else {
            // od_idx is taken from OD_IDX only when it is non-empty. Otherwise it keeps its
            // previous value.
            if (!TextUtils.isEmpty(requireArguments().getString("OD_IDX"))) {
                od_idx = requireArguments().getString("OD_IDX")
                requireArguments().getString("MAIN_IMG_THUMB")
            }
        }

        isMarket = false
        try {
            // isMarket is set only when MK_IDX parses as a negative integer, for example "-3". A
            // non-numeric value throws NumberFormatException, which is caught here, so isMarket
            // stays false.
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
     * This reads the same argument keys as initView, but only when arguments exist. With no bundle
     * every field keeps its current value.
     */
    private fun initArguments() {
        arguments?.let { args ->
            m_sp_idx = args.getString("SP_IDX")
            m_mk_idx = args.getString("MK_IDX")
            isLocal = args.getBoolean("ISLOCAL", false)

            val item = args.getString("HISTORYITEM")
            if (item != null) {
                paymentListItem = Gson().fromJson(item, PaymentListItem::class.java)
                // toString() on a nullable value never returns null. A missing od_idx is stored as
                // the text "null", not as null.
                od_idx = paymentListItem?.od_idx.toString()
            } else {
                // A missing OD_IDX likewise becomes the text "null", so od_idx is non-null after
                // this method.
                od_idx = args.getString("OD_IDX").toString()
            }

            // Here isMarket needs the form "M_<n>" with n above zero. "M_12" gives true. "M_0",
            // "M_x", "12" and a null MK_IDX all give false.
            isMarket = m_mk_idx?.split("_")?.let { parts ->
                (parts.getOrNull(0) == "M") && (parts.getOrNull(1)?.toIntOrNull() ?: 0) > 0
            } ?: false
        }
    }

    /**
     * clickListener is lateinit, so it must be assigned before this runs. Otherwise
     * UninitializedPropertyAccessException is thrown.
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

            tvStoreName.setOnClickListener(clickListener)
        }
    }

    private fun navigateToStoreDetail() {
        // This does nothing when the fragment has no arguments.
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

            // isLocal is checked first, so it wins when both flags are set. When neither is set,
            // tapping leads nowhere.
            if (isLocal) {
                // The fragment is pushed only when the host is a MainActivity. Under any other
                // host the safe cast gives null and nothing happens.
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

}
