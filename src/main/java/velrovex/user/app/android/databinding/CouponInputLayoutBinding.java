/*
 * Binds the coupon_input_layout layout: a LinearLayout root holding a cancel image, an input text
 * view and an edit field for a coupon number. inflate creates the views and passes the root to
 * bind. bind checks each id in turn and either returns a binding with all three or throws on the
 * first one that is absent.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class CouponInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCouponCancel;

  @NonNull
  public final TextView btnCouponInput;

  /**
   * This class exposes the EditText only and never reads or changes its text.
   */
  @NonNull
  public final EditText etCouponNumber;

  private CouponInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCouponCancel, @NonNull TextView btnCouponInput,
      @NonNull EditText etCouponNumber) {
    this.rootView = rootView;
    this.btnCouponCancel = btnCouponCancel;
    this.btnCouponInput = btnCouponInput;
    this.etCouponNumber = etCouponNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so that parent only supplies layout params. A true attachToParent with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.coupon_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // btn_coupon_cancel is checked first, so a layout missing both it and et_coupon_number reports
    // only btn_coupon_cancel.
    missingId: {
      id = R.id.btn_coupon_cancel;
      ImageView btnCouponCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponCancel == null) {
        break missingId;
      }

      id = R.id.btn_coupon_input;
      TextView btnCouponInput = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponInput == null) {
        break missingId;
      }

      id = R.id.et_coupon_number;
      EditText etCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCouponNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. A different root type throws
      // ClassCastException after all three lookups have passed.
      return new CouponInputLayoutBinding((LinearLayout) rootView, btnCouponCancel, btnCouponInput,
          etCouponNumber);
    }
    // The message carries the resource name of the id held at the break, not the raw integer, so
    // the failing view can be read directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
