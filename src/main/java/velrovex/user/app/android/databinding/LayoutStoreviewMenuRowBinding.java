/*
 * Holds typed references to the views of R.layout.layout_storeview_menu_row so callers can reach
 * them without their own id lookups. An instance comes either from inflate, which builds the view
 * tree and hands it to bind, or from bind called on a tree that already exists. The private
 * constructor only stores what bind found. bind resolves every required id before it constructs
 * anything, so a returned instance never holds a null view. Any absent id ends in a
 * NullPointerException that names that id.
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
import velrovex.user.app.android.custom.CharacterWrapTextView;

public final class LayoutStoreviewMenuRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChildImage;

  @NonNull
  public final LinearLayout layoutGroupOptions;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llGroupOptions;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this is always the
   * same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llMenu;

  @NonNull
  public final LinearLayout llMenuPrice;

  @NonNull
  public final TextView tvChildAlcohol;

  @NonNull
  public final CharacterWrapTextView tvChildDetail;

  @NonNull
  public final CharacterWrapTextView tvChildTitle;

  @NonNull
  public final TextView tvGroupOptions;

  @NonNull
  public final CharacterWrapTextView tvGroupTitle;

  @NonNull
  public final TextView tvOptionName2;

  @NonNull
  public final TextView tvStoreviewSoldout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The arguments are positional and many share a type, so their order must match the call in bind
   * exactly.
   */
  private LayoutStoreviewMenuRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChildImage, @NonNull LinearLayout layoutGroupOptions,
      @NonNull View line1, @NonNull LinearLayout llChild, @NonNull LinearLayout llGroupOptions,
      @NonNull ConstraintLayout llMenu, @NonNull LinearLayout llMenuPrice,
      @NonNull TextView tvChildAlcohol, @NonNull CharacterWrapTextView tvChildDetail,
      @NonNull CharacterWrapTextView tvChildTitle, @NonNull TextView tvGroupOptions,
      @NonNull CharacterWrapTextView tvGroupTitle, @NonNull TextView tvOptionName2,
      @NonNull TextView tvStoreviewSoldout) {
    this.rootView = rootView;
    this.ivChildImage = ivChildImage;
    this.layoutGroupOptions = layoutGroupOptions;
    this.line1 = line1;
    this.llChild = llChild;
    this.llGroupOptions = llGroupOptions;
    this.llMenu = llMenu;
    this.llMenuPrice = llMenuPrice;
    this.tvChildAlcohol = tvChildAlcohol;
    this.tvChildDetail = tvChildDetail;
    this.tvChildTitle = tvChildTitle;
    this.tvGroupOptions = tvGroupOptions;
    this.tvGroupTitle = tvGroupTitle;
    this.tvOptionName2 = tvOptionName2;
    this.tvStoreviewSoldout = tvStoreviewSoldout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreviewMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout parameters. Use the three-argument
    // form when the row goes into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreviewMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, and parent still
    // supplies the layout parameters. Attaching by hand afterwards keeps that root for bind. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_storeview_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id among the descendants of rootView, in a fixed order, and stops at
   * the first one that is absent. The labeled block gives every failure one shared exit to the
   * exception below. rootView must be a ConstraintLayout, because it is cast twice.
   */
  @NonNull
  public static LayoutStoreviewMenuRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_child_image;
      ImageView ivChildImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChildImage == null) {
        break missingId;
      }

      id = R.id.layout_group_options;
      LinearLayout layoutGroupOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupOptions == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_child;
      LinearLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.ll_group_options;
      LinearLayout llGroupOptions = ViewBindings.findChildViewById(rootView, id);
      if (llGroupOptions == null) {
        break missingId;
      }

      // The root is used directly rather than looked up. findChildViewById searches only below the
      // view it starts from, so it never matches the root. A root of any other class throws
      // ClassCastException here.
      ConstraintLayout llMenu = (ConstraintLayout) rootView;

      id = R.id.ll_menu_price;
      LinearLayout llMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMenuPrice == null) {
        break missingId;
      }

      id = R.id.tv_child_alcohol;
      TextView tvChildAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (tvChildAlcohol == null) {
        break missingId;
      }

      id = R.id.tv_child_detail;
      CharacterWrapTextView tvChildDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvChildDetail == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      CharacterWrapTextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_options;
      TextView tvGroupOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupOptions == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      CharacterWrapTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_option_name2;
      TextView tvOptionName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName2 == null) {
        break missingId;
      }

      id = R.id.tv_storeview_soldout;
      TextView tvStoreviewSoldout = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewSoldout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed both as rootView and as
      // llMenu, so the two fields share one view.
      return new LayoutStoreviewMenuRowBinding((ConstraintLayout) rootView, ivChildImage,
          layoutGroupOptions, line1, llChild, llGroupOptions, llMenu, llMenuPrice, tvChildAlcohol,
          tvChildDetail, tvChildTitle, tvGroupOptions, tvGroupTitle, tvOptionName2,
          tvStoreviewSoldout);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that id into a package:type/entry string, so a missing tv_option_name2 gives a message
    // ending in :id/tv_option_name2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
