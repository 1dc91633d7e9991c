/*
 * Nested scroll connection whose onPreScroll only defers to the interface default, which consumes
 * none of the scroll before the child receives it.
 */
package velrovex.user.app.android.gift

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class GiftMainNestedScrollConnection: NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return super.onPreScroll(available, source)
    }
}
