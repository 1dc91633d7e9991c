/*
 * Binds the loading overlay: a FrameLayout root with one progress image child. bind exposes the
 * root twice, through getRoot() and as layoutParent, and looks up only progress_circle.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutParent;

  @NonNull
  public final ImageView progressCircle;

  private LayoutLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutParent,
      @NonNull ImageView progressCircle) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.progressCircle = progressCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached overlay; callers add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a non-FrameLayout root throws ClassCastException instead
    // of the missing-view error. layoutParent is the same object as the root.
    FrameLayout layoutParent = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.progress_circle;
      ImageView progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((FrameLayout) rootView, layoutParent, progressCircle);
    }
    // With a single lookup, id can only be R.id.progress_circle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
