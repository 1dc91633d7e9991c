package velrovex.user.app.android.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal row, like the other store rows of the home screen.
 */
internal fun getNearbyDiscountLayoutManager(context: Context): RecyclerView.LayoutManager =
    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
