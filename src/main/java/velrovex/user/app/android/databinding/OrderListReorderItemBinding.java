/*
 * Wraps one inflated order-list row layout and exposes its 28 child views as typed final fields,
 * so callers need no repeated view lookups. The static inflate overloads create the layout through
 * a LayoutInflater and pass the result to bind. bind looks up each required child by resource id
 * in a fixed order and throws on the first one that is absent. Only bind calls the private
 * constructor, so every instance holds non-null references resolved once at creation. getRoot
 * returns the top LinearLayout for the caller to place in a list or screen.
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

public final class OrderListReorderItemBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts whatever root it receives to LinearLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBowlCollection;

  @NonNull
  public final TextView btnOrderDetail;

  /**
   * Typed as a LinearLayout, unlike the other btn fields, which are TextViews; TextView methods
   * are not available on it, and bind looks it up with the LinearLayout type.
   */
  @NonNull
  public final LinearLayout btnReorder;

  @NonNull
  public final TextView btnWriteReview;

  @NonNull
  public final TextView dotDeliveryTimeAndStatus;

  @NonNull
  public final ImageView ivCustomerServiceArrow;

  @NonNull
  public final ImageView ivReorderCheck;

  @NonNull
  public final ImageView ivShopTitleArrow;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final LinearLayout layoutMenuList;

  @NonNull
  public final LinearLayout layoutPaymentInfo;

  /**
   * Typed as a plain View, so no widget-specific methods are available; bind only requires that a
   * view with this id exists.
   */
  @NonNull
  public final View lineSeparator1;

  @NonNull
  public final View lineSeparator2;

  @NonNull
  public final ImageView lvFavorite;

  @NonNull
  public final LinearLayout rowShopInfo;

  @NonNull
  public final TextView textCustomerService;

  @NonNull
  public final TextView textDeliveryStatus;

  @NonNull
  public final TextView textFinalPrice;

  @NonNull
  public final TextView textOrderTime;

  @NonNull
  public final TextView textOriginalPrice;

  @NonNull
  public final TextView textPaymentTitle;

  @NonNull
  public final TextView textShopTitle;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTitle;

  /**
   * Typed as LinearLayout, so TextView methods are not available on it; bind looks it up with the
   * LinearLayout type.
   */
  @NonNull
  public final LinearLayout tvMenuEssential;

  @NonNull
  public final TextView tvReorderText;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores
   * references and does no checking of its own.
   */
  private OrderListReorderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBowlCollection, @NonNull TextView btnOrderDetail,
      @NonNull LinearLayout btnReorder, @NonNull TextView btnWriteReview,
      @NonNull TextView dotDeliveryTimeAndStatus, @NonNull ImageView ivCustomerServiceArrow,
      @NonNull ImageView ivReorderCheck, @NonNull ImageView ivShopTitleArrow,
      @NonNull ImageView ivThumbnail, @NonNull LinearLayout layoutActionButtons,
      @NonNull LinearLayout layoutCustomerService, @NonNull LinearLayout layoutMenuList,
      @NonNull LinearLayout layoutPaymentInfo, @NonNull View lineSeparator1,
      @NonNull View lineSeparator2, @NonNull ImageView lvFavorite,
      @NonNull LinearLayout rowShopInfo, @NonNull TextView textCustomerService,
      @NonNull TextView textDeliveryStatus, @NonNull TextView textFinalPrice,
      @NonNull TextView textOrderTime, @NonNull TextView textOriginalPrice,
      @NonNull TextView textPaymentTitle, @NonNull TextView textShopTitle,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponTitle,
      @NonNull LinearLayout tvMenuEssential, @NonNull TextView tvReorderText) {
    // Plain reference stores with no copying or validation; each field points at the same view
    // object that lives in the hierarchy under rootView.
    this.rootView = rootView;
    this.btnBowlCollection = btnBowlCollection;
    this.btnOrderDetail = btnOrderDetail;
    this.btnReorder = btnReorder;
    this.btnWriteReview = btnWriteReview;
    this.dotDeliveryTimeAndStatus = dotDeliveryTimeAndStatus;
    this.ivCustomerServiceArrow = ivCustomerServiceArrow;
    this.ivReorderCheck = ivReorderCheck;
    this.ivShopTitleArrow = ivShopTitleArrow;
    this.ivThumbnail = ivThumbnail;
    this.layoutActionButtons = layoutActionButtons;
    this.layoutCustomerService = layoutCustomerService;
    this.layoutMenuList = layoutMenuList;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.lineSeparator1 = lineSeparator1;
    this.lineSeparator2 = lineSeparator2;
    this.lvFavorite = lvFavorite;
    this.rowShopInfo = rowShopInfo;
    this.textCustomerService = textCustomerService;
    this.textDeliveryStatus = textDeliveryStatus;
    this.textFinalPrice = textFinalPrice;
    this.textOrderTime = textOrderTime;
    this.textOriginalPrice = textOriginalPrice;
    this.textPaymentTitle = textPaymentTitle;
    this.textShopTitle = textShopTitle;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTitle = tvCouponTitle;
    this.tvMenuEssential = tvMenuEssential;
    this.tvReorderText = tvReorderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed more narrowly than the View return
    // of the ViewBinding interface.
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not turned into LayoutParams and
   * nothing is attached; the caller adds getRoot() itself.
   */
  @NonNull
  public static OrderListReorderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
   * directly.
   */
  @NonNull
  public static OrderListReorderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams that match the parent
    // type while still returning the inflated root; with attach true the inflater would return
    // parent, which bind could not treat as this layout's root.
    View root = inflater.inflate(R.layout.order_list_reorder_item, parent, false);
    // Attachment is done here by hand so that the same root object reaches bind either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing any required id throws here before the
    // caller receives a binding.
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere; rootView must be this layout's root, or the lookups
   * or the final cast fail.
   */
  @NonNull
  public static OrderListReorderItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which is what the error message reports.
    int id;
    // Labeled block used as a shared exit: each failed lookup breaks out to the single error path
    // below instead of repeating the throw 28 times.
    missingId: {
      // Lookups run in declaration order and stop at the first absent view; e.g. if
      // btn_order_detail is missing, id is left at R.id.btn_order_detail, later ids are never
      // tried, and only that one name appears in the exception.
      id = R.id.btn_bowl_collection;
      TextView btnBowlCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnBowlCollection == null) {
        break missingId;
      }

      id = R.id.btn_order_detail;
      TextView btnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetail == null) {
        break missingId;
      }

      id = R.id.btn_reorder;
      // The generic lookup returns whatever view carries this id; if that view is not a
      // LinearLayout, the implicit cast on assignment throws ClassCastException instead of
      // reaching the null check.
      LinearLayout btnReorder = ViewBindings.findChildViewById(rootView, id);
      if (btnReorder == null) {
        break missingId;
      }

      id = R.id.btn_write_review;
      TextView btnWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteReview == null) {
        break missingId;
      }

      id = R.id.dot_delivery_time_and_status;
      TextView dotDeliveryTimeAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (dotDeliveryTimeAndStatus == null) {
        break missingId;
      }

      id = R.id.iv_customer_service_arrow;
      ImageView ivCustomerServiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerServiceArrow == null) {
        break missingId;
      }

      id = R.id.iv_reorder_check;
      ImageView ivReorderCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivReorderCheck == null) {
        break missingId;
      }

      id = R.id.iv_shop_title_arrow;
      ImageView ivShopTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShopTitleArrow == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_action_buttons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.layout_customer_service;
      LinearLayout layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }

      id = R.id.layout_menu_list;
      LinearLayout layoutMenuList = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuList == null) {
        break missingId;
      }

      id = R.id.layout_payment_info;
      LinearLayout layoutPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentInfo == null) {
        break missingId;
      }

      id = R.id.line_separator_1;
      View lineSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator1 == null) {
        break missingId;
      }

      id = R.id.line_separator_2;
      View lineSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator2 == null) {
        break missingId;
      }

      id = R.id.lv_favorite;
      ImageView lvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lvFavorite == null) {
        break missingId;
      }

      id = R.id.row_shop_info;
      LinearLayout rowShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowShopInfo == null) {
        break missingId;
      }

      id = R.id.text_customer_service;
      TextView textCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerService == null) {
        break missingId;
      }

      id = R.id.text_delivery_status;
      TextView textDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.text_final_price;
      TextView textFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textFinalPrice == null) {
        break missingId;
      }

      id = R.id.text_order_time;
      TextView textOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (textOrderTime == null) {
        break missingId;
      }

      id = R.id.text_original_price;
      TextView textOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOriginalPrice == null) {
        break missingId;
      }

      id = R.id.text_payment_title;
      TextView textPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentTitle == null) {
        break missingId;
      }

      id = R.id.text_shop_title;
      TextView textShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (textShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_essential;
      LinearLayout tvMenuEssential = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuEssential == null) {
        break missingId;
      }

      id = R.id.tv_reorder_text;
      TextView tvReorderText = ViewBindings.findChildViewById(rootView, id);
      if (tvReorderText == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the root cast is the last check and
      // throws ClassCastException if the root is not a LinearLayout.
      return new OrderListReorderItemBinding((LinearLayout) rootView, btnBowlCollection,
          btnOrderDetail, btnReorder, btnWriteReview, dotDeliveryTimeAndStatus,
          ivCustomerServiceArrow, ivReorderCheck, ivShopTitleArrow, ivThumbnail,
          layoutActionButtons, layoutCustomerService, layoutMenuList, layoutPaymentInfo,
          lineSeparator1, lineSeparator2, lvFavorite, rowShopInfo, textCustomerService,
          textDeliveryStatus, textFinalPrice, textOrderTime, textOriginalPrice,
          textPaymentTitle, textShopTitle, tvCouponPrice, tvCouponTitle, tvMenuEssential,
          tvReorderText);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers catching other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
