/*
 * Adapts a ViewModelStoreOwner producer to a function type; each invoke calls the producer again,
 * with no caching.
 */
package velrovex.user.app.android.quick

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
