/*
 * Hosts the login navigation graph in an edge-to-edge window, padding the root for the side and
 * bottom system bars and leaving the top inset to the fragments. Back presses pop the
 * NavController stack, and the activity finishes once nothing can be popped. While the activity is
 * started, it logs each destination change and each new top back-stack entry. navigateToFindPw and
 * navigateToLogin rebuild the stack from loginFragment before moving to the chosen screen.
 */
package velrovex.user.app.android.member

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import velrovex.user.app.android.R
import velrovex.user.app.android.databinding.ActivityLoginBinding

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    
    private lateinit var binding: ActivityLoginBinding
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)

        // EdgeToEdge 적용
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 좌우 및 하단 패딩만 적용 (상단은 툴바 자체에서 처리)
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views, such as the form fragment's root,
            // still receive the top inset for their own toolbar.
            insets
        }

        // 상태바 아이콘 어둡게 설정
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true

        // The layout must be set before the NavHostFragment lookup below, because that fragment
        // only exists once the layout is inflated; a missing id makes the cast throw.
        setContentView(binding.root)

        // NavController 초기화
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // OnBackPressedDispatcher 콜백 등록
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is enabled from the start and tied to this activity, so it takes every
            // back press; a successful pop already changes the screen, so that branch needs no
            // code.
            override fun handleOnBackPressed() {
                // NavController의 backstack이 비어있는지 확인
                if (navController.popBackStack()) {
                    // 백스택에서 Fragment를 pop할 수 있었다면 (즉, backstack에 Fragment가 남아있었다면)
                } else {
                    // NavController의 backstack이 비어있다면 Activity 종료
                    finish()
                }
            }
        })

        lifecycleScope.launch {
            // The block restarts on each start and is cancelled on each stop, so the listener
            // added below is removed in the finally clause each time and listeners never pile up
            // across cycles.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val destinationListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
                    Log.d("NavBackStack", "Navigated to: ${destination.label} (ID: ${destination.id}, DisplayName: ${destination.displayName})")
                }
                navController.addOnDestinationChangedListener(destinationListener)

                // currentBackStackEntryFlow를 수집하여 현재 백스택의 최상위 항목 실시간 확인
                // 이 Flow는 백스택에 항목이 추가되거나 제거될 때마다 업데이트됩니다.
                try {
                    // collectLatest suspends until the block is cancelled, which is what makes the
                    // finally clause the cleanup point.
                    navController.currentBackStackEntryFlow.collectLatest { backStackEntry ->
                        Log.d("NavBackStack", "Current Top Entry (from Flow): ${backStackEntry.destination.label} (ID: ${backStackEntry.destination.id}, DisplayName: ${backStackEntry.destination.displayName})")
                    }
                } finally {
                    navController.removeOnDestinationChangedListener(destinationListener)
                }
            }
        }
    }

    /**
     * Popping up to and including the start destination clears the whole stack, then loginFragment
     * is pushed fresh and the action moves on, leaving loginFragment below findPw1Fragment so back
     * returns to it.
     */
    fun navigateToFindPw() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(navController.graph.startDestinationId, inclusive = true)
            .build()
        navController.navigate(R.id.loginFragment, null, navOptions)
        navController.navigate(R.id.action_loginFragment_to_findPw1Fragment)
    }

    /**
     * Uses the same stack reset as navigateToFindPw, ending with loginFormFragment on top of a
     * fresh loginFragment.
     */
    fun navigateToLogin() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(navController.graph.startDestinationId, inclusive = true)
            .build()
        navController.navigate(R.id.loginFragment, null, navOptions)
        navController.navigate(R.id.action_loginFragment_to_loginFormFragment)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
