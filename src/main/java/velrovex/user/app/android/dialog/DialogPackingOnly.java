/*
 * Shows a centered notice dialog, 80% of the screen width, that closes only through its two
 * buttons. Both the cancel icon and the ok text call cancel(). show() turns off cancelling once
 * the window is up, so the back key and outside touches no longer dismiss it.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class DialogPackingOnly extends Dialog implements View.OnClickListener {
    private Context m_context;

    public DialogPackingOnly(@NonNull Context context) {
        super(context);
        this.m_context = context;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_packing_only);

        Window windows = getWindow(); //다이얼로그 사이즈 조절
        if (windows != null) {
            WindowManager.LayoutParams lpWindow = windows.getAttributes();
            // For example, a screen 1080 px wide gives (int)(0.8 × 1080) = 864 px.
            lpWindow.width = (int) (0.8f * Utils.getScreenWidth(getContext()));
            lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windows.setGravity(Gravity.CENTER);
        }

        ((ImageView)findViewById(R.id.btn_cancel)).setOnClickListener(this);
        ((TextView)findViewById(R.id.d_ok)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            // Both ids fall through to the same cancel(), so any OnCancelListener behaves the same
            // for either button.
            case R.id.d_ok:
                cancel();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        this.setCancelable(false);
    }
}
