package velrovex.user.app.android.quick

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import velrovex.user.app.android.Item.PaymentListItem
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.bottomsheet.PaymentCashbillBottomSheetBehavior
import velrovex.user.app.android.databinding.FragmentPaymentDeliveryViewBottomBinding
import velrovex.user.app.android.localfree.LocalViewFragment
import velrovex.user.app.android.market.MarketMainActivity
import velrovex.user.app.android.store.StoreViewFragment
import velrovex.user.app.android.util.Utils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Bottom part of the delivery order screen. It copies the order number, shows the cashbill sheet,
 * cancels the order, opens the drone map and camera, and opens the store in its local, market or
 * normal form.
 */
@AndroidEntryPoint
class PaymentDeliveryMapBottomFragment : Hilt_PaymentDeliveryMapBottomFragment() {
    private var _binding: FragmentPaymentDeliveryViewBottomBinding? = null
    /**
     * Valid only while _binding is set; reading it at any other time throws a
     * NullPointerException.
     */
    internal val binding get() = _binding!!

    /**
     * Scoped to the host activity, so this state is shared with other fragments of that activity.
     */
    internal val viewModel by activityViewModels<PaymentDeliveryViewModel>()
    private val paymentOrderListViewModel by activityViewModels<PaymentOrderListViewModel>()

    /**
     * Store index passed on as STOREIDX when the store name is tapped.
     */
    private var m_sp_idx: String? = null
    private var od_idx: String? = null
    var paymentListItem: PaymentListItem? = null

    private var strOd_cashbill_arr : JSONObject? = null
    private var str_data_arr : JSONObject? = null
    private var str_total_price : String? = null
    private var tv_copy_order_num: TextView? = null  // 주문번호 클립보드 복사 버튼
    private var iv_remain_time_refresh: ImageView? = null
    private var clipboardManager: ClipboardManager? = null
    /**
     * Starts empty, so copying before it is filled puts an empty string on the clipboard.
     */
    private var strOd_num: String = ""

    internal var isLocal: Boolean = false
    internal var isMarket: Boolean = false
    internal var m_dor_status: String = ""
    private var m_dor_regdate: String = ""

    private var wizwingList : JSONArray? = null
    internal val maxRiderPickupTime: Int = 15


    private val clickListener =View.OnClickListener{ view ->
        when (view.id) {
            // All three refresh buttons reload the order view the same way.
            R.id.img_update_order, R.id.img_update_order_ok, R.id.img_update_order_ok_market -> {
                doView(true)
            }

            R.id.tv_copy_order_num -> {
                // The label only describes the clip. The uptime suffix makes each copy's label
                // distinct; the text copied is the order number, which is empty until it is set.
                val clip = ClipData.newPlainText("strOd_num_" + SystemClock.uptimeMillis(), strOd_num)
                clipboardManager?.setPrimaryClip(clip)
                Utils.showToast("주문번호가 복사되었습니다.")
            }

            R.id.tv_od_cashbill -> {
                // Any missing key makes getString throw JSONException, and an unset JSON object or
                // total fails its !! with a NullPointerException. Either way the sheet is never
                // shown and only a stack trace is printed.
                try {
                    val dataParam = JSONObject()
                    dataParam.put("cb_confirmNum",strOd_cashbill_arr!!.getString("cb_confirmNum"))
                    dataParam.put("cb_orgConfirmNum",strOd_cashbill_arr!!.getString("cb_orgConfirmNum"))
                    dataParam.put("cb_identityNum",strOd_cashbill_arr!!.getString("cb_identityNum"))
                    dataParam.put("cb_tradeUsage",strOd_cashbill_arr!!.getString("cb_tradeUsage"))
                    // These fields come from the order data object, not the cashbill object, so
                    // both must be loaded before this button works.
                    dataParam.put("od_cashbill_trade",str_data_arr!!.getString("od_cashbill_trade"))
                    dataParam.put("cb_regDT",strOd_cashbill_arr!!.getString("cb_regDT"))
                    dataParam.put("cb_regdate",strOd_cashbill_arr!!.getString("cb_regdate"))
                    dataParam.put("od_title",str_data_arr!!.getString("od_title"))
                    dataParam.put("mb_saupja",str_data_arr!!.getString("mb_saupja"))
                    dataParam.put("sp_tel",str_data_arr!!.getString("sp_tel"))
                    dataParam.put("sp_addr1",str_data_arr!!.getString("sp_addr1"))
                    // The total is treated as a base plus 10%. Dividing by 1.1 gives the base and
                    // the remainder is the added part, e.g. 11000 gives 10000.0 and 1000.0. Both
                    // are unrounded Doubles, so 10000 gives 9090.909… and 909.090…. A non-numeric
                    // total throws NumberFormatException, which the catch below absorbs.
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
                // Outside any try, so tapping before paymentListItem is set crashes with a
                // NullPointerException.
                cancelOrder(paymentListItem!!.od_idx)
            }
            R.id.iv_remain_time_refresh -> {
                // The timer is reset before the status text is redrawn.
                setTimer()
                setStatusTxt()
            }

            R.id.tv_confirm_map -> {
                val droneMapFragment = DroneMapFragment()
                // The list is passed even when null, so the map screen must cope with no drone
                // data.
                droneMapFragment.setDronList(wizwingList)

                // First, get the activity
                val activity = requireActivity()

                // Then, cast it to MainActivity
                if (activity is MainActivity) {
                    // Now you can call addBackstackWithAnimation
                    activity.addBackstackWithAnimation(droneMapFragment)
                }
            }

            R.id.tv_confirm_camera -> {
                try {
                    // A null list fails the !! and is swallowed by the catch, so the tap does
                    // nothing.
                    if (wizwingList!!.length() > 0) {
                        // Only the last entry of the list is used for the camera. optString
                        // returns an empty string when d_video is absent, and the activity still
                        // starts with it.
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

            R.id.tv_store_name -> {
                Log.e("test","tvStoreName")

                // Every value is read from this fragment's own arguments. requireArguments throws
                // IllegalStateException if none were set.
                val bundle = Bundle()
                bundle.putString("STOREIDX", m_sp_idx)
                bundle.putString("isOpen", requireArguments().getString("isOpen"))
                bundle.putString("bis_time_str", requireArguments().getString("bis_time_str"))
                bundle.putString("title", requireArguments().getString("title"))
                // Image keys are copied only when present, so the receiving screen sees the key
                // missing rather than holding a null.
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
                // Always "y" here, whatever this fragment was given.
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
                // isLocal is checked before isMarket, so if both flags are set the local screen
                // wins.
                if (isLocal) {
                    // Only the local screen receives strSmIdx and strSmName; the market and store
                    // paths never get them.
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
                    // The market path copies the same keys into an Intent instead of reusing the
                    // bundle. A key added to one list must be added to the other by hand.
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
                    // Checked because the fragment may already be detached when the click arrives;
                    // in that case nothing opens.
                    if (context != null) {
                        context!!.startActivity(intent)
                    }
                } else {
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
}
