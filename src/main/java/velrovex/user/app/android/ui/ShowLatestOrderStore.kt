/*
 * Pushes the latest-order store list into its adapter, if one exists, and shows the shop-latest
 * container only when the list is non-empty.
 */
package velrovex.user.app.android.ui

import android.util.Log
import android.view.View

import velrovex.user.app.android.Item.MainStoreItem

internal fun IntroFranchiseFragment.showLatestOrderStore(list: List<MainStoreItem>) {
    Log.d("TEST", "latestOrderStore $list")
    if (latestOrderStoreAdapter != null) {
        latestOrderStoreAdapter!!.setList(list)
    }
    binding.p0108Franchise.llShopLatestList.visibility = if (list.isNotEmpty()) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
