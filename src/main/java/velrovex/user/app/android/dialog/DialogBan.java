/*
 * Confirms blocking or unblocking the author of a review: it sends a RequestReviewBan and then
 * updates the review list adapter the dialog was built with. The two constructors differ only in
 * which adapter they store, either a store review adapter or a market one, and the other adapter
 * stays null. setInfo has to run before the confirm button is tapped, because it sets the author
 * id and the blocked flag that choose both the texts and the request type. After a successful
 * reply this dialog and the parent report dialog are both dismissed.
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
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestReviewBan;
import velrovex.user.app.android.market.adapter.MarketReviewListAdapter;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.store.StoreReviewRecyclerAdapter;
import velrovex.user.app.android.util.DialogUtil;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class DialogBan extends Dialog implements View.OnClickListener{
    TextView  tv_ban_title, tv_nickname, tv_ban_ok, tv_sub_title1, tv_sub_title2, tv_sub_title3;
    ImageView iv_close;
    /**
     * True means the author is already blocked, so confirming sends an unblock.
     */
    Boolean isBlocked;

    Context m_context;
    /**
     * This is the report dialog that opened this one, and it is closed together with this dialog
     * after a successful request.
     */
    DialogReportBan dialogReportBan;
    /**
     * Only one of these two adapters is set, depending on which constructor ran.
     */
    private StoreReviewRecyclerAdapter reviewAdapter;
    private MarketReviewListAdapter marketAdapter;
    int position;

    /**
     * write_mb_id is sent to the server and also acts as the key for hiding or showing that
     * author's reviews in the adapter.
     */
    String write_mb_id, review_block;

    /**
     * Constructor for store review lists, which leaves marketAdapter null.
     */
    public DialogBan(Context context, DialogReportBan dialogReportBan, StoreReviewRecyclerAdapter mReviewAdapter, int index) {
        super(context);
        this.m_context = context;
        this.dialogReportBan= dialogReportBan;
        setContentView(R.layout.dialog_ban);
        // requireNonNull throws at this point if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);

        Window window = getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // The dialog starts in the "block" state until setInfo sets the real state.
        isBlocked = false;

        this.reviewAdapter = mReviewAdapter;
        this.position = index;

        tv_ban_title = findViewById(R.id.tv_ban_title);
        iv_close = findViewById(R.id.iv_close);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_ban_ok = findViewById(R.id.tv_ban_ok);
        tv_sub_title1 = findViewById(R.id.tv_sub_title1);
        tv_sub_title2 = findViewById(R.id.tv_sub_title2);
        tv_sub_title3 = findViewById(R.id.tv_sub_title3);

        iv_close.setOnClickListener(this);
        tv_ban_ok.setOnClickListener(this);
    }

    /**
     * Constructor for market review lists, which leaves reviewAdapter null.
     */
    public DialogBan(Context context, DialogReportBan dialogReportBan, MarketReviewListAdapter mReviewAdapter, int index) {
        super(context);
        this.m_context = context;
        this.dialogReportBan= dialogReportBan;
        setContentView(R.layout.dialog_ban);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);

        Window window = getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        isBlocked = false;

        this.marketAdapter = mReviewAdapter;
        this.position = index;

        tv_ban_title = findViewById(R.id.tv_ban_title);
        iv_close = findViewById(R.id.iv_close);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_ban_ok = findViewById(R.id.tv_ban_ok);
        tv_sub_title1 = findViewById(R.id.tv_sub_title1);
        tv_sub_title2 = findViewById(R.id.tv_sub_title2);
        tv_sub_title3 = findViewById(R.id.tv_sub_title3);

        iv_close.setOnClickListener(this);
        tv_ban_ok.setOnClickListener(this);
    }

    /**
     * Only "Y" or "y" count as blocked, and null or any other value means not blocked. For
     * example, block "N" gives isBlocked false, the blocking texts and request type "add".
     */
    public void setInfo(String mb_id, String mb_nick, String block){
        this.write_mb_id = mb_id;
        this.review_block = block;
        tv_nickname.setText(mb_nick + "님");
        isBlocked = block != null && (block.equals("Y") || block.equals("y"));
        setInformationBlock(isBlocked);
    }

    /**
     * This picks one of two fixed text sets, so the title, the explanation lines and the button
     * label always match the action that will be sent.
     */
    private void setInformationBlock(Boolean isBlocked){
        if (isBlocked){
            tv_ban_title.setText("리뷰 작성자 차단 해제");
            tv_sub_title1.setText("해당 사용자를 차단 해제합니다.");
            tv_sub_title2.setText("차단 해제 후 사용자의 모든 리뷰가 고객님께 다시 노출되게 됩니다.");
            tv_sub_title3.setText("이후 차단을 다시 진행할 수 있습니다.");
            tv_ban_ok.setText("차단 해제 하기");
        }else{
            tv_ban_title.setText("리뷰 작성자 차단");
            tv_sub_title1.setText("해당 사용자를 차단합니다.");
            tv_sub_title2.setText("차단 후 이 회원이 작성한 모든 리뷰는 고객님께 노출되지 않습니다.");
            tv_sub_title3.setText("이후 차단을 다시 해제할 수 있습니다.");
            tv_ban_ok.setText("차단하기");
        }
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_close){
            dismiss();
        }else if(v.getId() == R.id.tv_ban_ok){
            // A guest sees the login dialog and no request is sent.
            if (!ShareData.getInstance().isUserLoggedIn()) {

                DialogUtil.getInstance().showLoginDialog(getOwnerActivity());
            } else {
                RequestReviewBan reviewBan = new RequestReviewBan(getContext());
                // The request identifies the blocker as the signed-in member and the target as the
                // review author.
                reviewBan.setMb_idx(MemberManager.getInstance().getUserinfo().getMb_idx());
                reviewBan.setWrite_mb_id(write_mb_id);
                reviewBan.setType(isBlocked ? "del" : "add"); //차단 해제면 del

                reviewBan.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject response) {
                        // Only a "result" of "ok" counts as success. A missing key reads as "" and
                        // is treated as a failure.
                        if(response.optString("result").equals("ok")){
                            // The store adapter is used when it is present, and otherwise the
                            // market adapter is used.
                            if(reviewAdapter != null){
                                if (isBlocked) { //차단 해제
                                    Utils.showToast("차단이 해제되었습니다.");
                                    // The flag given to the adapter is the new state: "N" after an
                                    // unblock and "Y" after a block. notifyDataSetChanged then
                                    // redraws the list with that state.
                                    reviewAdapter.setReviewHideInfo(write_mb_id, "N");

                                }else{ //차단
                                    Utils.showToast("차단되었습니다.");
                                    reviewAdapter.setReviewHideInfo(write_mb_id, "Y");
                                }
                                reviewAdapter.notifyDataSetChanged();
                                dismiss();
                                // Closing the parent report dialog as well returns the user
                                // straight to the review list.
                                dialogReportBan.dismiss();
                            } else {
                                if (isBlocked) { //차단 해제
                                    Utils.showToast("차단이 해제되었습니다.");
                                    marketAdapter.setReviewHideInfo(write_mb_id, "N");

                                }else{ //차단
                                    Utils.showToast("차단되었습니다.");
                                    marketAdapter.setReviewHideInfo(write_mb_id, "Y");
                                }
                                marketAdapter.notifyDataSetChanged();
                                dismiss();
                                dialogReportBan.dismiss();
                            }
                        }else{
                            // A non-ok reply shows the same network message as a transport error,
                            // and the dialog stays open so the user can retry.
                            Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                        }
                    }
                }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                }) .send(getContext());
            }

        }
    }
}
