/*
 * Holds typed references to every required view of the payment_local_row layout: a
 * ConstraintLayout root and seventeen children, namely a nested ConstraintLayout, a CardView,
 * three ImageViews and twelve TextViews. The inflate overloads create the view tree and hand it to
 * bind, which can also be called directly on a row view that already exists. Each lookup runs in a
 * fixed order, and the first absent id aborts construction with a NullPointerException. The
 * constructor is reached only after every check passes, so a returned binding never has a null
 * field.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class PaymentLocalRowBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same view bind received, not the result
     * of a lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clInfo;

    @NonNull
    public final ImageView ivHistorylistItemDelete;

    @NonNull
    public final ImageView ivHistorylistLogo;

    @NonNull
    public final ImageView ivHistorylistLogoPrepare;

    @NonNull
    public final CardView layoutLogo;

    @NonNull
    public final TextView tvDot;

    @NonNull
    public final TextView tvHistorylistAmount;

    @NonNull
    public final TextView tvHistorylistStatus;

    @NonNull
    public final TextView tvHistorylistStatusTitle;

    @NonNull
    public final TextView tvHistorylistTime;

    @NonNull
    public final TextView tvHistorylistTitle;

    @NonNull
    public final TextView tvMoveDetail;

    @NonNull
    public final TextView tvNoticeOrderCancel;

    @NonNull
    public final TextView tvOrderCancel;

    @NonNull
    public final TextView tvReOrder;

    @NonNull
    public final TextView tvReviewWrite;

    @NonNull
    public final TextView txtMenuTitle;

    /**
     * Receives views that bind has already checked for null, and only stores them.
     */
    private PaymentLocalRowBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clInfo, @NonNull ImageView ivHistorylistItemDelete,
                                   @NonNull ImageView ivHistorylistLogo, @NonNull ImageView ivHistorylistLogoPrepare,
                                   @NonNull CardView layoutLogo, @NonNull TextView tvDot, @NonNull TextView tvHistorylistAmount,
                                   @NonNull TextView tvHistorylistStatus, @NonNull TextView tvHistorylistStatusTitle,
                                   @NonNull TextView tvHistorylistTime, @NonNull TextView tvHistorylistTitle,
                                   @NonNull TextView tvMoveDetail, @NonNull TextView tvNoticeOrderCancel,
                                   @NonNull TextView tvOrderCancel, @NonNull TextView tvReOrder,
                                   @NonNull TextView tvReviewWrite, @NonNull TextView txtMenuTitle) {
        this.rootView = rootView;
        this.clInfo = clInfo;
        this.ivHistorylistItemDelete = ivHistorylistItemDelete;
        this.ivHistorylistLogo = ivHistorylistLogo;
        this.ivHistorylistLogoPrepare = ivHistorylistLogoPrepare;
        this.layoutLogo = layoutLogo;
        this.tvDot = tvDot;
        this.tvHistorylistAmount = tvHistorylistAmount;
        this.tvHistorylistStatus = tvHistorylistStatus;
        this.tvHistorylistStatusTitle = tvHistorylistStatusTitle;
        this.tvHistorylistTime = tvHistorylistTime;
        this.tvHistorylistTitle = tvHistorylistTitle;
        this.tvMoveDetail = tvMoveDetail;
        this.tvNoticeOrderCancel = tvNoticeOrderCancel;
        this.tvOrderCancel = tvOrderCancel;
        this.tvReOrder = tvReOrder;
        this.tvReviewWrite = tvReviewWrite;
        this.txtMenuTitle = txtMenuTitle;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentLocalRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: with no parent the row is neither sized for nor added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentLocalRowBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the row itself. With attach true the
        // inflater would hand back the parent, and bind would then search the wrong tree and cast
        // the parent to ConstraintLayout.
        View root = inflater.inflate(R.layout.payment_local_row, parent, false);
        // Requires a non-null parent when true, otherwise addView throws NullPointerException.
        // Adding after inflation gives the same tree as attaching during it, while bind still sees
        // the row root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentLocalRowBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below. Control
        // can't fall out of the block normally, because its last statement returns.
        missingId: {
            // Lookups run in this order, and only the first view that is absent gets reported. For
            // example, if both cl_info and tv_dot are missing, the error names cl_info, since the
            // later lookups never run.
            id = R.id.cl_info;
            ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.iv_historylist_item_delete;
            // findChildViewById is generic in its result type, so a view that has the id but a
            // different class throws ClassCastException at this assignment rather than the
            // missing-view error. A TextView under iv_historylist_item_delete is one such case.
            ImageView ivHistorylistItemDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivHistorylistItemDelete == null) {
                break missingId;
            }

            id = R.id.iv_historylist_logo;
            ImageView ivHistorylistLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHistorylistLogo == null) {
                break missingId;
            }

            id = R.id.iv_historylist_logo_prepare;
            ImageView ivHistorylistLogoPrepare = ViewBindings.findChildViewById(rootView, id);
            if (ivHistorylistLogoPrepare == null) {
                break missingId;
            }

            id = R.id.layout_logo;
            // layout_logo must resolve to a CardView or a subclass of it. A plain layout carrying
            // that id would fail the implicit cast here.
            CardView layoutLogo = ViewBindings.findChildViewById(rootView, id);
            if (layoutLogo == null) {
                break missingId;
            }

            id = R.id.tv_dot;
            TextView tvDot = ViewBindings.findChildViewById(rootView, id);
            if (tvDot == null) {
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

            id = R.id.tv_historylist_status_title;
            TextView tvHistorylistStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHistorylistStatusTitle == null) {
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

            id = R.id.tv_notice_order_cancel;
            TextView tvNoticeOrderCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeOrderCancel == null) {
                break missingId;
            }

            id = R.id.tv_order_cancel;
            TextView tvOrderCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCancel == null) {
                break missingId;
            }

            id = R.id.tv_re_order;
            TextView tvReOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvReOrder == null) {
                break missingId;
            }

            id = R.id.tv_review_write;
            TextView tvReviewWrite = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewWrite == null) {
                break missingId;
            }

            id = R.id.txt_menu_title;
            TextView txtMenuTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMenuTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all seventeen lookups. A root of another class
            // therefore passes every lookup first and then throws ClassCastException instead of
            // the missing-view exception.
            return new PaymentLocalRowBinding((ConstraintLayout) rootView, clInfo, ivHistorylistItemDelete,
                    ivHistorylistLogo, ivHistorylistLogoPrepare, layoutLogo, tvDot, tvHistorylistAmount,
                    tvHistorylistStatus, tvHistorylistStatusTitle, tvHistorylistTime, tvHistorylistTitle,
                    tvMoveDetail, tvNoticeOrderCancel, tvOrderCancel, tvReOrder, tvReviewWrite, txtMenuTitle);
        }
        // getResourceName yields the full package:type/entry form. For example, a missing tv_dot
        // is reported as velrovex.user.app.android:id/tv_dot.
        String missingId = rootView.getResources().getResourceName(id);
        // On failure no binding object exists at all. The caller gets only this exception, whose
        // message names the first id missing in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
