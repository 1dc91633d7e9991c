/*
 * Binds the new_title_06 layout to typed fields for its back image, title text and root frame,
 * with the same flow as the title 05 binding: inflate builds the tree, bind checks each required
 * child, and only a complete set reaches the private constructor.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class NewTitle06Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnTitle06Back;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvTitle06Title;

  private NewTitle06Binding(@NonNull FrameLayout rootView, @NonNull ImageView btnTitle06Back,
      @NonNull FrameLayout toolbar, @NonNull TextView tvTitle06Title) {
    this.rootView = rootView;
    this.btnTitle06Back = btnTitle06Back;
    this.toolbar = toolbar;
    this.tvTitle06Title = tvTitle06Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTitle06Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTitle06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_title_06, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTitle06Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so
    // later lookups are skipped and the exception below names only the first missing view;
    // reaching the return means every required view was found.
    missingId: {
      id = R.id.btn_title06_back;
      ImageView btnTitle06Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle06Back == null) {
        break missingId;
      }

      // The root is cast, not searched, so bind throws ClassCastException if the view passed in is
      // not a FrameLayout.
      FrameLayout toolbar = (FrameLayout) rootView;

      id = R.id.tv_title06_title;
      TextView tvTitle06Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle06Title == null) {
        break missingId;
      }

      return new NewTitle06Binding((FrameLayout) rootView, btnTitle06Back, toolbar,
          tvTitle06Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
