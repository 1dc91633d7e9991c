/*
 * Holds the views of R.layout.milo_notice_row, whose root is a ConstraintLayout. The inflate
 * methods produce that root and pass it to bind, which casts it to fill clRoot, then resolves
 * seven child ids and constructs the binding only when all of them are found; otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class MiloNoticeRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it with the root cast, not with a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvQ;

  @NonNull
  public final TextView tvQaContent;

  @NonNull
  public final TextView tvQaTitle;

  private MiloNoticeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivShow, @NonNull TextView tvLine1, @NonNull TextView tvLine2,
      @NonNull TextView tvQ, @NonNull TextView tvQaContent, @NonNull TextView tvQaTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.ivShow = ivShow;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvQ = tvQ;
    this.tvQaContent = tvQaContent;
    this.tvQaTitle = tvQaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiloNoticeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiloNoticeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the row root that bind needs,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.milo_notice_row, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiloNoticeRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that after a break it names the view that was absent; the
    // first failure in this order wins.
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child id is checked, so that case never produces the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_q;
      TextView tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      id = R.id.tv_qa_content;
      TextView tvQaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQaContent == null) {
        break missingId;
      }

      id = R.id.tv_qa_title;
      TextView tvQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQaTitle == null) {
        break missingId;
      }

      return new MiloNoticeRowBinding((ConstraintLayout) rootView, clRoot, clTitle, ivShow, tvLine1,
          tvLine2, tvQ, tvQaContent, tvQaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
