/*
 * Binds the review_write_sublist_row layout, a LinearLayout root with an EditText and a TextView.
 * Inflation always passes through bind, which looks up both children and throws, naming whichever
 * one is missing first.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class ReviewWriteSublistRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvSublistComments;

  @NonNull
  public final TextView tvSublistTitle;

  private ReviewWriteSublistRowBinding(@NonNull LinearLayout rootView,
      @NonNull EditText tvSublistComments, @NonNull TextView tvSublistTitle) {
    this.rootView = rootView;
    this.tvSublistComments = tvSublistComments;
    this.tvSublistTitle = tvSublistTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewWriteSublistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewWriteSublistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_write_sublist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root passed to bind is the inflated layout itself, whether or not it was also added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ReviewWriteSublistRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // tv_sublist_comments is searched first and must resolve to an EditText. If it is missing,
      // tv_sublist_title is never looked up and the message names tv_sublist_comments.
      id = R.id.tv_sublist_comments;
      EditText tvSublistComments = ViewBindings.findChildViewById(rootView, id);
      if (tvSublistComments == null) {
        break missingId;
      }

      id = R.id.tv_sublist_title;
      TextView tvSublistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSublistTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ReviewWriteSublistRowBinding((LinearLayout) rootView, tvSublistComments,
          tvSublistTitle);
    }
    // Only reached by a break, so id always holds the id of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
