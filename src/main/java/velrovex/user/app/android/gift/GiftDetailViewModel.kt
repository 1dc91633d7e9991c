/*
 * Exposes gift detail loading, gift removal and gift cancellation to the UI as StateFlows. Each
 * public method checks the shared loading flag and returns at once if it is set. Otherwise it sets
 * the flag, clears its own error flow and the detail, and calls GiftApi on the IO dispatcher with
 * the access ID and token from ShareData. A call succeeds only when the HTTP response succeeded,
 * has a body, and that body's result equals "ok"; any other outcome writes a message to that
 * operation's error flow. The loading flag is always cleared afterwards.
 */
package velrovex.user.app.android.gift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetGiftDetail
import velrovex.user.app.android.hilt.IoDispatcher

/**
 * 선물 상세 ViewModel
 */
class GiftDetailViewModel @Inject constructor(
  private val giftApi: GiftApi,
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Null before the first load, while any of the three requests runs, and after a failed load.
     */
    private val _giftDetail = MutableStateFlow<GetGiftDetail.GiftDetail?>(null)
    val giftDetail: StateFlow<GetGiftDetail.GiftDetail?> = _giftDetail
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    /**
     * Holds the server's resultText after a successful removal and is never reset here, so a
     * second success with the same text does not emit again, because StateFlow skips equal values.
     */
    private val _giftRemove = MutableStateFlow<String?>(null)
    val giftRemove: StateFlow<String?> = _giftRemove
    private val _error2 = MutableStateFlow<String?>(null)
    val error2: StateFlow<String?> = _error2

    private val _giftCancel = MutableStateFlow<String?>(null)
    val giftCancel: StateFlow<String?> = _giftCancel
    private val _error3 = MutableStateFlow<String?>(null)
    val error3: StateFlow<String?> = _error3

    /**
     * Shared by all three operations, so at most one request runs at a time.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * 선물 상세 정보 불러오기
     */
    fun loadGiftDetail(cpNo: String) {
        // Example: calling cancelGift while this load is running returns immediately, and that
        // cancel is dropped rather than queued.
        if (_loading.value) return
        viewModelScope.launch {
            _loading.value = true
            _error.value = null
            _giftDetail.value = null
            // The network call and the flow writes both run on the injected IO dispatcher;
            // MutableStateFlow allows its value to be set from any thread.
            withContext(ioDispatcher) {
                try {
                    val response = giftApi.postMyGiftDetail(
                        AccessID = ShareData.getInstance().getPfData("ACCESS_ID"),
                        AccessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN"),
                        cpNo = cpNo
                    )
                    // A missing response, a non-2xx status or an empty body all lead to the same
                    // fixed message in the else branch.
                    if (response != null && response.isSuccessful && response.body() != null) {
                        val body = response.body()!!
                        if (body.result == "ok") {
                            _giftDetail.value = body.data
                        } else {
                            // The server's own text is preferred, with a fixed message used only
                            // when resultText is null.
                            _error.value = body.resultText ?: "데이터 불러오기 실패."
                        }
                    } else {
                        _error.value = "데이터 불러오기에 실패하였습니다."
                    }
                } catch (e: Exception) {
                    // Any thrown exception ends up here, and its localized message is appended, or
                    // a fixed text when that message is null.
                    _error.value = "네트워크 오류가 발생했습니다: ${e.localizedMessage ?: "알 수 없는 오류"}"
                }
                finally {
                    // Runs on success, on failure and on exception, so a failed request never
                    // leaves later calls blocked by the guard.
                    _loading.value = false
                }
            }
        }
    }

    /**
     * 선물 삭제
     */
    fun removeGift(glidx:String,type: String) {
        if (_loading.value) return
        viewModelScope.launch {
            _loading.value = true
            _error2.value = null
            // Removal also clears the loaded detail, so giftDetail stays null until loadGiftDetail
            // runs again.
            _giftDetail.value = null
            withContext(ioDispatcher) {
                try {
                    val response = giftApi.postMyGiftListRemove(
                        AccessID = ShareData.getInstance().getPfData("ACCESS_ID"),
                        AccessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN"),
                        glIdx = glidx,
                        type = type
                    )
                    if (response != null && response.isSuccessful && response.body() != null) {
                        val body = response.body()!!
                        if (body.result == "ok") {
                            // On success this flow carries resultText, which may be null.
                            _giftRemove.value = body.resultText
                        } else {
                            _error2.value = body.resultText ?: "데이터 불러오기 실패."
                        }
                    } else {
                        _error2.value = "데이터 불러오기에 실패하였습니다."
                    }
                } catch (e: Exception) {
                    _error2.value = "네트워크 오류가 발생했습니다: ${e.localizedMessage ?: "알 수 없는 오류"}"
                }
                finally {
                    _loading.value = false
                }
            }
        }
    }

    /**
     * 선물 취소
     */
    fun cancelGift(odIdx: String) {
        if (_loading.value) return
        viewModelScope.launch {
            _loading.value = true
            _error3.value = null
            // As with removal, the detail is cleared and is not reloaded here.
            _giftDetail.value = null
            withContext(ioDispatcher) {
                try {
                    val response = giftApi.postMyGiftCancel(
                        AccessID = ShareData.getInstance().getPfData("ACCESS_ID"),
                        AccessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN"),
                        odIdx = odIdx
                    )
                    if (response != null && response.isSuccessful && response.body() != null) {
                        val body = response.body()!!
                        if (body.result == "ok") {
                            // Observers treat a new value here as a completed cancellation; error3
                            // carries the failure cases.
                            _giftCancel.value = body.resultText
                        } else {
                            _error3.value = body.resultText ?: "데이터 불러오기 실패."
                        }
                    } else {
                        _error3.value = "데이터 불러오기에 실패하였습니다."
                    }
                } catch (e: Exception) {
                    _error3.value = "네트워크 오류가 발생했습니다: ${e.localizedMessage ?: "알 수 없는 오류"}"
                }
                finally {
                    _loading.value = false
                }
            }
        }
    }
}
