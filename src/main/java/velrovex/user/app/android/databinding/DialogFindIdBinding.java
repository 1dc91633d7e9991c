/*
 * Holds typed references to a dialog layout's root ConstraintLayout and nine of its child views,
 * one ImageView and eight TextViews, so calling code reaches them without its own id lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up every child by id
 * in field order. It either builds the holder or throws naming the first id it could not find, so
 * a binding exists only when all nine views were found, and its final fields never change.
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

/**
 * The constructor is private and bind is its only caller, so every field was checked for null
 * before it was stored.
 */
public final class DialogFindIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child held as an ImageView; every other child field here is a TextView.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleEmail;

  @NonNull
  public final TextView tvTitleId;

  private DialogFindIdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvEmail, @NonNull TextView tvFindPassword, @NonNull TextView tvId,
      @NonNull TextView tvLogin, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleEmail, @NonNull TextView tvTitleId) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvEmail = tvEmail;
    this.tvFindPassword = tvFindPassword;
    this.tvId = tvId;
    this.tvLogin = tvLogin;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleEmail = tvTitleEmail;
    this.tvTitleId = tvTitleId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is left detached and the layout's root gets no
   * parent-derived layout params; the same as the three-argument form with null and false.
   */
  @NonNull
  public static DialogFindIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here because with it on, inflate would return the parent instead of
    // the layout's root, and bind would search the wrong view; a non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_find_id, parent, false);
    // When attachToParent is true, parent must be non-null; with null, addView is called on a null
    // reference and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindIdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order, so if both iv_close and tv_email are absent only iv_close is
    // reported, and adding one missing id can reveal the next.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_email;
      TextView tvTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmail == null) {
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs the layout's root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here.
      return new DialogFindIdBinding((ConstraintLayout) rootView, ivClose, tvEmail, tvFindPassword,
          tvId, tvLogin, tvSubTitle, tvTitle, tvTitleEmail, tvTitleId);
    }
    // Turns the numeric id into its full resource name, for example
    // "velrovex.user.app.android:id/tv_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks any required id fail at bind time, before any caller
    // can read a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
