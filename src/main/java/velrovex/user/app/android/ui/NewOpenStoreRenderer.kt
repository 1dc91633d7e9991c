/*
 * Loads newly opened stores into their adapter and shows their section only when the list is not
 * empty.
 */
package velrovex.user.app.android.ui

import android.view.View
import velrovex.user.app.android.Item.MainStoreItem

internal fun IntroFranchiseFragment.renderNewOpenStore(list: List<MainStoreItem>) {
    newOpenStoreAdapter?.setList(list)
    binding.p0108Franchise.llShopOpenList.visibility =
        if (list.isNotEmpty()) View.VISIBLE else View.GONE
}
