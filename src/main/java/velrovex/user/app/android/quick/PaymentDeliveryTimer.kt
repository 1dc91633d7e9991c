/*
 * Drives the countdown shown on a delivery map fragment by reading and decrementing minute
 * counters stored on that fragment. Each tick picks a label and layout from the fragment's
 * delivery type and order status, then sets a progress bar to the total minus the remaining
 * minutes. The fragment owns all of this state, and the timer lowers riderRemainMin or
 * resultRemainMin by one per tick. The fragment's views must already be bound, since each one is
 * dereferenced with !!.
 */
package velrovex.user.app.android.quick

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import velrovex.user.app.android.R

internal class PaymentDeliveryTimer(
    private val fragment: PaymentDeliveryMapBottomFragment,
    private val deliveryTime: Int,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Delivery type "2" shows a cooking-complete label built from resultRemainMin and skips
        // the layout switches below.
        if (TextUtils.equals(fragment.strOd_delivery_type, "2")) {
            fragment.tv_order_remain_time!!.visibility = View.VISIBLE
            fragment.tv_order_remain_time!!.text = "${fragment.resultRemainMin}분 후 조리 완료"
        } else {
            fragment.tv_order_remain_time!!.visibility = View.VISIBLE

            if (fragment.m_dor_status == "4") {
                fragment.m_layout_common_delivery_stand_by!!.visibility = View.GONE
                fragment.m_layout_common_delivering!!.visibility = View.VISIBLE
                fragment.m_img_update_order!!.visibility = View.VISIBLE
                fragment.m_img_update_order_ok_market!!.visibility = View.VISIBLE
                fragment.m_img_update_order_ok!!.visibility = View.VISIBLE
            } else {
                fragment.m_layout_common_delivery_stand_by!!.visibility = View.VISIBLE
                fragment.m_layout_common_delivering!!.visibility = View.GONE
            }

            if ("4" == fragment.m_dor_status) {
                fragment.tv_order_remain_time!!.text = "${fragment.riderRemainMin}분 후 도착예정"
            } else {
                fragment.tv_order_remain_time!!.text = "${fragment.resultRemainMin}분 후 도착예정"
            }
        }

        // Progress is the elapsed minutes: with deliveryTime 30 and resultRemainMin 10, the bar is
        // set to 20.
        if (fragment.m_dor_status == "4") {
            // Once the counter goes negative, the bar stops moving and the label reads "in
            // progress" instead.
            if (fragment.riderRemainMin >= 0) {
                fragment.pb_order_remain_time!!.setProgress(fragment.maxRiderPickupTime - fragment.riderRemainMin)
            } else {
                (fragment.m_rootView?.findViewById<View>(R.id.tv_order_remain_time) as TextView).text = "진행중"
            }
            fragment.riderRemainMin--
        } else {
            if (fragment.resultRemainMin >= 0) {
                fragment.pb_order_remain_time!!.setProgress(deliveryTime - fragment.resultRemainMin)
            } else {
                (fragment.m_rootView?.findViewById<View>(R.id.tv_order_remain_time) as TextView).text = "진행중"
            }
            fragment.resultRemainMin--
        }
    }

    /**
     * Sets the final bar from resultRemainMin, then overwrites it from the rider counter when the
     * status is "4".
     */
    override fun onFinish() {
        fragment.pb_order_remain_time!!.setProgress(deliveryTime - fragment.resultRemainMin)
        if ("4" == fragment.m_dor_status) {
            fragment.pb_order_remain_time!!.setProgress(fragment.maxRiderPickupTime - fragment.riderRemainMin)
        }
        (fragment.m_rootView?.findViewById<View>(R.id.tv_order_remain_time) as TextView).text = "진행중"
    }
}
