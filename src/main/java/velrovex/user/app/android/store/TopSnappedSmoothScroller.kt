package velrovex.user.app.android.store

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls an item to the top of the list, offset pixels below it (under the category tabs). */
class TopSnappedSmoothScroller(context: Context, private val offset: Int) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + offset
}
