/*
 * Binds a progress layout rooted in a ConstraintLayout: a main progress image, four step images
 * and one text view. Both inflate overloads end in bind. bind resolves the six child ids in order
 * and builds the binding only when all are present; otherwise it throws, naming the first missing
 * id. Compared with the delivery-complete and stand-by bindings in this package, it adds one step
 * image, img_progress_step_4, and loads its own layout resource.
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

public final class LayoutCommonDelvieryCompelteBinding implements ViewBinding {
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
  public final ImageView imgProgressStep4;

  @NonNull
  public final TextView txtTakeOutInit;

  /**
   * Reached only from bind after all six lookups succeed, so every final field is non-null for the
   * object's whole life.
   */
  private LayoutCommonDelvieryCompelteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMainProgress, @NonNull ImageView imgProgressStep1,
      @NonNull ImageView imgProgressStep2, @NonNull ImageView imgProgressStep3,
      @NonNull ImageView imgProgressStep4, @NonNull TextView txtTakeOutInit) {
    this.rootView = rootView;
    this.imgMainProgress = imgMainProgress;
    this.imgProgressStep1 = imgProgressStep1;
    this.imgProgressStep2 = imgProgressStep2;
    this.imgProgressStep3 = imgProgressStep3;
    this.imgProgressStep4 = imgProgressStep4;
    this.txtTakeOutInit = txtTakeOutInit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDelvieryCompelteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach. The root's layout_ attributes then
    // produce no layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDelvieryCompelteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the root gets layout params of the parent's
    // type. The inflater returns the layout's own root for bind, and addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.layout_common_delviery_compelte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDelvieryCompelteBinding bind(@NonNull View rootView) {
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

      // Step 4 is the last image looked up. A tree without it passes the first four checks and
      // then throws, naming img_progress_step_4.
      id = R.id.img_progress_step_4;
      ImageView imgProgressStep4 = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressStep4 == null) {
        break missingId;
      }

      id = R.id.txt_take_out_init;
      TextView txtTakeOutInit = ViewBindings.findChildViewById(rootView, id);
      if (txtTakeOutInit == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A tree with all six children under another root
      // type fails here with ClassCastException.
      return new LayoutCommonDelvieryCompelteBinding((ConstraintLayout) rootView, imgMainProgress,
          imgProgressStep1, imgProgressStep2, imgProgressStep3, imgProgressStep4, txtTakeOutInit);
    }
    // The resource name comes back as package:id/entry, e.g. ending in :id/txt_take_out_init when
    // the text view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
