/*
 * Binds the dialog_packing_only layout: an ImageView and two TextViews under a LinearLayout root,
 * each held in a final field. Both inflate overloads and direct callers reach bind, which
 * constructs the binding only once all three ids resolve.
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

public final class DialogPackingOnlyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final TextView dCancel;

    @NonNull
    public final TextView dOk;

    private DialogPackingOnlyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
            @NonNull TextView dCancel, @NonNull TextView dOk) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.dCancel = dCancel;
        this.dOk = dOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPackingOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the view is added through addView only when asked. Passing a
     * parent still lets the inflater create layout params for the root.
     */
    @NonNull
    public static DialogPackingOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_packing_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPackingOnlyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The three lookups run in the order btn_cancel, d_cancel, d_ok, setting id before each.
        // If btn_cancel and d_cancel resolve but d_ok does not, the break leaves id at d_ok.
        // getResourceName then turns that id into the name shown in the exception.
        missingId: {
            id = R.id.btn_cancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.d_cancel;
            TextView dCancel = ViewBindings.findChildViewById(rootView, id);
            if (dCancel == null) {
                break missingId;
            }

            id = R.id.d_ok;
            TextView dOk = ViewBindings.findChildViewById(rootView, id);
            if (dOk == null) {
                break missingId;
            }

            // Casting to LinearLayout requires that root type in the layout; otherwise
            // ClassCastException is thrown after all lookups succeeded.
            return new DialogPackingOnlyBinding((LinearLayout) rootView, btnCancel, dCancel, dOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
