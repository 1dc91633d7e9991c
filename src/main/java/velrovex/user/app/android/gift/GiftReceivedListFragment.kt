/*
 * Shows the list of received gifts in a RecyclerView and opens a detail screen when one is tapped.
 * onCreateView inflates the binding and builds the adapter. onViewCreated then collects the view
 * model's gift list into that adapter while the view is started. The view model is scoped to the
 * activity, so its list and filter state are shared with other fragments of the same activity and
 * outlive this fragment's view. Filter choices from the adapter go to the view model, and the
 * adapter reads the current filter back through a lambda.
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.data.remote.GetGiftReceived
import velrovex.user.app.android.databinding.FragmentGiftReceivedListBinding

@AndroidEntryPoint
class GiftReceivedListFragment : Hilt_GiftReceivedListFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold views after
     * they are destroyed. Reading binding outside that window throws.
     */
    private var _binding: FragmentGiftReceivedListBinding? = null

    internal val viewModel: GiftReceivedViewModel by activityViewModels()
    private val binding get() = _binding!!

    /**
     * Assigned by setAdapter during onCreateView; reading it earlier throws.
     */
    lateinit var giftReceivedListAdapter: GiftReceivedListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGiftReceivedListBinding.inflate(inflater, container, false)

        // Must follow the inflate above, because setAdapter touches binding.rvReceivedList.
        setAdapter()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setIncludeToggleHeader(true)

        lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops.
            // collectLatest drops an unfinished replace when a newer list arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.giftList.collectLatest {
                        giftReceivedListAdapter.replaceItems(it)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Entry point for callers outside the fragment; the view model reloads and the new list
     * arrives through the collector above.
     */
    fun refresh() {
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setAdapter() {
        giftReceivedListAdapter =
            GiftReceivedListAdapter({ giftReceivedItem ->
                val jsonString =
                    Json.encodeToString(GetGiftReceived.GiftReceived.serializer(), giftReceivedItem)

                val bundle = Bundle()
                bundle.putString("gift_received_item_json", jsonString)
                val fragment = GiftReceivedDetailFragment()
                fragment.arguments = bundle

                val requireActivity = requireActivity()
                // If the host activity is not MainActivity, the tap does nothing.
                if (requireActivity is MainActivity) {
                    requireActivity.addBackstackWithAnimation(fragment)
                }

            }, { filterGb ->
                viewModel.filterGiftReceivedList(filterGb)
            }, viewLifecycleOwner, { viewModel.currentFilterType.value })

        binding.rvReceivedList.adapter = giftReceivedListAdapter
        binding.rvReceivedList.layoutManager = LinearLayoutManager(requireContext())
    }
}
