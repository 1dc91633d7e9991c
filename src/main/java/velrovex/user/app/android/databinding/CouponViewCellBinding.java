/*
 * Binds the coupon_view_cell layout: a LinearLayout root with a checkbox, an inner linear layout
 * and four text views that must all be found. inflate creates the tree and passes the root to
 * bind. bind resolves each child by id in field order and throws, naming the first absent one. One
 * field, llCouponView, is not a child at all but the root itself, so the binding holds that object
 * twice.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class CouponViewCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckbOrderCoupon;

  @NonNull
  public final LinearLayout llCoupon;

  /**
   * The same object as rootView. bind assigns it from the root by cast, so it and getRoot return
   * the same view.
   */
  @NonNull
  public final LinearLayout llCouponView;

  @NonNull
  public final TextView tvCantUse;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvOrderCoupon;

  @NonNull
  public final TextView tvOrderCouponGuide;

  private CouponViewCellBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckbOrderCoupon,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llCouponView,
      @NonNull TextView tvCantUse, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvOrderCoupon, @NonNull TextView tvOrderCouponGuide) {
    this.rootView = rootView;
    this.ckbOrderCoupon = ckbOrderCoupon;
    this.llCoupon = llCoupon;
    this.llCouponView = llCouponView;
    this.tvCantUse = tvCantUse;
    this.tvCouponPrice = tvCouponPrice;
    this.tvOrderCoupon = tvOrderCoupon;
    this.tvOrderCouponGuide = tvOrderCouponGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponViewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached so that parent only supplies layout params. It is attached
    // afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_view_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponViewCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // If ckb_order_coupon and ll_coupon are found but tv_cant_use is not, id holds
    // R.id.tv_cant_use at the break, and the three later text views are skipped.
    missingId: {
      id = R.id.ckb_order_coupon;
      CheckBox ckbOrderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ckbOrderCoupon == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      // Taken by cast rather than by id lookup, so this step has no null check and can never send
      // control to the missing-view path. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llCouponView = (LinearLayout) rootView;

      id = R.id.tv_cant_use;
      TextView tvCantUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCantUse == null) {
        break missingId;
      }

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

      // rootView appears twice, once as the root and once as llCouponView, and both casts succeed
      // on the same object.
      return new CouponViewCellBinding((LinearLayout) rootView, ckbOrderCoupon, llCoupon,
          llCouponView, tvCantUse, tvCouponPrice, tvOrderCoupon, tvOrderCouponGuide);
    }
    // getResourceName turns the id left at the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
