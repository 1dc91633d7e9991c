/*
 * Toggles the game section's visibility from each emitted flag, with newer values cancelling
 * unfinished updates.
 */
package velrovex.user.app.android.ui

import kotlinx.coroutines.flow.collectLatest

internal class IntroFranchiseGameEnabledCollector(
    private val fragment: IntroFranchiseFragment
) {

    suspend fun collect() {
        fragment.viewModel.isGameEnabled.collectLatest(IntroFranchiseGameVisibility(fragment)::update)
    }
}
