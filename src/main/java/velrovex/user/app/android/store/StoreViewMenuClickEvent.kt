/*
 * Callback contract: implementers receive the detail item of a clicked menu entry.
 */
package velrovex.user.app.android.store

import velrovex.user.app.android.data.remote.GetStoreView

//메뉴아이템 클릭 이벤트
interface StoreViewMenuClickEvent {
    fun clickMenu(item: GetStoreView.MenuListItem.MenuItemDetail)
}
