/*
 * Waits up to five 500 ms steps for the given fragment to be attached, then reloads it once.
 */
package velrovex.user.app.android

import kotlinx.coroutines.delay

import velrovex.user.app.android.ui.IntroFranchiseFragment

class FranchiseReloadRetry(private val fragment: IntroFranchiseFragment) {
    suspend fun run() {
        var count = 0
        while (count < 5) {
            count++
            delay(500L)
            if (fragment.isAdded && !fragment.isRemoving) {
                fragment.reloadAll()
                // Stops after the first reload.
                break
            }
        }
    }
}
