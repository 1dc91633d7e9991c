/*
 * Binds the p72 layout, whose root is a LinearLayout, to a single field: the check box with id
 * ckb_config_push. inflate builds the tree and calls bind. bind returns the binding when the check
 * box is found and otherwise throws NullPointerException naming the id.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P72Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckbConfigPush;

  private P72Binding(@NonNull LinearLayout rootView, @NonNull CheckBox ckbConfigPush) {
    this.rootView = rootView;
    this.ckbConfigPush = ckbConfigPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P72Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P72Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout's own root. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.p72, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P72Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned first so the error path after the block can report it if the lookup returns
      // null.
      id = R.id.ckb_config_push;
      CheckBox ckbConfigPush = ViewBindings.findChildViewById(rootView, id);
      if (ckbConfigPush == null) {
        break missingId;
      }

      return new P72Binding((LinearLayout) rootView, ckbConfigPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
