package velrovex.user.app.android.store

import velrovex.user.app.android.data.remote.GetStoreView

/**
 * Callback through which a listener receives the best-menu item the user tapped.
 */
interface StoreViewBestMenuClickEvent {
    fun clickBestMenu(item: GetStoreView.MenuBestItem)
}
