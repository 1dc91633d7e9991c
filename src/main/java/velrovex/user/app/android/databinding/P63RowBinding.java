/*
 * Binds layout p63_row to its root LinearLayout and four TextViews found by id. inflate creates
 * the tree and hands it to bind, which checks each child in turn and throws a NullPointerException
 * naming the first id it cannot find; otherwise it returns a holder whose fields stay fixed.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P63RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPointDate;

  @NonNull
  public final TextView tvPointPoint;

  @NonNull
  public final TextView tvPointStatus;

  @NonNull
  public final TextView tvPointTitle;

  private P63RowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPointDate,
      @NonNull TextView tvPointPoint, @NonNull TextView tvPointStatus,
      @NonNull TextView tvPointTitle) {
    this.rootView = rootView;
    this.tvPointDate = tvPointDate;
    this.tvPointPoint = tvPointPoint;
    this.tvPointStatus = tvPointStatus;
    this.tvPointTitle = tvPointTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P63RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P63RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout parameters here. Attachment is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.p63_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P63RowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set, for the error message.
    int id;
    // The order of these checks decides which id is reported: if tv_point_date and tv_point_title
    // are both absent, the message names tv_point_date.
    missingId: {
      id = R.id.tv_point_date;
      TextView tvPointDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDate == null) {
        break missingId;
      }

      id = R.id.tv_point_point;
      TextView tvPointPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_status;
      TextView tvPointStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPointStatus == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout. Any other root throws
      // ClassCastException after all four lookups pass.
      return new P63RowBinding((LinearLayout) rootView, tvPointDate, tvPointPoint, tvPointStatus,
          tvPointTitle);
    }
    // Turns the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
