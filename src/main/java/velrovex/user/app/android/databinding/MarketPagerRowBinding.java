/*
 * Wraps one inflated market_pager_row layout and exposes each of its id-bearing views as a typed,
 * non-null public field. Callers get an instance from inflate, which inflates the layout and then
 * hands the root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up every required view by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. It builds the object only when every lookup succeeds. The
 * root LinearLayout is held twice: privately as rootView and publicly as llRootview.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, so the only way
 * to obtain an instance is through bind, directly or via inflate.
 */
public final class MarketPagerRowBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot; it is the same object that llRootview holds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field's declared type must match the class of the view the layout places at that
   * id, because bind assigns the lookup result straight into a variable of this type.
   */
  @NonNull
  public final TextView couponLine;

  @NonNull
  public final CardView cvItemImage2;

  @NonNull
  public final CardView cvItemImage3;

  @NonNull
  public final TextView eventLine;

  @NonNull
  public final LinearLayout itemAddImage;

  @NonNull
  public final TextView itemDeliveryTime;

  @NonNull
  public final TextView itemDeliveryTip;

  @NonNull
  public final TextView itemDistance;

  @NonNull
  public final LinearLayout itemEvent;

  @NonNull
  public final ImageView itemEventImg;

  @NonNull
  public final TextView itemEventText;

  @NonNull
  public final TextView itemGoodDelivery;

  @NonNull
  public final ImageView itemImage2;

  @NonNull
  public final ImageView itemImage3;

  @NonNull
  public final ImageView itemLine;

  @NonNull
  public final TextView itemMinPrice;

  @NonNull
  public final TextView itemReview;

  @NonNull
  public final TextView itemSaleText;

  @NonNull
  public final TextView itemStar;

  @NonNull
  public final TextView itemStoreName;

  @NonNull
  public final TextView itmeLocalPay;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivRepresent;

  @NonNull
  public final ImageView ivTimeSale;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout linearGroup;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llNewitemBenefit;

  @NonNull
  public final LinearLayout llNewitemBenefit1;

  @NonNull
  public final LinearLayout llNewitemBenefit2;

  @NonNull
  public final LinearLayout llNewitemBenefit3;

  @NonNull
  public final LinearLayout llNewitemBenefit4;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it and getRoot() refer to
   * one object.
   */
  @NonNull
  public final LinearLayout llRootview;

  @NonNull
  public final LinearLayout llUseMultiBowl;

  @NonNull
  public final LinearLayout newListItem;

  @NonNull
  public final LinearLayout newListItem2;

  @NonNull
  public final TextView normalLine;

  /**
   * The only RelativeLayout-typed field; bind assigns its lookup into a RelativeLayout variable,
   * so a different container class at p62_header fails there.
   */
  @NonNull
  public final RelativeLayout p62Header;

  @NonNull
  public final TextView rocketLine;

  @NonNull
  public final ImageView sdNewitemImage1;

  @NonNull
  public final TextView stampLine;

  @NonNull
  public final TextView timesaleLine;

  @NonNull
  public final TextView tvGoodShop;

  @NonNull
  public final TextView tvMainClose;

  @NonNull
  public final TextView tvNewitemBenefit1;

  @NonNull
  public final TextView tvNewitemBenefit2;

  @NonNull
  public final TextView tvNewitemBenefit3;

  @NonNull
  public final TextView tvNewitemBenefit4;

  @NonNull
  public final TextView tvSubClose;

  @NonNull
  public final TextView tvTimeSale;

  @NonNull
  public final TextView txtDeliveryType;

  private MarketPagerRowBinding(@NonNull LinearLayout rootView, @NonNull TextView couponLine,
      @NonNull CardView cvItemImage2, @NonNull CardView cvItemImage3,
      @NonNull TextView eventLine, @NonNull LinearLayout itemAddImage,
      @NonNull TextView itemDeliveryTime, @NonNull TextView itemDeliveryTip,
      @NonNull TextView itemDistance, @NonNull LinearLayout itemEvent,
      @NonNull ImageView itemEventImg, @NonNull TextView itemEventText,
      @NonNull TextView itemGoodDelivery, @NonNull ImageView itemImage2,
      @NonNull ImageView itemImage3, @NonNull ImageView itemLine, @NonNull TextView itemMinPrice,
      @NonNull TextView itemReview, @NonNull TextView itemSaleText, @NonNull TextView itemStar,
      @NonNull TextView itemStoreName, @NonNull TextView itmeLocalPay, @NonNull ImageView ivFilter,
      @NonNull ImageView ivRepresent, @NonNull ImageView ivTimeSale, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout linearGroup, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llNewitemBenefit, @NonNull LinearLayout llNewitemBenefit1,
      @NonNull LinearLayout llNewitemBenefit2, @NonNull LinearLayout llNewitemBenefit3,
      @NonNull LinearLayout llNewitemBenefit4, @NonNull LinearLayout llRootview,
      @NonNull LinearLayout llUseMultiBowl, @NonNull LinearLayout newListItem,
      @NonNull LinearLayout newListItem2, @NonNull TextView normalLine,
      @NonNull RelativeLayout p62Header, @NonNull TextView rocketLine,
      @NonNull ImageView sdNewitemImage1, @NonNull TextView stampLine,
      @NonNull TextView timesaleLine, @NonNull TextView tvGoodShop, @NonNull TextView tvMainClose,
      @NonNull TextView tvNewitemBenefit1, @NonNull TextView tvNewitemBenefit2,
      @NonNull TextView tvNewitemBenefit3, @NonNull TextView tvNewitemBenefit4,
      @NonNull TextView tvSubClose, @NonNull TextView tvTimeSale, @NonNull TextView txtDeliveryType) {
    // References are stored as passed; the binding owns no views of its own and only points into
    // the inflated tree.
    this.rootView = rootView;
    this.couponLine = couponLine;
    this.cvItemImage2 = cvItemImage2;
    this.cvItemImage3 = cvItemImage3;
    this.eventLine = eventLine;
    this.itemAddImage = itemAddImage;
    this.itemDeliveryTime = itemDeliveryTime;
    this.itemDeliveryTip = itemDeliveryTip;
    this.itemDistance = itemDistance;
    this.itemEvent = itemEvent;
    this.itemEventImg = itemEventImg;
    this.itemEventText = itemEventText;
    this.itemGoodDelivery = itemGoodDelivery;
    this.itemImage2 = itemImage2;
    this.itemImage3 = itemImage3;
    this.itemLine = itemLine;
    this.itemMinPrice = itemMinPrice;
    this.itemReview = itemReview;
    this.itemSaleText = itemSaleText;
    this.itemStar = itemStar;
    this.itemStoreName = itemStoreName;
    this.itmeLocalPay = itmeLocalPay;
    this.ivFilter = ivFilter;
    this.ivRepresent = ivRepresent;
    this.ivTimeSale = ivTimeSale;
    this.line1 = line1;
    this.line2 = line2;
    this.linearGroup = linearGroup;
    this.llClose = llClose;
    this.llNewitemBenefit = llNewitemBenefit;
    this.llNewitemBenefit1 = llNewitemBenefit1;
    this.llNewitemBenefit2 = llNewitemBenefit2;
    this.llNewitemBenefit3 = llNewitemBenefit3;
    this.llNewitemBenefit4 = llNewitemBenefit4;
    // Receives the same reference as rootView above, because bind passes the cast root for both
    // parameters.
    this.llRootview = llRootview;
    this.llUseMultiBowl = llUseMultiBowl;
    this.newListItem = newListItem;
    this.newListItem2 = newListItem2;
    this.normalLine = normalLine;
    this.p62Header = p62Header;
    this.rocketLine = rocketLine;
    this.sdNewitemImage1 = sdNewitemImage1;
    this.stampLine = stampLine;
    this.timesaleLine = timesaleLine;
    this.tvGoodShop = tvGoodShop;
    this.tvMainClose = tvMainClose;
    this.tvNewitemBenefit1 = tvNewitemBenefit1;
    this.tvNewitemBenefit2 = tvNewitemBenefit2;
    this.tvNewitemBenefit3 = tvNewitemBenefit3;
    this.tvNewitemBenefit4 = tvNewitemBenefit4;
    this.tvSubClose = tvSubClose;
    this.tvTimeSale = tvTimeSale;
    this.txtDeliveryType = txtDeliveryType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls yield the same instance.
    return rootView;
  }

  @NonNull
  public static MarketPagerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a container to supply its layout
    // parameters and is not attached anywhere; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPagerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only supplies layout
    // parameters for the root, and attaching is done below so that it can be made conditional.
    View root = inflater.inflate(R.layout.market_pager_row, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Builds a binding from a root already inflated elsewhere; rootView must be a LinearLayout and
   * must contain every id listed below.
   */
  @NonNull
  public static MarketPagerRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block used as a jump target. Any failed lookup breaks out of it, skipping the return
    // at the end, and execution falls through to the throw with id still holding the failing
    // lookup's id. For example, if coupon_line is found but cv_item_image2 is not, the block exits
    // with id equal to R.id.cv_item_image2.
    missingId: {
      id = R.id.coupon_line;
      // findChildViewById is generic over the result type, so the cast happens on this assignment;
      // a view of another class at this id raises ClassCastException here rather than the
      // missing-view exception.
      TextView couponLine = ViewBindings.findChildViewById(rootView, id);
      if (couponLine == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first absence, so only the earliest
      // missing id is reported even when several are missing.
      id = R.id.cv_item_image2;
      CardView cvItemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cvItemImage2 == null) {
        break missingId;
      }

      id = R.id.cv_item_image3;
      CardView cvItemImage3 = ViewBindings.findChildViewById(rootView, id);
      if (cvItemImage3 == null) {
        break missingId;
      }

      id = R.id.event_line;
      TextView eventLine = ViewBindings.findChildViewById(rootView, id);
      if (eventLine == null) {
        break missingId;
      }

      id = R.id.itemAddImage;
      LinearLayout itemAddImage = ViewBindings.findChildViewById(rootView, id);
      if (itemAddImage == null) {
        break missingId;
      }

      id = R.id.item_deliveryTime;
      TextView itemDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTime == null) {
        break missingId;
      }

      id = R.id.item_deliveryTip;
      TextView itemDeliveryTip = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTip == null) {
        break missingId;
      }

      id = R.id.item_distance;
      TextView itemDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemDistance == null) {
        break missingId;
      }

      id = R.id.item_event;
      LinearLayout itemEvent = ViewBindings.findChildViewById(rootView, id);
      if (itemEvent == null) {
        break missingId;
      }

      id = R.id.item_event_img;
      ImageView itemEventImg = ViewBindings.findChildViewById(rootView, id);
      if (itemEventImg == null) {
        break missingId;
      }

      id = R.id.item_event_text;
      TextView itemEventText = ViewBindings.findChildViewById(rootView, id);
      if (itemEventText == null) {
        break missingId;
      }

      id = R.id.item_good_delivery;
      TextView itemGoodDelivery = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodDelivery == null) {
        break missingId;
      }

      id = R.id.item_image2;
      ImageView itemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage2 == null) {
        break missingId;
      }

      id = R.id.item_image3;
      ImageView itemImage3 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage3 == null) {
        break missingId;
      }

      id = R.id.item_line;
      ImageView itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_minPrice;
      TextView itemMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMinPrice == null) {
        break missingId;
      }

      id = R.id.item_review;
      TextView itemReview = ViewBindings.findChildViewById(rootView, id);
      if (itemReview == null) {
        break missingId;
      }

      id = R.id.item_saleText;
      TextView itemSaleText = ViewBindings.findChildViewById(rootView, id);
      if (itemSaleText == null) {
        break missingId;
      }

      id = R.id.item_star;
      TextView itemStar = ViewBindings.findChildViewById(rootView, id);
      if (itemStar == null) {
        break missingId;
      }

      id = R.id.item_storeName;
      TextView itemStoreName = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreName == null) {
        break missingId;
      }

      id = R.id.itme_LocalPay;
      TextView itmeLocalPay = ViewBindings.findChildViewById(rootView, id);
      if (itmeLocalPay == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_represent;
      ImageView ivRepresent = ViewBindings.findChildViewById(rootView, id);
      if (ivRepresent == null) {
        break missingId;
      }

      id = R.id.iv_time_sale;
      ImageView ivTimeSale = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSale == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linear_group;
      LinearLayout linearGroup = ViewBindings.findChildViewById(rootView, id);
      if (linearGroup == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // The container id ll_newitem_benefit is checked before its numbered children
      // ll_newitem_benefit_1 to _4, each of which is required on its own.
      id = R.id.ll_newitem_benefit;
      LinearLayout llNewitemBenefit = ViewBindings.findChildViewById(rootView, id);
      if (llNewitemBenefit == null) {
        break missingId;
      }

      id = R.id.ll_newitem_benefit_1;
      LinearLayout llNewitemBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (llNewitemBenefit1 == null) {
        break missingId;
      }

      id = R.id.ll_newitem_benefit_2;
      LinearLayout llNewitemBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (llNewitemBenefit2 == null) {
        break missingId;
      }

      id = R.id.ll_newitem_benefit_3;
      LinearLayout llNewitemBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (llNewitemBenefit3 == null) {
        break missingId;
      }

      id = R.id.ll_newitem_benefit_4;
      LinearLayout llNewitemBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (llNewitemBenefit4 == null) {
        break missingId;
      }

      // The root is cast here, between lookups, rather than looked up; a non-LinearLayout root
      // fails with ClassCastException only after every earlier lookup has succeeded.
      LinearLayout llRootview = (LinearLayout) rootView;

      id = R.id.ll_use_multi_bowl;
      LinearLayout llUseMultiBowl = ViewBindings.findChildViewById(rootView, id);
      if (llUseMultiBowl == null) {
        break missingId;
      }

      id = R.id.new_list_item;
      LinearLayout newListItem = ViewBindings.findChildViewById(rootView, id);
      if (newListItem == null) {
        break missingId;
      }

      id = R.id.new_list_item_2;
      LinearLayout newListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (newListItem2 == null) {
        break missingId;
      }

      id = R.id.normal_line;
      TextView normalLine = ViewBindings.findChildViewById(rootView, id);
      if (normalLine == null) {
        break missingId;
      }

      // Assigned to a RelativeLayout variable, so this is where a type mismatch at p62_header
      // would surface.
      id = R.id.p62_header;
      RelativeLayout p62Header = ViewBindings.findChildViewById(rootView, id);
      if (p62Header == null) {
        break missingId;
      }

      id = R.id.rocket_line;
      TextView rocketLine = ViewBindings.findChildViewById(rootView, id);
      if (rocketLine == null) {
        break missingId;
      }

      id = R.id.sd_newitem_image1;
      ImageView sdNewitemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (sdNewitemImage1 == null) {
        break missingId;
      }

      id = R.id.stamp_line;
      TextView stampLine = ViewBindings.findChildViewById(rootView, id);
      if (stampLine == null) {
        break missingId;
      }

      id = R.id.timesale_line;
      TextView timesaleLine = ViewBindings.findChildViewById(rootView, id);
      if (timesaleLine == null) {
        break missingId;
      }

      id = R.id.tv_good_shop;
      TextView tvGoodShop = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodShop == null) {
        break missingId;
      }

      id = R.id.tv_main_close;
      TextView tvMainClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMainClose == null) {
        break missingId;
      }

      // Each numbered text view is required independently of its matching ll_newitem_benefit
      // container found earlier.
      id = R.id.tv_newitem_benefit_1;
      TextView tvNewitemBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewitemBenefit1 == null) {
        break missingId;
      }

      id = R.id.tv_newitem_benefit_2;
      TextView tvNewitemBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewitemBenefit2 == null) {
        break missingId;
      }

      id = R.id.tv_newitem_benefit_3;
      TextView tvNewitemBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewitemBenefit3 == null) {
        break missingId;
      }

      id = R.id.tv_newitem_benefit_4;
      TextView tvNewitemBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewitemBenefit4 == null) {
        break missingId;
      }

      id = R.id.tv_sub_close;
      TextView tvSubClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSubClose == null) {
        break missingId;
      }

      id = R.id.tv_timeSale;
      TextView tvTimeSale = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSale == null) {
        break missingId;
      }

      // Last required lookup; passing it means every id was found and the constructor call below
      // cannot receive a null view.
      id = R.id.txt_delivery_type;
      TextView txtDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryType == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and also passed as llRootview, so both
      // constructor slots receive the same object.
      return new MarketPagerRowBinding((LinearLayout) rootView, couponLine, cvItemImage2,
          cvItemImage3, eventLine, itemAddImage, itemDeliveryTime, itemDeliveryTip, itemDistance,
          itemEvent, itemEventImg, itemEventText, itemGoodDelivery, itemImage2, itemImage3, itemLine,
          itemMinPrice, itemReview, itemSaleText, itemStar, itemStoreName, itmeLocalPay, ivFilter,
          ivRepresent, ivTimeSale, line1, line2, linearGroup, llClose, llNewitemBenefit,
          llNewitemBenefit1, llNewitemBenefit2, llNewitemBenefit3,
          llNewitemBenefit4, llRootview, llUseMultiBowl, newListItem, newListItem2, normalLine,
          p62Header, rocketLine, sdNewitemImage1, stampLine, timesaleLine, tvGoodShop, tvMainClose,
          tvNewitemBenefit1, tvNewitemBenefit2, tvNewitemBenefit3, tvNewitemBenefit4, tvSubClose,
          tvTimeSale, txtDeliveryType);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // "package:type/entry" name and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view is reported as NullPointerException, with the resource name appended
    // to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
