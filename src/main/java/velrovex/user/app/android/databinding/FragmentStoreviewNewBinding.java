/*
 * Inflates the fragment_storeview_new layout and keeps typed references to its ConstraintLayout
 * root and 17 views, using the same inflate-then-bind path: inflate builds the tree, bind looks up
 * 16 children by id, and the private constructor runs only when all of them are found.
 * layoutParent is the one field bind does not look up; bind takes it from the root itself, so it
 * and getRoot return the same object. A missing child raises a NullPointerException naming its id.
 * A root that is not a ConstraintLayout raises ClassCastException partway through the lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import velrovex.user.app.android.R;

public final class FragmentStoreviewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMenuSearch2;

  @NonNull
  public final ImageView btnShare2;

  @NonNull
  public final ConstraintLayout btnStoreviewGoBasket;

  @NonNull
  public final ImageView btnTitle04Back;

  @NonNull
  public final LinearLayout btnTitle04Favorite2;

  @NonNull
  public final ImageView favoriteImg;

  /**
   * This field is not looked up. bind assigns the root to it, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final LinearLayout llBehindlayout;

  /**
   * This is the Material TabLayout class, so the menuTabLayout widget must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TabLayout menuTabLayout;

  /**
   * The R.id names keep the layout's mixed case (rv_storeView, menuTabLayout), so renaming an id
   * in the layout means changing the matching reference in bind as well.
   */
  @NonNull
  public final RecyclerView rvStoreView;

  @NonNull
  public final TextView storelistBasketText;

  @NonNull
  public final LinearLayout storeviewTitle;

  @NonNull
  public final TextView tvBasketCount;

  @NonNull
  public final TextView tvBasketPrice;

  @NonNull
  public final TextView tvBottomMinprice;

  @NonNull
  public final TextView tvLikeShop;

  /**
   * Private, and called only from bind after every lookup succeeds. The 18 arguments are
   * positional, and the last four are all TextViews, so swapping any two of them compiles and
   * silently crosses the fields.
   */
  private FragmentStoreviewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMenuSearch2, @NonNull ImageView btnShare2,
      @NonNull ConstraintLayout btnStoreviewGoBasket, @NonNull ImageView btnTitle04Back,
      @NonNull LinearLayout btnTitle04Favorite2, @NonNull ImageView favoriteImg,
      @NonNull ConstraintLayout layoutParent, @NonNull TextView layoutTitle,
      @NonNull LinearLayout llBehindlayout, @NonNull TabLayout menuTabLayout,
      @NonNull RecyclerView rvStoreView, @NonNull TextView storelistBasketText,
      @NonNull LinearLayout storeviewTitle, @NonNull TextView tvBasketCount,
      @NonNull TextView tvBasketPrice, @NonNull TextView tvBottomMinprice,
      @NonNull TextView tvLikeShop) {
    this.rootView = rootView;
    this.btnMenuSearch2 = btnMenuSearch2;
    this.btnShare2 = btnShare2;
    this.btnStoreviewGoBasket = btnStoreviewGoBasket;
    this.btnTitle04Back = btnTitle04Back;
    this.btnTitle04Favorite2 = btnTitle04Favorite2;
    this.favoriteImg = favoriteImg;
    this.layoutParent = layoutParent;
    this.layoutTitle = layoutTitle;
    this.llBehindlayout = llBehindlayout;
    this.menuTabLayout = menuTabLayout;
    this.rvStoreView = rvStoreView;
    this.storelistBasketText = storelistBasketText;
    this.storeviewTitle = storeviewTitle;
    this.tvBasketCount = tvBasketCount;
    this.tvBasketPrice = tvBasketPrice;
    this.tvBottomMinprice = tvBottomMinprice;
    this.tvLikeShop = tvLikeShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only derives layout params from parent. Attaching is done by
    // the addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_storeview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreviewNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id and breaks out on null. For example, if btn_share2 is missing, the
    // second lookup breaks with id set to R.id.btn_share2, and the code after the block reports
    // that name.
    missingId: {
      id = R.id.btn_menu_search2;
      ImageView btnMenuSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSearch2 == null) {
        break missingId;
      }

      id = R.id.btn_share2;
      ImageView btnShare2 = ViewBindings.findChildViewById(rootView, id);
      if (btnShare2 == null) {
        break missingId;
      }

      id = R.id.btn_storeview_go_basket;
      ConstraintLayout btnStoreviewGoBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreviewGoBasket == null) {
        break missingId;
      }

      id = R.id.btn_title04_back;
      ImageView btnTitle04Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle04Back == null) {
        break missingId;
      }

      id = R.id.btn_title04_favorite2;
      LinearLayout btnTitle04Favorite2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle04Favorite2 == null) {
        break missingId;
      }

      id = R.id.favorite_img;
      ImageView favoriteImg = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImg == null) {
        break missingId;
      }

      // This cast comes after six lookups and does not change id. A root of the wrong class
      // therefore throws ClassCastException here, even if later ids are missing.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_behindlayout;
      LinearLayout llBehindlayout = ViewBindings.findChildViewById(rootView, id);
      if (llBehindlayout == null) {
        break missingId;
      }

      id = R.id.menuTabLayout;
      TabLayout menuTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuTabLayout == null) {
        break missingId;
      }

      id = R.id.rv_storeView;
      RecyclerView rvStoreView = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreView == null) {
        break missingId;
      }

      id = R.id.storelist_basket_text;
      TextView storelistBasketText = ViewBindings.findChildViewById(rootView, id);
      if (storelistBasketText == null) {
        break missingId;
      }

      id = R.id.storeview_title;
      LinearLayout storeviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_basket_count;
      TextView tvBasketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketCount == null) {
        break missingId;
      }

      id = R.id.tv_basket_price;
      TextView tvBasketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketPrice == null) {
        break missingId;
      }

      id = R.id.tv_bottom_minprice;
      TextView tvBottomMinprice = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMinprice == null) {
        break missingId;
      }

      id = R.id.tv_like_shop;
      TextView tvLikeShop = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeShop == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and it is the same object already stored as
      // layoutParent.
      return new FragmentStoreviewNewBinding((ConstraintLayout) rootView, btnMenuSearch2, btnShare2,
          btnStoreviewGoBasket, btnTitle04Back, btnTitle04Favorite2, favoriteImg, layoutParent,
          layoutTitle, llBehindlayout, menuTabLayout, rvStoreView, storelistBasketText,
          storeviewTitle, tvBasketCount, tvBasketPrice, tvBottomMinprice, tvLikeShop);
    }
    // Reached only through a break. id still holds the failed lookup's id because nothing after
    // each lookup reassigns it before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
