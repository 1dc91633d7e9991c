/*
 * Exposes the RecyclerView and TextView of the dialog_packing_map_menu layout through final fields
 * beside its LinearLayout root. Every construction path runs bind, which confirms both views are
 * present before creating the binding, so none of its fields is null.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class DialogPackingMapMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final TextView tvClose;

    private DialogPackingMapMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenu,
            @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.rvMenu = rvMenu;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPackingMapMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only shapes the root's layout params during inflation. Attaching is
     * a separate addView call, which requires parent to be non-null whenever attachToParent is
     * true.
     */
    @NonNull
    public static DialogPackingMapMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_packing_map_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPackingMapMenuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress. With rv_menu missing, control breaks at the first step
        // with id still set to rv_menu, and tv_close is not searched. The exception message then
        // names rv_menu.
        missingId: {
            id = R.id.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogPackingMapMenuBinding((LinearLayout) rootView, rvMenu, tvClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
