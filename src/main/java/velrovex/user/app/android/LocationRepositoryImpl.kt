/*
 * Fetches the category list and geocodes addresses through two injected APIs. Construction starts
 * a category refresh in the application scope. Each refresh wraps the fetch in a Result and emits
 * it into a one-value replay flow, which currentCategories shares onward. An OK response also
 * rebuilds the global category lists held in Define.
 */
package velrovex.user.app.android

import android.util.Log
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import velrovex.user.app.android.Item.CategoryItem
import velrovex.user.app.android.api.LocationApi
import velrovex.user.app.android.api.MainApi
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.constant.Define
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetCategoryList
import velrovex.user.app.android.data.remote.GetNaverGeoCode
import velrovex.user.app.android.data.remote.Result
import velrovex.user.app.android.hilt.ApplicationScope
import velrovex.user.app.android.hilt.IoDispatcher
import velrovex.user.app.android.util.isOk
import retrofit2.Response

@Singleton
class LocationRepositoryImpl @Inject constructor(
    private val mainApi: MainApi,
    private val locationApi: LocationApi,
    @ApplicationScope private val externalScope: CoroutineScope, // 애플리케이션 전체 스코프
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher // IO 작업을 위한 디스패처
) : LocationRepository {
    
    /**
     * Backing flow written only by refreshCategoryList; its replay slot keeps the last Result even
     * while nobody collects.
     */
    private val _currentCategories = MutableSharedFlow<Result<GetCategoryList>>(replay = 1)
    /**
     * Collects the backing flow only while subscribed and for 5000 ms after the last subscriber
     * leaves; on the next subscription, the backing replay slot redelivers the latest Result.
     */
    override val currentCategories: SharedFlow<Result<GetCategoryList>> = _currentCategories.shareIn(
        externalScope, // 애플리케이션 스코프
        SharingStarted.WhileSubscribed(5000), // 구독자가 있을 때만 활성화 (5초 유지)
        replay = 1 // 가장 최신 값을 재생
    )

    init {
        // 초기 카테고리 로딩 (repository 생성 시 자동 호출)
        externalScope.launch(ioDispatcher) { // 초기 로딩도 IO 스레드에서 처리
            // Launched rather than awaited, so construction does not wait for the network.
            refreshCategoryList()
        }
    }

    /**
     * Each completed call emits one Result, success or error, with no de-duplication, so
     * subscribers see every retry's outcome.
     */
    override suspend fun refreshCategoryList() = withContext(ioDispatcher) { // IO 작업이므로 withContext 사용
        val result = getCategoryList()
        Log.d("TEST", "refreshCategoryList $result")
        _currentCategories.emit(result)
    }

    /**
     * Returns the body for a 2xx reply, which may itself be null, and null for any other status;
     * network exceptions are not caught here and reach the caller.
     */
    override suspend fun getNaverGeoCodeByAddress(address: String): GetNaverGeoCode? = withContext(ioDispatcher) {
        val response = locationApi.getNaverGeoCodeByAddress(
            "https://naveropenapi.apigw.ntruss.com/map-geocode/v2/geocode",
            Define.KEY_NAVER_CLOUD_CLIENT_ID,
            Define.KEY_NAVER_CLOUD_SECRET,
            address
        )
        
        if (response.isSuccessful) {
            val geoCodeData = response.body()
            Log.d("LocationRepository", "네이버 지오코딩 응답: $geoCodeData")
            geoCodeData
        } else {
            Log.e("LocationRepository", "네이버 지오코딩 에러: ${response.errorBody()}")
            null
        }
    }

    // 카테고리 목록을 서버로부터 가져오는 Private 함수
    private suspend fun getCategoryList(): Result<GetCategoryList> {
        // 이 함수는 이미 withContext(ioDispatcher) 내에서 호출되므로,
        // 여기서는 withContext를 다시 사용할 필요는 없습니다.
        val response: Response<GetCategoryList>? = try {
            // Only IOException becomes Result.Error here; HTTP failures fall through to the
            // generic error at the end.
            mainApi.getCategoryList(
                ShareData.getInstance().getPfData("od_bc_code"),
                Constant.MC_TYPE,
                "34"
            )
        } catch (e: IOException) {
            return Result.Error(e)
        }

        if (response != null && response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                // A body whose result code isOk rejects returns the server's resultText as the
                // error message.
                if (data.result.isOk()) {
                    // Clearing the six shared lists only after an OK response means a failed
                    // refresh leaves the previous lists intact.
                    Define.g_categoryName.clear()
                    Define.g_categoryIdx.clear()
                    Define.g_freeCategoryName.clear()
                    Define.g_freeCategoryIdx.clear()
                    Define.categoryItems.clear()
                    Define.g_freeSameCategoryIdx.clear()

                    // 제외할 카테고리 인덱스 목록
                    val excludedCategories = listOf("34", "38", "39", "9998", "9999", "101")

                    data.categoryList?.let { categories ->
                        for (category in categories) {
                            // Entries whose cateIdx is excluded are skipped. For example, cateIdx
                            // values "34" and "5" keep only "5", adding 5 to g_categoryIdx. A null
                            // cateIdx still adds an item and a name but no index, so the index
                            // list can be shorter.
                            if(category != null && !excludedCategories.contains(category.cateIdx)) {
                                Define.categoryItems.add(
                                    CategoryItem(category.cateName, category.cateImage).apply {
                                        cate_idx = category.cateIdx
                                        cate_num = category.cateNum
                                    }
                                )
                                Define.g_categoryName.add(category.cateName)
                                category.cateIdx?.let { Define.g_categoryIdx.add(it.toInt()) }
                            }
                        }
                    }

                    // 자유 카테고리 리스트 처리
                    data.categoryFreeList?.let { freeCategories ->
                        for (category in freeCategories) {
                            if(category != null && !excludedCategories.contains(category.cateIdx)) {
                                Define.g_freeCategoryName.add(category.cateName)
                                category.cateIdx?.let { Define.g_freeCategoryIdx.add(it.toInt()) }
                                // cateSameIdx is added even when cateIdx is null, so this list
                                // keeps one entry per kept free category.
                                Define.g_freeSameCategoryIdx.add(category.cateSameIdx)
                            }
                        }
                    }
                    // Success carries the unfiltered response, while the Define lists hold only
                    // the kept categories.
                    return Result.Success(data)
                } else {
                    return Result.Error(Exception(data.resultText))
                }
            }
        }
    
        // Reached for a non-2xx status or a null body.
        return Result.Error(Exception("카테고리 정보를 가져오는 중 문제가 발생하였습니다."))
    }
}
