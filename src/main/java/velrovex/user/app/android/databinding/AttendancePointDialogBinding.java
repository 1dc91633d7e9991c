/*
 * Binds the attendance_point_dialog layout to typed fields for its point dialog container, the
 * lv_login_img_type image and four text views. inflate builds the view tree and hands it to bind.
 * Only bind constructs the object, and only after finding all six children by id in declaration
 * order. A missing child aborts with a NullPointerException naming that child's resource id, so
 * callers never receive a partly filled binding.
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

public final class AttendancePointDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this container is looked up by id, so it is a separate view below the root.
   */
  @NonNull
  public final LinearLayout llPointDialog;

  @NonNull
  public final ImageView lvLoginImgType;

  @NonNull
  public final TextView tvLoginComment;

  @NonNull
  public final TextView tvLoginDay;

  @NonNull
  public final TextView tvLoginFirstStr;

  @NonNull
  public final TextView tvLoginSecondStr;

  private AttendancePointDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPointDialog, @NonNull ImageView lvLoginImgType,
      @NonNull TextView tvLoginComment, @NonNull TextView tvLoginDay,
      @NonNull TextView tvLoginFirstStr, @NonNull TextView tvLoginSecondStr) {
    this.rootView = rootView;
    this.llPointDialog = llPointDialog;
    this.lvLoginImgType = lvLoginImgType;
    this.tvLoginComment = tvLoginComment;
    this.tvLoginDay = tvLoginDay;
    this.tvLoginFirstStr = tvLoginFirstStr;
    this.tvLoginSecondStr = tvLoginSecondStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendancePointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendancePointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done by addView below, after
    // inflation, and needs a non-null parent.
    View root = inflater.inflate(R.layout.attendance_point_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendancePointDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before every lookup, so on a break it names the view that was not found.
    missingId: {
      id = R.id.ll_point_dialog;
      LinearLayout llPointDialog = ViewBindings.findChildViewById(rootView, id);
      if (llPointDialog == null) {
        break missingId;
      }

      id = R.id.lv_login_img_type;
      ImageView lvLoginImgType = ViewBindings.findChildViewById(rootView, id);
      if (lvLoginImgType == null) {
        break missingId;
      }

      id = R.id.tv_login_comment;
      TextView tvLoginComment = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginComment == null) {
        break missingId;
      }

      id = R.id.tv_login_day;
      TextView tvLoginDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDay == null) {
        break missingId;
      }

      id = R.id.tv_login_first_str;
      TextView tvLoginFirstStr = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFirstStr == null) {
        break missingId;
      }

      id = R.id.tv_login_second_str;
      TextView tvLoginSecondStr = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSecondStr == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a LinearLayout fails with ClassCastException
      // after all six lookups pass.
      return new AttendancePointDialogBinding((LinearLayout) rootView, llPointDialog, lvLoginImgType,
          tvLoginComment, tvLoginDay, tvLoginFirstStr, tvLoginSecondStr);
    }
    // For example, if tv_login_day is missing, the earlier three lookups succeed, id holds
    // R.id.tv_login_day, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
