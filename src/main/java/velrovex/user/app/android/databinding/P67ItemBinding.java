/*
 * Holds typed references to the views of the p67_item layout (one image view, five text views and
 * the root layout) so callers can read them as fields instead of looking each one up. Either
 * inflate overload builds the view tree from the layout resource and passes it to bind. bind finds
 * each required child by id, stops at the first one that is missing, and otherwise calls the
 * private constructor. bind can also wrap a tree that was inflated elsewhere. All references are
 * fixed when the binding is built, so a binding only describes the tree it was made from.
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

public final class P67ItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStampMainImg;

  /**
   * This is not a child view: bind stores the cast root here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout stampLayout;

  @NonNull
  public final TextView tvNowStatus;

  @NonNull
  public final TextView tvSsbName;

  @NonNull
  public final TextView tvStCollectCount;

  @NonNull
  public final TextView tvStLeaveCount;

  @NonNull
  public final TextView tvStampTile;

  private P67ItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStampMainImg,
      @NonNull LinearLayout stampLayout, @NonNull TextView tvNowStatus,
      @NonNull TextView tvSsbName, @NonNull TextView tvStCollectCount,
      @NonNull TextView tvStLeaveCount, @NonNull TextView tvStampTile) {
    this.rootView = rootView;
    this.ivStampMainImg = ivStampMainImg;
    this.stampLayout = stampLayout;
    this.tvNowStatus = tvNowStatus;
    this.tvSsbName = tvSsbName;
    this.tvStCollectCount = tvStCollectCount;
    this.tvStLeaveCount = tvStLeaveCount;
    this.tvStampTile = tvStampTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P67ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, which suits a
    // tree that will be added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P67ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, and any attaching is done by hand below. A non-null parent still lets the inflater
    // build matching layout params. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.p67_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P67ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the view that was not found.
      // Lookups run in a fixed order, so only the first missing view is reported.
      id = R.id.iv_stamp_main_img;
      ImageView ivStampMainImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStampMainImg == null) {
        break missingId;
      }

      // No lookup is needed here, so this step cannot take the missing-view path. However, the
      // cast runs before tv_now_status is checked, so a wrong root type fails here first.
      LinearLayout stampLayout = (LinearLayout) rootView;

      id = R.id.tv_now_status;
      TextView tvNowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNowStatus == null) {
        break missingId;
      }

      id = R.id.tv_ssb_name;
      TextView tvSsbName = ViewBindings.findChildViewById(rootView, id);
      if (tvSsbName == null) {
        break missingId;
      }

      id = R.id.tv_st_collect_count;
      TextView tvStCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_st_leave__count;
      TextView tvStLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStLeaveCount == null) {
        break missingId;
      }

      id = R.id.tv_stamp_tile;
      TextView tvStampTile = ViewBindings.findChildViewById(rootView, id);
      if (tvStampTile == null) {
        break missingId;
      }

      return new P67ItemBinding((LinearLayout) rootView, ivStampMainImg, stampLayout, tvNowStatus,
          tvSsbName, tvStCollectCount, tvStLeaveCount, tvStampTile);
    }
    // The message holds the full resource name, e.g. "velrovex.user.app.android:id/tv_ssb_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
