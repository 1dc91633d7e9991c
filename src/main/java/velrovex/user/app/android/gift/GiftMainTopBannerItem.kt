/*
 * Renders the top banner for the given view model as one lazy-list entry, followed by 16dp of
 * vertical space before the next entry.
 */
package velrovex.user.app.android.gift

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GiftMainTopBannerItem(private val viewModel: GiftViewModel) : @Composable (LazyItemScope) -> Unit {
    @Composable override fun invoke(p1: LazyItemScope) {
        TopBanner(viewModel)
        Spacer(Modifier.height(16.dp))
    }
}
