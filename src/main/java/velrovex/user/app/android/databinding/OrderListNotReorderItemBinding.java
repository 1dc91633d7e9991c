/*
 * Binds the eight child views of the order_list_not_reorder_item layout, under a ConstraintLayout
 * root, to typed public fields. inflate creates the layout and hands its root to bind, which finds
 * each child by id in a fixed order. bind returns a binding only if all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class OrderListNotReorderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView here, whereas OrderListDeliveryItemBinding binds the same id as a
   * LinearLayout; bind fails with ClassCastException if the layout's view has the other type.
   */
  @NonNull
  public final TextView btnDeliveryStatus;

  @NonNull
  public final TextView btnOrderDetail;

  @NonNull
  public final TextView dotDeliveryTimeAndStatus;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView textDeliveryStatus;

  @NonNull
  public final TextView textOrderName;

  @NonNull
  public final TextView textOrderTime;

  @NonNull
  public final TextView textShopTitle;

  /**
   * Private and only called from bind once every lookup has returned a view.
   */
  private OrderListNotReorderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDeliveryStatus, @NonNull TextView btnOrderDetail,
      @NonNull TextView dotDeliveryTimeAndStatus, @NonNull ImageView ivThumbnail,
      @NonNull TextView textDeliveryStatus, @NonNull TextView textOrderName,
      @NonNull TextView textOrderTime, @NonNull TextView textShopTitle) {
    this.rootView = rootView;
    this.btnDeliveryStatus = btnDeliveryStatus;
    this.btnOrderDetail = btnOrderDetail;
    this.dotDeliveryTimeAndStatus = dotDeliveryTimeAndStatus;
    this.ivThumbnail = ivThumbnail;
    this.textDeliveryStatus = textDeliveryStatus;
    this.textOrderName = textOrderName;
    this.textOrderTime = textOrderTime;
    this.textShopTitle = textShopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListNotReorderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListNotReorderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root, not the parent; the parent
    // still supplies layout params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.order_list_not_reorder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListNotReorderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: with btn_order_detail and text_shop_title both missing,
      // the exception names btn_order_detail because its lookup runs first.
      id = R.id.btn_delivery_status;
      TextView btnDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.btn_order_detail;
      TextView btnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetail == null) {
        break missingId;
      }

      id = R.id.dot_delivery_time_and_status;
      TextView dotDeliveryTimeAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (dotDeliveryTimeAndStatus == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.text_delivery_status;
      TextView textDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.text_order_name;
      TextView textOrderName = ViewBindings.findChildViewById(rootView, id);
      if (textOrderName == null) {
        break missingId;
      }

      id = R.id.text_order_time;
      TextView textOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (textOrderTime == null) {
        break missingId;
      }

      id = R.id.text_shop_title;
      TextView textShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (textShopTitle == null) {
        break missingId;
      }

      // Cast after all eight lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new OrderListNotReorderItemBinding((ConstraintLayout) rootView, btnDeliveryStatus,
          btnOrderDetail, dotDeliveryTimeAndStatus, ivThumbnail, textDeliveryStatus, textOrderName,
          textOrderTime, textShopTitle);
    }
    // id still holds the failed lookup's id, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
