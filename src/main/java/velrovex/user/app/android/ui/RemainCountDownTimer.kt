/*
 * Counts down the remaining order time shown on the intro fragment. The counter lives on the
 * fragment: riderRemainMin when dorStatus is "4", otherwise resultRemainMin.
 */
package velrovex.user.app.android.ui

import android.os.CountDownTimer
import android.view.View

class RemainCountDownTimer(
    private val dorStatus: String,
    private val introFragment: IntroFranchiseFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Each tick subtracts one regardless of interval: riderRemainMin 2 shows "1분", then the
        // next tick reaches 0, hides the notice and shows "진행중".
        if ("4" == dorStatus) {
            introFragment.riderRemainMin--

            if (introFragment.riderRemainMin <= 0) {
                introFragment.binding.tvRemainTimeNoti.visibility = View.GONE
                introFragment.binding.tvOrderRemainTime.text = "진행중"
            } else {
                introFragment.binding.tvOrderRemainTime.text =
                    introFragment.riderRemainMin.toString() + "분"
            }
        } else {
            introFragment.resultRemainMin--

            if (introFragment.resultRemainMin <= 0) {
                introFragment.binding.tvRemainTimeNoti.visibility = View.GONE
                introFragment.binding.tvOrderRemainTime.text = "진행중"
            } else {
                introFragment.binding.tvOrderRemainTime.text =
                    introFragment.resultRemainMin.toString() + "분"
            }
        }
    }

    /**
     * Applies the same end state even if the counter is still positive.
     */
    override fun onFinish() {
        introFragment.binding.tvRemainTimeNoti.visibility = View.GONE
        introFragment.binding.tvOrderRemainTime.text = "진행중"
    }
}
