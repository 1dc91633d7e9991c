/*
 * Collects the ten child views of the dialog_payment_cashbill layout, one ImageView and nine
 * TextViews, into final fields beside a LinearLayout root. Construction goes only through bind,
 * which resolves each id in turn and throws on the first absent one. Callers that get a binding
 * can therefore use every field without null checks. The inflate overloads differ only in whether
 * a parent supplies layout params and receives the view.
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

public final class DialogPaymentCashbillBinding implements ViewBinding {
    /**
     * The view handed to bind, kept so getRoot can return the same instance that was inflated or
     * passed in.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnTitle07Cancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvPaymentCbConfirmNum;

    @NonNull
    public final TextView tvPaymentCbIdentityNum;

    @NonNull
    public final TextView tvPaymentCbRegDT;

    @NonNull
    public final TextView tvPaymentCbTotalAmount;

    @NonNull
    public final TextView tvPaymentCbTradeUsage;

    @NonNull
    public final TextView tvPaymentOdSaupja;

    @NonNull
    public final TextView tvPaymentOdSaupjaTitle;

    @NonNull
    public final TextView tvPaymentOdTitle;

    /**
     * Private; its ten view parameters are filled by bind in lookup order, after each was found
     * non-null.
     */
    private DialogPaymentCashbillBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnTitle07Cancel,
            @NonNull TextView tvOk, @NonNull TextView tvPaymentCbConfirmNum, @NonNull TextView tvPaymentCbIdentityNum,
            @NonNull TextView tvPaymentCbRegDT, @NonNull TextView tvPaymentCbTotalAmount,
            @NonNull TextView tvPaymentCbTradeUsage, @NonNull TextView tvPaymentOdSaupja,
            @NonNull TextView tvPaymentOdSaupjaTitle, @NonNull TextView tvPaymentOdTitle) {
        this.rootView = rootView;
        this.btnTitle07Cancel = btnTitle07Cancel;
        this.tvOk = tvOk;
        this.tvPaymentCbConfirmNum = tvPaymentCbConfirmNum;
        this.tvPaymentCbIdentityNum = tvPaymentCbIdentityNum;
        this.tvPaymentCbRegDT = tvPaymentCbRegDT;
        this.tvPaymentCbTotalAmount = tvPaymentCbTotalAmount;
        this.tvPaymentCbTradeUsage = tvPaymentCbTradeUsage;
        this.tvPaymentOdSaupja = tvPaymentOdSaupja;
        this.tvPaymentOdSaupjaTitle = tvPaymentOdSaupjaTitle;
        this.tvPaymentOdTitle = tvPaymentOdTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentCashbillBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater builds no layout params for the root and the result
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentCashbillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_payment_cashbill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentCashbillBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so id always equals the step that broke out. Say
        // the first four views are found but tv_payment_cb_regDT is not: the block exits at step
        // five, the five later ids go unchecked, and the message names tv_payment_cb_regDT.
        missingId: {
            id = R.id.btn_title07_cancel;
            ImageView btnTitle07Cancel = ViewBindings.findChildViewById(rootView, id);
            if (btnTitle07Cancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_payment_cb_confirmNum;
            TextView tvPaymentCbConfirmNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentCbConfirmNum == null) {
                break missingId;
            }

            id = R.id.tv_payment_cb_identityNum;
            TextView tvPaymentCbIdentityNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentCbIdentityNum == null) {
                break missingId;
            }

            id = R.id.tv_payment_cb_regDT;
            TextView tvPaymentCbRegDT = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentCbRegDT == null) {
                break missingId;
            }

            id = R.id.tv_payment_cb_totalAmount;
            TextView tvPaymentCbTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentCbTotalAmount == null) {
                break missingId;
            }

            id = R.id.tv_payment_cb_tradeUsage;
            TextView tvPaymentCbTradeUsage = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentCbTradeUsage == null) {
                break missingId;
            }

            id = R.id.tv_payment_od_saupja;
            TextView tvPaymentOdSaupja = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentOdSaupja == null) {
                break missingId;
            }

            id = R.id.tv_payment_od_saupja_title;
            TextView tvPaymentOdSaupjaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentOdSaupjaTitle == null) {
                break missingId;
            }

            id = R.id.tv_payment_od_title;
            TextView tvPaymentOdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentOdTitle == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout. Another type
            // throws ClassCastException even though every child was found.
            return new DialogPaymentCashbillBinding((LinearLayout) rootView, btnTitle07Cancel, tvOk,
                    tvPaymentCbConfirmNum, tvPaymentCbIdentityNum, tvPaymentCbRegDT, tvPaymentCbTotalAmount,
                    tvPaymentCbTradeUsage, tvPaymentOdSaupja, tvPaymentOdSaupjaTitle, tvPaymentOdTitle);
        }
        // Runs only after a break, never on success. getResourceName turns the integer id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
