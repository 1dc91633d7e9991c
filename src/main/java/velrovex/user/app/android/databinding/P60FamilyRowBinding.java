/*
 * Holds typed references to thirty views of the p60_family_row layout, whose root is a
 * LinearLayout, so callers reach them as final fields instead of repeated id lookups. Instances
 * come only from the static factories. The inflate overloads build the tree from
 * R.layout.p60_family_row and pass it to bind, and bind also accepts a tree inflated elsewhere.
 * bind resolves every field's id under the root in one fixed order. It either returns a fully
 * populated binding or throws an exception naming the first id it could not find. Nothing is
 * reassigned after construction.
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

/**
 * Implements ViewBinding, whose one requirement, getRoot, is met by the stored root; every view
 * field is final and set once in the private constructor.
 */
public final class P60FamilyRowBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind fills it by casting the supplied
   * view to LinearLayout after all child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBowlCollection;

  @NonNull
  public final TextView btnOrderDetail;

  /**
   * Declared as a LinearLayout rather than a TextView; the view under btn_reorder must be of that
   * class or the assignment in bind throws ClassCastException.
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
   * The three separators are held as plain View, so only View-level calls apply to them without a
   * further cast.
   */
  @NonNull
  public final View lineSeparator1;

  @NonNull
  public final View lineSeparator2;

  @NonNull
  public final View lineSeparator3;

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
   * Typed LinearLayout despite the tv prefix, so it must be handled as a container, not as text.
   */
  @NonNull
  public final LinearLayout tvMenuEssential;

  @NonNull
  public final TextView tvReorderText;

  @NonNull
  public final TextView tvStoreStatus;

  /**
   * Private so that bind is the only caller, and bind passes only references it has already
   * checked for null; the constructor itself stores them without any checks.
   */
  private P60FamilyRowBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBowlCollection,
      @NonNull TextView btnOrderDetail, @NonNull LinearLayout btnReorder,
      @NonNull TextView btnWriteReview, @NonNull TextView dotDeliveryTimeAndStatus,
      @NonNull ImageView ivCustomerServiceArrow, @NonNull ImageView ivReorderCheck,
      @NonNull ImageView ivShopTitleArrow, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout layoutActionButtons, @NonNull LinearLayout layoutCustomerService,
      @NonNull LinearLayout layoutMenuList, @NonNull LinearLayout layoutPaymentInfo,
      @NonNull View lineSeparator1, @NonNull View lineSeparator2, @NonNull View lineSeparator3,
      @NonNull ImageView lvFavorite, @NonNull LinearLayout rowShopInfo,
      @NonNull TextView textCustomerService, @NonNull TextView textDeliveryStatus,
      @NonNull TextView textFinalPrice, @NonNull TextView textOrderTime,
      @NonNull TextView textOriginalPrice, @NonNull TextView textPaymentTitle,
      @NonNull TextView textShopTitle, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponTitle, @NonNull LinearLayout tvMenuEssential,
      @NonNull TextView tvReorderText, @NonNull TextView tvStoreStatus) {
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
    this.lineSeparator3 = lineSeparator3;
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
    this.tvStoreStatus = tvStoreStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, already narrowed to LinearLayout, which is the
    // view a caller adds to its hierarchy when inflate did not attach it.
    return rootView;
  }

  @NonNull
  public static P60FamilyRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes of the root element, so use
    // the three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static P60FamilyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with attachToRoot true inflate returns the parent rather
    // than the layout root, and bind needs the layout root; passing parent still lets the root get
    // layout parameters built from it.
    View root = inflater.inflate(R.layout.p60_family_row, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, using the layout parameters produced during
      // inflation.
      parent.addView(root);
    }
    // bind runs even on a freshly inflated tree, so a layout lacking any expected id fails here
    // rather than when a field is first used.
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches the root's children and their
   * descendants but not the root itself. Each result is cast to the declared local type, so an id
   * attached to a view of another class throws ClassCastException instead of breaking out as
   * missing.
   */
  @NonNull
  public static P60FamilyRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Labelled block: every failed lookup breaks to the code after it with id still holding the
    // failing id, and the return inside is the only successful exit. Example: if
    // btn_bowl_collection and btn_order_detail exist but btn_reorder does not, the third check
    // breaks, the exception names btn_reorder, and no later id is looked up.
    missingId: {
      // Lookup order matches field order and decides which id is reported when several are missing
      // at once.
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

      // Separators are looked up as View, so any view class under these ids satisfies the
      // assignment.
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

      id = R.id.line_separator_3;
      View lineSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator3 == null) {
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

      // Looked up as LinearLayout to match the field type; a TextView under tv_menu_essential
      // would fail the cast here.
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

      // Final lookup; passing it means none of the thirty ids is missing.
      id = R.id.tv_store_status;
      TextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null; the root cast comes last, so a
      // missing child is reported before a wrong root class.
      return new P60FamilyRowBinding((LinearLayout) rootView, btnBowlCollection, btnOrderDetail,
          btnReorder, btnWriteReview, dotDeliveryTimeAndStatus, ivCustomerServiceArrow,
          ivReorderCheck, ivShopTitleArrow, ivThumbnail, layoutActionButtons, layoutCustomerService,
          layoutMenuList, layoutPaymentInfo, lineSeparator1, lineSeparator2, lineSeparator3,
          lvFavorite, rowShopInfo, textCustomerService, textDeliveryStatus, textFinalPrice,
          textOrderTime, textOriginalPrice, textPaymentTitle, textShopTitle, tvCouponPrice,
          tvCouponTitle, tvMenuEssential, tvReorderText, tvStoreStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
