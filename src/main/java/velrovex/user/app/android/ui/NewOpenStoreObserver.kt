/*
 * Passes every newly opened store list from the view model to its renderer.
 */
package velrovex.user.app.android.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun IntroFranchiseFragment.observeNewOpenStore() {
    viewModel.newOpenStore.collectLatest {
        renderNewOpenStore(it)
    }
}
