package velrovex.user.app.android

import android.widget.Toast

import kotlinx.coroutines.delay

/**
 * Shows a network error toast, then finishes the activity.
 */
class NetworkErrorFinisher(private val activity: MainActivity) {

    suspend fun run() {
        Toast.makeText(activity, "인터넷 연결 확인 후 다시 시도해주세요", Toast.LENGTH_SHORT).show()
        // If the coroutine is cancelled during this 3.5 s wait, the activity stays open.
        delay(3500L)
        activity.finish()
    }
}
