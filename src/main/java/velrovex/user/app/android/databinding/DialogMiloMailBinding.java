/*
 * Binds the dialog_milo_mail layout, exposing its RecyclerView and TextView as final fields next
 * to the ConstraintLayout root. Inflation goes through bind, which checks that both children exist
 * before the private constructor runs, so every instance carries non-null views.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class DialogMiloMailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvEmail;

    @NonNull
    public final TextView tvOk;

    private DialogMiloMailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvEmail,
            @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.rvEmail = rvEmail;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMiloMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only to build the root's layout params. Attaching
     * happens separately through addView, which needs a non-null parent.
     */
    @NonNull
    public static DialogMiloMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_milo_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMiloMailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup and read after the block. If rv_email is found but
        // tv_ok is missing, control breaks with id set to tv_ok, and the exception message ends in
        // id/tv_ok.
        missingId: {
            id = R.id.rv_email;
            RecyclerView rvEmail = ViewBindings.findChildViewById(rootView, id);
            if (rvEmail == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; any other root type throws
            // ClassCastException.
            return new DialogMiloMailBinding((ConstraintLayout) rootView, rvEmail, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
