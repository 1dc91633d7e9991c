/*
 * Fetches a store's detail page and its review pages through ShopApi on the IO dispatcher. Each
 * call fills in the login pair, area code and saved delivery coordinates from the ShareData
 * singleton, so callers pass only the store index and page.
 */
package velrovex.user.app.android.store

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import velrovex.user.app.android.api.ShopApi
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetStoreReview
import velrovex.user.app.android.data.remote.GetStoreView
import velrovex.user.app.android.hilt.IoDispatcher
import retrofit2.Response

/**
 * The store page (mk082) and its review tab, with the member's access info and delivery position.
 * A request that fails (no network, unreadable reply) answers null, which the view models skip.
 */
class StoreViewRepository
    @Inject
    constructor(
        private val shopApi: ShopApi,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    ) {
        // An HTTP error status still comes back as a Response for the caller to check. Only a
        // thrown exception turns into null.
        suspend fun getStoreView(spIdx: String): Response<GetStoreView>? =
            withContext(ioDispatcher) {
                // Read on every call rather than held by the repository, so an access token or
                // delivery position stored later is used by the next request.
                val shareData = ShareData.getInstance()
                try { shopApi.getStoreView(
                    accessId = shareData.getPfData("ACCESS_ID"),
                    accessToken = shareData.getPfData("ACCESS_TOKEN"),
                    spIdx = spIdx,
                    spBcode = shareData.admCd,
                    lat = shareData.getPfData("od_latitude"),
                    lng = shareData.getPfData("od_longitude"),
                ) } catch (e: Exception) { e.printStackTrace(); null }
            }

        // page is passed through as text. imageYn and reviewType are fixed, so every review
        // request asks the server for the same filter.
        suspend fun getStoreReview(spIdx: String, page: String): Response<GetStoreReview>? =
            withContext(ioDispatcher) {
                val shareData = ShareData.getInstance()
                try { shopApi.getStoreReview(
                    spIdx = spIdx,
                    spBcode = shareData.admCd,
                    accessId = shareData.getPfData("ACCESS_ID"),
                    accessToken = shareData.getPfData("ACCESS_TOKEN"),
                    imageYn = "n",
                    reviewType = "0",
                    page = page,
                ) } catch (e: Exception) { e.printStackTrace(); null }
            }
    }
