/*
 * Wraps the received-gift card layout and keeps direct references to its two status labels, card
 * image, left and right containers and five text fields, so callers need no repeated lookups. An
 * instance comes from inflate, which builds the card layout and hands the new root to bind, or
 * from calling bind on a root that already exists. bind resolves each required child in a fixed
 * order and either builds the wrapper or throws, naming the first id it could not find.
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

public final class GiftReceivedCardItemBinding implements ViewBinding {
  /**
   * Holds the same CardView object as layoutParent, because bind uses the root for both; getRoot
   * returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnStatus;

  @NonNull
  public final TextView btnStatus2;

  @NonNull
  public final ImageView ivCardImage;

  /**
   * Not found by id like the other fields: bind casts the root itself into this field, so it is
   * identical to the value getRoot returns.
   */
  @NonNull
  public final CardView layoutParent;

  @NonNull
  public final LinearLayout leftTextContainer;

  @NonNull
  public final FrameLayout rightImageContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvDescription3;

  @NonNull
  public final TextView tvName;

  private GiftReceivedCardItemBinding(@NonNull CardView rootView, @NonNull TextView btnStatus,
      @NonNull TextView btnStatus2, @NonNull ImageView ivCardImage,
      @NonNull CardView layoutParent, @NonNull LinearLayout leftTextContainer,
      @NonNull FrameLayout rightImageContainer, @NonNull TextView tvAmount,
      @NonNull TextView tvDescription1, @NonNull TextView tvDescription2,
      @NonNull TextView tvDescription3, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.btnStatus2 = btnStatus2;
    this.ivCardImage = ivCardImage;
    this.layoutParent = layoutParent;
    this.leftTextContainer = leftTextContainer;
    this.rightImageContainer = rightImageContainer;
    this.tvAmount = tvAmount;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftReceivedCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftReceivedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; with true it would return parent instead of the card.
    // Attaching by hand below keeps root as the card, while parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.gift_received_card_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftReceivedCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next one, and the first null jumps past the
    // return to the throw below, with id still set to that lookup's id. For example, if tv_amount
    // is absent, the five lookups before it succeed and the message names tv_amount.
    missingId: {
      id = R.id.btn_status;
      TextView btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.btn_status2;
      TextView btnStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_card_image;
      ImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      // There is no lookup here and id does not change; a root that is not a CardView throws
      // ClassCastException instead of the missing-view error.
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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_description1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_description2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_description3;
      TextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root again for the private field gives the same object as layoutParent.
      return new GiftReceivedCardItemBinding((CardView) rootView, btnStatus, btnStatus2, ivCardImage,
          layoutParent, leftTextContainer, rightImageContainer, tvAmount, tvDescription1,
          tvDescription2, tvDescription3, tvName);
    }
    // Reached only through a break, and turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
