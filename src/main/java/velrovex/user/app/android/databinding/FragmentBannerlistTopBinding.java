/*
 * Binds the fragment_bannerlist_top layout, which must hold two ImageViews and a LinearLayout
 * under a ConstraintLayout root. bind treats the root itself as bannerLogo and then searches for
 * the three children. Every reference in the holder is final, so it stays tied to the one view
 * tree it was bound to. Both inflate overloads end in bind.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentBannerlistTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind reuses the root instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout bannerLogo;

  @NonNull
  public final ImageView ivInvisibleVelrovex;

  @NonNull
  public final ImageView ivVelrovex;

  @NonNull
  public final LinearLayout llBannerNotice;

  private FragmentBannerlistTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerLogo, @NonNull ImageView ivInvisibleVelrovex,
      @NonNull ImageView ivVelrovex, @NonNull LinearLayout llBannerNotice) {
    this.rootView = rootView;
    this.bannerLogo = bannerLogo;
    this.ivInvisibleVelrovex = ivInvisibleVelrovex;
    this.ivVelrovex = ivVelrovex;
    this.llBannerNotice = llBannerNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerlistTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerlistTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned View as the
    // new root, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bannerlist_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerlistTopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The cast comes first, so a wrongly typed root fails before any child is searched for.
      ConstraintLayout bannerLogo = (ConstraintLayout) rootView;

      // If children are missing, the first absent id in the order iv_invisible_velrovex,
      // iv_velrovex, ll_banner_notice is reported.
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

      // The root reaches the constructor twice: once as rootView and once, already cast, as
      // bannerLogo.
      return new FragmentBannerlistTopBinding((ConstraintLayout) rootView, bannerLogo,
          ivInvisibleVelrovex, ivVelrovex, llBannerNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
