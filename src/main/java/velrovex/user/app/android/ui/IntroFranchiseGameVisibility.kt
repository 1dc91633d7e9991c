/*
 * Shows the game container for true and removes it from layout, as GONE, for false.
 */
package velrovex.user.app.android.ui

import android.view.View

internal class IntroFranchiseGameVisibility(
    private val fragment: IntroFranchiseFragment
) {

    suspend fun update(isVisible: Boolean) {
        fragment.binding.clGameAll.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
