package velrovex.user.app.android.quick

import velrovex.user.app.android.Item.PaymentListItem

fun PaymentOrderListFragment.markReviewWritten(pos: Int) {
    // pos must be in range and hold a PaymentListItem, or this throws.
    val updatedItem = (paymentOrderListAdapter.getItems()[pos] as PaymentListItem)
        .toBuilder()
        .od_write_review("N")
        .build()
    paymentOrderListAdapter.setItems(pos, updatedItem)
}
