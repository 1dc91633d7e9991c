/*
 * Forwards each latest-order-store list the view model emits to showLatestOrderStore, cancelling
 * unfinished handling of an older list.
 */
package velrovex.user.app.android.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun IntroFranchiseFragment.collectLatestOrderStore() {
    viewModel.latestOrderStore.collectLatest { list -> showLatestOrderStore(list) }
}
