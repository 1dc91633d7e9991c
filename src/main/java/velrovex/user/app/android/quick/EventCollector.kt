/*
 * Collects GetNonglimbuEvent values and draws the event banner of PaymentOrderListFragment from
 * each one, using the fragment's binding, viewModel and context through with(fragment). Nothing is
 * drawn while the user is not logged in. When isEvent is "Y", the card banner is shown with a
 * colour, an image and a click action. Otherwise the national event count picks which of
 * setNonglimbuItem's two flags is set and whether the banner layout stays visible.
 */
package velrovex.user.app.android.quick

import android.content.ContentValues
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.center.BoardViewFragment
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.data.remote.GetNonglimbuEvent

class EventCollector(
    private val fragment: PaymentOrderListFragment
) : FlowCollector<GetNonglimbuEvent> {

    override suspend fun emit(value: GetNonglimbuEvent) {
        with(fragment) {
            Log.d("PaymentOrderListFragment", "res $value")
            if (!VelrovexApplication.instance.isLogin) return

            if (value.isEvent == "Y") {
                binding.layoutEventBanner.visibility = View.VISIBLE
                binding.cvEventBanner.visibility = View.VISIBLE

                // A null or empty backColor falls back to the fixed colour. Otherwise backColor
                // must be hex digits without the leading #, so "ff0000" becomes "#ff0000";
                // Color.parseColor throws IllegalArgumentException on any other form.
                if (value.backColor.isNullOrEmpty()) {
                    binding.cvEventBanner.setCardBackgroundColor(Color.parseColor("#1d2263"))
                } else {
                    binding.cvEventBanner.setCardBackgroundColor(
                        Color.parseColor("#" + value.backColor)
                    )
                }

                Glide.with(requireContext())
                    .load(value.backImg1)
                    .fitCenter()
                    .into(binding.ivEventBanner)

                // The listener keeps this emission's value, and a later emission sets a new
                // listener. Without a bdIdx, a click only asks the view model to refresh the
                // event.
                binding.cvEventBanner.setOnClickListener {
                    if (value.bdIdx.isNullOrEmpty()) {
                        viewModel.refreshNonglimbuEvent()
                    } else {
                        val boardViewFragment = BoardViewFragment()
                        val bundle = Bundle()
                        Constant.BOARD_TYPE = Constant.BOARD.eEVENT
                        bundle.putString("bd_idx", value.bdIdx)
                        bundle.putString("bc_code", "event_user")
                        bundle.putParcelable("mParams", ContentValues())
                        // If the host activity is not a MainActivity, the as? cast yields null and
                        // nothing is pushed, though BOARD_TYPE has already been set.
                        boardViewFragment.arguments = bundle
                        (requireActivity() as? MainActivity)?.addBackstackWithAnimation(
                            boardViewFragment
                        )
                    }
                }
            } else {
                // nationalEventCnt is compared as a string: "0" sets the first flag, "1" the
                // second, and any other value, null included, hides the layout with both flags
                // false.
                when (value.nationalEventCnt) {
                    "0" -> {
                        Log.d("PaymentOrderListFragment", "0")
                        binding.layoutEventBanner.visibility = View.VISIBLE
                        setNonglimbuItem(true, false, value.nationalEventBdIdx)
                    }
                    "1" -> {
                        Log.d("PaymentOrderListFragment", "1")
                        binding.layoutEventBanner.visibility = View.VISIBLE
                        setNonglimbuItem(false, true, value.nationalEventBdIdx)
                    }
                    else -> {
                        Log.d("PaymentOrderListFragment", "else")
                        binding.layoutEventBanner.visibility = View.GONE
                        setNonglimbuItem(false, false, value.nationalEventBdIdx)
                    }
                }
            }
        }
    }
}
