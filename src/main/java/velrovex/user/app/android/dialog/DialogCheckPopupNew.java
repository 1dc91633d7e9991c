/*
 * A confirm popup with a title, an optional message, an optional second cancel button and an OK
 * button. It reports "cancel" or "ok" to its own OkBtnListener and uses the dialog_check_popup_new
 * layout. Unlike DialogCheckPopup, it leaves the OK background unchanged when the second cancel
 * button is hidden. Sizing, centering and the no-back-key rule after show work the same way.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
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

public class DialogCheckPopupNew extends Dialog implements View.OnClickListener {

    private final TextView m_popup_title, m_popup_msg, m_popup_cancel2, m_popup_ok;
    private final ImageView m_popup_cancel1;
    private final OkBtnListener m_okBtnListener;

    public DialogCheckPopupNew(Context context, String title, String msg, String cancel, String ok, OkBtnListener listener) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_check_popup_new);

        m_okBtnListener = listener;
        m_popup_title = findViewById(R.id.tv_dialog_check_popup_title);//타이틀
        m_popup_msg = findViewById(R.id.tv_dialog_check_popup_msg);//메세지
        m_popup_cancel1 = findViewById(R.id.tv_dialog_check_popup_cancel1);//취소1
        m_popup_cancel2 = findViewById(R.id.tv_dialog_check_popup_cancel2);//취소2
        m_popup_ok = findViewById(R.id.tv_dialog_check_popup_ok);//확인

        m_popup_title.setText(title);
        m_popup_msg.setText(msg);
        m_popup_cancel2.setText(cancel);
        m_popup_ok.setText(ok);

        // An empty or null cancel label hides the second cancel button, and the OK button keeps
        // its layout background either way.
        if(TextUtils.isEmpty(cancel)) {
            m_popup_cancel2.setVisibility(View.GONE);
        }else{
            m_popup_cancel2.setVisibility(View.VISIBLE);
        }

        // A null or empty message hides its TextView.
        if(TextUtils.isEmpty(msg)) {
            m_popup_msg.setVisibility(View.GONE);
        }else{
            m_popup_msg.setVisibility(View.VISIBLE);
        }

        //size
        Window window = getWindow(); //window를 얻어 옵니다.
        if(window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // 80% of the screen width, e.g. 864 px on a 1080 px screen, and centered.
            lp.width = (int) (Utils.getScreenWidth(getContext()) * 0.8f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
        }
        m_popup_cancel1.setOnClickListener(this);
        m_popup_cancel2.setOnClickListener(this);
        m_popup_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_dialog_check_popup_cancel1 || id == R.id.tv_dialog_check_popup_cancel2) {
            // The listener is told which button was pressed before cancel runs; with no listener
            // the buttons just close the dialog.
            if(m_okBtnListener != null){
                m_okBtnListener.msg("cancel");
            }
            cancel();
        } else if (id == R.id.tv_dialog_check_popup_ok) {
            if(m_okBtnListener != null){
                m_okBtnListener.msg("ok");
            }
            cancel();
        }
    }

    @Override
    public void show() {
        // Cancelable is turned off only after showing, so from then on neither the back key nor an
        // outside touch closes the dialog.
        super.show();
        setCancelable(false);
    }

    /**
     * This type is separate from DialogCheckPopup.OkBtnListener, so a listener written for one
     * class cannot be passed to the other.
     */
    public interface OkBtnListener {
        void msg(String msg);
    }
}
