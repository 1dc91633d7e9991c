/*
 * Collects an email address for one order entry, checks it, and opens a confirmation dialog before
 * the address is stored. The constructor builds the layout right away. The OK button rejects blank
 * input, then rejects input that fails email syntax, and otherwise creates DialogCheckEmail with
 * this dialog and the typed text. setEmail sends m_email and the stored position to the fragment's
 * saveEmail and closes this dialog, so an OK click must have filled m_email first.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import velrovex.user.app.android.R;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.util.Utils;

public class DialogEmail extends Dialog implements View.OnClickListener {

    /**
     * Used for toasts, for hiding the keyboard and for the finishing check in show, which casts it
     * to Activity.
     */
    private Context m_context;

    /**
     * Raw text from the latest OK click, untrimmed; it is assigned before validation, and it stays
     * null if OK was never pressed.
     */
    private String m_email;
    private GetOrderFragment fragment;
    /**
     * Passed back unchanged to saveEmail alongside the address.
     */
    private int position;

    public DialogEmail(@NonNull Context context, GetOrderFragment fragment, int position) {
        super(context);
        m_context = context;
        this.fragment = fragment;
        this.position = position;

        setSetting();
    }

    private void setSetting() {
        // Outside taps do not close the dialog, so only the two cancel controls or the back key
        // do.
        setCanceledOnTouchOutside(false);

        // Has to come before setContentView, because Dialog throws if a window feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_email);

        TextView d_email_cancel = findViewById(R.id.d_email_cancel);
        d_email_cancel.setOnClickListener(this);
        ImageView btn_email_cancel = findViewById(R.id.btn_email_cancel);
        btn_email_cancel.setOnClickListener(this);
        TextView d_email_ok = findViewById(R.id.d_email_ok);
        d_email_ok.setOnClickListener(this);

        EditText et_email = findViewById(R.id.d_et_email);
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Swaps between two backgrounds: one while the field is empty, the other once it
                // holds at least one character.
                if(((EditText)findViewById(R.id.d_et_email)).getText().toString().equals("")){
                    ((EditText)findViewById(R.id.d_et_email)).setBackgroundResource( R.drawable.box_round_5_white_b6b7c4 ) ;
                }else{
                    ((EditText)findViewById(R.id.d_et_email)).setBackgroundResource( R.drawable.box_round_5_white_yellow ) ;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void show() {
        // Skips showing when there is no context or the Activity is already finishing, so no
        // window is added to a closing screen.
        if (m_context != null && !((Activity)m_context).isFinishing()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void onClick(View view) {
        // Runs on every click, including the cancel controls.
        Utils.hiddenKeyboard(m_context, view.getWindowToken());

        if (view.getId() == R.id.d_email_cancel || view.getId() == R.id.btn_email_cancel) {
            dismiss();
        } else if (view.getId() == R.id.d_email_ok) {
            EditText et_email = findViewById(R.id.d_et_email);
            m_email = et_email.getText().toString();

            if (TextUtils.isEmpty(m_email.trim())) {
                Toast.makeText(m_context, "이메일을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(m_email).matches()) {
                Toast.makeText(m_context, "이메일형식을 올바르게 입력해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }

            DialogCheckEmail dialogCheckEmail = new DialogCheckEmail(m_context, this, m_email);
            WindowManager.LayoutParams lp = dialogCheckEmail.getWindow().getAttributes();
            // The confirmation dialog is 80% of the screen width, for example 864 px on a 1080 px
            // screen; attributes are applied before show.
            lp.width = (int) (Utils.getScreenWidth(getContext()) * 0.8f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogCheckEmail.getWindow().setAttributes(lp);
            dialogCheckEmail.show();

        }
    }

    /**
     * Sends whatever m_email holds, then dismisses even when there is no fragment.
     */
    public void setEmail() {
        if (fragment != null) {
            fragment.saveEmail(m_email, position);
        }

        dismiss();
    }
}
