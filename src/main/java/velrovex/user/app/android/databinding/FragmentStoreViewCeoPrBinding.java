/*
 * Gives typed access to the eight named views of R.layout.fragment_store_view__ceo_pr. inflate
 * builds the tree and hands it to bind, which fetches each view by id in a fixed order. The
 * binding is created only when all eight are found. The fields are final and set once, so a
 * binding keeps pointing at the same view instances, and a new tree needs a new bind.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentStoreViewCeoPrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allPrLinear;

  @NonNull
  public final ScrollView ceoprScrollView;

  @NonNull
  public final ListView gvStoreviewPr;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llStoreviewViewEmpty;

  @NonNull
  public final LinearLayout llViewEmpty;

  @NonNull
  public final LinearLayout prLayout;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private FragmentStoreViewCeoPrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allPrLinear, @NonNull ScrollView ceoprScrollView,
      @NonNull ListView gvStoreviewPr, @NonNull ImageView ivBack,
      @NonNull LinearLayout llStoreviewViewEmpty, @NonNull LinearLayout llViewEmpty,
      @NonNull LinearLayout prLayout, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.allPrLinear = allPrLinear;
    this.ceoprScrollView = ceoprScrollView;
    this.gvStoreviewPr = gvStoreviewPr;
    this.ivBack = ivBack;
    this.llStoreviewViewEmpty = llStoreviewViewEmpty;
    this.llViewEmpty = llViewEmpty;
    this.prLayout = prLayout;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreViewCeoPrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root gets no layout parameters from a container and is not
    // attached anywhere. The caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreViewCeoPrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given. The addView below does that only
    // when attachToParent is true, which means a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.fragment_store_view__ceo_pr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreViewCeoPrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first one
      // reached. For example, allPrLinear is reported before tv_empty_title even if both are
      // absent.
      id = R.id.allPrLinear;
      LinearLayout allPrLinear = ViewBindings.findChildViewById(rootView, id);
      if (allPrLinear == null) {
        break missingId;
      }

      id = R.id.ceopr_scrollView;
      ScrollView ceoprScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ceoprScrollView == null) {
        break missingId;
      }

      id = R.id.gv_storeview_pr;
      ListView gvStoreviewPr = ViewBindings.findChildViewById(rootView, id);
      if (gvStoreviewPr == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_storeview_view_empty;
      LinearLayout llStoreviewViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llStoreviewViewEmpty == null) {
        break missingId;
      }

      id = R.id.ll_view_empty;
      LinearLayout llViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llViewEmpty == null) {
        break missingId;
      }

      id = R.id.pr_layout;
      LinearLayout prLayout = ViewBindings.findChildViewById(rootView, id);
      if (prLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be one, or this line
      // throws a ClassCastException.
      return new FragmentStoreViewCeoPrBinding((LinearLayout) rootView, allPrLinear, ceoprScrollView,
          gvStoreviewPr, ivBack, llStoreviewViewEmpty, llViewEmpty, prLayout, tvEmptyTitle);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if only iv_back is absent, the message ends with package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
