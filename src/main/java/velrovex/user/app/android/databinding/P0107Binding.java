/*
 * Exposes the thirteen children of the p01_07 layout, six LinearLayouts, a further LinearLayout
 * and six TextViews, as final fields of a binding whose root is a LinearLayout. inflate creates
 * the tree and calls bind. bind fetches all thirteen by id, the LinearLayouts first and then the
 * TextViews. It then either constructs the binding or throws NullPointerException naming the first
 * id not found. The private constructor is called only from bind, so every field of a constructed
 * instance holds a found view.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P0107Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLatelyOrder1;

  @NonNull
  public final LinearLayout btnLatelyOrder2;

  @NonNull
  public final LinearLayout btnLatelyOrder3;

  @NonNull
  public final LinearLayout btnLatelyOrder4;

  @NonNull
  public final LinearLayout btnLatelyOrder5;

  @NonNull
  public final LinearLayout btnLatelyOrder6;

  @NonNull
  public final LinearLayout llLatelyGroup2;

  @NonNull
  public final TextView tvLatelyOrder1;

  @NonNull
  public final TextView tvLatelyOrder2;

  @NonNull
  public final TextView tvLatelyOrder3;

  @NonNull
  public final TextView tvLatelyOrder4;

  @NonNull
  public final TextView tvLatelyOrder5;

  @NonNull
  public final TextView tvLatelyOrder6;

  /**
   * Receives the views already checked by bind and only stores them; it performs no lookups or
   * null checks of its own.
   */
  private P0107Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLatelyOrder1,
      @NonNull LinearLayout btnLatelyOrder2, @NonNull LinearLayout btnLatelyOrder3,
      @NonNull LinearLayout btnLatelyOrder4, @NonNull LinearLayout btnLatelyOrder5,
      @NonNull LinearLayout btnLatelyOrder6, @NonNull LinearLayout llLatelyGroup2,
      @NonNull TextView tvLatelyOrder1, @NonNull TextView tvLatelyOrder2,
      @NonNull TextView tvLatelyOrder3, @NonNull TextView tvLatelyOrder4,
      @NonNull TextView tvLatelyOrder5, @NonNull TextView tvLatelyOrder6) {
    this.rootView = rootView;
    this.btnLatelyOrder1 = btnLatelyOrder1;
    this.btnLatelyOrder2 = btnLatelyOrder2;
    this.btnLatelyOrder3 = btnLatelyOrder3;
    this.btnLatelyOrder4 = btnLatelyOrder4;
    this.btnLatelyOrder5 = btnLatelyOrder5;
    this.btnLatelyOrder6 = btnLatelyOrder6;
    this.llLatelyGroup2 = llLatelyGroup2;
    this.tvLatelyOrder1 = tvLatelyOrder1;
    this.tvLatelyOrder2 = tvLatelyOrder2;
    this.tvLatelyOrder3 = tvLatelyOrder3;
    this.tvLatelyOrder4 = tvLatelyOrder4;
    this.tvLatelyOrder5 = tvLatelyOrder5;
    this.tvLatelyOrder6 = tvLatelyOrder6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P0107Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P0107Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent without attaching it. The addView below attaches it only on request, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.p01_07, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree contains the thirteen ids and whose own type is
   * LinearLayout. findChildViewById searches the views below rootView, and the lookups run in
   * field order.
   */
  @NonNull
  public static P0107Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_lately_order1;
      LinearLayout btnLatelyOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLatelyOrder1 == null) {
        break missingId;
      }

      id = R.id.btn_lately_order2;
      LinearLayout btnLatelyOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLatelyOrder2 == null) {
        break missingId;
      }

      id = R.id.btn_lately_order3;
      LinearLayout btnLatelyOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (btnLatelyOrder3 == null) {
        break missingId;
      }

      id = R.id.btn_lately_order4;
      LinearLayout btnLatelyOrder4 = ViewBindings.findChildViewById(rootView, id);
      if (btnLatelyOrder4 == null) {
        break missingId;
      }

      id = R.id.btn_lately_order5;
      LinearLayout btnLatelyOrder5 = ViewBindings.findChildViewById(rootView, id);
      if (btnLatelyOrder5 == null) {
        break missingId;
      }

      id = R.id.btn_lately_order6;
      LinearLayout btnLatelyOrder6 = ViewBindings.findChildViewById(rootView, id);
      if (btnLatelyOrder6 == null) {
        break missingId;
      }

      // ll_lately_group2 is checked after all six btn ids. When, for example, btn_lately_order6
      // and ll_lately_group2 are both missing, the message names btn_lately_order6.
      id = R.id.ll_lately_group2;
      LinearLayout llLatelyGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (llLatelyGroup2 == null) {
        break missingId;
      }

      // The TextView lookups come last. Each result is cast to TextView at assignment, so a view
      // of another type under one of these ids raises ClassCastException rather than the
      // missing-view error.
      id = R.id.tv_lately_order1;
      TextView tvLatelyOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLatelyOrder1 == null) {
        break missingId;
      }

      id = R.id.tv_lately_order2;
      TextView tvLatelyOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLatelyOrder2 == null) {
        break missingId;
      }

      id = R.id.tv_lately_order3;
      TextView tvLatelyOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLatelyOrder3 == null) {
        break missingId;
      }

      id = R.id.tv_lately_order4;
      TextView tvLatelyOrder4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLatelyOrder4 == null) {
        break missingId;
      }

      id = R.id.tv_lately_order5;
      TextView tvLatelyOrder5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLatelyOrder5 == null) {
        break missingId;
      }

      id = R.id.tv_lately_order6;
      TextView tvLatelyOrder6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLatelyOrder6 == null) {
        break missingId;
      }

      // All thirteen checks have passed at this point, so the cast of the root to LinearLayout is
      // the only remaining way bind can fail.
      return new P0107Binding((LinearLayout) rootView, btnLatelyOrder1, btnLatelyOrder2,
          btnLatelyOrder3, btnLatelyOrder4, btnLatelyOrder5, btnLatelyOrder6, llLatelyGroup2,
          tvLatelyOrder1, tvLatelyOrder2, tvLatelyOrder3, tvLatelyOrder4, tvLatelyOrder5,
          tvLatelyOrder6);
    }
    // getResourceName returns the package:type/entry form, for example
    // "velrovex.user.app.android:id/btn_lately_order1".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching it for a missing view must
    // read the message, which carries the resource name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
