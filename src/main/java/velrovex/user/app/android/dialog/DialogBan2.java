/*
 * Confirms blocking or unblocking a review author, just as the adapter-based ban dialog does, but
 * it reports a successful change through a DialogReportCallback instead of touching a list
 * adapter. setInfo supplies the author id and current block flag, and these decide the texts shown
 * and whether "add" or "del" is sent. On an "ok" reply it calls the callback with the new flag and
 * dismisses both itself and the parent report dialog. Failures only show a toast.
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
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.DialogUtil;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class DialogBan2 extends Dialog implements View.OnClickListener{
    TextView  tv_ban_title, tv_nickname, tv_ban_ok, tv_sub_title1, tv_sub_title2, tv_sub_title3;
    ImageView iv_close;
    /**
     * A primitive boolean, so it can never be null when the request type is chosen.
     */
    boolean isBlocked;

    Context m_context;
    DialogReportBan2 dialogReportBan;
    int position;

    String write_mb_id, review_block;

    /**
     * The callback receives the author id and the new block flag after a successful request, and
     * the caller applies the change.
     */
    DialogReportCallback callback;

    /**
     * index is stored in position, while the block state stays false until setInfo runs.
     */
    public DialogBan2(Context context, DialogReportBan2 dialogReportBan, DialogReportCallback callback, int index) {
        super(context);
        this.m_context = context;
        this.callback = callback;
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
     * Only "Y" or "y" mark the author as blocked. null or anything else is treated as not blocked,
     * for example "N" leads to a block request with type "add".
     */
    public void setInfo(String mb_id, String mb_nick, String block){
        this.write_mb_id = mb_id;
        this.review_block = block;
        tv_nickname.setText(mb_nick + "님");
        if(block != null && (block.equals("Y") || block.equals("y"))) {
            isBlocked = true;
        } else {
            isBlocked = false;
        }
        setInformationBlock(isBlocked);
    }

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
            // A guest is shown the login dialog and no request is sent.
            if (!ShareData.getInstance().isUserLoggedIn()) {

                DialogUtil.getInstance().showLoginDialog(getOwnerActivity());
            } else {
                RequestReviewBan reviewBan = new RequestReviewBan(getContext());
                // The signed-in member is the blocker, and write_mb_id is the author being blocked
                // or unblocked.
                reviewBan.setMb_idx(MemberManager.getInstance().getUserinfo().getMb_idx());
                reviewBan.setWrite_mb_id(write_mb_id);
                reviewBan.setType(isBlocked ? "del" : "add"); //차단 해제면 del

                reviewBan.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject response) {
                        // Only "ok" counts as success, and a missing "result" reads as "".
                        if(response.optString("result").equals("ok")){

                            if (isBlocked) { //차단 해제
                                Utils.showToast("차단이 해제되었습니다.");
                                // The callback gets the new state: "N" after an unblock and "Y"
                                // after a block.
                                callback.reviewBlock(write_mb_id, "N");

                            }else{ //차단
                                Utils.showToast("차단되었습니다.");
                                callback.reviewBlock(write_mb_id, "Y");
                            }

                            dismiss();
                            // The parent report dialog is closed too, so both layers go away
                            // together.
                            dialogReportBan.dismiss();
                        }
                        else{
                            // A non-ok reply shows the network message and leaves the dialog open
                            // for a retry.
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
