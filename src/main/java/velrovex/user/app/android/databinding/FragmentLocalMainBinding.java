/*
 * Gives typed access to the views of the fragment_local_main layout, so callers can use them
 * without calling findViewById again. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the twelve required child views by ID, in a fixed order, and constructs
 * the instance only when every one is found; a missing view instead raises a NullPointerException
 * that names its resource. The instance only holds references to views, and every field is final.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentLocalMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts whatever view it receives to
   * LinearLayout, so a root of another type fails with ClassCastException, but only after all
   * child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnTitle01Basket2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVelrovexLogo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView rvLocalPosition;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvBasketCount2;

  @NonNull
  public final TextView tvVelrovexInfo;

  @NonNull
  public final TextView tvVelrovexInfoSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to create an instance is bind, which has already checked every
   * argument for null.
   */
  private FragmentLocalMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnTitle01Basket2, @NonNull ImageView ivBack,
      @NonNull ImageView ivVelrovexLogo, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llBanner, @NonNull NestedScrollView nestedScrollview,
      @NonNull RecyclerView rvLocalPosition, @NonNull LinearLayout toolbar,
      @NonNull TextView tvBasketCount2, @NonNull TextView tvVelrovexInfo,
      @NonNull TextView tvVelrovexInfoSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle01Basket2 = btnTitle01Basket2;
    this.ivBack = ivBack;
    this.ivVelrovexLogo = ivVelrovexLogo;
    this.ivSearch = ivSearch;
    this.llBanner = llBanner;
    this.nestedScrollview = nestedScrollview;
    this.rvLocalPosition = rvLocalPosition;
    this.toolbar = toolbar;
    this.tvBasketCount2 = tvBasketCount2;
    this.tvVelrovexInfo = tvVelrovexInfo;
    this.tvVelrovexInfoSub = tvVelrovexInfoSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to create layout params for the root,
   * and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentLocalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that inflate returns the layout root itself rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is then done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_local_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed. Lookups run top to bottom and stop at the first missing view, so
    // only that one is reported even if later views are also absent.
    missingId: {
      id = R.id.btn_title01_basket2;
      // findChildViewById searches the views under the root, not the root itself, and returns null
      // when no match exists.
      FrameLayout btnTitle01Basket2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle01Basket2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_velrovex_logo;
      ImageView ivVelrovexLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVelrovexLogo == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.rv_local_position;
      RecyclerView rvLocalPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalPosition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_basket_count2;
      TextView tvBasketCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketCount2 == null) {
        break missingId;
      }

      id = R.id.tv_velrovex_info;
      TextView tvVelrovexInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVelrovexInfo == null) {
        break missingId;
      }

      id = R.id.tv_velrovex_info_sub;
      TextView tvVelrovexInfoSub = ViewBindings.findChildViewById(rootView, id);
      if (tvVelrovexInfoSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new FragmentLocalMainBinding((LinearLayout) rootView, btnTitle01Basket2, ivBack,
          ivVelrovexLogo, ivSearch, llBanner, nestedScrollview, rvLocalPosition, toolbar,
          tvBasketCount2, tvVelrovexInfo, tvVelrovexInfoSub, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, for example ending in
    // id/rv_local_position if that lookup failed. It throws Resources.NotFoundException if the ID
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
