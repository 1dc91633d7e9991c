/*
 * Renders the gift filter chip row as one lazy-list entry, followed by 16dp of space. A chip tap
 * first tells the view model which type was chosen. It then scrolls the row through the remembered
 * list state and the given coroutine scope so that the first chip of that type is centred.
 */
package velrovex.user.app.android.gift

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

class GiftMainFilterRowItem(
    private val giftCardFilter: State<List<GiftMainFilterChipItem>>,
    private val viewModel: GiftViewModel,
    private val scope: CoroutineScope,
) : @Composable (LazyItemScope) -> Unit {
    @Composable override fun invoke(p1: LazyItemScope) {
        // Remembered so the row keeps its scroll position across recompositions and the click
        // handler can drive it.
        val lazyListState = rememberLazyListState()

        FilterChipRow(
            state = lazyListState,
            items = giftCardFilter.value,
            click = remember(viewModel, giftCardFilter, lazyListState, scope) {
                { type ->
                    viewModel.selectGiftCardFilterChips(type)
                    // Scroll the row so that the first chip of the selected type is centred.
                    val index = giftCardFilter.value.indexOfFirst { item -> item.type == type }
                    // indexOfFirst gives -1 when no chip in the current list has that type; no
                    // scroll is started then.
                    if (index != -1) {
                        lazyListState.animateScrollAndCentralizeItem(index, scope)
                    }
                }
            }
        )
        Spacer(Modifier.height(16.dp))
    }
}
