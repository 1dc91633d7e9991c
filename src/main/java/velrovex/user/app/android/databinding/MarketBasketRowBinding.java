/*
 * Binds the views of the market_basket_row layout into one object of final typed references, so
 * callers reach each child without repeated findViewById calls. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up every required child by id in a fixed order
 * and builds the binding only if all are found; otherwise it throws, naming the first id it could
 * not find. getRoot returns the same LinearLayout object that layoutMain holds. Instances do not
 * change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Implements ViewBinding and narrows the return type of getRoot from View to LinearLayout.
 */
public final class MarketBasketRowBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is a LinearLayout because bind casts the given root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBasketRowDel;

  @NonNull
  public final TextView btnBasketRowMinus;

  @NonNull
  public final TextView btnBasketRowPlus;

  @NonNull
  public final LinearLayout btnBasketviewAdd;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final CardView imgMenuCard;

  @NonNull
  public final ImageView ivStoreImg;

  @NonNull
  public final CardView ivStoreImgCard;

  /**
   * The same object as rootView, not a separate child; bind sets it by casting the root instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutMenuTitle;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llAcceptAfter;

  @NonNull
  public final LinearLayout llBaketviewRowRoot;

  @NonNull
  public final LinearLayout llBasketRowCount;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShopTitle;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAcceptCancel;

  @NonNull
  public final TextView tvBasketDelete;

  @NonNull
  public final TextView tvBasketRowCount;

  @NonNull
  public final TextView tvBasketRowPrice;

  @NonNull
  public final TextView tvBasketRowTitle;

  @NonNull
  public final TextView tvBasketviewTitle;

  @NonNull
  public final TextView tvFreshInfo;

  @NonNull
  public final TextView tvNoReply;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceState;

  @NonNull
  public final TextView tvResultPrice;

  @NonNull
  public final TextView tvSaleBeforePrice;

  @NonNull
  public final TextView txtOptionChange;

  private MarketBasketRowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBasketRowDel,
      @NonNull TextView btnBasketRowMinus, @NonNull TextView btnBasketRowPlus,
      @NonNull LinearLayout btnBasketviewAdd, @NonNull ImageView imgMenu,
      @NonNull CardView imgMenuCard, @NonNull ImageView ivStoreImg, @NonNull CardView ivStoreImgCard,
      @NonNull LinearLayout layoutMain, @NonNull ConstraintLayout layoutMenuTitle,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout llAcceptAfter,
      @NonNull LinearLayout llBaketviewRowRoot, @NonNull LinearLayout llBasketRowCount,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShopTitle, @NonNull TextView tvAccept,
      @NonNull TextView tvAcceptCancel, @NonNull TextView tvBasketDelete,
      @NonNull TextView tvBasketRowCount, @NonNull TextView tvBasketRowPrice,
      @NonNull TextView tvBasketRowTitle, @NonNull TextView tvBasketviewTitle,
      @NonNull TextView tvFreshInfo, @NonNull TextView tvNoReply, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceState, @NonNull TextView tvResultPrice,
      @NonNull TextView tvSaleBeforePrice, @NonNull TextView txtOptionChange) {
    this.rootView = rootView;
    this.btnBasketRowDel = btnBasketRowDel;
    this.btnBasketRowMinus = btnBasketRowMinus;
    this.btnBasketRowPlus = btnBasketRowPlus;
    this.btnBasketviewAdd = btnBasketviewAdd;
    this.imgMenu = imgMenu;
    this.imgMenuCard = imgMenuCard;
    this.ivStoreImg = ivStoreImg;
    this.ivStoreImgCard = ivStoreImgCard;
    this.layoutMain = layoutMain;
    this.layoutMenuTitle = layoutMenuTitle;
    this.layoutTitle = layoutTitle;
    this.llAcceptAfter = llAcceptAfter;
    this.llBaketviewRowRoot = llBaketviewRowRoot;
    this.llBasketRowCount = llBasketRowCount;
    this.llRoot = llRoot;
    this.llShopTitle = llShopTitle;
    this.tvAccept = tvAccept;
    this.tvAcceptCancel = tvAcceptCancel;
    this.tvBasketDelete = tvBasketDelete;
    this.tvBasketRowCount = tvBasketRowCount;
    this.tvBasketRowPrice = tvBasketRowPrice;
    this.tvBasketRowTitle = tvBasketRowTitle;
    this.tvBasketviewTitle = tvBasketviewTitle;
    this.tvFreshInfo = tvFreshInfo;
    this.tvNoReply = tvNoReply;
    this.tvPrice = tvPrice;
    this.tvPriceState = tvPriceState;
    this.tvResultPrice = tvResultPrice;
    this.tvSaleBeforePrice = tvSaleBeforePrice;
    this.txtOptionChange = txtOptionChange;
  }

  /**
   * Returns the view that was inflated or passed to bind, for the caller to place in a list row or
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static MarketBasketRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails, because addView is then called on that
   * parent.
   */
  @NonNull
  public static MarketBasketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the parent can generate layout params for
    // the root, while adding it is left to the explicit addView below.
    View root = inflater.inflate(R.layout.market_basket_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose root is a LinearLayout and whose descendants carry
   * all required ids. When several views are missing, the one reported is the earliest in this
   * sequence, starting with btn_basket_row_del.
   */
  @NonNull
  public static MarketBasketRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // A break from this labeled block skips the return and lands on the throw below; the block
    // cannot end normally because its last statement returns.
    missingId: {
      id = R.id.btn_basket_row_del;
      // findChildViewById infers its return type from the variable, so a view with this id but of
      // another class fails with ClassCastException here instead of reaching the null check.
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

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_menu_card;
      CardView imgMenuCard = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuCard == null) {
        break missingId;
      }

      id = R.id.iv_store_img;
      ImageView ivStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImg == null) {
        break missingId;
      }

      id = R.id.iv_store_img_card;
      CardView ivStoreImgCard = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImgCard == null) {
        break missingId;
      }

      // findChildViewById only searches the children of the root, so the root itself has to be
      // taken by cast; a root that is not a LinearLayout throws ClassCastException here, before
      // the lookups below.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_menu_title;
      ConstraintLayout layoutMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuTitle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_accept_after;
      LinearLayout llAcceptAfter = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptAfter == null) {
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

      // Found by lookup like the others, so this is a descendant distinct from rootView despite
      // its name.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_shop_title;
      LinearLayout llShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_accept_cancel;
      TextView tvAcceptCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptCancel == null) {
        break missingId;
      }

      id = R.id.tv_basket_delete;
      TextView tvBasketDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketDelete == null) {
        break missingId;
      }

      id = R.id.tv_basket_row_count;
      TextView tvBasketRowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketRowCount == null) {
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

      id = R.id.tv_basketview_title;
      TextView tvBasketviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_fresh_info;
      TextView tvFreshInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreshInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_reply;
      TextView tvNoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReply == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_state;
      TextView tvPriceState = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceState == null) {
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

      // This is the last of the 29 lookups; if it passes, every field of the binding has a view.
      id = R.id.txt_option_change;
      TextView txtOptionChange = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionChange == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; most share the type
      // TextView, so a swapped pair would still compile and bind the wrong views.
      return new MarketBasketRowBinding((LinearLayout) rootView, btnBasketRowDel, btnBasketRowMinus,
          btnBasketRowPlus, btnBasketviewAdd, imgMenu, imgMenuCard, ivStoreImg, ivStoreImgCard,
          layoutMain, layoutMenuTitle, layoutTitle, llAcceptAfter, llBaketviewRowRoot,
          llBasketRowCount, llRoot, llShopTitle, tvAccept, tvAcceptCancel, tvBasketDelete,
          tvBasketRowCount, tvBasketRowPrice, tvBasketRowTitle, tvBasketviewTitle, tvFreshInfo,
          tvNoReply, tvPrice, tvPriceState, tvResultPrice, tvSaleBeforePrice, txtOptionChange);
    }
    // getResourceName yields "package:type/entry", so the message ends in, for example,
    // "velrovex.user.app.android:id/tv_price". Throwing here instead of returning null keeps the
    // @NonNull contract of bind.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it reaches callers of inflate without any declaration
    // in their signatures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
