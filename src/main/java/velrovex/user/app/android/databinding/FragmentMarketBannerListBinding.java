/*
 * Binds the banner list layout, which is rooted at a FrameLayout. inflate builds the tree from
 * R.layout.fragment_market_banner_list, and bind finds ten views, including two RecyclerViews and
 * a NestedScrollView. An instance exists only when all ten are found; a missing one makes bind
 * throw with its resource name.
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

public final class FragmentMarketBannerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An ImageView, so it acts as a button only through click listeners the caller sets on it.
   */
  @NonNull
  public final ImageView btnBannerlistCancel;

  @NonNull
  public final ImageView ivInvisibleVelrovex;

  @NonNull
  public final ImageView ivVelrovex;

  @NonNull
  public final LinearLayout llBannerNotice;

  @NonNull
  public final LinearLayout llEndBannerList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * rvBannerlist and rvEndBannerList are separate RecyclerViews. Each needs its own adapter and
   * layout manager from the caller, and this binding sets neither.
   */
  @NonNull
  public final RecyclerView rvBannerlist;

  @NonNull
  public final RecyclerView rvEndBannerList;

  @NonNull
  public final TextView tvBeforeEvent;

  @NonNull
  public final TextView tvTitle05Title;

  /**
   * Private; instances come only from bind, after every view is found.
   */
  private FragmentMarketBannerListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBannerlistCancel, @NonNull ImageView ivInvisibleVelrovex,
      @NonNull ImageView ivVelrovex, @NonNull LinearLayout llBannerNotice,
      @NonNull LinearLayout llEndBannerList, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvBannerlist, @NonNull RecyclerView rvEndBannerList,
      @NonNull TextView tvBeforeEvent, @NonNull TextView tvTitle05Title) {
    this.rootView = rootView;
    this.btnBannerlistCancel = btnBannerlistCancel;
    this.ivInvisibleVelrovex = ivInvisibleVelrovex;
    this.ivVelrovex = ivVelrovex;
    this.llBannerNotice = llBannerNotice;
    this.llEndBannerList = llEndBannerList;
    this.nestedScrollView = nestedScrollView;
    this.rvBannerlist = rvBannerlist;
    this.rvEndBannerList = rvEndBannerList;
    this.tvBeforeEvent = tvBeforeEvent;
    this.tvTitle05Title = tvTitle05Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root; every view bind finds sits beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentMarketBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get LayoutParams, adds the root to parent when
    // attachToParent is true, then binds. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_market_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBannerListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.btn_bannerlist_cancel;
      ImageView btnBannerlistCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerlistCancel == null) {
        break missingId;
      }

      id = R.id.iv_invisible_velrovex;
      ImageView ivInvisibleVelrovex = ViewBindings.findChildViewById(rootView, id);
      if (ivInvisibleVelrovex == null) {
        break missingId;
      }

      id = R.id.iv_velrovex;
      ImageView ivVelrovex = ViewBindings.findChildViewById(rootView, id);
      if (ivVelrovex == null) {
        break missingId;
      }

      id = R.id.ll_banner_notice;
      LinearLayout llBannerNotice = ViewBindings.findChildViewById(rootView, id);
      if (llBannerNotice == null) {
        break missingId;
      }

      // R.id.ll_endBannerList must match the layout id spelled the same way, including case.
      // Changing one side without the other makes this lookup return null and bind throw.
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

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentMarketBannerListBinding((FrameLayout) rootView, btnBannerlistCancel,
          ivInvisibleVelrovex, ivVelrovex, llBannerNotice, llEndBannerList, nestedScrollView,
          rvBannerlist, rvEndBannerList, tvBeforeEvent, tvTitle05Title);
    }
    // For example, if only rv_endBannerList is missing, the nine earlier lookups succeed and the
    // message names velrovex.user.app.android:id/rv_endBannerList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
