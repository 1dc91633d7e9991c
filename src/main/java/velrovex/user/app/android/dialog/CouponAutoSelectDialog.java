/*
 * Builds a full-width dialog anchored to the bottom of the screen that lists coupons, one inflated
 * row per JSON object in cell. While the rows are built, each coupon's title, price and sp_idx are
 * copied into three parallel arrays at the row's index. Callers read these through the getters
 * once the constructor returns. The only action in the dialog closes it.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponAutoSelectDialog extends Dialog {
	Activity m_context;
	ImageView m_tvCpauto_cancel;
	/**
	 * These view fields are reassigned for every row in the loop, so after construction they refer
	 * to the last row's views only.
	 */
	TextView
			m_tvCpauto_ok,
			m_tvCpauto_title,
			m_tvCpauto_price,
			m_tv_coupon_sub_title,
			m_tv_coupon_expire; //사용기한 표시
	ImageView m_iv_delivery;
	ImageView m_iv_takeout;
	String[] title;
	String[] price;
	String[] sp_idx;

	public CouponAutoSelectDialog(Activity activity, ArrayList<JSONObject> cell, String od_type) {
		super(activity);
		m_context = activity;

		int cell_size = cell.size();
		Log.d("CouponAutoSelectDialog", "size " + String.valueOf(cell_size));
		// The arrays are sized to the list. A row whose JSON throws JSONException leaves any slot
		// it had not yet reached as null.
		title = new String[cell_size];
		price = new String[cell_size];
		sp_idx = new String[cell_size];

		// Android requires window features to be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.coupon_auto_select);

		Window window = getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT; // 화면 너비와 동일하게 설정
			params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 높이를 내용에 맞게 설정
			params.gravity = Gravity.BOTTOM; // 하단에 배치
			window.setAttributes(params);
		}

		LinearLayout lv_coupon = (LinearLayout) findViewById(R.id.layout_coupon);
		LayoutInflater inflater = LayoutInflater.from(activity);
		ConstraintLayout root;
		for(int i=0;i<cell_size;i++){
			// attachToRoot is false, so the row gets its layout params from lv_coupon but is only
			// added by the explicit addView at the end of the iteration.
			root = (ConstraintLayout) inflater.inflate(R.layout.coupon_auto_select_item, lv_coupon, false);

			m_tvCpauto_title = (TextView)root.findViewById(R.id.tv_cpauto_title);
			m_tvCpauto_price = (TextView)root.findViewById(R.id.tv_cpauto_price);
			m_tv_coupon_sub_title = (TextView)root.findViewById(R.id.tv_coupon_sub_title);
			m_tv_coupon_expire = (TextView)root.findViewById(R.id.tv_coupon_expire);

			m_iv_delivery = (ImageView) root.findViewById(R.id.iv_delivery);
			m_iv_takeout = (ImageView) root.findViewById(R.id.iv_takeout);
			
			try {
				Log.d("CouponAutoSelectDialog", "cell.get(i) " + String.valueOf(cell.get(i)));
				// getString throws JSONException when a key is missing and jumps to the catch.
				// optString, used for cp_use_limit_str, returns an empty string instead.
				String cp_title     = cell.get(i).getString("cp_title");
				String cp_price     = cell.get(i).getString("cp_price");
				String cp_end_date  = cell.get(i).getString("cp_e_date");
				String cp_type      = cell.get(i).getString("cp_type");
				String cp_limit_str = cell.get(i).optString("cp_use_limit_str");
				String available = "";
				// When cp_e_date is empty, the expiry view is still made visible but shows empty
				// text.
				if (!cp_end_date.isEmpty()) available = activity.getString(R.string.coupon_period_until, Utils.getAvailableDateText(cp_end_date));
				m_tv_coupon_expire.setText(available);
				m_tv_coupon_expire.setVisibility(View.VISIBLE);

				// Icons appear only when od_type is "1". Then cp_type "1" shows both icons, "2"
				// shows only iv_delivery, and any other value shows only iv_takeout. For any other
				// od_type both are GONE.
				if(od_type.equals("1")) {
					switch (cp_type) {
						case "1":
							m_iv_delivery.setVisibility(View.VISIBLE);
							m_iv_takeout.setVisibility(View.VISIBLE);
							break;
						case "2":
							m_iv_delivery.setVisibility(View.VISIBLE);
							m_iv_takeout.setVisibility(View.GONE);
							break;
						default:
							m_iv_delivery.setVisibility(View.GONE);
							m_iv_takeout.setVisibility(View.VISIBLE);
							break;
					}
				}else {
					m_iv_delivery.setVisibility(View.GONE);
					m_iv_takeout.setVisibility(View.GONE);
				}

				m_tvCpauto_title.setText(cp_title);
				// The formatted price is followed by "원" and then " 할인".
				m_tvCpauto_price.setText(String.format("%s원", Utils.makePriceComma(cp_price)) + " 할인");
				m_tv_coupon_sub_title.setText(cp_limit_str);

				title[i] = cp_title;
				price[i] = cp_price;
				// sp_idx is read last, so if only that key is missing, title[i] and price[i] are
				// filled but sp_idx[i] stays null.
				sp_idx[i] = cell.get(i).getString("sp_idx");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The row is added even after a parse failure, so it may show partly filled views or
			// the layout's default text.
			lv_coupon.addView(root);
		}

		findViewById(R.id.tv_cpauto_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CouponAutoSelectDialog.this.dismiss();
			}
		});
	}

	/**
	 * These getters return the arrays themselves, not copies.
	 */
	public String[] getTitle() {
		return title;
	}
	public String[] getPrice() {
		return price;
	}
	public String[] getSp_idx() {
		return sp_idx;
	}
}
