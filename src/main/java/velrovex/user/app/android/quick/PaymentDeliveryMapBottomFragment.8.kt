package velrovex.user.app.android.quick

import android.content.ContentValues
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import velrovex.user.app.android.R
import velrovex.user.app.android.dialog.DialogApplyBowlRecovery
import velrovex.user.app.android.dialog.DialogCheckPopup
import velrovex.user.app.android.http.request.RequestOrderDelete
import velrovex.user.app.android.util.Utils

// This file is one part of the class PaymentDeliveryMapBottomFragment; the other parts hold its remaining members.
// This part covers cancelling an order, updating the order status views, showing the bowl recovery popup,
// checking whether an hour has passed, and toggling the loading indicator.
// Members used here that are declared in other parts:
//   val binding: FragmentPaymentDeliveryViewBottomBinding
@AndroidEntryPoint
class PaymentDeliveryMapBottomFragment : Fragment() {

    var m_rootView: View? = null
    private var mOd_status :String? = null
    var isLocal = false
    var isLocalFood = false
    var isMarket = false


    private fun cancelOrder(od_idx: String) {
        Log.d("TEST", "goToPaymentListFragment 1" + isMarket)
        Log.d("TEST", "goToPaymentListFragment 2" + isLocal)
        Log.d("TEST", "goToPaymentListFragment 3" + isLocalFood)
        /* 주문 취소하기 */
        val pop = DialogCheckPopup(context, "주문을 취소 하시겠습니까?", "",  "취소", "확인") { v: String ->

            if (v == "ok") {
                // The loader appears only after the user confirms the cancellation.
                showDialog()
                val requestOrderDelete = RequestOrderDelete(context)
                requestOrderDelete.setOd_idx(od_idx)
                requestOrderDelete
                    .setOnHttpResponseListener(CancelOrderResponseListener(this) )
                    .setOnHttpResponseErrorListener { request, e ->
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.")
                    }
                    .send(context)
            }
        }

        pop.show()
    }

    fun updateStatusUI(isCancel: Boolean, msg: String?) {
        // Hides both order panels and returns early, so the cancel panel is not hidden again at
        // the end.
        if (isCancel) {
            m_rootView?.findViewById<View>(R.id.cl_order_ok_market)?.visibility = View.GONE
            m_rootView?.findViewById<View>(R.id.cl_order_ok)?.visibility = View.GONE
            m_rootView?.findViewById<View>(R.id.cl_order_cancel)?.visibility =
                View.VISIBLE

            // Unlike the other lookups, this cast needs m_rootView and the reason view to both
            // exist.
            val txvReason = m_rootView?.findViewById<View>(R.id.tv_cancel_reason) as TextView


            txvReason.text = "주문취소\n(사유 : " + msg + ")"
            return
        }

        if (isLocal || isMarket) {
            // For local or market orders, only status "1" or "2" shows the standard panel. Any
            // other status, including null, shows the market panel.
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

    private fun showBowlPopup(values: ContentValues?) {
        // A null value shows no popup.
        if (values != null) {
            val pop =
                DialogApplyBowlRecovery(context, values) { v: String ->
                    /* 공용용기 회수 요청하기 */
                    if (v == "ok") {
                        /* 적용 */
                        m_rootView!!.findViewById<View>(R.id.tv_bowl_go).visibility = View.GONE
                    }
                }
            // Sizes the dialog to 90% of the screen width before showing it, e.g. 1080 px becomes
            // 972 px.
            pop.window!!.attributes.width = (Utils.getScreenWidth(context) * 0.9f).toInt()
            pop.window!!.attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            pop.show()
        }
    }

    /* 1시간 이상 지나면 true 반환 */
    private fun isMoreThanOneHourPassed(od_regdate: String?): Boolean {
        // Parsing uses the device's default time zone, and the string must match this pattern
        // exactly. The instance is local, so it is never shared between threads.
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
            // Integer division truncates toward zero, so 59 minutes 59 seconds gives 0 and 90
            // minutes (5,400,000 ms) gives 1. A registration time in the future gives a negative
            // value and returns false.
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
    fun showDialog() {
        Glide.with(requireContext()).load(R.drawable.loading).into(binding.dialogPaymentDelivery.progressCircle)
        binding.dialogPaymentDelivery.progressCircle.visibility = View.VISIBLE
    }

    fun hideDialog(){
        // Clearing stops the animated load before the view is hidden.
        Glide.with(requireContext()).clear(binding.dialogPaymentDelivery.progressCircle)

        binding.dialogPaymentDelivery.progressCircle.visibility = View.GONE
    }
}
