/*
 * A full-screen sheet for entering a gift code, which is sent to GetOrderFragment.setGift after a
 * short delay. Pressing the use button locks the field and the button through
 * setGiftSelectListenerChange(true). It then posts the fragment call on a Handler to run 300 ms
 * later. complete marks the button as applied and cancels the sheet, and
 * setGiftSelectListenerChange(false) unlocks the input for another attempt.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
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

public class DialogGiftSelect extends Dialog implements View.OnClickListener {

    private Context m_context;

    private EditText m_giftCodeEdit;
    private TextView m_giftCodeUse;
    private GetOrderFragment m_fragment;

    onRefreshListener onRefreshListener;

    public DialogGiftSelect(@NonNull Context context,GetOrderFragment fragment) {
        super(context);
        m_context = context;
        m_fragment = fragment;

        setSetting();
    }
    private void setSetting() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.gift_select);

        final Window window = getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.windowAnimations = R.style.AnimationPopupBottomUP;

            window.setAttributes(layoutParams);
        }



        ImageView btn_pay_type_select_back = findViewById(R.id.btn_pay_type_select_back);
        btn_pay_type_select_back.setOnClickListener(this);



        m_giftCodeEdit = (EditText) findViewById(R.id.et_dialog_gift_text);

        m_giftCodeUse = (TextView) findViewById(R.id.ib_dialog_gift_use);
        m_giftCodeUse.setOnClickListener(this);



        m_giftCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(m_giftCodeEdit.getText().toString().equals("")){
                    m_giftCodeEdit.setBackgroundResource( R.drawable.box_round_5_white_b6b7c4 ) ;
                }else{
                    m_giftCodeEdit.setBackgroundResource( R.drawable.box_round_5_white_yellow ) ;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * true disables the field and the button so the code cannot be edited or sent again while a
     * call is pending; false enables both again.
     */
    public void setGiftSelectListenerChange(Boolean isUse) {
        m_giftCodeEdit.setEnabled(!isUse);
        m_giftCodeEdit.setClickable(!isUse);
        m_giftCodeUse.setEnabled(!isUse);
    }


    public void complete(String code) {
        // The button's new look and text stay on this instance, so they are still there if the
        // same dialog is shown again.
        m_giftCodeUse.setBackgroundColor(Color.parseColor("#eaeaec"));
        m_giftCodeUse.setText("쿠폰적용완료");

           cancel();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_pay_type_select_back) {
            cancel();
        } else if (view.getId() == R.id.ib_dialog_gift_use) {
           // The text is read now, before the field is locked and before the delayed call runs.
           String code = m_giftCodeEdit.getText().toString();

           setGiftSelectListenerChange(true);

            // Handler() with no arguments binds to the click thread's looper. The post is not
            // cancelled if the dialog closes within the 300 ms, so the fragment still receives the
            // code.
            new Handler().postDelayed(() -> {

                // With no fragment, the input stays locked and nothing is sent unless the caller
                // calls setGiftSelectListenerChange(false).
                if (m_fragment != null) {
                    m_fragment.setGift(code);
                }
            }, 300);
        }
    }


    public interface onRefreshListener{
        void onRefresh();
    }

    public void setOnRefrshListener(onRefreshListener listener){
        onRefreshListener = listener;
    }


}
