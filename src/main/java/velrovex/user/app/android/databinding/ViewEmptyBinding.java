/*
 * Binds the view_empty layout, a LinearLayout root holding a title and a subtitle text view.
 * inflate creates the tree, optionally adds it to the parent, and calls bind. bind takes the root
 * itself as llViewEmpty, then requires tv_empty_sub_title and tv_empty_title, checked in that
 * order.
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

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llViewEmpty;

  @NonNull
  public final TextView tvEmptySubTitle;

  @NonNull
  public final TextView tvEmptyTitle;

  private ViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llViewEmpty,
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
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // On a miss, the block is left with id set to the first required view not found.
    int id;
    missingId: {
      // llViewEmpty is the root cast directly rather than looked up, so it is never reported
      // missing and is the same object as getRoot().
      LinearLayout llViewEmpty = (LinearLayout) rootView;

      // The subtitle is checked before the title: if both are absent, the error names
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

      return new ViewEmptyBinding((LinearLayout) rootView, llViewEmpty, tvEmptySubTitle,
          tvEmptyTitle);
    }
    // Only the two text view ids can reach here, since the root step has no null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
