/*
 * Holds typed references to a dialog layout's root ConstraintLayout and seven child views: a
 * nested ConstraintLayout, a LinearLayout, a NestedScrollView, one ImageView and three TextViews.
 * The inflate overloads create the tree and delegate to bind, which resolves each child by id in
 * field order and throws naming the first missing one. Only a complete set yields a binding, and
 * its fields stay fixed afterwards.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Built only through bind, so no field can be null once an instance exists.
 */
public final class DialogLocalMenuOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as a plain LinearLayout, so only LinearLayout and ViewGroup methods are reachable through
   * this field without a cast.
   */
  @NonNull
  public final LinearLayout rgOptions;

  /**
   * Typed as NestedScrollView, so scroll calls such as scrollTo can be made on it directly.
   */
  @NonNull
  public final NestedScrollView scrollOptions;

  @NonNull
  public final TextView tvAddOptions;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPayOption;

  private DialogLocalMenuOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull ImageView ivClose,
      @NonNull LinearLayout rgOptions, @NonNull NestedScrollView scrollOptions,
      @NonNull TextView tvAddOptions, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvPayOption) {
    this.rootView = rootView;
    this.clList = clList;
    this.ivClose = ivClose;
    this.rgOptions = rgOptions;
    this.scrollOptions = scrollOptions;
    this.tvAddOptions = tvAddOptions;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPayOption = tvPayOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is inflated detached and without parent
   * layout params.
   */
  @NonNull
  public static DialogLocalMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocalMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind and getRoot
    // need; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_local_menu_option, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalMenuOptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Seven lookups run in field order, cl_list first and tv_pay_option last; when several ids are
    // absent only the first in that order is reported.
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rg_options;
      LinearLayout rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.scroll_options;
      NestedScrollView scrollOptions = ViewBindings.findChildViewById(rootView, id);
      if (scrollOptions == null) {
        break missingId;
      }

      id = R.id.tv_add_options;
      TextView tvAddOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOptions == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_option;
      TextView tvPayOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOption == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException even though every lookup passed.
      return new DialogLocalMenuOptionBinding((ConstraintLayout) rootView, clList, ivClose,
          rgOptions, scrollOptions, tvAddOptions, tvDialogTitle, tvPayOption);
    }
    // Turns the int id kept from the failed lookup into its package:id/name form, so the exception
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
