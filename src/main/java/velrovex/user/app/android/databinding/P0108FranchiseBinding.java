/*
 * Holds references to twenty child views of the p01_08_franchise layout and to its LinearLayout
 * root, and is created through inflate or bind, both of which end in the private constructor. Its
 * lookups match P0108Binding's except that deliveryfree_Store, ll_shop_free_delivery_list and
 * tv_dvfree_Store_title are not looked up and tv_new_food is added. bind confirms that every id is
 * present before building the object, so a returned binding always has all its views. The fields
 * are final and hold nothing else.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * A view binding for the layout file p01_08_franchise.xml.
 */
public final class P0108FranchiseBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and guaranteed non-null, like every public view field here,
   * because bind refuses to construct when any view is missing.
   */
  @NonNull
  public final ImageView ivEventMainImage1;

  @NonNull
  public final ImageView ivEventMainImage2;

  @NonNull
  public final RecyclerView latestOrderStore;

  @NonNull
  public final LinearLayout llEventMain;

  @NonNull
  public final LinearLayout llEventMain1;

  @NonNull
  public final LinearLayout llEventMain2;

  @NonNull
  public final LinearLayout llShopLatestList;

  @NonNull
  public final LinearLayout llShopLikeList;

  @NonNull
  public final LinearLayout llShopOpenList;

  @NonNull
  public final LinearLayout llShopSaleList;

  @NonNull
  public final RecyclerView nearbyDiscountStore;

  @NonNull
  public final RecyclerView newOpenStore;

  @NonNull
  public final RecyclerView popularRestaurantsStore;

  @NonNull
  public final TextView tvEventMainContents1;

  @NonNull
  public final TextView tvEventMainContents2;

  @NonNull
  public final TextView tvEventMainTitle1;

  @NonNull
  public final TextView tvEventMainTitle2;

  @NonNull
  public final TextView tvEventStoreTitle;

  /**
   * Of the two p01_08 bindings, only this one has this field; bind finds it with R.id.tv_new_food,
   * after tv_event_Store_title and before tv_shop_latest_all.
   */
  @NonNull
  public final TextView tvNewFood;

  @NonNull
  public final TextView tvShopLatestAll;

  /**
   * Performs no checks; the non-null guarantees all come from bind, its only caller.
   */
  private P0108FranchiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEventMainImage1,
      @NonNull ImageView ivEventMainImage2, @NonNull RecyclerView latestOrderStore,
      @NonNull LinearLayout llEventMain, @NonNull LinearLayout llEventMain1,
      @NonNull LinearLayout llEventMain2, @NonNull LinearLayout llShopLatestList,
      @NonNull LinearLayout llShopLikeList, @NonNull LinearLayout llShopOpenList,
      @NonNull LinearLayout llShopSaleList, @NonNull RecyclerView nearbyDiscountStore,
      @NonNull RecyclerView newOpenStore, @NonNull RecyclerView popularRestaurantsStore,
      @NonNull TextView tvEventMainContents1, @NonNull TextView tvEventMainContents2,
      @NonNull TextView tvEventMainTitle1, @NonNull TextView tvEventMainTitle2,
      @NonNull TextView tvEventStoreTitle, @NonNull TextView tvNewFood,
      @NonNull TextView tvShopLatestAll) {
    this.rootView = rootView;
    this.ivEventMainImage1 = ivEventMainImage1;
    this.ivEventMainImage2 = ivEventMainImage2;
    this.latestOrderStore = latestOrderStore;
    this.llEventMain = llEventMain;
    this.llEventMain1 = llEventMain1;
    this.llEventMain2 = llEventMain2;
    this.llShopLatestList = llShopLatestList;
    this.llShopLikeList = llShopLikeList;
    this.llShopOpenList = llShopOpenList;
    this.llShopSaleList = llShopSaleList;
    this.nearbyDiscountStore = nearbyDiscountStore;
    this.newOpenStore = newOpenStore;
    this.popularRestaurantsStore = popularRestaurantsStore;
    this.tvEventMainContents1 = tvEventMainContents1;
    this.tvEventMainContents2 = tvEventMainContents2;
    this.tvEventMainTitle1 = tvEventMainTitle1;
    this.tvEventMainTitle2 = tvEventMainTitle2;
    this.tvEventStoreTitle = tvEventStoreTitle;
    this.tvNewFood = tvNewFood;
    this.tvShopLatestAll = tvShopLatestAll;
  }

  /**
   * The narrowed return type lets callers use the LinearLayout root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot() into a hierarchy
   * later.
   */
  @NonNull
  public static P0108FranchiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P0108FranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout params for the root; with attachToRoot false the
    // inflater returns the root itself, which bind needs to search.
    View root = inflater.inflate(R.layout.p01_08_franchise, parent, false);
    // A true flag with a null parent fails at addView, so attaching only works when a parent is
    // supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P0108FranchiseBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so its value after a break identifies the missing view.
    int id;
    // Each failed lookup breaks to the shared error path after this block; success returns from
    // inside it.
    missingId: {
      // Lookups stop at the first missing view. For example, if latestOrder_Store and tv_new_food
      // are both absent, only latestOrder_Store is reported, because it is checked earlier.
      id = R.id.iv_event_main_image1;
      ImageView ivEventMainImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEventMainImage1 == null) {
        break missingId;
      }

      id = R.id.iv_event_main_image2;
      ImageView ivEventMainImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEventMainImage2 == null) {
        break missingId;
      }

      id = R.id.latestOrder_Store;
      RecyclerView latestOrderStore = ViewBindings.findChildViewById(rootView, id);
      if (latestOrderStore == null) {
        break missingId;
      }

      id = R.id.ll_event_main;
      LinearLayout llEventMain = ViewBindings.findChildViewById(rootView, id);
      if (llEventMain == null) {
        break missingId;
      }

      id = R.id.ll_event_main1;
      LinearLayout llEventMain1 = ViewBindings.findChildViewById(rootView, id);
      if (llEventMain1 == null) {
        break missingId;
      }

      id = R.id.ll_event_main2;
      LinearLayout llEventMain2 = ViewBindings.findChildViewById(rootView, id);
      if (llEventMain2 == null) {
        break missingId;
      }

      id = R.id.ll_shop_latest_list;
      LinearLayout llShopLatestList = ViewBindings.findChildViewById(rootView, id);
      if (llShopLatestList == null) {
        break missingId;
      }

      id = R.id.ll_shop_like_list;
      LinearLayout llShopLikeList = ViewBindings.findChildViewById(rootView, id);
      if (llShopLikeList == null) {
        break missingId;
      }

      id = R.id.ll_shop_open_list;
      LinearLayout llShopOpenList = ViewBindings.findChildViewById(rootView, id);
      if (llShopOpenList == null) {
        break missingId;
      }

      id = R.id.ll_shop_sale_list;
      LinearLayout llShopSaleList = ViewBindings.findChildViewById(rootView, id);
      if (llShopSaleList == null) {
        break missingId;
      }

      id = R.id.nearbyDiscount_Store;
      RecyclerView nearbyDiscountStore = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDiscountStore == null) {
        break missingId;
      }

      id = R.id.newOpen_Store;
      RecyclerView newOpenStore = ViewBindings.findChildViewById(rootView, id);
      if (newOpenStore == null) {
        break missingId;
      }

      id = R.id.popularRestaurants_Store;
      RecyclerView popularRestaurantsStore = ViewBindings.findChildViewById(rootView, id);
      if (popularRestaurantsStore == null) {
        break missingId;
      }

      id = R.id.tv_event_main_contents1;
      TextView tvEventMainContents1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEventMainContents1 == null) {
        break missingId;
      }

      id = R.id.tv_event_main_contents2;
      TextView tvEventMainContents2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEventMainContents2 == null) {
        break missingId;
      }

      id = R.id.tv_event_main_title1;
      TextView tvEventMainTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEventMainTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_event_main_title2;
      TextView tvEventMainTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEventMainTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_event_Store_title;
      TextView tvEventStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_food;
      TextView tvNewFood = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFood == null) {
        break missingId;
      }

      id = R.id.tv_shop_latest_all;
      TextView tvShopLatestAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShopLatestAll == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type raises
      // ClassCastException here, after all ids have been found.
      return new P0108FranchiseBinding((LinearLayout) rootView, ivEventMainImage1, ivEventMainImage2,
          latestOrderStore, llEventMain, llEventMain1, llEventMain2, llShopLatestList,
          llShopLikeList, llShopOpenList, llShopSaleList, nearbyDiscountStore, newOpenStore,
          popularRestaurantsStore, tvEventMainContents1, tvEventMainContents2, tvEventMainTitle1,
          tvEventMainTitle2, tvEventStoreTitle, tvNewFood, tvShopLatestAll);
    }
    // Turns the numeric id into its resource name, e.g. R.id.tv_new_food becomes
    // package:id/tv_new_food, so the message names the id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no binding with a null field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
