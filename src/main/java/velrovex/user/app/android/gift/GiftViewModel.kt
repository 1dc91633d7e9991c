/*
 * Holds the gift screen's state in read-only StateFlows, each backed by a private MutableStateFlow
 * that only this class writes and the UI collects. Data comes from the repository in the init
 * block and again in refreshAll. Both load banners, gifts, visible gift cards, the type filter
 * chips built from those cards, and the sent-gift history, in that order, inside viewModelScope.
 * The chip lists, the selected card and three separate contact lists change only through the small
 * methods below. These methods assign a new list or value, so collectors receive the update.
 */
package velrovex.user.app.android.gift

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import velrovex.user.app.android.data.model.GiftContact
import velrovex.user.app.android.data.model.SelectGiftCard
import velrovex.user.app.android.data.remote.GetBanner
import velrovex.user.app.android.data.remote.GetGiftCardList
import velrovex.user.app.android.data.remote.GetGiftList
import velrovex.user.app.android.data.remote.GetGiftSend

class GiftViewModel @Inject constructor(
    private val repository: GiftRepository
) : ViewModel() {
    private val _giftBanner = MutableStateFlow<List<GetBanner.BannerItem>>(emptyList())
    val giftBanner: StateFlow<List<GetBanner.BannerItem>> = _giftBanner.asStateFlow()

    private val _giftContact = MutableStateFlow<List<GiftContact>>(emptyList())
    val giftContact: StateFlow<List<GiftContact>> = _giftContact.asStateFlow()

    private val _giftSentContact = MutableStateFlow<List<GiftContact>>(emptyList())
    val giftSentContact: StateFlow<List<GiftContact>> = _giftSentContact.asStateFlow()

    private val _giftInputContact = MutableStateFlow<List<GiftContact>>(emptyList())
    val giftInputContact: StateFlow<List<GiftContact>> = _giftInputContact.asStateFlow()

    /**
     * Stays null until setSelectGiftCard is first called; nothing in this class resets it
     * afterwards.
     */
    private val _selectGiftCard = MutableStateFlow<SelectGiftCard?>(null)
    val selectGiftCard: StateFlow<SelectGiftCard?> = _selectGiftCard.asStateFlow()

    private val _gift = MutableStateFlow<List<GetGiftList.Gift>>(emptyList())
    val gift: StateFlow<List<GetGiftList.Gift>> = _gift.asStateFlow()

    private val _giftCardFilter = MutableStateFlow<List<GiftMainFilterChipItem>>(emptyList())
    val giftCardFilter: StateFlow<List<GiftMainFilterChipItem>> = _giftCardFilter.asStateFlow()

    private val _bottomSheetGiftCardFilter = MutableStateFlow<List<GiftMainFilterChipItem>>(emptyList())
    val bottomSheetGiftCardFilter: StateFlow<List<GiftMainFilterChipItem>> = _bottomSheetGiftCardFilter.asStateFlow()

    private val _giftCard = MutableStateFlow<List<GetGiftCardList.GiftCard>>(emptyList())
    val giftCard: StateFlow<List<GetGiftCardList.GiftCard>> = _giftCard.asStateFlow()

    /**
     * Keeps the message of the last failed load until clearError is called; a later successful
     * refreshAll does not clear it.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _giftList = MutableStateFlow<List<GetGiftSend.GiftSend>>(emptyList())
    val giftList: StateFlow<List<GetGiftSend.GiftSend>> = _giftList.asStateFlow()

    init {
        // 초기 데이터 로드
        viewModelScope.launch {
            // Each step runs after the previous suspend call returns, so an exception from any
            // repository call skips every later step, while values already assigned stay in place.
            try {
                // 배너 리스트 가져오기
                _giftBanner.value = repository.getGiftBannerList()?.filterNotNull() ?: emptyList()

                // 선물 리스트 가져오기
                _gift.value = repository.getGiftList()?.filterNotNull() ?: emptyList()

                // 상품권 리스트 가져오기
                val giftCards = repository.getGiftCardList()?.filterNotNull()?.filter { it.gcsShow == "1" } ?: emptyList()

                // Dedup runs before the label check, so a type is judged by its first card only:
                // cards (A,"x"), (A,"y"), (B,null), ("","z") give one chip A labelled "x", while B
                // is dropped; had the first A card an empty label, A would be dropped even though
                // the second has one.
                _giftCardFilter.value = giftCards.filter { !it.gcsType.isNullOrEmpty() } // null/빈 문자열 제외
                    .distinctBy { it.gcsType } // gcsType 기준 중복 제거
                    .filter { !it.gcsTypeStr.isNullOrEmpty() } // gcsTypeStr이 비어 있는 항목 제외
                    .map { GiftMainFilterChipItem(it.gcsType!!, it.gcsTypeStr!!) }

                if (_giftCardFilter.value.isNotEmpty()) {
                    // Marks the first chip by setting the field on the existing item, so the item
                    // object changes while the list stays the same; the bottom sheet list assigned
                    // below then starts with that same selected item.
                    _giftCardFilter.value[0].isSelected = true
                    // This holds every visible card, not just those of the selected type. With no
                    // chips, it stays empty at start and is cleared on refresh.
                    _giftCard.value = giftCards
                }

                // Both chip flows start from the same list and item objects; later selections
                // build copies separately in each select method, so the two lists diverge from
                // then on.
                _bottomSheetGiftCardFilter.value = _giftCardFilter.value

                // 선물 진행 내역
                _giftList.value = repository.getGiftSentList()?.filterNotNull() ?: emptyList()


            } catch (e: Exception) {
                _error.value = e.message ?: "데이터 불러오기에 실패하였습니다"
            }
        }
    }

    /**
     * Repeats the init load, except that giftCard is emptied when no chip survives, so stale cards
     * from an earlier load are not shown.
     */
    fun refreshAll() {
        // 전체 데이터 다시 로드
        viewModelScope.launch {
            try {
                // 배너 리스트 가져오기
                _giftBanner.value = repository.getGiftBannerList()?.filterNotNull() ?: emptyList()

                // 선물 리스트 가져오기
                _gift.value = repository.getGiftList()?.filterNotNull() ?: emptyList()

                // 상품권 리스트 가져오기
                val giftCards = repository.getGiftCardList()?.filterNotNull()?.filter { it.gcsShow == "1" } ?: emptyList()

                _giftCardFilter.value = giftCards.filter { !it.gcsType.isNullOrEmpty() } // null/빈 문자열 제외
                    .distinctBy { it.gcsType } // gcsType 기준 중복 제거
                    .filter { !it.gcsTypeStr.isNullOrEmpty() } // gcsTypeStr이 비어 있는 항목 제외
                    .map { GiftMainFilterChipItem(it.gcsType!!, it.gcsTypeStr!!) }

                if (_giftCardFilter.value.isNotEmpty()) {
                    _giftCardFilter.value[0].isSelected = true
                    _giftCard.value = giftCards
                } else {
                    _giftCard.value = emptyList()
                }
                _bottomSheetGiftCardFilter.value = _giftCardFilter.value

                // 선물 진행 내역
                _giftList.value = repository.getGiftSentList()?.filterNotNull() ?: emptyList()
            } catch (e: Exception) {
                _error.value = e.message ?: "데이터 불러오기에 실패하였습니다"
            }
        }
    }

    fun setSelectGiftCard(select: SelectGiftCard) {
        _selectGiftCard.value = select
    }

    /**
     * Selection is exclusive and only affects the main chips: with chips A (selected) and B,
     * passing "B" yields A unselected and B selected, and a type matching no chip leaves every
     * chip unselected.
     */
    fun selectGiftCardFilterChips(type: String) {
        // 현재 리스트를 복사하여 새 리스트 생성 후 선택 상태 업데이트
        _giftCardFilter.value = _giftCardFilter.value.map { item ->
            item.copy(isSelected = item.type == type) // `type`이 일치하면 선택
        }
    }

    fun selectBottomSheetGiftCardFilterChips(type: String) {
        // 현재 리스트를 복사하여 새 리스트 생성 후 선택 상태 업데이트
        _bottomSheetGiftCardFilter.value = _bottomSheetGiftCardFilter.value.map { item ->
            item.copy(isSelected = item.type == type) // `type`이 일치하면 선택
        }
    }

    /**
     * Contacts are deduplicated by number but removed by index, so a contact whose number is
     * already present is ignored even if its other fields differ.
     */
    fun addGiftContact(giftContact: GiftContact) {
        // 현재 리스트에서 전화번호가 중복되지 않는 경우에만 추가
        if (_giftContact.value.firstOrNull { it.number == giftContact.number } == null) {
            _giftContact.value = _giftContact.value + giftContact
        }
    }

    /**
     * Only the first contact with a matching index is looked up, and list minus removes just the
     * first element equal to it; an unknown index changes nothing.
     */
    fun removeGiftContact(giftContact: GiftContact) {
        // 현재 리스트에서 index가 일치하는 항목 제거
        val itemToRemove = _giftContact.value.firstOrNull { it.index == giftContact.index }
        if (itemToRemove != null) {
            _giftContact.value = _giftContact.value - itemToRemove
        }
    }

    fun clearGiftContact() {
        _giftContact.value = emptyList()
    }

    /**
     * Same number-based dedup as addGiftContact, applied to the separate sent-contact list.
     */
    fun addGiftSentContact(giftSentContact: GiftContact) {
        // 현재 리스트에서 전화번호가 중복되지 않는 경우에만 추가
        if (_giftSentContact.value.firstOrNull { it.number == giftSentContact.number } == null) {
            _giftSentContact.value = _giftSentContact.value + giftSentContact
        }
    }

    fun removeGiftSentContact(giftSentContact: GiftContact) {
        // 현재 리스트에서 index가 일치하는 항목 제거
        val itemToRemove = _giftSentContact.value.firstOrNull { it.index == giftSentContact.index }
        if (itemToRemove != null) {
            _giftSentContact.value = _giftSentContact.value - itemToRemove
        }
    }

    fun clearGiftSentContact() {
        _giftSentContact.value = emptyList()
    }

    fun addGiftInputContact(giftInputContact: GiftContact) {
        // 현재 리스트에서 전화번호가 중복되지 않는 경우에만 추가
        if (_giftInputContact.value.firstOrNull { it.number == giftInputContact.number } == null) {
            _giftInputContact.value = _giftInputContact.value + giftInputContact
        }
    }

    /**
     * Takes a bare index rather than a contact; an index matching no contact leaves the list
     * unchanged and logs only the first message.
     */
    fun removeGiftInputContact(index: Int) {
        // 현재 리스트에서 index가 일치하는 항목 제거
        Log.d("TEST", "remove idx = ${index}")
        val itemToRemove = _giftInputContact.value.firstOrNull { it.index == index }
        if (itemToRemove != null) {
            Log.d("TEST", "removed idx = ${index}")
            _giftInputContact.value = _giftInputContact.value - itemToRemove
        }
    }

    fun clearGiftInputContact() {
        _giftInputContact.value = emptyList()
    }

    fun clearError() {
        _error.value = null
    }

    override fun onCleared() {
        super.onCleared()
    }
}
