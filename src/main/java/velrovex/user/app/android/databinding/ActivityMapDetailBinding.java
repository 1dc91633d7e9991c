/*
 * Binds the activity_map_detail layout: bind checks ten ids below the root and, only if all are
 * present, builds an instance whose fields hold them for the life of the object. The inflate
 * methods are just ways to obtain that root before handing it to bind, and getRoot returns it
 * again typed as LinearLayout. A layout change that drops or retypes one of these ids surfaces as
 * an exception at bind time rather than later at first use.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class ActivityMapDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnTitle05Back;

  /**
   * distance and tvDistance come from two separate ids, R.id.distance and R.id.tv_distance, and
   * refer to different views; the same holds for jibun and tvJibunAddress.
   */
  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView ivMapCurPos;

  @NonNull
  public final TextView jibun;

  @NonNull
  public final FrameLayout nmvMap;

  @NonNull
  public final TextView tvDeliveryType;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJibunAddress;

  @NonNull
  public final TextView tvMapAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private; bind is its sole caller and passes each view only after a null check, so the fields
   * never hold null.
   */
  private ActivityMapDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnTitle05Back, @NonNull TextView distance,
      @NonNull ImageView ivMapCurPos, @NonNull TextView jibun, @NonNull FrameLayout nmvMap,
      @NonNull TextView tvDeliveryType, @NonNull TextView tvDistance,
      @NonNull TextView tvJibunAddress, @NonNull TextView tvMapAddress,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btnTitle05Back = btnTitle05Back;
    this.distance = distance;
    this.ivMapCurPos = ivMapCurPos;
    this.jibun = jibun;
    this.nmvMap = nmvMap;
    this.tvDeliveryType = tvDeliveryType;
    this.tvDistance = tvDistance;
    this.tvJibunAddress = tvJibunAddress;
    this.tvMapAddress = tvMapAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, the one combination where a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_detail, parent, false);
    // parent must be non-null whenever attachToParent is true. The root is added after inflation
    // so that the inflate call above returns the new root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id for the error below.
    int id;
    // Example: if tv_delivery_type is absent, the five lookups before it succeed, the four after
    // it never run, and the exception names tv_delivery_type.
    missingId: {
      id = R.id.btn_title05_back;
      ImageView btnTitle05Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle05Back == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.iv_map_cur_pos;
      ImageView ivMapCurPos = ViewBindings.findChildViewById(rootView, id);
      if (ivMapCurPos == null) {
        break missingId;
      }

      id = R.id.jibun;
      TextView jibun = ViewBindings.findChildViewById(rootView, id);
      if (jibun == null) {
        break missingId;
      }

      id = R.id.nmv_map;
      FrameLayout nmvMap = ViewBindings.findChildViewById(rootView, id);
      if (nmvMap == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type;
      TextView tvDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryType == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_jibun_address;
      TextView tvJibunAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvJibunAddress == null) {
        break missingId;
      }

      id = R.id.tv_map_address;
      TextView tvMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast means bind also requires the
      // root itself to be a LinearLayout.
      return new ActivityMapDetailBinding((LinearLayout) rootView, btnTitle05Back, distance,
          ivMapCurPos, jibun, nmvMap, tvDeliveryType, tvDistance, tvJibunAddress, tvMapAddress,
          tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
