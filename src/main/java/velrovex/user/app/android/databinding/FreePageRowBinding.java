/*
 * Gives typed, non-null handles to the views of the free_page_row layout, so row code can read and
 * set them without doing its own lookups. inflate builds the view tree from that layout,
 * optionally adds it to a parent, and passes it to bind. bind resolves each child by id in a fixed
 * order and stops at the first id it cannot find, naming it in the exception; otherwise it hands
 * every view to the private constructor. The resulting object only stores references in final
 * fields, so it does not change after bind returns. getRoot returns the outer LinearLayout, which
 * is also exposed as llRootview.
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
 * Implements ViewBinding, whose getRoot is the one contract method. The other members are public
 * final view fields that bind fills, so any holder of an instance can rely on every field being
 * non-null and taken from one inflated row.
 */
public final class FreePageRowBinding implements ViewBinding {
    /**
     * Private reference to the bound root, returned by getRoot. bind passes the same object for
     * llRootview, so the two fields refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView couponLine;

    /**
     * One of five CardView fields, with cvItemImage2, cvItemImage3, cvLocal and cvLogo. CardView
     * comes from androidx.cardview, so the layout entries must use that class for the typed
     * lookups in bind to succeed.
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
     * A FlexboxLayout from the Google flexbox library rather than a platform layout, found under
     * R.id.fl_local_benefit_all. The view in the layout must be that class for the lookup in bind
     * to succeed.
     */
    @NonNull
    public final FlexboxLayout flLocalBenefitAll;

    /**
     * The only FrameLayout field, from R.id.fl_logo. It shares the fl prefix with
     * flLocalBenefitAll but is a different class.
     */
    @NonNull
    public final FrameLayout flLogo;

    @NonNull
    public final ImageView imgLogo;

    /**
     * Its id is R.id.itemAddImage, written in camel case in the layout, unlike most ids here. A
     * search for a snake-case name will not find it.
     */
    @NonNull
    public final LinearLayout itemAddImage;

    /**
     * Bound to R.id.item_bottom_bage. The field spelling follows the id as written.
     */
    @NonNull
    public final TextView itemBottomBage;

    /**
     * Comes from R.id.item_deliveryTime, and itemDeliveryTime2 comes from R.id.item_deliveryTime2.
     * These ids mix underscores and capitals, which matters when matching fields to layout
     * entries.
     */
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
     * Bound to R.id.itme_LocalPay, and itmeLocalPayLocal is bound to R.id.itme_LocalPay_local. The
     * field names follow the id spelling, so search the layout for the id exactly as written.
     */
    @NonNull
    public final TextView itmeLocalPay;

    @NonNull
    public final TextView itmeLocalPayLocal;

    @NonNull
    public final ImageView ivFavoriteStar1;

    @NonNull
    public final ImageView ivFilter;

    /**
     * Held as a TextView, so the view under R.id.iv_free_delivery must be a TextView or a
     * subclass. The same holds for ivShopLabel and ivTimeSale, whose fields are also TextView.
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
     * Bound to R.id.iv_time_sale. tvTimeSale comes from the separate id R.id.tv_timeSale, and
     * ivTimeSaleBadge from R.id.iv_time_sale_badge, so these are three distinct views.
     */
    @NonNull
    public final TextView ivTimeSale;

    @NonNull
    public final ImageView ivTimeSaleBadge;

    /**
     * Bound to R.id.line2, a bare id with no prefix, just as linearGroup is bound to
     * R.id.linear_group.
     */
    @NonNull
    public final LinearLayout line2;

    @NonNull
    public final LinearLayout linearGroup;

    @NonNull
    public final LinearLayout llFreeDelivery;

    @NonNull
    public final LinearLayout llLocal;

    @NonNull
    public final LinearLayout llNewitemBenefit;

    @NonNull
    public final LinearLayout llNewitemBenefit1Local;

    @NonNull
    public final LinearLayout llNewitemBenefit2Local;

    @NonNull
    public final LinearLayout llNewitemBenefit3;

    @NonNull
    public final LinearLayout llNewitemBenefit3Local;

    @NonNull
    public final LinearLayout llNewitemBenefit4;

    @NonNull
    public final LinearLayout llNewitemBenefit4Local;

    /**
     * Not looked up by id. bind fills it by casting the bound root, so it is the same object
     * getRoot returns and has no R.id lookup of its own in this class.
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

    /**
     * From R.id.old_list_item. bind requires it to exist like every other field.
     */
    @NonNull
    public final LinearLayout oldListItem;

    /**
     * The only RelativeLayout held here, found under R.id.p62_header.
     */
    @NonNull
    public final RelativeLayout p62Header;

    @NonNull
    public final TextView rocketLine;

    @NonNull
    public final ImageView sdLocalImg;

    /**
     * Bound to R.id.sd_newitem_image1 and held as ImageView, like sdLocalImg from
     * R.id.sd_local_img.
     */
    @NonNull
    public final ImageView sdNewitemImage1;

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
     * Held as the app's CharacterWrapTextView type rather than a plain TextView, so the layout
     * entry under R.id.tv_favorite_title must be of that class for bind to succeed.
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
    public final TextView tvNewitemBenefit3;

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

    /**
     * The last field, and the last id bind checks. A row reaches the constructor only after this
     * lookup also succeeds.
     */
    @NonNull
    public final TextView txtDeliveryType;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after every
     * lookup has succeeded. Parameters are positional and many share the TextView type. Two
     * neighbours such as couponLine and eventLine could be swapped in the call without a compile
     * error and then bind the wrong views, so keep the call in bind in the same order as this
     * list.
     */
    private FreePageRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage,
            @NonNull TextView couponLine, @NonNull CardView cvGoodDelivery,
            @NonNull CardView cvItemImage2, @NonNull CardView cvItemImage3,
            @NonNull CardView cvLocal, @NonNull CardView cvLogo, @NonNull TextView eventLine,
            @NonNull FlexboxLayout flLocalBenefitAll, @NonNull FrameLayout flLogo,
            @NonNull ImageView imgLogo, @NonNull LinearLayout itemAddImage,
            @NonNull TextView itemBottomBage, @NonNull TextView itemDeliveryTime,
            @NonNull TextView itemDeliveryTime2, @NonNull TextView itemDeliveryTip,
            @NonNull TextView itemDeliveryTipTitle, @NonNull TextView itemDistance,
            @NonNull ImageView itemImage2, @NonNull ImageView itemImage3,
            @NonNull TextView itemMinPrice, @NonNull TextView itemPackingText2,
            @NonNull TextView itemReview, @NonNull TextView itemSaleText, @NonNull TextView itemStar,
            @NonNull TextView itemStoreName, @NonNull TextView itmeLocalPay,
            @NonNull TextView itmeLocalPayLocal, @NonNull ImageView ivFavoriteStar1,
            @NonNull ImageView ivFilter, @NonNull TextView ivFreeDelivery,
            @NonNull ImageView ivGoodDelivery, @NonNull ImageView ivLocal,
            @NonNull ImageView ivLocalThumbnailPrepareFree, @NonNull ImageView ivRepresent,
            @NonNull TextView ivShopLabel, @NonNull ImageView ivStoreThumbnail,
            @NonNull ImageView ivStoreThumbnailPrepare,
            @NonNull ImageView ivStoreThumbnailPrepareFree, @NonNull TextView ivTimeSale,
            @NonNull ImageView ivTimeSaleBadge, @NonNull LinearLayout line2,
            @NonNull LinearLayout linearGroup, @NonNull LinearLayout llFreeDelivery,
            @NonNull LinearLayout llLocal, @NonNull LinearLayout llNewitemBenefit,
            @NonNull LinearLayout llNewitemBenefit1Local,
            @NonNull LinearLayout llNewitemBenefit2Local,
            @NonNull LinearLayout llNewitemBenefit3,
            @NonNull LinearLayout llNewitemBenefit3Local,
            @NonNull LinearLayout llNewitemBenefit4,
            @NonNull LinearLayout llNewitemBenefit4Local, @NonNull LinearLayout llRootview,
            @NonNull LinearLayout llStar, @NonNull LinearLayout llUseMultiBowl,
            @NonNull LinearLayout llUseMultiBowlLocal, @NonNull TextView normalLine,
            @NonNull LinearLayout oldListItem, @NonNull RelativeLayout p62Header,
            @NonNull TextView rocketLine, @NonNull ImageView sdLocalImg,
            @NonNull ImageView sdNewitemImage1, @NonNull TextView stampLine,
            @NonNull TextView timesaleLine, @NonNull TextView tvBeadaltip,
            @NonNull TextView tvCertMenu, @NonNull TextView tvCoupon, @NonNull TextView tvFavoritePr,
            @NonNull CharacterWrapTextView tvFavoriteTitle, @NonNull TextView tvFcSave,
            @NonNull TextView tvFreeDelivery, @NonNull TextView tvGoodShop,
            @NonNull TextView tvGoodShop2, @NonNull TextView tvGoodShopLocal,
            @NonNull TextView tvLocalBadge, @NonNull TextView tvLocalResultPrice,
            @NonNull TextView tvLocalReviewCount, @NonNull TextView tvLocalStar,
            @NonNull TextView tvLocalStoreName, @NonNull TextView tvLocalThumbnailPrepareFree,
            @NonNull TextView tvMinBeadalPrice, @NonNull TextView tvNewitemBenefit1Local,
            @NonNull TextView tvNewitemBenefit2Local, @NonNull TextView tvNewitemBenefit3,
            @NonNull TextView tvNewitemBenefit3Local, @NonNull TextView tvNewitemBenefit4,
            @NonNull TextView tvNewitemBenefit4Local, @NonNull TextView tvPayName,
            @NonNull TextView tvShopLabel, @NonNull TextView tvShopLabelNew,
            @NonNull TextView tvShopLabelOnnuri, @NonNull TextView tvShopLabelSamePrice,
            @NonNull TextView tvStamp, @NonNull TextView tvStarStr,
            @NonNull TextView tvStoreThumbnailPrepare,
            @NonNull TextView tvStoreThumbnailPrepareFree, @NonNull TextView tvTimeSale,
            @NonNull TextView tvUseBowl, @NonNull TextView txtDeliveryType) {
        // Each assignment stores one argument in the field of the same name. The fields are final,
        // so these are their only writes and no field can be left unset.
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
        this.itmeLocalPay = itmeLocalPay;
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
        this.llNewitemBenefit3 = llNewitemBenefit3;
        this.llNewitemBenefit3Local = llNewitemBenefit3Local;
        this.llNewitemBenefit4 = llNewitemBenefit4;
        this.llNewitemBenefit4Local = llNewitemBenefit4Local;
        // Receives the same view as rootView above, because bind passes the cast root for both
        // arguments.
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
        this.tvNewitemBenefit3 = tvNewitemBenefit3;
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
        this.txtDeliveryType = txtDeliveryType;
    }

    /**
     * Returns the LinearLayout at the top of the row, the view a caller adds to a container. The
     * return type is narrowed from View to LinearLayout, which the cast in bind guarantees.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds an unattached row by delegating with a null parent and false. With no parent, the
     * inflater has no container from which to create layout params for the root, so the root's own
     * layout attributes are not applied at inflation.
     */
    @NonNull
    public static FreePageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.free_page_row, then binds it. When attachToParent is true, parent must be
     * non-null, because it is dereferenced for addView.
     */
    @NonNull
    public static FreePageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from it.
        // attachToRoot is false so that inflate returns the row itself; with true it would return
        // the parent, which bind cannot treat as this row.
        View root = inflater.inflate(R.layout.free_page_row, parent, false);
        // Attaching here, after inflation, keeps the returned root as the row while still adding
        // it when asked. With attachToParent false, the caller must add getRoot to a container
        // itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView. If bind throws, the inflated row has already been
        // attached to parent.
        return bind(root);
    }

    /**
     * Also works on a view tree inflated elsewhere, as long as that tree holds every required id
     * under a LinearLayout root. Each child is fetched by id and checked for null in turn, and the
     * first failure leaves the block with that id, which is named in the exception. Lookups are
     * assigned to the declared local type, so a view of another class under the right id throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static FreePageRowBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // Labelled block used as a forward jump. Every break lands just after its closing brace,
        // where id still holds the id that failed. The only normal way out of the block is the
        // return at its end, so the code after it runs only on a failure. The label shares its
        // name with the String below, which is allowed because labels and variables live in
        // different namespaces.
        missingId: {
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null if rootView is not a ViewGroup. A non-container root therefore fails
            // here, on the very first id.
            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first null, so only one missing id is
            // reported. If both coupon_line and tv_coupon were absent, this earlier check breaks
            // first and the message names coupon_line; tv_coupon is never examined.
            id = R.id.coupon_line;
            TextView couponLine = ViewBindings.findChildViewById(rootView, id);
            if (couponLine == null) {
                break missingId;
            }

            // This CardView lookup and the four after it are cast to the declared local type.
            // Changing the layout to another card class must be matched here and in the field.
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

            // The typed result is checked against FlexboxLayout at this assignment, so the layout
            // entry must use that class.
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

            // A camel-case id, unlike the snake-case ones around it. The R field name matches the
            // layout id as written.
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

            // item_deliveryTime2 is checked separately from item_deliveryTime, and both must be
            // present.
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

            id = R.id.itme_LocalPay;
            TextView itmeLocalPay = ViewBindings.findChildViewById(rootView, id);
            if (itmeLocalPay == null) {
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

            // A view of a different class under this id ends bind with ClassCastException at this
            // assignment. The id-reporting path after the block is then skipped.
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

            // Seven benefit containers are checked from here, each under its own id: the
            // unnumbered one, 3 and 4, and the local variants 1 through 4.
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

            id = R.id.ll_newitem_benefit_3;
            LinearLayout llNewitemBenefit3 = ViewBindings.findChildViewById(rootView, id);
            if (llNewitemBenefit3 == null) {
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

            // The root is taken by cast, not by lookup, because findChildViewById never matches
            // rootView itself. A root that is a ViewGroup but not a LinearLayout still passes
            // every earlier lookup, then fails here with ClassCastException before ll_star is
            // checked.
            LinearLayout llRootview = (LinearLayout) rootView;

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

            // One of six TextView line ids checked in this method, along with coupon_line,
            // event_line, rocket_line, stamp_line and timesale_line. Each is looked up on its own.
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

            // Typed as CharacterWrapTextView, so a plain TextView under tv_favorite_title would
            // fail this assignment with ClassCastException even though the id is present.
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

            id = R.id.tv_newitem_benefit_3;
            TextView tvNewitemBenefit3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNewitemBenefit3 == null) {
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

            // tv_shop_label is a different id from iv_shop_label, checked earlier; both are
            // TextViews and refer to separate views. Three more label ids follow: new, onnuri and
            // same_price.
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

            // tv_timeSale has a capital inside the id. It is distinct from iv_time_sale, checked
            // earlier, and both must exist.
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

            // The last required id. Once it resolves, every local is non-null and control reaches
            // the constructor call.
            id = R.id.txt_delivery_type;
            TextView txtDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliveryType == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The root is cast again
            // here, which cannot fail because the same cast already succeeded at the llRootview
            // step.
            return new FreePageRowBinding((LinearLayout) rootView, backgroundImage, couponLine,
                    cvGoodDelivery, cvItemImage2, cvItemImage3, cvLocal, cvLogo, eventLine,
                    flLocalBenefitAll, flLogo, imgLogo, itemAddImage, itemBottomBage,
                    itemDeliveryTime, itemDeliveryTime2, itemDeliveryTip, itemDeliveryTipTitle,
                    itemDistance, itemImage2, itemImage3, itemMinPrice, itemPackingText2,
                    itemReview, itemSaleText, itemStar, itemStoreName, itmeLocalPay,
                    itmeLocalPayLocal, ivFavoriteStar1, ivFilter, ivFreeDelivery, ivGoodDelivery,
                    ivLocal, ivLocalThumbnailPrepareFree, ivRepresent, ivShopLabel, ivStoreThumbnail,
                    ivStoreThumbnailPrepare, ivStoreThumbnailPrepareFree, ivTimeSale, ivTimeSaleBadge,
                    line2, linearGroup, llFreeDelivery, llLocal, llNewitemBenefit,
                    llNewitemBenefit1Local, llNewitemBenefit2Local, llNewitemBenefit3,
                    llNewitemBenefit3Local, llNewitemBenefit4, llNewitemBenefit4Local, llRootview,
                    llStar, llUseMultiBowl, llUseMultiBowlLocal, normalLine, oldListItem, p62Header,
                    rocketLine, sdLocalImg, sdNewitemImage1, stampLine, timesaleLine, tvBeadaltip,
                    tvCertMenu, tvCoupon, tvFavoritePr, tvFavoriteTitle, tvFcSave, tvFreeDelivery,
                    tvGoodShop, tvGoodShop2, tvGoodShopLocal, tvLocalBadge, tvLocalResultPrice,
                    tvLocalReviewCount, tvLocalStar, tvLocalStoreName, tvLocalThumbnailPrepareFree,
                    tvMinBeadalPrice, tvNewitemBenefit1Local, tvNewitemBenefit2Local,
                    tvNewitemBenefit3, tvNewitemBenefit3Local, tvNewitemBenefit4,
                    tvNewitemBenefit4Local, tvPayName, tvShopLabel, tvShopLabelNew,
                    tvShopLabelOnnuri, tvShopLabelSamePrice, tvStamp, tvStarStr,
                    tvStoreThumbnailPrepare, tvStoreThumbnailPrepareFree, tvTimeSale, tvUseBowl,
                    txtDeliveryType);
        }
        // Reached only through a break, so id is the first id that resolved to null.
        // getResourceName turns it into the package:type/entry form; for example, a failed
        // coupon_line check gives velrovex.user.app.android:id/coupon_line.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying the resolved name, for example "Missing
        // required view with ID: velrovex.user.app.android:id/coupon_line". Callers see the layout
        // mismatch when binding, instead of later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
