/*
 * Binds the dialog_filter_select layout, a LinearLayout root, to two nested LinearLayouts and a
 * title TextView exposed as public final fields. The inflate overloads create the tree and pass
 * its root to bind, which throws unless all three views are present.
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

public final class DialogFilterSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderCouponList2;

  @NonNull
  public final LinearLayout rowOrderDiscount2;

  @NonNull
  public final TextView tvTitle05Title;

  private DialogFilterSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderCouponList2, @NonNull LinearLayout rowOrderDiscount2,
      @NonNull TextView tvTitle05Title) {
    this.rootView = rootView;
    this.llOrderCouponList2 = llOrderCouponList2;
    this.rowOrderDiscount2 = rowOrderDiscount2;
    this.tvTitle05Title = tvTitle05Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so the inflated root, not parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.dialog_filter_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only tv_title05_title is missing, the first two lookups pass and id ends at
    // tv_title05_title, which the exception then names.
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

      id = R.id.tv_title05_title;
      TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05Title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new DialogFilterSelectBinding((LinearLayout) rootView, llOrderCouponList2,
          rowOrderDiscount2, tvTitle05Title);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
