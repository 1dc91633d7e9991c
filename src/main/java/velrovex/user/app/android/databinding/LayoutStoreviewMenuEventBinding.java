/*
 * Binds the layout_storeview_menu_event layout: a LinearLayout root with six children under
 * ll_event_view1 through ll_event_view6, each kept as a plain View. inflate creates the tree from
 * the layout resource and passes it to bind. bind needs all six children and fails on the first
 * missing one with a NullPointerException naming its id.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class LayoutStoreviewMenuEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under this id is accepted. Callers must cast it to
   * reach methods of a specific type.
   */
  @NonNull
  public final View llEventView1;

  @NonNull
  public final View llEventView2;

  @NonNull
  public final View llEventView3;

  @NonNull
  public final View llEventView4;

  @NonNull
  public final View llEventView5;

  @NonNull
  public final View llEventView6;

  /**
   * Private, so only bind creates instances, after checking that all six children exist. The
   * constructor stores the references and does nothing else.
   */
  private LayoutStoreviewMenuEventBinding(@NonNull LinearLayout rootView,
      @NonNull View llEventView1, @NonNull View llEventView2, @NonNull View llEventView3,
      @NonNull View llEventView4, @NonNull View llEventView5, @NonNull View llEventView6) {
    this.rootView = rootView;
    this.llEventView1 = llEventView1;
    this.llEventView2 = llEventView2;
    this.llEventView3 = llEventView3;
    this.llEventView4 = llEventView4;
    this.llEventView5 = llEventView5;
    this.llEventView6 = llEventView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreviewMenuEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreviewMenuEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned and a given parent only
    // supplies layout params. Attaching happens next when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_storeview_menu_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreviewMenuEventBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Six lookups run in numeric order. If, for instance, ll_event_view3 and ll_event_view5 are
    // both absent, the block exits with id set to R.id.ll_event_view3, and only that one is
    // reported.
    missingId: {
      id = R.id.ll_event_view1;
      View llEventView1 = ViewBindings.findChildViewById(rootView, id);
      if (llEventView1 == null) {
        break missingId;
      }

      id = R.id.ll_event_view2;
      View llEventView2 = ViewBindings.findChildViewById(rootView, id);
      if (llEventView2 == null) {
        break missingId;
      }

      id = R.id.ll_event_view3;
      View llEventView3 = ViewBindings.findChildViewById(rootView, id);
      if (llEventView3 == null) {
        break missingId;
      }

      id = R.id.ll_event_view4;
      View llEventView4 = ViewBindings.findChildViewById(rootView, id);
      if (llEventView4 == null) {
        break missingId;
      }

      id = R.id.ll_event_view5;
      View llEventView5 = ViewBindings.findChildViewById(rootView, id);
      if (llEventView5 == null) {
        break missingId;
      }

      id = R.id.ll_event_view6;
      View llEventView6 = ViewBindings.findChildViewById(rootView, id);
      if (llEventView6 == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all six children were found. A
      // root of another type therefore throws ClassCastException here rather than the missing-view
      // error.
      return new LayoutStoreviewMenuEventBinding((LinearLayout) rootView, llEventView1, llEventView2,
          llEventView3, llEventView4, llEventView5, llEventView6);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. An
    // id unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
