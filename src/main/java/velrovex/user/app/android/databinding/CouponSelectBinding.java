/*
 * Binds the coupon_select layout, a LinearLayout root with two inner linear layouts and two text
 * views, all required. inflate creates the tree from the resource and forwards the root to bind.
 * bind looks up each child by id in the order the fields are declared, and the private constructor
 * stores them. Because bind throws on the first missing view, a returned binding always has all
 * four children set.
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

public final class CouponSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Inner containers found under the root; this class only exposes them and adds or removes
   * nothing in them.
   */
  @NonNull
  public final LinearLayout llOrderCouponList2;

  @NonNull
  public final LinearLayout rowOrderDiscount2;

  @NonNull
  public final TextView tvDialogCouponUse;

  @NonNull
  public final TextView tvTitle05Title;

  private CouponSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderCouponList2, @NonNull LinearLayout rowOrderDiscount2,
      @NonNull TextView tvDialogCouponUse, @NonNull TextView tvTitle05Title) {
    this.rootView = rootView;
    this.llOrderCouponList2 = llOrderCouponList2;
    this.rowOrderDiscount2 = rowOrderDiscount2;
    this.tvDialogCouponUse = tvDialogCouponUse;
    this.tvTitle05Title = tvTitle05Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, because attaching is done below by addView when
    // requested. That path needs parent to be non-null.
    View root = inflater.inflate(R.layout.coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // If ll_order_coupon_list2 and row_order_discount2 exist but tv_dialog_coupon_use does not, id
    // holds R.id.tv_dialog_coupon_use when the block is left, and tv_title05_title is never looked
    // up.
    missingId: {
      id = R.id.ll_order_coupon_list2;
      LinearLayout llOrderCouponList2 = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCouponList2 == null) {
        break missingId;
      }

      id = R.id.row_order_discount2;
      LinearLayout rowOrderDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (rowOrderDiscount2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_coupon_use;
      TextView tvDialogCouponUse = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCouponUse == null) {
        break missingId;
      }

      id = R.id.tv_title05_title;
      TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05Title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException instead of
      // the missing-view error.
      return new CouponSelectBinding((LinearLayout) rootView, llOrderCouponList2, rowOrderDiscount2,
          tvDialogCouponUse, tvTitle05Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
