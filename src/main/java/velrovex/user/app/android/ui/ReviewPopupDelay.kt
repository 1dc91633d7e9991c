/*
 * Waits one second, then shows the review popup, passing spName again as the last argument.
 */
package velrovex.user.app.android.ui

import kotlinx.coroutines.delay

internal suspend fun IntroFranchiseFragment.showReviewPopupAfterDelay(
    odidx: String,
    spIdx: String,
    spName: String,
    isMarket: String,
    isLocal: String
) {
    delay(1000L)
    showReviewPopup(odidx, spIdx, spName, isMarket, isLocal, spName)
}
