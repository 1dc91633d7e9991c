/*
 * Yields the hosting activity's ViewModelStore, so ViewModels obtained through it are shared at
 * activity scope.
 */
package velrovex.user.app.android.quick

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreFallbackProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
