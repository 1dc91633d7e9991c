/*
 * Binds a local_option_row view tree, whose root is a LinearLayout holding one required TextView.
 * Inflating with a parent and attach set adds the row to that parent before binding. bind throws
 * when the TextView's ID is absent.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class LocalOptionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocalOption;

  private LocalOptionRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLocalOption) {
    this.rootView = rootView;
    this.tvLocalOption = tvLocalOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned detached; the caller or an adapter is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added on the next line when requested,
    // and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.local_option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalOptionRowBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the only ID that can reach the throw is tv_local_option.
    missingId: {
      id = R.id.tv_local_option;
      TextView tvLocalOption = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalOption == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LocalOptionRowBinding((LinearLayout) rootView, tvLocalOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
