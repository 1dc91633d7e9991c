/*
 * Binds the layout resource p62_row_new_storelist to typed fields, so code can reach each
 * ImageView, TextView and container through a field instead of calling findViewById itself. Both
 * inflate methods build the view tree and pass it to bind. bind looks up every required child by
 * id in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that id. A successful bind returns a holder whose final fields never change; getRoot
 * returns the LinearLayout at the top of the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Only bind creates an instance, so any instance a caller receives has every field set to a real
 * view.
 */
public final class P62RowNewStorelistBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. The same object is also exposed as
   * llRootview.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clFrequent;

  @NonNull
  public final ImageView clGoodDelivery;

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
  public final LinearLayout itemEvent;

  @NonNull
  public final ImageView itemEventImg;

  @NonNull
  public final TextView itemEventText;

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
  public final TextView ivFreeDelivery;

  @NonNull
  public final TextView ivShopLabel;

  @NonNull
  public final TextView ivTimeSale;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout llEventRoot;

  @NonNull
  public final LinearLayout llNewitemBenefit;

  @NonNull
  public final LinearLayout llNewitemBenefit3;

  @NonNull
  public final LinearLayout llNewitemBenefit4;

  /**
   * Declared as ConstraintLayout, unlike the LinearLayout containers, so bind needs the view under
   * ll_open_time to be a ConstraintLayout. Otherwise the typed lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llOpenTime;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot refer
   * to one object.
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
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOpenTimeDefault;

  @NonNull
  public final TextView tvShopLabelNew;

  @NonNull
  public final TextView tvShopLabelOnnuri;

  @NonNull
  public final TextView tvShopLabelSamePrice;

  @NonNull
  public final TextView txtDeliveryType;

  /**
   * Private, so bind is the only route to an instance. It stores what it is given and checks
   * nothing, relying on bind to have rejected missing views first.
   */
  private P62RowNewStorelistBinding(@NonNull LinearLayout rootView, @NonNull ImageView clFrequent,
      @NonNull ImageView clGoodDelivery, @NonNull ImageView imgLogo,
      @NonNull TextView itemBottomBage, @NonNull TextView itemDeliveryTime,
      @NonNull TextView itemDeliveryTip, @NonNull TextView itemDeliveryTipTitle,
      @NonNull TextView itemDistance, @NonNull LinearLayout itemEvent,
      @NonNull ImageView itemEventImg, @NonNull TextView itemEventText,
      @NonNull TextView itemMinPrice, @NonNull TextView itemReview, @NonNull TextView itemSaleText,
      @NonNull TextView itemStar, @NonNull TextView itemStoreName, @NonNull TextView itmeLocalPay,
      @NonNull TextView ivFreeDelivery, @NonNull TextView ivShopLabel,
      @NonNull TextView ivTimeSale, @NonNull LinearLayout line2, @NonNull LinearLayout llEventRoot,
      @NonNull LinearLayout llNewitemBenefit, @NonNull LinearLayout llNewitemBenefit3,
      @NonNull LinearLayout llNewitemBenefit4, @NonNull ConstraintLayout llOpenTime,
      @NonNull LinearLayout llRootview, @NonNull LinearLayout llUseMultiBowl,
      @NonNull LinearLayout newListItem, @NonNull LinearLayout newListItem2,
      @NonNull ImageView sdNewitemImage1, @NonNull TextView tvFcSave,
      @NonNull TextView tvGoodShop, @NonNull TextView tvNewitemBenefit3,
      @NonNull TextView tvNewitemBenefit4, @NonNull TextView tvOpenTime,
      @NonNull TextView tvOpenTimeDefault, @NonNull TextView tvShopLabelNew,
      @NonNull TextView tvShopLabelOnnuri, @NonNull TextView tvShopLabelSamePrice,
      @NonNull TextView txtDeliveryType) {
    this.rootView = rootView;
    this.clFrequent = clFrequent;
    this.clGoodDelivery = clGoodDelivery;
    this.imgLogo = imgLogo;
    this.itemBottomBage = itemBottomBage;
    this.itemDeliveryTime = itemDeliveryTime;
    this.itemDeliveryTip = itemDeliveryTip;
    this.itemDeliveryTipTitle = itemDeliveryTipTitle;
    this.itemDistance = itemDistance;
    this.itemEvent = itemEvent;
    this.itemEventImg = itemEventImg;
    this.itemEventText = itemEventText;
    this.itemMinPrice = itemMinPrice;
    this.itemReview = itemReview;
    this.itemSaleText = itemSaleText;
    this.itemStar = itemStar;
    this.itemStoreName = itemStoreName;
    this.itmeLocalPay = itmeLocalPay;
    this.ivFreeDelivery = ivFreeDelivery;
    this.ivShopLabel = ivShopLabel;
    this.ivTimeSale = ivTimeSale;
    this.line2 = line2;
    this.llEventRoot = llEventRoot;
    this.llNewitemBenefit = llNewitemBenefit;
    this.llNewitemBenefit3 = llNewitemBenefit3;
    this.llNewitemBenefit4 = llNewitemBenefit4;
    this.llOpenTime = llOpenTime;
    this.llRootview = llRootview;
    this.llUseMultiBowl = llUseMultiBowl;
    this.newListItem = newListItem;
    this.newListItem2 = newListItem2;
    this.sdNewitemImage1 = sdNewitemImage1;
    this.tvFcSave = tvFcSave;
    this.tvGoodShop = tvGoodShop;
    this.tvNewitemBenefit3 = tvNewitemBenefit3;
    this.tvNewitemBenefit4 = tvNewitemBenefit4;
    this.tvOpenTime = tvOpenTime;
    this.tvOpenTimeDefault = tvOpenTimeDefault;
    this.tvShopLabelNew = tvShopLabelNew;
    this.tvShopLabelOnnuri = tvShopLabelOnnuri;
    this.tvShopLabelSamePrice = tvShopLabelSamePrice;
    this.txtDeliveryType = txtDeliveryType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build layout parameters for
   * the root, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static P62RowNewStorelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it if asked, then binds it. A missing child id surfaces here as
   * the NullPointerException from bind.
   */
  @NonNull
  public static P62RowNewStorelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout parameters for the root. Attachment
    // is always false here and is done by hand below, so both cases share one path.
    View root = inflater.inflate(R.layout.p62_row_new_storelist, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails the view has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, not only one from inflate. The root must be a
   * LinearLayout: the cast that fills llRootview throws ClassCastException once the lookups before
   * it have passed.
   */
  @NonNull
  public static P62RowNewStorelistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set, for the error message.
    int id;
    // Lookups follow the order of the field names, so when several views are missing only the
    // first in this sequence is reported. For example, if img_logo and item_star are both absent,
    // the message names img_logo.
    missingId: {
      id = R.id.cl_frequent;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // view has the id. The result is cast to the local variable's type, so a view of the wrong
      // class fails with ClassCastException instead of reaching the null check.
      ImageView clFrequent = ViewBindings.findChildViewById(rootView, id);
      if (clFrequent == null) {
        break missingId;
      }

      id = R.id.cl_good_delivery;
      ImageView clGoodDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clGoodDelivery == null) {
        break missingId;
      }

      id = R.id.img_logo;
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

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_event_root;
      LinearLayout llEventRoot = ViewBindings.findChildViewById(rootView, id);
      if (llEventRoot == null) {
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

      id = R.id.ll_open_time;
      ConstraintLayout llOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTime == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so no id is set and no missing-id exit can
      // occur at this step. This cast is where a root that is not a LinearLayout first fails.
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

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_open_time_default;
      TextView tvOpenTimeDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeDefault == null) {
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

      id = R.id.txt_delivery_type;
      TextView txtDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryType == null) {
        break missingId;
      }

      // Reached only when all lookups returned a view, which is what makes every NonNull field
      // hold. The root is passed twice, as rootView and as llRootview.
      return new P62RowNewStorelistBinding((LinearLayout) rootView, clFrequent, clGoodDelivery,
          imgLogo, itemBottomBage, itemDeliveryTime, itemDeliveryTip, itemDeliveryTipTitle,
          itemDistance, itemEvent, itemEventImg, itemEventText, itemMinPrice, itemReview,
          itemSaleText, itemStar, itemStoreName, itmeLocalPay, ivFreeDelivery, ivShopLabel,
          ivTimeSale, line2, llEventRoot, llNewitemBenefit, llNewitemBenefit3, llNewitemBenefit4,
          llOpenTime, llRootview, llUseMultiBowl, newListItem, newListItem2, sdNewitemImage1,
          tvFcSave, tvGoodShop, tvNewitemBenefit3, tvNewitemBenefit4, tvOpenTime, tvOpenTimeDefault,
          tvShopLabelNew, tvShopLabelOnnuri, tvShopLabelSamePrice, txtDeliveryType);
    }
    // id still holds the value from the failed step. getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported here, when the binding is made, instead of later as a null on
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
