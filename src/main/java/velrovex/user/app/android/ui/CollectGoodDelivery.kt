/*
 * Forwards each good-delivery list the view model emits to showGoodDelivery.
 */
package velrovex.user.app.android.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun IntroFranchiseFragment.collectGoodDelivery() {
    viewModel.goodDelivery.collectLatest { list -> showGoodDelivery(list) }
}
