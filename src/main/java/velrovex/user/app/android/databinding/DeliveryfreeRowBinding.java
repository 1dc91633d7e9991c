/*
 * Binds the deliveryfree_row layout, giving typed access to its LinearLayout root, two image views
 * and six text views. inflate creates the layout and hands the root to bind. bind looks up the
 * eight children one after another, stops at the first absent id, and builds the binding only when
 * all are present.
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

public final class DeliveryfreeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDeliveryTime;

  @NonNull
  public final TextView itemDistance;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemReview;

  @NonNull
  public final TextView itemSaleText;

  @NonNull
  public final TextView itemStar;

  @NonNull
  public final TextView itemStoreName;

  @NonNull
  public final ImageView ivItemDistance;

  /**
   * Holds the root view itself rather than a looked-up child; bind assigns it from the cast root,
   * so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout newListItem;

  /**
   * Private: only bind calls it, after checking every looked-up argument against null.
   */
  private DeliveryfreeRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDeliveryTime, @NonNull TextView itemDistance,
      @NonNull ImageView itemImage, @NonNull TextView itemReview, @NonNull TextView itemSaleText,
      @NonNull TextView itemStar, @NonNull TextView itemStoreName,
      @NonNull ImageView ivItemDistance, @NonNull LinearLayout newListItem) {
    this.rootView = rootView;
    this.itemDeliveryTime = itemDeliveryTime;
    this.itemDistance = itemDistance;
    this.itemImage = itemImage;
    this.itemReview = itemReview;
    this.itemSaleText = itemSaleText;
    this.itemStar = itemStar;
    this.itemStoreName = itemStoreName;
    this.ivItemDistance = ivItemDistance;
    this.newListItem = newListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryfreeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are created for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryfreeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the row's root take layout parameters from it, while
    // attaching is left to the flag below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.deliveryfree_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryfreeRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one, so after a break it still
      // holds the id of the view that was not found.
      id = R.id.item_deliveryTime;
      TextView itemDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTime == null) {
        break missingId;
      }

      id = R.id.item_distance;
      TextView itemDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemDistance == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_review;
      TextView itemReview = ViewBindings.findChildViewById(rootView, id);
      if (itemReview == null) {
        break missingId;
      }

      id = R.id.item_saleText;
      TextView itemSaleText = ViewBindings.findChildViewById(rootView, id);
      if (itemSaleText == null) {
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

      id = R.id.iv_item_distance;
      ImageView ivItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDistance == null) {
        break missingId;
      }

      // The root itself becomes newListItem; a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      LinearLayout newListItem = (LinearLayout) rootView;

      return new DeliveryfreeRowBinding((LinearLayout) rootView, itemDeliveryTime, itemDistance,
          itemImage, itemReview, itemSaleText, itemStar, itemStoreName, ivItemDistance,
          newListItem);
    }
    // Example: if item_review and item_star are both missing, the block exits at item_review, so
    // the exception names item_review only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
