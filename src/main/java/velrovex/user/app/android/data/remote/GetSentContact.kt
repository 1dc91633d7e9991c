/*
 * Serializable response model holding a result string, result text, and an optional sender list
 * read from the JSON key list.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSentContact(
    val result: String? = null,
    @SerialName("result_text")
    val resultText: String? = null,
    @SerialName("list")
    val sentContact: List<SentContact>? = null,
) {
    /**
     * Despite their names, result holds gl_from_name and resultText holds gl_from_hp.
     */
    @Serializable
    data class SentContact(
        @SerialName("gl_from_name")
        val result: String? = null,
        @SerialName("gl_from_hp")
        val resultText: String? = null,
    )
}
