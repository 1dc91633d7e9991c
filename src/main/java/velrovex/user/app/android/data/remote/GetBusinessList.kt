/*
 * Decoded with kotlinx.serialization. The defaults mean an absent key, or a JSON null, leaves that
 * property null rather than failing the decode. Open and closed stores share the single StoreItem
 * row type, so a reader can build rows for both lists with the same code. No value is converted
 * here. Flags, counts, prices, coordinates and distances all reach the caller as text. The caller
 * must therefore parse them and handle null before any arithmetic or comparison. Both lists may
 * themselves be null when the server omits them.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Store list page (mk081_new_business_list.php): open stores in list, closed ones in close_list.
 * Every field defaults to null and stays a string, as the server sends it.
 */
@Serializable
data class GetBusinessList(
    val result: String? = null,
    @SerialName("result_text") val resultText: String? = null,
    val list: List<StoreItem>? = null,
    @SerialName("close_list") val closeList: List<StoreItem>? = null,
) {
    /**
     * One store row. Most properties map a snake_case key to a camelCase name through SerialName.
     * bestshop and isOnnuriShop have no SerialName, so their JSON keys are exactly those property
     * names. Yes/no style values such as is_like_shop or is_call_only decode as strings, not
     * booleans, so they are compared as text. sp_x_pos and sp_y_pos are coordinates kept as
     * strings. As a data class, two rows are equal only when every one of these fields matches.
     */
    @Serializable
    data class StoreItem(
        @SerialName("sp_idx") val spIdx: String? = null,
        @SerialName("sp_bcode") val spBcode: String? = null,
        @SerialName("mb_idx") val mbIdx: String? = null,
        @SerialName("main_img") val mainImg: String? = null,
        @SerialName("main_img_thumb") val mainImgThumb: String? = null,
        @SerialName("f_name1_thum") val fName1Thum: String? = null,
        @SerialName("f_name2_thum") val fName2Thum: String? = null,
        @SerialName("f_name3_thum") val fName3Thum: String? = null,
        @SerialName("sp_name") val spName: String? = null,
        @SerialName("sp_score") val spScore: String? = null,
        @SerialName("sp_review") val spReview: String? = null,
        @SerialName("sp_sell_cnt") val spSellCnt: String? = null,
        @SerialName("sale_time") val saleTime: String? = null,
        @SerialName("fc_save") val fcSave: String? = null,
        @SerialName("rocket_time") val rocketTime: String? = null,
        @SerialName("coupon_time") val couponTime: String? = null,
        @SerialName("good_delivery") val goodDelivery: String? = null,
        @SerialName("shop_label") val shopLabel: String? = null,
        @SerialName("sp_use_bowl") val spUseBowl: String? = null,
        @SerialName("event_menu") val eventMenu: String? = null,
        @SerialName("sp_stemp_use") val spStempUse: String? = null,
        @SerialName("pay_use_name") val payUseName: String? = null,
        @SerialName("bis_time") val bisTime: String? = null,
        @SerialName("bis_time_str") val bisTimeStr: String? = null,
        @SerialName("sm_persent") val smPersent: String? = null,
        @SerialName("cp_price") val cpPrice: String? = null,
        @SerialName("sp_sale_status") val spSaleStatus: String? = null,
        @SerialName("sp_p_relation") val spPRelation: String? = null,
        @SerialName("is_call_only") val isCallOnly: String? = null,
        @SerialName("ts_end_day") val tsEndDay: String? = null,
        @SerialName("sp_packing_discount") val spPackingDiscount: String? = null,
        @SerialName("sp_min_price") val spMinPrice: String? = null,
        @SerialName("sp_x_pos") val spXPos: String? = null,
        @SerialName("sp_y_pos") val spYPos: String? = null,
        @SerialName("sp_delivery_type") val spDeliveryType: String? = null,
        @SerialName("sp_category") val spCategory: String? = null,
        @SerialName("cert_menu") val certMenu: String? = null,
        val bestshop: String? = null,
        @SerialName("sp_distance") val spDistance: String? = null,
        @SerialName("sp_addr1") val spAddr1: String? = null,
        @SerialName("sp_addr2") val spAddr2: String? = null,
        @SerialName("sts_sm_name") val stsSmName: String? = null,
        @SerialName("sts_free") val stsFree: String? = null,
        @SerialName("is_like_shop") val isLikeShop: String? = null,
        @SerialName("sp_like_cnt") val spLikeCnt: String? = null,
        @SerialName("sp_beadal_time") val spBeadalTime: String? = null,
        @SerialName("sp_pickup_time") val spPickupTime: String? = null,
        @SerialName("sp_min_deliv_price") val spMinDelivPrice: String? = null,
        @SerialName("sp_max_deliv_price") val spMaxDelivPrice: String? = null,
        @SerialName("sp_same_price") val spSamePrice: String? = null,
        val isOnnuriShop: String? = null,
    )
}
