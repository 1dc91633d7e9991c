/*
 * Builds the "my page" screen for both signed-in and guest users. It shows the profile, point
 * balance and coupon count, the push and marketing toggles, and entry points to member, order,
 * board and support screens. onViewCreated checks VelrovexApplication.isLogin to pick
 * startWhenIsLoginTrue or startWhenIsLoginFalse, then wires the click listeners. onResume
 * reconciles the push checkboxes with the notification permission and the server config. Toggle
 * clicks write the ShareData preference first, then send it with RequestSetConfig. State is shared
 * through the MemberManager user-info singleton, ShareData preferences and static Constant fields,
 * and navigation goes through MainActivity.addBackstackWithAnimation.
 */
package velrovex.user.app.android.mypage

import android.Manifest
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.flarelane.FlareLane

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import velrovex.user.app.android.Item.CouponListItem
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.MainNavFragment
import velrovex.user.app.android.VelrovexApplication
import velrovex.user.app.android.R
import velrovex.user.app.android.center.AgreementFragment
import velrovex.user.app.android.center.BoardListFragment
import velrovex.user.app.android.center.FAQFragment
import velrovex.user.app.android.constant.AgreementType
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.databinding.FragmentMypageNewBinding
import velrovex.user.app.android.dialog.DialogCheckPopup
import velrovex.user.app.android.gift.GiftListFragment
import velrovex.user.app.android.http.HttpError
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.http.request.RequestCoupon
import velrovex.user.app.android.http.request.RequestGetConfig
import velrovex.user.app.android.http.request.RequestSetConfig
import velrovex.user.app.android.member.LoginActivity
import velrovex.user.app.android.member.MemberManager
import velrovex.user.app.android.milo.MiloNoticeFragment
import velrovex.user.app.android.milo.request.RequestMiloConnectBalance
import velrovex.user.app.android.quick.CouponListFragment
import velrovex.user.app.android.quick.FavoriteListFragment
import velrovex.user.app.android.quick.PaymentListFragment
import velrovex.user.app.android.quick.ReviewListFragment
import velrovex.user.app.android.quick.StampListFragment
import velrovex.user.app.android.store.OrderWebViewActivity
import velrovex.user.app.android.util.ChannelTalkWebViewActivity
import velrovex.user.app.android.util.DialogUtil
import velrovex.user.app.android.util.Glide
import velrovex.user.app.android.util.PermissionUtil
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.versionInfo

import org.json.JSONObject

class MypageFragment : Fragment() {
    companion object {
        /**
         * Log tag used by the navigation and settings helpers. Many other log calls use the
         * literal "TEST" instead.
         */
        private const val TAG = "MyPageFragment"
    }

    /**
     * Backing field for the view binding. It is assigned in onCreateView.
     */
    private var _binding: FragmentMypageNewBinding? = null
    /**
     * Throws on access while _binding is null, so it is only usable once onCreateView has run.
     * Async callbacks below also read it.
     */
    private val binding get() = _binding!!
    /**
     * Cached adult flag. checkIsAdult sets it and getBalance reads it. It stays false until user
     * info is available.
     */
    private var isAdult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the activity's fragment manager, so any screen can post "ThumbnailChange"
        // there. Because this fragment is passed as the lifecycle owner, results are only
        // delivered while it is at least started.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ThumbnailChange",
            this
        ) { requestKey, bundle ->
            Log.d("TEST", "ThumbnailChange " + requestKey)

            // getBoolean returns false when the key is absent, so a bundle without "isRefresh"
            // changes nothing.
            val isRefresh = bundle.getBoolean("isRefresh")
            Log.d("TEST", "RESULT " + isRefresh)

            if (isRefresh) {
                // The one-second delay gives the changed profile image time to reach MemberManager
                // before it is read again.
                setProfileWithDelay(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Global flag raised on every resume. Other code can read it to know the my page screen is
        // showing.
        Constant.m_isMyPage = true

        // The permission check runs first and may start an async getPush. setPushLayout then
        // synchronously hides the toggles or clears them when notifications are disabled.
        checkNotificationPermission()
        setPushLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMypageNewBinding.inflate(inflater, container, false)

        // Insets are handled only on API 30 and above. On older versions the toolbar keeps its
        // layout padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Only the toolbar's top padding is replaced with the status-bar height; its left,
            // right and bottom padding stay as they were. For example, a 63 px status bar gives
            // paddingTop 63. Returning CONSUMED stops child views from receiving the insets again.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val toolbar = v.findViewById<LinearLayout>(R.id.toolbar)
                toolbar?.setPadding(
                    toolbar.paddingLeft,
                    systemBars.top,
                    toolbar.paddingRight,
                    toolbar.paddingBottom
                )
                WindowInsetsCompat.CONSUMED
            }
        }

        // The screen title is set in code rather than taken from the layout.
        binding.tvMypageTitle.text = "마이페이지"

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen mode comes from VelrovexApplication.isLogin. Several buttons below gate on
        // ShareData.isUserLoggedIn instead.
        if (VelrovexApplication.getInstance().isLogin) {
            startWhenIsLoginTrue()
            // Runs right after startWhenIsLoginTrue. If that method is still waiting for user
            // info, this returns early and isAdult keeps its previous value until refreshMypage
            // runs.
            checkIsAdult()

        } else {
            startWhenIsLoginFalse()
        }

        // versionInfo is a top-level value from the util package.
        binding.tvCurrentVersionNumber.text = versionInfo

        // All three listener groups are attached whatever the login state. Each handler re-checks
        // login when it is clicked.
        setEvents()
        setButtons()
        setButtons2()
    }


    /**
     * Wires the two push checkboxes plus the logout and leave actions.
     */
    private fun setButtons2() {
        binding.ckbConfigPush.setOnClickListener {
            // By the time OnClickListener runs, the checkbox has already toggled, so isChecked is
            // the new state. The preference is written before the server answers.
            if (binding.ckbConfigPush.isChecked) {
                ShareData.getInstance().savePfData("Push", "1")
            } else {
                ShareData.getInstance().savePfData("Push", "0")
            }

            // setPush writes "Push" again only on an "ok" response. A failed request keeps the
            // value already written here.
            setPush()
        }

        binding.ckbConfigMarketing.setOnClickListener {
            if (binding.ckbConfigMarketing.isChecked) {
                ShareData.getInstance().savePfData("MarketingPush", "1")
            } else {
                ShareData.getInstance().savePfData("MarketingPush", "0")
            }

            setMarketingPush()
        }


        binding.tvLogout.setOnClickListener {
            // The action runs only when the popup callback passes "ok"; any other string closes it
            // without logging out.
            DialogCheckPopup(
                requireContext(),
                "로그아웃",
                "로그아웃 하시겠습니까?",
                "취소",
                "확인"
            ) { closeStr: String? ->
                if (closeStr == "ok") {
                    // The completion lambda switches the page to guest mode and then moves the
                    // parent MainNavFragment to its intro franchise screen.
                    MemberManager.getInstance().doLogout(true) {
                        startWhenIsLoginFalse()

                        // 메인 화면 새로고침(중요)
                        val parentFragment: Fragment? = this.parentFragment

                        // The navigation happens only when this fragment is hosted inside
                        // MainNavFragment. Otherwise only the guest layout is applied.
                        if (parentFragment is MainNavFragment) {
                            val mainNavFragment = parentFragment as MainNavFragment
                            mainNavFragment.goToIntroFranchiseFragment()
                        }

                    }

                }
            }.show()
        }

        binding.tvMemberOut.setOnClickListener {
            // The sign-up method decides the flow. "SERVER" accounts go through
            // CheckMemberFragment with type "leave". All other values, including null, go straight
            // to LeaveFragment with SNS_LOGIN set.
            val autoLoginSNS = MemberManager.getInstance().getAutoLoginSNS()

            val contentValues = ContentValues()

            if ("SERVER" == autoLoginSNS) {
                contentValues.put("type", "leave")
                if (requireActivity() is MainActivity) {
                    val mainActivity = requireActivity() as MainActivity
                    mainActivity.addBackstackWithAnimation(
                        CheckMemberFragment.newInstance(
                            contentValues
                        )
                    )
                }
            } else {
                contentValues.put("SNS_LOGIN", true)
                if (requireActivity() is MainActivity) {
                    val mainActivity = requireActivity() as MainActivity
                    mainActivity.addBackstackWithAnimation(LeaveFragment.newInstance(contentValues))
                }
            }
        }
    }

    /**
     * Needs MemberManager.userinfo before anything else. When it is missing, user info sync is
     * started and this method re-enters itself once it arrives.
     */
    private fun startWhenIsLoginTrue() {

        // This branch always returns, so the code below it runs only with userinfo present.
        if (MemberManager.getInstance().userinfo == null) {
            VelrovexApplication.getInstance().syncUserInfo()

            // 사용자 정보 동기화 대기 (1초 간격, 최대 11회)
            lifecycleScope.launch {

                // The loop checks userinfo before each one-second wait, giving up after 11 waits
                // (about 11 s). For example, if info arrives at 2.5 s, the checks at 0, 1 and 2 s
                // fail and the check at 3 s breaks out.
                var count = 0

                while (true) {

                    if (count >= 11) break
                    if (MemberManager.getInstance().userinfo != null) {
                        break
                    } else {
                        delay(1000)
                    }

                    count++
                }

                // Still missing after the wait, the page silently stays as it is. The coroutine
                // belongs to lifecycleScope, so destroying the fragment cancels the wait.
                if (MemberManager.getInstance().userinfo == null) return@launch
                // On re-entry userinfo is non-null, so the sync-and-wait branch is not taken
                // again.
                startWhenIsLoginTrue()
            }
            return


        }


        // Links the push SDK's user id to the member index before the UI is filled.
        FlareLane.setUserId(this.context, MemberManager.getInstance().userinfo.mb_idx)

        lifecycleScope.launch {
            // doCouponList does not suspend; it only fires the request, and the coupon count is
            // filled in later by its callback.
            doCouponList()

            // Swaps the guest header for the member header and shows the logout and push sections.
            binding.llLoginGroupNot.visibility = View.GONE
            binding.llLoginGroup.visibility = View.VISIBLE
            binding.layoutLogout.visibility = View.VISIBLE
            binding.llPushNotification.visibility = View.VISIBLE

            // Runs after llPushNotification becomes visible, so the push area immediately reflects
            // the system notification state.
            setPushLayout()


            // 2. 프로필 가져오기
            setProfileWithDelay()

            // 3. 포인트 가져오기
            setPointText(MemberManager.getInstance().userinfo.mb_point)
        }
    }


    /**
     * Resets point and coupon texts to grey placeholders and hides the member-only sections.
     * setPushLayout then hides both push layouts when VelrovexApplication no longer reports a
     * login.
     */
    private fun startWhenIsLoginFalse() {
        binding.textPoint.text = "확인하기"
        binding.textPoint.setTextColor(Color.parseColor("#9b9b9b"))
        binding.textCouponSize.text = "확인하기"
        binding.textCouponSize.setTextColor(Color.parseColor("#9b9b9b"))

        binding.llPushNotification.visibility = View.GONE
        binding.layoutLogout.visibility = View.GONE
        binding.llLoginGroupNot.visibility = View.VISIBLE
        binding.llLoginGroup.visibility = View.GONE

        setPushLayout()
    }


    /**
     * Reads the adult flag from user info; only "Y" or "y" counts as adult.
     */
    private fun checkIsAdult() {

        // With no user info loaded, isAdult is left untouched instead of being reset to false.
        if (MemberManager.getInstance().userinfo == null) return

        val mb_adult: String? = MemberManager.getInstance().userinfo.mb_adult

        // A null or any other value, such as "N" or "", gives false.
        isAdult = "Y" == mb_adult || "y" == mb_adult
    }

    private fun setPointText(point: String) {
        // Formats with Utils.makePriceComma, appends the won sign, and switches from the guest
        // grey to the regular text colour.
        binding.textPoint.text = Utils.makePriceComma(point) + "원"
        binding.textPoint.setTextColor(Color.parseColor("#262630"))
    }

    // START SECTION: 1. 이벤트 등록
    private var loginResultListener: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        Log.d("TEST", "LOGIN RESULT " + result.resultCode)
        // data may be null when LoginActivity finishes without an intent; the safe call keeps this
        // log from throwing.
        Log.d("TEST", "LOGIN DATA " + result.data?.type)

        // Only result code 111 runs the refresh; every other code, including a plain back press,
        // leaves the page unchanged.
        if (result.resultCode == 111) {
            Log.d("TEST", "LOGIN SUCCESS")

            // Reloads isAdult and the member UI before the parent and activity are told to reload
            // their own state.
            refreshMypage()

            // The activity reloads below run only inside MainNavFragment. Another host gets the
            // page refresh alone.
            val parentFragment: Fragment? = this.parentFragment
            if (parentFragment is MainNavFragment) {
                (parentFragment as MainNavFragment).goToIntroFranchiseFragment()
                (requireActivity() as? MainActivity)?.reloadFranchiseFragment()
                (requireActivity() as? MainActivity)?.getUserIdInfo()
                (requireActivity() as? MainActivity)?.loadFlarelane()
                (requireActivity() as? MainActivity)?.getPush()
            }

        }
    }

    /**
     * Wires the guest login button and the member header.
     */
    fun setEvents() {
        // 로그인/회원가입 버튼
        binding.btnLoginJoin.setOnClickListener {


            // LoginActivity is launched only when hosted in MainActivity. The result comes back
            // through loginResultListener.
            if (requireActivity() is MainActivity) {
                val intent = Intent(requireActivity(), LoginActivity::class.java)
                loginResultListener.launch(intent)
            }
        }

        binding.llLoginGroup.setOnClickListener {
            // "SERVER" accounts open CheckMemberFragment with type "modify". Other sign-up methods
            // open ModifyMemberFragment directly with SNS_LOGIN set.
            if (ShareData.getInstance().isUserLoggedIn) {
                val autoLoginSNS = MemberManager.getInstance().getAutoLoginSNS()

                val contentValues = ContentValues()

                if ("SERVER" == autoLoginSNS) {
                    contentValues.put("type", "modify")
                    if (requireActivity() is MainActivity) {
                        val mainActivity = requireActivity() as MainActivity
                        mainActivity.addBackstackWithAnimation(
                            CheckMemberFragment.newInstance(
                                contentValues
                            )
                        )
                    }
                } else {
                    contentValues.put("SNS_LOGIN", true)
                    if (requireActivity() is MainActivity) {
                        val mainActivity = requireActivity() as MainActivity
                        mainActivity.addBackstackWithAnimation(
                            ModifyMemberFragment.newInstance(
                                contentValues
                            )
                        )
                    }
                }
            } else {
                loginConfirm()
            }
        }
    }

    private fun checkNotificationPermission() {
        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so server push settings
        // are fetched directly. On API 33 and above without
        // the permission, both checkboxes are cleared on screen but the stored preferences are
        // left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The permission check uses the activity, while the push helpers below use the
            // fragment context.
            if (PermissionUtil.getInstance().isPermissions(
                    requireActivity(),
                    arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS)
                )
            ) {
                Log.d("TEST", "1")
                getPush()
            } else {
                binding.ckbConfigPush.setChecked(false)
                binding.ckbConfigMarketing.setChecked(false)
            }
        } else {
            getPush()
        }
    }


    // START SECTION: 3. 버튼 등록
    private fun setButtons() {
        // 7. 쿠폰 버튼
        binding.llCouponPointSection.setOnClickListener {
            // Each navigation helper below checks ShareData.isUserLoggedIn and shows the login
            // dialog instead when it is false.
            goToCouponListFragment()
        }

        // 9. 멤버쉽 포인트 지급 내역 버튼
        binding.llPoint.setOnClickListener {
            goToPointListFragment()
        }

        // 기프티쇼 버튼
        binding.llGift.setOnClickListener {
            // The gift entry checks VelrovexApplication.isLogin, unlike the neighbouring entries
            // that check ShareData.
            if (VelrovexApplication.getInstance().isLogin) {
                if (requireActivity() is MainActivity) {
                    val mainActivity = requireActivity() as MainActivity
                    mainActivity.addBackstackWithAnimation(GiftListFragment())
                }
            } else {
                loginConfirm()
            }
        }

        // 10. 스탬프 현황 버튼
        binding.llStampBenefits.setOnClickListener {
            if (ShareData.getInstance().isUserLoggedIn) {
                if (requireActivity() is MainActivity) {
                    val mainActivity = requireActivity() as MainActivity
                    mainActivity.addBackstackWithAnimation(StampListFragment.newInstance())
                }
            } else {
                loginConfirm()
            }
        }

        // 11. 주문내역 버튼
        binding.llOrderHistory.setOnClickListener {
            goToPaymentListFragment()
        }

        // 12. 나의 리뷰 버튼
        binding.llReviewManagement.setOnClickListener {
            goToReviewListFragment()
        }

        // 13. 즐겨찾기 매장
        binding.llFavoriteStores.setOnClickListener {
            goToFavoriteListFragment()
        }

        // 14. 무끼페이 버튼
        binding.llVelrovexPayList.setOnClickListener {
            goToVelrovexPayActivity()
        }


        // 15. 이벤트 확인 버튼
        binding.llEventCheck.setOnClickListener {
            // BoardListFragment.newInstance takes no argument here, so the board kind travels only
            // through the global Constant.BOARD_TYPE. It must be set before the push.
            Constant.BOARD_TYPE = Constant.BOARD.eEVENT
            (requireActivity() as? MainActivity)?.addBackstackWithAnimation(
                BoardListFragment.newInstance()
            )
        }

        // 16. 공지사항
        binding.llNotice.setOnClickListener {
            // Same fragment as the event board, selected by the global set just before it.
            Constant.BOARD_TYPE = Constant.BOARD.eNOTICE
            (requireActivity() as? MainActivity)?.addBackstackWithAnimation(
                BoardListFragment.newInstance()
            )
        }

        // 17. 이용약관
        binding.llTermsOfService.setOnClickListener {
            // goToAgreement sets the agreement type globally before opening the screen.
            goToAgreement()
        }

        // 18. 자주 묻는 질문
        binding.llFaq.setOnClickListener {
            (requireActivity() as? MainActivity)?.addBackstackWithAnimation(
                FAQFragment.newInstance()
            )
        }


        binding.llOneToOneInquiry.setOnClickListener {
            // Guests or members without an index send an empty mb_idx rather than null. This keeps
            // the key present in the JSON payload.
            val userinfo = MemberManager.getInstance().userinfo
            val mbIdx = if (userinfo != null && userinfo.mb_idx != null) {
                userinfo.mb_idx
            } else {
                ""
            }
            // The device token is read from preferences as stored; a missing value is passed
            // through to both the payload and the extras.
            val token = ShareData.getInstance().getPfData("device_token")
            val payloadObj = JSONObject()
            payloadObj.put("mb_idx", mbIdx)
            payloadObj.put("mb_os", "A")
            payloadObj.put("token", token)
            val payloadStr = payloadObj.toString()
            // NO_WRAP keeps the Base64 text on one line so it can sit in a single query parameter.
            // For example, {"mb_idx":"","mb_os":"A","token":...} is encoded whole as one string.
            val payloadBase64 = Base64.encodeToString(
                payloadStr.toByteArray(Charsets.UTF_8),
                Base64.NO_WRAP
            )
            val url = "https://www.shop.example/ai_chat.php?payload=$payloadBase64"

            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the web view activity
            // instead of stacking a second one. When it is already on top, the intent is delivered
            // to it as a new intent.
            val intent =
                Intent(context, ChannelTalkWebViewActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra("url", url)
                    putExtra("type", 4)
                    putExtra("mb_idx", mbIdx)
                    putExtra("token", token)
                }
            startActivity(intent)
        }
    }

    /**
     * Requires a login and a non-empty mb_ci before opening the notice screen. Otherwise it shows
     * a login dialog or a toast.
     */
    private fun goToMiloConnectPage() {


        if (ShareData.getInstance().isUserLoggedIn == false) {
            loginConfirm()
            return
        }

        // Reads userinfo directly, relying on the ShareData login check above to mean user info is
        // loaded.
        if (TextUtils.isEmpty(MemberManager.getInstance().userinfo.mb_ci)) {
            Utils.showToast("먹깨비 전화번호 인증 후 다시 시도해 주세요.")
            return
        }

        if (requireActivity() is MainActivity) {
            (requireActivity() as? MainActivity)?.addBackstackWithAnimation(
                MiloNoticeFragment.newInstance()
            )
        }
    }

    private fun goToVelrovexPayActivity() {
        if (ShareData.getInstance().isUserLoggedIn == false) {
            loginConfirm()
            return
        }

        // The URL carries only mb_idx as a query value. String.format turns a null index into the
        // text "null".
        val url: String = String.format(
            "%sapp/velrovex_pay_chk.php?mb_idx=%s",
            "https://www.shop.example/", MemberManager.getInstance().userinfo.mb_idx
        )

        Log.d(TAG, "goToVelrovexPayActivity")
        // The page title and URL are passed as extras; the same top-of-stack flags as the inquiry
        // screen prevent duplicate instances.
        val intent = Intent(this.context, OrderWebViewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("od_pay_url", url)
        intent.putExtra("od_pay_title", "먹깨비페이")
        requireActivity().startActivity(intent)
    }


    /**
     * Pushes the center screen only when hosted in MainActivity; there is no login check.
     */
    private fun goToCenterFragment() {
        if (requireActivity() is MainActivity) {
            val mainActivity = requireActivity() as MainActivity
            mainActivity.addBackstackWithAnimation(CenterFragment.newInstance())
        }
    }

    /**
     * Same gate as the other lists: a login dialog for guests, otherwise a push onto
     * MainActivity's back stack.
     */
    private fun goToFavoriteListFragment() {
        if (ShareData.getInstance().isUserLoggedIn == false) {
            loginConfirm()
            return
        }

        if (requireActivity() is MainActivity) {
            val mainActivity = requireActivity() as MainActivity
            mainActivity.addBackstackWithAnimation(FavoriteListFragment())
        }
    }

    private fun goToReviewListFragment() {
        if (ShareData.getInstance().isUserLoggedIn == false) {
            loginConfirm()
            return
        }

        if (requireActivity() is MainActivity) {
            val mainActivity = requireActivity() as MainActivity
            mainActivity.addBackstackWithAnimation(ReviewListFragment.newInstance())
        }
    }

    /**
     * The order list needs a login like the others, and also resets a global flag before opening.
     */
    private fun goToPaymentListFragment() {
        if (ShareData.getInstance().isUserLoggedIn == false) {
            loginConfirm()
            return
        }

        // The global flag is cleared on this entry path before PaymentListFragment is created.
        Constant.isHomePayList = false

        if (requireActivity() is MainActivity) {
            val mainActivity = requireActivity() as MainActivity
            mainActivity.addBackstackWithAnimation(
                PaymentListFragment.newInstance(
                    0,
                    false,
                    false,
                    false
                )
            )
        }
    }

    /**
     * Opens the point history after the same ShareData login gate.
     */
    private fun goToPointListFragment() {


        if (ShareData.getInstance().isUserLoggedIn == false) {
            loginConfirm()
            return
        }


        if (requireActivity() is MainActivity) {
            val mainActivity = requireActivity() as MainActivity
            mainActivity.addBackstackWithAnimation(PointListFragment.newInstance())
        }
    }

    /**
     * Opens the coupon list after the same ShareData login gate.
     */
    private fun goToCouponListFragment() {
        if (ShareData.getInstance().isUserLoggedIn == false) {
            loginConfirm()
            return
        }

        if (requireActivity() is MainActivity) {
            val mainActivity = requireActivity() as MainActivity
            mainActivity.addBackstackWithAnimation(CouponListFragment.newInstance())
        }
    }


    /**
     * Sends the balance request only when isAdult is true, using the member index, phone number
     * and milo uuid from user info.
     */
    private fun getBalance() {
        val myinfo = MemberManager.getInstance().userinfo
        val mb_idx = myinfo.mb_idx
        val mb_hp = myinfo.mb_hp

        if (isAdult) {
            RequestMiloConnectBalance(this.context).apply {
                setMb_idx(mb_idx)
                setHp(mb_hp)
                setUuid(MemberManager.getInstance().userinfo.milo.mm_uuid)
            }
                .setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject> {
                    override fun onHttpResponse(request: Request<*>, response: JSONObject?) {
                        // Reads data.balance; a missing "data" object gives a null balance.
                        // Exceptions while parsing are printed and swallowed.
                        if (response != null) {
                            try {
                                val data = response.optJSONObject("data")
                                val balance = data?.optString("balance")
                                if (balance != null) {
                                    if (!TextUtils.isEmpty(balance))
                                    else
                                        return
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return
                            }
                        }
                    }

                })
                .setOnHttpResponseErrorListener { request: Request<*>?, response: HttpError ->
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.")
                }
                .send(this.context)

        }

    }

    /**
     * Single place where guests are sent to the shared login dialog.
     */
    private fun loginConfirm() {
        DialogUtil.getInstance().showLoginDialog(requireContext())
    }

    /**
     * Registers a back handler each time the fragment attaches. Passing this as owner makes it
     * active only while the fragment is started and removes it on destroy.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d("TEST", "MyPage handleOnBackPressed")

                // Back does nothing when the host is not MainActivity, because the enabled
                // callback still consumes the press.
                if (requireActivity() is MainActivity) {
                    val mainActivity = requireActivity() as MainActivity
                    val mainTopFragment = mainActivity.getCurrentTopFragment()

                    // Inside the bottom-navigation host, back switches to the intro franchise tab
                    // instead of leaving. Otherwise the top back-stack entry is popped.
                    if (mainTopFragment is MainNavFragment) {
                        mainTopFragment.goToIntroFranchiseFragment()
                    } else {
                        mainActivity.popBackstack()
                    }
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }


    /**
     * AgreementFragment is created without arguments, so the USER type is passed only through the
     * global set first.
     */
    private fun goToAgreement() {
        Constant.AGREEMENT_TYPE = AgreementType.USER
        if (requireActivity() is MainActivity) {
            val mainActivity = requireActivity() as MainActivity
            mainActivity.addBackstackWithAnimation(AgreementFragment())
        }
    }


    /**
     * Loads push settings from the server and mirrors them into preferences, the checkboxes and
     * the SDK subscription. A null response or a result other than "ok" changes nothing.
     */
    private fun getPush() {


        RequestGetConfig(requireContext())
            .setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject?> {
                override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                    if (response != null) {
                        val code = response.optString("result")

                        if (code == "ok") {
                            // optString returns "" for a missing field, so only the exact string
                            // "1" turns a setting on. The raw values, even "", are what get saved
                            // below.
                            val mb_push = response.optString("mb_push")
                            val mb_marketing = response.optString("mb_marketing")
                            val push = mb_push == "1"
                            val marketing = mb_marketing == "1"
                            if (marketing) {
                                // Shadows the fragment's context with a local snapshot; it is null
                                // once the fragment is detached.
                                val context = context
                                if (context != null) {
                                    if (PermissionUtil.getInstance().isPermissions(
                                            context, arrayOf(
                                                Manifest.permission.POST_NOTIFICATIONS
                                            )
                                        )
                                    ) {
                                        FlareLane.subscribe(requireContext(), false) { true }
                                    }
                                }
                            } else {
                                // The FlareLane subscription follows the marketing setting. It
                                // subscribes only when notification permission is held, but
                                // unsubscribes whenever marketing is off and a context is attached.
                                context?.let { FlareLane.unsubscribe(it, null) }
                            }
                            // The server value overwrites whatever the checkbox click listener
                            // stored earlier.
                            ShareData.getInstance().savePfData("Push", mb_push)
                            ShareData.getInstance().savePfData("MarketingPush", mb_marketing)
                            // setChecked does not fire OnClickListener, so updating the boxes here
                            // does not send the values back through setPush.
                            binding.ckbConfigPush.setChecked(push)
                            binding.ckbConfigMarketing.setChecked(marketing)
                        }
                    }
                }
            })
            .setOnHttpResponseErrorListener { request: Request<*>?, error: HttpError ->
                Utils.showToast("네트워크 상태가 원활하지 않습니다.")
            }
            .send(requireActivity())
    }


    /**
     * Sends the current push checkbox state to the server. The preference is confirmed only when
     * the result is "ok".
     */
    private fun setPush() {
        // Read when the request is built, so the value sent matches the click that triggered it.
        val mb_push = if (binding.ckbConfigPush.isChecked) "1" else "0"
        RequestSetConfig(requireContext()).apply {
            setType("push")
            setMb_push(mb_push)
        }
            .setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject?> {
                override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                    if (response != null) {
                        val code = response.optString("result")
                        if (code == "ok") {
                            ShareData.getInstance().savePfData("Push", mb_push)
                        }
                    }
                }
            })
            .setOnHttpResponseErrorListener { request: Request<*>?, error: HttpError ->
                Utils.showToast("네트워크 상태가 원활하지 않습니다.")
            }
            .send(requireActivity())
    }

    /**
     * Sends the marketing toggle, then on "ok" syncs the SDK subscription and shows an agree or
     * decline toast.
     */
    private fun setMarketingPush() {
        val mb_marketing = if (binding.ckbConfigMarketing.isChecked) "1" else "0"
        RequestSetConfig(requireContext()).apply {
            setType("marketing")
            setMb_marketing(mb_marketing)
        }
            .setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject?> {
                override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                    if (response != null) {
                        val code = response.optString("result")
                        if (code == "ok") {
                            ShareData.getInstance().savePfData("MarketingPush", mb_marketing)
                            // Subscribing needs both an attached context and notification
                            // permission; without permission the server and preference say "1" but
                            // no subscription is made.
                            if (mb_marketing == "1") {
                                val context = context
                                if (context != null) {
                                    if (PermissionUtil.getInstance().isPermissions(
                                            context, arrayOf(
                                                Manifest.permission.POST_NOTIFICATIONS
                                            )
                                        )
                                    ) {
                                        FlareLane.subscribe(requireContext(), false) { true }
                                    }
                                }
                            } else {
                                // Unsubscribes with requireContext, so this branch expects the
                                // fragment to still be attached when the response arrives.
                                FlareLane.unsubscribe(requireContext(), null)
                            }
                            // The toast reflects the value just sent, which the "ok" check above
                            // has already confirmed.
                            if (mb_marketing == "1") {
                                Utils.showToast("수신동의 되었습니다")
                            } else {
                                Utils.showToast("수신거부 되었습니다")
                            }
                        }
                    }
                }
            })
            .setOnHttpResponseErrorListener { request: Request<*>?, error: HttpError ->
                Utils.showToast("네트워크 상태가 원활하지 않습니다.")
            }
            .send(requireActivity())
    }

    /**
     * Shows the size of the returned coupon list, for example three items giving "3장", in the
     * normal text colour.
     */
    private fun doCouponList() {
        RequestCoupon(requireContext())
            .setOnHttpResponseListener(object : Response.OnHttpResponseListener<ArrayList<CouponListItem>> {
                override fun onHttpResponse(request: Request<*>?, list: ArrayList<CouponListItem>?) {
                    // A null list leaves the guest placeholder text in place.
                    if (list == null) return
                    binding.textCouponSize.text = list.size.toString() + "장"
                    binding.textCouponSize.setTextColor(Color.parseColor("#262630"))
                }
            })
            .setOnHttpResponseErrorListener { request: Request<*>?, iOnError: HttpError ->
                Utils.showToast("네트워크 상태가 원활하지 않습니다.")
            }
            .send(requireContext())
    }

    /**
     * Returns the launched Job. Passing true waits one second first, which the thumbnail-change
     * result uses.
     */
    private fun setProfileWithDelay(isDelay: Boolean = false) = lifecycleScope.launch {
        if (isDelay) {
            delay(1000)
        }

        try {
            val userimg: String? = MemberManager.getInstance().userinfo.mb_img1

            // A value starting with "http" is loaded as a rounded remote image. Otherwise it is
            // read as a one-based index into the built-in avatars.
            if (userimg != null && !userimg.isEmpty()) {
                if (userimg.startsWith("http"))
                    Glide.getInstance()
                        .loadRound(requireContext(), userimg, binding.ivMenuProfileLogin)
                else {
                    // For example, "3" becomes index 3 and Utils.setProfile receives "2". A value
                    // such as "abc" throws NumberFormatException and falls to the default image
                    // below.
                    val index = userimg.toInt()
                    binding.ivMenuProfileLogin.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            Utils.setProfile((index - 1).toString())
                        )
                    )
                }
            } else {
                // A null or empty mb_img1 shows the default avatar.
                binding.ivMenuProfileLogin.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_login_user_default
                    )
                )
            }
        } catch (e: NumberFormatException) {
            binding.ivMenuProfileLogin.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_login_user_default
                )
            )
            e.printStackTrace()
        }


        // The name and email are filled in even when the image failed to load.
        binding.textUserName.text = MemberManager.getInstance().userinfo.mb_name

        // region 5. 아이디 (이메일) 설정

        val userEmail = MemberManager.getInstance().userinfo.mb_email

        // An empty email hides the whole email row instead of showing a blank value.
        if (userEmail.isEmpty()) binding.layoutUserEmail.visibility = View.GONE
        else {
            binding.layoutUserEmail.visibility = View.VISIBLE
            binding.textUserEmail.text = MemberManager.getInstance().userinfo.mb_email
        }

        Log.d("TEST", "TEST MemberManager.getInstance().userinfo " + MemberManager.getInstance().userinfo)

        // endregion
    }

    /**
     * Used after a successful login. isAdult is refreshed first because startWhenIsLoginTrue does
     * not update it.
     */
    private fun refreshMypage() {
        // 1. isAdult update
        // 2. reload profile
        checkIsAdult()
        startWhenIsLoginTrue()
    }

    /**
     * Returns true only when notifications are usable, with a detached fragment counting as
     * disabled.
     */
    private fun areNotificationsEnabled(): Boolean {
        val context = context ?: return false

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // On Android O and later, app-wide disabling is checked first.
            if (!notificationManager.areNotificationsEnabled()) {
                return false
            }

            val channels = notificationManager.notificationChannels
            // forEach is inline, so this return exits areNotificationsEnabled itself. One blocked
            // channel is enough to report disabled; an app with no channels reports enabled.
            channels.forEach { channel ->
                if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
            }
            true
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    /**
     * Opens the system page where the user can re-enable notifications.
     */
    private fun openNotificationSettings() {
        Log.d(TAG, "openNotificationSettings ")

        // Uses the host activity as context and does nothing when detached.
        val context = activity ?: return

        val intent = Intent()
        // On Android O and later this opens the app's notification settings page. Older versions
        // open the app details page addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
        }

        // NEW_TASK is set so the settings screen opens as its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Shows one of two push layouts based on login and the system notification state.
     */
    private fun setPushLayout() {
        if (VelrovexApplication.getInstance().isLogin){
            // Enabled notifications show the toggles. Otherwise the settings prompt is shown
            // instead.
            if (areNotificationsEnabled()){
                binding.layoutPush.visibility = View.VISIBLE
                binding.layoutPushNone.visibility = View.GONE
            }
            else{
                binding.layoutPush.visibility = View.GONE
                binding.layoutPushNone.visibility = View.VISIBLE
                // The listener is reassigned on every call, which is harmless because it always
                // opens the same settings screen.
                binding.btnChangePush.setOnClickListener {
                    openNotificationSettings()
                }

                // Only the on-screen boxes are cleared; the stored Push and MarketingPush
                // preferences and the server values are left as they are.
                binding.ckbConfigPush.setChecked(false)
                binding.ckbConfigMarketing.setChecked(false)
            }
        }
        else{
            // Guests see neither the toggles nor the settings prompt.
            binding.layoutPush.visibility = View.GONE
            binding.layoutPushNone.visibility = View.GONE
        }
    }



}
