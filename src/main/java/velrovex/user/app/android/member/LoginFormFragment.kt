/*
 * Runs the ID and password login form: the login button trims both fields and, when both are
 * non-empty, asks MemberManager for a server login with the checkbox's auto-login flag. On success
 * the password is saved through ShareData and the host activity finishes with result code 111. The
 * other buttons close the activity or navigate to sign-up and ID or password recovery.
 * onActivityResult forwards a JSON "data" extra to the SMS verify listener, and the view binding
 * exists only between onCreateView and onDestroyView.
 */
package velrovex.user.app.android.member

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import velrovex.user.app.android.R
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.databinding.FragmentLoginFormBinding
import velrovex.user.app.android.util.Utils
import org.json.JSONObject

@AndroidEntryPoint
class LoginFormFragment : Hilt_LoginFormFragment() {
    
    private var onSmsVerifyListener: OnSmsVertifyListener? = null
    private var mOnSmsReceivedListener: OnSmsReceivedListener? = null

    fun setOnSmsReceivedListener(listener: OnSmsReceivedListener) {
        this.mOnSmsReceivedListener = listener
    }

    fun setOnSmsVerifyListener(listener: OnSmsVertifyListener) {
        this.onSmsVerifyListener = listener
    }

    private var _binding: FragmentLoginFormBinding? = null
    /**
     * Throws a NullPointerException outside the onCreateView to onDestroyView span, so view access
     * must stay inside it.
     */
    private val binding get() = _binding!!

    private lateinit var navController: NavController
    /**
     * These are filled by isAvail on every login attempt and read by doLogin, so they hold the
     * values trimmed at the last tap.
     */
    private var m_strID: String? = null
    private var m_strPW: String? = null
    private var m_strAuto: String? = null
    private var m_ss_type: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLoginFormBinding.inflate(inflater, container, false)

        // EdgeToEdge 대응: 상단 툴바에 상태바 패딩 적용
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Registered only on API 30 and up. It sets, rather than adds to, the toolbar's top
            // padding, so repeated inset passes do not grow it, and returning CONSUMED stops the
            // insets from reaching child views.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val toolbar = v.findViewById<android.widget.LinearLayout>(R.id.toolbar)
                if (toolbar != null) {
                    toolbar.setPadding(toolbar.paddingLeft, systemBars.top, toolbar.paddingRight, toolbar.paddingBottom)
                }
                WindowInsetsCompat.CONSUMED
            }
        }

        // 자동 로그인 체크박스 색상처리
        binding.ckbLoginAuto.setOnClickListener {
            // A click listener fires only on user taps, so a programmatic setChecked leaves the
            // text color unchanged.
            if(binding.ckbLoginAuto.isChecked) {
                binding.ckbLoginAuto.setTextColor(android.graphics.Color.parseColor("#262630"))
            } else {
                binding.ckbLoginAuto.setTextColor(android.graphics.Color.parseColor("#c7c7c7"))
            }
        }
        
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NavController 초기화
        navController = this.findNavController()
        // 버튼 설정
        setButtons()
    }
    
    private fun setButtons() {
        binding.btClose.setOnClickListener {
            requireActivity().finish()
        }
        binding.btnLogin.setOnClickListener {
            doLogin()
        }
        binding.btnLoginJoin.setOnClickListener {
            navController.navigate(R.id.action_loginFormFragment_to_join1Fragment)
        }
        binding.btnLoginFindid.setOnClickListener {
            navController.navigate(R.id.action_loginFormFragment_to_findId1Fragment)
        }
        binding.btnLoginFindpw.setOnClickListener {
            navController.navigate(R.id.action_loginFormFragment_to_findPw1Fragment)
        }
    }

    private fun doLogin(){
        // isAvail also refreshes the fields passed below, so it must run before doServerLogin.
        if (isAvail()) {
            // [중요] 수동 로그인도 서버 인증 방식임을 명시 (SNS 플래그 초기화)
            MemberManager.getInstance().setAutoLoginSNSFrom("SERVER")
            
            MemberManager.getInstance().doServerLogin(this.activity, m_strAuto, m_strID, m_strPW, object : AwaitCallback {
                override fun await(result: AwaitResult) {
                    // Only a successful result is handled here; a failed one does nothing in this
                    // callback.
                    if(result.isSuccess) {
                        // 서버 로그인 성공 시 mb_pass를 보안 저장소에 저장 (일반 로그인용)
                        m_strPW?.let { passValue ->
                            if (passValue.isNotEmpty()) {
                                ShareData.getInstance().savePfData("STORED_MB_PASS", passValue)
                                Log.d("LoginFormFragment", "mb_pass saved securely for normal login")
                            }
                        }
                        
                        // The let skips the result if the fragment is no longer attached when the
                        // callback arrives; 111 is the result code the caller receives.
                        activity?.let {
                            it.setResult(111)
                            it.finish()
                        }
                    }
                }
            })
        } else {
            Utils.showToast("아이디 혹은 비밀번호를 확인하세요.")
        }
    }

    /**
     * Both loops trim characters with codes at or below the space from each end: start advances
     * past leading ones, then end moves back past trailing ones. For " ab ", start stops at 1 and
     * end at 2, giving "ab". For an all-space input, start runs past end and leaves an empty
     * string, and an empty input skips the loop.
     */
    private fun isAvail(): Boolean {
        val temp = binding.tvLoginId.getText().toString()
        var start = 0
        var end = temp.length - 1
        var startCheck = false
        while (start <= end) {
            val index = if (!startCheck) start else end
            val match = temp[index].code <= ' '.code
            if (!startCheck) {
                if (!match) startCheck = true else start++
            } else {
                if (!match) break else end--
            }
        }
        m_strID = temp.subSequence(start, end + 1).toString()

        // 비밀번호
        val temp1 = binding.tvLoginPw.getText().toString()
        var start1 = 0
        var end1 = temp1.length - 1
        var startCheck1 = false
        while (start1 <= end1) {
            val index1 = if (!startCheck1) start1 else end1
            val match1 = temp1[index1].code <= ' '.code
            if (!startCheck1) {
                if (!match1) startCheck1 = true else start1++
            } else {
                if (!match1) break else end1--
            }
        }
        m_strPW = temp1.subSequence(start1, end1 + 1).toString()

        // 자동로그인
        m_strAuto = if(binding.ckbLoginAuto.isChecked) "1" else "0"
        // Returns false when either trimmed value is empty, which sends doLogin to the toast.
        return !TextUtils.isEmpty(m_strID) && !TextUtils.isEmpty(m_strPW)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // requestCode and resultCode are not checked, so any returning intent with a "data" extra
        // is parsed; invalid JSON is only printed, and the listener is not called.
        if (intent != null) {
            val data = intent.getStringExtra("data")
            if (data != null) {
                try {
                    val jo = JSONObject(data)
                    if (onSmsVerifyListener != null) {
                        onSmsVerifyListener!!.onReceived(jo)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (onSmsVerifyListener != null) {
            onSmsVerifyListener = null
        }
        // Dropping the binding lets the view tree be released; touching binding after this throws.
        _binding = null
    }
}
