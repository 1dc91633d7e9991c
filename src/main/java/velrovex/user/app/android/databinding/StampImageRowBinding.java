/*
 * Wraps the stamp_image_row layout, a FrameLayout holding three images and a number label, in an
 * object whose fields point to those views. Inflation and binding share one path: each inflate
 * overload ends in bind, which looks up the four children in turn and either builds the holder or
 * throws on the first one missing.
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

public final class StampImageRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLastImg;

  @NonNull
  public final ImageView ivLastImgBackground;

  @NonNull
  public final ImageView ivStampImg;

  @NonNull
  public final TextView tvNum;

  private StampImageRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLastImg,
      @NonNull ImageView ivLastImgBackground, @NonNull ImageView ivStampImg,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivLastImg = ivLastImg;
    this.ivLastImgBackground = ivLastImgBackground;
    this.ivStampImg = ivStampImg;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached row with no parent layout params applied.
   */
  @NonNull
  public static StampImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StampImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; if attachToParent is true, the view is added by the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stamp_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StampImageRowBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error below reports the first child not found
    // rather than all of them.
    int id;
    missingId: {
      id = R.id.iv_last_img;
      ImageView ivLastImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLastImg == null) {
        break missingId;
      }

      id = R.id.iv_last_img_background;
      ImageView ivLastImgBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivLastImgBackground == null) {
        break missingId;
      }

      id = R.id.iv_stamp_img;
      ImageView ivStampImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStampImg == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a FrameLayout.
      return new StampImageRowBinding((FrameLayout) rootView, ivLastImg, ivLastImgBackground,
          ivStampImg, tvNum);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
