/*
 * Wraps the image_all_view_item layout, a LinearLayout root holding one ImageView, so callers get
 * ivStyle without searching the tree. inflate builds the tree and bind checks that iv_style
 * exists, throwing an exception that names the ID when it does not.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class ImageAllViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStyle;

  private ImageAllViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStyle) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAllViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the root's layout_ attributes apply to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAllViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching happens below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.image_all_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAllViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup the block has one exit. On a null result, id still holds iv_style for
      // the error message.
      id = R.id.iv_style;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      // The unchecked cast assumes a LinearLayout root. Any other root type throws
      // ClassCastException.
      return new ImageAllViewItemBinding((LinearLayout) rootView, ivStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
