/*
 * Draws a 34dp gift icon inside a padded, clickable box, meant for a row of top-bar actions. A tap
 * finds the activity behind context and, if it is a MainActivity, pushes a new GiftListFragment
 * onto its back stack with an animation.
 */
package velrovex.user.app.android.gift

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.util.findActivity

class GiftMainActions(private val context: Context) : @Composable (RowScope) -> Unit {
    @Composable override fun invoke(p1: RowScope) {
        Box(
            modifier = Modifier.padding(12.dp)
                .clickable(onClick = {
                    context.findActivity()?.let {
                        // If no activity is found, or it is some other activity type, the tap does
                        // nothing.
                        if (it is MainActivity) {
                            it.addBackstackWithAnimation(
                                GiftListFragment()
                            )
                        }
                    }
                })
        ) {
            Image(
                painter = painterResource(R.drawable.ic_gift_black_circle),
                contentDescription = null,
                modifier = Modifier.width(34.dp)
                    .height(34.dp)
            )
        }
    }
}
