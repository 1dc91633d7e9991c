/*
 * Holds a gift payment response decoded with kotlinx.serialization: an outer result with order
 * identifiers, one nested gift product and a list of payment method entries. Every property is
 * nullable with a null default, so absent JSON keys decode to null instead of failing.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Order identifiers like odIdx stay strings; callers must parse them.
 */
@Serializable
data class GetGiftPayment(

    val result: String? = null,
    @SerialName("result_text")
    val resultText: String? = null,
    @SerialName("od_idx")
    val odIdx: String? = null,
    @SerialName("od_num")
    val odNum: String? = null,
    val gift: GiftProductItem? = null,
    @SerialName("add_pay")
    val addPay: List<PaymentMethodItem?>? = null,

    ) {
    /**
     * gsPrice and gsFree arrive as strings and are not converted to numbers or booleans here.
     */
    @Serializable
    data class GiftProductItem(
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

        )

    /**
     * isSelect has a default, so input JSON may omit it. As a constructor var it takes part in
     * equals and hashCode, so toggling it changes equality.
     */
    @Serializable
    data class PaymentMethodItem(
        val type: String? = null,
        val image: String? = null,
        val text: String? = null,
        val subtext: String? = null,
        @SerialName("subtext_color")
        val subtextColor: String? = null,
        @SerialName("badge_text")
        val badgeText: String? = null,
        @SerialName("badge_text_color")
        val badgeTextColor: String? = null,
        @SerialName("badge_background_color")
        val badgeBackgroundColor: String? = null,
        @SerialName("subtext_content")
        val subtextContents: String? = null,
        @SerialName("subtext_url_title")
        val subtextUrltitle: String? = null,
        @SerialName("subtext_url")
        val subtextUrl: String? = null,
        @JvmField
        var isSelect: Boolean = false

        )
}
