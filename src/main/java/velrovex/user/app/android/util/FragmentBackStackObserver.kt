/*
 * Forwards fragment back stack changes to a callback. It registers as a listener on construction
 * and unregisters at ON_DESTROY, which happens only if the instance is also added as an observer
 * to a Lifecycle.
 */
package velrovex.user.app.android.util

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class FragmentBackStackObserver(
    private val fragmentManager: FragmentManager,
    private val onBackStackChanged: () -> Unit
) : LifecycleEventObserver, FragmentManager.OnBackStackChangedListener {

    init {
        fragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                fragmentManager.removeOnBackStackChangedListener(this)
            }
            else -> {}
        }
    }

    override fun onBackStackChanged() {
        onBackStackChanged.invoke()
    }
}
