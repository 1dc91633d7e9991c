/*
 * Wraps the view tree inflated from R.layout.menuview_row and exposes its nine required child
 * views as final fields, so callers skip repeated id lookups. Both inflate overloads end in bind,
 * which finds every id under the root and passes the results to the private constructor, so an
 * instance exists only when all nine lookups succeeded. A missing view stops binding with a
 * NullPointerException naming the first absent id, and a root that is not a LinearLayout fails the
 * cast in bind.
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

public final class MenuviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMenuviewMenus;

  @NonNull
  public final LinearLayout line1;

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

  private MenuviewRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbMenuviewMenus,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout llPrice,
      @NonNull RadioButton rbMenuviewMenus, @NonNull TextView tvMenuviewMenusPrice,
      @NonNull TextView tvMenuviewMenusPriceSale, @NonNull TextView tvMenuviewMenusTitle,
      @NonNull TextView tvMenuviewSoldout) {
    this.rootView = rootView;
    this.cbMenuviewMenus = cbMenuviewMenus;
    this.line1 = line1;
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
  public static MenuviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout parameters from parent
    // while still returning the row root itself; with true it would return parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.menuview_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuviewRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id at
    // the first required view not found; with line1 and line2 both absent, the message names
    // line1.
    missingId: {
      id = R.id.cb_menuview_menus;
      CheckBox cbMenuviewMenus = ViewBindings.findChildViewById(rootView, id);
      if (cbMenuviewMenus == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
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
      TextView tvMenuviewSoldout = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuviewSoldout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException only after all nine child lookups have passed.
      return new MenuviewRowBinding((LinearLayout) rootView, cbMenuviewMenus, line1, line2, llPrice,
          rbMenuviewMenus, tvMenuviewMenusPrice, tvMenuviewMenusPriceSale, tvMenuviewMenusTitle,
          tvMenuviewSoldout);
    }
    // Turns the numeric id into a readable name such as "velrovex.user.app.android:id/line1" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
