/*
 * Fills the menu name and discount label of one order row while the fragment is at least STARTED;
 * any sts title other than "0" shows the fixed stamp label, otherwise the label is cleared.
 */
package velrovex.user.app.android.quick

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Ref
import velrovex.user.app.android.R

internal fun bindMenuLabels(
    fragment: PaymentDeliveryMapBottomFragment,
    itemView: View,
    menuText: String,
    strStsTitle: Ref.ObjectRef<String>
) {
    if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
    itemView.findViewById<TextView>(R.id.tv_menu).text = menuText
    itemView.findViewById<TextView>(R.id.tv_sts_title).text =
        if (strStsTitle.element != "0") "스탬프 할인" else ""
}
