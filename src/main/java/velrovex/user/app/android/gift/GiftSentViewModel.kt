/*
 * Fetches the sent-gift list when the ViewModel is created and again on refresh, and caches only
 * entries whose glSenderShow is "Y". It publishes a filtered view of that cache for the screen.
 * After the initial empty value, every list giftList publishes starts with the string "toggle",
 * followed by the matching entries or by a single EmptyStateData. filterGiftSentList re-filters
 * the cache without a network call. error carries the message of a failed load.
 */
package velrovex.user.app.android.gift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import velrovex.user.app.android.R
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetGiftSend
import velrovex.user.app.android.hilt.IoDispatcher

class GiftSentViewModel @Inject constructor(
    private val giftApi: GiftApi,

    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _allGiftSentList = MutableStateFlow<List<GetGiftSend.GiftSend>>(emptyList())
    private val _currentFilterType = MutableStateFlow(0)
    val currentFilterType: StateFlow<Int> = _currentFilterType
    private val _giftList = MutableStateFlow<List<Any>>(emptyList())
    val giftList: StateFlow<List<Any>> = _giftList
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the flows that
     * the launched work writes.
     */
    init { getGiftListFromServer() }

    fun refresh() {
        // The filter resets to 0 before the fetch, so a successful reload lists every cached
        // entry.
        _currentFilterType.value = 0
        getGiftListFromServer()
    }

    private fun getGiftListFromServer() {
        viewModelScope.launch {
            // The flows below are set from the IO dispatcher, except the full list and its filtered
            // view, which are rebuilt on the main thread; setting MutableStateFlow.value is
            // thread-safe.
            withContext(ioDispatcher) {
                val response = try {
                    giftApi.postMyGiftListTo(
                        AccessID = ShareData.getInstance().getPfData("ACCESS_ID"),
                        AccessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN")
                    )
                } catch (e: Exception) {
                    // Cancellation is rethrown so that clearing the ViewModel stops the coroutine
                    // instead of reporting a load failure. Any other exception becomes null and
                    // takes the failure branch.
                    if (e is CancellationException) throw e
                    null
                }
                if (response != null && response.isSuccessful && response.body() != null) {
                    response.body()?.let { data ->
                        when (data.result) {
                            "ok" -> {
                                withContext(Dispatchers.Main) {
                                    // A null list becomes empty, and null items are dropped before
                                    // the glSenderShow check.
                                    _allGiftSentList.value = data.list?.filterNotNull()
                                        ?.filter { it.glSenderShow == "Y" } ?: emptyList()
                                    updateFilteredGiftList()
                                }
                            }
                            else -> {
                                // The resultText, or the fallback when it is null, is used both
                                // for error and for the empty row.
                                _error.value = data.resultText ?: "데이터 불러오기 실패."
                                _currentFilterType.value = 0
                                _giftList.value = listOf(
                                    "toggle",
                                    EmptyStateData(
                                        R.drawable.ic_gift_empty,
                                        data.resultText ?: "데이터 불러오기 실패."
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // Reached when the call threw, the response was not successful or the body was
                    // null.
                    _error.value = "데이터 불러오기에 실패하였습니다"
                    _currentFilterType.value = 0
                    _giftList.value = listOf(
                        "toggle",
                        EmptyStateData(
                            R.drawable.ic_gift_empty,
                            "데이터 불러오기에 실패하였습니다."
                        )
                    )
                }
            }
        }
    }

    fun filterGiftSentList(filterType: Int) {
        // Choosing the filter that is already active publishes nothing new.
        if (_currentFilterType.value != filterType) {
            _currentFilterType.value = filterType
            updateFilteredGiftList()
        }
    }

    private fun updateFilteredGiftList() {
        val filterType = _currentFilterType.value
        val filteredList = when (filterType) {
            // Worked examples: glFromMbIdx "0" with odCancelType "0" lands in 1; "12" with "0"
            // lands in 2; "12" with "1" lands in both 2 and 3, because filter 2 ignores
            // odCancelType; "abc" with "0" appears only under 0, because 2 parses it as -1.
            1 -> _allGiftSentList.value.filter { it.glFromMbIdx == "0" && it.odCancelType == "0" }
            2 -> _allGiftSentList.value.filter { (it.glFromMbIdx?.toIntOrNull() ?: -1) > 0 }
            // A null odCancelType differs from "0", so such entries land in 3.
            3 -> _allGiftSentList.value.filter { it.odCancelType != "0" }
            else -> _allGiftSentList.value
        }

        val listWithToggle = mutableListOf<Any>("toggle")

        if (filteredList.isEmpty()) {
            // Filter values outside 0 to 3 keep the whole cache above, so they reach this branch
            // only when the cache is empty.
            val emptyMessage = when (filterType) {
                0 -> "보낸 선물이 없습니다."
                1 -> "등록 대기 중인 선물이 없습니다."
                2 -> "등록 완료된 선물이 없습니다."
                3 -> "취소된 선물이 없습니다."
                else -> "해당하는 선물이 없습니다."
            }
            listWithToggle.add(EmptyStateData(R.drawable.ic_gift_empty, emptyMessage))
        } else {
            listWithToggle.addAll(filteredList)
        }

        _giftList.value = listWithToggle
    }

    override fun onCleared() {
        super.onCleared()
    }
}
