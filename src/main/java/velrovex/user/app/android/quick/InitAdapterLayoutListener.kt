/*
 * After the RecyclerView's next global layout, unregisters itself and requests one more layout, so
 * it fires only once.
 */
package velrovex.user.app.android.quick

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class InitAdapterLayoutListener(private val recyclerView: RecyclerView) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        recyclerView.requestLayout()
    }
}
