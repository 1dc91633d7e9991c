/*
 * Binds the row inflated from R.layout.nearbydiscount_row, whose LinearLayout root carries
 * twenty-seven required child views plus newListItem, which is the root itself. Inflation is
 * delegated to bind, which walks the ids in a fixed order, casts the root partway through, and
 * calls the private constructor with all twenty-eight views only when every lookup returned a
 * view. Callers then read the final fields directly; the binding holds references and no other
 * state. A missing id ends bind with a NullPointerException naming that id.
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

public final class NearbydiscountRowBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind always gives it the same object as newListItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView itemBottomBage;

  @NonNull
  public final TextView itemDeliveryTime;

  @NonNull
  public final TextView itemDeliveryTip;

  @NonNull
  public final TextView itemDeliveryTipTitle;

  @NonNull
  public final TextView itemDistance;

  @NonNull
  public final TextView itemMinPrice;

  @NonNull
  public final TextView itemReview;

  @NonNull
  public final TextView itemStar;

  @NonNull
  public final TextView itemStoreName;

  @NonNull
  public final TextView itmeLocalPay;

  /**
   * Typed TextView despite the iv prefix, as are ivShopLabel and ivTimeSale, so only TextView
   * methods are available on them.
   */
  @NonNull
  public final TextView ivFreeDelivery;

  @NonNull
  public final TextView ivShopLabel;

  @NonNull
  public final TextView ivTimeSale;

  /**
   * One of three LinearLayout fields bound alongside the TextViews tvNewitemBenefit3 and
   * tvNewitemBenefit4; all are required, so a layout without any one of them cannot be bound.
   */
  @NonNull
  public final LinearLayout llNewitemBenefit;

  @NonNull
  public final LinearLayout llNewitemBenefit3;

  @NonNull
  public final LinearLayout llNewitemBenefit4;

  @NonNull
  public final LinearLayout llUseMultiBowl;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout newListItem;

  /**
   * Typed ImageView; the layout view with this id has to be an ImageView or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final ImageView sdNewitemImage1;

  @NonNull
  public final TextView tvFcSave;

  @NonNull
  public final TextView tvGoodShop;

  @NonNull
  public final TextView tvNewitemBenefit3;

  @NonNull
  public final TextView tvNewitemBenefit4;

  @NonNull
  public final TextView tvShopLabelNew;

  @NonNull
  public final TextView tvShopLabelOnnuri;

  @NonNull
  public final TextView tvShopLabelSamePrice;

  @NonNull
  public final TextView txtDeliveryType;

  /**
   * Arguments are positional and mostly of type TextView, so swapping two of them still compiles
   * but binds each field to the other's view; the order here must match the call in bind.
   */
  private NearbydiscountRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull TextView itemBottomBage, @NonNull TextView itemDeliveryTime,
      @NonNull TextView itemDeliveryTip, @NonNull TextView itemDeliveryTipTitle,
      @NonNull TextView itemDistance, @NonNull TextView itemMinPrice, @NonNull TextView itemReview,
      @NonNull TextView itemStar, @NonNull TextView itemStoreName, @NonNull TextView itmeLocalPay,
      @NonNull TextView ivFreeDelivery, @NonNull TextView ivShopLabel,
      @NonNull TextView ivTimeSale, @NonNull LinearLayout llNewitemBenefit,
      @NonNull LinearLayout llNewitemBenefit3, @NonNull LinearLayout llNewitemBenefit4,
      @NonNull LinearLayout llUseMultiBowl, @NonNull LinearLayout newListItem,
      @NonNull ImageView sdNewitemImage1, @NonNull TextView tvFcSave,
      @NonNull TextView tvGoodShop, @NonNull TextView tvNewitemBenefit3,
      @NonNull TextView tvNewitemBenefit4, @NonNull TextView tvShopLabelNew,
      @NonNull TextView tvShopLabelOnnuri, @NonNull TextView tvShopLabelSamePrice,
      @NonNull TextView txtDeliveryType) {
    // Stores references only; no view is copied or changed, so the binding sees later edits to
    // these views.
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.itemBottomBage = itemBottomBage;
    this.itemDeliveryTime = itemDeliveryTime;
    this.itemDeliveryTip = itemDeliveryTip;
    this.itemDeliveryTipTitle = itemDeliveryTipTitle;
    this.itemDistance = itemDistance;
    this.itemMinPrice = itemMinPrice;
    this.itemReview = itemReview;
    this.itemStar = itemStar;
    this.itemStoreName = itemStoreName;
    this.itmeLocalPay = itmeLocalPay;
    this.ivFreeDelivery = ivFreeDelivery;
    this.ivShopLabel = ivShopLabel;
    this.ivTimeSale = ivTimeSale;
    this.llNewitemBenefit = llNewitemBenefit;
    this.llNewitemBenefit3 = llNewitemBenefit3;
    this.llNewitemBenefit4 = llNewitemBenefit4;
    this.llUseMultiBowl = llUseMultiBowl;
    this.newListItem = newListItem;
    this.sdNewitemImage1 = sdNewitemImage1;
    this.tvFcSave = tvFcSave;
    this.tvGoodShop = tvGoodShop;
    this.tvNewitemBenefit3 = tvNewitemBenefit3;
    this.tvNewitemBenefit4 = tvNewitemBenefit4;
    this.tvShopLabelNew = tvShopLabelNew;
    this.tvShopLabelOnnuri = tvShopLabelOnnuri;
    this.tvShopLabelSamePrice = tvShopLabelSamePrice;
    this.txtDeliveryType = txtDeliveryType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same object as newListItem.
    return rootView;
  }

  @NonNull
  public static NearbydiscountRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is supplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbydiscountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which keeps the return value the row root;
    // forwarding true would return parent and make bind search the container instead.
    View root = inflater.inflate(R.layout.nearbydiscount_row, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached; attaching first does not change which views
    // it finds, since it searches only under the root.
    return bind(root);
  }

  @NonNull
  public static NearbydiscountRowBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id and then searches, so a break out of this labeled block leaves id at the
    // absent view; for example, if item_distance and tv_fc_save were both missing, the lookups
    // stop at item_distance, the sixth one, and only it is named.
    missingId: {
      id = R.id.img_logo;
      // findChildViewById returns null when no descendant has the id; its result is cast to the
      // declared type at assignment, so a view of another class throws ClassCastException here
      // instead of breaking.
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.item_bottom_bage;
      TextView itemBottomBage = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomBage == null) {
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

      id = R.id.item_deliveryTip_title;
      TextView itemDeliveryTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTipTitle == null) {
        break missingId;
      }

      id = R.id.item_distance;
      TextView itemDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemDistance == null) {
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

      id = R.id.iv_free_delivery;
      TextView ivFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeDelivery == null) {
        break missingId;
      }

      id = R.id.iv_shop_label;
      TextView ivShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLabel == null) {
        break missingId;
      }

      id = R.id.iv_time_sale;
      TextView ivTimeSale = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSale == null) {
        break missingId;
      }

      id = R.id.ll_newitem_benefit;
      LinearLayout llNewitemBenefit = ViewBindings.findChildViewById(rootView, id);
      if (llNewitemBenefit == null) {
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

      id = R.id.ll_use_multi_bowl;
      LinearLayout llUseMultiBowl = ViewBindings.findChildViewById(rootView, id);
      if (llUseMultiBowl == null) {
        break missingId;
      }

      // Taken from the root by cast, after eighteen successful lookups; a root that is not a
      // LinearLayout therefore throws ClassCastException here unless an earlier id was already
      // missing.
      LinearLayout newListItem = (LinearLayout) rootView;

      id = R.id.sd_newitem_image1;
      ImageView sdNewitemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (sdNewitemImage1 == null) {
        break missingId;
      }

      id = R.id.tv_fc_save;
      TextView tvFcSave = ViewBindings.findChildViewById(rootView, id);
      if (tvFcSave == null) {
        break missingId;
      }

      id = R.id.tv_good_shop;
      TextView tvGoodShop = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodShop == null) {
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

      id = R.id.tv_shop_label_new;
      TextView tvShopLabelNew = ViewBindings.findChildViewById(rootView, id);
      if (tvShopLabelNew == null) {
        break missingId;
      }

      id = R.id.tv_shop_label_onnuri;
      TextView tvShopLabelOnnuri = ViewBindings.findChildViewById(rootView, id);
      if (tvShopLabelOnnuri == null) {
        break missingId;
      }

      id = R.id.tv_shop_label_same_price;
      TextView tvShopLabelSamePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopLabelSamePrice == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all twenty-seven searches found a view.
      id = R.id.txt_delivery_type;
      TextView txtDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryType == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and newListItem end up as the same object.
      return new NearbydiscountRowBinding((LinearLayout) rootView, imgLogo, itemBottomBage,
          itemDeliveryTime, itemDeliveryTip, itemDeliveryTipTitle, itemDistance, itemMinPrice,
          itemReview, itemStar, itemStoreName, itmeLocalPay, ivFreeDelivery, ivShopLabel, ivTimeSale,
          llNewitemBenefit, llNewitemBenefit3, llNewitemBenefit4, llUseMultiBowl, newListItem,
          sdNewitemImage1, tvFcSave, tvGoodShop, tvNewitemBenefit3, tvNewitemBenefit4,
          tvShopLabelNew, tvShopLabelOnnuri, tvShopLabelSamePrice, txtDeliveryType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps the guarantee that each of the twenty-eight fields is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
