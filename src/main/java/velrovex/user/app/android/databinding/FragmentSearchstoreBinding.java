/*
 * Binds fragment_searchstore by its root only. No child view is looked up, so the binding exposes
 * just the top FrameLayout. Both inflate overloads end in bind, which null-checks the view and
 * casts it.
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

public final class FragmentSearchstoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSearchstoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchstoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and, if requested, added to parent before bind runs.
    View root = inflater.inflate(R.layout.fragment_searchstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchstoreBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException named rootView, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    return new FragmentSearchstoreBinding((FrameLayout) rootView);
  }
}
