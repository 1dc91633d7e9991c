/*
 * Draws a tappable label with rounded corners in Jetpack Compose. A light grey rounded Surface
 * takes taps and calls click, while the padded dark grey Text inside it shows the given text.
 */
package velrovex.user.app.android.gift

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FilterChip(text: String, click: () -> Unit) {
    // The clickable modifier is on the Surface, so taps anywhere in the chip, including its
    // padding, trigger click.
    Surface(
        modifier = Modifier.clickable { click() },
        shape = RoundedCornerShape(20.dp),
        color = Color(0xFFF0F0F0)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = Color.DarkGray,
            fontSize = 14.sp
        )
    }
}
