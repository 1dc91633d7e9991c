/*
 * Shows a full-screen, bottom-sliding list of order coupons and reports the tapped row to the
 * order screen. The constructor inflates the layout through setSetting; setCouponList then builds
 * one row per coupon plus a leading no-coupon row, filling the ckbCoupon and linearCoupon arrays
 * by row index. Tapping a row passes that index to GetOrderFragment.couponSelect, and
 * setCheckPosition lets a caller mark a row's checkbox and border by the same index. The use
 * button only closes the dialog.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogCouponSelect extends Dialog implements View.OnClickListener
{
	private Context				m_context;
	private LinearLayout 		m_llDiscount,m_llOrder_coupon_list2;
	private JSONArray 			m_coupons = new JSONArray();
	private GetOrderFragment 	m_fragment;
	/**
	 * Row-indexed views filled by setCouponList: index 0 is the no-coupon row and index k holds
	 * coupons[k-1]; they stay null until a non-empty list is set, so setCheckPosition depends on
	 * that call first.
	 */
	private CheckBox 			ckbCoupon[];
	private LinearLayout 		linearCoupon[];
	private int 				ORDER_PRICE;
	/**
	 * cp_idx values already rendered during the current setCouponList call; cleared at its start
	 * so duplicates are judged within one list only.
	 */
	private ArrayList<String> 	clicked_cp_idx_list = new ArrayList<String>();

	/**
	 * The coupons are only stored here; no rows exist until setCouponList is called.
	 */
	public DialogCouponSelect(Context context, JSONArray coupons, GetOrderFragment fragment) {
		super(context);
		this.m_context = context;
		this.m_fragment = fragment;
		this.m_coupons = coupons;
		this.setSetting();
	}

	/**
	 * View lookups follow setContentView because findViewById only finds views once the layout is
	 * set.
	 */
	private void setSetting() {
		getWindow().setBackgroundDrawable(new ColorDrawable(
           Color.TRANSPARENT));// 액티비티 모서리 부분을 설정한다.
		setContentView(R.layout.coupon_select);
		Window window = getWindow();// 다이얼로그의 크기를 설정한다.
		
	    if (window != null)
	    {
	    	android.view.WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			params.windowAnimations = R.style.AnimationPopupBottomUP; // style id
			window.setAttributes(params);
		}
		// UI 레이아웃과 자바 클래스를 연결한다.
		m_llDiscount = (LinearLayout)findViewById(R.id.row_order_discount2);		
		m_llOrder_coupon_list2 = (LinearLayout)findViewById(R.id.ll_order_coupon_list2);
		TextView rt = (TextView)findViewById(R.id.tv_dialog_coupon_use);
		rt.setOnClickListener(this);
	}
	
	/**
	 * Builds the rows for the given coupons against order_price. With an empty array the container
	 * is hidden and the row arrays keep whatever the previous call left in them.
	 */
	public void setCouponList(JSONArray coupons, int order_price){
		m_coupons = coupons;
		ORDER_PRICE = order_price;
		clicked_cp_idx_list.clear();
		JSONObject order_coupons;
		try {
			int coupons_count = coupons.length();
			if (coupons_count == 0) {
				m_llOrder_coupon_list2.setVisibility(View.GONE);
				return;
			}
			
			m_llOrder_coupon_list2.setVisibility(View.VISIBLE);
			// 첫 번째 항목은 "사용안함" 선택지
			coupons_count++;
			ckbCoupon = new CheckBox[coupons_count];
			linearCoupon = new LinearLayout[coupons_count];
			// sp_idx of the last row whose title was shown, used to group consecutive coupons from
			// the same sp_idx.
			String prev_sp_idx = "";
			for(int k=0; k<coupons_count; k++){
				View coupon_view = LayoutInflater.from(m_context).inflate(R.layout.coupon_view_cell, m_llOrder_coupon_list2, false);
				String cp_title = "사용안함", cp_cost = "", cp_limit = "", cp_price = "";
				if(k == 0){
					coupon_view.findViewById(R.id.tv_order_coupon_guide).setVisibility(View.GONE);
					coupon_view.findViewById(R.id.ckb_order_coupon).setEnabled(true);
					coupon_view.findViewById(R.id.ll_coupon_view).setVisibility(View.GONE);
				} else{
					order_coupons = (JSONObject)coupons.get(k-1);
					
					// A cp_idx already rendered earlier in this list is drawn like the no-coupon
					// row, keeping the "사용안함" title with guide and coupon body hidden.
					if(clicked_cp_idx_list.contains(order_coupons.optString("cp_idx"))){
						coupon_view.findViewById(R.id.tv_order_coupon_guide).setVisibility(View.GONE);
						coupon_view.findViewById(R.id.ckb_order_coupon).setEnabled(true);
						coupon_view.findViewById(R.id.ll_coupon_view).setVisibility(View.GONE);
					} else{
						cp_title = order_coupons.optString("cp_title");
						cp_price = Utils.makePriceComma(order_coupons.optString("cp_price"));
						String use = order_coupons.optString("cp_use");
						cp_limit = order_coupons.optString("cp_use_limit");
						String sp_idx = order_coupons.optString("sp_idx");
						String cp_type_number = order_coupons.optString("cp_type_number");
						// Consecutive coupons with the same sp_idx show the title only on the
						// first, except sp_idx "0", which always shows it; e.g. 5,5,0,0 shows,
						// hides, shows, shows.
						if(order_coupons.optString("sp_idx").equals(prev_sp_idx) && !order_coupons.optString("sp_idx").equals("0")){
							coupon_view.findViewById(R.id.tv_order_coupon).setVisibility(View.GONE);
						} else{
							coupon_view.findViewById(R.id.tv_order_coupon).setVisibility(View.VISIBLE);
							prev_sp_idx = order_coupons.optString("sp_idx");
						}
						coupon_view.findViewById(R.id.tv_order_coupon_guide).setVisibility(View.VISIBLE);
						// cp_use "y" rows get a grey stacking note chosen by cp_type_number and an
						// enabled checkbox; other rows get a red minimum-order note and are
						// enabled by the limit check below.
						if(use.equals("y")){
							if(cp_type_number.equals("1")){
								cp_cost = "본 쿠폰은 ②번 쿠폰과 중복으로 사용 가능합니다.";
							} else if(cp_type_number.equals("2")){
								cp_cost = "본 쿠폰은 ①번 쿠폰과 중복으로 사용 가능합니다.";
							} else if(cp_type_number.equals("3")){
								cp_cost = "본 쿠폰은 ③번 쿠폰과 중복으로 사용 가능합니다.";
							} else{
								cp_cost = "본 쿠폰은 ①번, ②번, ③번 쿠폰과 중복으로 정해진 업소에서 사용하실 수 있습니다.";
							}
							((TextView)coupon_view.findViewById(R.id.tv_order_coupon_guide)).setTextColor(Color.parseColor("#969696"));
							coupon_view.findViewById(R.id.ckb_order_coupon).setEnabled(true);
						} else {
							cp_cost = Utils.makePriceComma(cp_limit) + "원 이상 주문시 사용할 수 있습니다.";
							((TextView)coupon_view.findViewById(R.id.tv_order_coupon_guide)).setTextColor(Color.parseColor("#FF0000"));
							// A cp_limit that is not an integer is treated as no limit.
							boolean limit_met;
							try {
								// E.g. cp_limit "10000" with order_price 8000 fails the check and
								// disables the row and its checkbox; 12000 enables them.
								limit_met = order_price >= Integer.parseInt(cp_limit);
							} catch(NumberFormatException e){
								limit_met = true;
							}
							if(limit_met){
								coupon_view.setEnabled(true);
								coupon_view.findViewById(R.id.ckb_order_coupon).setEnabled(true);
							} else{
								coupon_view.setEnabled(false);
								coupon_view.findViewById(R.id.ckb_order_coupon).setEnabled(false);
							}
						}
						
						// Recorded only for rows fully rendered, so a later entry with the same
						// cp_idx takes the hidden branch above.
						clicked_cp_idx_list.add(order_coupons.optString("cp_idx"));
					}
				}
				
				((TextView)coupon_view.findViewById(R.id.tv_order_coupon)).setText(cp_title);
				((TextView)coupon_view.findViewById(R.id.tv_order_coupon_guide)).setText(cp_cost);
				((TextView)coupon_view.findViewById(R.id.tv_coupon_price)).setText(cp_price + "원");
				// Effectively final copy of k for the click listener, so each row reports its own
				// index.
				int finalK = k;
				ckbCoupon[k] = (CheckBox)coupon_view.findViewById(R.id.ckb_order_coupon);
				linearCoupon[k] = (LinearLayout)coupon_view.findViewById(R.id.ll_coupon);
				
				// The no-coupon row starts checked with the highlighted border; no other row's
				// initial check state is set here.
				if(k == 0){
					ckbCoupon[k].setChecked(true);
					linearCoupon[k].setBackgroundResource(R.drawable.box_round_5_white_yellow);
				}
				
				coupon_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The fragment handles the selection; with no fragment the tap does
						// nothing.
						if(m_fragment!=null)
							m_fragment.couponSelect(finalK);
					}
				});
				
				m_llOrder_coupon_list2.addView(coupon_view);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Sets row i's checkbox and switches its border between the yellow highlight and the plain
	 * background; i must be a valid row index from the last non-empty setCouponList.
	 */
	public void setCheckPosition(int i, Boolean checked){
		ckbCoupon[i].setChecked(checked);
		if(checked)
		linearCoupon[i].setBackgroundResource(R.drawable.box_round_5_white_yellow);
		else
		linearCoupon[i].setBackgroundResource(R.drawable.box_round_5_white_f7f8fe);
	}

	@Override
	public void onClick(View v) {
		// Only the use button closes the dialog; other ids are ignored.
		switch(v.getId()){
			case R.id.tv_dialog_coupon_use:
				cancel();
				break;
			default:
				break;
		}
	}

	/**
	 * Callback type held through setOnRefrshListener.
	 */
	public interface onRefreshListener {
		void onRefresh();
	}
	
	onRefreshListener onRefreshListener;
	
	public void setOnRefrshListener(onRefreshListener listener){
		onRefreshListener = listener;
	}
}
