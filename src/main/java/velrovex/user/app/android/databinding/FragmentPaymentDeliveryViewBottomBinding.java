/*
 * Binds the fragment_payment_delivery_view_bottom layout, whose root is a CoordinatorLayout, and
 * exposes its children as final fields. Two fields are bindings of included layouts rather than
 * plain views: bind finds each included root by ID and hands it to that layout's own bind. The
 * inflate overloads inflate the layout and funnel into bind. bind either returns a fully populated
 * instance or throws, naming the first required ID it could not find.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentPaymentDeliveryViewBottomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * This is a binding object, not a view; it is built from the child whose ID is
   * dialog_payment_delivery.
   */
  @NonNull
  public final DialogPaymentDeliveryBinding dialogPaymentDelivery;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final NewTitle06Binding newTitle06;

  @NonNull
  public final FrameLayout touchBlocker;

  /**
   * The constructor receives the two included layouts already wrapped, so it only stores
   * references.
   */
  private FragmentPaymentDeliveryViewBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull DialogPaymentDeliveryBinding dialogPaymentDelivery,
      @NonNull FrameLayout empty, @NonNull NewTitle06Binding newTitle06,
      @NonNull FrameLayout touchBlocker) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialogPaymentDelivery = dialogPaymentDelivery;
    this.empty = empty;
    this.newTitle06 = newTitle06;
    this.touchBlocker = touchBlocker;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDeliveryViewBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDeliveryViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached manually below, so that the returned view is the
    // layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_payment_delivery_view_bottom, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDeliveryViewBottomBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.dialog_payment_delivery;
      // This lookup uses plain View because the ID marks an included layout's root; it is wrapped
      // only after the null check passes.
      View dialogPaymentDelivery = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentDelivery == null) {
        break missingId;
      }
      // Any exception from this nested bind passes straight out of the method; the missingId path
      // below handles only lookups made here.
      DialogPaymentDeliveryBinding dialogPaymentDeliveryBinding = DialogPaymentDeliveryBinding.bind(dialogPaymentDelivery);

      id = R.id.empty;
      FrameLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.new_title_06;
      // This follows the same pattern as dialog_payment_delivery: the view is found and
      // null-checked first, then wrapped by NewTitle06Binding.bind.
      View newTitle06 = ViewBindings.findChildViewById(rootView, id);
      if (newTitle06 == null) {
        break missingId;
      }
      NewTitle06Binding newTitle06Binding = NewTitle06Binding.bind(newTitle06);

      id = R.id.touch_blocker;
      FrameLayout touchBlocker = ViewBindings.findChildViewById(rootView, id);
      if (touchBlocker == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout.
      return new FragmentPaymentDeliveryViewBottomBinding((CoordinatorLayout) rootView,
          bottomSheet, dialogPaymentDeliveryBinding, empty, newTitle06Binding, touchBlocker);
    }
    // The message gives the full resource name of the last ID tried, for example the name of empty
    // when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
