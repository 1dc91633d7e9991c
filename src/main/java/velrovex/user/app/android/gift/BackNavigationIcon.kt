/*
 * A Compose icon button that draws the back drawable and runs onClick when tapped; the icon has no
 * content description.
 */
package velrovex.user.app.android.gift

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import velrovex.user.app.android.R

@Composable
fun BackNavigationIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painter = painterResource(R.drawable.btn_back), contentDescription = null)
    }
}
