/*
 * Binds the travel_view_row layout, a LinearLayout root holding two images, a title and a body
 * text view. inflate builds the row, attaches it to the parent only if asked, and then calls bind.
 * bind looks up iv_sub_img1, iv_sub_img2, tv_sub_contents and tv_sub_title in that order. It
 * returns a binding only when all four exist and otherwise throws, naming the first missing one.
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

public final class TravelViewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubImg1;

  @NonNull
  public final ImageView ivSubImg2;

  @NonNull
  public final TextView tvSubContents;

  @NonNull
  public final TextView tvSubTitle;

  private TravelViewRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSubImg1,
      @NonNull ImageView ivSubImg2, @NonNull TextView tvSubContents, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivSubImg1 = ivSubImg1;
    this.ivSubImg2 = ivSubImg2;
    this.tvSubContents = tvSubContents;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelViewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row itself rather than the parent, which bind
    // needs as its root.
    View root = inflater.inflate(R.layout.travel_view_row, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelViewRowBinding bind(@NonNull View rootView) {
    // On a miss, the block is left with id set to the first required view not found.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: if both images are missing, id is still
      // iv_sub_img1 when the block breaks, so the error names that id and not iv_sub_img2.
      id = R.id.iv_sub_img1;
      ImageView ivSubImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubImg1 == null) {
        break missingId;
      }

      id = R.id.iv_sub_img2;
      ImageView ivSubImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubImg2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_contents;
      TextView tvSubContents = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContents == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the four child views are only
      // known to be present at this point.
      return new TravelViewRowBinding((LinearLayout) rootView, ivSubImg1, ivSubImg2, tvSubContents,
          tvSubTitle);
    }
    // id here is always the last id assigned before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
