/*
 * Inflates or wraps the pay_type_select layout and exposes its root LinearLayout plus three
 * required child views as final fields. Both inflate overloads end in bind, which looks the
 * children up in a fixed order and either builds the holder or throws on the first missing id, so
 * a returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class PayTypeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnPayTypeSelectBack;

    @NonNull
    public final RecyclerView rvPayType;

    @NonNull
    public final TextView tvTitle05Title;

    /**
     * Private, so instances come only from bind, after all three lookups have returned non-null
     * views.
     */
    private PayTypeSelectBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView btnPayTypeSelectBack, @NonNull RecyclerView rvPayType,
                                 @NonNull TextView tvTitle05Title) {
        this.rootView = rootView;
        this.btnPayTypeSelectBack = btnPayTypeSelectBack;
        this.rvPayType = rvPayType;
        this.tvTitle05Title = tvTitle05Title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params for the root, and
        // attach stays false, so addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can size the root for it. Attaching is done by
        // hand below so that bind receives the inflated root, because inflating with attach true
        // would return the parent instead.
        View root = inflater.inflate(R.layout.pay_type_select, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayTypeSelectBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.btn_pay_type_select_back;
            ImageView btnPayTypeSelectBack = ViewBindings.findChildViewById(rootView, id);
            if (btnPayTypeSelectBack == null) {
                break missingId;
            }

            id = R.id.rv_pay_type;
            RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
            if (rvPayType == null) {
                break missingId;
            }

            id = R.id.tv_title05_title;
            TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle05Title == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view exception.
            return new PayTypeSelectBinding((LinearLayout) rootView, btnPayTypeSelectBack, rvPayType,
                    tvTitle05Title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
