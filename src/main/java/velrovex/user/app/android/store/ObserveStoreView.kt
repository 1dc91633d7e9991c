/*
 * Applies each non-null store view emitted by the view model to the fragment. It caches the data
 * in fragment fields and updates the open state, minimum price and like count. It then fills the
 * recommend and category sections and rebuilds the adapter list. Finally it clears the view model
 * and starts the postponed enter transition.
 */
package velrovex.user.app.android.store

import android.text.TextUtils
import android.util.Log

import kotlinx.coroutines.flow.collectLatest

import velrovex.user.app.android.data.remote.GetStoreView
import velrovex.user.app.android.util.Utils

internal suspend fun StoreViewFragment.observeStoreView() {
    viewModel.storeView.collectLatest { data ->
        if (data != null) {

            VIEW_DATA = data

            Log.d("StoreViewFragment", "data.foodService " + data.foodService)

            // The review page opens only once, because the flag is cleared so later emissions do
            // not open it again.
            if (m_bIsReview) {
                goToReviewPage(true)
                m_bIsReview = false
            }

            m_bIsOpen = TextUtils.equals(VIEW_DATA!!.bisTime, "y") &&
                            TextUtils.equals(VIEW_DATA!!.spSaleStatus, "SALE")

            // A null minimum price becomes "0"; otherwise the price is comma-formatted, and the
            // coupon dialog text reads this field too.
            minPrice =  VIEW_DATA!!.spMinPrice?.let { Utils.makePriceComma(it) } ?: "0"
            setMinOrderPriceBottom(minPrice)

            sp_like_cnt = VIEW_DATA!!.spLikeCnt

            BEST_DATA = (VIEW_DATA!!.menuBest ?: emptyList()).filterNotNull()

            if (BEST_DATA!!.isEmpty()) {
                // placeholder item so the recommend section still shows
                BEST_DATA = listOf(
                    GetStoreView.MenuBestItem().apply {
                        this.isEmpty = true
                    }
                )
            }
            setRecommendMenu(BEST_DATA!!)

            MENU_DATA = (VIEW_DATA!!.menuList ?: emptyList()).filterNotNull()
            setCategories(MENU_DATA!!)

            VIEW_DATA!!.reload = true
            storeViewAdapter!!.apply {
                clear()
                addItems(listOf(VIEW_DATA!!))

                if (BEST_DATA!!.isNotEmpty() || MENU_DATA!!.isNotEmpty()) {
                    addItems(BEST_DATA!!)
                }

                // Every category's menus are flattened into one list, dropping nulls: categories
                // with 3 and 2 menus give 5 rows after the best items.
                val menuItems = MENU_DATA!!.flatMap { item ->
                    item.menu?.filterNotNull() ?: emptyList()
                }
                if (menuItems.isNotEmpty()) addItems(menuItems)

                addItems(listOf("bottom"))
                notifyDataSetChanged()
            }

            viewModel.clear()

            startPostponedEnterTransition()
        }
    }
}
