/*
 * A full-screen sheet where the user types a value and submits it to GetOrderFragment.setFrequent,
 * and which also shows two strings from the caller. The constructor runs setSetting, which sets up
 * the window and binds the views, so setDialogFrequent and setDialogUseFrequent work right after
 * construction. Submitting does not close the sheet; complete cancels it, and so does the back
 * icon.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import velrovex.user.app.android.R;
import velrovex.user.app.android.store.GetOrderFragment;

public class DialogFrequentSelect extends Dialog implements View.OnClickListener {

    private Context m_context;

    private GetOrderFragment m_fragment;

    private EditText m_dialogFrequentText;
    private TextView m_dialogMfPoint1;
    private TextView m_dialogMfPoint2;

    onRefreshListener onRefreshListener;

    public DialogFrequentSelect(@NonNull Context context, GetOrderFragment fragment) {
        super(context);
        m_context = context;
        m_fragment = fragment;

        setSetting();
    }
    private void setSetting() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.frequent_select);




        final Window window = getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Fills the whole screen, and the animation style controls how it enters.
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.windowAnimations = R.style.AnimationPopupBottomUP;

            window.setAttributes(layoutParams);

            // Resizes the window instead of panning when the soft keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }



        ImageView btn_pay_type_select_back = findViewById(R.id.btn_pay_type_select_back);
        btn_pay_type_select_back.setOnClickListener(this);

        TextView ib_dialog_frequent_use = findViewById(R.id.ib_dialog_frequent_use);
        ib_dialog_frequent_use.setOnClickListener(this);

        m_dialogFrequentText = (EditText) findViewById(R.id.et_dialog_frequent_text);

        m_dialogMfPoint1 = findViewById(R.id.tv_dialog_mfpoint1);
        m_dialogMfPoint2 = findViewById(R.id.tv_dialog_mfpoint2);

        m_dialogFrequentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses one background while the field is empty and the other once it has any text.
                if(m_dialogFrequentText.getText().toString().equals("")){
                    m_dialogFrequentText.setBackgroundResource( R.drawable.box_round_5_white_b6b7c4 ) ;
                }else{
                    m_dialogFrequentText.setBackgroundResource( R.drawable.box_round_5_white_yellow ) ;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Shows the two strings exactly as given, with no formatting.
     */
    public void setDialogFrequent(String point1, String point2) {
        m_dialogMfPoint1.setText(point1);
        m_dialogMfPoint2.setText(point2);
    }

    /**
     * setText fires the TextWatcher, so the field's background updates to match the new value.
     */
    public void setDialogUseFrequent(String point) {
        m_dialogFrequentText.setText(point);
    }

    /**
     * The code argument is not read; this only cancels the dialog.
     */
    public void complete(String code) {
           cancel();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_pay_type_select_back) {
            cancel();
        }else if (view.getId() == R.id.ib_dialog_frequent_use) {
            // Sent as raw text with no trimming or check, so an empty string can reach
            // setFrequent; with no fragment the click does nothing.
            String code = m_dialogFrequentText.getText().toString();
            if (m_fragment != null) {
                m_fragment.setFrequent(code);
            }
        }
    }


    public interface onRefreshListener{
        void onRefresh();
    }

    public void setOnRefrshListener(onRefreshListener listener){
        onRefreshListener = listener;
    }


}
