/*
 * Binds the fragment_milo_complete layout, whose root and two of its eight required children are
 * ConstraintLayouts. inflate builds the tree and passes it to bind. bind resolves the eight IDs in
 * order and returns the binding, or throws naming the first ID it did not find.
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

public final class FragmentMiloCompleteBinding implements ViewBinding {
  /**
   * The view given to bind, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ImageView ivMilo;

  @NonNull
  public final ImageView ivVelrovex;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once all eight lookups succeed, so every field is non-null.
   */
  private FragmentMiloCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clNotice,
      @NonNull ImageView ivMilo, @NonNull ImageView ivVelrovex, @NonNull TextView tvComplete,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clNotice = clNotice;
    this.ivMilo = ivMilo;
    this.ivVelrovex = ivVelrovex;
    this.tvComplete = tvComplete;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentMiloCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiloCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root, not the parent; bind needs
    // that root.
    View root = inflater.inflate(R.layout.fragment_milo_complete, parent, false);
    // A true attachToParent needs a non-null parent, which receives the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched; every ID is required, so one missing view ends the
   * call with an exception.
   */
  @NonNull
  public static FragmentMiloCompleteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cl_main;
      // The generic lookup is cast to ConstraintLayout on assignment; another widget type under
      // cl_main throws ClassCastException.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_notice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.iv_milo;
      ImageView ivMilo = ViewBindings.findChildViewById(rootView, id);
      if (ivMilo == null) {
        break missingId;
      }

      id = R.id.iv_velrovex;
      ImageView ivVelrovex = ViewBindings.findChildViewById(rootView, id);
      if (ivVelrovex == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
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

      // Casting rootView requires the layout's top element to be a ConstraintLayout.
      return new FragmentMiloCompleteBinding((ConstraintLayout) rootView, clMain, clNotice, ivMilo,
          ivVelrovex, tvComplete, tvNoticeTitle, tvSubTitle, tvTitle);
    }
    // id is the first missing one: if only tv_sub_title is absent, tv_complete and tv_notice_title
    // have already passed and the message ends in a name like
    // velrovex.user.app.android:id/tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
