/*
 * Hosts five tab fragments in the child fragment manager and switches among them from a bottom
 * navigation bar, detaching the current tab and attaching the chosen one. onCreate passes its own
 * arguments to the intro tab and, after a restore, adopts the tab instances the manager restored
 * by tag. onCreateView then adds any missing tab in a detached state and attaches the intro tab if
 * no tab is active. The item listener gates favorites and payments behind login and sends every
 * switch through switchFragment, which keeps activeFragment current. The goTo methods set
 * selectedItemId, which runs that same listener.
 */
package velrovex.user.app.android

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.databinding.FragmentMainNavBinding
import velrovex.user.app.android.mypage.MypageFragment
import velrovex.user.app.android.quick.FavoriteListFragment
import velrovex.user.app.android.quick.PaymentListFragment
import velrovex.user.app.android.search.SearchHistoryFragment
import velrovex.user.app.android.ui.IntroFranchiseFragment

/**
 * 메인 바텀 네비게이션 프래그먼트
 */
@AndroidEntryPoint
class MainNavFragment : Hilt_MainNavFragment() {

    /**
     * Backing field for binding; set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentMainNavBinding? = null
    /**
     * Throws outside the view lifecycle because of the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Tab the code treats as attached; null until a restore finds one or onCreateView picks the
     * intro tab.
     */
    private var activeFragment: Fragment? = null

    // 바텀 네비게이션 이동 프래그먼트 Instance
    private var introFranchiseFragment = IntroFranchiseFragment()
    private var searchHistoryFragment = SearchHistoryFragment()
    private var favoriteListFragment = FavoriteListFragment()
    /**
     * A var because reselecting the payments tab replaces it with a new instance.
     */
    private var paymentListFragment = PaymentListFragment()
    private var mypageFragment = MypageFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MainNavFragment", "this@MainNavFragment.arguments ${this@MainNavFragment.arguments}")
        // The intro tab receives whatever arguments this fragment was created with.
        introFranchiseFragment.arguments = this@MainNavFragment.arguments
        // Cleared so that a recreated MainNavFragment has no arguments to forward a second time.
        this@MainNavFragment.arguments = null
        // After a restore the manager already holds the tabs under their class-name tags, so the
        // field instances would otherwise be unattached duplicates that onCreateView adds again.
        if (savedInstanceState != null) {
            // Reuse the tab fragments restored by the child fragment manager.
            (childFragmentManager.findFragmentByTag(IntroFranchiseFragment::class.java.simpleName) as? IntroFranchiseFragment)?.let { introFranchiseFragment = it }
            (childFragmentManager.findFragmentByTag(SearchHistoryFragment::class.java.simpleName) as? SearchHistoryFragment)?.let { searchHistoryFragment = it }
            (childFragmentManager.findFragmentByTag(FavoriteListFragment::class.java.simpleName) as? FavoriteListFragment)?.let { favoriteListFragment = it }
            (childFragmentManager.findFragmentByTag(PaymentListFragment::class.java.simpleName) as? PaymentListFragment)?.let { paymentListFragment = it }
            (childFragmentManager.findFragmentByTag(MypageFragment::class.java.simpleName) as? MypageFragment)?.let { mypageFragment = it }
            // Every other tab is detached, so the first one added and not detached is the visible
            // one; if none qualifies, onCreateView falls back to the intro tab.
            activeFragment = listOf<Fragment>(introFranchiseFragment, searchHistoryFragment, favoriteListFragment, paymentListFragment, mypageFragment)
                .firstOrNull { it.isAdded && !it.isDetached }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainNavBinding.inflate(inflater, container, false)
        // One transaction registers all the tabs, so they are added together on commit.
        childFragmentManager.beginTransaction().run {
            // The contains check stops a restored tab from being added twice; each tab is tagged
            // with its simple class name so onCreate can find it, and it is detached at once so it
            // has no view until selected.
            if (!childFragmentManager.fragments.contains(introFranchiseFragment)) {
                add(R.id.navigation_container, introFranchiseFragment, introFranchiseFragment.javaClass.simpleName).detach(introFranchiseFragment)
            }
            if (!childFragmentManager.fragments.contains(searchHistoryFragment)) {
                add(R.id.navigation_container, searchHistoryFragment, searchHistoryFragment.javaClass.simpleName).detach(searchHistoryFragment)
            }
            if (!childFragmentManager.fragments.contains(favoriteListFragment)) {
                add(R.id.navigation_container, favoriteListFragment, favoriteListFragment.javaClass.simpleName).detach(favoriteListFragment)
            }
            if (!childFragmentManager.fragments.contains(paymentListFragment)) {
                add(R.id.navigation_container, paymentListFragment, paymentListFragment.javaClass.simpleName).detach(paymentListFragment)
            }
            if (!childFragmentManager.fragments.contains(mypageFragment)) {
                add(R.id.navigation_container, mypageFragment, mypageFragment.javaClass.simpleName).detach(mypageFragment)
            }
            // Operations run in order, so this attach follows the detach queued above and leaves
            // the intro tab attached.
            if (activeFragment == null) {
                activeFragment = introFranchiseFragment
                if (introFranchiseFragment.isDetached) detach(introFranchiseFragment)
                attach(introFranchiseFragment)
            }
            // The commit is asynchronous, so the tabs are added after onCreateView returns.
            commit()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val self = this

        // The listener is on the activity's fragment manager and tied to this fragment's
        // lifecycle; missing flags default to false, and isSuccessOrder is always false on this
        // path.
        requireActivity().supportFragmentManager.setFragmentResultListener("refreshPaymentListFragment", this) { requestKey, bundle ->
            self.goToPaymentListFragment(false, bundle.getBoolean("isMarket", false), bundle.getBoolean("isLocal", false), bundle.getBoolean("isLocalFood", false))
        }

        // Returning false leaves the bar on its previous item, and activeFragment is not changed.
        binding.navigationBottomMain.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.introFranchiseFragment -> {
                    self.switchFragment(introFranchiseFragment)
                    true
                }
                R.id.searchHistoryFragment -> {
                    // Resets the shared search flags before the search tab is shown, then switches
                    // the window to pan mode for the soft keyboard.
                    Constant.KEY_BOARD = false
                    Constant.isHomeSearch = false
                    self.setStatusBarLight()
                    self.switchFragment(searchHistoryFragment)
                    self.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    true
                }
                R.id.favoriteListFragment -> {
                    self.setStatusBarLight()
                    // Logged-out users see the login dialog instead of the tab.
                    if (!VelrovexApplication.getInstance().isLogin) {
                        (requireActivity() as? MainActivity)?.showDialogLoginUserCheck()
                        return@setOnItemSelectedListener false
                    } else {
                        // Each selection replaces the favorites arguments with a fresh bundle
                        // where fromHome is true.
                        with(self.favoriteListFragment) { arguments= Bundle().apply { putBoolean("fromHome", true) } }
                        self.switchFragment(favoriteListFragment)
                    }
                    true
                }
                R.id.paymentListFragment -> {
                    self.setStatusBarLight()
                    if (!VelrovexApplication.getInstance().isLogin) {
                        (requireActivity() as? MainActivity)?.showDialogLoginUserCheck()
                        return@setOnItemSelectedListener false
                    } else {
                        self.switchFragment(paymentListFragment)
                    }
                    true
                }
                R.id.mypageFragment -> {
                    self.setStatusBarLight()
                    self.switchFragment(mypageFragment)
                    true
                }
                else -> false
            }
        }
    }

    fun getCurrentActiveFragment(): Fragment? = activeFragment

    /**
     * Goes through the item listener, so the same switching rules apply.
     */
    fun goToMypageFragment() {
        binding.navigationBottomMain.selectedItemId = R.id.mypageFragment
    }

    fun goToIntroFranchiseFragment() {
        binding.navigationBottomMain.selectedItemId = R.id.introFranchiseFragment
    }

    /**
     * The arguments are written before selection, so a payments tab that is already active is
     * rebuilt by switchFragment with them. For example, (true, false, false, false) stores
     * isOpenCurrentOrder=true. The arguments are still written when a logged-out user is turned
     * away.
     */
    fun goToPaymentListFragment(isSuccessOrder: Boolean, isMarket: Boolean, isLocal: Boolean, isLocalFood: Boolean) {
        paymentListFragment.arguments = Bundle().apply {
            putBoolean("isOpenCurrentOrder", isSuccessOrder)
            putBoolean("isMarket", isMarket)
            putBoolean("isLocal", isLocal)
            putBoolean("isLocalFood", isLocalFood)
        }
        binding.navigationBottomMain.selectedItemId = R.id.paymentListFragment
    }

    /**
     * 프래그먼트 이동(바텀 네비게이션)
     * *같은 탭 재선택 시 결제내역 프래그먼트는 새로 생성하여 교체
     * *그 외 프래그먼트 => detach와 attach 처리
     */
    private fun switchFragment(target: Fragment) {
        // Reselecting the active tab is handled per type and returns without the detach and attach
        // below.
        if (target == activeFragment) {
            when (target) {
                is IntroFranchiseFragment -> {
                    if (VelrovexApplication.getInstance().isLogin) {
                        // On reselect the intro tab only rechecks ongoing orders for a logged-in
                        // user; no transaction is run.
                        introFranchiseFragment.checkOrderIng()
                    }
                    return
                }
                is MypageFragment, is SearchHistoryFragment -> {
                    // 처리 불필요
                    return
                }
                is PaymentListFragment -> {
                    // The new instance reuses the old argument bundle and is added under the same
                    // tag, so a later restore still finds it by class name.
                    val bundle = paymentListFragment.arguments
                    paymentListFragment = PaymentListFragment()
                    paymentListFragment.arguments = bundle
                    childFragmentManager.beginTransaction().detach(target).remove(target)
                        .add(R.id.navigation_container,paymentListFragment,paymentListFragment.javaClass.simpleName).attach(paymentListFragment).commit()
                    activeFragment = paymentListFragment
                    return
                }
                else -> {}
            }
        }
        // Detaching the previous tab is committed in its own transaction ahead of the attach, and
        // the two run in commit order.
        activeFragment?.let { if (!it.isDetached) childFragmentManager.beginTransaction().detach(it).commit() }

        val transaction =  childFragmentManager.beginTransaction().attach(target)

        when (target) {
            is IntroFranchiseFragment -> {
                if (VelrovexApplication.getInstance().isLogin) {
                    // runOnCommit delays checkOrderIng until the attach has been applied.
                    transaction.runOnCommit {
                        target.checkOrderIng()
                    }
                }
            }
            else -> {}
        }

        transaction.commit()

        // Set at once even though the commit is asynchronous, so getCurrentActiveFragment reflects
        // the target right away.
        activeFragment = target
    }

    private fun setStatusBarLight() {
        // Dark status-bar icons are set only when the host is MainActivity.
        if (activity is MainActivity) {
            WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tab instances and activeFragment outlive the view, so the next onCreateView skips the
        // tabs that are already present.
        _binding = null
    }
}
