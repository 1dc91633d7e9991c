/*
 * Binds the nonglimbu_item_3 layout, a ConstraintLayout root with fourteen required children, to
 * public final fields. It follows the same flow as the item 2 binding but holds three seek images,
 * seek1 to seek3, where that binding has seekStart and seekEnd. bind looks up every child in field
 * order, exits the labeled block at the first null, and throws with that id's resource name.
 * Otherwise it passes all fourteen views to the private constructor, so no field of a built
 * binding is null.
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

public final class NonglimbuItem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btEventMore1;

  @NonNull
  public final TextView btEventMore2;

  @NonNull
  public final TextView btEventMore3;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final LinearLayout layoutBottomText;

  @NonNull
  public final LinearLayout layoutEventTilte;

  /**
   * The three seek images are separate fields with no array or list, so code that walks them as a
   * sequence must index them by hand.
   */
  @NonNull
  public final ImageView seek1;

  @NonNull
  public final ImageView seek2;

  @NonNull
  public final ImageView seek3;

  @NonNull
  public final TextView textEventCouponLast;

  /**
   * Bound as an ImageView, as in NonglimbuItem2Binding, so the layout must place an image under
   * this id.
   */
  @NonNull
  public final ImageView textEventCouponPrice;

  @NonNull
  public final TextView textEventMissionTitle;

  @NonNull
  public final TextView textEventMissionTitle2;

  @NonNull
  public final TextView textEventMissionTitle3;

  private NonglimbuItem3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btEventMore1,
      @NonNull TextView btEventMore2, @NonNull TextView btEventMore3, @NonNull ImageView ivEvent,
      @NonNull LinearLayout layoutBottomText, @NonNull LinearLayout layoutEventTilte,
      @NonNull ImageView seek1, @NonNull ImageView seek2, @NonNull ImageView seek3,
      @NonNull TextView textEventCouponLast, @NonNull ImageView textEventCouponPrice,
      @NonNull TextView textEventMissionTitle, @NonNull TextView textEventMissionTitle2,
      @NonNull TextView textEventMissionTitle3) {
    this.rootView = rootView;
    this.btEventMore1 = btEventMore1;
    this.btEventMore2 = btEventMore2;
    this.btEventMore3 = btEventMore3;
    this.ivEvent = ivEvent;
    this.layoutBottomText = layoutBottomText;
    this.layoutEventTilte = layoutEventTilte;
    this.seek1 = seek1;
    this.seek2 = seek2;
    this.seek3 = seek3;
    this.textEventCouponLast = textEventCouponLast;
    this.textEventCouponPrice = textEventCouponPrice;
    this.textEventMissionTitle = textEventMissionTitle;
    this.textEventMissionTitle2 = textEventMissionTitle2;
    this.textEventMissionTitle3 = textEventMissionTitle3;
  }

  /**
   * Returns the ConstraintLayout that bind received, narrowing the View return type of
   * ViewBinding; this is the view callers display or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the root keeps no parent layout params until a
   * caller adds it to a container.
   */
  @NonNull
  public static NonglimbuItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonglimbuItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return the layout's own root and
    // use parent only for layout params; addView below attaches it when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.nonglimbu_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonglimbuItem3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.bt_event_more1;
      TextView btEventMore1 = ViewBindings.findChildViewById(rootView, id);
      if (btEventMore1 == null) {
        break missingId;
      }

      id = R.id.bt_event_more2;
      TextView btEventMore2 = ViewBindings.findChildViewById(rootView, id);
      if (btEventMore2 == null) {
        break missingId;
      }

      id = R.id.bt_event_more3;
      TextView btEventMore3 = ViewBindings.findChildViewById(rootView, id);
      if (btEventMore3 == null) {
        break missingId;
      }

      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.layout_bottom_text;
      LinearLayout layoutBottomText = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomText == null) {
        break missingId;
      }

      id = R.id.layout_event_tilte;
      LinearLayout layoutEventTilte = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventTilte == null) {
        break missingId;
      }

      // Lookup order fixes which id the exception reports: if seek1 and seek3 are both absent,
      // only seek1 is named, because the break skips every later lookup.
      id = R.id.seek1;
      ImageView seek1 = ViewBindings.findChildViewById(rootView, id);
      if (seek1 == null) {
        break missingId;
      }

      id = R.id.seek2;
      ImageView seek2 = ViewBindings.findChildViewById(rootView, id);
      if (seek2 == null) {
        break missingId;
      }

      id = R.id.seek3;
      ImageView seek3 = ViewBindings.findChildViewById(rootView, id);
      if (seek3 == null) {
        break missingId;
      }

      id = R.id.text_event_coupon_last;
      TextView textEventCouponLast = ViewBindings.findChildViewById(rootView, id);
      if (textEventCouponLast == null) {
        break missingId;
      }

      id = R.id.text_event_coupon_price;
      ImageView textEventCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (textEventCouponPrice == null) {
        break missingId;
      }

      id = R.id.text_event_mission_title;
      TextView textEventMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventMissionTitle == null) {
        break missingId;
      }

      id = R.id.text_event_mission_title2;
      TextView textEventMissionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textEventMissionTitle2 == null) {
        break missingId;
      }

      id = R.id.text_event_mission_title3;
      TextView textEventMissionTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textEventMissionTitle3 == null) {
        break missingId;
      }

      // Parameter order must match the constructor; many arguments share a type, so a swap would
      // still compile but leave fields pointing at the wrong views.
      return new NonglimbuItem3Binding((ConstraintLayout) rootView, btEventMore1, btEventMore2,
          btEventMore3, ivEvent, layoutBottomText, layoutEventTilte, seek1, seek2, seek3,
          textEventCouponLast, textEventCouponPrice, textEventMissionTitle,
          textEventMissionTitle2, textEventMissionTitle3);
    }
    // The resource name has the form "package:type/entry". A missing seek2 reads "Missing required
    // view with ID: velrovex.user.app.android:id/seek2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
