/*
 * Binds the views of the order_list_delivery_item layout, whose root is a ConstraintLayout, to
 * seventeen typed public fields. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each child by id in a fixed order and either returns a binding with every
 * field set or throws a NullPointerException naming the first id that was not found. The private
 * constructor only stores the views, so all checking lives in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class OrderListDeliveryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; that type comes from the cast in bind, not from a
   * check made at lookup time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContactOneToOne;

  @NonNull
  public final TextView btnDeliveryCancel;

  /**
   * Typed as LinearLayout here, while OrderListNotReorderItemBinding binds btn_delivery_status as
   * a TextView, so each class only fits a layout whose view under that id has the matching type.
   */
  @NonNull
  public final LinearLayout btnDeliveryStatus;

  @NonNull
  public final TextView btnOrderDetail;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Declared as plain View, so bind accepts any view type under line_middle.
   */
  @NonNull
  public final View lineMiddle;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llOrderInfoDetail;

  @NonNull
  public final ImageView lvFavorite;

  @NonNull
  public final TextView textDeliveryProgress;

  @NonNull
  public final TextView textDeliveryStatus;

  @NonNull
  public final TextView textDeliveryTimeLeft;

  @NonNull
  public final TextView textOrderName;

  @NonNull
  public final TextView textShopTitle;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTitle;

  /**
   * Bound as a LinearLayout; bind assigns the lookup result to a LinearLayout variable, so a view
   * of another type under tv_menu_essential fails with ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout tvMenuEssential;

  /**
   * Only bind calls this, after all seventeen lookups succeeded, so no stored view is null.
   */
  private OrderListDeliveryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContactOneToOne, @NonNull TextView btnDeliveryCancel,
      @NonNull LinearLayout btnDeliveryStatus, @NonNull TextView btnOrderDetail,
      @NonNull ImageView ivThumbnail, @NonNull View lineMiddle, @NonNull LinearLayout llOrderInfo,
      @NonNull LinearLayout llOrderInfoDetail, @NonNull ImageView lvFavorite,
      @NonNull TextView textDeliveryProgress, @NonNull TextView textDeliveryStatus,
      @NonNull TextView textDeliveryTimeLeft, @NonNull TextView textOrderName,
      @NonNull TextView textShopTitle, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponTitle, @NonNull LinearLayout tvMenuEssential) {
    this.rootView = rootView;
    this.btnContactOneToOne = btnContactOneToOne;
    this.btnDeliveryCancel = btnDeliveryCancel;
    this.btnDeliveryStatus = btnDeliveryStatus;
    this.btnOrderDetail = btnOrderDetail;
    this.ivThumbnail = ivThumbnail;
    this.lineMiddle = lineMiddle;
    this.llOrderInfo = llOrderInfo;
    this.llOrderInfoDetail = llOrderInfoDetail;
    this.lvFavorite = lvFavorite;
    this.textDeliveryProgress = textDeliveryProgress;
    this.textDeliveryStatus = textDeliveryStatus;
    this.textDeliveryTimeLeft = textDeliveryTimeLeft;
    this.textOrderName = textOrderName;
    this.textShopTitle = textShopTitle;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTitle = tvCouponTitle;
    this.tvMenuEssential = tvMenuEssential;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListDeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListDeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; a given parent
    // still supplies the layout params the root needs, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.order_list_delivery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListDeliveryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so on a miss the value left in id is the one
      // reported; the order below thus decides which name appears when several views are absent.
      id = R.id.btn_contact_one_to_one;
      TextView btnContactOneToOne = ViewBindings.findChildViewById(rootView, id);
      if (btnContactOneToOne == null) {
        break missingId;
      }

      id = R.id.btn_delivery_cancel;
      TextView btnDeliveryCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryCancel == null) {
        break missingId;
      }

      id = R.id.btn_delivery_status;
      LinearLayout btnDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.btn_order_detail;
      TextView btnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetail == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.line_middle;
      View lineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddle == null) {
        break missingId;
      }

      id = R.id.ll_order_info;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.ll_order_info_detail;
      LinearLayout llOrderInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfoDetail == null) {
        break missingId;
      }

      id = R.id.lv_favorite;
      ImageView lvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lvFavorite == null) {
        break missingId;
      }

      id = R.id.text_delivery_progress;
      TextView textDeliveryProgress = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryProgress == null) {
        break missingId;
      }

      id = R.id.text_delivery_status;
      TextView textDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.text_delivery_time_left;
      TextView textDeliveryTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryTimeLeft == null) {
        break missingId;
      }

      id = R.id.text_order_name;
      TextView textOrderName = ViewBindings.findChildViewById(rootView, id);
      if (textOrderName == null) {
        break missingId;
      }

      id = R.id.text_shop_title;
      TextView textShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (textShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_essential;
      LinearLayout tvMenuEssential = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuEssential == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step and sits outside any null check, so a root of a
      // different type throws ClassCastException here.
      return new OrderListDeliveryItemBinding((ConstraintLayout) rootView, btnContactOneToOne,
          btnDeliveryCancel, btnDeliveryStatus, btnOrderDetail, ivThumbnail, lineMiddle, llOrderInfo,
          llOrderInfoDetail, lvFavorite, textDeliveryProgress, textDeliveryStatus,
          textDeliveryTimeLeft, textOrderName, textShopTitle, tvCouponPrice, tvCouponTitle,
          tvMenuEssential);
    }
    // id here is the first id whose lookup returned null. It is turned into its resource name so
    // the exception message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
