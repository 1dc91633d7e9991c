/*
 * Exposes the location repository's category flow to the UI and lets the UI ask the repository to
 * reload it.
 */
package velrovex.user.app.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import velrovex.user.app.android.data.remote.GetCategoryList
import velrovex.user.app.android.data.remote.Result

class MainViewModel @Inject constructor(
    private val locationRepository: LocationRepository
) : ViewModel() {

    val categories: SharedFlow<Result<GetCategoryList>> = locationRepository.currentCategories

    fun refreshCategories() {
        // Launched in viewModelScope, so it is cancelled when the ViewModel is cleared; nothing is
        // returned here, so observers read categories instead.
        viewModelScope.launch {
            locationRepository.refreshCategoryList()
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
