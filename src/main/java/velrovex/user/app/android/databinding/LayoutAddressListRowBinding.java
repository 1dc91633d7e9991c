/*
 * Holds the views of one inflated address-list row: two address text views, a remove button typed
 * as a TextView, and a type image. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and calls the private constructor only after every lookup succeeds, so no
 * field of a returned object is null.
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

public final class LayoutAddressListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addr1;

  @NonNull
  public final TextView addr2;

  @NonNull
  public final TextView btnAddressRemove;

  @NonNull
  public final ImageView ivType;

  private LayoutAddressListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView addr1,
      @NonNull TextView addr2, @NonNull TextView btnAddressRemove, @NonNull ImageView ivType) {
    this.rootView = rootView;
    this.addr1 = addr1;
    this.addr2 = addr2;
    this.btnAddressRemove = btnAddressRemove;
    this.ivType = ivType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to turn them
    // into layout params; the caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root, which bind needs;
    // parent only supplies layout params. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_address_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressListRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.addr1;
      TextView addr1 = ViewBindings.findChildViewById(rootView, id);
      if (addr1 == null) {
        break missingId;
      }

      id = R.id.addr2;
      TextView addr2 = ViewBindings.findChildViewById(rootView, id);
      if (addr2 == null) {
        break missingId;
      }

      id = R.id.btn_address_remove;
      TextView btnAddressRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressRemove == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other type throws
      // ClassCastException here, even after all four children were found.
      return new LayoutAddressListRowBinding((LinearLayout) rootView, addr1, addr2,
          btnAddressRemove, ivType);
    }
    // getResourceName gives the full package:id/name form. A missing addr2, for example, ends the
    // message with :id/addr2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
