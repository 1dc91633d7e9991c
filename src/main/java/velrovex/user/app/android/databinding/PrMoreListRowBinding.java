/*
 * Gives typed access to the pr_more_list_row layout: a LinearLayout root with one ImageView and
 * three TextViews. A caller either inflates through one of the inflate methods or hands an
 * existing root to bind. bind checks the four children in a fixed order and either builds the
 * binding or throws, naming the first missing child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class PrMoreListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoreviewPr;

  @NonNull
  public final TextView tvStoreviewPr;

  @NonNull
  public final TextView tvStoreviewPrContents;

  @NonNull
  public final TextView tvStoreviewPrDate;

  private PrMoreListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStoreviewPr,
      @NonNull TextView tvStoreviewPr, @NonNull TextView tvStoreviewPrContents,
      @NonNull TextView tvStoreviewPrDate) {
    this.rootView = rootView;
    this.ivStoreviewPr = ivStoreviewPr;
    this.tvStoreviewPr = tvStoreviewPr;
    this.tvStoreviewPrContents = tvStoreviewPrContents;
    this.tvStoreviewPrDate = tvStoreviewPrDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrMoreListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrMoreListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pr_more_list_row, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrMoreListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_storeview_pr, tv_storeview_pr, tv_storeview_pr_contents,
    // tv_storeview_pr_date. The first null ends the block, so later ids are never searched.
    missingId: {
      id = R.id.iv_storeview_pr;
      ImageView ivStoreviewPr = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreviewPr == null) {
        break missingId;
      }

      id = R.id.tv_storeview_pr;
      TextView tvStoreviewPr = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewPr == null) {
        break missingId;
      }

      id = R.id.tv_storeview_pr_contents;
      TextView tvStoreviewPrContents = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewPrContents == null) {
        break missingId;
      }

      id = R.id.tv_storeview_pr_date;
      TextView tvStoreviewPrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewPrDate == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if rootView has another type, even when
      // all four children were found.
      return new PrMoreListRowBinding((LinearLayout) rootView, ivStoreviewPr, tvStoreviewPr,
          tvStoreviewPrContents, tvStoreviewPrDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
