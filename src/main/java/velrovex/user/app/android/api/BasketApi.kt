/*
 * Fetches the signed-in user's basket for a position as a GetBasket through one suspend GET.
 */
package velrovex.user.app.android.api

import velrovex.user.app.android.data.remote.GetBasket
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BasketApi {
    /**
     * new_version defaults to "34", so callers may omit it; every other value is sent as a string.
     */
    @GET("mk043_basket_view.php")
    suspend fun getBasketList(
        @Query("AccessID") signIn_access_id: String,
        @Query("AccessToken") signIn_access_token: String,
        @Query("lat") latitude: String,
        @Query("lng") longitude: String,
        @Query("sp_bcode") bcCode: String,
        @Query("new_version") newVersion: String = "34"
    ): Response<GetBasket>
}
