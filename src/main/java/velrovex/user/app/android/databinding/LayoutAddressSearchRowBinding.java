/*
 * Holds the views of one inflated address-search row: three address text views and a remove
 * button. Under the same btn_address_remove id, the list row binds a TextView but this row binds
 * an ImageView, because each layout declares its own view types. inflate builds the tree and hands
 * it to bind. bind resolves the four children in order and only then calls the private
 * constructor.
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

public final class LayoutAddressSearchRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addr1;

  @NonNull
  public final TextView addr2;

  @NonNull
  public final TextView addr3;

  @NonNull
  public final ImageView btnAddressRemove;

  private LayoutAddressSearchRowBinding(@NonNull LinearLayout rootView, @NonNull TextView addr1,
      @NonNull TextView addr2, @NonNull TextView addr3, @NonNull ImageView btnAddressRemove) {
    this.rootView = rootView;
    this.addr1 = addr1;
    this.addr2 = addr2;
    this.addr3 = addr3;
    this.btnAddressRemove = btnAddressRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned row is detached, and its root's layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params without adding
    // the view, and it returns the layout root rather than the parent. A null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.layout_address_search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressSearchRowBinding bind(@NonNull View rootView) {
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

      id = R.id.addr3;
      TextView addr3 = ViewBindings.findChildViewById(rootView, id);
      if (addr3 == null) {
        break missingId;
      }

      id = R.id.btn_address_remove;
      // The view found under this id must really be an ImageView in this layout. Otherwise the
      // assignment from the type-inferred lookup fails with ClassCastException instead of the
      // missing-view message.
      ImageView btnAddressRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressRemove == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new LayoutAddressSearchRowBinding((LinearLayout) rootView, addr1, addr2, addr3,
          btnAddressRemove);
    }
    // The message names only the first absent id. If addr3 and btn_address_remove are both absent,
    // only addr3 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
