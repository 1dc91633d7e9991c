/*
 * Binds the p16_row layout, whose root is a LinearLayout, to an ImageView, a TextView and the root
 * itself. inflate builds the tree and delegates to bind, which checks the two children by ID
 * before calling the private constructor.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P16RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchhistoryRemove;

  @NonNull
  public final LinearLayout lineAddress;

  @NonNull
  public final TextView tvSearchhistoryTitle;

  private P16RowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearchhistoryRemove,
      @NonNull LinearLayout lineAddress, @NonNull TextView tvSearchhistoryTitle) {
    this.rootView = rootView;
    this.ivSearchhistoryRemove = ivSearchhistoryRemove;
    this.lineAddress = lineAddress;
    this.tvSearchhistoryTitle = tvSearchhistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P16RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P16RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Throws NullPointerException at addView below if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.p16_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P16RowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_searchhistory_remove;
      ImageView ivSearchhistoryRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchhistoryRemove == null) {
        break missingId;
      }

      // No lookup is needed here because lineAddress is the root view, so rootView and lineAddress
      // refer to the same LinearLayout; the cast is the only way this step can fail.
      LinearLayout lineAddress = (LinearLayout) rootView;

      id = R.id.tv_searchhistory_title;
      TextView tvSearchhistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchhistoryTitle == null) {
        break missingId;
      }

      return new P16RowBinding((LinearLayout) rootView, ivSearchhistoryRemove, lineAddress,
          tvSearchhistoryTitle);
    }
    // Only iv_searchhistory_remove or tv_searchhistory_title can be named here, since lineAddress
    // is never looked up by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
