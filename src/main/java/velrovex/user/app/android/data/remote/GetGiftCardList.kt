/*
 * Models a serialized response holding a result code, result text and a list of gift cards, with
 * every field defaulted so absent keys decode to null instead of failing.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetGiftCardList(
    val result: String? = null,
    @SerialName("result_text") val resultText: String? = null,
    @SerialName("list") val list: List<GiftCard?>? = null
) {
    /**
     * tmpIsSelect is the only mutable field and has no SerialName; a missing key leaves it false,
     * and it can be flipped after decoding.
     */
    @Serializable
    data class GiftCard(
        @SerialName("gcs_idx") val gcsIdx: String? = null,
        @SerialName("gcs_type") val gcsType: String? = null,
        @SerialName("gcs_title") val gcsTitle: String? = null,
        @SerialName("gcs_image") val gcsImage: String? = null,
        @SerialName("gcs_show") val gcsShow: String? = null,
        @SerialName("gcs_num") val gcsNum: String? = null,
        @SerialName("gcs_regdate") val gcsRegdate: String? = null,
        @SerialName("gcs_type_str") val gcsTypeStr: String? = null,
        var tmpIsSelect: Boolean = false
    )
}
