/*
 * Fetches the data an intro or main screen needs: banners, a main check result, popups, delivery
 * categories and a first page of stores. Banner, popup and check calls go through MainApi's
 * Response-returning suspend calls, while categories and store lists wrap callback-based Request
 * objects in suspendCoroutine so callers can simply await them. Every call reads its parameters
 * from ShareData preferences, and all five use the "od_bc_code" value. Categories are not returned
 * directly: getCategoryDelivery publishes them to the categoryItem flow and also rewrites global
 * lists in Define, so collectors see data only after it has run.
 */
package velrovex.user.app.android.ui

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext
import velrovex.user.app.android.Item.CategoryItem
import velrovex.user.app.android.Item.MainStoreItem
import velrovex.user.app.android.api.MainApi
import velrovex.user.app.android.constant.Define
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetMainCheck
import velrovex.user.app.android.data.remote.Result
import velrovex.user.app.android.hilt.ApplicationScope
import velrovex.user.app.android.hilt.IoDispatcher
import velrovex.user.app.android.http.HttpError
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response.OnHttpResponseListener
import velrovex.user.app.android.http.request.RequestCategoryList
import velrovex.user.app.android.http.request.RequestMainBusinessList
import velrovex.user.app.android.mapper.BannerItemMapper
import velrovex.user.app.android.mapper.MainPopupItemMapper
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.isOk
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Hilt provides one shared instance, so the category flow and its replayed value are shared by
 * every injector.
 */
@Singleton
class IntroFranchiseRepository @Inject constructor(
    private val mainApi: MainApi,
    @ApplicationScope private val externalScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher:  CoroutineDispatcher,
    @ApplicationContext val context: Context
) {

    /**
     * Returns an empty list when the response is null, unsuccessful or has no body; otherwise it
     * maps the body into banner items.
     */
    suspend fun getBannerItems() = withContext(ioDispatcher) {
        val bcCode = ShareData.getInstance().getPfData("od_bc_code")
        val response = mainApi.getBannerList(bcCode)
        if (response?.isSuccessful == true) {
            val body = response.body() ?: return@withContext listOf()
            BannerItemMapper.mapFromRemote(body)
        } else {
            listOf()
        }
    }

    /**
     * Unlike the other fetchers, this runs on the caller's dispatcher because it does not use
     * withContext. A null response, an HTTP failure, a null body and a result that fails isOk()
     * all give the same Error, so callers cannot tell them apart.
     */
    suspend fun mainCheck(): Result<GetMainCheck> {
        val bcCode = ShareData.getInstance().getPfData("od_bc_code")
        val response = mainApi.getMainCheck(bcCode)
        return if (response == null) {
            Result.Error(Exception("Network Error"))
        } else {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && body.result.isOk()) {
                    Result.Success(body)
                } else {
                    Result.Error(Exception("Network Error"))
                }
            } else {
                Result.Error(Exception("Network Error"))
            }
        }
    }

    /**
     * replay = 1 keeps the latest emitted list for late subscribers.
     */
    private val _categoryItem = MutableSharedFlow<ArrayList<CategoryItem>>(replay = 1)
    /**
     * distinctUntilChanged drops a list equal to the previous one. WhileSubscribed(5000L) keeps
     * the upstream active for five seconds after the last collector leaves, so brief
     * resubscriptions reuse it.
     */
    val categoryItem = _categoryItem.distinctUntilChanged().shareIn(
        externalScope, SharingStarted.WhileSubscribed(5000L), replay = 1
    )

    /**
     * The function suspends until the request callback fires, then emits on success; on error it
     * throws and emits nothing, leaving categoryItem unchanged.
     */
    suspend fun getCategoryDelivery() {
        withContext(ioDispatcher) {
            val list = arrayListOf<CategoryItem>()
            // Bridges the listener API: exactly one of the response or error callbacks must resume
            // the continuation, or the caller stays suspended.
            suspendCoroutine<Unit> { continuation ->
                val request = RequestCategoryList(context)
                request.bc_code = ShareData.getInstance().getPfData("od_bc_code")
                request.mc_type = "1"
                request.setOnHttpResponseListener(
                    object : OnHttpResponseListener<ArrayList<CategoryItem>> {
                        override fun onHttpResponse(
                            req: Request<*>,
                            response: ArrayList<CategoryItem>?
                        ) {
                            // The Define lists are cleared only for a non-empty response. A null
                            // or empty response keeps the old globals but still emits an empty
                            // list.
                            if (response != null && response.isNotEmpty()) {
                                Define.g_categoryName.clear()
                                Define.g_categoryIdx.clear()
                                Define.g_freeCategoryName.clear()
                                Define.g_freeCategoryIdx.clear()
                                Define.g_freeSameCategoryIdx.clear()
                                Define.freeCategoryItems.clear()
                                Define.categoryItems.clear()

                                for (i in response) {
                                    if (i != null) {
                                        // Entries that have a cate_link are skipped entirely,
                                        // whatever their type.
                                        if (TextUtils.isEmpty(i.cate_link)) {
                                            // For example, a response of A ("category"), B
                                            // ("category_free") and C ("category" with a link)
                                            // emits [A], while Define gets A in the category lists
                                            // and B in the free lists.
                                            if (i.category_type == "category") {
                                                Define.g_categoryName.add(i.cate_name)
                                                // cate_idx must parse as an Int here.
                                                Define.g_categoryIdx.add(i.cate_idx.toInt())
                                                Define.categoryItems.add(i)

                                                list.add(i)
                                            }

                                            // Free categories go only to Define and never into the
                                            // emitted list.
                                            if (i.category_type == "category_free") {
                                                Define.g_freeCategoryName.add(i.cate_name)
                                                Define.g_freeCategoryIdx.add(i.cate_idx.toInt())
                                                Define.g_freeSameCategoryIdx.add(i.cate_same_idx)
                                                Define.freeCategoryItems.add(i)
                                            }
                                        }
                                    }
                                }
                            }
                            continuation.resume(Unit)
                        }
                    }
                ).setOnHttpResponseErrorListener { _, e ->
                    Utils.showToast("\ub124\ud2b8\uc6cc\ud06c \uc0c1\ud0dc\uac00 \uc6d0\ud65c\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.")
                    // The original cause is rethrown when present, so callers see the underlying
                    // network exception.
                    continuation.resumeWithException(e.cause ?: Exception("\ub124\ud2b8\uc6cc\ud06c \uc0c1\ud0dc\uac00 \uc6d0\ud65c\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."))
                }.send(context)
            }
            // Runs after resume on the IO dispatcher, so the emitted list is complete by this
            // point.
            _categoryItem.emit(list)
        }
    }

    /**
     * Sends the stored access id and token along with the bc code. It returns an empty list when
     * the call fails or the body has no data.
     */
    suspend fun getMainPopup() = withContext(ioDispatcher) {
        val accessId = ShareData.getInstance().getPfData("ACCESS_ID")
        val accessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN")
        val bcCode = ShareData.getInstance().getPfData("od_bc_code")
        val response = mainApi.getMainPopup(accessId, accessToken, bcCode)
        if (response?.isSuccessful == true) {
            val body = response.body()
            if(body?.data != null) {
                MainPopupItemMapper.mapFromRemote(body)
            } else listOf()
        } else listOf()
    }

    /**
     * Fetches only the first page of ten rows, with type sent as menu_type.
     */
    suspend fun getMainList(type: Int) = withContext(ioDispatcher) {
        suspendCoroutine<List<MainStoreItem>> { continuation ->
            val bcCode = ShareData.getInstance().getPfData("od_bc_code")
            val lat = ShareData.getInstance().getPfData("od_latitude")
            val lng = ShareData.getInstance().getPfData("od_longitude")
            val request = RequestMainBusinessList(context)
            request.lat = lat
            request.lng = lng
            request.sp_bcode = bcCode
            // The stored seed defaults to "0". The round trip through Int normalises it, so " 7"
            // would fail but "07" becomes "7".
            request.seed = ShareData.getInstance().getPfData("seed", "0").toInt().toString()
            request.page = "1"
            request.menu_type = type.toString()
            request.row = "10"
            request.isList = "0"
            request.setOnHttpResponseListener(object : OnHttpResponseListener<JSONObject> {
                override fun onHttpResponse(req: Request<*>, o: JSONObject?) {
                    // A null payload counts as no stores rather than as an error.
                    if(o == null) {
                        continuation.resume(emptyList())
                        return
                    }
                    try {
                        // A missing "list" key or an item that does not parse throws, and the
                        // catch below turns that into an empty list.
                        val jsonArray = o.getJSONArray("list")
                        val list = arrayListOf<MainStoreItem>()
                        for(i in 0 until jsonArray.length()) {
                            // Each array element is turned back into a JSON string and parsed by
                            // Gson into a MainStoreItem.
                            val item = Gson().fromJson(jsonArray.get(i).toString(), MainStoreItem::class.java)
                            list.add(item)
                        }

                        continuation.resume(list)
                    } catch(e: Exception) {
                        e.printStackTrace()
                        continuation.resume(emptyList())
                    }
                }
            }).setOnHttpResponseErrorListener { _, e ->
                continuation.resumeWithException(e.cause ?: HttpError("\ub124\ud2b8\uc6cc\ud06c \uc0c1\ud0dc\uac00 \uc6d0\ud65c\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."))
            }.send(context)
        }
    }
}
