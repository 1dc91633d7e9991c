/*
 * Binds fragment_gift_deeplink_error, a ConstraintLayout root with two ImageViews, a TextView and
 * a toolbar ConstraintLayout, to typed fields. inflate creates the tree, and bind finds the four
 * children by id in order. bind fails with a NullPointerException that names the first missing
 * one.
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

public final class FragmentGiftDeeplinkErrorBinding implements ViewBinding {
  /**
   * The same object as the view given to bind, narrowed to ConstraintLayout for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout toolbar;

  private FragmentGiftDeeplinkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFinish, @NonNull ImageView image, @NonNull TextView text,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.image = image;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftDeeplinkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent returns the root detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftDeeplinkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not parent, comes back; attachToParent is then handled by
    // addView.
    View root = inflater.inflate(R.layout.fragment_gift_deeplink_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftDeeplinkErrorBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups share this block; the first null one breaks out with id naming it.
    missingId: {
      id = R.id.btn_finish;
      ImageView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentGiftDeeplinkErrorBinding((ConstraintLayout) rootView, btnFinish, image,
          text, toolbar);
    }
    // Example: a layout with no text view breaks right after the image lookup, and the message
    // gives the resource name for R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
