/*
 * Renders the fixed title in semi-bold; its size is given as 16dp passed through dpToSp rather
 * than as an sp value.
 */
package velrovex.user.app.android.gift

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import velrovex.user.app.android.util.dpToSp

@Composable
fun GiftMainTitle() {
    Text(
        text = "선물하기",
        fontSize = 16.dp.dpToSp(),
        fontWeight = FontWeight.SemiBold
    )
}
