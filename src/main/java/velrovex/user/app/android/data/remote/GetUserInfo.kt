/*
 * Describes the JSON body of a user-info response for kotlinx.serialization to decode: a result
 * status and text, the mb_ profile fields, an order list, and agent and adult flags with their
 * indexes. Every property is nullable with a null default, so a key missing from the body decodes
 * to null instead of raising a missing-field error.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetUserInfo(
    val result: String? = null,
    @SerialName("result_text") val resultText: String? = null,

    @SerialName("mb_idx") val mbIdx: String? = null,
    @SerialName("mb_id") val mbId: String? = null,
    @SerialName("mb_name") val mbName: String? = null,
    @SerialName("mb_email") val mbEmail: String? = null,
    @SerialName("mb_hp") val mbHp: String? = null,
    @SerialName("mb_sex") val mbSex: String? = null,
    @SerialName("mb_birth") val mbBirth: String? = null,
    @SerialName("mb_img1") val mbImg1: String? = null,
    @SerialName("mb_level") val mbLevel: String? = null,
    @SerialName("mb_status") val mbStatus: String? = null,
    @SerialName("mb_point") val mbPoint: String? = null,
    @SerialName("mb_reco_id") val mbRecoId: String? = null,

    @SerialName("mb_adult") val mbAdult: String? = null,
    @SerialName("mb_pay_name") val mbPayName: String? = null,

    @SerialName("order_list") val orderList: List<OrderItem>? = null,

    val isAgent: String? = null,
    @SerialName("agent_mb_idx") val agentMbIdx: String? = null,

    val isAdult: String? = null,
    @SerialName("adult_mb_idx") val adultMbIdx: String? = null,

    @SerialName("mb_ci") val mbCi: String? = null,
    @SerialName("mb_di") val mbDi: String? = null
) {
    /**
     * One entry of order_list; if that key is absent or null, orderList is null rather than an
     * empty list.
     */
    @Serializable
    data class OrderItem(
        @SerialName("sp_idx") val spIdx: String? = null,
        @SerialName("sp_name") val spName: String? = null,
        @SerialName("sp_order_status") val spOrderStatus: String? = null,
        @SerialName("main_img") val mainImg: String? = null,
        @SerialName("main_img_thumb") val mainImgThumb: String? = null
    )
}
