/*
 * Binds the custom_notificationview layout, turning its LinearLayout root, one image view and
 * three text views into final fields. inflate creates the layout from its resource and passes the
 * root to bind. bind checks the four children in field order and constructs the binding only when
 * all are found. bind alone can be used on a view that was already inflated.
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

public final class CustomNotificationviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotifi;

  @NonNull
  public final TextView tvContents;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRed;

  /**
   * Private so that every instance comes from bind with all four views already checked against
   * null.
   */
  private CustomNotificationviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotifi,
      @NonNull TextView tvContents, @NonNull TextView tvTitle, @NonNull TextView tvTitleRed) {
    this.rootView = rootView;
    this.ivNotifi = ivNotifi;
    this.tvContents = tvContents;
    this.tvTitle = tvTitle;
    this.tvTitleRed = tvTitleRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters for the root from the layout
    // file, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_notificationview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_notifi;
      ImageView ivNotifi = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifi == null) {
        break missingId;
      }

      id = R.id.tv_contents;
      TextView tvContents = ViewBindings.findChildViewById(rootView, id);
      if (tvContents == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_red;
      TextView tvTitleRed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after every child lookup has succeeded.
      return new CustomNotificationviewBinding((LinearLayout) rootView, ivNotifi, tvContents,
          tvTitle, tvTitleRed);
    }
    // Builds the message from the resource name of the id that failed, so it ends in id/tv_title
    // when tv_title is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
