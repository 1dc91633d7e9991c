/*
 * Binds the four TextViews of the p61_item layout, whose root is a LinearLayout, to final fields
 * of one object. inflate builds the tree from R.layout.p61_item and passes it to bind. bind finds
 * menu_price, tv_menu, tv_sts_title and tv_sub_menu in that order under the root. It either
 * returns the binding or throws an exception naming the first missing id.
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

public final class P61ItemBinding implements ViewBinding {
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
   * Private, so bind is the only caller, and bind passes only non-null references.
   */
  private P61ItemBinding(@NonNull LinearLayout rootView, @NonNull TextView menuPrice,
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

  @NonNull
  public static P61ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; parent
   * is still given to inflate so the root gets layout parameters from it.
   */
  @NonNull
  public static P61ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so inflate returns the layout root itself, which is what bind expects;
    // attaching is done on the next line.
    View root = inflater.inflate(R.layout.p61_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P61ItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks out with id set to the failing id. Example: if only tv_sts_title is
    // absent, menu_price and tv_menu pass, the third check breaks and the message names
    // tv_sts_title.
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

      // Reached only when all four views exist; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new P61ItemBinding((LinearLayout) rootView, menuPrice, tvMenu, tvStsTitle, tvSubMenu);
    }
    // Converts the numeric id to its package:type/entry name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
