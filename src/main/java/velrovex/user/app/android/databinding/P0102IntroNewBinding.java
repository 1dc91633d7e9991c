/*
 * Binds the p01_02_intro_new layout, a CardView root holding an ImageView, an AutoScrollViewPager
 * and a TextView, to final fields so callers reach those views without their own lookups. Both
 * inflate overloads end in bind, and bind can also be given a view that was already inflated. bind
 * looks up the three children in a fixed order. It then either builds the instance through the
 * private constructor or throws NullPointerException naming the first id it could not find.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.demono.AutoScrollViewPager;

import velrovex.user.app.android.R;

public final class P0102IntroNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bannerDefault;

  @NonNull
  public final AutoScrollViewPager ivMainBanner;

  @NonNull
  public final TextView tvMainBannerPos;

  private P0102IntroNewBinding(@NonNull CardView rootView, @NonNull ImageView bannerDefault,
      @NonNull AutoScrollViewPager ivMainBanner, @NonNull TextView tvMainBannerPos) {
    this.rootView = rootView;
    this.bannerDefault = bannerDefault;
    this.ivMainBanner = ivMainBanner;
    this.tvMainBannerPos = tvMainBannerPos;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static P0102IntroNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P0102IntroNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. A true attachToParent with a null parent therefore fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.p01_02_intro_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P0102IntroNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_default;
      // The lookups run in field order, so when banner_default and tv_main_banner_pos are both
      // missing the block exits here and the message names only banner_default.
      ImageView bannerDefault = ViewBindings.findChildViewById(rootView, id);
      if (bannerDefault == null) {
        break missingId;
      }

      id = R.id.iv_main_banner;
      AutoScrollViewPager ivMainBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBanner == null) {
        break missingId;
      }

      id = R.id.tv_main_banner_pos;
      TextView tvMainBannerPos = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBannerPos == null) {
        break missingId;
      }

      // The cast expects the given view itself to be a CardView, so bind on any other root type
      // ends in ClassCastException even when all three children are found.
      return new P0102IntroNewBinding((CardView) rootView, bannerDefault, ivMainBanner,
          tvMainBannerPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
