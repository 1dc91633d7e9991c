/*
 * Gives typed access to eight child views of the image_view layout, whose root is a LinearLayout.
 * These include a custom SquareImageView and several text fields. inflate builds the tree and
 * passes it to bind, which resolves each child in declaration order. It returns a holder only when
 * every child is present; otherwise it throws, naming the first ID not found.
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
import velrovex.user.app.android.custom.SquareImageView;

public final class ImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, so without a cast only View and ViewGroup APIs are available on it.
   */
  @NonNull
  public final LinearLayout btnStore;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final SquareImageView ivStyleImage1;

  @NonNull
  public final LinearLayout liBsTime;

  @NonNull
  public final TextView tvStyleContents;

  @NonNull
  public final TextView tvStyleDate;

  @NonNull
  public final TextView tvStyleName;

  @NonNull
  public final TextView tvStyleTitle;

  /**
   * Called only by bind after all eight lookups succeed, which is why every field can be marked
   * NonNull.
   */
  private ImageViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnStore,
      @NonNull ImageView ivProfile, @NonNull SquareImageView ivStyleImage1,
      @NonNull LinearLayout liBsTime, @NonNull TextView tvStyleContents,
      @NonNull TextView tvStyleDate, @NonNull TextView tvStyleName, @NonNull TextView tvStyleTitle) {
    this.rootView = rootView;
    this.btnStore = btnStore;
    this.ivProfile = ivProfile;
    this.ivStyleImage1 = ivStyleImage1;
    this.liBsTime = liBsTime;
    this.tvStyleContents = tvStyleContents;
    this.tvStyleDate = tvStyleDate;
    this.tvStyleName = tvStyleName;
    this.tvStyleTitle = tvStyleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is done by hand. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the exception after the block names the missing view.
    int id;
    missingId: {
      id = R.id.btn_store;
      LinearLayout btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_style_image1;
      // findChildViewById is generic, so the cast to SquareImageView happens at this assignment. A
      // view with this ID but a different class throws ClassCastException instead of the
      // missing-ID exception.
      SquareImageView ivStyleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleImage1 == null) {
        break missingId;
      }

      id = R.id.li_bs_time;
      LinearLayout liBsTime = ViewBindings.findChildViewById(rootView, id);
      if (liBsTime == null) {
        break missingId;
      }

      id = R.id.tv_style_contents;
      TextView tvStyleContents = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleContents == null) {
        break missingId;
      }

      id = R.id.tv_style_date;
      TextView tvStyleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDate == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      id = R.id.tv_style_title;
      TextView tvStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTitle == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a LinearLayout. Another root type throws
      // ClassCastException here.
      return new ImageViewBinding((LinearLayout) rootView, btnStore, ivProfile, ivStyleImage1,
          liBsTime, tvStyleContents, tvStyleDate, tvStyleName, tvStyleTitle);
    }
    // Only reachable through a break, so id is the ID of the lookup that returned null, rendered
    // as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
