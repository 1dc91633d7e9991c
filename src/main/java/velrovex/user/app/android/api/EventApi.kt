/*
 * Requests event data for the signed-in user with one suspend GET.
 */
package velrovex.user.app.android.api

import velrovex.user.app.android.data.remote.GetNonglimbuEvent
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface EventApi {

    /**
     * new_version comes first with a default, so callers must pass the credentials by name to keep
     * that default.
     */
    @GET("mk074_point_review_check.php")
    suspend fun getNonglimbuEvent(
        @Query("new_version") newVersion: String = "34",
        @Query("AccessID") signIn_access_id: String,
        @Query("AccessToken") signIn_access_token: String
    ): Response<GetNonglimbuEvent>
}
