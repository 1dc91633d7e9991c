/*
 * Wraps the gift_use_card_item layout, a CardView root with a nested ConstraintLayout, status
 * labels, an image and text fields. Callers use inflate to build the tree, or bind to wrap one
 * that already exists. Both paths end in bind, which resolves every child in a fixed order and
 * either returns a holder with thirteen non-null references or throws, naming the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class GiftUseCardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in layoutParent, since bind assigns both from the same
   * root.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The first status label is bound from btn_status and the second from btn_status2. The IDs
   * differ in form, so a change to either must keep each one matching its own lookup.
   */
  @NonNull
  public final TextView btnStatus;

  @NonNull
  public final TextView btnStatus2;

  /**
   * The content container inside the card. It is found by its own ID, so it is a separate view
   * from the root.
   */
  @NonNull
  public final ConstraintLayout internalCardContent;

  @NonNull
  public final ImageView ivCardImage;

  /**
   * Not looked up by ID. It is the root cast to CardView, so any change to it affects getRoot's
   * view as well.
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

  /**
   * Private and called only from bind. The argument order must match bind's call exactly, because
   * several parameters share the TextView type and a swap would still compile.
   */
  private GiftUseCardItemBinding(@NonNull CardView rootView, @NonNull TextView btnStatus,
      @NonNull TextView btnStatus2, @NonNull ConstraintLayout internalCardContent,
      @NonNull ImageView ivCardImage, @NonNull CardView layoutParent,
      @NonNull LinearLayout leftTextContainer, @NonNull FrameLayout rightImageContainer,
      @NonNull TextView tvAmount, @NonNull TextView tvDescription1,
      @NonNull TextView tvDescription2, @NonNull TextView tvDescription3, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.btnStatus2 = btnStatus2;
    this.internalCardContent = internalCardContent;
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
  public static GiftUseCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftUseCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand. The parent still supplies layout params,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.gift_use_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftUseCardItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on failure it names the view that was missing rather than
    // one looked up earlier.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID, which jumps straight to the throw.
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

      id = R.id.internal_card_content;
      ConstraintLayout internalCardContent = ViewBindings.findChildViewById(rootView, id);
      if (internalCardContent == null) {
        break missingId;
      }

      id = R.id.iv_card_image;
      ImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      // Cast, not a lookup. A non-CardView root throws ClassCastException here instead of the
      // missing-ID exception.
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

      // The three description fields are checked one after another. If only tv_description2 is
      // missing, tv_description1 is found first and the error names tv_description2.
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

      // The root is cast again for the rootView argument, so rootView and layoutParent are the
      // same object.
      return new GiftUseCardItemBinding((CardView) rootView, btnStatus, btnStatus2,
          internalCardContent, ivCardImage, layoutParent, leftTextContainer, rightImageContainer,
          tvAmount, tvDescription1, tvDescription2, tvDescription3, tvName);
    }
    // Reached only via a break. id holds the failed ID, and getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
