/*
 * Loads delivery geocode and payment data in parallel and, once both finish, closes the dialog and
 * opens the delivery map for the item. The shared hasNavigated flag lets only the first finishing
 * call navigate.
 */
package velrovex.user.app.android.quick

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import velrovex.user.app.android.Item.PaymentListItem

suspend fun PaymentOrderListFragment.navigateToDeliveryWhenReady(
    hasNavigated: Ref.BooleanRef,
    item: PaymentListItem
) = coroutineScope {
    val geoCodeDeferred = async { DeliveryGeoCodeLoader(this@navigateToDeliveryWhenReady).load() }
    val paymentDeferred = async { DeliveryPaymentDataLoader(this@navigateToDeliveryWhenReady).load() }
    // If either load throws, coroutineScope cancels the other and rethrows, so no navigation
    // happens.
    geoCodeDeferred.await(); paymentDeferred.await()
    // Navigate only once, after both loads have finished
    if (!hasNavigated.element) {
        hasNavigated.element = true
        hideDialog()
        navigateToDeliveryMap(item)
    }
}
