/*
 * Binds the banner list layout with a ConstraintLayout root. bind looks up four children by id and
 * uses the root itself as layoutParent. The first missing child ends the call with a
 * NullPointerException naming it. Because layoutParent and getRoot return the same object, changes
 * made through one show on the other.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Five public view fields, four of them found by lookup and one taken directly from the root.
 */
public final class FragmentBannerlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBannerlistCancel;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final RecyclerView rvBannerlist;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle05Title;

  /**
   * Receives layoutParent and rootView as the same instance when called from bind.
   */
  private FragmentBannerlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBannerlistCancel, @NonNull ConstraintLayout layoutParent,
      @NonNull RecyclerView rvBannerlist, @NonNull LinearLayout toolbar,
      @NonNull TextView tvTitle05Title) {
    this.rootView = rootView;
    this.btnBannerlistCancel = btnBannerlistCancel;
    this.layoutParent = layoutParent;
    this.rvBannerlist = rvBannerlist;
    this.toolbar = toolbar;
    this.tvTitle05Title = tvTitle05Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_bannerlist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerlistBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_bannerlist_cancel;
      ImageView btnBannerlistCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerlistCancel == null) {
        break missingId;
      }

      // layout_parent is the root view itself, and findChildViewById searches only views under the
      // root, so the root is cast here instead of being looked up.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      // Because layoutParent needs no lookup, id still holds btn_bannerlist_cancel until this line
      // overwrites it.
      id = R.id.rv_bannerlist;
      RecyclerView rvBannerlist = ViewBindings.findChildViewById(rootView, id);
      if (rvBannerlist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title05_title;
      TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05Title == null) {
        break missingId;
      }

      // Example of the shared instance: getRoot() == layoutParent holds for every binding built
      // here.
      return new FragmentBannerlistBinding((ConstraintLayout) rootView, btnBannerlistCancel,
          layoutParent, rvBannerlist, toolbar, tvTitle05Title);
    }
    // Reached only through a break, with id naming the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
