/*
 * Binds a local_payment_row view tree, exposing the root ConstraintLayout and five descendants,
 * one of which is a separate inner ConstraintLayout. Callers obtain instances through inflate or
 * bind. bind checks every ID before constructing, so a returned binding has all five views set.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class LocalPaymentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPaymentLayout;

  @NonNull
  public final CardView cvPaymentImg;

  @NonNull
  public final ImageView ivPaymentImg;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final TextView tvPaymentSubName;

  private LocalPaymentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaymentLayout, @NonNull CardView cvPaymentImg,
      @NonNull ImageView ivPaymentImg, @NonNull TextView tvPaymentName,
      @NonNull TextView tvPaymentSubName) {
    this.rootView = rootView;
    this.clPaymentLayout = clPaymentLayout;
    this.cvPaymentImg = cvPaymentImg;
    this.ivPaymentImg = ivPaymentImg;
    this.tvPaymentName = tvPaymentName;
    this.tvPaymentSubName = tvPaymentSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalPaymentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalPaymentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply even when the root is not attached. Attaching afterwards
    // with a null parent throws.
    View root = inflater.inflate(R.layout.local_payment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalPaymentRowBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the whole subtree under rootView, so views nested inside
    // clPaymentLayout or the CardView are still found by a lookup on the root. Each lookup records
    // its ID first, and that ID is what the throw reports.
    missingId: {
      id = R.id.cl_payment_layout;
      ConstraintLayout clPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentLayout == null) {
        break missingId;
      }

      id = R.id.cv_payment_img;
      // The view under this ID must be a CardView or a subclass. Otherwise the assignment from the
      // generic lookup throws ClassCastException instead of reaching the missing-ID path.
      CardView cvPaymentImg = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentImg == null) {
        break missingId;
      }

      id = R.id.iv_payment_img;
      ImageView ivPaymentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentImg == null) {
        break missingId;
      }

      id = R.id.tv_payment_name;
      TextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.tv_payment_sub_name;
      TextView tvPaymentSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSubName == null) {
        break missingId;
      }

      // clPaymentLayout is the child found by ID, distinct from rootView, which must itself be a
      // ConstraintLayout for the cast to pass.
      return new LocalPaymentRowBinding((ConstraintLayout) rootView, clPaymentLayout, cvPaymentImg,
          ivPaymentImg, tvPaymentName, tvPaymentSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID, in lookup order, is named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
