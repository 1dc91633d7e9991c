/*
 * Wraps the twinny_web_view layout, a LinearLayout root holding a single WebView. inflate creates
 * the view tree, attaches it only on request, and passes it to bind. bind requires the
 * twinny_webview id to be present below the root and throws with that id's resource name
 * otherwise.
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

public final class TwinnyWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView twinnyWebview;

  private TwinnyWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView twinnyWebview) {
    this.rootView = rootView;
    this.twinnyWebview = twinnyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwinnyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwinnyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes the root's layout params; it is not attached at this
    // point.
    View root = inflater.inflate(R.layout.twinny_web_view, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwinnyWebViewBinding bind(@NonNull View rootView) {
    // On a miss, the block is left with id set to the first required view not found.
    int id;
    missingId: {
      id = R.id.twinny_webview;
      // Only one view is required here, so a miss can only ever report twinny_webview.
      WebView twinnyWebview = ViewBindings.findChildViewById(rootView, id);
      if (twinnyWebview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails with ClassCastException.
      return new TwinnyWebViewBinding((LinearLayout) rootView, twinnyWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
