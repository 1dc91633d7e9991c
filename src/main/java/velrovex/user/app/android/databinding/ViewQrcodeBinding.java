/*
 * Binds the view_qrcode layout, whose views are inflated straight into a caller-supplied parent,
 * so the parent itself becomes the binding's root. inflate requires the parent, attaches the
 * layout to it, and then binds the parent. bind finds the barcode surface and the viewfinder view
 * below the given root, in that order, and throws with the first missing id's name.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import velrovex.user.app.android.R;

public final class ViewQrcodeBinding implements ViewBinding {
  /**
   * The root is typed as a plain View because it is whatever parent the layout was inflated into,
   * not a view defined by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private ViewQrcodeBinding(@NonNull View rootView, @NonNull BarcodeView zxingBarcodeSurface,
      @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required here, so a null parent fails fast with the message "parent" before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the layout's views to the parent, and
    // the binding keeps the parent, not a separate inflated root.
    inflater.inflate(R.layout.view_qrcode, parent);
    // Lookups search the whole parent, so they can also find matching ids among views the parent
    // already held.
    return bind(parent);
  }

  @NonNull
  public static ViewQrcodeBinding bind(@NonNull View rootView) {
    // On a miss, the block is left with id set to the first required view not found.
    int id;
    missingId: {
      // The surface is checked first, so if both views are missing the error names
      // zxing_barcode_surface.
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root.
      return new ViewQrcodeBinding(rootView, zxingBarcodeSurface, zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
