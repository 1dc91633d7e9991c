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
 * Choice of the gift's amount and card, from the lists GiftFragment loaded into the shared view
 * model; the flagged gift or card (tmpIsSelect) is preselected.
 */
@AndroidEntryPoint
class GiftChooseFragment : Hilt_GiftChooseFragment() {

    private val viewModel: GiftViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    GiftChooseLayout(viewModel)
                }
            }
        }
    }
}
