/*
 * Exposes the repository's nonglimbu event stream to the payment order list screen and lets it
 * request a refresh; results arrive through the shared flow, not the refresh call.
 */
package velrovex.user.app.android.quick

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

import velrovex.user.app.android.data.remote.GetNonglimbuEvent
import velrovex.user.app.android.data.repository.EventRepositoryImpl

@HiltViewModel
class PaymentOrderListViewModel @Inject constructor(
    private val eventRepositoryImpl: EventRepositoryImpl,
) : ViewModel() {
    /**
     * replay = 1 gives a new collector the latest event at once; WhileSubscribed(5000) keeps
     * upstream collection alive 5 seconds after the last collector leaves, so a quick rotation
     * does not restart it.
     */
    val nonglimbuResponse: SharedFlow<GetNonglimbuEvent> = eventRepositoryImpl.nonglimbuResponse
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            replay = 1
        )

    fun refreshNonglimbuEvent() {
        eventRepositoryImpl.refreshNonglimbuEvent()
    }

    override fun onCleared() {
        super.onCleared()
    }
}
