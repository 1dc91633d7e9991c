/*
 * Binds the child views of one RecyclerView row and keeps them in package-visible fields, so other
 * classes in the package can fill the row without looking views up again. The constructor reads
 * the "StoreView" value from the ShareData singleton and, from that string, runs exactly one of
 * four binders: store, event, style or review. Each binder looks up only its own ids with
 * findViewById and records its branch name in holderName, so fields from the other three binders
 * stay null. The value must already be set when the adapter creates holders, because it is read
 * only once, in the constructor.
 */
package velrovex.user.app.android.localfree;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import velrovex.user.app.android.R;
import velrovex.user.app.android.custom.CharacterWrapTextView;
import velrovex.user.app.android.data.ShareData;

public class LocalView extends RecyclerView.ViewHolder {
    /**
     * The fields from here down to imageLogo are assigned only by storeView, so they are null in
     * holders built for the event, style or review branches.
     */
    TextView m_deliveryType;
    RelativeLayout p62_header;
    ImageView iv_represent;
    ImageView iv_filter;
    ImageView m_pinterestView;
    LinearLayout m_ll_rootview;
    LinearLayout m_linearGroup;
    TextView m_tvTimesale;
    TextView m_tvRocket;
    TextView m_tvCoupon;
    TextView m_tvEvent;
    TextView m_tvStamp;
    TextView m_tvNormal;
    LinearLayout m_old_item;

    FrameLayout m_fl_logo;
    CardView m_cv_logo;
    ImageView m_ivThumbnail;
    ImageView m_img_food;
    CharacterWrapTextView m_tvTitle;
    ImageView iv_store_thumbnail_prepare;
    TextView tv_store_thumbnail_prepare;
    ImageView iv_local_thumbnail_prepare;
    TextView tv_local_thumbnail_prepare;
    ImageView m_ivThumbPrepare;
    TextView m_tvStorethumbnailText;

    TextView m_saleText;
    TextView m_tvminPrice;
    TextView m_tv_good_shop;
    TextView tv_cert_menu;
    TextView m_tv_stamp;

    /**
     * m_tvPR and tv_favorite_pr are both bound to R.id.tv_favorite_pr, so they refer to the same
     * TextView and writing through either one changes that single view.
     */
    TextView m_tvPR;
    TextView tv_use_bowl;
    TextView m_item_distance;
    TextView tv_timeSale;
    TextView iv_time_sale;
    CardView cv_local;
    ImageView iv_local;
    CardView cv_free_delivery;
    ImageView iv_free_delivery;
    TextView iv_free_delivery_icon;
    LinearLayout ll_free_delivery;
    LinearLayout ll_view_free_empty;
    TextView tv_all_store_show;
    TextView tv_shop_label;

    TextView m_storeName;
    TextView m_deliveryTime;
    TextView m_deliveryTime2;

    TextView m_star;
    TextView m_review;
    TextView tv_coupon;

    TextView m_localPay;

    TextView m_deliveryTip;
    TextView m_deliveryTip_title;

    TextView tv_star_str;
    TextView tv_favorite_pr;
    TextView tv_beadaltip;
    TextView tv_min_beadal_price;
    TextView m_item_packingText2;
    TextView m_tv_good_shop2;
    TextView tv_pay_name;

    TextView itme_LocalPay_local;

    LinearLayout m_itemAddImage;
    CardView m_CardView2, m_CardView3;
    ImageView m_item_image2, m_item_image3;
    LinearLayout m_linearLine2;

    ImageView m_sdNewitem_image1;
    LinearLayout m_ll_newitem_benefit_all;
    /**
     * Both arrays are sized for four benefit slots; storeView fills index n from the id ending in
     * n+1, for example index 0 from ll_newitem_benefit_1 and index 3 from ll_newitem_benefit_4.
     */
    LinearLayout[] m_ll_newitem_benefit = new LinearLayout[4];
    TextView[] m_tv_newitem_benefit = new TextView[4];

    LinearLayout ll_use_multi_bowl;
    ImageView iv_time_sale_badge;
    ImageView sd_local_img;
    TextView tv_good_shop_local;
    TextView tv_local_result_price;
    TextView tv_local_review_count;
    TextView tv_local_star;
    TextView tv_local_store_name;
    LinearLayout ll_local;

    FlexboxLayout fl_local_benefit_all;
    /**
     * The four local benefit views are separate named fields, not arrays, so code that loops over
     * benefit slots by index cannot reach them through m_ll_newitem_benefit or
     * m_tv_newitem_benefit.
     */
    TextView tv_newitem_benefit_1_local, tv_newitem_benefit_2_local, tv_newitem_benefit_3_local, tv_newitem_benefit_4_local;
    LinearLayout ll_newitem_benefit_1_local, ll_newitem_benefit_2_local, ll_newitem_benefit_3_local, ll_newitem_benefit_4_local;
    LinearLayout ll_use_multi_bowl_local;
    TextView tv_local_badge;

    TextView tv_free_delivery;
    TextView tv_shop_label_new;
    TextView tv_shop_label_same_price;
    TextView tv_shop_label_onnuri;
    TextView tv_fc_save;
    TextView iv_shop_label;
    ImageView imageLogo;
    // for Event View
    TextView tv_event_title;
    /**
     * The event fields are bound only by eventView and stay null in every other branch.
     */
    TextView tv_event_persent;
    LinearLayout ll_event;

    /**
     * holderName is "home", "event", "style" or "reviewAll", depending on which binder ran; it
     * stays null when the preference matches none of the four cases, so it tells which group of
     * fields was bound.
     */
    String holderName;
    String tv_distance;
    String m_minPrice;

    // for Review View
    TextView tvUserName;
    /**
     * The review fields, through ivReviewImage2, are bound only by reviewAllView.
     */
    TextView tvStoreName;
    TextView tvContents;
    TextView tvDate;
    ImageView ivUserProfile;

    LinearLayout llreviewall;
    /**
     * The five score images map in order to iv_review_score1 through iv_review_score5, so a score
     * of 3 corresponds to ivScore1 to ivScore3.
     */
    ImageView ivScore1, ivScore2, ivScore3, ivScore4, ivScore5;
    ImageView ivReviewImage1;
    ImageView ivReviewImage2;


    /**
     * The view passed in must already be inflated from a layout that matches the branch chosen
     * below, because every binder searches that view's own subtree for its ids.
     */
    public LocalView(View view) {
        super(view);
        // The branch is chosen from shared preference state, not from a view type. If the value
        // changes after some holders exist, they keep the fields from their old branch, and a
        // value outside the four cases binds no fields at all.
        switch (ShareData.getInstance().getPfData("StoreView", "home")) {
            case "home":
                storeView();
                break;
            case "event":
                eventView();
                break;
            case "style":
                styleView();
                break;
            case "reviewAll":
                reviewAllView();
                break;
        }
    }

    /**
     * findViewById returns null for any id that is missing from the inflated row, so a layout
     * holding only some of these ids leaves the other fields null without any error.
     */
    private void storeView() {
        m_deliveryType = (TextView) itemView.findViewById(R.id.txt_delivery_type);
        p62_header = itemView.findViewById(R.id.p62_header);
        iv_represent = itemView.findViewById(R.id.iv_represent);
        iv_filter = itemView.findViewById(R.id.iv_filter);
        m_ll_rootview = itemView.findViewById(R.id.ll_rootview);
        m_linearGroup = itemView.findViewById(R.id.linear_group);
        m_tvTimesale = itemView.findViewById(R.id.timesale_line);
        m_tvRocket = itemView.findViewById(R.id.rocket_line);
        m_tvCoupon = itemView.findViewById(R.id.coupon_line);
        m_tvEvent = itemView.findViewById(R.id.event_line);
        m_tvStamp = itemView.findViewById(R.id.stamp_line);
        m_tvNormal = itemView.findViewById(R.id.normal_line);

        m_old_item = itemView.findViewById(R.id.old_list_item);

        m_fl_logo = itemView.findViewById(R.id.fl_logo);
        m_cv_logo = itemView.findViewById(R.id.cv_logo);
        // The ids with the _free suffix go to iv_/tv_store_thumbnail_prepare, while the ids
        // without the suffix go to m_ivThumbPrepare and m_tvStorethumbnailText below, so similarly
        // named fields point at different views.
        iv_store_thumbnail_prepare = itemView.findViewById(R.id.iv_store_thumbnail_prepare_free);
        tv_store_thumbnail_prepare = itemView.findViewById(R.id.tv_store_thumbnail_prepare_free);

        iv_local_thumbnail_prepare = itemView.findViewById(R.id.iv_local_thumbnail_prepare_free);
        tv_local_thumbnail_prepare = itemView.findViewById(R.id.tv_local_thumbnail_prepare_free);

        m_tvTitle = itemView.findViewById(R.id.tv_favorite_title);
        // m_ivThumbPrepare takes the unsuffixed R.id.iv_store_thumbnail_prepare, not the field
        // called iv_store_thumbnail_prepare, which holds the _free view.
        m_ivThumbPrepare = itemView.findViewById(R.id.iv_store_thumbnail_prepare);
        m_tvStorethumbnailText = itemView.findViewById(R.id.tv_store_thumbnail_prepare);

        tv_cert_menu = itemView.findViewById(R.id.tv_cert_menu);
        m_tv_stamp = itemView.findViewById(R.id.tv_stamp);

        m_ivThumbnail = itemView.findViewById(R.id.iv_store_thumbnail);
        m_img_food = itemView.findViewById(R.id.background_image);

        m_linearLine2 = itemView.findViewById(R.id.line2);
        m_tvPR = itemView.findViewById(R.id.tv_favorite_pr);
        m_deliveryTime2 = itemView.findViewById(R.id.item_deliveryTime2);
        tv_star_str = itemView.findViewById(R.id.tv_star_str);
        // The same id was already bound to m_tvPR three lines up, so both fields share one view.
        tv_favorite_pr = itemView.findViewById(R.id.tv_favorite_pr);
        tv_beadaltip = itemView.findViewById(R.id.tv_beadaltip);
        tv_min_beadal_price = itemView.findViewById(R.id.tv_min_beadal_price);
        m_item_packingText2 = itemView.findViewById(R.id.item_packingText2);
        m_tv_good_shop2 = itemView.findViewById(R.id.tv_good_shop2);
        tv_pay_name = itemView.findViewById(R.id.tv_pay_name);

        tv_use_bowl = itemView.findViewById(R.id.tv_use_bowl);
        tv_coupon = itemView.findViewById(R.id.tv_coupon);

        ll_use_multi_bowl = itemView.findViewById(R.id.ll_use_multi_bowl);

        m_itemAddImage = itemView.findViewById(R.id.itemAddImage);
        m_CardView2 = itemView.findViewById(R.id.cv_item_image2);
        m_CardView3 = itemView.findViewById(R.id.cv_item_image3);
        m_item_image2 = itemView.findViewById(R.id.item_image2);
        m_item_image3 = itemView.findViewById(R.id.item_image3);

        m_saleText = itemView.findViewById(R.id.item_saleText);
        m_tv_good_shop = itemView.findViewById(R.id.tv_good_shop);
        m_storeName = itemView.findViewById(R.id.item_storeName);
        m_deliveryTime = itemView.findViewById(R.id.item_deliveryTime);
        m_star = itemView.findViewById(R.id.item_star);

        m_review = itemView.findViewById(R.id.item_review);
        m_localPay = itemView.findViewById(R.id.itme_LocalPay);
        m_deliveryTip = itemView.findViewById(R.id.item_deliveryTip);
        m_deliveryTip_title = itemView.findViewById(R.id.item_deliveryTip_title);
        m_tvminPrice = itemView.findViewById(R.id.item_minPrice);

        m_sdNewitem_image1 = itemView.findViewById(R.id.sd_newitem_image1);
        // holderName is set partway through this method rather than at its end, as the other
        // binders do; the constructor still returns only after all the lookups below have run.
        holderName = "home";
        m_ll_newitem_benefit_all = itemView.findViewById(R.id.ll_newitem_benefit);
        // The slot order follows the numeric suffix of the layout ids, so the arrays can be
        // indexed directly with a zero-based benefit position.
        m_ll_newitem_benefit[0] = itemView.findViewById(R.id.ll_newitem_benefit_1);
        m_ll_newitem_benefit[1] = itemView.findViewById(R.id.ll_newitem_benefit_2);
        m_ll_newitem_benefit[2] = itemView.findViewById(R.id.ll_newitem_benefit_3);
        m_ll_newitem_benefit[3] = itemView.findViewById(R.id.ll_newitem_benefit_4);

        m_tv_newitem_benefit[0] = itemView.findViewById(R.id.tv_newitem_benefit_1);
        m_tv_newitem_benefit[1] = itemView.findViewById(R.id.tv_newitem_benefit_2);
        m_tv_newitem_benefit[2] = itemView.findViewById(R.id.tv_newitem_benefit_3);
        m_tv_newitem_benefit[3] = itemView.findViewById(R.id.tv_newitem_benefit_4);

        m_item_distance = itemView.findViewById(R.id.item_distance);

        tv_timeSale = itemView.findViewById(R.id.tv_timeSale);

        iv_time_sale = itemView.findViewById(R.id.iv_time_sale);

        cv_local = itemView.findViewById(R.id.cv_local);
        iv_local = itemView.findViewById(R.id.iv_local);

        // The free-delivery card and image are bound to the cv_good_delivery and iv_good_delivery
        // ids, while iv_free_delivery_icon takes R.id.iv_free_delivery and is a TextView, so field
        // names and id names differ here.
        cv_free_delivery = itemView.findViewById(R.id.cv_good_delivery);
        iv_free_delivery = itemView.findViewById(R.id.iv_good_delivery);
        iv_free_delivery_icon = itemView.findViewById(R.id.iv_free_delivery);
        ll_free_delivery = itemView.findViewById(R.id.ll_free_delivery);
        ll_view_free_empty = itemView.findViewById(R.id.ll_view_free_empty);
        tv_all_store_show = itemView.findViewById(R.id.tv_all_store_show);

        ll_local = itemView.findViewById(R.id.ll_local);
        sd_local_img = itemView.findViewById(R.id.sd_local_img);
        tv_local_store_name = itemView.findViewById(R.id.tv_local_store_name);
        tv_local_result_price = itemView.findViewById(R.id.tv_local_result_price);
        tv_local_badge = itemView.findViewById(R.id.tv_local_badge);

        iv_time_sale_badge = itemView.findViewById(R.id.iv_time_sale_badge);
        tv_local_star = itemView.findViewById(R.id.tv_local_star);
        tv_local_review_count = itemView.findViewById(R.id.tv_local_review_count);
        itme_LocalPay_local = itemView.findViewById(R.id.itme_LocalPay_local);

        // The _local ids form a second block that mirrors the store benefits, for the local
        // variant of the row, inside the same layout.
        fl_local_benefit_all = itemView.findViewById(R.id.fl_local_benefit_all);
        tv_newitem_benefit_1_local = itemView.findViewById(R.id.tv_newitem_benefit_1_local);
        tv_newitem_benefit_2_local = itemView.findViewById(R.id.tv_newitem_benefit_2_local);
        tv_newitem_benefit_3_local = itemView.findViewById(R.id.tv_newitem_benefit_3_local);
        tv_newitem_benefit_4_local = itemView.findViewById(R.id.tv_newitem_benefit_4_local);
        tv_good_shop_local = itemView.findViewById(R.id.tv_good_shop_local);

        ll_newitem_benefit_1_local = itemView.findViewById(R.id.ll_newitem_benefit_1_local);
        ll_newitem_benefit_2_local = itemView.findViewById(R.id.ll_newitem_benefit_2_local);
        ll_newitem_benefit_3_local = itemView.findViewById(R.id.ll_newitem_benefit_3_local);
        ll_newitem_benefit_4_local = itemView.findViewById(R.id.ll_newitem_benefit_4_local);

        ll_use_multi_bowl_local = itemView.findViewById(R.id.ll_use_multi_bowl_local);
        tv_free_delivery = itemView.findViewById(R.id.tv_free_delivery);

        tv_shop_label_new = itemView.findViewById(R.id.tv_shop_label_new);
        tv_shop_label = itemView.findViewById(R.id.tv_shop_label);
        tv_fc_save = itemView.findViewById(R.id.tv_fc_save);
        tv_shop_label_same_price = itemView.findViewById(R.id.tv_shop_label_same_price);
        tv_shop_label_onnuri = itemView.findViewById(R.id.tv_shop_label_onnuri);
        iv_shop_label = itemView.findViewById(R.id.iv_shop_label);
        imageLogo=itemView.findViewById(R.id.img_logo);

    }

    /**
     * The event branch binds only a title, a percent text and its container, and leaves all the
     * store and review fields null.
     */
    private void eventView() {
        tv_event_title = itemView.findViewById(R.id.tv_event_title);
        tv_event_persent = itemView.findViewById(R.id.tv_event_persent);
        ll_event = itemView.findViewById(R.id.ll_event);
        holderName = "event";
    }

    /**
     * The style branch binds a single image into m_pinterestView; no other field is set apart from
     * holderName.
     */
    private void styleView() {
        m_pinterestView = itemView.findViewById(R.id.iv_style);
        holderName = "style";
    }

    /**
     * The review branch binds the author, store, contents, date, profile image, two review images
     * and five score images, and ends by marking holderName as "reviewAll".
     */
    private void reviewAllView() {
        llreviewall = itemView.findViewById(R.id.ll_reviewall);
        // The lookups use the layout ids exactly as they are spelled, including tv_urer_name and
        // iv_urer_proflie, so renaming those ids in the layout also requires changing them here.
        tvUserName = itemView.findViewById(R.id.tv_urer_name);
        tvStoreName = itemView.findViewById(R.id.tv_store_name);
        tvContents = itemView.findViewById(R.id.tv_review_contents);
        tvDate = itemView.findViewById(R.id.tv_review_date);
        ivUserProfile = itemView.findViewById(R.id.iv_urer_proflie);
        ivReviewImage1 = itemView.findViewById(R.id.iv_review_img1);
        ivReviewImage2 = itemView.findViewById(R.id.iv_review_img2);

        // The five score views are plain fields rather than an array, so code that shows a rating
        // has to handle each ivScore field by name.
        ivScore1 = itemView.findViewById(R.id.iv_review_score1);
        ivScore2 = itemView.findViewById(R.id.iv_review_score2);
        ivScore3 = itemView.findViewById(R.id.iv_review_score3);
        ivScore4 = itemView.findViewById(R.id.iv_review_score4);
        ivScore5 = itemView.findViewById(R.id.iv_review_score5);

        holderName = "reviewAll";
    }

}
