/*
 * Runs the login screen and its social sign-in flows. The close button and system back finish the
 * activity, the normal-login button navigates to the form, and the two SNS buttons start either a
 * NaverAdapter flow, whose result arrives on naverHandler, or a Kakao SDK flow that ends in
 * getKakaoUserInfo. Both SNS paths meet in checkSnsId, which asks the server whether the id is
 * already joined. A joined id goes to doJoinOrLogin, while an unjoined one opens DialogSnsRegInfo
 * and then goes to either doCheckJoin, which pushes Join3Fragment, or doJoinOrLogin. m_ss_type is
 * set on the button tap and read only at the end, when doJoinOrLogin records the auto-login
 * source.
 */
package velrovex.user.app.android.member

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import dagger.hilt.android.AndroidEntryPoint
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.data.ShareData
import velrovex.user.app.android.databinding.FragmentLoginBinding
import velrovex.user.app.android.dialog.DialogSnsRegInfo
import velrovex.user.app.android.http.Request
import velrovex.user.app.android.http.Response
import velrovex.user.app.android.http.request.RequestSNSJoin
import velrovex.user.app.android.http.request.RequestSnsCheckId
import velrovex.user.app.android.http.request.RequestSnsLoginCheck
import velrovex.user.app.android.sns.naver.NaverAdapter
import velrovex.user.app.android.util.Utils
import org.json.JSONObject

/**
 * Hilt generates Hilt_LoginFragment from this annotation, so the class must extend that generated
 * base for injection to work.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    fun setOnSmsReceivedListener(listener: OnSmsReceivedListener) {
        this.mOnSmsReceivedListener = listener
    }


    /**
     * Receives the JSON that onActivityResult parses. It is cleared in onDestroyView, so results
     * that arrive after the view is gone are dropped.
     */
    private var onSmsVerifyListener: OnSmsVertifyListener? = null

    /**
     * Set to "naver" or "kakao" by the SNS buttons before the asynchronous flow starts, because
     * the result comes back later through callbacks. doJoinOrLogin reads it to record the
     * auto-login source.
     */
    private var m_ss_type: String? = null

    private var m_strID: String? = null
    private var m_strPW: String? = null
    private var m_strAuto: String? = null


    private var mOnSmsReceivedListener: OnSmsReceivedListener? = null

    private var _binding: FragmentLoginBinding? = null


    /**
     * Assigned in onViewCreated before setButtons runs, because the normal-login click listener
     * reads it and a lateinit read before assignment throws.
     */
    private lateinit var navController: NavController


    /**
     * Non-null accessor over _binding; it throws if read before onCreateView has inflated the
     * layout.
     */
    private val binding get() = _binding!!

    fun setOnSmsVerifyListener(listener: OnSmsVertifyListener) {
        onSmsVerifyListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        // 시스템 바 높이만큼 툴바 상단 패딩 적용
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R
        ){
            // The inset listener is installed only on API 30 and above; on older versions the
            // toolbar keeps its layout padding. It replaces only the top padding, so a top inset
            // of 63 px gives paddingTop 63 with left, right and bottom unchanged. Returning
            // CONSUMED stops the insets from being dispatched further down the view tree.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The toolbar is looked up by id inside the inset callback; if no such view
                // exists, nothing is padded and the insets are still consumed.
                val toolbar: LinearLayout? = v.findViewById(R.id.toolbar)
                toolbar?.setPadding(
                    toolbar.paddingLeft,
                    insets.top,
                    toolbar.paddingRight,
                    toolbar.paddingBottom
                )
                WindowInsetsCompat.CONSUMED
            }
        }


        // Registers naverHandler with the NaverAdapter singleton so the Naver login result can
        // reach this fragment. This happens on each view creation, before any button can start the
        // flow.
        NaverAdapter.getInstance().setHandler(naverHandler)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()


       // Runs after navController is assigned, because the listeners it installs depend on it.
       setButtons()

    }

    private fun setButtons() {
        binding.btClose.setOnClickListener {
            requireActivity().finish()
        }

        binding.btnLoginNormal.setOnClickListener {
            navController.navigate(R.id.action_loginFragment_to_loginFormFragment)
        }

        // The type is recorded first, because the outcome arrives later as a Message on
        // naverHandler rather than as a return value.
        binding.btnLoginNaver.setOnClickListener {
            m_ss_type = "naver"
            NaverAdapter.getInstance().onClickLogin(requireActivity())
        }

        binding.btnLoginKakao.setOnClickListener {
            m_ss_type = "kakao"
            loginKakao()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is enabled from the start and registered with this fragment as its
        // lifecycle owner. While the fragment is started, back finishes the whole activity instead
        // of popping the navigation stack, and the callback is removed when the fragment is
        // destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 액티비티 종료 로직 실행
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (this.onSmsVerifyListener != null) {
            this.onSmsVerifyListener = null
        }
    }

    /**
     * Bound to the main Looper, so the toasts and network requests below run on the UI thread. The
     * branch is chosen by the global Constant.NAVER_STATUS, not by the message itself; only the
     * profile fields are read from msg.data, so the status must be set before the message is sent.
     */
    var naverHandler: Handler =
        object : Handler(Looper.getMainLooper()) { // Explicitly use Looper.getMainLooper
            override fun handleMessage(msg: Message) {
                when (Constant.NAVER_STATUS) {
                    null -> {
                        Utils.showToast("네이버 로그인 실패")
                    }

                    Constant.NAVER.eNAOK -> {
                        var ss_id = msg.data.getString("ss_id")
                        var ss_photo = msg.data.getString("ss_photo")
                        var ss_email = msg.data.getString("ss_email")

                        // A missing or empty photo is sent as "0" instead of being left blank.
                        if (ss_photo == null || TextUtils.isEmpty(ss_photo)) {
                            ss_photo = "0"
                        }
                        // Age range, gender and birthday fall back to "" when Utils.isNull reports
                        // them missing; the ?: "" at the call site only satisfies the nullable
                        // String type.
                        var ss_agerange = if ((!Utils.isNull(msg.data.getString("ss_agerange")))) {
                            msg.data.getString("ss_agerange")
                        } else {
                            ""
                        }
                        var ss_gender = if ((!Utils.isNull(msg.data.getString("ss_gender")))) {
                            msg.data.getString("ss_gender")
                        } else {
                            ""
                        }
                        var ss_birthday = if ((!Utils.isNull(msg.data.getString("ss_birthday")))) {
                            msg.data.getString("ss_birthday")
                        } else {
                            ""
                        }

                        // ss_id is passed through as read from the bundle and may be null.
                        checkSnsId(
                            "naver",
                            ss_id,
                            ss_email ?: "",
                            ss_photo,
                            ss_agerange ?: "",
                            ss_gender ?: "",
                            ss_birthday ?: ""
                        )
                    }

                    Constant.NAVER.eNACANCLE -> {
                        Utils.showToast("네이버 로그인 취소")
                    }

                    Constant.NAVER.eNAERROR -> {
                        Utils.showToast("네이버 로그인 실패")
                    }
                }
            }
        }

    private fun loginKakao() {
        // Prefers the KakaoTalk app login when the SDK reports it available; otherwise it goes
        // straight to account login with kakaoCallback.
        if (UserApiClient.instance.isKakaoTalkLoginAvailable(requireContext()) == true) {
            UserApiClient.instance.loginWithKakaoTalk(requireContext()) { token, error ->
                if (error != null) {
                    // 카카오톡 로그인 실패 시 카카오 계정 로그인으로 전환
                    UserApiClient.instance.loginWithKakaoAccount(
                        requireContext(),
                        callback = kakaoCallback
                    )
                } else if (token != null) {
                    // After an app login succeeds, the token is checked with accessTokenInfo
                    // before the profile is fetched with me. This is the same chain that
                    // kakaoCallback runs for account login.
                    UserApiClient.instance.accessTokenInfo { tokenInfo, error ->
                        if (error != null) {
                            Utils.showToast("카카오 로그인 실패")
                        } else if (tokenInfo != null) {
                            UserApiClient.instance.me { user, error ->
                                getKakaoUserInfo(user, error)
                            }
                        }
                    }
                }
            }
        } else {
            UserApiClient.instance.loginWithKakaoAccount(
                requireContext(),
                callback = kakaoCallback
            )
        }
    }

    /**
     * Shared by both account-login entry points, including the fallback after an app login error.
     * Any failure shows a toast and stops, and only a valid token leads on to getKakaoUserInfo.
     */
    private val kakaoCallback: (OAuthToken?, Throwable?) -> Unit = { it, throwable ->
        if (throwable != null) {
            Utils.showToast("카카오 로그인 실패")
        } else if (it != null) {
            UserApiClient.instance.accessTokenInfo { tokenInfo, error ->
                if (error != null) {
                    Utils.showToast("카카오 로그인 실패")
                } else if (tokenInfo != null) {
                    UserApiClient.instance.me { user, error ->
                        getKakaoUserInfo(user, error)
                    }
                }
            }
        }
    }

    /**
     * Turns the Kakao User into checkSnsId arguments. No age range or gender is read here, so both
     * are sent as "". Email, photo and birthday may be null when the account or profile does not
     * provide them.
     */
    private fun getKakaoUserInfo(user: User?, error: Throwable?) {
        if (error != null) {
            Utils.showToast("카카오 로그인 실패")
        } else if (user != null) {
            val id = user.id.toString()
            var email: String? = ""
            var photo: String? = ""
            var birthday: String? = ""

            // An exception while reading the account keeps whatever fields were read so far, and
            // the id check still runs afterwards.
            try {
                if (user.kakaoAccount != null) {
                    email = user.kakaoAccount!!.email
                    if (user.kakaoAccount!!.profile != null) {
                        photo = user.kakaoAccount!!.profile?.profileImageUrl
                    }
                    birthday = user.kakaoAccount!!.birthday
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            checkSnsId("kakao", id, email, photo, "", "", birthday)
        }
    }

    /**
     * Asks the server whether this ss_from and ss_id pair is already joined and routes on the
     * answer. Nothing is sent when the fragment is detached and context is null. A result without
     * "ok" shows result_text. When joined is "y", doJoinOrLogin runs with empty name, hp and
     * recoId; any other value opens the registration dialog.
     */
    private fun checkSnsId(
        ss_from: String?,
        ss_id: String?,
        ss_email: String?,
        ss_photo: String?,
        ss_agerange: String?,
        ss_gender: String?,
        ss_birthday: String?
    ) {
        val ctx = context

        ctx?.let { context ->
            val fragment = this

            val check = RequestSnsCheckId(context).apply {
                this.ss_from = ss_from
                this.ss_id = ss_id
            }

            check.setOnHttpResponseListener(object : Response.OnHttpResponseListener<JSONObject> {
                override fun onHttpResponse(request: Request<*>?, response: JSONObject?) {
                    response?.let { resp ->
                        val result = resp.optString("result")
                        val resultText = resp.optString("result_text")
                        val joined = resp.optString("joined")

                        // Success is tested with contains, so any result string that includes "ok"
                        // passes, while a missing key yields "" and fails.
                        if (!result.contains("ok")) {
                            Utils.showToast(resultText)
                        } else {
                            if (TextUtils.equals(joined, "y")) {

                                doJoinOrLogin(
                                    ss_from = ss_from, token = "", ss_id = ss_id,
                                    email = ss_email, photo = ss_photo, name = "",
                                    hp = "", recoId = "", ss_agerange = ss_agerange,
                                    ss_gender = ss_gender, ss_birthday = ss_birthday,
                                    newsAgencyData = null, mbMarketing = ""
                                )
                            } else {
                                activity?.let {

                                    // The dialog returns name, hp, recoId, the regInfo JSON and a
                                    // marketing flag. An adult3 of "y" or "Y" leads to
                                    // doCheckJoin; any other value leads to doJoinOrLogin. That
                                    // includes a missing key, where optString gives "", and a null
                                    // regInfo, where adult3 is null.
                                    val sns = DialogSnsRegInfo(it, fragment) { name, hp, recoId, regInfo, mbMarketing ->
                                        Log.d("LoginFragment", "mbMarketing $mbMarketing")
                                        val adult3 = regInfo?.optString("adult3")

                                        if (adult3 == "y" || adult3 == "Y") {

                                            doCheckJoin(
                                                ss_from = ss_from, token = "", ss_id = ss_id,
                                                email = ss_email, photo = ss_photo, name = name.orEmpty(),
                                                hp = hp.orEmpty(), recoId = recoId.orEmpty(), ss_agerange = ss_agerange,
                                                ss_gender = ss_gender, ss_birthday = ss_birthday,
                                                newsAgencyData = regInfo, mbMarketing = mbMarketing.orEmpty()
                                            )
                                        } else {

                                            doJoinOrLogin(
                                                ss_from = ss_from, token = "", ss_id = ss_id,
                                                email = ss_email, photo = ss_photo, name = name.orEmpty(),
                                                hp = hp.orEmpty(), recoId = recoId.orEmpty(), ss_agerange = ss_agerange,
                                                ss_gender = ss_gender, ss_birthday = ss_birthday,
                                                newsAgencyData = regInfo, mbMarketing = mbMarketing.orEmpty()
                                            )
                                        }
                                    }

                                    sns.window?.let { window ->
                                        val params = window.attributes
                                        // Sizes the dialog before show() to 90% of the screen
                                        // width with content height. For example, a 1080 px wide
                                        // screen gives 972 px.
                                        params.width = (Utils.getScreenWidth(it) * 0.9f).toInt()
                                        params.height = WindowManager.LayoutParams.WRAP_CONTENT
                                        window.attributes = params
                                    }
                                    sns.show()
                                }
                            }
                        }
                    }
                }
            }).setOnHttpResponseErrorListener { request, error ->
                error?.printStackTrace()
                // Any transport error, whatever its cause, only prints the stack trace and shows a
                // generic network toast.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.")
            }.send(context)
        }
    }

    /**
     * Sends the collected registration data as RequestSnsLoginCheck. On success it pushes
     * Join3Fragment with the same data as arguments. It returns at once if the fragment has no
     * activity, and it navigates only when the host is MainActivity.
     */
    private fun doCheckJoin(
        ss_from: String?,
        token: String?,
        ss_id: String?,
        email: String?,
        photo: String?,
        name: String?,
        hp: String?,
        recoId: String?,
        ss_agerange: String?,
        ss_gender: String?,
        ss_birthday: String?,
        newsAgencyData: JSONObject?,
        mbMarketing: String?
    ) {
        val ctx = activity ?: return

        val request = RequestSnsLoginCheck(ctx).apply {
            this.ss_from = ss_from
            this.access_token = token
            this.ss_id = ss_id
            this.ss_email = email
            this.ss_photo = photo
            this.mb_name = name
            this.mb_hp = hp
            this.mb_reco_id = recoId
            this.ss_agerange = ss_agerange
            this.ss_gender = ss_gender
            this.ss_birthday = ss_birthday
            // newsAgencyData is assigned only when it is non-null, leaving the request's own value
            // otherwise.
            newsAgencyData?.let { this.newsAgencyData = it }
            this.mb_marketing = mbMarketing
        }

        request.setOnHttpResponseListener { req, response ->
            response?.let { resp ->
                val result = resp.optString("result")
                val resultText = resp.optString("result_text")

                if (result.contains("ok")) {
                    val bundle = Bundle().apply {
                        putBoolean("ISADULT", false)
                        putString("m_strName", name)
                        putString("m_strHP", hp)
                        // With a null newsAgencyData this stores the string "null" instead of
                        // leaving the key absent.
                        putString("newsAgencyData", newsAgencyData.toString())
                        putBoolean("ISSNS", true)
                        putString("ss_from", ss_from)
                        putString("ss_token", token)
                        putString("ss_id", ss_id)
                        putString("ss_email", email)
                        putString("ss_photo", photo)
                        putString("mb_reco_id", recoId)
                        putString("ss_agerange", ss_agerange)
                        putString("ss_gender", ss_gender)
                        putString("ss_birthday", ss_birthday)
                    }

                    // The join screen is pushed through MainActivity's own back stack, not through
                    // navController.
                    val joinFragment = Join3Fragment().apply { arguments = bundle }

                    val activity = activity
                    if (activity is MainActivity) {
                        activity.addBackstackWithAnimation(joinFragment)
                    }
                } else {
                    Utils.showToast(resultText)
                }
            }
        }.setOnHttpResponseErrorListener { req, error ->
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }.send(ctx)
    }

    /**
     * Sends RequestSNSJoin and branches on ss_status. With "1" it restarts at checkSnsId with the
     * same profile data; with "2" it records the auto-login source and id, then logs in with the
     * returned mb_id and mb_pass. Any other status does nothing. It must run while attached,
     * because requireContext throws otherwise.
     */
    private fun doJoinOrLogin(
        ss_from: String?,
        token: String?,
        ss_id: String?,
        email: String?,
        photo: String?,
        name: String?,
        hp: String?,
        recoId: String?,
        ss_agerange: String?,
        ss_gender: String?,
        ss_birthday: String?,
        newsAgencyData: JSONObject?,
        mbMarketing: String?
    ) {
        Log.d("LoginFragment", "mbMarketing 1$mbMarketing")
        val req = RequestSNSJoin(requireContext()).apply {
            this.ss_from = ss_from
            this.access_token = token

            this.ss_id = ss_id
            this.ss_email = email
            this.ss_photo = photo
            this.mb_name = name
            this.mb_hp = hp
            this.mb_reco_id = recoId
            this.ss_agerange = ss_agerange
            this.ss_gender = ss_gender
            this.ss_birthday = ss_birthday
            // As in doCheckJoin, a null newsAgencyData leaves the request field untouched.
            newsAgencyData?.let { this.newsAgencyData = it }
            this.mb_marketing = mbMarketing
        }

        req.setOnHttpResponseListener { request, response ->
            response?.let { resp ->
                val result = resp.optString("result")
                val resultText = resp.optString("result_text")

                if (result.contains("ok")) {
                    val ssStatus = resp.optString("ss_status")

                    if (ssStatus == "1") {
                        val ssIdx = resp.optString("ss_idx")

                        val retry = Bundle()
                        retry.putString("ss_id", ss_id)
                        retry.putString("ss_idx", ssIdx)
                        retry.putString("ss_email", email)
                        retry.putString("ss_photo", photo)

                        // 가입되지 않은 SNS 계정: 가입 여부 확인부터 다시 (미가입이면 가입 정보 입력)
                        checkSnsId(ss_from, ss_id, email, photo, ss_agerange, ss_gender, ss_birthday)

                    } else if (ssStatus == "2") {
                        val mb_id = resp.optString("mb_id")
                        val mb_pass = resp.optString("mb_pass")

                        // 받은 비밀번호(mb_pass) 저장
                        if (!mb_pass.isNullOrEmpty()) {
                            ShareData.getInstance().savePfData("STORED_MB_PASS", mb_pass)
                            Log.d("LoginFragment", "mb_pass saved securely for future updates")
                        }

                        // The source comes from m_ss_type, set on the button tap, while ss_from
                        // travels with the call. For flows started here both hold the same "naver"
                        // or "kakao" value.
                        MemberManager.getInstance().setAutoLoginSNSFrom(m_ss_type)
                        MemberManager.getInstance().setAutoLoginSNSId(ss_id)

                        // 받은 mb_id, mb_pass로 서버 로그인
                        MemberManager.getInstance().doServerLogin(
                            context, "1", mb_id, mb_pass,
                            object : AwaitCallback {
                                // Only success is handled: the activity returns result code 111 to
                                // its caller and finishes. On failure the login screen stays open
                                // with no message.
                                override fun await(result: AwaitResult) {
                                    if (result.isSuccess) {
                                        activity?.let {
                                            it.setResult(111)
                                            it.finish()
                                        }
                                    }
                                }
                            })
                    }
                } else {
                    // A failed join request shows the server's result_text as it is.
                    Utils.showToast(resultText)
                }
            }
        }.setOnHttpResponseErrorListener { request, e ->
            Log.e("ERROR", "error message " + e!!.localizedMessage)
            e.printStackTrace()
            Utils.showToast("네트워크 상태가 원활하지 않습니다.")
        }.send(requireContext())
    }

    /**
     * Reads the "data" string extra whatever requestCode and resultCode are, parses it as JSON and
     * passes it to onSmsVerifyListener if one is set. A missing extra or malformed JSON makes the
     * JSONObject constructor throw, and the exception is only printed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (intent != null) {
            val authResult = intent.getStringExtra("data")

            try {
                val response = JSONObject(authResult)
                if (onSmsVerifyListener != null) {
                    onSmsVerifyListener!!.onReceived(response)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

}
