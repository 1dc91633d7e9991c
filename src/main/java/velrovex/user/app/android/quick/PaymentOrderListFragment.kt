/*
 * Shows the user's past payment orders as a paged list inside a nested scroll view, with a search
 * box and per-row actions. Each list load builds a RequestPaymentList for page m_nPage and hands
 * the rows to DoListResultHandler. Scrolling near the bottom asks for the next page; a new search,
 * a cancelled order, a bowl result or a return to the screen resets the list instead. A reset
 * always runs the same steps: drop the adapter, call initAdapter, set m_nPage to 1 and
 * possibleRequest to true, then call doList. Row taps come through one PaymentOrderListListeners
 * object, which leads to order detail, the store, review writing, the delivery map, reorder,
 * cancellation, favorites or the bowl popup. Two optional banners are inflated from ViewStubs when
 * setNonglimbuItem asks for them.
 */
package velrovex.user.app.android.quick

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.hilt.android.AndroidEntryPoint

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import velrovex.user.app.android.Item.PaymentListItem
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.center.BoardViewFragment
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.constant.Define
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.databinding.FragmentPaymentBinding
import velrovex.user.app.android.dialog.DialogApplyBowlRecovery
import velrovex.user.app.android.dialog.DialogBasket
import velrovex.user.app.android.dialog.DialogCheckPopup
import velrovex.user.app.android.http.HttpError
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.http.request.RequestAddBasket
import velrovex.user.app.android.http.request.RequestAddFavorite
import velrovex.user.app.android.http.request.RequestOrderDelete
import velrovex.user.app.android.http.request.RequestPaymentList
import velrovex.user.app.android.http.request.RequestPaymentView
import velrovex.user.app.android.http.request.RequestReviewView
import velrovex.user.app.android.member.MemberManager
import velrovex.user.app.android.store.StoreViewFragment
import velrovex.user.app.android.util.setDivider
import velrovex.user.app.android.util.Utils

import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt entry point whose view lives from onCreateView until onDestroyView; most methods reach
 * views through binding and so must run inside that window.
 */
@AndroidEntryPoint
class PaymentOrderListFragment : Hilt_PaymentOrderListFragment() {

    /**
     * Backing field for the view binding. It is null before onCreateView and after onDestroyView,
     * and the guarded methods check it for that reason.
     */
    internal var _binding: FragmentPaymentBinding? = null
    /**
     * Throws if read while _binding is null, so async callbacks check isAdded and _binding first.
     */
    internal val binding get() = _binding!!

    /**
     * Scoped to this fragment; it is asked to refresh the nonglimbu event on resume and from a
     * banner tap that has no bdIdx yet.
     */
    internal val viewModel: PaymentOrderListViewModel by viewModels()
    /**
     * Replaced by a new adapter on every initAdapter call, so any reference to the old one goes
     * stale after a reset.
     */
    lateinit var paymentOrderListAdapter: PaymentOrderListAdapter
    /**
     * Created in onViewCreated before initAdapter runs, because initAdapter dereferences it with
     * !!.
     */
    var paymentOrderListListeners: PaymentOrderListListeners? = null
    /**
     * The search task that is waiting to run; kept so the next keystroke and onDestroyView can
     * remove it from searchHandler.
     */
    private var searchRunnable: Runnable? = null
    internal val deliveryViewModel: PaymentDeliveryViewModel by activityViewModels()

    /**
     * Number of the next page to request. doList sends the current value and then increments it,
     * so after the first load of a reset it holds 2.
     */
    internal var m_nPage = 1
    private var m_strSMIdx: String? = null

    /**
     * True from showPagingLoading until hidePagingLoading; the scroll listener will not start a
     * page load while it is set.
     */
    private var isPagingLoading = false
    /**
     * Cleared when a scroll-triggered load starts and set again by both the success and error
     * callbacks of doList, so only one page request is in flight at a time.
     */
    private var possibleLoading = true
    /**
     * Set when the user opens review writing or delivery status, so onResume rebuilds the list
     * from page 1 on return.
     */
    private var isUpdate = false
    /**
     * Chooses the destination in goToOrderDetail: the delivery map when true, the payment view
     * when false.
     */
    internal var isOpenCurrentOrder = false
    /**
     * The scroll listener needs this to be true before it pages; every reset in this class sets it
     * back to true.
     */
    internal var possibleRequest = true
    private var lastLoadTime = 0L
    /**
     * A single timestamp shared by the five throttled row actions, so a tap on one action also
     * blocks a different action for the next second.
     */
    private var mLastClickTime: Long = 0

    /**
     * Delay in milliseconds between the last keystroke in the search box and the search it starts.
     */
    private val loadDebounceTime = 500L
    /**
     * Main-thread handler, so resetAndSearch runs on the UI thread and can touch views.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * Last search text that was run; identical trimmed text does not start a new search.
     */
    private var previousSearchText = ""

    /**
     * Inflated banner views; null until the stub is inflated the first time, and cleared in
     * onDestroyView because they belong to the old view tree.
     */
    private var nonglimbuItem1View: View? = null
    private var nonglimbuItem2View: View? = null
    /**
     * Board id used by a banner tap. While it is null, a tap refreshes the event instead of
     * opening a board page.
     */
    private var nonglimbuEventBdIdx: String? = null
    private var hasReceivedValidData = false

    companion object {
        /**
         * Held in the companion object, so it is shared by every instance of this fragment.
         * proceedWithReorder fills it with option ids for one item just before each requestBasket
         * call, which reads it.
         */
        private var m_options: ArrayList<String>? = null
        private const val ARG_IS_OPEN_CURRENT_ORDER = "is_open_current_order"

        @JvmStatic
        fun newInstance(isOpenCurrentOrder: Boolean): PaymentOrderListFragment {
            return PaymentOrderListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_OPEN_CURRENT_ORDER, isOpenCurrentOrder)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPaymentBinding.inflate(inflater, container, false)
        // Reads the flag and then removes it from the arguments, so a view recreated later on the
        // same instance sees false.
        isOpenCurrentOrder = arguments?.getBoolean(ARG_IS_OPEN_CURRENT_ORDER) ?: false
        arguments?.remove(ARG_IS_OPEN_CURRENT_ORDER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("PaymentOrderListFragment", "isOpenCurrentOrder " + isOpenCurrentOrder)

        // Restarts the nonglimbu collector each time the view reaches STARTED and cancels it when
        // the view drops below STARTED.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (!isAdded || _binding == null) return@repeatOnLifecycle
                // Passes the repeat block's CoroutineScope, so whatever runs in that scope stops
                // with the block.
                launchNonglimbuCollector(this)
            }
        }

        // A single listener shared by all rows of the adapter. The navigation actions and reorder
        // use the 1000 ms throttle; cancel, favorite and bowl do not.
        paymentOrderListListeners = object : PaymentOrderListListeners {
            override fun goToReviewWritePage(item: PaymentListItem, pos: Int) {
                // Example: a tap at 5000 ms passes and stores 5000; a second tap at 5600 ms is
                // dropped because 600 < 1000; a tap at 6100 ms passes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
                mLastClickTime = SystemClock.elapsedRealtime()
                // Marks the list for a reload in onResume, because a review written on the next
                // screen changes this row.
                isUpdate = true
                this@PaymentOrderListFragment.goToReviewWritePage(item, pos)
            }

            override fun goToShop(item: PaymentListItem) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
                mLastClickTime = SystemClock.elapsedRealtime()
                this@PaymentOrderListFragment.goToShop(item)
            }

            override fun goToOrderDetail(item: PaymentListItem) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
                mLastClickTime = SystemClock.elapsedRealtime()
                this@PaymentOrderListFragment.goToOrderDetail(item)
            }

            override fun goToDeliveryStatus(item: PaymentListItem) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
                mLastClickTime = SystemClock.elapsedRealtime()
                // A reload in onResume follows, as for review writing.
                isUpdate = true
                this@PaymentOrderListFragment.goToDeliveryStatus(item)
            }

            override fun goToReorder(item: PaymentListItem) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
                mLastClickTime = SystemClock.elapsedRealtime()
                // Reorder is routed through the basket-store check in getDetailData, not sent at
                // once.
                getDetailData(item)
            }

            override fun cancelOrder(item: PaymentListItem) {
                this@PaymentOrderListFragment.cancelOrder(item.od_idx)
            }

            override fun toggleFavorite(item: PaymentListItem, position: Int) {
                this@PaymentOrderListFragment.doFavorite(item, position)
            }

            override fun showBowlPopup(item: PaymentListItem) {
                this@PaymentOrderListFragment.showBowlPopup(item)
            }
        }

        // Order matters: the listener object above has to exist before initAdapter, and
        // initAdapter has to run before doList fills the adapter.
        setupSearchListener()
        initAdapter()
        // A new view (also one rebuilt after a tab switch) lists from page 1.
        m_nPage = 1
        possibleRequest = true
        doList()
        hideDialog()
    }

    /**
     * Debounces the search box: every edit removes the pending runnable and posts a new one, so
     * only the last edit in a burst runs. Example: keys at 0, 200 and 350 ms start one search at
     * 850 ms.
     */
    private fun setupSearchListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchRunnable?.let { searchHandler.removeCallbacks(it) }
                searchRunnable = Runnable { resetAndSearch() }
                searchHandler.postDelayed(searchRunnable!!, loadDebounceTime)
            }
        })
    }

    /**
     * Starts a search from page 1. Example: changing "pizza" to "pizza " trims to the same text
     * and returns early without a request.
     */
    private fun resetAndSearch() {
        val currentSearch = binding.etSearch.text.toString().trim()
        if (currentSearch == previousSearchText) return
        previousSearchText = currentSearch

        // Hides any paging overlay left from a page load before the list is replaced.
        hidePagingLoading()
        // Detaching the adapter before initAdapter makes the RecyclerView drop the old rows, and
        // the new adapter starts from scratch.
        binding.rvOrderList.adapter = null
        initAdapter()

        m_nPage = 1
        possibleRequest = true
        // Also re-enables scroll paging in case a page load cleared the flag before the search
        // started.
        possibleLoading = true

        doList()
    }

    /**
     * Shows banner 1 when a is true and banner 2 when b is true, and hides each one otherwise. A
     * ViewStub can be inflated only once, so the first call with a flag set inflates it and later
     * calls only change visibility. Example: a=true inflates banner 1; then a=false hides it; then
     * a=true makes the same view visible again.
     */
    internal fun setNonglimbuItem(a: Boolean, b: Boolean, nationalEventBdIdx: String?) {
        Log.d("PaymentOrderListFragment", "a $a, b $b")
        nonglimbuEventBdIdx = nationalEventBdIdx

        // Both banners start hidden on every call; the branches below show only the ones asked
        // for.
        nonglimbuItem1View?.visibility = View.GONE
        nonglimbuItem2View?.visibility = View.GONE

        if (nonglimbuItem1View == null) {
            if (a) {
                // Once inflated, the stub leaves the view tree, which is why the inflated view is
                // kept in a field and not looked up again.
                val stub1 = binding.root.findViewById<ViewStub>(R.id.nonglimbu_item_1)
                if (stub1 != null) {
                    // The click listener reads the bdIdx passed by the latest call, so later
                    // calls with a different bdIdx change it.
                    nonglimbuItem1View = stub1.inflate().also {
                        Log.d("PaymentOrderListFragment", "a inflate")
                        it.setOnClickListener {
                            if (nonglimbuEventBdIdx == null) {
                                viewModel.refreshNonglimbuEvent()
                            } else {
                                val fragment1: Fragment = BoardViewFragment()
                                val bundle1 = Bundle()
                                // Board type is a global in Constant, set just before
                                // BoardViewFragment is opened.
                                Constant.BOARD_TYPE = Constant.BOARD.eEVENT
                                val mParams: ContentValues? = ContentValues()
                                bundle1.putString("bd_idx", nonglimbuEventBdIdx)
                                bundle1.putString("bc_code", "event_user")
                                bundle1.putParcelable("mParams", mParams)
                                fragment1.arguments = bundle1
                                (requireActivity() as? MainActivity)?.addBackstackWithAnimation(fragment1)
                            }
                        }
                    }
                }
            }
        } else {
            // Already inflated, so only visibility changes; a false flag keeps the hide from the
            // top of the method.
            if (a) {
                Log.d("PaymentOrderListFragment", "a recycle")
                nonglimbuItem1View!!.visibility = View.VISIBLE
            }
        }

        if (nonglimbuItem2View == null) {
            if (b) {
                // Same lazy inflation as banner 1, with the same click behaviour and the same
                // shared bdIdx.
                val stub2 = binding.root.findViewById<ViewStub>(R.id.nonglimbu_item_2)
                if (stub2 != null) {
                    Log.d("PaymentOrderListFragment", "b inflate")
                    nonglimbuItem2View = stub2.inflate().also {
                        it.setOnClickListener {
                            if (nonglimbuEventBdIdx == null) {
                                viewModel.refreshNonglimbuEvent()
                            } else {
                                val fragment2: Fragment = BoardViewFragment()
                                val bundle2 = Bundle()
                                Constant.BOARD_TYPE = Constant.BOARD.eEVENT
                                val mParams: ContentValues? = ContentValues()
                                bundle2.putString("bd_idx", nonglimbuEventBdIdx)
                                bundle2.putString("bc_code", "event_user")
                                bundle2.putParcelable("mParams", mParams)
                                fragment2.arguments = bundle2
                                (requireActivity() as? MainActivity)?.addBackstackWithAnimation(fragment2)
                            }
                        }
                    }
                }
            }
        } else {
            if (b) {
                Log.d("PaymentOrderListFragment", "b recycle")
                nonglimbuItem2View!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Puts a new adapter on the list, bound to the shared row listener and the view lifecycle, and
     * attaches the scroll paging listener again. Nested scrolling is off because the outer scroll
     * view does the scrolling.
     */
    internal fun initAdapter() {
        paymentOrderListAdapter = PaymentOrderListAdapter(paymentOrderListListeners!!,viewLifecycleOwner)
        binding.rvOrderList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrderList.adapter = paymentOrderListAdapter

        binding.rvOrderList.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            // No item animator, so rows are not animated when the list is rebuilt or reloaded.
            itemAnimator = null

            // One-shot listener: it removes itself first, so the relayout it requests runs only
            // after the first layout pass following this call.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    forceLayout()
                    invalidate()
                    requestLayout()
                }
            })
        }

        binding.rvOrderList.setDivider(R.drawable.recycler_view_divider)
        // Registered again on each call; setOnScrollChangeListener replaces the previous listener
        // rather than adding a second one.
        setupScrollViewListener()
    }

    /**
     * Sets the RecyclerView height to the sum of all row heights, so the outer scroll view sees
     * the full content. Each row gets a throwaway view holder that is bound and measured at the
     * list's exact width with unbounded height. Example: rows of 200, 240 and 200 px give a height
     * of 640. The cost grows with the item count.
     */
    internal fun forceRecyclerViewHeight() {
        if (!isAdded || _binding == null) return

        // Posted so the width used below is the laid-out width; the state is checked again because
        // the view may be gone by the time the post runs.
        binding.rvOrderList.post {
            if (!isAdded || _binding == null) return@post

            binding.rvOrderList.adapter?.let { adapter ->
                val itemCount = adapter.itemCount
                var totalHeight = 0

                for (i in 0 until itemCount) {
                    val viewHolder = adapter.createViewHolder(binding.rvOrderList, adapter.getItemViewType(i))
                    adapter.onBindViewHolder(viewHolder, i)
                    viewHolder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(binding.rvOrderList.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    totalHeight += viewHolder.itemView.measuredHeight
                }

                val layoutParams = binding.rvOrderList.layoutParams
                layoutParams.height = totalHeight
                binding.rvOrderList.layoutParams = layoutParams

                Log.d("PaymentOrderListFragment", "RecyclerView height forced to: $totalHeight for ${adapter.itemCount} items")
            }
        }
    }

    /**
     * The flag is set at once, while the overlay is shown only if the fragment is at least
     * STARTED. The overlay takes every touch, so the list cannot be used during the load.
     */
    private fun showPagingLoading() {
        isPagingLoading = true
        lifecycleScope.launch {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                Glide.with(requireContext()).load(R.drawable.loading).into(binding.layoutLoading.progressCircle)
                binding.layoutLoading.layoutParent.setOnTouchListener { _, _ -> true }
                binding.layoutLoading.layoutParent.isClickable = true
                binding.layoutLoading.layoutParent.isFocusable = true
                binding.layoutLoading.layoutParent.visibility = View.VISIBLE
            }
        }
        Log.d("PaymentOrderListFragment", "Showing paging loading")
    }

    /**
     * Clears the flag at once; the overlay is hidden only when the lifecycle is at least STARTED.
     */
    internal fun hidePagingLoading() {
        isPagingLoading = false
        lifecycleScope.launch {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                Glide.with(requireContext()).clear(binding.layoutLoading.progressCircle)
                binding.layoutLoading.layoutParent.visibility = View.GONE
            }
        }
        Log.d("PaymentOrderListFragment", "Hiding paging loading")
    }

    /**
     * Rebuilds from page 1 after review writing or delivery status; refreshDataOnResume then runs
     * on every resume.
     */
    override fun onResume() {
        super.onResume()

        if (isUpdate) {
            binding.rvOrderList.adapter = null
            initAdapter()
            m_nPage = 1
            isUpdate = false
            possibleRequest = true
            doList()
        }

        refreshDataOnResume()
    }

    /**
     * Refreshes the nonglimbu event each time. When the list already shows rows, it also reloads
     * them from page 1, so returning from another screen shows current order states.
     */
    private fun refreshDataOnResume() {
        if (!isAdded) return

        viewModel.refreshNonglimbuEvent()

        if (paymentOrderListAdapter.itemCount > 0) {
            m_nPage = 1
            possibleRequest = true
            possibleLoading = true
            binding.rvOrderList.adapter = null
            initAdapter()
            doList()
        }
    }

    /**
     * Hides the soft keyboard so it does not stay open over the next screen.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun hideKeyboard() {
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }

    /**
     * Pages on downward scroll only. Progress is scrollY / max(contentHeight - viewportHeight, 1),
     * and a value above 0.9 starts the next page. Example: content 3000 px, viewport 1000 px,
     * scrollY 1850 gives 1850 / 2000 = 0.925, so a load starts.
     */
    private fun setupScrollViewListener() {
        binding.nestedScrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY && possibleLoading && possibleRequest) {
                val scrollView = v as ScrollView
                val child = scrollView.getChildAt(0)

                child?.let {
                    val viewHeight = scrollView.height
                    val totalHeight = it.height
                    val maxScroll = totalHeight - viewHeight
                    val currentScroll = scrollY

                    // The lower bound of 1 avoids a division by zero when the content is no taller
                    // than the viewport.
                    val scrollProgress = currentScroll.toFloat() / maxOf(maxScroll, 1)
                    Log.d("PaymentOrderListFragment", "ScrollView progress: $scrollProgress")

                    if (scrollProgress > 0.9f) {
                        // A list with fewer than 10 rows never pages, and no second load starts
                        // while the overlay flag is set.
                        if (paymentOrderListAdapter.itemCount >= 10 && !isPagingLoading) {
                            // Cleared at once, so further scroll events during the 150 ms delay
                            // below cannot queue a second load.
                            possibleLoading = false
                            Log.d("PaymentOrderListFragment", "Loading next page from ScrollView")

                            binding.nestedScrollView.smoothScrollBy(0, 0)

                            // The overlay and the page request start 150 ms after the threshold is
                            // crossed.
                            Handler(Looper.getMainLooper()).postDelayed({
                                showPagingLoading()
                                lifecycleScope.launch { runDoList() }
                            }, 150)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends one page request using the stored coordinates, the trimmed search text and the road
     * address from the delivery data. It must run while the view exists, because it reads binding
     * and requireContext().
     */
    internal fun doList() {
        val curLatitude = ShareData.getInstance().getPfData("od_latitude")
        val curLongitude = ShareData.getInstance().getPfData("od_longitude")
        val strSearch = binding.etSearch.text.toString().trim()

        val request = RequestPaymentList(requireContext()).apply {
            setLat(curLatitude)
            setLng(curLongitude)
            // Post-increment: a call with m_nPage = 1 sends "1" and leaves 2 for the next
            // scroll-triggered page.
            setPage(m_nPage++.toString())
            setSearch_str(strSearch)
            setMember_addr(ShareData.getInstance().deliveryData.optString("roadAddr"))
        }

        // DoListResultHandler is built and then invoked with the response rows. Paging is
        // re-enabled and the loading overlay is hidden afterwards.
        request.setOnHttpResponseListener(Response.OnHttpResponseListener { _, response: ArrayList<PaymentListItem>? ->
            DoListResultHandler(this, response)()
            possibleLoading = true
            hideDialog()
        }).setOnHttpResponseErrorListener(Response.OnHttpResponseErrorListener { _, e: HttpError? ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
            possibleLoading = true
            hidePagingLoading()
        }).send(requireContext())
    }

    /**
     * Only one store's menu can be in the basket. If the basket holds a different store, a dialog
     * asks first, and confirming clears the global store id and proceeds. Example: basket store
     * "12" with target "34" shows the dialog; an empty basket or "34" goes straight to the
     * reorder.
     */
    private fun getDetailData(paymentListItem: PaymentListItem) {
        val nBasketSp_idx = Define.g_nBasketSp_idx

        if (nBasketSp_idx != null && nBasketSp_idx.isNotEmpty() && nBasketSp_idx != paymentListItem.sp_idx) {
            Log.e("PaymentOrderList", "Different store detected: current=$nBasketSp_idx, target=${paymentListItem.sp_idx}")

            // Throws if the item has no store id.
            val dialog = DialogBasket(requireContext(), paymentListItem.sp_idx!!, object : DialogBasket.BasketListener {
                override fun requestBasket(result: String) {
                    Define.g_nBasketSp_idx = ""
                    proceedWithReorder(paymentListItem)
                }
            })

            val params = dialog.window!!.attributes
            val deviceWidth = Utils.getScreenWidth(context)
            // The dialog is sized to 80% of the screen width; a 1080 px wide screen gives 864 px.
            params.width = (deviceWidth * 0.8f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = params
            dialog.show()
        } else {
            proceedWithReorder(paymentListItem)
        }
    }

    /**
     * Loads the order detail and adds each ordered item to the basket again. For each entry in
     * data_sub it sets m_strSMIdx and m_options, then calls requestBasket, which reads both while
     * it builds its request. Each request therefore carries its own item's values, even though the
     * fields are overwritten on the next pass.
     */
    private fun proceedWithReorder(paymentListItem: PaymentListItem) {
        val curLatitude = ShareData.getInstance().getPfData("od_latitude")
        val curLongitude = ShareData.getInstance().getPfData("od_longitude")

        val request = RequestPaymentView(requireContext()).apply {
            setOd_idx(paymentListItem.od_idx)
            setLat(curLatitude)
            setLng(curLongitude)
        }

        request.setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject?> {
            override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                response?.let { resp ->
                    try {
                        val jsonList = resp.getJSONArray("data_sub")
                        for (i in 0 until jsonList.length()) {
                            val subObject = jsonList.get(i) as JSONObject
                            subObject.optString("sb_name")
                            // A missing count or the literal text "null" falls back to a quantity
                            // of 1.
                            val strSbCnt = subObject.optString("sb_cnt").takeIf { it != "null" } ?: "1"
                            m_strSMIdx = subObject.optString("sm_idx")

                            val jsonOptionList = subObject.getJSONArray("option")
                            val sb = StringBuilder()
                            // A fresh list for each item, so option ids from the previous item are
                            // not carried over.
                            m_options = ArrayList()
                            for (j in 0 until jsonOptionList.length()) {
                                if (j != 0) sb.append("\n")
                                val optionObject = jsonOptionList.get(j) as JSONObject
                                optionObject.optString("sbl_name")
                                optionObject.optString("sbl_sale")
                                optionObject.optString("sbl_price")
                                optionObject.optString("sbl_price_sale")
                                optionObject.optString("sbl_price")
                                val ssbIdx = optionObject.optString("ssb_idx")
                                m_options!!.add(ssbIdx)
                            }
                            // Only the last item's request moves on to the basket; the earlier
                            // requests are sent without navigating.
                            val isLastItem = (i == jsonList.length() - 1)
                            requestBasket(paymentListItem.sp_idx, strSbCnt, isLastItem)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Utils.showToast("재주문 정보를 불러올 수 없습니다.")
                    }
                }
            }
        }).setOnHttpResponseErrorListener(Response.OnHttpResponseErrorListener { _, e: HttpError? ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }).send(requireContext())
    }

    /**
     * Adds one menu item to the basket. The option ids in m_options are sorted and joined with ",
     * ". The sort compares strings, so "10", "9" and "2" become "10, 2, 9". Nothing is sent while
     * m_options is null.
     */
    fun requestBasket(spIdx: String?, menuCount: String = "1", navigateToBasket: Boolean = true) {
        if (m_options == null) return

        if (m_options!!.size > 0) {
            m_options!!.sortWith { lhs, rhs -> lhs.compareTo(rhs) }
        }

        var sspIdx = ""
        for (i in m_options!!.indices) {
            sspIdx += m_options!![i]
            if (m_options!!.size - 1 != i) {
                sspIdx += ", "
            }
        }

        val request = RequestAddBasket(requireContext()).apply {
            // The global basket store id is set when the request is built, before any response, so
            // the next reorder from another store will show the dialog in getDetailData.
            Define.g_nBasketSp_idx = spIdx
            setSp_idx(spIdx)
            setSm_idx(m_strSMIdx)
            setSsb_idx(sspIdx)
            setSb_cnt(menuCount)
        }

        // BasketAddResponseListener gets the navigation flag, which is false for every item but
        // the last in a reorder.
        request.setOnHttpResponseListener(BasketAddResponseListener(navigateToBasket, this)).setOnHttpResponseErrorListener(Response.OnHttpResponseErrorListener { _, e: HttpError? ->
                Utils.showToast("네트워크 상태가 원활하지 않습니다.")
            }).send(requireContext())
    }

    /**
     * Asks for confirmation and deletes the order only on the "ok" result. A successful delete
     * reloads the list from page 1.
     */
    fun cancelOrder(odIdx: String) {
        DialogCheckPopup(activity, "주문을 취소 하시겠습니까?", "", "취소", "확인") { result ->
            if (result == "ok") {
                showDialog()
                RequestOrderDelete(requireContext()).apply {
                    setOd_idx(odIdx)
                    setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject?> {
                        override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                            // The overlay is hidden before the guard, and the guard stops the
                            // reload when the view is already gone.
                            hideDialog()
                            if (!isAdded || _binding == null) return
                            if (response?.optString("result") == "ok") {
                                binding.rvOrderList.adapter = null
                                initAdapter()
                                m_nPage = 1
                                possibleRequest = true
                                doList()
                            }
                        }
                    }).setOnHttpResponseErrorListener(Response.OnHttpResponseErrorListener { _, e: HttpError? ->
                            hideDialog()
                            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
                        }).send(requireContext())
                }
            }
        }.show()
    }

    /**
     * Toggles the store's favorite state. The result text goes to DoFavoriteResultHandler with the
     * row position, and errors go to FavoriteNetworkErrorHandler. Both run in lifecycleScope, and
     * a null response leaves the row unchanged.
     */
    private fun doFavorite(item: PaymentListItem, position: Int) {
        RequestAddFavorite(requireActivity()).apply {
            setSp_idx(item.sp_idx)
            setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject?> {
                override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                    response?.let { resp ->
                        val strResult = resp.optString("result")
                        lifecycleScope.launch { DoFavoriteResultHandler(this@PaymentOrderListFragment, strResult, item, position)() }
                    }
                }
            }).setOnHttpResponseErrorListener(Response.OnHttpResponseErrorListener { _, e: HttpError? ->
                lifecycleScope.launch { FavoriteNetworkErrorHandler(this@PaymentOrderListFragment, position, item)() }
            }).send(requireContext())
        }
    }

    /**
     * Opens the bowl recovery dialog with the order's id and address lines. With no logged-in
     * user, mb_idx is sent as an empty string. An "ok" result reloads the list from page 1.
     */
    private fun showBowlPopup(item: PaymentListItem) {
        val user = MemberManager.getInstance().getUserinfo()
        val memberIdx = user?.mb_idx ?: ""

        val values = ContentValues().apply {
            put("od_idx", item.od_idx)
            put("mb_idx", memberIdx)
            put("od_addr1", item.od_addr1)
            put("od_addr2", item.od_addr2)
            put("od_addr3", item.od_addr3)
        }

        DialogApplyBowlRecovery(requireContext(), values, object : PaymentViewFragment.ListenerBowlResult {
            override fun setBowlResult(result: String) {
                if (result == "ok") {
                    binding.rvOrderList.adapter = null
                    initAdapter()
                    m_nPage = 1
                    possibleRequest = true
                    doList()
                }
            }
        }).show()
    }

    override fun onStart() {
        super.onStart()
        hideDialog()
    }

    /**
     * The same blocking overlay as showPagingLoading, without the paging flag; below STARTED the
     * body does nothing and the overlay stays as it was.
     */
    private fun showDialog() {
        lifecycleScope.launch {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                Glide.with(requireContext()).load(R.drawable.loading).into(binding.layoutLoading.progressCircle)
                binding.layoutLoading.layoutParent.setOnTouchListener { _, _ -> true }
                binding.layoutLoading.layoutParent.isClickable = true
                binding.layoutLoading.layoutParent.isFocusable = true
                binding.layoutLoading.layoutParent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the overlay and stops the Glide animation. Called after each page response and when
     * the view is set up.
     */
    internal fun hideDialog() {
        lifecycleScope.launch {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                Glide.with(requireContext()).clear(binding.layoutLoading.progressCircle)
                binding.layoutLoading.layoutParent.visibility = View.GONE
            }
        }
    }

    /**
     * Opens order detail with the whole item serialized to JSON under HISTORYITEM, plus store
     * fields copied out one by one. The store counts as open only when sp_sale_status is "SALE"
     * and bis_time is "y" in any case; if that check throws, it counts as open. Example:
     * sm_persent "10" gives timeText "10%".
     */
    private fun goToOrderDetail(item: PaymentListItem) {
        val gson = GsonBuilder().create()
        val strJson = gson.toJson(item)

        var strTitle = ""
        var couponText = ""
        var rocketText = ""
        var spSaleStatus = ""
        var isOpen: Boolean

        strTitle = item.sp_name
        val strScore = item.sp_score
        val strReview = item.sp_review
        val strCoupon = item.coupon_time
        val strGoodDelivery = item.good_delivery
        val strUseBowl = item.sp_use_bowl
        val strStemp = item.sp_stemp_use
        val strTime = item.bis_time
        val bis_time_str = item.bis_time_str
        val strCouponPrice = item.cp_price
        spSaleStatus = item.sp_sale_status
        val spp_order = item.spp_order
        val spp_review = item.spp_review
        val ts_end_day = item.ts_end_day
        val strPackingDiscount = item.sp_packing_discount
        val strDeliveryType = item.sp_delivery_type

        val strMinDeliv = item.sp_min_deliv_price
        val strMaxDeliv = item.sp_max_deliv_price

        if (!TextUtils.isEmpty(item.cp_price)) {
            // Only a non-empty coupon price gives coupon text, formatted by Utils.makePriceComma.
            couponText = String.format("쿠폰 %s원", Utils.makePriceComma(item.cp_price))
        }

        val strMinusPrice = "${item.sm_persent}%"
        val timeText = String.format("%s", strMinusPrice)

        if (!TextUtils.isEmpty(item.rocket_time)) {
            if (item.rocket_time == "y") rocketText = "바로배달"
        }

        val bestshop = item.bestshop
        val sp_distance = item.sp_distance

        val sp_addr1 = item.sp_addr1
        val sp_addr2 = item.sp_addr2
        val sts_sm_name = item.sts_sm_name
        val sts_free = item.sts_free
        val is_like_shop = item.is_like_shop
        val sp_like_cnt = item.sp_like_cnt

        val sp_beadal_time = item.sp_beadal_time
        val sp_pickup_time = item.sp_pickup_time

        var strpay_use = item.pay_use_name

        val strTel = item.sp_tel
        val operatingHour = item.operating_hour
        val holiday = item.sp_holiday
        val shopLike = item.shop_like
        val strMinPrice = item.sp_min_price
        val strCategory = item.sp_category

        try {
            isOpen = spSaleStatus == "SALE" && strTime.equals("y", ignoreCase = true)
        } catch (e: Exception) {
            e.printStackTrace()
            isOpen = true
        }

        val bundle = Bundle().apply {
            putString("HISTORYITEM", strJson)
            putString("SP_IDX", item.sp_idx)
            putString("MK_IDX", item.mk_idx)
            putString("STOREIDX", item.sp_idx)
            putString("beforeList", "y")
            putString("isOpen", if (isOpen) "y" else "n")
            putString("bis_time_str", bis_time_str)
            putString("title", strTitle)
            // Image keys are added only for thumbnails that Utils.isNull rejects, so the next
            // screen can test each one for presence.
            if (!Utils.isNull(item.f_name1_thum)) {
                putString("image1", item.f_name1_thum)
            }
            if (!Utils.isNull(item.f_name2_thum)) {
                putString("image2", item.f_name2_thum)
            }
            if (!Utils.isNull(item.f_name3_thum)) {
                putString("image3", item.f_name3_thum)
            }
            putString("score", strScore)
            putString("review", strReview)
            putString("distance", sp_distance)
            putString("pay_type", strDeliveryType)
            putString("localPay", strpay_use)
            putString("minprice", strMinPrice)
            putString("couponText", couponText)
            putString("timeText", timeText)
            putString("rocketText", rocketText)
            putString("spp_order", spp_order)
            putString("spp_review", spp_review)
            putString("ts_end_day", ts_end_day)
            putString("strCouponPrice", strCouponPrice)
            putString("coupon_time", strCoupon)
            putString("strStamp", strStemp)
            putString("tabVisible", "y")
            putString("strPackingDiscount", strPackingDiscount)
            putString("strGoodDelivery", strGoodDelivery)
            putString("strBestShop", bestshop)
            putString("strUseBowl", strUseBowl)
            putString("strDistance", sp_distance)
            putString("strAddr1", sp_addr1)
            putString("strAddr2", sp_addr2)
            putString("strStempName", sts_sm_name)
            putString("strStempFree", sts_free)
            putString("strIsLikeShop", is_like_shop)
            putString("strSpLikeCnt", sp_like_cnt)
            putString("strBeadalTime", sp_beadal_time)
            putString("strPickupTime", sp_pickup_time)
            putString("strMinDeliv", strMinDeliv)
            putString("strMaxDeliv", strMaxDeliv)
            putString("strTel", strTel)
            putString("strOperatingHour", operatingHour)
            // A null holiday is sent as an empty string.
            putString("strHoliday", holiday?.toString() ?: "")
            putString("strShopLike", shopLike)
            putString("strCategory", strCategory)
        }

        Log.d("PaymentOrderListFragment", "bundle $bundle")
        Log.e("PaymentOrderListFragment", "isOpenCurrentOrder $isOpenCurrentOrder")

        // Current-order mode opens the delivery map; otherwise the payment view opens, and both
        // get the same bundle.
        val fragment: Fragment = if (isOpenCurrentOrder) PaymentDeliveryMapFragment() else PaymentViewFragment()
        fragment.arguments = bundle
        (activity as? MainActivity)?.addBackstackWithAnimation(fragment)
    }

    /**
     * Opens the store page only when sp_order_status is "6"; any other status shows a toast. The
     * bundle uses the same derivations as goToOrderDetail, with the store id under "spIdx" and no
     * HISTORYITEM.
     */
    private fun goToShop(item: PaymentListItem) {
        if (item.sp_order_status == "6") {
            var strTitle = ""
            var couponText = ""
            var rocketText = ""
            var isOpen: Boolean

            strTitle = item.sp_name
            val strScore = item.sp_score
            val strReview = item.sp_review
            val strCoupon = item.coupon_time
            val strGoodDelivery = item.good_delivery
            val strUseBowl = item.sp_use_bowl
            val strStemp = item.sp_stemp_use
            val strTime = item.bis_time
            val bis_time_str = item.bis_time_str
            val strCouponPrice = item.cp_price
            val spSaleStatus = item.sp_sale_status
            val spp_order = item.spp_order
            val spp_review = item.spp_review
            val ts_end_day = item.ts_end_day
            val strPackingDiscount = item.sp_packing_discount
            val strDeliveryType = item.sp_delivery_type

            val strMinDeliv = item.sp_min_deliv_price
            val strMaxDeliv = item.sp_max_deliv_price

            if (!TextUtils.isEmpty(item.cp_price)) {
                couponText = String.format("쿠폰 %s원", Utils.makePriceComma(item.cp_price))
            }

            val strMinusPrice = "${item.sm_persent}%"
            val timeText = String.format("%s", strMinusPrice)

            if (!TextUtils.isEmpty(item.rocket_time)) {
                if (item.rocket_time == "y") rocketText = "바로배달"
            }

            val bestshop = item.bestshop
            val sp_distance = item.sp_distance

            val sp_addr1 = item.sp_addr1
            val sp_addr2 = item.sp_addr2
            val sts_sm_name = item.sts_sm_name
            val sts_free = item.sts_free
            val is_like_shop = item.is_like_shop
            val sp_like_cnt = item.sp_like_cnt

            val sp_beadal_time = item.sp_beadal_time
            val sp_pickup_time = item.sp_pickup_time

            var strpay_use = item.pay_use_name

            val strTel = item.sp_tel
            val operatingHour = item.operating_hour
            val holiday = item.sp_holiday
            val shopLike = item.shop_like
            val strMinPrice = item.sp_min_price
            val strCategory = item.sp_category

            try {
                isOpen = spSaleStatus == "SALE" && strTime.equals("y", ignoreCase = true)
            } catch (e: Exception) {
                e.printStackTrace()
                isOpen = true
            }

            val bundle = Bundle().apply {
                putString("spIdx", item.sp_idx)
                putString("beforeList", "y")
                putString("isOpen", if (isOpen) "y" else "n")
                putString("bis_time_str", bis_time_str)
                putString("title", strTitle)
                if (!Utils.isNull(item.f_name1_thum)) {
                    putString("image1", item.f_name1_thum)
                }
                if (!Utils.isNull(item.f_name2_thum)) {
                    putString("image2", item.f_name2_thum)
                }
                if (!Utils.isNull(item.f_name3_thum)) {
                    putString("image3", item.f_name3_thum)
                }
                putString("score", strScore)
                putString("review", strReview)
                putString("pay_type", strDeliveryType)
                putString("localPay", strpay_use)
                putString("minprice", strMinPrice)
                putString("couponText", couponText)
                putString("timeText", timeText)
                putString("rocketText", rocketText)
                putString("spp_order", spp_order)
                putString("spp_review", spp_review)
                putString("ts_end_day", ts_end_day)
                putString("strCouponPrice", strCouponPrice)
                putString("coupon_time", strCoupon)
                putString("strStamp", strStemp)
                putString("tabVisible", "y")
                putString("strPackingDiscount", strPackingDiscount)
                putString("strGoodDelivery", strGoodDelivery)
                putString("strBestShop", bestshop)
                putString("strUseBowl", strUseBowl)
                putString("strDistance", sp_distance)
                putString("strAddr1", sp_addr1)
                putString("strAddr2", sp_addr2)
                putString("strStempName", sts_sm_name)
                putString("strStempFree", sts_free)
                putString("strIsLikeShop", is_like_shop)
                putString("strSpLikeCnt", sp_like_cnt)
                putString("strBeadalTime", sp_beadal_time)
                putString("strPickupTime", sp_pickup_time)
                putString("strMinDeliv", strMinDeliv)
                putString("strMaxDeliv", strMaxDeliv)
                putString("strPickupTime", sp_pickup_time)
                putString("strMinDeliv", strMinDeliv)
                putString("strMaxDeliv", strMaxDeliv)
                putString("strTel", strTel)
                putString("strOperatingHour", operatingHour)
                putString("strHoliday", holiday?.toString() ?: "")
                putString("strShopLike", shopLike)
                putString("strCategory", strCategory)
            }

            val fragment = StoreViewFragment()
            fragment.arguments = bundle

            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).addBackstackWithAnimationTransaction(fragment)
            }
        } else {
            Utils.showToast("현재 운영중인 업소가 아닙니다.")
        }
    }

    /**
     * A null, empty or "0" od_show_review means no review exists, so a new one is written in
     * insert mode. Any other value is used as the review id, and the existing review is loaded for
     * update.
     */
    private fun goToReviewWritePage(item: PaymentListItem, pos: Int) {
        try {
            if (item.od_show_review.isNullOrEmpty() || item.od_show_review == "0") {
                val reviewData = JSONObject()
                // The review mode is a global in Constant and has to be set before
                // ReviewWriteFragment opens.
                Constant.REVIEW_TYPE = Constant.REVIEW.eINSERT
                reviewData.put("sp_idx", item.sp_idx)
                reviewData.put("sp_name", item.sp_name)
                reviewData.put("od_idx", item.od_idx)
                openReviewWriteFragment(reviewData, pos)
            } else {
                loadExistingReviewData(item, pos)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the saved review and opens the editor in update mode. A response without "data" is
     * only logged, so nothing opens; a request error shows the error message.
     */
    private fun loadExistingReviewData(item: PaymentListItem, pos: Int) {
        val request = RequestReviewView(requireActivity()).apply {
            setSp_idx(item.sp_idx)
            setScm_idx(item.od_show_review)
        }

        request.setOnHttpResponseListener { _, json ->
            if (json != null) {
                try {
                    val reviewData = json.getJSONObject("data")
                    Constant.REVIEW_TYPE = Constant.REVIEW.eUPDATE
                    openReviewWriteFragment(reviewData, pos)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }.setOnHttpResponseErrorListener { _, e ->
            Utils.showToast(e.message)
        }.send(context)
    }

    /**
     * Opens the review editor with the review JSON as a string. Its callback marks the row at pos
     * as reviewed, so pos has to still point at the same row when the callback runs.
     */
    private fun openReviewWriteFragment(reviewData: JSONObject, pos: Int) {
        val fragment = ReviewWriteFragment()
        fragment.arguments = Bundle().apply {
            putString("REVIEWDATA", reviewData.toString())
        }

        fragment.setReviewCallback {
            lifecycleScope.launch { markReviewWritten(pos) }
        }

        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).addBackstackWithAnimation(fragment)
        }
    }

    /**
     * Shows the overlay, asks the activity-scoped delivery view model to load shop and user
     * addresses for the order, and waits for navigateToDeliveryWhenReady. Any exception hides the
     * overlay and shows the same failure toast as a timeout.
     */
    private fun goToDeliveryStatus(item: PaymentListItem) {
        lifecycleScope.launch {
            try {
                showDialog()
                deliveryViewModel.getAddressShopAndUser(item.od_addr1, item.sp_addr1, item.od_idx, true)

                // A mutable box, so the value set inside the timed block is still readable after
                // withTimeoutOrNull returns or cancels it.
                val completed = Ref.BooleanRef()

                // Waits at most 10 s. If the address and payment data are not both loaded in time,
                // completed stays false and the failure toast is shown.
                withTimeoutOrNull(10000L) {
                    navigateToDeliveryWhenReady(completed, item)
                }
                if (!completed.element) {
                    hideDialog()
                    Utils.showToast("배달 현황 데이터를 불러올 수 없습니다.")
                }
            } catch (e: Exception) {
                hideDialog()
                Utils.showToast("배달 현황 데이터를 불러올 수 없습니다.")
                Log.e("PaymentOrderListFragment", "Error in goToDeliveryStatus", e)
            }
        }
    }

    /**
     * Opens the delivery map with the item JSON and its store, mk and order ids; unlike
     * goToOrderDetail it does not copy store display fields.
     */
    internal fun navigateToDeliveryMap(item: PaymentListItem) {
        val strJson = Gson().toJson(item)

        val bundle = Bundle().apply {
            putString("HISTORYITEM", strJson)
            putString("SP_IDX", item.sp_idx)
            putString("MK_IDX", item.mk_idx)
            putString("OD_IDX", item.od_idx)
        }

        val fragment = PaymentDeliveryMapFragment()
        fragment.arguments = bundle

        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).addBackstackWithAnimation(fragment)
        }
    }

    /**
     * Removes the pending search so resetAndSearch cannot run after binding is cleared. It also
     * forgets the last search text, so the first search on a new view always runs, and drops the
     * banner views that belonged to the old view tree.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        previousSearchText = ""
        nonglimbuItem1View = null
        nonglimbuItem2View = null
        _binding = null
    }
}
