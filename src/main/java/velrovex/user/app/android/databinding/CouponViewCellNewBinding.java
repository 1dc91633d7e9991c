/*
 * Binds the coupon_view_cell_new layout: a LinearLayout root with a checkbox, two images, an inner
 * linear layout and four text views, all required. inflate builds the tree from the resource and
 * hands the root to bind. bind looks up each child by id in field order and builds the binding
 * only if all of them are present, otherwise it throws with the first missing name. As in the
 * other cell binding, llCouponView is the root itself rather than a child, so getRoot and that
 * field return the same object.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class CouponViewCellNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckbOrderCoupon;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final ImageView ivTakeout;

  @NonNull
  public final LinearLayout llCoupon;

  /**
   * Refers to the root view, not a child; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout llCouponView;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvOrderCoupon;

  @NonNull
  public final TextView tvOrderCouponGuide;

  @NonNull
  public final TextView tvOrderCouponPeriod;

  private CouponViewCellNewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckbOrderCoupon, @NonNull ImageView ivDelivery,
      @NonNull ImageView ivTakeout, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llCouponView, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvOrderCoupon, @NonNull TextView tvOrderCouponGuide,
      @NonNull TextView tvOrderCouponPeriod) {
    this.rootView = rootView;
    this.ckbOrderCoupon = ckbOrderCoupon;
    this.ivDelivery = ivDelivery;
    this.ivTakeout = ivTakeout;
    this.llCoupon = llCoupon;
    this.llCouponView = llCouponView;
    this.tvCouponPrice = tvCouponPrice;
    this.tvOrderCoupon = tvOrderCoupon;
    this.tvOrderCouponGuide = tvOrderCouponGuide;
    this.tvOrderCouponPeriod = tvOrderCouponPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponViewCellNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponViewCellNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the view is added
    // below, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.coupon_view_cell_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponViewCellNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Order matters for the report. With the checkbox present but iv_delivery missing, id holds
    // R.id.iv_delivery at the break, and iv_takeout and every later id are never searched.
    missingId: {
      id = R.id.ckb_order_coupon;
      CheckBox ckbOrderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ckbOrderCoupon == null) {
        break missingId;
      }

      id = R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.iv_takeout;
      ImageView ivTakeout = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeout == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      // Set by casting the root, so no id is assigned and no null check is done. If the root is
      // not a LinearLayout, this line throws ClassCastException before the text views are
      // searched.
      LinearLayout llCouponView = (LinearLayout) rootView;

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_coupon;
      TextView tvOrderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCoupon == null) {
        break missingId;
      }

      id = R.id.tv_order_coupon_guide;
      TextView tvOrderCouponGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCouponGuide == null) {
        break missingId;
      }

      id = R.id.tv_order_coupon_period;
      TextView tvOrderCouponPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCouponPeriod == null) {
        break missingId;
      }

      // Builds the binding only after all eight id lookups have returned non-null. rootView is
      // passed as both the root and llCouponView.
      return new CouponViewCellNewBinding((LinearLayout) rootView, ckbOrderCoupon, ivDelivery,
          ivTakeout, llCoupon, llCouponView, tvCouponPrice, tvOrderCoupon, tvOrderCouponGuide,
          tvOrderCouponPeriod);
    }
    // The exception uses the resource name of the id held at the break. getResourceName throws
    // Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
