/*
 * Gives typed access to the children of the dialog_menu_search layout: one EditText, one
 * ImageView, one RecyclerView and one TextView, plus the LinearLayout root. Both inflate overloads
 * end in bind. bind finds every child by id and either builds the binding with all of them or
 * throws, so no instance ever holds a null view.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class DialogMenuSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearchMenu;

    @NonNull
    public final ImageView ivDeleteWord;

    @NonNull
    public final RecyclerView rvSearchList;

    @NonNull
    public final TextView tvCancel;

    private DialogMenuSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchMenu,
            @NonNull ImageView ivDeleteWord, @NonNull RecyclerView rvSearchList, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearchMenu = etSearchMenu;
        this.ivDeleteWord = ivDeleteWord;
        this.rvSearchList = rvSearchList;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMenuSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false to the inflater even when attaching, so the parent only supplies
     * layout params for the root. The view is then added by hand, and attachToParent true with a
     * null parent throws at addView.
     */
    @NonNull
    public static DialogMenuSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_menu_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMenuSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so after a break id names the first missing
        // view. If et_search_menu is found but iv_delete_word is not, the block exits at the
        // second step and rv_search_list and tv_cancel are never looked up.
        missingId: {
            id = R.id.et_search_menu;
            EditText etSearchMenu = ViewBindings.findChildViewById(rootView, id);
            if (etSearchMenu == null) {
                break missingId;
            }

            id = R.id.iv_delete_word;
            ImageView ivDeleteWord = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteWord == null) {
                break missingId;
            }

            id = R.id.rv_search_list;
            RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchList == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a layout with any other root type throws
            // ClassCastException here.
            return new DialogMenuSearchBinding((LinearLayout) rootView, etSearchMenu, ivDeleteWord, rvSearchList,
                    tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
