package velrovex.user.app.android.quick

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import velrovex.user.app.android.R
import velrovex.user.app.android.util.Utils

/**
 * Every view field is accessed with !!, so all of them must be bound before setTimer runs.
 */
@AndroidEntryPoint
class PaymentDeliveryMapBottomFragment() : Hilt_PaymentDeliveryMapBottomFragment() {
    var m_dor_status: String? = null
    var strOd_delivery_type: String? = null

    var tv_order_remain_time: TextView? = null
    var pb_order_remain_time: ProgressBar? = null
    private var m_dor_regdate: String? = null
    var riderRemainMin: Int = 0
    var resultRemainMin: Int = 0

    private var strOd_delivery_time: String? = null
    private var od_regdateN: String? = null
    private var od_paydate: String? = null
    private var m_iv_remain_title: ImageView? = null
    var m_img_update_order: ImageView? = null
    var m_img_update_order_ok: ImageView? = null
    var m_img_update_order_ok_market: ImageView? = null
    var m_layout_common_delivering: ConstraintLayout? = null
    var m_layout_common_delivery_stand_by: ConstraintLayout? = null

    private var countDownTimer: CountDownTimer? = null   // 카운트다운 타이머 (CountDownTimer)
    val maxRiderPickupTime: Int = 0

    private fun setTimer() {

        // Without a delivery time, no view is touched.
        if (Utils.isNull(strOd_delivery_time) == false) {
            try {
                // The pattern uses the default locale and time zone, and every date string must
                // match it.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // A non-numeric delivery time throws here, and the outer catch leaves every view
                // as it was.
                val orderTotalMin = strOd_delivery_time!!.toInt()
                pb_order_remain_time!!.max = orderTotalMin
                if ("4" == m_dor_status) {
                    // In status "4" the bar is measured against maxRiderPickupTime instead of the
                    // order total.
                    pb_order_remain_time!!.max = maxRiderPickupTime
                }

                // A null registration date falls back to the all-zero date string, which is parsed
                // with the same pattern.
                val orderDate =
                    if (od_regdateN != null) sdf.parse(od_regdateN) else sdf.parse("0000-00-00 00:00:00")
                // 결제일이 있으면 결제일을 기준으로 함
                var searchDate: Date? = orderDate
                // The payment date replaces the registration date only when it is non-empty and
                // not the all-zero date string.
                if (!TextUtils.isEmpty(od_paydate) && od_paydate != "0000-00-00 00:00:00") {
                    searchDate = sdf.parse(od_paydate!!)
                }

                // 주문 요청시간에서 API를 통해 받은 '주문총예상배송시간(분)'을 더한 예상 배송 완료 날짜
                val orderCompleteTime = Calendar.getInstance()
                    .apply { time = checkNotNull(searchDate); add(Calendar.MINUTE, +orderTotalMin) }.time
                val nowTime = System.currentTimeMillis()
                val nowDate = Date(nowTime)
                val diffMillis = orderCompleteTime.time - nowDate.time //예상도착일과 현재일 차이
                // Integer division truncates toward zero. For example, 59 seconds left gives 0 and
                // takes the overdue branch, and 14.5 minutes gives 14.
                val diffMin = diffMillis / (1000 * 60)

                var riderPickupRemainTime: Long =
                    0 //4/주문중/RIDER_ASSIGN 에서 배정받은 시간부터 15분을 처리하기 위해 시간값 구배
                if ("4" == m_dor_status) {
                    // With status "4", a null m_dor_regdate becomes the text "null", which parse
                    // rejects. The outer catch then ends the update before any text or layout
                    // changes, so the null fallbacks further down never see a null date.
                    val dorRegDate = sdf.parse(
                        m_dor_regdate.toString()
                    )
                    // The pickup window is 15 minutes from rider assignment. For example, assigned
                    // at 12:10 and now 12:18 leaves 7 minutes.
                    val riderPickupCompleteTime =
                        Calendar.getInstance()
                            .apply {
                                time = checkNotNull(dorRegDate)
                                add(Calendar.MINUTE, +15)
                            }.time
                    riderPickupRemainTime =
                        (riderPickupCompleteTime.time - nowDate.time) / (1000 * 60)
                }
                // This path starts no countdown and leaves any existing countDownTimer running.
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
                        // Pickup orders, delivery type "2", change only the label and leave the
                        // layouts as they are.
                        tv_order_remain_time!!.text = "픽업가능"
                    } else {
                        tv_order_remain_time!!.visibility = View.VISIBLE
                        // 주문 예상시간을 구함 ....
                        resultRemainMin = diffMin.toInt()
                        // Both branches below overwrite this text.
                        tv_order_remain_time!!.text = "${resultRemainMin}분 후 도착예정"
                        // 4: 기사님 배정받음(배송준비중)
                        if (m_dor_status == "4") { //RIDER_ASSIGN 에서 배정받은 시간부터 15분을 처리하기 위해 시간값 구배

                            // A missing assignment time counts from now, which gives the full
                            // 15-minute pickup window.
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
                            // Once the pickup window has passed, the label drops the minute count.
                            if (riderPickupRemainTime <= 0) {
                                tv_order_remain_time!!.text = "곧 도착예정"
                            } else {
                                riderRemainMin = riderPickupRemainTime.toInt()
                                tv_order_remain_time!!.text = "${riderRemainMin}분 후 도착예정"
                            }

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
                    // This is provisional. It is overwritten below whenever resultRemainMin is
                    // set.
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
                            // The bar shows elapsed minutes. For example, a total of 40 with 14
                            // remaining gives 26.
                            pb_order_remain_time!!.progress = orderTotalMin - resultRemainMin
                            if ("4" == m_dor_status) {
                                // If the pickup window has ended, riderRemainMin still holds
                                // whatever value it had before this call.
                                pb_order_remain_time!!.progress = maxRiderPickupTime - riderRemainMin
                            }
                        }

                        // 남은 시간(밀리초): 기사님 배정 상태이고 픽업 시간이 남아 있으면 그 시간을 사용
                        val orderRemainTime: Int = if ("4" == m_dor_status && riderPickupRemainTime > 0) {
                            (riderPickupRemainTime * 60 * 1000).toInt()
                        } else {
                            (diffMin * 60 * 1000).toInt()
                        }

                        // Both fields are reset from the raw counts, so riderRemainMin can be zero
                        // or negative here, unlike the guarded assignment above.
                        resultRemainMin = diffMin.toInt()
                        riderRemainMin = riderPickupRemainTime.toInt()
                        // 기존 Timer가 있으면 취소
                        if (countDownTimer != null) {
                            countDownTimer!!.cancel()
                            countDownTimer = null
                        }
                        // The remaining time is minutes times 60000 narrowed to Int, so beyond
                        // 35791 minutes it wraps. The tick interval is one minute.
                        countDownTimer = SetTimerCountDown(
                            this@PaymentDeliveryMapBottomFragment,
                            orderTotalMin,
                            orderRemainTime,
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
}
