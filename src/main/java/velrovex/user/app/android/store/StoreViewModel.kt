/*
 * Loads one store's view through StoreViewRepository inside viewModelScope and exposes the result
 * and any error as read-only StateFlows, both of which start at null; clear resets both flows.
 */
package velrovex.user.app.android.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import velrovex.user.app.android.data.remote.GetStoreView

class StoreViewModel @Inject constructor(
    private val reviewRepository: StoreViewRepository
) : ViewModel() {
    private val _storeView = MutableStateFlow<GetStoreView?>(null)
    val storeView: StateFlow<GetStoreView?> = _storeView.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    fun clear() {
        _storeView.value = null
        _error.value = null
    }

    /**
     * A null response, an unsuccessful status or a null body all emit the same error text, and the
     * previous storeView is kept. Because StateFlow skips equal values, a repeated failure reaches
     * collectors only if clear has reset error in between.
     */
    fun getStoreView(spIdx: String) {
        viewModelScope.launch {
            val response = reviewRepository.getStoreView(spIdx) ?: run {
                _error.emit("Failed to load store view")
                return@launch
            }
            if (response.isSuccessful) {
                val data = response.body() ?: run {
                    _error.emit("Failed to load store view")
                    return@launch
                }
                _storeView.emit(data)
            } else {
                _error.emit("Failed to load store view")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
