/*
 * Binds the packing map layout to typed fields: a LinearLayout root plus fourteen children. Among
 * them are FrameLayouts for the map area, back and set-location images, several LinearLayout menu
 * and refresh rows, a ConstraintLayout toolbar, three TextViews and a MapWrapViewPager. Each
 * inflate overload turns the layout into a view tree and hands it to bind, which looks the
 * children up one by one in field order. Only when all fourteen are found does bind call the
 * private constructor; the first missing ID ends the search and is reported in a
 * NullPointerException.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;
import velrovex.user.app.android.map.MapWrapViewPager;

public final class FragmentPackingMapViewBinding implements ViewBinding {
    /**
     * The same view passed to bind, after the LinearLayout cast; getRoot hands it back unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flParentMap;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSetLocation;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llMenuList;

    @NonNull
    public final LinearLayout llRangeStandard;

    @NonNull
    public final LinearLayout llRefresh;

    @NonNull
    public final LinearLayout llRefreshMapMarker;

    @NonNull
    public final FrameLayout nmvMap;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvMenu;

    @NonNull
    public final TextView tvPackingSale;

    @NonNull
    public final TextView tvRangeType;

    @NonNull
    public final MapWrapViewPager vpMenuList;

    /**
     * Private so that bind is the only way in, which means every field is non-null once an
     * instance exists.
     */
    private FragmentPackingMapViewBinding(@NonNull LinearLayout rootView,
                                            @NonNull FrameLayout flParentMap, @NonNull ImageView ivBack,
                                            @NonNull ImageView ivSetLocation, @NonNull LinearLayout llMenu,
                                            @NonNull LinearLayout llMenuList,
                                            @NonNull LinearLayout llRangeStandard,
                                            @NonNull LinearLayout llRefresh,
                                            @NonNull LinearLayout llRefreshMapMarker,
                                            @NonNull FrameLayout nmvMap, @NonNull ConstraintLayout toolbar,
                                            @NonNull TextView tvMenu, @NonNull TextView tvPackingSale,
                                            @NonNull TextView tvRangeType,
                                            @NonNull MapWrapViewPager vpMenuList) {
        this.rootView = rootView;
        this.flParentMap = flParentMap;
        this.ivBack = ivBack;
        this.ivSetLocation = ivSetLocation;
        this.llMenu = llMenu;
        this.llMenuList = llMenuList;
        this.llRangeStandard = llRangeStandard;
        this.llRefresh = llRefresh;
        this.llRefreshMapMarker = llRefreshMapMarker;
        this.nmvMap = nmvMap;
        this.toolbar = toolbar;
        this.tvMenu = tvMenu;
        this.tvPackingSale = tvPackingSale;
        this.tvRangeType = tvRangeType;
        this.vpMenuList = vpMenuList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPackingMapViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is built without a container
        // to generate its layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPackingMapViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. When a parent is given it only supplies layout
        // params, and the attach step below is done by hand, so bind receives the inflated root
        // itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_packing_map_view, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPackingMapViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; because it is assigned before each search, a
        // break leaves it naming the view that was not found.
        int id;
        missingId:
        {
            id = R.id.fl_parent_map;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup; with a duplicate ID the first match
            // in child order wins. Its result is cast to the declared type, so a view of another
            // class throws ClassCastException here rather than reaching the missing-ID path.
            FrameLayout flParentMap = ViewBindings.findChildViewById(rootView, id);
            if (flParentMap == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_set_location;
            ImageView ivSetLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivSetLocation == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.ll_menu_list;
            LinearLayout llMenuList = ViewBindings.findChildViewById(rootView, id);
            if (llMenuList == null) {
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

            id = R.id.ll_refresh_map_marker;
            LinearLayout llRefreshMapMarker = ViewBindings.findChildViewById(rootView, id);
            if (llRefreshMapMarker == null) {
                break missingId;
            }

            id = R.id.nmv_map;
            FrameLayout nmvMap = ViewBindings.findChildViewById(rootView, id);
            if (nmvMap == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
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

            id = R.id.vp_menu_list;
            MapWrapViewPager vpMenuList = ViewBindings.findChildViewById(rootView, id);
            if (vpMenuList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new FragmentPackingMapViewBinding((LinearLayout) rootView, flParentMap,
                    ivBack, ivSetLocation, llMenu, llMenuList, llRangeStandard, llRefresh, llRefreshMapMarker,
                    nmvMap, toolbar, tvMenu, tvPackingSale, tvRangeType, vpMenuList);
        }
        // Example: if fl_parent_map and iv_back exist but iv_set_location does not, the third
        // check breaks out with id equal to R.id.iv_set_location. The message then reads "Missing
        // required view with ID: " followed by the package:id/iv_set_location resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
