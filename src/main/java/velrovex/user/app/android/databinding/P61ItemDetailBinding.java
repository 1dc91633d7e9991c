/*
 * Wraps the p61_item_detail layout, with a LinearLayout root and four TextViews, in an object
 * whose fields hold those views. Both inflate overloads read R.layout.p61_item_detail and end in
 * bind. bind checks menu_price, tv_menu, tv_sts_title and tv_sub_menu in that order. It returns a
 * complete binding or throws an exception naming the first id it could not find under the root.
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

public final class P61ItemDetailBinding implements ViewBinding {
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
   * Stores the references only; bind has already checked each one for null.
   */
  private P61ItemDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView menuPrice,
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
   * Inflating without a parent means the root element's layout_* attributes are ignored.
   */
  @NonNull
  public static P61ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent is required in that case.
   */
  @NonNull
  public static P61ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root and not the parent,
    // keeping bind's input the same whether or not attaching is requested.
    View root = inflater.inflate(R.layout.p61_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P61ItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup leaves id at the failing value and jumps past the return. Example: with
    // tv_menu missing, menu_price passes, the second check breaks, and the exception reports
    // tv_menu without looking up the last two ids.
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

      // Only reached when every lookup succeeded; the root is then cast to LinearLayout, which
      // throws ClassCastException for any other root class.
      return new P61ItemDetailBinding((LinearLayout) rootView, menuPrice, tvMenu, tvStsTitle,
          tvSubMenu);
    }
    // Resolves the id to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
