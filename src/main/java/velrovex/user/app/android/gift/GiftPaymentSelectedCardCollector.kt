/*
 * Renders each selectGiftCard emission, cancelling an unfinished render when a newer card arrives.
 */
package velrovex.user.app.android.gift

import kotlinx.coroutines.flow.collectLatest

internal suspend fun GiftPaymentFragment.collectSelectedGiftCard() {
    viewModel.selectGiftCard.collectLatest {
        showSelectedGiftCard(it)
    }
}
