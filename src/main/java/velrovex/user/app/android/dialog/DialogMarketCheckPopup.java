/*
 * Shows a centered confirm popup with a title, an optional message and one or two buttons, and
 * reports only the confirm tap to the caller through OkBtnListener. All text, visibility and click
 * wiring are set in the constructor, so the dialog is ready to show once built. show then turns
 * off cancellation, so only the buttons can close it.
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

public class DialogMarketCheckPopup extends Dialog implements View.OnClickListener {

    private Context m_context;
    private OkBtnListener m_okBtnListener;
    private TextView m_popup_title, m_popup_msg, m_popup_cancel2, m_popup_ok;
    private ImageView m_popup_cancel1;

    public DialogMarketCheckPopup(Context context, String title, String msg, String no, String yes, OkBtnListener okBtnlistener) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_market_check_popup);
        this.m_context = context;
        m_okBtnListener = okBtnlistener;

        m_popup_title = findViewById(R.id.tv_dialog_check_popup_title);
        m_popup_msg = findViewById(R.id.tv_dialog_check_popup_msg);
        m_popup_cancel1 = findViewById(R.id.tv_dialog_check_popup_cancel1);
        m_popup_cancel2 = findViewById(R.id.tv_dialog_check_popup_cancel2);
        m_popup_ok = findViewById(R.id.tv_dialog_check_popup_ok);

        m_popup_title.setText(title);
        m_popup_msg.setText(msg);
        m_popup_cancel2.setText(no);
        m_popup_ok.setText(yes);

        // An empty or null "no" label hides the second cancel button and gives the ok button the
        // background drawable used when it stands alone; otherwise the ok button gets the drawable
        // used for the right half of a two-button row.
        if(TextUtils.isEmpty(no)){
            m_popup_cancel2.setVisibility(View.GONE);
            m_popup_ok.setBackgroundResource(R.drawable.box_round_half_yellow);
        } else {
            m_popup_cancel2.setVisibility(View.VISIBLE);
            m_popup_ok.setBackgroundResource(R.drawable.box_round_right_bottom_yellow);
        }

        // An empty message collapses the message view so no blank gap stays under the title.
        if(TextUtils.isEmpty(msg)){
            m_popup_msg.setVisibility(View.GONE);
        } else {
            m_popup_msg.setVisibility(View.VISIBLE);
        }

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is 90% of the value Utils.getScreenWidth returns; for example 1080 gives
            // (int)(1080 * 0.9f) = 972.
            layoutParams.width = (int) (Utils.getScreenWidth(getContext()) * 0.9f); // 다이얼로그 가로길이 설정
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 다이얼로그 세로길이 설정
            window.setGravity(Gravity.CENTER);
        }

        m_popup_cancel1.setOnClickListener(this);
        m_popup_cancel2.setOnClickListener(this);
        m_popup_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The image and the text cancel controls only close the dialog and do not notify the
        // listener.
        if(v.getId() == R.id.tv_dialog_check_popup_cancel1 || v.getId() == R.id.tv_dialog_check_popup_cancel2){
            cancel();
        }
        else if(v.getId() == R.id.tv_dialog_check_popup_ok){
            // The listener receives the fixed string "ok" before the dialog is cancelled, so the
            // listener passed to the constructor must be non-null.
            m_okBtnListener.msg("ok");
            cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        // After setCancelable(false), neither the back key nor a touch outside can cancel the
        // dialog.
        setCancelable(false);
    }

    /**
     * Callback for the confirm button; its single method is always given the text "ok".
     */
    public interface OkBtnListener{
        void msg(String msg);
    }
}
