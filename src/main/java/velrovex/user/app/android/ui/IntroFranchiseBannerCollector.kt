/*
 * Feeds each banner list the view model emits to the fragment's banner UI handler.
 */
package velrovex.user.app.android.ui

import kotlinx.coroutines.flow.collectLatest

internal class IntroFranchiseBannerCollector(
    private val fragment: IntroFranchiseFragment
) {

    suspend fun collect() {
        fragment.viewModel.bannerItems.collectLatest(IntroFranchiseBannerHandler(fragment)::handle)
    }
}
