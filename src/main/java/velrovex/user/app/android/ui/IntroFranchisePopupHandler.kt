/*
 * Opens the fragment's main popup with each non-empty item list, marks it open on the activity,
 * then clears the view model's pending popup.
 */
package velrovex.user.app.android.ui

import android.util.Log

import velrovex.user.app.android.Item.PopupItem
import velrovex.user.app.android.MainActivity

internal class IntroFranchisePopupHandler(
    private val fragment: IntroFranchiseFragment
) {

    suspend fun handle(items: List<PopupItem>) {
        if (items.isNotEmpty()) {
            Log.d("IntroFranchiseFragment", "result ${items}")
            // Without a dialog nothing is shown and clearMainPopup is skipped.
            if (fragment.mainPopupDialog != null) {
                (fragment.activity as? MainActivity)?.isMainPopupOpen = true
                fragment.mainPopupDialog!!.setMainItems(items)
                fragment.mainPopupDialog!!.showMainPopup()

                fragment.viewModel.clearMainPopup()
            }
        }
    }
}
