/*
 * Binds the reco_lsit_item layout, a LinearLayout root with two TextViews, through the same
 * inflate-then-bind path as the other bindings. tvRecoDate and tvRecoName are final and set only
 * by the private constructor.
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

public final class RecoLsitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecoDate;

  @NonNull
  public final TextView tvRecoName;

  private RecoLsitItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRecoDate,
      @NonNull TextView tvRecoName) {
    this.rootView = rootView;
    this.tvRecoDate = tvRecoDate;
    this.tvRecoName = tvRecoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact LinearLayout given to bind, which is the view a caller adds to a container
    // or list.
    return rootView;
  }

  @NonNull
  public static RecoLsitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoLsitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reco_lsit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoLsitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The two lookups run in order. If tv_reco_date is present but tv_reco_name is not, id holds
    // R.id.tv_reco_name at the break, and the message below names that view.
    missingId: {
      id = R.id.tv_reco_date;
      TextView tvRecoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoDate == null) {
        break missingId;
      }

      id = R.id.tv_reco_name;
      TextView tvRecoName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoName == null) {
        break missingId;
      }

      return new RecoLsitItemBinding((LinearLayout) rootView, tvRecoDate, tvRecoName);
    }
    // Throwing NullPointerException with the view's resource name shows the caller which id the
    // inflated tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
