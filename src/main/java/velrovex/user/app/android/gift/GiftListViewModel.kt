package velrovex.user.app.android.gift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetEmpty
import velrovex.user.app.android.hilt.IoDispatcher

/**
 * Registers gift numbers and reports the outcome through two state flows, with the network call
 * running on ioDispatcher.
 */
class GiftListViewModel @Inject constructor(
    private val giftApi: GiftApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Holds the last successful response and replays it to each new collector. It is never reset
     * here.
     */
    private val _callback = MutableStateFlow<GetEmpty?>(null)
    val callback: StateFlow<GetEmpty?> = _callback.asStateFlow()

    /**
     * StateFlow drops a value equal to the current one, so the same message shows again only after
     * clearError.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    fun registerGiftNumber(giftNumber: String) {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                // The first API parameter keeps its default value
                val response = try {
                    giftApi.postMyGiftRegistry(
                        AccessID = ShareData.getInstance().getPfData("ACCESS_ID"),
                        AccessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN"),
                        cpNo = giftNumber
                    )
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    null
                }
                when {
                    response == null -> {
                        _error.value = "데이터 불러오기에 실패하였습니다"
                    }
                    !response.isSuccessful -> {
                        _error.value = "데이터 불러오기에 실패하였습니다"
                    }
                    else -> {
                        val _data = response.body()

                        when {
                            _data == null -> {
                                _error.value = "데이터 불러오기에 실패하였습니다"
                            }
                            // Here only a result of "ok" counts as success, and any other result
                            // surfaces resultText as the error.
                            _data.result != "ok" -> {
                                _error.value = _data.resultText.toString()
                            }
                            else -> {
                                _callback.value = _data
                            }
                        }
                    }
                }
            }
        }
    }

    fun registerGiftNumberDeeplink(giftNumber: String) {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                // The first API parameter keeps its default value
                val response = try {
                    giftApi.postMyGiftRegistry(
                        AccessID = ShareData.getInstance().getPfData("ACCESS_ID"),
                        AccessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN"),
                        cpNo = giftNumber
                    )
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    null
                }
                when {
                    response == null -> {
                        _error.value = "데이터 불러오기에 실패하였습니다"
                    }
                    !response.isSuccessful -> {
                        _error.value = "데이터 불러오기에 실패하였습니다"
                    }
                    else -> {
                        val _data = response.body()

                        when {
                            _data == null -> {
                                _error.value = "데이터 불러오기에 실패하였습니다"
                            }
                            _data.result != "ok" -> {
                                _error.value = _data.resultText.toString()
                            }
                            else -> {
                                _callback.value = _data
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Call this after showing an error so that a repeat of the same text is emitted.
     */
    fun clearError() {
        _error.value = null
    }

    override fun onCleared() {
        super.onCleared()
    }
}
