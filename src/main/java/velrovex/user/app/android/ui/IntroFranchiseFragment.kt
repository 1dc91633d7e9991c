/*
 * Runs the home screen: it inflates the layout, builds the category grid, the horizontal store
 * lists and the banner pager, and sends taps to other screens through MainActivity's back stack.
 * View-model output is collected in onViewCreatedRepeat while the view is at least STARTED. The
 * internal methods such as setBannerMainUi, setNonglimbuNew and setNonglimbuOld apply the banner
 * and event data handed to them to the views. At most one AppBarLayout offset listener shrinks the
 * address bar and switches the top-bar palette, through four color setters that share the
 * isDefaultToolbar and isNonglimbuNew flags. onResume refreshes the address label, the order card,
 * the review check and the listeners that onPause and onDestroyView remove again.
 */
package velrovex.user.app.android.ui

import android.Manifest
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.zxing.integration.android.IntentIntegrator
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import velrovex.user.app.android.GameWebViewActivity
import velrovex.user.app.android.Item.BannerItem
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.MainNavFragment
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.R
import velrovex.user.app.android.ViewPagerAdapter
import velrovex.user.app.android.center.AgreementFragment
import velrovex.user.app.android.center.BannerListFragment
import velrovex.user.app.android.center.BoardListFragment
import velrovex.user.app.android.center.BoardViewFragment
import velrovex.user.app.android.center.FranchiseBannerListFragment
import velrovex.user.app.android.constant.AgreementType
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.constant.Define
import velrovex.user.app.android.data.MainInfo
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.data.remote.GetNonglimbuEvent
import velrovex.user.app.android.databinding.FragmentIntroFranchiseBinding
import velrovex.user.app.android.dialog.DialogBowlRecovery
import velrovex.user.app.android.dialog.DialogReview
import velrovex.user.app.android.dialog.PopupDialog
import velrovex.user.app.android.gift.GiftFragment
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.http.request.RequestLocalAreaList
import velrovex.user.app.android.http.request.RequestOrderProgress
import velrovex.user.app.android.http.request.RequestPaymentView
import velrovex.user.app.android.http.request.RequestPointReviewCheck
import velrovex.user.app.android.localfree.FreeListFragment
import velrovex.user.app.android.localfree.LocalListFragment
import velrovex.user.app.android.localfree.LocalMainFragment
import velrovex.user.app.android.map.PackingMapViewFragment
import velrovex.user.app.android.market.MarketMainActivity
import velrovex.user.app.android.market.marketconstant.MarketConstant
import velrovex.user.app.android.market.store.MarketBasketFragment
import velrovex.user.app.android.member.MemberManager
import velrovex.user.app.android.mypage.SetAddressListener
import velrovex.user.app.android.quick.BasketListFragment
import velrovex.user.app.android.quick.PaymentListFragment
import velrovex.user.app.android.search.SearchHistoryFragment
import velrovex.user.app.android.search.SearchQRCode
import velrovex.user.app.android.store.GoodDeliveryStoreAdapter
import velrovex.user.app.android.store.LatestOrderStoreAdapter
import velrovex.user.app.android.store.MainCategoryAdapter
import velrovex.user.app.android.store.NearbyDiscountStoreAdapter
import velrovex.user.app.android.store.NewOpenStoreAdapter
import velrovex.user.app.android.store.PopularRestaurantStoreAdapter
import velrovex.user.app.android.store.StoreListFragment
import velrovex.user.app.android.store.StoreViewFragment
import velrovex.user.app.android.util.DialogUtil
import velrovex.user.app.android.util.Glide
import velrovex.user.app.android.util.PermissionUtil
import velrovex.user.app.android.util.Utils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt injects this fragment, so its host activity must also be a Hilt entry point; the
 * viewModels() delegate below resolves its view model through that setup.
 */
@AndroidEntryPoint
class IntroFranchiseFragment : Hilt_IntroFranchiseFragment() {

    /**
     * Scoped to this fragment. The color setters read nonglimbuResponse.replayCache directly, so
     * they see only the most recently emitted event, or null when nothing has arrived yet.
     */
    internal val viewModel: IntroFranchiseViewModel by viewModels()
    /**
     * Registered with the application in onResume and removed in onPause, so the basket badge is
     * refreshed only while this screen is resumed.
     */
    private var basketListener = MainActivity.OnGetBasketListCompleteListener {
        setVisibleBasketButton()
    }

    /**
     * One debounce clock shared by nearly every button. A tap is dropped when any other debounced
     * tap came less than 1000 ms before. Example: clPacking tapped at 5000 ms and clGiftAll at
     * 5600 ms gives a difference of 600, so the second tap is ignored.
     */
    private var mLastClickTime: Long = 0
    /**
     * Push payload taken from the arguments by checkPushIntent. Each handled branch sets it back
     * to null. While it still holds a "type" key, doPointReviewCheck does nothing.
     */
    private var mParams: ContentValues? = null
    /**
     * "검색중" is the placeholder for "no address chosen yet". goToAddressFragmentWithDialog treats
     * it the same as an empty string. onResume replaces the value from ShareData each time the
     * screen resumes.
     */
    var addr: String = "검색중"
        private set

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentIntroFranchiseBinding? = null

    /**
     * Using this outside that window throws a NullPointerException from the !! operator, so
     * callbacks that may outlive the view must check _binding or context first.
     */
    internal val binding get() = _binding!!
    /**
     * The lateinit adapters are all assigned in setLayoutAdapters during onCreateView. Reading one
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var newOpenStoreAdapter: NewOpenStoreAdapter
    /**
     * Nullable because the plus-menu click handler checks for null before toggling; it is assigned
     * in initCategoryView.
     */
    var categoryAdapter: MainCategoryAdapter? = null
    lateinit var popularRestaurantAdapter: PopularRestaurantStoreAdapter
    lateinit var nearbyDiscountAdapter: NearbyDiscountStoreAdapter
    lateinit var latestOrderStoreAdapter: LatestOrderStoreAdapter
    lateinit var goodDeliveryStoreAdapter: GoodDeliveryStoreAdapter

    /**
     * Chooses which palette variant the top-bar setters delegate to. setNonglimbuNew sets it to
     * true and setNonglimbuOld sets it to false, so the last event style applied wins.
     */
    private var isNonglimbuNew = false

    /**
     * Created in onCreateView with the host activity and dropped in onDestroyView.
     */
    internal var mainPopupDialog: PopupDialog? = null
    /**
     * Keeps the last review dialog even after it is dismissed. showReviewPopup compares against it
     * so the same order is not prompted twice.
     */
    var dialogReview: DialogReview? = null
    /**
     * Minutes computed by checkOrderIng. Both are reset to 0 on every successful parse, and they
     * stay 0 when the cooking time has already passed.
     */
    var resultRemainMin = 0
    var riderRemainMin = 0
    /**
     * The banners whose bn_loc is "12", rebuilt on every setBannerMainUi call.
     * goToFranchiseBannerList opens its list or falls back to the board when this is empty.
     */
    private val mFranchiseBanners = ArrayList<BannerItem>()

    // store
    private var localAreaList: JSONArray? = JSONArray()
    // BottomOrder
    private var countDownTimer: CountDownTimer? = null
    /**
     * Order id currently shown on the order card. It is cleared when the server reports no order,
     * or when showReviewPopup hides the card for that same order.
     */
    private var ingOdIdx = ""

    private var isStartChange = false
    /**
     * Follows the app bar: false once scrolled past 0.2 of the range or fully collapsed, true near
     * the top. setTopbarColorForce picks the palette from it.
     */
    private var isExpanded = true
    /**
     * True while the default palette is applied. setDefaultTopBarColor returns early when it is
     * already true, and setNonglimbuTopBarColor returns early when it is false, so repeated scroll
     * callbacks do not repaint. Starting at false lets the first default call go through.
     */
    private var isDefaultToolbar = false

    // 접힘 상태 높이 (나중에 계산)
    private var collapsedHeight = 0

    /**
     * Fade-out of the address area. It is started at most once per scroll away from the top and
     * cancelled and cleared only when the bar is fully expanded again.
     */
    private var topAlphaZeroAnimator: ViewPropertyAnimator? = null

    /**
     * At most one listener is attached at a time. setNonglimbuEvent and setNonglimbuEventNew
     * return early while this is set. setNonglimbuOld's hidden-event branch and onDestroyView
     * remove it and reset it to null so a later call can attach a new one.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    // 주소 설정 완료시 주소 화면을 닫고 전체 리로드
    private val setAddressListener = object : SetAddressListener {
        // The parameters are not used. The address screen is popped through MainActivity, then the
        // view model reloads everything so the lists match the new address.
        override fun listener(address: String?, code: String?, adType: String?) {
            (requireActivity() as? MainActivity)?.popBackstackInclusive()
            reloadAll()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered on the activity's FragmentManager with this fragment as lifecycle owner, so
        // it is removed when the fragment is destroyed. A true "isRefresh" under "RefreshBasket"
        // refreshes the basket button.
        // 결과 수신용
        requireActivity().supportFragmentManager.setFragmentResultListener("RefreshBasket", this)
        { requestKey, bundle ->
            Log.d("TEST", "RefreshBasket ${requestKey}")
            // getBoolean returns false when the key is missing, so a result without "isRefresh"
            // leaves the basket button as it is.
            val result = bundle.getBoolean("isRefresh")
            Log.d("TEST", "RESULT ${result}")
            if(result){
                setVisibleBasketButton()
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        _binding = FragmentIntroFranchiseBinding.inflate(inflater, container, false)
        (requireActivity() as? MainActivity)?.initIntroFranchiseFragment(this)

        // Only on API 30 and above: cl_top gets the status-bar height as top padding, and
        // returning CONSUMED stops child views from applying the same insets again. Below API 30
        // no padding is added here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11 이상
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.findViewById<LinearLayout>(R.id.cl_top)?.apply {
                    setPadding(paddingLeft, systemBarsInsets.top, paddingRight, paddingBottom)
                }
                WindowInsetsCompat.CONSUMED
            }
        }

        // A new PopupDialog is created for every view; onDestroyView drops it.
        mainPopupDialog = PopupDialog(activity)

        // 최상단 바 초기 색깔 설정해주기
        setDefaultTopBarColor()

        // The adapters must exist before the view is returned, because onViewCreated starts the
        // view-model collection right after. The category grid starts empty and the store lists
        // start with empty ArrayLists.
        initCategoryView()

        // Runs on every onCreateView, but it clears the arguments after reading them, so a view
        // rebuilt later from the back stack finds no payload and navigates nowhere.
        checkPushIntent()

        setLayoutAdapters()

        return binding.root
    }

    /**
     * Reads the push payload once and opens the matching screen. A branch that cannot find its id
     * key leaves mParams set, and so does an unknown type.
     */
    fun checkPushIntent() {

        // 푸시로 들어온 데이터는 arguments의 "params"로 들어옴
        mParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("params", ContentValues::class.java)
        } else {
            arguments?.getParcelable("params")
        }
        // The next onCreateView then gets a null payload. Setting arguments throws
        // IllegalStateException if the fragment state has already been saved, so this must run
        // while the view is being created.
        arguments = null  // 한번 사용 후 초기화 해줘야함.

        // 디버그 (테스트 용으로)
        mParams?.let {
            val type = it.getAsString("type")
            val mkIdx = it.getAsString("mkIdx")
            val spIdx = it.getAsString("spIdx")
            val bdIdx = it.getAsString("bdIdx")
            Log.d("IntroFranchiseFragment", "param type ${type}")
            Log.d("IntroFranchiseFragment", "param spIdx ${spIdx}")
            Log.d("IntroFranchiseFragment", "param mkIdx ${mkIdx}")
            Log.d("IntroFranchiseFragment", "param bdIdx ${bdIdx}")
        }

        // 푸시인 것을 어떻게 판단하는가? => 엑스트라에 "type" 이라는 키가 있으면 푸시로 들어왔다고 판단한다.
        if (mParams != null && mParams!!.containsKey("type")) {
            val type = mParams!!.getAsString("type")
            type?.let {
                when (it) {
                    "notice" ->
                        if (mParams!!.containsKey("bdIdx")) {
                            // 푸시 알림에서 왔는데 bdIdx가 있으면 무조건 eNOTICE 이다.
                            Constant.BOARD_TYPE = Constant.BOARD.eNOTICE
                            // BOARD_TYPE is a global that BoardViewFragment reads, so it is set
                            // before the fragment is built. The whole payload is handed over, not
                            // just bdIdx.
                            if (requireActivity() is MainActivity) {
                                val activity = requireActivity() as MainActivity
                                val fragment = BoardViewFragment.newInstance(mParams)
                                activity.addBackstackWithAnimation(fragment)
                            }
                            mParams = null
                        }
                    "event" ->
                        if (mParams!!.containsKey("bdIdx")) {
                            // Same flow as "notice", but the board type is set to eEVENT.
                            Constant.BOARD_TYPE = Constant.BOARD.eEVENT
                            if (requireActivity() is MainActivity) {
                                val activity = requireActivity() as MainActivity
                                val fragment = BoardViewFragment.newInstance(mParams)
                                activity.addBackstackWithAnimation(fragment)
                            }
                            mParams = null
                        }
                    "shop" ->
                        if (mParams!!.containsKey("spIdx")) {
                            // Only spIdx is forwarded in the bundle. This branch uses the
                            // Transaction variant of the back-stack call and does nothing when the
                            // host is not a MainActivity.
                            val fragment = StoreViewFragment()
                            val bundle = Bundle()
                            bundle.putString("spIdx", mParams!!.getAsString("spIdx"))
                            fragment.arguments = bundle
                            val activity = requireActivity() as? MainActivity
                            activity?.addBackstackWithAnimationTransaction(fragment)
                            mParams = null
                        }
                    "market" ->
                        if (mParams!!.containsKey("mkIdx")) {
                            // 푸시 알림에서 왔는데 mkIdx가 있으면 마켓 화면으로 이동한다.
                            val intent = Intent(requireActivity(), MarketMainActivity::class.java)
                            // The extra key is "MKIDX" in capitals while the payload key is
                            // "mkIdx"; the market activity reads the capitalised name.
                            intent.putExtra("MKIDX", mParams!!.getAsString("mkIdx"))
                            requireActivity().startActivity(intent)
                            mParams = null
                        }
                }
            }
        }
        // 푸시에서 들어온 데이터가 없으면 아무 처리도 하지 않는다.
    }

    // 배너 목록으로 메인 배너 UI를 설정하고 공용 배너 목록에도 대입해준다.
    internal fun setBannerMainUi(bannerList: List<BannerItem>) {
        // 배너 위치 표시
        val refreshCount =
            String.format("전체보기 %s/%s", 1, bannerList.size)
        // The label always starts at 1. viewpagerPageChangeNew rewrites it as pages change.
        // Example: 4 banners give "전체보기 1/4".
        binding.p0102IntroFranchiseNew.tvMainBannerPosFran.text = refreshCount

        // Three lists are rebuilt in the order received. Every non-null banner goes into both
        // global lists, and only bn_loc "12" banners also go into mFranchiseBanners. getLocalList
        // later passes Constant.m_local_banners to LocalMainFragment.
        Constant.m_local_banners.clear()
        MarketConstant.g_marketBannerItems.clear()
        mFranchiseBanners.clear()

        // The range 0..<size walks every index, so an empty list runs no iterations; the ?.let
        // skips null entries.
        for (i in 0..<bannerList.size) {
            val item = bannerList[i]
            item?.let {
                if (it.bn_loc == "12") {
                    mFranchiseBanners.add(item)
                }
                MarketConstant.g_marketBannerItems.add(bannerList[i])

                Constant.m_local_banners.add(bannerList[i])
            }
        }
        // bannerList.isNotEmpty() counts null entries too, so a list of only nulls still shows the
        // banner layout.
        if (bannerList.isNotEmpty()) {
            binding.layoutBanner.visibility = View.VISIBLE

            // The first banner's image fills bannerDefaultFran, with R.drawable.tmp_banner passed
            // as the last argument.
            Glide.getInstance().load(
                requireContext(),
                bannerList[0]?.bn_file,
                binding.p0102IntroFranchiseNew.bannerDefaultFran,
                R.drawable.tmp_banner
            )

            // A fresh adapter is built on every call. Auto scroll is stopped before it is
            // restarted with an interval argument of 3500, so each call starts scrolling again on
            // the new adapter instead of keeping the old run.
            val viewPagerAdapter = ViewPagerAdapter(requireActivity(), bannerList)

            binding.p0102IntroFranchiseNew.ivMainBannerFran.adapter = viewPagerAdapter
            binding.p0102IntroFranchiseNew.ivMainBannerFran.stopAutoScroll()
            binding.p0102IntroFranchiseNew.ivMainBannerFran.setSlideDuration(200)
            binding.p0102IntroFranchiseNew.ivMainBannerFran.startAutoScroll(3500)
        } else {
            binding.layoutBanner.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both badges are animated GIF resources, so Glide is asked for a GIF decode instead of a
        // still bitmap.
        com.bumptech.glide.Glide.with(requireContext())
            .asGif()
            .load(R.drawable.new_bage)
            .into(binding.tvNewBadge)

        com.bumptech.glide.Glide.with(requireContext())
            .asGif()
            .load(R.drawable.event_discount)
            .into(binding.tvDiscountBadge)

        // 메인 팝업이 열려있지 않으면 메인 팝업을 요청한다.
        (activity as? MainActivity)?.let {
            // The main popup is requested only when MainActivity reports none open, so rebuilding
            // this view does not request another popup on top of an open one.
            if(!it.isMainPopupOpen) {
                viewModel.getMainPopup()
            }
        }

        // 뷰 생명주기에 맞춰서 이벤트 설정해주기
        lifecycleScope.launch {
            // The block starts each time the view reaches STARTED and is cancelled when it stops.
            // Because the view lifecycle is used, collection ends with the view even though the
            // launch is on the fragment's scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The collection work is in onViewCreatedRepeat, which receives this fragment.
                onViewCreatedRepeat(this@IntroFranchiseFragment)
            }
        }

        // Click handlers are attached once per view, after the badges are loaded.
        setButtons()
    }

    // 새 이벤트 setting
    internal fun setNonglimbuNew(res: GetNonglimbuEvent) {
        // Set first so the setDefaultTopBarColor calls made from the offset listener go to the New
        // variants.
        isNonglimbuNew = true
        // Only the new-style header is shown here; the old-style clTopEvent is left as it is.
        binding.clTopEventNew.visibility = View.VISIBLE
        // This is reached from view-model collection, so the context is checked before
        // requireContext. backImg2 goes to the collapsed strip and backImg1 to the large image.
        if (context != null) {
            com.bumptech.glide.Glide.with(requireContext())
                .load(res.backImg2)
                .fitCenter()
                .into(binding.topBannerCollapsedNewImage)
            com.bumptech.glide.Glide.with(requireContext())
                .load(res.backImg1)
                .fitCenter()
                .into(binding.imgNonglimbuMain)
        }

        // Adds the scroll listener unless one already exists, for example when setNonglimbuOld ran
        // first and left its own listener attached.
        setNonglimbuEventNew()

        // Set event listener
        binding.imgNonglimbuMain.setOnClickListener{
            // Nothing happens when bdIdx is null or empty. Otherwise the global board type is set
            // to eEVENT and BoardViewFragment receives bd_idx, bc_code "event_user" and an empty
            // ContentValues under "mParams".
            res.bdIdx?.let { bdIdx ->
                if(bdIdx.isNotEmpty()) {
                    val fragmentView = BoardViewFragment()
                    val bundle = Bundle()
                    Constant.BOARD_TYPE = Constant.BOARD.eEVENT

                    val mParams = ContentValues()
                    bundle.putString("bd_idx", res.bdIdx)
                    bundle.putString("bc_code", "event_user")
                    bundle.putParcelable("mParams", mParams)

                    fragmentView.arguments = bundle
                    (requireActivity() as? MainActivity)?.addBackstackWithAnimation(fragmentView)
                }
            }
        }
    }

    /**
     * The old-style header is shown only when nationalEventCnt is present and not "-1". Any other
     * value removes the scroll listener and falls back to the plain top bar.
     */
    internal fun setNonglimbuOld(res: GetNonglimbuEvent) {
        isNonglimbuNew = false
        if (res.nationalEventCnt != null && res.nationalEventCnt != "-1") {
            binding.clTopEvent.visibility = View.VISIBLE
            // Null texts become empty strings. The collapsed copy reuses Str1 and Str2, but its
            // last line takes Str4 where the expanded one takes Str3.
            binding.textEventMissionTitle.text = res.nationalEventStr1 ?: ""
            binding.textEventCouponPrice.text = res.nationalEventStr2 ?: ""
            binding.textEventCouponLast.text = res.nationalEventStr3 ?: ""

            binding.textEventMissionTitle2.text = res.nationalEventStr1 ?: ""
            binding.textEventCouponPrice2.text = res.nationalEventStr2 ?: ""
            binding.textEventCouponLast2.text = res.nationalEventStr4 ?: ""

            // nationalEventColor1 tints the title and last line of both copies, and
            // nationalEventColor2 tints the price lines. A null color leaves that text in its
            // layout color.
            if (res.nationalEventColor1 != null) {
                val textColor =
                    Color.parseColor(res.nationalEventColor1)
                binding.textEventMissionTitle
                    .setTextColor(textColor)
                binding.textEventCouponLast.setTextColor(textColor)

                binding.textEventMissionTitle2.setTextColor(textColor)
                binding.textEventCouponLast2.setTextColor(textColor)
            }
            if (res.nationalEventColor2 != null) {
                val imsi =
                    Color.parseColor(res.nationalEventColor2)
                binding.textEventCouponPrice.setTextColor(imsi)
                binding.textEventCouponPrice2.setTextColor(imsi)
            }
            com.bumptech.glide.Glide.with(requireContext())
                .load(res.nationalEventImg)
                .into(binding.ivEvent)

            // Both calls are guarded. The event palette is applied only when the default palette
            // is current and no fragment is stacked on MainActivity, and the listener is added
            // only if none exists.
            setNonglimbuTopBarColor()
            setNonglimbuEvent()
            // The click is debounced on the shared clock. An empty nationalEventBdIdx still opens
            // the board, because only null is filtered out.
            binding.btEventMore.setOnClickListener{
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                res.nationalEventBdIdx?.let {
                    val fragmentView = BoardViewFragment()
                    val bundle = Bundle()
                    Constant.BOARD_TYPE = Constant.BOARD.eEVENT

                    val mParams = ContentValues()
                    bundle.putString("bd_idx", it)
                    bundle.putString("bc_code", "event_user")
                    bundle.putParcelable("mParams", mParams)

                    fragmentView.arguments = bundle
                    (requireActivity() as? MainActivity)?.addBackstackWithAnimation(fragmentView)
                }
            }
        } else {
            // Without an event the header must not react to scrolling, so the listener is detached
            // and cleared. The event views are then hidden and the default palette is applied.
            if(offsetChangedListener != null) {
                binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
                offsetChangedListener = null
            }
            binding.clTopEvent.visibility = View.GONE
            setTopBar()
        }
    }

    /**
     * Attaches all click handlers for the view. Most of them are debounced on mLastClickTime;
     * ivMypage, the policy links, the banner counter and the plus menu are not.
     */
    private fun setButtons() {
        binding.clPacking.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            moveToPackingMapView()
        }
        binding.clGiftAll.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            moveToGiftStore()
        }

        binding.clFreeDeliveryAll.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            moveToFreeStoreList()
        }

        binding.clGame.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            moveToGameWebView()
        }

        binding.layoutAddress.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            goToAddressFragment()
        }
        binding.clSearch.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            // goToAddressFragmentWithDialog returns true when it had to ask for an address, so
            // search opens only when an address is already set.
            val check = goToAddressFragmentWithDialog()
            if(!check){
                goToSearchHistoryFragment()
            }
        }
        binding.ivQr.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            goToSearchQRScreen()
        }

        // Not debounced. It acts only when this fragment sits inside MainNavFragment, which owns
        // the navigation to my-page.
        binding.ivMypage.setOnClickListener {
            if (parentFragment is MainNavFragment) {
                (parentFragment as MainNavFragment).goToMypageFragment()
            }
        }

        binding.clLocal.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // Goes through a network request first. LocalMainFragment opens only after the area
            // list comes back successfully.
            getLocalList()
        }

        //가맹점인트로 아래 더보기 버튼 클릭 => 가맹점 인트로 리스트로
        binding.clFranchiseNew.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            goToFranchiseBannerList()
        }

        binding.p0108Franchise.tvShopLatestAll.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            if (requireActivity() is MainActivity) {
                val activity = requireActivity() as MainActivity
                // newInstance is given the argument 0; the payment list handles the rest.
                val fragment = PaymentListFragment.newInstance(0)
                activity.addBackstackWithAnimation(fragment)
            }
        }

        // 굿딜리버리 지역배달, 직접배달 전체보기 버튼
        binding.llGoodDeliveryList.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            goToLocalListFragment()
        }

        // 긴급주문
        binding.layoutBasket.setOnClickListener {
            // Checks run in order: debounce, login (otherwise the login dialog), address
            // (otherwise the address dialog), then basket count. When the count is above 0,
            // Define.isBasketMarket picks the market basket or the regular one. At 0 MainActivity
            // shows its snack view with the arguments 1, 1.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            if(!VelrovexApplication.instance.isLogin()){
                DialogUtil.getInstance().showLoginDialog(
                    requireActivity()
                )
                return@setOnClickListener
            }
            val check = goToAddressFragmentWithDialog()
            if(!check){
                if (Define.g_nBasketCount > 0) {
                    if (Define.isBasketMarket) {
                        if (requireActivity() is MainActivity) {
                            val activity = requireActivity() as MainActivity
                            val fragment = MarketBasketFragment()
                            activity.addBackstackWithAnimation(fragment)
                        }
                    } else {
                        if (requireActivity() is MainActivity) {
                            val activity = requireActivity() as MainActivity
                            val helpView = BasketListFragment()
                            activity.addBackstackWithAnimation(helpView)
                        }
                    }
                } else {
                    if (requireActivity() is MainActivity) {
                        val activity = requireActivity() as MainActivity
                        activity.showCustomSnackView(1, 1)
                    }
                }
            }
        }

        // Each link stores its AgreementType in a global before AgreementFragment opens, because
        // the fragment is created without arguments.
        binding.p0105New.btnTermsOfService.setOnClickListener { goToAgreement(AgreementType.USER) }
        binding.p0105New.btnTermsElectronicFinance.setOnClickListener { goToAgreement(AgreementType.BANK) }
        binding.p0105New.btnTermsLocationService.setOnClickListener { goToAgreement(AgreementType.LOCATION) }
        binding.p0105New.btnPrivacyPolicy.setOnClickListener { goToAgreement(AgreementType.PRIVACY) }
        binding.p0105New.btnYouthProtectionPolicy.setOnClickListener { goToAgreement(AgreementType.YOUTH_PROTECTION_POLICY) }
        binding.p0105New.btnServiceOperationPolicy.setOnClickListener { goToAgreement(AgreementType.SERVICE_OPERATION_POLICY) }
        binding.p0105New.btnMobileGiftcardTerms.setOnClickListener { goToAgreement(AgreementType.MOBILE_GIFTCARD_TERMS) }

        // 배너(프로모션 이벤트) 게시판
        binding.p0102IntroFranchiseNew.tvMainBannerPosFran.setOnClickListener { goToBannerListFragment() }

        // 메뉴 클릭이벤트
        binding.newFranchise.layoutPlusMenu.setOnClickListener { v ->
            if (categoryAdapter != null) {
                // A new LayoutTransition is set on every click so the parent animates the layout
                // change caused by the grid resizing below.
                binding.newFranchise.parentLayout.layoutTransition = LayoutTransition()
                // 어댑터 상태 토글
                categoryAdapter!!.toggleExpanded()

                // 텍스트 변경
                if (categoryAdapter!!.isExpanded) {
                    // The adapter has already been toggled, so isExpanded is the new state. true
                    // sets the fold label and up arrow and grows the grid to its content height;
                    // false sets the more label and down arrow and shrinks the grid to two rows.
                    binding.newFranchise.txtPlus.text = "메뉴 접기"
                    binding.newFranchise.imgMark.setImageResource(R.drawable.icon_faq_up_black)
                    animateRecyclerViewHeightToContent(binding.newFranchise.rvCategory, true)
                } else {
                    binding.newFranchise.txtPlus.text = "메뉴 더보기"
                    binding.newFranchise.imgMark.setImageResource(R.drawable.icon_faq_down_black)
                    animateRecyclerViewHeightToContent(binding.newFranchise.rvCategory, false)
                }
            }
        }
    }

    private fun moveToGiftStore() {
        // Gift store is for logged-in users only; others get the shared login dialog.
        if (VelrovexApplication.instance.isLogin()) {
            if (requireActivity() is MainActivity) {
                val activity = requireActivity() as MainActivity
                val fragment = GiftFragment()
                activity.addBackstackWithAnimation(fragment)
            }
        } else {
            DialogUtil.getInstance().showLoginDialog(
                requireActivity()
            )
        }
    }

    private fun goToBannerListFragment() {
        if (requireActivity() is MainActivity) {
            // null 항목은 걸러낸다.
            val filteredList = viewModel.bannerItems.value!!.filterNotNull()

            // With no usable banners the board list opens instead, as a notice board with
            // MainInfo's stored board array.
            if(filteredList.isEmpty()){ // 비어있으면 게시판으로 보내준다.
                Constant.BOARD_TYPE = Constant.BOARD.eNOTICE
                val mparams = Bundle()
                mparams.putSerializable(
                    "BOARDLIST",
                    MainInfo.getInstance(requireActivity()).boardArray
                )
                val mfragment = BoardListFragment()
                mfragment.arguments = mparams
                val activity = requireActivity() as MainActivity
                activity.addBackstackWithAnimation(mfragment)
            } else{
                // The board type follows the first banner. Example: bc_code "notice_user" gives
                // eNOTICE, and any other value, null included, gives eEVENT.
                Constant.BOARD_TYPE = if (filteredList.firstOrNull()?.bc_code == "notice_user") {
                    Constant.BOARD.eNOTICE
                } else {
                    Constant.BOARD.eEVENT
                }

                val activity = requireActivity() as MainActivity
                val fragment = BannerListFragment().apply {
                    setBannerItem(filteredList)
                }
                activity.addBackstackWithAnimation(fragment)
            }
        }
    }

    // 이전 이벤트 스크롤 처리
    private fun setNonglimbuEvent() {
        // The old-style collapse behaviour. Returning when a listener exists keeps two listeners
        // from fighting over the same views.
        if (offsetChangedListener != null) return

        // 접힘시 주소영역의 높이 높이 설정해서 스크롤시 수축되도록 만든다.
        var measureHeight = binding.clTopAddress.measuredHeight
        // measureHeight starts at the current measured height, which is 0 before the first layout.
        // The posted re-measure takes the laid-out width and height exactly, so after layout it
        // holds the address bar's full height, and the listener ignores every offset while it is
        // still 0.
        binding.clTopAddress.post {
            binding.clTopAddress.measure(
                View.MeasureSpec.makeMeasureSpec(binding.clTopAddress.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(binding.clTopAddress.height, View.MeasureSpec.EXACTLY)
            )
            measureHeight = binding.clTopAddress.measuredHeight
            Log.d("ToolbarState", "measureHeight = ${measureHeight}")
        }

        // -1 marks that no alpha has been applied yet, so the first in-between offset always
        // updates the view.
        var latestProgress = -1.0f // 마지막 프로그레스 값

        // OffsetChangedListener 초기화
        offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (measureHeight == 0) return@OnOffsetChangedListener

            // verticalOffset runs from 0 when fully expanded down to -totalScrollRange when fully
            // collapsed. If the range is 0, an offset of 0 matches this first branch and is
            // treated as collapsed.
            val totalScrollRange = appBarLayout.totalScrollRange

            when {
                // Fully collapsed: the collapsed strip becomes opaque and visible, the default
                // palette is requested, and the address bar is held at 1 px. The height check
                // avoids a layout request on every callback.
                verticalOffset == -totalScrollRange -> {
                    isExpanded = false
                    binding.topBannerCollapsed.alpha = 1.0f
                    binding.topBannerCollapsed.visibility = View.VISIBLE
                    setDefaultTopBarColor()

                    if (binding.clTopAddress.layoutParams.height != 1) {
                        binding.clTopAddress.updateLayoutParams<ViewGroup.LayoutParams> { height = 1 }
                    }
                }

                // Fully expanded: the event palette is requested, the strip is hidden and the fade
                // is cancelled and cleared so it can run again on the next scroll. The bar's alpha
                // and measured height are restored.
                verticalOffset == 0 -> {
                    isExpanded = true
                    setNonglimbuTopBarColor()

                    binding.topBannerCollapsed.visibility = View.GONE

                    topAlphaZeroAnimator?.let {
                        it.cancel()
                        topAlphaZeroAnimator = null
                    }
                    binding.clTopAddress.alpha = 1.0f
                    if (binding.clTopAddress.layoutParams.height != measureHeight) {
                        binding.clTopAddress.updateLayoutParams<ViewGroup.LayoutParams> { height = measureHeight }
                    }
                }

                else -> {
                    /**
                     ****** 스크롤 진행 중 처리 ******
                     * 0.2 미만일때는 펼침 상태로 둔다.
                     * 0.85 초과일때는 default 색으로 변경, 주소바 높이를 1로 줄인다.
                     * 그 사이에서는 투명도를 바꾸고 주소바 높이를 줄인다. 0.05 이하의 변화는 무시
                     */
                    val scrollRange = totalScrollRange.toFloat()
                    // Example: totalScrollRange 400 and offset -200 give progress 0.5, which takes
                    // the middle branch. Offset -360 gives 0.9, which takes the over-0.85 branch.
                    val verticalProgress = abs(verticalOffset.toFloat()) / scrollRange
                    Log.d("ToolbarState", "Toolbar is scrolling: progress = ${verticalProgress}")

                    // Below 0.2 only the flag changes; the strip, alpha and height keep the values
                    // left by earlier callbacks.
                    if (verticalProgress < 0.2 ) {
                        isExpanded = true
                    } else if (verticalProgress > 0.85 ) {
                        isExpanded = false

                        binding.topBannerCollapsed.alpha = 1.0f
                        setDefaultTopBarColor() // 배경도 투명하게

                        // Set on every callback in this range, without the height check used in
                        // the collapsed branch.
                        binding.clTopAddress.updateLayoutParams<ViewGroup.LayoutParams> { height = 1 }
                    } else {
                        binding.topBannerCollapsed.visibility = View.VISIBLE

                        // 투명도 변화 시작 지점의 작은 변화는 무시함 0.05 이하로 변화시에는 뷰 건드리지 않음.
                        if (abs(verticalProgress - latestProgress) > 0.05f || latestProgress == -1.0f) {
                            binding.topBannerCollapsed.alpha = verticalProgress
                            latestProgress = verticalProgress
                        }

                        // 주소 영역 투명도 애니메이션
                        if (topAlphaZeroAnimator == null && binding.clTopAddress.alpha == 1.0f) {
                            binding.clTopAddress.alpha = 0.9f // 한 프레임 그리게 연산교체 후 애니메이션 시작하기
                            topAlphaZeroAnimator = binding.clTopAddress.animate().apply {
                                alpha(0.0f)
                                setDuration(500)
                                start()
                            }
                        }

                        // The bar shrinks in proportion to the progress. Example: measureHeight
                        // 120 at progress 0.5 gives 60 px. At 0.84 it gives 19.2, which truncates
                        // to 19; that is under 20, so the height becomes 1.
                        var layoutProgress = (measureHeight - (measureHeight * verticalProgress)).toInt()

                        // 주소 영역 높이 줄이기. 20 미만이면 1로 설정한다.
                        if (layoutProgress < 20) layoutProgress = 1
                        binding.clTopAddress.updateLayoutParams<ViewGroup.LayoutParams> { height = layoutProgress }
                    }
                }
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }

    // 새 이벤트 스크롤 처리
    private fun setNonglimbuEventNew() {
        if (offsetChangedListener != null) return

        // 접힘시 주소영역의 높이 높이 설정해서 스크롤시 수축되도록 만든다.
        var measureHeight = binding.clTopAddress.measuredHeight
        // Same delayed measure as the old variant: the listener stays inactive until the posted
        // block has stored a non-zero height.
        binding.clTopAddress.post {
            binding.clTopAddress.measure(
                View.MeasureSpec.makeMeasureSpec(binding.clTopAddress.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(binding.clTopAddress.height, View.MeasureSpec.EXACTLY)
            )
            measureHeight = binding.clTopAddress.measuredHeight
            Log.d("ToolbarState", "measureHeight = ${measureHeight}")
        }

        var latestProgress = -1.0f // 마지막 프로그레스 값

        // OffsetChangedListener 초기화
        offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (measureHeight == 0) return@OnOffsetChangedListener

            val totalScrollRange = appBarLayout.totalScrollRange

            when {
                // Collapsed state for the new-style strip. setDefaultTopBarColor goes to
                // setDefaultTopBarColorNew here because isNonglimbuNew is true.
                verticalOffset == -totalScrollRange -> {
                    isExpanded = false
                    binding.topBannerCollapsedNew.alpha = 1.0f
                    binding.topBannerCollapsedNew.visibility = View.VISIBLE
                    setDefaultTopBarColor()

                    if (binding.clTopAddress.layoutParams.height != 1) {
                        binding.clTopAddress.updateLayoutParams<ViewGroup.LayoutParams> { height = 1 }
                    }
                }

                // Expanded state. The fade animator and the 1 px height are undone, so the next
                // scroll away from the top starts from full alpha and full height.
                verticalOffset == 0 -> {
                    isExpanded = true
                    setNonglimbuTopBarColor()

                    binding.topBannerCollapsedNew.visibility = View.GONE

                    topAlphaZeroAnimator?.let {
                        it.cancel()
                        topAlphaZeroAnimator = null
                    }
                    binding.clTopAddress.alpha = 1.0f
                    if (binding.clTopAddress.layoutParams.height != measureHeight) {
                        binding.clTopAddress.updateLayoutParams<ViewGroup.LayoutParams> { height = measureHeight }
                    }
                }

                else -> {
                    /**
                     ****** 스크롤 진행 중 처리 ******
                     * 0.2 미만일때는 펼침 상태로 둔다.
                     * 0.85 초과일때는 default 색으로 변경, 주소바 높이를 1로 줄인다.
                     * 그 사이에서는 투명도를 바꾸고 주소바 높이를 줄인다. 0.05 이하의 변화는 무시
                     */
                    val scrollRange = totalScrollRange.toFloat()
                    // Progress is the fraction of the scroll range travelled. Example: offset -150
                    // of 300 gives 0.5.
                    val verticalProgress = abs(verticalOffset.toFloat()) / scrollRange
                    Log.d("ToolbarState", "Toolbar is scrolling: progress = ${verticalProgress}")

                    if (verticalProgress < 0.2 ) {
                        isExpanded = true
                    } else if (verticalProgress > 0.85 ) {
                        isExpanded = false

                        binding.topBannerCollapsedNew.alpha = 1.0f
                        setDefaultTopBarColor() // 배경도 투명하게

                        binding.clTopAddress.updateLayoutParams<ViewGroup.LayoutParams> { height = 1 }
                    } else {
                        // The in-between range uses the same 0.05 alpha threshold, the one-time
                        // fade and the proportional height, with 1 px below 20.
                        binding.topBannerCollapsedNew.visibility = View.VISIBLE

                        // 투명도 변화 시작 지점의 작은 변화는 무시함 0.05 이하로 변화시에는 뷰 건드리지 않음.
                        if (abs(verticalProgress - latestProgress) > 0.05f || latestProgress == -1.0f) {
                            binding.topBannerCollapsedNew.alpha = verticalProgress
                            latestProgress = verticalProgress
                        }

                        // 주소 영역 투명도 애니메이션
                        if (topAlphaZeroAnimator == null && binding.clTopAddress.alpha == 1.0f) {
                            binding.clTopAddress.alpha = 0.9f // 한 프레임 그리게 연산교체 후 애니메이션 시작하기
                            topAlphaZeroAnimator = binding.clTopAddress.animate().apply {
                                alpha(0.0f)
                                setDuration(500)
                                start()
                            }
                        }

                        var layoutProgress = (measureHeight - (measureHeight * verticalProgress)).toInt()

                        // 주소 영역 높이 줄이기. 20 미만이면 1로 설정한다.
                        if (layoutProgress < 20) layoutProgress = 1
                        binding.clTopAddress.updateLayoutParams<ViewGroup.LayoutParams> { height = layoutProgress }
                    }
                }
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }

    /**
     * Used when there is no old-style event. The default palette is still subject to the guards in
     * setDefaultTopBarColor.
     */
    private fun setTopBar() {
        binding.clTopEvent.visibility = View.GONE
        binding.topBannerCollapsed.visibility = View.GONE
        setDefaultTopBarColor()
    }

    // 이벤트 상단바 색상 적용
    fun setNonglimbuTopBarColor(forceUpdate : Boolean = false) {
        if(!forceUpdate) {
            if ((requireActivity() as MainActivity).countFragment() != 0) return
            if (!isDefaultToolbar) return
        }

        // In new style the whole job, force flag included, goes to the New variant, which also
        // sets the white text and icons.
        if(isNonglimbuNew) {
            setNonglimbuTopBarColorNew(forceUpdate)
            return
        }

        isDefaultToolbar = false

        // A missing event passes nulls, so applyUIColorsBasedOnEvent falls back to the plain
        // colors.
        val nonglimbuEvent = viewModel.nonglimbuResponse.replayCache.firstOrNull()
        applyUIColorsBasedOnEvent(nonglimbuEvent?.isEvent, nonglimbuEvent?.backColor)

        // Light status-bar appearance means dark status icons. The old style keeps them dark,
        // while the New variant switches to light icons.
        if (activity is MainActivity) WindowCompat.getInsetsController(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = true
    }

    /**
     * The same guards as setNonglimbuTopBarColor. The address text and the top icons turn white to
     * sit on the event background, and the status icons turn light.
     */
    fun setNonglimbuTopBarColorNew(forceUpdate : Boolean = false) {
        if(!forceUpdate) {
            if ((requireActivity() as MainActivity).countFragment() != 0) return
            if (!isDefaultToolbar) return
        }

        isDefaultToolbar = false

        binding.tvAddress.setTextColor(Color.WHITE)
        binding.ivAddress.setColorFilter(Color.WHITE)
        binding.ivQr.setColorFilter(Color.WHITE)
        binding.ivMypage.setColorFilter(Color.WHITE)

        val nonglimbuEvent = viewModel.nonglimbuResponse.replayCache.firstOrNull()
        applyUIColorsBasedOnEvent(nonglimbuEvent?.isEvent, nonglimbuEvent?.backColor)

        if (activity is MainActivity) WindowCompat.getInsetsController(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = false
    }

    /**
     * The default and event setters both call this with the same cached event. The background
     * therefore depends only on the event data; the setters differ in the text and icon tint and
     * in the status-bar flag.
     */
    private fun applyUIColorsBasedOnEvent(isEvent: String?, backColor: String?) {
        // An event counts only when isEvent is "Y" and backColor is non-empty. The "#" prefix is
        // added when missing. Example: "ff6600" becomes "#ff6600".
        val isEventActive = isEvent == "Y" && !backColor.isNullOrEmpty()
        val processedBackColor = if (backColor?.startsWith("#") == true) backColor else "#$backColor"

        // Without an active event the bars use #f7f8fe and the search icon is tinted #262630. With
        // one, both take the event color.
        val backgroundColor = if (isEventActive) Color.parseColor(processedBackColor) else Color.parseColor("#f7f8fe")
        val searchBgColor = if (isEventActive) Color.parseColor(processedBackColor) else Color.parseColor("#262630")

        // The colors are worked out first. When the fragment is detached, no view is touched.
        context ?: return // 컨텍스트가 null이면 안전하게 종료
        binding.clTop.setBackgroundColor(backgroundColor)

        // 검색바 Stroke 설정
        binding.clSearch.setBackgroundResource(R.drawable.box_round_20)

        binding.ivSearch.setColorFilter(searchBgColor)

        binding.clTopEvent.setBackgroundColor(backgroundColor)
        binding.clTopEventNew.setBackgroundColor(backgroundColor)
        binding.topBannerCollapsed.setBackgroundColor(backgroundColor)
        binding.topBannerCollapsedNew.setBackgroundColor(backgroundColor)
    }

    // 기본 최상단 컬러 적용
    fun setDefaultTopBarColor(forceUpdate : Boolean = false) {
        if(!forceUpdate) {
            if ((requireActivity() as MainActivity).countFragment() != 0) return
            if (isDefaultToolbar) return
        }

        if(isNonglimbuNew) {
            setDefaultTopBarColorNew(forceUpdate)
            return
        }

        isDefaultToolbar = true

        val nonglimbuEvent = viewModel.nonglimbuResponse.replayCache.firstOrNull()
        applyUIColorsBasedOnEvent(nonglimbuEvent?.isEvent, nonglimbuEvent?.backColor)
    }

    /**
     * Resets the address text and the top icons to black and the status icons to dark. The
     * background still follows the cached event through applyUIColorsBasedOnEvent.
     */
    fun setDefaultTopBarColorNew(forceUpdate : Boolean = false) {
        if(!forceUpdate) {
            if ((requireActivity() as MainActivity).countFragment() != 0) return
            if (isDefaultToolbar) return
        }

        isDefaultToolbar = true
        //이전에 이벤트가 진행중이었다면 주소 부분과 아이콘 색상을 변환한다.
        binding.tvAddress.setTextColor(Color.BLACK)
        binding.ivAddress.setColorFilter(Color.BLACK)

        val nonglimbuEvent = viewModel.nonglimbuResponse.replayCache.firstOrNull()
        applyUIColorsBasedOnEvent(nonglimbuEvent?.isEvent, nonglimbuEvent?.backColor)

        binding.ivQr.setColorFilter(Color.BLACK)
        binding.ivMypage.setColorFilter(Color.BLACK)

        if (activity is MainActivity) WindowCompat.getInsetsController(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = true
    }

    /**
     *
     * 약관 화면 이동
     */
    private fun goToAgreement(agreement: AgreementType) {

        // A global read by AgreementFragment; it must be set before the fragment is added.
        Constant.AGREEMENT_TYPE = agreement


        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            val fragment = AgreementFragment()
            activity.addBackstackWithAnimation(fragment)
        }
    }

    private fun goToLocalListFragment() {
        // Goes on only when an address is set. The store-view keys are cleared from ShareData
        // before LocalListFragment opens with the argument "1".
        val check = goToAddressFragmentWithDialog()
        if(!check){
            ShareData.getInstance().removePfData("StoreView")
            ContentValues().put("Store", true)
            ShareData.getInstance().removePfData("seed")
            ShareData.getInstance().removePfData("imgType")
            ShareData.getInstance().removePfData("reviewType")

            if (requireActivity() is MainActivity) {
                val main = requireActivity() as MainActivity;
                val view  = LocalListFragment("1");
                main.addBackstackWithAnimation(view);
            }
        }
    }

    /**
     * Same fallback as goToBannerListFragment but uses mFranchiseBanners. Without any "12" banners
     * the notice board list opens; otherwise the first banner's bc_code picks the board type.
     */
    private fun goToFranchiseBannerList() {
        if (requireActivity() is MainActivity) {
            if (mFranchiseBanners.isEmpty()) {
                Constant.BOARD_TYPE = Constant.BOARD.eNOTICE
                val mparams = Bundle()
                mparams.putSerializable(
                    "BOARDLIST",
                    MainInfo.getInstance(requireActivity()).boardArray
                )
                val mfragment = BoardListFragment()
                mfragment.arguments = mparams
                val activity = requireActivity() as MainActivity
                activity.addBackstackWithAnimation(mfragment)
            } else {
                Constant.BOARD_TYPE = if (mFranchiseBanners[0].bc_code == "notice_user") {
                    Constant.BOARD.eNOTICE
                } else {
                    Constant.BOARD.eEVENT
                }

                val activity = requireActivity() as MainActivity
                val fragment =
                    FranchiseBannerListFragment.newInstance(mFranchiseBanners)
                activity.addBackstackWithAnimation(fragment)
            }
        }
    }

    /**
     * The scan starts only after camera permission is granted through PermissionUtil. ZXing's
     * IntentIntegrator is built on the activity with SearchQRCode as the capture screen and the
     * beep off, so the scan result goes to the activity, not to this fragment.
     */
    private fun goToSearchQRScreen() {

        PermissionUtil.getInstance().checkPermissions(
            requireActivity(),
            arrayOf<String>(Manifest.permission.CAMERA),
            {
                val intentIntegrator = IntentIntegrator(requireActivity())

                intentIntegrator.setCaptureActivity(SearchQRCode::class.java)
                intentIntegrator.setBeepEnabled(false)
                intentIntegrator.initiateScan()
            },
            false
        )
    }

    /**
     * Runs only when online and no event has been cached yet. It makes up to five attempts one
     * second apart and stops as soon as the cache holds a response. On lifecycleScope, the loop is
     * cancelled when the fragment is destroyed.
     */
    fun checkEvent() {
        if(VelrovexApplication.instance.isInternetAvailable()) {
            if (viewModel.nonglimbuResponse.replayCache.isEmpty()) {
                lifecycleScope.launch {
                    for (i in 0..4) {
                        reloadEvent()  // 전체 리로드가 아님(nonglimbuResponse 만 이벤트 전용)
                        delay(1000)
                        if (viewModel.nonglimbuResponse.replayCache.isNotEmpty()) {
                            break // 결과가 있으면 루프를 중단
                        }
                    }
                }
            }
        }
    }

    /**
     * Only asks the view model to reload. New data reaches the views through the collection
     * started in onViewCreated.
     */
    fun reloadAll() {
        viewModel.reloadAll()
    }

    fun reloadEvent() {
        viewModel.reloadEvent()
    }

    /**
     * The dialog is tied to setAddressListener, so choosing an address pops the screen and reloads
     * everything. true is returned even when the host is not a MainActivity and no dialog appears.
     * Example: addr "검색중" gives true and the caller stops.
     */
    private fun goToAddressFragmentWithDialog() : Boolean { // 호출하고 나서 addr 이 설정되어 있지 않다면 dialog가오픈되므로 참을 반환함.
        if (TextUtils.isEmpty(addr) || TextUtils.equals(addr, "검색중")) {
            if (requireActivity() is MainActivity) {
                val activity = requireActivity() as MainActivity
                activity.showDialogAddressSetting(setAddressListener)
            }
            return true
        }
        return false
    }

    /**
     * setAddressListener is passed so that finishing the address screen reloads the home data.
     */
    private fun goToAddressFragment() {
        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            activity.goToAddressFragment(setAddressListener)
        }
    }

    private fun goToSearchHistoryFragment()  {
        // Both globals are set before SearchHistoryFragment is created; the two false arguments go
        // to its factory.
        Constant.KEY_BOARD = false
        Constant.isHomeSearch = true

        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            activity.addBackstackWithAnimation(SearchHistoryFragment.newInstance(false, false))
        }
    }

    private fun moveToGameWebView() {
        // Only the logged-in member's mb_idx is forwarded to the game screen. Without user info a
        // toast is shown instead.
        if(MemberManager.getInstance().userinfo != null) {
            val session_id = MemberManager.getInstance().userinfo.mb_idx
            val intent = Intent(requireContext(), GameWebViewActivity::class.java)
            intent.putExtra("mb_idx", session_id)
            startActivity(intent)
        } else {
            Utils.showToast("로그인상태를 확인해주세요")
        }
    }

    private fun moveToFreeStoreList() {
        // Same address gate and ShareData cleanup as goToLocalListFragment, but FreeListFragment
        // opens with "1".
        val check = goToAddressFragmentWithDialog()
        if(!check){
            ShareData.getInstance().removePfData("StoreView")
            ContentValues().put("Store", true)
            ShareData.getInstance().removePfData("seed")
            ShareData.getInstance().removePfData("imgType")
            ShareData.getInstance().removePfData("reviewType")

            if (requireActivity() is MainActivity) {
                val main = requireActivity() as MainActivity
                val view  = FreeListFragment("1")
                main.addBackstackWithAnimation(view)
            }
        }
    }

    private fun moveToPackingMapView() {
        val mc_type = "2"
        // MC_TYPE is a global set before the map opens, even when the address dialog is shown
        // instead.
        Constant.MC_TYPE = mc_type

        // 검색 주소의 좌표를 가져온다
        val od_latitude = ShareData.getInstance().getPfData("od_latitude")
        val od_longitude = ShareData.getInstance().getPfData("od_longitude")
        // 검색 주소가 설정이 되어 있어야 되는데

        if (TextUtils.isEmpty(od_latitude) || TextUtils.isEmpty(od_longitude)) {
            if (requireActivity() is MainActivity) {
                val activity = requireActivity() as MainActivity
                activity.showDialogAddressSetting()
            }
        } else {

            if (requireActivity() is MainActivity) {
                val activity = requireActivity() as MainActivity

                val fragment = PackingMapViewFragment.newInstance(
                    od_latitude.toDouble(), od_longitude.toDouble()
                )
                activity.addBackstackWithAnimation(fragment)
            }
        }
    }

    private fun animateRecyclerViewHeightToContent(
        recyclerView: RecyclerView, isExpanding: Boolean
    ) {
        // Posted so measuring happens after the pending layout. The UNSPECIFIED specs let the grid
        // report its full content height when expanding.
        recyclerView.post {
            // 컨텐츠 높이 측정
            recyclerView.measure(
                View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val targetHeight = if (isExpanding) {
                recyclerView.measuredHeight
            } else {
                // 축소시 2줄의 높이 계산
                if (collapsedHeight == 0) {
                    // Collapsed height is two item rows plus 12 dp and 10 dp, cached after the
                    // first success. Example: item 80 px at density 3 gives 160 + 36 + 30 = 226
                    // px. If the first item is not bound yet, this stays 0 and the method returns
                    // below without animating.
                    val firstItemHeight = calculateItemHeight(
                        recyclerView
                    ); if (firstItemHeight > 0) collapsedHeight = firstItemHeight * 2 + convertDpToPx(12) + convertDpToPx(
                        10
                    )
                }
                collapsedHeight
            }

            // Animation starts from the current on-screen height, so a toggle during a running
            // animation continues from wherever the previous one left the grid.
            val startHeight = recyclerView.height

            // 높이가 유효한지 확인
            if (targetHeight <= 0) return@post

            // 애니메이션 설정
            val animator = ValueAnimator.ofInt(startHeight, targetHeight)
            // Each frame writes the animated value into layoutParams.height, which triggers a new
            // layout of the grid.
            animator.duration = 300 // 애니메이션 지속 시간 (ms)
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                val params = recyclerView.layoutParams
                params.height = value
                recyclerView.layoutParams = params
            }

            // Posted so the rebind happens after this block, once the adapter's expanded state has
            // changed.
            binding.newFranchise.rvCategory.post {
                binding.newFranchise.rvCategory.adapter?.notifyDataSetChanged()
            }

            // 아이템 애니메이션 비활성화
            recyclerView.itemAnimator = null
            animator.start()
        }
    }

    // 아이템 높이 계산 도우미 함수
    private fun calculateItemHeight(recyclerView: RecyclerView): Int {
        // 첫 번째 아이템의 높이 측정
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
        // Only a ViewHolder that is laid out at position 0 can be measured. Otherwise 0 tells the
        // caller to skip.
        if (viewHolder != null) {
            val itemView = viewHolder.itemView
            // Measured at its current width with unlimited height, so the natural row height is
            // returned even if the grid is clipped.
            itemView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    itemView.width, View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            return itemView.measuredHeight
        }
        return 0
    }

    // dp -> px 하는 함수
    private fun convertDpToPx(dp: Int): Int {
        // roundToInt rounds halves up. Example: density 2.625 gives 12 dp = 31.5, which becomes 32
        // px.
        val scale = requireContext().resources.displayMetrics.density
        return (dp * scale).roundToInt()
    }

    fun checkOrderIng() {
        // Without a view (another tab shown, or not attached yet) there is no card; onResume
        // checks again.
        if (_binding == null) return
        // The card is hidden before every request, so a failed or empty response leaves it hidden.
        binding.cvOrderView.visibility = View.GONE
        RequestOrderProgress(requireContext()).setOnHttpResponseListener { request, response ->
            if (response != null) {
                try {
                    val strOk = response.optString("result")
                    Log.d("TEST", "strOk ${strOk}")
                    // A result other than "ok" shows the server's result_text. A missing "data"
                    // object exits silently.
                    if (strOk != "ok") {
                        val strMsg = response.optString("result_text")
                        Utils.showToast(strMsg)
                        return@setOnHttpResponseListener
                    }
                    val strIsCnt = response.optString("isCnt")
                    val jsonData = response.optJSONObject("data") ?: return@setOnHttpResponseListener

                    val strStoreName = jsonData.optString("od_title")
                    val strOdIdx = jsonData.optString("od_idx")
                    val strUserOrderDate = jsonData.optString("od_regdate")
                    val strUserPayDate = jsonData.optString("od_paydate")
                    val strAvgDeliveryTime = jsonData.optString("od_delivery_time")
                    val strMainImg = jsonData.optString("main_img")
                    val strMainImgThumb = jsonData.optString("main_img_thumb")

                    val strDorStatus = jsonData.optString("dor_status")
                    val strDorTime = jsonData.optString("dor_regdate")
                    // Stored before the isCnt check, and reset to "" below when there is no order.
                    ingOdIdx = strOdIdx

                    if (TextUtils.equals(strIsCnt, "0")) { // 주문이 없는경우
                        binding.cvOrderView.visibility = View.GONE
                        ingOdIdx = ""
                        return@setOnHttpResponseListener
                    }

                    binding.cvOrderView.visibility = View.VISIBLE
                    // The card opens the payment view for the order id captured in this response.
                    binding.cvOrderView.setOnClickListener {
                        doView(strOdIdx)
                    }
                    binding.tvOrderStoreName.text = strStoreName
                    try {
                        val simpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                        // A non-numeric delivery time or an unparseable date lands in the inner
                        // catch, which shows "진행중" with the notice hidden.
                        val avgTime = strAvgDeliveryTime.toInt()

                        // The base time is od_regdate, replaced by od_paydate unless that is empty
                        // or the all-zero date.
                        var orderDate = simpleDateFormat.parse(strUserOrderDate)
                        if (!TextUtils.isEmpty(strUserPayDate) && strUserPayDate != "0000-00-00 00:00:00") {
                            orderDate = simpleDateFormat.parse(strUserPayDate)
                        }
                        val calendarOrderDate = Calendar.getInstance()
                        calendarOrderDate.time = checkNotNull(orderDate)

                        // 평균 조리 완료 시간
                        calendarOrderDate.add(Calendar.MINUTE, avgTime)

                        val completeTime = calendarOrderDate.time

                        val nowTime = Date(System.currentTimeMillis())

                        // Minutes left until cooking should finish, truncated. Example: paid
                        // 12:00, delivery time 30, now 12:10:30 gives 19.5, which becomes 19.
                        var resultDiff =
                            (completeTime.time - nowTime.time) / (1000 * 60) // 조리시간 - 현재시간 (분)
                        val riderDiff: Long

                        // Status "4" adds a rider deadline 15 minutes after dor_regdate. Every
                        // other status uses 0.
                        if ("4" == strDorStatus) {
                            val dorCalendarOrderDate = Calendar.getInstance()

                            val dorOrderDate = simpleDateFormat.parse(strDorTime)
                            dorCalendarOrderDate.time = checkNotNull(dorOrderDate)

                            dorCalendarOrderDate.add(Calendar.MINUTE, 15)

                            riderDiff = ((dorCalendarOrderDate.time.time - nowTime.time) / (1000 * 60))
                        } else {
                            riderDiff = 0
                        }
                        resultRemainMin = 0
                        riderRemainMin = 0
                        // When the cooking time has passed, the card shows rider minutes for
                        // status "4" with time left, and "진행중" otherwise. No countdown starts and
                        // both remain-minute fields stay 0.
                        if (resultDiff <= 0) {
                            binding.tvRemainTimeNoti.visibility = View.GONE
                            if ("4" == strDorStatus) {
                                if (riderDiff <= 0) { // 배달 중이지만 배달시간 초과되었을때
                                    binding.tvOrderRemainTime.text = "진행중"
                                }

                                else { // 배달시간 남은 경우
                                    binding.tvOrderRemainTime.text = riderDiff.toString() + "분"
                                }
                            } else {
                                binding.tvOrderRemainTime.text = "진행중" // 조리 완료 시간 초과되었을때
                            }
                            return@setOnHttpResponseListener
                        }
                        // From here the cooking time is still ahead. Status "4" shows rider
                        // minutes, or "진행중" with the notice hidden when the rider time is over;
                        // other statuses show cooking minutes.
                        binding.tvRemainTimeNoti.visibility = View.VISIBLE
                        if ("4" == strDorStatus) {

                            if (riderDiff <= 0) { // 배달 중이지만 배달시간 초과되었을때
                                binding.tvRemainTimeNoti.visibility =
                                    View.GONE
                                binding.tvOrderRemainTime.text = "진행중"
                            } else {
                                binding.tvOrderRemainTime.text =
                                    riderDiff.toString() + "분"
                            }
                        } else { // 조리 중 주문 카드
                            binding.tvOrderRemainTime.text =
                                resultDiff.toString() + "분"
                        }
                        // The countdown ticks each minute. It runs for the rider minutes when
                        // status is "4" and they remain, otherwise for the cooking minutes.
                        // Example: riderDiff 12 gives 720000 ms.
                        val countDownInterval = (60 * 1000).toLong()
                        val diffFutureTime =
                            if ("4" == strDorStatus && riderDiff > 0) {
                                riderDiff * countDownInterval
                            } else {
                                resultDiff * countDownInterval
                            }
                        resultRemainMin = resultDiff.toInt()
                        riderRemainMin = riderDiff.toInt()
                        // Any earlier countdown is cancelled first, so repeated resumes keep only
                        // one timer running.
                        if (countDownTimer != null) {
                            countDownTimer!!.cancel()
                            countDownTimer = null
                        }
                        // RemainCountDownTimer receives the delivery status and this fragment
                        // along with the total and the interval.
                        countDownTimer = RemainCountDownTimer(
                            strDorStatus, this,
                            diffFutureTime,
                            countDownInterval
                        )
                        countDownTimer!!.start()
                    } catch (e: Exception) {
                        binding.tvRemainTimeNoti.visibility = View.GONE
                        binding.tvOrderRemainTime.text = "진행중"
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.setOnHttpResponseErrorListener { request, error ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }.send(requireContext())
    }

    /**
     * Requests the payment view for the order with the stored search coordinates.
     * HistoryResponseListener gets an empty bundle and this fragment to handle the reply.
     */
    fun doView(odIdx: String) {
        val bundle = Bundle()
        val odLat = ShareData.getInstance().getPfData("od_latitude")
        val odLng = ShareData.getInstance().getPfData("od_longitude")

        val requestPayView = RequestPaymentView(requireContext())
        requestPayView.od_idx = odIdx
        requestPayView.lat = odLat
        requestPayView.lng = odLng

        requestPayView.setOnHttpResponseListener(HistoryResponseListener(bundle, this))
            .setOnHttpResponseErrorListener { request, error ->
                Utils.showToast("네트워크 상태가 원활하지 않습니다.")
            }
            .send(requireContext())
    }

    /**
     * Skipped while a push payload with "type" remains, so the review and bowl popups do not
     * appear over push navigation.
     */
    private fun doPointReviewCheck() {
        // 푸시로 들어온 데이터는 arguments의 "params"로 들어옴
        mParams?.let {
            // 여기서는 만에 하나 푸시데이터 남아 있을수도 있으니 리턴해줌.
            if(it.containsKey("type")){
                return
            }
        }

        RequestPointReviewCheck(requireActivity()).setOnHttpResponseListener { request, response ->
            if (response != null) {
                val strOk = response.optString("result")
                if (strOk == "ok") {
                    val strPoint = response.optString("login_point")
                    val strSpIdx = response.optString("sp_idx")
                    val strOdIdx = response.optString("od_idx")
                    val strSPName = response.optString("sp_name")
                    val strReviewPoint = response.optString("od_review_point")
                    val strIsMarket = response.optString("isMarket")
                    val strIsLocal = response.optString("isLocal")

                    // Launched on lifecycleScope, so the review popup is shown from a coroutine
                    // instead of inside the HTTP callback.
                    lifecycleScope.launch { showReviewPopup(strOdIdx, strSpIdx, strSPName, strIsMarket, strIsLocal, strSPName) }

                    // use_bowl_idx is read both as a number and as a string. Either one being
                    // non-zero opens the bowl popup with the order address parts.
                    val useBowlIdx = response.optLong("use_bowl_idx").toInt()
                    val strBowlType = response.optString("use_bowl_idx")
                    val strAddr1 = response.optString("od_addr1")
                    val strAddr2 = response.optString("od_addr2")
                    val strAddr3 = response.optString("od_addr3")

                    if (useBowlIdx != 0 || strBowlType != "0") {
                        val data = ContentValues()
                        data.put("od_idx", useBowlIdx)
                        data.put("od_addr1",strAddr1)
                        data.put("od_addr2",strAddr2)
                        data.put("od_addr3",strAddr3)
                        showBowlPopup(data)
                    }
                }
            }
        }.setOnHttpResponseErrorListener { request, error ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }.send(requireActivity())
    }

    private fun showBowlPopup(data: ContentValues?) {
        // A null data object shows nothing. Otherwise the dialog window is sized to fill the
        // screen before show.
        if(data != null) {
            // 팝업 생성
            val dialogBowlRecovery = DialogBowlRecovery(requireContext(), data)
            val window = dialogBowlRecovery.window
            val wpm = window!!.attributes
            wpm.width = WindowManager.LayoutParams.MATCH_PARENT // 너비 설정
            wpm.height = WindowManager.LayoutParams.MATCH_PARENT // 높이 설정
            dialogBowlRecovery.show()
        }
    }

    internal fun showReviewPopup(strOdidx: String, strSpIdx: String, strReviewPoint: String, strIsMarket: String,
                                 strIsLocal: String, strSpName: String)
    {
        // 리뷰작성 팝업 띄우자
        if(VelrovexApplication.instance.isLogin()) {
            // Nothing happens for an order equal to the skipped review id in ShareData, or for a
            // missing or "0" shop id.
            if(strOdidx == ShareData.getInstance().isSkipReview()) return
            if(strSpIdx.isNotEmpty() && strSpIdx != "0") {
                val dialogReviewOdidx = dialogReview?.strOdIdx ?: ""
                Log.d("TEST", "dialogReview!!.strOdIdx ${dialogReviewOdidx}")
                Log.d("TEST", "strOdidx ${strOdidx}")
                // A dismissed dialog for the same order still blocks a new one. Example: order 100
                // was prompted and closed, so a later check for 100 returns here; any open dialog
                // also blocks.
                if(dialogReview?.strOdIdx == strOdidx) return
                if(dialogReview?.isShowing == true) return
                val aDlg =
                    DialogReview(
                        requireActivity(),
                        strOdidx,
                        strSpIdx,
                        this,
                        strIsMarket,
                        strIsLocal,
                        strSpName
                    )
                dialogReview = aDlg
                val window = aDlg.window
                val wpm = window!!.attributes
                wpm.width = WindowManager.LayoutParams.MATCH_PARENT // 너비 설정
                wpm.height = WindowManager.LayoutParams.MATCH_PARENT // 높이 설정
                dialogReview!!.show()

                // 리뷰작성 팝업을 띄운 주문이 진행중인 결제현황카드에 표시중이면 안보이게 해주자
                if(TextUtils.equals(ingOdIdx, strOdidx))  {
                    if(binding.cvOrderView.visibility == View.VISIBLE) {
                        binding.cvOrderView.visibility = View.GONE
                        ingOdIdx = ""
                    }
                }
            }
        }
    }

    /**
     * Logged-out users keep their palette. Otherwise the palette matching isExpanded is applied
     * with force, bypassing the stacked-fragment and already-applied guards.
     */
    fun setTopbarColorForce() {
        if(!VelrovexApplication.instance.isLogin()) return

        // 펼침 상태에 따라서 메인 상단바 색깔을 강제로 바꾼다.
        if(isExpanded) this.setNonglimbuTopBarColor(true)
        else this.setDefaultTopBarColor(true)
    }

    override fun onResume() {
        super.onResume()
        /**
         * 이벤트 및 진행중 주문 체크
         */
        if(VelrovexApplication.instance.isLogin()) {
            if(VelrovexApplication.instance.isInternetAvailable()) {
                checkEvent()
                checkOrderIng()
            }
        }

        // With a cached event, logged-in users get light status icons when isEvent is "Y", and
        // logged-out users get dark icons. A logged-in user without "Y" keeps the current setting.
        if(viewModel.nonglimbuResponse.replayCache.isNotEmpty()){
            //상단 상태바 아이콘 색상을 설정한다.
            if(VelrovexApplication.instance.isLogin()) {
                if (viewModel.nonglimbuResponse.replayCache[0].isEvent == "Y") {
                    if (activity is MainActivity) {
                        WindowCompat.getInsetsController(
                            requireActivity().window,
                            requireActivity().window.decorView
                        ).isAppearanceLightStatusBars = false
                    }
                }
            } else {
                if (activity is MainActivity) {
                    WindowCompat.getInsetsController(
                        requireActivity().window,
                        requireActivity().window.decorView
                    ).isAppearanceLightStatusBars = true
                }
            }
        }
        // Paired with removeBasketListener in onPause.
        VelrovexApplication.instance.addBasketListener(
            basketListener
        )
        // The label comes from roadAddr in the stored delivery data. An empty value becomes "검색중",
        // which the address gates treat as unset.
        var strAddress: String = ShareData.getInstance().deliveryData.optString("roadAddr")
        if (Utils.isNull(strAddress)) {
            strAddress = Define.SCRIPT_ADDRESS!!

        } else {
            if (TextUtils.isEmpty(strAddress)) strAddress = "검색중"
        }
        addr = strAddress
        val regionalType = ShareData.getInstance().getPfData("address_type", "0")
        if (regionalType != null) {
            // Type "0" drops the first word of the address and keeps a trailing space. Example: "A
            // B C" becomes "B C ". "1" and "2" show fixed labels, and any other value leaves the
            // label as it was.
            when (regionalType) {
                "0" -> {
                    binding.tvAddress.text = addr
                    if (!TextUtils.equals(addr, "검색중")) {
                        try {
                            val strShowAddress: String? = addr
                            var dongAddress: String = ""
                            val result =
                                strShowAddress!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()


                            for (i in 1..<result.size) {
                                dongAddress += result[i] + " "
                            }

                            binding.tvAddress.text = dongAddress
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                "1" -> binding.tvAddress.text = "집"
                "2" -> binding.tvAddress.text = "회사"
            }
        }

        // The review check needs login, a network connection and a real address, so it runs at
        // most once per resume.
        if (VelrovexApplication.instance.isLogin() && VelrovexApplication.instance.isInternetAvailable()) { // 로그인 중 및 네트워크 활성화 되었을 경우만 호출
            if (!TextUtils.isEmpty(addr) && !TextUtils.equals(addr, "검색중")) { // 주소 설정이 되어있는 경우만 적용한다.
                Log.d("TEST", "doPointReviewCheck")
                doPointReviewCheck()
            }
        }

        // A global set from the label text. The fixed labels for types "1" and "2" never match the
        // placeholder.
        Define.isInitialJUSo = TextUtils.equals(binding.tvAddress.text.toString(), "검색중")
        // Added on every resume. onPause clears all page listeners on the pager, so they do not
        // pile up.
        binding.p0102IntroFranchiseNew.ivMainBannerFran.addOnPageChangeListener(viewpagerPageChangeNew)
    }

    private fun setVisibleBasketButton() {
        // 긴급주문 버튼 처리

        if (Define.g_nBasketCount > 0) {
            // The badge shows the global basket count. At 0 the whole basket button is hidden.
            binding.tvBasketCount2.setText(Define.g_nBasketCount.toString())
            binding.layoutBasket.visibility = View.VISIBLE
        } else {
            binding.tvBasketCount2.setText("")
            binding.layoutBasket.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("TEST", "IntroFranchiseFragmenet paused")
        // Stops basket updates while hidden, and clears every page-change listener on the banner
        // pager, not just this fragment's.
        VelrovexApplication.instance.removeBasketListener(basketListener)
        binding.p0102IntroFranchiseNew.ivMainBannerFran.clearOnPageChangeListeners()
    }

    /**
     * Turns the pager position into a one-based counter. Example: with 4 banners, position 5 gives
     * 1, and positions 4 and 8 give 4, because a remainder of 0 is shown as the count.
     */
    private var viewpagerPageChangeNew: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // The value is asserted non-null, so page changes before the view model sets the list
            // would throw.
            val items = viewModel.bannerItems.value
            if (items!!.isNotEmpty()) {
                val currentIdx = if (position % items.size == 0) items.size else position % items.size
                val refreshCount = String.format("전체보기   %s/%s", currentIdx, items.size)
                binding.p0102IntroFranchiseNew.tvMainBannerPosFran.text = refreshCount
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private fun getLocalList() {

        // The category code is read before the address gate and sent with the request.
        val bc_code = ShareData.getInstance().getPfData("od_bc_code")

        val check = goToAddressFragmentWithDialog()
        if(check){
            return
        }

        val requestLocal = RequestLocalAreaList(requireContext())

        requestLocal.setBc_code(bc_code)

        requestLocal.setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject> {
            override fun onHttpResponse(request: Request<*>, response: JSONObject?) {
                if (response != null) {
                    val strOk = response.optString("result")
                    if (strOk != "ok") {
                        val strMsg = response.optString("result_text")
                        Utils.showToast(strMsg)
                    } else {
                        // On success the area list is kept and the global category names are
                        // rebuilt with "전체" first and then each st_category_name. Without
                        // cate_list the global list is left empty.
                        localAreaList = response.optJSONArray("local_list")
                        val temp: JSONArray? = response.optJSONArray("cate_list")
                        Define.g_localCategoryName.clear()
                        if (temp != null) {
                            Define.g_localCategoryName.add("전체")
                            for (i in 0..<temp.length()) {
                                val cate: JSONObject = temp.optJSONObject(i)
                                Define.g_localCategoryName.add(cate.optString("st_category_name"))
                            }
                        }
                        // LocalMainFragment receives the area list and the global banner list
                        // filled by setBannerMainUi.
                        if (requireActivity() is MainActivity) {
                            val activity = requireActivity() as MainActivity
                            val fragment = LocalMainFragment.newInstance(localAreaList, Constant.m_local_banners)
                            activity.addBackstackWithAnimation(fragment)
                        }
                    }
                }
            }
        }).setOnHttpResponseErrorListener { request, error ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }.send(requireContext())
    }

    private fun initCategoryView() {
        // Five columns. The list starts empty and is filled later with data from the view model.
        categoryAdapter = MainCategoryAdapter(requireActivity(), requireContext(), this)
        binding.newFranchise.rvCategory.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.newFranchise.rvCategory.adapter = categoryAdapter
        categoryAdapter!!.setList(emptyList())
    }

    /**
     * Every store list starts with an empty ArrayList. All use a horizontal LinearLayoutManager
     * except nearby-discount, which gets its manager from getNearbyDiscountLayoutManager.
     */
    private fun setLayoutAdapters() {
        binding.p0108Franchise.newOpenStore.let {
            it.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            newOpenStoreAdapter = NewOpenStoreAdapter(
                requireActivity(), ArrayList()
            )
            it.adapter = newOpenStoreAdapter
        }
        binding.p0108Franchise.latestOrderStore.let {
            it.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            latestOrderStoreAdapter = LatestOrderStoreAdapter(requireActivity(), ArrayList())
            it.adapter = latestOrderStoreAdapter
        }
        binding.goodDeliveryStore.let {
            it.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            goodDeliveryStoreAdapter = GoodDeliveryStoreAdapter(
                requireActivity(), ArrayList()
            )
            it.adapter = goodDeliveryStoreAdapter
        }
        binding.p0108Franchise.popularRestaurantsStore.let {
            it.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            popularRestaurantAdapter = PopularRestaurantStoreAdapter(
                requireActivity(), ArrayList()
            )
            it.adapter = popularRestaurantAdapter
        }

        binding.p0108Franchise.nearbyDiscountStore.let {
            it.layoutManager = getNearbyDiscountLayoutManager(requireContext())
            nearbyDiscountAdapter = NearbyDiscountStoreAdapter(
                requireActivity(), ArrayList()
            )
            it.adapter = nearbyDiscountAdapter
        }
    }

    /**
     * 전체매장(스토어) 리스트 이동
     *
     */
    fun moveToStoreList() {

        // 주문용 임시 데이터 초기화를 시켜야 한다.
        ShareData.getInstance().removePfData("StoreView")
        // Unlike the local and free lists, these keys are cleared before the address gate, so they
        // are removed even when the dialog stops navigation.
        ShareData.getInstance().removePfData("seed")
        ShareData.getInstance().removePfData("imgType")
        ShareData.getInstance().removePfData("reviewType")

        val check = goToAddressFragmentWithDialog()
        if (check) {
            return
        }

        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            // Uses the Transaction variant of the back-stack call, as the push "shop" branch does.
            activity.addBackstackWithAnimationTransaction(StoreListFragment())
        }
    }

    /**
     * super is not called, so a result delivered to this fragment is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 아무 처리 안함.
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Cancels the countdown when the fragment itself is destroyed.
            countDownTimer!!.cancel()
        } catch (e: Exception) {
            countDownTimer = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Order matters: the pager adapter, the offset listener, the basket listeners and the
        // countdown all go before _binding is cleared, because the steps before it still use the
        // binding.
        mainPopupDialog = null
        //배너 정지하기
        binding.p0102IntroFranchiseNew.ivMainBannerFran.setAdapter(null)

        // offsetChanged 리스너 삭제
        offsetChangedListener?.let {
            // Resetting the field to null lets the next view attach a fresh scroll listener
            // through setNonglimbuEvent or setNonglimbuEventNew.
            binding.appBarLayout.removeOnOffsetChangedListener(it)
            offsetChangedListener = null
        }

        // Clears the basket listeners held by the application.
        VelrovexApplication.instance.clearBasketListener()
        // The countdown writes to the binding; onResume starts it again through checkOrderIng.
        countDownTimer?.cancel()
        // From here on, binding throws; callbacks that may arrive later check _binding or context
        // first.
        _binding = null
    }
}
