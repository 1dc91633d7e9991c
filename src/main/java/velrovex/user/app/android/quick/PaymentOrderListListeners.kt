/*
 * Callbacks through which a payment order list hands user actions on a PaymentListItem back to its
 * host, such as cancel, reorder, detail, shop, review and favorite.
 */
package velrovex.user.app.android.quick

import velrovex.user.app.android.Item.PaymentListItem

interface PaymentOrderListListeners {
    fun showBowlPopup(item : PaymentListItem)
    fun cancelOrder(item : PaymentListItem)
    fun goToDeliveryStatus(item : PaymentListItem)
    fun goToReorder(item : PaymentListItem)
    fun goToOrderDetail(item : PaymentListItem)
    fun goToShop(item : PaymentListItem)
    fun goToReviewWritePage(item : PaymentListItem, absoluteAdapterPosition : Int)        //absoluteAdapterPosition = 내려온 위치값
    fun toggleFavorite(item : PaymentListItem, position : Int)
}
