/*
 * Wraps the inflated layout_take_out_complete view tree in a typed object that exposes its root
 * ConstraintLayout and five child views. Both inflate overloads end in bind, and bind is the only
 * place an instance is built. bind either returns a binding with every field set or throws, so
 * callers never see a null field.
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

public final class LayoutTakeOutCompleteBinding implements ViewBinding {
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

  private LayoutTakeOutCompleteBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutTakeOutCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a container; the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTakeOutCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. The attach step follows separately, so bind still receives the inflated root
    // rather than the parent. If attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_take_out_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTakeOutCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID not found. For
    // example, if the first two lookups succeed and img_progress_step_2 is absent, id ends as
    // R.id.img_progress_step_2.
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutTakeOutCompleteBinding((ConstraintLayout) rootView, imgMainProgress,
          imgProgressStep1, imgProgressStep2, imgProgressStep3, txtTakeOutInit);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
