/*
 * Retries reloading the activity's franchise fragment up to five times, 500 ms apart.
 */
package velrovex.user.app.android

import kotlinx.coroutines.delay

class FranchiseReloadLoop(private val activity: MainActivity) {
    suspend fun run() {
        var count = 0
        while (count < 5) {
            count++
            delay(500L)
            // Re-read on each pass, since the fragment may only appear later.
            val fragment = activity.introFranchiseFragment
            if (fragment != null && fragment.isAdded && !fragment.isRemoving) {
                fragment.reloadAll()
                break
            }
        }
    }
}
