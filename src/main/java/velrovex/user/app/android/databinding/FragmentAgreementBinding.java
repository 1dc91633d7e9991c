/*
 * Binds the agreement layout, whose only required child is a WebView. bind looks it up, throws a
 * NullPointerException naming its id if it is absent, and otherwise wraps it with the LinearLayout
 * root.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webviewAgreement;

  /**
   * Only stores the root and the WebView bind found.
   */
  private FragmentAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webviewAgreement) {
    this.rootView = rootView;
    this.webviewAgreement = webviewAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens separately below.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block, so the failure is handled inline.
    int id = R.id.webview_agreement;
    WebView webviewAgreement = ViewBindings.findChildViewById(rootView, id);
    if (webviewAgreement == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout or this cast throws ClassCastException.
    return new FragmentAgreementBinding((LinearLayout) rootView, webviewAgreement);
  }
}
