/*
 * Builds a typed handle on the layout R.layout.fragment_store_review_list. inflate creates the
 * view tree and passes it to bind, which looks up the single RecyclerView by id and fails at once
 * if it is absent. Callers use getRoot for the whole tree and listReview for the list.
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

public final class FragmentStoreReviewListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listReview;

  private FragmentStoreReviewListBinding(@NonNull FrameLayout rootView,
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
  public static FragmentStoreReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but always false, so it takes layout parameters from parent
    // without attaching the view. Attaching happens just below and only on request, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreReviewListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.list_review;
      RecyclerView listReview = ViewBindings.findChildViewById(rootView, id);
      if (listReview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top view has another type fails here
      // with a ClassCastException.
      return new FragmentStoreReviewListBinding((FrameLayout) rootView, listReview);
    }
    // For example, when list_review is absent the message ends with the name getResourceName
    // returns, in the form package:id/list_review.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
