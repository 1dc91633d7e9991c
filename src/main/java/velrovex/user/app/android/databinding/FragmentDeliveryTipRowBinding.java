/*
 * Holds typed references for the fragment_delivery_tip_row layout, whose root is a LinearLayout.
 * Either inflate overload creates the tree and hands it to bind, which looks up five children in a
 * fixed order and builds the holder only once all are found. The first lookup that returns null
 * jumps out of the labeled block. The id left in the shared local then becomes the resource name
 * in the exception message.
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

public final class FragmentDeliveryTipRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llPaymentGroup;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvOrderamountText0;

  @NonNull
  public final TextView tvOrderamountTitle0;

  private FragmentDeliveryTipRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
      @NonNull LinearLayout llPaymentGroup, @NonNull TextView tvHour,
      @NonNull TextView tvOrderamountText0, @NonNull TextView tvOrderamountTitle0) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llPaymentGroup = llPaymentGroup;
    this.tvHour = tvHour;
    this.tvOrderamountText0 = tvOrderamountText0;
    this.tvOrderamountTitle0 = tvOrderamountTitle0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryTipRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // containing view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryTipRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_tip_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryTipRowBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that after a break it still holds the id that failed.
    // For example, if iv_top is found but ll_payment_group is not, the message names
    // ll_payment_group and the last three ids are never checked.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_payment_group;
      LinearLayout llPaymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentGroup == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_orderamount_text0;
      TextView tvOrderamountText0 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderamountText0 == null) {
        break missingId;
      }

      id = R.id.tv_orderamount_title0;
      TextView tvOrderamountTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderamountTitle0 == null) {
        break missingId;
      }

      return new FragmentDeliveryTipRowBinding((LinearLayout) rootView, ivTop, llPaymentGroup,
          tvHour, tvOrderamountText0, tvOrderamountTitle0);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
