/*
 * Wraps a layout whose FrameLayout root has no referenced children, so the binding only exposes
 * that root. inflate builds the layout and passes it to bind, which performs no id lookups and
 * only checks and casts the root.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrovex.user.app.android.R;

public final class GiftReceiverLineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GiftReceiverLineItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftReceiverLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftReceiverLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the FrameLayout instead of parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.gift_receiver_line_item, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftReceiverLineItemBinding bind(@NonNull View rootView) {
    // Having no children to look up, this is the only check, and a null root fails with a message
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new GiftReceiverLineItemBinding((FrameLayout) rootView);
  }
}
