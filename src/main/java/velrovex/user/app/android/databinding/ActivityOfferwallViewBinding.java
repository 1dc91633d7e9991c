/*
 * Binds the activity_offerwall_view layout, whose root is a ConstraintLayout. Instead of exposing
 * the view under R.id.tv_title directly, it wraps that view in a NewTitle05Binding. Instances come
 * only from bind, after all three ids are found below the root.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class ActivityOfferwallViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llListView;

  @NonNull
  public final TextView tvLine;

  /**
   * Holds a nested binding rather than a view; the view it wraps is the one found by
   * R.id.tv_title.
   */
  @NonNull
  public final NewTitle05Binding tvTitle;

  private ActivityOfferwallViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llListView, @NonNull TextView tvLine,
      @NonNull NewTitle05Binding tvTitle) {
    this.rootView = rootView;
    this.llListView = llListView;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferwallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferwallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_offerwall_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferwallViewBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_list_view;
      LinearLayout llListView = ViewBindings.findChildViewById(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Fetched as a plain View because only its presence is checked here; any more specific type
      // is left to NewTitle05Binding.bind.
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so it never receives null. Anything it throws passes out
      // of this bind uncaught.
      NewTitle05Binding binding_tvTitle = NewTitle05Binding.bind(tvTitle);

      return new ActivityOfferwallViewBinding((ConstraintLayout) rootView, llListView, tvLine,
          binding_tvTitle);
    }
    // Shared exit for a missing view. The name of the id reached last goes into the message, for
    // example id/ll_list_view when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
