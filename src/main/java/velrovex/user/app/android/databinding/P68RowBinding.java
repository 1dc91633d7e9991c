/*
 * Holds typed references to the fifteen named views of the p68_row layout: one image button, nine
 * text views, three inner linear layouts, a card view and an image view, covering a count, prices,
 * a title and an option text. inflate builds the tree from the layout resource and passes it to
 * bind. bind looks up each child by id below the root in a fixed order and stops at the first one
 * that is missing. If all are found, it calls the private constructor with the root and all
 * fifteen views. Because a failed bind throws instead of returning, no binding with a null field
 * is ever built.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P68RowBinding implements ViewBinding {
  /**
   * Root of the row tree, returned by getRoot. bind casts the view it is given to LinearLayout
   * only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBasketRowDel;

  /**
   * Declared as TextView, so the view with this id must be a TextView or a subclass of it.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnBasketRowMinus;

  @NonNull
  public final TextView btnBasketRowPlus;

  @NonNull
  public final LinearLayout btnBasketviewAdd;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgMenu;

  /**
   * Found by id below the root, so this is a separate view from rootView; the search does not
   * match the root itself.
   */
  @NonNull
  public final LinearLayout llBaketviewRowRoot;

  @NonNull
  public final LinearLayout llBasketRowCount;

  @NonNull
  public final TextView tvBasketRowCount;

  @NonNull
  public final TextView tvBasketRowCountFree;

  @NonNull
  public final TextView tvBasketRowPrice;

  @NonNull
  public final TextView tvBasketRowTitle;

  @NonNull
  public final TextView tvResultPrice;

  @NonNull
  public final TextView tvSaleBeforePrice;

  @NonNull
  public final TextView txtOptionChange;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private P68RowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBasketRowDel,
      @NonNull TextView btnBasketRowMinus, @NonNull TextView btnBasketRowPlus,
      @NonNull LinearLayout btnBasketviewAdd, @NonNull CardView cardView,
      @NonNull ImageView imgMenu, @NonNull LinearLayout llBaketviewRowRoot,
      @NonNull LinearLayout llBasketRowCount, @NonNull TextView tvBasketRowCount,
      @NonNull TextView tvBasketRowCountFree, @NonNull TextView tvBasketRowPrice,
      @NonNull TextView tvBasketRowTitle, @NonNull TextView tvResultPrice,
      @NonNull TextView tvSaleBeforePrice, @NonNull TextView txtOptionChange) {
    this.rootView = rootView;
    this.btnBasketRowDel = btnBasketRowDel;
    this.btnBasketRowMinus = btnBasketRowMinus;
    this.btnBasketRowPlus = btnBasketRowPlus;
    this.btnBasketviewAdd = btnBasketviewAdd;
    this.cardView = cardView;
    this.imgMenu = imgMenu;
    this.llBaketviewRowRoot = llBaketviewRowRoot;
    this.llBasketRowCount = llBasketRowCount;
    this.tvBasketRowCount = tvBasketRowCount;
    this.tvBasketRowCountFree = tvBasketRowCountFree;
    this.tvBasketRowPrice = tvBasketRowPrice;
    this.tvBasketRowTitle = tvBasketRowTitle;
    this.tvResultPrice = tvResultPrice;
    this.tvSaleBeforePrice = tvSaleBeforePrice;
    this.txtOptionChange = txtOptionChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P68RowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: no parent and no attaching, so the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P68RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params can be built for it. attachToRoot stays false so
    // that inflate returns the row's own root, and addView below does the attaching when asked. A
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.p68_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P68RowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the lookup in progress, so the code after the labeled block can name
      // exactly the view that was absent. With fifteen lookups in order, an earlier missing view
      // hides any later ones.
      id = R.id.btn_basket_row_del;
      // The lookup's generic result is cast to the declared type at this assignment, so a view
      // with this id of another type throws ClassCastException instead of taking the missing-view
      // path.
      ImageButton btnBasketRowDel = ViewBindings.findChildViewById(rootView, id);
      if (btnBasketRowDel == null) {
        break missingId;
      }

      id = R.id.btn_basket_row_minus;
      TextView btnBasketRowMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnBasketRowMinus == null) {
        break missingId;
      }

      id = R.id.btn_basket_row_plus;
      TextView btnBasketRowPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnBasketRowPlus == null) {
        break missingId;
      }

      id = R.id.btn_basketview_add;
      LinearLayout btnBasketviewAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnBasketviewAdd == null) {
        break missingId;
      }

      // The null check is the same for the CardView from AndroidX as for the platform widgets.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.ll_baketview_row_root;
      LinearLayout llBaketviewRowRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBaketviewRowRoot == null) {
        break missingId;
      }

      id = R.id.ll_basket_row_count;
      LinearLayout llBasketRowCount = ViewBindings.findChildViewById(rootView, id);
      if (llBasketRowCount == null) {
        break missingId;
      }

      id = R.id.tv_basket_row_count;
      TextView tvBasketRowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketRowCount == null) {
        break missingId;
      }

      id = R.id.tv_basket_row_count_free;
      TextView tvBasketRowCountFree = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketRowCountFree == null) {
        break missingId;
      }

      id = R.id.tv_basket_row_price;
      TextView tvBasketRowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketRowPrice == null) {
        break missingId;
      }

      id = R.id.tv_basket_row_title;
      TextView tvBasketRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketRowTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_price;
      TextView tvResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_before_price;
      TextView tvSaleBeforePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleBeforePrice == null) {
        break missingId;
      }

      id = R.id.txt_option_change;
      TextView txtOptionChange = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionChange == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type would be.
      return new P68RowBinding((LinearLayout) rootView, btnBasketRowDel, btnBasketRowMinus,
          btnBasketRowPlus, btnBasketviewAdd, cardView, imgMenu, llBaketviewRowRoot,
          llBasketRowCount, tvBasketRowCount, tvBasketRowCountFree, tvBasketRowPrice,
          tvBasketRowTitle, tvResultPrice, tvSaleBeforePrice, txtOptionChange);
    }
    // For example, a missing tv_result_price yields "Missing required view with ID:
    // velrovex.user.app.android:id/tv_result_price".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind and on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
