/*
 * Shows a store list screen built from a ViewPager2 of per-category pages, kept in step with a
 * category TabLayout by a TabLayoutMediator, plus a second TabLayout of sort/filter chips.
 * Category results come from MainViewModel's categories flow. Each Success rebuilds the tab list
 * and restores the selected position. A chosen chip becomes a string code that doFilter stores,
 * hands to the adapter and uses to refresh the visible page. The shared state is the pager
 * position and the selected category index, kept in currentViewPagerTabPosition and
 * lastSelectedIdx. The page callback writes them, and a category reload after an address change
 * reads them back. The basket badge is set on resume and through a listener that is added in
 * onResume and removed in onPause.
 */
package velrovex.user.app.android.store

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import java.util.Arrays
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.MainViewModel
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.R
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.constant.Define
import velrovex.user.app.android.data.GPSInfo
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.Result
import velrovex.user.app.android.databinding.FragmentStorelistBinding
import velrovex.user.app.android.dialog.DialogFilterSelect
import velrovex.user.app.android.market.store.MarketBasketFragment
import velrovex.user.app.android.mypage.AddressFragment
import velrovex.user.app.android.mypage.SetAddressListener
import velrovex.user.app.android.quick.BasketListFragment
import velrovex.user.app.android.search.SearchHistoryFragment
import velrovex.user.app.android.util.Utils

import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class StoreListFragment : Hilt_StoreListFragment() {
    /**
     * Backing field for the view binding. It is set in onCreateView and set back to null at the
     * end of onDestroyView.
     */
    private var _binding: FragmentStorelistBinding? = null
    /**
     * Throws NullPointerException when read outside the window between onCreateView and
     * onDestroyView, so every caller depends on the view being alive.
     */
    private val binding get() = _binding!!
    /**
     * Holds a category index value taken from the filtered Define.g_categoryIdx list, not a pager
     * position. After the list is rebuilt, it lets the same category be found again at its new
     * position.
     */
    private var lastSelectedIdx: Int? = null
    private val viewModel: MainViewModel by viewModels()
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var categoryTabListener: TabLayout.OnTabSelectedListener? = null
    private var storeCategoryAdapter: StoreCategoryAdapter? = null
    /**
     * Set to true only by the address-change callback. While true, every Success result takes the
     * rebuild-and-restore branch.
     */
    private var forceRefresh = false
    /**
     * The category list the current mediator was built for. attachTabLayoutMediator compares
     * against it to skip a rebuild when nothing changed.
     */
    private var lastFilteredCategories: List<Int>? = null
    /**
     * Pager position. It starts from Define.menu_idx and is then updated by onPageSelected, the
     * forceRefresh restore and doStoreListRefresh.
     */
    private var currentViewPagerTabPosition: Int = Define.menu_idx
    /**
     * Filter chip position. It starts on chip 1, which initFilterAdapter selects at setup.
     */
    private var currentFilterTabPosition: Int = 1
    /**
     * Filter code from the last doFilter call. It stays empty until a chip or a dialog choice
     * applies one.
     */
    private var strSpArr = ""
    private var isFirst: Boolean = true
    /**
     * Chip labels. This list and the two icon lists below are read by the same index, so all three
     * must keep the same size and order. Position 4 opens the filter dialog and position 5
     * switches Constant.MC_TYPE to "2".
     */
    val mTabListItems = listOf(
        "공짜배달", "배달팁 낮은순", "가까운 순", "할인매장", "필터", "포장"
    )
    /**
     * Icons shown while a chip is not selected, indexed like mTabListItems.
     */
    val mTabListItemsIcon = listOf(
        R.drawable.ic_filter_00_n,
        R.drawable.ic_filter_08_n,
        R.drawable.ic_filter_01_n,
        R.drawable.ic_filter_02_n,
        R.drawable.ic_filter_03_n, // 필터 탭은 3_n 이미지 사용
        R.drawable.ic_filter_04_n
    )
    /**
     * Icons shown while a chip is selected. The filter chip at position 4 reuses its unselected
     * image.
     */
    val mTabListItemsIconSelected = listOf(
        R.drawable.ic_filter_00,
        R.drawable.ic_filter_08,
        R.drawable.ic_filter_01,
        R.drawable.ic_filter_02,
        R.drawable.ic_filter_03_n, // 필터 탭은 선택 시에도 3_n 이미지 사용
        R.drawable.ic_filter_04
    )
    /**
     * Options for the filter dialog. Each entry has a title, a check flag of "y" or "n", and an
     * index code. initFilterData replaces the whole array.
     */
    private var filterArray: JSONArray = JSONArray()

    companion object {
        // Returns the cate_image of the first entry in Define.categoryItems whose cate_idx
        // matches. Returns null when no entry matches.
        private fun getCategoryImageUrl(cateIdx: String): String? {
            return Define.categoryItems.find { it.cate_idx == cateIdx }?.cate_image
        }

        // Same lookup as above, returning cate_name. A null result leaves the category tab text
        // empty.
        private fun getCategoryName(cateIdx: String): String? {
            return Define.categoryItems.find { it.cate_idx == cateIdx }?.cate_name
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFirst = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setButtons and initStoreCategoryTab need the binding, so they run only after inflation.
        _binding = FragmentStorelistBinding.inflate(inflater, container, false)
        setButtons()
        initStoreCategoryTab()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the enter transition for up to one second. Both the Success and the Error branches
        // start it, so it never waits for the timeout when a result arrives first.
        postponeEnterTransition(1000, TimeUnit.MILLISECONDS)
        Log.d("TEST", "currentViewPagerTabPosition $currentViewPagerTabPosition")

        // The adapter must exist before the collector runs, because setTabs and the forceRefresh
        // branch dereference storeCategoryAdapter with !!.
        initStoreCategoryListAdapter()

        // Each view creation clears the free-delivery preference to "N". Only chip 0 sets it back
        // to "Y".
        ShareData.getInstance().savePfData("isFreeDelivery", "N")


        // 카테고리 데이터 로딩 및 탭 설정
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED. collectLatest
            // cancels a handler that is still running when a newer result arrives.
            viewModel.categories
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            // Takes this branch only after an address change. The pager adapter
                            // was recreated then, so its pages are rebuilt at the restored
                            // position.
                            if (forceRefresh) {
                                val filteredCategories = setTabs()
                                try {
                                    // indexOf returns -1 when lastSelectedIdx is null or missing
                                    // from the new list, and the check below turns that into page
                                    // 0. Example: with [3, 5, 7] and lastSelectedIdx 7 the
                                    // position is 2, while lastSelectedIdx 4 gives -1 and then 0.
                                    currentViewPagerTabPosition = filteredCategories.indexOf(lastSelectedIdx)
                                } catch (e: Exception) {
                                    currentViewPagerTabPosition =  0
                                    lastSelectedIdx = null
                                }
                                if (currentViewPagerTabPosition == -1) {
                                    currentViewPagerTabPosition = 0
                                    lastSelectedIdx = null
                                }
                                Log.d("TEST", "lastSelectedIdx2 $lastSelectedIdx")
                                Log.d("TEST", "SelectedPosition $currentViewPagerTabPosition")
                                Log.d("TEST", "forceRefresh $forceRefresh")
                                Log.d("TEST", "strSpArr $strSpArr")
                                // The adapter calls run in a fixed order: clear, create the page
                                // at the restored position, pass the current filter code, then
                                // notify. The cast throws ClassCastException if createFragment
                                // returns another type.
                                storeCategoryAdapter!!.removeFragments()
                                storeCategoryAdapter!!.createFragment(currentViewPagerTabPosition) as StoreCategoryPagerFragment
                                storeCategoryAdapter!!.setSpArr(strSpArr)
                                storeCategoryAdapter!!.notifyDataSetChanged()
                            } else {
                                val filteredCategories = setTabs()
                                if (lastSelectedIdx == null) {
                                    // On a first load, records the category at the starting
                                    // position. Define.menu_idx must therefore be a valid index
                                    // into the filtered list, or this throws
                                    // IndexOutOfBoundsException.
                                    lastSelectedIdx = filteredCategories[currentViewPagerTabPosition]
                                }
                                Log.d("TEST", "lastSelectedIdx $lastSelectedIdx")
                                Log.d("TEST", "SelectedPosition $currentViewPagerTabPosition")
                                Log.d("TEST", "strSpArr $strSpArr")
                                Log.d("TEST", "getSize ${storeCategoryAdapter?.getSize()}")

                            }
                            // Posted so the pager has taken the new item count before the jump. It
                            // moves without smooth scrolling.
                            binding.vpStore.post {
                                binding.vpStore.setCurrentItem(currentViewPagerTabPosition, false)
                                storeCategoryAdapter?.notifyDataSetChanged()
                            }

                            // The nested posts queue the tab-strip scroll after the pager's posted
                            // page change, so the indicator lands on the same position.
                            binding.vpStore.post{
                                binding.tlViewpagerCategoryTab.post {
                                    binding.tlViewpagerCategoryTab.setScrollPosition(currentViewPagerTabPosition, 0f, true, true)
                                }
                            }
                            startPostponedEnterTransition()
                        }
                        is Result.Error -> {
                            Log.e("TEST", "message ${result.exception.message}")
                            result.exception.printStackTrace()
                            startPostponedEnterTransition()
                        }
                    }
                }
        }

        initFilterAdapter()
    }



    /**
     * Keeps Define.g_categoryIdx in order minus a fixed set of excluded values, then gives that
     * list to the adapter and the mediator. Example: [1, 34, 5, 9999] becomes [1, 5]. The adapter
     * receives the list before the mediator attaches, so the tabs are built from the new item
     * count.
     */
    private fun setTabs(): List<Int> {
        val excludeCategories = listOf(34, 38, 39, 9998, 9999, 101)
        val filteredCategories = Define.g_categoryIdx.filterNot { it in excludeCategories }
        storeCategoryAdapter!!.setFilteredCategoryIdxList(filteredCategories)
        attachTabLayoutMediator(filteredCategories)
        Log.d("TEST", "filteredCategories $filteredCategories")
        Log.d("TEST", "lastSelectedIdx1 $lastSelectedIdx")
        Log.d("TEST", "SelectedPosition $currentViewPagerTabPosition")

        // The filter chip row is shown only once categories have loaded.
        binding.layoutFilter.visibility = View.VISIBLE

        return filteredCategories
    }



    /**
     * List equality compares elements, so the same categories in the same order skip a rebuild.
     * When the list differs, the old mediator is detached first so that it stops driving the
     * TabLayout.
     */
    private fun attachTabLayoutMediator(filteredCategories: List<Int>) {
        if (lastFilteredCategories != filteredCategories) {
            tabLayoutMediator?.let {
                if (it.isAttached) {
                    it.detach()
                }
            }
            lastFilteredCategories = filteredCategories
            // For each position, inflates custom_tab and sets its text from getCategoryName. The
            // text color is the same for every state; selection is shown only by the font weight
            // set in initStoreCategoryTab.
            tabLayoutMediator = TabLayoutMediator(binding.tlViewpagerCategoryTab, binding.vpStore) { tab, position ->
                val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab, null)
                val textView = tabView.findViewById<TextView>(R.id.tab_text)
                textView.text = getCategoryName(filteredCategories[position].toString())
                textView.setTextColor(Color.parseColor("#262630"))
                textView.visibility = View.VISIBLE // 명시적으로 텍스트 보이기 설정
                tab.customView = tabView
            }
            // Attaching populates the tabs from the adapter's current item count and links tab
            // clicks to pager pages.
            if (!tabLayoutMediator!!.isAttached) {
                tabLayoutMediator!!.attach()
            }
        }
    }

    /**
     * Records each selected page in Define.menuCategory, currentViewPagerTabPosition and
     * lastSelectedIdx. It refreshes the page only when it already loaded with a filter code
     * (lastSpArr not null) that differs from the current one.
     */
    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Log.d("TEST", "storeCategoryAdapter.itemCount ${storeCategoryAdapter?.itemCount}")
            Log.d("TEST", "onPageChangedCallback currentViewPagerTabPosition $currentViewPagerTabPosition")
            Log.d("TEST", "onPageSelected $position")
            Log.d("TEST", "strSpArr $strSpArr")
            Define.menuCategory(position)
            currentViewPagerTabPosition = position
            lastSelectedIdx = storeCategoryAdapter!!.getCateIndex(currentViewPagerTabPosition)
            Log.d("TEST", "lastSelectedIdx2 ${lastSelectedIdx.toString()}")

            // Returns early when the adapter has no fragment for this position yet, so nothing is
            // refreshed.
            val currentFragment = storeCategoryAdapter!!.getFragment(position) ?: return
            Log.d("TEST", "currentFragment.lastSpArr ${currentFragment.lastSpArr}")
            if (currentFragment.lastSpArr != null && currentFragment.lastSpArr != strSpArr) {
                // Tries up to 11 times with 200 ms delays, about two seconds in all, waiting for
                // the page to be added before refreshList runs with true. If the page is never
                // added, nothing happens.
                lifecycleScope.launch {
                    for (i in 0..10) {
                        Log.d("TEST", "fragment ${currentFragment.isAdded}")
                        if (currentFragment.isAdded) {
                            Log.d("TEST", "onPageChangedCallback doStoreListRefresh")
                            currentFragment.refreshList(strSpArr,true)
                            break
                        } else {
                            delay(200)
                        }
                    }
                }
            }

        }
    }

    /**
     * Builds a fresh adapter on each call, including after an address change. Saving is turned off
     * so the pager does not restore old page state.
     */
    private fun initStoreCategoryListAdapter() {
        Log.d("TEST", "initStoreCategoryListAdapter")
        storeCategoryAdapter = StoreCategoryAdapter(this)
        binding.vpStore.adapter = storeCategoryAdapter
        binding.vpStore.isSaveEnabled = false
        // Keeps up to 17 pages on each side of the current one alive, so swiping between loaded
        // categories does not recreate them.
        binding.vpStore.offscreenPageLimit = 17
        Log.d("TEST", "initStoreCategoryListAdapter onPageChangedCallback")
        Log.d("TEST", "initStoreCategoryListAdapter currentViewPagerTabPosition $currentViewPagerTabPosition")
        // Unregisters before registering so that repeated calls leave exactly one callback
        // attached.
        binding.vpStore.post {
            binding.vpStore.unregisterOnPageChangeCallback(onPageChangedCallback)
            binding.vpStore.registerOnPageChangeCallback(onPageChangedCallback)
        }

    }

    /**
     * Removes the previous listener first so repeated calls do not stack listeners.
     */
    private fun initStoreCategoryTab() {
        Log.d("TEST", "initStoreCategoryTab")

        categoryTabListener?.let { binding.tlViewpagerCategoryTab.removeOnTabSelectedListener(it) }
        categoryTabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabView = tab.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<TextView>(R.id.tab_text)
                    textView.setTextColor(Color.parseColor("#262630"))
                    // When the fragment has no context, the typeface becomes null and the default
                    // font is used.
                    textView.typeface = context?.let {
                        ResourcesCompat.getFont(
                            it,
                            R.font.pretendard_bold
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<TextView>(R.id.tab_text)
                    textView.setTextColor(Color.parseColor("#262630"))
                    textView.typeface = context?.let {
                        ResourcesCompat.getFont(
                            it,
                            R.font.pretendard_regular
                        )
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        }
        binding.tlViewpagerCategoryTab.addOnTabSelectedListener(categoryTabListener!!)


    }

    private fun setButtons() {
        binding.title06Store.btnTitle06Back.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.title06Store.llMainAddress.setOnClickListener {
            goToAddressFragment()

        }
        binding.title06Store.ivSearch.setOnClickListener {
            val strAddress = "addr"
            if (strAddress.isNullOrEmpty() || strAddress == "검색중") {
                if(requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).showDialogAddressSetting()
                }
            } else {
                // Clears the keyboard flag and sets the home-search flag before pushing the search
                // history screen.
                if(requireActivity() is MainActivity) {
                    Constant.KEY_BOARD = false
                    Constant.isHomeSearch = true
                    val fragment = SearchHistoryFragment.newInstance(false, false)
                    (requireActivity() as MainActivity).addBackstackWithAnimation(fragment)
                }
            }
        }

        // Checks login first, then the basket count. The basket flag decides between the market
        // basket and the regular basket list. An empty basket shows the activity's snack view
        // instead.
        binding.btnStoreviewGoBasket.setOnClickListener {
            if(!ShareData.getInstance().isUserLoggedIn){
                (requireActivity() as? MainActivity)?.showDialogLoginUserCheck()
            }else{
                if(Define.g_nBasketCount > 0){
                    if(Define.isBasketMarket){

                        if(requireActivity() is MainActivity) {
                            val fragment = MarketBasketFragment.newInstance()
                            (requireActivity() as MainActivity).addBackstackWithAnimation(fragment)
                        }
                    }else{

                        if(requireActivity() is MainActivity) {
                            val fragment = BasketListFragment.newInstance()
                            (requireActivity() as MainActivity).addBackstackWithAnimation(fragment)
                        }
                    }
                }else{

                    if(requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).showCustomSnackView(1, 1)
                    }
                }
            }
        }
    }

    /**
     * Builds filterArray first, then one chip per label in mTabListItems order.
     */
    private fun initFilterAdapter() {
        initFilterData()
        for (i in mTabListItems.indices) {
            val tabItem = binding.tlStorelistTab.newTab()
            val tabView = LayoutInflater.from(context).inflate(R.layout.layout_store_list_filter_row_new, null)
            val txtTitle = tabView.findViewById<TextView>(R.id.tv_store_list_title)
            val imgIcon = tabView.findViewById<ImageView>(R.id.iv_store_list_icon)
            val llBox = tabView.findViewById<LinearLayout>(R.id.ll_filter)
            txtTitle.text = mTabListItems[i]
            imgIcon?.setImageResource(mTabListItemsIcon[i])
            llBox.setBackgroundResource(R.drawable.box_round_16_white_e0e0e0)

            tabItem.customView = tabView
            binding.tlStorelistTab.addTab(tabItem)
        }

        // The first child of the TabLayout is treated as its tab strip. Margins give 20 dp before
        // the first chip, 6 dp between chips and 20 dp after the last one.
        val tabStrip = binding.tlStorelistTab.getChildAt(0) as ViewGroup

        for (i in 0 until tabStrip.childCount) {
            val tab = tabStrip.getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams

            if (i == 0) {
                layoutParams.setMargins(20.dpToPx(), 0, 0, 0) // 첫 번째 탭과 왼쪽 간격 유지
            } else if (i == tabStrip.childCount - 1) {
                layoutParams.setMargins(6.dpToPx(), 0, 20.dpToPx(),0)
            } else {
                layoutParams.setMargins(6.dpToPx(), 0, 0, 0) // 탭 간의 간격을 6dp로 설정
            }

            tab.layoutParams = layoutParams
        }

        // Styles chip 1 before any listener exists. The select() call at the end then fires the
        // listener for chip 1 and applies its filter.
        currentFilterTabPosition = 1
        updateTabStyle(1)

        // Clearing first leaves only this listener on the chip row.
        binding.tlStorelistTab.clearOnTabSelectedListeners()
        binding.tlStorelistTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Log.d("TEST", "currentFilterTabPosition $currentFilterTabPosition")
                Log.d("TEST", "onTabSelected ${tab.position}")
                ShareData.getInstance().savePfData("isFreeDelivery", "N")
                // The filter chip only opens the dialog. It returns before
                // currentFilterTabPosition changes, so the position moves to 4 only when
                // filterSelect runs.
                if (tab.position == 4) {
                    showFilterDialog()   // 필터 모달창 출력하는 함수
                    return
                } else {
                    updateTabStyle(tab.position)
                    when (tab.position) {
                        // Chips 0 and 2 both send code "1", but only chip 0 sets the free-delivery
                        // preference to "Y".
                        0 -> {
                            Constant.MC_TYPE = "1"
                            ShareData.getInstance().savePfData("isFreeDelivery", "Y")
                            doFilter("1")
                        }

                        1 -> {
                            Constant.MC_TYPE = "1"
                            doFilter("8")
                        }

                        2 -> {
                            Constant.MC_TYPE = "1"
                            doFilter("1")
                        }

                        3 -> {
                            Constant.MC_TYPE = "1"
                            doFilter("0")
                        }

                        4 -> {
                            showFilterDialog()  // 필터 모달창 출력하는 함수
                        }

                        5 -> {
                            Constant.MC_TYPE = "2" // 포장 모드
                            doFilter("7")

                        }

                        else -> Utils.showToast("필터를 적용할 수 없습니다.")
                    }
                }
                currentFilterTabPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab.position)
            }

            // Tapping the already selected filter chip reopens the dialog so another option can be
            // chosen. Reselecting any other chip does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == 4) {
                    showFilterDialog()  // 필터 모달창 출력하는 함수
                }
            }
        })
        val firstTab = binding.tlStorelistTab.getTabAt(currentFilterTabPosition)
        firstTab?.select()

    }

    /**
     * Gives the chip at selectedPosition the selected icon, bold font and highlighted box, and
     * gives every other chip the default look. Chips without a custom view are skipped.
     */
    private fun updateTabStyle(selectedPosition: Int) {
        for (i in mTabListItems.indices) {
            val tab = binding.tlStorelistTab.getTabAt(i) ?: continue
            val tabView = tab.customView ?: continue
            val imgIcon = tabView.findViewById<ImageView>(R.id.iv_store_list_icon)
            val txtTitle = tabView.findViewById<TextView>(R.id.tv_store_list_title)
            val llFilter = tabView.findViewById<LinearLayout>(R.id.ll_filter)
            if (i == selectedPosition) {
                imgIcon?.setImageResource(mTabListItemsIconSelected[i])
                txtTitle.typeface = ResourcesCompat.getFont(
                    requireContext(),
                    R.font.pretendard_bold
                )
                llFilter.setBackgroundResource(R.drawable.box_round_16_eff5ff_d4e4ff)
            } else {
                imgIcon?.setImageResource(mTabListItemsIcon[i])
                txtTitle.typeface = ResourcesCompat.getFont(
                    requireContext(),
                    R.font.pretendard_regular
                )
                llFilter.setBackgroundResource(R.drawable.box_round_16_white_e0e0e0)
                // 필터 탭이 선택 해제되면 json 필터값을 초기화하고, 필터 명칭도 초기화시킴
                if (i == 4) {
                    txtTitle.text = mTabListItems[i]
                    for (i in 0 until filterArray.length()) {
                        val item = filterArray.getJSONObject(i)
                        item.put("check", "n")
                    }
                }
            }
        }
    }

    private fun initFilterData() {
        // The !! throws when admCd is null. Only an area code whose first two characters are "47"
        // adds the second option.
        val isJei = ShareData.getInstance().admCd!!.take(2) == "47"

        val newFilterArray = JSONArray()

        newFilterArray.put(JSONObject().apply {
            put("title", "온누리상품권 매장")
            put("check", "n")
            put("index", 9)
        })

        // The optional entry shifts every later option by one place. Example: with it, dialog
        // position 2 is the entry with index 3; without it, position 1 is. filterSelect reads the
        // code from the chosen entry itself, so codes follow their titles.
        if (isJei) {
            newFilterArray.put(JSONObject().apply {
                put("title", "참사랑카드 매장")
                put("check", "n")
                put("index", 10)
            })
        }

        newFilterArray.put(JSONObject().apply {
            put("title", "주문 많은 순")
            put("check", "n")
            put("index", 3)
        })

        newFilterArray.put(JSONObject().apply {
            put("title", "평점 높은 순")
            put("check", "n")
            put("index", 2)
        })

        newFilterArray.put(JSONObject().apply {
            put("title", "리뷰 많은 순")
            put("check", "n")
            put("index", 6)
        })

        newFilterArray.put(JSONObject().apply {
            put("title", "단골 많은 순")
            put("check", "n")
            put("index", 4)
        })

        filterArray = newFilterArray
    }

    /**
     * Kept as a single field so onPause removes the same instance that onResume added.
     */
    private val basketListener = object:MainActivity.OnGetBasketListCompleteListener{
        override fun onComplete() {
            setBasket()
        }
    }

    /**
     * Shows the count and price while the basket has items. Otherwise it hides the count and
     * clears the price.
     */
    private fun setBasket(){
        if(Define.g_nBasketCount > 0){
            binding.tvBasketCount2.text = Define.g_nBasketCount.toString()
            binding.tvBasketCount2.visibility = View.VISIBLE
            binding.tvBasketPrice.text = Define.basketPrice
        }else{
            binding.tvBasketCount2.visibility = View.GONE
            binding.tvBasketPrice.text = ""
        }
    }

    override fun onResume() {
        super.onResume()

        setBasket()

        // Registered on every resume and removed on every pause, so basket updates redraw the
        // badge only while this screen is resumed.
        VelrovexApplication.getInstance().addBasketListener(basketListener)


        // Set to true on every resume.
        Constant.isBasketNew = true
        Log.d("TEST","StoreListFragment resume")
        // sp에서 현재 배송지 주소값 가져옴
        val addressData  = ShareData.getInstance().deliveryData
        if (addressData != null) {
            try {
                val jibunAddress = addressData.optString("jibunAddr")
                Log.d("ADDRESS", "jibunAddr" +  jibunAddress)

                var strRetAddress = jibunAddress
                strRetAddress = strRetAddress.replace("대한민국 ", "")

                val strAddress: Array<String> = strRetAddress.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                Log.d("ADDRESS", "strAddress" +  Arrays.toString(strAddress))
                val strAddressResult = if (TextUtils.isEmpty(jibunAddress)) "검색중" else strAddress[strAddress.size - 1]
                Log.d("ADDRESS", "strAddressResult" +  strAddressResult)
                Log.d("ADDRESS", "GPSInfo.getInstance().getAddress() " +  GPSInfo.getInstance().getAddress())


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This call produces the address label actually shown. The block above only logs.
        setAddressTitle()
    }

    override fun onPause() {
        super.onPause()
        Log.d("TEST","StoreListFragment pause")
        VelrovexApplication.getInstance().removeBasketListener(basketListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFirst = true
        // Resets the mode to "1" so the packaging mode from chip 5 does not stay in effect after
        // this view is gone.
        Constant.MC_TYPE = "1"
        // The mediator reference is cleared only when it was attached.
        tabLayoutMediator?.let {
            if (it.isAttached) {
                it.detach()
                tabLayoutMediator = null
            }
        }
        // The callback and the pager adapter are released before the adapter is unregistered and
        // the binding is set to null, while the binding is still usable.
        binding.vpStore.unregisterOnPageChangeCallback(onPageChangedCallback)
        binding.vpStore.adapter = null
        storeCategoryAdapter?.unregisterAdapter()
        storeCategoryAdapter = null
        binding.tlStorelistTab.clearOnTabSelectedListeners()
        _binding = null
        ShareData.getInstance().savePfData("isFreeDelivery", "N")
    }

    /**
     * Stores the code in the field, the adapter and the "spArr" preference, clears
     * StoreExtraction, then refreshes only the page at the current position.
     */
    private fun doFilter(spArr: String) {
        Log.d("TEST", "doFilter, $spArr")
        strSpArr = spArr
        storeCategoryAdapter!!.setSpArr(spArr)
        ShareData.getInstance().savePfData("spArr", strSpArr)
        StoreExtraction.getInstance().clear()
        doStoreListRefresh(currentViewPagerTabPosition)
    }

    /**
     * Uses the given position, or the pager's current item when position is null. It returns the
     * Job and waits up to about two seconds for the page to be added, as onPageSelected does, but
     * calls refreshList with false.
     */
    private fun doStoreListRefresh(position: Int? = null) = lifecycleScope.launch{
        Log.d("TEST", "doStoreListRefresh doStoreListRefresh")
        currentViewPagerTabPosition = position ?: binding.vpStore.currentItem
        Log.d("TEST", "currentViewPagerTabPosition $currentViewPagerTabPosition")
        Log.d("TEST", "strSpArr $strSpArr")
        // Define.menu_idx follows the pager's actual current item, even when a different position
        // was passed in.
        Define.menu_idx = binding.vpStore.currentItem
        // Returns without refreshing when the adapter has no fragment at that position.
        val fragment = storeCategoryAdapter!!.getFragment(currentViewPagerTabPosition) ?: return@launch
        for (i in 0..10) {
            Log.d("TEST", "fragment3 ${fragment.isAdded}")
            if (fragment.isAdded) {
                fragment.refreshList(strSpArr,false)
                break
            } else {
                delay(200)
            }
        }
    }

    /**
     * Shows Define.SCRIPT_ADDRESS when no address is stored. Otherwise it removes the country
     * prefix, splits on spaces and shows the last word. Example: "Country A B C" becomes "C".
     * dropLastWhile removes empty trailing pieces so that a trailing space does not make the last
     * word empty.
     */
    private fun setAddressTitle() {
        val jibunAddress = ShareData.getInstance().deliveryData.optString("jibunAddr")
        if (Utils.isNull(jibunAddress)){
            binding.title06Store.tvMainAddress.text = Define.SCRIPT_ADDRESS
        }else{
            var strRetAddress = jibunAddress
            strRetAddress = strRetAddress.replace("대한민국 ", "")

            val strAddress: Array<String> = strRetAddress.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val strAddressResult = if (Utils.isNull(jibunAddress)) "검색중" else strAddress[strAddress.size - 1]
            binding.title06Store.tvMainAddress.text = strAddressResult

        }
    }

    private fun goToAddressFragment(){

        val fragment = AddressFragment()

        // After an address is chosen, the callback sets forceRefresh, rebuilds the adapter and the
        // tab listener, and reloads categories. The next Success result then restores
        // lastSelectedIdx at its new position.
        fragment.setAddressListener(object: SetAddressListener{
            override fun listener(address: String?, code: String?, adType: String?) {
                lifecycleScope.launch {
                    Log.d("TEST", "goToAddressFragment callback")
                    forceRefresh = true
                    initStoreCategoryListAdapter()
                    initStoreCategoryTab()
                    viewModel.refreshCategories()
                    val mainActivity = (requireActivity() as? MainActivity)
                    if(mainActivity != null){
                        // These activity calls run only when the host is a MainActivity.
                        mainActivity.popBackstack(this@StoreListFragment)
                        mainActivity.reloadFranchiseFragment()


                    }

                }

            }

        })


        if(requireActivity() is MainActivity){
            (requireActivity() as MainActivity).addBackstackWithAnimation(fragment)
        }
    }

    /**
     * The dialog receives this same filterArray instance and reports the chosen position. The mode
     * is reset to "1" before filterSelect applies the choice.
     */
    private fun showFilterDialog() {
        DialogFilterSelect(requireContext(), filterArray, object : DialogFilterSelect.FilterSelectListener {
            override fun onFilterSelected(position: Int) {
                // 필터 선택 시 MC_TYPE 을 1로 되돌림
                Constant.MC_TYPE = "1"
                filterSelect(position)
            }
        }).show()
    }

    // 필터 선택 시 이용자 선택여부 변경 함수
    fun filterSelect(select: Int) {
        // Marks only the chosen entry "y" and all others "n". A position outside the array makes
        // getJSONObject throw JSONException.
        for (i in 0 until filterArray.length()) {
            val item = filterArray.getJSONObject(i)
            if (i == select) {
                item.put("check", "y")
            } else {
                item.put("check", "n")
            }
        }
        // 필터 모달창에서 선택한 필터 이름을 똑같이 tv_store_list_title에 넣어줌.
        val tab = binding.tlStorelistTab.getTabAt(4)
        val customView = tab?.customView
        val tv = customView?.findViewById<TextView>(R.id.tv_store_list_title)
        val str = filterArray.getJSONObject(select).getString("title")
        if (tv != null) {
            tv.text = str
        }
        // Setting the position to 4 and styling chip 4 as selected keeps the chip row consistent
        // with the dialog choice, because the listener returned early for this chip.
        currentFilterTabPosition = 4
        updateTabStyle(4)

        // getString turns the numeric index into text. Example: an entry with index 3 gives
        // doFilter("3").
        val filterIntValue = filterArray.getJSONObject(select).getString("index")
        doFilter(filterIntValue)
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. Example: 20 dp at density 3.0
     * gives 60.5, stored as 60. The !! throws when the fragment has no context.
     */
    fun Int.dpToPx(): Int {
        val density = context?.resources?.displayMetrics?.density
        return (this * density!! + 0.5f).toInt()
    }
}
