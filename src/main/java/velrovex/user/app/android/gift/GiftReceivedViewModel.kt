/*
 * Loads the received-gift list at creation and on refresh, caches it, and publishes a filtered
 * display list for the screen to collect. giftList mixes three kinds of item: the "toggle" string
 * that marks a header row, EmptyStateData placeholders and GiftReceived entries. Every change to
 * the cache, the filter number or the header flag goes through updateFilteredGiftList, which
 * rebuilds the whole list from the cache. A load failure instead sets error and replaces giftList
 * with a single placeholder, leaving the cache as it was.
 */
package velrovex.user.app.android.gift

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import velrovex.user.app.android.R
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetGiftReceived
import velrovex.user.app.android.hilt.IoDispatcher

class GiftReceivedViewModel @Inject constructor(
    private val giftApi: GiftApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    
    // Private StateFlow - 내부에서만 사용
    private val _allGiftReceivedList = MutableStateFlow<List<GetGiftReceived.GiftReceived>>(emptyList())
    
    /**
     * Holds 0, 1 or 2; updateFilteredGiftList treats any other number as 0.
     */
    private val _currentFilterType = MutableStateFlow(0) // 0: all, 1: registerPossible, 2: registerSuccess
    val currentFilterType: StateFlow<Int> = _currentFilterType
    
    private val _giftList = MutableStateFlow<List<Any>>(emptyList())
    // Public StateFlow - 외부에서 collect용
    val giftList: StateFlow<List<Any>> = _giftList

    private val _error = MutableStateFlow<String?>(null)
    // Public StateFlow - 외부에서 collect용
    val error: StateFlow<String?> = _error

    /**
     * Read only when the list is rebuilt. Changing it through setIncludeToggleHeader rebuilds at
     * once from the cached list, with no new request. Its default of true applies to the load
     * started from init.
     */
    private var includeToggleHeader: Boolean = true

    fun setIncludeToggleHeader(include: Boolean) {
        includeToggleHeader = include
        updateFilteredGiftList()
    }
    
    init {
        // ViewModel 생성 시 자동으로 데이터 로드
        refresh()
    }
    
    fun refresh() {
        // 리프레시 시 데이터 새로고침
        getGiftReceivedListFromServer()
    }
    
    private fun getGiftReceivedListFromServer() {
        viewModelScope.launch {
            // Only the request runs on ioDispatcher; the StateFlow writes happen on the main
            // thread, together with the filter changes.
            val response = try {
                // Any error the request throws becomes a null response, which takes the last
                // failure branch.
                withContext(ioDispatcher) {
                    giftApi.postMyGiftListFrom(
                        AccessID = ShareData.getInstance().getPfData("ACCESS_ID"),
                        AccessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN")
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled scope stops the coroutine instead
                // of showing a load error.
                if (e is CancellationException) throw e
                null
            }

                if (response != null) {
                    val data = response.body()
                    if (response.isSuccessful && data != null) {
                        if (data.result == "ok") {
                            // Null entries are dropped and the rest are copied. A missing list
                            // becomes empty, which still shows the header and the "no gifts"
                            // placeholder.
                            val allList = data.list?.filterNotNull()?.map { it.copy() } ?: emptyList()
                            _allGiftReceivedList.value = allList
                            // A successful load always returns to the all filter, whatever filter
                            // was chosen before.
                            _currentFilterType.value = 0 // 전체보기 필터로 초기화
                            updateFilteredGiftList()
                        } else {
                            _error.value = data.resultText ?: "데이터 불러오기 실패."
                            // The failure lists hold only the placeholder and leave out the toggle
                            // header even when includeToggleHeader is true. The next filter change
                            // rebuilds from the old cache and brings the header back.
                            _giftList.value = listOf(
                                EmptyStateData(
                                    imageResId = R.drawable.ic_gift_empty,
                                    message = data.resultText ?: "데이터 불러오기 실패."
                                )
                            )
                        }
                    } else {
                        _error.value = "데이터 불러오기에 실패하였습니다"
                        _giftList.value = listOf(
                            EmptyStateData(
                                imageResId = R.drawable.ic_gift_empty,
                                message = "데이터 불러오기에 실패하였습니다."
                            )
                        )
                    }
                } else {
                    _error.value = "데이터 불러오기에 실패하였습니다"
                    _giftList.value = listOf(
                        EmptyStateData(
                            imageResId = R.drawable.ic_gift_empty,
                            message = "데이터 불러오기에 실패하였습니다."
                        )
                    )
                }
        }
    }

    fun filterGiftReceivedList(filterType: Int) {
        // 필터 타입 설정 및 업데이트
        _currentFilterType.value = filterType
        updateFilteredGiftList()
    }

    private fun updateFilteredGiftList() {
        // remainingPrice is parsed as an Int, with null or non-numeric text counted as 0. For
        // example, "1500" appears only under filter 1, null or "abc" only under filter 2, and "-5"
        // under neither; filter 0 shows every entry.
        val filteredList = when (_currentFilterType.value) {
            1 -> {
                // 등록 가능: remainingPrice가 0보다 큰 것만
                _allGiftReceivedList.value.filter {
                    (it.remainingPrice?.toIntOrNull() ?: 0) > 0
                }
            }
            2 -> {
                // 등록 완료: remainingPrice가 0인 것만
                _allGiftReceivedList.value.filter {
                    (it.remainingPrice?.toIntOrNull() ?: 0) == 0
                }
            }
            else -> {
                // 전체보기 (0)
                _allGiftReceivedList.value
            }
        }
        
        // 토글 헤더와 리스트를 포함한 리스트 생성
        val listWithHeader = mutableListOf<Any>()
        // 토글 헤더 추가
        Log.e("test", "includeToggleHeader = ${includeToggleHeader}")
        if (includeToggleHeader) {
            // The header marker is added first so it stays at index 0, above either the
            // placeholder or the entries.
            listWithHeader.add("toggle") // 토글 헤더를 나타내는 특별한 값
        }
        
        // 빈 상태일 경우 EmptyState 추가, 아니면 데이터 추가
        if (filteredList.isEmpty()) {
            listWithHeader.add(
                EmptyStateData(
                    imageResId = R.drawable.ic_gift_empty,
                    message = "받은 선물이 없습니다."
                )
            )
        } else {
            listWithHeader.addAll(filteredList)
        }
        
        // StateFlow skips a value equal to the current one, so a rebuild that yields the same
        // contents does not emit again.
        _giftList.value = listWithHeader
    }
    
    override fun onCleared() {
        super.onCleared()
    }
}
