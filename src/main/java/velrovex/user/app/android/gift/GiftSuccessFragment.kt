/*
 * Shows the same gift-sent screen as a fragment inside MainActivity, reading the same three values
 * from arguments instead of intent extras. Navigation stays within fragment back stacks: when
 * gsFreeValue is "1", back and confirm call MainActivity.clearBackStacksAtHome, and otherwise they
 * pop this fragment from the parent manager. The keep-browsing button pops the activity's stack
 * back to the entry named "GiftFragment", keeping that entry. The binding is valid only between
 * onCreateView and onDestroyView, and the back callback is tied to the view lifecycle.
 */
package velrovex.user.app.android.gift

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.databinding.FragmentGiftSuccessBinding

@AndroidEntryPoint
@Suppress("ClickableViewAccessibility", "SetTextI18n")
class GiftSuccessFragment : Hilt_GiftSuccessFragment() {
    private var _binding: FragmentGiftSuccessBinding? = null
    /**
     * Throws when read outside the view's lifetime, because _binding is null there.
     */
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated; onDestroyView depends on that having run.
     */
    private lateinit var onBackPressedCallback: androidx.activity.OnBackPressedCallback

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGiftSuccessBinding.inflate(inflater, container, false)
        // Android 11(API 30) 이상에서만 적용
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val toolbar = v.findViewById<android.widget.FrameLayout>(R.id.toolbar)
                toolbar?.let {
                    // Only the top padding is replaced, with the system-bar top inset; the other
                    // sides keep their current values.
                    it.setPadding(it.paddingLeft, systemBarsInsets.top, it.paddingRight, it.paddingBottom)
                }
                // Returning CONSUMED stops the insets from being passed on to child views.
                WindowInsetsCompat.CONSUMED
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val firstReceiverName = arguments?.getString("firstReceiverName")
        // Nullable here because arguments can be null; a null count fails both the == 1 and the >
        // 1 checks, so it gets the generic title.
        val receiverCount = arguments?.getInt("receiverCount", 0)
        val gsFreeValue = arguments?.getString("gsFreeValue")

        binding.tvTitle.text = when {
            receiverCount == 1 && !firstReceiverName.isNullOrEmpty() -> "${firstReceiverName}님에게 선물을 보냈어요!"
            // The explicit null check is needed before comparing the nullable count with > 1.
            receiverCount != null && receiverCount > 1 -> {
                if (!firstReceiverName.isNullOrEmpty()) "${firstReceiverName}님 외 ${receiverCount - 1}명에게 선물을 보냈어요!"
                else "선물을 성공적으로 보냈어요!"
            }
            else -> {

                "선물을 성공적으로 보냈어요!"
            }
        }

        // BACK BUTTON TRIGGER
        onBackPressedCallback = object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d("GiftSuccessFragment", "백 버튼 눌림. gsFreeValue: ${gsFreeValue}")
                // The safe cast means that under any host other than MainActivity this branch does
                // nothing.
                if(gsFreeValue == "1") {
                    (requireActivity() as? MainActivity)?.clearBackStacksAtHome()
                } else {
                    parentFragmentManager.popBackStack()
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is only active while the view is at least
        // started.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        // '확인' 버튼 클릭
        if(gsFreeValue == "1") {
            // The listener is chosen once, at view creation, and matches the back-button rule
            // above.
            binding.btnConfirm.setOnClickListener {
                (requireActivity() as? MainActivity)?.clearBackStacksAtHome()
            }
        } else {
            binding.btnConfirm.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }


        // '계속 선물 구경하기' 버튼 클릭
        binding.btnKeepGift.setOnClickListener {
            (requireActivity() as? MainActivity)?.supportFragmentManager?.popBackStack("GiftFragment", 0)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the callback from the dispatcher before the binding is cleared.
        onBackPressedCallback.remove()
        _binding = null
    }
}
