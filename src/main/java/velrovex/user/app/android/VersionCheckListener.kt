/*
 * Handles the version-check HTTP response. When the result is ok, it passes the remote version to
 * VersionChecker and shows the market popup if checkVersion returns true. It also copies the
 * client id and secret fields into Define when Utils.isNull rejects neither of them.
 */
package velrovex.user.app.android

import android.content.Context

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import velrovex.user.app.android.constant.Define
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.VersionChecker

import org.json.JSONObject

class VersionCheckListener(
    private val context: Context,
    private val activity: MainActivity
) : Response.OnHttpResponseListener<JSONObject> {

    override fun onHttpResponse(request: Request<*>, response: JSONObject?) {
        // A null response or a result other than ok changes nothing.
        if (response != null) {
            val result = response.optString("result")
            val resultText = response.optString("result_text")
            if (result == "ok") {
                val remoteVersion = response.optString("version")
                if (VersionChecker.getInstance().checkVersion(context, remoteVersion)) {
                    // Update available, show popup
                    activity.lifecycleScope.launch {
                        activity.showMarketPopup()
                    }
                }
                val clientId = response.optString("naver_clientId")
                val clientSecret = response.optString("naver_clientSecret")
                if (!Utils.isNull(clientId) && !Utils.isNull(clientSecret)) {
                    Define.KEY_NAVER_CLOUD_CLIENT_ID = clientId
                    Define.KEY_NAVER_CLOUD_SECRET = clientSecret
                }
            }
        }
    }
}
