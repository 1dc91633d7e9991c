/*
 * Binds the view tree of R.layout.menuview_row_new_basket, exposing its eight required child views
 * as final fields that callers use in place of id lookups. The inflate overloads create the root
 * and delegate to bind, which resolves each id in turn and only then calls the private
 * constructor, so every field of a returned instance is non-null. When any id is absent, bind
 * throws a NullPointerException whose message names that id; a root that is not a LinearLayout
 * throws ClassCastException instead.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class MenuviewRowNewBasketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMenuviewMenus;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RadioButton rbMenuviewMenus;

  @NonNull
  public final TextView tvMenuviewMenusPrice;

  @NonNull
  public final TextView tvMenuviewMenusPriceSale;

  @NonNull
  public final TextView tvMenuviewMenusTitle;

  @NonNull
  public final TextView tvMenuviewSoldout;

  private MenuviewRowNewBasketBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbMenuviewMenus, @NonNull LinearLayout line2, @NonNull LinearLayout llPrice,
      @NonNull RadioButton rbMenuviewMenus, @NonNull TextView tvMenuviewMenusPrice,
      @NonNull TextView tvMenuviewMenusPriceSale, @NonNull TextView tvMenuviewMenusTitle,
      @NonNull TextView tvMenuviewSoldout) {
    this.rootView = rootView;
    this.cbMenuviewMenus = cbMenuviewMenus;
    this.line2 = line2;
    this.llPrice = llPrice;
    this.rbMenuviewMenus = rbMenuviewMenus;
    this.tvMenuviewMenusPrice = tvMenuviewMenusPrice;
    this.tvMenuviewMenusPriceSale = tvMenuviewMenusPriceSale;
    this.tvMenuviewMenusTitle = tvMenuviewMenusTitle;
    this.tvMenuviewSoldout = tvMenuviewSoldout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuviewRowNewBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached row: null parent and no attach, so layout parameters are
    // left to whoever adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuviewRowNewBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row root rather than parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.menuview_row_new_basket, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuviewRowNewBasketBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed check one exit; because id is updated just before each
    // search, after a break it holds the id that was missing, and the checks run top to bottom, so
    // only the first absent view is reported.
    missingId: {
      id = R.id.cb_menuview_menus;
      CheckBox cbMenuviewMenus = ViewBindings.findChildViewById(rootView, id);
      if (cbMenuviewMenus == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rb_menuview_menus;
      RadioButton rbMenuviewMenus = ViewBindings.findChildViewById(rootView, id);
      if (rbMenuviewMenus == null) {
        break missingId;
      }

      id = R.id.tv_menuview_menus_price;
      TextView tvMenuviewMenusPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuviewMenusPrice == null) {
        break missingId;
      }

      id = R.id.tv_menuview_menus_price_sale;
      TextView tvMenuviewMenusPriceSale = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuviewMenusPriceSale == null) {
        break missingId;
      }

      id = R.id.tv_menuview_menus_title;
      TextView tvMenuviewMenusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuviewMenusTitle == null) {
        break missingId;
      }

      id = R.id.tv_menuview_soldout;
      // The lookup is generic, so a view with this id whose class is not a TextView fails with
      // ClassCastException at this assignment instead of producing null.
      TextView tvMenuviewSoldout = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuviewSoldout == null) {
        break missingId;
      }

      return new MenuviewRowNewBasketBinding((LinearLayout) rootView, cbMenuviewMenus, line2,
          llPrice, rbMenuviewMenus, tvMenuviewMenusPrice, tvMenuviewMenusPriceSale,
          tvMenuviewMenusTitle, tvMenuviewSoldout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
