/*
 * Binds the searh_history_row layout, which has a remove icon, a title and two text views at the
 * ends, to final fields of one holder object. The inflate overloads create the tree and delegate
 * to bind. bind resolves the five children in a fixed order and fails on the first one that is
 * absent. The order of the checks only changes which missing id is reported, not whether binding
 * succeeds.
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

public final class SearhHistoryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivSearchhistoryRemove;

  @NonNull
  public final TextView tvEmptyEnd;

  @NonNull
  public final TextView tvEmptyStart;

  @NonNull
  public final TextView tvSearchhistoryTitle;

  private SearhHistoryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivSearchhistoryRemove,
      @NonNull TextView tvEmptyEnd, @NonNull TextView tvEmptyStart,
      @NonNull TextView tvSearchhistoryTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivSearchhistoryRemove = ivSearchhistoryRemove;
    this.tvEmptyEnd = tvEmptyEnd;
    this.tvEmptyStart = tvEmptyStart;
    this.tvSearchhistoryTitle = tvSearchhistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearhHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView on it fails.
   */
  @NonNull
  public static SearhHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searh_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearhHistoryRowBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the error after the block can name it; for example, if only
    // tv_empty_start is missing, cl_main, iv_searchhistory_remove and tv_empty_end pass first.
    int id;
    missingId: {
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_searchhistory_remove;
      ImageView ivSearchhistoryRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchhistoryRemove == null) {
        break missingId;
      }

      id = R.id.tv_empty_end;
      TextView tvEmptyEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyEnd == null) {
        break missingId;
      }

      id = R.id.tv_empty_start;
      TextView tvEmptyStart = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStart == null) {
        break missingId;
      }

      id = R.id.tv_searchhistory_title;
      TextView tvSearchhistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchhistoryTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here, after all children were found.
      return new SearhHistoryRowBinding((ConstraintLayout) rootView, clMain, ivSearchhistoryRemove,
          tvEmptyEnd, tvEmptyStart, tvSearchhistoryTitle);
    }
    // Runs only when a lookup broke out of the block, because a successful bind returns before
    // reaching it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
