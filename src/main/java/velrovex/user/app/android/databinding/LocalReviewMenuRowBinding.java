/*
 * Binds a local_review_menu_row view tree, in which the root ConstraintLayout is also exposed as
 * the public field clRoot. The remaining five views are looked up by ID under the root, and bind
 * throws if any is absent. Instances are built only by bind, which both inflate overloads call.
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

public final class LocalReviewMenuRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivMenuImg;

  @NonNull
  public final TextView ivMenuImgOpacity;

  @NonNull
  public final TextView tvLocalMenuName;

  @NonNull
  public final TextView tvMenuSelectBar;

  @NonNull
  public final TextView tvReviewComplete;

  private LocalReviewMenuRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivMenuImg,
      @NonNull TextView ivMenuImgOpacity, @NonNull TextView tvLocalMenuName,
      @NonNull TextView tvMenuSelectBar, @NonNull TextView tvReviewComplete) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivMenuImg = ivMenuImg;
    this.ivMenuImgOpacity = ivMenuImgOpacity;
    this.tvLocalMenuName = tvLocalMenuName;
    this.tvMenuSelectBar = tvMenuSelectBar;
    this.tvReviewComplete = tvReviewComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalReviewMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalReviewMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.local_review_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalReviewMenuRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as clRoot
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The root cast comes before any lookup, so a root of another type fails with
      // ClassCastException and never reaches the missing-ID report. id is first assigned here,
      // which makes it definitely assigned on every break.
      id = R.id.iv_menu_img;
      ImageView ivMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImg == null) {
        break missingId;
      }

      // This ID must name a TextView or a subclass in the layout, since the result is assigned to
      // a TextView. A different view type throws ClassCastException rather than the missing-ID
      // exception.
      id = R.id.iv_menu_img_opacity;
      TextView ivMenuImgOpacity = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImgOpacity == null) {
        break missingId;
      }

      id = R.id.tv_local_menu_name;
      TextView tvLocalMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalMenuName == null) {
        break missingId;
      }

      id = R.id.tv_menu_select_bar;
      TextView tvMenuSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSelectBar == null) {
        break missingId;
      }

      id = R.id.tv_review_complete;
      TextView tvReviewComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewComplete == null) {
        break missingId;
      }

      // rootView is passed both as the root and as clRoot, so getRoot() and clRoot return the same
      // object.
      return new LocalReviewMenuRowBinding((ConstraintLayout) rootView, clRoot, ivMenuImg,
          ivMenuImgOpacity, tvLocalMenuName, tvMenuSelectBar, tvReviewComplete);
    }
    // id holds the first ID whose lookup returned null, and it is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
