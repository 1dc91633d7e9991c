/*
 * Holds typed references to the two children of the p01_02_new_banner layout, an ImageView and an
 * AutoScrollViewPager, under a LinearLayout root. Both inflate overloads funnel into bind, so
 * every instance comes from the same lookup and its fields are never null once construction
 * returns. If a child is missing, bind throws instead of returning a partial binding.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.demono.AutoScrollViewPager;

import velrovex.user.app.android.R;

public final class P0102NewBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView franchiseBannerDefault;

  @NonNull
  public final AutoScrollViewPager ivFranchiseBanner;

  private P0102NewBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView franchiseBannerDefault,
      @NonNull AutoScrollViewPager ivFranchiseBanner) {
    this.rootView = rootView;
    this.franchiseBannerDefault = franchiseBannerDefault;
    this.ivFranchiseBanner = ivFranchiseBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P0102NewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P0102NewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps attaching and binding as separate
    // steps. The single-argument overload passes a null parent, so the root gets no layout params
    // from a parent.
    View root = inflater.inflate(R.layout.p01_02_new_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P0102NewBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.franchise_banner_default;
      ImageView franchiseBannerDefault = ViewBindings.findChildViewById(rootView, id);
      if (franchiseBannerDefault == null) {
        break missingId;
      }

      // Reached only when franchise_banner_default was found. With both children missing, the
      // error names franchise_banner_default, e.g. "Missing required view with ID:
      // velrovex.user.app.android:id/franchise_banner_default".
      id = R.id.iv_franchise_banner;
      AutoScrollViewPager ivFranchiseBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivFranchiseBanner == null) {
        break missingId;
      }

      return new P0102NewBannerBinding((LinearLayout) rootView, franchiseBannerDefault,
          ivFranchiseBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
