package velrovex.user.app.android.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * 선물하기 main screen. The view model is activity-scoped, so the screens pushed from here
 * (GiftChooseFragment, GiftReceiverFragment, GiftPaymentFragment) read the same lists and choice.
 */
@AndroidEntryPoint
class GiftFragment : Hilt_GiftFragment() {

    private val viewModel: GiftViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    GiftMainLayout(viewModel)
                }
            }
        }
    }
}
