/*
 * A confirmation dialog that shows a name and a birth date. "Yes" calls setBirth on the
 * DialogBirth passed in and then closes; "no" only closes.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class Dialog_check_NameBirth extends Dialog implements View.OnClickListener {

    private Context               m_context         = null;
    private DialogBirth beforeFragment;

    private TextView info_name, info_birth;
    private String name, birth;

    /**
     * Outside touches don't close it, so the two buttons or back are the ways out. The text is set
     * once here; the stored name and birth fields are not read again.
     */
    public Dialog_check_NameBirth(@NonNull Context context, DialogBirth fragment, String birth, String name) {
        super(context);
        setCanceledOnTouchOutside(false);
        m_context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_check_name_birth);
        this.beforeFragment = fragment;
        this.birth = birth;
        this.name = name;

        findViewById(R.id.btn_info_cancel).setOnClickListener(this);
        findViewById(R.id.btn_info_ok).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_name)).setText(name);
        ((TextView)findViewById(R.id.tv_bitth)).setText(birth);

    }

    @Override
    public void show(){
        // Casts the context to Activity, so the dialog must be built with an Activity; it is not
        // shown while that activity is finishing.
        if( m_context != null && !((Activity)m_context).isFinishing()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            super.show();
        }
    }

    @Override
    public void dismiss(){
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard before either button does anything.
        Utils.hiddenKeyboard(m_context, view.getWindowToken());
        if (view.getId() == R.id.btn_info_cancel) {
            // 아니오
            dismiss();
        } else if (view.getId() == R.id.btn_info_ok) {
            // 예
            beforeFragment.setBirth();
            // setBirth runs first, while this dialog is still showing.
            dismiss();
        }
    }
}
