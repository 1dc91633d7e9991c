/*
 * Returns the view model store of the lazily resolved owner, resolving it on the first call.
 */
package velrovex.user.app.android.store

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore =ownerDelegate.value.viewModelStore
}
