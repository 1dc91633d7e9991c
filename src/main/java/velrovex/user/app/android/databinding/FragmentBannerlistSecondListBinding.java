/*
 * Wraps the fragment_bannerlist_second_list layout, whose binding exposes only its
 * ConstraintLayout root and no child views. inflate creates the tree, and bind only checks and
 * casts the root, so no missing-view lookup can fail here.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrovex.user.app.android.R;

public final class FragmentBannerlistSecondListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentBannerlistSecondListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerlistSecondListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerlistSecondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bannerlist_second_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerlistSecondListBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would dereference rootView, so this check is what makes
    // a null root fail with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException at this cast.
    return new FragmentBannerlistSecondListBinding((ConstraintLayout) rootView);
  }
}
