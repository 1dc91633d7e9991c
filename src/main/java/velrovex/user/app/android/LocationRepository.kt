package velrovex.user.app.android

import kotlinx.coroutines.flow.SharedFlow
import velrovex.user.app.android.data.remote.GetCategoryList
import velrovex.user.app.android.data.remote.GetNaverGeoCode
import velrovex.user.app.android.data.remote.Result

interface LocationRepository {
    /**
     * Carries the outcome of each refresh, failures included, so collectors should handle both
     * Success and Error.
     */
    val currentCategories: SharedFlow<Result<GetCategoryList>> // 현재 카테고리 목록 Flow

    /**
     * 카테고리 목록을 갱신(새로고침)하는 함수.
     * 백그라운드에서 네트워크 호출을 수행합니다.
     */
    suspend fun refreshCategoryList() // 카테고리 목록 새로고침

    /**
     * 네이버 지오코딩 API를 사용하여 주소를 위도/경도로 변환합니다.
     */
    suspend fun getNaverGeoCodeByAddress(address: String): GetNaverGeoCode? // 주소를 위도/경도로 변환
}
