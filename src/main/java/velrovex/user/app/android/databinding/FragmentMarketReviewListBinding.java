/*
 * Wraps the fragment_market_review_list layout, whose FrameLayout root must contain one
 * RecyclerView, and exposes that list as a field. The inflate overloads create the layout and pass
 * its root to bind, which finds the list or throws with the id's resource name.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentMarketReviewListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listReview;

  private FragmentMarketReviewListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listReview) {
    this.rootView = rootView;
    this.listReview = listReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView does the attaching, so root stays the layout's own
    // root and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketReviewListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.list_review;
      RecyclerView listReview = ViewBindings.findChildViewById(rootView, id);
      if (listReview == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type fails with ClassCastException.
      return new FragmentMarketReviewListBinding((FrameLayout) rootView, listReview);
    }
    // Only reachable when list_review is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
