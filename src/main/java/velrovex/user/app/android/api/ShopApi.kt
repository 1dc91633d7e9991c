/*
 * Reads a store's detail data through one endpoint, once for its main view and once for its review
 * tab, each decoded into its own response type.
 */
package velrovex.user.app.android.api

import velrovex.user.app.android.data.remote.GetStoreReview
import velrovex.user.app.android.data.remote.GetStoreView
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ShopApi {
    /**
     * event_yn defaults to "Y" here and in getStoreReview.
     */
    @GET("mk082_new_business_view.php")
    suspend fun getStoreView(
        @Query("AccessID") accessId: String,
        @Query("AccessToken") accessToken: String,
        @Query("new_version") newVersion: String = "34",
        @Query("sp_idx") spIdx: String,
        @Query("tab") tab: String = "",
        @Query("event_yn") eventYn: String = "Y",
        @Query("sp_bcode") spBcode: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): Response<GetStoreView>

    /**
     * Uses the same path as getStoreView; the tab default of "review" and the paging, image and
     * review-type values select the review list.
     */
    @GET("mk082_new_business_view.php")
    suspend fun getStoreReview(
        @Query("sp_idx") spIdx: String,
        @Query("tab") tab: String = "review",
        @Query("event_yn") eventYn: String = "Y",
        @Query("sp_bcode") spBcode: String,
        @Query("AccessID") accessId: String,
        @Query("AccessToken") accessToken: String,
        @Query("img_yn") imageYn: String,
        @Query("review_type") reviewType: String,
        @Query("page") page: String,
        @Query("new_version") newVersion: String = "34"
    ): Response<GetStoreReview>
}
