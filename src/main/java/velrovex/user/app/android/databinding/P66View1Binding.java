/*
 * Binds layout p66_view_1 to its root LinearLayout, five CheckBoxes and three TextViews. Both
 * inflate methods build the tree and pass it to bind. bind looks up each child by id in the order
 * the fields are declared and stops at the first absence with a NullPointerException naming that
 * id. The checkboxes are exposed as five separate fields; this class keeps no grouping or shared
 * state between them.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P66View1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckbReviewwriteStar1;

  @NonNull
  public final CheckBox ckbReviewwriteStar2;

  @NonNull
  public final CheckBox ckbReviewwriteStar3;

  @NonNull
  public final CheckBox ckbReviewwriteStar4;

  @NonNull
  public final CheckBox ckbReviewwriteStar5;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under et_review_write_title.
   * Callers get only the TextView API through this field.
   */
  @NonNull
  public final TextView etReviewWriteTitle;

  @NonNull
  public final TextView tvReviewWriteDeliveryType;

  @NonNull
  public final TextView tvSubTitle;

  private P66View1Binding(@NonNull LinearLayout rootView, @NonNull CheckBox ckbReviewwriteStar1,
      @NonNull CheckBox ckbReviewwriteStar2, @NonNull CheckBox ckbReviewwriteStar3,
      @NonNull CheckBox ckbReviewwriteStar4, @NonNull CheckBox ckbReviewwriteStar5,
      @NonNull TextView etReviewWriteTitle, @NonNull TextView tvReviewWriteDeliveryType,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ckbReviewwriteStar1 = ckbReviewwriteStar1;
    this.ckbReviewwriteStar2 = ckbReviewwriteStar2;
    this.ckbReviewwriteStar3 = ckbReviewwriteStar3;
    this.ckbReviewwriteStar4 = ckbReviewwriteStar4;
    this.ckbReviewwriteStar5 = ckbReviewwriteStar5;
    this.etReviewWriteTitle = etReviewWriteTitle;
    this.tvReviewWriteDeliveryType = tvReviewWriteDeliveryType;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P66View1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P66View1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root, while attachment is kept false here.
    // Attaching is done just below, so inflating and binding share one path.
    View root = inflater.inflate(R.layout.p66_view_1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P66View1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set, for the error message.
    int id;
    // The star checkboxes are checked from star1 to star5, before the text views. If star3 and
    // tv_sub_title are both missing, star3 is the one reported.
    missingId: {
      id = R.id.ckb_reviewwrite_star1;
      CheckBox ckbReviewwriteStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ckbReviewwriteStar1 == null) {
        break missingId;
      }

      id = R.id.ckb_reviewwrite_star2;
      CheckBox ckbReviewwriteStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ckbReviewwriteStar2 == null) {
        break missingId;
      }

      id = R.id.ckb_reviewwrite_star3;
      CheckBox ckbReviewwriteStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ckbReviewwriteStar3 == null) {
        break missingId;
      }

      id = R.id.ckb_reviewwrite_star4;
      CheckBox ckbReviewwriteStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ckbReviewwriteStar4 == null) {
        break missingId;
      }

      id = R.id.ckb_reviewwrite_star5;
      CheckBox ckbReviewwriteStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ckbReviewwriteStar5 == null) {
        break missingId;
      }

      id = R.id.et_review_write_title;
      TextView etReviewWriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (etReviewWriteTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_write_delivery_type;
      TextView tvReviewWriteDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewWriteDeliveryType == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed. The cast makes a root that is not a
      // LinearLayout fail with ClassCastException at this point.
      return new P66View1Binding((LinearLayout) rootView, ckbReviewwriteStar1, ckbReviewwriteStar2,
          ckbReviewwriteStar3, ckbReviewwriteStar4, ckbReviewwriteStar5, etReviewWriteTitle,
          tvReviewWriteDeliveryType, tvSubTitle);
    }
    // id still names the view whose lookup failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
