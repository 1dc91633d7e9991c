/*
 * Binds the nonglimbu_item_1 layout, a ConstraintLayout holding two images and three text views,
 * to public final fields. inflate builds the tree from the layout resource and passes it to bind.
 * bind resolves the five children in a fixed order, stops at the first one that is absent and
 * throws with its resource name, and otherwise builds the binding through the private constructor.
 * Each field is set once there, so a binding stays tied to the view tree it was made from.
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

public final class NonglimbuItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btEventMore;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final TextView textEventCouponLast;

  @NonNull
  public final TextView textEventCouponPrice;

  @NonNull
  public final TextView textEventMissionTitle;

  private NonglimbuItem1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btEventMore,
      @NonNull ImageView ivEvent, @NonNull TextView textEventCouponLast,
      @NonNull TextView textEventCouponPrice, @NonNull TextView textEventMissionTitle) {
    this.rootView = rootView;
    this.btEventMore = btEventMore;
    this.ivEvent = ivEvent;
    this.textEventCouponLast = textEventCouponLast;
    this.textEventCouponPrice = textEventCouponPrice;
    this.textEventMissionTitle = textEventMissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonglimbuItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with a null parent and no attaching, so the root then
   * gets no layout params from a parent; with attachToParent true the parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static NonglimbuItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nonglimbu_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonglimbuItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception reports
      // bt_event_more first.
      id = R.id.bt_event_more;
      ImageView btEventMore = ViewBindings.findChildViewById(rootView, id);
      if (btEventMore == null) {
        break missingId;
      }

      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.text_event_coupon_last;
      TextView textEventCouponLast = ViewBindings.findChildViewById(rootView, id);
      if (textEventCouponLast == null) {
        break missingId;
      }

      id = R.id.text_event_coupon_price;
      TextView textEventCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (textEventCouponPrice == null) {
        break missingId;
      }

      id = R.id.text_event_mission_title;
      TextView textEventMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventMissionTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, as getRoot's return type promises; any
      // other root type throws ClassCastException here.
      return new NonglimbuItem1Binding((ConstraintLayout) rootView, btEventMore, ivEvent,
          textEventCouponLast, textEventCouponPrice, textEventMissionTitle);
    }
    // getResourceName gives "package:type/entry", e.g. a missing iv_event reads "Missing required
    // view with ID: velrovex.user.app.android:id/iv_event".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
