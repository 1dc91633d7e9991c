/*
 * Declares the session contract: a login check and a suspending user-info sync.
 */
package velrovex.user.app.android.data.repository

interface UserSessionManager {

    suspend fun syncUserInfo()


    fun isLogin () : Boolean

}
