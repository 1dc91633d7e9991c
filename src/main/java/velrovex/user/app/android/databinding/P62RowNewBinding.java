/*
 * Keeps typed references to the views of the p62_row_new layout so that callers can reach each
 * view without looking it up by id again. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind searches the tree for every required id in a fixed order
 * and, once all lookups succeed, hands the references to the private constructor. bind fails fast
 * with a NullPointerException that names the first id it could not find, so an instance never
 * holds a missing view. The root must be a LinearLayout, and it is exposed both through getRoot
 * and through the llRootview field.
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
 * The class is final and its constructor private, so bind is the only way to get an instance.
 * Every field is assigned once there, and getRoot meets the ViewBinding contract by returning the
 * LinearLayout root.
 */
public final class P62RowNewBinding implements ViewBinding {
    /**
     * Holds the root of the bound tree, which getRoot returns. bind casts the view it is given to
     * LinearLayout before storing it here, so a root of another type fails in bind with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public view field is final and marked non-null because bind refuses to construct the
     * binding unless every lookup returned a view. A field cannot be reassigned, but the view it
     * points to stays mutable and stays part of the tree under rootView.
     */
    @NonNull
    public final ImageView backgroundImage;
    /**
     * Bound as an ImageView. The lookup in bind is typed by its local variable, so the view under
     * this id in the inflated layout has to be an ImageView, or the assignment in bind throws.
     */
    @NonNull
    public final ImageView clFrequent;
    @NonNull
    public final ImageView clGoodDelivery;
    @NonNull
    public final TextView couponLine;
    @NonNull
    public final TextView eventLine;
    /**
     * flLogo and oldListItem are the only ConstraintLayout references. They are looked up and
     * checked like every other view and must be ConstraintLayout instances in the tree.
     */
    @NonNull
    public final ConstraintLayout flLogo;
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
     * Container fields such as this LinearLayout are required in the same way as leaf views. A
     * layout that lacks them or declares them with another class cannot be bound.
     */
    @NonNull
    public final LinearLayout itemEvent;
    @NonNull
    public final ImageView itemEventImg;
    @NonNull
    public final TextView itemEventText;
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
    @NonNull
    public final ImageView ivFavoriteStar1;
    @NonNull
    public final ImageView ivFreeDelivery;
    @NonNull
    public final ImageView ivFrequent;
    @NonNull
    public final ImageView ivShopLabel;
    @NonNull
    public final ImageView ivStoreThumbnail;
    @NonNull
    public final ImageView ivStoreThumbnailPrepare;
    @NonNull
    public final ImageView ivTimeSale;
    @NonNull
    public final LinearLayout line1;
    @NonNull
    public final LinearLayout line2;
    @NonNull
    public final LinearLayout linearGroup;
    @NonNull
    public final LinearLayout llEventRoot;
    @NonNull
    public final LinearLayout llNewitemBenefit;
    @NonNull
    public final LinearLayout llNewitemBenefit3;
    @NonNull
    public final LinearLayout llNewitemBenefit4;
    /**
     * This field is not found by id. bind fills it from the root it was given, so llRootview and
     * rootView always refer to the same LinearLayout object.
     */
    @NonNull
    public final LinearLayout llRootview;
    @NonNull
    public final LinearLayout llStar;
    @NonNull
    public final LinearLayout llUseMultiBowl;
    @NonNull
    public final LinearLayout newListItem;
    @NonNull
    public final LinearLayout newListItem2;
    @NonNull
    public final TextView normalLine;
    @NonNull
    public final ConstraintLayout oldListItem;
    @NonNull
    public final TextView rocketLine;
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
     * This is the only field of the CharacterWrapTextView type. Its lookup requires that exact
     * class, or a subclass of it, under tv_favorite_title; a plain TextView there makes bind
     * throw.
     */
    @NonNull
    public final CharacterWrapTextView tvFavoriteTitle;
    @NonNull
    public final TextView tvFcSave;
    @NonNull
    public final TextView tvFreeDelivery;
    @NonNull
    public final TextView tvFrequentPoint;
    @NonNull
    public final TextView tvGoodShop;
    @NonNull
    public final TextView tvMinBeadalPrice;
    @NonNull
    public final TextView tvNewitemBenefit3;
    @NonNull
    public final TextView tvNewitemBenefit4;
    @NonNull
    public final TextView tvPayName;
    @NonNull
    public final TextView tvShopLabel;
    @NonNull
    public final TextView tvShopLabelNew;
    @NonNull
    public final TextView tvShopLabelOnnuri;
    @NonNull
    public final TextView tvShopLabelOnnuri2;
    @NonNull
    public final TextView tvShopLabelSamePrice;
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
    @NonNull
    public final TextView txtDeliveryType;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so every
     * argument is non-null. It just stores the references and does no lookup or validation of its
     * own.
     */
    private P62RowNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage,
            @NonNull ImageView clFrequent, @NonNull ImageView clGoodDelivery,
            @NonNull TextView couponLine, @NonNull TextView eventLine,
            @NonNull ConstraintLayout flLogo, @NonNull TextView itemBottomBage,
            @NonNull TextView itemDeliveryTime, @NonNull TextView itemDeliveryTime2,
            @NonNull TextView itemDeliveryTip, @NonNull TextView itemDeliveryTipTitle,
            @NonNull TextView itemDistance, @NonNull LinearLayout itemEvent,
            @NonNull ImageView itemEventImg, @NonNull TextView itemEventText,
            @NonNull TextView itemMinPrice, @NonNull TextView itemPackingText2,
            @NonNull TextView itemReview, @NonNull TextView itemSaleText,
            @NonNull TextView itemStar, @NonNull TextView itemStoreName,
            @NonNull ImageView ivFavoriteStar1, @NonNull ImageView ivFreeDelivery,
            @NonNull ImageView ivFrequent, @NonNull ImageView ivShopLabel,
            @NonNull ImageView ivStoreThumbnail, @NonNull ImageView ivStoreThumbnailPrepare,
            @NonNull ImageView ivTimeSale, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
            @NonNull LinearLayout linearGroup, @NonNull LinearLayout llEventRoot,
            @NonNull LinearLayout llNewitemBenefit, @NonNull LinearLayout llNewitemBenefit3,
            @NonNull LinearLayout llNewitemBenefit4, @NonNull LinearLayout llRootview,
            @NonNull LinearLayout llStar, @NonNull LinearLayout llUseMultiBowl,
            @NonNull LinearLayout newListItem, @NonNull LinearLayout newListItem2,
            @NonNull TextView normalLine, @NonNull ConstraintLayout oldListItem,
            @NonNull TextView rocketLine, @NonNull ImageView sdNewitemImage1,
            @NonNull TextView stampLine, @NonNull TextView timesaleLine,
            @NonNull TextView tvBeadaltip, @NonNull TextView tvCertMenu, @NonNull TextView tvCoupon,
            @NonNull TextView tvFavoritePr, @NonNull CharacterWrapTextView tvFavoriteTitle,
            @NonNull TextView tvFcSave, @NonNull TextView tvFreeDelivery,
            @NonNull TextView tvFrequentPoint, @NonNull TextView tvGoodShop,
            @NonNull TextView tvMinBeadalPrice, @NonNull TextView tvNewitemBenefit3,
            @NonNull TextView tvNewitemBenefit4, @NonNull TextView tvPayName,
            @NonNull TextView tvShopLabel, @NonNull TextView tvShopLabelNew,
            @NonNull TextView tvShopLabelOnnuri, @NonNull TextView tvShopLabelOnnuri2,
            @NonNull TextView tvShopLabelSamePrice, @NonNull TextView tvShopLabelSamePrice2,
            @NonNull TextView tvStamp, @NonNull TextView tvStarStr,
            @NonNull TextView tvStoreThumbnailPrepare, @NonNull TextView tvUseBowl,
            @NonNull TextView txtDeliveryType) {
        // The assignments follow the parameter list one to one. This assignment and the llRootview
        // one receive the same object from bind.
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.clFrequent = clFrequent;
        this.clGoodDelivery = clGoodDelivery;
        this.couponLine = couponLine;
        this.eventLine = eventLine;
        this.flLogo = flLogo;
        this.itemBottomBage = itemBottomBage;
        this.itemDeliveryTime = itemDeliveryTime;
        this.itemDeliveryTime2 = itemDeliveryTime2;
        this.itemDeliveryTip = itemDeliveryTip;
        this.itemDeliveryTipTitle = itemDeliveryTipTitle;
        this.itemDistance = itemDistance;
        this.itemEvent = itemEvent;
        this.itemEventImg = itemEventImg;
        this.itemEventText = itemEventText;
        this.itemMinPrice = itemMinPrice;
        this.itemPackingText2 = itemPackingText2;
        this.itemReview = itemReview;
        this.itemSaleText = itemSaleText;
        this.itemStar = itemStar;
        this.itemStoreName = itemStoreName;
        this.ivFavoriteStar1 = ivFavoriteStar1;
        this.ivFreeDelivery = ivFreeDelivery;
        this.ivFrequent = ivFrequent;
        this.ivShopLabel = ivShopLabel;
        this.ivStoreThumbnail = ivStoreThumbnail;
        this.ivStoreThumbnailPrepare = ivStoreThumbnailPrepare;
        this.ivTimeSale = ivTimeSale;
        this.line1 = line1;
        this.line2 = line2;
        this.linearGroup = linearGroup;
        this.llEventRoot = llEventRoot;
        this.llNewitemBenefit = llNewitemBenefit;
        this.llNewitemBenefit3 = llNewitemBenefit3;
        this.llNewitemBenefit4 = llNewitemBenefit4;
        this.llRootview = llRootview;
        this.llStar = llStar;
        this.llUseMultiBowl = llUseMultiBowl;
        this.newListItem = newListItem;
        this.newListItem2 = newListItem2;
        this.normalLine = normalLine;
        this.oldListItem = oldListItem;
        this.rocketLine = rocketLine;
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
        this.tvFrequentPoint = tvFrequentPoint;
        this.tvGoodShop = tvGoodShop;
        this.tvMinBeadalPrice = tvMinBeadalPrice;
        this.tvNewitemBenefit3 = tvNewitemBenefit3;
        this.tvNewitemBenefit4 = tvNewitemBenefit4;
        this.tvPayName = tvPayName;
        this.tvShopLabel = tvShopLabel;
        this.tvShopLabelNew = tvShopLabelNew;
        this.tvShopLabelOnnuri = tvShopLabelOnnuri;
        this.tvShopLabelOnnuri2 = tvShopLabelOnnuri2;
        this.tvShopLabelSamePrice = tvShopLabelSamePrice;
        this.tvShopLabelSamePrice2 = tvShopLabelSamePrice2;
        this.tvStamp = tvStamp;
        this.tvStarStr = tvStarStr;
        this.tvStoreThumbnailPrepare = tvStoreThumbnailPrepare;
        this.tvUseBowl = tvUseBowl;
        this.txtDeliveryType = txtDeliveryType;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers get the root without
     * a cast. It returns the stored reference and never inflates again.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach the result. With no parent, the layout_*
     * attributes on the XML root are not turned into layout parameters. Whoever later adds the
     * returned root to a container must therefore supply parameters or accept that container's
     * defaults.
     */
    @NonNull
    public static P62RowNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so that the root gets layout parameters generated by that
     * parent. The inflater is always asked not to attach; attachment, if any, is done by hand
     * below.
     */
    @NonNull
    public static P62RowNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root. With true, the inflater
        // would return parent instead, and bind would then search and cast the wrong tree.
        View root = inflater.inflate(R.layout.p62_row_new, parent, false);
        // When attachToParent is true, parent must be non-null, because the root is added with
        // parent.addView. With a null parent the call fails here, before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so the views it collects are the same objects that
        // parent now holds.
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout, whether it was inflated here or elsewhere.
     * rootView must be a LinearLayout, and a view of the expected type must sit below it for every
     * id checked. The binding holds references into that tree.
     */
    @NonNull
    public static P62RowNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // missingId labels a plain block, not a loop. Each break leaves the block straight for the
        // error code after it, and the success path leaves through the return at the end of the
        // block. The String local of the same name further down compiles because Java keeps labels
        // and variables in separate namespaces.
        missingId: {
            // id is set before each lookup so that, when a lookup returns null, id still holds the
            // id that failed. For example, if cl_frequent is absent, the first check passes, id
            // becomes R.id.cl_frequent, the lookup returns null, and the break carries that id to
            // the error message.
            id = R.id.background_image;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches. If rootView is not a ViewGroup at all, it returns
            // null, so a leaf root is reported as missing background_image. Its generic result is
            // cast to the declared local type, so a view of a different class under the id throws
            // ClassCastException here instead of producing null.
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.cl_frequent;
            ImageView clFrequent = ViewBindings.findChildViewById(rootView, id);
            if (clFrequent == null) {
                break missingId;
            }

            id = R.id.cl_good_delivery;
            ImageView clGoodDelivery = ViewBindings.findChildViewById(rootView, id);
            if (clGoodDelivery == null) {
                break missingId;
            }

            id = R.id.coupon_line;
            TextView couponLine = ViewBindings.findChildViewById(rootView, id);
            if (couponLine == null) {
                break missingId;
            }

            id = R.id.event_line;
            TextView eventLine = ViewBindings.findChildViewById(rootView, id);
            if (eventLine == null) {
                break missingId;
            }

            id = R.id.fl_logo;
            ConstraintLayout flLogo = ViewBindings.findChildViewById(rootView, id);
            if (flLogo == null) {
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

            // This container is checked exactly like the leaf views around it. The next two
            // lookups still search from rootView, not from inside itemEvent, so they do not depend
            // on where those views sit in the tree.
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

            id = R.id.iv_favorite_star1;
            ImageView ivFavoriteStar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivFavoriteStar1 == null) {
                break missingId;
            }

            id = R.id.iv_free_delivery;
            ImageView ivFreeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivFreeDelivery == null) {
                break missingId;
            }

            id = R.id.iv_frequent;
            ImageView ivFrequent = ViewBindings.findChildViewById(rootView, id);
            if (ivFrequent == null) {
                break missingId;
            }

            id = R.id.iv_shop_label;
            ImageView ivShopLabel = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.iv_time_sale;
            ImageView ivTimeSale = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeSale == null) {
                break missingId;
            }

            // line1 and line2 are ordinary required LinearLayouts. The check order in this block
            // decides only which id is named when several are missing; it has no effect on a
            // successful bind.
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

            // The root is taken directly instead of being looked up, because findChildViewById
            // searches only below rootView and could not return the root itself. The cast throws
            // ClassCastException for a root of another type. It runs only after the earlier
            // lookups succeed, so a tree that is also missing one of those views reports that view
            // first.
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

            // oldListItem, newListItem and newListItem2 must all be present in the same tree for
            // bind to succeed. Nothing in this method chooses between them or changes their
            // visibility.
            id = R.id.old_list_item;
            ConstraintLayout oldListItem = ViewBindings.findChildViewById(rootView, id);
            if (oldListItem == null) {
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

            // Because the local is typed CharacterWrapTextView, a view under tv_favorite_title of
            // any other class fails the cast at this assignment rather than being stored.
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

            id = R.id.tv_frequent_point;
            TextView tvFrequentPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequentPoint == null) {
                break missingId;
            }

            id = R.id.tv_good_shop;
            TextView tvGoodShop = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodShop == null) {
                break missingId;
            }

            id = R.id.tv_min_beadal_price;
            TextView tvMinBeadalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMinBeadalPrice == null) {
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

            id = R.id.tv_shop_label_onnuri2;
            TextView tvShopLabelOnnuri2 = ViewBindings.findChildViewById(rootView, id);
            if (tvShopLabelOnnuri2 == null) {
                break missingId;
            }

            id = R.id.tv_shop_label_same_price;
            TextView tvShopLabelSamePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvShopLabelSamePrice == null) {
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

            // This is the last lookup. Reaching the statement after this check means every lookup
            // in the block returned a view of the expected type.
            id = R.id.txt_delivery_type;
            TextView txtDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliveryType == null) {
                break missingId;
            }

            // Every local passed here was checked as non-null above, so the constructor's non-null
            // contract holds. The argument order must match the constructor's parameter list
            // exactly. Most neighbouring arguments share a type, so swapping two of them would
            // still compile and silently put views into the wrong fields.
            return new P62RowNewBinding((LinearLayout) rootView, backgroundImage, clFrequent,
                    clGoodDelivery, couponLine, eventLine, flLogo, itemBottomBage, itemDeliveryTime,
                    itemDeliveryTime2, itemDeliveryTip, itemDeliveryTipTitle, itemDistance,
                    itemEvent, itemEventImg, itemEventText, itemMinPrice, itemPackingText2,
                    itemReview, itemSaleText, itemStar, itemStoreName, ivFavoriteStar1,
                    ivFreeDelivery, ivFrequent, ivShopLabel, ivStoreThumbnail,
                    ivStoreThumbnailPrepare, ivTimeSale, line1, line2, linearGroup, llEventRoot,
                    llNewitemBenefit, llNewitemBenefit3, llNewitemBenefit4, llRootview, llStar,
                    llUseMultiBowl, newListItem, newListItem2, normalLine, oldListItem, rocketLine,
                    sdNewitemImage1, stampLine, timesaleLine, tvBeadaltip, tvCertMenu, tvCoupon,
                    tvFavoritePr, tvFavoriteTitle, tvFcSave, tvFreeDelivery, tvFrequentPoint,
                    tvGoodShop, tvMinBeadalPrice, tvNewitemBenefit3, tvNewitemBenefit4, tvPayName,
                    tvShopLabel, tvShopLabelNew, tvShopLabelOnnuri, tvShopLabelOnnuri2,
                    tvShopLabelSamePrice, tvShopLabelSamePrice2, tvStamp, tvStarStr,
                    tvStoreThumbnailPrepare, tvUseBowl, txtDeliveryType);
        }
        // Reached only through a break, with id holding the first missing view's id.
        // getResourceName turns that integer into the full resource name in package:type/entry
        // form, for example one ending in id/cl_frequent, so the message names the view instead of
        // printing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly bound object. Code that may pass a
        // tree built from another layout has to catch this exception; there is no null return to
        // check for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
