/*
 * Wraps the fragment_local_category_pager layout, whose only bound view is its FrameLayout root.
 * bind therefore does no child lookups: it checks the root for null, casts it and stores it. The
 * inflate methods follow the same parent and attach rules as the other bindings.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrovex.user.app.android.R;

public final class FragmentLocalCategoryPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLocalCategoryPagerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalCategoryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalCategoryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, the add below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_local_category_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalCategoryPagerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root, with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout. No child ids are checked, so any
    // FrameLayout is accepted.
    return new FragmentLocalCategoryPagerBinding((FrameLayout) rootView);
  }
}
