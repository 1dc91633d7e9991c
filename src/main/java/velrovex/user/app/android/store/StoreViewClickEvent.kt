/*
 * Callbacks that the store screen's views call on their host: taps on buttons and sections,
 * favorite, share, coupon and review actions, plus setters for the title and minimum order price
 * and registration of a page listener on an auto-scrolling pager with its indicator text.
 */
package velrovex.user.app.android.store

import android.widget.TextView

import com.github.demono.AutoScrollViewPager

import velrovex.user.app.android.data.remote.GetStoreView

interface StoreViewClickEvent {
    fun clickDangolCashPopup()
    fun callbackFavoriteCnt(item: GetStoreView)
    fun clickBackPressed()
    fun clickShare()
    fun llLocalFoodType()
    fun llPackingType()
    fun llDeliveryType()
    fun setTitle(title: String)
    fun addOnPageChangeListener(pager: AutoScrollViewPager, textView: TextView)
    fun clickReviewPage()
    fun clickSearchMenu()
    fun tvDeliveryPrice()
    fun llCeoPr()
    fun setMinOrderPrice(mPrice: String)
    fun goToShopInfo(item: GetStoreView)
    fun llBossNotice()
    fun clickFavorite(item: GetStoreView)
    fun downloadCoupon(item: GetStoreView)
    fun ivStoreViewEmptyImg(item: GetStoreView, finalUrl: String?)
    fun showPackingOnlyDialog()

}
