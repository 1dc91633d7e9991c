/*
 * Loads stores into a RecyclerView page by page, and shows a loading GIF, an empty view or an
 * error toast around each load. Every load starts in viewFilter, which is reached from
 * refreshList, onResume or the scroll listener set up in initPaging. For category types 1, 2, 3
 * and 5, getEventStoreList sends its own HTTP request and parses the JSON itself; for other types,
 * getStoreList_2 asks the view model, whose shopList, isEmptyPage and error flows are collected
 * while the view is started. possibleLoading allows one load at a time, possibleRequest says
 * whether another page may follow, and m_nPage holds the next page number to request. Closed
 * stores from every page are held in storeCloseList and appended at most once, after paging stops.
 */
package velrovex.user.app.android.store

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import velrovex.user.app.android.Item.StoreListItem
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.databinding.P15ListNewBinding
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.http.request.RequestMainBusinessList
import velrovex.user.app.android.mapper.StoreListItemMapper
import velrovex.user.app.android.quick.LinearLayoutManagerWrapper
import velrovex.user.app.android.util.Utils
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class StoreCategoryPagerFragment : Hilt_StoreCategoryPagerFragment() {
    private val viewModel: StoreCategoryPagerViewModel by viewModels()
    /**
     * Adapter shown by storeList; initStoreList replaces it with a new instance on every refresh,
     * so references to an older adapter go stale.
     */
    internal var mAdapterStore: StoreListAdapter? = null
    /**
     * Open stores from getEventStoreList, accumulated across pages until refreshList clears them;
     * the whole list is passed to StoreExtraction after each page.
     */
    private val mItemsStore = ArrayList<StoreListItem>()
    /**
     * Guard for one load at a time: the scroll listener sets it to false before calling
     * viewFilter, and response, error and collector handlers set it back to true.
     */
    internal var possibleLoading = true
    /**
     * True while more pages may exist. refreshList resets it to true, and getEventStoreList sets
     * it from the size of each parsed page.
     */
    private var possibleRequest = true
    /**
     * Number of the next page getEventStoreList will request; it is incremented as the request is
     * built and decremented again on an HTTP error.
     */
    private var m_nPage = 1
    var lastSpArr: String?=null

    /**
     * Set through setPosition and passed to each new adapter as a string.
     */
    internal var position=0
    private var mScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Keeps storeCloseList from being appended twice; refreshList resets it.
     */
    private var isStoreCloseListSet = false

    private var _binding: P15ListNewBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, which is why the delayed and
     * asynchronous paths check _binding first.
     */
    internal val binding get() = _binding!!

    private var m_bIsCanLoading = true
    /**
     * m_bIsCanLoading is only ever set to false, at the end of a handled getEventStoreList
     * response, so from then on this returns true.
     */
    val isLoading: Boolean get() {
        return !m_bIsCanLoading
    }
    fun checkLoading(): Boolean {
        return checkLoading
    }
    /**
     * viewFilter sets it to true at the start of each load, and a handled getEventStoreList
     * response sets it to false.
     */
    private var checkLoading = true

    var sp_arr:String? =null
    var sp_category:String? = null
    var sp_name:String? = null
    var sp_addr:String? = null
    var lat:String? = null
    var lng:String? = null
    private var m_bIsRemovedListener: Boolean = false

    /**
     * Open stores of the page currently being handled; getEventStoreList replaces it with a new
     * list on every call.
     */
    var storeList = ArrayList<StoreListItem>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = P15ListNewBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    /**
     * Builds a fresh adapter before the collectors start, so mAdapterStore is non-null when the
     * shopList collector dereferences it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initStoreList()

        // repeatOnLifecycle starts the three collectors when the view reaches STARTED, cancels
        // them on stop and starts them again on the next start.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // 정렬한 spIdx 목록이 같으면 같은 목록으로 보고 건너뜀
                    viewModel.shopList.distinctUntilChanged() { old, new ->
                        val oldList = old?.map { it!!.spIdx!!.toInt() }?.sorted() ?: emptyList()
                        // Every element and its spIdx must be non-null and numeric, or the !! and
                        // toInt throw. For example, old [3, 1] and new [1, 3] both sort to [1, 3],
                        // so the new emission is dropped.
                        val newList = new?.map { it!!.spIdx!!.toInt() }?.sorted() ?: emptyList()
                        Log.d("TEST", "oldList $oldList")
                        Log.d("TEST", "newList $newList")

                        oldList == newList
                    }
                        .collectLatest { list ->
                            if (!list.isNullOrEmpty()) {
                                Log.d("TEST", "viewModel.shopList $list")
                                // Null entries in the list stay null after mapping, and the
                                // resulting list is handed to the adapter as it is.
                                val result = list.map { it?.let { item -> StoreListItemMapper.mapFromRemote(item) } }
                                Log.d(
                                    "TEST",
                                    "mAdapterStore!!.itemCount : ${mAdapterStore!!.itemCount}"
                                )

                                if (result.isNotEmpty()) {
                                    viewModel.isEmptyPage(false)
                                }

                                // An empty adapter means a first page: setStoreListItem sets the
                                // items and attaches the paging listener. Otherwise the page is
                                // appended. In both cases the view model's shopList is reset once
                                // the batch is consumed.
                                if (mAdapterStore!!.itemCount == 0) {
                                    setStoreListItem(result)
                                    viewModel.resetShopList()
                                } else  {
                                    mAdapterStore!!.insertItems(result)
                                    viewModel.resetShopList()
                                }

                                hideLoading()

                                // Re-enables the scroll listener, which set this to false before
                                // requesting this page through viewFilter.
                                possibleLoading = true

                                Log.d("TEST", "shopOpenList pos : $position, result : $result")
                            }
                        }
                }

                launch {
                    viewModel.isEmptyPage.collectLatest {
                        if (it) {
                            hideLoading()
                        }

                        // The empty view follows the flag, and a true value also hides the loading
                        // GIF.
                        binding.viewEmptyNew.llViewEmpty.visibility = if (it) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }

                launch {
                    viewModel.error.collectLatest {
                        if (it != null) {
                            hideLoading()
                            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                            // The error is cleared after the toast is shown.
                            viewModel.resetError()
                        }
                    }
                }

            }
        }
    }

    /**
     * Shows the animated loading GIF and stops the list's parent from taking touch events while it
     * is visible.
     */
    private fun showLoading() {
        lifecycleScope.launch {
            Log.d("TEST", "SHOW LOADING")
            Glide.with(requireContext()).asGif().load(R.drawable.loading)
                .into(binding.progressCircle)
            binding.storeList.requestDisallowInterceptTouchEvent(true);
            binding.progressCircle.visibility = View.VISIBLE

            // Caps the spinner at 6 seconds. If no handler has hidden it by then, it is hidden
            // here; _binding is checked because the view may be gone by this time.
            delay(6000L)

            if (_binding?.progressCircle?.isVisible == true) {
                hideLoading()
            }
        }
    }

    /**
     * Runs in a coroutine and does nothing once the view is destroyed, so handlers can call it
     * after the fragment's view is gone.
     */
    internal fun hideLoading() {
        lifecycleScope.launch {
            Log.d("TEST", "HIDE LOADING")
            if (_binding == null) return@launch
            Glide.with(requireContext()).clear(binding.progressCircle)
            binding.storeList.requestDisallowInterceptTouchEvent(false)
            binding.progressCircle.visibility = View.INVISIBLE
        }
    }

    /**
     * Posted to the root view's queue, so the reset runs after the current frame's work. It starts
     * paging over from page 1 with a new, empty adapter, an empty close list and possibly a new
     * sp_arr, then loads the first page.
     */
    fun refreshList(spArr:String? = null, isRefresh:Boolean = false) {
        binding.root.post {
            initStoreList()
            mItemsStore.clear()
            m_nPage = 1
            possibleRequest = true
            storeCloseList.clear()
            isStoreCloseListSet = false

            Log.d("TEST", "REFRESH LIST $sp_arr + $position")
            // A null spArr keeps the current sp_arr; a non-null one is also stored in lastSpArr
            // and given to the adapter.
            spArr?.let {
                sp_arr = it
                lastSpArr = it
                mAdapterStore!!.setSpArr(sp_arr!!)
            }
            viewModel.initStoreList()
            mAdapterStore!!.clear()
            viewFilter()
        }
    }

    /**
     * Starts a load only when the StoreView preference is "home"; a missing preference counts as
     * "home". Category types 1, 2, 3 and 5 use the direct request, and every other type goes
     * through the view model.
     */
    internal fun viewFilter() {
        m_bIsRemovedListener = false
        checkLoading = true
        if(ShareData.getInstance().getPfData("StoreView","home") == "home") {
            if(Constant.CATEGORY_TYPE == "1" || Constant.CATEGORY_TYPE == "2" || Constant.CATEGORY_TYPE == "3" || Constant.CATEGORY_TYPE == "5") {
                getEventStoreList()
            } else {
                getStoreList_2()
            }
        }
    }

    /**
     * Refreshes only when an adapter exists, the page is not marked empty and the adapter has no
     * items, falling back to sp_arr "1" when none is set.
     */
    override fun onResume() {
        super.onResume()
        if (mAdapterStore != null && !(viewModel.isEmptyPage.value)) {
            if (mAdapterStore!!.itemCount == 0) {
                Log.d("TEST", "onResume refresh")
                refreshList(sp_arr?:"1", isRefresh = true)
            }
        }
    }


    private val rows = 1

    /**
     * Delegates the load to the view model; the result comes back through the shopList collector
     * in onViewCreated. sp_category must be set before this runs, or the !! throws.
     */
    fun getStoreList_2():Job {
        return lifecycleScope.launch {
            // Free delivery is requested only for sp_arr "1" when the isFreeDelivery preference is
            // "Y".
            if (sp_arr == "1" && ShareData.getInstance().getPfData("isFreeDelivery", "N") == "Y") {
                viewModel.isFreeDelivery("Y")
            } else {
                viewModel.isFreeDelivery("N")
            }
            showLoading()
            viewModel.getStoreList(Constant.MC_TYPE, sp_category!!, sp_arr ?: "")
        }
    }

    private fun initStoreList() {
        mAdapterStore = StoreListAdapter(
            R.layout.p62_row_new_storelist,
            "home", position.toString(), sp_arr, storeListListener
        )
        // Stable ids are turned on before the adapter is attached, and item animations are
        // disabled for the list.
        mAdapterStore!!.setHasStableIds(true)
        binding.storeList.adapter = mAdapterStore
        binding.storeList.layoutManager = LinearLayoutManagerWrapper(requireContext())
        binding.storeList.itemAnimator = null
    }

    /**
     * Opens the store detail screen with the given bundle. If the activity is not MainActivity,
     * the safe cast yields null and nothing happens.
     */
    private val storeListListener = object : StoreListListener {
        override fun goToStoreViewFragmentV2(bundle: Bundle) {
            val fragment = StoreViewFragment()
            fragment.arguments = bundle
            (requireActivity() as? MainActivity)?.addBackstackWithAnimation(fragment)
        }

    }

    /**
     * Used for a first page from the view model. It also attaches a new paging scroll listener.
     */
    internal fun setStoreListItem(list: List<StoreListItem?>) {
        mAdapterStore!!.setItems(list)
        initPaging()
    }

    /**
     * Requests page m_nPage of stores directly and handles the JSON reply in the listener below,
     * splitting each page into open stores, which are shown, and closed stores, which are held
     * back.
     */
    fun getEventStoreList() {
        showLoading()
        Log.d("TEST", "getEventStoreList getEventStoreList getEventStoreList")
        storeList = ArrayList<StoreListItem>()
        val  admCd = ShareData.getInstance().getAdmCd()

        val req = RequestMainBusinessList(requireContext())
        req.setSp_arr(sp_arr?:"")
        req.setLat(ShareData.getInstance().getPfData("od_latitude"))
        req.setLng(ShareData.getInstance().getPfData("od_longitude"))
        // The post-increment sends the current value. The first request sends "1" and leaves
        // m_nPage at 2, which is why m_nPage == 2 in the handler below means the first page.
        req.setPage("${m_nPage++}")
        req.setSp_bcode(admCd)
        req.setMenu_type(Constant.CATEGORY_TYPE)
        req.setSp_category(sp_category)
        req.setIsList("1")
        req.setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject> {

            override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                if (response != null) {
                    try {
                        val list = ArrayList<StoreListItem>()

                        if (!response.isNull("list")) {
                            val arr:JSONArray= response.getJSONArray("list")
                            for (k in 0 until arr.length()) {

                                // A non-object entry throws ClassCastException here, which the
                                // catch below takes, dropping the rest of this response.
                                val itemObj = arr[k] as JSONObject
                                val item = Gson().fromJson<StoreListItem>(

                                    itemObj.toString(), StoreListItem::class.java)
                                item.setListType("list")
                                item.setItemName("home")
                                // The first matching flag wins, checked in this order: good
                                // delivery "Y", shop label "Y", then sale, rocket, coupon and
                                // event flags equal to lowercase "y". Any of these gives store
                                // type "new"; a stamp flag "y" or no flag gives "old". For
                                // example, an item with both sale_time and coupon_time "y" gets
                                // group "t".
                                if(item.getGood_delivery() == "Y") {
                                    item.setGroup("g")//착한배달
                                    item.setSp_store_type("new")
                                } else {
                                    if(item.getShop_label() == "Y") {
                                        item.setGroup("l")
                                        item.setSp_store_type("new")
                                    } else {
                                        if (item.getSale_time() == "y") {
                                            item.setGroup("t") // 타임세일
                                            item.setSp_store_type("new")
                                        } else {
                                            //리스트 그룹나누기 (로켓타임)
                                            if (item.getRocket_time() == "y") {
                                                item.setGroup("r")
                                                item.setSp_store_type("new")
                                            } else {
                                                if (item.getCoupon_time() == "y") {
                                                    item.setGroup("c") // 쿠폰
                                                    item.setSp_store_type("new")
                                                } else {
                                                    if (item.getEvent_menu() == "y") {
                                                        item.setGroup("e")
                                                        item.setSp_store_type("new")
                                                    } else {
                                                        if (item.getSp_stemp_use() == "y") {
                                                            item.setGroup("s")
                                                            item.setSp_store_type("old")
                                                        } else {
                                                            item.setGroup("")
                                                            item.setSp_store_type("old")
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                list?.add(item)
                            }
                        }



                        if (!response.isNull("close_list")) {
                            val arr= response.getJSONArray("close_list")
                            for (k in 0 until arr.length()) {
                                val itemObj = arr[k] as JSONObject
                                // 리스트화
                                val item = Gson().fromJson<StoreListItem>(
                                    itemObj.toString(), StoreListItem::class.java)

                                // Closed stores use the same order but without the good-delivery
                                // and shop-label checks.
                                item.setListType("close_list")
                                item.setItemName("home")
                                if (item.getSale_time() == "y") {
                                    item.setGroup("t") // 타임세일
                                    item.setSp_store_type("new")
                                } else {
                                    //리스트 그룹나누기 (로켓타임)
                                    if (item.getRocket_time() == "y") {
                                        item.setGroup("r")
                                        item.setSp_store_type("new")
                                    } else {
                                        if (item.getCoupon_time() == "y") {
                                            item.setGroup("c") // 쿠폰
                                            item.setSp_store_type("new")
                                        } else {
                                            if (item.getEvent_menu() == "y") {
                                                item.setGroup("e")
                                                item.setSp_store_type("new")
                                            } else {
                                                if (item.getSp_stemp_use() == "y") {
                                                    item.setGroup("s")
                                                    item.setSp_store_type("old")
                                                } else {
                                                    item.setGroup("")
                                                    item.setSp_store_type("old")
                                                }
                                            }
                                        }
                                    }
                                }
                                list?.add(item)
                            }
                        }
                        val m_VpHome = ShareData.getInstance().getPagerViewName()
                        // A reply that arrives after the shared pager has switched away from
                        // "home" is discarded, and loading is re-enabled without touching the
                        // list.
                        if(m_VpHome != "home") {
                            hideLoading()
                            possibleLoading = true
                            return
                        }

                        // The list type set during parsing routes each item to the shown list or
                        // to the held-back closed list.
                        if (list.isNotEmpty()) {
                            for (item in list) {
                                if (item.getListType() == "list") {
                                    storeList.add(item)
                                } else {
                                    storeCloseList.add(item)
                                }
                            }

                            // storeList is replaced at the start of every call, so this checks
                            // only the open stores of the current page; a first page with only
                            // closed stores shows the empty view.
                            if (storeList!!.isEmpty() && m_nPage == 2) {
                                binding.storeList.visibility = View.GONE
                                binding.viewEmptyNew.llViewEmpty.visibility = View.VISIBLE
                                hideLoading()
                                return
                            } else {
                                // With no adapter, a new one is built with a different row layout.
                                // If this page had no open stores it requests the next page at
                                // once; otherwise it shows them.
                                if (mAdapterStore == null) {
                                    onCompleteRequest("home")
                                    binding.storeList.setHasFixedSize(true)
                                    mItemsStore.addAll(storeList!!)
                                    mAdapterStore = StoreListAdapter(
                                        R.layout.p62_row_new,
                                        "home", "$position", sp_arr ?: "", storeListListener
                                    )

                                    mAdapterStore!!.setHasStableIds(true)
                                    binding.storeList.setItemViewCacheSize(20)
                                    val storedListCur = binding.storeList
                                    storedListCur.setDrawingCacheEnabled(true)
                                    binding.storeList.setItemAnimator(null)
                                    val storeListLinearLayoutManager: RecyclerView.LayoutManager =
                                        LinearLayoutManagerWrapper(requireContext())
                                    binding.storeList.setLayoutManager(storeListLinearLayoutManager)
                                    binding.storeList.setAdapter(mAdapterStore)

                                    if (mItemsStore.size > 0) {
                                        mAdapterStore!!.setItems(mItemsStore)
                                    } else {
                                        lifecycleScope.launch {
                                            getEventStoreList()
                                        }
                                    }
                                } else {
                                    // Appends only this page's open stores; mItemsStore keeps the
                                    // running total.
                                    mItemsStore.addAll(storeList)
                                    mAdapterStore!!.insertItems(storeList)
                                }


                                // rows is 1, so a page with at least one item of either kind keeps
                                // paging on. A later empty page sets possibleRequest to false in
                                // the else branch below, which appends the closed stores.
                                possibleRequest = list.size >= rows
                                possibleLoading = true
                                if (!possibleRequest && !isStoreCloseListSet) {
                                    mAdapterStore!!.insertItems(storeCloseList)
                                    isStoreCloseListSet = true
                                }

                                // On the first page, old scroll listeners are removed before a new
                                // one is added, so only one paging listener is active.
                                if (m_nPage == 2) {
                                    binding.storeList.clearOnScrollListeners()
                                    initPaging()
                                }

                                binding.storeList.setVisibility(View.VISIBLE)
                                binding.viewEmptyNew.llViewEmpty.setVisibility(View.GONE)
                                hideLoading()
                                binding.storeList!!.layoutManager
                                // Gives StoreExtraction every open store loaded since the last
                                // refresh, under the current category.
                                StoreExtraction.getInstance().setStorelistUpdate(mItemsStore, sp_category)
                            }

                        } else {
                            // An empty first page shows the empty view in place of the list.
                            if (m_nPage == 2) {
                                binding.storeList.visibility = View.GONE
                                binding.viewEmptyNew.llViewEmpty.visibility = View.VISIBLE
                                hideLoading()
                                onCompleteRequest("home")

                            }
                            // An empty later page ends paging and appends the held-back closed
                            // stores once.
                            if (m_nPage > 2) {
                                possibleRequest = list.size >= rows
                                possibleLoading = true
                                if (!possibleRequest && !isStoreCloseListSet) {
                                    mAdapterStore!!.insertItems(storeCloseList)
                                    isStoreCloseListSet = true
                                }
                            }
                        }
                        m_bIsCanLoading = false
                        checkLoading = false
                        m_bIsRemovedListener = true
                        hideLoading()
                        // These flag updates run for every page that parses without an exception;
                        // after an exception they are skipped, and showLoading's 6 second timeout
                        // hides the spinner.
                        doComplete(binding.storeList)
                        possibleLoading = true


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }).setOnHttpResponseErrorListener { request, error ->
            m_nPage--
            val msg = if (TextUtils.isEmpty(error!!.message)) "목록 불러오기에 실패하였습니다." else error.message
            // m_nPage was decremented just above, undoing the increment made while building the
            // request, so the failed page is requested again. error must not be null, and an empty
            // message falls back to a fixed text.
            Utils.showToast(msg)

            hideLoading()
            // After onDestroyView there is no list to update, so only the loading guard is reset.
            if (_binding == null) {
                possibleLoading = true
                return@setOnHttpResponseErrorListener
            }
            onCompleteRequest("home")

            doComplete(binding.storeList)
            possibleLoading = true
        }.send(
            requireContext()
        )

    }

    private fun setVisibility(strViewName: String) {
        if (strViewName == "home") {
            binding.storeList.visibility = View.VISIBLE
        }
    }

    /**
     * For "home" it removes the imgType and reviewType preferences, shows the list and installs a
     * new layout manager that prefetches 5 items ahead.
     */
    private fun onCompleteRequest(type: String) {

        if(type == "home") {
            ShareData.getInstance().removePfData("imgType")
            ShareData.getInstance().removePfData("reviewType")
        }
        setVisibility(type)

        val linearLayoutManager = object : LinearLayoutManagerWrapper(requireContext()){
        }
        linearLayoutManager.setInitialPrefetchItemCount(5)
        linearLayoutManager.isItemPrefetchEnabled = true
        binding.storeList.setLayoutManager(linearLayoutManager)
    }

    /**
     * Adds a scroll listener that requests the next page near the end of the list. Callers clear
     * old listeners first when needed.
     */
    private fun initPaging() {
        mScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // While the user drags, the parent view may not intercept touches; once the list
                // settles, it may again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    recyclerView.parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast throws if the list's layout manager is not a
                // LinearLayoutManagerWrapper; every layout manager set in this class is one.
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManagerWrapper?
                val totalItemCount = layoutManager?.itemCount ?: 0
                val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: -1
                Log.d("[D]", "totalItemCount $totalItemCount")
                Log.d("[D]", "lastVisible $lastVisible")
                // && binds tighter than ||. With 20 items, lastVisible 17 triggers (17 >= 20 - 3),
                // while 16 does not. With 10 or fewer items, any scroll triggers, and the flags
                // below still allow only one request at a time.
                if (lastVisible > 2 && lastVisible >= totalItemCount - 3 || totalItemCount <= 10) {
                    Log.d("[D]", "in if ---- $possibleLoading / $possibleRequest")
                    if (possibleLoading && possibleRequest) {
                        Log.d("[D]", "in if 2 ----")
                        // Cleared before the request starts, so further scroll callbacks cannot
                        // start a second load until a handler sets it back.
                        possibleLoading = false
                        lifecycleScope.launch {
                            viewFilter()
                        }

                    }
                }
            }
        }
        binding.storeList.addOnScrollListener(
            mScrollListener!!
        )
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    private fun doComplete(recyclerView: RecyclerView) {
    }

    /**
     * Removes the paging listener and drops the binding; hideLoading and the 6 second timeout
     * check _binding and skip their view work after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.storeList.clearOnScrollListeners()
        _binding = null
    }

    /**
     * Closed stores from every page since the last refresh, appended to the adapter at most once
     * when paging ends.
     */
    private val storeCloseList = ArrayList<StoreListItem>()
}
