/*
 * Shows a two-page gift box, received and sent, in a ViewPager2 with tabs, and lets the user
 * register a gift certificate number. onCreateView inflates the binding and builds the pager
 * adapter, then onViewCreated wires everything else: a fragment result listener, a short polling
 * coroutine that registers the page-change callback, and collectors for the view model's callback
 * and error flows. Registration runs from an input dialog to a confirmation popup to doCoupon2 and
 * then the view model, and success returns through the callback flow, which refreshes the received
 * page. Every path reads giftReceiverPagerAdapter, so it must exist before onViewCreated runs.
 */
package velrovex.user.app.android.gift

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.databinding.FragmentGiftListBinding
import velrovex.user.app.android.databinding.GiftSendTabItemBinding
import velrovex.user.app.android.dialog.CouponInputDialog
import velrovex.user.app.android.dialog.DialogCheckPopupNew
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.http.request.RequestCouponInput
import velrovex.user.app.android.util.Utils
import org.json.JSONObject
import kotlin.time.Duration.Companion.milliseconds

@AndroidEntryPoint
class GiftListFragment : Hilt_GiftListFragment() {
    private var _binding: FragmentGiftListBinding? = null //view Binding
    /**
     * Non-null view of _binding. It throws if read before onCreateView or after onDestroyView has
     * set _binding back to null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment through viewModels(), so it outlives view recreation but not the
     * fragment itself.
     */
    internal val viewModel: GiftListViewModel by viewModels()

    /**
     * Assigned in setAdapter, which runs inside onCreateView. Any read before that point throws.
     */
    internal lateinit var giftReceiverPagerAdapter: GiftListPagerAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGiftListBinding.inflate(inflater, container, false)
        // Only on API 30 and above, the top system-bar inset is added as the toolbar's top padding
        // while its other paddings are kept. Returning CONSUMED stops child views from receiving
        // the insets again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                )
                view.findViewById<ConstraintLayout>(R.id.toolbar)
                    ?.let { toolbar ->
                        toolbar.setPadding(
                            toolbar.paddingLeft, systemBars.top,
                            toolbar.paddingRight, toolbar.paddingBottom,
                        )
                    }
                WindowInsetsCompat.CONSUMED
            }
        }

        initEvent()
        // This must run here rather than in onViewCreated, because the listeners and coroutines
        // set up there read giftReceiverPagerAdapter.
        setAdapter()
        return binding.root
    }

    // 페이지 변경 감지를 위한 콜백 정의
    // 이 콜백 객체는 onDestroyView에서 등록 해제됩니다.
    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        // Finds the child page by the tag "f0" or "f1". If no fragment has that tag or its type
        // differs, the as? cast gives null and no refresh happens. Positions other than 0 and 1 do
        // nothing.
        override fun onPageSelected(position: Int) {
            Log.d("TEST", "position " + position)
            when (position) {
                0 -> {
                    val fragment =
                        childFragmentManager.findFragmentByTag("f0") as? GiftReceivedListFragment
                    fragment?.refresh()
                }

                1 -> {
                    val fragment =
                        childFragmentManager.findFragmentByTag("f1") as? GiftSentListFragment
                    fragment?.refresh()

                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val thisFragment = this
        // The listener sits on the activity's fragment manager but is tied to this fragment as its
        // lifecycle owner. The received page is refreshed only when the result bundle carries
        // isSuccess true, and a missing key counts as false.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "refreshGiftListFragment",
            thisFragment,
            { requestKey, bundle ->
                if (bundle.getBoolean("isSuccess", false)) {
                    val fragment =
                        giftReceiverPagerAdapter.getFragmentAtPosition(0) as? GiftReceivedListFragment
                    fragment?.refresh()
                }
            })
        binding.btnTitle04Back.setOnClickListener {
            (requireActivity() as? MainActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
        // Polls up to 5 times, 500 ms apart, until both child pages are added, and only then
        // registers the page-change callback. For example, a success on the third check sets count
        // to 6, the increment makes it 7, and the loop ends after about 1.5 s. If five checks all
        // fail, the callback is never registered. The coroutine runs in the view's lifecycle
        // scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            var count = 0
            // repeat 문 성공하면 count++를 그만
            while (count < 5) {
                delay(500.milliseconds) // lifecycleScope.launch가 만든 코루틴이니까 delay함수 사용 ok
                val fragment =
                    giftReceiverPagerAdapter.getFragmentAtPosition(0) as? GiftReceivedListFragment
                val sentFragment =
                    giftReceiverPagerAdapter.getFragmentAtPosition(1) as? GiftSentListFragment
                if ((fragment != null && fragment.isAdded) && (sentFragment != null && sentFragment.isAdded)) {
                    binding.viewPager.registerOnPageChangeCallback(onPageChangedCallback)
                    count = 6
                }
                count++

            }
        }

        // Tapping the field and tapping the register button follow the same flow: input dialog,
        // then on "ok" a confirmation popup, then confirming with "ok" sends the number to
        // doCoupon2.
        binding.etGiftNumber.setOnClickListener {
            val listener = CouponInputDialog.OkBtnListener { msg, number ->
                if (msg == "ok") {
                    val newPopup = DialogCheckPopupNew(context,
                        "상품권을 등록할까요?",
                        "등록한 상품권은 교환 또는 환불할 수 없습니다.",
                        "취소", "등록",
                        object : DialogCheckPopupNew.OkBtnListener {
                            override fun msg(data: String) {
                                if (data.equals("ok")) {
                                    doCoupon2(number!!)
                                }
                            }

                        })
                    newPopup.show()
                }
            }
            val dialog = CouponInputDialog(listener)
            dialog.show(childFragmentManager, "CouponInputDialog")
        }
        binding.btnRegisterGiftNumber.setOnClickListener {
            val listener = CouponInputDialog.OkBtnListener { msg, number ->
                if (msg == "ok") {
                    val newPopup = DialogCheckPopupNew(context,
                        "상품권을 등록할까요?",
                        "등록한 상품권은 교환 또는 환불할 수 없습니다.",
                        "취소", "등록",
                        object : DialogCheckPopupNew.OkBtnListener {
                            override fun msg(data: String) {
                                if (data.equals("ok")) {
                                    // A null number ends the flow without a request.
                                    number?.let { doCoupon2(it) }
                                }
                            }

                        })
                    newPopup.show()
                }
            }
            val dialog = CouponInputDialog(listener)
            dialog.show(childFragmentManager, "CouponInputDialog")
        }

        thisFragment.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED. They are cancelled on
            // stop and started again from scratch on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Null values are skipped. For a non-null value, a toast is shown, then after
                    // 500 ms the received page refreshes. Because of collectLatest, a new value
                    // arriving during the delay cancels the pending refresh and starts the steps
                    // over.
                    viewModel.callback.collectLatest {
                        if (it == null) return@collectLatest

                        Utils.showToast("등록 되었습니다.")
                        delay(500.milliseconds)
                        val fragment =
                            giftReceiverPagerAdapter.getFragmentAtPosition(0) as? GiftReceivedListFragment
                        fragment?.refresh()
                    }
                }
                launch {
                    // Each non-null error is shown once as a toast, and then clearError is called
                    // on the view model. Null values are ignored.
                    viewModel.error.collectLatest { error ->
                        if (error == null) return@collectLatest
                        Utils.showToast(error)
                        viewModel.clearError()
                    }
                }
            }
        }
    }


    /**
     * The list order fixes positions. Index 0 must be the received page and index 1 the sent page,
     * because onPageSelected, the result listener and the flow collectors all look up pages by
     * these indices.
     */
    private fun setAdapter() {
        // Fragment 리스트를 인덱스 (0, 1) 순서에 맞춰 생성
        val fragments = listOf(
            GiftReceivedListFragment(), // Index 0: '선물 받음'으로 사용할 프래그먼트
            GiftSentListFragment()      // Index 1: '선물 보냄'으로 사용할 프래그먼트
        )

        // 어댑터 설정
        giftReceiverPagerAdapter = GiftListPagerAdapter(
            itemList = fragments,
            fm = childFragmentManager,
            lifecycle = lifecycle
        )
        binding.viewPager.adapter = giftReceiverPagerAdapter
        binding.viewPager.isUserInputEnabled = true
        // With only two pages, a limit of 2 keeps both pages alive off screen, which the polling
        // loop in onViewCreated relies on when it waits for both to be added.
        binding.viewPager.offscreenPageLimit = 2


        // TabLayoutMediator 설정
        TabLayoutMediator(binding.layoutTab, binding.viewPager) { tab, position ->
            val tabBinding = GiftSendTabItemBinding.inflate(layoutInflater)
            tabBinding.apply {
                when (position) {
                    0 -> {
                        tabText.text = "받은 선물함"
                        tabText.setTextColor(Color.parseColor("#262630"))
                    }

                    1 -> tabText.text = "보낸 선물함"

                }
            }
            tab.customView = tabBinding.root
        }.attach()
        // Recolors the tab label by binding to the tab's custom view. Tabs without a custom view
        // are left unchanged, and reselecting a tab does nothing.
        binding.layoutTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val binding: GiftSendTabItemBinding? = tab.customView?.let { view ->
                    GiftSendTabItemBinding.bind(view)
                }
                binding?.let {
                    it.tabText.setTextColor(Color.parseColor("#262630"))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val binding: GiftSendTabItemBinding? = tab.customView?.let { view ->
                    GiftSendTabItemBinding.bind(view)
                }
                binding?.let {
                    it.tabText.setTextColor(Color.parseColor("#a8abaf"))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

    }

    private fun initEvent() {

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The callback and tab listeners are removed while binding is still readable. After _binding
     * becomes null, reading binding would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangedCallback)
        binding.layoutTab.clearOnTabSelectedListeners()
        _binding = null // Binding 객체의 메모리 누수 방지
    }

    private fun doCoupon(coupon_no: String) {
        // HTTP 요청 생성
        val request = RequestCouponInput(this.context)
        request.setCoupon_no(coupon_no)
        request.setNew_version("34")
        request.setAccessId(
            ShareData.getInstance().getPfData(
                "ACCESS_ID"
            )
        )
        request.setAccessToken(
            ShareData.getInstance().getPfData(
                "ACCESS_TOKEN"
            )
        )

        request.setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject> {
            override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                if (response != null) {
                    if (!TextUtils.equals(response.optString("result"), "ok")) {
                        Utils.showToast(response.optString("result_text"))
                    } else {
                        val fragment =
                            giftReceiverPagerAdapter.getFragmentAtPosition(0) as? GiftReceivedListFragment

                        fragment?.refresh()
                    }

                }
            }
        }).setOnHttpResponseErrorListener { request, error ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }.send(this@GiftListFragment.context)

    }

    /**
     * Only hands the number to the view model. The outcome reaches the UI through
     * viewModel.callback or viewModel.error, which are collected in onViewCreated.
     */
    internal fun doCoupon2(coupon_no: String) {
        viewModel.registerGiftNumber(coupon_no)

    }


}
