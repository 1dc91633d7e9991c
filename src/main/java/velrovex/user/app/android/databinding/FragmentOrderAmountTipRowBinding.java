/*
 * Binds the fragment_order_amount_tip_row layout, a LinearLayout root holding a LinearLayout and
 * two TextViews, to typed final fields. Both inflate methods inflate without attaching and end in
 * bind. bind looks up the three ids in order and builds an instance only if all are present;
 * otherwise it throws, naming the first missing id.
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

public final class FragmentOrderAmountTipRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPaymentGroup;

  @NonNull
  public final TextView tvOrderamountText;

  @NonNull
  public final TextView tvOrderamountTitle;

  private FragmentOrderAmountTipRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPaymentGroup, @NonNull TextView tvOrderamountText,
      @NonNull TextView tvOrderamountTitle) {
    this.rootView = rootView;
    this.llPaymentGroup = llPaymentGroup;
    this.tvOrderamountText = tvOrderamountText;
    this.tvOrderamountTitle = tvOrderamountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderAmountTipRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderAmountTipRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the returned view is the row's own root. Attaching,
    // when requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_amount_tip_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderAmountTipRowBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to the error below.
    int id;
    // Lookups run in field order, and id holds the one that failed when the block is left early.
    missingId: {
      id = R.id.ll_payment_group;
      LinearLayout llPaymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentGroup == null) {
        break missingId;
      }

      id = R.id.tv_orderamount_text;
      TextView tvOrderamountText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderamountText == null) {
        break missingId;
      }

      id = R.id.tv_orderamount_title;
      TextView tvOrderamountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderamountTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new FragmentOrderAmountTipRowBinding((LinearLayout) rootView, llPaymentGroup,
          tvOrderamountText, tvOrderamountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
