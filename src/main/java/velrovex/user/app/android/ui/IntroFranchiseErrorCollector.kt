/*
 * Shows each error value the view model emits as a toast through the fragment.
 */
package velrovex.user.app.android.ui

import kotlinx.coroutines.flow.collectLatest

internal class IntroFranchiseErrorCollector(
    private val fragment: IntroFranchiseFragment
) {

    suspend fun collect() {
        fragment.viewModel.error.collectLatest(fragment::showErrorToast)
    }
}
