/*
 * Holds references to the child views of one recycled list row, so binding code can set them
 * without searching the view tree again. The constructor hands itemView to storeView, which runs
 * findViewById once per field. Lookups for several blocks of the row happen in that one pass.
 * findViewById yields null for an id the inflated layout lacks, so such fields stay null and
 * binders must check them before use. Fields are package-private, so code in this package reads
 * and writes them directly.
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

public class FreeView extends RecyclerView.ViewHolder {
	TextView m_bottom_bage;
	RelativeLayout p62_header;
	LinearLayout m_ll_rootview;
	LinearLayout m_old_item;
	FrameLayout  m_fl_logo;
	CardView     m_cv_logo;
	TextView m_tvStorethumbnailText, m_tv_good_shop, m_tv_stamp, m_tvRocket, m_tvCoupon, m_tvEvent, m_tvTimesale, m_tvStamp, m_tvNormal;
	LinearLayout m_linearGroup, m_linearLine2;
	TextView     tv_cert_menu, tv_pay_name, tv_coupon, tv_use_bowl, m_deliveryTime2, m_item_packingText2, m_tv_good_shop2, m_tvminPrice, tv_fc_save, tv_beadaltip, tv_min_beadal_price,
			tv_favorite_pr, tv_star_str, m_tvPR;
	LinearLayout ll_use_multi_bowl, m_itemAddImage;
	CardView     m_CardView2, m_CardView3;
	ImageView    m_ivThumbPrepare, m_img_food, m_item_image2, m_item_image3, m_sdNewitem_image1;
	TextView     m_saleText, m_storeName, m_deliveryType, m_deliveryTime, m_star, m_review, m_localPay, m_deliveryTip_title, m_deliveryTip, tv_timeSale, iv_time_sale, m_item_distance;
	CharacterWrapTextView m_tvTitle;
	/**
	 * Plain data kept with the row, not a view; storeView never sets it, so it is null until
	 * binding code assigns it.
	 */
	String                m_minPrice;
	ImageView             m_ivThumbnail;
	/**
	 * Fixed at four slots, each filled by index in storeView, so only indexes 0 to 3 are valid.
	 */
	LinearLayout[]        m_ll_newitem_benefit = new LinearLayout[4];
	LinearLayout          m_ll_newitem_benefit_all;
	/**
	 * Sized to match the layout array above; both are read by the same index.
	 */
	TextView[]            m_tv_newitem_benefit = new TextView[4];
	String             holderName;
	CardView           cv_free_delivery, cv_local;
	ImageView          iv_local, iv_free_delivery;
	TextView           iv_free_delivery_icon;
	TextView        iv_shop_label, tv_shop_label_same_price, tv_shop_label_onnuri; //배지
	LinearLayout    ll_view_free_empty;
	TextView        tv_all_store_show; //전체보기
	LinearLayout    ll_local;
	ImageView       sd_local_img;
	/**
	 * A String, not a view, despite its prefix; storeView never sets it, so it starts null.
	 */
	String          tv_distance;
	TextView        tv_local_store_name, tv_local_result_price, tv_local_badge, tv_local_star, tv_local_review_count, itme_LocalPay_local, tv_newitem_benefit_1_local,
			tv_newitem_benefit_2_local, tv_newitem_benefit_3_local, tv_newitem_benefit_4_local, tv_good_shop_local, tv_free_delivery, tv_shop_label,
			tv_shop_label_new, tv_store_thumbnail_prepare, tv_local_thumbnail_prepare;
	FlexboxLayout   fl_local_benefit_all;
	ImageView       iv_local_thumbnail_prepare, iv_store_thumbnail_prepare, iv_time_sale_badge;
	LinearLayout    ll_event, ll_newitem_benefit_1_local, ll_newitem_benefit_2_local, ll_newitem_benefit_3_local, ll_newitem_benefit_4_local, ll_use_multi_bowl_local, ll_free_delivery,
			llreviewall;
	/**
	 * These fields, and the event and image fields below them, are not assigned in storeView, so
	 * they are null after construction unless other code sets them.
	 */
	ImageView       ivUserProfile, ivScore1, ivScore2, ivScore3, ivScore4, ivScore5, ivReviewImage1, ivReviewImage2, imageLogo;
	TextView        tvUserName, tvDate, tvContents, tvStoreName;
	TextView        tv_event_price, tv_event_sale_price, tv_event_persent, tv_event_title;
	ImageView       iv_event_img;
	ImageView       m_pinterestView;
	/**
	 * Every lookup runs eagerly here. The holder is then reused for many positions, so the
	 * findViewById cost is paid once per holder, not once per bind.
	 */
	public FreeView(android.view.View itemView) {
		// super stores itemView in the inherited field that storeView reads, so this call must
		// come first.
		super(itemView);
		storeView();
	}

	/**
	 * Each assignment depends only on itemView, so the order of lookups does not matter. A missing
	 * id leaves that field null rather than throwing.
	 */
	private void storeView() {
		m_deliveryType = itemView.findViewById(R.id.txt_delivery_type);
		m_bottom_bage = itemView.findViewById(R.id.item_bottom_bage);
		p62_header = itemView.findViewById(R.id.p62_header);
		m_ll_rootview = itemView.findViewById(R.id.ll_rootview);
		m_linearGroup = itemView.findViewById(R.id.linear_group);
		m_tvTimesale = itemView.findViewById(R.id.timesale_line);
		m_tvRocket = itemView.findViewById(R.id.rocket_line);
		m_tvCoupon = itemView.findViewById(R.id.coupon_line);
		m_tvEvent = itemView.findViewById(R.id.event_line);
		m_tvStamp = itemView.findViewById(R.id.stamp_line);
		m_tvNormal = itemView.findViewById(R.id.normal_line);
		m_old_item = itemView.findViewById(R.id.old_list_item);
		m_fl_logo = itemView.findViewById(R.id.fl_logo); // 로고 부분
		m_cv_logo = itemView.findViewById(R.id.cv_logo);
		iv_store_thumbnail_prepare = itemView.findViewById(R.id.iv_store_thumbnail_prepare_free);
		tv_store_thumbnail_prepare = itemView.findViewById(R.id.tv_store_thumbnail_prepare_free);
		iv_local_thumbnail_prepare = itemView.findViewById(R.id.iv_local_thumbnail_prepare_free);
		tv_local_thumbnail_prepare = itemView.findViewById(R.id.tv_local_thumbnail_prepare_free);
		// findViewById is cast to the field type on assignment, so the view with this id must be a
		// CharacterWrapTextView or a ClassCastException is thrown when the holder is built.
		m_tvTitle = itemView.findViewById(R.id.tv_favorite_title);
		m_ivThumbPrepare = itemView.findViewById(R.id.iv_store_thumbnail_prepare);
		m_tvStorethumbnailText = itemView.findViewById(R.id.tv_store_thumbnail_prepare);
		tv_cert_menu = itemView.findViewById(R.id.tv_cert_menu);
		m_tv_stamp = itemView.findViewById(R.id.tv_stamp);
		m_ivThumbnail = itemView.findViewById(R.id.iv_store_thumbnail);
		m_img_food = itemView.findViewById(R.id.background_image); // food image 1
		m_linearLine2 = itemView.findViewById(R.id.line2);
		// tv_favorite_pr, assigned a few lines below, is looked up from this same id, so both
		// fields refer to one view and a change through either shows on the same widget.
		m_tvPR = itemView.findViewById(R.id.tv_favorite_pr);
		m_deliveryTime2 = itemView.findViewById(R.id.item_deliveryTime2);
		tv_star_str = itemView.findViewById(R.id.tv_star_str);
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
		m_tv_good_shop = itemView.findViewById(R.id.tv_good_shop); // 굿쇼핑
		m_storeName = itemView.findViewById(R.id.item_storeName);
		m_deliveryTime = itemView.findViewById(R.id.item_deliveryTime); // item delivery
		m_star = itemView.findViewById(R.id.item_star);
		m_review = itemView.findViewById(R.id.item_review);
		m_localPay = itemView.findViewById(R.id.itme_LocalPay);
		m_deliveryTip = itemView.findViewById(R.id.item_deliveryTip);
		m_deliveryTip_title = itemView.findViewById(R.id.item_deliveryTip_title); // 기본 배달팁
		m_tvminPrice = itemView.findViewById(R.id.item_minPrice);
		m_sdNewitem_image1 = itemView.findViewById(R.id.sd_newitem_image1);
		// Fixed here and not taken from the layout, so every FreeView carries the same holder
		// name.
		holderName = "home";
		m_ll_newitem_benefit_all = itemView.findViewById(R.id.ll_newitem_benefit);
		m_ll_newitem_benefit[0] = itemView.findViewById(R.id.ll_newitem_benefit_3);
		m_ll_newitem_benefit[1] = itemView.findViewById(R.id.ll_newitem_benefit_3);
		m_ll_newitem_benefit[2] = itemView.findViewById(R.id.ll_newitem_benefit_3);
		m_ll_newitem_benefit[3] = itemView.findViewById(R.id.ll_newitem_benefit_4);
		m_tv_newitem_benefit[0] = itemView.findViewById(R.id.tv_newitem_benefit_3);
		m_tv_newitem_benefit[1] = itemView.findViewById(R.id.tv_newitem_benefit_3);
		m_tv_newitem_benefit[2] = itemView.findViewById(R.id.tv_newitem_benefit_3);
		m_tv_newitem_benefit[3] = itemView.findViewById(R.id.tv_newitem_benefit_4);
		m_item_distance = itemView.findViewById(R.id.item_distance);
		tv_timeSale = itemView.findViewById(R.id.tv_timeSale);// 타임 세일 리스트
		iv_time_sale = itemView.findViewById(R.id.iv_time_sale);// 타임 세일 리스트
		tv_fc_save = itemView.findViewById(R.id.tv_fc_save);
		cv_local = itemView.findViewById(R.id.cv_local);// 현지 배달
		iv_local = itemView.findViewById(R.id.iv_local);// 현지 배달
		// The two free-delivery card fields take ids named good_delivery, while
		// iv_free_delivery_icon takes the id iv_free_delivery. Renaming a layout id needs the
		// matching line here changed.
		cv_free_delivery = itemView.findViewById(R.id.cv_good_delivery);
		iv_free_delivery = itemView.findViewById(R.id.iv_good_delivery);
		iv_free_delivery_icon = itemView.findViewById(R.id.iv_free_delivery);
		iv_shop_label = itemView.findViewById(R.id.iv_shop_label);
		tv_shop_label_same_price = itemView.findViewById(R.id.tv_shop_label_same_price);
		tv_shop_label_onnuri = itemView.findViewById(R.id.tv_shop_label_onnuri);
		ll_free_delivery = itemView.findViewById(R.id.ll_free_delivery);
		// From here on the lookups cover the empty-state and local-list blocks; if the inflated
		// layout omits a block, every field for it stays null.
		ll_view_free_empty = itemView.findViewById(R.id.ll_view_free_empty);
		tv_all_store_show = itemView.findViewById(R.id.tv_all_store_show);//전체보기
		ll_local = itemView.findViewById(R.id.ll_local);// 현지 리스트 포함
		sd_local_img = itemView.findViewById(R.id.sd_local_img); // 로컬 이미지
		tv_local_store_name = itemView.findViewById(R.id.tv_local_store_name); // tv store name
		tv_local_result_price = itemView.findViewById(R.id.tv_local_result_price); // tv min price main
		tv_local_badge = itemView.findViewById(R.id.tv_local_badge); // badge
		iv_time_sale_badge = itemView.findViewById(R.id.iv_time_sale_badge); //time sale badge
		tv_local_star = itemView.findViewById(R.id.tv_local_star); // star
		tv_local_review_count = itemView.findViewById(R.id.tv_local_review_count); // review count
		itme_LocalPay_local = itemView.findViewById(R.id.itme_LocalPay_local); // tv_local_pay
		// Assigned to a FlexboxLayout field, so the view with this id must be a FlexboxLayout or
		// the cast fails.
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
		imageLogo = itemView.findViewById(R.id.img_logo);
	}
}
