/*
 * One kotlinx.serialization decode fills the store's header fields plus the nested blocks: info,
 * food_service, allergic, delivery areas, amount tips, hour fees, owner PR posts, best menus and
 * categorized menus. review_boss_comment is decoded through ReviewBossCommentSerializer instead of
 * the generated decoder. spLikeCnt, shopLike and reload are var, so like state and the reload flag
 * can change on the decoded object itself. spLikeCnt is the only non-null server string and reads
 * "0" when its key is absent. bossPr, menuBest and menuList may also hold null elements.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Store page (mk082_new_business_view.php): the store's list-row fields, its info, delivery tips
 * and areas, best menus and menu categories. Every field defaults to null and values stay strings,
 * as the server sends them. reload and bOpen are set by the app, not by the server.
 */
@Serializable
data class GetStoreView(
    val result: String? = null,
    @SerialName("result_text") val resultText: String? = null,
    @SerialName("sp_idx") val spIdx: String? = null,
    @SerialName("sp_name") val spName: String? = null,
    @SerialName("sp_min_price") val spMinPrice: String? = null,
    @SerialName("sp_addr1") val spAddr1: String? = null,
    @SerialName("sp_addr2") val spAddr2: String? = null,
    @SerialName("sp_x_pos") val spXPos: String? = null,
    @SerialName("sp_y_pos") val spYPos: String? = null,
    @SerialName("sp_delivery_type") val spDeliveryType: String? = null,
    @SerialName("sp_pickup_time") val spPickupTime: String? = null,
    @SerialName("sp_beadal_time") val spBeadalTime: String? = null,
    @SerialName("sp_packing_discount") val spPackingDiscount: String? = null,
    @SerialName("sp_distance") val spDistance: String? = null,
    @SerialName("sp_category") val spCategory: String? = null,
    @SerialName("sp_review") val spReview: String? = null,
    @SerialName("sp_score") val spScore: String? = null,
    @SerialName("sp_stemp_use") val spStampUse: String? = null,
    @SerialName("sp_use_bowl") val spUseBowl: String? = null,
    @SerialName("sp_sale_status") val spSaleStatus: String? = null,
    @SerialName("sp_rocket_time") val spRocketTime: String? = null,
    @SerialName("sp_franchisor_yn") val spFranchisorYn: String? = null,
    @SerialName("sp_origin") val spOrigin: String? = null,
    @SerialName("sp_like_cnt") var spLikeCnt: String = "0",
    @SerialName("sp_min_deliv_price") val spMinDelivPrice: String? = null,
    @SerialName("sp_max_deliv_price") val spMaxDelivPrice: String? = null,
    @SerialName("sts_sm_name") val stsSmName: String? = null,
    @SerialName("sts_free") val stsFree: String? = null,
    @SerialName("bis_time") val bisTime: String? = null,
    @SerialName("bis_time_str") val bisTimeStr: String? = null,
    @SerialName("sale_time") val saleTime: String? = null,
    @SerialName("rocket_time") val rocketTime: String? = null,
    @SerialName("coupon_time") val couponTime: String? = null,
    @SerialName("good_delivery") val goodDelivery: String? = null,
    @SerialName("shop_label") val shopLabel: String? = null,
    @SerialName("sm_persent") val smPercent: String? = null,
    @SerialName("cp_price") val cpPrice: String? = null,
    val bestshop: String? = null,
    @SerialName("is_like_shop") var shopLike: String? = null,
    @SerialName("pay_use_name") val payUseName: String? = null,
    @SerialName("ts_end_day") val tsEndDay: String? = null,
    @SerialName("fc_save") val fcSave: String? = null,
    @SerialName("fc_idx") val fcIdx: String? = null,
    @SerialName("is_call_only") val isCallOnly: String? = null,
    val isOnnuriShop: String? = null,
    @SerialName("spp_order") val sppOrder: String? = null,
    @SerialName("spp_review") val sppReview: String? = null,
    @SerialName("f_name1_thum") val fName1Thum: String? = null,
    @SerialName("f_name2_thum") val fName2Thum: String? = null,
    @SerialName("f_name3_thum") val fName3Thum: String? = null,
    @SerialName("thumb_images") val thumbImages: ArrayList<String>? = null,
    val info: StoreInfo? = null,
    @SerialName("food_service") val foodService: FoodService? = null,
    val allergic: AllergicInfo? = null,
    @SerialName("info_delivery_area") val infoDeliveryArea: List<DeliveryAreaInfo>? = null,
    @SerialName("info_order_amount_tip") val infoOrderAmountTip: List<OrderAmountTipItem>? = null,
    @SerialName("hour_fee") val hourFee: List<HourFeeItem>? = null,
    @SerialName("boss_pr") val bossPr: List<BossPrItem?>? = null,
    @SerialName("review_boss_comment")
    @Serializable(with = ReviewBossCommentSerializer::class)
    val reviewBossComment: GetReviewBossComment? = null,
    @SerialName("menu_best") val menuBest: List<MenuBestItem?>? = null,
    @SerialName("menu_list") val menuList: List<MenuListItem?>? = null,
    val bOpen: Boolean = false,
    var reload: Boolean = false,
) {
    // Repeats name, address and like count under the same keys as the top level. The two copies
    // decode independently, and only the top-level spLikeCnt is mutable, so the two like counts
    // can drift apart. sp_holiday must arrive as a JSON array of strings.
    @Serializable
    data class StoreInfo(
        @SerialName("sp_name") val spName: String? = null,
        @SerialName("sp_tel") val spTel: String? = null,
        @SerialName("sp_addr1") val spAddr1: String? = null,
        @SerialName("sp_addr2") val spAddr2: String? = null,
        @SerialName("sp_sell_cnt") val spSellCnt: String? = null,
        @SerialName("sp_like_cnt") val spLikeCnt: String? = null,
        @SerialName("operating_hour") val operatingHour: String? = null,
        @SerialName("sp_contents") val spContents: String? = null,
        @SerialName("sp_benefit") val spBenefit: String? = null,
        @SerialName("mb_saupja") val mbSaupja: String? = null,
        @SerialName("sp_holiday") val spHoliday: List<String>? = null,
    )

    // Its single key is upper-case HG_LEVEL, unlike the other keys. The whole object is null when
    // food_service is absent.
    @Serializable
    data class FoodService(
        @SerialName("HG_LEVEL") val hgLevel: String? = null,
    )

    // Both values are single strings. The object is null when the allergic key is absent.
    @Serializable
    data class AllergicInfo(
        @SerialName("ra_allergic") val raAllergic: String? = null,
        @SerialName("ra_nutrient") val raNutrient: String? = null,
    )

    // One element of info_delivery_area. da_extra_charge is text, so a reader parses it before
    // adding it to a fee.
    @Serializable
    data class DeliveryAreaInfo(
        @SerialName("da_bcode") val daBcode: String? = null,
        @SerialName("da_addr") val daAddr: String? = null,
        @SerialName("da_extra_charge") val daExtraCharge: String? = null,
    )

    // Pairs an amount with a tip, both as text. Decoding keeps the server's element order and
    // neither sorts nor validates the pairs.
    @Serializable
    data class OrderAmountTipItem(
        @SerialName("oa_amount") val oaAmount: String? = null,
        @SerialName("oa_tip") val oaTip: String? = null,
    )

    // shf_yoil, start, end and price all stay strings. No time or day parsing happens here, so any
    // range check is left to the reader.
    @Serializable
    data class HourFeeItem(
        @SerialName("shf_yoil") val shfYoil: String? = null,
        @SerialName("shf_start") val shfStart: String? = null,
        @SerialName("shf_end") val shfEnd: String? = null,
        @SerialName("shf_price") val shfPrice: String? = null,
    )

    // Only bd_title is modelled for each entry. The entries themselves may be null inside bossPr.
    @Serializable
    data class BossPrItem(
        @SerialName("bd_title") val bdTitle: String? = null,
    )

    /**
     * One price option of a menu; ssbNum "1" marks a shown option, ssbSale "1" a discounted one.
     */
    @Serializable
    data class SubmenuItem(
        @SerialName("ssb_num") val ssbNum: String? = null,
        @SerialName("ssb_name") val ssbName: String? = null,
        @SerialName("ssb_sale") val ssbSale: String? = null,
        @SerialName("ssb_price") val ssbPrice: String? = null,
        @SerialName("ssb_price_sale") val ssbPriceSale: String? = null,
    )

    /**
     * A recommended menu. tabCategory, recommend and isEmpty (the placeholder row) are set by the
     * app.
     */
    @Serializable
    data class MenuBestItem(
        @SerialName("sm_idx") val smIdx: String? = null,
        @SerialName("sp_idx") val spIdx: String? = null,
        @SerialName("sm_name") val smName: String? = null,
        @SerialName("sm_contents") val smContents: String? = null,
        @SerialName("sm_img") val smImg: String? = null,
        @SerialName("sm_img_thumb") val smImgThumb: String? = null,
        @SerialName("sm_alcol") val smAlcol: String? = null,
        @SerialName("sm_display") val smDisplay: String? = null,
        val submenu: List<SubmenuItem?>? = null,
        var tabCategory: String? = null,
        var recommend: String? = null,
        var isEmpty: Boolean = false,
    )

    // One menu category identified by st_idx. Its menu list may be null or hold null entries, so
    // flattening categories into rows needs both checks.
    @Serializable
    data class MenuListItem(
        @SerialName("st_idx") val stIdx: String? = null,
        @SerialName("st_category_name") val stCategoryName: String? = null,
        @SerialName("st_category_contents") val stCategoryContents: String? = null,
        val menu: List<MenuItemDetail?>? = null,
    ) {
        /**
         * A menu of the category. title ("y" on the category's first menu), tabCategory and the
         * category name and contents are set by the app as it lays out the list.
         */
        @Serializable
        data class MenuItemDetail(
            @SerialName("sm_idx") val smIdx: String? = null,
            @SerialName("sp_idx") val spIdx: String? = null,
            @SerialName("sm_name") val smName: String? = null,
            @SerialName("sm_contents") val smContents: String? = null,
            @SerialName("sm_img") val smImg: String? = null,
            @SerialName("sm_img_thumb") val smImgThumb: String? = null,
            @SerialName("sm_alcol") val smAlcol: String? = null,
            @SerialName("sm_display") val smDisplay: String? = null,
            val submenu: List<SubmenuItem?>? = null,
            var title: String? = null,
            var tabCategory: String? = null,
            @SerialName("st_category_name") var stCategoryName: String? = null,
            @SerialName("st_category_contents") var stCategoryContents: String? = null,
        )
    }
}
