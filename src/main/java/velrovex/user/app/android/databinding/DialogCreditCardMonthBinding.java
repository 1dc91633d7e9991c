/*
 * Binds the dialog_credit_card_month layout: a ConstraintLayout root holding a close icon, a
 * RecyclerView and a title TextView, with those three exposed as public final fields. The inflate
 * overloads create the tree and delegate to bind. bind resolves each id in turn and throws when
 * any is absent, so callers never see a partly filled binding.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class DialogCreditCardMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCreditCardMonth;

  @NonNull
  public final TextView tvCreditTypeTitle;

  private DialogCreditCardMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvCreditCardMonth,
      @NonNull TextView tvCreditTypeTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvCreditCardMonth = rvCreditCardMonth;
    this.tvCreditTypeTitle = tvCreditTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditCardMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditCardMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the root layout params for that parent while still returning
    // the root itself.
    View root = inflater.inflate(R.layout.dialog_credit_card_month, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditCardMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if only rv_credit_card_month is missing, iv_close is found, id becomes
    // rv_credit_card_month, and the break carries that id to the message below.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_credit_card_month;
      RecyclerView rvCreditCardMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvCreditCardMonth == null) {
        break missingId;
      }

      id = R.id.tv_credit_type_title;
      TextView tvCreditTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTypeTitle == null) {
        break missingId;
      }

      return new DialogCreditCardMonthBinding((ConstraintLayout) rootView, ivClose,
          rvCreditCardMonth, tvCreditTypeTitle);
    }
    // Converts the saved id to its resource name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
