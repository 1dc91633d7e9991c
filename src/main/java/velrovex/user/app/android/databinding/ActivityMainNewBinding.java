/*
 * Gives typed access to the fragment container and the message views of activity_main_new. Callers
 * either inflate the layout through the two inflate overloads or call bind on an existing tree.
 * bind searches for the four required children in a fixed order and builds the binding only when
 * all of them are present. If any is missing, it throws and names that view.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Binding of activity_main_new: MainActivity's fragment container and its message bar.
 */
public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as FrameLayout. If the view with id layout_fragment is some other type, the
   * assignment in bind throws ClassCastException; it does not return null.
   */
  @NonNull
  public final FrameLayout layoutFragment;

  /**
   * A RelativeLayout nested under the root. It is a separate view from rootView, so changing its
   * visibility leaves the root as it is.
   */
  @NonNull
  public final RelativeLayout relMsg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsg2;

  private ActivityMainNewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout layoutFragment,
      @NonNull RelativeLayout relMsg, @NonNull TextView tvMsg, @NonNull TextView tvMsg2) {
    this.rootView = rootView;
    this.layoutFragment = layoutFragment;
    this.relMsg = relMsg;
    this.tvMsg = tvMsg;
    this.tvMsg2 = tvMsg2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that addView can do the attaching only on request. When
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of id name: layout_fragment, rel_msg, tv_msg, tv_msg2.
    // If several views are missing, only the first in that order is reported, because the first
    // null breaks out of the block.
    missingId: {
      id = R.id.layout_fragment;
      FrameLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.rel_msg;
      RelativeLayout relMsg = ViewBindings.findChildViewById(rootView, id);
      if (relMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // tv_msg2 is a separate id from tv_msg. Both must exist, and each field refers only to the
      // view that carries its own id.
      id = R.id.tv_msg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children have been found.
      return new ActivityMainNewBinding((RelativeLayout) rootView, layoutFragment, relMsg, tvMsg,
          tvMsg2);
    }
    // The break leaves id at the view that failed the lookup, so the message names exactly that
    // one, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
