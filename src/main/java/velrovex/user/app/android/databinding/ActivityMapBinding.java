/*
 * Gives typed access to the ten views of the activity_map layout. Both inflate methods end in
 * bind, which looks up the ids below the given root in a fixed order and throws on the first one
 * it cannot find. Only bind reaches the private constructor, so once an instance exists every
 * public field is non-null. Being final, each field keeps pointing at the view it was built with.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts its argument to LinearLayout, so a root of another
   * type throws ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView despite the btn prefix. findChildViewById is generic, so if the layout
   * held another widget type under this id, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextView btnMapSelectLocation;

  @NonNull
  public final ImageView btnTitle05Back;

  @NonNull
  public final EditText etMapAddress2;

  @NonNull
  public final ImageView ivMapCurPos;

  @NonNull
  public final ImageView ivMapGpsDestBase;

  @NonNull
  public final FrameLayout nmvMap;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvMapAddress;

  @NonNull
  public final TextView tvMapDoro;

  @NonNull
  public final TextView tvMapJibun;

  private ActivityMapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMapSelectLocation, @NonNull ImageView btnTitle05Back,
      @NonNull EditText etMapAddress2, @NonNull ImageView ivMapCurPos,
      @NonNull ImageView ivMapGpsDestBase, @NonNull FrameLayout nmvMap,
      @NonNull LinearLayout toolbar, @NonNull TextView tvMapAddress, @NonNull TextView tvMapDoro,
      @NonNull TextView tvMapJibun) {
    this.rootView = rootView;
    this.btnMapSelectLocation = btnMapSelectLocation;
    this.btnTitle05Back = btnTitle05Back;
    this.etMapAddress2 = etMapAddress2;
    this.ivMapCurPos = ivMapCurPos;
    this.ivMapGpsDestBase = ivMapGpsDestBase;
    this.nmvMap = nmvMap;
    this.toolbar = toolbar;
    this.tvMapAddress = tvMapAddress;
    this.tvMapDoro = tvMapDoro;
    this.tvMapJibun = tvMapJibun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // yet still return the inflated root itself, which bind needs; with true it would return
    // parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id for the error below.
    int id;
    // Example: if tv_map_doro is absent, id still holds R.id.tv_map_doro at the break,
    // tv_map_jibun is never looked up, and the message below names tv_map_doro.
    missingId: {
      id = R.id.btn_map_select_location;
      TextView btnMapSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMapSelectLocation == null) {
        break missingId;
      }

      id = R.id.btn_title05_back;
      ImageView btnTitle05Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle05Back == null) {
        break missingId;
      }

      id = R.id.et_map_address2;
      EditText etMapAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etMapAddress2 == null) {
        break missingId;
      }

      id = R.id.iv_map_cur_pos;
      ImageView ivMapCurPos = ViewBindings.findChildViewById(rootView, id);
      if (ivMapCurPos == null) {
        break missingId;
      }

      id = R.id.iv_map_gps_dest_base;
      ImageView ivMapGpsDestBase = ViewBindings.findChildViewById(rootView, id);
      if (ivMapGpsDestBase == null) {
        break missingId;
      }

      id = R.id.nmv_map;
      FrameLayout nmvMap = ViewBindings.findChildViewById(rootView, id);
      if (nmvMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_map_address;
      TextView tvMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapAddress == null) {
        break missingId;
      }

      id = R.id.tv_map_doro;
      TextView tvMapDoro = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDoro == null) {
        break missingId;
      }

      id = R.id.tv_map_jibun;
      TextView tvMapJibun = ViewBindings.findChildViewById(rootView, id);
      if (tvMapJibun == null) {
        break missingId;
      }

      return new ActivityMapBinding((LinearLayout) rootView, btnMapSelectLocation, btnTitle05Back,
          etMapAddress2, ivMapCurPos, ivMapGpsDestBase, nmvMap, toolbar, tvMapAddress, tvMapDoro,
          tvMapJibun);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // id/tv_map_doro with its package prefix rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
