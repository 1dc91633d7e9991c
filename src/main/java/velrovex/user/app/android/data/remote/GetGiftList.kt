/*
 * Kotlinx serialization model of a gift list response whose properties all default to null, so
 * keys absent from the JSON decode as null rather than failing.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both the list and its entries are nullable, so callers must skip null items.
 */
@Serializable
data class GetGiftList(
    val result: String? = null,
    @SerialName("result_text")
    val resultText: String? = null,
    val list: List<Gift?>? = null
) {
    /**
     * tmpIsSelect defaults to false when its key is absent and, being a var, can be toggled after
     * decoding.
     */
    @Serializable
    data class Gift(
        @SerialName("gs_idx")
        val gsIdx: String? = null,
        @SerialName("gs_title")
        val gsTitle: String? = null,
        @SerialName("gs_price")
        val gsPrice: String? = null,
        @SerialName("gs_image")
        val gsImage: String? = null,
        @SerialName("gs_show")
        val gsShow: String? = null,
        @SerialName("gs_free")
        val gsFree: String? = null,
        @SerialName("gs_regdate")
        val gsRegdate: String? = null,

        // --- custom vars --- //
        var tmpIsSelect: Boolean = false
    )
}
