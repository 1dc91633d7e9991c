/*
 * Binds the activity_qr_reader layout, rooted in a LinearLayout, to five views. One of them is a
 * DecoratedBarcodeView from the ZXing Android Embedded library. bind looks the ids up in a fixed
 * order and throws on the first missing one; inflate only supplies the root.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import velrovex.user.app.android.R;

public final class ActivityQrReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnInfoCancel;

  @NonNull
  public final ImageView ivVelrovex;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * The binding only stores this scanner view and calls nothing on it, so starting or pausing the
   * scan is not done here.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Private; its one caller is bind, which passes the views in the order they appear here.
   */
  private ActivityQrReaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnInfoCancel, @NonNull ImageView ivVelrovex, @NonNull ImageView ivTitle,
      @NonNull TextView tvSubTitle, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.btnInfoCancel = btnInfoCancel;
    this.ivVelrovex = ivVelrovex;
    this.ivTitle = ivTitle;
    this.tvSubTitle = tvSubTitle;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_reader, parent, false);
    // parent must be non-null when attachToParent is true. Adding the root after inflating keeps
    // the inflated root, not parent, as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrReaderBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id for the error below.
    int id;
    // Example: a layout without zxing_barcode_scanner passes the first four lookups and fails on
    // the last, so the message names zxing_barcode_scanner.
    missingId: {
      id = R.id.btn_info_cancel;
      ImageView btnInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoCancel == null) {
        break missingId;
      }

      id = R.id.iv_velrovex;
      ImageView ivVelrovex = ViewBindings.findChildViewById(rootView, id);
      if (ivVelrovex == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      // findChildViewById returns the requested type unchecked. A different widget under this id
      // would therefore throw ClassCastException here rather than break to the error below.
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      return new ActivityQrReaderBinding((LinearLayout) rootView, btnInfoCancel, ivVelrovex, ivTitle,
          tvSubTitle, zxingBarcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
