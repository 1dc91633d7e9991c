/*
 * Fills an order row's option text and price, then attaches the row to the payment dialog's order
 * list; nothing happens while the fragment is below STARTED.
 */
package velrovex.user.app.android.quick

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Ref
import velrovex.user.app.android.R
import velrovex.user.app.android.util.Utils

internal fun bindOrderItem(
    fragment: PaymentDeliveryMapBottomFragment,
    itemView: View,
    builder: StringBuilder,
    subTotalPrice: Ref.IntRef,
    strStsTitle: Ref.ObjectRef<String>,
    strMenuCount: Ref.ObjectRef<String>,
    strMenuName: Ref.ObjectRef<String>
) {
    if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

    itemView.findViewById<TextView>(R.id.tv_sub_menu).text = builder.toString()
    // The subtotal is formatted by Utils.makePriceComma with the won suffix; any sts title other
    // than "0" shows a zero price instead.
    val price = "${Utils.makePriceComma(subTotalPrice.element.toString())}원"
    itemView.findViewById<TextView>(R.id.menu_price).text =
        if (strStsTitle.element != "0") "0원" else price

    // The row is attached only when the menu count or the menu name is non-empty; with both empty
    // it is never added.
    if (strMenuCount.element.length > 0) {
        fragment.binding.dialogPaymentDelivery.orderItemLayout.addView(itemView)
    } else if (strMenuName.element.isNotEmpty()) {
        fragment.binding.dialogPaymentDelivery.orderItemLayout.addView(itemView)
    }
}
