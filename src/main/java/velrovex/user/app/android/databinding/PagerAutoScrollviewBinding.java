/*
 * Binds the pager_auto_scrollview layout, whose root is a FrameLayout, to one field: an
 * AutoScrollViewPager from the com.github.demono library with id sv_storeview_banner. inflate
 * builds the tree and calls bind. bind returns the binding when the pager is present and otherwise
 * throws NullPointerException with the full resource name of the missing id.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.demono.AutoScrollViewPager;

import velrovex.user.app.android.R;

public final class PagerAutoScrollviewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; a tree with another root type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoScrollViewPager svStoreviewBanner;

  private PagerAutoScrollviewBinding(@NonNull FrameLayout rootView,
      @NonNull AutoScrollViewPager svStoreviewBanner) {
    this.rootView = rootView;
    this.svStoreviewBanner = svStoreviewBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerAutoScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerAutoScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached unless attachToParent is true, in which case addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pager_auto_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerAutoScrollviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.sv_storeview_banner;
      // The result is assigned as AutoScrollViewPager, so a view with this id of a different type
      // fails with ClassCastException rather than taking the missing-view path.
      AutoScrollViewPager svStoreviewBanner = ViewBindings.findChildViewById(rootView, id);
      if (svStoreviewBanner == null) {
        break missingId;
      }

      return new PagerAutoScrollviewBinding((FrameLayout) rootView, svStoreviewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
