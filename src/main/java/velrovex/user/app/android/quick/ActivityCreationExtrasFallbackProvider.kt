/*
 * Resolves ViewModel creation extras for a fragment, preferring the supplied producer's non-null
 * result and otherwise falling back to the hosting activity's defaults.
 */
package velrovex.user.app.android.quick

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasFallbackProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
