/*
 * Wraps the p01_04_new layout, whose LinearLayout root has a single required LinearLayout child,
 * in a binding object. inflate builds the view tree and hands it to bind. bind accepts any already
 * inflated root and succeeds only when that child is present and the root itself is a
 * LinearLayout.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P0104NewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCompanyInfo;

  private P0104NewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCompanyInfo) {
    this.rootView = rootView;
    this.llCompanyInfo = llCompanyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P0104NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P0104NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p01_04_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P0104NewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can still read which id was
    // being looked up.
    int id;
    missingId: {
      LinearLayout llCompanyInfo;
      id = R.id.ll_company_info;
      llCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyInfo == null) {
        break missingId;
      }

      return new P0104NewBinding((LinearLayout) rootView, llCompanyInfo);
    }
    // getResourceName turns the numeric id back into its resource name for the message, e.g.
    // "velrovex.user.app.android:id/ll_company_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
