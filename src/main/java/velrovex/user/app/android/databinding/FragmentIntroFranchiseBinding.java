/*
 * Binds the views of the fragment_intro_franchise layout to typed, final fields, so callers can
 * reach them without doing their own id lookups. There are two ways to build one. inflate inflates
 * the layout and hands its root to bind, or a caller passes an already inflated root straight to
 * bind. bind looks up each required view by id in a fixed order and wraps five included
 * sub-layouts in their own binding classes. Only then does it call the private constructor, so an
 * instance never exists with a view missing. If a view is not found, bind throws a
 * NullPointerException naming the first absent id, and the fields never change once the object is
 * built.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import velrovex.user.app.android.R;

/**
 * Holds one reference per required view. Every field is final and set only by the constructor, so
 * the object is a fixed snapshot of the view tree at bind time. Views added, removed or replaced
 * in the tree later are not reflected here, because the fields keep pointing at the objects found
 * during bind.
 */
public final class FragmentIntroFranchiseBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout because bind casts the root to that type before
   * construction. getRoot is the only way to read it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public view field below, this is non-null after construction, because bind refuses
   * to build the object when any lookup returns null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btEventMore;

  @NonNull
  public final ConstraintLayout clFranchiseNew;

  @NonNull
  public final ConstraintLayout clFreeDelivery;

  @NonNull
  public final ConstraintLayout clFreeDeliveryAll;

  @NonNull
  public final ConstraintLayout clGame;

  @NonNull
  public final ConstraintLayout clGameAll;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ConstraintLayout clGiftAll;

  @NonNull
  public final ConstraintLayout clLocal;

  @NonNull
  public final ConstraintLayout clPacking;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Typed LinearLayout, not ConstraintLayout. A field's type must match the view class used in the
   * layout under this id, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final ConstraintLayout clTopAddress;

  @NonNull
  public final ConstraintLayout clTopEvent;

  @NonNull
  public final ConstraintLayout clTopEventNew;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A CardView, while the neighbouring cvOrderView is a ConstraintLayout. Each field type follows
   * the view class the layout uses, not the naming pattern.
   */
  @NonNull
  public final CardView cvOrderTime;

  @NonNull
  public final ConstraintLayout cvOrderView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Only the RecyclerView itself is bound. Nothing in this class sets its adapter or layout
   * manager, so that work is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView goodDeliveryStore;

  /**
   * The platform android.widget class, not an androidx one. The layout must use this class or a
   * subclass under this id.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollview;

  @NonNull
  public final ImageView imgNonglimbuMain;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final ImageView ivFranchiseNew;

  /**
   * Declared as TextView, so image-specific calls do not apply to it. The same holds for the other
   * ...TitleNew fields and for ivGiftTitle.
   */
  @NonNull
  public final TextView ivFranchiseTitleNew;

  @NonNull
  public final ImageView ivFreeDelivery;

  @NonNull
  public final TextView ivFreeDeliveryTitleNew;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final TextView ivGameTitleNew;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView ivGiftTitle;

  @NonNull
  public final ImageView ivGoodDelivery;

  @NonNull
  public final ImageView ivLocal;

  @NonNull
  public final TextView ivLocalTitleNew;

  @NonNull
  public final ImageView ivMypage;

  @NonNull
  public final ImageView ivPacking;

  @NonNull
  public final TextView ivPackingTitleNew;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutAddress;

  /**
   * Only the container is bound here. Views placed into this FrameLayout at runtime are not
   * reachable through this class.
   */
  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final ConstraintLayout layoutBasket;

  @NonNull
  public final FrameLayout layoutCategory;

  @NonNull
  public final ConstraintLayout layoutGameList;

  @NonNull
  public final LinearLayout llGoodDeliveryList;

  @NonNull
  public final LinearLayout llMukInfo;

  @NonNull
  public final LinearLayout llSaleShopList;

  @NonNull
  public final NestedScrollView nestedScrollview;

  /**
   * Holds the binding object built from the included view, not the view itself. Views inside that
   * included layout are reached through this object's own fields.
   */
  @NonNull
  public final P0101NewFranchiseBinding newFranchise;

  @NonNull
  public final P0102IntroFranchiseNewBinding p0102IntroFranchiseNew;

  @NonNull
  public final P0104NewBinding p0104New;

  @NonNull
  public final P0105NewBinding p0105New;

  /**
   * Unlike the five included layouts around it, this one is a plain View. bind never wraps it in a
   * binding class, so views inside it are not exposed by this class.
   */
  @NonNull
  public final View p0106New;

  @NonNull
  public final P0108FranchiseBinding p0108Franchise;

  @NonNull
  public final ConstraintLayout slideLayout;

  @NonNull
  public final TextView textEventCouponLast;

  @NonNull
  public final TextView textEventCouponLast2;

  @NonNull
  public final TextView textEventCouponPrice;

  @NonNull
  public final TextView textEventCouponPrice2;

  @NonNull
  public final TextView textEventMissionTitle;

  @NonNull
  public final TextView textEventMissionTitle2;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout must use the
   * AppCompat class, or a subclass of it, for the typed lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topBannerCollapsed;

  @NonNull
  public final LinearLayout topBannerCollapsedNew;

  @NonNull
  public final ImageView topBannerCollapsedNewImage;

  /**
   * Plain View type, so bind accepts any view class under this id.
   */
  @NonNull
  public final View topEmpty;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBasketCount2;

  /**
   * An ImageView, as is tvNewBadge, so text calls do not apply to either.
   */
  @NonNull
  public final ImageView tvDiscountBadge;

  @NonNull
  public final ImageView tvNewBadge;

  @NonNull
  public final TextView tvOrderRemainTime;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStoreName;

  @NonNull
  public final TextView tvRemainTimeNoti;

  /**
   * Private, so instances come only from bind, either directly or through inflate, which
   * guarantees every argument was found. Arguments follow the field order, and the call at the end
   * of bind must match it position by position. Many parameters share a type, so two swapped
   * arguments would still compile but would leave two fields pointing at each other's views.
   */
  private FragmentIntroFranchiseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btEventMore,
      @NonNull ConstraintLayout clFranchiseNew, @NonNull ConstraintLayout clFreeDelivery,
      @NonNull ConstraintLayout clFreeDeliveryAll, @NonNull ConstraintLayout clGame,
      @NonNull ConstraintLayout clGameAll, @NonNull ConstraintLayout clGift,
      @NonNull ConstraintLayout clGiftAll, @NonNull ConstraintLayout clLocal,
      @NonNull ConstraintLayout clPacking, @NonNull ConstraintLayout clSearch,
      @NonNull LinearLayout clTop, @NonNull ConstraintLayout clTopAddress,
      @NonNull ConstraintLayout clTopEvent, @NonNull ConstraintLayout clTopEventNew,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull CardView cvOrderTime,
      @NonNull ConstraintLayout cvOrderView, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView goodDeliveryStore, @NonNull HorizontalScrollView horizontalScrollview,
      @NonNull ImageView imgNonglimbuMain, @NonNull ImageView ivAddress, @NonNull ImageView ivEvent,
      @NonNull ImageView ivFranchiseNew, @NonNull TextView ivFranchiseTitleNew,
      @NonNull ImageView ivFreeDelivery, @NonNull TextView ivFreeDeliveryTitleNew,
      @NonNull ImageView ivGame, @NonNull TextView ivGameTitleNew, @NonNull ImageView ivGift,
      @NonNull TextView ivGiftTitle, @NonNull ImageView ivGoodDelivery, @NonNull ImageView ivLocal,
      @NonNull TextView ivLocalTitleNew, @NonNull ImageView ivMypage, @NonNull ImageView ivPacking,
      @NonNull TextView ivPackingTitleNew, @NonNull ImageView ivQr, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutAddress, @NonNull FrameLayout layoutBanner,
      @NonNull ConstraintLayout layoutBasket, @NonNull FrameLayout layoutCategory,
      @NonNull ConstraintLayout layoutGameList, @NonNull LinearLayout llGoodDeliveryList,
      @NonNull LinearLayout llMukInfo, @NonNull LinearLayout llSaleShopList,
      @NonNull NestedScrollView nestedScrollview, @NonNull P0101NewFranchiseBinding newFranchise,
      @NonNull P0102IntroFranchiseNewBinding p0102IntroFranchiseNew,
      @NonNull P0104NewBinding p0104New, @NonNull P0105NewBinding p0105New,
      @NonNull View p0106New, @NonNull P0108FranchiseBinding p0108Franchise,
      @NonNull ConstraintLayout slideLayout, @NonNull TextView textEventCouponLast,
      @NonNull TextView textEventCouponLast2, @NonNull TextView textEventCouponPrice,
      @NonNull TextView textEventCouponPrice2, @NonNull TextView textEventMissionTitle,
      @NonNull TextView textEventMissionTitle2, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topBannerCollapsed, @NonNull LinearLayout topBannerCollapsedNew,
      @NonNull ImageView topBannerCollapsedNewImage, @NonNull View topEmpty,
      @NonNull TextView tvAddress, @NonNull TextView tvBasketCount2,
      @NonNull ImageView tvDiscountBadge, @NonNull ImageView tvNewBadge,
      @NonNull TextView tvOrderRemainTime, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStoreName, @NonNull TextView tvRemainTimeNoti) {
    // Plain assignments with no checks, because bind has already rejected every null lookup before
    // calling here.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btEventMore = btEventMore;
    this.clFranchiseNew = clFranchiseNew;
    this.clFreeDelivery = clFreeDelivery;
    this.clFreeDeliveryAll = clFreeDeliveryAll;
    this.clGame = clGame;
    this.clGameAll = clGameAll;
    this.clGift = clGift;
    this.clGiftAll = clGiftAll;
    this.clLocal = clLocal;
    this.clPacking = clPacking;
    this.clSearch = clSearch;
    this.clTop = clTop;
    this.clTopAddress = clTopAddress;
    this.clTopEvent = clTopEvent;
    this.clTopEventNew = clTopEventNew;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.cvOrderTime = cvOrderTime;
    this.cvOrderView = cvOrderView;
    this.fab = fab;
    this.goodDeliveryStore = goodDeliveryStore;
    this.horizontalScrollview = horizontalScrollview;
    this.imgNonglimbuMain = imgNonglimbuMain;
    this.ivAddress = ivAddress;
    this.ivEvent = ivEvent;
    this.ivFranchiseNew = ivFranchiseNew;
    this.ivFranchiseTitleNew = ivFranchiseTitleNew;
    this.ivFreeDelivery = ivFreeDelivery;
    this.ivFreeDeliveryTitleNew = ivFreeDeliveryTitleNew;
    this.ivGame = ivGame;
    this.ivGameTitleNew = ivGameTitleNew;
    this.ivGift = ivGift;
    this.ivGiftTitle = ivGiftTitle;
    this.ivGoodDelivery = ivGoodDelivery;
    this.ivLocal = ivLocal;
    this.ivLocalTitleNew = ivLocalTitleNew;
    this.ivMypage = ivMypage;
    this.ivPacking = ivPacking;
    this.ivPackingTitleNew = ivPackingTitleNew;
    this.ivQr = ivQr;
    this.ivSearch = ivSearch;
    this.layoutAddress = layoutAddress;
    this.layoutBanner = layoutBanner;
    this.layoutBasket = layoutBasket;
    this.layoutCategory = layoutCategory;
    this.layoutGameList = layoutGameList;
    this.llGoodDeliveryList = llGoodDeliveryList;
    this.llMukInfo = llMukInfo;
    this.llSaleShopList = llSaleShopList;
    this.nestedScrollview = nestedScrollview;
    // The included layouts arrive already wrapped in their binding objects. p0106New, assigned a
    // few lines down, is the exception and arrives as a raw View.
    this.newFranchise = newFranchise;
    this.p0102IntroFranchiseNew = p0102IntroFranchiseNew;
    this.p0104New = p0104New;
    this.p0105New = p0105New;
    this.p0106New = p0106New;
    this.p0108Franchise = p0108Franchise;
    this.slideLayout = slideLayout;
    this.textEventCouponLast = textEventCouponLast;
    this.textEventCouponLast2 = textEventCouponLast2;
    this.textEventCouponPrice = textEventCouponPrice;
    this.textEventCouponPrice2 = textEventCouponPrice2;
    this.textEventMissionTitle = textEventMissionTitle;
    this.textEventMissionTitle2 = textEventMissionTitle2;
    this.toolbar = toolbar;
    this.topBannerCollapsed = topBannerCollapsed;
    this.topBannerCollapsedNew = topBannerCollapsedNew;
    this.topBannerCollapsedNewImage = topBannerCollapsedNewImage;
    this.topEmpty = topEmpty;
    this.tvAddress = tvAddress;
    this.tvBasketCount2 = tvBasketCount2;
    this.tvDiscountBadge = tvDiscountBadge;
    this.tvNewBadge = tvNewBadge;
    this.tvOrderRemainTime = tvOrderRemainTime;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStoreName = tvOrderStoreName;
    this.tvRemainTimeNoti = tvRemainTimeNoti;
  }

  /**
   * Returns the same root object on every call. For an instance made by inflate with
   * attachToParent true, this is the child that was just added to parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the inflated root gets no layout
   * params from a container and is not attached anywhere, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentIntroFranchiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false, because attaching calls addView on parent.
   */
  @NonNull
  public static FragmentIntroFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. parent still supplies
    // layout params for the root, and attaching is done by hand below. With false, LayoutInflater
    // returns the layout's own root rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_intro_franchise, parent, false);
    // The attach happens before bind. If bind then throws because a view is missing, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the root cast happen in bind. Its exceptions propagate unchanged to the
    // caller of inflate.
    return bind(root);
  }

  /**
   * Builds a binding for an already inflated view tree whose root must be a CoordinatorLayout.
   * Each required id is searched in turn beneath rootView, and the first null result stops the
   * search. For example, if both cl_game and toolbar are absent, cl_game is checked first, so the
   * exception names only cl_game. A view of the wrong class fails differently, with a
   * ClassCastException at its typed assignment.
   */
  @NonNull
  public static FragmentIntroFranchiseBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block has two exits. If every view is found, it returns the new binding.
    // Otherwise a break skips to the throw below, with id still holding the id of the failed
    // lookup. The code after the block therefore runs only on failure.
    missingId: {
      // id is set before each lookup, not after, so on a break it names the view that was just
      // searched for.
      id = R.id.app_bar_layout;
      // findChildViewById is generic, so its result is checked against the declared local type
      // when assigned. A view of another class under this id raises a ClassCastException here
      // rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_event_more;
      ImageView btEventMore = ViewBindings.findChildViewById(rootView, id);
      if (btEventMore == null) {
        break missingId;
      }

      id = R.id.cl_franchise_new;
      ConstraintLayout clFranchiseNew = ViewBindings.findChildViewById(rootView, id);
      if (clFranchiseNew == null) {
        break missingId;
      }

      id = R.id.cl_free_delivery;
      ConstraintLayout clFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clFreeDelivery == null) {
        break missingId;
      }

      id = R.id.cl_free_delivery_all;
      ConstraintLayout clFreeDeliveryAll = ViewBindings.findChildViewById(rootView, id);
      if (clFreeDeliveryAll == null) {
        break missingId;
      }

      id = R.id.cl_game;
      ConstraintLayout clGame = ViewBindings.findChildViewById(rootView, id);
      if (clGame == null) {
        break missingId;
      }

      id = R.id.cl_game_all;
      ConstraintLayout clGameAll = ViewBindings.findChildViewById(rootView, id);
      if (clGameAll == null) {
        break missingId;
      }

      id = R.id.cl_gift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.cl_gift_all;
      ConstraintLayout clGiftAll = ViewBindings.findChildViewById(rootView, id);
      if (clGiftAll == null) {
        break missingId;
      }

      id = R.id.cl_local;
      ConstraintLayout clLocal = ViewBindings.findChildViewById(rootView, id);
      if (clLocal == null) {
        break missingId;
      }

      id = R.id.cl_packing;
      ConstraintLayout clPacking = ViewBindings.findChildViewById(rootView, id);
      if (clPacking == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      // Declared LinearLayout here, which must agree with the field and constructor parameter
      // types. Changing one without the others breaks the constructor call at the end of this
      // method.
      id = R.id.cl_top;
      LinearLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_top_address;
      ConstraintLayout clTopAddress = ViewBindings.findChildViewById(rootView, id);
      if (clTopAddress == null) {
        break missingId;
      }

      id = R.id.cl_top_event;
      ConstraintLayout clTopEvent = ViewBindings.findChildViewById(rootView, id);
      if (clTopEvent == null) {
        break missingId;
      }

      id = R.id.cl_top_event_new;
      ConstraintLayout clTopEventNew = ViewBindings.findChildViewById(rootView, id);
      if (clTopEventNew == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.cv_order_time;
      CardView cvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderTime == null) {
        break missingId;
      }

      id = R.id.cv_order_view;
      ConstraintLayout cvOrderView = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderView == null) {
        break missingId;
      }

      id = R.id.fab;
      // The Material FloatingActionButton class. A plain ImageButton under this id would fail the
      // typed assignment.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.goodDelivery_Store;
      RecyclerView goodDeliveryStore = ViewBindings.findChildViewById(rootView, id);
      if (goodDeliveryStore == null) {
        break missingId;
      }

      id = R.id.horizontal_scrollview;
      HorizontalScrollView horizontalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = R.id.img_nonglimbu_main;
      ImageView imgNonglimbuMain = ViewBindings.findChildViewById(rootView, id);
      if (imgNonglimbuMain == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.iv_franchise_new;
      ImageView ivFranchiseNew = ViewBindings.findChildViewById(rootView, id);
      if (ivFranchiseNew == null) {
        break missingId;
      }

      id = R.id.iv_franchise_title_new;
      TextView ivFranchiseTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (ivFranchiseTitleNew == null) {
        break missingId;
      }

      id = R.id.iv_free_delivery;
      ImageView ivFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeDelivery == null) {
        break missingId;
      }

      id = R.id.iv_free_delivery_title_new;
      TextView ivFreeDeliveryTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeDeliveryTitleNew == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_game_title_new;
      TextView ivGameTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTitleNew == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_title;
      TextView ivGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTitle == null) {
        break missingId;
      }

      id = R.id.iv_good_delivery;
      ImageView ivGoodDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodDelivery == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.iv_local_title_new;
      TextView ivLocalTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalTitleNew == null) {
        break missingId;
      }

      id = R.id.iv_mypage;
      ImageView ivMypage = ViewBindings.findChildViewById(rootView, id);
      if (ivMypage == null) {
        break missingId;
      }

      id = R.id.iv_packing;
      ImageView ivPacking = ViewBindings.findChildViewById(rootView, id);
      if (ivPacking == null) {
        break missingId;
      }

      id = R.id.iv_packing_title_new;
      TextView ivPackingTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (ivPackingTitleNew == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_basket;
      ConstraintLayout layoutBasket = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasket == null) {
        break missingId;
      }

      id = R.id.layout_category;
      FrameLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_game_list;
      ConstraintLayout layoutGameList = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameList == null) {
        break missingId;
      }

      id = R.id.ll_good_delivery_list;
      LinearLayout llGoodDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (llGoodDeliveryList == null) {
        break missingId;
      }

      id = R.id.ll_muk_info;
      LinearLayout llMukInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMukInfo == null) {
        break missingId;
      }

      id = R.id.ll_sale_shop_list;
      LinearLayout llSaleShopList = ViewBindings.findChildViewById(rootView, id);
      if (llSaleShopList == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      // For included layouts, the lookup is typed as plain View, because only the included root is
      // needed to build its binding.
      id = R.id.new_franchise;
      View newFranchise = ViewBindings.findChildViewById(rootView, id);
      if (newFranchise == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own binding class right away, before any
      // later id is looked up. From here on, that object rather than the raw view is what gets
      // stored.
      P0101NewFranchiseBinding binding_newFranchise = P0101NewFranchiseBinding.bind(newFranchise);

      id = R.id.p01_02_intro_franchise_new;
      View p0102IntroFranchiseNew = ViewBindings.findChildViewById(rootView, id);
      if (p0102IntroFranchiseNew == null) {
        break missingId;
      }
      P0102IntroFranchiseNewBinding binding_p0102IntroFranchiseNew = P0102IntroFranchiseNewBinding.bind(p0102IntroFranchiseNew);

      id = R.id.p01_04_new;
      View p0104New = ViewBindings.findChildViewById(rootView, id);
      if (p0104New == null) {
        break missingId;
      }
      P0104NewBinding binding_p0104New = P0104NewBinding.bind(p0104New);

      id = R.id.p01_05_new;
      View p0105New = ViewBindings.findChildViewById(rootView, id);
      if (p0105New == null) {
        break missingId;
      }
      P0105NewBinding binding_p0105New = P0105NewBinding.bind(p0105New);

      // Looked up like the included layouts but never wrapped, so it is passed to the constructor
      // as the raw View.
      id = R.id.p01_06_new;
      View p0106New = ViewBindings.findChildViewById(rootView, id);
      if (p0106New == null) {
        break missingId;
      }

      id = R.id.p01_08_franchise;
      View p0108Franchise = ViewBindings.findChildViewById(rootView, id);
      if (p0108Franchise == null) {
        break missingId;
      }
      // Last of the five wrapped bindings. The remaining lookups are ordinary typed views again.
      P0108FranchiseBinding binding_p0108Franchise = P0108FranchiseBinding.bind(p0108Franchise);

      id = R.id.slide_layout;
      ConstraintLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.text_event_coupon_last;
      TextView textEventCouponLast = ViewBindings.findChildViewById(rootView, id);
      if (textEventCouponLast == null) {
        break missingId;
      }

      id = R.id.text_event_coupon_last2;
      TextView textEventCouponLast2 = ViewBindings.findChildViewById(rootView, id);
      if (textEventCouponLast2 == null) {
        break missingId;
      }

      id = R.id.text_event_coupon_price;
      TextView textEventCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (textEventCouponPrice == null) {
        break missingId;
      }

      id = R.id.text_event_coupon_price2;
      TextView textEventCouponPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (textEventCouponPrice2 == null) {
        break missingId;
      }

      id = R.id.text_event_mission_title;
      TextView textEventMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEventMissionTitle == null) {
        break missingId;
      }

      id = R.id.text_event_mission_title2;
      TextView textEventMissionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textEventMissionTitle2 == null) {
        break missingId;
      }

      // Typed as the AppCompat Toolbar, so a platform Toolbar in the layout under this id would
      // fail this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_banner_collapsed;
      LinearLayout topBannerCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (topBannerCollapsed == null) {
        break missingId;
      }

      id = R.id.top_banner_collapsed_new;
      LinearLayout topBannerCollapsedNew = ViewBindings.findChildViewById(rootView, id);
      if (topBannerCollapsedNew == null) {
        break missingId;
      }

      id = R.id.top_banner_collapsed_new_image;
      ImageView topBannerCollapsedNewImage = ViewBindings.findChildViewById(rootView, id);
      if (topBannerCollapsedNewImage == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class under top_empty is accepted and no
      // ClassCastException can arise for it.
      id = R.id.top_empty;
      View topEmpty = ViewBindings.findChildViewById(rootView, id);
      if (topEmpty == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_basket_count2;
      TextView tvBasketCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketCount2 == null) {
        break missingId;
      }

      // Typed ImageView, so the layout must place an ImageView or a subclass under this id.
      id = R.id.tv_discount_badge;
      ImageView tvDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBadge == null) {
        break missingId;
      }

      id = R.id.tv_new_badge;
      ImageView tvNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadge == null) {
        break missingId;
      }

      id = R.id.tv_order_remain_time;
      TextView tvOrderRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_store_name;
      TextView tvOrderStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStoreName == null) {
        break missingId;
      }

      // Last required lookup. Getting past its null check means every id was found, so the return
      // below is reached.
      id = R.id.tv_remain_time_noti;
      TextView tvRemainTimeNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimeNoti == null) {
        break missingId;
      }

      // The cast of rootView to CoordinatorLayout happens only after all lookups succeed, so a
      // root of another class throws a ClassCastException here. The argument order must match the
      // constructor exactly, with the five wrapped bindings passed in place of their raw views.
      return new FragmentIntroFranchiseBinding((CoordinatorLayout) rootView, appBarLayout,
          btEventMore, clFranchiseNew, clFreeDelivery, clFreeDeliveryAll, clGame, clGameAll,
          clGift, clGiftAll, clLocal, clPacking, clSearch, clTop, clTopAddress, clTopEvent,
          clTopEventNew, collapsingToolbarLayout, cvOrderTime, cvOrderView, fab, goodDeliveryStore,
          horizontalScrollview, imgNonglimbuMain, ivAddress, ivEvent, ivFranchiseNew,
          ivFranchiseTitleNew, ivFreeDelivery, ivFreeDeliveryTitleNew, ivGame, ivGameTitleNew,
          ivGift, ivGiftTitle, ivGoodDelivery, ivLocal, ivLocalTitleNew, ivMypage, ivPacking,
          ivPackingTitleNew, ivQr, ivSearch, layoutAddress, layoutBanner, layoutBasket,
          layoutCategory, layoutGameList, llGoodDeliveryList, llMukInfo, llSaleShopList,
          nestedScrollview, binding_newFranchise, binding_p0102IntroFranchiseNew, binding_p0104New,
          binding_p0105New, p0106New, binding_p0108Franchise, slideLayout, textEventCouponLast,
          textEventCouponLast2, textEventCouponPrice, textEventCouponPrice2, textEventMissionTitle,
          textEventMissionTitle2, toolbar, topBannerCollapsed, topBannerCollapsedNew,
          topBannerCollapsedNewImage, topEmpty, tvAddress, tvBasketCount2, tvDiscountBadge,
          tvNewBadge, tvOrderRemainTime, tvOrderStatus, tvOrderStoreName, tvRemainTimeNoti);
    }
    // Reached only through a break out of the block above, so id holds the R.id value of the
    // lookup that just failed. getResourceName turns that number into its full resource name, so
    // the message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly built binding. Nothing has been stored in
    // fields yet, so there is no partial state to undo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
