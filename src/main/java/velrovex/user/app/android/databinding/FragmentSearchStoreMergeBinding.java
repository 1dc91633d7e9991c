/*
 * Binds fragment_search_store_merge by its root only. No child ids are looked up, so the binding
 * gives access to the top LinearLayout and nothing below it. inflate passes the inflated root to
 * bind, which checks it for null and casts it.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrovex.user.app.android.R;

public final class FragmentSearchStoreMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSearchStoreMergeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchStoreMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchStoreMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_store_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchStoreMergeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FragmentSearchStoreMergeBinding((LinearLayout) rootView);
  }
}
