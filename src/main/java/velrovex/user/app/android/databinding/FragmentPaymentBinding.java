/*
 * Binds the payment layout to typed fields: a ConstraintLayout root with a search bar and
 * EditText, an event banner card with its image and container, and an order RecyclerView inside a
 * ScrollView. It also holds an empty-state LinearLayout with two TextViews, three ViewStubs and a
 * nested LayoutLoadingBinding. Each inflate overload inflates the layout and hands the root to
 * bind, which resolves the children by ID in field order. The loading section is found as a plain
 * View and wrapped by LayoutLoadingBinding.bind before the remaining lookups continue. Any missing
 * ID stops the search with a NullPointerException naming it.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentPaymentBinding implements ViewBinding {
    /**
     * The layout root, typed as ConstraintLayout; getRoot narrows the ViewBinding return type to
     * match.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvEventBanner;

    @NonNull
    public final CardView cvSearchBar;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivEventBanner;

    @NonNull
    public final LinearLayout layoutEventBanner;

    /**
     * Unlike the other fields this is a binding, not a view; its own root is the view found under
     * R.id.layout_loading.
     */
    @NonNull
    public final LayoutLoadingBinding layoutLoading;

    @NonNull
    public final LinearLayout llViewEmpty;

    @NonNull
    public final ScrollView nestedScrollView;

    /**
     * ViewStub references stay valid only until the stub is inflated. ViewStub.inflate removes the
     * stub from the hierarchy and puts the inflated view in its place, so after that the view
     * returned by inflate is the one to keep.
     */
    @NonNull
    public final ViewStub nonglimbuItem1;

    @NonNull
    public final ViewStub nonglimbuItem2;

    @NonNull
    public final ViewStub nonglimbuItem3;

    @NonNull
    public final RecyclerView rvOrderList;

    @NonNull
    public final TextView tvEmptySubTitle;

    @NonNull
    public final TextView tvEmptyTitle;

    /**
     * Only bind calls this constructor, passing fourteen references that have each passed a null
     * check.
     */
    private FragmentPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvEventBanner,
                                     @NonNull CardView cvSearchBar, @NonNull EditText etSearch,
                                     @NonNull ImageView ivEventBanner,
                                     @NonNull LinearLayout layoutEventBanner,
                                     @NonNull LayoutLoadingBinding layoutLoading,
                                     @NonNull LinearLayout llViewEmpty,
                                     @NonNull ScrollView nestedScrollView,
                                     @NonNull ViewStub nonglimbuItem1, @NonNull ViewStub nonglimbuItem2,
                                     @NonNull ViewStub nonglimbuItem3, @NonNull RecyclerView rvOrderList,
                                     @NonNull TextView tvEmptySubTitle, @NonNull TextView tvEmptyTitle) {
        this.rootView = rootView;
        this.cvEventBanner = cvEventBanner;
        this.cvSearchBar = cvSearchBar;
        this.etSearch = etSearch;
        this.ivEventBanner = ivEventBanner;
        this.layoutEventBanner = layoutEventBanner;
        this.layoutLoading = layoutLoading;
        this.llViewEmpty = llViewEmpty;
        this.nestedScrollView = nestedScrollView;
        this.nonglimbuItem1 = nonglimbuItem1;
        this.nonglimbuItem2 = nonglimbuItem2;
        this.nonglimbuItem3 = nonglimbuItem3;
        this.rvOrderList = rvOrderList;
        this.tvEmptySubTitle = tvEmptySubTitle;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false regardless of attachToParent so the inflated root, not the parent, comes
        // back for bind.
        View root = inflater.inflate(R.layout.fragment_payment, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentBinding bind(@NonNull View rootView) {
        // Set before each lookup so that a break leaves it holding the ID that was missing.
        int id;
        missingId:
        {
            id = R.id.cv_event_banner;
            CardView cvEventBanner = ViewBindings.findChildViewById(rootView, id);
            if (cvEventBanner == null) {
                break missingId;
            }

            id = R.id.cv_search_bar;
            CardView cvSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (cvSearchBar == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_event_banner;
            ImageView ivEventBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivEventBanner == null) {
                break missingId;
            }

            id = R.id.layout_event_banner;
            LinearLayout layoutEventBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutEventBanner == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            // Typed as plain View because only its presence is checked here;
            // LayoutLoadingBinding.bind below takes it as its root.
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // id is not reassigned during this call, so it still reads R.id.layout_loading while
            // the nested binding is created; the next assignment moves it to ll_view_empty.
            LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

            id = R.id.ll_view_empty;
            LinearLayout llViewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llViewEmpty == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            // The field is declared ScrollView, so the view with ID nested_scroll_view must be a
            // ScrollView or a subclass; anything else throws ClassCastException at this
            // assignment.
            ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.nonglimbu_item_1;
            // These lookups find a stub only while it is still in the hierarchy, that is, before
            // ViewStub.inflate has replaced it.
            ViewStub nonglimbuItem1 = ViewBindings.findChildViewById(rootView, id);
            if (nonglimbuItem1 == null) {
                break missingId;
            }

            id = R.id.nonglimbu_item_2;
            ViewStub nonglimbuItem2 = ViewBindings.findChildViewById(rootView, id);
            if (nonglimbuItem2 == null) {
                break missingId;
            }

            id = R.id.nonglimbu_item_3;
            ViewStub nonglimbuItem3 = ViewBindings.findChildViewById(rootView, id);
            if (nonglimbuItem3 == null) {
                break missingId;
            }

            id = R.id.rv_order_list;
            RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderList == null) {
                break missingId;
            }

            id = R.id.tv_empty_sub_title;
            TextView tvEmptySubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptySubTitle == null) {
                break missingId;
            }

            id = R.id.tv_empty_title;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            // The root cast here is to ConstraintLayout, matching the field type; binding a tree
            // with a different root type throws ClassCastException.
            return new FragmentPaymentBinding((ConstraintLayout) rootView, cvEventBanner, cvSearchBar,
                    etSearch, ivEventBanner, layoutEventBanner, binding_layoutLoading, llViewEmpty,
                    nestedScrollView, nonglimbuItem1, nonglimbuItem2, nonglimbuItem3, rvOrderList,
                    tvEmptySubTitle, tvEmptyTitle);
        }
        // Example: with the first five views present but no layout_loading, the sixth check breaks
        // out before LayoutLoadingBinding.bind runs. id is R.id.layout_loading, and the message
        // ends in its package:id/layout_loading resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
