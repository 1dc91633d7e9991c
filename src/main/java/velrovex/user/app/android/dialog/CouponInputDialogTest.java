/*
 * A full-screen dialog that takes a code and sends it with RequestEventCoupon. An "ok" result
 * dismisses the dialog and calls the refresh listener. Any other result clears the field. The
 * server's result_text is shown as a toast either way, and a network error shows a fixed toast.
 * setOnRefrshListener must be called before a successful response arrives, because onRefresh is
 * called without a null check.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import me.grantland.widget.AutofitHelper;

import velrovex.user.app.android.R;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestEventCoupon;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class CouponInputDialogTest extends Dialog {
	Context m_context;
	EditText m_etCoupon;
	GetOrderFragment m_fragment;
	onRefreshListener onRefreshListener;

	public CouponInputDialogTest(Context context, GetOrderFragment fragment) {
		super(context);
		m_context = context;
		m_fragment = fragment;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.coupon_input_layout);

		m_etCoupon = (EditText) findViewById(R.id.et_coupon_number);
		// AutofitHelper shrinks the field's text size so long input fits its width.
		AutofitHelper.create(m_etCoupon);

		findViewById(R.id.btn_coupon_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CouponInputDialogTest.this.dismiss();
			}
		});

		findViewById(R.id.btn_coupon_input).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doCoupon();
			}
		});

		Window window = getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT; // 원하는 크기 설정
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			// The popup animation is set through the same params object that setAttributes
			// applies.
			params.windowAnimations = R.style.AnimationPopupRightInOut;
			window.setAttributes(params);
		}
	}

	private void doCoupon() {
		String coupon_no = m_etCoupon.getText().toString();
		// Only an empty string is rejected. Spaces count as input and are sent.
		if (coupon_no.isEmpty()) {
			Utils.showToast("포인트상품권 번호를 입력하세요.");
		} else {
			RequestEventCoupon coupon = new RequestEventCoupon(m_context);
			coupon.setCoupon_no(coupon_no);
			coupon.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
				@Override
				public void onHttpResponse(Request<?> request, JSONObject response) {
					// optString returns an empty string for a missing key. So a reply without
					// result is treated as a failure, and a reply without result_text shows an
					// empty toast.
					String coupon_result = response.optString("result");
					String coupon_result_text = response.optString("result_text");

					if (coupon_result.equals("ok")) {
						// The dialog is dismissed before onRefresh runs, so the refresh happens
						// with the dialog already closing.
						dismiss();
						onRefreshListener.onRefresh();
					} else {
						m_etCoupon.setText("");
					}
					Utils.showToast(coupon_result_text);
				}
			})
					.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
						@Override
						public void onHttpResponseError(Request<?> request, HttpError error) {
							Utils.showToast("네트워크 상태가 원활하지 않습니다.");
						}
					})
					.send(m_context);
		}
	}

	public interface onRefreshListener {
		void onRefresh();
	}

	public void setOnRefrshListener(onRefreshListener listener) {
		onRefreshListener = listener;
	}
}
