/*
 * Runs a phone-number check that reveals the user's account ID. The user types a number, asks for
 * a code, then submits it. The shared LoginViewModel reports back through three flows, which are
 * collected while the view is started, and each handler clears its value once it has acted. A
 * successful NewHpCert result is stored, the Next button is restyled, and Next then opens a bottom
 * dialog showing the returned ID and email. From that dialog the user can go on to the password
 * screen or return to login.
 */
package velrovex.user.app.android.member

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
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
import velrovex.user.app.android.databinding.FragmentFindid1Binding
import velrovex.user.app.android.dialog.DialogFindId
import velrovex.user.app.android.dialog.DialogFindIdListener
import velrovex.user.app.android.util.HyphenTextWatcher
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.focusAndShowKeyboard

@AndroidEntryPoint
class FindId1Fragment : Hilt_FindId1Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the non-null getter below throws if it
     * is read outside that window.
     */
    private var _binding: FragmentFindid1Binding? = null
    private val binding: FragmentFindid1Binding
        get() = _binding!!

    private lateinit var navController: NavController

    /**
     * Scoped to the activity, so flow values outlive this fragment and can reach other screens;
     * this is why every handler clears what it consumed.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * Stays null until a code check succeeds, and Next does nothing while it is null. Once set,
     * nothing here resets it.
     */
    private var enableButton: NewHpCert? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentFindid1Binding.inflate(inflater, container, false)

        // Runs only on API 30 and above. It pushes the toolbar's top padding down by the
        // system-bar inset and returns CONSUMED, so the insets are not passed further down the
        // view tree.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The lookup may return null when the layout has no toolbar with this id, and let
                // then skips the padding.
                val toolbar = view.findViewById<ConstraintLayout>(R.id.toolbar)
                toolbar?.let {
                    it.setPadding(it.paddingLeft, insets.top, it.paddingRight, it.paddingBottom)
                }
                WindowInsetsCompat.CONSUMED
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = NavHostFragment.findNavController(this@FindId1Fragment)

        setEvents()

        // repeatOnLifecycle cancels the three collectors when the view drops below STARTED and
        // relaunches them on restart. A value left uncleared would therefore be handled again.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // 인증번호 발송 시 처리
                launch {
                    viewModel.sendAuthCode.collectLatest {
                        // Only true triggers the focus and toast; false and null are ignored.
                        if(it == true){
                            binding.etAuthNumber.focusAndShowKeyboard()
                            Toast.makeText(requireContext(), "인증번호가 발송 되었습니다", Toast.LENGTH_SHORT).show()
                            viewModel.clearSendAuthCode()
                        }
                    }
                }

                // 인증번호 확인 후 처리
                launch {
                    viewModel.checkAuthCode.collectLatest {
                        if(it != null){
                            // A non-null result can still be a failed check, so result decides
                            // between storing it and showing the mismatch toast.
                            if(it.result){
                                Toast.makeText(requireContext(), "인증 되었습니다", Toast.LENGTH_SHORT).show()
                                enableButton = it

                                setButtonEnable()

                            }else{
                                Toast.makeText(requireContext(), "인증번호가 일치하지 않습니다", Toast.LENGTH_SHORT).show()
                            }
                            // Clearing the result after handling stops a restarted collector, or
                            // the next screen sharing this view model, from taking it again.
                            viewModel.clearCheckAuthCode()
                        }
                    }
                }

                // 에러
                launch {
                    // Any non-null message is shown as is and then cleared, so it appears once.
                    viewModel.error.collectLatest {
                        if (it != null) {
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
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // layoutParent가 터치 되었을 때
        binding.layoutParent.setOnTouchListener { _, event ->

            if (event.action == MotionEvent.ACTION_DOWN) {

                // 모든 EditText 포커스 제거
                clearAllFocus()
            }

            // Returning false leaves the touch unconsumed, so children and scrolling still get it
            // after focus is cleared.
            false
        }

        binding.etFindidHp.addTextChangedListener(HyphenTextWatcher(binding.etFindidHp))
        // On DONE the field loses focus and the keyboard closes, and returning true consumes the
        // action. Any other action returns false and keeps its default behaviour.
        binding.etFindidHp.setOnEditorActionListener { textView, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_DONE){
                textView.clearFocus()
                Utils.hiddenKeyboard(requireContext(), binding.etFindidHp.windowToken)

                true
            }else{
                false
            }
        }

        binding.etAuthNumber.setOnEditorActionListener { textView, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_DONE){
                textView.clearFocus()
                Utils.hiddenKeyboard(requireContext(), binding.etAuthNumber.windowToken)

                true
            }else{
                false
            }
        }

        // 인증번호 전송
        binding.btnSendNumber.setOnClickListener {
            val authCode = binding.etFindidHp.text.toString()
            // The field may hold hyphens, which are removed before sending. For example,
            // "010-1234-5678" becomes "01012345678".
            viewModel.sendAuthCode(authCode.replace("-", ""), "1")

            // Both windows are hidden because either field may hold focus when the button is
            // tapped.
            Utils.hiddenKeyboard(requireContext(), binding.etFindidHp.windowToken)
            Utils.hiddenKeyboard(requireContext(), binding.etAuthNumber.windowToken)
            binding.etFindidHp.clearFocus()
        }

        // 인증번호 확인
        binding.btnCheckAuthNumber.setOnClickListener {
            val authCode = binding.etAuthNumber.text.toString()

            Utils.hiddenKeyboard(requireContext(), binding.etFindidHp.windowToken)
            Utils.hiddenKeyboard(requireContext(), binding.etAuthNumber.windowToken)
            binding.etAuthNumber.clearFocus()
            // The outcome arrives later through the checkAuthCode flow collected above, not from
            // this call.
            viewModel.checkAuthCode(authCode)
        }

        // 다음
        binding.btnNext.setOnClickListener {

            if(enableButton != null){
                // The dialog receives the ID and email from the stored successful result.
                val dialog = DialogFindId(requireContext(), enableButton!!.resultMbId, enableButton!!.resultMbEmail)
                dialog.setDialogFindIdListener(object: DialogFindIdListener{
                    override fun goToPw() {
                        navController.navigate(R.id.action_findId1Fragment_to_findPw1Fragment)
                    }

                    override fun goToLogin() {
                        val activity = requireActivity()

                        // Only a LoginActivity host is handled; any other activity leaves the tap
                        // with no effect.
                        when(activity){
                            is LoginActivity -> activity.navigateToLogin()
                        }
                    }

                })

                // The window attributes are changed before show, so the dialog spans the width,
                // wraps its height and sits at the bottom.
                val window = dialog.window
                val wlp = window!!.attributes

                wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT

                wlp.gravity = Gravity.BOTTOM

                dialog.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // When the fragment returns from the back stack it gets a new view with the default button
        // style, while the field keeps its value. The enabled style is therefore applied again
        // here.
        if(enableButton != null){
            setButtonEnable()
        }
    }

    private fun setButtonEnable(){
        // Changes only how the button looks; whether a tap acts is decided by enableButton being
        // non-null.
        binding.btnNext.setBackgroundResource(R.drawable.rounded_background_yellow_8_ffe200)
        binding.btnNext.setTextColor(Color.parseColor("#262630"))
    }

    /**
     * Uses the activity's current focus, which may be a view outside this fragment.
     */
    private fun clearAllFocus() {
        // 현재 포커스를 가진 뷰 찾기
        val currentFocus = requireActivity().currentFocus

        // 포커스를 가진 뷰가 있으면 포커스 제거
        if (currentFocus != null) {
            // 키보드 숨기기
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)

            // 포커스 제거
            currentFocus.clearFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance may live on in the back stack.
        _binding = null
    }
}
