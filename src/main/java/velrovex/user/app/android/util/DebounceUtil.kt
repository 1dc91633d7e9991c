/*
 * Drops any event within defaultInterval ms of the last accepted one, using one global timestamp
 * shared by every caller.
 */
package velrovex.user.app.android.util

import android.os.SystemClock

var lastTimeClicked: Long = 0L

fun debounceEvent(
    defaultInterval: Long = 1000,
    event: () -> Unit
) {
    if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
        return
    }
    lastTimeClicked = SystemClock.elapsedRealtime()
    event()
}
