/*
 * Fetches gift banners, the gift list, the gift card list and the sent-gift list from GiftApi,
 * running each call on the injected IO dispatcher. Every method follows the same path: a null
 * response, a non-successful HTTP status, a null body or a result other than "ok" throws an
 * Exception, and only an "ok" body yields its list field. The banner and sent-list calls pass
 * values read from ShareData under fixed keys, so those values must be stored before these methods
 * are called.
 */
package velrovex.user.app.android.gift

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetBanner
import velrovex.user.app.android.data.remote.GetGiftCardList
import velrovex.user.app.android.data.remote.GetGiftList
import velrovex.user.app.android.data.remote.GetGiftSend
import velrovex.user.app.android.hilt.IoDispatcher

class GiftRepository @Inject constructor(
    private val giftApi:GiftApi,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher
    ){

    /**
     * The work is switched to ioDispatcher, so callers may invoke this from any coroutine context;
     * the three ShareData values are read at call time, not cached.
     */
    suspend fun getGiftBannerList() = withContext(ioDispatcher) {
        val resp = giftApi.getBanner(
            ShareData.getInstance().getPfData("od_bc_code"),
            ShareData.getInstance().getPfData("ACCESS_ID"),
            ShareData.getInstance().getPfData("ACCESS_TOKEN"),
        ) ?: throw Exception("데이터 불러오기에 실패하였습니다")
        // A non-2xx status throws before the body is read, so the server's resultText is surfaced
        // only for HTTP-successful responses.
        if(!resp.isSuccessful) throw Exception("데이터 불러오기에 실패하였습니다")
        resp.body()?.let {
            // Only the exact string "ok" counts as success; any other value throws with the
            // server's resultText, or the generic message when that is null.
            if(it.result != "ok"){
                throw Exception(it.resultText ?: "데이터 불러오기에 실패하였습니다")
            }else{
                it.bannerList
            }
        } ?: throw Exception("데이터 불러오기에 실패하였습니다")
    }

    /**
     * Takes no credentials, unlike the banner call; the null, status, body and result checks are
     * the same.
     */
    suspend fun getGiftList() = withContext(ioDispatcher) {
        val resp = giftApi.getGiftList() ?: throw Exception("데이터 불러오기에 실패하였습니다")
        if(!resp.isSuccessful) throw Exception("데이터 불러오기에 실패하였습니다")
        resp.body()?.let {
            if(it.result != "ok"){
                throw Exception(it.resultText ?: "데이터 불러오기에 실패하였습니다")
            }else{
                it.list
            }
        } ?: throw Exception("데이터 불러오기에 실패하였습니다")
    }

    /**
     * Mirrors getGiftList but calls getGiftCardList, returning the list field of its body.
     */
    suspend fun getGiftCardList() = withContext(ioDispatcher) {
        val resp = giftApi.getGiftCardList() ?: throw Exception("데이터 불러오기에 실패하였습니다")
        if(!resp.isSuccessful) throw Exception("데이터 불러오기에 실패하였습니다")
        resp.body()?.let {
            if(it.result != "ok"){
                throw Exception(it.resultText ?: "데이터 불러오기에 실패하였습니다")
            }else{
                it.list
            }
        } ?: throw Exception("데이터 불러오기에 실패하였습니다")
    }

    suspend fun getGiftSentList() = withContext(ioDispatcher) {
        Log.e("getGiftSentList","getGiftSentList id = "+ShareData.getInstance().getPfData("ACCESS_ID"))
        // ACCESS_ID and ACCESS_TOKEN are passed by parameter name, so their order here does not
        // matter.
        val resp = giftApi.postMyGiftSendList(
            AccessID = ShareData.getInstance().getPfData("ACCESS_ID"),
            AccessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN"),
        ) ?: throw Exception("데이터 불러오기에 실패하였습니다")
        if(!resp.isSuccessful) throw Exception("데이터 불러오기에 실패하였습니다")
        resp.body()?.let {
            if(it.result != "ok"){
                throw Exception(it.resultText ?: "데이터 불러오기에 실패하였습니다")
            }else{
                it.list
            }
        } ?: throw Exception("데이터 불러오기에 실패하였습니다")
    }

}
