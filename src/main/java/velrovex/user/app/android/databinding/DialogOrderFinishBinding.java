/*
 * Holds final references to the sixteen child views of the dialog_order_finish layout plus its
 * LinearLayout root, mixing ImageView, TextView and LinearLayout types. Callers inflate through
 * either inflate overload or wrap an existing view with bind. Every route ends in bind, which
 * looks up each id in a fixed order and throws on the first one absent, so a returned binding has
 * every field set. Nothing changes after construction, and the binding does nothing beyond
 * locating views.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class DialogOrderFinishBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed as LinearLayout because bind casts the root it is given to that
     * class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    /**
     * Held as a TextView, so code using it gets TextView methods such as setText rather than a
     * Button type.
     */
    @NonNull
    public final TextView btnGoMain;

    @NonNull
    public final ImageView btnRetry;

    @NonNull
    public final TextView cancelTxt;

    /**
     * Held as a LinearLayout, not an ImageView, so ImageView methods such as setImageResource are
     * not available on it.
     */
    @NonNull
    public final LinearLayout ivCall;

    @NonNull
    public final ImageView ivHistorylistLogo;

    @NonNull
    public final LinearLayout llPredictingTime;

    @NonNull
    public final ImageView stopImg;

    /**
     * Also a LinearLayout, so text methods such as setText cannot be called on it directly.
     */
    @NonNull
    public final LinearLayout tvCancelOrder;

    @NonNull
    public final TextView tvHistorylistAmount;

    @NonNull
    public final TextView tvHistorylistStatus;

    @NonNull
    public final TextView tvHistorylistTime;

    @NonNull
    public final TextView tvHistorylistTitle;

    @NonNull
    public final TextView tvMoveDetail;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvPredictingTime;

    /**
     * Private: the sixteen view arguments arrive only from bind, in the same order the lookups
     * run, and each has been checked for null.
     */
    private DialogOrderFinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
            @NonNull TextView btnGoMain, @NonNull ImageView btnRetry, @NonNull TextView cancelTxt,
            @NonNull LinearLayout ivCall, @NonNull ImageView ivHistorylistLogo, @NonNull LinearLayout llPredictingTime,
            @NonNull ImageView stopImg, @NonNull LinearLayout tvCancelOrder, @NonNull TextView tvHistorylistAmount,
            @NonNull TextView tvHistorylistStatus, @NonNull TextView tvHistorylistTime,
            @NonNull TextView tvHistorylistTitle, @NonNull TextView tvMoveDetail, @NonNull TextView tvOrderStatus,
            @NonNull TextView tvPredictingTime) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnGoMain = btnGoMain;
        this.btnRetry = btnRetry;
        this.cancelTxt = cancelTxt;
        this.ivCall = ivCall;
        this.ivHistorylistLogo = ivHistorylistLogo;
        this.llPredictingTime = llPredictingTime;
        this.stopImg = stopImg;
        this.tvCancelOrder = tvCancelOrder;
        this.tvHistorylistAmount = tvHistorylistAmount;
        this.tvHistorylistStatus = tvHistorylistStatus;
        this.tvHistorylistTime = tvHistorylistTime;
        this.tvHistorylistTitle = tvHistorylistTitle;
        this.tvMoveDetail = tvMoveDetail;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPredictingTime = tvPredictingTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent view and nothing is
     * attached.
     */
    @NonNull
    public static DialogOrderFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never attaches through the inflater itself. It passes the parent just so the root receives
     * layout params from it, then calls addView when asked. A null parent with attachToParent true
     * throws NullPointerException at addView.
     */
    @NonNull
    public static DialogOrderFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_order_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderFinishBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run top to bottom and id is overwritten before each one, so the value left
        // in id at a break is the first absent view. With btn_close, btn_go_main and btn_retry
        // present and cancel_txt absent, control leaves after the fourth step and the twelve later
        // ids are not searched.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_go_main;
            TextView btnGoMain = ViewBindings.findChildViewById(rootView, id);
            if (btnGoMain == null) {
                break missingId;
            }

            id = R.id.btn_retry;
            ImageView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.cancel_txt;
            TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
            if (cancelTxt == null) {
                break missingId;
            }

            id = R.id.iv_call;
            // The view under iv_call must be a LinearLayout in the layout. findChildViewById
            // returns it as the declared type, so a different widget class fails with
            // ClassCastException.
            LinearLayout ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.iv_historylist_logo;
            ImageView ivHistorylistLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHistorylistLogo == null) {
                break missingId;
            }

            id = R.id.ll_predicting_time;
            LinearLayout llPredictingTime = ViewBindings.findChildViewById(rootView, id);
            if (llPredictingTime == null) {
                break missingId;
            }

            id = R.id.stop_img;
            ImageView stopImg = ViewBindings.findChildViewById(rootView, id);
            if (stopImg == null) {
                break missingId;
            }

            id = R.id.tv_cancel_order;
            LinearLayout tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelOrder == null) {
                break missingId;
            }

            id = R.id.tv_historylist_amount;
            TextView tvHistorylistAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvHistorylistAmount == null) {
                break missingId;
            }

            id = R.id.tv_historylist_status;
            TextView tvHistorylistStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvHistorylistStatus == null) {
                break missingId;
            }

            id = R.id.tv_historylist_time;
            TextView tvHistorylistTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHistorylistTime == null) {
                break missingId;
            }

            id = R.id.tv_historylist_title;
            TextView tvHistorylistTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHistorylistTitle == null) {
                break missingId;
            }

            id = R.id.tv_move_detail;
            TextView tvMoveDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvMoveDetail == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_predicting_time;
            TextView tvPredictingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPredictingTime == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. The root cast to LinearLayout throws
            // ClassCastException if the layout's top element is another type.
            return new DialogOrderFinishBinding((LinearLayout) rootView, btnClose, btnGoMain, btnRetry, cancelTxt,
                    ivCall, ivHistorylistLogo, llPredictingTime, stopImg, tvCancelOrder, tvHistorylistAmount,
                    tvHistorylistStatus, tvHistorylistTime, tvHistorylistTitle, tvMoveDetail, tvOrderStatus,
                    tvPredictingTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the full resource name. For example, it reads
        // velrovex.user.app.android:id/btn_close when btn_close is the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
