/*
 * Passes every nearby discount list from the view model to its renderer.
 */
package velrovex.user.app.android.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun IntroFranchiseFragment.observeNearbyDiscount() {
    viewModel.nearbyDiscountStore.collectLatest {
        renderNearbyDiscount(it)
    }
}
