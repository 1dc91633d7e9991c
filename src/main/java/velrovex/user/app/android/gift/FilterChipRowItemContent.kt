/*
 * Renders one lazy-list entry by taking the item at the given index and drawing it as a FilterChip
 * that reports taps through click.
 */
package velrovex.user.app.android.gift

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class FilterChipRowItemContent(
    private val items: List<Any?>,
    private val click: Function1<String, Unit>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable override fun invoke(p1: LazyItemScope, p2: Int) {
        // Every entry in items must be a GiftMainFilterChipItem, or this cast throws.
        val item = items[p2] as GiftMainFilterChipItem
        FilterChip(
            item = item,
            function = click
        )
    }
}
