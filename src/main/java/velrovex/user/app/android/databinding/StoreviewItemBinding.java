/*
 * Gives callers typed, non-null handles to the views of the storeview_item layout, so they need no
 * findViewById calls of their own. The two inflate overloads build the view tree from that layout
 * and pass its root to bind. bind can also be called directly on a tree that is already inflated.
 * bind looks up each required child by id in a fixed order and throws at the first one that is
 * absent. Otherwise it passes every view to the private constructor, which stores them in final
 * fields, so one instance describes one view tree for its whole life.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import velrovex.user.app.android.R;

/**
 * Instances can only come from bind, because the constructor is private; inflate reaches the
 * constructor through bind as well. Implementing ViewBinding lets code that only knows the
 * interface still fetch the root through getRoot.
 */
public final class StoreviewItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the view it was given to
     * ConstraintLayout. A layout whose top element is some other class therefore fails with a
     * ClassCastException at that cast and is never stored here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the view that bind found under the matching id. bind refuses to
     * build an instance while any lookup is null, which is what makes the NonNull annotations
     * hold. A field's declared class must match the class the layout uses for that id, or the
     * typed assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final ImageView btnMenuSearch2;

    @NonNull
    public final ImageView btnShare2;

    @NonNull
    public final ImageView btnTitle04Back;

    /**
     * Declared as LinearLayout, unlike the ImageView fields around it, because its type follows
     * whatever the layout declares under btn_title04_favorite2. Changing that element's class in
     * the layout means changing this type, the constructor parameter and the local variable in
     * bind together.
     */
    @NonNull
    public final LinearLayout btnTitle04Favorite2;

    @NonNull
    public final ImageView favoriteImg;

    @NonNull
    public final ImageView icBossArrowRight;

    @NonNull
    public final ImageView icBossComment;

    @NonNull
    public final ImageView icCoupon;

    @NonNull
    public final ImageView icCouponDownload;

    @NonNull
    public final ImageView icRocketDelivery;

    @NonNull
    public final ImageView icStamp;

    @NonNull
    public final ImageView icStar;

    @NonNull
    public final TextView itemDeliveryTime2;

    @NonNull
    public final TextView itemDistance;

    @NonNull
    public final TextView itemDistance2;

    @NonNull
    public final TextView itemLocalPay;

    @NonNull
    public final TextView itemSaleText;

    @NonNull
    public final ImageView ivBestStore;

    @NonNull
    public final ImageView ivFrequent;

    @NonNull
    public final ImageView ivFrequentInfo;

    @NonNull
    public final ImageView ivStoreviewEmptyimg;

    /**
     * Some containers here are ConstraintLayout while most are LinearLayout. Code that adds
     * children at runtime must use the LayoutParams class of the actual container, for example
     * ConstraintLayout.LayoutParams for children added to this one.
     */
    @NonNull
    public final ConstraintLayout layoutCoupons;

    @NonNull
    public final LinearLayout layoutDeliveryType;

    @NonNull
    public final LinearLayout layoutDeliveryTypeLine;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final ConstraintLayout layoutRocketDelivery;

    @NonNull
    public final ConstraintLayout layoutStamp;

    @NonNull
    public final FrameLayout layoutThumbnail;

    @NonNull
    public final LinearLayout llBestStore;

    @NonNull
    public final ConstraintLayout llBossNotice;

    @NonNull
    public final LinearLayout llCeoPr;

    @NonNull
    public final LinearLayout llDeliveryDuration;

    @NonNull
    public final LinearLayout llDeliveryInfo;

    @NonNull
    public final LinearLayout llDeliveryInfoDistance;

    @NonNull
    public final LinearLayout llDeliveryLine;

    @NonNull
    public final LinearLayout llDeliveryTime;

    @NonNull
    public final LinearLayout llDeliveryType;

    @NonNull
    public final LinearLayout llDroneLine;

    @NonNull
    public final LinearLayout llDroneType;

    @NonNull
    public final LinearLayout llFoodService;

    @NonNull
    public final LinearLayout llFrequent;

    @NonNull
    public final LinearLayout llGoodDelivery;

    @NonNull
    public final LinearLayout llLocalDeliveryPrice;

    @NonNull
    public final LinearLayout llPackingInfo;

    @NonNull
    public final LinearLayout llPackingLine;

    @NonNull
    public final LinearLayout llPackingType;

    @NonNull
    public final LinearLayout llPaymentWay;

    @NonNull
    public final LinearLayout llRecycleBowl;

    @NonNull
    public final LinearLayout llShopLabel;

    /**
     * The only field typed with the flexbox library's FlexboxLayout, so that library must be on
     * the classpath for this class to load. Children added here at runtime take
     * FlexboxLayout.LayoutParams rather than LinearLayout's.
     */
    @NonNull
    public final FlexboxLayout llShopLabelContainer;

    @NonNull
    public final LinearLayout llStoreLocation;

    @NonNull
    public final LinearLayout llStoreviewPackingDiscount;

    @NonNull
    public final LinearLayout llTimeSale;

    @NonNull
    public final LinearLayout storeviewTitle;

    /**
     * Refers to the stub itself, not to the view it later inflates. ViewStub.inflate removes the
     * stub from its parent and returns the new view. After one inflate call, this field points at
     * a detached view, and a second inflate on it throws IllegalStateException, so callers must
     * keep the returned view instead.
     */
    @NonNull
    public final ViewStub stubPagerAutoScrollview;

    @NonNull
    public final TextView textPriceCoupon;

    @NonNull
    public final TextView textReviewCount;

    @NonNull
    public final TextView textReviewScore;

    @NonNull
    public final TextView textRocketDelivery;

    @NonNull
    public final TextView textRocketDeliveryTime;

    @NonNull
    public final TextView textRocketDeliveryTimeLeft;

    @NonNull
    public final TextView textShopTitle;

    @NonNull
    public final TextView textStampDescription;

    @NonNull
    public final TextView textStampTitle;

    @NonNull
    public final TextView textTimeSaleLeft;

    @NonNull
    public final TextView tvBannerCount;

    @NonNull
    public final TextView tvBestStore;

    @NonNull
    public final TextView tvBossNotice;

    @NonNull
    public final TextView tvCallOnly;

    @NonNull
    public final TextView tvDelivery;

    @NonNull
    public final TextView tvDeliveryDuration;

    @NonNull
    public final TextView tvDeliveryPrice;

    @NonNull
    public final TextView tvDroneDelivery;

    @NonNull
    public final TextView tvFcSave;

    @NonNull
    public final TextView tvFoodService;

    @NonNull
    public final TextView tvLikeShop;

    @NonNull
    public final TextView tvLocalDeliveryPrice;

    @NonNull
    public final TextView tvOriginalMove;

    @NonNull
    public final TextView tvPacking;

    @NonNull
    public final TextView tvPrTitle;

    @NonNull
    public final TextView tvStoreLocation;

    @NonNull
    public final TextView tvStoreLocationDetail;

    @NonNull
    public final TextView tvStoreviewDeliveryPrice;

    @NonNull
    public final TextView tvStoreviewMinprice;

    @NonNull
    public final TextView tvStoreviewPackingDiscount;

    /**
     * Every field is set once in the constructor and never reassigned, so a binding stays tied to
     * the tree it was bound from. Working with a different tree needs a fresh call to bind.
     */
    @NonNull
    public final TextView tvTimeSale;

    /**
     * Private and called only from bind, which has already checked every argument for null. Long
     * runs of neighbouring parameters share a type, such as TextView and LinearLayout, so the
     * compiler cannot catch two of them swapped in the call at the end of bind. When adding or
     * removing a view, keep the field, this parameter list, the assignments and that argument list
     * in the same order.
     */
    private StoreviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMenuSearch2,
            @NonNull ImageView btnShare2, @NonNull ImageView btnTitle04Back,
            @NonNull LinearLayout btnTitle04Favorite2, @NonNull ImageView favoriteImg,
            @NonNull ImageView icBossArrowRight, @NonNull ImageView icBossComment,
            @NonNull ImageView icCoupon, @NonNull ImageView icCouponDownload,
            @NonNull ImageView icRocketDelivery, @NonNull ImageView icStamp,
            @NonNull ImageView icStar, @NonNull TextView itemDeliveryTime2,
            @NonNull TextView itemDistance, @NonNull TextView itemDistance2,
            @NonNull TextView itemLocalPay, @NonNull TextView itemSaleText,
            @NonNull ImageView ivBestStore, @NonNull ImageView ivFrequent,
            @NonNull ImageView ivFrequentInfo, @NonNull ImageView ivStoreviewEmptyimg,
            @NonNull ConstraintLayout layoutCoupons, @NonNull LinearLayout layoutDeliveryType,
            @NonNull LinearLayout layoutDeliveryTypeLine, @NonNull LinearLayout layoutInfo,
            @NonNull ConstraintLayout layoutRocketDelivery, @NonNull ConstraintLayout layoutStamp,
            @NonNull FrameLayout layoutThumbnail, @NonNull LinearLayout llBestStore,
            @NonNull ConstraintLayout llBossNotice, @NonNull LinearLayout llCeoPr,
            @NonNull LinearLayout llDeliveryDuration, @NonNull LinearLayout llDeliveryInfo,
            @NonNull LinearLayout llDeliveryInfoDistance, @NonNull LinearLayout llDeliveryLine,
            @NonNull LinearLayout llDeliveryTime, @NonNull LinearLayout llDeliveryType,
            @NonNull LinearLayout llDroneLine, @NonNull LinearLayout llDroneType,
            @NonNull LinearLayout llFoodService, @NonNull LinearLayout llFrequent,
            @NonNull LinearLayout llGoodDelivery, @NonNull LinearLayout llLocalDeliveryPrice,
            @NonNull LinearLayout llPackingInfo, @NonNull LinearLayout llPackingLine,
            @NonNull LinearLayout llPackingType, @NonNull LinearLayout llPaymentWay,
            @NonNull LinearLayout llRecycleBowl, @NonNull LinearLayout llShopLabel,
            @NonNull FlexboxLayout llShopLabelContainer, @NonNull LinearLayout llStoreLocation,
            @NonNull LinearLayout llStoreviewPackingDiscount, @NonNull LinearLayout llTimeSale,
            @NonNull LinearLayout storeviewTitle, @NonNull ViewStub stubPagerAutoScrollview,
            @NonNull TextView textPriceCoupon, @NonNull TextView textReviewCount,
            @NonNull TextView textReviewScore, @NonNull TextView textRocketDelivery,
            @NonNull TextView textRocketDeliveryTime, @NonNull TextView textRocketDeliveryTimeLeft,
            @NonNull TextView textShopTitle, @NonNull TextView textStampDescription,
            @NonNull TextView textStampTitle, @NonNull TextView textTimeSaleLeft,
            @NonNull TextView tvBannerCount, @NonNull TextView tvBestStore,
            @NonNull TextView tvBossNotice, @NonNull TextView tvCallOnly,
            @NonNull TextView tvDelivery, @NonNull TextView tvDeliveryDuration,
            @NonNull TextView tvDeliveryPrice, @NonNull TextView tvDroneDelivery,
            @NonNull TextView tvFcSave, @NonNull TextView tvFoodService,
            @NonNull TextView tvLikeShop, @NonNull TextView tvLocalDeliveryPrice,
            @NonNull TextView tvOriginalMove, @NonNull TextView tvPacking,
            @NonNull TextView tvPrTitle, @NonNull TextView tvStoreLocation,
            @NonNull TextView tvStoreLocationDetail, @NonNull TextView tvStoreviewDeliveryPrice,
            @NonNull TextView tvStoreviewMinprice, @NonNull TextView tvStoreviewPackingDiscount,
            @NonNull TextView tvTimeSale) {
        // Plain reference assignments with no copying or checks. The binding shares the view
        // objects with the live hierarchy, so changes made through a field show up on screen
        // directly.
        this.rootView = rootView;
        this.btnMenuSearch2 = btnMenuSearch2;
        this.btnShare2 = btnShare2;
        this.btnTitle04Back = btnTitle04Back;
        this.btnTitle04Favorite2 = btnTitle04Favorite2;
        this.favoriteImg = favoriteImg;
        this.icBossArrowRight = icBossArrowRight;
        this.icBossComment = icBossComment;
        this.icCoupon = icCoupon;
        this.icCouponDownload = icCouponDownload;
        this.icRocketDelivery = icRocketDelivery;
        this.icStamp = icStamp;
        this.icStar = icStar;
        this.itemDeliveryTime2 = itemDeliveryTime2;
        this.itemDistance = itemDistance;
        this.itemDistance2 = itemDistance2;
        this.itemLocalPay = itemLocalPay;
        this.itemSaleText = itemSaleText;
        this.ivBestStore = ivBestStore;
        this.ivFrequent = ivFrequent;
        this.ivFrequentInfo = ivFrequentInfo;
        this.ivStoreviewEmptyimg = ivStoreviewEmptyimg;
        this.layoutCoupons = layoutCoupons;
        this.layoutDeliveryType = layoutDeliveryType;
        this.layoutDeliveryTypeLine = layoutDeliveryTypeLine;
        this.layoutInfo = layoutInfo;
        this.layoutRocketDelivery = layoutRocketDelivery;
        this.layoutStamp = layoutStamp;
        this.layoutThumbnail = layoutThumbnail;
        this.llBestStore = llBestStore;
        this.llBossNotice = llBossNotice;
        this.llCeoPr = llCeoPr;
        this.llDeliveryDuration = llDeliveryDuration;
        this.llDeliveryInfo = llDeliveryInfo;
        this.llDeliveryInfoDistance = llDeliveryInfoDistance;
        this.llDeliveryLine = llDeliveryLine;
        this.llDeliveryTime = llDeliveryTime;
        this.llDeliveryType = llDeliveryType;
        this.llDroneLine = llDroneLine;
        this.llDroneType = llDroneType;
        this.llFoodService = llFoodService;
        this.llFrequent = llFrequent;
        this.llGoodDelivery = llGoodDelivery;
        this.llLocalDeliveryPrice = llLocalDeliveryPrice;
        this.llPackingInfo = llPackingInfo;
        this.llPackingLine = llPackingLine;
        this.llPackingType = llPackingType;
        this.llPaymentWay = llPaymentWay;
        this.llRecycleBowl = llRecycleBowl;
        this.llShopLabel = llShopLabel;
        this.llShopLabelContainer = llShopLabelContainer;
        this.llStoreLocation = llStoreLocation;
        this.llStoreviewPackingDiscount = llStoreviewPackingDiscount;
        this.llTimeSale = llTimeSale;
        this.storeviewTitle = storeviewTitle;
        this.stubPagerAutoScrollview = stubPagerAutoScrollview;
        this.textPriceCoupon = textPriceCoupon;
        this.textReviewCount = textReviewCount;
        this.textReviewScore = textReviewScore;
        this.textRocketDelivery = textRocketDelivery;
        this.textRocketDeliveryTime = textRocketDeliveryTime;
        this.textRocketDeliveryTimeLeft = textRocketDeliveryTimeLeft;
        this.textShopTitle = textShopTitle;
        this.textStampDescription = textStampDescription;
        this.textStampTitle = textStampTitle;
        this.textTimeSaleLeft = textTimeSaleLeft;
        this.tvBannerCount = tvBannerCount;
        this.tvBestStore = tvBestStore;
        this.tvBossNotice = tvBossNotice;
        this.tvCallOnly = tvCallOnly;
        this.tvDelivery = tvDelivery;
        this.tvDeliveryDuration = tvDeliveryDuration;
        this.tvDeliveryPrice = tvDeliveryPrice;
        this.tvDroneDelivery = tvDroneDelivery;
        this.tvFcSave = tvFcSave;
        this.tvFoodService = tvFoodService;
        this.tvLikeShop = tvLikeShop;
        this.tvLocalDeliveryPrice = tvLocalDeliveryPrice;
        this.tvOriginalMove = tvOriginalMove;
        this.tvPacking = tvPacking;
        this.tvPrTitle = tvPrTitle;
        this.tvStoreLocation = tvStoreLocation;
        this.tvStoreLocationDetail = tvStoreLocationDetail;
        this.tvStoreviewDeliveryPrice = tvStoreviewDeliveryPrice;
        this.tvStoreviewMinprice = tvStoreviewMinprice;
        this.tvStoreviewPackingDiscount = tvStoreviewPackingDiscount;
        this.tvTimeSale = tvTimeSale;
    }

    /**
     * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers get the
     * concrete class without a cast. Returns the same object on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument overload with no parent and no attaching. With a null
     * parent, the inflater has no container to build layout params from. The root element's
     * layout_width, layout_height and other layout_ attributes are then ignored, so the caller
     * must supply params when adding the root somewhere.
     */
    @NonNull
    public static StoreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call throws a NullPointerException before bind runs. Passing a parent
     * with attachToParent false still lets the inflater read the root's layout_ attributes against
     * that parent, while leaving the adding to the caller.
     */
    @NonNull
    public static StoreviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asked for it. With
        // attachToRoot true, LayoutInflater.inflate returns the parent rather than the new root.
        // bind would then search under the parent and cast the parent to ConstraintLayout.
        // Attaching by hand afterwards keeps root pointing at the layout's own top view.
        View root = inflater.inflate(R.layout.storeview_item, parent, false);
        // The add happens before bind. If bind then throws for a missing view, the root has
        // already been added to parent and stays there.
        if (attachToParent) {
            parent.addView(root);
        }
        // A NullPointerException for an id that the layout lacks surfaces from here, after
        // inflation has already completed.
        return bind(root);
    }

    /**
     * rootView must be the top view of a storeview_item tree, because ids are looked up among its
     * descendants and rootView itself is cast to ConstraintLayout at the end. Each call repeats
     * every lookup and returns a new instance; nothing is cached between calls.
     */
    @NonNull
    public static StoreviewItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup. When a lookup fails and control breaks out of the block, id
        // still holds the id that could not be found, so the message below can name it.
        int id;
        // A labeled block used as a single failure exit: every break missingId jumps past the
        // return at the end of the block to the error code after it. The only way out of the block
        // without throwing is that return, reached once all lookups have succeeded.
        missingId: {
            // Lookups run in this fixed order and stop at the first null, so when several ids are
            // missing only the earliest in the sequence is reported, and fixing it may reveal the
            // next. For example, if both ic_coupon and ic_star were absent, the exception would
            // name ic_coupon, since ic_coupon is looked up first.
            id = R.id.btn_menu_search2;
            // findChildViewById is generic and returns the requested type without checking it. The
            // assignment to a typed local is where a view of an incompatible class fails with a
            // ClassCastException, rather than with a missing-id error. The same holds for every
            // lookup below.
            ImageView btnMenuSearch2 = ViewBindings.findChildViewById(rootView, id);
            if (btnMenuSearch2 == null) {
                break missingId;
            }

            id = R.id.btn_share2;
            ImageView btnShare2 = ViewBindings.findChildViewById(rootView, id);
            if (btnShare2 == null) {
                break missingId;
            }

            id = R.id.btn_title04_back;
            ImageView btnTitle04Back = ViewBindings.findChildViewById(rootView, id);
            if (btnTitle04Back == null) {
                break missingId;
            }

            id = R.id.btn_title04_favorite2;
            LinearLayout btnTitle04Favorite2 = ViewBindings.findChildViewById(rootView, id);
            if (btnTitle04Favorite2 == null) {
                break missingId;
            }

            id = R.id.favorite_img;
            ImageView favoriteImg = ViewBindings.findChildViewById(rootView, id);
            if (favoriteImg == null) {
                break missingId;
            }

            id = R.id.ic_boss_arrow_right;
            ImageView icBossArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (icBossArrowRight == null) {
                break missingId;
            }

            id = R.id.ic_boss_comment;
            ImageView icBossComment = ViewBindings.findChildViewById(rootView, id);
            if (icBossComment == null) {
                break missingId;
            }

            id = R.id.ic_coupon;
            ImageView icCoupon = ViewBindings.findChildViewById(rootView, id);
            if (icCoupon == null) {
                break missingId;
            }

            id = R.id.ic_coupon_download;
            ImageView icCouponDownload = ViewBindings.findChildViewById(rootView, id);
            if (icCouponDownload == null) {
                break missingId;
            }

            id = R.id.ic_rocket_delivery;
            ImageView icRocketDelivery = ViewBindings.findChildViewById(rootView, id);
            if (icRocketDelivery == null) {
                break missingId;
            }

            id = R.id.ic_stamp;
            ImageView icStamp = ViewBindings.findChildViewById(rootView, id);
            if (icStamp == null) {
                break missingId;
            }

            id = R.id.ic_star;
            ImageView icStar = ViewBindings.findChildViewById(rootView, id);
            if (icStar == null) {
                break missingId;
            }

            id = R.id.item_deliveryTime2;
            TextView itemDeliveryTime2 = ViewBindings.findChildViewById(rootView, id);
            if (itemDeliveryTime2 == null) {
                break missingId;
            }

            id = R.id.item_distance;
            TextView itemDistance = ViewBindings.findChildViewById(rootView, id);
            if (itemDistance == null) {
                break missingId;
            }

            id = R.id.item_distance2;
            TextView itemDistance2 = ViewBindings.findChildViewById(rootView, id);
            if (itemDistance2 == null) {
                break missingId;
            }

            id = R.id.item_LocalPay;
            TextView itemLocalPay = ViewBindings.findChildViewById(rootView, id);
            if (itemLocalPay == null) {
                break missingId;
            }

            id = R.id.item_saleText;
            TextView itemSaleText = ViewBindings.findChildViewById(rootView, id);
            if (itemSaleText == null) {
                break missingId;
            }

            id = R.id.iv_best_store;
            ImageView ivBestStore = ViewBindings.findChildViewById(rootView, id);
            if (ivBestStore == null) {
                break missingId;
            }

            id = R.id.iv_frequent;
            ImageView ivFrequent = ViewBindings.findChildViewById(rootView, id);
            if (ivFrequent == null) {
                break missingId;
            }

            id = R.id.iv_frequent_info;
            ImageView ivFrequentInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivFrequentInfo == null) {
                break missingId;
            }

            id = R.id.iv_storeview_emptyimg;
            ImageView ivStoreviewEmptyimg = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreviewEmptyimg == null) {
                break missingId;
            }

            id = R.id.layout_coupons;
            ConstraintLayout layoutCoupons = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoupons == null) {
                break missingId;
            }

            id = R.id.layout_delivery_type;
            LinearLayout layoutDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeliveryType == null) {
                break missingId;
            }

            id = R.id.layout_delivery_type_line;
            LinearLayout layoutDeliveryTypeLine = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeliveryTypeLine == null) {
                break missingId;
            }

            id = R.id.layout_info;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.layout_rocket_delivery;
            ConstraintLayout layoutRocketDelivery = ViewBindings.findChildViewById(rootView, id);
            if (layoutRocketDelivery == null) {
                break missingId;
            }

            id = R.id.layout_stamp;
            ConstraintLayout layoutStamp = ViewBindings.findChildViewById(rootView, id);
            if (layoutStamp == null) {
                break missingId;
            }

            id = R.id.layout_thumbnail;
            FrameLayout layoutThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (layoutThumbnail == null) {
                break missingId;
            }

            id = R.id.ll_best_store;
            LinearLayout llBestStore = ViewBindings.findChildViewById(rootView, id);
            if (llBestStore == null) {
                break missingId;
            }

            id = R.id.ll_boss_notice;
            ConstraintLayout llBossNotice = ViewBindings.findChildViewById(rootView, id);
            if (llBossNotice == null) {
                break missingId;
            }

            id = R.id.ll_ceo_pr;
            LinearLayout llCeoPr = ViewBindings.findChildViewById(rootView, id);
            if (llCeoPr == null) {
                break missingId;
            }

            id = R.id.ll_delivery_duration;
            LinearLayout llDeliveryDuration = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryDuration == null) {
                break missingId;
            }

            id = R.id.ll_delivery_info;
            LinearLayout llDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryInfo == null) {
                break missingId;
            }

            id = R.id.ll_delivery_info_distance;
            LinearLayout llDeliveryInfoDistance = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryInfoDistance == null) {
                break missingId;
            }

            id = R.id.ll_delivery_line;
            LinearLayout llDeliveryLine = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryLine == null) {
                break missingId;
            }

            id = R.id.ll_delivery_time;
            LinearLayout llDeliveryTime = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryTime == null) {
                break missingId;
            }

            id = R.id.ll_delivery_type;
            LinearLayout llDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryType == null) {
                break missingId;
            }

            id = R.id.ll_drone_line;
            LinearLayout llDroneLine = ViewBindings.findChildViewById(rootView, id);
            if (llDroneLine == null) {
                break missingId;
            }

            id = R.id.ll_drone_type;
            LinearLayout llDroneType = ViewBindings.findChildViewById(rootView, id);
            if (llDroneType == null) {
                break missingId;
            }

            id = R.id.ll_food_service;
            LinearLayout llFoodService = ViewBindings.findChildViewById(rootView, id);
            if (llFoodService == null) {
                break missingId;
            }

            id = R.id.ll_frequent;
            LinearLayout llFrequent = ViewBindings.findChildViewById(rootView, id);
            if (llFrequent == null) {
                break missingId;
            }

            id = R.id.ll_good_delivery;
            LinearLayout llGoodDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llGoodDelivery == null) {
                break missingId;
            }

            id = R.id.ll_local_delivery_price;
            LinearLayout llLocalDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
            if (llLocalDeliveryPrice == null) {
                break missingId;
            }

            id = R.id.ll_packing_info;
            LinearLayout llPackingInfo = ViewBindings.findChildViewById(rootView, id);
            if (llPackingInfo == null) {
                break missingId;
            }

            id = R.id.ll_packing_line;
            LinearLayout llPackingLine = ViewBindings.findChildViewById(rootView, id);
            if (llPackingLine == null) {
                break missingId;
            }

            id = R.id.ll_packing_type;
            LinearLayout llPackingType = ViewBindings.findChildViewById(rootView, id);
            if (llPackingType == null) {
                break missingId;
            }

            id = R.id.ll_payment_way;
            LinearLayout llPaymentWay = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentWay == null) {
                break missingId;
            }

            id = R.id.ll_recycle_bowl;
            LinearLayout llRecycleBowl = ViewBindings.findChildViewById(rootView, id);
            if (llRecycleBowl == null) {
                break missingId;
            }

            id = R.id.ll_shop_label;
            LinearLayout llShopLabel = ViewBindings.findChildViewById(rootView, id);
            if (llShopLabel == null) {
                break missingId;
            }

            id = R.id.ll_shop_label_container;
            FlexboxLayout llShopLabelContainer = ViewBindings.findChildViewById(rootView, id);
            if (llShopLabelContainer == null) {
                break missingId;
            }

            id = R.id.ll_store_location;
            LinearLayout llStoreLocation = ViewBindings.findChildViewById(rootView, id);
            if (llStoreLocation == null) {
                break missingId;
            }

            id = R.id.ll_storeview_packing_discount;
            LinearLayout llStoreviewPackingDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llStoreviewPackingDiscount == null) {
                break missingId;
            }

            id = R.id.ll_time_sale;
            LinearLayout llTimeSale = ViewBindings.findChildViewById(rootView, id);
            if (llTimeSale == null) {
                break missingId;
            }

            id = R.id.storeview_title;
            LinearLayout storeviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (storeviewTitle == null) {
                break missingId;
            }

            id = R.id.stub_pager_auto_scrollview;
            // bind has to run while the stub is still in the tree. After ViewStub.inflate the stub
            // is removed from its parent, so this lookup would return null and bind would throw
            // for stub_pager_auto_scrollview. If a view of another class now carries this id, the
            // typed assignment fails instead.
            ViewStub stubPagerAutoScrollview = ViewBindings.findChildViewById(rootView, id);
            if (stubPagerAutoScrollview == null) {
                break missingId;
            }

            id = R.id.text_price_coupon;
            TextView textPriceCoupon = ViewBindings.findChildViewById(rootView, id);
            if (textPriceCoupon == null) {
                break missingId;
            }

            id = R.id.text_review_count;
            TextView textReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (textReviewCount == null) {
                break missingId;
            }

            id = R.id.text_review_score;
            TextView textReviewScore = ViewBindings.findChildViewById(rootView, id);
            if (textReviewScore == null) {
                break missingId;
            }

            id = R.id.text_rocket_delivery;
            TextView textRocketDelivery = ViewBindings.findChildViewById(rootView, id);
            if (textRocketDelivery == null) {
                break missingId;
            }

            id = R.id.text_rocket_delivery_time;
            TextView textRocketDeliveryTime = ViewBindings.findChildViewById(rootView, id);
            if (textRocketDeliveryTime == null) {
                break missingId;
            }

            id = R.id.text_rocket_delivery_time_left;
            TextView textRocketDeliveryTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (textRocketDeliveryTimeLeft == null) {
                break missingId;
            }

            id = R.id.text_shop_title;
            TextView textShopTitle = ViewBindings.findChildViewById(rootView, id);
            if (textShopTitle == null) {
                break missingId;
            }

            id = R.id.text_stamp_description;
            TextView textStampDescription = ViewBindings.findChildViewById(rootView, id);
            if (textStampDescription == null) {
                break missingId;
            }

            id = R.id.text_stamp_title;
            TextView textStampTitle = ViewBindings.findChildViewById(rootView, id);
            if (textStampTitle == null) {
                break missingId;
            }

            id = R.id.text_time_sale_left;
            TextView textTimeSaleLeft = ViewBindings.findChildViewById(rootView, id);
            if (textTimeSaleLeft == null) {
                break missingId;
            }

            id = R.id.tv_banner_count;
            TextView tvBannerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerCount == null) {
                break missingId;
            }

            id = R.id.tv_best_store;
            TextView tvBestStore = ViewBindings.findChildViewById(rootView, id);
            if (tvBestStore == null) {
                break missingId;
            }

            id = R.id.tv_boss_notice;
            TextView tvBossNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvBossNotice == null) {
                break missingId;
            }

            id = R.id.tv_callOnly;
            TextView tvCallOnly = ViewBindings.findChildViewById(rootView, id);
            if (tvCallOnly == null) {
                break missingId;
            }

            id = R.id.tv_delivery;
            TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvDelivery == null) {
                break missingId;
            }

            id = R.id.tv_delivery_duration;
            TextView tvDeliveryDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryDuration == null) {
                break missingId;
            }

            id = R.id.tv_delivery_price;
            TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryPrice == null) {
                break missingId;
            }

            id = R.id.tv_drone_delivery;
            TextView tvDroneDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvDroneDelivery == null) {
                break missingId;
            }

            id = R.id.tv_fc_save;
            TextView tvFcSave = ViewBindings.findChildViewById(rootView, id);
            if (tvFcSave == null) {
                break missingId;
            }

            id = R.id.tv_food_service;
            TextView tvFoodService = ViewBindings.findChildViewById(rootView, id);
            if (tvFoodService == null) {
                break missingId;
            }

            id = R.id.tv_like_shop;
            TextView tvLikeShop = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeShop == null) {
                break missingId;
            }

            id = R.id.tv_local_delivery_price;
            TextView tvLocalDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalDeliveryPrice == null) {
                break missingId;
            }

            id = R.id.tv_original_move;
            TextView tvOriginalMove = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalMove == null) {
                break missingId;
            }

            id = R.id.tv_packing;
            TextView tvPacking = ViewBindings.findChildViewById(rootView, id);
            if (tvPacking == null) {
                break missingId;
            }

            id = R.id.tv_pr_title;
            TextView tvPrTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPrTitle == null) {
                break missingId;
            }

            id = R.id.tv_store_location;
            TextView tvStoreLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreLocation == null) {
                break missingId;
            }

            id = R.id.tv_store_location_detail;
            TextView tvStoreLocationDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreLocationDetail == null) {
                break missingId;
            }

            id = R.id.tv_storeview_delivery_price;
            TextView tvStoreviewDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreviewDeliveryPrice == null) {
                break missingId;
            }

            id = R.id.tv_storeview_minprice;
            TextView tvStoreviewMinprice = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreviewMinprice == null) {
                break missingId;
            }

            id = R.id.tv_storeview_packing_discount;
            TextView tvStoreviewPackingDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreviewPackingDiscount == null) {
                break missingId;
            }

            id = R.id.tv_timeSale;
            TextView tvTimeSale = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSale == null) {
                break missingId;
            }

            // rootView is cast only after every lookup has succeeded. A tree with a missing id
            // therefore reports that id, even if its root is also the wrong class. The arguments
            // follow the constructor's parameter order one for one.
            return new StoreviewItemBinding((ConstraintLayout) rootView, btnMenuSearch2, btnShare2,
                    btnTitle04Back, btnTitle04Favorite2, favoriteImg, icBossArrowRight,
                    icBossComment, icCoupon, icCouponDownload, icRocketDelivery, icStamp, icStar,
                    itemDeliveryTime2, itemDistance, itemDistance2, itemLocalPay, itemSaleText,
                    ivBestStore, ivFrequent, ivFrequentInfo, ivStoreviewEmptyimg, layoutCoupons,
                    layoutDeliveryType, layoutDeliveryTypeLine, layoutInfo, layoutRocketDelivery,
                    layoutStamp, layoutThumbnail, llBestStore, llBossNotice, llCeoPr,
                    llDeliveryDuration, llDeliveryInfo, llDeliveryInfoDistance, llDeliveryLine,
                    llDeliveryTime, llDeliveryType, llDroneLine, llDroneType, llFoodService,
                    llFrequent, llGoodDelivery, llLocalDeliveryPrice, llPackingInfo, llPackingLine,
                    llPackingType, llPaymentWay, llRecycleBowl, llShopLabel, llShopLabelContainer,
                    llStoreLocation, llStoreviewPackingDiscount, llTimeSale, storeviewTitle,
                    stubPagerAutoScrollview, textPriceCoupon, textReviewCount, textReviewScore,
                    textRocketDelivery, textRocketDeliveryTime, textRocketDeliveryTimeLeft,
                    textShopTitle, textStampDescription, textStampTitle, textTimeSaleLeft,
                    tvBannerCount, tvBestStore, tvBossNotice, tvCallOnly, tvDelivery,
                    tvDeliveryDuration, tvDeliveryPrice, tvDroneDelivery, tvFcSave, tvFoodService,
                    tvLikeShop, tvLocalDeliveryPrice, tvOriginalMove, tvPacking, tvPrTitle,
                    tvStoreLocation, tvStoreLocationDetail, tvStoreviewDeliveryPrice,
                    tvStoreviewMinprice, tvStoreviewPackingDiscount, tvTimeSale);
        }
        // Runs only on the failure path, after a break left the labeled block. getResourceName
        // turns the numeric id into its package:type/entry form. For example, a failing lookup of
        // ic_star yields a name ending in :id/ic_star, which is far easier to match to the layout
        // than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here instead of returning null means callers never receive an instance with a
        // null field. The exception propagates out of bind and out of both inflate overloads, with
        // the message "Missing required view with ID: " followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
