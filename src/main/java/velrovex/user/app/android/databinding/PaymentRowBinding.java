/*
 * Wraps the payment_row layout, whose ConstraintLayout root holds a nested ConstraintLayout, two
 * CardViews, two ImageViews and three TextViews, all exposed as final fields. inflate builds the
 * tree and passes it to bind. bind resolves the eight children one at a time and constructs the
 * binding only once all are found. The first missing id ends the search with a
 * NullPointerException, and a child of the wrong class fails with ClassCastException at its
 * assignment.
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

public final class PaymentRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBasicPaymentLayout;

    @NonNull
    public final CardView cvBasicPaymentImg;

    @NonNull
    public final CardView cvBasicPaymentImg2;

    @NonNull
    public final ImageView ivBasicPaymentImg;

    @NonNull
    public final ImageView ivBasicPaymentImg2;

    @NonNull
    public final TextView tvBasicPaymentEvent;

    @NonNull
    public final TextView tvBasicPaymentName;

    @NonNull
    public final TextView tvBasicPaymentName2;

    /**
     * Only bind calls this, so every argument has already been checked non-null.
     */
    private PaymentRowBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout clBasicPaymentLayout, @NonNull CardView cvBasicPaymentImg,
                              @NonNull CardView cvBasicPaymentImg2, @NonNull ImageView ivBasicPaymentImg,
                              @NonNull ImageView ivBasicPaymentImg2, @NonNull TextView tvBasicPaymentEvent,
                              @NonNull TextView tvBasicPaymentName, @NonNull TextView tvBasicPaymentName2) {
        this.rootView = rootView;
        this.clBasicPaymentLayout = clBasicPaymentLayout;
        this.cvBasicPaymentImg = cvBasicPaymentImg;
        this.cvBasicPaymentImg2 = cvBasicPaymentImg2;
        this.ivBasicPaymentImg = ivBasicPaymentImg;
        this.ivBasicPaymentImg2 = ivBasicPaymentImg2;
        this.tvBasicPaymentEvent = tvBasicPaymentEvent;
        this.tvBasicPaymentName = tvBasicPaymentName;
        this.tvBasicPaymentName2 = tvBasicPaymentName2;
    }

    /**
     * The return type is narrowed from the interface's View to ConstraintLayout, so callers get
     * the layout type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's layout params are not built for
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentRowBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the result is the row view. The branch below handles
        // attaching, so bind never receives the parent.
        View root = inflater.inflate(R.layout.payment_row, parent, false);
        // A true flag with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentRowBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            // Order matters only for which id gets reported, because the search stops at the first
            // null. With cv_basic_payment_img and iv_basic_payment_img2 both absent, the message
            // names cv_basic_payment_img.
            id = R.id.cl_basic_payment_layout;
            ConstraintLayout clBasicPaymentLayout = ViewBindings.findChildViewById(rootView, id);
            if (clBasicPaymentLayout == null) {
                break missingId;
            }

            id = R.id.cv_basic_payment_img;
            CardView cvBasicPaymentImg = ViewBindings.findChildViewById(rootView, id);
            if (cvBasicPaymentImg == null) {
                break missingId;
            }

            // The second card, image and name views are checked exactly like the first set. A
            // layout without any one of them can't be bound by this class.
            id = R.id.cv_basic_payment_img2;
            CardView cvBasicPaymentImg2 = ViewBindings.findChildViewById(rootView, id);
            if (cvBasicPaymentImg2 == null) {
                break missingId;
            }

            id = R.id.iv_basic_payment_img;
            ImageView ivBasicPaymentImg = ViewBindings.findChildViewById(rootView, id);
            if (ivBasicPaymentImg == null) {
                break missingId;
            }

            id = R.id.iv_basic_payment_img2;
            ImageView ivBasicPaymentImg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBasicPaymentImg2 == null) {
                break missingId;
            }

            id = R.id.tv_basic_payment_event;
            TextView tvBasicPaymentEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicPaymentEvent == null) {
                break missingId;
            }

            id = R.id.tv_basic_payment_name;
            TextView tvBasicPaymentName = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicPaymentName == null) {
                break missingId;
            }

            id = R.id.tv_basic_payment_name2;
            TextView tvBasicPaymentName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicPaymentName2 == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout passes every
            // lookup and then throws ClassCastException.
            return new PaymentRowBinding((ConstraintLayout) rootView, clBasicPaymentLayout,
                    cvBasicPaymentImg, cvBasicPaymentImg2, ivBasicPaymentImg, ivBasicPaymentImg2,
                    tvBasicPaymentEvent, tvBasicPaymentName, tvBasicPaymentName2);
        }
        // The message carries the full resource name. For example, a missing
        // tv_basic_payment_name2 is reported as
        // velrovex.user.app.android:id/tv_basic_payment_name2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
