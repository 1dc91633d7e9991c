/*
 * Handles the server's reply to a basket add for PaymentOrderListFragment: on a result of "ok" it
 * may open the basket, and on any other result it logs and toasts the server's result_text.
 */
package velrovex.user.app.android.quick

import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.util.Utils
import org.json.JSONObject

/**
 * 장바구니 담기 응답 리스너
 */
class BasketAddResponseListener(
    private val navigateToBasket: Boolean,
    private val fragment: PaymentOrderListFragment
) : Response.OnHttpResponseListener<JSONObject> {
    override fun onHttpResponse(request: Request<*>, response: JSONObject?) {
        if (response != null) {
            val result = response.optString("result")
            val resultText = response.optString("result_text")
            // A null response is ignored; any result other than exactly "ok", including a missing
            // key that optString reads as empty, counts as failure.
            if (result == "ok") {
                if (navigateToBasket) {
                    // The navigation runs in the fragment's lifecycleScope, so it is cancelled if
                    // the fragment's lifecycle is destroyed first.
                    fragment.lifecycleScope.launch {
                        fragment.navigateAfterBasketAdd()
                    }
                }
            } else {
                Log.e(
                    "PaymentOrderList", "AddBasket Error: $resultText"
                )
                Utils.showToast(resultText)
            }
        }
    }
}
