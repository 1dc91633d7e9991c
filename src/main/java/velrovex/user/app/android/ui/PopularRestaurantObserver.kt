/*
 * Passes every popular restaurant list from the view model to its renderer as it arrives.
 */
package velrovex.user.app.android.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun IntroFranchiseFragment.observePopularRestaurant() {
    viewModel.popularRestaurantsStore.collectLatest {
        renderPopularRestaurant(it)
    }
}
