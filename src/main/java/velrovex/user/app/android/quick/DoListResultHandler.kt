/*
 * Applies one page of order list results to the fragment. If the adapter is empty, the page either
 * fills it or shows the empty state. Otherwise the page is appended. Paging loading is hidden at
 * the end in every case.
 */
package velrovex.user.app.android.quick

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import velrovex.user.app.android.Item.PaymentListItem

/** doList 결과 Item 처리. */
class DoListResultHandler(
    private val fragment: PaymentOrderListFragment,
    private val response: ArrayList<PaymentListItem>?
) {

    operator fun invoke() {
        val list = response!!
        // A non-empty page allows further requests, and an empty page turns paging off.
        fragment.possibleRequest = list.size >= 1
        // An empty adapter means this is the first page, so the list is set rather than appended.
        if (fragment.paymentOrderListAdapter.itemCount == 0) {
            if (list.isEmpty()) {
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    fragment.binding.llViewEmpty.visibility = View.VISIBLE
                    fragment.binding.tvEmptyTitle.text = "주문내역이 없습니다"
                }
            } else if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                fragment._binding != null
            ) {
                fragment.binding.llViewEmpty.visibility = View.GONE
                fragment.paymentOrderListAdapter.setItems(list)
                fragment.forceRecyclerViewHeight()
                // When a current order should be opened, the first item goes to detail and the
                // parent's arguments are replaced with an empty bundle. The flag is then cleared,
                // so this happens only once.
                if (fragment.isOpenCurrentOrder) {
                    Log.d("PaymentOrderListFragment", "call")
                    fragment.paymentOrderListListeners!!.goToOrderDetail(list[0])
                    val parent = fragment.parentFragment as? PaymentListFragment
                    parent?.let {
                        val bundle = Bundle()
                        bundle.clear()
                        it.arguments = bundle
                    }
                    fragment.isOpenCurrentOrder = false
                }
            }
        } else {
            // Items are appended without a lifecycle check, and only the height fix needs a live
            // binding.
            fragment.paymentOrderListAdapter.addItems(list)
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                fragment._binding != null
            ) {
                fragment.forceRecyclerViewHeight()
            }
        }
        fragment.hidePagingLoading()
    }
}
