/*
 * Passes each emitted popup list to a handler that may open the main popup.
 */
package velrovex.user.app.android.ui

import kotlinx.coroutines.flow.collectLatest

internal class IntroFranchisePopupCollector(
    private val fragment: IntroFranchiseFragment
) {

    suspend fun collect() {
        fragment.viewModel.popupItems.collectLatest(IntroFranchisePopupHandler(fragment)::handle)
    }
}
