/*
 * Wraps result, result_text and the list. The list and each of its elements may be null, so a
 * reader checks both before building rows.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * mk114_my_gift_list.php with type "from": the gifts this member received. Every field defaults to
 * null, so a reply missing any key still decodes.
 */
@Serializable
data class GetGiftReceived(
    val result: String? = null,
    @SerialName("result_text")
    val resultText: String? = null,
    val list: List<GiftReceived?>? = null
) {
    /**
     * Carries the same keys as GetGiftDetail.GiftDetail, yet it is a separate type, so one cannot
     * be passed where the other is expected.
     */
    @Serializable
    data class GiftReceived(
        @SerialName("gl_idx")
        val glIdx: String? = null,
        @SerialName("cp_no")
        val cpNo: String? = null,
        @SerialName("gs_title")
        val gsTitle: String? = null,
        @SerialName("gs_price")
        val gsPrice: String? = null,
        @SerialName("gcs_image")
        val gcsImage: String? = null,
        @SerialName("od_name")
        val odName: String? = null,
        @SerialName("gl_price")
        val glPrice: String? = null,
        @SerialName("remaining_price")
        val remainingPrice: String? = null,
        @SerialName("gl_regdate")
        val glRegdate: String? = null,
        @SerialName("gl_update")
        val glUpdate: String? = null
    )
}
