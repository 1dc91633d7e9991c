/*
 * Builds a centered confirmation popup from a title, a message, an optional second cancel label
 * and an ok label, and reports the user's choice to a DialogCheckPopup.OkBtnListener as the string
 * "cancel" or "ok". The constructor fills and styles the views of the shared check-popup layout
 * and wires all three controls to this class. onClick forwards the choice and then closes the
 * dialog. show turns off back-press and outside-touch dismissal, so the buttons are the only way
 * out.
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

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class DialogReviewCancelPopup extends Dialog implements View.OnClickListener {
    private Context m_context;
    /**
     * Typed as DialogCheckPopup's listener, so callers can reuse one callback with both dialogs;
     * onClick calls it with no null check, so it must be non-null.
     */
    private DialogCheckPopup.OkBtnListener m_okBtnListener;
    private TextView m_popup_title;
    private TextView m_popup_msg;
    private ImageView m_popup_cancel1;
    private TextView m_popup_cancel2;
    private TextView m_popup_ok;

    public interface OkBtnListener{
        void msg(String s);
    }

    public DialogReviewCancelPopup(Context _context
            , String _popupTitle
            , String _popupMsg
            , String _cancelBtnTxt2
            , String _okBtnTxt
            , DialogCheckPopup.OkBtnListener _okBtnListener) {
        super(_context);
        // A transparent window background lets only the layout's own drawn shapes show around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_check_popup);

        m_context = _context;
        m_okBtnListener = _okBtnListener;
        m_popup_title = (TextView) findViewById(R.id.tv_dialog_check_popup_title);
        m_popup_msg = (TextView) findViewById(R.id.tv_dialog_check_popup_msg);
        m_popup_cancel1 = (ImageView) findViewById(R.id.tv_dialog_check_popup_cancel1);
        m_popup_cancel2 = (TextView) findViewById(R.id.tv_dialog_check_popup_cancel2);
        m_popup_ok = (TextView) findViewById(R.id.tv_dialog_check_popup_ok);

        m_popup_title.setText(_popupTitle);
        try {
            // Highlight the 11 characters starting at "최대" in blue bold; falls back to plain text on failure
            SpannableStringBuilder span = new SpannableStringBuilder(_popupMsg);
            // If "최대" is absent, indexOf gives -1 and setSpan throws; it also throws when fewer
            // than 11 characters follow the match. A null message fails here as well, and each
            // case ends in the catch with unstyled text.
            int startReview = _popupMsg.indexOf("최대");
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")),startReview, startReview+("최대").length()+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD),startReview, startReview + ("최대").length()+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            m_popup_msg.setText(span);
        } catch (Exception e) {
            m_popup_msg.setText(_popupMsg);
            e.printStackTrace();
        }

        m_popup_cancel2.setText(_cancelBtnTxt2);
        m_popup_ok.setText(_okBtnTxt);

        // With no second cancel label the ok button stands alone, so it takes a different
        // background drawable than when it sits beside the cancel button.
        if (TextUtils.isEmpty(_cancelBtnTxt2)) {
            m_popup_cancel2.setVisibility(View.GONE);
            m_popup_ok.setBackgroundResource(R.drawable.box_round_half_yellow);
        } else {
            m_popup_cancel2.setVisibility(View.VISIBLE);
            m_popup_ok.setBackgroundResource(R.drawable.box_round_right_bottom_yellow);
        }
        // An empty or null message hides the message view, leaving the title and buttons.
        if (TextUtils.isEmpty(_popupMsg)) {
            m_popup_msg.setVisibility(View.GONE);
        } else {
            m_popup_msg.setVisibility(View.VISIBLE);
        }

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is 80% of the screen width, so 1080 px gives 864; the height wraps the
            // content.
            layoutParams.width = (int) (Utils.getScreenWidth(getContext()) * 0.8f);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
        }

        m_popup_cancel1.setOnClickListener(this);
        m_popup_cancel2.setOnClickListener(this);
        m_popup_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both the image close control and the text cancel button report "cancel". The listener
        // runs before cancel() closes the dialog.
        if (view.getId() == R.id.tv_dialog_check_popup_cancel1 || view.getId() == R.id.tv_dialog_check_popup_cancel2) {
            m_okBtnListener.msg("cancel");
            cancel();
        } else if (view.getId() == R.id.tv_dialog_check_popup_ok) {
            m_okBtnListener.msg("ok");
            cancel();
        }
    }
    @Override
    public void show() {
        super.show();
        // This runs right after showing, so back presses and outside touches no longer close the
        // dialog.
        setCancelable(false);
    }
}
