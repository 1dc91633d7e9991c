/*
 * Binds the parents list layout to typed fields: a LinearLayout root holding a RecyclerView, a
 * ConstraintLayout for the empty list with a title TextView, a join ImageView and TextView, and a
 * TextView named btnMember. inflate builds the tree and bind resolves the six children by ID in
 * field order. bind returns an instance only when all six exist and otherwise throws a
 * NullPointerException that names the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentParentsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    

    @NonNull
    public final TextView btnMember;

    @NonNull
    public final ConstraintLayout clEmptyList;

    @NonNull
    public final ImageView ivJoin;

    @NonNull
    public final RecyclerView rvParentsList;

    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvJoin;

    /**
     * Private, so instances come only from bind with all six references checked non-null.
     */
    private FragmentParentsListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMember,
                                          @NonNull ConstraintLayout clEmptyList, @NonNull ImageView ivJoin,
                                          @NonNull RecyclerView rvParentsList, @NonNull TextView tvEmptyTitle,
                                          @NonNull TextView tvJoin) {
        this.rootView = rootView;
        
        this.btnMember = btnMember;
        this.clEmptyList = clEmptyList;
        this.ivJoin = ivJoin;
        this.rvParentsList = rvParentsList;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvJoin = tvJoin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParentsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParentsListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the returned view is the layout root; a parent, if given,
        // only contributes layout params before the optional addView.
        View root = inflater.inflate(R.layout.fragment_parents_list, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParentsListBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched; it is assigned ahead of each lookup so the failure path
        // names the right view.
        int id;
        missingId:
        {
            id = R.id.btn_member;
            // Returns null for a missing ID and also when rootView is not a ViewGroup, since the
            // search covers rootView's children only. In that case this first check fails and
            // btn_member is reported.
            TextView btnMember = ViewBindings.findChildViewById(rootView, id);
            if (btnMember == null) {
                break missingId;
            }

            id = R.id.cl_empty_list;
            ConstraintLayout clEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyList == null) {
                break missingId;
            }

            id = R.id.iv_join;
            ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
            if (ivJoin == null) {
                break missingId;
            }

            id = R.id.rv_parents_list;
            RecyclerView rvParentsList = ViewBindings.findChildViewById(rootView, id);
            if (rvParentsList == null) {
                break missingId;
            }

            id = R.id.tv_empty_title;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            id = R.id.tv_join;
            TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvJoin == null) {
                break missingId;
            }


            // Reached only after all six checks pass; the root must also be a LinearLayout or this
            // cast throws.
            return new FragmentParentsListBinding((LinearLayout) rootView,
                                                     btnMember, clEmptyList, ivJoin, rvParentsList, tvEmptyTitle,
                                                     tvJoin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
