/*
 * Gives typed access to four TextView toggles inside the gift_sent_list_toggle_item layout, whose
 * root is a HorizontalScrollView. Callers get an instance from inflate, which builds the tree, or
 * from bind, which wraps a tree that already exists. bind checks the toggles in order and throws
 * with the resource name of the first one it cannot find.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class GiftSentListToggleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. A HorizontalScrollView takes a single direct child, so the toggles sit
   * deeper, and bind reaches them through a descendant search.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final TextView toggleAll;

  @NonNull
  public final TextView toggleRegisterCancel;

  @NonNull
  public final TextView toggleRegisterSuccess;

  @NonNull
  public final TextView toggleRegisterWait;

  /**
   * Called only from bind once all four toggles have been found, so none of the fields is null.
   */
  private GiftSentListToggleItemBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView toggleAll, @NonNull TextView toggleRegisterCancel,
      @NonNull TextView toggleRegisterSuccess, @NonNull TextView toggleRegisterWait) {
    this.rootView = rootView;
    this.toggleAll = toggleAll;
    this.toggleRegisterCancel = toggleRegisterCancel;
    this.toggleRegisterSuccess = toggleRegisterSuccess;
    this.toggleRegisterWait = toggleRegisterWait;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSentListToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSentListToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.gift_sent_list_toggle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSentListToggleItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the exception after the block can name it.
    int id;
    missingId: {
      // Lookups run in declaration order, so if toggle_all and toggle_register_wait are both
      // absent, only toggle_all is reported.
      id = R.id.toggle_all;
      TextView toggleAll = ViewBindings.findChildViewById(rootView, id);
      if (toggleAll == null) {
        break missingId;
      }

      id = R.id.toggle_register_cancel;
      TextView toggleRegisterCancel = ViewBindings.findChildViewById(rootView, id);
      if (toggleRegisterCancel == null) {
        break missingId;
      }

      id = R.id.toggle_register_success;
      TextView toggleRegisterSuccess = ViewBindings.findChildViewById(rootView, id);
      if (toggleRegisterSuccess == null) {
        break missingId;
      }

      id = R.id.toggle_register_wait;
      TextView toggleRegisterWait = ViewBindings.findChildViewById(rootView, id);
      if (toggleRegisterWait == null) {
        break missingId;
      }

      // The unchecked cast assumes the root is a HorizontalScrollView. Another root type throws
      // ClassCastException here.
      return new GiftSentListToggleItemBinding((HorizontalScrollView) rootView, toggleAll,
          toggleRegisterCancel, toggleRegisterSuccess, toggleRegisterWait);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
