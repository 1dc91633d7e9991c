/*
 * Shows a review-report dialog that is opened from DialogReportBan2: the user picks a reason from
 * rb_1 to rb_6, and rb_6 also needs typed text. A checked-change listener and a text watcher share
 * the reasonFull flag and recolor the submit button whenever the choice or the text changes.
 * onClick turns the checked button into a title and contents, refuses to send while reasonFull is
 * false, asks a logged-out user to log in, and otherwise sends a RequestReviewReport with the ids
 * from setInfo. When the server answers "ok", both this dialog and its parent are dismissed.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Objects;

import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.request.RequestReviewReport;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.DialogUtil;
import velrovex.user.app.android.util.Utils;

/**
 * Built with its parent menu, then given the review ids through setInfo before it is shown.
 */
public class DialogReport2 extends Dialog implements View.OnClickListener {
    Context m_context;
    ImageView iv_close;
    TextView tv_report_ok;
    EditText et_report_reason;
    RadioGroup radioGroup;
    int resultReason;
    /**
     * Review ids forwarded unchanged into the report request.
     */
    String sp_idx, scm_idx;

    /**
     * Parent menu, dismissed along with this dialog once the report succeeds.
     */
    DialogReportBan2 dialogReportBan;
    InputMethodManager imm;

    /**
     * True when submission is allowed: any preset reason, or rb_6 with at least one typed
     * character.
     */
    Boolean reasonFull;
    String reasonTitle, reasonContents;

    DialogReportCallback callback;

    public DialogReport2(Context context, DialogReportBan2 dialogReportBan) {
        super(context);
        this.m_context = context;
        this.callback = callback;
        setContentView(R.layout.dialog_report);

        // Clears the window background so only the layout's drawn box is visible; throws
        // immediately if there is no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        final Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        this.dialogReportBan = dialogReportBan;
        this.imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        this.iv_close = findViewById(R.id.iv_close);
        this.tv_report_ok = findViewById(R.id.tv_report_ok);
        this.et_report_reason = findViewById(R.id.et_report_reason);

        this.radioGroup = findViewById(R.id.radioGroup);
        this.iv_close.setOnClickListener(this);
        this.tv_report_ok.setOnClickListener(this);

        // Initial state keeps submit closed until a reason is picked, so an early tap only raises
        // the select-a-reason toast.
        this.resultReason = 0;
        this.reasonFull = false;
        this.reasonTitle = "";
        this.reasonContents = "";

        // Example: checking rb_6 with the field empty gives a gray button and reasonFull false;
        // switching to rb_2 gives yellow and true regardless of the field.
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resultReason = checkedId;

                if (resultReason == 0) {}

                else {
                    if (resultReason == R.id.rb_6) {
                        if (et_report_reason.getText().length() > 0) {
                            tv_report_ok.setBackgroundResource(R.drawable.box_round_10_yellow);
                            tv_report_ok.setTextColor(Color.parseColor("#262630"));
                            reasonFull = true;
                        }
                        else {
                            tv_report_ok.setBackgroundResource(R.drawable.box_round_10_gray);
                            tv_report_ok.setTextColor(Color.parseColor("#8c93a8"));
                            reasonFull = false;
                        }
                    } else {
                        tv_report_ok.setBackgroundResource(R.drawable.box_round_10_yellow);
                        tv_report_ok.setTextColor(Color.parseColor("#262630"));
                        reasonFull = true;

                        // Dismisses the keyboard when a preset reason makes the text field
                        // irrelevant; the null check covers the case where nothing has focus.
                        if(getCurrentFocus() != null)
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });

        // Reacts to edits only while rb_6 is checked, so text typed under another reason has no
        // effect until rb_6 is selected.
        this.et_report_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_6) {
                    // Example: the field going from empty to "x" (length 1) opens the gate;
                    // clearing it back to length 0 closes it again.
                    if (et_report_reason.getText().length() > 0) {
                        tv_report_ok.setBackgroundResource(R.drawable.box_round_10_yellow);
                        tv_report_ok.setTextColor(Color.parseColor("#262630"));
                        reasonFull = true;
                    }
                    else {
                        tv_report_ok.setBackgroundResource(R.drawable.box_round_10_gray);
                        tv_report_ok.setTextColor(Color.parseColor("#8c93a8"));
                        reasonFull = false; }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    /**
     * Must be called before submit, or both ids remain null in the request.
     */
    public void setInfo(String sp_idx, String scm_idx) {
        this.sp_idx = sp_idx;
        this.scm_idx = scm_idx;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_close) {
            dismiss();
        }
        
        else if(view.getId() == R.id.tv_report_ok) {

            // The title is the checked button's on-screen label, not a fixed code.
            if(radioGroup.getCheckedRadioButtonId() == R.id.rb_1) {
                reasonTitle = ((TextView)findViewById(R.id.rb_1)).getText().toString();
                reasonContents = reasonTitle;
            }
            else if(radioGroup.getCheckedRadioButtonId() == R.id.rb_2) {
                reasonTitle = ((TextView)findViewById(R.id.rb_2)).getText().toString();
                reasonContents = reasonTitle;
            }
            else if(radioGroup.getCheckedRadioButtonId() == R.id.rb_3) {
                reasonTitle = ((TextView)findViewById(R.id.rb_3)).getText().toString();
                reasonContents = reasonTitle;
            }
            else if(radioGroup.getCheckedRadioButtonId() == R.id.rb_4) {
                reasonTitle = ((TextView)findViewById(R.id.rb_4)).getText().toString();
                reasonContents = reasonTitle;
            }
            else if(radioGroup.getCheckedRadioButtonId() == R.id.rb_5) {
                reasonTitle = ((TextView)findViewById(R.id.rb_5)).getText().toString();
                reasonContents = reasonTitle;
            }
            else if(radioGroup.getCheckedRadioButtonId() == R.id.rb_6) {
                // The rb_6 path is the only one where contents differ from the title: they come
                // from the typed text.
                reasonTitle = ((TextView)findViewById(R.id.rb_6)).getText().toString();
                reasonContents = et_report_reason.getText().toString();
            }

            // An invalid choice stops here with a toast; nothing is sent and the dialog stays up.
            if(!reasonFull) { Utils.showToast("신고 사유를 정확히 선택해주세요."); }

            else {
                // Without a login the login dialog is shown and this dialog keeps its current
                // choice and text.
                if(!ShareData.getInstance().isUserLoggedIn()) DialogUtil.getInstance().showLoginDialog(getOwnerActivity());
                else {
                    RequestReviewReport req = new RequestReviewReport(getContext());
                    // Reporter identity is the member index of the user stored in MemberManager.
                    req.setMb_idx(MemberManager.getInstance().getUserinfo().getMb_idx());
                    req.setBd_title(reasonTitle);
                    req.setBd_contents(reasonContents);
                    req.setSp_idx(sp_idx);
                    req.setScm_idx(scm_idx);

                    // Success requires the response's result field to equal "ok"; any other value
                    // falls through to the network toast.
                    req.setOnHttpResponseListener((request, response) -> {
                        if(response.optString("result").equals("ok")) {
                            Utils.showToast("리뷰 신고가 완료 되었습니다.");
                            dismiss();
                            dialogReportBan.dismiss();
                        }

                        else Utils.showToast("네트워크 상태가 원활하지 않습니다.");

                    }).setOnHttpResponseErrorListener((request, e) -> {
                        // Errors and non-ok answers share one toast, and the dialog stays open so
                        // the user can resend.
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");

                    }).send(getContext());
                }
            }
        }
    }
}
