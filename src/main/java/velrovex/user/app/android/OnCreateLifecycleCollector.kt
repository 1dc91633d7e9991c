/*
 * Runs NetworkErrorFinisher while the activity is STARTED, restarting it on each start.
 */
package velrovex.user.app.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun MainActivity.collectWhileStarted() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        NetworkErrorFinisher(this@collectWhileStarted).run()
    }
}
