/*
 * Toggles the gift section's visibility from each emitted flag, with newer values cancelling
 * unfinished updates.
 */
package velrovex.user.app.android.ui

import kotlinx.coroutines.flow.collectLatest

internal class IntroFranchiseGiftEnabledCollector(
    private val fragment: IntroFranchiseFragment
) {

    suspend fun collect() {
        fragment.viewModel.isGiftEnabled.collectLatest(IntroFranchiseGiftVisibility(fragment)::update)
    }
}
