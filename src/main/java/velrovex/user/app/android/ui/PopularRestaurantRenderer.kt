/*
 * Loads popular restaurants into their adapter and shows their shop section only when the list is
 * not empty.
 */
package velrovex.user.app.android.ui

import android.view.View
import velrovex.user.app.android.Item.MainStoreItem

internal fun IntroFranchiseFragment.renderPopularRestaurant(list: List<MainStoreItem>) {
    popularRestaurantAdapter?.setList(list)
    binding.p0108Franchise.llShopLikeList.visibility =
        if (list.isNotEmpty()) View.VISIBLE else View.GONE
}
