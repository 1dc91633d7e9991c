/*
 * Keeps the local login session in step with the server. isLogin checks the stored ACCESS_ID and
 * ACCESS_TOKEN in ShareData. syncUserInfo runs on the IO dispatcher and uses those values, plus
 * stored device values, to fetch the user's info. On success it registers the member with
 * FlareLane, maps the reply, saves it as JSON under USER_INFO and sets the login status. A server
 * result other than ok logs the user out, while network failures leave stored data untouched.
 */
package velrovex.user.app.android.data.repository

import android.content.Context
import android.util.Log
import com.flarelane.FlareLane
import com.google.gson.GsonBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import velrovex.user.app.android.api.UserApi
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.hilt.ApplicationScope
import velrovex.user.app.android.hilt.IoDispatcher
import velrovex.user.app.android.mapper.UserInfoMapper
import velrovex.user.app.android.member.MemberManager
import velrovex.user.app.android.util.isOk
import org.json.JSONObject

@Singleton
class UserSessionManagerImpl @Inject constructor(
    private val userApi: UserApi,
    @ApplicationScope
    private val externalScope: CoroutineScope,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext
    private val context: Context
) : UserSessionManager {
    /**
     * Both keys must be non-empty; a stored id with no token counts as logged out.
     */
    override fun isLogin(): Boolean {
        if (ShareData.getInstance().getPfData("ACCESS_ID").isEmpty()) {
            return false
        }

        if (ShareData.getInstance().getPfData("ACCESS_TOKEN").isEmpty()) {
            return false
        }

        return true
    }

    override suspend fun syncUserInfo() {

        //IO dispatcher로 스위칭
        withContext(ioDispatcher){
            // Returning here means the API is never called with empty credentials.
            if (!isLogin()) {
                return@withContext
            }

            val response = userApi.getUserInfo(
                ShareData.getInstance().getPfData("ACCESS_ID"),
                ShareData.getInstance().getPfData("ACCESS_TOKEN"),
                ShareData.getInstance().getPfData("device_uuid"),
                ShareData.getInstance().getPfData("app_version"),
                ShareData.getInstance().getPfData("device_token")
            )

            // Null responses, failed statuses and empty bodies only log and return, so the
            // previous USER_INFO and login status stay as they were.
            if (null == response) {
                Log.e("UserSession", "syncUserInfo null")
                return@withContext
            }

            if (!response.isSuccessful) {
                Log.e("UserSession", "syncUserInfo failed " + response.errorBody())
                return@withContext
            }

            val userInfo = response.body() ?: return@withContext

            if (!userInfo.result.isOk()) {
                Log.e("UserSession", "syncUserInfo result not ok : " + userInfo.resultText)
                MemberManager.getInstance().doLogout(true, null)
                return@withContext
            }

            // Only a non-empty mbIdx is sent to FlareLane as the user id, tagged with user_type
            // "user"; mapping and saving still run without it.
            if (!userInfo.mbIdx.isNullOrEmpty()) {

                Log.d("UserSession", "FlareLane set")

                FlareLane.setUserId(context, userInfo.mbIdx)
                val json = JSONObject()
                json.put("user_type", "user")
                FlareLane.setTags(context, json)
            }




            val gson = GsonBuilder().create()
            val mappedUserInfo = UserInfoMapper.mapFromRemote(userInfo)
            val json: String = gson.toJson(mappedUserInfo)

            Log.d("UserSession", "userInfo $mappedUserInfo")
            // USER_INFO holds the Gson JSON of the mapped model rather than the raw response, so
            // readers must parse it back into that type.
            ShareData.getInstance().savePfData("USER_INFO", json)
            ShareData.getInstance().saveLoginStatus(true)

            Log.d("UserSession", "RESULT ${ShareData.getInstance().getPfData("USER_INFO")}")
        }


    }
}
