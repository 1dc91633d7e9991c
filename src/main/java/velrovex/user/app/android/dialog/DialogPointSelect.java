/*
 * Shows a full-screen point-entry sheet that slides up from the bottom and hands the typed amount
 * to a GetOrderFragment. The caller fills in the available balance with setDialogMyPoint and may
 * prefill the amount with setDialogUsePoint. Pressing the use button passes the text to the
 * fragment's setPoint without closing the dialog. The dialog closes through the back icon or
 * through complete(). A text watcher switches the input's border drawable between an empty style
 * and a filled style as the text changes.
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

public class DialogPointSelect extends Dialog implements View.OnClickListener {
    private Context m_context;
    private GetOrderFragment m_fragment;
    private EditText m_dialogPointText;
    private TextView m_dialogMypoint;

    onRefreshListener onRefreshListener;

    public interface onRefreshListener {
        void onRefresh();
    }

    public DialogPointSelect(@NonNull Context context, GetOrderFragment fragment) {
        super(context);
        m_context = context;
        m_fragment = fragment;
        setSetting();
    }

    private void setSetting() {
        Window dialogWindow = getWindow();
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.point_select);
        //화면 위아래에 딱 붙도록 설정
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //가로 길이 설정, WRAP_CONTENT : 내용에 따라 다이얼로그 창 가로 길이가 같이 설정됨
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;  //화면 세로 길이 좌우 다차게 설정함
            lp.windowAnimations = R.style.AnimationPopupBottomUP; //창이 나타나는 애니메이션

            dialogWindow.setAttributes(lp); //다이얼로그 윈도우 사이즈 설정 반영
        }
        ((ImageView) findViewById(R.id.btn_pay_type_select_back)).setOnClickListener(this);//닫기 버튼에 클릭 리스너 설정
        ((TextView) findViewById(R.id.ib_dialog_point_use)).setOnClickListener(this);//포인트 사용 버튼에 클릭 리스너 설정

        m_dialogPointText = findViewById(R.id.et_dialog_point_text);
        m_dialogMypoint = findViewById(R.id.tv_dialog_mypoint);
        // Reads the whole field rather than the change arguments, so the drawable reflects the
        // full text after each edit, including edits made from code.
        m_dialogPointText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String pointTextLength = m_dialogPointText.getText().toString();

                if (pointTextLength.equals("")) {
                    m_dialogPointText.setBackgroundResource(R.drawable.box_round_5_white_b6b7c4);
                } else {
                    m_dialogPointText.setBackgroundResource(R.drawable.box_round_5_white_yellow);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setDialogMyPoint(String point) {
        m_dialogMypoint.setText(point);
    }

    public void setDialogUsePoint(String point) {
        // Setting the text also runs the watcher, so a prefilled value switches the border to the
        // filled style.
        m_dialogPointText.setText(point);
    }

    /**
     * Closes through cancel(), so any OnCancelListener runs just as it does for the back icon.
     */
    public void complete(String point){
        this.cancel();
    }


    //닫기 또는 포인트 사용 버튼 클릭 시
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_type_select_back:
                this.cancel();
                break;
            case R.id.ib_dialog_point_use:
                // The raw text is passed as is and may be empty; no parsing or range check happens
                // here. With a null fragment the tap does nothing.
                String pointText = m_dialogPointText.getText().toString();

                if (m_fragment != null) {
                    m_fragment.setPoint(pointText);
                }
                break;
        }
    }

    public void setOnRefrshListener(onRefreshListener listener) {
        this.onRefreshListener = listener;
    }
}
