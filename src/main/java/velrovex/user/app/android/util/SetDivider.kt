package velrovex.user.app.android.util

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable between the rows of a vertical list. A list set up again (a new adapter
 * after a reload) keeps a single divider.
 */
fun RecyclerView.setDivider(@DrawableRes drawableRes: Int) {
    val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    ContextCompat.getDrawable(context, drawableRes)?.let { divider.setDrawable(it) }
    while (itemDecorationCount > 0) removeItemDecorationAt(0)
    addItemDecoration(divider)
}
