/*
 * Holds direct references to six child views of the fragment_payment_delivery_view layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind,
 * and bind can also wrap a view inflated elsewhere. bind looks up every required child by ID in a
 * fixed order. It then either builds the binding or throws on the first child it cannot find. All
 * fields are final and are set once in the private constructor.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentPaymentDeliveryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final View loadingBackground;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView mapLoading;

  @NonNull
  public final FrameLayout naverMap;

  @NonNull
  public final FrameLayout touchBlocker;

  /**
   * The constructor is private, so bind is its only caller and every argument has already passed
   * bind's null check.
   */
  private FragmentPaymentDeliveryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull View loadingBackground,
      @NonNull FrameLayout mapContainer, @NonNull ImageView mapLoading,
      @NonNull FrameLayout naverMap, @NonNull FrameLayout touchBlocker) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.loadingBackground = loadingBackground;
    this.mapContainer = mapContainer;
    this.mapLoading = mapLoading;
    this.naverMap = naverMap;
    this.touchBlocker = touchBlocker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDeliveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDeliveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than parent, while parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_payment_delivery_view, parent, false);
    // When attachToParent is true, parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDeliveryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID, so if both map_container and touch_blocker were
      // absent, the exception would name map_container.
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.loading_background;
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_loading;
      ImageView mapLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapLoading == null) {
        break missingId;
      }

      id = R.id.naver_map;
      FrameLayout naverMap = ViewBindings.findChildViewById(rootView, id);
      if (naverMap == null) {
        break missingId;
      }

      id = R.id.touch_blocker;
      FrameLayout touchBlocker = ViewBindings.findChildViewById(rootView, id);
      if (touchBlocker == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; it is reached only after all
      // six children were found.
      return new FragmentPaymentDeliveryViewBinding((ConstraintLayout) rootView, bottomSheet,
          loadingBackground, mapContainer, mapLoading, naverMap, touchBlocker);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
