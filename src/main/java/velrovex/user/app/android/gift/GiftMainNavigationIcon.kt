package velrovex.user.app.android.gift

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer

class GiftMainNavigationIcon(private val onBackPressedDispatcher: OnBackPressedDispatcher?) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // With a null dispatcher the button still shows, but tapping it does nothing.
        IconButton(
            onClick = { onBackPressedDispatcher?.onBackPressed() },
            content = `ComposableSingletons$GiftMainLayoutKt`.lambda_2
        )
    }
}
