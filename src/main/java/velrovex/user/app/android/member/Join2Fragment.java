/*
 * Collects and checks the second sign-up step: ID, nickname, two password entries, email, phone,
 * an optional referrer ID, gender and one of twelve profile tiles. The phone number only becomes
 * usable after the web page opened by the phone button returns JSON through onActivityResult,
 * which fills and locks the phone field and stores phone and adult3. Pressing join runs IsAvail,
 * then sends RequestJoinMember (doJoin) when adult3 is n or N, or RequestRegistCheck (checkJoin)
 * otherwise; an "ok" result navigates to Join3Fragment. A shared TextWatcher and checkAllInput
 * recolor the join button as fields fill, and the SMS receiver is registered after a permission
 * grant and unregistered on pause.
 */
package velrovex.user.app.android.member;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import velrovex.user.app.android.R;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestJoinMember;
import velrovex.user.app.android.http.request.RequestRecoIdCheck;
import velrovex.user.app.android.http.request.RequestRegistCheck;
import velrovex.user.app.android.receiver.SMSReceiver;
import velrovex.user.app.android.util.PermissionUtil;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebViewActivity;

import org.json.JSONObject;

/**
 * Serves as the click listener for the back, join, phone and referrer buttons, the referrer toggle
 * and the three gender checkboxes; the profile tiles use their own anonymous listeners.
 */
public class Join2Fragment extends Fragment implements View.OnClickListener {

    private EditText m_etID = null;
    private EditText m_etName = null;
    private EditText m_etPW1 = null;
    private EditText m_etPW2 = null;
    private EditText m_etEmail = null;
    private EditText m_etHP = null;
    private EditText m_etRecoid = null;

    private CheckBox m_ckMale = null;
    private CheckBox m_ckFemale = null;
    private CheckBox m_ckNoSel = null;

    private TextView m_tvReco = null;
    private LinearLayout m_llReco = null;
    private TextView m_btnRecoid = null;

    /**
     * Trimmed copies of the inputs, refreshed by IsAvail, checkAllInput and the TextWatcher;
     * checkJoin and doJoin send these values, so they reflect the fields only as of the last
     * refresh.
     */
    private String m_strID = null;
    private String m_strName = null;
    private String m_strPW1 = null;
    private String m_strPW2 = null;
    private String m_strEmail = null;
    private String m_strHP = null;
    private String m_strVerify1 = null;
    private String m_strVerify2 = null;
    private Boolean m_isVerify = false;
    /**
     * Gender code sent as mb_sex: "1" male, "2" female, "0" none. It lives on the fragment, so
     * onCreateView can restore the matching checkbox when the view is rebuilt.
     */
    private String m_strSex = "0";

    /**
     * Filled from the fragment arguments in onCreateView; both requests send it only when
     * non-empty, so a missing argument (null from getString) just leaves the field out.
     */
    private String m_strSS_Idx = "";

    private String m_marketing = "";

    private TextView m_btn_member_join = null;

    /**
     * JSON returned by the web page and parsed in onActivityResult; null until then, and handed
     * as-is to both requests.
     */
    private JSONObject newsAgencyData;

    private BroadcastReceiver mSMSReceiver;

    /**
     * Parallel to select: profile[n] is the tappable tile and select[n] is the overlay shown while
     * that tile is chosen.
     */
    private int[] profile = {
            R.id.profile_1, R.id.profile_2, R.id.profile_3, R.id.profile_4, R.id.profile_5,
            R.id.profile_6, R.id.profile_7, R.id.profile_8, R.id.profile_9, R.id.profile_10,
            R.id.profile_11, R.id.profile_12,
    };
    private int[] select = {
            R.id.profile_select_1, R.id.profile_select_2, R.id.profile_select_3, R.id.profile_select_4,
            R.id.profile_select_5, R.id.profile_select_6, R.id.profile_select_7, R.id.profile_select_8,
            R.id.profile_select_9, R.id.profile_select_10, R.id.profile_select_11, R.id.profile_select_12,
    };
    LinearLayout profile_1[] = new LinearLayout[profile.length];
    FrameLayout select_1[] = new FrameLayout[select.length];
    private boolean[] flag = {false, false, false, false, false, false, false, false, false, false, false, false};

    /**
     * 1-based index of the chosen tile (1..12), sent as mb_img1; the default 1 means the first
     * tile starts selected.
     */
    private int s_count = 1;

    /**
     * Set from the web result; "n" or "N" sends join through doJoin, and any other value goes
     * through checkJoin.
     */
    private String adult3 = "n";
    /**
     * Phone number from the web result. IsAvail requires the phone field to be non-empty and equal
     * to this, so join cannot pass until a result with a phone_no has arrived.
     */
    private String phone = "";

    Pattern passPattern;
    Matcher passMatcher;

    public Join2Fragment() {
        // The three lookaheads each require at least one ASCII letter, one digit and one non-word
        // character, and .{8,20} bounds the whole length. Example: "abc12345!" matches,
        // "abcdefgh1" fails for lack of a non-word character, and any 21-character password fails
        // on length.
        passPattern = Pattern.compile("^(?=.*[a-zA-Z])(?=.*\\d)(?=.*\\W).{8,20}$");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_join2, container, false);

        // Only on API 30 and later, the top system-bar inset becomes the toolbar's top padding.
        // The padding is set to the inset value rather than added to it, so repeated inset passes
        // do not stack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                Insets insetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                FrameLayout toolbar = v.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setPadding(toolbar.getPaddingLeft(), insetsCompat.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                }
                // Consuming the insets stops them from reaching child views, so only the toolbar
                // is adjusted.
                return WindowInsetsCompat.CONSUMED;
            });
        }

        m_etID = (EditText) rootView.findViewById(R.id.et_join2_id);
        m_etName = (EditText) rootView.findViewById(R.id.et_join2_name);
        m_etPW1 = (EditText) rootView.findViewById(R.id.et_join2_pw1);
        m_etPW2 = (EditText) rootView.findViewById(R.id.et_join2_pw2);
        m_etEmail = (EditText) rootView.findViewById(R.id.et_join2_email);
        m_etHP = (EditText) rootView.findViewById(R.id.et_join2_hp);
        m_etRecoid = (EditText) rootView.findViewById(R.id.et_join2_reco_id);

        m_tvReco = (TextView) rootView.findViewById(R.id.tv_reco);
        m_llReco = (LinearLayout) rootView.findViewById(R.id.ll_reco);
        m_btnRecoid = (TextView) rootView.findViewById(R.id.btn_join2_reco_id);

        m_btnRecoid.setOnClickListener(this);
        m_tvReco.setOnClickListener(this);

        // Restricts ID typing to the characters accepted by filterKoEnNum; IsAvail later checks
        // the length.
        m_etID.setFilters(new InputFilter[]{filterKoEnNum});

        // The referrer field has no watcher, so it never affects the join button color.
        m_etID.addTextChangedListener(textWatcher);
        m_etName.addTextChangedListener(textWatcher);
        m_etPW1.addTextChangedListener(textWatcher);
        m_etPW2.addTextChangedListener(textWatcher);
        m_etEmail.addTextChangedListener(textWatcher);
        m_etHP.addTextChangedListener(textWatcher);

        m_ckMale = (CheckBox) rootView.findViewById(R.id.ck_join2_male);
        m_ckFemale = (CheckBox) rootView.findViewById(R.id.ck_join2_female);
        m_ckNoSel = (CheckBox) rootView.findViewById(R.id.ck_join2_nosel);
        m_btn_member_join = (TextView) rootView.findViewById(R.id.btn_member_join);

        rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
        rootView.findViewById(R.id.btn_member_join).setOnClickListener(this);
        rootView.findViewById(R.id.btn_join2_hp).setOnClickListener(this);

        m_ckMale.setOnClickListener(this);
        m_ckFemale.setOnClickListener(this);
        m_ckNoSel.setOnClickListener(this);

        // Restores the checkbox from the stored code, since the view may be rebuilt while the
        // fragment keeps m_strSex.
        if (m_strSex.equals("1")) {
            m_ckMale.setChecked(true);
        } else if (m_strSex.equals("2")) {
            m_ckFemale.setChecked(true);
        } else {
            m_ckNoSel.setChecked(true);
        }

        // The bound 12 matches the length of both id arrays; count captures n so each tile's
        // listener knows its own index.
        for (int n = 0; n < 12; n++) {
            select_1[n] = (FrameLayout) rootView.findViewById(select[n]);
            profile_1[n] = (LinearLayout) rootView.findViewById(profile[n]);

            final int count = n;
            profile_1[n].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one profile image can be selected at a time
                    for (int i = 0; i < select_1.length; i++) {
                        select_1[i].setVisibility(View.GONE);
                    }
                    select_1[count].setVisibility(View.VISIBLE);
                    // Stored 1-based, so tapping the third tile (index 2) sets s_count to 3.
                    s_count = count + 1;
                }
            });
        }
        // Shows the overlay for the current choice, which restores a previous pick when the view
        // is recreated.
        select_1[s_count - 1].setVisibility(View.VISIBLE);

        // Arguments may be absent; then both values keep their "" defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            m_strSS_Idx = bundle.getString("ss_idx");

            m_marketing = bundle.getString("mb_marketing");
            Log.d("Join2Fragment", "m_marketing " + m_marketing);
        }
        return rootView;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns early once a receiver object exists, so repeated calls never create or register a
     * second receiver.
     */
    private void registerReceiver() {
        if (mSMSReceiver != null)
            return;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");

        mSMSReceiver = new SMSReceiver() {
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // Each PDU is a raw SMS part, turned into an SmsMessage before its text
                        // can be read.
                        Object[] pdus = (Object[]) bundle.get("pdus");
                        final SmsMessage[] messages = new SmsMessage[pdus.length];
                        for (int i = 0; i < pdus.length; i++) {
                            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        }

                        // Only the first part's body is examined; the text is split around
                        // parentheses only when it contains both expected marker strings.
                        String input = messages[0].getMessageBody();
                        if (input.contains("[먹깨비]") && input.contains("회원가입 인증코드")) {
                            String inArr[] = input.split("\\(");
                            String inArr2[] = inArr[1].split("\\)");
                        }
                    }
                }
            }
        };

        // The receiver is tied to the fragment's context and must be removed through
        // unregisterReceiver.
        requireContext().registerReceiver(mSMSReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets onPause call this whether or not registration took place.
        try {
            if (mSMSReceiver != null)
                requireContext().unregisterReceiver(mSMSReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the SMS receiver whenever the fragment leaves the foreground.
        unregisterReceiver();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    public void onButtonPressed(Uri uri) {

    }


    @Override
    public void onClick(final View v) {
        Utils.preventClick(v);
        // Any view's window token works for hiding the soft keyboard, so the ID field's token is
        // used for every click.
        Utils.hiddenKeyboard(requireActivity(), m_etID.getWindowToken());

        int id = v.getId();
        if (id == R.id.btn_title05_back) {
            Utils.hiddenKeyboard(requireActivity(), m_etID.getWindowToken());
            Utils.hiddenKeyboard(requireActivity(), m_etName.getWindowToken());
            Utils.hiddenKeyboard(requireActivity(), m_etEmail.getWindowToken());
            Utils.hiddenKeyboard(requireActivity(), m_etHP.getWindowToken());
            Utils.hiddenKeyboard(requireActivity(), m_etPW1.getWindowToken());
            Utils.hiddenKeyboard(requireActivity(), m_etPW2.getWindowToken());
            // Hands the back press to the activity's dispatcher, so normal back handling and
            // navigation apply.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();

        } else if (id == R.id.btn_member_join) {

            // IsAvail shows its own toast and returns false on the first failed check; only full
            // success reaches a request, chosen by the adult3 value from the web result.
            if (IsAvail()) {
                if (adult3.equals("n") || adult3.equals("N")) {
                    doJoin();
                } else {
                    checkJoin();
                }
            }
        } else if (id == R.id.btn_join2_hp) {
            String url = "https://www.app-host.example/app/";
            if(url.contains("http://203.0.113.10")) {
                url = "http://203.0.113.20/member/non_identification.php";
            }else{
                url = "https://boss.app-host.example/member/non_identification.php";
            }

            // Opens the page in WebViewActivity with type 8 and request code 8; the JSON it
            // returns under "data" is handled in onActivityResult.
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", url);
            intent.putExtra("type", 8);
            startActivityForResult(intent, 8);

        } else if (id == R.id.ck_join2_male) {
            // The three gender checkboxes are kept mutually exclusive by hand: each click clears
            // the other two and records its own code.
            m_ckFemale.setChecked(false);
            m_ckNoSel.setChecked(false);
            m_strSex = "1";

        } else if (id == R.id.ck_join2_female) {
            m_ckMale.setChecked(false);
            m_ckNoSel.setChecked(false);
            m_strSex = "2";

        } else if (id == R.id.ck_join2_nosel) {
            m_ckMale.setChecked(false);
            m_ckFemale.setChecked(false);
            m_strSex = "0";

        } else if (id == R.id.btn_join2_reco_id) {
            // Asks the server whether the typed referrer ID is valid, with is_reg set to "N".
            RequestRecoIdCheck request = new RequestRecoIdCheck(requireActivity());
            request.setMb_reco_id(m_etRecoid.getText().toString());
            request.setIs_reg("N");
            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject response) {
                    String result = response.optString("result");
                    String result_text = response.optString("result_text");
                    // On "ok" the referrer field and its button are disabled, so the checked ID
                    // cannot be edited before sending.
                    if (result.equals("ok")) {
                        Utils.hiddenKeyboard(requireActivity(), m_etRecoid.getWindowToken());
                        m_etRecoid.setEnabled(false);
                        m_btnRecoid.setEnabled(false);
                    }
                    // The server's result_text is shown whether or not the check passed.
                    Utils.showToast(result_text);
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    Utils.showToast( "네트워크 상태가 원활하지 않습니다.");
                }
            }).send(requireActivity());
        } else if (id == R.id.tv_reco) {
            // Toggles the referrer section and swaps the arrow icon to match its state.
            if(m_llReco.getVisibility() == View.GONE) {
                m_tvReco.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_faq_up_black, 0);
                m_llReco.setVisibility(View.VISIBLE);
            }else {
                m_tvReco.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_faq_down_black, 0);
                m_llReco.setVisibility(View.GONE);
                // Collapsing clears the referrer ID, so a hidden section sends an empty mb_reco_id
                // from both requests.
                m_etRecoid.setText("");
            }
        }

    }

    /**
     * Checks run in a fixed order (ID, nickname, passwords, email, phone) and stop at the first
     * failure with a toast. Each step also stores the trimmed value in its m_str field, which
     * checkJoin and doJoin send afterwards.
     */
    private boolean IsAvail() {
        m_strID = m_etID.getText().toString().trim();
        if (TextUtils.isEmpty(m_strID)) {
            Utils.showToast( "아이디를 확인하여 주세요.");
            return false;
        }

        // Counts the field's own text length; allowed characters are already limited by
        // filterKoEnNum, so this only enforces the 3 to 15 range.
        if(!(m_etID.length() >= 3 && m_etID.length() <= 15)){
            Utils.showToast( "아이디 입력은 영문 소문자, 숫자 3~15자 이내 가능합니다.");
            return false;
        }

        m_strName = m_etName.getText().toString().trim();
        if (TextUtils.isEmpty(m_strName)) {
            Utils.showToast( "닉네임을 확인하여 주세요.");
            return false;
        }

        m_strPW1 = m_etPW1.getText().toString().trim();
        m_strPW2 = m_etPW2.getText().toString().trim();
        if (TextUtils.isEmpty(m_strPW1) || TextUtils.isEmpty(m_strPW2)) {
            Utils.showToast( "비밀번호를 확인하여 주세요.");
            return false;
        }

        // A mismatch shows the same message as an empty field.
        if (!m_strPW1.equals(m_strPW2)) {
            Utils.showToast( "비밀번호를 확인하여 주세요.");
            return false;
        }

        // find() on a pattern anchored with ^ and $ succeeds only if the whole trimmed password
        // matches.
        passMatcher = passPattern.matcher(m_strPW1);
        if (!passMatcher.find()) {
            Utils.showToast( "비밀번호는 영문과 특수문자 숫자를 포함하며 8자 이상이어야 합니다.");
            return false;
        }

        // Each character that \W matches must also be one of !@#$^*%&. Example: "abc123-!" passes
        // the regex above but is rejected here for '-'. An underscore counts as a word character,
        // so it passes both checks.
        Pattern pattern = Pattern.compile("\\W");
        Pattern specialChk = Pattern.compile("[!@#$^*%&]");

        // Only the listed special characters are allowed in the password
        for (int i = 0; i < m_strPW1.length(); i++) {
            String subStr = String.valueOf(m_strPW1.charAt(i));
            Matcher matcher2 = pattern.matcher(subStr);

            if (matcher2.find()) {
                Matcher spMatcher = specialChk.matcher(subStr);
                if (!spMatcher.find()) {
                    Utils.showToast( "비밀번호에 특수문자는 !@#$^*%&만 사용 가능합니다.");
                    return false;
                }
            }
        }

        m_strEmail = m_etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(m_strEmail)) {
            Utils.showToast( "이메일을 확인하여 주세요.");
            return false;
        }

        // Email format rules come from Utils.StringFormatEmailCheck.
        if (!Utils.StringFormatEmailCheck(m_strEmail)) {
            Utils.showToast( "이메일형식이 올바르지 않습니다.");
            return false;
        }
        m_strHP = m_etHP.getText().toString().trim();
        if (TextUtils.isEmpty(m_strHP)) {
            Utils.showToast( "휴대폰번호를 확인하여 주세요.");
            return false;
        }

        // The typed phone must equal the number from the web result; because the field is disabled
        // after that result, this mainly blocks joining before verification.
        if(!m_strHP.equals(phone)) {
            Utils.showToast( "휴대폰번호를 확인하여 주세요.");
            return false;
        }

        return true;
    }

    /**
     * Sends every validated value plus the referrer ID, tile index and web result to
     * RequestRegistCheck. On "ok" it passes the same values, password included, to Join3Fragment
     * through the navigation bundle; otherwise it shows the server's result_text.
     */
    private void checkJoin() {
        RequestRegistCheck request = new RequestRegistCheck(getActivity());
        request.setMb_id(m_strID);
        request.setMb_name(m_strName);
        request.setMb_pass(m_strPW1);
        request.setMb_email(m_strEmail);
        request.setMb_hp(m_strHP);
        request.setMb_sex(m_strSex);
        request.setMb_reco_id(m_etRecoid.getText().toString());
        request.setMb_img1(String.valueOf(s_count));
        // ss_idx and mb_marketing are only set when non-empty, so the request omits them when the
        // arguments were absent.
        if(!TextUtils.isEmpty(m_strSS_Idx)) {
            request.setSs_idx(m_strSS_Idx);
        }

        Log.d("Join2Fragment", "m_marketing " + m_marketing);
        if(!TextUtils.isEmpty(m_marketing)) {
            request.setMb_marketing(m_marketing);
        }

        request.setNewsAgencyData(newsAgencyData);

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                // Any result other than "ok" falls through to the toast with the server's message.
                if (result.equals("ok")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("m_strID", m_strID);
                    bundle.putString("m_strName", m_strName);
                    bundle.putString("m_strPW1", m_strPW1);

                    bundle.putString("m_strEmail", m_strEmail);
                    bundle.putString("m_strHP", m_strHP);
                    bundle.putString("m_strSex", m_strSex);
                    bundle.putString("m_strRecoId", m_etRecoid.getText().toString());
                    bundle.putString("m_strMbImg1", String.valueOf(s_count));
                    bundle.putString("m_strSS_Idx", m_strSS_Idx);
                    // checkJoin is only reached once onActivityResult has changed adult3, which
                    // happens only after newsAgencyData has parsed, so this holds the JSON text
                    // rather than "null".
                    bundle.putString("newsAgencyData", String.valueOf(newsAgencyData));

                    // This path always marks the user as not adult for the next screen.
                    bundle.putBoolean("ISADULT", false);
                    Join3Fragment join3Fragment = new Join3Fragment();
                    join3Fragment.setArguments(bundle);
                    // Navigation takes the bundle directly as the destination's arguments.
                    NavHostFragment.findNavController(Join2Fragment.this)
                            .navigate(R.id.action_join2Fragment_to_join3Fragment, bundle);
                } else {
                    Utils.showToast(response.optString("result_text"));
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast( "네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());
    }

    /**
     * Hides the keyboard for every field, then sends the validated values to RequestJoinMember;
     * "ok" navigates to Join3Fragment with only an ISADULT flag, and any other result shows the
     * server's result_text.
     */
    private void doJoin() {
        Utils.hiddenKeyboard(requireActivity(), m_etID.getWindowToken());
        Utils.hiddenKeyboard(requireActivity(), m_etName.getWindowToken());
        Utils.hiddenKeyboard(requireActivity(), m_etEmail.getWindowToken());
        Utils.hiddenKeyboard(requireActivity(), m_etHP.getWindowToken());
        Utils.hiddenKeyboard(requireActivity(), m_etPW1.getWindowToken());
        Utils.hiddenKeyboard(requireActivity(), m_etPW2.getWindowToken());

        RequestJoinMember request = new RequestJoinMember(getActivity());
        request.setMb_id(m_strID);
        request.setMb_name(m_strName);
        request.setMb_pass(m_strPW1);
        request.setMb_email(m_strEmail);
        request.setMb_hp(m_strHP);
        request.setMb_sex(m_strSex);
        request.setMb_reco_id(m_etRecoid.getText().toString());
        request.setMb_img1(String.valueOf(s_count));

        if(!TextUtils.isEmpty(m_marketing)) {
            request.setMb_marketing(m_marketing);
        }

        Log.d("Join2Fragment", "m_marketing " + m_marketing);
        if(!TextUtils.isEmpty(m_strSS_Idx)) {
            request.setSs_idx(m_strSS_Idx);
        }

        request.setNewsAgencyData(newsAgencyData);

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {

                String result = response.optString("result");
                if(result.equals("ok")) {
                    Bundle bundle = new Bundle();
                    // doJoin is only called when adult3 is "n" or "N", so ISADULT is always true
                    // here.
                    bundle.putBoolean( "ISADULT", adult3.equals("n") || adult3.equals("N"));
                    NavHostFragment.findNavController(Join2Fragment.this)
                            .navigate(R.id.action_join2Fragment_to_join3Fragment, bundle);
                }else {
                    Utils.showToast(response.optString("result_text"));
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast( "네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());
    }

    /**
     * Asks for RECEIVE_SMS and registers the SMS receiver only once the permission is granted.
     */
    private void setPermission() {
        PermissionUtil.getInstance().checkPermissions(requireActivity(), new String[]{"android.permission.RECEIVE_SMS"}, new PermissionUtil.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                registerReceiver();
            }
        }, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any RESULT_OK result carrying a non-empty "data"
        // extra is treated as the web page's reply.
        if(resultCode == Activity.RESULT_OK) {
            if(data != null && !TextUtils.isEmpty(data.getStringExtra("data"))) {
                try {
                    // Parsing comes first: if the JSON is malformed, the catch leaves the phone
                    // field, adult3, phone and newsAgencyData unchanged.
                    newsAgencyData = new JSONObject(data.getStringExtra("data"));

                    m_etHP.setText(newsAgencyData.optString("phone_no"));
                    // Locks the phone field so the typed number stays equal to phone, which
                    // IsAvail requires.
                    m_etHP.setEnabled(false);

                    adult3 = newsAgencyData.optString("adult3");
                    // optString gives "" for a missing key, and an empty phone means IsAvail still
                    // fails on the empty phone field.
                    phone = newsAgencyData.optString("phone_no");

                    // The phone field changed in code, so the button color is recomputed right
                    // away.
                    checkAllInput();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Applies the same readiness rule as the TextWatcher: the button turns yellow only when all
     * six fields are non-empty and the phone equals the verified number. The color is a visual
     * hint only; the join click still runs IsAvail.
     */
    private void checkAllInput() {

        m_strID = m_etID.getText().toString().trim();
        m_strName = m_etName.getText().toString().trim();
        m_strPW1 = m_etPW1.getText().toString().trim();
        m_strPW2 = m_etPW2.getText().toString().trim();
        m_strEmail = m_etEmail.getText().toString().trim();
        m_strHP = m_etHP.getText().toString().trim();

        if (TextUtils.isEmpty(m_strID) || TextUtils.isEmpty(m_strName) || TextUtils.isEmpty(m_strPW1) ||
                TextUtils.isEmpty(m_strPW2) || TextUtils.isEmpty(m_strEmail) || TextUtils.isEmpty(m_strHP) ||
                !m_strHP.equals(phone)) {
            // Gray when any required field is empty or the phone is not the verified number.
            m_btn_member_join.setBackgroundResource(R.drawable.box_round_10_gray);
            m_btn_member_join.setTextColor(Color.parseColor("#8c93a8"));
        } else {
            m_btn_member_join.setBackgroundResource(R.drawable.box_round_10_yellow);
            m_btn_member_join.setTextColor(Color.parseColor("#262630"));
        }
    }

    /**
     * Lets through only ASCII letters, digits, Hangul jamo and Hangul syllables; returning ""
     * rejects the whole inserted chunk, and an empty source (a deletion) always passes.
     */
    protected InputFilter filterKoEnNum = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Example: typing "a" passes, while pasting "ab-c" inserts nothing, because the regex
            // must match the entire chunk.
            if(source.equals("") || source.toString().matches("^[a-zA-Z0-9ㄱ-ㅎ가-힣]+$")) {
                return source;
            }else {
                return "";
            }
        }
    };

    /**
     * Attached to the ID, name, password, email and phone fields; only onTextChanged does any
     * work.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

            // Rereads every field, not just the one that changed, because button readiness depends
            // on all six.
            m_strID = m_etID.getText().toString().trim();
            m_strName = m_etName.getText().toString().trim();
            m_strPW1 = m_etPW1.getText().toString().trim();
            m_strPW2 = m_etPW2.getText().toString().trim();
            m_strEmail = m_etEmail.getText().toString().trim();
            m_strHP = m_etHP.getText().toString().trim();

            if (TextUtils.isEmpty(m_strID) || TextUtils.isEmpty(m_strName) || TextUtils.isEmpty(m_strPW1) ||
                    TextUtils.isEmpty(m_strPW2) || TextUtils.isEmpty(m_strEmail) || TextUtils.isEmpty(m_strHP) ||
                    !m_strHP.equals(phone)) {
                m_btn_member_join.setBackgroundResource(R.drawable.box_round_10_gray);
                m_btn_member_join.setTextColor(Color.parseColor("#8c93a8"));
            } else {
                m_btn_member_join.setBackgroundResource(R.drawable.box_round_10_yellow);
                m_btn_member_join.setTextColor(Color.parseColor("#262630"));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }
    };
}
