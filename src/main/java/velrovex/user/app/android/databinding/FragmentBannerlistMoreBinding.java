/*
 * Wraps the view tree inflated from the fragment_bannerlist_more layout, keeping its
 * ConstraintLayout root and one TextView child found by id. Both inflate overloads end in bind,
 * which looks up the child and either builds the final holder or throws a NullPointerException
 * naming the absent id.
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

public final class FragmentBannerlistMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBeforeEvent;

  private FragmentBannerlistMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBeforeEvent) {
    this.rootView = rootView;
    this.tvBeforeEvent = tvBeforeEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerlistMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerlistMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the new root rather than the parent. The
    // parent is still passed so the root's layout params can be generated from it, and attaching
    // is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_bannerlist_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerlistMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tv_before_event;
      TextView tvBeforeEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeEvent == null) {
        break missingId;
      }

      // The child has already been found at this point, so a root of any type other than
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view message.
      return new FragmentBannerlistMoreBinding((ConstraintLayout) rootView, tvBeforeEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
