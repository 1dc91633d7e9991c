/*
 * Binds fragment_get_order_recyclerview_row, a LinearLayout root holding a LinearLayout group and
 * one ImageView, to typed fields. inflate creates the tree, and bind checks both children by id,
 * in that order, before building the instance.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentGetOrderRecyclerviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPaymentGroup;

  @NonNull
  public final ImageView paymentImg;

  /**
   * The constructor is private, so instances come only from bind, after both views are found.
   */
  private FragmentGetOrderRecyclerviewRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPaymentGroup, @NonNull ImageView paymentImg) {
    this.rootView = rootView;
    this.llPaymentGroup = llPaymentGroup;
    this.paymentImg = paymentImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetOrderRecyclerviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetOrderRecyclerviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_get_order_recyclerview_row, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetOrderRecyclerviewRowBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share this labeled block; the first null one breaks out with id still set to
    // its value.
    missingId: {
      id = R.id.ll_payment_group;
      LinearLayout llPaymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentGroup == null) {
        break missingId;
      }

      id = R.id.payment_img;
      ImageView paymentImg = ViewBindings.findChildViewById(rootView, id);
      if (paymentImg == null) {
        break missingId;
      }

      return new FragmentGetOrderRecyclerviewRowBinding((LinearLayout) rootView, llPaymentGroup,
          paymentImg);
    }
    // Example: a layout without payment_img reaches here with id equal to R.id.payment_img, so the
    // exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
