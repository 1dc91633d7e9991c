/*
 * Logs each banner list and passes it to the fragment to render its main banner area.
 */
package velrovex.user.app.android.ui

import android.util.Log

import velrovex.user.app.android.Item.BannerItem

internal class IntroFranchiseBannerHandler(
    private val fragment: IntroFranchiseFragment
) {

    suspend fun handle(items: List<BannerItem>) {
        Log.d("devuser", "banners $items")
        fragment.setBannerMainUi(items)
    }
}
