/*
 * Describes a basket response for kotlinx.serialization decoding, with every property defaulting
 * to null so absent JSON keys still decode.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import velrovex.user.app.android.data.serializer.NumberAsStringSerializer

/**
 * Both the list and its entries are nullable, so callers must handle a missing list and null
 * items.
 */
@Serializable
data class GetBasket(
    val result: String? = null,
    val isMarket: String? = null,
    val list: List<OrderItemNullableString?>? = null,
    @SerialName("sp_idx")
    val spIdx: String? = null
) {
    /**
     * Only price_sum uses a custom serializer; mk_idx uses the default String one.
     */
    @Serializable
    data class OrderItemNullableString(

        @SerialName("mk_idx")
        val mkIdx: String? = null,

        @Serializable(with = NumberAsStringSerializer::class)
        @SerialName("price_sum")
        // NumberAsStringSerializer를 적용해 문자열로 받는 필드
        val priceSum: String?=null

    )
}
