/*
 * Asks the signed-in member to enter their password again before the member data can be edited or
 * the account closed. The screen shows the member id from MemberManager and a subtitle chosen by
 * the "type" value in the inherited mParams. Typing in the password field changes how the confirm
 * button looks. Pressing confirm sends the password with RequestCheckPw. On an "ok" result it
 * opens ModifyMemberFragment or LeaveFragment, again chosen by "type", and passes them the checked
 * password with SNS_LOGIN set to false. Any other result, and any network error, shows a toast.
 */
package velrovex.user.app.android.mypage;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestCheckPw;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WindowInsetsUtil;

import org.json.JSONObject;

public class CheckMemberFragment extends BaseFragment implements View.OnClickListener
{
    private TextView m_tvID      = null;
    private EditText m_etPW      = null;
    private TextView btn_member_check = null;

    public static CheckMemberFragment newInstance()
    {
        return new CheckMemberFragment();
    }

    /**
     * Puts params into the fragment arguments under the "params" key. This screen reads a "type"
     * key from the inherited mParams and expects it to be "modify" or "leave".
     */
    public static CheckMemberFragment newInstance(ContentValues params)
    {
        CheckMemberFragment fragment = new CheckMemberFragment();
        Bundle b = new Bundle();
        b.putParcelable("params", params);
        fragment.setArguments(b);
        return fragment;
    }

    public CheckMemberFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        m_rootView = inflater.inflate(R.layout.fragment_checkmember, container, false);



        // Toolbar
        TextView tvTitle = m_rootView.findViewById(R.id.tv_title05_title);
        tvTitle.setText("회원정보확인");
        // Content

        m_tvID = m_rootView.findViewById(R.id.tv_check_id);
        m_etPW = m_rootView.findViewById(R.id.et_check_pw);
        btn_member_check = m_rootView.findViewById(R.id.btn_member_check);

        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_member_check).setOnClickListener(this);

        m_tvID.setText(MemberManager.getInstance().getUserinfo().getMb_id());

        // If the type is neither modify nor leave, the subtitle set in the layout stays as it is.
        // In that case a correct password also opens no screen.
        if (mParams.get("type").equals("modify")){
            TextView tv_sub_title = (TextView)m_rootView.findViewById(R.id.tv_sub_title);
            tv_sub_title.setText("회원정보 수정을 위하여");
        } else if (mParams.get("type").equals("leave")){
            TextView tv_sub_title = (TextView)m_rootView.findViewById(R.id.tv_sub_title);
            tv_sub_title.setText("회원탈퇴를 위하여");
        }


        m_etPW.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Only the button's look changes here: yellow with dark text once at least one
                // character is typed, and gray when the field is empty again. The button stays
                // clickable in both states, so onClick checks for an empty password itself.
                if(charSequence.toString().length() > 0) {
                    btn_member_check.setTextColor(Color.parseColor("#262630"));
                    btn_member_check.setBackgroundResource( R.drawable.box_round_10_yellow );
                }
                else
                {
                    btn_member_check.setTextColor(Color.parseColor("#8c93a8"));
                    btn_member_check.setBackgroundResource( R.drawable.box_round_10_gray );
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return m_rootView;
    }

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v,b);
        WindowInsetsUtil.setupWindowInsets(getView());
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_title05_back)
        {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        else if (v.getId() == R.id.btn_member_check)
        {
            // Any view in the window gives the token needed to hide the keyboard, so the id label
            // is used here even though the keyboard belongs to the password field.
            Utils.hiddenKeyboard(getActivity(), m_tvID.getWindowToken());

            final String pw  = m_etPW.getText().toString();

            // An empty password is stopped here with a toast and is never sent. No trim is
            // applied, so a password of only spaces still goes to the server.
            if (TextUtils.isEmpty(pw))
            {
                Utils.showToast("비밀번호를 확인하여 주세요.");
                return;
            }

            checkPassword(pw);
        }
    }

    public void onButtonPressed(Uri uri)
    {

    }

    /**
     * The call is asynchronous: send returns at once, and one of the two listeners runs later with
     * the server's JSON or with an error.
     */
    private void checkPassword(final String password)
    {
        final Request request = new RequestCheckPw(m_context);

        ((RequestCheckPw)request).setMb_pass(password);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>()
        {
            public void onHttpResponse(Request<?> request, JSONObject result) {
                // optString never returns null. A reply without "result" therefore falls to the
                // else branch and shows whatever result_text holds.
                final String code = result.optString("result");
                final String err_msg = result.optString("result_text");
                if (TextUtils.equals(code, "ok"))
                {
                    // Only a login checked by password reaches this point, so SNS_LOGIN is false.
                    // LeaveFragment reads both keys: it turns SNS_LOGIN into is_sns "n" and sends
                    // mb_pass with the leave request.
                    ContentValues cv = new ContentValues();
                    cv.put("SNS_LOGIN", false);
                    cv.put("mb_pass", password);

                    if (mParams.get("type").equals("modify")){

                        // The next screen is pushed only when the host is MainActivity. With any
                        // other host a correct password has no visible effect.
                        if (getActivity() instanceof MainActivity)
                            ((MainActivity)getActivity()).addBackstackWithAnimation(ModifyMemberFragment.newInstance(cv));

                    } else if (mParams.get("type").equals("leave")){

                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).addBackstackWithAnimation(LeaveFragment.newInstance(cv));
                        }
                    }

                }
                else
                {
                    Utils.showToast(err_msg);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener()
        {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(m_context);
    }
}
