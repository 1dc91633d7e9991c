/*
 * Draws the back-button drawable as a Material 3 icon with no content description.
 */
package velrovex.user.app.android.store

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import velrovex.user.app.android.R

@Composable
fun StoreReviewBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.btn_back),
        contentDescription = null
    )
}
