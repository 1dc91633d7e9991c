/*
 * Holds direct references to twenty-two child views of the p01_08 layout and to its LinearLayout
 * root. Callers get an instance from inflate, which builds the view tree from the layout resource,
 * or from bind, which wraps a tree that already exists; both paths end in the private constructor.
 * bind resolves every id before constructing anything, so an instance either holds all of its
 * views or is never created. All fields are final and set once, so the binding keeps no state
 * beyond these view references.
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
 * A view binding for the layout file p01_08.xml.
 */
public final class P0108Binding implements ViewBinding {
  /**
   * The exact view that bind received, cast to LinearLayout; it is kept private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is assigned once from bind's lookup and stays
   * non-null for the life of the binding, because bind throws instead of constructing with a
   * missing view.
   */
  @NonNull
  public final RecyclerView deliveryfreeStore;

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
  public final LinearLayout llShopFreeDeliveryList;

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
  public final TextView tvDvfreeStoreTitle;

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

  @NonNull
  public final TextView tvShopLatestAll;

  /**
   * Takes the views in the order bind passes them and checks nothing itself; every non-null
   * guarantee comes from bind, its only caller.
   */
  private P0108Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView deliveryfreeStore,
      @NonNull ImageView ivEventMainImage1, @NonNull ImageView ivEventMainImage2,
      @NonNull RecyclerView latestOrderStore, @NonNull LinearLayout llEventMain,
      @NonNull LinearLayout llEventMain1, @NonNull LinearLayout llEventMain2,
      @NonNull LinearLayout llShopFreeDeliveryList, @NonNull LinearLayout llShopLatestList,
      @NonNull LinearLayout llShopLikeList, @NonNull LinearLayout llShopOpenList,
      @NonNull LinearLayout llShopSaleList, @NonNull RecyclerView nearbyDiscountStore,
      @NonNull RecyclerView newOpenStore, @NonNull RecyclerView popularRestaurantsStore,
      @NonNull TextView tvDvfreeStoreTitle, @NonNull TextView tvEventMainContents1,
      @NonNull TextView tvEventMainContents2, @NonNull TextView tvEventMainTitle1,
      @NonNull TextView tvEventMainTitle2, @NonNull TextView tvEventStoreTitle,
      @NonNull TextView tvShopLatestAll) {
    this.rootView = rootView;
    this.deliveryfreeStore = deliveryfreeStore;
    this.ivEventMainImage1 = ivEventMainImage1;
    this.ivEventMainImage2 = ivEventMainImage2;
    this.latestOrderStore = latestOrderStore;
    this.llEventMain = llEventMain;
    this.llEventMain1 = llEventMain1;
    this.llEventMain2 = llEventMain2;
    this.llShopFreeDeliveryList = llShopFreeDeliveryList;
    this.llShopLatestList = llShopLatestList;
    this.llShopLikeList = llShopLikeList;
    this.llShopOpenList = llShopOpenList;
    this.llShopSaleList = llShopSaleList;
    this.nearbyDiscountStore = nearbyDiscountStore;
    this.newOpenStore = newOpenStore;
    this.popularRestaurantsStore = popularRestaurantsStore;
    this.tvDvfreeStoreTitle = tvDvfreeStoreTitle;
    this.tvEventMainContents1 = tvEventMainContents1;
    this.tvEventMainContents2 = tvEventMainContents2;
    this.tvEventMainTitle1 = tvEventMainTitle1;
    this.tvEventMainTitle2 = tvEventMainTitle2;
    this.tvEventStoreTitle = tvEventStoreTitle;
    this.tvShopLatestAll = tvShopLatestAll;
  }

  /**
   * Satisfies ViewBinding with the stored root; the narrowed return type spares callers a cast to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout parameters against a container
   * and the view stays detached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static P0108Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P0108Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still lets the inflater build
    // layout params for the root, but the returned view is the inflated root rather than the
    // parent, which is what bind must search.
    View root = inflater.inflate(R.layout.p01_08, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before lookup, so if an id is missing the exception from bind comes after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static P0108Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block and updated before each lookup, so after any break it
    // still holds the id that was not found.
    int id;
    // Every failed lookup breaks to the shared error path after this block; the success path
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView by id. Because the
      // lookups run in this fixed order, only the first missing view in the sequence is reported
      // when several are absent.
      id = R.id.deliveryfree_Store;
      RecyclerView deliveryfreeStore = ViewBindings.findChildViewById(rootView, id);
      if (deliveryfreeStore == null) {
        break missingId;
      }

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

      id = R.id.ll_shop_free_delivery_list;
      LinearLayout llShopFreeDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (llShopFreeDeliveryList == null) {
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

      id = R.id.tv_dvfree_Store_title;
      TextView tvDvfreeStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDvfreeStoreTitle == null) {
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

      id = R.id.tv_shop_latest_all;
      TextView tvShopLatestAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShopLatestAll == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the cast requires the root to be a
      // LinearLayout and throws ClassCastException for any other type.
      return new P0108Binding((LinearLayout) rootView, deliveryfreeStore, ivEventMainImage1,
          ivEventMainImage2, latestOrderStore, llEventMain, llEventMain1, llEventMain2,
          llShopFreeDeliveryList, llShopLatestList, llShopLikeList, llShopOpenList, llShopSaleList,
          nearbyDiscountStore, newOpenStore, popularRestaurantsStore, tvDvfreeStoreTitle,
          tvEventMainContents1, tvEventMainContents2, tvEventMainTitle1, tvEventMainTitle2,
          tvEventStoreTitle, tvShopLatestAll);
    }
    // Example: if ll_shop_like_list is absent, id still equals R.id.ll_shop_like_list at the
    // break, getResourceName turns it into a name of the form package:id/ll_shop_like_list, and
    // the message is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets every field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
