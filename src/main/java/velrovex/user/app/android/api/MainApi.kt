/*
 * Loads the data behind a main screen: popup, banners, categories, a check result and a paged
 * business list, each through a suspend GET returning a typed Response. Every call carries a
 * bc_code or sp_bcode value, and new_version defaults to "34" throughout.
 */
package velrovex.user.app.android.api

import velrovex.user.app.android.data.remote.GetBanner
import velrovex.user.app.android.data.remote.GetBusinessList
import velrovex.user.app.android.data.remote.GetCategoryList
import velrovex.user.app.android.data.remote.GetMainCheck
import velrovex.user.app.android.data.remote.GetMainPopup
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MainApi {

    /**
     * pop_loc and pop_agent default to "1" and "2", so a call with credentials and bc_code alone
     * fills all six parameters.
     */
    @GET("mk041_popup.php")
    suspend fun getMainPopup(
        @Query("AccessID") accessId: String,
        @Query("AccessToken") accessToken: String,
        @Query("bc_code") bcCode: String,
        @Query("pop_loc") popLoc: String = "1",
        @Query("pop_agent") popAgent: String = "2",
        @Query("new_version") newVersion: String = "34"
    ): Response<GetMainPopup>

    @GET("mk059_main_banner.php")
    suspend fun getBannerList(
        @Query("bc_code") bcCode: String,
        @Query("new_version") newVersion: String = "34"
    ): Response<GetBanner>

    @GET("mk086_main_category_list.php")
    suspend fun getCategoryList(
        @Query("bc_code") bcCode: String,
        @Query("mc_type") mcType: String,
        @Query("new_version") newVersion: String = "34"
    ): Response<GetCategoryList>

    @GET("mk098_new_main_check.php")
    suspend fun getMainCheck(
        @Query("bc_code") bcCode: String,
        @Query("new_version") newVersion: String = "34"
    ): Response<GetMainCheck>

    @GET("mk081_new_business_list.php")
    suspend fun getBusinessList(
        @Query("new_version") newVersion: String = "34",
        @Query("AccessID") accessId: String,
        @Query("AccessToken") accessToken: String,
        @Query("sp_bcode") sp_bcode: String,
        @Query("050_yn") yn050: String,
        @Query("bcode_count") bcodeCount: String,
        @Query("menu_type") menuType: String = "0",
        @Query("page") page: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("sp_category") spCategory: String,
        @Query("mc_type") mcType: String,
        @Query("sp_arr") spArr: String,
        @Query("seed") seed: String,
        @Query("isFreeDelivery") isFreeDelivery: String?
    ): Response<GetBusinessList>
}
