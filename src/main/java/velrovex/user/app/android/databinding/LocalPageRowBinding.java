/*
 * Binds the row layout local_page_row to one object whose final fields hold typed references to
 * its views, so callers reach each view through a field instead of looking it up by id each time.
 * Control runs from either inflate overload, which builds the view tree and can add it to a
 * parent, into bind. bind looks up every required id in a fixed order and stops at the first
 * absent one by throwing a NullPointerException that names it. Only when all lookups succeed does
 * bind call the private constructor, which copies each reference into its field. The root view
 * must be a LinearLayout and is stored twice, as rootView and as llRootview; nothing in the class
 * changes after construction.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import velrovex.user.app.android.R;
import velrovex.user.app.android.custom.CharacterWrapTextView;

/**
 * The class is final and its constructor private, so instances come only from bind or the inflate
 * overloads, and every instance has passed the full set of lookups; getRoot is the one method the
 * ViewBinding interface requires.
 */
public final class LocalPageRowBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot; it is the same object as the public llRootview field,
   * because bind passes the one rootView, cast to LinearLayout, for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. The NonNull mark holds
   * because bind only builds the object after each lookup has returned a non-null view. Callers
   * may hide or change these views, but the references themselves never change.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * Each field's type is what the view under the matching id must be at runtime. bind assigns the
   * lookup result to a local of this type, so a view of another class under that id fails with
   * ClassCastException rather than with the missing-id NullPointerException.
   */
  @NonNull
  public final TextView couponLine;

  /**
   * One of five CardView fields (cvGoodDelivery, cvItemImage2, cvItemImage3, cvLocal, cvLogo),
   * each found by its own id such as cv_good_delivery; the layout must use CardView or a subclass
   * for each of these ids.
   */
  @NonNull
  public final CardView cvGoodDelivery;

  @NonNull
  public final CardView cvItemImage2;

  @NonNull
  public final CardView cvItemImage3;

  @NonNull
  public final CardView cvLocal;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final TextView eventLine;

  /**
   * FlexboxLayout comes from the com.google.android.flexbox library, so that library must be
   * present both for this field and for the view under fl_local_benefit_all to inflate.
   */
  @NonNull
  public final FlexboxLayout flLocalBenefitAll;

  @NonNull
  public final FrameLayout flLogo;

  @NonNull
  public final ImageView imgLogo;

  /**
   * A LinearLayout found under the camel-cased id itemAddImage, unlike most ids here, which use
   * underscores; the field keeps the same spelling.
   */
  @NonNull
  public final LinearLayout itemAddImage;

  @NonNull
  public final TextView itemBottomBage;

  @NonNull
  public final TextView itemDeliveryTime;

  @NonNull
  public final TextView itemDeliveryTime2;

  @NonNull
  public final TextView itemDeliveryTip;

  @NonNull
  public final TextView itemDeliveryTipTitle;

  @NonNull
  public final TextView itemDistance;

  /**
   * itemImage2 and itemImage3 are looked up separately from cvItemImage2 and cvItemImage3. The
   * binding records no relation between an image and its card, so each must be shown, hidden or
   * changed through its own field.
   */
  @NonNull
  public final ImageView itemImage2;

  @NonNull
  public final ImageView itemImage3;

  @NonNull
  public final TextView itemMinPrice;

  @NonNull
  public final TextView itemPackingText2;

  @NonNull
  public final TextView itemReview;

  @NonNull
  public final TextView itemSaleText;

  @NonNull
  public final TextView itemStar;

  @NonNull
  public final TextView itemStoreName;

  /**
   * Named after the id itme_LocalPay_local as spelled; bind looks it up under exactly that id, so
   * the field and the layout id must stay in step.
   */
  @NonNull
  public final TextView itmeLocalPayLocal;

  @NonNull
  public final ImageView ivFavoriteStar1;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Declared as a TextView although its name starts with iv, as are ivShopLabel and ivTimeSale.
   * Code reading this field gets TextView methods, and the view under iv_free_delivery must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView ivFreeDelivery;

  @NonNull
  public final ImageView ivGoodDelivery;

  @NonNull
  public final ImageView ivLocal;

  @NonNull
  public final ImageView ivLocalThumbnailPrepareFree;

  @NonNull
  public final ImageView ivRepresent;

  @NonNull
  public final TextView ivShopLabel;

  @NonNull
  public final ImageView ivStoreThumbnail;

  @NonNull
  public final ImageView ivStoreThumbnailPrepare;

  @NonNull
  public final ImageView ivStoreThumbnailPrepareFree;

  /**
   * A TextView, while the neighbouring ivTimeSaleBadge is an ImageView; the two are found under
   * separate ids, iv_time_sale and iv_time_sale_badge.
   */
  @NonNull
  public final TextView ivTimeSale;

  @NonNull
  public final ImageView ivTimeSaleBadge;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout linearGroup;

  @NonNull
  public final LinearLayout llFreeDelivery;

  @NonNull
  public final LinearLayout llLocal;

  /**
   * llNewitemBenefit, llNewitemBenefit4 and the four llNewitemBenefit…Local containers are
   * separate LinearLayouts, each with its own id. The texts tvNewitemBenefit1Local to
   * tvNewitemBenefit4Local and tvNewitemBenefit4 are looked up independently, so nothing here ties
   * a text to its container.
   */
  @NonNull
  public final LinearLayout llNewitemBenefit;

  @NonNull
  public final LinearLayout llNewitemBenefit1Local;

  @NonNull
  public final LinearLayout llNewitemBenefit2Local;

  @NonNull
  public final LinearLayout llNewitemBenefit3Local;

  @NonNull
  public final LinearLayout llNewitemBenefit4;

  @NonNull
  public final LinearLayout llNewitemBenefit4Local;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so this field and
   * getRoot() return the same LinearLayout, and a change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout llRootview;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final LinearLayout llUseMultiBowl;

  @NonNull
  public final LinearLayout llUseMultiBowlLocal;

  @NonNull
  public final TextView normalLine;

  @NonNull
  public final LinearLayout oldListItem;

  /**
   * Typed as RelativeLayout, the only field of that type here; the view under p62_header must be a
   * RelativeLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout p62Header;

  @NonNull
  public final TextView rocketLine;

  @NonNull
  public final ImageView sdLocalImg;

  @NonNull
  public final ImageView sdNewitemImage1;

  @NonNull
  public final ImageView sdNewitemImage2;

  @NonNull
  public final TextView stampLine;

  @NonNull
  public final TextView timesaleLine;

  @NonNull
  public final TextView tvBeadaltip;

  @NonNull
  public final TextView tvCertMenu;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvFavoritePr;

  /**
   * Typed as the app's own CharacterWrapTextView, so the view under tv_favorite_title must be that
   * class or a subclass; a plain TextView there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CharacterWrapTextView tvFavoriteTitle;

  @NonNull
  public final TextView tvFcSave;

  @NonNull
  public final TextView tvFreeDelivery;

  @NonNull
  public final TextView tvGoodShop;

  @NonNull
  public final TextView tvGoodShop2;

  @NonNull
  public final TextView tvGoodShopLocal;

  @NonNull
  public final TextView tvLocalBadge;

  @NonNull
  public final TextView tvLocalResultPrice;

  @NonNull
  public final TextView tvLocalReviewCount;

  @NonNull
  public final TextView tvLocalStar;

  @NonNull
  public final TextView tvLocalStoreName;

  @NonNull
  public final TextView tvLocalThumbnailPrepareFree;

  @NonNull
  public final TextView tvMinBeadalPrice;

  @NonNull
  public final TextView tvNewitemBenefit1Local;

  @NonNull
  public final TextView tvNewitemBenefit2Local;

  @NonNull
  public final TextView tvNewitemBenefit3Local;

  @NonNull
  public final TextView tvNewitemBenefit4;

  @NonNull
  public final TextView tvNewitemBenefit4Local;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvShopLabel;

  @NonNull
  public final TextView tvShopLabelNew;

  @NonNull
  public final TextView tvShopLabelOnnuri;

  @NonNull
  public final TextView tvShopLabelSamePrice;

  @NonNull
  public final TextView tvStamp;

  @NonNull
  public final TextView tvStarStr;

  @NonNull
  public final TextView tvStoreThumbnailPrepare;

  @NonNull
  public final TextView tvStoreThumbnailPrepareFree;

  @NonNull
  public final TextView tvTimeSale;

  @NonNull
  public final TextView tvUseBowl;

  @NonNull
  public final TextView txtDeliveryType;

  /**
   * Private so that only bind creates instances, after every view is known to be non-null. Many
   * parameters share a type, mostly TextView, so swapping two arguments in the call from bind
   * would still compile and silently point fields at the wrong views. The argument list there must
   * stay in the same order as this parameter list.
   */
  private LocalPageRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull TextView couponLine, @NonNull CardView cvGoodDelivery,
      @NonNull CardView cvItemImage2, @NonNull CardView cvItemImage3, @NonNull CardView cvLocal,
      @NonNull CardView cvLogo, @NonNull TextView eventLine,
      @NonNull FlexboxLayout flLocalBenefitAll, @NonNull FrameLayout flLogo,
      @NonNull ImageView imgLogo, @NonNull LinearLayout itemAddImage,
      @NonNull TextView itemBottomBage, @NonNull TextView itemDeliveryTime,
      @NonNull TextView itemDeliveryTime2, @NonNull TextView itemDeliveryTip,
      @NonNull TextView itemDeliveryTipTitle, @NonNull TextView itemDistance,
      @NonNull ImageView itemImage2, @NonNull ImageView itemImage3, @NonNull TextView itemMinPrice,
      @NonNull TextView itemPackingText2, @NonNull TextView itemReview,
      @NonNull TextView itemSaleText, @NonNull TextView itemStar, @NonNull TextView itemStoreName,
      @NonNull TextView itmeLocalPayLocal, @NonNull ImageView ivFavoriteStar1,
      @NonNull ImageView ivFilter, @NonNull TextView ivFreeDelivery,
      @NonNull ImageView ivGoodDelivery, @NonNull ImageView ivLocal,
      @NonNull ImageView ivLocalThumbnailPrepareFree, @NonNull ImageView ivRepresent,
      @NonNull TextView ivShopLabel, @NonNull ImageView ivStoreThumbnail,
      @NonNull ImageView ivStoreThumbnailPrepare, @NonNull ImageView ivStoreThumbnailPrepareFree,
      @NonNull TextView ivTimeSale, @NonNull ImageView ivTimeSaleBadge,
      @NonNull LinearLayout line2, @NonNull LinearLayout linearGroup,
      @NonNull LinearLayout llFreeDelivery, @NonNull LinearLayout llLocal,
      @NonNull LinearLayout llNewitemBenefit, @NonNull LinearLayout llNewitemBenefit1Local,
      @NonNull LinearLayout llNewitemBenefit2Local, @NonNull LinearLayout llNewitemBenefit3Local,
      @NonNull LinearLayout llNewitemBenefit4, @NonNull LinearLayout llNewitemBenefit4Local,
      @NonNull LinearLayout llRootview, @NonNull LinearLayout llStar,
      @NonNull LinearLayout llUseMultiBowl, @NonNull LinearLayout llUseMultiBowlLocal,
      @NonNull TextView normalLine, @NonNull LinearLayout oldListItem,
      @NonNull RelativeLayout p62Header, @NonNull TextView rocketLine,
      @NonNull ImageView sdLocalImg, @NonNull ImageView sdNewitemImage1,
      @NonNull ImageView sdNewitemImage2, @NonNull TextView stampLine,
      @NonNull TextView timesaleLine, @NonNull TextView tvBeadaltip, @NonNull TextView tvCertMenu,
      @NonNull TextView tvCoupon, @NonNull TextView tvFavoritePr,
      @NonNull CharacterWrapTextView tvFavoriteTitle, @NonNull TextView tvFcSave,
      @NonNull TextView tvFreeDelivery, @NonNull TextView tvGoodShop,
      @NonNull TextView tvGoodShop2, @NonNull TextView tvGoodShopLocal,
      @NonNull TextView tvLocalBadge, @NonNull TextView tvLocalResultPrice,
      @NonNull TextView tvLocalReviewCount, @NonNull TextView tvLocalStar,
      @NonNull TextView tvLocalStoreName, @NonNull TextView tvLocalThumbnailPrepareFree,
      @NonNull TextView tvMinBeadalPrice, @NonNull TextView tvNewitemBenefit1Local,
      @NonNull TextView tvNewitemBenefit2Local, @NonNull TextView tvNewitemBenefit3Local,
      @NonNull TextView tvNewitemBenefit4, @NonNull TextView tvNewitemBenefit4Local,
      @NonNull TextView tvPayName, @NonNull TextView tvShopLabel, @NonNull TextView tvShopLabelNew,
      @NonNull TextView tvShopLabelOnnuri, @NonNull TextView tvShopLabelSamePrice,
      @NonNull TextView tvStamp, @NonNull TextView tvStarStr,
      @NonNull TextView tvStoreThumbnailPrepare, @NonNull TextView tvStoreThumbnailPrepareFree,
      @NonNull TextView tvTimeSale, @NonNull TextView tvUseBowl,
      @NonNull TextView txtDeliveryType) {
    // Plain reference copies in parameter order; no view is inspected or modified here, so the
    // constructor cannot fail once bind has reached it.
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.couponLine = couponLine;
    this.cvGoodDelivery = cvGoodDelivery;
    this.cvItemImage2 = cvItemImage2;
    this.cvItemImage3 = cvItemImage3;
    this.cvLocal = cvLocal;
    this.cvLogo = cvLogo;
    this.eventLine = eventLine;
    this.flLocalBenefitAll = flLocalBenefitAll;
    this.flLogo = flLogo;
    this.imgLogo = imgLogo;
    this.itemAddImage = itemAddImage;
    this.itemBottomBage = itemBottomBage;
    this.itemDeliveryTime = itemDeliveryTime;
    this.itemDeliveryTime2 = itemDeliveryTime2;
    this.itemDeliveryTip = itemDeliveryTip;
    this.itemDeliveryTipTitle = itemDeliveryTipTitle;
    this.itemDistance = itemDistance;
    this.itemImage2 = itemImage2;
    this.itemImage3 = itemImage3;
    this.itemMinPrice = itemMinPrice;
    this.itemPackingText2 = itemPackingText2;
    this.itemReview = itemReview;
    this.itemSaleText = itemSaleText;
    this.itemStar = itemStar;
    this.itemStoreName = itemStoreName;
    this.itmeLocalPayLocal = itmeLocalPayLocal;
    this.ivFavoriteStar1 = ivFavoriteStar1;
    this.ivFilter = ivFilter;
    this.ivFreeDelivery = ivFreeDelivery;
    this.ivGoodDelivery = ivGoodDelivery;
    this.ivLocal = ivLocal;
    this.ivLocalThumbnailPrepareFree = ivLocalThumbnailPrepareFree;
    this.ivRepresent = ivRepresent;
    this.ivShopLabel = ivShopLabel;
    this.ivStoreThumbnail = ivStoreThumbnail;
    this.ivStoreThumbnailPrepare = ivStoreThumbnailPrepare;
    this.ivStoreThumbnailPrepareFree = ivStoreThumbnailPrepareFree;
    this.ivTimeSale = ivTimeSale;
    this.ivTimeSaleBadge = ivTimeSaleBadge;
    this.line2 = line2;
    this.linearGroup = linearGroup;
    this.llFreeDelivery = llFreeDelivery;
    this.llLocal = llLocal;
    this.llNewitemBenefit = llNewitemBenefit;
    this.llNewitemBenefit1Local = llNewitemBenefit1Local;
    this.llNewitemBenefit2Local = llNewitemBenefit2Local;
    this.llNewitemBenefit3Local = llNewitemBenefit3Local;
    this.llNewitemBenefit4 = llNewitemBenefit4;
    this.llNewitemBenefit4Local = llNewitemBenefit4Local;
    // llRootview receives the same object as rootView, which was assigned at the start of this
    // list.
    this.llRootview = llRootview;
    this.llStar = llStar;
    this.llUseMultiBowl = llUseMultiBowl;
    this.llUseMultiBowlLocal = llUseMultiBowlLocal;
    this.normalLine = normalLine;
    this.oldListItem = oldListItem;
    this.p62Header = p62Header;
    this.rocketLine = rocketLine;
    this.sdLocalImg = sdLocalImg;
    this.sdNewitemImage1 = sdNewitemImage1;
    this.sdNewitemImage2 = sdNewitemImage2;
    this.stampLine = stampLine;
    this.timesaleLine = timesaleLine;
    this.tvBeadaltip = tvBeadaltip;
    this.tvCertMenu = tvCertMenu;
    this.tvCoupon = tvCoupon;
    this.tvFavoritePr = tvFavoritePr;
    this.tvFavoriteTitle = tvFavoriteTitle;
    this.tvFcSave = tvFcSave;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvGoodShop = tvGoodShop;
    this.tvGoodShop2 = tvGoodShop2;
    this.tvGoodShopLocal = tvGoodShopLocal;
    this.tvLocalBadge = tvLocalBadge;
    this.tvLocalResultPrice = tvLocalResultPrice;
    this.tvLocalReviewCount = tvLocalReviewCount;
    this.tvLocalStar = tvLocalStar;
    this.tvLocalStoreName = tvLocalStoreName;
    this.tvLocalThumbnailPrepareFree = tvLocalThumbnailPrepareFree;
    this.tvMinBeadalPrice = tvMinBeadalPrice;
    this.tvNewitemBenefit1Local = tvNewitemBenefit1Local;
    this.tvNewitemBenefit2Local = tvNewitemBenefit2Local;
    this.tvNewitemBenefit3Local = tvNewitemBenefit3Local;
    this.tvNewitemBenefit4 = tvNewitemBenefit4;
    this.tvNewitemBenefit4Local = tvNewitemBenefit4Local;
    this.tvPayName = tvPayName;
    this.tvShopLabel = tvShopLabel;
    this.tvShopLabelNew = tvShopLabelNew;
    this.tvShopLabelOnnuri = tvShopLabelOnnuri;
    this.tvShopLabelSamePrice = tvShopLabelSamePrice;
    this.tvStamp = tvStamp;
    this.tvStarStr = tvStarStr;
    this.tvStoreThumbnailPrepare = tvStoreThumbnailPrepare;
    this.tvStoreThumbnailPrepareFree = tvStoreThumbnailPrepareFree;
    this.tvTimeSale = tvTimeSale;
    this.tvUseBowl = tvUseBowl;
    // Last assignment; the class has no setters, so the binding stays fixed for its lifetime from
    // here on.
    this.txtDeliveryType = txtDeliveryType;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, which is valid because
   * bind only builds an instance after casting the root to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root rather than doing a new lookup, so repeated calls give the same
    // view.
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent. The row is inflated detached, and with no
   * parent the inflater cannot build layout params from the root's layout attributes, so the
   * caller must supply params when adding the row somewhere.
   */
  @NonNull
  public static LocalPageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only combination of those two
    // arguments that can never reach parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the row under an optional parent and returns its binding. A given parent still shapes
   * the root's layout params during inflation, even when attachToParent is false. Precondition:
   * attachToParent true needs a non-null parent, because parent.addView is then called directly,
   * and a null parent throws NullPointerException before bind runs.
   */
  @NonNull
  public static LocalPageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when the caller wants attaching. LayoutInflater.inflate returns
    // the parent instead of the inflated root when asked to attach, and bind needs the row's own
    // root to find its views and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.local_page_row, parent, false);
    // Attaching is done by hand after inflation, so the root is added as the parent's last child
    // with the layout params the inflater built for it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing id throws from bind with the row
    // already added to the parent.
    return bind(root);
  }

  /**
   * Finds every required view beneath rootView and builds the binding, or throws. Each lookup
   * follows the same three steps: set id, look up, leave the labelled block on null. The first
   * absent id ends the search, so later ids are never checked and only that one is reported.
   * Precondition: rootView must be a LinearLayout, or the cast further down throws
   * ClassCastException. bind can also be called directly on a view tree inflated elsewhere, as
   * long as that tree has all these ids.
   */
  @NonNull
  public static LocalPageRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is overwritten before each lookup so that, after
    // a break, it still holds the id that failed and the code after the block can name it.
    int id;
    // Labelled block used as the single exit for every failed lookup: each break skips the
    // remaining lookups and the return and lands on the throw after the block. The label shares
    // its name with the String declared after the block, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      // Example: if the layout lacks cv_logo, the lookups for background_image, coupon_line,
      // cv_good_delivery, cv_item_image2, cv_item_image3 and cv_local succeed. id is then set to
      // cv_logo, its lookup returns null, the break fires with id still equal to cv_logo, and the
      // exception message names cv_logo.
      id = R.id.background_image;
      // Returns null when no view under rootView carries this id. The result type is inferred from
      // the local's declared type, so a view of another class makes this assignment throw
      // ClassCastException instead of giving null.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only condition checked; the found view's visibility or state is never
      // looked at.
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.coupon_line;
      TextView couponLine = ViewBindings.findChildViewById(rootView, id);
      if (couponLine == null) {
        break missingId;
      }

      id = R.id.cv_good_delivery;
      CardView cvGoodDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cvGoodDelivery == null) {
        break missingId;
      }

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

      id = R.id.cv_local;
      CardView cvLocal = ViewBindings.findChildViewById(rootView, id);
      if (cvLocal == null) {
        break missingId;
      }

      id = R.id.cv_logo;
      CardView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.event_line;
      TextView eventLine = ViewBindings.findChildViewById(rootView, id);
      if (eventLine == null) {
        break missingId;
      }

      id = R.id.fl_local_benefit_all;
      FlexboxLayout flLocalBenefitAll = ViewBindings.findChildViewById(rootView, id);
      if (flLocalBenefitAll == null) {
        break missingId;
      }

      id = R.id.fl_logo;
      FrameLayout flLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.itemAddImage;
      LinearLayout itemAddImage = ViewBindings.findChildViewById(rootView, id);
      if (itemAddImage == null) {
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

      id = R.id.item_deliveryTime2;
      TextView itemDeliveryTime2 = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTime2 == null) {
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

      id = R.id.item_minPrice;
      TextView itemMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMinPrice == null) {
        break missingId;
      }

      id = R.id.item_packingText2;
      TextView itemPackingText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPackingText2 == null) {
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

      id = R.id.itme_LocalPay_local;
      TextView itmeLocalPayLocal = ViewBindings.findChildViewById(rootView, id);
      if (itmeLocalPayLocal == null) {
        break missingId;
      }

      id = R.id.iv_favorite_star1;
      ImageView ivFavoriteStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteStar1 == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_free_delivery;
      TextView ivFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeDelivery == null) {
        break missingId;
      }

      id = R.id.iv_good_delivery;
      ImageView ivGoodDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodDelivery == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.iv_local_thumbnail_prepare_free;
      ImageView ivLocalThumbnailPrepareFree = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalThumbnailPrepareFree == null) {
        break missingId;
      }

      id = R.id.iv_represent;
      ImageView ivRepresent = ViewBindings.findChildViewById(rootView, id);
      if (ivRepresent == null) {
        break missingId;
      }

      id = R.id.iv_shop_label;
      TextView ivShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLabel == null) {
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

      id = R.id.iv_store_thumbnail_prepare_free;
      ImageView ivStoreThumbnailPrepareFree = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreThumbnailPrepareFree == null) {
        break missingId;
      }

      id = R.id.iv_time_sale;
      TextView ivTimeSale = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSale == null) {
        break missingId;
      }

      id = R.id.iv_time_sale_badge;
      ImageView ivTimeSaleBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSaleBadge == null) {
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

      id = R.id.ll_free_delivery;
      LinearLayout llFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llFreeDelivery == null) {
        break missingId;
      }

      id = R.id.ll_local;
      LinearLayout llLocal = ViewBindings.findChildViewById(rootView, id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.ll_newitem_benefit;
      LinearLayout llNewitemBenefit = ViewBindings.findChildViewById(rootView, id);
      if (llNewitemBenefit == null) {
        break missingId;
      }

      id = R.id.ll_newitem_benefit_1_local;
      LinearLayout llNewitemBenefit1Local = ViewBindings.findChildViewById(rootView, id);
      if (llNewitemBenefit1Local == null) {
        break missingId;
      }

      id = R.id.ll_newitem_benefit_2_local;
      LinearLayout llNewitemBenefit2Local = ViewBindings.findChildViewById(rootView, id);
      if (llNewitemBenefit2Local == null) {
        break missingId;
      }

      id = R.id.ll_newitem_benefit_3_local;
      LinearLayout llNewitemBenefit3Local = ViewBindings.findChildViewById(rootView, id);
      if (llNewitemBenefit3Local == null) {
        break missingId;
      }

      id = R.id.ll_newitem_benefit_4;
      LinearLayout llNewitemBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (llNewitemBenefit4 == null) {
        break missingId;
      }

      id = R.id.ll_newitem_benefit_4_local;
      LinearLayout llNewitemBenefit4Local = ViewBindings.findChildViewById(rootView, id);
      if (llNewitemBenefit4Local == null) {
        break missingId;
      }

      // No lookup for llRootview: the root itself is cast to LinearLayout and used. Because the
      // cast sits between lookups, a root of another type passes the earlier lookups and then
      // throws ClassCastException here, while a missing earlier id throws the NullPointerException
      // first.
      LinearLayout llRootview = (LinearLayout) rootView;

      // Lookups resume after the root cast; as with every lookup, a null here breaks out with id
      // set to ll_star.
      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.ll_use_multi_bowl;
      LinearLayout llUseMultiBowl = ViewBindings.findChildViewById(rootView, id);
      if (llUseMultiBowl == null) {
        break missingId;
      }

      id = R.id.ll_use_multi_bowl_local;
      LinearLayout llUseMultiBowlLocal = ViewBindings.findChildViewById(rootView, id);
      if (llUseMultiBowlLocal == null) {
        break missingId;
      }

      id = R.id.normal_line;
      TextView normalLine = ViewBindings.findChildViewById(rootView, id);
      if (normalLine == null) {
        break missingId;
      }

      id = R.id.old_list_item;
      LinearLayout oldListItem = ViewBindings.findChildViewById(rootView, id);
      if (oldListItem == null) {
        break missingId;
      }

      // Expects a RelativeLayout under p62_header, the only lookup of that type; any other class
      // fails at this assignment.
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

      id = R.id.sd_local_img;
      ImageView sdLocalImg = ViewBindings.findChildViewById(rootView, id);
      if (sdLocalImg == null) {
        break missingId;
      }

      id = R.id.sd_newitem_image1;
      ImageView sdNewitemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (sdNewitemImage1 == null) {
        break missingId;
      }

      id = R.id.sd_newitem_image2;
      ImageView sdNewitemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (sdNewitemImage2 == null) {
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

      id = R.id.tv_favorite_title;
      CharacterWrapTextView tvFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.tv_fc_save;
      TextView tvFcSave = ViewBindings.findChildViewById(rootView, id);
      if (tvFcSave == null) {
        break missingId;
      }

      id = R.id.tv_free_delivery;
      TextView tvFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_good_shop;
      TextView tvGoodShop = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodShop == null) {
        break missingId;
      }

      id = R.id.tv_good_shop2;
      TextView tvGoodShop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodShop2 == null) {
        break missingId;
      }

      id = R.id.tv_good_shop_local;
      TextView tvGoodShopLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodShopLocal == null) {
        break missingId;
      }

      id = R.id.tv_local_badge;
      TextView tvLocalBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalBadge == null) {
        break missingId;
      }

      id = R.id.tv_local_result_price;
      TextView tvLocalResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalResultPrice == null) {
        break missingId;
      }

      id = R.id.tv_local_review_count;
      TextView tvLocalReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_local_star;
      TextView tvLocalStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalStar == null) {
        break missingId;
      }

      id = R.id.tv_local_store_name;
      TextView tvLocalStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalStoreName == null) {
        break missingId;
      }

      id = R.id.tv_local_thumbnail_prepare_free;
      TextView tvLocalThumbnailPrepareFree = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalThumbnailPrepareFree == null) {
        break missingId;
      }

      id = R.id.tv_min_beadal_price;
      TextView tvMinBeadalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBeadalPrice == null) {
        break missingId;
      }

      id = R.id.tv_newitem_benefit_1_local;
      TextView tvNewitemBenefit1Local = ViewBindings.findChildViewById(rootView, id);
      if (tvNewitemBenefit1Local == null) {
        break missingId;
      }

      id = R.id.tv_newitem_benefit_2_local;
      TextView tvNewitemBenefit2Local = ViewBindings.findChildViewById(rootView, id);
      if (tvNewitemBenefit2Local == null) {
        break missingId;
      }

      id = R.id.tv_newitem_benefit_3_local;
      TextView tvNewitemBenefit3Local = ViewBindings.findChildViewById(rootView, id);
      if (tvNewitemBenefit3Local == null) {
        break missingId;
      }

      id = R.id.tv_newitem_benefit_4;
      TextView tvNewitemBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewitemBenefit4 == null) {
        break missingId;
      }

      id = R.id.tv_newitem_benefit_4_local;
      TextView tvNewitemBenefit4Local = ViewBindings.findChildViewById(rootView, id);
      if (tvNewitemBenefit4Local == null) {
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

      id = R.id.tv_store_thumbnail_prepare;
      TextView tvStoreThumbnailPrepare = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreThumbnailPrepare == null) {
        break missingId;
      }

      id = R.id.tv_store_thumbnail_prepare_free;
      TextView tvStoreThumbnailPrepareFree = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreThumbnailPrepareFree == null) {
        break missingId;
      }

      id = R.id.tv_timeSale;
      TextView tvTimeSale = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSale == null) {
        break missingId;
      }

      id = R.id.tv_use_bowl;
      TextView tvUseBowl = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBowl == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id checked in this block was present
      // with a compatible type.
      id = R.id.txt_delivery_type;
      TextView txtDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryType == null) {
        break missingId;
      }

      // Casts rootView again for the constructor's first argument. It is the same object already
      // stored in llRootview, so the binding holds it in both fields. Arguments must follow the
      // constructor's parameter order exactly.
      return new LocalPageRowBinding((LinearLayout) rootView, backgroundImage, couponLine,
          cvGoodDelivery, cvItemImage2, cvItemImage3, cvLocal, cvLogo, eventLine,
          flLocalBenefitAll, flLogo, imgLogo, itemAddImage, itemBottomBage, itemDeliveryTime,
          itemDeliveryTime2, itemDeliveryTip, itemDeliveryTipTitle, itemDistance, itemImage2,
          itemImage3, itemMinPrice, itemPackingText2, itemReview, itemSaleText, itemStar,
          itemStoreName, itmeLocalPayLocal, ivFavoriteStar1, ivFilter, ivFreeDelivery,
          ivGoodDelivery, ivLocal, ivLocalThumbnailPrepareFree, ivRepresent, ivShopLabel,
          ivStoreThumbnail, ivStoreThumbnailPrepare, ivStoreThumbnailPrepareFree, ivTimeSale,
          ivTimeSaleBadge, line2, linearGroup, llFreeDelivery, llLocal, llNewitemBenefit,
          llNewitemBenefit1Local, llNewitemBenefit2Local, llNewitemBenefit3Local, llNewitemBenefit4,
          llNewitemBenefit4Local, llRootview, llStar, llUseMultiBowl, llUseMultiBowlLocal,
          normalLine, oldListItem, p62Header, rocketLine, sdLocalImg, sdNewitemImage1,
          sdNewitemImage2, stampLine, timesaleLine, tvBeadaltip, tvCertMenu, tvCoupon, tvFavoritePr,
          tvFavoriteTitle, tvFcSave, tvFreeDelivery, tvGoodShop, tvGoodShop2, tvGoodShopLocal,
          tvLocalBadge, tvLocalResultPrice, tvLocalReviewCount, tvLocalStar, tvLocalStoreName,
          tvLocalThumbnailPrepareFree, tvMinBeadalPrice, tvNewitemBenefit1Local,
          tvNewitemBenefit2Local, tvNewitemBenefit3Local, tvNewitemBenefit4,
          tvNewitemBenefit4Local, tvPayName, tvShopLabel, tvShopLabelNew, tvShopLabelOnnuri,
          tvShopLabelSamePrice, tvStamp, tvStarStr, tvStoreThumbnailPrepare,
          tvStoreThumbnailPrepareFree, tvTimeSale, tvUseBowl, txtDeliveryType);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // full name in package:type/entry form, ending in id/cv_logo in the case traced above. If id
    // were not a known resource, the call would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name in its message, and no partly
    // filled binding is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
