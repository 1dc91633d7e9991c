/*
 * Wraps the phone-verification and password-reset calls of AuthApi. Each method packs its
 * arguments into a form map with a fixed new_version of "34", sends it, and parses the body as
 * JSON. The JSON "result" field decides the outcome: "ok" means success, and any other value
 * raises an Exception carrying "result_text". Only sendAuthCode reports a missing or unsuccessful
 * HTTP response by returning false. The other two methods throw in that case, so callers must
 * handle exceptions.
 */
package velrovex.user.app.android.data.repository

import velrovex.user.app.android.api.AuthApi
import velrovex.user.app.android.data.NewHpCert
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginRepositoryImpl @Inject constructor(
    private val authApi: AuthApi
) {
    suspend fun sendAuthCode(phoneNumber: String, type: String): Boolean {
        val params: HashMap<String, String> = hashMapOf(
            "hp" to phoneNumber,
            "type" to type,
            "new_version" to "34"
        )

        val response = authApi.sendAuthMsg(params)

        // A null response and a non-2xx status both land in the else branch, because
        // response?.isSuccessful is then null or false.
        when (response?.isSuccessful) {
            true -> {
                val resultObj = JSONObject(response.body()?.string() ?: throw Exception("(sendAuthCode) response body is null"))
                // optString returns an empty string for a missing key, so a body without "result"
                // falls to the else branch and throws.
                return when (resultObj.optString("result") ?: throw Exception("(sendAuthCode) response result is null")) {
                    "ok" -> true
                    else -> throw Exception(resultObj.optString("result_text") ?: "알 수 없는 에러가 발생했습니다.")
                }
            }

            // no response or unsuccessful response
            else -> {
                //false 리턴
                return false
            }
        }
    }


    suspend fun checkAuthCode(id: String?, phoneNumber: String, type: String, authCode: String): NewHpCert {
        val params: HashMap<String, String>
        // Type "1" sends no mb_id. Every other type needs an account id, and the !! throws a
        // NullPointerException when id is null.
        val response =
            if (type == "1") {
                params = hashMapOf(
                    "hp" to phoneNumber,
                    "type" to type,
                    "auth_no" to authCode,
                    "new_version" to "34"
                )
                authApi.checkAuthMsg(params)
            } else {
                params = hashMapOf(
                    "mb_id" to id!!,
                    "hp" to phoneNumber,
                    "type" to type,
                    "auth_no" to authCode,
                    "new_version" to "34"
                )
                authApi.checkAuthMsg(params)
            }

        when (response?.isSuccessful) {
            true -> {
                val resultObj = JSONObject(response.body()?.string() ?: throw Exception("(sendAuthCode) response body is null"))
                // On "ok" the server's account id and email come back in a NewHpCert flagged true;
                // absent fields become empty strings rather than errors.
                return when (resultObj.optString("result") ?: throw Exception("(sendAuthCode) response result is null")) {
                    "ok" -> NewHpCert(true, resultObj.optString("result_mb_id") ?: throw Exception("알 수 없는 에러가 발생했습니다."), resultObj.optString("result_mb_email") ?: throw Exception("알 수 없는 에러가 발생했습니다."))
                    else -> throw Exception(resultObj.optString("result_text") ?: "알 수 없는 에러가 발생했습니다.")
                }
            }

            else -> throw Exception("알 수 없는 에러가 발생했습니다.")
        }
    }
    /**
     * Sends pw and repw exactly as given, with the phone number and auth code, and returns true
     * only on "ok"; otherwise it throws.
     */
    suspend fun changePassword(id: String, phoneNumber: String, authCode: String, pw: String, repw: String): Boolean {
        val params: HashMap<String, String> = hashMapOf(
            "hp" to phoneNumber,
            "auth_no" to authCode,
            "mb_id" to id,
            "mb_pass" to pw,
            "mb_pass_re" to repw,
            "new_version" to "34"
        )

        val response = authApi.changePassword(params)
        when (response?.isSuccessful) {
            true -> {
                val resultObj = JSONObject(response.body()?.string() ?: throw Exception("(sendAuthCode) response body is null"))
                return when (resultObj.optString("result") ?: throw Exception("(sendAuthCode) response result is null")) {
                    "ok" -> true
                    else -> throw Exception(resultObj.optString("result_text") ?: "알 수 없는 에러가 발생했습니다.")
                }
            }

            else -> throw Exception("알 수 없는 에러가 발생했습니다.")
        }
    }
}
