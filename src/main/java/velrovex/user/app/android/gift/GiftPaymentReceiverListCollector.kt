/*
 * Re-renders receivers for each giftContact emission, dropping any unfinished render of the older
 * list.
 */
package velrovex.user.app.android.gift

import kotlinx.coroutines.flow.collectLatest

internal suspend fun GiftPaymentFragment.collectReceiverList(gsIdx: String, gcsIdx: String) {
    viewModel.giftContact.collectLatest {
        showReceiverList(it, gsIdx, gcsIdx)
    }
}
