/*
 * Binds the dialog_credit_card_type layout to its close icon, RecyclerView and title, with a
 * ConstraintLayout root returned by getRoot. It uses the same iv_close and tv_credit_type_title
 * ids as the month dialog's binding, but each binding looks them up only under its own root. bind
 * is the single path to an instance and throws if any of the three views is absent.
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

public final class DialogCreditCardTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCreditType;

  @NonNull
  public final TextView tvCreditTypeTitle;

  private DialogCreditCardTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvCreditType,
      @NonNull TextView tvCreditTypeTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvCreditType = rvCreditType;
    this.tvCreditTypeTitle = tvCreditTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, which would make it return parent instead of the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_credit_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditCardTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run iv_close, rv_credit_type, tv_credit_type_title; the first null skips the rest.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_credit_type;
      RecyclerView rvCreditType = ViewBindings.findChildViewById(rootView, id);
      if (rvCreditType == null) {
        break missingId;
      }

      id = R.id.tv_credit_type_title;
      TextView tvCreditTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTypeTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is only reached once all three views exist.
      return new DialogCreditCardTypeBinding((ConstraintLayout) rootView, ivClose, rvCreditType,
          tvCreditTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as NullPointerException at bind time instead of as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
