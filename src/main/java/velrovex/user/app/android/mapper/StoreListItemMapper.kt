/*
 * Builds one store list item from a business list entry. It copies the remote fields, sets a fixed
 * list type and item name, then picks a one-letter group and a store type from the first
 * promotional flag that is set. Groups g, f, l, t, r, c and e mark the store as new. The s group
 * and the no-flag case mark it as old.
 */
package velrovex.user.app.android.mapper

import velrovex.user.app.android.Item.StoreListItem
import velrovex.user.app.android.data.remote.GetBusinessList

object StoreListItemMapper : EntityMapper<GetBusinessList.StoreItem, StoreListItem> {
    override fun mapFromRemote(res: GetBusinessList.StoreItem): StoreListItem {
        val item = StoreListItem().apply {
            // Every item from this mapper is tagged as a list entry named home, whatever the
            // response holds.
            listType = "list"
            itemName = "home"
            sp_idx = res.spIdx
            sp_bcode = res.spBcode
            mb_idx = res.mbIdx
            main_img = res.mainImg
            main_img_thumb = res.mainImgThumb
            f_name1_thum = res.fName1Thum
            f_name2_thum = res.fName2Thum
            f_name3_thum = res.fName3Thum
            sp_name = res.spName
            sp_score = res.spScore
            sp_review = res.spReview
            sp_sell_cnt = res.spSellCnt
            sale_time = res.saleTime
            fc_save = res.fcSave
            rocket_time = res.rocketTime
            coupon_time = res.couponTime
            good_delivery = res.goodDelivery
            shop_label = res.shopLabel
            sp_use_bowl = res.spUseBowl
            event_menu = res.eventMenu
            sp_stemp_use = res.spStempUse
            pay_use_name = res.payUseName
            bis_time = res.bisTime
            bis_time_str = res.bisTimeStr
            // A missing percentage becomes the string "0", so this field is never null after
            // mapping.
            sm_persent = res.smPersent ?: "0"
            cp_price = res.cpPrice
            sp_sale_status = res.spSaleStatus
            sp_p_relation = res.spPRelation
            is_call_only = res.isCallOnly
            ts_end_day = res.tsEndDay
            sp_packing_discount = res.spPackingDiscount
            sp_min_price = res.spMinPrice
            sp_x_pos = res.spXPos
            sp_y_pos = res.spYPos
            sp_delivery_type = res.spDeliveryType
            sp_category = res.spCategory
            cert_menu = res.certMenu
            bestshop = res.bestshop
            sp_distance = res.spDistance
            sp_addr1 = res.spAddr1
            sp_addr2 = res.spAddr2
            sts_sm_name = res.stsSmName
            sts_free = res.stsFree
            is_like_shop = res.isLikeShop
            sp_like_cnt = res.spLikeCnt
            sp_beadal_time = res.spBeadalTime
            sp_pickup_time = res.spPickupTime
            sp_min_deliv_price = res.spMinDelivPrice
            sp_max_deliv_price = res.spMaxDelivPrice
            sp_same_price = res.spSamePrice
            isOnnuriShop = res.isOnnuriShop

        }

        // fcSave is parsed only to test whether it is positive. Null counts as "0", and a
        // non-numeric value such as "abc" is logged and treated as 0, so it cannot select group f.
        val fcSaveInt = try {
            Integer.parseInt(res.fcSave ?: "0")
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        // The first matching flag, in this order, decides the store's group
        when {
            // goodDelivery and shopLabel are compared with uppercase "Y", while the later flags
            // use lowercase "y". All comparisons are case-sensitive.
            res.goodDelivery == "Y" -> {
                item.apply {
                    group = "g"
                    sp_store_type = "new"
                }
            }
            // Example: goodDelivery "N" with fcSave "3" gives group f, even if saleTime is also
            // "y".
            fcSaveInt > 0 -> {
                item.apply {
                    group = "f"
                    sp_store_type = "new"
                }
            }
            res.shopLabel == "Y" -> {
                item.apply {
                    group = "l"
                    sp_store_type = "new"
                }
            }
            res.saleTime == "y" -> {
                item.apply {
                    group = "t"
                    sp_store_type = "new"
                }
            }
            res.rocketTime == "y" -> {
                item.apply {
                    group = "r"
                    sp_store_type = "new"
                }
            }
            res.couponTime == "y" -> {
                item.apply {
                    group = "c"
                    sp_store_type = "new"
                }
            }
            res.eventMenu == "y" -> {
                item.apply {
                    group = "e"
                    sp_store_type = "new"
                }
            }
            // The stamp group is the only flagged group that marks the store as old.
            res.spStempUse == "y" -> {
                item.apply {
                    group = "s"
                    sp_store_type = "old"
                }
            }
            else -> {
                item.apply {
                    // With no flag set, the group is an empty string rather than null.
                    group = ""
                    sp_store_type = "old"
                }
            }
        }

        return item
    }
}
