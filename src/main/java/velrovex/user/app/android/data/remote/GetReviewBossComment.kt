package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The owner's comment on the store's reviews (review_boss_comment); the server sends false when
 * there is none (see ReviewBossCommentSerializer).
 */
@Serializable
data class GetReviewBossComment(
    @SerialName("sbc_idx") val sbcIdx: String? = null,
    @SerialName("sbc_name") val sbcName: String? = null,
    @SerialName("sbc_contents") val sbcContents: String? = null,
    @SerialName("sbc_regdate") val sbcRegdate: String? = null,
)
