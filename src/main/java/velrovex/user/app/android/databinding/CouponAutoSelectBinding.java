/*
 * Wraps the coupon_auto_select layout, whose root is a LinearLayout with two required children.
 * inflate builds the view tree from the resource and hands its root to bind. bind finds each child
 * by id and stores it with the root in final fields. Callers then reach the views through those
 * public fields and getRoot.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class CouponAutoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final TextView tvCpautoOk;

  private CouponAutoSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCoupon, @NonNull TextView tvCpautoOk) {
    this.rootView = rootView;
    this.layoutCoupon = layoutCoupon;
    this.tvCpautoOk = tvCpautoOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponAutoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponAutoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without attaching the view. The add
    // below happens only on request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_auto_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponAutoSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // If layout_coupon is found but tv_cpauto_ok is not, id still holds R.id.tv_cpauto_ok when the
    // break runs, so the message names that view.
    missingId: {
      id = R.id.layout_coupon;
      LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.tv_cpauto_ok;
      TextView tvCpautoOk = ViewBindings.findChildViewById(rootView, id);
      if (tvCpautoOk == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new CouponAutoSelectBinding((LinearLayout) rootView, layoutCoupon, tvCpautoOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
