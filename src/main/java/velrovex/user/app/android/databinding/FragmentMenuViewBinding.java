/*
 * Gives typed access to the eighteen child views of the fragment_menu_view layout plus its
 * LinearLayout root. Inflating goes through the three-argument inflate, which produces the view
 * tree and hands it to bind. bind resolves the eighteen IDs one after another and builds the
 * binding only when all of them resolve; otherwise it throws, naming the first absent ID. Callers
 * keep the returned object and read its final fields, and nothing in it changes after
 * construction.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import velrovex.user.app.android.R;

public final class FragmentMenuViewBinding implements ViewBinding {
  /**
   * Same object that bind received, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMenuMinus;

  @NonNull
  public final ImageView btnMenuPlus;

  @NonNull
  public final TextView btnMenuviewGoBasket;

  @NonNull
  public final ImageView btnTitle05Back;

  @NonNull
  public final FrameLayout flMenuview;

  @NonNull
  public final ImageView ivMenuImg;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llMenuviewMenusRoot;

  /**
   * Typed as ImageView, matching the lookup in bind; the layout must declare an image view under
   * ll_menuview_menus_root_all or binding fails with ClassCastException.
   */
  @NonNull
  public final ImageView llMenuviewMenusRootAll;

  @NonNull
  public final LinearLayout llMinCheck;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMenuCount;

  @NonNull
  public final TextView tvMenuviewDetail;

  /**
   * Typed as the AutofitTextView widget from the me.grantland library, so the layout element under
   * tv_menuview_title must be that class or a subclass of it.
   */
  @NonNull
  public final AutofitTextView tvMenuviewTitle;

  @NonNull
  public final TextView tvMinCheck;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind after all eighteen lookups succeed, so each field refers to a descendant
   * of rootView.
   */
  private FragmentMenuViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMenuMinus,
      @NonNull ImageView btnMenuPlus, @NonNull TextView btnMenuviewGoBasket,
      @NonNull ImageView btnTitle05Back, @NonNull FrameLayout flMenuview,
      @NonNull ImageView ivMenuImg, @NonNull TextView line,
      @NonNull LinearLayout llMenuviewMenusRoot, @NonNull ImageView llMenuviewMenusRootAll,
      @NonNull LinearLayout llMinCheck, @NonNull TextView tvInfo, @NonNull TextView tvMenuCount,
      @NonNull TextView tvMenuviewDetail, @NonNull AutofitTextView tvMenuviewTitle,
      @NonNull TextView tvMinCheck, @NonNull TextView tvNumTitle, @NonNull TextView tvPopular,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnMenuMinus = btnMenuMinus;
    this.btnMenuPlus = btnMenuPlus;
    this.btnMenuviewGoBasket = btnMenuviewGoBasket;
    this.btnTitle05Back = btnTitle05Back;
    this.flMenuview = flMenuview;
    this.ivMenuImg = ivMenuImg;
    this.line = line;
    this.llMenuviewMenusRoot = llMenuviewMenusRoot;
    this.llMenuviewMenusRootAll = llMenuviewMenusRootAll;
    this.llMinCheck = llMinCheck;
    this.tvInfo = tvInfo;
    this.tvMenuCount = tvMenuCount;
    this.tvMenuviewDetail = tvMenuviewDetail;
    this.tvMenuviewTitle = tvMenuviewTitle;
    this.tvMinCheck = tvMinCheck;
    this.tvNumTitle = tvNumTitle;
    this.tvPopular = tvPopular;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root, which bind needs;
    // passing the parent still lets it supply layout params for that root.
    View root = inflater.inflate(R.layout.fragment_menu_view, parent, false);
    // When attaching is requested the parent must be non-null; the root is added as its last child
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups only search beneath rootView, so the root itself cannot stand in for any of the
   * eighteen IDs.
   */
  @NonNull
  public static FragmentMenuViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The order of these blocks decides which ID is reported when several views are absent: if
      // both btn_menu_plus and tv_time are missing, only btn_menu_plus is named.
      id = R.id.btn_menu_minus;
      ImageView btnMenuMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMinus == null) {
        break missingId;
      }

      id = R.id.btn_menu_plus;
      ImageView btnMenuPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuPlus == null) {
        break missingId;
      }

      id = R.id.btn_menuview_go_basket;
      TextView btnMenuviewGoBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuviewGoBasket == null) {
        break missingId;
      }

      id = R.id.btn_title05_back;
      ImageView btnTitle05Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle05Back == null) {
        break missingId;
      }

      id = R.id.fl_menuview;
      FrameLayout flMenuview = ViewBindings.findChildViewById(rootView, id);
      if (flMenuview == null) {
        break missingId;
      }

      id = R.id.iv_menu_img;
      ImageView ivMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImg == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_menuview_menus_root;
      LinearLayout llMenuviewMenusRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMenuviewMenusRoot == null) {
        break missingId;
      }

      id = R.id.ll_menuview_menus_root_all;
      // The generic lookup is cast to ImageView here, so a different widget under this ID throws
      // ClassCastException before the null check runs.
      ImageView llMenuviewMenusRootAll = ViewBindings.findChildViewById(rootView, id);
      if (llMenuviewMenusRootAll == null) {
        break missingId;
      }

      id = R.id.ll_min_check;
      LinearLayout llMinCheck = ViewBindings.findChildViewById(rootView, id);
      if (llMinCheck == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_menu_count;
      TextView tvMenuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCount == null) {
        break missingId;
      }

      id = R.id.tv_menuview_detail;
      TextView tvMenuviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuviewDetail == null) {
        break missingId;
      }

      id = R.id.tv_menuview_title;
      AutofitTextView tvMenuviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_min_check;
      TextView tvMinCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvMinCheck == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      TextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the inflated layout's top
      // element is some other type.
      return new FragmentMenuViewBinding((LinearLayout) rootView, btnMenuMinus, btnMenuPlus,
          btnMenuviewGoBasket, btnTitle05Back, flMenuview, ivMenuImg, line, llMenuviewMenusRoot,
          llMenuviewMenusRootAll, llMinCheck, tvInfo, tvMenuCount, tvMenuviewDetail,
          tvMenuviewTitle, tvMinCheck, tvNumTitle, tvPopular, tvTime);
    }
    // getResourceName turns the leftover ID into its full name, for example
    // velrovex.user.app.android:id/tv_time when only the last lookup failed; the exception type is
    // NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
