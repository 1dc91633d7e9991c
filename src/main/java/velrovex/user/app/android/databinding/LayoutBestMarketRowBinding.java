/*
 * Binds one best-market row to eighteen final view fields: four image views, two linear layouts
 * and twelve text views. Every path through inflate ends in bind, which checks seventeen child ids
 * one after another and throws a NullPointerException naming the first one that is absent. The
 * eighteenth field, llMarket, is not looked up. It is the row's root itself, so llMarket and
 * getRoot() refer to one LinearLayout, and changes made through either affect the whole row. The
 * constructor is private and reached only from bind, so a returned binding always has every field
 * set.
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

public final class LayoutBestMarketRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemMinPrice;

  @NonNull
  public final ImageView ivFreeDelivery;

  @NonNull
  public final ImageView ivShopLabel;

  @NonNull
  public final ImageView ivTimeSale;

  /**
   * A child container found by id, distinct from the root, unlike llMarket below.
   */
  @NonNull
  public final LinearLayout llClose;

  /**
   * Same object as rootView. bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGoodShop2;

  @NonNull
  public final TextView tvMainClose;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvMarketNum;

  @NonNull
  public final TextView tvMarketScore;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvRocket;

  @NonNull
  public final TextView tvStamp;

  @NonNull
  public final TextView tvSubClose;

  @NonNull
  public final TextView tvUseBowl;

  /**
   * Receives views that are already resolved. Twelve parameters share the type TextView, so
   * swapping two arguments would still compile but wire the wrong views to the fields.
   */
  private LayoutBestMarketRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
      @NonNull TextView itemMinPrice, @NonNull ImageView ivFreeDelivery,
      @NonNull ImageView ivShopLabel, @NonNull ImageView ivTimeSale, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llMarket, @NonNull TextView tvCoupon, @NonNull TextView tvGoodShop2,
      @NonNull TextView tvMainClose, @NonNull TextView tvMarketName, @NonNull TextView tvMarketNum,
      @NonNull TextView tvMarketScore, @NonNull TextView tvPayName, @NonNull TextView tvRocket,
      @NonNull TextView tvStamp, @NonNull TextView tvSubClose, @NonNull TextView tvUseBowl) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemMinPrice = itemMinPrice;
    this.ivFreeDelivery = ivFreeDelivery;
    this.ivShopLabel = ivShopLabel;
    this.ivTimeSale = ivTimeSale;
    this.llClose = llClose;
    this.llMarket = llMarket;
    this.tvCoupon = tvCoupon;
    this.tvGoodShop2 = tvGoodShop2;
    this.tvMainClose = tvMainClose;
    this.tvMarketName = tvMarketName;
    this.tvMarketNum = tvMarketNum;
    this.tvMarketScore = tvMarketScore;
    this.tvPayName = tvPayName;
    this.tvRocket = tvRocket;
    this.tvStamp = tvStamp;
    this.tvSubClose = tvSubClose;
    this.tvUseBowl = tvUseBowl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBestMarketRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent gives layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBestMarketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row's root, which bind casts; any attaching
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.layout_best_market_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBestMarketRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The resource id keeps its mixed-case name item_minPrice; only the Java field is camel
      // case.
      id = R.id.item_minPrice;
      TextView itemMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMinPrice == null) {
        break missingId;
      }

      id = R.id.iv_free_delivery;
      ImageView ivFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeDelivery == null) {
        break missingId;
      }

      id = R.id.iv_shop_label;
      ImageView ivShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLabel == null) {
        break missingId;
      }

      id = R.id.iv_time_sale;
      ImageView ivTimeSale = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSale == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // No lookup or null check here, because the root is this container. id keeps the previous
      // value, which is harmless because no break can happen before the next assignment.
      LinearLayout llMarket = (LinearLayout) rootView;

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_good_shop2;
      TextView tvGoodShop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodShop2 == null) {
        break missingId;
      }

      id = R.id.tv_main_close;
      TextView tvMainClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMainClose == null) {
        break missingId;
      }

      id = R.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tv_market_num;
      TextView tvMarketNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketNum == null) {
        break missingId;
      }

      id = R.id.tv_market_score;
      TextView tvMarketScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketScore == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_rocket;
      TextView tvRocket = ViewBindings.findChildViewById(rootView, id);
      if (tvRocket == null) {
        break missingId;
      }

      id = R.id.tv_stamp;
      TextView tvStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp == null) {
        break missingId;
      }

      id = R.id.tv_sub_close;
      TextView tvSubClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSubClose == null) {
        break missingId;
      }

      id = R.id.tv_use_bowl;
      TextView tvUseBowl = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBowl == null) {
        break missingId;
      }

      // The root reaches the constructor twice, cast once as rootView and once earlier as
      // llMarket. Both casts are of the same object.
      return new LayoutBestMarketRowBinding((LinearLayout) rootView, itemImage, itemMinPrice,
          ivFreeDelivery, ivShopLabel, ivTimeSale, llClose, llMarket, tvCoupon, tvGoodShop2,
          tvMainClose, tvMarketName, tvMarketNum, tvMarketScore, tvPayName, tvRocket, tvStamp,
          tvSubClose, tvUseBowl);
    }
    // Example: if tv_pay_name is absent, the twelve lookups before it succeed and id equals
    // R.id.tv_pay_name. The message then ends with :id/tv_pay_name, and the ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
