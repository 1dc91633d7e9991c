package velrovex.user.app.android.util

import android.app.Activity
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * Removes the status bar's own background, so the content shows through it.
 */
fun Activity.setStatusBarTransparent() {
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * Routes the back key to onBack while the activity lives. onBack returns true when it handled the
 * key; false lets the default back action run.
 */
fun ComponentActivity.onBackButtonPressed(onBack: () -> Boolean) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBack()) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    })
}
