/*
 * Builds a full-width dialog anchored to the bottom of the screen for one stamp card, filled
 * entirely from string extras in the Bundle it is given: a title, a progress line, a grid of stamp
 * slots and two actions. The extras are copied once into m_item, which later supplies the ids for
 * the basket and order requests. When the collected count reaches the free threshold, the order
 * text appears. Confirming it calls doBasket, whose success records the basket store in
 * Define.g_nBasketSp_idx and pushes BasketListFragment onto MainActivity. The store link opens
 * MarketMainActivity or StoreViewFragment, depending on mk_idx. Numbers arrive as strings and are
 * parsed inside try blocks, so a bad value abandons the rest of that block.
 */
package velrovex.user.app.android.quick;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.Item.StampListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddBasket;
import velrovex.user.app.android.http.request.RequestStampOrder;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

/**
 * The dialog is itself the click listener only for the title back button; the order and store
 * texts get their own anonymous listeners.
 */
public class StampDialog extends Dialog implements android.view.View.OnClickListener {

	/**
	 * Kept for starting activities and for the MainActivity checks that decide whether a fragment
	 * can be pushed.
	 */
	private Context m_context = null;
	/**
	 * Built once in the constructor; every request and fragment argument after that reads its ids
	 * from here.
	 */
	private StampListItem m_item = null;
	/**
	 * Held so the store button can read the remaining extras at click time rather than in the
	 * constructor.
	 */
	private Bundle m_bundle = null;

	/**
	 * bundle must be non-null because it is read on the first lines; a missing key only yields a
	 * null string.
	 */
	public StampDialog(Context context, Bundle bundle) {
		super(context);

		this.m_context = context;
		this.m_bundle = bundle;

		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.p67_dialog);
		// Touching outside does not close the dialog, so only the back button, the actions or the
		// system back key can close it.
		setCanceledOnTouchOutside(false);

		Window window = this.getWindow();
		if (window != null) {
			// The transparent window background lets the layout's own shape show; together with
			// MATCH_PARENT width and BOTTOM gravity, the dialog fills the width and sits at the
			// bottom edge.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			WindowManager.LayoutParams lpWindow = window.getAttributes();

			lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
			lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lpWindow.gravity = Gravity.BOTTOM;
		}

		findViewById(R.id.btn_dialoig_title_back).setOnClickListener(this);

		((TextView) findViewById(R.id.tv_dialog_title)).setText(bundle.getString("sts_name"));

		try {
			// Example: sts_free "10" and cnt "3" give 7 > 0, so the line names the threshold and
			// the free menu; cnt "10" or higher gives the completion text. A null or non-numeric
			// value throws, and the layout's default text stays.
			int nSts_free = Integer.parseInt(bundle.getString("sts_free"));
			int nCnt = Integer.parseInt(bundle.getString("cnt"));

			if (nSts_free - nCnt > 0)
				((TextView) findViewById(R.id.tv_ssb_name)).setText(bundle.getString("sts_free") + "개 적립 시 " + bundle.getString("sm_name") + " 무료");
			else
				((TextView) findViewById(R.id.tv_ssb_name)).setText(bundle.getString("sts_free") + "개 적립 완료!");

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Missing extras leave the matching field null; the main_img extra is stored as the main
		// thumbnail.
		m_item = new StampListItem();
		m_item.setSl_idx(bundle.getString("sl_idx"));
		m_item.setSts_idx(bundle.getString("sts_idx"));
		m_item.setMb_id(bundle.getString("mb_id"));
		m_item.setSl_use_day(bundle.getString("sl_use_day"));
		m_item.setSl_using(bundle.getString("sl_using"));
		m_item.setSl_regdate(bundle.getString("sl_regdate"));
		m_item.setSp_idx(bundle.getString("sp_idx"));
		m_item.setSts_name(bundle.getString("sts_name"));
		m_item.setSts_publication_cnt(bundle.getString("sts_publication_cnt"));
		m_item.setSts_free(bundle.getString("sts_free"));
		m_item.setSts_status(bundle.getString("sts_status"));
		m_item.setCnt(bundle.getString("cnt"));
		m_item.setSts_free(bundle.getString("sts_free"));
		m_item.setSts_free_img(bundle.getString("sts_free_img"));
		m_item.setSts_free_img_thumb(bundle.getString("sts_free_img_thumb"));
		m_item.setSsb_idx(bundle.getString("ssb_idx"));
		m_item.setSsb_name(bundle.getString("ssb_name"));
		m_item.setSm_name(bundle.getString("sm_name"));
		m_item.setSp_name(bundle.getString("sp_name"));
		m_item.setSm_idx(bundle.getString("sm_idx"));
		m_item.setMain_img_thumb(bundle.getString("main_img"));

		// The holder only groups the RecyclerView reference for this constructor.
		holder h = new holder();
		h.rv_stamp = (RecyclerView) findViewById(R.id.rv_stamp);

		try {
			// Slots are capped at 20, which is four rows of five in the grid below; for example,
			// sts_free "30" draws 20 slots.
			int stampCount = Integer.parseInt(m_item.getSts_free());
			if (stampCount > 20)
				stampCount = 20;

			GridLayoutManager managerGrid = new GridLayoutManager(getContext(), 5);

			h.rv_stamp.setLayoutManager(managerGrid);
			// The adapter gets the capped slot count, the uncapped collected count and the main
			// image, which it shows in the last slot.
			StampImageAdapter stampAdapter = new StampImageAdapter(getContext(), stampCount, Integer.parseInt(m_item.getCnt()), m_item.getMain_img_thumb());
			h.rv_stamp.setAdapter(stampAdapter);

			int cnt = Integer.parseInt(m_item.getCnt());
			int free = Integer.parseInt(m_item.getSts_free());

			// This test uses the uncapped values, so with free 30 and cnt 25 the order text stays
			// hidden even though all 20 drawn slots are filled.
			if (cnt >= free) {
				TextView txvInfo = (TextView) findViewById(R.id.tv_stamp_order);
				txvInfo.setVisibility(View.VISIBLE);

				txvInfo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// The popup's listener receives "ok" when the order button is pressed; any
						// other value does nothing.
						DialogCheckPopup dialogCheckPopup = new DialogCheckPopup(getContext(), "주문 하시겠습니까?", "", "취소", "주문하기", new DialogCheckPopup.OkBtnListener() {
							@Override
							public void msg(String str) {
								if (str.equals("ok")) {
									// The extra popup appears only when a basket store is already
									// recorded and differs from this card's store; otherwise the
									// basket request goes out at once.
									if (!m_item.getSp_idx().equals(Define.g_nBasketSp_idx) && Define.g_nBasketSp_idx != null) {
										DialogCheckPopup dialogCheckPopup = new DialogCheckPopup(getContext(), "이전 장바구니 메뉴는 삭제됩니다", "", "취소", "담기", new DialogCheckPopup.OkBtnListener() {
											@Override
											public void msg(String msg) {
												if (msg.equals("ok")) {
													// The flag is set before the request is sent,
													// whatever the request's outcome.
													Constant.isStamp = true;
													doBasket();
													dismiss();
												}
											}
										});
										dialogCheckPopup.show();
									} else {

										Constant.isStamp = true;
										doBasket();
									}

									// This dismiss runs right after the second popup is shown or
									// the request is sent, so the stamp dialog closes while those
									// are still pending; their callbacks go on using m_item and
									// m_context.
									dismiss();
								}
							}
						});
						dialogCheckPopup.show();
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		TextView txvInfo = (TextView) findViewById(R.id.tv_stamp_go_store);
		txvInfo.setVisibility(View.VISIBLE);
		txvInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Examples: "-1" opens the market screen; null, "", "5" or "abc" take the
				// store-fragment path.
				String market_idx = m_bundle.getString("mk_idx");

				// the market screen is opened only for a parseable, negative mk_idx
				boolean isParseInt = false;
				try {

					if (!TextUtils.isEmpty(market_idx)) {
						if (Integer.parseInt(market_idx) < 0)
							isParseInt = true;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				if (isParseInt) {
					// This branch starts an activity from m_context and does not dismiss the
					// dialog.
					Intent intent = new Intent(m_context, MarketMainActivity.class);

					// The store id comes from m_item, which holds the sp_idx extra; the other
					// extras are forwarded under the same keys.
					intent.putExtra("STOREIDX", m_item.getSp_idx());
					intent.putExtra("isOpen", m_bundle.getString("isOpen"));
					intent.putExtra("bis_time_str", m_bundle.getString("bis_time_str"));
					intent.putExtra("title", m_bundle.getString("title"));

					// An image extra is forwarded only when Utils.isNull does not flag it, so
					// absent images leave no key at all in the intent.
					if (!Utils.isNull(m_bundle.getString("image1")))
						intent.putExtra("image1", m_bundle.getString("image1"));

					if (!Utils.isNull(m_bundle.getString("image2")))
						intent.putExtra("image2", m_bundle.getString("image2"));

					if (!Utils.isNull(m_bundle.getString("image3")))
						intent.putExtra("image3", m_bundle.getString("image3"));

					intent.putExtra("score", m_bundle.getString("score"));
					intent.putExtra("review", m_bundle.getString("review"));
					intent.putExtra("distance", m_bundle.getString("distance"));// 거리
					intent.putExtra("pay_type", m_bundle.getString("pay_type")); // 결제방식
					intent.putExtra("localPay", m_bundle.getString("localPay")); // 지역화폐
					// Here the price is read from marketMinprice, while the fragment branch reads
					// the minprice key.
					intent.putExtra("minprice", m_bundle.getString("marketMinprice")); // 가격
					intent.putExtra("couponText", m_bundle.getString("couponText")); // 쿠폰
					intent.putExtra("timeText", m_bundle.getString("timeText")); // 타임
					intent.putExtra("rocketText", m_bundle.getString("rocketText"));
					intent.putExtra("spp_order", m_bundle.getString("spp_order"));
					intent.putExtra("spp_review", m_bundle.getString("spp_review")); // 리뷰
					intent.putExtra("ts_end_day", m_bundle.getString("ts_end_day"));
					intent.putExtra("strCouponPrice", m_bundle.getString("strCouponPrice")); // CouponPrice
					intent.putExtra("coupon_time", m_bundle.getString("coupon_time"));
					intent.putExtra("strStamp", m_bundle.getString("strStamp")); // Stamp

					// Both branches hard-code tabVisible to "y" rather than forwarding it.
					intent.putExtra("tabVisible", "y");

					intent.putExtra("strPackingDiscount", m_bundle.getString("strPackingDiscount"));
					intent.putExtra("strGoodDelivery", m_bundle.getString("strGoodDelivery"));
					intent.putExtra("strBestShop", m_bundle.getString("strBestShop"));
					intent.putExtra("strUseBowl", m_bundle.getString("strUseBowl"));
					intent.putExtra("strDistance", m_bundle.getString("strDistance"));// 거리
					intent.putExtra("strAddr1", m_bundle.getString("strAddr1"));
					intent.putExtra("strAddr2", m_bundle.getString("strAddr2"));
					intent.putExtra("strStempName", m_bundle.getString("strStempName"));
					intent.putExtra("strStempFree", m_bundle.getString("strStempFree"));
					intent.putExtra("strIsLikeShop", m_bundle.getString("strIsLikeShop"));
					intent.putExtra("strSpLikeCnt", m_bundle.getString("strSpLikeCnt"));
					intent.putExtra("strBeadalTime", m_bundle.getString("strBeadalTime"));
					intent.putExtra("strPickupTime", m_bundle.getString("strPickupTime"));
					intent.putExtra("strMinDeliv", m_bundle.getString("strMinDeliv"));
					intent.putExtra("strMaxDeliv", m_bundle.getString("strMaxDeliv"));
					// Phone, operating hours and holiday are forwarded only in this branch.
					intent.putExtra("strTel", m_bundle.getString("strTel"));
					intent.putExtra("strOperatingHour", m_bundle.getString("strOperatingHour"));
					intent.putExtra("strHoliday", m_bundle.getString("strHoliday"));
					intent.putExtra("strCategory", m_bundle.getString("strCategory"));

					m_context.startActivity(intent);

				} else {
					// A fresh Bundle becomes the fragment's arguments, with the same store details
					// the activity branch puts in its intent.
					Bundle bundle = new Bundle();

					bundle.putString("STOREIDX", m_item.getSp_idx());
					bundle.putString("title", m_bundle.getString("title"));
					bundle.putString("isOpen", m_bundle.getString("isOpen"));
					bundle.putString("bis_time_str", m_bundle.getString("bis_time_str"));
					bundle.putString("title", m_bundle.getString("title"));

					if (!Utils.isNull(m_bundle.getString("image1")))
						bundle.putString("image1", m_bundle.getString("image1"));

					if (!Utils.isNull(m_bundle.getString("image2")))
						bundle.putString("image2", m_bundle.getString("image2"));

					if (!Utils.isNull(m_bundle.getString("image3")))
						bundle.putString("image3", m_bundle.getString("image3"));

					bundle.putString("score", m_bundle.getString("score"));
					bundle.putString("review", m_bundle.getString("review"));
					bundle.putString("distance", m_bundle.getString("distance"));// 거리
					bundle.putString("pay_type", m_bundle.getString("pay_type")); // 결제방식
					bundle.putString("localPay", m_bundle.getString("localPay")); // 지역화폐
					bundle.putString("minprice", m_bundle.getString("minprice"));
					bundle.putString("couponText", m_bundle.getString("couponText")); // 쿠폰
					bundle.putString("timeText", m_bundle.getString("timeText")); // 타임
					bundle.putString("rocketText", m_bundle.getString("rocketText"));
					bundle.putString("spp_order", m_bundle.getString("spp_order"));
					bundle.putString("spp_review", m_bundle.getString("spp_review"));
					bundle.putString("ts_end_day", m_bundle.getString("ts_end_day"));
					bundle.putString("strCouponPrice", m_bundle.getString("strCouponPrice")); // couponPrice
					bundle.putString("coupon_time", m_bundle.getString("coupon_time"));
					bundle.putString("strStamp", m_bundle.getString("strStamp")); // Stamp

					bundle.putString("tabVisible", "y");

					bundle.putString("strPackingDiscount", m_bundle.getString("strPackingDiscount"));
					bundle.putString("strGoodDelivery", m_bundle.getString("strGoodDelivery"));
					bundle.putString("strBestShop", m_bundle.getString("strBestShop"));
					bundle.putString("strUseBowl", m_bundle.getString("strUseBowl"));
					bundle.putString("strDistance", m_bundle.getString("strDistance"));// 거리
					bundle.putString("strAddr1", m_bundle.getString("strAddr1"));
					bundle.putString("strAddr2", m_bundle.getString("strAddr2"));
					bundle.putString("strStempName", m_bundle.getString("strStempName"));
					bundle.putString("strStempFree", m_bundle.getString("strStempFree"));
					bundle.putString("strIsLikeShop", m_bundle.getString("strIsLikeShop"));
					bundle.putString("strSpLikeCnt", m_bundle.getString("strSpLikeCnt"));
					bundle.putString("strBeadalTime", m_bundle.getString("strBeadalTime"));
					bundle.putString("strPickupTime", m_bundle.getString("strPickupTime"));
					bundle.putString("strMinDeliv", m_bundle.getString("strMinDeliv"));
					bundle.putString("strMaxDeliv", m_bundle.getString("strMaxDeliv"));
					bundle.putString("strCategory", m_bundle.getString("strCategory"));

					StoreViewFragment storeViewFragment = new StoreViewFragment();
					storeViewFragment.setArguments(bundle);

					// When the context is not a MainActivity no screen opens, yet the dialog is
					// still dismissed on the next line.
					if (m_context instanceof MainActivity)
						((MainActivity) m_context).addBackstackWithAnimationTransaction(storeViewFragment);

					dismiss();
				}
			}

		});
	}

	/**
	 * Only the back button is wired to this listener, so other ids fall through with no effect.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_dialoig_title_back) {
			dismiss();
		}

	}

	class holder {
		private RecyclerView rv_stamp = null;
	}

	/**
	 * Adds this card's reward menu to the basket with a fixed quantity of 1. Success requires a
	 * "result" of "ok"; optString gives "" for missing fields, so a reply with no result also
	 * shows the toast. A network error shows a fixed toast. Neither failure path changes the
	 * recorded basket store.
	 */
	private void doBasket() {
		RequestAddBasket reqAddBask = new RequestAddBasket(getContext());

		reqAddBask.setSp_idx(m_item.getSp_idx());
		reqAddBask.setSm_idx(m_item.getSm_idx());
		reqAddBask.setSsb_idx(m_item.getSsb_idx());
		reqAddBask.setSts_idx(m_item.getSts_idx());
		reqAddBask.setSb_cnt("1"); // 1개

		reqAddBask.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
			@Override
			public void onHttpResponse(Request<?> request, JSONObject response) {
				String result_code = response.optString("result");
				String result_text = response.optString("result_text");

				if (result_code.equals("ok")) {
					// Set once the item is in the basket, so the next stamp order compares
					// against this store.
					Define.g_nBasketSp_idx = m_item.getSp_idx();

					// The fragment arguments carry order_type "stamp" plus the store and menu ids
					// and names taken from m_item.
					Bundle bundle = new Bundle();

					bundle.putString("order_type", "stamp");
					bundle.putString("sp_idx", m_item.getSp_idx());
					bundle.putString("sp_name", m_item.getSp_name());
					bundle.putString("sm_idx", m_item.getSm_idx());
					bundle.putString("sm_name", m_item.getSm_name());
					bundle.putString("sts_idx", m_item.getSts_idx());

					BasketListFragment basketListFragment = new BasketListFragment();
					basketListFragment.setArguments(bundle);

					// Dismissing before the fragment is pushed keeps the dialog from covering the
					// basket screen.
					dismiss();

					if (m_context instanceof MainActivity) {
						((MainActivity) m_context).addBackstackWithAnimation(basketListFragment);
					}
				} else {
					Utils.showToast(result_text);
				}
			}
		}).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
			@Override
			public void onHttpResponseError(Request<?> request, HttpError error) {
				Utils.showToast("네트워크 상태가 원활하지 않습니다.");
			}
		});

		reqAddBask.send(getContext());
	}

	/**
	 * Requests a stamp order for this store and stamp service. On "ok" it sets the global order
	 * type to eSTAMP and passes the whole response JSON as a string under the STAMP key to
	 * GetOrderFragment. The failure handling is the same as in doBasket.
	 */
	private void doOrder() {
		RequestStampOrder reqStampOrder = new RequestStampOrder(getContext());

		reqStampOrder.setSp_idx(m_item.getSp_idx()); // 가게 식별자
		reqStampOrder.setSsb_idx(m_item.getSsb_idx()); // 적립 서비스 식별자
		// The stamp count sent is the uncapped sts_free string, not the grid's capped slot count.
		reqStampOrder.setStemp_cnt(m_item.getSts_free());// 적립 개수

		reqStampOrder.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
			@Override
			public void onHttpResponse(Request<?> request, JSONObject response) {
				String result_code = response.optString("result");
				String result_text = response.optString("result_text");

				if (result_code.equals("ok")) {
					Constant.ORDER_TYPE = Constant.ORDER.eSTAMP;
					Bundle bundle = new Bundle();

					bundle.putString("STAMP", response.toString());
					bundle.putString("sp_idx", m_item.getSp_idx());
					bundle.putString("sp_name", m_item.getSp_name());
					bundle.putString("sm_name", m_item.getSm_name());

					GetOrderFragment getOrderFragment = new GetOrderFragment();
					getOrderFragment.setArguments(bundle);

					dismiss();

					if (m_context instanceof MainActivity) {
						((MainActivity) m_context).addBackstackWithAnimation(getOrderFragment);
					}
				} else {
					Utils.showToast(result_text);
				}
			}
		}).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
			@Override
			public void onHttpResponseError(Request<?> request, HttpError error) {
				Utils.showToast("네트워크 상태가 원활하지 않습니다.");
			}
		});

		reqStampOrder.send(getContext());
	}
}
