/*
 * Renders the pick-gift list as one lazy-list entry followed by 8dp of space. Reading
 * giftListState.value inside the composable subscribes to that state, so the entry recomposes
 * whenever the gift list changes.
 */
package velrovex.user.app.android.gift

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import velrovex.user.app.android.data.remote.GetGiftList

class GiftMainPickListItem(private val giftListState: State<List<GetGiftList.Gift>>) :
    @Composable (LazyItemScope) -> Unit {
    @Composable override fun invoke(p1: LazyItemScope) {
        PickGiftList(gift = giftListState.value)
        Spacer(Modifier.height(8.dp))
    }
}
