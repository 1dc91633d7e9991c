/*
 * Shows a popup for a single review that offers a close icon, a report action and a block or
 * unblock action on the review's writer. setInfo stores the review and writer identifiers and sets
 * the block label. onClick later hands those stored values to DialogBan2 or DialogReport2, so
 * setInfo has to run before the user taps either action, or nulls are passed on. The callback and
 * position reach DialogBan2 unchanged. The one-argument constructor leaves callback null.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import velrovex.user.app.android.R;

public class DialogReportBan2 extends Dialog implements View.OnClickListener{

    Context m_context;
    ImageView iv_close;

    TextView tv_review_report;
    TextView tv_review_ban;

    DialogReportCallback callback;

    /**
     * These hold whatever setInfo last received. They stay null until setInfo is called.
     */
    String sp_idx = null;
    String scm_idx = null;
    String review_block = null;
    String write_mb_id = null;

    String write_mb_name = null;

    /**
     * This is stored only so it can be forwarded to DialogBan2 when the block action is tapped.
     */
    int position;

    public DialogReportBan2(Context context){
        super(context);
        this.m_context = context;

        // The layout must be inflated before the findViewById lookups below, or they return null
        // and setting the listeners throws.
        setContentView(R.layout.dialog_report_ban);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.position = position;

        // Tapping outside the popup does not close it.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        iv_close = findViewById(R.id.iv_close);

        tv_review_report = findViewById(R.id.tv_review_report);
        tv_review_ban =findViewById(R.id.tv_review_ban);

        iv_close.setOnClickListener(this);
        tv_review_ban.setOnClickListener(this);
        tv_review_report.setOnClickListener(this);
    }


    /**
     * This is the constructor to use when the block flow needs to report back. Both the callback
     * and the position are handed on to DialogBan2.
     */
    public DialogReportBan2(Context context, DialogReportCallback callback, int position){
        super(context);

        this.m_context = context;
        this.callback = callback;

        setContentView(R.layout.dialog_report_ban);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.position = position;

        setCanceledOnTouchOutside(false);

        Window window = getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        iv_close = findViewById(R.id.iv_close);

        tv_review_report = findViewById(R.id.tv_review_report);
        tv_review_ban =findViewById(R.id.tv_review_ban);

        iv_close.setOnClickListener(this);
        tv_review_ban.setOnClickListener(this);
        tv_review_report.setOnClickListener(this);
    }

    /**
     * This stores the identifiers for the two actions and picks the block label. Only "Y" or "y"
     * gives the unblock label. Any other value, including null or "N", gives the block label.
     */
    public void setInfo(String sp_idx, String scm_idx, String write_mb_id, String review_block, String write_mb_name){

        this.sp_idx = sp_idx;
        this.scm_idx = scm_idx;
        this.write_mb_id = write_mb_id;

        this.review_block = review_block;
        this.write_mb_name = write_mb_name;

        if(review_block != null){
            if(review_block.equals("Y") || review_block.equals("y")){
                tv_review_ban.setText("리뷰 작성자 차단 해제");
            }else{
                tv_review_ban.setText("리뷰 작성자 차단");
            }
        }else{
            tv_review_ban.setText("리뷰 작성자 차단");
        }

    }

    /**
     * One listener serves all three views and branches on view id. The close icon dismisses this
     * popup. Each action opens a second dialog and passes this popup to it, and does not dismiss
     * this popup itself.
     */
    @Override
    public void onClick(View view){
        if(view.getId() == R.id.iv_close){
            dismiss();
        }else if(view.getId() == R.id.tv_review_ban){

            DialogBan2 dialogBan2 = new DialogBan2(getContext(), this, callback, position);

            // The second dialog's window attributes are set to fill the screen before it is shown.
            WindowManager.LayoutParams params = dialogBan2.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            // The writer's id, name and current block flag are forwarded, so DialogBan2 sees the
            // same state that chose this popup's label.
            dialogBan2.setInfo(write_mb_id, write_mb_name, review_block);
            dialogBan2.show();
        }else if(view.getId() == R.id.tv_review_report){

            DialogReport2 dialogReport2 = new DialogReport2(getContext(), this);

            WindowManager.LayoutParams params = dialogReport2.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            // Only the two review identifiers go to the report dialog. The writer fields are not
            // passed.
            dialogReport2.setInfo(sp_idx, scm_idx);
            dialogReport2.show();

        }
    }
}
