/*
 * Binds item_recent_request, a LinearLayout row with a CheckBox cb_request and two TextViews,
 * iv_delete and tv_request_text. inflate hands the row root to bind, which looks up the three
 * children in that order. It builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class ItemRecentRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRequest;

  /**
   * Declared as a TextView despite its iv_ prefix, so the layout element for iv_delete must be a
   * TextView or one of its subclasses, not an ImageView.
   */
  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final TextView tvRequestText;

  private ItemRecentRequestBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRequest,
      @NonNull TextView ivDelete, @NonNull TextView tvRequestText) {
    this.rootView = rootView;
    this.cbRequest = cbRequest;
    this.ivDelete = ivDelete;
    this.tvRequestText = tvRequestText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_recent_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentRequestBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_request;
      CheckBox cbRequest = ViewBindings.findChildViewById(rootView, id);
      if (cbRequest == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      TextView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_request_text;
      TextView tvRequestText = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestText == null) {
        break missingId;
      }

      return new ItemRecentRequestBinding((LinearLayout) rootView, cbRequest, ivDelete,
          tvRequestText);
    }
    // id still holds the lookup that broke out; if only tv_request_text is absent, the message
    // names tv_request_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
