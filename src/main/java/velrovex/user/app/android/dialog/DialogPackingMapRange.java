/*
 * Shows a full-width sheet pinned to the bottom of the screen with four sort options, and reports
 * the chosen option to the caller. The constructor wires each option row and the close text to
 * onClick, then calls setClick with the starting label. That means the listener fires and the
 * preference is written once before the dialog is shown. Each tap on an option goes through
 * setClick: it clears every row with setReset, highlights the chosen row, passes its label and
 * code string to OkBtnListener.setRange, and saves the label under "packing_range". A pick leaves
 * the dialog open; only the close text dismisses it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ShareData;

public class DialogPackingMapRange extends Dialog implements View.OnClickListener {
    Context m_context;
    TextView tv_close;
    LinearLayout ll_closer, ll_order, ll_review, ll_score;
    /**
     * Receives every selection, including the one made from the constructor, so it must be
     * non-null whenever a known label reaches setClick.
     */
    OkBtnListener listener;
    String now_type;

    public DialogPackingMapRange(@NonNull Context context, OkBtnListener listener, String type) {
        super(context);
        this.m_context = context;
        this.listener = listener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_packing_map_range);

        Window windows = getWindow(); //다이얼로그 사이즈 조절
        if (windows != null) {
            windows.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lpWindow = windows.getAttributes();
            lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
            lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windows.setGravity(Gravity.BOTTOM);
        }

        now_type = type;

        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);

        ll_closer = findViewById(R.id.ll_closer);
        ll_order = findViewById(R.id.ll_order);
        ll_review = findViewById(R.id.ll_review);
        ll_score = findViewById(R.id.ll_score);

        ll_closer.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        ll_review.setOnClickListener(this);
        ll_score.setOnClickListener(this);

        // Runs the same path as a tap. A null type makes the string switch throw a
        // NullPointerException.
        setClick(type);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close){
            dismiss();
        } else if (view.getId() == R.id.ll_closer){
            setClick("가까운 순");
        } else if (view.getId() == R.id.ll_order){
            setClick("주문 많은 순");
        } else if (view.getId() == R.id.ll_review){
            setClick("리뷰 많은 순");
        } else if (view.getId() == R.id.ll_score){
            setClick("평점 높은 순");
        }
    }

    /**
     * The switch compares strings, so these labels must match the ones in onClick exactly. A label
     * that matches no case leaves every row reset and skips the listener, but is still saved under
     * "packing_range".
     */
    private void setClick(String type){
        setReset();
        switch (type){
            case "가까운 순" :
                ((TextView)findViewById(R.id.tv_closer)).setTextColor(Color.parseColor("#0537c8"));
                ((ImageView)findViewById(R.id.iv_closer)).setVisibility(View.VISIBLE);
                // Each label goes out with its own fixed code string; for example, tapping the
                // order row sends that label with "3".
                listener.setRange("가까운 순", "1");
                break;
                
            case "주문 많은 순" :
                ((TextView)findViewById(R.id.tv_order)).setTextColor(Color.parseColor("#0537c8"));
                ((ImageView)findViewById(R.id.iv_order)).setVisibility(View.VISIBLE);
                listener.setRange("주문 많은 순", "3");
                break;

            case "리뷰 많은 순" :
                ((TextView)findViewById(R.id.tv_review)).setTextColor(Color.parseColor("#0537c8"));
                ((ImageView)findViewById(R.id.iv_review)).setVisibility(View.VISIBLE);
                listener.setRange("리뷰 많은 순", "6");
                break;

            case "평점 높은 순" :
                ((TextView)findViewById(R.id.tv_score)).setTextColor(Color.parseColor("#0537c8"));
                ((ImageView)findViewById(R.id.iv_score)).setVisibility(View.VISIBLE);
                listener.setRange("평점 높은 순", "2");
                break;


        }

        ShareData.getInstance().savePfData("packing_range", type);
    }

    /**
     * Returns all four label texts to the default color and hides all four check icons, so at most
     * one row shows as selected after setClick.
     */
    private void setReset(){
        ((TextView)findViewById(R.id.tv_closer)).setTextColor(Color.parseColor("#262630"));
        ((TextView)findViewById(R.id.tv_order)).setTextColor(Color.parseColor("#262630"));
        ((TextView)findViewById(R.id.tv_review)).setTextColor(Color.parseColor("#262630"));
        ((TextView)findViewById(R.id.tv_score)).setTextColor(Color.parseColor("#262630"));

        ((ImageView)findViewById(R.id.iv_closer)).setVisibility(View.INVISIBLE);
        ((ImageView)findViewById(R.id.iv_order)).setVisibility(View.INVISIBLE);
        ((ImageView)findViewById(R.id.iv_review)).setVisibility(View.INVISIBLE);
        ((ImageView)findViewById(R.id.iv_score)).setVisibility(View.INVISIBLE);
    }

    /**
     * Implemented by the caller to receive the label and its paired code string on each selection.
     */
    public interface OkBtnListener {
        void setRange(String range, String num);
    }
}
