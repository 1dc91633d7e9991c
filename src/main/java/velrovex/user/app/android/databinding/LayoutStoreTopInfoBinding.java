/*
 * Binds the views of the layout_store_top_info layout to typed fields, so callers can reach them
 * without doing their own lookups. inflate builds the view tree from the layout resource, adds it
 * to a parent if asked, and hands the root to bind. bind can also be called directly on a tree
 * that was inflated elsewhere. It looks up each required child by id in a fixed order and builds
 * the binding only once every child is found, so a built instance never holds a missing view. The
 * first id that cannot be found stops binding with a NullPointerException that names that id.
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

import me.grantland.widget.AutofitTextView;

import velrovex.user.app.android.R;

/**
 * Holds one final reference for each required view, plus the root. All of them are set once in the
 * private constructor, so a binding keeps pointing at the views it was built from.
 */
public final class LayoutStoreTopInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind gets it by casting the view it was given, so it is the same object
   * the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnStoreviewPhone;

  @NonNull
  public final TextView itemReview;

  @NonNull
  public final ImageView ivBestStore;

  @NonNull
  public final ImageView ivDeliveryTime;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final LinearLayout llBestStore;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llFoodService;

  @NonNull
  public final LinearLayout llGoodDelivery;

  @NonNull
  public final LinearLayout llPacking;

  @NonNull
  public final LinearLayout llRecycleBowl;

  @NonNull
  public final LinearLayout llReview;

  /**
   * Declared as an ImageView even though its id is ll_share, so the view under that id in the
   * layout must be an ImageView.
   */
  @NonNull
  public final ImageView llShare;

  @NonNull
  public final LinearLayout llShopLabel;

  @NonNull
  public final LinearLayout llStoreInfo;

  @NonNull
  public final LinearLayout llStoreNoticeSale;

  @NonNull
  public final LinearLayout llStoreReview;

  @NonNull
  public final TextView tvBestStore;

  @NonNull
  public final TextView tvFoodService;

  @NonNull
  public final TextView tvOrderPoint;

  @NonNull
  public final TextView tvOriginalMove;

  @NonNull
  public final TextView tvReviewPoint;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStoreInfo;

  @NonNull
  public final TextView tvStoreNoticeSale;

  @NonNull
  public final TextView tvStoreReview;

  /**
   * Comes from the me.grantland.widget library. The layout must use that class for
   * tv_title04_title2, or the typed lookup in bind fails.
   */
  @NonNull
  public final AutofitTextView tvTitle04Title2;

  /**
   * Private, so instances only come from bind, which guarantees every argument was found. The
   * constructor only stores the references and does no checks of its own.
   */
  private LayoutStoreTopInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnStoreviewPhone, @NonNull TextView itemReview,
      @NonNull ImageView ivBestStore, @NonNull ImageView ivDeliveryTime, @NonNull ImageView ivPoint,
      @NonNull ImageView ivScore, @NonNull LinearLayout llBestStore,
      @NonNull LinearLayout llDelivery, @NonNull LinearLayout llFoodService,
      @NonNull LinearLayout llGoodDelivery, @NonNull LinearLayout llPacking,
      @NonNull LinearLayout llRecycleBowl, @NonNull LinearLayout llReview, @NonNull ImageView llShare,
      @NonNull LinearLayout llShopLabel, @NonNull LinearLayout llStoreInfo,
      @NonNull LinearLayout llStoreNoticeSale, @NonNull LinearLayout llStoreReview,
      @NonNull TextView tvBestStore, @NonNull TextView tvFoodService,
      @NonNull TextView tvOrderPoint, @NonNull TextView tvOriginalMove,
      @NonNull TextView tvReviewPoint, @NonNull TextView tvScore, @NonNull TextView tvStoreInfo,
      @NonNull TextView tvStoreNoticeSale, @NonNull TextView tvStoreReview,
      @NonNull AutofitTextView tvTitle04Title2) {
    this.rootView = rootView;
    this.btnStoreviewPhone = btnStoreviewPhone;
    this.itemReview = itemReview;
    this.ivBestStore = ivBestStore;
    this.ivDeliveryTime = ivDeliveryTime;
    this.ivPoint = ivPoint;
    this.ivScore = ivScore;
    this.llBestStore = llBestStore;
    this.llDelivery = llDelivery;
    this.llFoodService = llFoodService;
    this.llGoodDelivery = llGoodDelivery;
    this.llPacking = llPacking;
    this.llRecycleBowl = llRecycleBowl;
    this.llReview = llReview;
    this.llShare = llShare;
    this.llShopLabel = llShopLabel;
    this.llStoreInfo = llStoreInfo;
    this.llStoreNoticeSale = llStoreNoticeSale;
    this.llStoreReview = llStoreReview;
    this.tvBestStore = tvBestStore;
    this.tvFoodService = tvFoodService;
    this.tvOrderPoint = tvOrderPoint;
    this.tvOriginalMove = tvOriginalMove;
    this.tvReviewPoint = tvReviewPoint;
    this.tvScore = tvScore;
    this.tvStoreInfo = tvStoreInfo;
    this.tvStoreNoticeSale = tvStoreNoticeSale;
    this.tvStoreReview = tvStoreReview;
    this.tvTitle04Title2 = tvTitle04Title2;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static LayoutStoreTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent. A given parent still supplies the layout params for that root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_store_top_info, parent, false);
    // A caller passing true must also pass a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreTopInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the loop with its id set for the error message.
    int id;
    // The labelled block works as a forward jump: each failed lookup breaks past the constructor
    // call to the error path and skips the remaining lookups. Only the first missing id is
    // reported. For example, if both iv_point and tv_score are absent, id holds R.id.iv_point when
    // the block exits, and the message names iv_point.
    missingId: {
      // Lookups follow the constructor's parameter order. Reordering them does not change a
      // successful bind, but it does change which id is reported when several are missing.
      id = R.id.btn_storeview_phone;
      // findChildViewById returns the type of the variable it is assigned to. A view of another
      // class under this id therefore throws ClassCastException here, instead of being reported as
      // missing.
      LinearLayout btnStoreviewPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreviewPhone == null) {
        break missingId;
      }

      id = R.id.item_review;
      TextView itemReview = ViewBindings.findChildViewById(rootView, id);
      if (itemReview == null) {
        break missingId;
      }

      id = R.id.iv_best_store;
      ImageView ivBestStore = ViewBindings.findChildViewById(rootView, id);
      if (ivBestStore == null) {
        break missingId;
      }

      id = R.id.iv_delivery_time;
      ImageView ivDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryTime == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.ll_best_store;
      LinearLayout llBestStore = ViewBindings.findChildViewById(rootView, id);
      if (llBestStore == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.ll_food_service;
      LinearLayout llFoodService = ViewBindings.findChildViewById(rootView, id);
      if (llFoodService == null) {
        break missingId;
      }

      id = R.id.ll_good_delivery;
      LinearLayout llGoodDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llGoodDelivery == null) {
        break missingId;
      }

      id = R.id.ll_packing;
      LinearLayout llPacking = ViewBindings.findChildViewById(rootView, id);
      if (llPacking == null) {
        break missingId;
      }

      id = R.id.ll_recycle_bowl;
      LinearLayout llRecycleBowl = ViewBindings.findChildViewById(rootView, id);
      if (llRecycleBowl == null) {
        break missingId;
      }

      id = R.id.ll_review;
      LinearLayout llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.ll_share;
      ImageView llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_shop_label;
      LinearLayout llShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (llShopLabel == null) {
        break missingId;
      }

      id = R.id.ll_store_info;
      LinearLayout llStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStoreInfo == null) {
        break missingId;
      }

      id = R.id.ll_store_notice_sale;
      LinearLayout llStoreNoticeSale = ViewBindings.findChildViewById(rootView, id);
      if (llStoreNoticeSale == null) {
        break missingId;
      }

      id = R.id.ll_store_review;
      LinearLayout llStoreReview = ViewBindings.findChildViewById(rootView, id);
      if (llStoreReview == null) {
        break missingId;
      }

      id = R.id.tv_best_store;
      TextView tvBestStore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestStore == null) {
        break missingId;
      }

      id = R.id.tv_food_service;
      TextView tvFoodService = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodService == null) {
        break missingId;
      }

      id = R.id.tv_order_point;
      TextView tvOrderPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPoint == null) {
        break missingId;
      }

      id = R.id.tv_original_move;
      TextView tvOriginalMove = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalMove == null) {
        break missingId;
      }

      id = R.id.tv_review_point;
      TextView tvReviewPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewPoint == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_store_info;
      TextView tvStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_store_notice_sale;
      TextView tvStoreNoticeSale = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNoticeSale == null) {
        break missingId;
      }

      id = R.id.tv_store_review;
      TextView tvStoreReview = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreReview == null) {
        break missingId;
      }

      id = R.id.tv_title04_title2;
      AutofitTextView tvTitle04Title2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle04Title2 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed. The cast of rootView to LinearLayout happens
      // here, so a root of another type throws ClassCastException only after every child was
      // found.
      return new LayoutStoreTopInfoBinding((LinearLayout) rootView, btnStoreviewPhone, itemReview,
          ivBestStore, ivDeliveryTime, ivPoint, ivScore, llBestStore, llDelivery, llFoodService,
          llGoodDelivery, llPacking, llRecycleBowl, llReview, llShare, llShopLabel, llStoreInfo,
          llStoreNoticeSale, llStoreReview, tvBestStore, tvFoodService, tvOrderPoint,
          tvOriginalMove, tvReviewPoint, tvScore, tvStoreInfo, tvStoreNoticeSale, tvStoreReview,
          tvTitle04Title2);
    }
    // Gives the name in package:type/entry form, for example velrovex.user.app.android:id/iv_score.
    // An id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the first id whose
    // lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
