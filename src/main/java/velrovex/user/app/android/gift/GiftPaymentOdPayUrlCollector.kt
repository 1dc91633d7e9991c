/*
 * Calls postGiftOrderUpdate with the sender name field's text, then passes each changed odPayUrl
 * to handleOdPayUrl, cancelling any unfinished earlier handling.
 */
package velrovex.user.app.android.gift

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun GiftPaymentFragment.collectOdPayUrl(payType: String) {
    paymentViewModel.postGiftOrderUpdate(payType, binding.etSenderName.text.toString())
    paymentViewModel.odPayUrl
        .distinctUntilChanged { old, new -> old == new }
        .collectLatest { odPayUrl ->
            handleOdPayUrl(odPayUrl)
        }
}
