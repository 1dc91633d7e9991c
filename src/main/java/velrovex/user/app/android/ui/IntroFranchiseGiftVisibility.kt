/*
 * Shows the gift container for true and removes it from layout, as GONE, for false.
 */
package velrovex.user.app.android.ui

import android.view.View

internal class IntroFranchiseGiftVisibility(
    private val fragment: IntroFranchiseFragment
) {

    suspend fun update(isVisible: Boolean) {
        fragment.binding.clGiftAll.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
