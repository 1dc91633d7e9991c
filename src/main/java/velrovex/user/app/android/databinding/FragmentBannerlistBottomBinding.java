/*
 * Binds a layout made of a single view, so the root and bannerLogo are the same object. bind
 * performs no lookups; it only rejects a null root and wraps it.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrovex.user.app.android.R;

/**
 * getRoot is typed as a plain View, so bind accepts a root of any view class without a cast.
 */
public final class FragmentBannerlistBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bannerLogo;

  /**
   * Called only from bind with the same view for both arguments.
   */
  private FragmentBannerlistBottomBinding(@NonNull View rootView, @NonNull View bannerLogo) {
    this.rootView = rootView;
    this.bannerLogo = bannerLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerlistBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerlistBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the single view itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bannerlist_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerlistBottomBinding bind(@NonNull View rootView) {
    // This explicit check is the only guard, since no lookup or cast would otherwise touch
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Example: binding.getRoot() == binding.bannerLogo is always true.
    View bannerLogo = rootView;

    return new FragmentBannerlistBottomBinding(rootView, bannerLogo);
  }
}
