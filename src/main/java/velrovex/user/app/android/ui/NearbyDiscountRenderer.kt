/*
 * Loads the nearby discount stores into their adapter and shows the sale shop section only when
 * the list is not empty.
 */
package velrovex.user.app.android.ui

import android.view.View
import velrovex.user.app.android.Item.MainStoreItem

internal fun IntroFranchiseFragment.renderNearbyDiscount(list: List<MainStoreItem>) {
    nearbyDiscountAdapter?.setList(list)
    binding.llSaleShopList.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
}
