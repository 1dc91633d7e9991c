/*
 * Binds the blog_rootview layout, whose top LinearLayout holds two LinearLayout children looked up
 * as blogRootView and llMore. inflate creates the tree and passes it to bind, which finds both by
 * id and throws naming the first absent one.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class BlogRootviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the blog_root_view id below the root, so despite its name it is a different view from
   * rootView.
   */
  @NonNull
  public final LinearLayout blogRootView;

  @NonNull
  public final LinearLayout llMore;

  private BlogRootviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blogRootView, @NonNull LinearLayout llMore) {
    this.rootView = rootView;
    this.blogRootView = blogRootView;
    this.llMore = llMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogRootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogRootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.blog_rootview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogRootviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // There are only two lookups: if blog_root_view is missing, id names it and ll_more is never
    // searched.
    missingId: {
      id = R.id.blog_root_view;
      LinearLayout blogRootView = ViewBindings.findChildViewById(rootView, id);
      if (blogRootView == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BlogRootviewBinding((LinearLayout) rootView, blogRootView, llMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
