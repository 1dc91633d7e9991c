package velrovex.user.app.android.quick

fun PaymentOrderListFragment.markReviewWritten(pos: Int) {
    // pos must be in range, or this throws.
    val updatedItem = paymentOrderListAdapter.getItems()[pos]
        .toBuilder()
        .od_write_review("N")
        .build()
    paymentOrderListAdapter.setItems(pos, updatedItem)
}
