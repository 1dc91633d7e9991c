/*
 * Holds the fragment_bannerlist_row view tree: a ConstraintLayout root, exposed both through
 * getRoot and as clBannerlist, plus one ImageView found by id. inflate builds the tree and calls
 * bind, which either returns a filled holder or throws naming the missing id.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentBannerlistRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an alias of the root view, not a separate child, so anything set through it, such as
   * padding or a click listener, acts on the whole row.
   */
  @NonNull
  public final ConstraintLayout clBannerlist;

  @NonNull
  public final ImageView ivBannerImg;

  private FragmentBannerlistRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBannerlist, @NonNull ImageView ivBannerImg) {
    this.rootView = rootView;
    this.clBannerlist = clBannerlist;
    this.ivBannerImg = ivBannerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerlistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bannerlist_row, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerlistRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      ConstraintLayout clBannerlist = (ConstraintLayout) rootView;

      // iv_banner_img is the only child searched for. When it is absent, the break leaves id set
      // to it, so the exception names iv_banner_img.
      id = R.id.iv_banner_img;
      ImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      return new FragmentBannerlistRowBinding((ConstraintLayout) rootView, clBannerlist,
          ivBannerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
