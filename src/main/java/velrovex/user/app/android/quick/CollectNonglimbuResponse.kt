/*
 * Reacts to each Nonglimbu response from the view model by showing or hiding the payment dialog's
 * event banner. The internal function updates a PaymentDeliveryMapBottomFragment's views directly,
 * while the PaymentOrderListFragment extension passes the same flow to an EventCollector. Both
 * suspend while collecting, so they have to be called from a coroutine.
 */
package velrovex.user.app.android.quick

import android.content.ContentValues
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.center.BoardViewFragment
import velrovex.user.app.android.constant.Constant

internal suspend fun collectNonglimbuResponse(fragment: PaymentDeliveryMapBottomFragment) {
    fragment.viewModel.nonglimbuResponse.collect { res ->
        Log.d("PaymentOrderListFragment", "res $res")
        // Responses that arrive while logged out are ignored and leave the banner as it was.
        if (!VelrovexApplication.instance.isLogin) return@collect

        if (res.isEvent == "Y") {
            fragment.binding.dialogPaymentDelivery.llNationalBannerNew.visibility = View.VISIBLE
            // backColor holds hex digits without the leading #, which is added here; when it is
            // empty a fixed fallback color is used. Color.parseColor throws on text it cannot
            // parse.
            if (!res.backColor.isNullOrEmpty()) {
                fragment.binding.dialogPaymentDelivery.llNationalBannerNew.setBackgroundColor(
                    Color.parseColor("#${res.backColor}")
                )
            } else {
                fragment.binding.dialogPaymentDelivery.llNationalBannerNew.setBackgroundColor(
                    Color.parseColor("#1d2263")
                )
            }

            Glide.with(fragment.requireContext()).load(res.backImg3).fitCenter()
                .into(fragment.binding.dialogPaymentDelivery.ivEventBannerNew)

            // A click opens the board view only when bdIdx is non-empty; it sets the shared board
            // type to event and passes an empty ContentValues as mParams.
            fragment.binding.dialogPaymentDelivery.ivEventBannerNew.setOnClickListener {
                if (!res.bdIdx.isNullOrEmpty()) {
                    val boardView = BoardViewFragment()
                    val args = Bundle()
                    Constant.BOARD_TYPE = Constant.BOARD.eEVENT
                    val mParams = ContentValues()
                    args.putString("bd_idx", res.bdIdx)
                    args.putString("bc_code", "event_user")
                    args.putParcelable("mParams", mParams)
                    boardView.arguments = args
                    (fragment.requireActivity() as? MainActivity)?.addBackstackWithAnimation(boardView)
                }
            }
        } else {
            fragment.binding.dialogPaymentDelivery.tvTopLine.visibility = View.VISIBLE
            fragment.binding.dialogPaymentDelivery.llNationalBannerNew.visibility = View.GONE
        }
    }
}

/**
 * 논림부 이벤트 응답 수집 함수
 */
suspend fun PaymentOrderListFragment.collectNonglimbuResponse() {
    viewModel.nonglimbuResponse.collect(
        EventCollector(
            this
        )
    )

}
