/*
 * Handles the JSON reply to an order-cancel request for whichever one of the two fragments built
 * this listener. For the map screen, an "ok" result shows the cancelled status and hides the
 * dialog. It then posts the "refreshPaymentListFragment" fragment result, carrying the fragment's
 * three market/local flags. Any other result toasts result_text. For the list screen, an "ok"
 * result rebuilds the list from page one, and any other result toasts the message. UI work runs in
 * the fragment's lifecycleScope and only if the fragment is at least STARTED when the coroutine
 * runs, so a late reply changes nothing.
 */
package velrovex.user.app.android.quick

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.util.Utils

import org.json.JSONObject

/**
 * The primary constructor is private, so each instance holds exactly one non-null fragment, set by
 * one of the two constructors below.
 */
class CancelOrderResponseListener private constructor(
    private val mapFragment: PaymentDeliveryMapFragment?,
    private val listFragment: PaymentOrderListFragment?
) : Response.OnHttpResponseListener<JSONObject> {

    constructor(fragment: PaymentDeliveryMapFragment) : this(fragment, null)

    constructor(fragment: PaymentOrderListFragment) : this(null, fragment)

    override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
        // The list variant takes precedence and returns here, so everything after this line is the
        // map path.
        listFragment?.let { onOrderListResponse(it, response); return }
        // Safe to force because listFragment is null here, which by construction means mapFragment
        // was set.
        val fragment = mapFragment!!

        val strResult: String? = response?.optString("result")
        val strResultText: String? = response?.optString("result_text")

        when (strResult) {
            "ok" -> {

                fragment.lifecycleScope.launch {

                    // The state is checked once, when the coroutine starts, and a reply arriving
                    // while stopped is dropped rather than retried.
                    if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

                        fragment.updateStatusUI(
                            true,
                            "고객님의 요청으로 주문이 취소되었습니다."
                        )

                        Log.d("TEST", "goToPaymentListFragment refresh")
                        Log.d("TEST", "goToPaymentListFragment isMarket" + fragment.isMarket)
                        Log.d("TEST", "goToPaymentListFragment isLocal" + fragment.isLocal)
                        Log.d("TEST", "goToPaymentListFragment isLocalFood" + fragment.isLocalFood)

                        // The bundle copies the three flags under their own property names.
                        val bundle = Bundle().apply {
                            putBoolean("isMarket", fragment.isMarket)
                            putBoolean("isLocal", fragment.isLocal)
                            putBoolean("isLocalFood", fragment.isLocalFood)
                        }

                        Log.d("TEST", "hideDialog")
                        fragment.hideDialog()
                        fragment.setFragmentResult("refreshPaymentListFragment", bundle)


                    }


                }

            }
            else -> {

                // Reached for every result other than "ok", including a null response, where both
                // strings are null.
                Utils.showToast(strResultText)

            }
        }

    }

    private fun onOrderListResponse(fragment: PaymentOrderListFragment, responseObj: JSONObject?) {
        // A null response is ignored silently here, unlike the map path.
        responseObj ?: return

        val strResult = responseObj.optString("result")
        val strMessage = responseObj.optString("result_text")

        fragment.lifecycleScope.launch {
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (strResult == "ok") {
                    // The old adapter is detached and a new one created, and the page counter is
                    // reset before doList runs.
                    fragment.binding.rvOrderList.adapter = null
                    fragment.initAdapter()
                    fragment.m_nPage = 1
                    fragment.doList()
                    // On success the message is shown only if present, while a failure always
                    // toasts it.
                    if (Utils.isNull(strMessage).not()) {
                        Utils.showToast(strMessage)
                    }
                } else {
                    Utils.showToast(strMessage)
                }
            }
        }
    }
}
