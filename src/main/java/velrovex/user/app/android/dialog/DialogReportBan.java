/*
 * Shows a small menu for one review that offers either to report it or to block its author. Each
 * constructor stores either a market or a store review adapter together with the review's
 * position, and setInfo stores the review and author ids and labels the block button from the
 * review's block flag. The block button opens DialogBan with whichever adapter was given, while
 * the report button opens DialogReport, which dismisses this menu after a successful report.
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
import velrovex.user.app.android.market.adapter.MarketReviewListAdapter;
import velrovex.user.app.android.market.store_info.MarketViewFragment_setReview;
import velrovex.user.app.android.store.StoreReviewRecyclerAdapter;

public class DialogReportBan extends Dialog implements View.OnClickListener {
    Context m_context;
    ImageView iv_close;
    TextView tv_review_report, tv_review_ban;
    String sp_idx, scm_idx, write_mb_id, write_mb_name, review_block;
    /**
     * Only one of the two adapters is set, depending on the constructor used; the other stays null
     * and onClick chooses by that.
     */
    private StoreReviewRecyclerAdapter adapter = null;
    private MarketReviewListAdapter marketAdapter = null;
    /**
     * Index of the review in its adapter, passed on to DialogBan.
     */
    int position;

    /**
     * Market variant: keeps the market adapter and leaves the store adapter null.
     */
    public DialogReportBan(Context context, MarketReviewListAdapter adapter, int position, MarketViewFragment_setReview fragment) {
        super(context);
        this.m_context = context;
        setContentView(R.layout.dialog_report_ban);

        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.marketAdapter = adapter;
        this.position = position;

        setCanceledOnTouchOutside(false);
        final Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        this.iv_close = findViewById(R.id.iv_close);
        this.tv_review_report = findViewById(R.id.tv_review_report);
        this.tv_review_ban = findViewById(R.id.tv_review_ban);

        this.iv_close.setOnClickListener(this);
        this.tv_review_ban.setOnClickListener(this);
        this.tv_review_report.setOnClickListener(this);
    }

    /**
     * Store variant: because the store adapter is non-null, the block action later goes through
     * it.
     */
    public DialogReportBan(Context context, StoreReviewRecyclerAdapter adapter, int position) {
        super(context);
        this.m_context = context;
        setContentView(R.layout.dialog_report_ban);

        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.adapter = adapter;
        this.position = position;

        setCanceledOnTouchOutside(false);
        final Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        this.iv_close = findViewById(R.id.iv_close);
        this.tv_review_report = findViewById(R.id.tv_review_report);
        this.tv_review_ban = findViewById(R.id.tv_review_ban);

        this.iv_close.setOnClickListener(this);
        this.tv_review_ban.setOnClickListener(this);
        this.tv_review_report.setOnClickListener(this);
    }

    /**
     * Call before show: the ids feed both child dialogs, and the block button's text depends on
     * review_block.
     */
    public void setInfo(String sp_idx, String scm_idx, String write_mb_id, String review_block, String write_mb_name) {
        this.sp_idx = sp_idx;
        this.scm_idx = scm_idx;
        this.write_mb_id = write_mb_id;
        this.review_block = review_block;
        this.write_mb_name = write_mb_name;

        // Example: "Y" or "y" labels the button as unblock; "N", any other value, or null labels
        // it as block.
        if(review_block != null) {
            if(review_block.equals("Y") || review_block.equals("y")) tv_review_ban.setText("리뷰 작성자 차단 해제");
            else tv_review_ban.setText("리뷰 작성자 차단");
        }

        else tv_review_ban.setText("리뷰 작성자 차단");
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_close) {
            dismiss();
        }

        else if(view.getId() == R.id.tv_review_ban) {
            DialogBan dialogBan;

            // The store adapter is used when set; otherwise the market adapter is used, which is
            // the case after the market constructor.
            if(adapter != null) dialogBan = new DialogBan(getContext(), DialogReportBan.this, adapter, position);
            else dialogBan = new DialogBan(getContext(), DialogReportBan.this, marketAdapter, position);

            Window dialogWindow = dialogBan.getWindow();
            // The child dialog's window is set to fill the screen before it is shown.
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialogBan.setInfo(write_mb_id, write_mb_name, review_block);
            dialogBan.show();
        }

        else if(view.getId() == R.id.tv_review_report) {
            // Passing this lets the report dialog close this menu once the server accepts the
            // report.
            DialogReport dialogReport = new DialogReport(getContext(), DialogReportBan.this);

            Window dialogWindow = dialogReport.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            // Only the review ids go to the report dialog; the author fields go only to the block
            // dialog.
            dialogReport.setInfo(sp_idx, scm_idx);
            dialogReport.show();
        }
    }
}
