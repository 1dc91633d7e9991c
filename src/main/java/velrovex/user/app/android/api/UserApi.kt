/*
 * Fetches the member record for the signed-in user, sending the device uuid, app version and
 * fcm_token as query parameters.
 */
package velrovex.user.app.android.api

import velrovex.user.app.android.data.remote.GetUserInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UserApi {
    /**
     * new_version defaults to "34", while version has no default and must always be passed.
     */
    @GET("mk008_get_member_info.php")
    suspend fun getUserInfo(
        @Query("AccessID") accessId: String,
        @Query("AccessToken") accessToken: String,
        @Query("uuid") uuid: String,
        @Query("version") version: String,
        @Query("fcm_token") fcmToken: String,
        @Query("new_version") newVersion: String = "34"
    ): Response<GetUserInfo>
}
