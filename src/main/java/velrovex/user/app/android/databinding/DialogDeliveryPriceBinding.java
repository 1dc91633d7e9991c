/*
 * Binds the dialog_delivery_price layout, a LinearLayout root, to eight child views: an ok
 * TextView, three LinearLayouts, three RecyclerViews and a detail TextView. The inflate overloads
 * build the view tree and hand the root to bind. bind finds each view by id in a fixed order and
 * either builds the binding or throws naming the first missing id. All fields are final and
 * non-null, so code using the binding needs no null checks on them.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Instances are made only by bind through the private constructor.
 */
public final class DialogDeliveryPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dOk;

  @NonNull
  public final LinearLayout llBasic;

  @NonNull
  public final LinearLayout llNightPrice;

  @NonNull
  public final LinearLayout llPlusPrice;

  @NonNull
  public final RecyclerView rvBasicPrice;

  @NonNull
  public final RecyclerView rvInfoDeliveryArea0;

  @NonNull
  public final RecyclerView rvInfoNightDelivery;

  @NonNull
  public final TextView tvDetail;

  private DialogDeliveryPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView dOk,
      @NonNull LinearLayout llBasic, @NonNull LinearLayout llNightPrice,
      @NonNull LinearLayout llPlusPrice, @NonNull RecyclerView rvBasicPrice,
      @NonNull RecyclerView rvInfoDeliveryArea0, @NonNull RecyclerView rvInfoNightDelivery,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.dOk = dOk;
    this.llBasic = llBasic;
    this.llNightPrice = llNightPrice;
    this.llPlusPrice = llPlusPrice;
    this.rvBasicPrice = rvBasicPrice;
    this.rvInfoDeliveryArea0 = rvInfoDeliveryArea0;
    this.rvInfoNightDelivery = rvInfoNightDelivery;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, the inflater builds layout params for parent yet returns
    // the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_delivery_price, parent, false);
    if (attachToParent) {
      // Only a non-null parent may be combined with attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups in declaration order; if every view from ll_plus_price onward is missing,
    // checking stops at ll_plus_price and only that id is reported.
    missingId: {
      id = R.id.d_ok;
      // A root that is not a ViewGroup has no children to search, so this first lookup returns
      // null and bind reports d_ok.
      TextView dOk = ViewBindings.findChildViewById(rootView, id);
      if (dOk == null) {
        break missingId;
      }

      id = R.id.ll_basic;
      LinearLayout llBasic = ViewBindings.findChildViewById(rootView, id);
      if (llBasic == null) {
        break missingId;
      }

      id = R.id.ll_night_price;
      LinearLayout llNightPrice = ViewBindings.findChildViewById(rootView, id);
      if (llNightPrice == null) {
        break missingId;
      }

      id = R.id.ll_plus_price;
      LinearLayout llPlusPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPlusPrice == null) {
        break missingId;
      }

      id = R.id.rv_basic_price;
      RecyclerView rvBasicPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicPrice == null) {
        break missingId;
      }

      id = R.id.rv_info_delivery_area0;
      RecyclerView rvInfoDeliveryArea0 = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoDeliveryArea0 == null) {
        break missingId;
      }

      id = R.id.rv_info_night_delivery;
      RecyclerView rvInfoNightDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoNightDelivery == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The cast happens after all eight lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new DialogDeliveryPriceBinding((LinearLayout) rootView, dOk, llBasic, llNightPrice,
          llPlusPrice, rvBasicPrice, rvInfoDeliveryArea0, rvInfoNightDelivery, tvDetail);
    }
    // Maps the saved id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
