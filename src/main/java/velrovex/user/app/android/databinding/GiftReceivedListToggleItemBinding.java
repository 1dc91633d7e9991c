/*
 * Binds the list toggle row, whose ConstraintLayout root holds three toggle labels. inflate builds
 * the layout and forwards the root to bind. bind resolves the three ids in order and returns the
 * wrapper, or throws with the name of the first missing id.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class GiftReceivedListToggleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toggleAll;

  @NonNull
  public final TextView toggleRegisterPossible;

  @NonNull
  public final TextView toggleRegisterSuccess;

  private GiftReceivedListToggleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView toggleAll, @NonNull TextView toggleRegisterPossible,
      @NonNull TextView toggleRegisterSuccess) {
    this.rootView = rootView;
    this.toggleAll = toggleAll;
    this.toggleRegisterPossible = toggleRegisterPossible;
    this.toggleRegisterSuccess = toggleRegisterSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftReceivedListToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftReceivedListToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated row rather than parent, which here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.gift_received_list_toggle_item, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftReceivedListToggleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order all, possible, success, and the block exits at the first null. If
    // both toggle_register_possible and toggle_register_success are absent, only
    // toggle_register_possible is reported.
    missingId: {
      id = R.id.toggle_all;
      TextView toggleAll = ViewBindings.findChildViewById(rootView, id);
      if (toggleAll == null) {
        break missingId;
      }

      id = R.id.toggle_register_possible;
      TextView toggleRegisterPossible = ViewBindings.findChildViewById(rootView, id);
      if (toggleRegisterPossible == null) {
        break missingId;
      }

      id = R.id.toggle_register_success;
      TextView toggleRegisterSuccess = ViewBindings.findChildViewById(rootView, id);
      if (toggleRegisterSuccess == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is any view type other than ConstraintLayout.
      return new GiftReceivedListToggleItemBinding((ConstraintLayout) rootView, toggleAll,
          toggleRegisterPossible, toggleRegisterSuccess);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
