/*
 * Shows the sent-gift list in a RecyclerView and forwards user actions to GiftSentViewModel.
 * Because the view model is activity-scoped, other fragments in the same activity share its state.
 * The adapter is built when the view is inflated. Once the view exists, each list emitted by
 * giftList is pushed into the adapter while the view lifecycle is at least STARTED. Filter taps go
 * to the view model, and item taps open GiftSentDetailFragment with the gift passed as JSON.
 */
package velrovex.user.app.android.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.json.Json
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.data.remote.GetGiftSend
import velrovex.user.app.android.databinding.FragmentGiftSentListBinding

@AndroidEntryPoint
class GiftSentListFragment : Hilt_GiftSentListFragment() {

    private var _binding: FragmentGiftSentListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: GiftSentViewModel by activityViewModels()

    /**
     * Keeps the last filter type chosen in the adapter, while the adapter itself reads the view
     * model's currentFilterType.
     */
    private var currentFilterType: Int = 0

    lateinit var giftSentListAdapter: GiftSentListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGiftSentListBinding.inflate(inflater, container, false)

        setAdapter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // the adapter is not fed while the view is hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.giftList.collectLatest { list ->
                        giftSentListAdapter.replaceItems(list)
                    }
                }
            }
        }
    }

    fun refresh() {
        viewModel.refresh()
    }

    private fun setAdapter() {
        val onItemClick: (GetGiftSend.GiftSend) -> Unit = { giftSendItem ->
            val detailFragment = GiftSentDetailFragment().apply {
                arguments = Bundle().apply {
                    // The detail fragment receives the gift as a JSON string under this key rather
                    // than as the object itself.
                    putString(
                        "gift_send_item_json",
                        Json.encodeToString(GetGiftSend.GiftSend.serializer(), giftSendItem)
                    )
                }
            }
            (requireActivity() as? MainActivity)?.addBackstackWithAnimation(detailFragment)
        }

        val onFilterChanged: (Int) -> Unit = { filterType ->
            currentFilterType = filterType
            when (filterType) {
                0 -> viewModel.filterGiftSentList(0)
                1 -> viewModel.filterGiftSentList(1)
                2 -> viewModel.filterGiftSentList(2)
                3 -> viewModel.filterGiftSentList(3)
                else -> viewModel.filterGiftSentList(0)
            }
        }

        giftSentListAdapter = GiftSentListAdapter(
            onItemClick,
            onFilterChanged,
            viewLifecycleOwner
        ) { viewModel.currentFilterType.value }

        binding.rvSentList.adapter = giftSentListAdapter

        binding.rvSentList.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }
}
