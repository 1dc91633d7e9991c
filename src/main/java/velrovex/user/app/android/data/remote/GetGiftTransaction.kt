/*
 * Maps a JSON response carrying result and result_text plus four od_ keys, each held as a nullable
 * string.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds when any of these keys is absent from the
 * body.
 */
@Serializable
data class GetGiftTransaction(
    @SerialName("result")
    val result: String? = null,
    @SerialName("result_text")
    val resultText: String? = null,
    @SerialName("od_num")
    val odNum: String? = null,
    @SerialName("od_pay_type")
    val odPayType: String? = null,
    @SerialName("od_pay_url")
    val odPayUrl: String? = null,
    @SerialName("od_free")
    val odFree: String? = null
)
