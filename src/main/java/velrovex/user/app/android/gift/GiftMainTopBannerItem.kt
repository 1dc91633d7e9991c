package velrovex.user.app.android.gift

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GiftMainTopBannerItem(private val viewModel: GiftViewModel) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Banner plus a fixed 16dp gap, emitted as one list item.
     */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        TopBanner(viewModel)
        Spacer(Modifier.height(16.dp))
    }
}
