/*
 * Collects a reason for closing the account and, after a confirm dialog, sends the leave request.
 * Six radio buttons offer reasons. When one is chosen, resetRadioButton clears all styles and then
 * setRadioButtonClick highlights that one. setRadioButtonClick also copies the button's label into
 * the reason field and locks the field, except for the 기타 option, which clears the field and
 * unlocks it for free text. doLeave sends the trimmed reason together with the password and SNS
 * flag from the inherited mParams and the member id from MemberManager. On success it calls
 * MemberManager.doLeaveAfter and clears MainActivity's back stacks.
 */
package velrovex.user.app.android.mypage;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestLeave;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class LeaveFragment extends BaseFragment implements View.OnClickListener
{
    private EditText m_etReason = null;
    private TextView m_tvID     = null;

    private RadioGroup m_radioGroup = null;
    private RadioButton m_radioB1 = null;
    private RadioButton m_radioB2 = null;
    private RadioButton m_radioB3 = null;
    private RadioButton m_radioB4 = null;
    private RadioButton m_radioB5 = null;
    private RadioButton m_radioB6 = null;

    public static LeaveFragment newInstance()
    {
        return new LeaveFragment();
    }

    /**
     * Callers pass a ContentValues that holds mb_pass and SNS_LOGIN, and doLeave later reads these
     * through mParams. CheckMemberFragment builds this set of values after a correct password
     * check.
     */
    public static LeaveFragment newInstance(ContentValues params)
    {
        LeaveFragment fragment = new LeaveFragment();
        Bundle b = new Bundle();
        b.putParcelable("params", params);
        fragment.setArguments(b);
        return fragment;
    }

    public LeaveFragment()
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
        m_rootView = inflater.inflate(R.layout.fragment_leave, container, false);

        // On API 30 and above, the toolbar's top padding is set to the top inset of the system
        // bars so the title sits below them, and the other paddings are kept. Returning CONSUMED
        // stops the insets from reaching child views. Below API 30 no listener is set, and the
        // layout keeps its own padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, insets) -> {
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                FrameLayout topBar = v.findViewById(R.id.toolbar);
                if (topBar != null) {
                    topBar.setPadding(
                            topBar.getPaddingLeft(),
                            systemBarsInsets.top,
                            topBar.getPaddingRight(),
                            topBar.getPaddingBottom()
                    );
                }

                return WindowInsetsCompat.CONSUMED;
            });

        }

        // Toolbar
        TextView tvTitle = m_rootView.findViewById(R.id.tv_title05_title);
        tvTitle.setText("회원탈퇴");
        // Content

        m_etReason = m_rootView.findViewById(R.id.et_leave_reason);
        m_tvID = m_rootView.findViewById(R.id.tv_leave_id);

        m_radioGroup = (RadioGroup)m_rootView.findViewById(R.id.radio_group);
        m_radioB1 = (RadioButton)m_rootView.findViewById(R.id.radio_button1);
        m_radioB2 = (RadioButton)m_rootView.findViewById(R.id.radio_button2);
        m_radioB3 = (RadioButton)m_rootView.findViewById(R.id.radio_button3);
        m_radioB4 = (RadioButton)m_rootView.findViewById(R.id.radio_button4);
        m_radioB5 = (RadioButton)m_rootView.findViewById(R.id.radio_button5);
        m_radioB6 = (RadioButton)m_rootView.findViewById(R.id.radio_button6);

        // The first option is styled, and its label copied into the reason, before the group
        // listener is attached. Because of that order, setChecked below does not fire the
        // listener. Without this call the first choice would look unselected and this code would
        // not fill the reason field.
        setRadioButtonClick(m_radioB1);
        m_radioB1.setChecked(true);

        m_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // All six styles are cleared first so that only the chosen button is highlighted.
                // An id that is not one of the six leaves every button unstyled.
                resetRadioButton();

                if(checkedId == R.id.radio_button1) {
                    setRadioButtonClick(m_radioB1);
                }
                else if (checkedId == R.id.radio_button2){
                    setRadioButtonClick(m_radioB2);
                }
                else if (checkedId == R.id.radio_button3){
                    setRadioButtonClick(m_radioB3);
                }
                else if (checkedId == R.id.radio_button4){
                    setRadioButtonClick(m_radioB4);
                }
                else if (checkedId == R.id.radio_button5){
                    setRadioButtonClick(m_radioB5);
                }
                else if (checkedId == R.id.radio_button6){
                    setRadioButtonClick(m_radioB6);
                }

            }
        });



        m_tvID.setText(MemberManager.getInstance().getUserinfo().getMb_id());

        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_leave_leave).setOnClickListener(this);



        return m_rootView;
    }

    /**
     * This method also controls the reason field. For a preset label, the label is copied in and
     * editing is turned off, so the reason sent matches the label. For 기타, the field is cleared
     * and turned on so the user must type. Switching away from 기타 replaces any text already typed
     * there.
     */
    private void setRadioButtonClick(RadioButton btn) {

        btn.setBackgroundResource(R.drawable.box_round_5_10ffe200);
        btn.setTextColor(Color.parseColor("#262630"));
        btn.setTypeface(null, Typeface.BOLD);

        if (!btn.getText().equals("기타")){
            m_etReason.setText(btn.getText());
            m_etReason.setEnabled(false);

        } else {
            m_etReason.setText("");
            m_etReason.setEnabled(true);
        }

    }

    /**
     * Puts back the unselected background, gray text and normal weight on all six buttons, undoing
     * what setRadioButtonClick applied.
     */
    private void resetRadioButton(){
        m_radioB1.setBackgroundResource(R.drawable.box_round_5_white_f7f8fe);
        m_radioB2.setBackgroundResource(R.drawable.box_round_5_white_f7f8fe);
        m_radioB3.setBackgroundResource(R.drawable.box_round_5_white_f7f8fe);
        m_radioB4.setBackgroundResource(R.drawable.box_round_5_white_f7f8fe);
        m_radioB5.setBackgroundResource(R.drawable.box_round_5_white_f7f8fe);
        m_radioB6.setBackgroundResource(R.drawable.box_round_5_white_f7f8fe);

        m_radioB1.setTextColor(Color.parseColor("#8c93a8"));
        m_radioB2.setTextColor(Color.parseColor("#8c93a8"));
        m_radioB3.setTextColor(Color.parseColor("#8c93a8"));
        m_radioB4.setTextColor(Color.parseColor("#8c93a8"));
        m_radioB5.setTextColor(Color.parseColor("#8c93a8"));
        m_radioB6.setTextColor(Color.parseColor("#8c93a8"));

        m_radioB1.setTypeface(null, Typeface.NORMAL);
        m_radioB2.setTypeface(null, Typeface.NORMAL);
        m_radioB3.setTypeface(null, Typeface.NORMAL);
        m_radioB4.setTypeface(null, Typeface.NORMAL);
        m_radioB5.setTypeface(null, Typeface.NORMAL);
        m_radioB6.setTypeface(null, Typeface.NORMAL);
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
            // Closes the keyboard before the screen is popped, so it does not stay open on the
            // screen that comes back.
            Utils.hiddenKeyboard(getCurActivity(), m_etReason.getWindowToken());
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        else if (v.getId() == R.id.btn_leave_leave)
        {
            Utils.hiddenKeyboard(getActivity(), m_tvID.getWindowToken());
            Utils.hiddenKeyboard(getCurActivity(), m_etReason.getWindowToken());

            // Presets copy their label into the field, so a reason that is empty after trimming
            // comes from 기타 left blank or filled with spaces only. Such a reason stops the flow
            // before the dialog opens.
            if (TextUtils.isEmpty(m_etReason.getText().toString().trim()))
            {
                Utils.showToast("사유를 기입하여 주세요.");
                return;
            }

            // The leave request is sent only when the dialog callback gives "ok"; any other value
            // does nothing.
            new DialogCheckPopup(this.getContext(),"정말 탈퇴하시겠습니까?", ""
                    , "취소", "탈퇴", strType -> {
                if (strType.equals("ok")) {
                    doLeave();
                }
            }).show();
        }

    }

    public void onButtonPressed(Uri uri)
    {

    }

    /**
     * Builds RequestLeave from four values: the trimmed reason, mb_pass and SNS_LOGIN from
     * mParams, and the member id from MemberManager. SNS_LOGIN true becomes is_sns "y" and false
     * becomes "n". Coming from CheckMemberFragment it is false, so "n" is sent. The request runs
     * asynchronously through the two listeners.
     */
    public void doLeave() {

        final Request request = new RequestLeave(getActivity());
        ((RequestLeave)request).setMb_out_reason( m_etReason.getText().toString().trim());
        ((RequestLeave)request).setMb_pass(mParams.getAsString("mb_pass"));
        ((RequestLeave)request).setMb_id(MemberManager.getInstance().getUserinfo().getMb_id());
        ((RequestLeave)request).setIs_sns(mParams.getAsBoolean("SNS_LOGIN") ? "y" : "n");
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>()
        {
            public void onHttpResponse(Request<?> request, JSONObject result)
            {
                final String status = result.optString("result");
                final String message = result.optString("result_text");

                // optString never returns null, so a reply without a result key takes the else
                // branch instead of throwing.
                if (status.equals("ok"))
                {
                    Utils.showToast("이용해주셔서 감사합니다.");
                    // Member cleanup in MemberManager runs before any navigation. It runs whether
                    // or not the host below is a MainActivity.
                    MemberManager.getInstance().doLeaveAfter(getActivity());

                    // getActivity is null if the fragment is no longer attached when the reply
                    // arrives, and then the back stack is left as it is.
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).clearBackStacksAtHome();
                    }

                }
                else
                {
                    Utils.showToast(message);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener()
        {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error)
            {
                // A transport failure shows a general toast. doLeaveAfter is not called, and the
                // screen stays open so the user can try again.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());
    }
}
