/*
 * Shows a centered notice built from dialog_regist_gift_error, with the same fields and button
 * handling as the gift confirmation dialog. The title and button texts come from the constructor
 * arguments, and an empty message or empty cancel text hides that view. Any of the three buttons
 * sends "cancel" or "ok" to the OkBtnListener when one was given, then cancels the dialog. show()
 * turns off cancelling by the back key and by outside touches.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class DialogRegistGiftError extends Dialog implements View.OnClickListener {
    private final TextView m_popup_title;
    private final TextView m_popup_msg;
    private final TextView m_popup_cancel2;
    private final TextView m_popup_ok;
    private final ImageView m_popup_cancel1;
    private final OkBtnListener m_okBtnListener;


    public DialogRegistGiftError(Context context, String title, String msg, String cancleMent, String okMent, OkBtnListener okBtnListener) {
        super(context);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_regist_gift_error);

        m_okBtnListener = okBtnListener;

        m_popup_title = findViewById(R.id.tv_dialog_check_popup_title);
        m_popup_msg = findViewById(R.id.tv_dialog_check_popup_msg);
        m_popup_cancel1 = findViewById(R.id.tv_dialog_check_popup_cancel1);
        m_popup_cancel2 = findViewById(R.id.tv_dialog_check_popup_cancel2);
        m_popup_ok = findViewById(R.id.tv_dialog_check_popup_ok);

        m_popup_title.setText(title);
        m_popup_msg.setText(msg);
        m_popup_cancel2.setText(cancleMent);
        m_popup_ok.setText(okMent);

        // TextUtils.isEmpty treats null and "" alike, so passing null as the cancel text also
        // hides that button.
        if (TextUtils.isEmpty(cancleMent)) {
            m_popup_cancel2.setVisibility(View.GONE);
        } else {
            m_popup_cancel2.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(msg)) {
            m_popup_msg.setVisibility(View.GONE);
        } else {
            m_popup_msg.setVisibility(View.VISIBLE);
        }

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lpWindow = window.getAttributes();
            // For example, a screen 720 px wide gives (int)(0.85 × 720) = 612 px; the cast drops
            // any fraction.
            lpWindow.width = (int) (0.85f * Utils.getScreenWidth(this.getContext()));
            lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
        }

        m_popup_cancel1.setOnClickListener(this);
        m_popup_cancel2.setOnClickListener(this);
        m_popup_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_check_popup_cancel1:
            case R.id.tv_dialog_check_popup_cancel2:
                // Both cancel ids share this branch and report "cancel" before closing.
                if (m_okBtnListener != null)
                    m_okBtnListener.msg("cancel");
                cancel();
                break;
            case R.id.tv_dialog_check_popup_ok:
                if (m_okBtnListener != null)
                    m_okBtnListener.msg("ok");
                cancel();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Applied after showing, so from here on only the three buttons close the dialog.
        this.setCancelable(false);
    }

    /**
     * Called only from onClick, with "cancel" or "ok".
     */
    public interface OkBtnListener {
        void msg(String msg);
    }
}
