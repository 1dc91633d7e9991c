/*
 * Gives a typed view of the p01_03_new layout: a LinearLayout root holding another LinearLayout
 * and two TextViews, exposed as final public fields. inflate builds the layout and delegates to
 * bind. bind finds each child by id in field order and passes the results to the private
 * constructor, which is the only way to create an instance. A missing child stops the lookup and
 * raises NullPointerException with the resource name of that id.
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

public final class P0103NewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnMainEventitem;

  @NonNull
  public final TextView tvMainEventitem;

  @NonNull
  public final TextView tvMainNoticeitem;

  private P0103NewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMainEventitem, @NonNull TextView tvMainEventitem,
      @NonNull TextView tvMainNoticeitem) {
    this.rootView = rootView;
    this.btnMainEventitem = btnMainEventitem;
    this.tvMainEventitem = tvMainEventitem;
    this.tvMainNoticeitem = tvMainNoticeitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P0103NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P0103NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p01_03_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P0103NewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_main_eventitem;
      // findChildViewById is generic, so its result is cast to LinearLayout at this assignment. A
      // view of another type under this id raises ClassCastException rather than the missing-view
      // error.
      LinearLayout btnMainEventitem = ViewBindings.findChildViewById(rootView, id);
      if (btnMainEventitem == null) {
        break missingId;
      }

      id = R.id.tv_main_eventitem;
      TextView tvMainEventitem = ViewBindings.findChildViewById(rootView, id);
      if (tvMainEventitem == null) {
        break missingId;
      }

      id = R.id.tv_main_noticeitem;
      TextView tvMainNoticeitem = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNoticeitem == null) {
        break missingId;
      }

      return new P0103NewBinding((LinearLayout) rootView, btnMainEventitem, tvMainEventitem,
          tvMainNoticeitem);
    }
    // id still holds the value set just before the failing check, so the message reports the one
    // lookup that failed, e.g. tv_main_noticeitem when only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
