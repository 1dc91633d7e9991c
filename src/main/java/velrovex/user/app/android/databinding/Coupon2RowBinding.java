/*
 * Binds the coupon2_row layout, whose root must be a LinearLayout, to six typed, non-null fields.
 * Both inflate overloads inflate the layout and call bind. bind looks up each child by ID in field
 * order and stops at the first absent one with a NullPointerException naming it; otherwise it
 * passes all six to the private constructor.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class Coupon2RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under bottom_spacing_view satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View bottomSpacingView;

  /**
   * Typed as Button, so the view at btn_cupon_delete must be a Button or a subclass; a plain
   * TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final Button btnCuponDelete;

  @NonNull
  public final TextView tvCoupon1Expire;

  @NonNull
  public final TextView tvCoupon1Price;

  @NonNull
  public final TextView tvCoupon1Status;

  @NonNull
  public final TextView tvCoupon1Title;

  private Coupon2RowBinding(@NonNull LinearLayout rootView, @NonNull View bottomSpacingView,
      @NonNull Button btnCuponDelete, @NonNull TextView tvCoupon1Expire,
      @NonNull TextView tvCoupon1Price, @NonNull TextView tvCoupon1Status,
      @NonNull TextView tvCoupon1Title) {
    this.rootView = rootView;
    this.bottomSpacingView = bottomSpacingView;
    this.btnCuponDelete = btnCuponDelete;
    this.tvCoupon1Expire = tvCoupon1Expire;
    this.tvCoupon1Price = tvCoupon1Price;
    this.tvCoupon1Status = tvCoupon1Status;
    this.tvCoupon1Title = tvCoupon1Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Coupon2RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Coupon2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from returning parent; the row's root comes back and is attached
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon2_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Coupon2RowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // id tracks the lookup in progress. With bottom_spacing_view and btn_cupon_delete found but
    // tv_coupon1_expire absent, the break leaves id at R.id.tv_coupon1_expire, and the price,
    // status and title lookups never run.
    missingId: {
      id = R.id.bottom_spacing_view;
      View bottomSpacingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacingView == null) {
        break missingId;
      }

      id = R.id.btn_cupon_delete;
      Button btnCuponDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnCuponDelete == null) {
        break missingId;
      }

      id = R.id.tv_coupon1_expire;
      TextView tvCoupon1Expire = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon1Expire == null) {
        break missingId;
      }

      id = R.id.tv_coupon1_price;
      TextView tvCoupon1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon1Price == null) {
        break missingId;
      }

      id = R.id.tv_coupon1_status;
      TextView tvCoupon1Status = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon1Status == null) {
        break missingId;
      }

      id = R.id.tv_coupon1_title;
      TextView tvCoupon1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon1Title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six children are found, so a wrong root type
      // fails here with ClassCastException.
      return new Coupon2RowBinding((LinearLayout) rootView, bottomSpacingView, btnCuponDelete,
          tvCoupon1Expire, tvCoupon1Price, tvCoupon1Status, tvCoupon1Title);
    }
    // getResourceName expands the ID to its package:type/entry form, for example one ending in
    // id/tv_coupon1_expire in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
