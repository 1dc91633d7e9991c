/*
 * Hosts the app's screens as fragments in the single container R.id.layout_fragment, with a
 * MainNavFragment as the root. It turns launch extras, notification extras, deep-link query
 * parameters and a stored "type" preference into fragment transactions. onCreate sets up insets, a
 * process-wide exception handler, back handling and network callbacks, then sends the server
 * message, push config and version requests; onNewIntent runs the same routing for later intents.
 * The companion's m_fragmentManager is filled only after the root transaction commits.
 * introFranchiseFragment, registered through initIntroFranchiseFragment, is the target of reloads
 * after login and address changes.
 */
package velrovex.user.app.android

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.flarelane.FlareLane
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.net.ConnectException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.constant.Define
import velrovex.user.app.android.constant.PushType
import velrovex.user.app.android.data.MainInfo
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.databinding.ActivityMainNewBinding
import velrovex.user.app.android.dialog.DialogCheckPopup
import velrovex.user.app.android.gift.GiftDeeplinkErrorFragment
import velrovex.user.app.android.gift.GiftDeeplinkFragment
import velrovex.user.app.android.gift.GiftFragment
import velrovex.user.app.android.gift.GiftListFragment
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.http.request.RequestGetConfig
import velrovex.user.app.android.http.request.RequestGiftCheck
import velrovex.user.app.android.http.request.RequestServerMessage
import velrovex.user.app.android.http.request.RequestVersion
import velrovex.user.app.android.localfree.LocalViewFragment
import velrovex.user.app.android.market.MarketMainActivity
import velrovex.user.app.android.member.LoginActivity
import velrovex.user.app.android.member.MemberManager
import velrovex.user.app.android.mypage.AddressFragment
import velrovex.user.app.android.mypage.MypageFragment
import velrovex.user.app.android.mypage.SetAddressListener
import velrovex.user.app.android.quick.PaymentListFragment
import velrovex.user.app.android.store.StoreListFragment
import velrovex.user.app.android.store.StoreViewFragment
import velrovex.user.app.android.ui.IntroFranchiseFragment
import velrovex.user.app.android.util.DialogUtil
import velrovex.user.app.android.util.FragmentBackStackObserver
import velrovex.user.app.android.util.ImageUtil
import velrovex.user.app.android.util.NetworkManager
import velrovex.user.app.android.util.PermissionUtil
import velrovex.user.app.android.util.SecurePreferences
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.onBackButtonPressed
import velrovex.user.app.android.util.setStatusBarTransparent
import org.json.JSONObject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    val mBackKeyPressedTime: Long = 2000 // 백버튼 클릭간격 재설정.

    /**
     * Set by the first back press at an empty back stack; while it is true, the next such press
     * finishes the activity. resetBackKeyPressed, launched in lifecycleScope, is what turns it
     * back off.
     */
    var mBackKeyPressed: Boolean = false // 백키 두번 눌렀는지 여부(본 코드에서는 한번이상 누르기만 하면 OK)
    /**
     * Inflated at the start of onCreate and read with !! afterwards, so any access before onCreate
     * throws NullPointerException.
     */
    private var binding: ActivityMainNewBinding? = null
    /**
     * The handler that was the default when setupGlobalExceptionHandler ran; onDestroy puts it
     * back only if globalExceptionHandler is still the installed default.
     */
    private var previousExceptionHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * The handler this activity installed, kept so onDestroy can compare it by identity (===)
     * before restoring; it is cleared there.
     */
    private var globalExceptionHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Starts as an empty ContentValues. onCreate replaces it with the "params" extra and sets it
     * to null after logging, so the later "params" log prints null whenever that extra was found,
     * and the empty object when it was not.
     */
    var params : ContentValues? = ContentValues()
    /**
     * onDestroy resets this to false.
     */
    var isMainPopupOpen = false

    /**
     * Registered through initIntroFranchiseFragment and dropped in onDestroy. onNewIntent hands it
     * push params, back handling recolours its top bar, and login and address results reload it;
     * each use checks for null first.
     */
    var introFranchiseFragment: IntroFranchiseFragment? = null
    /**
     * Registered with three callbacks in onCreate and unregistered in onDestroy.
     */
    @Inject lateinit var networkManager: NetworkManager
    // nav fragment and pager fragments
    companion object {
        /**
         * Child fragment manager of the MainNavFragment passed to setNavFragment, assigned in
         * runOnCommit once that fragment is attached. Because it is static, it outlives this
         * activity instance, and it is null until the first root commit has run.
         */
        @JvmStatic
        var m_fragmentManager: FragmentManager? = null
        /**
         * Points at this activity's supportFragmentManager from onCreate on; static like
         * m_fragmentManager.
         */
        @JvmStatic
        var m_supportFragmentManager: FragmentManager? = null
        // static 메소드
        @JvmStatic
        fun popFragment() {
            // Pops the top entry of the MainNavFragment's child back stack; the !! throws
            // NullPointerException if this is called before setNavFragment's commit has run.
            m_fragmentManager!!.popBackStack()
        }
    }

    /**
     * Steps run in a set order: binding, insets, exception handler, stored type, content view,
     * root fragment, requests, deep link, back handling, then notification extras. A "pickup" type
     * queues PaymentListFragment 1 s later, by which time the root commit has been made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainNewBinding.inflate(layoutInflater)


        // Edge-to-edge drawing and the custom inset padding apply on API 31 (S) and above; older
        // releases keep the default window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 1. Edge-to-Edge 활성화
            enableEdgeToEdge()

            // 2. 상태바 기본 배경 제거
            setStatusBarTransparent()

            // 3. Insets 처리 - 좌우/하단 패딩, 상단은 0
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // Top padding stays 0 so content draws behind the status bar, while left, right
                // and bottom take the system bar sizes so the navigation bar does not cover
                // content. Example: a 48 px bottom bar gives bottom padding 48 and top 0.
                v.updatePadding(
                    left = systemBars.left,
                    top = 0,
                    right = systemBars.right,
                    bottom = systemBars.bottom
                )

                // Returning the insets unconsumed lets child views still receive and apply them.
                insets
            }
        }
        
        Log.d("SCREEN", "MainActivity onCreate")
        
        // 전역 예외 핸들러 설정
        setupGlobalExceptionHandler()


        // Reads the pending "type" from the MyPrefs store; a missing key yields "default_value",
        // which isValidType accepts and handleType ignores.
        var sharedPrefs = SecurePreferences.getInstance(this,"MyPrefs")

        // 저장된 값 가져오기 (기본값이 필요한 경우 두 번째 파라미터 입력)
        val type = sharedPrefs.getString("type", "default_value")
        // Only "pickup" leads anywhere in handleType, so any other accepted value, and any
        // rejected one, ends with no navigation.
        if (isValidType(type)) {
            // 유효한 type만 처리. 예를 들어, enum의 type 값을 가진 경우에만 사용
            handleType(type)
            Log.d("MainActivity", "type: $type")
        } else {
            // 유효하지 않은 데이터 처리 (예: 기본값 설정 또는 오류 로그)
            Log.w("Security", "Invalid type value rejected: $type")
            // 기본 처리
            handleType("default_value")
        }
        
        // Status Bar 아이콘 색상을 재설정
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true  // 상태 바 아이콘을 어두운 색으로 설정
            isAppearanceLightNavigationBars = true  // 내비게이션 바 아이콘도 어두운 색으로 설정
        }
        
        // The inset listener was attached to the root before setContentView; insets are dispatched
        // once the root is attached to the window, so the padding applies from the first layout.
        setContentView(binding!!.root)

        // Add observer
        val backStackObserver = FragmentBackStackObserver(supportFragmentManager) {
            // Callback when fragments change
            Log.d("Fragment", "Back stack entry count: ${supportFragmentManager.backStackEntryCount}")

            // Log all backstack fragment tags
            for (i in 0 until supportFragmentManager.backStackEntryCount) {
                val entry = supportFragmentManager.getBackStackEntryAt(i)
                Log.d("Fragment", "FragmentManager Backstack $i, ${entry.name}")
            }
        }

        // Bound to the activity lifecycle; the callback only logs the back stack count and each
        // entry name, so it has no effect on navigation.
        lifecycle.addObserver(backStackObserver)
        
        // nav
        var orderClear = false
        var isMarket = false
        var isLocal = false
        var isLocalFood = false

        if(intent != null && intent.extras != null ) {
            // Each flag defaults to false when missing. isSuccessOrder decides whether the root
            // opens straight on the payment list; the other three flags are passed through to that
            // call.
            orderClear = intent.extras?.getBoolean("isSuccessOrder", false) ?: false
            isMarket = intent.extras?.getBoolean("isMarket", false) ?: false
            isLocal = intent.extras?.getBoolean("isLocal", false) ?: false
            isLocalFood = intent.extras?.getBoolean("isLocalFood", false) ?: false
        }

        if(intent != null && intent.extras != null) {
            val bundle = intent.extras
            // The first read only tests whether a "params" entry exists; the second reads it as
            // ContentValues. Below API 33 the safe cast turns any other Parcelable into null, so
            // params can end up null even when tmp was not.
            val tmp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle?.getParcelable("params", Parcelable::class.java)
            } else {
                bundle?.getParcelable("params")
            }
            if (tmp != null) {
                params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle?.getParcelable("params",ContentValues::class.java)
                } else {
                    bundle?.getParcelable<Parcelable>("params") as? ContentValues
                }

                if (params != null) {
                    val type  = params?.getAsString("type")
                    val mIdx = params?.getAsString("mkIdx")
                    val stIdx = params?.getAsString("spIdx")
                    val bdIdx = params?.getAsString("bdIdx")

                    Log.d("MainActivity", "param type " +  type)
                    Log.d("MainActivity", "param spIdx " +  stIdx)
                    Log.d("MainActivity", "param mkIdx " +  mIdx)
                    Log.d("MainActivity", "param bdIdx " +  bdIdx)
                    // Cleared right after logging, so the values read above serve only the log
                    // output.
                    params = null
                }
            }
        }

        // The nav fragment receives every launch extra as its arguments; when the intent has no
        // extras, its arguments are null.
        val nav = MainNavFragment()
        nav.setArguments(intent.extras)

        // Commits the root; with isSuccessOrder the payment list is opened after the commit has
        // run, not here.
        setNavFragment(nav, isSuccess = orderClear, isMarket = isMarket, isLocal = isLocal, isLocalFood = isLocalFood)
        // These three stored keys are removed on every onCreate.
        ShareData.getInstance().removePfData("spArr")
        ShareData.getInstance().removePfData("od_addr1")
        ShareData.getInstance().removePfData("od_addr2")

        m_supportFragmentManager = supportFragmentManager

        window.attributes.format = PixelFormat.TRANSLUCENT

        // Both requests run asynchronously and their listeners fire after onCreate returns, so
        // nothing below depends on their results.
        getServerMessage()
        getPush()

        Log.d("MainActivity", "params " + params)
        if (intent != null) {
            // A deep-link URI is routed immediately here, whereas onNewIntent waits 500 ms before
            // routing one. Notification extras are handled last, at the end of onCreate.
            if(intent.getData() != null) {
                Log.d("MainActivity", "intent.data != null")
                Log.d("MainActivity", "intent.data " + intent.getData())
                handleIntent(intent.getData())
            }
        }

        // version check and update
        checkVersionFromServer(this)

        // network callback
        networkManager.register(
            { },
            { lifecycleScope.launch { LifecycleNetworkWatcher(this@MainActivity).run() } },
            { lifecycleScope.launch { NetworkErrorFinisher(this@MainActivity).run() } }
        )

        // Both branches return true, so the default system back behaviour does not run; finishing
        // is done explicitly.
        onBackButtonPressed {
            val fragmentCount: Int = supportFragmentManager.backStackEntryCount
            if (fragmentCount > 0) {
                supportFragmentManager.popBackStack()
                // popBackStack is asynchronous, so this count is still the one from before the
                // pop. Example: with one entry the count reads 1 here, that entry is being
                // removed, the root screen returns, and the franchise fragment's top bar colour is
                // forced again.
                if (supportFragmentManager.backStackEntryCount == 1) {
                    if (introFranchiseFragment?.isAdded == true) {
                        introFranchiseFragment?.setTopbarColorForce()
                    }
                }
                return@onBackButtonPressed true // 이벤트를 처리했음을 의미
            } else {
                // At an empty back stack the first press shows a toast and arms mBackKeyPressed; a
                // second press before resetBackKeyPressed clears it closes the activity.
                if (mBackKeyPressed) {
                    finish()
                } else {
                    Utils.showToast("'뒤로'버튼을 한번 더 누르시면 종료됩니다.")
                    mBackKeyPressed = true
                    lifecycleScope.launch {
                        resetBackKeyPressed()
                    }
                }
                return@onBackButtonPressed true // 이벤트를 처리했음을 의미
            }
        }

        // notification extras
        handleIntent(intent)
    }

    /**
     * Builds FlareLane tags from od_bc_code, and both region tags need at least 6 characters.
     * Example: "1234567" gives sd_idx "12" and si_idx "12345"; a 5-character code gives two empty
     * tags. user_type is fixed to "user".
     */
    fun loadFlarelane() {
        val tags = JSONObject()
        val odBcCode = ShareData.getInstance().getPfData("od_bc_code", "")
        if (odBcCode!!.isNotEmpty() && odBcCode.length > 5) {
            tags.put("sd_idx", odBcCode.substring(0, 2))
            tags.put("si_idx", odBcCode.substring(0, 5))
        } else {
            tags.put("sd_idx", "")
            tags.put("si_idx", "")
        }
        tags.put("user_type", "user")
        FlareLane.setTags(this, tags)
    }

    /**
     * Acts only on "pickup". A logged-out user sees the login dialog and "type" stays stored, so
     * it is checked again on the next onCreate or onNewIntent. A logged-in user gets
     * PaymentListFragment after 1 s, and the key is removed first so it is not replayed.
     */
    private fun handleType(type: String?) {
        if ("pickup" == type) {
            if(!VelrovexApplication.getInstance().isLogin){
                showDialogLoginUserCheck()
                return
            }else {
                lifecycleScope.launch {
                    delay(1000)
                    SecurePreferences.getInstance(this@MainActivity, "MyPrefs").remove("type")
                    addBackstackWithAnimation(PaymentListFragment())
                }
            }
        }
    }

    /**
     * Runs when a new intent reaches this instance. Push params go to the franchise fragment
     * through its arguments, and setIntent makes getIntent return the new intent. The stored type,
     * the notification extras and the deep link are then routed in that order, the deep link after
     * 500 ms.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("MainActivity", "onNewIntent")
        val contentValues = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("params", ContentValues::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("params") as? ContentValues
        }
        
        Log.d("MainActivity", "contentValues " + contentValues)
        if(introFranchiseFragment != null) {
            Log.d("MainActivity", "checkPushIntent")
            val bundle = Bundle()
            // putParcelable accepts null, so a missing params extra reaches checkPushIntent as a
            // null entry.
            bundle.putParcelable("params", contentValues)

            introFranchiseFragment?.arguments = bundle
            introFranchiseFragment?.checkPushIntent()
        }

        setIntent(intent)

        var sharedPrefs = SecurePreferences.getInstance(this,"MyPrefs")

        // 저장된 값 가져오기 (기본값이 필요한 경우 두 번째 파라미터 입력)
        val type = sharedPrefs.getString("type", "default_value")
        if (isValidType(type)) {
            // 유효한 type만 처리. 예를 들어, enum의 type 값을 가진 경우에만 사용
            handleType(type)
            Log.d("MainActivity", "type: $type")
        } else {
            // 유효하지 않은 데이터 처리 (예: 기본값 설정 또는 오류 로그)
            Log.w("MainActivity", "Security Invalid type value rejected: $type")
            // 기본 처리
            handleType("default_value")
        }

        // handle navigation extras from notification
        handleIntent(intent)

        // handle uri
        lifecycleScope.launch {
            // The delay runs in lifecycleScope, so if the activity is destroyed within 500 ms the
            // URI is never routed.
            delay(500)
            handleIntent(intent.data)
        }
    }

    // handle navigation extras from notification
    private fun handleIntent(intent: Intent?) {

        // Two independent notification actions are checked here; the gift action returns early, so
        // navigate_to is ignored when both are set.
        if (intent == null) return

        if (intent.getBooleanExtra("action_pop_to_gift_fragment", false)) {
            // Pops every back stack entry. replace then removes whatever is still in the
            // container, including a root MainNavFragment, and shows GiftFragment as the single
            // back stack entry. Pressing back pops that entry and restores the replaced fragments.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.beginTransaction()
                .replace(R.id.layout_fragment, GiftFragment())
                .addToBackStack("GiftFragment")
                .commit()
            return
        }

        val navigateTo = intent.getStringExtra("navigate_to")
        // The review screen opens only when the intent also carries from_notification_click=true;
        // otherwise the method just logs. od_idx and sp_idx may be null and are passed on as they
        // are.
        if (navigateTo == "ReviewWriteFragment") {
            if (intent.getBooleanExtra("from_notification_click", false)) {
                Log.d("MainActivity", "navigate_to = ReviewWriteFragment 감지됨! (알림 클릭)")

                val odIdx = intent.getStringExtra("od_idx")
                val spIdx = intent.getStringExtra("sp_idx")

                lifecycleScope.launch {
                    ReviewWriteOpener(odIdx, spIdx, this@MainActivity).run()
                }
            } else {
                Log.d("MainActivity", "navigate_to = ReviewWriteFragment이지만 알림 클릭이 아님")
            }
        }
    }

    // handle deep link
    private fun handleIntent(uri: Uri?) {
        // Query parameters are checked in a fixed order: tableorderdata, then twinny, then gift,
        // then localproduct, and the first one that navigates returns. Store and local routes need
        // both stored coordinates to be non-empty; otherwise the address dialog is shown instead.
        Log.d("MainActivity", "Received URI: ${uri?.toString()}")

        if (uri == null) return

        val tableData = uri.getQueryParameter("tableorderdata")  // 테이블오더
        val twinnyData = uri.getQueryParameter("twinny")
        val giftData = uri.getQueryParameter("gift")            // 선물
        val isShopData = uri.getQueryParameter("isShop")
        val localproductData = uri.getQueryParameter("localproduct")
        val smIdx = uri.getQueryParameter("sm_idx")           // 시장 인덱스
        val mkIdx = uri.getQueryParameter("mk_idx")           // 시장 기본 인덱스

        Log.d("MainActivity", "twinnyData " +  twinnyData)
        Log.d("MainActivity", "isShop " +  isShopData)
        Log.d("MainActivity", "sm_idx " +  smIdx)
        Log.d("MainActivity", "mkIdx " +  mkIdx)

        // 위도 경도 구하기 (위치 인증 후에만 들어오도록)
        val latitude  = ShareData.getInstance().getPfData("od_latitude")
        val longitude = ShareData.getInstance().getPfData("od_longitude")

        // 무꼐비 테이블 오더
        if (!Utils.isNull(tableData)) {
            // Example: tableorderdata=77 with both coordinates stored opens StoreViewFragment with
            // STOREIDX "77"; with either coordinate empty, only the address dialog appears.
            if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                val bundle = Bundle()
                bundle.putString("STOREIDX", tableData)

                val fragment = StoreViewFragment()
                fragment.setArguments(bundle)

                addBackstackWithAnimationTransaction(fragment)

                return
            } else {
                showDialogAddressSetting()
                return
            }
        }

        // Once twinny is non-empty, gift and localproduct are not examined, even when twinny leads
        // to no screen.
        if(!twinnyData.isNullOrEmpty()) {
            if(!Utils.isNull(isShopData)) {
                // Both "Y" and "Y;" count as yes. Example: twinny=12&isShop=Y opens
                // StoreViewFragment for store "12".
                if (isShopData == "Y" || isShopData == "Y;") {

                    if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                        val bundle = Bundle()
                        bundle.putString("STOREIDX", twinnyData)

                        val fragment = StoreViewFragment()
                        fragment.setArguments(bundle)

                        addBackstackWithAnimationTransaction(fragment)

                        return
                    } else {
                        showDialogAddressSetting()
                        return
                    }
                }
            } else {
                // Without isShop, twinny itself is the flag: "Y" or "Y;" opens the store list, and
                // any other value does nothing.
                if(twinnyData == "Y" || twinnyData == "Y;") {
                    addBackstackWithAnimationTransaction(StoreListFragment())
                    return
                }
            }


        } else {
            if(!giftData.isNullOrEmpty()) {
                // The gift code goes to the server first; which screen appears depends on the
                // response handled in getCheckGift.
                getCheckGift(giftData)
                return
            } else {
                if(!Utils.isNull(localproductData)) {
                    if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                        val bundle = Bundle()
                        bundle.putString("STOREIDX", localproductData)

                        // sm_idx takes precedence over mk_idx. sm_idx opens LocalViewFragment in
                        // this activity, mk_idx alone starts MarketMainActivity, and with neither
                        // the method returns without navigating.
                        if (!TextUtils.isEmpty(smIdx)) {
                            bundle.putString("strSmIdx", smIdx)
                            val fragment = LocalViewFragment()
                            fragment.setArguments(bundle)
                            addBackstackWithAnimation(fragment)
                        } else if (!TextUtils.isEmpty(mkIdx)) {
                            val intent = Intent(this, MarketMainActivity::class.java)
                            intent.putExtra("STOREIDX", localproductData)
                            startActivity(intent)
                        }
                        return
                    } else {
                        showDialogAddressSetting()
                    }
                }
            }
        }
    }

    /**
     * Skips the call on API 26 only; API 27 and later pass it through. On API 26 the platform
     * rejects fixed-orientation requests from translucent activities, and onCreate gives this
     * window a translucent format.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) // Android 8.0 (Oreo)에서는 방향 설정을 건너뜀
        {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    /**
     * The saved handler is restored only while this activity's handler is still the process
     * default. If something replaced it later, that replacement stays in place and only the
     * references here are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        isMainPopupOpen = false
        networkManager.unregister()
        if (Thread.getDefaultUncaughtExceptionHandler() === globalExceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousExceptionHandler)
        }
        globalExceptionHandler = null
        previousExceptionHandler = null
        if(introFranchiseFragment != null) {
            introFranchiseFragment = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the global MC_TYPE to "1" on every resume, overwriting any value set while another
        // screen was active.
        Constant.MC_TYPE = "1"

        // 메인으로 돌아오면 nav fragment 다시 표시 (modal에서 돌아올 때)
        var navFragment = supportFragmentManager.findFragmentByTag("MainNavFragment")
        // replaceBackstackHideMain hides the nav fragment; showing it here covers a return to this
        // activity while it is still hidden.
        if (navFragment != null && navFragment.isHidden) {
            supportFragmentManager.beginTransaction().show(navFragment).commit()
        }

        // Without connectivity the activity finishes 3.5 s after resuming. The coroutine runs in
        // lifecycleScope, so pausing does not cancel it but destroying the activity does.
        if(!VelrovexApplication.getInstance().isInternetAvailable()) {
            lifecycleScope.launch {
                delay(3500)
                finish()
            }
        }

        // 현재 프래그먼트가 refresh가 필요한 경우 새로고침
        refreshCurrentFragment()
    }

    /**
     * 현재 프래그먼트를 새로고침합니다.
     * 메인으로 돌아올 때 데이터를 최신 상태로 유지하기 위해 사용됩니다.
     */
    private fun refreshCurrentFragment() {
        // 현재 보여지고 있는 프래그먼트 확인
        val currentFragment = getCurrentTopFragment()
        
        // IntroFranchiseFragment인 경우 reload 수행
        when (currentFragment) {
            is IntroFranchiseFragment -> {
                // Only the fragment that findFragmentById reports for the container is checked, so
                // an IntroFranchiseFragment lower in the stack is not reloaded here.
                if (!currentFragment.isRemoving) {
                    currentFragment.reloadAll()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Wrapping the base context routes view inflation in this activity through ViewPump.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Gallery request: on API 33 and above the photo picker is launched whatever the grant
        // result, since the picker needs no storage permission; below that, getMultiGallery runs,
        // also regardless of the result.
        if (requestCode == Constant.PERMISSIONREQUEST.eGALLARYIMAGE.getValue()) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageUtil.getInstance()
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pickMedia3.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
            } else {
                ImageUtil.getInstance().getMultiGallery(this)
            }
        } else if (requestCode == Constant.PERMISSIONREQUEST.eCAMERAIMAGE.getValue()) {
            // Camera request: a grant opens the camera, while a denial or an empty result array
            // falls back to the gallery flow.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageUtil.getInstance().getCamera(this)
            } else {
                ImageUtil.getInstance().doGallery(this)
            }
        } else if (requestCode == Constant.PERMISSIONREQUEST.eGPS.getValue()) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
        } else if (requestCode == Constant.PERMISSIONREQUEST.ePHONECALL.getValue()) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }

    /**
     * Results arrive here by request code from Constant.PERMISSIONREQUEST; any code not matched
     * below is forwarded to the fragment currently on top of the container.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        
        Log.d("TEST", "requestCode " + requestCode)
        Log.d("TEST", "resultCode " + resultCode)

        if (requestCode == Constant.PERMISSIONREQUEST.eGALLARYIMAGE.getValue()) {

            if(resultCode == Activity.RESULT_OK) {
                // Single image: only intent.data is read here, while multiple picks come back
                // under eGALLARYIMAGES.
                if (intent!!.data != null) { // 한개만 들어오는 경우.
                    val uri = intent!!.data
                    ImageUtil.getInstance().makeGalleryFile(this, uri)
                }
            }
        } else if (requestCode == Constant.PERMISSIONREQUEST.eCAMERAIMAGE.getValue()) {
            if(resultCode == Activity.RESULT_OK) {
                // On API 30 (R) and above the captured image goes through makeGalleryFile with no
                // URI; older releases call setImageFile with two empty strings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ImageUtil.getInstance().makeGalleryFile(this)
                }else{
                    ImageUtil.getInstance().setImageFile(this, "", "")
                }
            }
        } else if (requestCode == Constant.PERMISSIONREQUEST.eQRCODE.getValue()) {
        } else if (requestCode == Constant.PERMISSIONREQUEST.eGALLARYIMAGES.getValue()) {
            if(resultCode == Activity.RESULT_OK) {
                // Multiple picks: the whole result intent and its clipData go to makeGalleryFiles;
                // clipData may be null when only one item was picked.
                ImageUtil.getInstance().makeGalleryFiles(this, intent!!, intent!!.clipData)
            }
        } else if (requestCode == Constant.PERMISSIONREQUEST.eNOTIFICATION.getValue()) {
            // NOTE: 광고수신동의 설정 후 돌아올때
            
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Forwarded only on API 33 and above, and only once POST_NOTIFICATIONS is granted.
                // MypageFragment is looked up in the activity's manager first, then in the nav
                // fragment's child manager.
                if (PermissionUtil.getInstance().isPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS))) {
                    (supportFragmentManager.findFragmentByTag("MypageFragment") ?: m_fragmentManager?.findFragmentByTag("MypageFragment"))?.onActivityResult(requestCode, resultCode, intent)
                }
            }
        } else {
            Log.d("GetOrderFragment", "VELROVEX_RESULT_PAY_OK TEST 1 " + requestCode)
            Log.d("GetOrderFragment", "VELROVEX_RESULT_PAY_OK TEST 2" + resultCode)
            // Other codes go to whichever fragment sits on top of the container; if the container
            // is empty, the result is dropped.
            getCurrentTopFragment()?.onActivityResult(requestCode, resultCode, intent)
            val fragment = getCurrentTopFragment()
            Log.d("GetOrderFragment", "VELROVEX_RESULT_PAY_OK fragment2" + fragment?.tag)

        }
    }

    /**
     * On "ok", a non-empty API_KAKAO replaces Define.KEY_KAKAO. Any other result, or a network
     * error, resets it to KEY_KAKAO_USER. With result_sorry "ok" the message appears in a dialog
     * whose confirm button finishes the activity; otherwise it is shown as a toast. A null
     * response changes nothing.
     */
    private fun getServerMessage() {
        RequestServerMessage(this).setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject> {
            override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                if (response != null) {
                    if (TextUtils.equals(response.optString("result"), "ok")) {
                        val API_KAKAO = response.optString("API_KAKAO")
                        if (!TextUtils.isEmpty(API_KAKAO)) {
                            Define.KEY_KAKAO = API_KAKAO
                        }
                    } else {
                        val resultText = response.optString("result_text")
                        Define.KEY_KAKAO = Define.KEY_KAKAO_USER
                        if (TextUtils.equals(response.optString("result_sorry"), "ok")) {
                            DialogCheckPopup(this@MainActivity, resultText, "", "", "확인") {
                                if (it == "ok") {
                                    finish()
                                }
                            }.show()
                        } else {
                            Utils.showToast(resultText)
                        }
                    }
                }
            }
        }).setOnHttpResponseErrorListener { request, e -> Define.KEY_KAKAO = Define.KEY_KAKAO_USER }
            .send(this)
    }


    /**
     * Adds MypageFragment on top of the current screen instead of replacing it.
     */
    fun openMainMenu() {
        addBackstackWithAnimation(MypageFragment())
    }

    // MainNavFragment를 메인 화면으로 설정
    private fun setNavFragment(fragment: Fragment, isSuccess : Boolean, isMarket : Boolean, isLocal : Boolean, isLocalFood : Boolean) {
        // replace without addToBackStack makes the nav fragment the root, which back presses do
        // not pop. Its tag is its simple class name, "MainNavFragment", which onResume and
        // replaceBackstackHideMain look up.
        val transaction = supportFragmentManager.beginTransaction()
        val tag = fragment::class.java.simpleName

        transaction.replace(R.id.layout_fragment, fragment, tag)
        // runOnCommit fires after the transaction has executed and the fragment is attached, so
        // childFragmentManager is valid and goToPaymentListFragment can run its own transactions.
        transaction.runOnCommit {
            m_fragmentManager = fragment.childFragmentManager
            if(isSuccess) {
                (fragment as? MainNavFragment)?.goToPaymentListFragment(true, isMarket, isLocal, isLocalFood)
            }
        }

        transaction.commit()

    }

    // replace but add to backstack (메인 프래그먼트는 유지하면서 서브 화면 표시)
    fun replaceBackstackHideMain(fragment: Fragment) {

        // The hide and the replace share one back stack entry, so popping it re-adds the nav
        // fragment and reverses the hide; onResume also re-shows the nav fragment if it stays
        // hidden.
        val transaction = supportFragmentManager.beginTransaction()
        val tag = fragment::class.java.simpleName

        // MainNavFragment가 현재 보이는 경우에만 숨기기
        val mainNavFragment = supportFragmentManager.findFragmentByTag("MainNavFragment")
        if (mainNavFragment != null && mainNavFragment.isVisible) {
            transaction.hide(mainNavFragment)
        }

        // 새 프래그먼트 교체 및 백스택 추가
        transaction.replace(R.id.layout_fragment, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
        
        // 상태 바 색상을 light로 설정 (다른 색상 Top bar 일때)
        setStatusBarLight()
    }

    // replace (screen only)
    fun replaceScreenOnly(fragment: Fragment) {
        // Swaps the top fragment without a back stack entry, so back cannot return to the removed
        // screen. Only the fragment that findFragmentById reports is removed; any others stacked
        // below it in the container stay.
        val transaction = supportFragmentManager.beginTransaction()
        val tag = fragment::class.java.simpleName

        // 현재 프래그먼트 완전히 제거 (detach + remove)
        val currentFragment = getCurrentTopFragment()
        currentFragment?.let {
            transaction.detach(it)
            transaction.remove(it)
        }

        transaction.add(R.id.layout_fragment, fragment, tag)
        transaction.commit()
    }

    /**
     * Returns the fragment most recently added to the container, which with add-based navigation
     * is the one on screen; null when the container is empty.
     */
    fun getCurrentTopFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.layout_fragment)
    }

    /**
     * Counts back stack entries only; the root, added without addToBackStack, is not included.
     */
    fun countFragment() : Int {
        return supportFragmentManager.backStackEntryCount
    }

    // replace
    fun replaceBackstackWithAnimation(fragment: Fragment) {
        // replace destroys the previous fragment's view. The first animation pair plays on push
        // and the mirrored pair on pop.
        val transaction = supportFragmentManager.beginTransaction()
        val tag = fragment::class.java.simpleName

        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)

        transaction.replace(R.id.layout_fragment, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    // add
    fun addBackstackWithAnimation(fragment: Fragment) {
        // add keeps the fragments beneath in the container with their views. The entry name and
        // the tag are both the simple class name, which popBackstackByTag and
        // popBackstack(fragment) rely on.
        val fragmentTag = fragment::class.java.simpleName

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,   // enter
                R.anim.exit_to_left,   // exit
                R.anim.enter_from_left,    // popEnter
                R.anim.exit_to_right   // popExit (if necessary)
            )
            .add(R.id.layout_fragment, fragment, fragmentTag)
            .addToBackStack(fragmentTag)
            .commit()

        // 상태 바 색상을 light로 설정 (다른 색상 Top bar 일때)
        setStatusBarLight()
    }

    /**
     * The same add as addBackstackWithAnimation, plus reordering allowed and without the status
     * bar call; the deep-link routes use this one.
     */
    fun addBackstackWithAnimationTransaction(fragment: Fragment) {
        val fragmentTag = fragment::class.java.simpleName

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        
        // 애니메이션 설정
        transaction.setCustomAnimations(
            R.anim.enter_from_right,   // enter
            R.anim.exit_to_left,       // exit
            R.anim.enter_from_left,    // popEnter
            R.anim.exit_to_right       // popExit
        )
        
        // 프래그먼트 추가
        transaction.add(R.id.layout_fragment, fragment, fragmentTag)
        
        // 백스택에 추가
        transaction.addToBackStack(fragmentTag)
        
        // 트랜잭션 커밋
        transaction.commit()
    }

    // single top
    fun addSingleInstanceBackstackWithAnimation(fragment: Fragment) {
        // Pops every back stack entry, then adds the fragment as the only entry; the pop is queued
        // before the new transaction, so it runs first. Example: entries [A, B] become [fragment],
        // and a root added without a back stack entry stays in the container beneath it.
        val fragmentTag = fragment::class.java.simpleName

        // Clear the backstack before adding the new fragment
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val transaction = supportFragmentManager.beginTransaction()

        transaction.setCustomAnimations(
            R.anim.enter_from_right,   // enter
            R.anim.exit_to_left,   // exit
            R.anim.enter_from_left,    // popEnter
            R.anim.exit_to_right   // popExit (if necessary)
        )
        transaction.add(R.id.layout_fragment, fragment, fragmentTag)


        transaction.addToBackStack(fragmentTag)

        // Commit the transaction
        transaction.commit()
    }

    /**
     * Empties the back stack and makes the given fragment the container's root, with no back stack
     * entry of its own.
     */
    fun clearBackStacks(fragment: Fragment) {
        val tag = fragment::class.java.simpleName
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_fragment, fragment, tag)
            .commit()
    }

    /**
     * Resets the container to a fresh MainNavFragment root tagged "MainNavFragment".
     */
    fun clearBackStacksAtHome() {
        val fragment = MainNavFragment()
        val tag = fragment::class.java.simpleName

        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_fragment, fragment, tag)
            .commit()
    }

    /**
     * Like clearBackStacksAtHome, then opens the payment list inside the new nav fragment once the
     * commit has run; isAdded guards against the fragment having been removed by then.
     */
    fun clearBackStacksAtPayment(isMarket : Boolean, isLocal : Boolean, isLocalFood : Boolean) {
        val fragment = MainNavFragment()
        val tag = fragment::class.java.simpleName

        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_fragment, fragment, tag)
            .runOnCommit {
                if (fragment.isAdded) {
                    fragment.goToPaymentListFragment(true, isMarket, isLocal, isLocalFood)
                }
            }
            .commit()
    }

    // pop fragment
    fun popBackstack() {
        // Pops the top entry asynchronously. A call with no arguments resolves here rather than to
        // popBackstack(fragment), because Kotlin prefers the overload that needs no default
        // arguments.
        supportFragmentManager.popBackStack()
    }

    /**
     * Pops all entries; fragments added without a back stack entry, such as the nav root, remain
     * in the container.
     */
    fun popBackstackInclusive() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    // pop fragment using Tag
    fun popBackstackByTag(tag: String) {
        // Pops down to the entry named tag and keeps that entry; entry names are class simple
        // names. If no entry has that name, nothing is popped.
        supportFragmentManager.popBackStack(tag, 0)
    }

    // pop fragment like above, but using overloading
    fun popBackstack(fragment: Fragment? = null) {
        // Uses the fragment's tag as the entry name, which matches because the add and replace
        // helpers give both the same simple name. A null fragment or tag pops only the top entry.
        supportFragmentManager.popBackStack(fragment?.tag, 0)
    }

    /**
     * Pops the entry named by the fragment's tag and everything above it; with a null fragment or
     * tag, it pops every entry.
     */
    fun popBackstackInclusive(fragment: Fragment? = null) {
        supportFragmentManager.popBackStack(fragment?.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Dismisses MainInfo when the user leaves through Home or a similar user action; a dialog or
     * an incoming call does not trigger this callback.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        MainInfo.getInstance(this).dismiss()
    }

    /**
     * Both overloads reset the container to a fresh MainNavFragment through clearBackStacksAtHome.
     */
    fun setFragmentRemoveAll(newFragment: Fragment) {
        clearBackStacksAtHome()
    }

    fun setFragmentRemoveAll(newFragment: Fragment, index: Int) {
        clearBackStacksAtHome()
    }

    /**
     * Resets the stack and opens the payment list in the new nav root.
     */
    fun goToPaymentList(isMarket : Boolean, isLocal : Boolean, isLocalFood : Boolean) {
        clearBackStacksAtPayment(isMarket, isLocal, isLocalFood)
    }

    fun startChrome(url: String?) {
        if (url != null) {
            var u = Uri.parse(url)
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                Log.d("MainActivity", "url " + u)
                u = Uri.parse("http://$url")
            }
            Log.d("MainActivity", "url " + u)

            val intent = Intent(Intent.ACTION_VIEW, u)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.android.chrome")

            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }


    private fun checkVersionFromServer(context: Context) {
        RequestVersion(context)
            .setOnHttpResponseListener(VersionCheckListener(context, this))
            .send(context)
    }

    /**
     * Confirming opens the store page for this app's own package through a market: URI.
     */
    fun showMarketPopup() {
        val packageName = this.packageName
        DialogCheckPopup(this, "새로운 버전이 업데이트 되었습니다!", "유저분들의 사용성 개선을 위한 업데이트가 있습니다.\n업데이트하고 음식을 주문해 주세요!", "취소", "업데이트") {
            if (it == "ok") {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
        }.show()
    }

    private fun showLoginCheckDialog() {
        DialogUtil.getInstance().showLoginDialog(this)
    }

    /**
     * Starts a sync and a UserIdPoller only when MemberManager has no userinfo; when userinfo is
     * present, nothing happens.
     */
    fun getUserIdInfo() {
        if (MemberManager.getInstance().userinfo == null) {
            VelrovexApplication.getInstance().syncUserInfo() // get userinfo
            lifecycleScope.launch {
                UserIdPoller().run()
            }
        }
    }

    /**
     * Reads the member's push settings. mb_marketing "1" subscribes to FlareLane, but only when
     * POST_NOTIFICATIONS is granted, and any other value unsubscribes. Both raw values are then
     * stored as Push and MarketingPush. A non-ok result or a null response leaves everything
     * unchanged, and a network error shows a toast.
     */
    fun getPush() {
        RequestGetConfig(this)
            .setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject> {
                override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                    if (response != null) {
                        if (response.optString("result") == "ok") {
                            val mb_push = response.optString("mb_push")
                            val mb_marketing = response.optString("mb_marketing")

                            if (mb_push == "1") {
                            } else {
                            }

                            if (mb_marketing == "1") {
                                if (PermissionUtil.getInstance().isPermissions(this@MainActivity, arrayOf(Manifest.permission.POST_NOTIFICATIONS))) {
                                    FlareLane.subscribe(this@MainActivity, false) { }
                                }
                            } else {
                                FlareLane.unsubscribe(this@MainActivity) { }
                            }

                            ShareData.getInstance().savePfData("Push", mb_push)
                            ShareData.getInstance().savePfData("MarketingPush", mb_marketing)
                        }
                    }
                }
            })
            .setOnHttpResponseErrorListener { request, e -> Utils.showToast("네트워크 상태가 원활하지 않습니다.") }
            .send(this)
    }

    /**
     * Changes only the status bar icon appearance; the navigation bar setting from onCreate is
     * left as it is.
     */
    private fun setStatusBarLight() {
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true // 아이콘 어둡게 (개별 설정)
    }

    /**
     * 앱의 전역 예외 핸들러를 설정합니다.
     * 처리되지 않은 예외를 로그에 기록하고 적절한 사용자 피드백을 제공합니다.
     */
    private fun setupGlobalExceptionHandler() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        previousExceptionHandler = defaultHandler
        // The handler lambda keeps this activity reachable through activity for as long as the
        // handler object is referenced.
        val activity = this
        
        // This handler is process-wide. NetworkException, ConnectException and
        // UnknownHostException produce a toast; on the main thread, whose looper has stopped, they
        // are then passed to the previous handler too.
        // Every other exception goes to the handler that was installed before. Each onCreate wraps
        // whatever handler is current at that moment, and onDestroy puts the previous one back.
        globalExceptionHandler = Thread.UncaughtExceptionHandler { thread, exception ->
            // 로그에 예외 정보 기록
            Log.e("GlobalExceptionHandler", "Uncaught exception in thread ${thread.name}", exception)
            
            // 경우별 예외 처리
            when (exception) {
                is NetworkException -> {
                    Log.d("GlobalExceptionHandler", "NetworkException handled: ${exception.message}")
                    activity.runOnUiThread {
                        Utils.showToast(exception.message ?: "네트워크 오류가 발생했습니다")
                    }
                    // On the main thread runOnUiThread runs its block at once, and the exception
                    // is then passed to the previous handler; on any other thread only the toast
                    // is posted and the exception stops here.
                    if (thread === Looper.getMainLooper().thread) defaultHandler?.uncaughtException(thread, exception)
                }
                is ConnectException -> {
                    activity.runOnUiThread {
                        Utils.showToast("서버에 연결할 수 없습니다. 네트워크 상태를 확인해주세요")
                    }
                    if (thread === Looper.getMainLooper().thread) defaultHandler?.uncaughtException(thread, exception)
                }
                is UnknownHostException -> {
                    activity.runOnUiThread {
                        Utils.showToast("네트워크 연결을 확인해주세요")
                    }
                    if (thread === Looper.getMainLooper().thread) defaultHandler?.uncaughtException(thread, exception)
                }
                else -> {
                    // 기타 예외는 기본 핸들러로 위임
                    defaultHandler?.uncaughtException(thread, exception)
                }
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(globalExceptionHandler)
    }

    // type 값이 PushType 중 하나이거나 기본값인지 확인
    private fun isValidType(type: String?): Boolean {
        // Example: "default_value" is accepted, while null and any string that matches no
        // PushType.type are rejected, so onCreate and onNewIntent fall back to
        // handleType("default_value").
        if (type == null) {
            return false
        }
        for (pushType in PushType.values()) {
            if (pushType.type == type) {
                return true
            }
        }
        return type == "default_value"
    }

    /**
     * 커스텀 스낵바 뷰 표시
     * type 1: tv_msg 에 장바구니 메시지
     * type 2: tv_msg2 에 장바구니 메시지
     * type 3: 단골가게 등록/해제 메시지 (msg 0: 등록, 1: 해제)
     */
    fun showCustomSnackView(type: Int, msg: Int) {
        // Each call first hides all three views and clears both texts and the left icon, so
        // nothing from an earlier message carries over.
        val rel_msg = findViewById<RelativeLayout>(R.id.rel_msg)
        
        val tv_msg = findViewById<TextView>(R.id.tv_msg)
        val tv_msg2 = findViewById<TextView>(R.id.tv_msg2)

        rel_msg.setVisibility(View.GONE)
        tv_msg.setVisibility(View.GONE)
        tv_msg2.setVisibility(View.GONE)
        tv_msg2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        tv_msg.setText(null)
        tv_msg2.setText(null)

        // Types 1 and 2 show the same text and differ only in which TextView displays it; any type
        // outside 1 to 3 leaves the banner hidden.
        when (type) {
            1 -> {
                tv_msg.setText("장바구니에 담긴 메뉴가 없습니다.")
                tv_msg.setVisibility(View.VISIBLE)
                rel_msg.setVisibility(View.VISIBLE)
                
                // 페이드 인 후 메시지 숨김
                val alphaAnimation = AlphaAnimation(0.0F, 1.0F).apply {
                    // The fade-in takes 1000 ms and the hide runs 1000 ms after it ends, so the
                    // banner stays visible for about 2 s.
                    duration = 1000
                }
                
                alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        lifecycleScope.launch {
                            delay(1000)
                            rel_msg.setVisibility(View.GONE)
                        }
                    }
                })
                
                rel_msg.startAnimation(alphaAnimation)
            }
            2 -> {
                tv_msg2.setText("장바구니에 담긴 메뉴가 없습니다.")
                tv_msg2.setVisibility(View.VISIBLE)
                rel_msg.setVisibility(View.VISIBLE)
                
                // 페이드 인 후 메시지 숨김
                val alphaAnimation = AlphaAnimation(0.0F, 1.0F).apply {
                    duration = 1000
                }
                
                alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        lifecycleScope.launch {
                            delay(1000)
                            rel_msg.setVisibility(View.GONE)
                        }
                    }
                })
                
                rel_msg.startAnimation(alphaAnimation)
            }
            3 -> {
                // 0:좋아요 1:좋아요 해제
                val txt = arrayOf(
                    "나의 단골가게로 등록되었습니다!",
                    "나의 단골가게에서 해제되었습니다.",
                )

                // msg indexes txt directly, so only 0 (registered) and 1 (removed) are valid, and
                // only 0 gets the like icon.
                tv_msg2.setText(txt[msg])           
                tv_msg2.setVisibility(View.VISIBLE)
                
                // 좋아요 아이콘 표시
                if (msg == 0) {
                    tv_msg2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_like, 0, 0, 0)
                }
                
                rel_msg.setVisibility(View.VISIBLE)
                
                // 페이드 인 후 메시지 숨김
                val alphaAnimation = AlphaAnimation(0.0F, 1.0F).apply {
                    duration = 1000
                }

                alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        lifecycleScope.launch {
                            delay(1000)
                            rel_msg.setVisibility(View.GONE)
                        }
                    }
                })

                rel_msg.startAnimation(alphaAnimation)
            }
            else -> {
                rel_msg.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Confirming opens AddressFragment; with a null listener, the default setAddressListener is
     * attached there.
     */
    fun showDialogAddressSetting(
        listener: SetAddressListener? = null
    ) {
        val message1 = "현재 고객님의 위치를 찾을 수 없습니다."
        val message2 = "주소 검색을 통해 간편하게 현재 위치를 설정해 주세요."
        val btn_cancel = "취소"
        val btn_ok = "확인"

        DialogCheckPopup(
            this, message1, message2, btn_cancel, btn_ok
        ) {
            if ("ok" == it) {
                goToAddressFragment(listener)
            }
        }.show()
    }

    /**
     * After an address is picked, it pops every back stack entry, including the AddressFragment,
     * and then reloads the franchise fragment.
     */
    private val setAddressListener: SetAddressListener = object : SetAddressListener {
        override fun listener(address: String?, code: String?, addrType: String?) {
            popBackstackInclusive()
            // Reload franchise data
            reloadFranchiseFragment()
        }
    }
    
    /**
     * IntroFranchiseFragment 데이터 새로고침
     */
    fun reloadFranchiseFragment() {
        // Does nothing when no franchise fragment is registered or the registered one is being
        // removed.
        introFranchiseFragment?.let { fragment ->
            if (!fragment.isRemoving) {
                fragment.reloadAll()
            }
        }
    }
    
    fun initIntroFranchiseFragment(introFranchiseFragment: IntroFranchiseFragment) {
        this.introFranchiseFragment = introFranchiseFragment
    }

    // 주소가 없거나 검색중이면 주소 설정 다이얼로그 표시
    fun goToAddressFragmentWithDialog() {
        // Shows the dialog only when a franchise fragment is registered and its addr is empty or
        // still the searching placeholder "검색중"; otherwise nothing happens.
        if (introFranchiseFragment != null) {
            val addr = introFranchiseFragment!!.addr
            if (TextUtils.isEmpty(addr) || TextUtils.equals(addr, "검색중")) {
                showDialogAddressSetting(setAddressListener)
                return
            }
        }
    }
    
    /**
     * A caller's listener replaces the default one, and it then decides what happens after an
     * address is chosen.
     */
    fun goToAddressFragment(listener: SetAddressListener? = null) {
        val addressFragment = AddressFragment()

        if(listener == null) {
            addressFragment.setAddressListener(setAddressListener)
        } else {
            addressFragment.setAddressListener(listener)
        }

        addBackstackWithAnimation(addressFragment)
    }

    /**
     * Confirming starts LoginActivity through loginResultListener, which reloads franchise data
     * after a successful login.
     */
    fun showDialogLoginUserCheck() {
        val message1 = "로그인 중인 사용자만\n이용가능 합니다."
        val message2 = ""
        val btn_cancel = "취소"
        val btn_ok = "로그인"

        DialogCheckPopup(
            this, message1, message2, btn_cancel, btn_ok
        ) {
            if ("ok" == it) {
                val intent = Intent(this, LoginActivity::class.java)
                loginResultListener.launch(intent)
            }
        }.show()
    }

    // MARK: 사진관련

    val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                // pickMedia is registered in a property initializer, which meets the rule that
                // registerForActivityResult runs before the activity starts. A selected URI goes
                // to makeGalleryFile, while a cancelled pick only logs.
                Log.d("PhotoPicker", "Selected URI: $uri")
                ImageUtil.getInstance().makeGalleryFile(this, uri)

            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }

    /**
     * Allows up to 3 items; the list is empty when the picker closes without a choice.
     * onRequestPermissionsResult launches it for gallery requests on API 33 and above.
     */
    val pickMedia3 =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(3)) { uris ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uris.isNotEmpty()) {
                Log.d("PhotoPicker", "Number of items selected: ${uris.size}")
                ImageUtil.getInstance().makeGalleryFile(this, uris)
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }

    /**
     * Ignores any result other than RESULT_OK. An attached franchise fragment reloads at once, and
     * a registered but detached one retries through FranchiseReloadRetry in its own
     * lifecycleScope. With none registered, FranchiseReloadLoop runs in the activity's scope.
     */
    private val loginResultListener: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) { return@registerForActivityResult }
            if(introFranchiseFragment != null) {
                if (introFranchiseFragment?.isAdded == true && !introFranchiseFragment?.isRemoving!!) {
                    // IntroFranchiseFragment가 활성화 상태인 경우
                    introFranchiseFragment?.reloadAll()
                } else {
                    introFranchiseFragment?.lifecycleScope?.launch {
                        // IntroFranchiseFragment가 비활성화되었거나 재생성 대기 상태
                        introFranchiseFragment?.let { FranchiseReloadRetry(it).run() }
                    }
                }
            }

            if (introFranchiseFragment == null) {
                lifecycleScope.launch {
                    FranchiseReloadLoop(this@MainActivity).run()
                }
            }
        }

    /**
     * Declared as a fun interface, so callers can pass a lambda for onComplete.
     */
    fun interface OnGetBasketListCompleteListener {
        fun onComplete()
    }

    private fun getCheckGift(giftValue: String?) {
        val request: RequestGiftCheck
        // The request carries the gift code, a fixed version "34", and the stored access id and
        // token.
        request = RequestGiftCheck(this)

        request.setCpNo(giftValue)
        val version = "34"
        request.setNew_version(version)
        request.setAccessId(ShareData.getInstance().getPfData("ACCESS_ID"))
        request.setAccessToken(ShareData.getInstance().getPfData("ACCESS_TOKEN"))

        request!!.setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject> {
            override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                if (response == null) { return }
                if (TextUtils.equals(response.optString("result"), "ok")) {
                    // On "ok" the response must contain a "data" object, because getJSONObject
                    // throws JSONException when it is missing.
                    val data: JSONObject = response.getJSONObject("data")

                    var bundle = Bundle()
                    bundle.putString("data", data.toString())

                    var giftListfragment = GiftListFragment()
                    // Both outcomes clear the back stack, add GiftListFragment, and then add the
                    // result fragment on top, so back from the result lands on the gift list.
                    addSingleInstanceBackstackWithAnimation(giftListfragment)

                    val fragment = GiftDeeplinkFragment()
                    fragment.arguments = bundle

                    addBackstackWithAnimation(fragment)
                } else {
                    // A non-ok result shows the server's result_text in GiftDeeplinkErrorFragment
                    // over the same gift list.
                    val resultText = response.optString("result_text")

                    var bundle = Bundle()
                    bundle.putString("msg", resultText)

                    var giftListfragment = GiftListFragment()
                    addSingleInstanceBackstackWithAnimation(giftListfragment)

                    val fragment = GiftDeeplinkErrorFragment()
                    fragment.arguments = bundle

                    addBackstackWithAnimation(fragment)


                }
            }
        }).setOnHttpResponseErrorListener { request, e ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }.send(this)
    }

}
