/*
 * Shows an order's delivery address and, when the user accepts, sends a RequestSetUseBowl for that
 * order. The constructor reads the order id and address parts from the given ContentValues and
 * fills or hides the two address sections. onClick sends close and later to dismiss, and accept to
 * setUseBowl. On an "ok" reply the code may open a returned URL, then shows a toast, dismisses and
 * passes the result string to the listener. Any other reply, or an HTTP error, only shows a toast
 * and leaves the dialog open.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestSetUseBowl;
import velrovex.user.app.android.quick.PaymentViewFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class DialogApplyBowlRecovery extends Dialog implements View.OnClickListener {

	Context m_context = null;

	/**
	 * Holds the same object that the order and address fields below are read from.
	 */
	ContentValues mParams = null;

	TextView tv_close;
	TextView tv_later;
	TextView tv_accept;

	TextView tv_road_title;
	TextView tv_road_address;
	TextView tv_jibun_title;
	TextView tv_jibun_address;

	String od_idx;
	String mb_idx;
	String od_addr1;
	String od_addr2;
	String od_addr3;

	PaymentViewFragment.ListenerBowlResult listener = null;

	public DialogApplyBowlRecovery(Context context, ContentValues params, PaymentViewFragment.ListenerBowlResult listener) {
		super(context);

		// The user has to tap one of the buttons, because a touch outside the dialog does not
		// close it.
		this.setCanceledOnTouchOutside(false);

		m_context = context;

		this.listener = listener;

		// A transparent window background lets the layout's own shape show instead of the default
		// dialog frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		setContentView(R.layout.dialog_apply_bowl_recovery);

		tv_close = findViewById(R.id.tv_close);
		tv_later = findViewById(R.id.tv_later_apply);
		tv_accept = findViewById(R.id.tv_accept);

		tv_road_title = findViewById(R.id.tv_road_title);
		tv_road_address = findViewById(R.id.tv_road_address);
		tv_jibun_title = findViewById(R.id.tv_jibun_title);
		tv_jibun_address = findViewById(R.id.tv_jibun_address);

		tv_close.setOnClickListener(this);
		tv_later.setOnClickListener(this);
        tv_accept.setOnClickListener(this);

        mParams = params;

		od_idx = params.getAsString("od_idx");
		mb_idx = mParams.getAsString("mb_idx");
		od_addr1 = mParams.getAsString("od_addr1");
		od_addr2 = mParams.getAsString("od_addr2");
		od_addr3 = mParams.getAsString("od_addr3");

		// The road section appears only when od_addr1 is non-empty, and it adds od_addr2 as the
		// detail part. For example, "12 Main St" and "Apt 3" give "12 Main St, Apt 3".
		if(!TextUtils.isEmpty(od_addr1)){
		    tv_road_title.setVisibility(View.VISIBLE);
		    tv_road_address.setVisibility(View.VISIBLE);
		    tv_road_address.setText(od_addr1 + ", " + od_addr2);
        } else {
            tv_road_title.setVisibility(View.GONE);
            tv_road_address.setVisibility(View.GONE);
        }

		// The jibun section is shown or hidden independently of the road section, and it uses the
		// same od_addr2 detail after od_addr3.
		if(!TextUtils.isEmpty(od_addr3)){
            tv_jibun_title.setVisibility(View.VISIBLE);
            tv_jibun_address.setVisibility(View.VISIBLE);
            tv_jibun_address.setText(od_addr3 + ", " + od_addr2);
        } else {
		    tv_jibun_title.setVisibility(View.GONE);
		    tv_jibun_address.setVisibility(View.GONE);
        }
	}

	@Override
	public void onClick(View v) {
		// Close and later both just dismiss, so no request is sent for either.
		if(v.getId() == R.id.tv_close || v.getId() == R.id.tv_later_apply) {
		    dismiss();
		} else if(v.getId() == R.id.tv_accept) {
			setUseBowl();
		}
	}

	/**
	 * Sends the accept request for od_idx. The listeners below decide whether the dialog closes,
	 * which happens only on a successful "ok" reply.
	 */
	private void setUseBowl() {

		RequestSetUseBowl request = new RequestSetUseBowl(getContext());
		request.setOd_idx(od_idx);

		request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
			@Override
			public void onHttpResponse(Request<?> request, JSONObject response) {

				// optString returns "" for a missing key, so a reply without "result" falls to the
				// failure branch rather than throwing.
				if(response.optString("result").equals("ok")){
					String resultUrl = response.optString("result_url", "");
					Log.d("TEST", "response " + response);
					// An external view is started only when result_url is present and non-empty.
					// The toast and dismiss below run in either case.
					if(resultUrl != null && !resultUrl.isEmpty()) {
						Log.d("TEST", "resultUrl " + resultUrl);
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(resultUrl));
						m_context.startActivity(intent);
					}

					Utils.showToast("회수 신청이 완료되었습니다.");
					dismiss();

					if(listener != null){
						// The listener is called after dismiss, and on this branch it always
						// receives "ok".
						listener.setBowlResult(response.optString("result"));
					}

				} else {
					// The server's result_text is shown, and the dialog stays open so the user can
					// tap accept again.
					Utils.showToast(response.optString("result_text"));
				}
			}
		}).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
			@Override
			public void onHttpResponseError(Request<?> request, HttpError error) {
				// A transport failure gets a fixed retry message and, as above, keeps the dialog
				// open.
				Utils.showToast("회수 신청에 실패했습니다. 잠시 후 다시 시도해 주세요.");
			}
		}).send(getContext());
	}
}
