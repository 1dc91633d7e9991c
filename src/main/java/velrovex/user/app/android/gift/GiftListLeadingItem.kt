package velrovex.user.app.android.gift

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Leading space of the gift row: with each gift's own 4dp start padding, the first gift lines up
 * with the 16dp margin of the title above it.
 */
@Composable
fun GiftListLeadingItem() {
    Spacer(Modifier.width(12.dp))
}
