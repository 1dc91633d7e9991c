/*
 * Loads one store's reviews page by page from the shop API, turning the photo-only flag and sort
 * option into request strings. Page keys are integers starting at 1, and paging forward stops at
 * the first empty page. Non-success responses, null bodies and thrown exceptions all become
 * LoadResult.Error instead of propagating.
 */
package velrovex.user.app.android.store

import androidx.paging.PagingSource
import androidx.paging.PagingState
import velrovex.user.app.android.api.ShopApi
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetStoreReview
import velrovex.user.app.android.data.remote.GetStoreReview.ReviewItem
import retrofit2.Response

class ReviewPagingSource(
        private val shopApi: ShopApi,
        private val spIdx: String,
        private val photoOnlyValue: Boolean,
        private val sortOptionValue: SortOption
    ) : PagingSource<Int, ReviewItem>() {
        /**
         * Each call reads the credentials again, so a token changed in ShareData is used by the
         * next page.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReviewItem> {
            return try {
                // 현재 페이지 키가 없으면 1페이지부터 시작
                val page = params.key ?: 1

                // ── API 호출 ──
                val admCd = ShareData.getInstance().admCd
                val accessId = ShareData.getInstance().getPfData("ACCESS_ID")
                val accessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN")
                // The API takes "y" or "n" here, not a boolean.
                val photoOnlyParam = if (photoOnlyValue) "y" else "n"
                // LATEST falls into else and becomes "0"; RATING_ASC, for example, sends "2".
                val sortParam = when (sortOptionValue) {
                    SortOption.RATING_DESC -> "1"
                    SortOption.RATING_ASC  -> "2"
                    else                   -> "0"
                }
                // 페이지 번호 전달
                val response: Response<GetStoreReview>? = shopApi.getStoreReview(
                    spIdx,
                    "review",
                    "Y",
                    admCd,
                    accessId,
                    accessToken,
                    photoOnlyParam,
                    sortParam,
                    page.toString() // page 정보
                )

                // A null response counts as a failure, so the error message then reads "Code:
                // null".
                if (response?.isSuccessful == true) {
                    // 성공적으로 응답 온 경우
                    val body = response.body() ?: return LoadResult.Error(Exception("Failed to load reviews. body null"))
                    // A null list or null entries leave an empty or shorter list rather than
                    // failing.
                    val items = body.reviewList?.filterNotNull().orEmpty()

                    // prevKey / nextKey 계산
                    val prevKey = if (page == 1) null else page - 1
                    // Example: page 3 with 10 items gives prevKey 2 and nextKey 4. An empty page 1
                    // gives null for both, which ends paging.
                    val nextKey = if (items.isNotEmpty()) page + 1 else null

                    LoadResult.Page(
                        data = items,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                } else {
                    LoadResult.Error(Exception("Failed to load reviews. Code: ${response?.code()}"))
                }
            } catch (e: Exception) {
                // Catches network and parsing exceptions so load never throws to the Paging
                // library.
                LoadResult.Error(e)
            }
        }

        /**
         * Returns null when there is no anchor, and load then starts from page 1 by default.
         */
        override fun getRefreshKey(state: PagingState<Int, ReviewItem>): Int? {
            // refresh나 invalidate() 발생 시 어느 페이지를 이어서 로드할지 결정
            return state.anchorPosition?.let { anchorPos ->
                val anchorPage = state.closestPageToPosition(anchorPos)
                // If the anchor page has prevKey 2, this yields 3, its own page. The first page
                // has no prevKey, so nextKey 2 minus 1 gives 1.
                anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
            }
        }

}
