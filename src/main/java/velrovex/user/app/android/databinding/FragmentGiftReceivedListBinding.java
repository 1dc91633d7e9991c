/*
 * Wraps R.layout.fragment_gift_received_list, whose ConstraintLayout root must contain a
 * RecyclerView with id rv_received_list. Both inflate overloads inflate the layout and pass its
 * root to bind, which either builds the binding or throws for the missing list.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentGiftReceivedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only required child. This binding attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView rvReceivedList;

  private FragmentGiftReceivedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReceivedList) {
    this.rootView = rootView;
    this.rvReceivedList = rvReceivedList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftReceivedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftReceivedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams from parent. It is
    // still added only once, by addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_received_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftReceivedListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_received_list;
      // With a single required view, any failure here always reports rv_received_list.
      RecyclerView rvReceivedList = ViewBindings.findChildViewById(rootView, id);
      if (rvReceivedList == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of any other type throws
      // ClassCastException.
      return new FragmentGiftReceivedListBinding((ConstraintLayout) rootView, rvReceivedList);
    }
    // The resource name has the form package:type/entry, so a failure here reports the list as
    // id/rv_received_list under the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
