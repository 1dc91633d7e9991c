/*
 * Callback a store list uses to open a store view with Bundle arguments.
 */
package velrovex.user.app.android.store

import android.os.Bundle

interface StoreListListener {
    fun goToStoreViewFragmentV2(bundle: Bundle)
}
