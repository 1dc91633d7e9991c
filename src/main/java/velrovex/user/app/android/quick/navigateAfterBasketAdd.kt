/*
 * Opens a basket screen after a successful basket add by pushing it onto MainActivity's back stack
 * with animation; if the host activity is not MainActivity, nothing is opened.
 */
package velrovex.user.app.android.quick

import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.constant.Define
import velrovex.user.app.android.market.store.MarketBasketFragment

/**
 * 장바구니 가기
 */
fun PaymentOrderListFragment.navigateAfterBasketAdd() {
    Define.isBasketMarket = false
    if (Define.isBasketMarket) {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).addBackstackWithAnimation(
                MarketBasketFragment.newInstance()
            )
        }
    } else {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).addBackstackWithAnimation(
                BasketListFragment.newInstance()
            )
        }
    }

}
