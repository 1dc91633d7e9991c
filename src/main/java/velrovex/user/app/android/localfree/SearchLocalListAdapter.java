/*
 * Binds a list of StoreListItem records to the rows of a list widget showing local store search
 * results. The adapter keeps a reference to its caller's list, not a copy. setItem, addItem and
 * clearItem change that list, and getView reads from it by position. None of these methods calls
 * notifyDataSetChanged, so the caller must refresh the widget after a change. getView inflates
 * each row once and caches its child views in a Holder on the row's tag. On every bind it turns
 * the item's string fields into texts, visibility flags and a thumbnail load posted through a
 * Handler.
 */
package velrovex.user.app.android.localfree;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

public class SearchLocalListAdapter extends BaseAdapter{

	private Context m_context = null;
	private int m_nResourceId = 0;
	private LayoutInflater m_liInflater = null;
	/**
	 * After the constructor or setItem runs, this is the caller's list object itself, so addItem
	 * and clearItem also change the caller's list.
	 */
	private ArrayList<StoreListItem> m_items =  new ArrayList<StoreListItem>();

	/**
	 * nResource is the row layout that getView inflates for each new row. The inflater is fetched
	 * from the context once, here.
	 */
	public SearchLocalListAdapter(Context context, int nResource, ArrayList<StoreListItem> items){
		m_context = context;
		m_nResourceId = nResource;
		m_items = items;
		m_liInflater = (LayoutInflater)m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Only the reference is swapped. The widget is not notified.
	 */
	public void setItem(ArrayList<StoreListItem> items){
		m_items = items;
	}
	
	/**
	 * Appends each item in order to the current list and keeps any duplicates.
	 */
	public void addItem(ArrayList<StoreListItem> items){
		for (StoreListItem item : items) {
			m_items.add(item);
		}
	}

	public ArrayList<StoreListItem> getItems(){
		return m_items;
	}

	/**
	 * A null list and an empty list both give 0 rows.
	 */
	@Override
	public int getCount() {
		if(m_items == null)
			return 0;
		if(m_items.size()>0) {
			return m_items.size();
		}
		else {
			return 0;
		}
	}

	public void clearItem()
	{
		m_items.clear();

	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the StoreListItem. The record itself is reached through
		// getItems().get(position).
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches a row's child views after one findViewById pass. It is stored with setTag, so a
	 * recycled row reuses these lookups.
	 */
	class Holder {
		String tv_distance;
		String tv_min_price;
		TextView m_tvTitle;
		TextView m_tvPr;
		TextView m_tvPR;
		TextView m_tvDeliveryTime;
		TextView tv_min_beadal_price;
		TextView m_tvPay_name;
		TextView tv_pay_name;
		TextView m_tvStampText;
		TextView m_tvStorethumbnailText;
		TextView m_tv_pr_title;
		TextView m_tv_cert_menu;
		ImageView m_ivThumbnail;
		ImageView m_ivThumbPrepare;
		ImageView m_ivStar;
		LinearLayout m_linearLine1;
		LinearLayout m_linearLine2;
		LinearLayout m_new_item;
		ImageView iv_distance;
		LinearLayout m_llStar;
		TextView m_tvStar_str;
		TextView m_tvBeadaltip;
		TextView tv_beadaltip;
		TextView m_tvStamp;
		TextView m_tvCoupon;
		TextView m_tvUse_bowl;
		TextView m_tvPacking;
		LinearLayout m_linearGroup;
		TextView m_tvTimesale;
		TextView m_tvRocket;
		TextView m_tvEvent;
		TextView m_tvNormal;

		TextView tv_coupon;
		TextView tv_free_delivery;
		ConstraintLayout m_fl_logo;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final Holder holder;

		View view = convertView;

		// A null convertView means there is no row to recycle. The layout is inflated with
		// attachToRoot false because the list widget attaches the row itself.
		if (convertView == null) {

			view = m_liInflater.inflate(m_nResourceId, parent, false);
			holder = new Holder();

			holder.m_tvTitle = (TextView) view.findViewById(R.id.tv_favorite_title);
			holder.m_tvPacking = (TextView) view.findViewById(R.id.item_packingText2);
			holder.m_llStar = (LinearLayout)view.findViewById(R.id.ll_star);
			holder.m_tvStar_str = (TextView)view.findViewById(R.id.tv_star_str);
			holder.m_tvPr = (TextView) view.findViewById(R.id.tv_favorite_pr);

			holder.m_tvDeliveryTime = (TextView) view.findViewById(R.id.item_deliveryTime2);
			holder.m_tvBeadaltip = (TextView) view.findViewById(R.id.tv_beadaltip);

			holder.m_tvStampText = (TextView)view.findViewById(R.id.tv_stamp);
			holder.m_tvPay_name = (TextView)view.findViewById(R.id.tv_pay_name);
			holder.m_tvUse_bowl = (TextView)view.findViewById(R.id.tv_use_bowl);
			holder.tv_min_beadal_price = (TextView)view.findViewById(R.id.tv_min_beadal_price);
			holder.tv_coupon = (TextView)view.findViewById(R.id.tv_coupon);

			holder.m_linearGroup = (LinearLayout)view.findViewById(R.id.linear_group);
			holder.m_tvTimesale = (TextView)view.findViewById(R.id.timesale_line);
			holder.m_tvRocket = (TextView)view.findViewById(R.id.rocket_line);
			holder.m_tvCoupon = (TextView)view.findViewById(R.id.coupon_line);
			holder.m_tvEvent = (TextView)view.findViewById(R.id.event_line);
			holder.m_tvStamp = (TextView)view.findViewById(R.id.stamp_line);
			holder.m_tvNormal = (TextView)view.findViewById(R.id.normal_line);

			holder.m_ivThumbnail = (ImageView) view.findViewById(R.id.iv_store_thumbnail);
			holder.m_ivThumbPrepare = (ImageView) view.findViewById(R.id.iv_store_thumbnail_prepare);

			holder.m_tvStorethumbnailText =(TextView)view.findViewById(R.id.tv_store_thumbnail_prepare);

			holder.m_tvNormal = view.findViewById(R.id.normal_line);

			holder.m_ivStar = (ImageView)view.findViewById(R.id.iv_favorite_star1);
			holder.m_linearLine1 = (LinearLayout)view.findViewById(R.id.line1);
			holder.m_linearLine2 = (LinearLayout)view.findViewById(R.id.line2);
			holder.m_fl_logo = (ConstraintLayout)view.findViewById(R.id.fl_logo);

			holder.m_tv_pr_title = (TextView)view.findViewById(R.id.tv_pr_title);
			holder.m_new_item = (LinearLayout)view.findViewById(R.id.new_list_item);
			holder.m_tv_cert_menu = (TextView)view.findViewById(R.id.tv_cert_menu);
			holder.tv_free_delivery = (TextView)view.findViewById(R.id.tv_free_delivery);

			view.setTag(holder);

		} else {

			// A recycled row already carries the Holder that was set when it was first inflated.
			holder = (Holder) convertView.getTag();
		}

		// The new-item block is hidden on every bind.
		holder.m_new_item.setVisibility(View.GONE);

		final StoreListItem item = m_items.get(position);

		final String strImage;
		final String strImageThumb;
		final String thumb1;
		final String thumb2;
		final String thumb3;
		final String good_delivery;
		final String sp_min_price;
		boolean prepareFlag = false;

		if(item != null){

			strImage = item.getMain_img();
			strImageThumb = item.getMain_img_thumb();
			thumb1 = item.getF_name1_thum();
			thumb2 = item.getF_name2_thum();
			thumb3 = item.getF_name3_thum();
			final String sp_name = item.getSp_name();
			final String sp_score = item.getSp_score();
			final String sp_review = item.getSp_review();
			final String sp_sell_cnt = item.getSp_sell_cnt();
			final String sale_time = item.getSale_time();
			final String rocket_time = item.getRocket_time();
			final String event_menu = item.getEvent_menu();
			final String coupon_time = item.getCoupon_time();
			final String sp_stemp_use = item.getSp_stemp_use();
			final String sp_franchisor_yn = item.getSp_franchisor_yn();
			final String bis_time = item.getBis_time();
			final String bis_time_str = item.getBis_time_str();
			final String cp_price = item.getCp_price();
			final String sp_persent = item.getSm_persent();
			final String sp_sale_status = item.getSp_sale_status();
			final String sp_p_relation = item.getSp_p_relation();
			final String is_call_only = item.getIs_call_only();

			sp_min_price = item.getSp_min_price();
			final String shop_like = item.getShop_like();
			final String cert_menu = item.getCert_menu();

			good_delivery = item.getGood_delivery();

			// Clips the thumbnail's drawing to the view's outline.
			holder.m_ivThumbnail.setClipToOutline(true);

			String delivMinPrice = "";
			// If the getter throws, the value stays an empty string, so the tip section below
			// still runs.
			try {
				delivMinPrice = item.getSp_min_deliv_price();
			} catch (Exception e) {

			}

			String delivMaxPrice = "";
			try {
				delivMaxPrice = item.getSp_max_deliv_price();
			} catch (Exception e) {

			}

			// 판매 중이 아니거나 영업시간이 아니면 준비중 표시
			if(!TextUtils.isEmpty(sp_sale_status)) {
				// The store counts as open only with status "SALE" and bis_time "y" in either
				// case. Any other status or hours value sets the prepare overlay. An empty status
				// skips this check, so such a store is never marked as preparing.
				if(!sp_sale_status.equals("SALE") || !bis_time.equalsIgnoreCase("y")) {
					prepareFlag = true;
				}
			}

			// Only lowercase "y" marks a store as call-only. Such a store hides the logo block and
			// skips everything in the else branch: the thumbnail load, the free-delivery badge,
			// the prepare overlay and the coupon badge.
			if(is_call_only.equals("y")){
				holder.m_fl_logo.setVisibility(View.GONE);
			} else {

				holder.m_fl_logo.setVisibility(View.VISIBLE);

				if(good_delivery.equals("Y") || good_delivery.equals("y")){
					holder.tv_free_delivery.setVisibility(View.VISIBLE);
				} else {
					holder.tv_free_delivery.setVisibility(View.GONE);
				}

				// A Handler created on the binding thread posts to that thread's queue, so the
				// image choice runs after getView has returned.
				Handler handler = new Handler();
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Uses the first non-empty source. The main thumbnail comes first, paired
						// with the main image or else with itself. Then thumb1, thumb2 and thumb3
						// are tried, each paired with Utils.removeThumFromUrl of itself when that
						// result is non-empty. If all are empty, the empty-list drawable is shown.
						if (!TextUtils.isEmpty(strImageThumb)) {
							if(!TextUtils.isEmpty(strImage)){
								Glide.getInstance().loadRoundAnimation(m_context, strImageThumb, strImage, holder.m_ivThumbnail);
							}else{
								Glide.getInstance().loadRoundAnimation(m_context, strImageThumb, strImageThumb, holder.m_ivThumbnail);
							}

						} else if (!TextUtils.isEmpty(thumb1)) {
							if(!TextUtils.isEmpty(Utils.removeThumFromUrl(thumb1))){
								Glide.getInstance().loadRoundAnimation(m_context, thumb1, Utils.removeThumFromUrl(thumb1), holder.m_ivThumbnail);
							}else{
								Glide.getInstance().loadRoundAnimation(m_context, thumb1, thumb1, holder.m_ivThumbnail);
							}
						} else if (!TextUtils.isEmpty(thumb2)) {
							if(!TextUtils.isEmpty(Utils.removeThumFromUrl(thumb2))){
								Glide.getInstance().loadRoundAnimation(m_context, thumb2, Utils.removeThumFromUrl(thumb2), holder.m_ivThumbnail);
							}else{
								Glide.getInstance().loadRoundAnimation(m_context, thumb2, thumb2, holder.m_ivThumbnail);
							}

						} else if (!TextUtils.isEmpty(thumb3)) {
							if(!TextUtils.isEmpty(Utils.removeThumFromUrl(thumb3))){
								Glide.getInstance().loadRoundAnimation(m_context, thumb3, Utils.removeThumFromUrl(thumb3), holder.m_ivThumbnail);
							}else{
								Glide.getInstance().loadRoundAnimation(m_context, thumb3, thumb3, holder.m_ivThumbnail);
							}

						}else{
							holder.m_ivThumbnail.setImageResource(R.drawable.market_list_empty);
						}
					}
				});


				if(!prepareFlag)
				{
					holder.m_ivThumbPrepare.setVisibility(View.GONE);
					holder.m_tvStorethumbnailText.setVisibility(View.GONE);
				}
				else
				{
					holder.m_ivThumbPrepare.setVisibility(View.VISIBLE);
					holder.m_tvStorethumbnailText.setVisibility(View.VISIBLE);
					// While the store is preparing, bis_time_str replaces the overlay text only if
					// it is non-null and non-empty. Otherwise the text the row already has stays.
					if(!Utils.isNull(bis_time_str)) {
						if (bis_time_str.length() > 0){
							holder.m_tvStorethumbnailText.setText(bis_time_str);
						}
					}
				}

				// When the group container is visible, all six badge lines inside it are hidden.
				if(holder.m_linearGroup.getVisibility() == View.VISIBLE) {

					holder.m_tvTimesale.setVisibility(View.GONE);
					holder.m_tvRocket.setVisibility(View.GONE);
					holder.m_tvCoupon.setVisibility(View.GONE);
					holder.m_tvEvent.setVisibility(View.GONE);
					holder.m_tvStamp.setVisibility(View.GONE);
					holder.m_tvNormal.setVisibility(View.GONE);

				}

				// The coupon badge accepts "y" or "Y"; any other value hides it.
				if(coupon_time.equals("y") || coupon_time.equals("Y")){
					holder.tv_coupon.setVisibility(View.VISIBLE);
				} else {
					holder.tv_coupon.setVisibility(View.GONE);
				}

			}

			// The second line is made visible on every bind.
			holder.m_linearLine2.setVisibility(View.VISIBLE);

			if(!Utils.isNull(sp_name)){
				holder.m_tvTitle.setText(sp_name);
			}

			String strdeliveryStatus = item.getSp_delivery_type();

			ArrayList<String> statusdelivery = new ArrayList<>();

			if(!Utils.isNull(strdeliveryStatus))
			{

				// The output order is fixed. A value containing both words, such as "배달,포장", shows
				// "배달 · 포장". A value containing neither word hides the label.
				if(strdeliveryStatus.contains("배달"))
				{
					statusdelivery.add("배달");
				}

				if(strdeliveryStatus.contains("포장"))
				{
					statusdelivery.add("포장");
				}
			}

			if(statusdelivery.size() > 0)
			{
				String deliver = TextUtils.join(" · ", statusdelivery);
				holder.m_tvPacking.setText(deliver);
				holder.m_tvPacking.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.m_tvPacking.setVisibility(View.GONE);
			}

			if(!TextUtils.isEmpty(cert_menu))
			{
				holder.m_tv_cert_menu.setText(cert_menu);
			}
			else
			{
				// Set to an empty string rather than left alone, so a recycled row does not keep
				// another store's text.
				holder.m_tv_cert_menu.setText("");
			}

			//PR 별점 준비
			try {
				// Both parses happen before any setText, so a bad score or review count leaves the
				// star and count views unchanged. For example, score "4.56" with reviews "250"
				// shows "4.6" and "(100+)". Reviews "100" stays "(100)" because only counts above
				// 100 are capped.
				double AverageNum = Double.parseDouble(sp_score);
				//리뷰 수가 100을 넘으면 100+로 표시
				int sp_reviewint = Integer.parseInt(sp_review);

				String sp_review_str ="";

				holder.m_tvStar_str.setText(String.format("%.1f",AverageNum));

				if(sp_reviewint> 100)
				{
					sp_review_str = "100+";
				}
				else
				{
					sp_review_str= sp_review;
				}

				holder.m_tvPr.setText("(" + sp_review_str + ")");
			} catch (Exception e) {
				e.printStackTrace();
			}

			final String pay_use_name = item.getPay_use_name();

			try {
				String sp_beadal_time = item.getSp_beadal_time();
				// The stored value is the upper bound and the lower bound is 10 less, so "30"
				// shows "20 ~ 30분". "0" hides the view, and a non-numeric value is caught and also
				// hides it. A null value leaves the visibility as it was.
				if(!Utils.isNull(sp_beadal_time)){
					if(sp_beadal_time.equals("0")){
						holder.m_tvDeliveryTime.setVisibility(View.GONE);
					} else {
						int beadal_max = Integer.parseInt(sp_beadal_time);
						int beadal_min = beadal_max - 10;
						sp_beadal_time = String.format("%s ~ %s분", String.valueOf(beadal_min), sp_beadal_time);
						holder.m_tvDeliveryTime.setText(sp_beadal_time);
						holder.m_tvDeliveryTime.setVisibility(View.VISIBLE);
					}

				}
			}catch (Exception e){
				e.printStackTrace();
				holder.m_tvDeliveryTime.setVisibility(View.GONE);
			}

			// Both prices must pass Utils.isNull before the tip is shown. Two empty strings hide
			// it.
			if(!Utils.isNull(delivMinPrice) && !Utils.isNull(delivMaxPrice)){

				//오른쪽 배달팁 가격
				if(delivMinPrice.equals("") && delivMaxPrice.equals("")) {
					holder.m_tvBeadaltip.setVisibility(View.GONE);
				} else {
					holder.m_tvBeadaltip.setVisibility(View.VISIBLE);
					if(delivMinPrice.equals(delivMaxPrice) && delivMinPrice.equals("0")) { //최소배달료x 최대 배달료가 0일때
						holder.m_tvBeadaltip.setText(String.format("무료"));
					} else if(delivMinPrice.equals(delivMaxPrice)){ //최소배달료x 최대 배달료가 무료아닌 가격으로 같을때
						holder.m_tvBeadaltip.setText(String.format("%s원", Utils.makePriceComma(delivMinPrice)));
					} else { //최소 최대가격이 다를때
						String minPrice;
						// For example, min "0" with max "3000" shows "무료 ~ " followed by the
						// Utils.makePriceComma form of 3000 and "원".
						if(delivMinPrice.equals("0")){
							minPrice = "무료";
						} else {
							minPrice = Utils.makePriceComma(delivMinPrice) + "원";
						}
						holder.m_tvBeadaltip.setText(String.format("%s ~ %s원", minPrice, Utils.makePriceComma(delivMaxPrice)));
					}
				}

				// When the delivery time is visible, the tip is set again to its own text as a
				// plain String, so its wording stays the same.
				if(holder.m_tvDeliveryTime.getVisibility() == View.VISIBLE) {
					String strDeliv = String.format("%s", holder.m_tvBeadaltip.getText().toString()); //ex.3500
					holder.m_tvBeadaltip.setText(String.format("%s", strDeliv));
				}

				final String strFree = "무료";
				// Colors only the first occurrence of 무료. The span starts at its index and is
				// three characters long.
				if(holder.m_tvBeadaltip.getText().toString().contains(strFree)){
					SpannableStringBuilder builder = new SpannableStringBuilder(holder.m_tvBeadaltip.getText().toString());
					int start = holder.m_tvBeadaltip.getText().toString().indexOf(strFree);
					builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0537c8")), start, start + strFree.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.m_tvBeadaltip.setText(builder);
				}
			}
			else{
				holder.m_tvBeadaltip.setVisibility(View.GONE);
			}

			try {
				// A positive minimum order shows the Utils.makePriceComma form plus "원, ". Zero or
				// a negative value shows "없음, ". A non-numeric value is caught and leaves the old
				// text.
				if(Utils.isNull(sp_min_price) == false){
					if(Integer.parseInt(sp_min_price)> 0){
						holder.tv_min_beadal_price.setText(Utils.makePriceComma(sp_min_price) + "원, ");
					} else {
						holder.tv_min_beadal_price.setText("없음, ");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The stamp label appears only when stamp use is "y" and the item's group is non-null
			// and not "s".
			if(!Utils.isNull(sp_stemp_use) && sp_stemp_use.equals("y") && Utils.isNull(item.getGroup()) == false && item.getGroup().equals("s") == false ){
				holder.m_tvStampText.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.m_tvStampText.setVisibility(View.GONE);
			}

			//결제 수단 이름
			if(Utils.isNull(pay_use_name) == false){
				holder.m_tvPay_name.setVisibility(View.VISIBLE);
				holder.m_tvPay_name.setText(pay_use_name);
			} else {
				holder.m_tvPay_name.setVisibility(View.GONE);
			}

			String sp_use_bowl = item.getSp_use_bowl();

			// The reusable-bowl label appears for "Y" or "y". A null or any other value hides it.
			if(Utils.isNull(sp_use_bowl)){
				holder.m_tvUse_bowl.setVisibility(View.GONE);
			} else {
				if(sp_use_bowl.equals("Y") || sp_use_bowl.equals("y")){
					holder.m_tvUse_bowl.setVisibility(View.VISIBLE);
				} else {
					holder.m_tvUse_bowl.setVisibility(View.GONE);
				}
			}
		}
		// The same row view is returned whether it was inflated or recycled.
		return view;
	}
}
