/*
 * Holds store-review screen state in two ways: a one-shot review fetch through the repository into
 * reviewList or error, and a paged review stream driven by store id, photo filter and sort option.
 * The setters write the three filter flows. Combine merges them with a refresh toggle, and
 * flatMapLatest swaps in a fresh Pager whenever any of them changes. setSpIdx must be called with
 * a non-empty id before the paged stream emits anything.
 */
package velrovex.user.app.android.store

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import velrovex.user.app.android.api.ShopApi
import velrovex.user.app.android.data.remote.GetStoreReview

@HiltViewModel
class StoreReviewViewModel @Inject constructor(
    private val shopApi: ShopApi,
    private val reviewRepository: StoreViewRepository
) : ViewModel() {

    private val _reviewList = MutableStateFlow<GetStoreReview?>(null)
    val reviewList = _reviewList.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error = _error.asStateFlow()

    private val _spIdx = MutableStateFlow("")
    val spIdx: StateFlow<String> = _spIdx
    /**
     * Runs on viewModelScope. A null result does nothing, a successful response with a null body
     * is silently dropped, and any other failed response emits a fixed error message rather than
     * the server's text.
     */
    fun getReview(spIdx: String, page: String) {
        viewModelScope.launch {
            val result = reviewRepository.getStoreReview(spIdx, page)
            if (result != null) {
                if (result.isSuccessful) {
                    val response = result.body() ?: return@launch
                    Log.d("Review", "result " + response)
                    _reviewList.emit(response)
                } else {
                    _error.emit("데이터를 불러올 수 없습니다.")
                }
            }
        }
    }
    private val _photoOnly  = MutableStateFlow(false)
    val photoOnly: StateFlow<Boolean> = _photoOnly

    private val _sortOption = MutableStateFlow<SortOption>(SortOption.LATEST)
    val sortOption: StateFlow<SortOption> = _sortOption

    fun setSpIdx(spIdx: String) { _spIdx.value = spIdx }

    fun setPhotoOnly(enabled: Boolean) {
        _photoOnly.value = enabled
    }

    fun setSortOption(option: SortOption) {
        _sortOption.value = option
    }

    fun setBlock(index: Int, isBlock : Boolean) {

    }

    // Toggled to force the paging stream to rebuild
    private val _refreshTrigger = MutableStateFlow(false)

    /**
     * Any change to id, filter, sort or the trigger yields a new combined value, and flatMapLatest
     * cancels the old Pager before building a new one. cachedIn keeps loaded pages for collectors
     * within viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val reviewsStream: Flow<PagingData<GetStoreReview.ReviewItem>> =
        combine(
            _spIdx,
            _photoOnly,
            _sortOption,
            _refreshTrigger
        ) { s, photo, sort, refresh ->
            RefreshParams(s, photo, sort, refresh)
        }.flatMapLatest { params ->
            val (spIdx, photoOnly, sort) = params

            // An empty id, which is the initial value, yields no paging data at all.
            if (spIdx.isNotEmpty()) {
                Pager(
                    config = PagingConfig(
                        pageSize = 20,
                        prefetchDistance = 5,
                        enablePlaceholders = false,
                        initialLoadSize = 20
                    ),
                    pagingSourceFactory = {
                        ReviewPagingSource(
                            shopApi,
                            spIdx,
                            photoOnly,
                            sort
                        )
                    }
                ).flow
            } else emptyFlow()
        }.cachedIn(viewModelScope)

    /**
     * Flipping the flag makes the StateFlow hold a different value, so combine emits even though
     * id, filter and sort are unchanged. Setting the same value would be ignored.
     */
    fun forceRefreshReviews() {
        _refreshTrigger.value = !_refreshTrigger.value
    }

    override fun onCleared() {
        super.onCleared()
    }
}
