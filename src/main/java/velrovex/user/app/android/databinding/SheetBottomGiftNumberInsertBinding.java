/*
 * Holds typed references to every required view in the sheet_bottom_gift_number_insert layout: a
 * text entry, a remove icon, a start button, titles, descriptions and the layouts that group them.
 * Callers get an instance only through bind, either directly on an existing tree or through an
 * inflate overload. bind checks ten child ids in a fixed order, throws on the first that is
 * missing, and takes the root itself by a cast. All fields are final and set once in the private
 * constructor, so an instance never changes which views it points to.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class SheetBottomGiftNumberInsertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the layout's view with this id must be a TextView or a subclass;
   * the generic lookup would otherwise fail with ClassCastException on assignment.
   */
  @NonNull
  public final TextView btnStartTransaction;

  /**
   * Typed as EditText, so callers can read and change the entered text directly.
   */
  @NonNull
  public final EditText etGiftNumber;

  @NonNull
  public final ImageView ivGiftNumberRemove;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout llGiftNumber;

  @NonNull
  public final LinearLayout llTopBtn;

  /**
   * Refers to the same object as rootView; it is not looked up as a child.
   */
  @NonNull
  public final ConstraintLayout sheetBottomGiftNumberInsertRoot;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private SheetBottomGiftNumberInsertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartTransaction, @NonNull EditText etGiftNumber,
      @NonNull ImageView ivGiftNumberRemove, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout llGiftNumber, @NonNull LinearLayout llTopBtn,
      @NonNull ConstraintLayout sheetBottomGiftNumberInsertRoot, @NonNull TextView tvDescription1,
      @NonNull TextView tvDescription2, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnStartTransaction = btnStartTransaction;
    this.etGiftNumber = etGiftNumber;
    this.ivGiftNumberRemove = ivGiftNumberRemove;
    this.layoutBottom = layoutBottom;
    this.llGiftNumber = llGiftNumber;
    this.llTopBtn = llTopBtn;
    this.sheetBottomGiftNumberInsertRoot = sheetBottomGiftNumberInsertRoot;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static SheetBottomGiftNumberInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetBottomGiftNumberInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; the view is added by the
    // code below when requested.
    View root = inflater.inflate(R.layout.sheet_bottom_gift_number_insert, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetBottomGiftNumberInsertBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the message after the labeled block names the first
    // missing view.
    int id;
    missingId: {
      id = R.id.btn_start_transaction;
      TextView btnStartTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTransaction == null) {
        break missingId;
      }

      id = R.id.et_gift_number;
      EditText etGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (etGiftNumber == null) {
        break missingId;
      }

      id = R.id.iv_gift_number_remove;
      ImageView ivGiftNumberRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftNumberRemove == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_gift_number;
      LinearLayout llGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (llGiftNumber == null) {
        break missingId;
      }

      id = R.id.ll_top_btn;
      LinearLayout llTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (llTopBtn == null) {
        break missingId;
      }

      // The cast sits between lookups, so if any of the six earlier ids is missing the
      // NullPointerException comes first, and a root that is not a ConstraintLayout is reported
      // only after those six succeed.
      ConstraintLayout sheetBottomGiftNumberInsertRoot = (ConstraintLayout) rootView;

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as sheetBottomGiftNumberInsertRoot, so both fields
      // hold the same view.
      return new SheetBottomGiftNumberInsertBinding((ConstraintLayout) rootView, btnStartTransaction,
          etGiftNumber, ivGiftNumberRemove, layoutBottom, llGiftNumber, llTopBtn,
          sheetBottomGiftNumberInsertRoot, tvDescription1, tvDescription2, tvTitle, tvTitle2);
    }
    // Example: with tv_description2 absent, the seven earlier checks pass, id equals
    // tv_description2, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
