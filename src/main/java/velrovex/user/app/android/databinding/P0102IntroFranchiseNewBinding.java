/*
 * Binds a layout whose root is a CardView holding a default image, an auto-scrolling pager from
 * the com.github.demono library, and a text view. inflate creates the layout, and bind resolves
 * the three children in order. bind throws on the first absent child before calling the private
 * constructor.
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

public final class P0102IntroFranchiseNewBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and the final cast in bind requires the root
   * to be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bannerDefaultFran;

  /**
   * bind requires the view under this id to be an AutoScrollViewPager; this class locates the
   * pager but does not configure its pages.
   */
  @NonNull
  public final AutoScrollViewPager ivMainBannerFran;

  @NonNull
  public final TextView tvMainBannerPosFran;

  private P0102IntroFranchiseNewBinding(@NonNull CardView rootView,
      @NonNull ImageView bannerDefaultFran, @NonNull AutoScrollViewPager ivMainBannerFran,
      @NonNull TextView tvMainBannerPosFran) {
    this.rootView = rootView;
    this.bannerDefaultFran = bannerDefaultFran;
    this.ivMainBannerFran = ivMainBannerFran;
    this.tvMainBannerPosFran = tvMainBannerPosFran;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static P0102IntroFranchiseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P0102IntroFranchiseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the CardView root rather than parent; the manual
    // addView below attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.p01_02_intro_franchise_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P0102IntroFranchiseNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Three lookups run in order; e.g. if only tv_main_banner_pos_fran is absent, the first two
      // succeed and the exception names that last id.
      id = R.id.banner_default_fran;
      ImageView bannerDefaultFran = ViewBindings.findChildViewById(rootView, id);
      if (bannerDefaultFran == null) {
        break missingId;
      }

      id = R.id.iv_main_banner_fran;
      AutoScrollViewPager ivMainBannerFran = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBannerFran == null) {
        break missingId;
      }

      id = R.id.tv_main_banner_pos_fran;
      TextView tvMainBannerPosFran = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBannerPosFran == null) {
        break missingId;
      }

      return new P0102IntroFranchiseNewBinding((CardView) rootView, bannerDefaultFran,
          ivMainBannerFran, tvMainBannerPosFran);
    }
    // Reached only by a break; converts the stored id into a resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
