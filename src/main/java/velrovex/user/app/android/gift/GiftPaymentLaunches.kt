/*
 * Starts independent coroutines in the caller's scope that keep a gift payment screen in step with
 * its view model's flows. They collect the selected gift card, load receiver info by list type,
 * update prices, fill the payment method list and show errors as toasts.
 */
package velrovex.user.app.android.gift

import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchGiftPaymentLoaders(
    fragment: GiftPaymentFragment,
    giftListType: Int?,
    gsIdx: String,
    gcsIdx: String
) {
    launch { fragment.collectSelectedGiftCard() }

    // The gift list type selects which gift info is loaded
    when (giftListType) {
        // Types 0, 1 and 2 each load receiver info a different way, while null or any other value
        // loads none.
        0 -> launch { fragment.collectReceiverList(gsIdx, gcsIdx) }
        1 -> launch { SentContactCollector(fragment, gsIdx, gcsIdx).collect() }
        2 -> launch { InputContactCollector(fragment, gsIdx, gcsIdx).collect() }
    }

    launch {
        // collectLatest cancels an unfinished price update when new product items arrive.
        fragment.paymentViewModel.productItems.collectLatest(GiftPriceUpdater(giftListType, fragment)::update)
    }

    launch {
        fragment.paymentViewModel.paymentMethods.collectLatest { methods ->
            Log.d("GiftPaymentFragment", "paymentMethods $methods")
            fragment.giftBasicPaymentAdapter.setItems(methods)
            // On an empty list nothing is selected and the current pay type is left as is, which
            // also happens when the first method's type is null.
            if (methods.isNotEmpty()) {
                fragment.giftBasicPaymentAdapter.setSelectedPosition(0)
                methods[0].type?.let { fragment.paymentViewModel.setCurrentPayType(it) }
            }
        }
    }

    launch {
        fragment.paymentViewModel.error.collectLatest { message ->
            if (!message.isNullOrEmpty()) {
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                // The error is cleared right after the toast so each message is shown once.
                fragment.paymentViewModel.clearError()
            }
        }
    }
}
