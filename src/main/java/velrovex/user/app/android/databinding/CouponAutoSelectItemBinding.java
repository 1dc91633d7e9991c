/*
 * Binds the coupon_auto_select_item layout, whose root is a ConstraintLayout, to nine required
 * children: a guideline, three images, four text views and one linear layout. inflate builds the
 * tree from the resource and defers to bind. bind looks up each child by id in a fixed order and
 * either returns a binding holding all of them or throws, naming the first one that is absent. The
 * constructor is private and sets every field once, so a binding can only come from inflate or
 * bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class CouponAutoSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper with no visible content, yet bind still requires it
   * under the root like the other children.
   */
  @NonNull
  public final Guideline guideDotted;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final ImageView ivTakeout;

  @NonNull
  public final TextView tvCouponExpire;

  @NonNull
  public final TextView tvCouponSubTitle;

  @NonNull
  public final TextView tvCpautoPrice;

  /**
   * Typed as LinearLayout, and bind looks it up with the same type. If the layout's element type
   * changes, this field and that lookup must change together, or the unchecked result fails with a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout tvCpautoPriceLl;

  @NonNull
  public final TextView tvCpautoTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null, so none of the public fields
   * is ever null.
   */
  private CouponAutoSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideDotted, @NonNull ImageView ivCheck, @NonNull ImageView ivDelivery,
      @NonNull ImageView ivTakeout, @NonNull TextView tvCouponExpire,
      @NonNull TextView tvCouponSubTitle, @NonNull TextView tvCpautoPrice,
      @NonNull LinearLayout tvCpautoPriceLl, @NonNull TextView tvCpautoTitle) {
    this.rootView = rootView;
    this.guideDotted = guideDotted;
    this.ivCheck = ivCheck;
    this.ivDelivery = ivDelivery;
    this.ivTakeout = ivTakeout;
    this.tvCouponExpire = tvCouponExpire;
    this.tvCouponSubTitle = tvCouponSubTitle;
    this.tvCpautoPrice = tvCpautoPrice;
    this.tvCpautoPriceLl = tvCpautoPriceLl;
    this.tvCpautoTitle = tvCpautoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponAutoSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponAutoSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached so that parent only provides layout params. It is added
    // afterwards only when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_auto_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponAutoSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Lookups run in field order. If guide_dotted through tv_coupon_expire are present but
    // tv_coupon_sub_title is absent, id holds R.id.tv_coupon_sub_title at the break and the last
    // three ids are never searched.
    missingId: {
      id = R.id.guide_dotted;
      Guideline guideDotted = ViewBindings.findChildViewById(rootView, id);
      if (guideDotted == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.iv_takeout;
      ImageView ivTakeout = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeout == null) {
        break missingId;
      }

      id = R.id.tv_coupon_expire;
      TextView tvCouponExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpire == null) {
        break missingId;
      }

      id = R.id.tv_coupon_sub_title;
      TextView tvCouponSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_cpauto_price;
      TextView tvCpautoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCpautoPrice == null) {
        break missingId;
      }

      id = R.id.tv_cpauto_price_ll;
      LinearLayout tvCpautoPriceLl = ViewBindings.findChildViewById(rootView, id);
      if (tvCpautoPriceLl == null) {
        break missingId;
      }

      id = R.id.tv_cpauto_title;
      TextView tvCpautoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpautoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new CouponAutoSelectItemBinding((ConstraintLayout) rootView, guideDotted, ivCheck,
          ivDelivery, ivTakeout, tvCouponExpire, tvCouponSubTitle, tvCpautoPrice, tvCpautoPriceLl,
          tvCpautoTitle);
    }
    // getResourceName turns the int id into its full package, type and entry name for the message.
    // It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
