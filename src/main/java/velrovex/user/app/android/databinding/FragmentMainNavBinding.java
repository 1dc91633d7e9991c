/*
 * Binds the main navigation layout. inflate creates the tree from R.layout.fragment_main_nav, and
 * bind finds an image, a BottomNavigationView and a FragmentContainerView under a ConstraintLayout
 * root. A binding exists only when all three lookups succeed; otherwise bind throws with the name
 * of the first missing id.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import velrovex.user.app.android.R;

public final class FragmentMainNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFooter2;

  @NonNull
  public final BottomNavigationView navigationBottomMain;

  /**
   * A FragmentContainerView hosts child fragments; this field holds only the container view, not
   * any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView navigationContainer;

  private FragmentMainNavBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFooter2,
      @NonNull BottomNavigationView navigationBottomMain,
      @NonNull FragmentContainerView navigationContainer) {
    this.rootView = rootView;
    this.imgFooter2 = imgFooter2;
    this.navigationBottomMain = navigationBottomMain;
    this.navigationContainer = navigationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching LayoutParams, attaches on request, then binds.
    // Because addView is called on parent, it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNavBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.img_footer2;
      ImageView imgFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFooter2 == null) {
        break missingId;
      }

      id = R.id.navigation_bottom_main;
      BottomNavigationView navigationBottomMain = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottomMain == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      FragmentContainerView navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      // Reached once imgFooter2, navigationBottomMain and navigationContainer were all found. The
      // cast requires the root to be a ConstraintLayout.
      return new FragmentMainNavBinding((ConstraintLayout) rootView, imgFooter2,
          navigationBottomMain, navigationContainer);
    }
    // id still holds the failed lookup, so the message names that entry. For example, if only the
    // container is absent, id is R.id.navigation_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
