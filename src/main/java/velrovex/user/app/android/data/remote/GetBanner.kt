/*
 * Models a banner response as kotlinx.serialization classes: an outer object with status text plus
 * a list of nested banner items. Every property is nullable and defaults to null, so keys missing
 * from the input decode as null.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName

/**
 * Both the list and its elements are nullable, so a JSON null entry stays as null.
 */
@kotlinx.serialization.Serializable
data class GetBanner(
    @SerialName("linebanner") val lineBanner: String? = null,
    val result: String? = null,
    @SerialName("result_text") val resultText: String? = null,
    val code: String? = null,
    @SerialName("list") val bannerList: List<BannerItem?>? = null,
) {
    /**
     * Date fields stay raw strings here, with no parsing.
     */
    @kotlinx.serialization.Serializable
    data class BannerItem(
        @SerialName("bn_idx") val bnIdx: String? = null,
        @SerialName("bn_loc") val bnLoc: String? = null,
        @SerialName("bn_agent") val bnAgent: String? = null,
        @SerialName("bn_title") val bnTitle: String? = null,
        @SerialName("bn_link") val bnLink: String? = null,
        @SerialName("bn_file") val bnFile: String? = null,
        @SerialName("bc_code") val bcCode: String? = null,
        @SerialName("bd_idx") val bdIdx: String? = null,
        @SerialName("bn_s_date") val bnSDate: String? = null,
        @SerialName("bn_e_date") val bnEDate: String? = null,
        @SerialName("link_b") val linkB: String? = null,
    )
}
