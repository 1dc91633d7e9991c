/*
 * Declares the Retrofit service for gift features: a banner, gift card and gift catalogs, placing,
 * updating and cancelling gift orders, and viewing or managing the user's own gift lists. Each
 * method is a suspend function returning a Retrofit Response, so callers must check the status and
 * a possibly null body themselves. All calls send new_version, defaulting to "34". All but the two
 * catalog lists also carry AccessID and AccessToken. POST calls are form-encoded, while GET calls
 * put their values in the query string.
 */
package velrovex.user.app.android.gift

import velrovex.user.app.android.data.remote.GetBanner
import velrovex.user.app.android.data.remote.GetEmpty
import velrovex.user.app.android.data.remote.GetGiftCardList
import velrovex.user.app.android.data.remote.GetGiftDetail
import velrovex.user.app.android.data.remote.GetGiftList
import velrovex.user.app.android.data.remote.GetGiftPayment
import velrovex.user.app.android.data.remote.GetGiftReceived
import velrovex.user.app.android.data.remote.GetGiftSend
import velrovex.user.app.android.data.remote.GetGiftTransaction
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GiftApi {
    /**
     * Unlike the POST calls, this one sends AccessID and AccessToken as URL query parameters, and
     * isGift defaults to "Y".
     */
    @GET("mk059_main_banner.php")
    suspend fun getBanner(
        @Query("bc_code") bc_code: String,
        @Query("AccessID") AccessID: String,
        @Query("AccessToken") AccessToken: String,
        @Query("new_version") new_version: String = "34",
        @Query("isGift") isGift: String = "Y"
    ): Response<GetBanner>

    /**
     * 선물카드 목록 조회
     */
    @GET("mk111_gift_card_list.php")
    suspend fun getGiftCardList(
        @Query("new_version") new_version: String = "34"
    ): Response<GetGiftCardList>

    /**
     * 선물하기 - 선물하기 항목 조회
     */
    @GET("mk110_gift_list.php")
    suspend fun getGiftList(
        @Query("new_version") new_version: String = "34"
    ): Response<GetGiftList>

    /**
     * Entries in params are sent as extra form fields alongside the named ones. Retrofit does not
     * merge duplicates, so a map key such as "mb_hp" would be sent twice.
     */
    @FormUrlEncoded
    @POST("mk112_gift_order_insert.php")
    suspend fun postGiftOrderInsert(
        @Field("new_version") new_version: String = "34",
        @Field("AccessID") AccessID: String,
        @Field("AccessToken") AccessToken: String,
        @Field("gs_idx") gsIdx: String,
        @Field("gcs_idx") gcsIdx: String,
        @Field("od_from_cnt") odFromCnt: String,
        @Field("mb_hp") mb_hp: String,
        @FieldMap params: Map<String, String>
    ): Response<GetGiftPayment>

    /**
     * Identifies the order by od_num, not by the gs_idx and gcs_idx values sent on insert. The
     * reply is parsed as GetGiftTransaction rather than GetGiftPayment.
     */
    @FormUrlEncoded
    @POST("mk113_gift_order_update.php")
    suspend fun postGiftOrderUpdate(
        @Field("new_version") new_version: String = "34",
        @Field("AccessID") AccessID: String,
        @Field("AccessToken") AccessToken: String,
        @Field("od_num") od_num: String,
        @Field("od_hp") od_hp: String,
        @Field("od_pay_type") od_pay_type: String,
        @Field("od_name") od_name: String
    ): Response<GetGiftTransaction>

    /**
     * 선물 주문 취소
     */
    @FormUrlEncoded
    @POST("mk119_gift_order_cancel.php")
    suspend fun postMyGiftCancel(
        @Field("new_version") new_version: String = "34",
        @Field("AccessID") AccessID: String,
        @Field("AccessToken") AccessToken: String,
        @Field("od_idx") odIdx: String
    ): Response<GetEmpty>

    /**
     * Looks up a single gift by cp_no, the same field that postMyGiftRegistry posts.
     */
    @FormUrlEncoded
    @POST("mk117_my_gift_view.php")
    suspend fun postMyGiftDetail(
        @Field("new_version") new_version: String = "34",
        @Field("AccessID") AccessID: String,
        @Field("AccessToken") AccessToken: String,
        @Field("cp_no") cpNo: String //쿠폰번호
    ): Response<GetGiftDetail>

    /**
     * Shares mk114_my_gift_list.php with postMyGiftListTo, and only the type value tells them
     * apart. Passing "to" here would still parse the reply as GetGiftReceived.
     */
    @FormUrlEncoded
    @POST("mk114_my_gift_list.php")
    suspend fun postMyGiftListFrom(
        @Field("new_version") new_version: String = "34",
        @Field("AccessID") AccessID: String,
        @Field("AccessToken") AccessToken: String,
        @Field("type") type: String = "from"
    ): Response<GetGiftReceived>

    /**
     * type has no default here, so the caller must always supply it together with gl_idx.
     */
    @FormUrlEncoded
    @POST("mk118_my_gift_onoff.php")
    suspend fun postMyGiftListRemove(
        @Field("new_version") new_version: String = "34",
        @Field("AccessID") AccessID: String,
        @Field("AccessToken") AccessToken: String,
        @Field("gl_idx") glIdx: String,
        @Field("type") type: String
    ): Response<GetEmpty>

    /**
     * Same endpoint as postMyGiftListFrom but with type "to", with the reply parsed as
     * GetGiftSend.
     */
    @FormUrlEncoded
    @POST("mk114_my_gift_list.php")
    suspend fun postMyGiftListTo(
        @Field("new_version") new_version: String = "34",
        @Field("AccessID") AccessID: String,
        @Field("AccessToken") AccessToken: String,
        @Field("type") type: String = "to"
    ): Response<GetGiftSend>

    @FormUrlEncoded
    @POST("mk115_my_gift_registry.php")
    suspend fun postMyGiftRegistry(
        @Field("new_version") new_version: String = "34",
        @Field("AccessID") AccessID: String,
        @Field("AccessToken") AccessToken: String,
        @Field("cp_no") cpNo: String
    ): Response<GetEmpty>

    /**
     * Sends no type or id, only new_version and the credentials. It reuses GetGiftSend, the same
     * reply type as postMyGiftListTo.
     */
    @FormUrlEncoded
    @POST("mk116_my_gift_send_list.php")
    suspend fun postMyGiftSendList(
        @Field("new_version") new_version: String = "34",
        @Field("AccessID") AccessID: String,
        @Field("AccessToken") AccessToken: String
    ): Response<GetGiftSend>
}
