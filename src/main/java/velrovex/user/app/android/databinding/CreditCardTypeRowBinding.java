/*
 * Turns the credit card type row layout into an object whose fields point straight at its root,
 * card image and name text. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up every required child by id and only then calls the private constructor, so a
 * returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class CreditCardTypeRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root for this field instead of looking it up among the
   * children.
   */
  @NonNull
  public final ConstraintLayout clCardTypeLayout;

  @NonNull
  public final ImageView ivCreditCardTypeImg;

  @NonNull
  public final TextView tvCreditCardTypeName;

  private CreditCardTypeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCardTypeLayout, @NonNull ImageView ivCreditCardTypeImg,
      @NonNull TextView tvCreditCardTypeName) {
    this.rootView = rootView;
    this.clCardTypeLayout = clCardTypeLayout;
    this.ivCreditCardTypeImg = ivCreditCardTypeImg;
    this.tvCreditCardTypeName = tvCreditCardTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching is left to the step below, so
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.credit_card_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardTypeRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      ConstraintLayout clCardTypeLayout = (ConstraintLayout) rootView;

      id = R.id.iv_credit_card_type_img;
      ImageView ivCreditCardTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditCardTypeImg == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_type_name;
      TextView tvCreditCardTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardTypeName == null) {
        break missingId;
      }

      return new CreditCardTypeRowBinding((ConstraintLayout) rootView, clCardTypeLayout,
          ivCreditCardTypeImg, tvCreditCardTypeName);
    }
    // id still holds the lookup that failed; if both children are missing, the image id is
    // reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
