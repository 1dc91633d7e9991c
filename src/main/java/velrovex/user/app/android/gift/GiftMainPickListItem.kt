package velrovex.user.app.android.gift

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import velrovex.user.app.android.data.remote.GetGiftList

class GiftMainPickListItem(private val giftListState: State<List<GetGiftList.Gift>>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Reading the state here recomposes this item whenever the gift list changes.
        PickGiftList(gifts = giftListState.value)
        Spacer(Modifier.height(8.dp))
    }
}
