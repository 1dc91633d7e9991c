/*
 * Wraps the views of the new_title_05 layout so callers reach its back image and title text
 * through typed final fields. The inflate overloads create the view tree and pass it to bind,
 * which looks up each required child, throws if one is absent, and only then builds the binding
 * through the private constructor. The root FrameLayout is exposed both by getRoot() and as the
 * toolbar field.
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

public final class NewTitle05Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnTitle05Back;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvTitle05Title;

  private NewTitle05Binding(@NonNull FrameLayout rootView, @NonNull ImageView btnTitle05Back,
      @NonNull FrameLayout toolbar, @NonNull TextView tvTitle05Title) {
    this.rootView = rootView;
    this.btnTitle05Back = btnTitle05Back;
    this.toolbar = toolbar;
    this.tvTitle05Title = tvTitle05Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTitle05Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTitle05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater take layout params from it
    // without adding the view, and the inflater returns the layout's own root; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_title_05, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTitle05Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_title05_back;
      ImageView btnTitle05Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle05Back == null) {
        break missingId;
      }

      FrameLayout toolbar = (FrameLayout) rootView;

      id = R.id.tv_title05_title;
      TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05Title == null) {
        break missingId;
      }

      return new NewTitle05Binding((FrameLayout) rootView, btnTitle05Back, toolbar,
          tvTitle05Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
