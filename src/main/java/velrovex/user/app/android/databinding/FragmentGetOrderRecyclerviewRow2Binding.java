/*
 * Binds fragment_get_order_recyclerview_row2 to typed fields: a LinearLayout root, a
 * ConstraintLayout group, two ImageViews and two TextViews. Inflation passes the new root to bind.
 * bind finds the five children by id in order and throws a NullPointerException naming the first
 * missing one. Otherwise it returns an instance whose final fields stay tied to that one view
 * tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentGetOrderRecyclerviewRow2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout llPaymentGroup;

  @NonNull
  public final ImageView paymentChk;

  @NonNull
  public final ImageView paymentImg;

  @NonNull
  public final TextView paymentTxt;

  @NonNull
  public final TextView paymentTxtEvent;

  private FragmentGetOrderRecyclerviewRow2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llPaymentGroup, @NonNull ImageView paymentChk,
      @NonNull ImageView paymentImg, @NonNull TextView paymentTxt,
      @NonNull TextView paymentTxtEvent) {
    this.rootView = rootView;
    this.llPaymentGroup = llPaymentGroup;
    this.paymentChk = paymentChk;
    this.paymentImg = paymentImg;
    this.paymentTxt = paymentTxt;
    this.paymentTxtEvent = paymentTxtEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetOrderRecyclerviewRow2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root belongs to no container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetOrderRecyclerviewRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the return value is the new root and not parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_get_order_recyclerview_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetOrderRecyclerviewRow2Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still set to that view's id, which skips the
    // constructor.
    missingId: {
      id = R.id.ll_payment_group;
      // The generic lookup's type comes from this variable, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException instead of breaking out.
      ConstraintLayout llPaymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentGroup == null) {
        break missingId;
      }

      id = R.id.payment_chk;
      ImageView paymentChk = ViewBindings.findChildViewById(rootView, id);
      if (paymentChk == null) {
        break missingId;
      }

      id = R.id.payment_img;
      ImageView paymentImg = ViewBindings.findChildViewById(rootView, id);
      if (paymentImg == null) {
        break missingId;
      }

      id = R.id.payment_txt;
      TextView paymentTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentTxt == null) {
        break missingId;
      }

      id = R.id.payment_txt_event;
      TextView paymentTxtEvent = ViewBindings.findChildViewById(rootView, id);
      if (paymentTxtEvent == null) {
        break missingId;
      }

      return new FragmentGetOrderRecyclerviewRow2Binding((LinearLayout) rootView, llPaymentGroup,
          paymentChk, paymentImg, paymentTxt, paymentTxtEvent);
    }
    // getResourceName turns the int id into a readable name for the message; for example, a
    // missing payment_txt_event gives a name ending in id/payment_txt_event.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
