/*
 * A countdown that drives PaymentDeliveryMapFragment's remaining-time text, layouts and progress
 * bar. The minute counters live on the fragment, and this timer reads and decrements them once per
 * tick. When m_dor_status is "4", riderRemainMin and maxRiderPickupTime drive the display. In
 * every other status, resultRemainMin and order_delivery_time drive it. Progress is total minus
 * remaining: for example, 30 total with 12 left gives 18.
 */
package velrovex.user.app.android.quick

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import velrovex.user.app.android.R

class DeliveryCountDownTimer(
    private val fragment: PaymentDeliveryMapFragment,
    private val order_delivery_time: Int,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        // The normal value is written first, then overwritten with the rider value when the status
        // is "4".
        fragment.pb_order_remain_time!!.progress = order_delivery_time - fragment.resultRemainMin

        if ("4" == fragment.m_dor_status) {
            fragment.pb_order_remain_time!!.progress = fragment.maxRiderPickupTime - fragment.riderRemainMin
        }

        val tvRemainTime = fragment.m_rootView?.findViewById<TextView>(R.id.tv_order_remain_time)
        tvRemainTime!!.text = "진행중"
    }

    override fun onTick(millisUntilFinished: Long) {

        // Delivery type "2" changes only the text to a cooking-done message and leaves the layouts
        // as they are.
        if (TextUtils.equals(fragment.strOd_delivery_type, "2")) {

            fragment.tv_order_remain_time!!.visibility = View.VISIBLE
            val remainTimeText = "${fragment.resultRemainMin}분 후 조리 완료"
            fragment.tv_order_remain_time!!.text = remainTimeText

        } else {

            fragment.tv_order_remain_time!!.visibility = View.VISIBLE

            // Status "4" switches to the delivering layout and shows the three update images,
            // while other statuses show only the stand-by layout.
            if ("4" == fragment.m_dor_status) {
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
                val remainTimeText = "${fragment.riderRemainMin}분 후 도착예정"
                fragment.tv_order_remain_time!!.text = remainTimeText
            } else {
                val remainTimeText = "${fragment.resultRemainMin}분 후 도착예정"
                fragment.tv_order_remain_time!!.text = remainTimeText
            }

        }

        // Progress moves only while the counter is zero or more. Once it is negative, the text set
        // above in this same tick is replaced by the in-progress label.
        if ("4".equals(fragment.m_dor_status)) {
            if (fragment.riderRemainMin >= 0)
                fragment.pb_order_remain_time!!.progress = fragment.maxRiderPickupTime - fragment.riderRemainMin
            else
                fragment.m_rootView?.findViewById<TextView>(R.id.tv_order_remain_time)!!.text = "진행중"
            // The counter drops on every tick, even below zero. A counter of 0 gives a full bar,
            // then becomes -1, and the next tick shows the label.
            fragment.riderRemainMin--
        }
        else {
            if (fragment.resultRemainMin >= 0)
                fragment.pb_order_remain_time!!.progress = order_delivery_time - fragment.resultRemainMin
            else
                fragment.m_rootView?.findViewById<TextView>(R.id.tv_order_remain_time)!!.text = "진행중"
            fragment.resultRemainMin--
        }

    }

}
