package velrovex.user.app.android.api

import velrovex.user.app.android.data.remote.GetBasket
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BasketApi {
    /**
     * new_version defaults to "34"; coordinates and sp_bcode travel as strings, so no numeric
     * formatting happens here.
     */
    @GET("mk043_basket_view.php")
    suspend fun getBasketList(
        @Query("AccessID") accessId: String,
        @Query("AccessToken") accessToken: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("sp_bcode") spBcode: String,
        @Query("new_version") newVersion: String = "34"
    ): Response<GetBasket>
}
