/*
 * Binds the dialog_apply_bowl_recovery layout: a ConstraintLayout root holding two nested
 * ConstraintLayouts, an image view and twelve text views, all exposed as final fields. Either
 * inflate overload inflates the layout and calls bind. bind resolves the fifteen children in a
 * fixed order and aborts with an exception naming the first id not found. Otherwise it passes all
 * of them to the private constructor.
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

public final class DialogApplyBowlRecoveryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is not one of the fifteen looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up among the root's descendants like every other field, so the view with id cl_address
   * must be a nested view and not the root itself.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clMainPopup;

  @NonNull
  public final ImageView ivBowlImg;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAddressApplyNotice;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvApplyNotice;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvJibunAddress;

  @NonNull
  public final TextView tvJibunTitle;

  @NonNull
  public final TextView tvLaterApply;

  @NonNull
  public final TextView tvLaterApplyCopy;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvRoadAddress;

  @NonNull
  public final TextView tvRoadTitle;

  /**
   * Takes all fifteen views in the order bind resolves them; private so an instance never holds a
   * null view.
   */
  private DialogApplyBowlRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clMainPopup,
      @NonNull ImageView ivBowlImg, @NonNull TextView tvAccept,
      @NonNull TextView tvAddressApplyNotice, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvApplyNotice, @NonNull TextView tvClose, @NonNull TextView tvJibunAddress,
      @NonNull TextView tvJibunTitle, @NonNull TextView tvLaterApply,
      @NonNull TextView tvLaterApplyCopy, @NonNull TextView tvLine,
      @NonNull TextView tvRoadAddress, @NonNull TextView tvRoadTitle) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clMainPopup = clMainPopup;
    this.ivBowlImg = ivBowlImg;
    this.tvAccept = tvAccept;
    this.tvAddressApplyNotice = tvAddressApplyNotice;
    this.tvAddressTitle = tvAddressTitle;
    this.tvApplyNotice = tvApplyNotice;
    this.tvClose = tvClose;
    this.tvJibunAddress = tvJibunAddress;
    this.tvJibunTitle = tvJibunTitle;
    this.tvLaterApply = tvLaterApply;
    this.tvLaterApplyCopy = tvLaterApplyCopy;
    this.tvLine = tvLine;
    this.tvRoadAddress = tvRoadAddress;
    this.tvRoadTitle = tvRoadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyBowlRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters for the dialog root, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyBowlRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever the flag says; attaching, when requested, is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_apply_bowl_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyBowlRecoveryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Each step stores the next id before its lookup, so a break leaves id naming the view that
    // failed, and views after it are not searched.
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_main_popup;
      ConstraintLayout clMainPopup = ViewBindings.findChildViewById(rootView, id);
      if (clMainPopup == null) {
        break missingId;
      }

      id = R.id.iv_bowl_img;
      ImageView ivBowlImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBowlImg == null) {
        break missingId;
      }

      // The lookup result is assigned to the declared type, so a view with this id but of another
      // class throws ClassCastException rather than breaking out.
      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_address_apply_notice;
      TextView tvAddressApplyNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressApplyNotice == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply_notice;
      TextView tvApplyNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNotice == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_jibun_address;
      TextView tvJibunAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvJibunAddress == null) {
        break missingId;
      }

      id = R.id.tv_jibun_title;
      TextView tvJibunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJibunTitle == null) {
        break missingId;
      }

      id = R.id.tv_later_apply;
      TextView tvLaterApply = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterApply == null) {
        break missingId;
      }

      id = R.id.tv_later_apply_copy;
      TextView tvLaterApplyCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterApplyCopy == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_road_address;
      TextView tvRoadAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadAddress == null) {
        break missingId;
      }

      // Last lookup: control reaches the constructor call only when tv_road_title is found.
      id = R.id.tv_road_title;
      TextView tvRoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogApplyBowlRecoveryBinding((ConstraintLayout) rootView, clAddress,
          clMainPopup, ivBowlImg, tvAccept, tvAddressApplyNotice, tvAddressTitle, tvApplyNotice,
          tvClose, tvJibunAddress, tvJibunTitle, tvLaterApply, tvLaterApplyCopy, tvLine,
          tvRoadAddress, tvRoadTitle);
    }
    // Example: with tv_close and tv_line both missing, the block exits at tv_close, so the message
    // ends with the package-qualified name ending in id/tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
