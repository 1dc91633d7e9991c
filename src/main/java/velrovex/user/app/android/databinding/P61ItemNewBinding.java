/*
 * Gives typed access to the four TextViews of the p61_item_new layout through final fields on one
 * object whose root is a LinearLayout. inflate reads R.layout.p61_item_new and hands the tree to
 * bind, which callers may also use on a tree inflated elsewhere. bind looks up menu_price,
 * tv_menu, tv_sts_title and tv_sub_menu in order. It stops at the first missing id and throws an
 * exception naming it.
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

public final class P61ItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuPrice;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvStsTitle;

  @NonNull
  public final TextView tvSubMenu;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private P61ItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView menuPrice,
      @NonNull TextView tvMenu, @NonNull TextView tvStsTitle, @NonNull TextView tvSubMenu) {
    this.rootView = rootView;
    this.menuPrice = menuPrice;
    this.tvMenu = tvMenu;
    this.tvStsTitle = tvStsTitle;
    this.tvSubMenu = tvSubMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_* attributes on the root element are not applied.
   */
  @NonNull
  public static P61ItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static P61ItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so inflate returns the layout root for bind; the root is added to
    // the parent afterwards when requested.
    View root = inflater.inflate(R.layout.p61_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P61ItemNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Every null result breaks out of this block with id naming the failed lookup. Example: if
    // tv_sub_menu alone is absent, the first three checks pass and the fourth breaks, so the
    // message names tv_sub_menu.
    missingId: {
      id = R.id.menu_price;
      TextView menuPrice = ViewBindings.findChildViewById(rootView, id);
      if (menuPrice == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_sts_title;
      TextView tvStsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStsTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_menu;
      TextView tvSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMenu == null) {
        break missingId;
      }

      // Runs only after all four views were found; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new P61ItemNewBinding((LinearLayout) rootView, menuPrice, tvMenu, tvStsTitle,
          tvSubMenu);
    }
    // Turns the id into its package:type/entry name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
