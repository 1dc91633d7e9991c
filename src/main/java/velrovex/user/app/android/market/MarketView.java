/*
 * Binds the child views of one RecyclerView list row. Which set of views it looks up comes from a
 * shared setting, not from the adapter's view type. The constructor reads the "StoreView" value
 * through ShareData and calls exactly one of four binding methods. Each binding method fills only
 * its own fields and records the chosen mode in holderName. Fields that belong to the other modes
 * stay null, so code filling the row must check holderName before touching a mode-specific field.
 */
package velrovex.user.app.android.market;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.custom.CharacterWrapTextView;
import velrovex.user.app.android.data.ShareData;

// 하나의 row에 해당하는 view를 만듭니다.
public class MarketView extends RecyclerView.ViewHolder{

     // 별점(1/2)이미지
    ImageView ivScore1;
    ImageView ivScore2;
    ImageView ivScore3;
    ImageView ivScore4;
    ImageView ivScore5;
    /**
     * Like the five score images above, the profile image and the two review images are bound only
     * in reviewAll mode.
     */
    ImageView ivUserProfile;
	ImageView ivReviewImage1;
	ImageView ivReviewImage2;

	/**
	 * The mode is read once, when the holder is created, and a recycled holder keeps those
	 * bindings. The setting must therefore match the inflated layout before the holder is built,
	 * or findViewById returns null for every id that layout lacks.
	 */
	public MarketView(View itemView) {
        super(itemView);
		// The string switch throws NullPointerException if this lookup returns null.
		final String ViewType = ShareData.getInstance().getPfData("StoreView","home");
        switch (ViewType){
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
            // Any other value binds nothing, so every view field and holderName stay null.
            default:
                break;
        }
    }

	/**
	 * Binds the store-list row. Two ids are looked up twice under different field names:
	 * tv_favorite_pr goes into m_tvPR and tv_favorite_pr, and tv_good_shop goes into
	 * m_tv_good_shop and tv_good_shop. Each pair points at the same view, so a change made through
	 * one field shows through the other.
	 */
	private void storeView(){
		p62_header = itemView.findViewById(R.id.p62_header);
		iv_represent = itemView.findViewById(R.id.iv_represent);
		iv_filter = itemView.findViewById(R.id.iv_filter);
		m_ll_rootview = itemView.findViewById(R.id.ll_rootview);
		m_linearGroup= itemView.findViewById(R.id.linear_group);
		m_tvTimesale = itemView.findViewById(R.id.timesale_line);
		m_tvRocket = itemView.findViewById(R.id.rocket_line);
		m_tvCoupon = itemView.findViewById(R.id.coupon_line);
		m_tvEvent = itemView.findViewById(R.id.event_line);
		m_tvStamp = itemView.findViewById(R.id.stamp_line);
		m_tvNormal= itemView.findViewById(R.id.normal_line);
        m_ivThumbnail =itemView.findViewById(R.id.iv_store_thumbnail);
        m_ivThumbPrepare = itemView.findViewById(R.id.iv_store_thumbnail_prepare);
        m_tvStorethumbnailText = itemView.findViewById(R.id.tv_store_thumbnail_prepare);
        m_tvTitle = itemView.findViewById(R.id.tv_favorite_title);
        m_linearLine1 = itemView.findViewById(R.id.line1);
        m_linearLine2 = itemView.findViewById(R.id.line2);
        m_tvPR = itemView.findViewById(R.id.tv_favorite_pr);
		m_fl_logo =itemView.findViewById(R.id.fl_logo);
        m_tv_pr_title =itemView.findViewById(R.id.tv_pr_title);
        m_ll_star = itemView.findViewById(R.id.ll_star);
        tv_star_str= itemView.findViewById(R.id.tv_star_str);
		tv_favorite_pr= itemView.findViewById(R.id.tv_favorite_pr);
		tv_beadaltip= itemView.findViewById(R.id.tv_beadaltip);
		tv_pay_name= itemView.findViewById(R.id.tv_pay_name);
        m_item_line= itemView.findViewById(R.id.item_line);
        m_item_event= itemView.findViewById(R.id.item_event);
        m_item_event_img = itemView.findViewById(R.id.item_event_img);
        m_item_event_text =itemView.findViewById(R.id.item_event_text);
        m_tv_stamp = itemView.findViewById(R.id.tv_stamp);
        m_itemAddImage = itemView.findViewById(R.id.itemAddImage);
        m_CardView2 = itemView.findViewById(R.id.cv_item_image2);
		m_CardView3 = itemView.findViewById(R.id.cv_item_image3);
        m_item_image2 = itemView.findViewById(R.id.item_image2);
		m_item_image3 = itemView.findViewById(R.id.item_image3);
        m_saleText = itemView.findViewById(R.id.item_saleText);
        m_tv_good_shop= itemView.findViewById(R.id.tv_good_shop);
        m_tv_good_shop2= itemView.findViewById(R.id.tv_good_shop2);
        m_item_packingText2 = itemView.findViewById(R.id.item_packingText2);
        m_storeName = itemView.findViewById(R.id.item_storeName);
        m_deliveryTime = itemView.findViewById(R.id.item_deliveryTime);
        m_deliveryTime2 = itemView.findViewById(R.id.item_deliveryTime2);
        m_star = itemView.findViewById(R.id.item_star);
        m_review = itemView.findViewById(R.id.item_review);
		m_localPay = itemView.findViewById(R.id.itme_LocalPay);
        m_deliveryTip = itemView.findViewById(R.id.item_deliveryTip);
        m_tvminPrice = itemView.findViewById(R.id.item_minPrice);
        m_new_item = itemView.findViewById(R.id.new_list_item);
        m_new_item2 = itemView.findViewById(R.id.new_list_item_2);
        m_sdNewitem_image1 = itemView.findViewById(R.id.sd_newitem_image1);
		ll_close =itemView.findViewById(R.id.ll_close);
		tv_main_close =itemView.findViewById(R.id.tv_main_close);
		tv_sub_close =itemView.findViewById(R.id.tv_sub_close);

        //pr 혜택 데이터
        holderName = "home";
        // Indexes 0 to 3 map to the ids ending in _1 to _4. A fifth benefit entry would need both
        // a new id and a larger array, because the arrays are created with four slots.
        m_ll_newitem_benefit_all = itemView.findViewById(R.id.ll_newitem_benefit);
        m_ll_newitem_benefit[0] = itemView.findViewById(R.id.ll_newitem_benefit_1);
        m_ll_newitem_benefit[1] = itemView.findViewById(R.id.ll_newitem_benefit_2);
        m_ll_newitem_benefit[2] = itemView.findViewById(R.id.ll_newitem_benefit_3);
        m_ll_newitem_benefit[3] = itemView.findViewById(R.id.ll_newitem_benefit_4);
        m_tv_newitem_benefit[0] = itemView.findViewById(R.id.tv_newitem_benefit_1);
        m_tv_newitem_benefit[1] = itemView.findViewById(R.id.tv_newitem_benefit_2);
        m_tv_newitem_benefit[2] = itemView.findViewById(R.id.tv_newitem_benefit_3);
        m_tv_newitem_benefit[3] = itemView.findViewById(R.id.tv_newitem_benefit_4);

        ll_use_multi_bowl =itemView.findViewById(R.id.ll_use_multi_bowl); //다회용기 view
		tv_good_shop = itemView.findViewById(R.id.tv_good_shop);
		item_good_delivery = itemView.findViewById(R.id.item_good_delivery);

		//타임 세일
		tv_timeSale = itemView.findViewById(R.id.tv_timeSale);
		img_timeSale = itemView.findViewById(R.id.iv_time_sale);
		//고객 결제 배달 유형
		m_deliveryType = itemView.findViewById(R.id.txt_delivery_type);
    }

    /**
     * Binds only the event container, its title and its percent text.
     */
    private void eventView(){
        tv_event_title = itemView.findViewById(R.id.tv_event_title);
        tv_event_persent = itemView.findViewById(R.id.tv_event_persent);
        ll_event = itemView.findViewById(R.id.ll_event);
        holderName = "event";
    }

    /**
     * Binds the single image of the style row.
     */
    private void styleView(){
        m_pinterestView = itemView.findViewById(R.id.iv_style);
        holderName = "style";


	}

	/**
	 * Score images 1 to 5 follow the ids iv_review_score1 to iv_review_score5 in order. A row can
	 * therefore show up to five score images and two review photos.
	 */
	private void reviewAllView(){
		llreviewall =  itemView.findViewById(R.id.ll_reviewall);
		tvUserName = itemView.findViewById(R.id.tv_urer_name);
		tvStoreName =itemView.findViewById(R.id.tv_store_name);
		tvContents = itemView.findViewById(R.id.tv_review_contents);
		tvDate = itemView.findViewById(R.id.tv_review_date);
		ivUserProfile  = itemView.findViewById(R.id.iv_urer_proflie);
		ivReviewImage1 = itemView.findViewById(R.id.iv_review_img1);
		ivReviewImage2= itemView.findViewById(R.id.iv_review_img2);
		ivScore1 = itemView.findViewById(R.id.iv_review_score1);
		ivScore2= itemView.findViewById(R.id.iv_review_score2);
		ivScore3 = itemView.findViewById(R.id.iv_review_score3);
		ivScore4= itemView.findViewById(R.id.iv_review_score4);
		ivScore5 = itemView.findViewById(R.id.iv_review_score5);
		holderName = "reviewAll";
	}

    /**
     * Each binding method sets this to "home", "event", "style" or "reviewAll". It stays null when
     * the setting matched none of these, so test it before using any view that belongs to one
     * mode.
     */
    String holderName;

	// 헤더
	ImageView iv_represent;
    ImageView iv_filter;
    /**
     * The header views are bound in home mode only.
     */
    RelativeLayout p62_header;

	// 타임 세일
	TextView m_tvTimesale;
	// 로켓 배달
	TextView m_tvRocket;
	// 쿠폰 발급
	TextView m_tvCoupon;
	// 이벤트
	TextView m_tvEvent;
	// 스탬프 적립
	TextView m_tvStamp;
	// 일반
	TextView m_tvNormal;

	// 이벤트 목록
	LinearLayout ll_event;
	TextView tv_event_title;
	TextView tv_event_persent;
	TextView tv_event_conents;
	TextView tv_event_spname;

	// 스타일 이미지
	ImageView m_pinterestView;

    ///////////admin pr/////////////////////////
    //linear
    LinearLayout m_linearGroup;
	FrameLayout m_fl_logo;

    //imageView
    ImageView m_ivThumbnail;
    ImageView m_ivThumbPrepare;

    //Text
    TextView m_tvStorethumbnailText;
    /**
     * Typed as the custom CharacterWrapTextView, so tv_favorite_title in the layout must be that
     * class, or the assignment fails with a ClassCastException.
     */
    CharacterWrapTextView m_tvTitle;
    TextView m_tvPR;
	/**
	 * Refers to the same view as m_tvPR, since both are looked up from tv_favorite_pr.
	 */
	TextView tv_favorite_pr;
	TextView tv_beadaltip;
	TextView tv_pay_name;
	ImageView m_item_line;
	// 이벤트 구획
	LinearLayout m_item_event;
	ImageView m_item_event_img;
	TextView m_item_event_text;

	// 스탬프 적립율 값
	TextView m_tv_stamp;

	// 이미지 추가 구획
	LinearLayout m_itemAddImage;

	ImageView m_item_image2;
	ImageView m_item_image3;

	///////////////////////////////////////////////////////////////////////////////////
    TextView m_tv_pr_title;
    LinearLayout m_ll_star;
    TextView tv_star_str;///별점
    ///////////////////////////////////////////////////////////////////////////////////

    /////////////pr/////////////////////////////////////////////////
    LinearLayout m_linearLine1;
    LinearLayout m_linearLine2;

	TextView m_saleText;
    TextView m_deliveryTime;
    TextView m_deliveryTime2;
    String m_minPrice;
    String tv_distance;
    TextView m_deliveryTip;
    TextView m_tvminPrice;
    String tv_pay_type;
    /**
     * Refers to the same view as the tv_good_shop field declared further down.
     */
    TextView m_tv_good_shop;	 //깨갱 배달
    TextView m_tv_good_shop2;	 //깨갱 배달
    TextView m_item_packingText2;
///////////////////////////////////////////////////////////////////////

    TextView m_storeName;
    TextView m_star;
    TextView m_review;
	TextView m_localPay;

	// 리뷰 전체 보기
	LinearLayout llreviewall;
	TextView tvUserName;
	TextView tvStoreName;
	TextView tvContents;
	TextView tvDate;

    //뉴 PR 상품
	LinearLayout m_new_item;
	LinearLayout m_new_item2;

	//리스트 아이템 , 추가 정보
	LinearLayout m_ll_rootview;

    //뉴 PR 상품 이미지
	ImageView m_sdNewitem_image1;

    //뉴 PR상품
	LinearLayout ll_close;

	TextView tv_main_close;
	TextView tv_sub_close;

    //신규 할당 금액 PR상품
	LinearLayout m_ll_newitem_benefit[] = new LinearLayout[4];
	/**
	 * All three arrays are created with four slots when the holder is constructed, whatever the
	 * mode. storeView fills the layout array and the text array.
	 */
	ImageView  m_iv_newitem_benefit[] = new ImageView[4];
	TextView m_tv_newitem_benefit[] = new TextView[4];

    // 새로운 프로모션 추가
    LinearLayout m_ll_newitem_benefit_all;

    //다회용기 View
	LinearLayout ll_use_multi_bowl;
	/**
	 * Shares its view with m_tv_good_shop. item_good_delivery is a separate view, bound from its
	 * own id.
	 */
	TextView tv_good_shop;	 //깨갱 배달
	TextView item_good_delivery;	 //토요일 깨갱 배달

	/**
	 * Bound in home mode from tv_timeSale. It is distinct from m_tvTimesale, which comes from the
	 * timesale_line id.
	 */
	TextView tv_timeSale;
	ImageView img_timeSale;
	//배송 유형
	TextView m_deliveryType;

    /////////////////////////////////////////////////////////////////

    ////////////////////추가 된 카드뷰///////////////////////////////
    CardView m_CardView1;
	/**
	 * storeView binds these two cards from cv_item_image2 and cv_item_image3, next to the
	 * item_image2 and item_image3 images.
	 */
	CardView m_CardView2;
	CardView m_CardView3;

	////////////timesale/////////////////
	TextView m_tvTimePersent;
}
