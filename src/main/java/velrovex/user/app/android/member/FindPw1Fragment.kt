/*
 * Runs a verification step: the user types an ID and a phone number, asks the shared
 * LoginViewModel to send an auth code, then types that code and has the view model check it. Click
 * handlers push input into the view model. Results come back through three flows, collected while
 * the view is at least STARTED, which show toasts and reset view-model state. A successful check
 * is kept in enableButton, which restyles the Next button and lets it navigate to the next screen.
 */
package velrovex.user.app.android.member

import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import velrovex.user.app.android.R
import velrovex.user.app.android.data.NewHpCert
import velrovex.user.app.android.databinding.FragmentFindpw1Binding
import velrovex.user.app.android.util.HyphenTextWatcher
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.focusAndShowKeyboard

@AndroidEntryPoint
class FindPw1Fragment : Hilt_FindPw1Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if used
     * outside that window.
     */
    private var _binding: FragmentFindpw1Binding? = null
    private lateinit var navController: NavController
    /**
     * Holds the last successful check result. Non-null is the only condition the Next click tests,
     * and nothing in this class sets it back to null.
     */
    private var enableButton: NewHpCert? = null
    /**
     * Scoped to the activity, so this fragment shares the saved ID, flows and error state with any
     * other fragment using the same view model.
     */
    internal val viewModel by activityViewModels<LoginViewModel>()

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFindpw1Binding.inflate(inflater, container, false)
        // The insets listener is installed only on API 30 and above; on older versions the toolbar
        // gets no top padding from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view: View, windowInsets: WindowInsetsCompat ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The toolbar may be absent from the layout; then nothing is padded, yet the
                // insets are still returned as CONSUMED, so child views never receive them.
                val toolbar: ConstraintLayout? = view.findViewById(R.id.toolbar)
                toolbar?.updatePadding(top = insets.top)
                WindowInsetsCompat.CONSUMED
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this)
        setEvents()
        // The collectors run only while the view lifecycle is STARTED, are cancelled when it
        // stops, and are relaunched on the next start.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only a true value reacts; false or null emissions are ignored.
                    viewModel.sendAuthCode.collectLatest {
                        if (it == true) {
                            binding.etAuthNumber.focusAndShowKeyboard()
                            Toast.makeText(requireContext(), "인증번호가 발송 되었습니다", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
                launch {
                    viewModel.checkAuthCode.collectLatest {
                        // Null values are skipped; any non-null result, match or not, ends with
                        // viewModel.clear().
                        if (it != null) {
                            if (it.result) {
                                // The ID is saved again from the ID field as it reads at the
                                // moment the check succeeds.
                                viewModel.saveId(binding.etIdHp.text.toString())
                                Toast.makeText(requireContext(), "인증 되었습니다", Toast.LENGTH_SHORT)
                                    .show()
                                enableButton = it
                                setButtonEnable()
                            } else {
                                Toast.makeText(requireContext(), "인증번호가 일치하지 않습니다", Toast.LENGTH_SHORT)
                                    .show()
                            }
                            // 상태 초기화
                            viewModel.clear()
                        }
                    }
                }

                launch {
                    // Any non-null message is shown once, then both the error message and the
                    // saved ID are cleared in the view model.
                    viewModel.error.collectLatest {
                        if (it != null) {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                            viewModel.clearErrorMsg() // Error 메시지 초기화
                            viewModel.clearId()      // 관련 ID 초기화
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes only the button's look; the click handler decides whether navigation happens.
     */
    private fun setButtonEnable() {
        binding.btnNext.setBackgroundResource(R.drawable.rounded_background_yellow_8_ffe200)
        binding.btnNext.setTextColor(Color.parseColor("#262630"))
    }

    private fun setEvents() {
        binding.btnTitle05Back.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Returning false leaves the touch unconsumed, so the layout still handles it normally
        // after focus is cleared.
        binding.layoutParent.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    clearAllFocus()
                }
            }
            return@setOnTouchListener false
        }
        binding.etFindidHp.addTextChangedListener(HyphenTextWatcher(binding.etFindidHp))
        binding.etFindidHp.setOnEditorActionListener { textView, i, keyEvent ->
            when (i) {
                EditorInfo.IME_ACTION_DONE -> {
                    textView.clearFocus()
                    Utils.hiddenKeyboard(requireContext(), binding.etFindidHp.windowToken)
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        binding.etAuthNumber.setOnEditorActionListener { textView, i, keyEvent ->
            when (i) {
                EditorInfo.IME_ACTION_DONE -> {
                    textView.clearFocus()
                    Utils.hiddenKeyboard(requireContext(), binding.etAuthNumber.windowToken)
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        binding.btnSendNumber.setOnClickListener {
            // Only the ID field is checked for emptiness before the send request.
            if (binding.etIdHp.text.toString().isNullOrEmpty()) {
                Toast.makeText(requireContext(), "아이디를 입력해주세요", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            viewModel.saveId(binding.etIdHp.text.toString())
            // Hyphens are stripped before sending, so a field reading "12-34" is sent as "1234".
            val hp = binding.etFindidHp.text.toString().replace("-", "")
            viewModel.sendAuthCode(hp, "2")
            Utils.hiddenKeyboard(requireContext(), binding.etFindidHp.windowToken)
            Utils.hiddenKeyboard(requireContext(), binding.etAuthNumber.windowToken)
            binding.etFindidHp.clearFocus()
        }

        // The code is sent exactly as typed, with no emptiness check, after the ID is saved again.
        binding.btnCheckAuthNumber.setOnClickListener {
            val number = binding.etAuthNumber.text.toString()
            Utils.hiddenKeyboard(requireContext(), binding.etFindidHp.windowToken)
            Utils.hiddenKeyboard(requireContext(), binding.etAuthNumber.windowToken)
            binding.etAuthNumber.clearFocus()
            viewModel.saveId(binding.etIdHp.text.toString())
            viewModel.checkAuthCode(number)
        }

        // Taps do nothing until a successful check has set enableButton.
        binding.btnNext.setOnClickListener {
            if (enableButton != null) {
                navController.navigate(R.id.action_findPw1Fragment_to_findPw2Fragment)
            }
        }
    }

    /**
     * Hides the keyboard for whichever view in the activity holds focus, then clears that focus;
     * does nothing if no view is focused.
     */
    private fun clearAllFocus() {
        val view = requireActivity().currentFocus
        if (view != null) {
            val inputMethodManager = requireActivity().getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }
}
