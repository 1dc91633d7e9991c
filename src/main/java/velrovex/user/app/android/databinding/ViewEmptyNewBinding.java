/*
 * Binds the view_empty_new layout, a LinearLayout root holding a title and a subtitle text view,
 * with the same field set and id names as ViewEmptyBinding. inflate creates the tree, attaches it
 * only when asked, and calls bind. bind uses the root as llViewEmpty and then requires
 * tv_empty_sub_title and tv_empty_title in that order.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class ViewEmptyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llViewEmpty;

  @NonNull
  public final TextView tvEmptySubTitle;

  @NonNull
  public final TextView tvEmptyTitle;

  private ViewEmptyNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llViewEmpty,
      @NonNull TextView tvEmptySubTitle, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.llViewEmpty = llViewEmpty;
    this.tvEmptySubTitle = tvEmptySubTitle;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step if requested.
    View root = inflater.inflate(R.layout.view_empty_new, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyNewBinding bind(@NonNull View rootView) {
    // On a miss, the block is left with id set to the first required view not found.
    int id;
    missingId: {
      // This is the root itself, cast rather than searched for, so it is the same object getRoot()
      // returns and can never trigger the missing-view error.
      LinearLayout llViewEmpty = (LinearLayout) rootView;

      // Because the subtitle is checked first, a layout missing both text views reports
      // tv_empty_sub_title.
      id = R.id.tv_empty_sub_title;
      TextView tvEmptySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new ViewEmptyNewBinding((LinearLayout) rootView, llViewEmpty, tvEmptySubTitle,
          tvEmptyTitle);
    }
    // getResourceName gives the full package:type/entry name of whichever of the two text view ids
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
