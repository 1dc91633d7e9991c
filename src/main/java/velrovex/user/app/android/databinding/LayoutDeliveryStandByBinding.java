/*
 * Binds the stand-by progress layout: a ConstraintLayout root with a main progress image, three
 * step images and one text view. Field types, ids and lookup order match the delivery-complete
 * binding; only the layout loaded by inflate differs. inflate passes its result to bind, which
 * checks each id in order and either returns a fully populated binding or throws naming the first
 * id not found.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class LayoutDeliveryStandByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMainProgress;

  @NonNull
  public final ImageView imgProgressStep1;

  @NonNull
  public final ImageView imgProgressStep2;

  @NonNull
  public final ImageView imgProgressStep3;

  @NonNull
  public final TextView txtTakeOutInit;

  /**
   * Private, so bind is the only path in. Every argument was null-checked before this call.
   */
  private LayoutDeliveryStandByBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMainProgress, @NonNull ImageView imgProgressStep1,
      @NonNull ImageView imgProgressStep2, @NonNull ImageView imgProgressStep3,
      @NonNull TextView txtTakeOutInit) {
    this.rootView = rootView;
    this.imgMainProgress = imgMainProgress;
    this.imgProgressStep1 = imgProgressStep1;
    this.imgProgressStep2 = imgProgressStep2;
    this.imgProgressStep3 = imgProgressStep3;
    this.txtTakeOutInit = txtTakeOutInit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryStandByBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryStandByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not the parent, which keeps
    // the cast in bind valid. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.layout_delivery_stand_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryStandByBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.img_main_progress;
      ImageView imgMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgMainProgress == null) {
        break missingId;
      }

      id = R.id.img_progress_step_1;
      ImageView imgProgressStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressStep1 == null) {
        break missingId;
      }

      id = R.id.img_progress_step_2;
      ImageView imgProgressStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressStep2 == null) {
        break missingId;
      }

      id = R.id.img_progress_step_3;
      ImageView imgProgressStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressStep3 == null) {
        break missingId;
      }

      // The only text view here. Its absence is detected only after the four image lookups
      // succeed.
      id = R.id.txt_take_out_init;
      TextView txtTakeOutInit = ViewBindings.findChildViewById(rootView, id);
      if (txtTakeOutInit == null) {
        break missingId;
      }

      // Requires the top element of the tree to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new LayoutDeliveryStandByBinding((ConstraintLayout) rootView, imgMainProgress,
          imgProgressStep1, imgProgressStep2, imgProgressStep3, txtTakeOutInit);
    }
    // For example, a tree missing img_progress_step_2 yields a message ending in
    // :id/img_progress_step_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
