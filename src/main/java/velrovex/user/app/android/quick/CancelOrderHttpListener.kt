/*
 * Handles the server reply to an order cancellation. A result of "ok" updates the fragment's
 * status text, sends a refresh result to the payment list and leaves the screen. Any other reply,
 * including a null response, shows result_text as a toast.
 */
package velrovex.user.app.android.quick

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.util.Utils
import org.json.JSONObject

internal class CancelOrderHttpListener(
    private val fragment: PaymentDeliveryMapBottomFragment
) : Response.OnHttpResponseListener<JSONObject?> {
    override fun onHttpResponse(request: Request<*>, response: JSONObject?) {
        // With a null response both values are null, so result cannot equal "ok" and the toast
        // branch runs.
        val result = response?.optString("result")
        val resultText = response?.optString("result_text")

        if (result == "ok") {
            // The UI work runs in the fragment's lifecycle scope and is dropped if the fragment is
            // below STARTED when the coroutine runs.
            fragment.lifecycleScope.launch {
                if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@launch

                fragment.updateStatusUI(true, "고객님의 요청으로 주문이 취소되었습니다.")
                Log.d("TEST", "goToPaymentListFragment refresh")
                Log.d("TEST", "goToPaymentListFragment isMarket${fragment.isMarket}")
                Log.d("TEST", "goToPaymentListFragment isLocal${fragment.isLocal}")
                Log.d("TEST", "goToPaymentListFragment isLocalFood${fragment.isLocalFood}")
                val resultParam = Bundle().apply {
                    putBoolean("isMarket", fragment.isMarket)
                    putBoolean("isLocal", fragment.isLocal)
                    putBoolean("isLocalFood", fragment.isLocalFood)
                }
                // The result is set before the back stack is popped, so whatever listens on
                // refreshPaymentListFragment gets the three flags; the pop happens only if the
                // host activity is a MainActivity.
                fragment.setFragmentResult(
                    "refreshPaymentListFragment", resultParam
                )
                (fragment.requireActivity() as? MainActivity)?.popBackstackInclusive()
            }
        } else {
            Utils.showToast(resultText)
        }
    }
}
