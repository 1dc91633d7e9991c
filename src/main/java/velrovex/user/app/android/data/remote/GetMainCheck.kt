/*
 * Decodes a serialized response into nullable string fields, each defaulting to null.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to null, and the JSON key result_text fills resultText.
 */
@Serializable
data class GetMainCheck(
    val result: String? = null,
    @SerialName("result_text") val resultText: String? = null,
    val isFree: String? = null,
    val isMarket: String? = null,
    val isDrone: String? = null,
    val isGame: String? = null,
    val isGift: String? = null,
)
