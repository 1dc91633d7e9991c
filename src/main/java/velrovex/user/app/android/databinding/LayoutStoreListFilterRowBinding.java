/*
 * Binds a layout whose root is itself a TextView, so the one exposed view and the root are the
 * same object. bind looks up nothing by id; it only casts the root.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrovex.user.app.android.R;

public final class LayoutStoreListFilterRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStoreListTitle;

  private LayoutStoreListFilterRowBinding(@NonNull TextView rootView,
      @NonNull TextView tvStoreListTitle) {
    this.rootView = rootView;
    this.tvStoreListTitle = tvStoreListTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreListFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreListFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_store_list_filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreListFilterRowBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message names the parameter, before
    // the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so a root that is not a TextView fails here with a
    // ClassCastException.
    TextView tvStoreListTitle = (TextView) rootView;

    return new LayoutStoreListFilterRowBinding((TextView) rootView, tvStoreListTitle);
  }
}
