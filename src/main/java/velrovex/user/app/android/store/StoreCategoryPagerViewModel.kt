/*
 * Loads a store list for one category page by page and exposes it, along with error, empty-page,
 * free-delivery and page-number state, as StateFlows. getStoreList runs at most one loading
 * coroutine at a time, and it resets all state when the category changes. Each run requests pages
 * from the repository, starting at the current page. Open stores are appended to shopList and the
 * page is advanced. Closed stores are held in a pending list and only appended once a later page
 * comes back empty or the page limit is passed, so they always follow the open ones.
 */
package velrovex.user.app.android.store

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetBusinessList.StoreItem

class StoreCategoryPagerViewModel @Inject constructor(
    private val repository: StoreCategoryPagerRepository,
) : ViewModel() {
    /**
     * Holds the single load that getStoreList allows. Its isActive flag is what causes overlapping
     * calls for the same category to be dropped.
     */
    private var currentStoreListJob: Job? = null
    /**
     * Starts as null, so the first getStoreList call always counts as a category change and resets
     * state.
     */
    private var lastRequestedCategory: String? = null

    /**
     * Null means nothing has loaded since initStoreList. An empty list, which only resetShopList
     * sets, is a distinct state.
     */
    private val _shopList = MutableStateFlow<List<StoreItem>?>(null)
    val shopList = _shopList.asStateFlow()
    /**
     * Collects closed stores across pages. It is only emptied by appending it to _shopList or by
     * initStoreList.
     */
    private val _shopClosePendingList = MutableStateFlow<List<StoreItem>>(emptyList())

    private val _error = MutableStateFlow<String?>(null)
    val error = _error.asStateFlow()

    /**
     * Set to true when page 1 returns neither open nor closed stores, or by isEmptyPage().
     * initStoreList does not clear it.
     */
    private val _isEmptyPage = MutableStateFlow<Boolean>(false)
    val isEmptyPage = _isEmptyPage.asStateFlow()

    /**
     * Only the exact value "Y" sends the free-delivery filter to the repository; any other string
     * sends null.
     */
    private val _isFreeDelivery = MutableStateFlow<String>("N")
    var isFreeDelivery: StateFlow<String> = _isFreeDelivery.asStateFlow()

    /**
     * The 1-based page to request next. It advances only after a page that contains stores, so a
     * failed or empty page is requested again on the next call.
     */
    private val _page = MutableStateFlow<Int>(1)
    val page = _page.asStateFlow()

    fun initStoreList() {
        // isEmptyPage and isFreeDelivery are left as they are; the list goes to null, unlike the
        // empty list from resetShopList. A load still running (a next page of the list dropped
        // here) is cancelled, or it would make getStoreList ignore the request for page 1.
        currentStoreListJob?.cancel()
        _page.value = 1
        _shopList.value = null
        _error.value = null
        _shopClosePendingList.value = emptyList()
    }

    fun resetError() {
        _error.value = null
    }

    fun isEmptyPage(isEmpty: Boolean) {
        _isEmptyPage.value = isEmpty
    }

    fun isFreeDelivery(isFreeDelivery: String) {
        _isFreeDelivery.value = isFreeDelivery
    }

    fun resetShopList() {
        _shopList.value = emptyList()
    }

    fun getStoreList(mcType: String, spCategory: String, spArr: String) {
        Log.e("TEST", "getStoreList CALLED - mcType: $mcType, spCategory: $spCategory, spArr: $spArr, page: ${_page.value}")
        
        // 카테고리가 변경되었으면 이전 요청 취소
        if (lastRequestedCategory != spCategory) {
            Log.e("TEST", "Category changed from $lastRequestedCategory to $spCategory, canceling previous request")
            currentStoreListJob?.cancel()
            initStoreList()
            // This is set after initStoreList, so a later call with the same category keeps the
            // loaded list and continues from the current page.
            lastRequestedCategory = spCategory
        }
        
        // 같은 카테고리의 작업이 진행 중이면 호출 무시
        if (currentStoreListJob?.isActive == true) {
            Log.e("TEST", "getStoreList already running for same category, ignoring call")
            return
        }
        
        currentStoreListJob = viewModelScope.launch {
            loadStoreListRecursively(mcType, spCategory, spArr)
        }
    }
    
    /**
     * One call appends at most one page of open stores. Pages with only closed stores are skipped
     * by recursion. For example, if page 1 has 3 closed stores and page 2 has 5 open stores,
     * shopList gains the 5, page becomes 3, and the 3 stay pending.
     */
    private suspend fun loadStoreListRecursively(mcType: String, spCategory: String, spArr: String, maxPages: Int = 20) {
        // With the default of 20, this check is reached at page 21. From then on, calls make no
        // request and only flush whatever closed stores are still pending.
        if (_page.value > maxPages) {
            Log.e("TEST", "Reached max pages, returning pending closeList")
            if (_shopClosePendingList.value.isNotEmpty()) {
                _shopList.value = (_shopList.value ?: emptyList<StoreItem>()) + _shopClosePendingList.value
                _shopClosePendingList.value = emptyList()
            }
            return
        }
        
        Log.e("TEST", "loadStoreListRecursively page ${_page.value}")
        // The same admCd is sent both as sp_bcode and, as its character count, as bcodeCount.
        val admCd = ShareData.getInstance().admCd
        val response = try {
            repository.getBusinessList(
                newVersion = "34",
                accessId = ShareData.getInstance().getPfData("ACCESS_ID"),
                accessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN"),
                sp_bcode = admCd!!,
                yn050 = "Y",
                bcodeCount = admCd.length.toString(),
                menuType = "0",
                page = _page.value.toString(),
                lat = ShareData.getInstance().getPfData("od_latitude"),
                lng = ShareData.getInstance().getPfData("od_longitude"),
                spCategory = spCategory,
                mcType = mcType,
                spArr = spArr,
                isFreeDelivery = if (isFreeDelivery.value == "Y") "Y" else null,
            )
        } catch (e: IOException) {
            // A network IOException becomes null and ends up in the run block at the bottom, just
            // like a failed response.
            null
        }

        response?.let {
            if (it.isSuccessful) {
                // A successful response with a null body changes nothing: no error is set, the
                // list stays the same and the page does not advance.
                it.body()?.let {
                    val openList = it.list ?: emptyList()
                    val closeList = it.closeList ?: emptyList()

                    Log.e("TEST", "page ${_page.value}")
                    // These names are built only for logging, and null items become empty strings.
                    val openShopList = openList.map { item -> item?.spName ?: "" }
                    Log.e("TEST", "openShopList $openShopList")
                    val closeShopList = closeList.map { item -> item?.spName ?: "" }
                    Log.e("TEST", "closeShopList $closeShopList")

                    // closeList가 있으면 보류 목록에 추가
                    if (closeList.isNotEmpty()) {
                        _shopClosePendingList.value = _shopClosePendingList.value + closeList
                        Log.e("TEST", "Added closeList to pending, total pending: ${_shopClosePendingList.value.size}")
                    }

                    if (openList.isEmpty() && closeList.isEmpty()) {
                        Log.e("TEST", "Both lists empty")
                        // 첫 페이지부터 빈 결과면 진짜 empty
                        if (_page.value == 1) {
                            // The list stays null and the page stays 1, so a view can tell "no
                            // stores" apart from "not loaded".
                            _isEmptyPage.value = true
                        } else {
                            // 이후 페이지는 보류된 closeList 반환
                            if (_shopClosePendingList.value.isNotEmpty()) {
                                Log.e("TEST", "Returning pending closeList: ${_shopClosePendingList.value.size}")
                                _shopList.value = (_shopList.value ?: emptyList<StoreItem>()) + _shopClosePendingList.value
                                _shopClosePendingList.value = emptyList()
                            }
                        }
                        return
                    } else {
                        if (openList.isNotEmpty()) {
                            Log.e("TEST", "OpenList not empty, returning ${openList.size} items")
                            val currentList = _shopList.value ?: emptyList()
                            val newList = currentList + openList
                            Log.e("TEST", "Current list size: ${currentList.size}, adding ${openList.size}, total: ${newList.size}")
                            _shopList.value = newList
                            _page.value++
                            return
                        } else if (closeList.isNotEmpty()) {
                            // openList가 비었고 closeList만 있으면 다음 페이지 재귀 호출
                            Log.e("TEST", "Only closeList, loading next page")
                            // The recursion ends at the first page with open stores, an empty
                            // page, a failure, or once maxPages is passed.
                            _page.value++
                            loadStoreListRecursively(mcType, spCategory, spArr, maxPages)
                            return
                        }
                    }
                }
            } else {
                // The error message is shown to users, so it is kept in Korean. The list and page
                // are left as they were.
                _error.value = "데이터 불러오기에 실패하였습니다."
                Log.e("TEST", "isSuccessful false")
            }
        } ?: run {
            _error.value = "데이터 불러오기에 실패하였습니다."
            Log.e("TEST", "getStoreList viewmodel return null")
        }
    }
}
