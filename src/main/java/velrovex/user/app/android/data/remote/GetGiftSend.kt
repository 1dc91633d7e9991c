package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * mk114_my_gift_list.php with type "to" and mk116_my_gift_send_list.php: the gifts this member
 * sent. Every field defaults to null, so a reply missing any key still decodes.
 */
@Serializable
data class GetGiftSend(
    val result: String? = null,
    @SerialName("result_text")
    val resultText: String? = null,
    val list: List<GiftSend?>? = null
) {
    /**
     * odCancelType is mutable: the detail screen marks a gift cancelled in place.
     */
    @Serializable
    data class GiftSend(
        @SerialName("od_idx")
        val odIdx: String? = null,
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
        @SerialName("od_pay_type")
        val odPayType: String? = null,
        @SerialName("od_cancel_type")
        var odCancelType: String? = null,
        @SerialName("gl_from_mb_idx")
        val glFromMbIdx: String? = null,
        @SerialName("gl_from_name")
        val glFromName: String? = null,
        @SerialName("gl_from_hp")
        val glFromHp: String? = null,
        @SerialName("gl_price")
        val glPrice: String? = null,
        @SerialName("gl_sender_show")
        val glSenderShow: String? = null,
        @SerialName("gl_regdate")
        val glRegdate: String? = null
    )
}
