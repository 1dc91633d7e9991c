package velrovex.user.app.android.store

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.github.demono.AutoScrollViewPager
import com.google.android.material.tabs.TabLayout
import com.naver.maps.map.MapFragment

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.R
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.constant.Define
import velrovex.user.app.android.data.ImageZoom
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetStoreView
import velrovex.user.app.android.databinding.FragmentStoreviewNewBinding
import velrovex.user.app.android.dialog.DialogCheckPopup
import velrovex.user.app.android.dialog.DialogDeliveryPrice
import velrovex.user.app.android.dialog.DialogPackingOnly
import velrovex.user.app.android.dialog.MenuSearchDialog2
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.http.request.RequestAddFavorite
import velrovex.user.app.android.http.request.RequestCouponDownload
import velrovex.user.app.android.http.request.RequestMenuView
import velrovex.user.app.android.http.request.RequestShareCeo
import velrovex.user.app.android.http.request.RequestStoreViewDetail
import velrovex.user.app.android.market.store.MarketBasketFragment
import velrovex.user.app.android.member.MemberManager
import velrovex.user.app.android.quick.BasketListFragment
import velrovex.user.app.android.util.DialogUtil
import velrovex.user.app.android.util.ImageZoomActivity
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.WebViewActivity
import velrovex.user.app.android.util.isYyIgnoreCase

import org.json.JSONException
import org.json.JSONObject

import java.io.Serializable

@AndroidEntryPoint
class StoreViewFragment : Hilt_StoreViewFragment() {

    /**
     * newInstance only records page_type in a companion field that every instance shares and
     * returns a fragment with no arguments, so the caller must attach the arguments Bundle before
     * the fragment is shown.
     */
    companion object {
        private var type = 0

        fun newInstance(): StoreViewFragment {
            type = 0
            val fragment = StoreViewFragment()
            return fragment
        }

        fun newInstance(page_type: Int) : StoreViewFragment {
            type = page_type
            val fragment = StoreViewFragment()
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so the ViewModel survives configuration changes but not removal of
     * the fragment.
     */
    val viewModel: StoreViewModel by viewModels()

    /**
     * Read by the basket button: a non-null empty list sets m_bIsUpdate, and the button then shows
     * the phone-order-only popup instead of opening the basket.
     */
    var MENU_DATA: List<GetStoreView.MenuListItem>? = null
    var BEST_DATA: List<GetStoreView.MenuBestItem>? = null

    /**
     * Starts as the argument-built store in onViewCreated and must be non-null before
     * setStoreViewAdapter, goToReviewPage or the delivery-fee dialog run, because each of them
     * uses VIEW_DATA!!; doFavorite edits its shopLike and spLikeCnt in place.
     */
    var VIEW_DATA: GetStoreView? = null

    private var _binding: FragmentStoreviewNewBinding? = null

    /**
     * Store id used for every request here; onViewCreated fills it from "STOREIDX", then "spIdx",
     * then "sp_idx", with each later key used only when the value is still empty or, for "spIdx",
     * present.
     */
    private var spIdxRequired: String = ""

    /**
     * Holds its last value between taps because the basket button assigns it only when VIEW_DATA
     * and MENU_DATA are both non-null.
     */
    private var m_bIsUpdate = false
    /**
     * Raw "menu_list" array from doGetData; stays null until that response arrives, and is passed
     * as is to MenuSearchDialog2.
     */
    private var MENU_DATA2: org.json.JSONArray? = null
    private var favShop = "n" // 찜 여부
    private var good_delivery = "n" // 착한배달 여부
    private var shop_label = "N"
    var storeViewAdapter: StoreViewAdapter? = null
    private var storeViewThumbnailAdapter: StoreViewFragImageAdapter? = null
    /**
     * One JSONObject with a "title" per tab source, filled by setRecommendMenu and setCategories;
     * setTabLayoutInit makes one tab per run of equal adjacent titles.
     */
    private val tabCategory: ArrayList<JSONObject> = arrayListOf()
    /**
     * Both delivery-tip bounds are sent as request fields by doGetData and start as empty strings.
     */
    private var m_db_min_delivery: String = ""
    private var m_db_max_delivery: String = ""
    /**
     * Copied into every menu-detail Bundle as "is_open".
     */
    var m_bIsOpen = false
    /**
     * Pager handed over by the adapter through addOnPageChangeListener; kept so its page listeners
     * can be cleared before a new adapter is built and in onDestroyView.
     */
    private var autoScrollViewPager: AutoScrollViewPager? = null
    private var map_store_location: MapFragment? = null
    /**
     * Comma-formatted minimum order amount, shown in the bottom label and added to each
     * menu-detail Bundle as "minPrice".
     */
    var minPrice = "0"
    /**
     * Read from "fcSave" with "0" as the default, and read again in bundleToView while it is still
     * "0".
     */
    private var fc_save: String? = ""
    private var isExpand = false
    private var isLocal = false
    /**
     * Order mode for this screen: "0" when opened with isLocal, otherwise copied from
     * Constant.MC_TYPE; the adapter callbacks switch it to "0", "1" or "2", and "2" shows no
     * minimum order.
     */
    private var LOCAL_MC_TYPE: String = ""
    var m_bIsReview = false
    /**
     * Like count adjusted by doFavorite; while it is empty the count label and VIEW_DATA are left
     * unchanged after a favorite toggle.
     */
    var sp_like_cnt = ""
    /**
     * Top system-bar inset in pixels; null until the insets listener has run, which happens only
     * on API 30 and above.
     */
    private var topPadding: Int? = null

    // 장바구니 리스너
    private val basketListener = object : MainActivity.OnGetBasketListCompleteListener {
        // Registered in onResume and removed in onPause, so basket-load completions refresh the
        // bar only while the fragment is resumed.
        override fun onComplete() {
            setBasketView()
        }
    }
    var menuSetEnable = true
    /**
     * Title of the category tab last selected from scrolling; checkRecyclerViewTopItem compares
     * against it so the same tab is not selected again on every scroll event.
     */
    var tabText = ""
    /**
     * Sixteen placeholder images indexed by the "storeCategoryPosition" argument, so only values 0
     * to 15 map to an image.
     */
    private var bgStoreEmptyImage: IntArray = intArrayOf(
            R.drawable.img_storeview_01,
            R.drawable.img_storeview_02,
            R.drawable.img_storeview_03,
            R.drawable.img_storeview_04,
            R.drawable.img_storeview_05,
            R.drawable.img_storeview_06,
            R.drawable.img_storeview_07,
            R.drawable.img_storeview_08,
            R.drawable.img_storeview_09,
            R.drawable.img_storeview_10,
            R.drawable.img_storeview_11,
            R.drawable.img_storeview_12,
            R.drawable.img_storeview_13,
            R.drawable.img_storeview_14,
            R.drawable.img_storeview_15,
            R.drawable.img_storeview_16
    )

    /**
     * Throws when _binding is null, so it may be read only once onCreateView has inflated the
     * layout.
     */
    private val binding: FragmentStoreviewNewBinding get() = _binding!!

    /**
     * Inflates the layout, sets up the inset handling on API 30 and above, and wires the fixed
     * header buttons before the view is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoreviewNewBinding.inflate(inflater, container, false)

        // 시스템 바 상단 inset을 상단 레이아웃 패딩으로 적용
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On each inset dispatch the status-bar height is stored, pushed to the adapter if it
            // exists and applied as top padding of the behind layout.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // 이 레이아웃만 위쪽 inset 적용하고 싶다면, 특정 ID로 찾기
                val specificLayout = v.findViewById<LinearLayout>(R.id.ll_behindlayout)

                // The adapter may be built before the first dispatch with a null topPadding, so
                // the setTopPadding call below updates it once the real value is known.
                topPadding = bars.top
                storeViewAdapter?.setTopPadding(topPadding)
                Log.d("TEST", "topPadding1 ${topPadding}")
                // Only the top padding is replaced; left, right and bottom keep their current
                // values.
                specificLayout?.setPadding(specificLayout.paddingLeft, bars.top, specificLayout.paddingRight, specificLayout.paddingBottom)

                // Returning CONSUMED stops the insets from being dispatched to child views, so no
                // other view in this layout pads itself for the system bars.
                WindowInsetsCompat.CONSUMED
            }
        }
        // Click listeners are attached here, before onViewCreated reads the arguments, so each
        // handler checks isAdded and context or activity and reads VIEW_DATA and spIdxRequired
        // only when tapped.
        setEvents()

        return binding.root
    }

    /**
     * Reads the arguments, builds the provisional store and the adapter, then starts observing the
     * ViewModel and issues the two store requests; the order matters because the adapter needs
     * VIEW_DATA and the thumbnail adapter.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Throws when no arguments Bundle was attached.
        val bundle = requireArguments()
        spIdxRequired = bundle.getString("STOREIDX", "")
        m_bIsReview = bundle.getBoolean("IS_REVIEW")

        isLocal = bundle.getBoolean("isLocal", false)
        fc_save = bundle.getString("fcSave", "0")

        // Constant.MC_TYPE!! throws when the global mode is null and the screen is not local.
        LOCAL_MC_TYPE = if (isLocal) "0" else Constant.MC_TYPE!!

        // bundleToView may overwrite spIdxRequired from "spIdx" and reads fc_save, so it must run
        // after both were first read above.
        VIEW_DATA = bundleToView(bundle)

        // Runs only when no store id was found yet; it sets minPrice from "spMinPrice" as well as
        // retrying "spIdx".
        if (spIdxRequired.isEmpty()) setStoreBasicInfoWithBundle(bundle)

        if (spIdxRequired.isEmpty()) spIdxRequired = bundle.getString("sp_idx", "")

        // Delays the enter transition for at most 1000 ms.
        postponeEnterTransition(1000, TimeUnit.MILLISECONDS)

        // The thumbnail adapter must exist first because setStoreViewAdapter receives it with !!.
        setStoreViewThumbnailAdapter()
        setStoreViewAdapter(storeViewThumbnailAdapter!!, LOCAL_MC_TYPE)

        // repeatOnLifecycle cancels the observeStoreView block when the view drops below STARTED
        // and restarts it on the next start.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeStoreView()
            }
        }

        // Two separate requests go out: the ViewModel one for the store, and doGetData, which only
        // stores the raw menu list for the search dialog.
        viewModel.getStoreView(spIdxRequired)
        doGetData(spIdxRequired)

        // At the very top (the list cannot scroll up) the behind layout is hidden; any scrolled
        // position shows it, and each change also re-evaluates which category tab should be
        // selected.
        binding.rvStoreView.setOnScrollChangeListener { v: View, _:Int, _:Int, _:Int, _:Int ->
            if (!v.canScrollVertically(-1)) {
                if (binding.llBehindlayout.visibility == View.VISIBLE) {
                    binding.llBehindlayout.visibility = View.INVISIBLE
                }
            } else {
                if (binding.llBehindlayout.visibility == View.INVISIBLE) {
                    binding.llBehindlayout.visibility = View.VISIBLE
                }
            }
            // 상단에 보이는 아이템 확인
            checkRecyclerViewTopItem()
        }
    }

    /**
     * Builds a provisional GetStoreView from the launch arguments so the header can draw before
     * the network data arrives; a missing key gives null, except title (""), spLikeCnt ("0"),
     * thumbImages (empty list) and isOpen (false).
     */
    private fun bundleToView(arguments: Bundle): GetStoreView {

        // A present "spIdx" replaces the id read from "STOREIDX".
        arguments.getString("spIdx")?.let { spIdxRequired = it }

        // When fc_save still holds the default "0", it is read again from "fcSave" without a
        // default, so an absent key makes it null.
        if (fc_save == "0") {
            fc_save = arguments.getString("fcSave")
        }

        return GetStoreView(
            spName = arguments.getString("title", ""),
            spIdx = spIdxRequired,
            spMinPrice = arguments.getString("spMinPrice"),
            spAddr1 = arguments.getString("spAddr1"),
            spAddr2 = arguments.getString("spAddr2"),
            spDeliveryType = arguments.getString("spDeliveryType"),
            spPickupTime = arguments.getString("spPickupTime"),
            spPackingDiscount = arguments.getString("spPackingDiscount"),
            spDistance = arguments.getString("spDistance"),
            spCategory = arguments.getString("spCategory"),
            spReview = arguments.getString("spReview"),
            spStampUse = arguments.getString("spStampUse"),
            stsSmName = arguments.getString("stsSmName"),
            stsFree = arguments.getString("stsFree"),
            spScore = arguments.getString("spScore"),
            bisTimeStr = arguments.getString("bisTimeStr"),
            saleTime = arguments.getString("saleTime"),
            goodDelivery = arguments.getString("goodDelivery"),
            shopLabel = arguments.getString("shopLabel"),
            spUseBowl = arguments.getString("spUseBowl"),
            rocketTime = arguments.getString("rocketTime"),
            couponTime = arguments.getString("couponTime"),
            smPercent = arguments.getString("smPercent"),
            cpPrice = arguments.getString("couponPrice"),
            bestshop = arguments.getString("bestShop"),
            spBeadalTime = arguments.getString("spBeadalTime"),
            spLikeCnt = arguments.getString("spLikeCnt", "0"),
            shopLike = arguments.getString("shopLike"),
            spMinDelivPrice = arguments.getString("minDeliveryPrice"),
            spMaxDelivPrice = arguments.getString("maxDeliveryPrice"),
            payUseName = arguments.getString("payUseName"),
            tsEndDay = arguments.getString("tsEndDay"),
            fcSave = arguments.getString("fcSave"),
            thumbImages = arguments.getStringArrayList("thumbImages") ?: arrayListOf(),
            bOpen = arguments.getBoolean("isOpen", false),
        )
    }

    /**
     * Builds a new StoreViewAdapter for the given thumbnail adapter and order mode and attaches it
     * to the list; the listener objects built here are the bridge from adapter views back to this
     * fragment.
     */
    private fun setStoreViewAdapter(
            mStoreViewImageAdapter: StoreViewFragImageAdapter,
            type: String
        ) {

        // Listeners from a previous pager are removed first so page callbacks from an old adapter
        // do not keep updating a stale counter.
        if (autoScrollViewPager != null) {
            autoScrollViewPager?.clearOnPageChangeListeners()
            autoScrollViewPager = null
        }

        Log.d("TEST", "TEST topPadding ${topPadding}")

        // 인터페이스 구현 부분
        val listener: StoreViewClickEvent = object : StoreViewClickEvent {

            override fun setTitle(title: String) {
                binding.layoutTitle.text = title
            }

            // minPrice keeps the comma-formatted value for later labels, while the bottom label is
            // set right away from the raw value.
            override fun setMinOrderPrice(mPrice: String) {
                minPrice = Utils.makePriceComma(mPrice)
                setMinOrderPriceBottom(mPrice)
            }

            // The adapter hands over its thumbnail pager and counter view; keeping the pager lets
            // its listeners be cleared later.
            override fun addOnPageChangeListener(pager: AutoScrollViewPager, textView: TextView) {
                autoScrollViewPager = pager
                setStoreViewThumbnailAdapterListener(pager, textView)
            }

            // Opens ImageZoomActivity with one image: the given URL, or a placeholder chosen by
            // "storeCategoryPosition" or else by the store category; with no URL, no position and
            // no category it returns without opening anything.
            override fun ivStoreViewEmptyImg(item: GetStoreView, finalUrl: String?) {
                try {
                    val mIntent = Intent(requireActivity(), ImageZoomActivity::class.java)
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    val mImage = ImageZoom()
                    val storeCategoryPosition = requireArguments().getString("storeCategoryPosition")
                    val spCategory = item.spCategory

                    if (finalUrl.isNullOrEmpty()) {
                        if (!Utils.isNull(storeCategoryPosition)) {
                            // A position outside 0 to 15 or a non-numeric value throws here, and
                            // the catch below only prints it, so no activity starts.
                            mImage.emptyImg = bgStoreEmptyImage[storeCategoryPosition!!.toInt()]
                        } else {
                            if (spCategory.isNullOrEmpty()) {
                                return
                            } else {
                                mImage.emptyImg = numberEmptyImage(spCategory)
                            }
                        }
                    } else {
                        mImage.url = finalUrl
                    }

                    val arrayList = ArrayList<ImageZoom>()
                    arrayList.add(mImage)
                    mIntent.putExtra("image_list", arrayList as Serializable)
                    mIntent.putExtra("idx", 0)
                    requireActivity().startActivity(mIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Fills the delivery-fee dialog with each section that has data and shows it at 80% of
            // the screen width, for example 864 px on a 1080 px screen; an exception while filling
            // is printed and the dialog is still shown.
            override fun tvDeliveryPrice() {
                val dialog = DialogDeliveryPrice(requireActivity())

                try {
                    val infoOrderAmountTip = VIEW_DATA!!.infoOrderAmountTip ?: listOf()
                    if (infoOrderAmountTip.isNotEmpty()) {
                        dialog.setBasic(infoOrderAmountTip)
                    }

                    val infoDeliveryArea = VIEW_DATA!!.infoDeliveryArea ?: listOf()
                    if (infoDeliveryArea.isNotEmpty()) {
                        dialog.setDelivery(infoDeliveryArea)
                    }

                    val hourFee = VIEW_DATA!!.hourFee ?: listOf()
                    if (hourFee.isNotEmpty()) {
                        dialog.setNightDelivery(hourFee)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val params = dialog.window!!.attributes
                params.width = (Utils.getScreenWidth(context) * 0.8f).toInt()
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog.window!!.attributes = params
                dialog.show()
            }

            // Switches to mode "1" both on this screen and in the global Constant.MC_TYPE, and
            // shows the last formatted minimum.
            override fun llDeliveryType() {
                LOCAL_MC_TYPE = "1"
                Constant.MC_TYPE = "1"
                binding.tvBottomMinprice.text = "최소주문금액 : ${minPrice}원"
            }

            // Mode "2" also changes the global Constant.MC_TYPE, and its label states that there
            // is no minimum order amount.
            override fun llPackingType() {
                LOCAL_MC_TYPE = "2"
                Constant.MC_TYPE = "2"
                binding.tvBottomMinprice.text = "최소주문금액 없음"
            }

            // Mode "0" changes only this screen's LOCAL_MC_TYPE; the global Constant.MC_TYPE keeps
            // its value.
            override fun llLocalFoodType() {
                LOCAL_MC_TYPE = "0"
                binding.tvBottomMinprice.text = "최소주문금액 : ${minPrice}원"
            }

            // Pushes the CEO PR screen only when hosted by MainActivity; VIEW_DATA!! throws if the
            // store is not set.
            override fun llCeoPr() {
                if (requireActivity() is MainActivity) {
                    val frag : Fragment = StoreViewFragment_CeoPrFrag2.newInstance(VIEW_DATA!!.spName, spIdxRequired)
                    (requireActivity() as MainActivity).addBackstackWithAnimation(frag)
                }
            }

            override fun llBossNotice() {
                goToReviewPage()
            }

            // Refreshes the header heart icon and like count from the item the adapter reports.
            override fun callbackFavoriteCnt(item: GetStoreView) {
                setShopLike(item.shopLike)
                binding.tvLikeShop.text = item.spLikeCnt
            }

            override fun clickSearchMenu() {
                showMenuSearch()
            }

            // Same share path as the header share button, always with the "kakao" type.
            override fun clickShare() {
                doShare(spIdxRequired, "kakao")
            }

            override fun clickBackPressed() {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            override fun clickReviewPage() {
                goToReviewPage()
            }

            override fun showPackingOnlyDialog() {
                DialogPackingOnly(requireContext()).show()
            }

            override fun clickDangolCashPopup() {
                showDangolCashPopup()
            }

            override fun downloadCoupon(item: GetStoreView) {
                doDownloadCoupon(item)
            }

            override fun clickFavorite(item: GetStoreView) {
                doFavorite(item)
            }

            // Pushes the shop information screen with "sale" set to false; nothing happens outside
            // MainActivity.
            override fun goToShopInfo(item: GetStoreView) {
                val fragData = StoreViewFragment_setCeopr2(item)
                val fragBundle = Bundle()
                fragBundle.putBoolean("sale", false)
                fragData.arguments = fragBundle

                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).addBackstackWithAnimation(fragData)
                }
            }
        }

        val bestMenuClickEvent: StoreViewBestMenuClickEvent = object : StoreViewBestMenuClickEvent {
            override fun clickBestMenu(item: GetStoreView.MenuBestItem) {
                clickRecommandMenu(item)
            }
        }

        val menuClickEvent: StoreViewMenuClickEvent = object: StoreViewMenuClickEvent {
            override fun clickMenu(item: GetStoreView.MenuListItem.MenuItemDetail) {
                onItemClick(item)
            }
        }

        // topPadding may still be null here on first creation; the insets listener supplies it
        // later through setTopPadding.
        storeViewAdapter =
            StoreViewAdapter(
                mStoreViewImageAdapter,
                type,
                listener,
                bestMenuClickEvent,
                menuClickEvent,
                viewLifecycleOwner,
                topPadding
            )

        binding.rvStoreView.adapter = storeViewAdapter
        binding.rvStoreView.layoutManager = LinearLayoutManager(requireContext())
        // Item change animations are turned off.
        binding.rvStoreView.itemAnimator = null

        // Draws the adapter from VIEW_DATA right away, so the provisional argument data shows
        // before the network response arrives.
        storeViewAdapter!!.initView(VIEW_DATA!!)
    }

    /**
     * Modes "0" and "1" show the given amount, "2" shows no minimum, and any other mode leaves the
     * label as it was.
     */
    fun setMinOrderPriceBottom(minPrice: String?) {
        if (LOCAL_MC_TYPE == "1" || LOCAL_MC_TYPE == "0") {
            binding.tvBottomMinprice.text = "최소주문금액 : ${minPrice}원"
        } else if (LOCAL_MC_TYPE == "2") {
            binding.tvBottomMinprice.text = "최소주문금액 없음"
        }
    }

    /**
     * Opens the menu search dialog with the raw list from doGetData, which is still null when that
     * request has not answered yet.
     */
    private fun showMenuSearch() {
        val dialog = MenuSearchDialog2(requireContext(), MENU_DATA2, this)
        val params = dialog.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.show()
    }

    /**
     * Keeps the "current/total" counter in step with the auto-scrolling thumbnail pager.
     */
    fun setStoreViewThumbnailAdapterListener(adapter: AutoScrollViewPager, textView: TextView) {
        adapter.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (storeViewThumbnailAdapter != null) {
                    try {
                        // The page position is taken modulo the image count, and a remainder of 0
                        // shows the count itself: with 5 images, position 5 shows "5/5" and
                        // position 7 shows "2/5"; with 0 images the division throws and the empty
                        // catch leaves the text unchanged.
                        textView.text =
                            String.format(
                                "%s/%s",
                                if (position % storeViewThumbnailAdapter!!.itemCount == 0) storeViewThumbnailAdapter!!.itemCount else position % storeViewThumbnailAdapter!!.itemCount,
                                storeViewThumbnailAdapter!!.itemCount
                            )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * setBasketView runs first so the bar is right on return, then the listener is added; onPause
     * removes it.
     */
    override fun onResume() {
        super.onResume()
        // Refreshes from the global basket state on each resume. The listener refreshes it again
        // whenever a basket list load completes, until onPause removes it.
        setBasketView()
        // 어플리케이션 객체에 장바구니 리스너 등록
        VelrovexApplication.getInstance().addBasketListener(basketListener)
    }

    // 장바구니 뷰 변경
    private fun setBasketView() {
        // A positive global basket count shows both the count and the global basket price; zero or
        // less hides both.
        if (Define.g_nBasketCount > 0) {
            binding.tvBasketCount.text = Define.g_nBasketCount.toString()
            binding.tvBasketCount.visibility = View.VISIBLE
            binding.tvBasketPrice.text = Define.basketPrice
            binding.tvBasketPrice.visibility = View.VISIBLE
        } else {
            binding.tvBasketCount.visibility = View.GONE
            binding.tvBasketPrice.visibility = View.GONE
        }
    }

    /**
     * Starts with an empty image list; it must run before setStoreViewAdapter, which takes this
     * adapter with !!.
     */
    fun setStoreViewThumbnailAdapter() {
        storeViewThumbnailAdapter = StoreViewFragImageAdapter(ArrayList(), requireActivity())
    }

    /**
     * Tags up to the first six best items with the "대표메뉴" tab category, marks those with a
     * thumbnail as recommended, and adds that tab title only when the first item has a thumbnail.
     */
    fun setRecommendMenu(data: List<GetStoreView.MenuBestItem>) {
        try {
            val count = data.size
            for (i in 0 until count) {
                if (i < 6) {
                    val item = data[i]
                    item.tabCategory = "대표메뉴"
                    if (!item.smImgThumb.isNullOrEmpty()) {
                        item.recommend = "y"

                        if (i == 0) {
                            tabCategory.add(JSONObject().apply { put("title", "대표메뉴") })
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For every category, tags each menu item with the category name, marks the first item as the
     * category header with its name and description, adds one tab title per category, then builds
     * the tabs; an empty list builds nothing.
     */
    fun setCategories(menuData: List<GetStoreView.MenuListItem>) {
        if (menuData.isNotEmpty()) {
            for (i in 0..<menuData.size) {
                val item = menuData[i]
                val stCategoryName = item.stCategoryName
                val stCategoryContents = item.stCategoryContents

                // A null menu list counts as empty, so that category still gets a tab but has no
                // header item.
                val menuItems = item.menu ?: mutableListOf()

                for (k in menuItems.indices) {
                    // Null entries are skipped, so a category whose first entry is null gets no
                    // header item.
                    val jsonObject = menuItems[k] ?: continue
                    jsonObject.tabCategory = stCategoryName
                    if (k == 0) {
                        jsonObject.title = "y"
                        jsonObject.stCategoryName = stCategoryName
                        jsonObject.stCategoryContents = stCategoryContents
                    }
                }

                val categoryJson = JSONObject()
                categoryJson.put("title", stCategoryName)
                tabCategory.add(categoryJson)
            }

            setTabLayoutInit()
        }
    }

    /**
     * Opens WebViewActivity on the given URL, with type 5 marking the image view mode.
     */
    private fun goPhotoView(url: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("url", url)
        intent.putExtra("type", 5) //이미지 전용 형식 타입
        startActivity(intent)
    }

    private fun realInit() {
    }

    /**
     * Requests the store detail with the delivery address coordinates when both are saved; the
     * response is used only to keep "menu_list" for the search dialog.
     */
    private fun doGetData(strIdx: String?) {
        val httpData: RequestStoreViewDetail = RequestStoreViewDetail(requireContext()).apply {
            sp_idx = strIdx
            tab = ""
            event_yn = "Y"
            sp_bcode = ShareData.getInstance().admCd
            sp_min_delivery_tip = m_db_min_delivery
            sp_max_delivery_tip = m_db_max_delivery

            // lat and lng are sent only when both saved values are present; otherwise they are
            // left unset.
            if (!Utils.isNull(ShareData.getInstance().getPfData("od_latitude")) && !Utils.isNull(ShareData.getInstance().getPfData("od_longitude"))) {
                lat = ShareData.getInstance().getPfData("od_latitude")
                lng = ShareData.getInstance().getPfData("od_longitude")
            }
        }

        httpData.setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject?> {
            override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                if (response != null) {
                    Log.d("TEST", "response ${response}")

                    try {
                        // A response without a "menu_list" array throws here and the empty catch
                        // keeps the previous MENU_DATA2.
                        MENU_DATA2 = response.getJSONArray("menu_list")
                        Log.d("TEST", "MENU_DATA2 ${MENU_DATA2.toString()}")
                    } catch (e: Exception) {
                    }
                }
            }
        })
        httpData.setOnHttpResponseErrorListener { _, _ ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }

        httpData.send(requireContext())
    }


    /**
     * Pairs with onResume so basket-load callbacks stop while the fragment is not in front.
     */
    override fun onPause() {
        super.onPause()
        VelrovexApplication.getInstance().removeBasketListener(basketListener)
    }

    /**
     * Clears the pager listeners and the thumbnail adapter, and removes a held map fragment from
     * the child manager; commitAllowingStateLoss lets that removal run even after the state has
     * been saved.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (autoScrollViewPager != null) {
            autoScrollViewPager?.clearOnPageChangeListeners()
            autoScrollViewPager = null
        }

        if (storeViewThumbnailAdapter != null) {
            storeViewThumbnailAdapter = null
        }

        if (map_store_location != null) {
            val fm = childFragmentManager
            val ft = fm.beginTransaction()
            ft.remove(map_store_location!!).commitAllowingStateLoss()
            map_store_location = null
        }
    }

    /**
     * Wires the fixed header and basket bar buttons; each handler first checks isAdded and context
     * or activity, so taps arriving while the fragment is detached do nothing.
     */
    private fun setEvents() {
        binding.btnMenuSearch2.setOnClickListener {
            if (!isAdded || context == null) return@setOnClickListener
            showMenuSearch()
        }

        binding.btnShare2.setOnClickListener {
            if (!isAdded || context == null) return@setOnClickListener
            // 공유
            doShare(spIdxRequired, "kakao")
        }

        // Taps before VIEW_DATA is set are ignored.
        binding.btnTitle04Favorite2.setOnClickListener {
            if (!isAdded || context == null) return@setOnClickListener
            //찜하기
            if (VIEW_DATA != null) {
                doFavorite(VIEW_DATA!!)
            }
        }

        binding.btnTitle04Back.setOnClickListener {
            if (!isAdded || activity == null) return@setOnClickListener

            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.btnStoreviewGoBasket.setOnClickListener {
            if (!isAdded || context == null || activity == null) return@setOnClickListener

            // 장바구니 이동
            if (!VelrovexApplication.getInstance().isLogin()) {
                // A host other than MainActivity gets no login prompt, but the tap still stops
                // here.
                val mainActivity = requireActivity() as? MainActivity

                mainActivity?.showDialogLoginUserCheck()
                return@setOnClickListener
            }
            try {
                // m_bIsUpdate becomes true only for a loaded but empty menu list, and then the tap
                // shows the phone-order-only popup below.
                if (VIEW_DATA != null) {
                    if (MENU_DATA != null) {
                        m_bIsUpdate = MENU_DATA!!.isEmpty()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (m_bIsUpdate) {
                DialogCheckPopup(
                    context, "전화주문만 가능합니다.", "", "", "확인"
                ) { }.show()
                return@setOnClickListener
            }

            // With items in the basket, a market basket opens MarketBasketFragment and any other
            // basket opens BasketListFragment; while Constant.isBasketNew is false, either case
            // only pops the back stack instead.
            if (Define.g_nBasketCount > 0) {
                if (Define.isBasketMarket) {
                    if (!Constant.isBasketNew) {
                        requireActivity().supportFragmentManager.popBackStack()
                    } else if (requireActivity() is MainActivity) {
                        val frag = MarketBasketFragment.newInstance()
                        (requireActivity() as MainActivity).addBackstackWithAnimation(frag)
                    }
                } else {
                    val data: Fragment = BasketListFragment()

                    val arguments = Bundle()
                    // The basket screen receives this screen's current order mode, so switching
                    // between delivery and packing affects how the basket opens.
                    arguments.putString("mc_type", LOCAL_MC_TYPE)
                    data.arguments = arguments

                    if (!Constant.isBasketNew) {
                        requireActivity().supportFragmentManager.popBackStack()
                    } else if (requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).addBackstackWithAnimation(data)
                    }
                }
            } else {
                // With an empty basket a snack view is shown instead of navigating.
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).showCustomSnackView(1, 1)
                }
            }
        }
    }

    //*** 후기보기 사장님 후기보기
    fun goToReviewPage(isReviewWrite: Boolean = false) {

        // Passes VIEW_DATA to the review screen as a JSON string made with kotlinx.serialization,
        // together with the store id; "goReview" is added only when isReviewWrite is true.
        if (requireActivity() is MainActivity) {
            val data = Json.encodeToString(GetStoreView.serializer(), VIEW_DATA!!)
            val srfn = StoreReviewFragmentNew()
            val args = Bundle()
            args.putString("spIdx", spIdxRequired)
            args.putString("VIEW_DATA", data)
            if(isReviewWrite) {
                args.putBoolean("goReview", true)
            }
            srfn.arguments = args
            (requireActivity() as MainActivity).addBackstackWithAnimation(srfn)
        }

    }

    //*** Tab
    fun setTabLayoutInit() {
        // Tab 초기화

        binding.menuTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Unselected tabs use the grey colour and the selected tab the dark one.
        binding.menuTabLayout.setTabTextColors(
            Color.parseColor("#7b7f8f"),
            Color.parseColor("#0e111d")
        )

        val length = tabCategory.size
        // A tab is added for the first title and then only when a title differs from the one just
        // before it, so with titles A, A, B, A the tabs are A, B, A; each tab text is padded with
        // two spaces on both sides.
        if (length > 0) {
            for (i in 0 until length) {
                val jsonObject2 = tabCategory[i]
                if (i == 0) {
                    binding.menuTabLayout.addTab(
                            binding.menuTabLayout.newTab()
                                    .setText("  " + jsonObject2.optString("title") + "  ")
                    )
                } else {
                    val jsonObject1 = tabCategory[i - 1]
                    if (jsonObject1.optString("title") != jsonObject2.optString("title")) {
                        binding.menuTabLayout.addTab(
                                binding.menuTabLayout.newTab()
                                        .setText("  " + jsonObject2.optString("title") + "  ")
                        )
                    }
                }
            }

            // Margins are set on each tab view through the tab strip, the TabLayout's first child:
            // the first tab gets 30 left and 10 right, middle tabs 10 right, the last 30 right; a
            // single tab keeps the first-tab margins.
            val tabs = binding.menuTabLayout.tabCount

            for (i in 0..<tabs) {
                val linearLayout = binding.menuTabLayout.getChildAt(0) as ViewGroup
                val view = linearLayout.getChildAt(i)
                val params: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                if (i == 0) {
                    params.setMargins(30, 0, 10, 0)
                } else if (i == tabs - 1) {
                    params.setMargins(0, 0, 30, 0)
                } else {
                    params.setMargins(0, 0, 10, 0)
                }

                // A tap on a tab view scrolls the list to the category named by that tab's padded
                // text; nothing happens when there is no adapter yet.
                view.setOnClickListener {
                    if (storeViewAdapter == null) return@setOnClickListener

                    val tab = binding.menuTabLayout.getTabAt(i)!!
                    scrollToCategory(tab.text as String)
                }

                view.requestLayout()
            }
        }
    }

    /**
     * Scrolls smoothly so the category's header item lands just below the tab strip; it does
     * nothing without an adapter or a LinearLayoutManager, or when the adapter reports NO_POSITION
     * for the name.
     */
    private fun scrollToCategory(categoryName: String) {

        val adapter = this.storeViewAdapter ?: return

        val layoutManager = binding.rvStoreView.layoutManager as? LinearLayoutManager ?: return

        // Find the adapter position for the category title
        val targetPosition = adapter.getTextCategory(categoryName)

        Log.d("ScrollToCategory", "Target position: $targetPosition")

        if (targetPosition != RecyclerView.NO_POSITION) {
            // 1. Get the exact rectangle of the TabLayout on the screen.
            val tabLayoutRect = Rect()
            binding.menuTabLayout.getGlobalVisibleRect(tabLayoutRect)

            // 2. Get the rectangle of the RecyclerView on the screen.
            val recyclerViewRect = Rect()
            binding.rvStoreView.getGlobalVisibleRect(recyclerViewRect)

            // 3. Calculate the vertical offset so the target item lands
            // just below the TabLayout's bottom.
            val totalOffset: Int

            // Reads the list's own top padding, which differs from the inset-based topPadding
            // field.
            val topPadding = binding.rvStoreView.paddingTop

            // The offset is the overlap of the tab strip over the list's content area: with the
            // strip bottom at 400, the list top at 300 and 20 padding it is 80; with no overlap it
            // is 0.
            if (tabLayoutRect.bottom > recyclerViewRect.top + topPadding) {
                // RecyclerView 기준으로 tabLayout 하단까지의 거리 (padding 제외)
                totalOffset = tabLayoutRect.bottom - recyclerViewRect.top - topPadding
            } else {
                totalOffset = 0
            }

            Log.d("ScrollToCategory", "Target position: $targetPosition, Offset for scroller: $totalOffset")

            // 4. Use the custom scroller to apply the precise offset.
            val scroller = TopSnappedSmoothScroller(binding.rvStoreView.context, totalOffset)
            // TopSnappedSmoothScroller gets the offset at construction and the adapter position
            // here; the layout manager then runs the scroll.
            scroller.targetPosition = targetPosition
            layoutManager.startSmoothScroll(scroller)
        }
    }

    /**
     * Opens the detail for a best-menu item unless smDisplay is "1", which shows the sold-out
     * toast; the Bundle carries "is_best" so the detail screen can tell it came from the best
     * list.
     */
    fun clickRecommandMenu(item: GetStoreView.MenuBestItem) {
        Log.d("StoreViewFragment", "clickRecommandMenu ${item}")

        try {
            val smIdx = item.smIdx
            val smImg = item.smImg
            val smImgThumb = item.smImgThumb

            val smDisPlay = item.smDisplay

            if ("1" != smDisPlay) {
                val bundle = Bundle()
                bundle.putBoolean("is_open", m_bIsOpen)
                bundle.putBoolean("is_best", true)
                bundle.putString("sp_idx", item.spIdx)
                bundle.putString("sm_idx", smIdx)
                bundle.putString("sm_img", smImg)
                bundle.putString("sm_img_thumb", smImgThumb)
                startActivity(bundle)
            } else {
                Utils.showToast("품절된 상품입니다.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //*** 메뉴 클릭
    fun onItemClick(item: GetStoreView.MenuListItem.MenuItemDetail) {
        // Opens a menu item's detail; sold-out items ("1") only show a toast, and items with
        // smAlcol "y" first require an adult-verified member when member info is loaded.
        Log.d("StoreViewFragment", "onItemClick ${item}")

        try {
            if ("1" != item.smDisplay) {
                // The adult check runs only when member info exists, so with no member info an
                // alcohol item opens the same way as any other.
                if ("y" == item.smAlcol && MemberManager.getInstance().userinfo != null) {
                    val mb_adult = MemberManager.getInstance().userinfo.mb_adult
                    val mb_idx = MemberManager.getInstance().userinfo.mb_idx

                    // A missing adult flag asks the user to log in again and stops.
                    if (Utils.isNull(mb_adult)) {
                        Toast.makeText(
                                requireActivity(), "로그인을 다시 하세요", Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    // A flag of "n" or "N" shows the verification prompt; only the "ok" result
                    // opens the verification page in WebViewActivity with the member index, and
                    // the tap never goes on to the menu detail.
                    if (mb_adult == "n" || mb_adult == "N") {
                        //앱에서 성인 인증
                        DialogCheckPopup(requireActivity(), "성인인증 후 주문이 가능한 메뉴입니다.", "", "취소", "성인인증") { result: String? ->
                            if (result == "ok") {
                                // 성인 인증
                                val urlString = "https://partner.example/member/identification.php?mb_idx=" + mb_idx
                                val mIntent = Intent(context, WebViewActivity::class.java)
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                mIntent.putExtra("url", urlString)

                                //웹뷰 형식 타입
                                mIntent.putExtra("type", 1)
                                startActivity(mIntent)
                            }
                        }.show()
                        return
                    }
                }// 주류 관련 처리
                val spIdx = item.spIdx
                val smIdx = item.smIdx
                val smImg = item.smImg
                val smImgThumb = item.smImgThumb

                // Any other flag value falls through to the normal menu-detail Bundle.
                val bundle = Bundle()
                bundle.putBoolean("is_open", m_bIsOpen)
                bundle.putString("sp_idx", spIdx)
                bundle.putString("sm_idx", smIdx)
                bundle.putString("sm_img", smImg)
                bundle.putString("sm_img_thumb", smImgThumb)
                startActivity(bundle)
            } else {
                Utils.showToast("품절된 상품입니다.")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as the MenuItemDetail overload, for menu items given as JSONObject; getString
     * throws JSONException when "sm_display" or "sm_alcol" is missing, and the catch then only
     * prints it, so nothing opens.
     */
    fun onItemClick(item: JSONObject) {
        Log.d("StoreViewFragment", "onItemClick ${item}")

        try {
            if ("1" != item.getString("sm_display")) {
                if ("y" == item.getString("sm_alcol") && MemberManager.getInstance().userinfo != null) {
                    val mb_adult = MemberManager.getInstance().userinfo.mb_adult
                    val mb_idx = MemberManager.getInstance().userinfo.mb_idx

                    if (Utils.isNull(mb_adult)) {
                        Toast.makeText(
                            requireActivity(), "로그인을 다시 하세요", Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    if (mb_adult == "n" || mb_adult == "N") {
                        //앱에서 성인 인증
                        DialogCheckPopup(requireActivity(), "성인인증 후 주문이 가능한 메뉴입니다.", "", "취소", "성인인증") { result: String? ->
                            if (result == "ok") {
                                // 성인 인증
                                val urlString = "https://partner.example/member/identification.php?mb_idx=" + mb_idx
                                val mIntent = Intent(context, WebViewActivity::class.java)
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                mIntent.putExtra("url", urlString)

                                //웹뷰 형식 타입
                                mIntent.putExtra("type", 1)
                                startActivity(mIntent)
                            }
                        }.show()
                        return
                    }
                }// 주류 관련 처리
                val spIdx = item.optString("sp_idx")
                val smIdx = item.optString("sm_idx")
                val smImg = item.optString("sm_img")
                val smImgThumb = item.optString("sm_img_thumb")

                val bundle = Bundle()
                bundle.putBoolean("is_open", m_bIsOpen)
                bundle.putString("sp_idx", spIdx)
                bundle.putString("sm_idx", smIdx)
                bundle.putString("sm_img", smImg)
                bundle.putString("sm_img_thumb", smImgThumb)
                startActivity(bundle)
            } else {
                Utils.showToast("품절된 상품입니다.")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun requestInit() {
    }

    private fun setBestShopLabel(isBestShop: String?, preload: Boolean) {
    }

    fun setMenu_init() {
    }

    /**
     * Sets spIdxRequired from "spIdx", blank when absent, and minPrice from the comma-formatted
     * "spMinPrice".
     */
    private fun setStoreBasicInfoWithBundle(bundle: Bundle) {

        spIdxRequired = bundle.getString("spIdx", "")
        minPrice = Utils.makePriceComma(bundle.getString("spMinPrice"))
    }

    /**
     * Shows the filled heart when shopLike passes isYyIgnoreCase, otherwise the black outline.
     */
    private fun setShopLike(shopLike: String?) {
        if (shopLike.isYyIgnoreCase()) {
            binding.favoriteImg.setImageResource(R.drawable.new_like_shop_icon)
        } else {
            binding.favoriteImg.setImageResource(R.drawable.ic_favorite_black)
        }
    }

    /**
     * Builds the cash-back explanation from five text parts and shows it with a single confirm
     * button.
     */
    fun showDangolCashPopup() {
        val title = "단골캐시백이란?"
        val msg1 = "단골캐시백은 고객님이 매장에서 주문하실 때마다 포인트가 적립되는 서비스입니다.\n"
        val msg2 = "주문에 대한 일정 비율의 금액이 캐시백으로 적립되며, 주문할때마다 해당 매장의 캐시백을 적립받을 수 있습니다.\n\n"
        val msg3 = "적립된 캐시백은 주문 매장에서만 사용 가능합니다.\n"
        val msg4 = "단골캐시백 서비스는 고객님께 더 많은 서비스를 제공하기 위한 서비스입니다.\n"
        val msg5 = "단골 가맹점을 자주 이용하여 단골캐시백 혜택을 받아보세요!"

        DialogCheckPopup(requireActivity(), title, msg1 + msg2 + msg3 + msg4 + msg5, "", "확인", null).show()
    }

    private fun setStoreBasicInfoWithPreloaded(stores: GetStoreView) {
        val sppOrder = stores.sppOrder
        val sppReview = stores.sppReview

        if (!Utils.isNull(sppOrder)) {
        }

        if (!Utils.isNull(sppReview)) {
        }

        try {
            val saleTime = ""
            if (!Utils.isNull(saleTime)) {
                saleTime.startsWith("0000")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //*** 쿠폰 다운로드
    private fun doDownloadCoupon(item: GetStoreView) {
        // Runs only when couponTime passes isYyIgnoreCase, and asks for login before making the
        // request.
        if (!item.couponTime.isYyIgnoreCase()) return
        if (!VelrovexApplication.getInstance().isLogin()) {
            DialogUtil.getInstance().showLoginDialog(requireActivity())
            return
        }
        doDownCoupon(item)
    }

    //*** 즐겨찾기 처리
    private fun doFavorite(item: GetStoreView) {
        // The tap is ignored until VIEW_DATA exists, even though the request uses the passed
        // item's id.
        if (VIEW_DATA == null) return

        val httpData = RequestAddFavorite(requireActivity())
        httpData.setSp_idx(item.spIdx)

        httpData.setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject?> {
            override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                if (response != null) {
                    val result = response.optString("result")
                    val result_text = response.optString("result_text")

                    // The server toggles the favorite: a result containing "ok" with "해제" in
                    // result_text means it was removed, any other text after "ok" means it was
                    // added.
                    if (result.contains("ok")) {
                        if (result_text.contains("해제")) {
                            binding.favoriteImg.setImageResource(R.drawable.ic_favorite_black)
                            if (requireActivity() is MainActivity) {
                                (requireActivity() as MainActivity).showCustomSnackView(3, 1)
                            }
                            try {
                                // The like count moves by one, for example "12" becomes "11" on
                                // removal; a non-numeric count throws, the catch prints it, and
                                // the icon and snack view stay updated.
                                if (!TextUtils.isEmpty(sp_like_cnt)) {
                                    sp_like_cnt = (sp_like_cnt.toInt() - 1).toString()
                                    binding.tvLikeShop.text = sp_like_cnt
                                    VIEW_DATA!!.shopLike = "n"
                                    VIEW_DATA!!.spLikeCnt = sp_like_cnt

                                    // VIEW_DATA is changed in place and the adapter redraws its
                                    // header from it, so the header and the count label stay in
                                    // step.
                                    storeViewAdapter!!.replaceInitView(VIEW_DATA!!)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            binding.favoriteImg.setImageResource(R.drawable.new_like_shop_icon)
                            if (requireActivity() is MainActivity) {
                                (requireActivity() as MainActivity).showCustomSnackView(3, 0)
                            }
                            try {
                                if (!TextUtils.isEmpty(sp_like_cnt)) {
                                    // Adding works the same way, for example "12" becomes "13",
                                    // with shopLike set to "y".
                                    sp_like_cnt = (sp_like_cnt.toInt() + 1).toString()
                                    binding.tvLikeShop.text = sp_like_cnt
                                    VIEW_DATA!!.shopLike = "y"
                                    VIEW_DATA!!.spLikeCnt = sp_like_cnt

                                    storeViewAdapter!!.replaceInitView(VIEW_DATA!!)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        })

        httpData.setOnHttpResponseErrorListener { _, _ ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }

        httpData.send(requireActivity())
    }

    //*** 쿠폰 다운로드 요청
    private fun doDownCoupon(item: GetStoreView) {
        // Sends the store id, fc index and franchisor flag from the given store;
        // DoDownCouponListener gets the item and this fragment to handle the reply.
        val httpData = RequestCouponDownload(requireActivity())
        httpData.setSp_idx(item.spIdx)
        httpData.setFc_idx(item.fcIdx)
        httpData.setSp_franchisor_yn(item.spFranchisorYn)

        httpData.setOnHttpResponseListener(DoDownCouponListener(item, this))

        httpData.setOnHttpResponseErrorListener { _, _ ->
            //네트워크에러
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }
        httpData.send(requireActivity())
    }

    /**
     * Despite its name it first requests the menu detail and only hands the response and a
     * prepared MenuViewActivity intent to selectMenuResult; a null bundle throws at the !! below
     * and the catch only prints it.
     */
    fun startActivity(bundle: Bundle?) {
        try {
            // 메뉴 상세 정보 생성
            val mainintent = Intent(requireActivity(), MenuViewActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // 최소주문금액과 매장타입 정보를 번들에 추가
                bundle?.putString("minPrice", minPrice)
                // minPrice and mcType are added to the caller's Bundle when the intent is built,
                // so the detail screen gets the values from the moment of the tap.
                bundle?.putString("mcType", LOCAL_MC_TYPE)
                putExtra("Bundle", bundle)
            }

            val spIdx = bundle!!.getString("sp_idx", "")
            val smIdx = bundle.getString("sm_idx", "")
            val httpData: RequestMenuView = RequestMenuView(context).apply {
                    sp_idx = spIdx
                    sm_idx = smIdx
            }

            httpData.setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject?> {
                override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                    if (response != null) {
                        // selectMenuResult runs in lifecycleScope, so it is cancelled when the
                        // fragment is destroyed before it finishes.
                        lifecycleScope.launch {
                            selectMenuResult(response, mainintent)
                        }
                    }
                }
            })
            httpData.setOnHttpResponseErrorListener { _, _ ->
                Utils.showToast("네트워크 상태가 원활하지 않습니다.")
            }
            httpData.send(context)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps a store category code to its placeholder image; the order does not follow the codes,
     * for example "5" gives image 08 and "7" image 05, and any unlisted code gives image 01.
     */
    private fun numberEmptyImage(sp_categroy: String): Int {
        return when (sp_categroy) {
            "1" -> R.drawable.img_storeview_01
            "2" -> R.drawable.img_storeview_02
            "3" -> R.drawable.img_storeview_03
            "4" -> R.drawable.img_storeview_04
            "5" -> R.drawable.img_storeview_08
            "6" -> R.drawable.img_storeview_07
            "7" -> R.drawable.img_storeview_05
            "8" -> R.drawable.img_storeview_09
            "9" -> R.drawable.img_storeview_11
            "10" -> R.drawable.img_storeview_10
            "19" -> R.drawable.img_storeview_12
            "31" -> R.drawable.img_storeview_06
            "32" -> R.drawable.img_storeview_13
            "33" -> R.drawable.img_storeview_14
            "34" -> R.drawable.img_storeview_15
            "100" -> R.drawable.img_storeview_16
            else -> R.drawable.img_storeview_01
        }
    }

    //*** 공유하기
    private fun doShare(spIdx: String?, type: String?) {
        // Asks the server for a share link of the given type; a resultCode of "1" with a "data"
        // object passes its "url" to shareUrl, and any other reply or a network error shows the
        // "준비중" toast.
        val httpData: RequestShareCeo = RequestShareCeo(requireContext())
        httpData.setSp_idx(spIdx)
        httpData.setType(type)

        httpData.setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject?> {
            override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                if (response != null) {
                    val resultCode = response.optString("resultCode")
                    val resultMsg = response.optString("resultMsg")

                    if ("1" == resultCode) {
                        val data = response.optJSONObject("data")
                        if (data != null) {
                            val url = data.optString("url")
                            shareUrl(url)
                        }
                    } else {
                        Utils.showToast("준비중")
                    }
                }
            }
        })

        httpData.setOnHttpResponseErrorListener { _, _ ->
            Utils.showToast("준비중")
        }

        httpData.send(requireContext())
    }

    /**
     * shareUrlBlock runs in lifecycleScope, tied to the fragment rather than to its view.
     */
    private fun shareUrl(url: String) {
        lifecycleScope.launch {
            shareUrlBlock(url)
        }
    }

    /**
     * RecyclerView의 스크롤 위치에 따라 binding.menuTabLayout의 visibility를 조절하고,
     * 상단에 있는 아이템의 정보를 탭 선택에 사용합니다.
     */
    private fun checkRecyclerViewTopItem() {
        // 어댑터나 레이아웃 매니저가 설정되지 않았다면 종료
        val itemAdapter = this.storeViewAdapter ?: return
        // Stops early without a LinearLayoutManager, since visible positions are read from it.
        val layoutManager = binding.rvStoreView.layoutManager as? LinearLayoutManager ?: return

        // RecyclerView에 표시된 첫 번째와 마지막 아이템의 위치를 가져옴
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // 첫 번째 아이템이 보이지 않으면 종료
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return

        // binding.menuTabLayout의 가시성 처리
        when {
            // At the first item the tab strip is hidden; from the second item on it is shown.
            firstVisibleItemPosition == 0 -> {
                // 가장 상단일 때 탭 레이아웃을 숨김
                if (binding.menuTabLayout.visibility == View.VISIBLE) {
                    binding.menuTabLayout.visibility = View.GONE
                }
            }
            firstVisibleItemPosition >= 1 -> {
                // 그 외의 경우 탭 레이아웃을 보임
                if (binding.menuTabLayout.visibility == View.GONE) {
                    binding.menuTabLayout.visibility = View.VISIBLE
                }
            }
        }

        // menuTabLayout의 하단 위치를 기준으로 오프셋을 계산합니다.
        val tabLayoutRect = Rect()
        binding.menuTabLayout.getGlobalVisibleRect(tabLayoutRect)
        // While the tab strip is GONE its visible rect is empty, so at the top of the list the
        // method stops here and no tab is selected.
        if (tabLayoutRect.isEmpty) return

        val recyclerViewRect = Rect()
        binding.rvStoreView.getGlobalVisibleRect(recyclerViewRect)
        if (recyclerViewRect.isEmpty) return

        // 계산된 오프셋 (menuTabLayout의 하단)
        val offset =
            tabLayoutRect.bottom - recyclerViewRect.top

        // 1. 화면에 보이는 모든 아이템을 순회하며 "카테고리 제목"에 해당하는 아이템을 찾습니다.
        var targetCategoryTitle: String? = null

        // Walks the visible items in order; a header within 10 px of the strip's bottom wins at
        // once, for example with an offset of 120 an item top at 115 matches, while an item top at
        // 40 is only kept as the current section and later items are still checked.
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val viewHolder = binding.rvStoreView.findViewHolderForAdapterPosition(i) ?: continue
            val itemView = viewHolder.itemView
            val viewType = itemAdapter.getItemViewType(i)

            // 뷰 타입이 MENU(1) 또는 BEST(2)인 아이템만 확인합니다.
            if (viewType == StoreViewAdapter.TYPE_MENU || viewType == StoreViewAdapter.TYPE_BEST) {
                val itemData = itemAdapter.getItem(i)
                // 아이템 데이터에서 tabCategory를 추출합니다.
                val tabCategory = when (itemData) {
                    is GetStoreView.MenuBestItem -> {
                        // A best item marked empty ends the whole check, so no tab changes on this
                        // scroll event.
                        if (itemData.isEmpty) return
                        itemData.tabCategory
                    }

                    is GetStoreView.MenuListItem.MenuItemDetail -> itemData.tabCategory
                    else -> null
                }

                // tabCategory가 null이 아닌, 즉 카테고리 제목을 가진 아이템만 고려합니다.
                if (tabCategory != null) {
                    // 카테고리 제목을 가진 아이템이 화면에 보이는지 확인합니다.
                    val itemVisibleRect = Rect()
                    itemView.getGlobalVisibleRect(itemVisibleRect)
                    // An item with an empty visible rect also ends the whole check rather than
                    // only skipping that item.
                    if (itemVisibleRect.isEmpty) return

                    // The item top is measured from the list's top so it can be compared with the
                    // offset, which is measured the same way.
                    val itemAbsoluteTop = itemVisibleRect.top - recyclerViewRect.top

                    // 카테고리 제목이 기준선과 일치하거나, 기준선 위로 스크롤되어 지나가는 경우를 처리합니다.
                    if (itemAbsoluteTop <= offset + 10 && itemAbsoluteTop >= offset - 10) {
                        // 이 카테고리 제목이 탭 선택의 기준이 됩니다.
                        targetCategoryTitle = tabCategory
                        break
                    } else if (itemAbsoluteTop < offset) {
                        // 기준선보다 위에 있으므로 이 카테고리가 현재 구역일 수 있습니다.
                        // 이 카테고리 제목을 저장해 두고 다음 아이템을 계속 확인합니다.
                        targetCategoryTitle = tabCategory
                    }
                }
            }
        }

        // 2. 찾은 targetCategoryTitle이 있다면, 해당 탭을 선택하도록 탭 업데이트 함수를 호출합니다.
        if (!targetCategoryTitle.isNullOrEmpty()) {
            // 현재 선택된 탭과 다른 경우에만 업데이트하여 불필요한 동작 방지
            if (tabText != targetCategoryTitle) {
                // updateTabSelection also writes tabText, and only when a matching tab is found;
                // the assignment here records the title even when none matched.
                updateTabSelection(targetCategoryTitle)
                tabText = targetCategoryTitle // 현재 선택된 탭 제목 업데이트
            }
        }
    }

    /**
     * Finds the tab whose padded text equals the title and selects it, scrolling the strip so that
     * tab is visible; a title with no tab changes nothing.
     */
    private fun updateTabSelection(categoryTitle: String) {
        // 카테고리 제목에 해당하는 탭의 위치를 찾아서 선택합니다.
        val tabCount = binding.menuTabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = binding.menuTabLayout.getTabAt(i)
            // 탭의 텍스트와 카테고리 제목을 비교합니다.
            if (tab != null && tab.text == "  " + categoryTitle + "  ") {
                // Selection is posted to the main looper, so it runs after the current scroll
                // callback has returned.
                Handler(Looper.getMainLooper()).post { // UI 스레드에서 실행
                    binding.menuTabLayout.selectTab(tab)
                    // 탭 레이아웃 내부 스크롤도 선택된 탭이 보이도록 이동
                    binding.menuTabLayout.setScrollPosition(tab.position, 0f, false)
                }
                // 중복 호출을 방지하기 위해 tabText도 여기서 업데이트합니다.
                tabText = categoryTitle
                // Only the first tab with that text is selected.
                return
            }
        }
    }


}
