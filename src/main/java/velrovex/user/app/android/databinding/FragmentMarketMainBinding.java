/*
 * Binds the main screen layout: a LinearLayout root holding twenty required views, among them a
 * NestedScrollView, two RecyclerViews and an AutoScrollViewPager from the com.github.demono
 * library. Callers get an instance from inflate or bind. bind searches the root's descendants for
 * each of the twenty ids in a fixed order and gives up at the first one absent, so a partly filled
 * binding cannot exist. The constructor is private and every field is final, so the view
 * references stay fixed for the binding's lifetime; a new view needs a new binding.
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

import com.github.demono.AutoScrollViewPager;

import velrovex.user.app.android.R;

public final class FragmentMarketMainBinding implements ViewBinding {
  /**
   * The root is not looked up by id like the other fields; it is cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnTitle01Basket and btnTitle01Basket2 are two separate FrameLayouts with distinct ids. bind
   * requires both, so a layout that drops either one fails to bind.
   */
  @NonNull
  public final FrameLayout btnTitle01Basket;

  @NonNull
  public final FrameLayout btnTitle01Basket2;

  @NonNull
  public final ImageView btnTitle01Menu;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMarketBannerDefault;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAddressSearch;

  @NonNull
  public final LinearLayout llBestMarket;

  @NonNull
  public final LinearLayout llMainList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvBestMarket;

  @NonNull
  public final RecyclerView rvMarketCategory;

  /**
   * Typed as FrameLayout here, while the same id in FragmentMarketIntroBinding is a LinearLayout;
   * each binding casts to the type in its own layout.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBasketCount;

  @NonNull
  public final TextView tvBasketCount2;

  @NonNull
  public final TextView tvBestTitle;

  @NonNull
  public final TextView tvMainBannerPos;

  /**
   * Typed as the library's AutoScrollViewPager, so the lookup result is cast on assignment. A view
   * of another type under this id fails with ClassCastException.
   */
  @NonNull
  public final AutoScrollViewPager vpMarketBanner;

  private FragmentMarketMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnTitle01Basket, @NonNull FrameLayout btnTitle01Basket2,
      @NonNull ImageView btnTitle01Menu, @NonNull FrameLayout flBanner, @NonNull ImageView ivBack,
      @NonNull ImageView ivMarketBannerDefault, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llAddressSearch, @NonNull LinearLayout llBestMarket,
      @NonNull LinearLayout llMainList, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvBestMarket, @NonNull RecyclerView rvMarketCategory,
      @NonNull FrameLayout toolbar, @NonNull TextView tvAddress, @NonNull TextView tvBasketCount,
      @NonNull TextView tvBasketCount2, @NonNull TextView tvBestTitle,
      @NonNull TextView tvMainBannerPos, @NonNull AutoScrollViewPager vpMarketBanner) {
    this.rootView = rootView;
    this.btnTitle01Basket = btnTitle01Basket;
    this.btnTitle01Basket2 = btnTitle01Basket2;
    this.btnTitle01Menu = btnTitle01Menu;
    this.flBanner = flBanner;
    this.ivBack = ivBack;
    this.ivMarketBannerDefault = ivMarketBannerDefault;
    this.ivSearch = ivSearch;
    this.llAddressSearch = llAddressSearch;
    this.llBestMarket = llBestMarket;
    this.llMainList = llMainList;
    this.nestedScrollView = nestedScrollView;
    this.rvBestMarket = rvBestMarket;
    this.rvMarketCategory = rvMarketCategory;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvBasketCount = tvBasketCount;
    this.tvBasketCount2 = tvBasketCount2;
    this.tvBestTitle = tvBestTitle;
    this.tvMainBannerPos = tvMainBannerPos;
    this.vpMarketBanner = vpMarketBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters are generated for the LinearLayout root, so the
    // caller supplies them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added manually below, so bind receives the inflated root rather than the parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_market_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketMainBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read the id of the failed lookup.
    int id;
    missingId: {
      // Order matters only for which id is reported. If both btn_title01_basket and tv_address
      // were absent, the message names btn_title01_basket because that check runs first.
      id = R.id.btn_title01_basket;
      FrameLayout btnTitle01Basket = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle01Basket == null) {
        break missingId;
      }

      id = R.id.btn_title01_basket2;
      FrameLayout btnTitle01Basket2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle01Basket2 == null) {
        break missingId;
      }

      id = R.id.btn_title01_menu;
      ImageView btnTitle01Menu = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle01Menu == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_market_banner_default;
      ImageView ivMarketBannerDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketBannerDefault == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_address_search;
      LinearLayout llAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (llAddressSearch == null) {
        break missingId;
      }

      id = R.id.ll_best_market;
      LinearLayout llBestMarket = ViewBindings.findChildViewById(rootView, id);
      if (llBestMarket == null) {
        break missingId;
      }

      id = R.id.ll_main_list;
      LinearLayout llMainList = ViewBindings.findChildViewById(rootView, id);
      if (llMainList == null) {
        break missingId;
      }

      // Like every check here, this one searches below the root only, so it never matches the root
      // LinearLayout itself.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_best_market;
      RecyclerView rvBestMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvBestMarket == null) {
        break missingId;
      }

      id = R.id.rv_market_category;
      RecyclerView rvMarketCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_basket_count;
      TextView tvBasketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketCount == null) {
        break missingId;
      }

      id = R.id.tv_basket_count2;
      TextView tvBasketCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketCount2 == null) {
        break missingId;
      }

      id = R.id.tv_best_title;
      TextView tvBestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_banner_pos;
      TextView tvMainBannerPos = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBannerPos == null) {
        break missingId;
      }

      id = R.id.vp_market_banner;
      // This is the last check, so reaching the return below means all twenty lookups found a
      // view.
      AutoScrollViewPager vpMarketBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpMarketBanner == null) {
        break missingId;
      }

      // This is the only place a binding is created. The cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new FragmentMarketMainBinding((LinearLayout) rootView, btnTitle01Basket,
          btnTitle01Basket2, btnTitle01Menu, flBanner, ivBack, ivMarketBannerDefault, ivSearch,
          llAddressSearch, llBestMarket, llMainList, nestedScrollView, rvBestMarket,
          rvMarketCategory, toolbar, tvAddress, tvBasketCount, tvBasketCount2, tvBestTitle,
          tvMainBannerPos, vpMarketBanner);
    }
    // getResourceName gives the full resource name; for the vp_market_banner check it ends in
    // id/vp_market_banner. That name is appended to the fixed message before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
