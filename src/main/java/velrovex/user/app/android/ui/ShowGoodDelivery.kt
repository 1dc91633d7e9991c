/*
 * Pushes the good-delivery store list into its adapter, if one exists, and shows the list
 * container only when the list is non-empty.
 */
package velrovex.user.app.android.ui

import android.util.Log
import android.view.View

import velrovex.user.app.android.Item.MainStoreItem

internal fun IntroFranchiseFragment.showGoodDelivery(list: List<MainStoreItem>) {
    Log.d("TEST", "goodDelivery $list")
    if (goodDeliveryStoreAdapter != null) {
        goodDeliveryStoreAdapter!!.setList(list)
    }
    binding.llGoodDeliveryList.visibility = if (list.isNotEmpty()) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
