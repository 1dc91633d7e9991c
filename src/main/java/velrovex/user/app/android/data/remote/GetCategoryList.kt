/*
 * Decodes a category-list response with kotlinx.serialization: an envelope with result fields,
 * plus two lists of category entries that use two nested classes.
 */
package velrovex.user.app.android.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON key that is absent decodes to null instead of
 * failing; the list elements can be null too.
 */
@Serializable
data class GetCategoryList(
    val result: String? = null,
    @SerialName("result_text") val resultText: String? = null,
    @SerialName("mc_type") val mcType: String? = null,
    @SerialName("category_list") val categoryList: List<CategoryListResponse?>? = null,
    @SerialName("category_free_list") val categoryFreeList: List<CategoryFreeListResponse?>? = null

){
    @Serializable
    data class CategoryListResponse(
        @SerialName("cate_idx") val cateIdx: String? = null,
        @SerialName("cate_name") val cateName: String? = null,
        @SerialName("cate_num") val cateNum: String? = null,
        @SerialName("cate_image") val cateImage: String? = null,
        @SerialName("sp_idx") val spIdx: String? = null
    )

    /**
     * Differs from CategoryListResponse only in carrying cate_same_idx where that class carries
     * sp_idx.
     */
    @Serializable
    data class CategoryFreeListResponse(
        @SerialName("cate_idx") val cateIdx: String? = null,
        @SerialName("cate_name") val cateName: String? = null,
        @SerialName("cate_num") val cateNum: String? = null,
        @SerialName("cate_same_idx") val cateSameIdx: String? = null,
        @SerialName("cate_image") val cateImage: String? = null
    )
}
