/*
 * Shows a confirmation popup whose message has one substring drawn in bold blue, with an optional
 * second cancel button and an OK button. OK reports back through a DialogCheckPopup.OkBtnListener.
 * The constructor does all the setup: it fills in the texts, builds the highlighted message,
 * chooses the OK background to suit the button layout and sizes the window. onClick then either
 * cancels, or calls the listener with "ok" and then cancels. Once shown, the popup closes only
 * through its buttons.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class DialogEffectCheckPopup extends Dialog implements View.OnClickListener {
    public interface OkBtnListener {
        void msg(String msg);
    }
    /**
     * Typed with DialogCheckPopup's listener rather than the nested interface above, and called
     * only when OK is clicked.
     */
    private DialogCheckPopup.OkBtnListener m_okBtnListener = null;
    private Context m_context = null;
    private TextView m_popup_title;
    private TextView m_popup_msg;
    private TextView m_popup_cancel2;
    private ImageView m_popup_cancel1;
    private TextView m_popup_ok;

    public DialogEffectCheckPopup(@NonNull Context context, String title, String msg, String cancel2, String ok, String half, DialogCheckPopup.OkBtnListener okBtnListener) {
        super(context);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_check_popup);

        m_context = context;
        m_okBtnListener = okBtnListener;

        m_popup_title = findViewById(R.id.tv_dialog_check_popup_title);
        m_popup_msg = findViewById(R.id.tv_dialog_check_popup_msg);
        m_popup_cancel1 = findViewById(R.id.tv_dialog_check_popup_cancel1);
        m_popup_cancel2 = findViewById(R.id.tv_dialog_check_popup_cancel2);
        m_popup_ok = findViewById(R.id.tv_dialog_check_popup_ok);

        // Plain text is set first; the styled version below replaces the message when highlighting
        // works.
        m_popup_title.setText(title);
        m_popup_msg.setText(msg);
        m_popup_cancel2.setText(cancel2);
        m_popup_ok.setText(ok);

        try {
            SpannableStringBuilder ssb = new SpannableStringBuilder(msg);

            // Only the first occurrence of half is styled. For example, msg "Apply 50% off?" with
            // half "50%" gives index 6 and styles characters 6 to 9.
            int indexOfStartNum = msg.indexOf(half);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), indexOfStartNum, indexOfStartNum + half.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 글자색 파랑
            ssb.setSpan(new StyleSpan(Typeface.BOLD), indexOfStartNum, indexOfStartNum + half.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 글자체 볼드

            m_popup_msg.setText(ssb);
        } catch (Exception e) {
            m_popup_msg.setText(msg);
            e.printStackTrace();
        }

        // With no second cancel label, that button is hidden and OK gets a different background
        // drawable from the one used when both buttons show.
        if (TextUtils.isEmpty(cancel2)) {
            m_popup_cancel2.setVisibility(View.GONE);
            m_popup_ok.setBackgroundResource(R.drawable.box_round_half_yellow);
        } else {
            m_popup_cancel2.setVisibility(View.VISIBLE);
            m_popup_ok.setBackgroundResource(R.drawable.box_round_right_bottom_yellow);
        }

        // An empty message hides the message view entirely.
        if (TextUtils.isEmpty(msg)) m_popup_msg.setVisibility(View.GONE);
        else m_popup_msg.setVisibility(View.VISIBLE);

            Window window = getWindow();

            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Uses 80% of the width reported by Utils.getScreenWidth, for example 1080 px
                // gives 864 px. The height wraps the content.
                params.width = (int) (Utils.getScreenWidth(getContext()) * 0.80f);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setGravity(Gravity.CENTER);
            }

        m_popup_cancel1.setOnClickListener(this);
        m_popup_cancel2.setOnClickListener(this);
        m_popup_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both cancel views close the popup without calling the listener.
        if (v.getId() == R.id.tv_dialog_check_popup_cancel1 || v.getId() == R.id.tv_dialog_check_popup_cancel2) cancel();
        else if (v.getId() == R.id.tv_dialog_check_popup_ok) {
            // The listener runs before cancel(), so the callback happens while the popup is still
            // showing.
            m_okBtnListener.msg("ok");
            cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        // Turning off cancelable after showing stops both the back key and outside touches from
        // closing the popup, so only the buttons can close it.
        setCancelable(false);
    }
}
