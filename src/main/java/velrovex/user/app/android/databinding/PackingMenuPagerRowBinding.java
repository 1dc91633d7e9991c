/*
 * Holds typed references to thirteen named views of the packing_menu_pager_row layout: nine text
 * views, two image views and two linear layouts, one of which is the root itself. inflate builds
 * the tree and passes it to bind. bind looks up each child by id in declared order, stops at the
 * first one that is missing and throws NullPointerException naming it; otherwise it calls the
 * private constructor. The root can be reached both through getRoot and through newListItem,
 * because both hold the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class PackingMenuPagerRowBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. bind casts the given view to LinearLayout at the
   * newListItem step, before the last lookup runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDeliveryTime;

  @NonNull
  public final TextView itemGoodDelivery;

  @NonNull
  public final TextView itemRocket;

  @NonNull
  public final TextView itemSaleText;

  @NonNull
  public final TextView itemStamp;

  @NonNull
  public final TextView itemStar;

  @NonNull
  public final TextView itemStoreName;

  /**
   * The field name follows the id R.id.itme_LocalPay that bind looks up, spelled as it stands.
   */
  @NonNull
  public final TextView itmeLocalPay;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivStoreImg;

  @NonNull
  public final LinearLayout llDeliveryTime;

  /**
   * Holds the cast root view itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout newListItem;

  @NonNull
  public final TextView tvClose;

  private PackingMenuPagerRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDeliveryTime, @NonNull TextView itemGoodDelivery,
      @NonNull TextView itemRocket, @NonNull TextView itemSaleText, @NonNull TextView itemStamp,
      @NonNull TextView itemStar, @NonNull TextView itemStoreName, @NonNull TextView itmeLocalPay,
      @NonNull ImageView ivHeart, @NonNull ImageView ivStoreImg,
      @NonNull LinearLayout llDeliveryTime, @NonNull LinearLayout newListItem,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.itemDeliveryTime = itemDeliveryTime;
    this.itemGoodDelivery = itemGoodDelivery;
    this.itemRocket = itemRocket;
    this.itemSaleText = itemSaleText;
    this.itemStamp = itemStamp;
    this.itemStar = itemStar;
    this.itemStoreName = itemStoreName;
    this.itmeLocalPay = itmeLocalPay;
    this.ivHeart = ivHeart;
    this.ivStoreImg = ivStoreImg;
    this.llDeliveryTime = llDeliveryTime;
    this.newListItem = newListItem;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackingMenuPagerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, for a row that the caller places into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackingMenuPagerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params be built for it while attachToRoot false keeps the
    // returned view as the row's root. Attaching happens only through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.packing_menu_pager_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackingMenuPagerRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are looked up exactly as named, mixed case included. id always holds the current one
      // so the error path can report it.
      id = R.id.item_deliveryTime;
      TextView itemDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTime == null) {
        break missingId;
      }

      id = R.id.item_good_delivery;
      TextView itemGoodDelivery = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodDelivery == null) {
        break missingId;
      }

      // Each assignment casts the lookup result to the declared type, so a view with this id of
      // another type throws ClassCastException rather than taking the missing-view path.
      id = R.id.item_rocket;
      TextView itemRocket = ViewBindings.findChildViewById(rootView, id);
      if (itemRocket == null) {
        break missingId;
      }

      id = R.id.item_saleText;
      TextView itemSaleText = ViewBindings.findChildViewById(rootView, id);
      if (itemSaleText == null) {
        break missingId;
      }

      id = R.id.item_stamp;
      TextView itemStamp = ViewBindings.findChildViewById(rootView, id);
      if (itemStamp == null) {
        break missingId;
      }

      id = R.id.item_star;
      TextView itemStar = ViewBindings.findChildViewById(rootView, id);
      if (itemStar == null) {
        break missingId;
      }

      id = R.id.item_storeName;
      TextView itemStoreName = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreName == null) {
        break missingId;
      }

      id = R.id.itme_LocalPay;
      TextView itmeLocalPay = ViewBindings.findChildViewById(rootView, id);
      if (itmeLocalPay == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_store_img;
      ImageView ivStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImg == null) {
        break missingId;
      }

      // This inner layout is found by id below the root, so it is a different view from
      // newListItem.
      id = R.id.ll_deliveryTime;
      LinearLayout llDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryTime == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out. A root that is not a LinearLayout fails
      // with ClassCastException at this point, before tv_close is checked.
      LinearLayout newListItem = (LinearLayout) rootView;

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every field of the new binding
      // is set.
      return new PackingMenuPagerRowBinding((LinearLayout) rootView, itemDeliveryTime,
          itemGoodDelivery, itemRocket, itemSaleText, itemStamp, itemStar, itemStoreName,
          itmeLocalPay, ivHeart, ivStoreImg, llDeliveryTime, newListItem, tvClose);
    }
    // getResourceName gives "package:id/name", e.g. "velrovex.user.app.android:id/iv_heart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
