package velrovex.user.app.android.data.remote

import kotlinx.serialization.Serializable

/**
 * Naver Cloud geocode answer: the matches for the query, each with its coordinates as strings
 * (x = longitude, y = latitude).
 */
@Serializable
data class GetNaverGeoCode(
    val status: String? = null,
    val addresses: List<Address?>? = null,
    val errorMessage: String? = null,
) {
    @Serializable
    data class Address(
        val roadAddress: String? = null,
        val jibunAddress: String? = null,
        val x: String? = null,
        val y: String? = null,
    )
}
