/*
 * Binds the franchise banner list layout, whose root is a FrameLayout. inflate builds the tree and
 * passes it to bind, which resolves eight children by id in a fixed order. That order decides
 * which id is reported when several views are missing. On success the holder keeps the root and
 * all eight views, and the first absent child ends the call with a NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Holds two RecyclerViews, rvBannerlist and rvEndBannerList, as separate fields alongside the
 * nested scroll container and toolbar.
 */
public final class FragmentBannerlistFranchiseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBannerlistCancel;

  @NonNull
  public final LinearLayout llEndBannerList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvBannerlist;

  @NonNull
  public final RecyclerView rvEndBannerList;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvBeforeEvent;

  @NonNull
  public final TextView tvTitle05Title;

  /**
   * Stores the eight resolved children with no checks of its own.
   */
  private FragmentBannerlistFranchiseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBannerlistCancel, @NonNull LinearLayout llEndBannerList,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvBannerlist,
      @NonNull RecyclerView rvEndBannerList, @NonNull LinearLayout toolbar,
      @NonNull TextView tvBeforeEvent, @NonNull TextView tvTitle05Title) {
    this.rootView = rootView;
    this.btnBannerlistCancel = btnBannerlistCancel;
    this.llEndBannerList = llEndBannerList;
    this.nestedScrollView = nestedScrollView;
    this.rvBannerlist = rvBannerlist;
    this.rvEndBannerList = rvEndBannerList;
    this.toolbar = toolbar;
    this.tvBeforeEvent = tvBeforeEvent;
    this.tvTitle05Title = tvTitle05Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerlistFranchiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerlistFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_bannerlist_franchise, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerlistFranchiseBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The block ends in a return, so leaving it means a break fired, and id names the view that
    // was missing.
    missingId: {
      id = R.id.btn_bannerlist_cancel;
      ImageView btnBannerlistCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerlistCancel == null) {
        break missingId;
      }

      // Resource ids here mix camelCase and snake_case (ll_endBannerList, nestedScrollView), and
      // each must match the layout exactly or the lookup returns null.
      id = R.id.ll_endBannerList;
      LinearLayout llEndBannerList = ViewBindings.findChildViewById(rootView, id);
      if (llEndBannerList == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Two children have RecyclerView type, and each is matched by its own id, so swapping the
      // ids in the layout would bind them to the wrong fields without any error.
      id = R.id.rv_bannerlist;
      RecyclerView rvBannerlist = ViewBindings.findChildViewById(rootView, id);
      if (rvBannerlist == null) {
        break missingId;
      }

      id = R.id.rv_endBannerList;
      RecyclerView rvEndBannerList = ViewBindings.findChildViewById(rootView, id);
      if (rvEndBannerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_before_event;
      TextView tvBeforeEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeEvent == null) {
        break missingId;
      }

      id = R.id.tv_title05_title;
      TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05Title == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws ClassCastException after all eight
      // lookups succeed.
      return new FragmentBannerlistFranchiseBinding((FrameLayout) rootView, btnBannerlistCancel,
          llEndBannerList, nestedScrollView, rvBannerlist, rvEndBannerList, toolbar, tvBeforeEvent,
          tvTitle05Title);
    }
    // Example: if nestedScrollView and tv_before_event are both absent, nestedScrollView is
    // checked first, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
