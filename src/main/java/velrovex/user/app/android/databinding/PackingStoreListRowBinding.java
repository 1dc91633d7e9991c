/*
 * Holds typed references to eleven named views of the packing_store_list_row layout: nine text
 * views, one image view and the root linear layout. inflate builds the tree from the layout
 * resource and hands it to bind. bind looks up each child by id in a fixed order, stops at the
 * first null result, and otherwise calls the private constructor. newListItem and getRoot return
 * the same root object.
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

public final class PackingStoreListRowBinding implements ViewBinding {
  /**
   * Root of the row as returned by getRoot. bind requires the given view to be a LinearLayout, or
   * its cast throws ClassCastException.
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
   * The name mirrors the id R.id.itme_LocalPay, spelled as it stands.
   */
  @NonNull
  public final TextView itmeLocalPay;

  @NonNull
  public final ImageView ivStoreImg;

  /**
   * Not a looked-up child: bind stores the cast root here, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout newListItem;

  @NonNull
  public final TextView tvClose;

  private PackingStoreListRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDeliveryTime, @NonNull TextView itemGoodDelivery,
      @NonNull TextView itemRocket, @NonNull TextView itemSaleText, @NonNull TextView itemStamp,
      @NonNull TextView itemStar, @NonNull TextView itemStoreName, @NonNull TextView itmeLocalPay,
      @NonNull ImageView ivStoreImg, @NonNull LinearLayout newListItem,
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
    this.ivStoreImg = ivStoreImg;
    this.newListItem = newListItem;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackingStoreListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackingStoreListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the row's own root comes back and attaching is done only by
    // the addView call below. When attachToParent is true, a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.packing_store_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackingStoreListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so if the block is left early it names the first view
      // not found in this order.
      id = R.id.item_deliveryTime;
      // The generic result is cast to TextView on assignment, so a view with this id of another
      // type throws ClassCastException instead of being reported as missing.
      TextView itemDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTime == null) {
        break missingId;
      }

      id = R.id.item_good_delivery;
      TextView itemGoodDelivery = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodDelivery == null) {
        break missingId;
      }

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

      id = R.id.iv_store_img;
      ImageView ivStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImg == null) {
        break missingId;
      }

      // This step cannot take the missing-view path. A root of the wrong type throws
      // ClassCastException here, before tv_close is looked up.
      LinearLayout newListItem = (LinearLayout) rootView;

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded, so each argument is non-null.
      return new PackingStoreListRowBinding((LinearLayout) rootView, itemDeliveryTime,
          itemGoodDelivery, itemRocket, itemSaleText, itemStamp, itemStar, itemStoreName,
          itmeLocalPay, ivStoreImg, newListItem, tvClose);
    }
    // For example, a missing tv_close gives "Missing required view with ID:
    // velrovex.user.app.android:id/tv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
