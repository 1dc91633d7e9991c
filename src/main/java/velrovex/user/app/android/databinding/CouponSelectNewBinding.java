/*
 * Binds the coupon_select_new layout: a LinearLayout root with four linear layouts, three text
 * views and one included sub-layout, all required. inflate builds the tree and passes the root to
 * bind. bind finds each child by id in a fixed order. For the included part it finds the include's
 * root view and wraps it with NewTitle06Binding.bind, so callers reach the included views through
 * a nested binding rather than directly. The first absent id stops the process with an exception
 * naming it.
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

public final class CouponSelectNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCouponTitle1;

  @NonNull
  public final LinearLayout llCouponTitle2;

  @NonNull
  public final LinearLayout llOrderCouponList2;

  @NonNull
  public final LinearLayout llOrderCouponList3;

  /**
   * A nested binding rather than a view. The views inside the included layout are reached through
   * its own fields, and its root through its getRoot.
   */
  @NonNull
  public final NewTitle06Binding newTitle06;

  @NonNull
  public final TextView tvDialogCouponUse;

  @NonNull
  public final TextView tvDialogCouponsCnt;

  @NonNull
  public final TextView tvDialogDuplicationCnt;

  private CouponSelectNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCouponTitle1, @NonNull LinearLayout llCouponTitle2,
      @NonNull LinearLayout llOrderCouponList2, @NonNull LinearLayout llOrderCouponList3,
      @NonNull NewTitle06Binding newTitle06, @NonNull TextView tvDialogCouponUse,
      @NonNull TextView tvDialogCouponsCnt, @NonNull TextView tvDialogDuplicationCnt) {
    this.rootView = rootView;
    this.llCouponTitle1 = llCouponTitle1;
    this.llCouponTitle2 = llCouponTitle2;
    this.llOrderCouponList2 = llOrderCouponList2;
    this.llOrderCouponList3 = llOrderCouponList3;
    this.newTitle06 = newTitle06;
    this.tvDialogCouponUse = tvDialogCouponUse;
    this.tvDialogCouponsCnt = tvDialogCouponsCnt;
    this.tvDialogDuplicationCnt = tvDialogDuplicationCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only lends layout params. addView runs below only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.coupon_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSelectNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Lookups follow field order. If the four linear layouts are present but new_title_06 is
    // missing, id holds R.id.new_title_06 at the break and none of the three text views are
    // searched.
    missingId: {
      id = R.id.ll_coupon_title1;
      LinearLayout llCouponTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (llCouponTitle1 == null) {
        break missingId;
      }

      id = R.id.ll_coupon_title2;
      LinearLayout llCouponTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (llCouponTitle2 == null) {
        break missingId;
      }

      id = R.id.ll_order_coupon_list2;
      LinearLayout llOrderCouponList2 = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCouponList2 == null) {
        break missingId;
      }

      id = R.id.ll_order_coupon_list3;
      LinearLayout llOrderCouponList3 = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCouponList3 == null) {
        break missingId;
      }

      // Only the presence of the include's root is checked here, so it is fetched as a plain View.
      // NewTitle06Binding.bind then wraps it, and that call runs before the remaining text views
      // are looked up.
      id = R.id.new_title_06;
      View newTitle06 = ViewBindings.findChildViewById(rootView, id);
      if (newTitle06 == null) {
        break missingId;
      }
      NewTitle06Binding binding_newTitle06 = NewTitle06Binding.bind(newTitle06);

      id = R.id.tv_dialog_coupon_use;
      TextView tvDialogCouponUse = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCouponUse == null) {
        break missingId;
      }

      id = R.id.tv_dialog_coupons_cnt;
      TextView tvDialogCouponsCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCouponsCnt == null) {
        break missingId;
      }

      id = R.id.tv_dialog_duplication_cnt;
      TextView tvDialogDuplicationCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDuplicationCnt == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. All eight children, including the nested
      // binding, have already been resolved at this point.
      return new CouponSelectNewBinding((LinearLayout) rootView, llCouponTitle1, llCouponTitle2,
          llOrderCouponList2, llOrderCouponList3, binding_newTitle06, tvDialogCouponUse,
          tvDialogCouponsCnt, tvDialogDuplicationCnt);
    }
    // Converts the id left at the break into its full resource name for the message. An id without
    // a name throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
