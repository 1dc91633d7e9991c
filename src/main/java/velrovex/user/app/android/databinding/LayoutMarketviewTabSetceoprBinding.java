/*
 * Gives typed, ready-found references to the views of the layout_marketview_tab_setceopr layout. A
 * caller either inflates the layout through one of the two inflate methods, both of which end in
 * bind, or passes an already-inflated root straight to bind. bind looks up 28 child views by id in
 * a fixed order and stops at the first one it cannot find. It then turns that id into a resource
 * name for a NullPointerException message. The private constructor runs only after every lookup
 * has succeeded, so each public field of a built binding holds a non-null view and never changes.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding never exists
 * with some of its views unresolved.
 */
public final class LayoutMarketviewTabSetceoprBinding implements ViewBinding {
  /**
   * Holds the same view passed to bind, cast to LinearLayout, and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allPrLinear;

  @NonNull
  public final NestedScrollView ceoprNestedScrollView;

  @NonNull
  public final ScrollView ceoprScrollView;

  @NonNull
  public final ListView gvStoreviewPr;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBestStore;

  @NonNull
  public final ImageView ivCeoprNoti;

  @NonNull
  public final ImageView ivCeoprPr;

  @NonNull
  public final LinearLayout llBenefitTop;

  @NonNull
  public final LinearLayout llBestStore;

  @NonNull
  public final LinearLayout llCeoprNoti;

  @NonNull
  public final LinearLayout llCeoprPr;

  @NonNull
  public final LinearLayout llCeoprTablayout;

  @NonNull
  public final LinearLayout llCleanCertify;

  @NonNull
  public final LinearLayout llGoodDelivery;

  @NonNull
  public final LinearLayout llRecycleBowl;

  @NonNull
  public final LinearLayout llShopLabel;

  @NonNull
  public final LinearLayout llStoreviewViewEmpty;

  @NonNull
  public final LinearLayout llViewEmpty;

  @NonNull
  public final LinearLayout prLayout;

  @NonNull
  public final TextView tvBestStore;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvLocalPay;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final TextView tvStoreviewBenefitTop;

  @NonNull
  public final TextView tvStoreviewBenefitTopAdd;

  /**
   * Typed as ImageView, not TextView, and bind looks it up as an ImageView, so callers must treat
   * it as an image.
   */
  @NonNull
  public final ImageView tvStoreviewBenefitTopAddImg;

  /**
   * Stores the views bind has already checked; it performs no null checks of its own.
   */
  private LayoutMarketviewTabSetceoprBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allPrLinear, @NonNull NestedScrollView ceoprNestedScrollView,
      @NonNull ScrollView ceoprScrollView, @NonNull ListView gvStoreviewPr, @NonNull ImageView ivBack,
      @NonNull ImageView ivBestStore, @NonNull ImageView ivCeoprNoti, @NonNull ImageView ivCeoprPr,
      @NonNull LinearLayout llBenefitTop, @NonNull LinearLayout llBestStore,
      @NonNull LinearLayout llCeoprNoti, @NonNull LinearLayout llCeoprPr,
      @NonNull LinearLayout llCeoprTablayout, @NonNull LinearLayout llCleanCertify,
      @NonNull LinearLayout llGoodDelivery, @NonNull LinearLayout llRecycleBowl,
      @NonNull LinearLayout llShopLabel, @NonNull LinearLayout llStoreviewViewEmpty,
      @NonNull LinearLayout llViewEmpty, @NonNull LinearLayout prLayout,
      @NonNull TextView tvBestStore, @NonNull TextView tvEmptyTitle, @NonNull TextView tvLocalPay,
      @NonNull TextView tvOrderType, @NonNull TextView tvStoreTitle,
      @NonNull TextView tvStoreviewBenefitTop, @NonNull TextView tvStoreviewBenefitTopAdd,
      @NonNull ImageView tvStoreviewBenefitTopAddImg) {
    this.rootView = rootView;
    this.allPrLinear = allPrLinear;
    this.ceoprNestedScrollView = ceoprNestedScrollView;
    this.ceoprScrollView = ceoprScrollView;
    this.gvStoreviewPr = gvStoreviewPr;
    this.ivBack = ivBack;
    this.ivBestStore = ivBestStore;
    this.ivCeoprNoti = ivCeoprNoti;
    this.ivCeoprPr = ivCeoprPr;
    this.llBenefitTop = llBenefitTop;
    this.llBestStore = llBestStore;
    this.llCeoprNoti = llCeoprNoti;
    this.llCeoprPr = llCeoprPr;
    this.llCeoprTablayout = llCeoprTablayout;
    this.llCleanCertify = llCleanCertify;
    this.llGoodDelivery = llGoodDelivery;
    this.llRecycleBowl = llRecycleBowl;
    this.llShopLabel = llShopLabel;
    this.llStoreviewViewEmpty = llStoreviewViewEmpty;
    this.llViewEmpty = llViewEmpty;
    this.prLayout = prLayout;
    this.tvBestStore = tvBestStore;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvLocalPay = tvLocalPay;
    this.tvOrderType = tvOrderType;
    this.tvStoreTitle = tvStoreTitle;
    this.tvStoreviewBenefitTop = tvStoreviewBenefitTop;
    this.tvStoreviewBenefitTopAdd = tvStoreviewBenefitTopAdd;
    this.tvStoreviewBenefitTopAddImg = tvStoreviewBenefitTopAddImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated layout's top view, which the caller adds to a window or parent when
    // inflate did not attach it.
    return rootView;
  }

  @NonNull
  public static LayoutMarketviewTabSetceoprBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketviewTabSetceoprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches and always returns the layout's own root rather
    // than the parent; the parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_marketview_tab_setceopr, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, which requires a non-null parent whenever attachToParent
      // is true.
      parent.addView(root);
    }
    // Any missing child surfaces here as a NullPointerException from bind, after inflation has
    // already happened.
    return bind(root);
  }

  @NonNull
  public static LayoutMarketviewTabSetceoprBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed, which the code after the block reports; the return inside is reached only if all
    // lookups succeed.
    missingId: {
      id = R.id.allPrLinear;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; because the result is generic, a view of a different type under this id fails the
      // assignment with a ClassCastException instead.
      LinearLayout allPrLinear = ViewBindings.findChildViewById(rootView, id);
      if (allPrLinear == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing, only the first one in
      // this sequence is named in the exception.
      id = R.id.ceoprNestedScrollView;
      NestedScrollView ceoprNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ceoprNestedScrollView == null) {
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

      id = R.id.iv_best_store;
      ImageView ivBestStore = ViewBindings.findChildViewById(rootView, id);
      if (ivBestStore == null) {
        break missingId;
      }

      id = R.id.iv_ceopr_noti;
      ImageView ivCeoprNoti = ViewBindings.findChildViewById(rootView, id);
      if (ivCeoprNoti == null) {
        break missingId;
      }

      id = R.id.iv_ceopr_pr;
      ImageView ivCeoprPr = ViewBindings.findChildViewById(rootView, id);
      if (ivCeoprPr == null) {
        break missingId;
      }

      id = R.id.ll_benefit_top;
      LinearLayout llBenefitTop = ViewBindings.findChildViewById(rootView, id);
      if (llBenefitTop == null) {
        break missingId;
      }

      id = R.id.ll_best_store;
      LinearLayout llBestStore = ViewBindings.findChildViewById(rootView, id);
      if (llBestStore == null) {
        break missingId;
      }

      id = R.id.ll_ceopr_noti;
      LinearLayout llCeoprNoti = ViewBindings.findChildViewById(rootView, id);
      if (llCeoprNoti == null) {
        break missingId;
      }

      id = R.id.ll_ceopr_pr;
      LinearLayout llCeoprPr = ViewBindings.findChildViewById(rootView, id);
      if (llCeoprPr == null) {
        break missingId;
      }

      id = R.id.ll_ceopr_tablayout;
      LinearLayout llCeoprTablayout = ViewBindings.findChildViewById(rootView, id);
      if (llCeoprTablayout == null) {
        break missingId;
      }

      id = R.id.ll_clean_certify;
      LinearLayout llCleanCertify = ViewBindings.findChildViewById(rootView, id);
      if (llCleanCertify == null) {
        break missingId;
      }

      id = R.id.ll_good_delivery;
      LinearLayout llGoodDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llGoodDelivery == null) {
        break missingId;
      }

      id = R.id.ll_recycle_bowl;
      LinearLayout llRecycleBowl = ViewBindings.findChildViewById(rootView, id);
      if (llRecycleBowl == null) {
        break missingId;
      }

      id = R.id.ll_shop_label;
      LinearLayout llShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (llShopLabel == null) {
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

      id = R.id.tv_best_store;
      TextView tvBestStore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestStore == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_local_pay;
      TextView tvLocalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPay == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      TextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_storeview_benefit_top;
      TextView tvStoreviewBenefitTop = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewBenefitTop == null) {
        break missingId;
      }

      id = R.id.tv_storeview_benefit_top_add;
      TextView tvStoreviewBenefitTopAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewBenefitTopAdd == null) {
        break missingId;
      }

      id = R.id.tv_storeview_benefit_top_add_img;
      ImageView tvStoreviewBenefitTopAddImg = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewBenefitTopAddImg == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind also fails, with a ClassCastException, when
      // handed a root of any other type.
      return new LayoutMarketviewTabSetceoprBinding((LinearLayout) rootView, allPrLinear,
          ceoprNestedScrollView, ceoprScrollView, gvStoreviewPr, ivBack, ivBestStore, ivCeoprNoti,
          ivCeoprPr, llBenefitTop, llBestStore, llCeoprNoti, llCeoprPr, llCeoprTablayout,
          llCleanCertify, llGoodDelivery, llRecycleBowl, llShopLabel, llStoreviewViewEmpty,
          llViewEmpty, prLayout, tvBestStore, tvEmptyTitle, tvLocalPay, tvOrderType, tvStoreTitle,
          tvStoreviewBenefitTop, tvStoreviewBenefitTopAdd, tvStoreviewBenefitTopAddImg);
    }
    // Reached only through a break. For example, if the first four lookups succeed and iv_back is
    // absent, id still holds R.id.iv_back here, and getResourceName turns it into a
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
