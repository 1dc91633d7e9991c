/*
 * Binds the views of the order_delivery_message layout to typed fields, so callers can reach them
 * without repeated lookups. inflate builds the layout from R.layout.order_delivery_message,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up twenty child views
 * by id, one after another. It either returns a binding holding all of them or throws, naming the
 * first id it could not find. Every field is final and set once in the private constructor, so a
 * returned binding holds no null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class OrderDeliveryMessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and returned through getRoot, whose LinearLayout
   * return type matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView meetMsg;

  /**
   * First of six TextView and ImageView pairs numbered 0 to 5; bind looks up the text and the
   * image separately, so a layout that has the text but lacks its image still fails.
   */
  @NonNull
  public final TextView orderDelMsg0;

  @NonNull
  public final ImageView orderDelMsg0Img;

  @NonNull
  public final TextView orderDelMsg1;

  @NonNull
  public final ImageView orderDelMsg1Img;

  @NonNull
  public final TextView orderDelMsg2;

  @NonNull
  public final ImageView orderDelMsg2Img;

  @NonNull
  public final TextView orderDelMsg3;

  @NonNull
  public final ImageView orderDelMsg3Img;

  @NonNull
  public final TextView orderDelMsg4;

  @NonNull
  public final ImageView orderDelMsg4Img;

  @NonNull
  public final TextView orderDelMsg5;

  @NonNull
  public final ImageView orderDelMsg5Img;

  /**
   * Six LinearLayout fields numbered 0 to 5; this class keeps them apart from the pairs above and
   * sets no relation between a container and the views that share its number.
   */
  @NonNull
  public final LinearLayout orderLayout0;

  @NonNull
  public final LinearLayout orderLayout1;

  @NonNull
  public final LinearLayout orderLayout2;

  @NonNull
  public final LinearLayout orderLayout3;

  @NonNull
  public final LinearLayout orderLayout4;

  @NonNull
  public final LinearLayout orderLayout5;

  @NonNull
  public final TextView tvTitle05Title;

  private OrderDeliveryMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView meetMsg,
      @NonNull TextView orderDelMsg0, @NonNull ImageView orderDelMsg0Img,
      @NonNull TextView orderDelMsg1, @NonNull ImageView orderDelMsg1Img,
      @NonNull TextView orderDelMsg2, @NonNull ImageView orderDelMsg2Img,
      @NonNull TextView orderDelMsg3, @NonNull ImageView orderDelMsg3Img,
      @NonNull TextView orderDelMsg4, @NonNull ImageView orderDelMsg4Img,
      @NonNull TextView orderDelMsg5, @NonNull ImageView orderDelMsg5Img,
      @NonNull LinearLayout orderLayout0, @NonNull LinearLayout orderLayout1,
      @NonNull LinearLayout orderLayout2, @NonNull LinearLayout orderLayout3,
      @NonNull LinearLayout orderLayout4, @NonNull LinearLayout orderLayout5,
      @NonNull TextView tvTitle05Title) {
    this.rootView = rootView;
    this.meetMsg = meetMsg;
    this.orderDelMsg0 = orderDelMsg0;
    this.orderDelMsg0Img = orderDelMsg0Img;
    this.orderDelMsg1 = orderDelMsg1;
    this.orderDelMsg1Img = orderDelMsg1Img;
    this.orderDelMsg2 = orderDelMsg2;
    this.orderDelMsg2Img = orderDelMsg2Img;
    this.orderDelMsg3 = orderDelMsg3;
    this.orderDelMsg3Img = orderDelMsg3Img;
    this.orderDelMsg4 = orderDelMsg4;
    this.orderDelMsg4Img = orderDelMsg4Img;
    this.orderDelMsg5 = orderDelMsg5;
    this.orderDelMsg5Img = orderDelMsg5Img;
    this.orderLayout0 = orderLayout0;
    this.orderLayout1 = orderLayout1;
    this.orderLayout2 = orderLayout2;
    this.orderLayout3 = orderLayout3;
    this.orderLayout4 = orderLayout4;
    this.orderLayout5 = orderLayout5;
    this.tvTitle05Title = tvTitle05Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeliveryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root then gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false because attaching is done just below, which keeps root pointing at the inflated
    // layout itself rather than at the parent.
    View root = inflater.inflate(R.layout.order_delivery_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, so the returned object behaves the
    // same in both cases.
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so the order decides which id
      // is reported: if both meet_msg and order_layout3 are absent, the message names meet_msg
      // only.
      id = R.id.meet_msg;
      TextView meetMsg = ViewBindings.findChildViewById(rootView, id);
      if (meetMsg == null) {
        break missingId;
      }

      id = R.id.order_del_msg0;
      TextView orderDelMsg0 = ViewBindings.findChildViewById(rootView, id);
      if (orderDelMsg0 == null) {
        break missingId;
      }

      id = R.id.order_del_msg0_img;
      ImageView orderDelMsg0Img = ViewBindings.findChildViewById(rootView, id);
      if (orderDelMsg0Img == null) {
        break missingId;
      }

      id = R.id.order_del_msg1;
      TextView orderDelMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (orderDelMsg1 == null) {
        break missingId;
      }

      id = R.id.order_del_msg1_img;
      ImageView orderDelMsg1Img = ViewBindings.findChildViewById(rootView, id);
      if (orderDelMsg1Img == null) {
        break missingId;
      }

      id = R.id.order_del_msg2;
      TextView orderDelMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (orderDelMsg2 == null) {
        break missingId;
      }

      id = R.id.order_del_msg2_img;
      ImageView orderDelMsg2Img = ViewBindings.findChildViewById(rootView, id);
      if (orderDelMsg2Img == null) {
        break missingId;
      }

      id = R.id.order_del_msg3;
      TextView orderDelMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (orderDelMsg3 == null) {
        break missingId;
      }

      id = R.id.order_del_msg3_img;
      ImageView orderDelMsg3Img = ViewBindings.findChildViewById(rootView, id);
      if (orderDelMsg3Img == null) {
        break missingId;
      }

      id = R.id.order_del_msg4;
      TextView orderDelMsg4 = ViewBindings.findChildViewById(rootView, id);
      if (orderDelMsg4 == null) {
        break missingId;
      }

      id = R.id.order_del_msg4_img;
      ImageView orderDelMsg4Img = ViewBindings.findChildViewById(rootView, id);
      if (orderDelMsg4Img == null) {
        break missingId;
      }

      id = R.id.order_del_msg5;
      TextView orderDelMsg5 = ViewBindings.findChildViewById(rootView, id);
      if (orderDelMsg5 == null) {
        break missingId;
      }

      id = R.id.order_del_msg5_img;
      ImageView orderDelMsg5Img = ViewBindings.findChildViewById(rootView, id);
      if (orderDelMsg5Img == null) {
        break missingId;
      }

      id = R.id.order_layout0;
      LinearLayout orderLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout0 == null) {
        break missingId;
      }

      id = R.id.order_layout1;
      LinearLayout orderLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout1 == null) {
        break missingId;
      }

      id = R.id.order_layout2;
      LinearLayout orderLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout2 == null) {
        break missingId;
      }

      id = R.id.order_layout3;
      LinearLayout orderLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout3 == null) {
        break missingId;
      }

      id = R.id.order_layout4;
      LinearLayout orderLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout4 == null) {
        break missingId;
      }

      id = R.id.order_layout5;
      LinearLayout orderLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout5 == null) {
        break missingId;
      }

      id = R.id.tv_title05_title;
      TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05Title == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast of the root to LinearLayout comes
      // last, so a root of another type fails here with ClassCastException instead of the
      // missing-view message.
      return new OrderDeliveryMessageBinding((LinearLayout) rootView, meetMsg, orderDelMsg0,
          orderDelMsg0Img, orderDelMsg1, orderDelMsg1Img, orderDelMsg2, orderDelMsg2Img,
          orderDelMsg3, orderDelMsg3Img, orderDelMsg4, orderDelMsg4Img, orderDelMsg5,
          orderDelMsg5Img, orderLayout0, orderLayout1, orderLayout2, orderLayout3, orderLayout4,
          orderLayout5, tvTitle05Title);
    }
    // Only reached through a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
