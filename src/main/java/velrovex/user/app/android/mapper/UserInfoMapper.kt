/*
 * Copies a remote user info response into a UserInfo, passing twenty fields by position with no
 * conversion or defaults.
 */
package velrovex.user.app.android.mapper

import velrovex.user.app.android.data.UserInfo
import velrovex.user.app.android.data.remote.GetUserInfo

object UserInfoMapper : EntityMapper<GetUserInfo, UserInfo> {
    override fun mapFromRemote(res: GetUserInfo): UserInfo {
        // The order must match the UserInfo constructor, since swapping two fields of the same
        // type would compile but mix up their values.
        return UserInfo(
            res.mbIdx,
            res.mbId,
            res.mbName,
            res.mbEmail,
            res.mbHp,
            res.mbSex,
            res.mbBirth,
            res.mbImg1,
            res.mbLevel,
            res.mbStatus,
            res.mbPoint,
            res.mbRecoId,
            res.mbAdult,
            res.mbPayName,
            res.mbCi,
            res.isAgent,
            res.agentMbIdx,
            res.isAdult,
            res.adultMbIdx,
            res.mbDi)
    }
}
