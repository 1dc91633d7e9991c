/*
 * Binds the market_detail_row layout, whose LinearLayout root holds one required TextView,
 * tv_sub_menu_title. inflate builds the view and passes it to bind, which looks up that TextView
 * and either builds the binding or throws NullPointerException naming the missing id.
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

public final class MarketDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubMenuTitle;

  private MarketDetailRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubMenuTitle) {
    this.rootView = rootView;
    this.tvSubMenuTitle = tvSubMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static MarketDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDetailRowBinding bind(@NonNull View rootView) {
    int id = R.id.tv_sub_menu_title;
    TextView tvSubMenuTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvSubMenuTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new MarketDetailRowBinding((LinearLayout) rootView, tvSubMenuTitle);
  }
}
