/*
 * Binds the layout_storeview_best_menu_row layout: a LinearLayout root holding a plain View, two
 * FrameLayouts and a nested row, whose binding is built by RecommandRowBinding.bind. inflate
 * creates the tree and passes it to bind. bind looks up the required children in order and fails
 * with a NullPointerException naming the first id it cannot find.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class LayoutStoreviewBestMenuRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llRecommand;

  @NonNull
  public final FrameLayout llRecommandView;

  @NonNull
  public final FrameLayout recommandTitle;

  /**
   * Holds the nested binding returned by RecommandRowBinding.bind for the view found under
   * recommend_row, rather than that view itself.
   */
  @NonNull
  public final RecommandRowBinding recommendRow;

  private LayoutStoreviewBestMenuRowBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull LinearLayout llRecommand, @NonNull FrameLayout llRecommandView,
      @NonNull FrameLayout recommandTitle, @NonNull RecommandRowBinding recommendRow) {
    this.rootView = rootView;
    this.line1 = line1;
    this.llRecommand = llRecommand;
    this.llRecommandView = llRecommandView;
    this.recommandTitle = recommandTitle;
    this.recommendRow = recommendRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreviewBestMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreviewBestMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back. A given parent only
    // supplies layout params, and attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.layout_storeview_best_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreviewBestMenuRowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // llRecommand is the root itself, so it is taken by cast rather than by a child lookup. It
      // and getRoot therefore return the same object, and it needs no id check.
      LinearLayout llRecommand = (LinearLayout) rootView;

      id = R.id.ll_recommand_view;
      FrameLayout llRecommandView = ViewBindings.findChildViewById(rootView, id);
      if (llRecommandView == null) {
        break missingId;
      }

      id = R.id.recommand_title;
      FrameLayout recommandTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommandTitle == null) {
        break missingId;
      }

      id = R.id.recommend_row;
      // Looked up as a plain View because only its binding is kept. The view is handed to
      // RecommandRowBinding.bind just below.
      View recommendRow = ViewBindings.findChildViewById(rootView, id);
      if (recommendRow == null) {
        break missingId;
      }
      // Runs only after recommend_row was found, so this call is never handed null from here.
      RecommandRowBinding binding_recommendRow = RecommandRowBinding.bind(recommendRow);

      return new LayoutStoreviewBestMenuRowBinding((LinearLayout) rootView, line1, llRecommand,
          llRecommandView, recommandTitle, binding_recommendRow);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup failed.
    // For example, a missing recommand_title gives a message ending in id/recommand_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
