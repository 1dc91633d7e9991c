/*
 * Binds the p15_list_new_free layout to typed fields. An inflate overload builds the view tree and
 * passes it to bind, which finds four required children by ID and hands them, with the root, to
 * the private constructor. Every field is final and set once, so a binding always reflects the
 * tree it was built from. inflate and bind are the only ways to obtain one.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class P15ListNewFreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutLoadingPage;

  @NonNull
  public final ImageView progressCircle;

  @NonNull
  public final RecyclerView reviewallList;

  @NonNull
  public final RecyclerView storeList;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private P15ListNewFreeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutLoadingPage, @NonNull ImageView progressCircle,
      @NonNull RecyclerView reviewallList, @NonNull RecyclerView storeList) {
    this.rootView = rootView;
    this.layoutLoadingPage = layoutLoadingPage;
    this.progressCircle = progressCircle;
    this.reviewallList = reviewallList;
    this.storeList = storeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P15ListNewFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P15ListNewFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // left to the next step, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.p15_list_new_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P15ListNewFreeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layout_loading_page;
      FrameLayout layoutLoadingPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingPage == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      ImageView progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.reviewall_list;
      RecyclerView reviewallList = ViewBindings.findChildViewById(rootView, id);
      if (reviewallList == null) {
        break missingId;
      }

      id = R.id.store_list;
      RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout, even when all
      // four children were found.
      return new P15ListNewFreeBinding((FrameLayout) rootView, layoutLoadingPage, progressCircle,
          reviewallList, storeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
