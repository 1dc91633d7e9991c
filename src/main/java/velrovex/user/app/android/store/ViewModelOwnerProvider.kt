/*
 * Wraps an owner producer; each invoke calls the producer again, with no caching of the owner.
 */
package velrovex.user.app.android.store

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner  = ownerProducer()
}
