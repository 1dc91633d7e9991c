/*
 * Binds the layout_take_out_start view tree to typed fields, using the same five child IDs and
 * view types as LayoutTakeOutCompleteBinding. Only the inflated layout resource differs, so both
 * layouts must define all five IDs. Instances come only from bind, either directly or through the
 * inflate overloads.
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

public final class LayoutTakeOutStartBinding implements ViewBinding {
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

  private LayoutTakeOutStartBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutTakeOutStartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTakeOutStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root. Attaching is done
    // by hand afterwards, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_take_out_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTakeOutStartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent ID. At that point id still names
    // that view, and the code after the block reports it.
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

      id = R.id.txt_take_out_init;
      TextView txtTakeOutInit = ViewBindings.findChildViewById(rootView, id);
      if (txtTakeOutInit == null) {
        break missingId;
      }

      // Every lookup succeeded here. The root must be a ConstraintLayout or the cast fails.
      return new LayoutTakeOutStartBinding((ConstraintLayout) rootView, imgMainProgress,
          imgProgressStep1, imgProgressStep2, imgProgressStep3, txtTakeOutInit);
    }
    // The exception message carries the resource name, not the raw integer, of the one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
