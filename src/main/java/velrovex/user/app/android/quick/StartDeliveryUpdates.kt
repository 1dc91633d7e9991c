/*
 * Starts delivery screen updates by rendering cached payment data at once if present, then
 * launching payment collection and remaining-time observation concurrently.
 */
package velrovex.user.app.android.quick

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("SENSELESS_COMPARISON")
internal suspend fun CoroutineScope.startDeliveryUpdates(
    fragment: PaymentDeliveryMapBottomFragment,
) {
    if (fragment.cachedPaymentData != null) {
        fragment.doView(false)
    }

    launch { collectPaymentData(fragment) }
    launch { observeRemainTime(fragment) }
}
