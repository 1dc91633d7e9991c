/*
 * Binds the fragment_basket_order_recyclerview_row layout, whose LinearLayout root holds two
 * TextViews and a nested LinearLayout found by id. Each inflate call yields a fresh view tree with
 * its own holder. bind succeeds only once all three children exist.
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

public final class FragmentBasketOrderRecyclerviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basketOrderText;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final LinearLayout llPaymentGroup;

  private FragmentBasketOrderRecyclerviewRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basketOrderText, @NonNull TextView itemTime,
      @NonNull LinearLayout llPaymentGroup) {
    this.rootView = rootView;
    this.basketOrderText = basketOrderText;
    this.itemTime = itemTime;
    this.llPaymentGroup = llPaymentGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes have no container to be resolved against, and
   * the row is not attached anywhere.
   */
  @NonNull
  public static FragmentBasketOrderRecyclerviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketOrderRecyclerviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_basket_order_recyclerview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketOrderRecyclerviewRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups go basket_order_text, item_time, ll_payment_group. For example, a layout lacking
    // only item_time passes the first check and then breaks with id set to item_time.
    missingId: {
      id = R.id.basket_order_text;
      TextView basketOrderText = ViewBindings.findChildViewById(rootView, id);
      if (basketOrderText == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.ll_payment_group;
      LinearLayout llPaymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout. If the layout's root type differs, this cast throws
      // ClassCastException even though every child was found.
      return new FragmentBasketOrderRecyclerviewRowBinding((LinearLayout) rootView, basketOrderText,
          itemTime, llPaymentGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
