/*
 * Drives a home screen's state: feature flags, banners, categories, popups, event data and five
 * store lists, each exposed as a read-only flow over a private mutable one. Construction restores
 * the flags and banners from SavedStateHandle, then calls reloadAll, which loads everything in
 * order inside one viewModelScope coroutine. The flags and banners are written back to the handle
 * whenever they are fetched, so they survive process recreation. Categories and event data are not
 * stored here; they are shared from repository flows.
 */
package velrovex.user.app.android.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import velrovex.user.app.android.Item.BannerItem
import velrovex.user.app.android.Item.CategoryItem
import velrovex.user.app.android.Item.MainStoreItem
import velrovex.user.app.android.Item.PopupItem
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.data.remote.GetMainCheck
import velrovex.user.app.android.data.remote.GetNonglimbuEvent
import velrovex.user.app.android.data.remote.Result
import velrovex.user.app.android.data.repository.EventRepositoryImpl
import velrovex.user.app.android.util.isYyIgnoreCase

class IntroFranchiseViewModel @Inject constructor(
    private val repository: IntroFranchiseRepository,
    private val eventRepositoryImpl: EventRepositoryImpl,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _isGameEnabled = MutableStateFlow(false)
    val isGameEnabled: StateFlow<Boolean> = _isGameEnabled.asStateFlow()
    private val _isGiftEnabled = MutableStateFlow(false)
    val isGiftEnabled: StateFlow<Boolean> = _isGiftEnabled.asStateFlow()
    private val _bannerItems = MutableStateFlow<List<BannerItem>>(emptyList())
    val bannerItems: StateFlow<List<BannerItem>> = _bannerItems.asStateFlow()
    /**
     * Only distinct emissions pass through. The upstream stays active for 5000 ms after the last
     * subscriber leaves, and replay 1 hands a new collector the latest list at once.
     */
    val categoryItems: SharedFlow<ArrayList<CategoryItem>> =
        repository.categoryItem
            .distinctUntilChanged()
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                replay = 1
            )
    private val _popupItems = MutableStateFlow<List<PopupItem>>(emptyList())
    val popupItems: StateFlow<List<PopupItem>> = _popupItems.asStateFlow()

    private val _newOpenStore = MutableStateFlow<List<MainStoreItem>>(emptyList())
    val newOpenStore: StateFlow<List<MainStoreItem>> = _newOpenStore.asStateFlow()
    private val _popularRestaurantsStore = MutableStateFlow<List<MainStoreItem>>(emptyList())
    val popularRestaurantsStore: StateFlow<List<MainStoreItem>> =
        _popularRestaurantsStore.asStateFlow()
    private val _nearbyDiscountStore = MutableStateFlow<List<MainStoreItem>>(emptyList())
    val nearbyDiscountStore: StateFlow<List<MainStoreItem>> = _nearbyDiscountStore.asStateFlow()
    private val _latestOrderStore = MutableStateFlow<List<MainStoreItem>>(emptyList())
    val latestOrderStore: StateFlow<List<MainStoreItem>> = _latestOrderStore.asStateFlow()
    private val _goodDelivery = MutableStateFlow<List<MainStoreItem>>(emptyList())
    val goodDelivery: StateFlow<List<MainStoreItem>> = _goodDelivery.asStateFlow()

    /**
     * Holds the message of the exception that stopped reloadAll. It stays null when that message
     * is null, and it is reset only by clearError.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()
    /**
     * Uses the same sharing rules as categoryItems; reloadAll and reloadEvent refresh it through
     * eventRepositoryImpl.
     */
    val nonglimbuResponse: SharedFlow<GetNonglimbuEvent> = eventRepositoryImpl.nonglimbuResponse.distinctUntilChanged()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            replay = 1
        )

    /**
     * Each getStateFlow(...).value is read once here. On first creation it gives the default,
     * false or an empty list.
     */
    init {
        // 초기 상태 복원
        _isGiftEnabled.value = savedStateHandle.getStateFlow("isGiftEnabled", false).value
        _isGameEnabled.value = savedStateHandle.getStateFlow("isGameEnabled", false).value
        _bannerItems.value = savedStateHandle.getStateFlow<List<BannerItem>>("bannerItems", emptyList()).value

        // 순차 로딩 시작
        reloadAll()
    }
    /**
     * Without internet it returns silently. The steps run one after another with 300 ms pauses,
     * and the first exception skips every later step. A Result.Error from mainCheck does not
     * throw, so loading continues past it.
     */
    fun reloadAll(){
        if(!VelrovexApplication.instance.isInternetAvailable()){
            return
        }
        viewModelScope.launch {
            try {
                suspend{ mainCheck() }.invoke()
                kotlinx.coroutines.delay(300)
                suspend { setCategoryItemsSequential() }.invoke()
                kotlinx.coroutines.delay(300)
                suspend { eventRepositoryImpl.refreshNonglimbuEvent()}.invoke()
                kotlinx.coroutines.delay(300)
                suspend { setBannerAllSequential() }.invoke()
                kotlinx.coroutines.delay(300)
                suspend { getMainListSequential() }.invoke()
            } catch (e: Exception) {
               _error.value = e.message
            }
        }
    }
    /**
     * Unlike reloadAll, this runs outside a coroutine and has no try/catch around the refresh.
     */
    fun reloadEvent(){
        if(!VelrovexApplication.instance.isInternetAvailable()){
            return
        }
        eventRepositoryImpl.refreshNonglimbuEvent()
    }

    fun clearError(){
        _error.value = null
    }
    private suspend fun mainCheck() {
        when (val result = repository.mainCheck()) {
            is Result.Success -> {
                // Any other response type throws ClassCastException here, which ends up in
                // reloadAll's catch.
                val response = result.response as GetMainCheck
                val isGift = response.isGift.isYyIgnoreCase()
                val isGame = response.isGame.isYyIgnoreCase()
                // The handle is written before the flows emit, so a restored instance starts from
                // the last fetched flags.
                savedStateHandle["isGiftEnabled"] = isGift
                savedStateHandle["isGameEnabled"] = isGame
                _isGiftEnabled.emit(isGift)
                _isGameEnabled.emit(isGame)
            }

            is Result.Error -> return
        }
    }


    /**
     * This is separate from reloadAll and is not called by it, and nothing here catches failures.
     */
    fun getMainPopup() {
        viewModelScope.launch {
            val items = repository.getMainPopup()
            _popupItems.emit(items)
        }
    }
    fun clearMainPopup(){
        viewModelScope.launch {
            _popupItems.emit(emptyList())
        }
    }


    /**
     * The return value of getCategoryDelivery is not used here. The UI receives categories only
     * through repository.categoryItem.
     */
    private suspend fun setCategoryItemsSequential() {
        repository.getCategoryDelivery()

    }

    private suspend fun setBannerAllSequential() {
        val banners = repository.getBannerItems()
        savedStateHandle["bannerItems"] = banners
        _bannerItems.emit(banners)
    }

    /**
     * Indexes 1 to 5 fill the five sections in order, 200 ms apart. If, say, index 3 throws, the
     * sections for 4 and 5 keep their previous lists.
     */
    private suspend fun getMainListSequential() {
        _newOpenStore.value = repository.getMainList(1)
        kotlinx.coroutines.delay(200)
        _popularRestaurantsStore.value = repository.getMainList(2)
        kotlinx.coroutines.delay(200)
        _nearbyDiscountStore.value = repository.getMainList(3)
        kotlinx.coroutines.delay(200)
        _latestOrderStore.value = repository.getMainList(4)
        kotlinx.coroutines.delay(200)
        _goodDelivery.value = repository.getMainList(5)
    }


    /**
     * viewModelScope is cancelled when the ViewModel is cleared, which stops a running reloadAll
     * and the shared flows.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
