/*
 * Binds the fragment_bannerlist_row_bak layout. bind casts the root to ConstraintLayout, resolves
 * five descendants by id in a fixed order, and stores them as final public fields next to the
 * root. The constructor is private and is called only after every check passes, so a holder exists
 * only once each required view was found.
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

public final class FragmentBannerlistRowBakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root instead of searching
   * for it. It is public, while rootView is reachable only through getRoot.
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

  private FragmentBannerlistRowBakBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBannerlistRowBakBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container,
    // and the new tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerlistRowBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bannerlist_row_bak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerlistRowBakBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // This cast runs before any child search, so a root of the wrong type throws
      // ClassCastException before a missing child could be reported.
      ConstraintLayout clBannerlist = (ConstraintLayout) rootView;

      // Lookups run in the order fl_banner_img, iv_banner_img, iv_banner_line, tv_banner_day,
      // tv_banner_title. For example, if iv_banner_line and tv_banner_title are both absent, id
      // holds iv_banner_line at the break, and only that name is reported.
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

      return new FragmentBannerlistRowBakBinding((ConstraintLayout) rootView, clBannerlist,
          flBannerImg, ivBannerImg, ivBannerLine, tvBannerDay, tvBannerTitle);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/iv_banner_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
