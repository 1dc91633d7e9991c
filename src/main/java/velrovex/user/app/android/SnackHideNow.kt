/*
 * Hides the given layout at once, without any delay.
 */
package velrovex.user.app.android

import android.view.View
import android.widget.RelativeLayout

fun hideSnackNow(rel: RelativeLayout) {
    rel.visibility = View.GONE
}
