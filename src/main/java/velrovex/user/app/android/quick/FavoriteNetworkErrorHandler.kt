/*
 * On a network failure, puts the previous item back at its position and shows a toast, but only
 * while the fragment is at least STARTED.
 */
package velrovex.user.app.android.quick

import androidx.lifecycle.Lifecycle
import velrovex.user.app.android.Item.PaymentListItem
import velrovex.user.app.android.util.Utils

/** 즐겨찾기 네트워크 에러 시 롤백. */
class FavoriteNetworkErrorHandler(
    private val fragment: PaymentOrderListFragment,
    private val position: Int,
    private val item: PaymentListItem
) {

    operator fun invoke() {
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.paymentOrderListAdapter.setItems(position, item)
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }
    }
}
