/*
 * Lets the user set a new password: the button checks the two fields locally and calls
 * LoginViewModel.changePassword, while two coroutines collect the view model's changePassword and
 * error flows whenever the view is STARTED. The view model is scoped to the activity, so its state
 * is shared with the activity's other screens, and each outcome is cleared once it has been
 * handled here.
 */
package velrovex.user.app.android.member

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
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
import velrovex.user.app.android.databinding.FragmentFindpw2Binding
import velrovex.user.app.android.util.Utils

/**
 * Second step of password recovery: the new password is typed twice and sent with the ID, phone
 * number and code that FindPw1Fragment left in the shared LoginViewModel.
 */
@AndroidEntryPoint
class FindPw2Fragment : Hilt_FindPw2Fragment() {

    private var _binding: FragmentFindpw2Binding? = null
    private lateinit var navController: NavController
    internal val viewModel by activityViewModels<LoginViewModel>()

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFindpw2Binding.inflate(inflater, container, false)
        // Insets are handled only on API 30 and up; below that the toolbar gets no extra top
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view: View, windowInsets: WindowInsetsCompat ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val toolbar: ConstraintLayout? = view.findViewById(R.id.toolbar)
                // The toolbar is pushed down by the system-bar top inset; if the layout has no
                // view with that id, nothing is padded.
                toolbar?.updatePadding(top = insets.top)
                // Returning CONSUMED keeps the insets from reaching child views.
                WindowInsetsCompat.CONSUMED
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this)
        setEvents()
        // repeatOnLifecycle on the view lifecycle cancels both collectors when the view stops,
        // restarts them when it starts again, and returns once the view is destroyed.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collectLatest does not return
                // while its flow is active, so a single collector would block the other.
                launch {
                    viewModel.changePassword.collectLatest {
                        // Comparing with true ignores both null and false values.
                        if (it == true) {
                            viewModel.clearChangePassword()
                            Toast.makeText(requireContext(), "비밀번호가 변경되었습니다", Toast.LENGTH_SHORT).show()
                            // Back to the screen that opened password recovery.
                            navController.popBackStack(R.id.findPw1Fragment, true)
                        }
                    }
                }
                launch {
                    viewModel.error.collectLatest {
                        if (it != null) {
                            // Only a non-null message is shown, and it is cleared right after the
                            // toast.
                            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                            viewModel.clearErrorMsg()
                        }
                    }
                }
            }
        }
    }

    private fun setEvents() {
        binding.btnTitle05Back.setOnClickListener {
            // Routed through the dispatcher so the header button behaves like system back.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.btnNext.setOnClickListener {
            val pw = binding.etIdHp.text.toString()
            val repw = binding.etIdHp2.text.toString()
            // The keyboard is hidden for both fields before validation, so it closes even when the
            // attempt is rejected.
            Utils.hiddenKeyboard(requireContext(), binding.etIdHp.windowToken)
            Utils.hiddenKeyboard(requireContext(), binding.etIdHp2.windowToken)
            // An empty first field stops here; an empty second field with a filled first one fails
            // the match check below instead.
            if (pw.isEmpty()) {
                Toast.makeText(requireContext(), "비밀번호를 입력해주세요", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The second entry must repeat the first; the server checks the password rules.
            if (pw != repw) {
                // Example: "abc1" and "abc2" show the mismatch text and send nothing; a later
                // "abc1" typed twice hides it again and sends the request.
                binding.textNotGood2.visibility = View.VISIBLE
                return@setOnClickListener
            }
            binding.textNotGood2.visibility = View.GONE
            viewModel.changePassword(pw, repw)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be freed; the binding getter throws if it is
        // read after this.
        _binding = null
    }
}
