/*
 * Runs a two-step password change. First the current password is sent to the server by
 * checkPassword, and an "ok" result swaps the visible panel from cl_now_password to
 * cl_next_password. Text watchers on the three fields keep can_next and can_modify up to date, and
 * onClick acts on those flags. checkModifyPW then applies a pattern check and a whitelist of
 * allowed special characters. After both pass, changePW sends the new password together with the
 * old one, which is still in et_now_pw. It also sends profile fields taken from the static params,
 * and on success the user is logged out once they confirm the dialog.
 */
package velrovex.user.app.android.member;

import android.content.ContentValues;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestCheckPw;
import velrovex.user.app.android.http.request.RequestUpdateMember;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WindowInsetsUtil;

import org.json.JSONObject;

public class ModifyPwFragment extends BaseFragment implements View.OnClickListener {
    /**
     * checkPassword switches between these two panels. The current-password field keeps its text
     * after its panel is hidden, and changePW reads it from there later.
     */
    private ConstraintLayout cl_now_password, cl_next_password;
    private EditText et_now_pw, et_next_pw, et_next_pw_confirm;
    private TextView tv_now_pw_next, tv_modify_pw;
    /**
     * Static, so it is shared by every instance. The value last written by newInstance or onCreate
     * is the one changePW reads profile fields from.
     */
    private static ContentValues params;

    /**
     * can_next is set only by the et_now_pw watcher, and can_modify only by checkPositiveModifyPW.
     * onClick sends a request only when the matching flag is true and shows a toast otherwise.
     */
    private boolean can_next = false, can_modify = false;

    /**
     * Stores params twice: in the static field right away, and as a Parcelable (ContentValues
     * implements Parcelable) in the argument bundle so that onCreate can read it back.
     */
    public static ModifyPwFragment newInstance(ContentValues params) {
        ModifyPwFragment fragment = new ModifyPwFragment();
        ModifyPwFragment.params = params;
        Bundle args = new Bundle();
        args.putParcelable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the static params only when the arguments carry a non-null value; otherwise
        // the existing static value is kept.
        if (getArguments() != null && getArguments().getParcelable("params") != null) {
            params = getArguments().getParcelable("params");
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        WindowInsetsUtil.setupWindowInsets(getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in m_rootView and reused. The lookups and listener setup
        // below still run on every onCreateView call.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_modify_pw, container, false);
        }

        ((TextView) m_rootView.findViewById(R.id.tv_title05_title)).setText("비밀번호 변경");
        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

        cl_now_password = (ConstraintLayout) m_rootView.findViewById(R.id.cl_now_password);
        et_now_pw = (EditText) m_rootView.findViewById(R.id.et_now_pw);
        tv_now_pw_next = (TextView) m_rootView.findViewById(R.id.tv_now_pw_next);

        tv_now_pw_next.setOnClickListener(this);
        et_now_pw.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text turns the next button yellow and sets can_next. This only
                // changes its look: the button stays clickable, and onClick shows a toast while
                // can_next is false.
                if (charSequence.toString().length() > 0) {
                    et_now_pw.setBackgroundResource(R.drawable.box_round_5_white_yellow);
                    tv_now_pw_next.setTextColor(Color.parseColor("#262630"));
                    tv_now_pw_next.setBackgroundResource(R.drawable.box_round_10_yellow);
                    can_next = true;
                }
                else {
                    et_now_pw.setBackgroundResource(R.drawable.box_round_5_white_b6b7c4);
                    tv_now_pw_next.setTextColor(Color.parseColor("#8c93a8"));
                    tv_now_pw_next.setBackgroundResource(R.drawable.box_round_10_e0e0e0);
                    can_next = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        });

        cl_next_password = (ConstraintLayout) m_rootView.findViewById(R.id.cl_next_password);
        et_next_pw = (EditText) m_rootView.findViewById(R.id.et_next_pw);
        et_next_pw_confirm = (EditText) m_rootView.findViewById(R.id.et_next_pw_confirm);
        tv_modify_pw = (TextView) m_rootView.findViewById(R.id.tv_modify_pw);

        tv_modify_pw.setOnClickListener(this);
        // Each of the two new-password fields first updates its own border and then calls
        // checkPositiveModifyPW, so the button state always reflects both fields.
        et_next_pw.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {
                    et_next_pw.setBackgroundResource(R.drawable.box_round_5_white_yellow);
                }
                else
                    et_next_pw.setBackgroundResource(R.drawable.box_round_5_white_b6b7c4);

                checkPositiveModifyPW();
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        });
        et_next_pw_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {
                    et_next_pw_confirm.setBackgroundResource(R.drawable.box_round_5_white_yellow);
                }
                else
                    et_next_pw_confirm.setBackgroundResource(R.drawable.box_round_5_white_b6b7c4);

                checkPositiveModifyPW();
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        });
        return m_rootView;
    }

    /**
     * The button turns yellow as soon as both fields are non-empty, even when they differ.
     * can_modify also needs an exact match. For example, "abc12!xy" and "abc12!xz" give a yellow
     * button but can_modify is false, so a click shows the confirm toast.
     */
    private void checkPositiveModifyPW() {
        String next = et_next_pw.getText().toString();
        String confirm = et_next_pw_confirm.getText().toString();

        if (next.length() > 0 && confirm.length() > 0) {
            tv_modify_pw.setTextColor(Color.parseColor("#262630"));
            tv_modify_pw.setBackgroundResource(R.drawable.box_round_10_yellow);

            if (TextUtils.equals(next, confirm))
                can_modify = true;
            else
                can_modify = false;
        }
        else {
            tv_modify_pw.setTextColor(Color.parseColor("#8c93a8"));
            tv_modify_pw.setBackgroundResource(R.drawable.box_round_10_e0e0e0);
            can_modify = false;
        }
    }

    /**
     * Reassigned on every checkModifyPW call; it holds the matcher from the most recent check.
     */
    Matcher passMatcher;

    /**
     * The lookaheads require at least one ASCII letter, one digit and one \W character, which is
     * anything outside [a-zA-Z0-9_]. The length must then be 8 to 20 characters of any kind except
     * line breaks. "abcd123!" passes, "abcd1234" fails for lack of a \W character, and "abcd_123"
     * fails because the underscore counts as a word character.
     */
    Pattern passPattern = Pattern.compile(
            "^(?=.*[a-zA-Z])" +                 //영문
            "(?=.*\\d)" +                       //숫자
            "(?=.*\\W).{8,20}$");       //특수문자, 영숫자 다합쳐서 8~20자리

    @Override
    public void onClick(View v) {
        Utils.preventClick(v);

        if (v.getId() == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        else if (v.getId() == R.id.tv_now_pw_next) {
            // The keyboard is hidden before the flag check, so it closes even when only a toast
            // follows.
            Utils.hiddenKeyboard(m_context, et_now_pw.getWindowToken());

            if (can_next) {
                // can_next only means the field is non-empty; whether the password is correct is
                // decided by the server in checkPassword.
                checkPassword(et_now_pw.getText().toString());
            } else {
                Utils.showToast("비밀번호를 입력해 주세요.");
            }
        }
        else if (v.getId() == R.id.tv_modify_pw) {
            Utils.hiddenKeyboard(m_context, et_next_pw.getWindowToken());
            Utils.hiddenKeyboard(m_context, et_next_pw_confirm.getWindowToken());

            if (can_modify) {
                // Only the new password is passed on; changePW reads the old one itself from
                // et_now_pw.
                checkModifyPW(et_next_pw.getText().toString());
            } else {
                Utils.showToast("비밀번호를 확인해 주세요.");
            }
        }
    }

    /**
     * A result of "ok" reveals the new-password panel. Any other result shows the server's
     * result_text. A transport error shows a fixed network message. Nothing else changes on
     * failure, so the user can press next again.
     */
    private void checkPassword(String pw) {
        RequestCheckPw req = new RequestCheckPw(m_context);
        req.setMb_pass(pw);
        req.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject o) {
                String result = o.optString("result");
                String result_text = o.optString("result_text");
                if (TextUtils.equals(result, "ok")) {
                    cl_now_password.setVisibility(View.GONE);
                    cl_next_password.setVisibility(View.VISIBLE);

                } else {
                    Utils.showToast(result_text);
                }
            }

        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError e) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(m_context);
    }

    private void checkModifyPW(String pass) {
        // mPattern flags a single character as special (\W). specialPattern then decides whether
        // that special character is allowed; inside the brackets ^ and $ are literal characters.
        String regex = "\\W";
        Pattern mPattern = Pattern.compile(regex);
        String specialCharacter = "[!@#$^*%&]";
        Pattern specialPattern = Pattern.compile(specialCharacter);
        Boolean available_character = true;

        // The pattern is anchored with ^ and $, so find() here tests the whole string. On failure
        // the method returns before any network call.
        passMatcher = passPattern.matcher(pass);
        if (!passMatcher.find()) {
            //false면 정규식과 알맞지 않음
            Utils.showToast("비밀번호는 영문과 특수문자 숫자를 포함하며 8자 이상이어야 합니다.");
            return;
        }

        // The scan skips ASCII letters, digits and the underscore. Every other character must be
        // in the whitelist, and the first one that is not ends the loop. For "abc123!?", '!' is
        // allowed but '?' is not, so the toast is shown. Non-ASCII letters also count as \W here
        // and are rejected.
        for(int i=0; i<pass.length(); i++) {
            String tpChar = String.valueOf(pass.charAt(i));
            Matcher matcher = mPattern.matcher(tpChar);
            if (matcher.find()) {
                Matcher spMatcher = specialPattern.matcher(tpChar);
                if (spMatcher.find()) {
                    //true면 허가된 특수문자
                    continue;
                } else {
                    //false면 허가되지 않은 특수문자
                    available_character = false;
                    break;
                }
            } else {
                //false면 영문 숫자 -- 상관 없음
                continue;
            }
        }

        if (!available_character) {
            Utils.showToast("비밀번호에 특수문자는 !@#$^*%&만 사용 가능합니다.");
            return;
        }

        // Reached only after both the pattern check and the whitelist scan pass.
        changePW(pass);
    }


    /**
     * Sends a full member update, not just the password. params must be non-null, and every
     * profile value is read from it by key; ContentValues.getAsString returns null for a missing
     * key. The value stored under "m_strCount" is sent as mb_img1.
     */
    private void changePW(String pass) {
        RequestUpdateMember req = new RequestUpdateMember(getCurActivity());
        req.setMb_pass(pass);   //새비밀번호
        req.setMb_pass_old(et_now_pw.getText().toString()); //현재 비밀번호
        req.setMb_name(params.getAsString("m_strName"));
        req.setMb_email(params.getAsString("m_strEmail"));
        req.setMb_hp(params.getAsString("m_strHP"));
        req.setMb_sex(params.getAsString("m_strSex"));
        req.setMb_img1(params.getAsString("m_strCount"));
        req.setMb_pay_name(params.getAsString("m_name"));
        req.setMb_birth(params.getAsString("m_birth"));

        req.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject o) {
                String result = o.optString("result");
                // optString returns "" for a missing key, so a reply without "result" takes the
                // else branch and shows result_text, which may also be empty.
                if (result.equals("ok")) {
                    new DialogCheckPopup(m_context, "비밀번호가 변경되었습니다.",
                            "변경된 비밀번호로 로그인이 가능합니다.",
                            "",
                            "확인",
                            new DialogCheckPopup.OkBtnListener() {
                                @Override
                                public void msg(String s) {
                                    // Logout runs only when the user presses the dialog's confirm
                                    // button, not when the password change itself succeeds.
                                    MemberManager.getInstance().doLogout(true, null);
                                }
                            }).show();
                } else {
                    Utils.showToast(o.optString("result_text"));
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError e) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getCurActivity());
    }
}
