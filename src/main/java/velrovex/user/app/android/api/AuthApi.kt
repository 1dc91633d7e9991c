/*
 * Declares three form-encoded POST calls whose fields come from a caller-built map; each returns
 * the raw body, so callers parse it themselves.
 */
package velrovex.user.app.android.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {

    @FormUrlEncoded
    @POST("mk004_new_hp_send.php")
    suspend fun sendAuthMsg(
        @FieldMap body: HashMap<String, String>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("mk005_new_hp_cert.php")
    suspend fun checkAuthMsg(
        @FieldMap body: HashMap<String, String>
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST("mk009_new_password_change.php")
    suspend fun changePassword(
        @FieldMap body: HashMap<String, String>
    ): Response<ResponseBody>
}
