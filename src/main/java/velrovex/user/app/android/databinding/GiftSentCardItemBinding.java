/*
 * Holds typed references to the views of the gift_sent_card_item layout, whose root is a CardView.
 * The two inflate overloads build the view tree and pass it to bind. bind looks up each required
 * child by ID in a fixed order. If any child is absent, it throws an exception naming that ID;
 * otherwise it returns one holder whose fields all point into that tree.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class GiftSentCardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. layoutParent holds the same object, because bind takes both from the root
   * view.
   */
  @NonNull
  private final CardView rootView;

  /**
   * First of three status labels. bind requires all three IDs, so a layout missing any of them
   * cannot be bound at all.
   */
  @NonNull
  public final TextView btnStatus1;

  @NonNull
  public final TextView btnStatus2;

  @NonNull
  public final TextView btnStatus3;

  @NonNull
  public final ImageView ivCardImage;

  /**
   * Not found by ID. bind casts the root itself to CardView and stores it here, so this field and
   * getRoot return the same view.
   */
  @NonNull
  public final CardView layoutParent;

  @NonNull
  public final LinearLayout leftTextContainer;

  @NonNull
  public final FrameLayout rightImageContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendTo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * once an instance exists.
   */
  private GiftSentCardItemBinding(@NonNull CardView rootView, @NonNull TextView btnStatus1,
      @NonNull TextView btnStatus2, @NonNull TextView btnStatus3, @NonNull ImageView ivCardImage,
      @NonNull CardView layoutParent, @NonNull LinearLayout leftTextContainer,
      @NonNull FrameLayout rightImageContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvExpiredDate, @NonNull TextView tvName, @NonNull TextView tvSendTo) {
    this.rootView = rootView;
    this.btnStatus1 = btnStatus1;
    this.btnStatus2 = btnStatus2;
    this.btnStatus3 = btnStatus3;
    this.ivCardImage = ivCardImage;
    this.layoutParent = layoutParent;
    this.leftTextContainer = leftTextContainer;
    this.rightImageContainer = rightImageContainer;
    this.tvDescription = tvDescription;
    this.tvExpiredDate = tvExpiredDate;
    this.tvName = tvName;
    this.tvSendTo = tvSendTo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is always
    // left to the next step. If attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.gift_sent_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSentCardItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup returns null the code after the labeled block can
    // name exactly which view was missing.
    int id;
    // Each failed lookup breaks out of this block. The block's last statement returns, so reaching
    // the throw below always means some view was not found.
    missingId: {
      id = R.id.btn_status1;
      // findChildViewById searches the root's descendants and returns null when none has the ID.
      // For example, if btn_status1 is absent, the error names it and no later lookup runs.
      TextView btnStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus1 == null) {
        break missingId;
      }

      id = R.id.btn_status2;
      TextView btnStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus2 == null) {
        break missingId;
      }

      id = R.id.btn_status3;
      TextView btnStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus3 == null) {
        break missingId;
      }

      id = R.id.iv_card_image;
      ImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a CardView throws ClassCastException here
      // instead of taking the missing-ID path.
      CardView layoutParent = (CardView) rootView;

      id = R.id.left_text_container;
      LinearLayout leftTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftTextContainer == null) {
        break missingId;
      }

      id = R.id.right_image_container;
      FrameLayout rightImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expired_date;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send_to;
      TextView tvSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
        break missingId;
      }

      return new GiftSentCardItemBinding((CardView) rootView, btnStatus1, btnStatus2, btnStatus3,
          ivCardImage, layoutParent, leftTextContainer, rightImageContainer, tvDescription,
          tvExpiredDate, tvName, tvSendTo);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
