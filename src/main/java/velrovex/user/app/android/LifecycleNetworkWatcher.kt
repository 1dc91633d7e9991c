/*
 * On each STARTED state, shows a toast, waits 3.5 s, then finishes the activity.
 */
package velrovex.user.app.android

import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.delay

class LifecycleNetworkWatcher(private val activity: MainActivity) {
    suspend fun run() {
        // Stopping during the delay cancels the block, so finish is skipped.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            Toast.makeText(activity, "인터넷 연결 확인 후 다시 시도해주세요", Toast.LENGTH_SHORT).show()
            delay(3500L)
            activity.finish()
        }
    }
}
