/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are scoped to
 * that activity.
 */
package velrovex.user.app.android.quick

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
