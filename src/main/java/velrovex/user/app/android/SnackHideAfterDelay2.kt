package velrovex.user.app.android

import android.view.View
import android.widget.RelativeLayout
import kotlinx.coroutines.delay

/**
 * Hides the layout after three seconds, unless the coroutine is cancelled first.
 */
suspend fun hideSnackAfterDelay2(rel: RelativeLayout) {
    delay(3000)
    rel.visibility = View.GONE
}
