/*
 * Shows a back icon button for a top bar that passes taps to the given OnBackPressedDispatcher, so
 * its registered callbacks decide what back does; with a null dispatcher a tap does nothing.
 */
package velrovex.user.app.android.gift

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import velrovex.user.app.android.R

class GiftMainNavigationIcon(private val onBackPressedDispatcher: OnBackPressedDispatcher?) :
    @Composable () -> Unit {
    @Composable override fun invoke() {
        IconButton(
            onClick = { onBackPressedDispatcher?.onBackPressed() },
            content = { Icon(painter = painterResource(R.drawable.btn_back), contentDescription = null) }
        )
    }
}
