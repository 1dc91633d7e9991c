/*
 * Holds typed references to the views of the item_favorite_list layout, so a caller can fill a row
 * without repeated id lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and, only if all are found,
 * passes them with the root to the private constructor. The first absent id stops the lookups and
 * is reported by its resource name in a NullPointerException. The root must be a LinearLayout, and
 * it is exposed twice: through getRoot and as the llRootview field.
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
import velrovex.user.app.android.custom.CharacterWrapTextView;

/**
 * The constructor is private and only bind calls it, so a caller never sees an instance with a
 * null field.
 */
public final class ItemFavoriteListBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object as llRootview.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout flLogo;

  @NonNull
  public final TextView itemDeliveryTime2;

  @NonNull
  public final TextView itemPackingText2;

  @NonNull
  public final ImageView ivFavoriteStar1;

  @NonNull
  public final ImageView ivFrequent;

  @NonNull
  public final ImageView ivStoreThumbnail;

  @NonNull
  public final ImageView ivStoreThumbnailPrepare;

  /**
   * Not a child view: bind fills this by casting the root itself, so it and getRoot refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llRootview;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final ConstraintLayout oldListItem;

  @NonNull
  public final TextView tvBeadaltip;

  @NonNull
  public final TextView tvCertMenu;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvFavoritePr;

  /**
   * Typed as CharacterWrapTextView rather than TextView, so the layout must declare that class for
   * tv_favorite_title or bind fails when it assigns this view.
   */
  @NonNull
  public final CharacterWrapTextView tvFavoriteTitle;

  @NonNull
  public final TextView tvFreeDelivery;

  @NonNull
  public final TextView tvFrequentPoint;

  @NonNull
  public final TextView tvMinBeadalPrice;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvShopLabel;

  @NonNull
  public final TextView tvShopLabelOnnuri2;

  @NonNull
  public final TextView tvShopLabelSamePrice2;

  @NonNull
  public final TextView tvStamp;

  @NonNull
  public final TextView tvStarStr;

  @NonNull
  public final TextView tvStoreThumbnailPrepare;

  @NonNull
  public final TextView tvUseBowl;

  /**
   * Only stores the references it is given; all presence and type checks happen in bind before
   * this runs.
   */
  private ItemFavoriteListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ConstraintLayout flLogo,
      @NonNull TextView itemDeliveryTime2, @NonNull TextView itemPackingText2,
      @NonNull ImageView ivFavoriteStar1, @NonNull ImageView ivFrequent,
      @NonNull ImageView ivStoreThumbnail, @NonNull ImageView ivStoreThumbnailPrepare,
      @NonNull LinearLayout llRootview, @NonNull LinearLayout llStar,
      @NonNull ConstraintLayout oldListItem, @NonNull TextView tvBeadaltip,
      @NonNull TextView tvCertMenu, @NonNull TextView tvCoupon, @NonNull TextView tvFavoritePr,
      @NonNull CharacterWrapTextView tvFavoriteTitle, @NonNull TextView tvFreeDelivery,
      @NonNull TextView tvFrequentPoint, @NonNull TextView tvMinBeadalPrice,
      @NonNull TextView tvPayName, @NonNull TextView tvShopLabel,
      @NonNull TextView tvShopLabelOnnuri2, @NonNull TextView tvShopLabelSamePrice2,
      @NonNull TextView tvStamp, @NonNull TextView tvStarStr,
      @NonNull TextView tvStoreThumbnailPrepare, @NonNull TextView tvUseBowl) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.flLogo = flLogo;
    this.itemDeliveryTime2 = itemDeliveryTime2;
    this.itemPackingText2 = itemPackingText2;
    this.ivFavoriteStar1 = ivFavoriteStar1;
    this.ivFrequent = ivFrequent;
    this.ivStoreThumbnail = ivStoreThumbnail;
    this.ivStoreThumbnailPrepare = ivStoreThumbnailPrepare;
    this.llRootview = llRootview;
    this.llStar = llStar;
    this.oldListItem = oldListItem;
    this.tvBeadaltip = tvBeadaltip;
    this.tvCertMenu = tvCertMenu;
    this.tvCoupon = tvCoupon;
    this.tvFavoritePr = tvFavoritePr;
    this.tvFavoriteTitle = tvFavoriteTitle;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvFrequentPoint = tvFrequentPoint;
    this.tvMinBeadalPrice = tvMinBeadalPrice;
    this.tvPayName = tvPayName;
    this.tvShopLabel = tvShopLabel;
    this.tvShopLabelOnnuri2 = tvShopLabelOnnuri2;
    this.tvShopLabelSamePrice2 = tvShopLabelSamePrice2;
    this.tvStamp = tvStamp;
    this.tvStarStr = tvStarStr;
    this.tvStoreThumbnailPrepare = tvStoreThumbnailPrepare;
    this.tvUseBowl = tvUseBowl;
  }

  /**
   * Returns the root passed to the constructor with its concrete LinearLayout type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams;
   * this suits callers that add the view to a container themselves.
   */
  @NonNull
  public static ItemFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since it is then used for addView;
   * with attachToParent false it only supplies the LayoutParams for the root.
   */
  @NonNull
  public static ItemFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // parent, which is the view bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_favorite_list, parent, false);
    // The view is added before bind runs, so if a lookup in bind fails the view is already inside
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from item_favorite_list; rootView must be a
   * LinearLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static ItemFavoriteListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw below; a complete run leaves the block only through the return.
    missingId: {
      // Ids are checked in the order written, so if both background_image and tv_coupon are
      // absent, only background_image is reported.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.fl_logo;
      ConstraintLayout flLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.item_deliveryTime2;
      TextView itemDeliveryTime2 = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTime2 == null) {
        break missingId;
      }

      id = R.id.item_packingText2;
      TextView itemPackingText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPackingText2 == null) {
        break missingId;
      }

      id = R.id.iv_favorite_star1;
      ImageView ivFavoriteStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteStar1 == null) {
        break missingId;
      }

      id = R.id.iv_frequent;
      ImageView ivFrequent = ViewBindings.findChildViewById(rootView, id);
      if (ivFrequent == null) {
        break missingId;
      }

      id = R.id.iv_store_thumbnail;
      ImageView ivStoreThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_store_thumbnail_prepare;
      ImageView ivStoreThumbnailPrepare = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreThumbnailPrepare == null) {
        break missingId;
      }

      // Assigned by cast, not by lookup, because this field names the root itself; no check
      // follows, and id still holds iv_store_thumbnail_prepare.
      LinearLayout llRootview = (LinearLayout) rootView;

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.old_list_item;
      ConstraintLayout oldListItem = ViewBindings.findChildViewById(rootView, id);
      if (oldListItem == null) {
        break missingId;
      }

      id = R.id.tv_beadaltip;
      TextView tvBeadaltip = ViewBindings.findChildViewById(rootView, id);
      if (tvBeadaltip == null) {
        break missingId;
      }

      id = R.id.tv_cert_menu;
      TextView tvCertMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvCertMenu == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_favorite_pr;
      TextView tvFavoritePr = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritePr == null) {
        break missingId;
      }

      // The lookup result is cast to CharacterWrapTextView on assignment, so a plain TextView with
      // this id fails here with ClassCastException rather than with the missing-view error.
      id = R.id.tv_favorite_title;
      CharacterWrapTextView tvFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.tv_free_delivery;
      TextView tvFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_frequent_point;
      TextView tvFrequentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequentPoint == null) {
        break missingId;
      }

      id = R.id.tv_min_beadal_price;
      TextView tvMinBeadalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBeadalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_shop_label;
      TextView tvShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShopLabel == null) {
        break missingId;
      }

      id = R.id.tv_shop_label_onnuri2;
      TextView tvShopLabelOnnuri2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShopLabelOnnuri2 == null) {
        break missingId;
      }

      id = R.id.tv_shop_label_same_price2;
      TextView tvShopLabelSamePrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShopLabelSamePrice2 == null) {
        break missingId;
      }

      id = R.id.tv_stamp;
      TextView tvStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp == null) {
        break missingId;
      }

      id = R.id.tv_star_str;
      TextView tvStarStr = ViewBindings.findChildViewById(rootView, id);
      if (tvStarStr == null) {
        break missingId;
      }

      // A different id from iv_store_thumbnail_prepare above; both must exist, one as a TextView
      // and one as an ImageView.
      id = R.id.tv_store_thumbnail_prepare;
      TextView tvStoreThumbnailPrepare = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreThumbnailPrepare == null) {
        break missingId;
      }

      id = R.id.tv_use_bowl;
      TextView tvUseBowl = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBowl == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; rootView is cast once more for the first
      // argument, so it is passed both as the root and as llRootview.
      return new ItemFavoriteListBinding((LinearLayout) rootView, backgroundImage, flLogo,
          itemDeliveryTime2, itemPackingText2, ivFavoriteStar1, ivFrequent, ivStoreThumbnail,
          ivStoreThumbnailPrepare, llRootview, llStar, oldListItem, tvBeadaltip, tvCertMenu,
          tvCoupon, tvFavoritePr, tvFavoriteTitle, tvFreeDelivery, tvFrequentPoint,
          tvMinBeadalPrice, tvPayName, tvShopLabel, tvShopLabelOnnuri2, tvShopLabelSamePrice2,
          tvStamp, tvStarStr, tvStoreThumbnailPrepare, tvUseBowl);
    }
    // id holds the lookup that failed; getResourceName turns it into the full package:type/entry
    // form, so a missing tv_coupon is reported as id/tv_coupon with the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
