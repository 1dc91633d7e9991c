package velrovex.user.app.android.gift

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The line under the top bar, as on the gift choice screen.
 */
@Composable
fun GiftMainHeader() {
    HorizontalDivider(
        thickness = 1.dp, color = Color(0xFFF7F8FE)
    )
}
