/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is created on first
 * invoke, not at construction.
 */
package velrovex.user.app.android.quick

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class OwnerStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
