/*
 * Checks MemberManager's user info for an mb_idx up to four times, sleeping two seconds after each
 * miss, so it waits at most eight seconds.
 */
package velrovex.user.app.android

import kotlinx.coroutines.delay

import velrovex.user.app.android.member.MemberManager

class UserIdPoller {
    suspend fun run() {
        var count = 0
        while (count < 4) {
            if (MemberManager.getInstance().userinfo?.mb_idx != null) {
                break
            }
            count++
            delay(2000L)
        }

        if (MemberManager.getInstance().userinfo == null) {
            return
        }
    }
}
