/*
 * Shows a centered confirmation dialog with a title, an optional message and up to three buttons,
 * and reports which kind of button was pressed. Empty cancel text hides the text cancel button,
 * and an empty message hides the message view; the close icon always stays wired. Every button
 * sends "cancel" or "ok" to the optional OkBtnListener and then cancels the dialog. show() makes
 * the dialog non-cancelable, so the back key and outside touches do nothing.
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

public class DialogRegistGift extends Dialog implements View.OnClickListener {
    private final TextView m_popup_title;
    private final TextView m_popup_msg;
    private final TextView m_popup_cancel2;
    private final TextView m_popup_ok;
    private final ImageView m_popup_cancel1;
    private final OkBtnListener m_okBtnListener;


    public DialogRegistGift(Context context, String title, String msg, String cancleMent, String okMent, OkBtnListener okBtnListener) {
        super(context);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_regist_gift);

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
            // The width is 85% of the screen width, for example (int)(0.85 × 1080) = 918 px, and
            // the height follows the content.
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
            // The close icon and the text cancel button report the same "cancel" value, so the
            // listener cannot tell them apart.
            case R.id.tv_dialog_check_popup_cancel1:
            case R.id.tv_dialog_check_popup_cancel2:
                // The listener runs before cancel(), so it sees the dialog still showing. With a
                // null listener the press just closes the dialog.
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
        this.setCancelable(false);
    }

    /**
     * Receives "cancel" or "ok", once per button press.
     */
    public interface OkBtnListener {
        void msg(String msg);
    }
}
