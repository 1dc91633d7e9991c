/*
 * Maps a JSON response carrying only result and result_text; a key missing from the body leaves
 * that field null.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetEmpty(
    @SerialName("result")
    val result: String? = null,
    @SerialName("result_text")
    val resultText: String? = null
)
