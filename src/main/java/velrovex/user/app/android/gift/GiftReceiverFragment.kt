/*
 * Builds a gift-recipient screen with three swipeable tabs (contacts, sent list, direct input),
 * hosted in a ViewPager2 with a TabLayout whose tabs use custom text views. onCreateView inflates
 * the binding, pads the toolbar for system bars and wires the pager and tabs. onViewCreated
 * switches the window to pan mode for the keyboard and sets up back and focus-clearing clicks.
 * onDestroyView restores the soft-input mode, clears the three contact selections held in the
 * shared view model, and only then drops the binding.
 */
package velrovex.user.app.android.gift

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.databinding.FragmentGiftReceiverBinding
import velrovex.user.app.android.databinding.GiftSendTabItemBinding

@AndroidEntryPoint
class GiftReceiverFragment : Hilt_GiftReceiverFragment() {

    private var _binding: FragmentGiftReceiverBinding? = null
    /**
     * Throws if read before onCreateView sets the binding or after onDestroyView nulls it.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the child pages can share this instance and its state outlives
     * this view until cleared in onDestroyView.
     */
    private val viewModel: GiftViewModel by activityViewModels()

    private lateinit var giftReceiverPagerAdapter: GiftReceiverPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGiftReceiverBinding.inflate(inflater, container, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Runs only on API 30 and above; a status-bar inset of 63 px gives the toolbar 63 px
            // of top padding, and returning CONSUMED stops the insets from reaching child views.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val toolbar = v.findViewById<ConstraintLayout>(R.id.toolbar)
                toolbar?.updatePadding(top = systemBars.top)
                WindowInsetsCompat.CONSUMED
            }
        }

        setAdapter()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = (activity as? MainActivity)
        // Pan mode lasts only while this view exists; onDestroyView switches the window to a
        // hidden-state mode.
        mainActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        binding.btnTitle04Back.setOnClickListener {
            (requireActivity() as? MainActivity)?.onBackPressedDispatcher?.onBackPressed()
        }

        // 툴바 터치 시 포커스 해제 및 키보드 숨김
        binding.toolbar.setOnClickListener {
            clearAllFocus()
        }
    }

    private fun setAdapter() {
        // List order fixes the tab positions 0, 1 and 2 used by the mediator below.
        val fragmentList = listOf(
            GiftContactListFragment(),
            GiftReceiverSentListFragment(),
            GiftReceiverInputFragment(),
        )

        giftReceiverPagerAdapter = GiftReceiverPagerAdapter(fragmentList, childFragmentManager, lifecycle)

        binding.viewPager.adapter = giftReceiverPagerAdapter
        binding.viewPager.isUserInputEnabled = true

        // The mediator makes one tab per adapter page and gives each a freshly inflated custom
        // view, whose text is set by position.
        TabLayoutMediator(binding.layoutTab, binding.viewPager) { tab, position ->
            val customTabViewBinding = GiftSendTabItemBinding.inflate(layoutInflater)
            when (position) {
                0 -> {
                    customTabViewBinding.tabText.text = "연락처"
                    // The first tab gets the selected color here because it is already selected
                    // before the listener below is registered, so onTabSelected does not recolor
                    // it.
                    customTabViewBinding.tabText.setTextColor(Color.parseColor("#262630"))
                }
                1 -> {
                    customTabViewBinding.tabText.text = "보낸 목록"
                }
                2 -> {
                    customTabViewBinding.tabText.text = "직접 입력"
                }
            }

            tab.customView = customTabViewBinding.root
        }.attach()

        binding.layoutTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Re-binds the tab's existing custom view to reach its text view, then recolors
                // it; tabs without a custom view are skipped.
                val customTabViewBinding = tab.customView?.let { GiftSendTabItemBinding.bind(it) }
                customTabViewBinding?.tabText?.setTextColor(Color.parseColor("#262630"))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customTabViewBinding = tab.customView?.let { GiftSendTabItemBinding.bind(it) }
                customTabViewBinding?.tabText?.setTextColor(Color.parseColor("#a8abaf"))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onResume() {
        super.onResume()
    }

    private fun clearAllFocus() {
        // Does nothing when no view has focus; otherwise hides the keyboard using the focused
        // view's window token, then clears its focus.
        val currentFocus = requireActivity().currentFocus
        if (currentFocus != null) {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            currentFocus.clearFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val mainActivity = (activity as? MainActivity)
        mainActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // The view model is activity-scoped, so without these calls the chosen contacts would
        // still be there the next time this screen opens.
        viewModel.clearGiftContact()
        viewModel.clearGiftSentContact()
        viewModel.clearGiftInputContact()

        // Listeners are removed while the binding is still non-null; after the next line any
        // binding access would throw.
        binding.layoutTab.clearOnTabSelectedListeners()

        _binding = null
    }
}
