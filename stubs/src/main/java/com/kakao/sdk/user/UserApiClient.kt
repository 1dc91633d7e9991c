// Stand-in for the Kakao SDK's UserApiClient: logs in the account that a run or a test registered
// with registerAccount and reports it; with none registered every login fails through the
// callback's error. Kakao Talk login counts as available when the Kakao Talk app is installed.
package com.kakao.sdk.user

import android.content.Context
import android.content.pm.PackageManager
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.AccessTokenInfo
import com.kakao.sdk.user.model.User
import java.util.UUID

class UserApiClient private constructor() {
    private var token: OAuthToken? = null

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.kakao.talk", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun loginWithKakaoTalk(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) = login(callback)

    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) = login(callback)

    private fun login(callback: (OAuthToken?, Throwable?) -> Unit) {
        if (account == null) {
            callback(null, IllegalStateException("no Kakao account registered"))
            return
        }
        val newToken = OAuthToken(UUID.randomUUID().toString())
        token = newToken
        callback(newToken, null)
    }

    fun accessTokenInfo(callback: (AccessTokenInfo?, Throwable?) -> Unit) {
        val user = account
        if (token == null || user == null) {
            callback(null, IllegalStateException("not logged in"))
        } else {
            callback(AccessTokenInfo(user.id), null)
        }
    }

    fun me(callback: (User?, Throwable?) -> Unit) {
        val user = account
        if (token == null || user == null) {
            callback(null, IllegalStateException("not logged in"))
        } else {
            callback(user, null)
        }
    }

    fun logout(callback: (Throwable?) -> Unit) {
        if (token == null) {
            callback(IllegalStateException("not logged in"))
        } else {
            token = null
            callback(null)
        }
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }

        private var account: User? = null

        /** Registers the account the next logins report (null: none) and ends any login. */
        @JvmStatic
        fun registerAccount(user: User?) {
            account = user
            instance.token = null
        }
    }
}
