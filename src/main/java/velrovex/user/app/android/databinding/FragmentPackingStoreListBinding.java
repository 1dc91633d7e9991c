/*
 * Binds the packing store list layout to typed fields: a LinearLayout root with twelve children.
 * These include a RecyclerView, an empty-state LinearLayout with its title TextView, several
 * LinearLayout rows, a back ImageView, a ConstraintLayout toolbar and three more TextViews. Both
 * inflate overloads inflate the layout and pass its root to bind, which resolves every child by ID
 * in field order and constructs the object only if none is missing. Several IDs such as toolbar,
 * tv_menu and ll_refresh are the same constants the packing map binding uses; each lookup is
 * confined to the root it is given, so the two layouts do not clash.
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

public final class FragmentPackingStoreListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llGoMap;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llRangeStandard;

    @NonNull
    public final LinearLayout llRefresh;

    @NonNull
    public final LinearLayout llViewEmpty;

    @NonNull
    public final RecyclerView rvPackingStore;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvMenu;

    @NonNull
    public final TextView tvPackingSale;

    @NonNull
    public final TextView tvRangeType;

    /**
     * Only bind calls this, after all twelve lookups have succeeded, so the stored references are
     * never null.
     */
    private FragmentPackingStoreListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                              @NonNull LinearLayout llGoMap, @NonNull LinearLayout llMenu,
                                              @NonNull LinearLayout llRangeStandard,
                                              @NonNull LinearLayout llRefresh,
                                              @NonNull LinearLayout llViewEmpty,
                                              @NonNull RecyclerView rvPackingStore,
                                              @NonNull ConstraintLayout toolbar,
                                              @NonNull TextView tvEmptyTitle, @NonNull TextView tvMenu,
                                              @NonNull TextView tvPackingSale, @NonNull TextView tvRangeType) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llGoMap = llGoMap;
        this.llMenu = llMenu;
        this.llRangeStandard = llRangeStandard;
        this.llRefresh = llRefresh;
        this.llViewEmpty = llViewEmpty;
        this.rvPackingStore = rvPackingStore;
        this.toolbar = toolbar;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvMenu = tvMenu;
        this.tvPackingSale = tvPackingSale;
        this.tvRangeType = tvRangeType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPackingStoreListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPackingStoreListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded here: inflating with false returns the layout root
        // itself rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_packing_store_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; a true flag with a null parent fails with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPackingStoreListBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that the code after the labelled block can report exactly
        // which ID broke out of it.
        int id;
        // The labelled block lets every failed lookup jump past the constructor call to the single
        // error path below it.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_go_map;
            LinearLayout llGoMap = ViewBindings.findChildViewById(rootView, id);
            if (llGoMap == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.ll_range_standard;
            LinearLayout llRangeStandard = ViewBindings.findChildViewById(rootView, id);
            if (llRangeStandard == null) {
                break missingId;
            }

            id = R.id.ll_refresh;
            LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
            if (llRefresh == null) {
                break missingId;
            }

            id = R.id.ll_view_empty;
            LinearLayout llViewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llViewEmpty == null) {
                break missingId;
            }

            id = R.id.rv_packing_store;
            // A duplicate rv_packing_store ID under the root is not an error; the first match
            // found in child order is bound.
            RecyclerView rvPackingStore = ViewBindings.findChildViewById(rootView, id);
            if (rvPackingStore == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_empty_title;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            id = R.id.tv_menu;
            TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvMenu == null) {
                break missingId;
            }

            id = R.id.tv_packing_sale;
            TextView tvPackingSale = ViewBindings.findChildViewById(rootView, id);
            if (tvPackingSale == null) {
                break missingId;
            }

            id = R.id.tv_range_type;
            TextView tvRangeType = ViewBindings.findChildViewById(rootView, id);
            if (tvRangeType == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException even
            // though every child was found.
            return new FragmentPackingStoreListBinding((LinearLayout) rootView, ivBack, llGoMap,
                    llMenu, llRangeStandard, llRefresh, llViewEmpty, rvPackingStore, toolbar, tvEmptyTitle,
                    tvMenu, tvPackingSale, tvRangeType);
        }
        // Example: iv_back, ll_go_map, ll_menu, ll_range_standard, ll_refresh and ll_view_empty
        // are present but rv_packing_store is absent. The seventh check breaks out with id equal
        // to R.id.rv_packing_store, and getResourceName turns it into the
        // package:id/rv_packing_store name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
