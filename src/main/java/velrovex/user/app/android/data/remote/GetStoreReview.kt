/*
 * Describes the JSON reply for a store's reviews, decoded with kotlinx.serialization. Every
 * property is nullable and defaults to null, so missing keys decode to null instead of failing.
 * Numbers, dates and scores all arrive as strings. The boss comment is decoded through
 * ReviewBossCommentSerializer rather than the default serializer, and each review nests its own
 * list of menu entries.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 리뷰 조회
 */
@Serializable
data class GetStoreReview(
    val result: String? = null,
    @SerialName("review_pass") val reviewPass: String? = null,
    @SerialName("od_idx") val odIdx: String? = null,
    @SerialName("review_boss_comment")
    @Serializable(with = ReviewBossCommentSerializer::class)
    val reviewBossComment: GetReviewBossComment? = null,
    @SerialName("review_list") val reviewList: List<ReviewItem?>? = null,
    @SerialName("review_score_list") val reviewScoreList: List<ReviewScore?>? = null
) {
    /**
     * One review entry. Its list elements may be null, so callers filter them. reviewBlock is the
     * only var here, so it can be changed in place after decoding while every other field stays
     * fixed.
     */
    @Serializable
    data class ReviewItem(
        @SerialName("scm_idx") val scmIdx: String? = null,
        @SerialName("mb_id") val mbId: String? = null,
        @SerialName("scm_contents") val scmContents: String? = null,
        @SerialName("scm_answer") val scmAnswer: String? = null,
        @SerialName("scm_answer_regdate") val scmAnswerRegdate: String? = null,
        @SerialName("scm_regdate") val scmRegdate: String? = null,
        @SerialName("scm_score") val scmScore: String? = null,
        @SerialName("scm_img1") val scmImg1: String? = null,
        @SerialName("scm_img2") val scmImg2: String? = null,
        @SerialName("scm_img3") val scmImg3: String? = null,
        @SerialName("mb_name") val mbName: String? = null,
        @SerialName("mb_img1") val mbImg1: String? = null,
        @SerialName("review_block") var reviewBlock: String? = null,
        @SerialName("scm_img1_thumb") val scmImg1Thumb: String? = null,
        @SerialName("scm_img2_thumb") val scmImg2Thumb: String? = null,
        @SerialName("scm_img3_thumb") val scmImg3Thumb: String? = null,
        @SerialName("menulist") val menuList: List<MenuItem?>? = null
    ) {
        /**
         * One menu entry attached to a review, keyed by the JSON names sb_idx, sb_comment and
         * sb_name.
         */
        @Serializable
        data class MenuItem(
            @SerialName("sb_idx") val sbIdx: String? = null,
            @SerialName("sb_comment") val sbComment: String? = null,
            @SerialName("sb_name") val sbName: String? = null
        )
    }

    /**
     * Pairs a score string with a count string, both left unparsed.
     */
    @Serializable
    data class ReviewScore(
        @SerialName("scm_score") val scmScore: String? = null,
        val cnt: String? = null
    )
}
