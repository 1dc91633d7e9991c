/*
 * Lazily yields the hosting activity's default ViewModel factory, read on each call, so the
 * fragment must be attached by then.
 */
package velrovex.user.app.android.quick

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryFallbackProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
