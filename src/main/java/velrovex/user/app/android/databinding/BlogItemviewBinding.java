/*
 * Maps the blog_itemview layout onto typed fields: the ivBlogImage image and four text views. Rows
 * are made through inflate, which defers to bind, or by calling bind on an existing view. bind
 * finds all five children by id, in order, and throws for the first one missing. Every field of a
 * returned binding is therefore non-null.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class BlogItemviewBinding implements ViewBinding {
  /**
   * Top view of the row; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlogImage;

  @NonNull
  public final TextView tvBlogContents;

  @NonNull
  public final TextView tvBlogDate;

  @NonNull
  public final TextView tvBlogTitle;

  @NonNull
  public final TextView tvLastLine;

  private BlogItemviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBlogImage,
      @NonNull TextView tvBlogContents, @NonNull TextView tvBlogDate,
      @NonNull TextView tvBlogTitle, @NonNull TextView tvLastLine) {
    this.rootView = rootView;
    this.ivBlogImage = ivBlogImage;
    this.tvBlogContents = tvBlogContents;
    this.tvBlogDate = tvBlogDate;
    this.tvBlogTitle = tvBlogTitle;
    this.tvLastLine = tvLastLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the caller must attach getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attach is always false and
    // handled below.
    View root = inflater.inflate(R.layout.blog_itemview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogItemviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The block ends early on the first null lookup, leaving id set to that view's id for the
    // error below.
    missingId: {
      id = R.id.iv_blog_image;
      // Only views below rootView are searched.
      ImageView ivBlogImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBlogImage == null) {
        break missingId;
      }

      id = R.id.tv_blog_contents;
      TextView tvBlogContents = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogContents == null) {
        break missingId;
      }

      id = R.id.tv_blog_date;
      TextView tvBlogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogDate == null) {
        break missingId;
      }

      id = R.id.tv_blog_title;
      TextView tvBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_line;
      TextView tvLastLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLine == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root cast throws ClassCastException if
      // the top element is not a LinearLayout.
      return new BlogItemviewBinding((LinearLayout) rootView, ivBlogImage, tvBlogContents, tvBlogDate,
          tvBlogTitle, tvLastLine);
    }
    // For example, with tv_blog_date missing, the first two lookups pass, id is R.id.tv_blog_date,
    // and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
