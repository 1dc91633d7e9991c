/*
 * Binds the views of the market_list_row layout to typed fields so callers can reach each child
 * without searching the tree again. Either inflate method builds the view hierarchy and hands its
 * root to bind. bind looks up all twenty-eight child ids in a fixed order and passes them with the
 * root to the private constructor only when every one is found. The resulting object holds the
 * same view instances for its whole life, and nothing in it changes after construction. A layout
 * missing any listed id makes bind throw instead of returning a partly filled binding.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import velrovex.user.app.android.R;

/**
 * Implements ViewBinding so that generic code can reach the row's top view through getRoot without
 * knowing the concrete layout.
 */
public final class MarketListRowBinding implements ViewBinding {
    /**
     * Root of the row, kept private and exposed only through getRoot, whose return type narrows
     * ViewBinding's View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * bind finds this view by searching the root's children and their subtrees, so it is a nested
     * ConstraintLayout and never the root itself.
     */
    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final FlexboxLayout flexBoxLayout;

    @NonNull
    public final TextView itemDeliveryTime2;

    @NonNull
    public final ImageView ivLikeIcon;

    @NonNull
    public final ImageView ivMarketImg;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final ImageView ivStoreThumbnailPrepare;

    @NonNull
    public final ConstraintLayout layoutMainImg;

    @NonNull
    public final TextView tvBeadaltip;

    @NonNull
    public final TextView tvDeliveryType;

    @NonNull
    public final TextView tvFreeDelivery;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvMarketInfo;

    @NonNull
    public final TextView tvMarketMenuList;

    @NonNull
    public final TextView tvMarketTitle;

    @NonNull
    public final TextView tvMinBeadalPrice;

    @NonNull
    public final TextView tvMinBeadalPriceGuide;

    @NonNull
    public final TextView tvPayName;

    @NonNull
    public final TextView tvReview;

    @NonNull
    public final TextView tvReviewNum;

    @NonNull
    public final TextView tvShopLabel;

    @NonNull
    public final TextView tvShopLabelOnnuri;

    @NonNull
    public final TextView tvShopLabelSamePrice;

    @NonNull
    public final TextView tvStamp;

    @NonNull
    public final TextView tvStoreThumbnailPrepare;

    @NonNull
    public final TextView tvUseBowl;

    @NonNull
    public final TextView txtTipGuidel;

    /**
     * Private so that instances come only from bind, which supplies a non-null view for every
     * parameter; the constructor stores the references without checks of its own.
     */
    private MarketListRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull ConstraintLayout clMain,
            @NonNull FlexboxLayout flexBoxLayout, @NonNull TextView itemDeliveryTime2,
            @NonNull ImageView ivLikeIcon, @NonNull ImageView ivMarketImg, @NonNull ImageView ivStar,
            @NonNull ImageView ivStoreThumbnailPrepare, @NonNull ConstraintLayout layoutMainImg,
            @NonNull TextView tvBeadaltip, @NonNull TextView tvDeliveryType,
            @NonNull TextView tvFreeDelivery, @NonNull TextView tvLine, @NonNull TextView tvMarketInfo,
            @NonNull TextView tvMarketMenuList, @NonNull TextView tvMarketTitle,
            @NonNull TextView tvMinBeadalPrice, @NonNull TextView tvMinBeadalPriceGuide,
            @NonNull TextView tvPayName, @NonNull TextView tvReview, @NonNull TextView tvReviewNum,
            @NonNull TextView tvShopLabel, @NonNull TextView tvShopLabelOnnuri,
            @NonNull TextView tvShopLabelSamePrice, @NonNull TextView tvStamp,
            @NonNull TextView tvStoreThumbnailPrepare, @NonNull TextView tvUseBowl,
            @NonNull TextView txtTipGuidel) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.clMain = clMain;
        this.flexBoxLayout = flexBoxLayout;
        this.itemDeliveryTime2 = itemDeliveryTime2;
        this.ivLikeIcon = ivLikeIcon;
        this.ivMarketImg = ivMarketImg;
        this.ivStar = ivStar;
        this.ivStoreThumbnailPrepare = ivStoreThumbnailPrepare;
        this.layoutMainImg = layoutMainImg;
        this.tvBeadaltip = tvBeadaltip;
        this.tvDeliveryType = tvDeliveryType;
        this.tvFreeDelivery = tvFreeDelivery;
        this.tvLine = tvLine;
        this.tvMarketInfo = tvMarketInfo;
        this.tvMarketMenuList = tvMarketMenuList;
        this.tvMarketTitle = tvMarketTitle;
        this.tvMinBeadalPrice = tvMinBeadalPrice;
        this.tvMinBeadalPriceGuide = tvMinBeadalPriceGuide;
        this.tvPayName = tvPayName;
        this.tvReview = tvReview;
        this.tvReviewNum = tvReviewNum;
        this.tvShopLabel = tvShopLabel;
        this.tvShopLabelOnnuri = tvShopLabelOnnuri;
        this.tvShopLabelSamePrice = tvShopLabelSamePrice;
        this.tvStamp = tvStamp;
        this.tvStoreThumbnailPrepare = tvStoreThumbnailPrepare;
        this.tvUseBowl = tvUseBowl;
        this.txtTipGuidel = txtTipGuidel;
    }

    /**
     * Returns the same instance on every call: the view that inflate created, or the view that was
     * passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build the root's layout parameters from, so
     * the XML layout attributes on the root are not applied; use the three-argument form when the
     * parent is known.
     */
    @NonNull
    public static MarketListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketListRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters can be generated, and attach
        // is always false. With attach true, LayoutInflater would return the parent instead of the
        // row, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.market_list_row, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all the ids below, not only one built by inflate.
     * rootView itself must be a ConstraintLayout because it is cast at the end, and a mismatch
     * there throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static MarketListRowBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported in the exception below.
        int id;
        // Assigning id before each search keeps the report accurate, because after a break id
        // still holds the value just tried. Example: if the row lacks tv_stamp but has every
        // earlier id, twenty-four lookups succeed, id equals R.id.tv_stamp, and the three later
        // ids are never searched.
        missingId: {
            id = R.id.background_image;
            // The generic result is cast to the local's type. A view of another class under this
            // id therefore throws ClassCastException here instead of breaking out of the block,
            // and the same holds for every lookup below.
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.cl_main;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.flex_box_layout;
            FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexBoxLayout == null) {
                break missingId;
            }

            id = R.id.item_deliveryTime2;
            TextView itemDeliveryTime2 = ViewBindings.findChildViewById(rootView, id);
            if (itemDeliveryTime2 == null) {
                break missingId;
            }

            id = R.id.iv_like_icon;
            ImageView ivLikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLikeIcon == null) {
                break missingId;
            }

            id = R.id.iv_market_img;
            ImageView ivMarketImg = ViewBindings.findChildViewById(rootView, id);
            if (ivMarketImg == null) {
                break missingId;
            }

            id = R.id.iv_star;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.iv_store_thumbnail_prepare;
            ImageView ivStoreThumbnailPrepare = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreThumbnailPrepare == null) {
                break missingId;
            }

            id = R.id.layout_main_img;
            ConstraintLayout layoutMainImg = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainImg == null) {
                break missingId;
            }

            id = R.id.tv_beadaltip;
            TextView tvBeadaltip = ViewBindings.findChildViewById(rootView, id);
            if (tvBeadaltip == null) {
                break missingId;
            }

            id = R.id.tv_delivery_type;
            TextView tvDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryType == null) {
                break missingId;
            }

            id = R.id.tv_free_delivery;
            TextView tvFreeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeDelivery == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_market_info;
            TextView tvMarketInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketInfo == null) {
                break missingId;
            }

            id = R.id.tv_market_menu_list;
            TextView tvMarketMenuList = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketMenuList == null) {
                break missingId;
            }

            id = R.id.tv_market_title;
            TextView tvMarketTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketTitle == null) {
                break missingId;
            }

            id = R.id.tv_min_beadal_price;
            TextView tvMinBeadalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMinBeadalPrice == null) {
                break missingId;
            }

            id = R.id.tv_min_beadal_price_guide;
            TextView tvMinBeadalPriceGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvMinBeadalPriceGuide == null) {
                break missingId;
            }

            id = R.id.tv_pay_name;
            TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
            if (tvPayName == null) {
                break missingId;
            }

            id = R.id.tv_review;
            TextView tvReview = ViewBindings.findChildViewById(rootView, id);
            if (tvReview == null) {
                break missingId;
            }

            id = R.id.tv_review_num;
            TextView tvReviewNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewNum == null) {
                break missingId;
            }

            id = R.id.tv_shop_label;
            TextView tvShopLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvShopLabel == null) {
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

            // This id is separate from iv_store_thumbnail_prepare above, so the layout needs both
            // an image and a text view for the thumbnail.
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

            id = R.id.txt_tip_guidel;
            TextView txtTipGuidel = ViewBindings.findChildViewById(rootView, id);
            if (txtTipGuidel == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, so each public field of the new
            // binding refers to a real view.
            return new MarketListRowBinding((ConstraintLayout) rootView, backgroundImage, clMain,
                    flexBoxLayout, itemDeliveryTime2, ivLikeIcon, ivMarketImg, ivStar,
                    ivStoreThumbnailPrepare, layoutMainImg, tvBeadaltip, tvDeliveryType,
                    tvFreeDelivery, tvLine, tvMarketInfo, tvMarketMenuList, tvMarketTitle,
                    tvMinBeadalPrice, tvMinBeadalPriceGuide, tvPayName, tvReview, tvReviewNum,
                    tvShopLabel, tvShopLabelOnnuri, tvShopLabelSamePrice, tvStamp,
                    tvStoreThumbnailPrepare, tvUseBowl, txtTipGuidel);
        }
        // getResourceName yields the package:type/entry form, so the message names the missing
        // view, for example one ending in id/tv_stamp, instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so callers never receive a binding with an
        // empty field; nothing in this class catches the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
