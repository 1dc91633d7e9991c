/*
 * Holds the gift list as a read-only StateFlow that starts empty until setGiftList supplies one.
 */
package velrovex.user.app.android.gift

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import velrovex.user.app.android.data.model.Gift

class GiftUseListViewModel : ViewModel() {
    private val _giftList : MutableStateFlow<List<Gift>> = MutableStateFlow(emptyList())
    val giftList : StateFlow<List<Gift>> = _giftList

    override fun onCleared() {
        super.onCleared()
    }
    /**
     * Replaces the whole list; StateFlow does not notify collectors when the new list equals the
     * current one.
     */
    fun setGiftList(giftList:List<Gift>){
        _giftList.value = giftList
    }


}
