package velrovex.user.app.android.quick

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.util.Utils
import org.json.JSONObject

class CancelOrderResponseListener(
    private val fragment: PaymentOrderListFragment
) : Response.OnHttpResponseListener<JSONObject> {

    override fun onHttpResponse(request: Request<*>, responseObj: JSONObject?) {
        // A null response is dropped without a toast or a refresh.
        responseObj ?: return

        val strResult = responseObj.optString("result")
        val strMessage = responseObj.optString("result_text")

        fragment.lifecycleScope.launch {
            // Work is skipped once the fragment is below STARTED, so a late response changes
            // nothing.
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (strResult == "ok") {
                    // The page is reset to 1 before doList so the rebuilt adapter reloads from the
                    // first page.
                    fragment.binding.rvOrderList.adapter = null
                    fragment.initAdapter()
                    fragment.m_nPage = 1
                    fragment.doList()
                    // On success, the toast appears only if there is a message. On failure, it is
                    // always shown.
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
