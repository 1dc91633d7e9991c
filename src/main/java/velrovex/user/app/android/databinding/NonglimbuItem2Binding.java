/*
 * Binds the nonglimbu_item_2 layout, a ConstraintLayout root with thirteen required children, to
 * public final fields. inflate produces the view tree from the layout resource and hands it to
 * bind. bind resolves each child by id in the order of the fields, leaves the labeled block at the
 * first lookup that returns null, and throws a NullPointerException naming that id. Only when all
 * thirteen are found does the private constructor run, so a built binding never holds a null
 * field.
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

public final class NonglimbuItem2Binding implements ViewBinding {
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

  @NonNull
  public final ImageView seekEnd;

  @NonNull
  public final ImageView seekStart;

  @NonNull
  public final TextView textEventCouponLast;

  /**
   * Declared as an ImageView here, while NonglimbuItem1Binding binds the same id as a TextView;
   * code that fills this field must set an image rather than text.
   */
  @NonNull
  public final ImageView textEventCouponPrice;

  @NonNull
  public final TextView textEventMissionTitle;

  @NonNull
  public final TextView textEventMissionTitle2;

  @NonNull
  public final TextView textEventMissionTitle3;

  private NonglimbuItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btEventMore1, @NonNull TextView btEventMore2,
      @NonNull TextView btEventMore3, @NonNull ImageView ivEvent,
      @NonNull LinearLayout layoutBottomText, @NonNull LinearLayout layoutEventTilte,
      @NonNull ImageView seekEnd, @NonNull ImageView seekStart,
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
    this.seekEnd = seekEnd;
    this.seekStart = seekStart;
    this.textEventCouponLast = textEventCouponLast;
    this.textEventCouponPrice = textEventCouponPrice;
    this.textEventMissionTitle = textEventMissionTitle;
    this.textEventMissionTitle2 = textEventMissionTitle2;
    this.textEventMissionTitle3 = textEventMissionTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without parent layout params and left detached,
   * for callers that add it to a container themselves.
   */
  @NonNull
  public static NonglimbuItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for layout params but never lets the inflater attach; attaching
   * happens only through addView below, so the bound root is always the layout's own root view,
   * not the parent.
   */
  @NonNull
  public static NonglimbuItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nonglimbu_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonglimbuItem2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it holds the id that was not
    // found; the message below is built from it.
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

      // iv_event and the coupon and mission-title ids also appear in NonglimbuItem1Binding; each
      // binding searches only its own root, so the shared names do not clash.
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

      id = R.id.seek_end;
      ImageView seekEnd = ViewBindings.findChildViewById(rootView, id);
      if (seekEnd == null) {
        break missingId;
      }

      id = R.id.seek_start;
      ImageView seekStart = ViewBindings.findChildViewById(rootView, id);
      if (seekStart == null) {
        break missingId;
      }

      id = R.id.text_event_coupon_last;
      TextView textEventCouponLast = ViewBindings.findChildViewById(rootView, id);
      if (textEventCouponLast == null) {
        break missingId;
      }

      id = R.id.text_event_coupon_price;
      // A view of another class under this id would make the assignment from the generic
      // findChildViewById fail with ClassCastException rather than yield null.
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

      // Argument order must match the constructor's parameter list; several arguments share a
      // type, so swapping two TextViews would still compile and bind the wrong views.
      return new NonglimbuItem2Binding((ConstraintLayout) rootView, btEventMore1, btEventMore2,
          btEventMore3, ivEvent, layoutBottomText, layoutEventTilte, seekEnd, seekStart,
          textEventCouponLast, textEventCouponPrice, textEventMissionTitle,
          textEventMissionTitle2, textEventMissionTitle3);
    }
    // getResourceName yields "package:type/entry". A missing seek_end gives "Missing required view
    // with ID: velrovex.user.app.android:id/seek_end".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
