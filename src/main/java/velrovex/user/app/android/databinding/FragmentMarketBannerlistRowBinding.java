/*
 * Wraps one inflated row view and holds typed references to its root and five child views. Callers
 * either inflate the layout through inflate, which always ends in bind, or pass an existing view
 * straight to bind. bind looks each child up by id in a fixed order and builds the binding only
 * once every lookup has succeeded. The fields are final and set only in the private constructor,
 * so a returned binding never holds a null view.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentMarketBannerlistRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout clBannerlist;

  @NonNull
  public final FrameLayout flBannerImg;

  @NonNull
  public final ImageView ivBannerImg;

  @NonNull
  public final ImageView ivBannerLine;

  @NonNull
  public final TextView tvBannerDay;

  @NonNull
  public final TextView tvBannerTitle;

  private FragmentMarketBannerlistRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBannerlist, @NonNull FrameLayout flBannerImg,
      @NonNull ImageView ivBannerImg, @NonNull ImageView ivBannerLine,
      @NonNull TextView tvBannerDay, @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.clBannerlist = clBannerlist;
    this.flBannerImg = flBannerImg;
    this.ivBannerImg = ivBannerImg;
    this.ivBannerLine = ivBannerLine;
    this.tvBannerDay = tvBannerDay;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBannerlistRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBannerlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, while still passing parent so its
    // layout parameters are generated. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_market_bannerlist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBannerlistRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first absent
    // view. For example, if tv_banner_day is absent, the checks stop there and tv_banner_title is
    // never looked up.
    missingId: {
      ConstraintLayout clBannerlist = (ConstraintLayout) rootView;

      id = R.id.fl_banner_img;
      FrameLayout flBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (flBannerImg == null) {
        break missingId;
      }

      id = R.id.iv_banner_img;
      ImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      id = R.id.iv_banner_line;
      ImageView ivBannerLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerLine == null) {
        break missingId;
      }

      id = R.id.tv_banner_day;
      TextView tvBannerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDay == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      return new FragmentMarketBannerlistRowBinding((ConstraintLayout) rootView, clBannerlist,
          flBannerImg, ivBannerImg, ivBannerLine, tvBannerDay, tvBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
