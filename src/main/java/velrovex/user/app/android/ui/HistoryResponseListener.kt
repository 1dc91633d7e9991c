/*
 * Handles the history HTTP reply by opening a PaymentDeliveryMapFragment for that order: the
 * reply's data object is stored as a JSON string under HISTORYITEM in the given bundle, which
 * becomes the new fragment's arguments.
 */
package velrovex.user.app.android.ui

import android.os.Bundle
import android.util.Log

import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.quick.PaymentDeliveryMapFragment

import org.json.JSONObject

class HistoryResponseListener(
    private val bundle: Bundle,
    private val introFragment: IntroFranchiseFragment
) : Response.OnHttpResponseListener<JSONObject?> {

    override fun onHttpResponse(request: Request<*>, response: JSONObject?) {
        // A null reply opens nothing.
        if (response == null) return

        // getJSONObject throws JSONException when data is absent or not an object.
        val jsonObject = response.getJSONObject("data")
        Log.d("IntroFranchiseFragment", "response $response")
        val fragment = PaymentDeliveryMapFragment()
        bundle.putString("HISTORYITEM", jsonObject.toString())
        fragment.arguments = bundle

        // Activity is null once detached, so navigation is then skipped.
        val activity = introFragment.activity
        if (activity is MainActivity) {
            activity.addBackstackWithAnimation(fragment)
        }
    }
}
