/*
 * Applies the result of a favorite request to one adapter row. A recognized result string rebuilds
 * the item with its shop_like flag set to y or n and shows a matching toast. Any other result puts
 * the given item back unchanged.
 */
package velrovex.user.app.android.quick

import androidx.lifecycle.Lifecycle
import velrovex.user.app.android.Item.PaymentListItem
import velrovex.user.app.android.R
import velrovex.user.app.android.util.Utils

/** 즐겨찾기 결과 반영. */
class DoFavoriteResultHandler(
    private val fragment: PaymentOrderListFragment,
    private val strResult: String?,
    private val item: PaymentListItem,
    private val position: Int
) {

    operator fun invoke() {
        // Nothing happens unless the fragment is at least STARTED, so no row update or toast
        // occurs after it stops.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        when (strResult) {
            "insert ok" -> {
                val updated = item.toBuilder().shop_like("y").build()
                fragment.paymentOrderListAdapter.setItems(position, updated)
                Utils.showToast(fragment.context?.getString(R.string.my_favorite_insert))
            }
            "delete ok" -> {
                val updated = item.toBuilder().shop_like("n").build()
                fragment.paymentOrderListAdapter.setItems(position, updated)
                Utils.showToast(fragment.context?.getString(R.string.my_favorite_delete))
            }
            else -> fragment.paymentOrderListAdapter.setItems(position, item)
        }
    }
}
