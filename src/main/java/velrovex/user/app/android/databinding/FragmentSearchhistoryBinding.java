/*
 * Binds fragment_searchhistory by its root alone, with no child lookups, so callers get only the
 * top FrameLayout. inflate passes the new root to bind, which rejects null and casts the view.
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

public final class FragmentSearchhistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSearchhistoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout itself, and attachment is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_searchhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchhistoryBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so null is rejected here with a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a FrameLayout.
    return new FragmentSearchhistoryBinding((FrameLayout) rootView);
  }
}
