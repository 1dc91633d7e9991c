/*
 * Binds the views of the layout R.layout.fragment_local_list to typed final fields, so callers use
 * fields instead of repeated id lookups. Control runs from inflate(inflater) to inflate(inflater,
 * parent, attachToParent), which inflates the layout, optionally adds it to the parent, and hands
 * the root to bind. bind looks up 53 child ids in a fixed order and, only if every one is found,
 * passes them all to the private constructor. The fields are then set once and never change, and
 * getRoot exposes the root LinearLayout. If any id is absent, bind throws a NullPointerException
 * that names the first missing resource.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import velrovex.user.app.android.R;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. A live binding therefore always has all 54 references (root plus 53 children) set to
 * non-null views of one inflated tree.
 */
public final class FragmentLocalListBinding implements ViewBinding {
  /**
   * The outermost view of the bound tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared class of each public field is the class bind expects at that id.
   * findChildViewById is generic and the assignment casts, so a mismatch with the layout fails
   * with ClassCastException at bind time.
   */
  @NonNull
  public final LinearLayout btnBasicFilter;

  @NonNull
  public final TextView btnEvent;

  /**
   * Unlike the other btn*Filter fields, this one is a FrameLayout, so the layout element with id
   * btn_filter must stay a FrameLayout (or subclass) for bind to succeed.
   */
  @NonNull
  public final FrameLayout btnFilter;

  @NonNull
  public final LinearLayout btnHeartFilter;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final LinearLayout btnMyfavoriteFilter;

  @NonNull
  public final LinearLayout btnOrderFilter;

  @NonNull
  public final LinearLayout btnPackingFilter;

  @NonNull
  public final LinearLayout btnReviewFilter;

  @NonNull
  public final LinearLayout btnScoreFilter;

  @NonNull
  public final LinearLayout btnSearchFilter;

  @NonNull
  public final TextView btnStorefilter;

  @NonNull
  public final LinearLayout btnStoreviewGoBasket;

  @NonNull
  public final TextView btnStyle;

  @NonNull
  public final ImageView btnTitle06Back;

  @NonNull
  public final ImageView ivBasicFilter;

  @NonNull
  public final ImageView ivFilterCancel;

  @NonNull
  public final ImageView ivHeartFilter;

  @NonNull
  public final ImageView ivMarketList;

  @NonNull
  public final ImageView ivMyfavoriteFilter;

  @NonNull
  public final ImageView ivOrderFilter;

  @NonNull
  public final ImageView ivPackingFilter;

  @NonNull
  public final ImageView ivReviewFilter;

  @NonNull
  public final ImageView ivScoreFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchFilter;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterBg;

  @NonNull
  public final LinearLayout llFilterReview;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llStorefilter;

  @NonNull
  public final LinearLayout llStyle;

  /**
   * A Spinner, so code using this field works with the Spinner adapter and selection API, not a
   * plain TextView.
   */
  @NonNull
  public final Spinner spReviewType;

  @NonNull
  public final TextView storelistBasketText;

  @NonNull
  public final LinearLayout title06Underline;

  /**
   * TabLayout comes from the Material components library, so the layout must use that class (or a
   * subclass) for both tab fields.
   */
  @NonNull
  public final TabLayout tlStorelistTab;

  @NonNull
  public final TabLayout tlViewpagerCategoryTab;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvBasicFilter;

  @NonNull
  public final TextView tvBasketCount2;

  @NonNull
  public final TextView tvBasketPrice;

  @NonNull
  public final TextView tvHeartFilter;

  @NonNull
  public final TextView tvListType;

  @NonNull
  public final TextView tvMyfavoriteFilter;

  @NonNull
  public final TextView tvOnlyImg;

  @NonNull
  public final TextView tvOrderFilter;

  @NonNull
  public final TextView tvPackingFilter;

  @NonNull
  public final TextView tvReviewFilter;

  @NonNull
  public final TextView tvScoreFilter;

  @NonNull
  public final TextView tvSearchFilter;

  /**
   * An androidx ViewPager; a ViewPager2 at this id would not satisfy the cast in bind.
   */
  @NonNull
  public final ViewPager vpStore;

  private FragmentLocalListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBasicFilter, @NonNull TextView btnEvent,
      @NonNull FrameLayout btnFilter, @NonNull LinearLayout btnHeartFilter,
      @NonNull TextView btnHome, @NonNull LinearLayout btnMyfavoriteFilter,
      @NonNull LinearLayout btnOrderFilter, @NonNull LinearLayout btnPackingFilter,
      @NonNull LinearLayout btnReviewFilter, @NonNull LinearLayout btnScoreFilter,
      @NonNull LinearLayout btnSearchFilter, @NonNull TextView btnStorefilter,
      @NonNull LinearLayout btnStoreviewGoBasket, @NonNull TextView btnStyle,
      @NonNull ImageView btnTitle06Back, @NonNull ImageView ivBasicFilter,
      @NonNull ImageView ivFilterCancel, @NonNull ImageView ivHeartFilter,
      @NonNull ImageView ivMarketList, @NonNull ImageView ivMyfavoriteFilter,
      @NonNull ImageView ivOrderFilter, @NonNull ImageView ivPackingFilter,
      @NonNull ImageView ivReviewFilter, @NonNull ImageView ivScoreFilter,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchFilter,
      @NonNull LinearLayout llEvent, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFilterBg, @NonNull LinearLayout llFilterReview,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llStorefilter,
      @NonNull LinearLayout llStyle, @NonNull Spinner spReviewType,
      @NonNull TextView storelistBasketText, @NonNull LinearLayout title06Underline,
      @NonNull TabLayout tlStorelistTab, @NonNull TabLayout tlViewpagerCategoryTab,
      @NonNull LinearLayout toolbar, @NonNull TextView tvAddressInfo,
      @NonNull TextView tvBasicFilter, @NonNull TextView tvBasketCount2,
      @NonNull TextView tvBasketPrice, @NonNull TextView tvHeartFilter,
      @NonNull TextView tvListType, @NonNull TextView tvMyfavoriteFilter,
      @NonNull TextView tvOnlyImg, @NonNull TextView tvOrderFilter,
      @NonNull TextView tvPackingFilter, @NonNull TextView tvReviewFilter,
      @NonNull TextView tvScoreFilter, @NonNull TextView tvSearchFilter,
      @NonNull ViewPager vpStore) {
    this.rootView = rootView;
    this.btnBasicFilter = btnBasicFilter;
    this.btnEvent = btnEvent;
    this.btnFilter = btnFilter;
    this.btnHeartFilter = btnHeartFilter;
    this.btnHome = btnHome;
    this.btnMyfavoriteFilter = btnMyfavoriteFilter;
    this.btnOrderFilter = btnOrderFilter;
    this.btnPackingFilter = btnPackingFilter;
    this.btnReviewFilter = btnReviewFilter;
    this.btnScoreFilter = btnScoreFilter;
    this.btnSearchFilter = btnSearchFilter;
    this.btnStorefilter = btnStorefilter;
    this.btnStoreviewGoBasket = btnStoreviewGoBasket;
    this.btnStyle = btnStyle;
    this.btnTitle06Back = btnTitle06Back;
    this.ivBasicFilter = ivBasicFilter;
    this.ivFilterCancel = ivFilterCancel;
    this.ivHeartFilter = ivHeartFilter;
    this.ivMarketList = ivMarketList;
    this.ivMyfavoriteFilter = ivMyfavoriteFilter;
    this.ivOrderFilter = ivOrderFilter;
    this.ivPackingFilter = ivPackingFilter;
    this.ivReviewFilter = ivReviewFilter;
    this.ivScoreFilter = ivScoreFilter;
    this.ivSearch = ivSearch;
    this.ivSearchFilter = ivSearchFilter;
    this.llEvent = llEvent;
    this.llFilter = llFilter;
    this.llFilterBg = llFilterBg;
    this.llFilterReview = llFilterReview;
    this.llHome = llHome;
    this.llStorefilter = llStorefilter;
    this.llStyle = llStyle;
    this.spReviewType = spReviewType;
    this.storelistBasketText = storelistBasketText;
    this.title06Underline = title06Underline;
    this.tlStorelistTab = tlStorelistTab;
    this.tlViewpagerCategoryTab = tlViewpagerCategoryTab;
    this.toolbar = toolbar;
    this.tvAddressInfo = tvAddressInfo;
    this.tvBasicFilter = tvBasicFilter;
    this.tvBasketCount2 = tvBasketCount2;
    this.tvBasketPrice = tvBasketPrice;
    this.tvHeartFilter = tvHeartFilter;
    this.tvListType = tvListType;
    this.tvMyfavoriteFilter = tvMyfavoriteFilter;
    this.tvOnlyImg = tvOnlyImg;
    this.tvOrderFilter = tvOrderFilter;
    this.tvPackingFilter = tvPackingFilter;
    this.tvReviewFilter = tvReviewFilter;
    this.tvScoreFilter = tvScoreFilter;
    this.tvSearchFilter = tvSearchFilter;
    this.vpStore = vpStore;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout through a covariant override, so
   * callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not apply
   * the root element's layout_ parameters, so the caller must set layout params when adding the
   * view somewhere.
   */
  @NonNull
  public static FragmentLocalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentLocalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // left to the next step. With attachment requested here, LayoutInflater would return the
    // parent rather than the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_local_list, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if bind then throws for a missing id, the inflated
      // view has already been added to parent.
      parent.addView(root);
    }
    // bind receives the inflated root itself, the same object whichever value attachToParent had.
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, not just one produced by inflate. The lookups search
   * the descendants of rootView by id, and rootView must be a LinearLayout for the final
   * construction to succeed.
   */
  @NonNull
  public static FragmentLocalListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each failed check breaks out of this labelled block and falls through to the throw after it.
    // Only a run where all 53 checks pass reaches the return inside. Example: if btn_basic_filter
    // is found but btn_event is not, id holds R.id.btn_event at the break, no later id is tried,
    // and the exception names btn_event.
    missingId: {
      // Lookups run in field-name order, not layout order, so when several ids are missing the one
      // reported is the first in this sequence. Only that one is reported.
      id = R.id.btn_basic_filter;
      LinearLayout btnBasicFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnBasicFilter == null) {
        break missingId;
      }

      id = R.id.btn_event;
      // The generic return of findChildViewById is cast to TextView at this assignment. A view
      // found under btn_event that is not a TextView raises ClassCastException here instead of the
      // missing-view exception.
      TextView btnEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEvent == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      // Cast to FrameLayout, matching the btnFilter field type.
      FrameLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_heart_filter;
      LinearLayout btnHeartFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartFilter == null) {
        break missingId;
      }

      id = R.id.btn_home;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_myfavorite_filter;
      LinearLayout btnMyfavoriteFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnMyfavoriteFilter == null) {
        break missingId;
      }

      id = R.id.btn_order_filter;
      LinearLayout btnOrderFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFilter == null) {
        break missingId;
      }

      id = R.id.btn_packing_filter;
      LinearLayout btnPackingFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnPackingFilter == null) {
        break missingId;
      }

      id = R.id.btn_review_filter;
      LinearLayout btnReviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewFilter == null) {
        break missingId;
      }

      id = R.id.btn_score_filter;
      LinearLayout btnScoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreFilter == null) {
        break missingId;
      }

      id = R.id.btn_search_filter;
      LinearLayout btnSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchFilter == null) {
        break missingId;
      }

      id = R.id.btn_storefilter;
      TextView btnStorefilter = ViewBindings.findChildViewById(rootView, id);
      if (btnStorefilter == null) {
        break missingId;
      }

      id = R.id.btn_storeview_go_basket;
      LinearLayout btnStoreviewGoBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreviewGoBasket == null) {
        break missingId;
      }

      id = R.id.btn_style;
      TextView btnStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnStyle == null) {
        break missingId;
      }

      id = R.id.btn_title06_back;
      ImageView btnTitle06Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle06Back == null) {
        break missingId;
      }

      id = R.id.iv_basic_filter;
      ImageView ivBasicFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter_cancel;
      ImageView ivFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterCancel == null) {
        break missingId;
      }

      id = R.id.iv_heart_filter;
      ImageView ivHeartFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartFilter == null) {
        break missingId;
      }

      id = R.id.iv_market_list;
      ImageView ivMarketList = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketList == null) {
        break missingId;
      }

      id = R.id.iv_myfavorite_filter;
      ImageView ivMyfavoriteFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivMyfavoriteFilter == null) {
        break missingId;
      }

      id = R.id.iv_order_filter;
      ImageView ivOrderFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderFilter == null) {
        break missingId;
      }

      id = R.id.iv_packing_filter;
      ImageView ivPackingFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivPackingFilter == null) {
        break missingId;
      }

      id = R.id.iv_review_filter;
      ImageView ivReviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewFilter == null) {
        break missingId;
      }

      id = R.id.iv_score_filter;
      ImageView ivScoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_filter;
      ImageView ivSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFilter == null) {
        break missingId;
      }

      id = R.id.ll_event;
      LinearLayout llEvent = ViewBindings.findChildViewById(rootView, id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_bg;
      LinearLayout llFilterBg = ViewBindings.findChildViewById(rootView, id);
      if (llFilterBg == null) {
        break missingId;
      }

      id = R.id.ll_filter_review;
      LinearLayout llFilterReview = ViewBindings.findChildViewById(rootView, id);
      if (llFilterReview == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_storefilter;
      LinearLayout llStorefilter = ViewBindings.findChildViewById(rootView, id);
      if (llStorefilter == null) {
        break missingId;
      }

      id = R.id.ll_style;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.sp_review_type;
      // Cast to Spinner. A layout that replaced the spinner with another view class at
      // sp_review_type would fail here.
      Spinner spReviewType = ViewBindings.findChildViewById(rootView, id);
      if (spReviewType == null) {
        break missingId;
      }

      id = R.id.storelist_basket_text;
      TextView storelistBasketText = ViewBindings.findChildViewById(rootView, id);
      if (storelistBasketText == null) {
        break missingId;
      }

      id = R.id.title_06_underline;
      LinearLayout title06Underline = ViewBindings.findChildViewById(rootView, id);
      if (title06Underline == null) {
        break missingId;
      }

      id = R.id.tl_storelist_tab;
      // If an id occurred more than once in the tree, findViewById semantics return the first
      // match, so this binding would silently pick only one of them. The two TabLayouts are told
      // apart by their distinct ids.
      TabLayout tlStorelistTab = ViewBindings.findChildViewById(rootView, id);
      if (tlStorelistTab == null) {
        break missingId;
      }

      id = R.id.tl_viewpager_category_tab;
      TabLayout tlViewpagerCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (tlViewpagerCategoryTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_basic_filter;
      TextView tvBasicFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicFilter == null) {
        break missingId;
      }

      id = R.id.tv_basket_count2;
      TextView tvBasketCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketCount2 == null) {
        break missingId;
      }

      id = R.id.tv_basket_price;
      TextView tvBasketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketPrice == null) {
        break missingId;
      }

      id = R.id.tv_heart_filter;
      TextView tvHeartFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartFilter == null) {
        break missingId;
      }

      id = R.id.tv_list_type;
      TextView tvListType = ViewBindings.findChildViewById(rootView, id);
      if (tvListType == null) {
        break missingId;
      }

      id = R.id.tv_myfavorite_filter;
      TextView tvMyfavoriteFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMyfavoriteFilter == null) {
        break missingId;
      }

      id = R.id.tv_only_img;
      TextView tvOnlyImg = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyImg == null) {
        break missingId;
      }

      id = R.id.tv_order_filter;
      TextView tvOrderFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFilter == null) {
        break missingId;
      }

      id = R.id.tv_packing_filter;
      TextView tvPackingFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPackingFilter == null) {
        break missingId;
      }

      id = R.id.tv_review_filter;
      TextView tvReviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewFilter == null) {
        break missingId;
      }

      id = R.id.tv_score_filter;
      TextView tvScoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreFilter == null) {
        break missingId;
      }

      id = R.id.tv_search_filter;
      TextView tvSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFilter == null) {
        break missingId;
      }

      id = R.id.vp_store;
      // Last lookup. Reaching the next statement means all 53 locals are non-null.
      ViewPager vpStore = ViewBindings.findChildViewById(rootView, id);
      if (vpStore == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only here, after all lookups. A root of another class
      // that contains every id throws ClassCastException at this point. The argument order must
      // match the constructor's parameter list exactly.
      return new FragmentLocalListBinding((LinearLayout) rootView, btnBasicFilter, btnEvent,
          btnFilter, btnHeartFilter, btnHome, btnMyfavoriteFilter, btnOrderFilter,
          btnPackingFilter, btnReviewFilter, btnScoreFilter, btnSearchFilter, btnStorefilter,
          btnStoreviewGoBasket, btnStyle, btnTitle06Back, ivBasicFilter, ivFilterCancel,
          ivHeartFilter, ivMarketList, ivMyfavoriteFilter, ivOrderFilter, ivPackingFilter,
          ivReviewFilter, ivScoreFilter, ivSearch, ivSearchFilter, llEvent, llFilter, llFilterBg,
          llFilterReview, llHome, llStorefilter, llStyle, spReviewType, storelistBasketText,
          title06Underline, tlStorelistTab, tlViewpagerCategoryTab, toolbar, tvAddressInfo,
          tvBasicFilter, tvBasketCount2, tvBasketPrice, tvHeartFilter, tvListType,
          tvMyfavoriteFilter, tvOnlyImg, tvOrderFilter, tvPackingFilter, tvReviewFilter,
          tvScoreFilter, tvSearchFilter, vpStore);
    }
    // Turns the numeric id of the first missing view into its full resource name, in
    // package:type/entry form. For example, missing btn_event gives
    // velrovex.user.app.android:id/btn_event, which makes the message readable without looking up
    // R values.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind and inflate declare no throws clause. A layout that lacks a
    // required id fails as soon as it is bound, not later at a null field dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
