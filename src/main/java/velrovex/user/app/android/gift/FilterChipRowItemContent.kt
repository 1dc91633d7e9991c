package velrovex.user.app.android.gift

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

class FilterChipRowItemContent(
    private val items: List<Any?>,
    private val click: Function1<String, Unit>,
) : Lambda(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Every entry in items must be a GiftMainFilterChipItem, otherwise this cast throws at
        // composition.
        val item = items[p2] as GiftMainFilterChipItem
        FilterChip(
            item = item,
            onClick = click
        )
    }
}
