/*
 * Binds a list of coupons to a ListView and handles taps and deletions on it. The caller passes
 * the list through setItems and then runs the task. doInBackground hands that same list to
 * onPostExecute, which builds a CouponListAdapter over it and registers this object both as the
 * row click listener and as the adapter's delete callback. Because the adapter holds the very list
 * in m_items, a tap reads the tapped coupon by position from m_items, and a confirmed deletion
 * removes the entry from m_items and then refreshes the adapter. A tap on a usable coupon opens
 * its store, either as a MarketMainActivity or as a StoreViewFragment pushed on MainActivity's
 * back stack.
 */
package velrovex.user.app.android.quick;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import velrovex.user.app.android.Item.CouponListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestCouponDelete;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class CouponList extends AsyncTask<String, Integer, ArrayList<CouponListItem>> implements AdapterView.OnItemClickListener, CouponListAdapter.OnCouponDeleteListener {
    /**
     * List shared with the adapter and shrunk in place by deletions. It is null until setItems
     * runs.
     */
    private ArrayList<CouponListItem> m_items = null;
    private CouponListAdapter m_adapter = null;
    private Context m_context;
    private ListView m_list = null;

    /**
     * The context is kept for inflating rows, showing dialogs, sending requests and navigating.
     * _list gets its adapter only after the task finishes.
     */
    public CouponList(Context _context, ListView _list){
        m_context = _context;
        m_list = _list;
    }

    /**
     * Must be called before execute, since doInBackground just returns this reference. An
     * AsyncTask instance can be executed only once, so showing a new list needs a new CouponList.
     */
    public void setItems(ArrayList<CouponListItem> _items){
        m_items = _items;
    }

    /**
     * No real background work is done here. The list already given is passed through so that
     * adapter setup happens on the main thread in onPostExecute.
     */
    @Override
    protected ArrayList<CouponListItem> doInBackground(String... params) {
        return m_items;
    }

    @Override
    protected void onPostExecute(ArrayList<CouponListItem> result) {
        super.onPostExecute(result);
        
        // The adapter keeps result, which is m_items itself, so the positions used in clicks and
        // deletions index the same list the rows show.
        m_adapter = new CouponListAdapter(m_context, result, this);
        m_list.setAdapter(m_adapter);
        m_list.setOnItemClickListener(this);
    }

    /**
     * pos indexes m_items directly, matching the adapter's position-based ids. Nothing happens
     * when the list is null or empty.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long _id) {
        if (m_items != null && m_items.size() > 0) {
            CouponListItem item = m_items.get(pos);

            // Only status "1" counts as usable. Any other value shows a toast saying the coupon
            // has been used and stops. A null status would throw here.
            if (!item.getCpl_status().equals("1")) {
                Utils.showToast("사용을 완료한 쿠폰입니다.");
                return;
            }

            // A missing or "0" sp_idx2 means there is no store to open, so the tap is silently
            // ignored.
            if(Utils.isNull(item.getSp_idx2()) || item.getSp_idx2().equals("0")) return;

            String sp_name = item.getSp_name();
            String sp_score = item.getSp_score();
            String sp_review = item.getSp_review();
            String coupon_time = item.getCoupon_time();
            String good_delivery = item.getGood_delivery();
            String sp_use_bowl  = item.getSp_use_bowl();
            String sp_stemp_use  = item.getSp_stemp_use();
            String bis_time = item.getBis_time();
            String bis_time_str = item.getBis_time_str();
            String cp_price = item.getCp_price();
            String sp_sale_status = item.getSp_sale_status();
            String spp_order = item.getSpp_order();
            String spp_review = item.getSpp_review();
            String ts_end_day = item.getTs_end_day();
            String sp_packing_discount = item.getSp_packing_discount();
            String sp_delivery_type = item.getSp_delivery_type();
            String bestshop = item.getBestshop();
            String sp_distance = item.getSp_distance();
            String sp_addr1 = item.getSp_addr1();
            String sp_addr2 = item.getSp_addr2();
            String sts_sm_name = item.getSts_sm_name();
            String sts_free = item.getSts_free();
            String is_like_shop = item.getIs_like_shop();
            String sp_like_cnt = item.getSp_like_cnt();
            String sp_beadal_time = item.getSp_beadal_time();
            String sp_pickup_time = item.getSp_pickup_time();
            String pay_use_name = item.getPay_use_name();
            String sp_tel = item.getSp_tel();
            String operating_hour = item.getOperating_hour();
            ArrayList<String> sp_holiday = item.getSp_holiday();
            String shop_like = item.getShop_like();
            item.getMk_min_price();
            String sp_min_price = item.getSp_min_price();
			String sp_category = item.getSp_category();

            // Each delivery price getter is wrapped so that any exception leaves an empty string
            // instead of aborting the tap.
            String min_deliv_price = "";
            try {
                min_deliv_price = item.getSp_min_deliv_price();
            } catch (Exception e) {
                min_deliv_price = "";
            }
            String max_deliv_price = "";
            try {
                max_deliv_price = item.getSp_max_deliv_price();
            } catch (Exception e) {
                max_deliv_price = "";
            }

            // The store counts as open only when the sale status is exactly "SALE" and bis_time is
            // "y" in any case. For example, "SALE" with "Y" gives "y", while "sale" with "y" gives
            // "n".
            boolean isOpen = false;
            if("SALE".equals(sp_sale_status)) {
                if("y".equalsIgnoreCase(bis_time)) {
                    isOpen = true;
                }
            }

            String sp_idx = item.getSp_idx2();
            // Bundle keeps only the last value put under each key, so STOREIDX ends up as
            // getSp_idx(), title as sp_name and strIsLikeShop as shop_like. This bundle is used
            // only by the StoreViewFragment branch.
            Bundle bundle = new Bundle();
            bundle.putString("STOREIDX", sp_idx);
            bundle.putString("STOREIDX", sp_idx);
            bundle.putString("title", item.getSp_name());
            bundle.putString("STOREIDX", item.getSp_idx());
            bundle.putString("beforeList", "y");
            bundle.putString("isOpen", isOpen ? "y" : "n");
            bundle.putString("bis_time_str", bis_time_str);
            bundle.putString("title", sp_name);
            // Image keys are added only for non-empty thumbnails, so a receiver must treat image1
            // to image3 as optional.
            if(!Utils.isNull(item.getF_name1_thum())) {
                bundle.putString("image1", item.getF_name1_thum());
            }
            if(!Utils.isNull(item.getF_name2_thum())) {
                bundle.putString("image2", item.getF_name2_thum());
            }
            if(!Utils.isNull(item.getF_name3_thum())) {
                bundle.putString("image3", item.getF_name3_thum());
            }
            bundle.putString("score", sp_score);
            bundle.putString("review", sp_review);
            bundle.putString("distance", sp_distance);
            bundle.putString("pay_type", sp_delivery_type);
            bundle.putString("localPay", pay_use_name);
            bundle.putString("minprice", sp_min_price);

            // These three texts are sent as empty strings here.
            bundle.putString("couponText", "");
            bundle.putString("timeText", "");
            bundle.putString("rocketText", "");
            bundle.putString("spp_order", spp_order);
            bundle.putString("spp_review", spp_review);
            bundle.putString("ts_end_day", ts_end_day);

            bundle.putString("strCouponPrice", cp_price);
            bundle.putString("coupon_time", coupon_time);
            bundle.putString("strStamp", sp_stemp_use);
            bundle.putString("tabVisible", "y");

            bundle.putString("strPackingDiscount", sp_packing_discount);
            bundle.putString("strGoodDelivery", good_delivery);
            bundle.putString("strBestShop", bestshop);
            bundle.putString("strUseBowl", sp_use_bowl);
            bundle.putString("strDistance", sp_distance);
            bundle.putString("strAddr1", sp_addr1);
            bundle.putString("strAddr2", sp_addr2);
            bundle.putString("strStempName", sts_sm_name);
            bundle.putString("strStempFree", sts_free);
            bundle.putString("strIsLikeShop", is_like_shop);
            bundle.putString("strSpLikeCnt", sp_like_cnt);
            bundle.putString("strBeadalTime", sp_beadal_time);
            bundle.putString("strPickupTime", sp_pickup_time);

            bundle.putString("strMinDeliv", min_deliv_price);
            bundle.putString("strMaxDeliv", max_deliv_price);
            bundle.putString("strIsLikeShop", shop_like);
            bundle.putString("strCategory", sp_category);

            // mk_idx chooses the screen. A negative value such as "-1" opens MarketMainActivity,
            // while zero or a positive value such as "12" pushes a StoreViewFragment. A
            // non-integer value such as "" makes parseInt throw, the catch prints the trace, and
            // nothing opens.
            try {
                int mk_idx = Integer.parseInt(item.getMk_idx());
                if(mk_idx < 0) {
                    // The intent repeats the bundle's keys and adds strTel, strOperatingHour and
                    // strHoliday. Holidays are flattened with List.toString (e.g. "[Sat, Sun]"),
                    // or "" when null. Here minprice comes from getMk_min_price rather than
                    // getSp_min_price.
                    Intent intent = new Intent(m_context, MarketMainActivity.class);
                    intent.putExtra("STOREIDX", item.getSp_idx());
                    intent.putExtra("title", item.getSp_name());
                    intent.putExtra("beforeList", "y");
                    intent.putExtra("isOpen", isOpen ? "y" : "n");
                    intent.putExtra("bis_time_str", bis_time_str);
                    if(!Utils.isNull(item.getF_name1_thum())) {
                        intent.putExtra("image1", item.getF_name1_thum());
                    }
                    if(!Utils.isNull(item.getF_name2_thum())) {
                        intent.putExtra("image2", item.getF_name2_thum());
                    }
                    if(!Utils.isNull(item.getF_name3_thum())) {
                        intent.putExtra("image3", item.getF_name3_thum());
                    }
                    intent.putExtra("score", sp_score);
                    intent.putExtra("review", sp_review);
                    intent.putExtra("distance", sp_distance);
                    intent.putExtra("pay_type", sp_delivery_type);
                    intent.putExtra("localPay", pay_use_name);

                    intent.putExtra("couponText", "");
                    intent.putExtra("timeText", "");
                    intent.putExtra("rocketText", "");
                    intent.putExtra("spp_order", spp_order);
                    intent.putExtra("spp_review", spp_review);
                    intent.putExtra("ts_end_day", ts_end_day);

                    intent.putExtra("strCouponPrice", cp_price);
                    intent.putExtra("coupon_time", coupon_time);
                    intent.putExtra("strStamp", sp_stemp_use);
                    intent.putExtra("tabVisible", "y");
                    intent.putExtra("strPackingDiscount", sp_packing_discount);
                    intent.putExtra("strGoodDelivery", good_delivery);
                    intent.putExtra("strBestShop", bestshop);
                    intent.putExtra("strUseBowl", sp_use_bowl);
                    intent.putExtra("strDistance", sp_distance);
                    intent.putExtra("strAddr1", sp_addr1);
                    intent.putExtra("strAddr2", sp_addr2);
                    intent.putExtra("strStempName", sts_sm_name);
                    intent.putExtra("strStempFree", sts_free);
                    intent.putExtra("strIsLikeShop", is_like_shop);
                    intent.putExtra("strSpLikeCnt", sp_like_cnt);
                    intent.putExtra("strBeadalTime", sp_beadal_time);
                    intent.putExtra("strPickupTime", sp_pickup_time);

                    intent.putExtra("strMinDeliv", min_deliv_price);
                    intent.putExtra("strMaxDeliv", max_deliv_price);
                    intent.putExtra("strTel", sp_tel);
                    intent.putExtra("strOperatingHour", operating_hour);
                    intent.putExtra("strHoliday", sp_holiday != null ? sp_holiday.toString() : "");
                    intent.putExtra("strIsLikeShop", shop_like);
                    intent.putExtra("strCategory", sp_category);
                    intent.putExtra("minprice", item.getMk_min_price());

                    m_context.startActivity(intent);
                } else {
                    StoreViewFragment fragment = new StoreViewFragment();
                    fragment.setArguments(bundle);
                    // The fragment is shown only when the context is a MainActivity; with any
                    // other context the tap does nothing.
                    if (m_context instanceof MainActivity){
                        ((MainActivity)m_context).addBackstackWithAnimationTransaction(fragment);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by a row's delete button. The delete request is sent only after the user confirms,
     * and cancelling just closes the dialog. position is the row index from the row's last bind.
     */
    @Override
    public void onDeleteCoupon(int position, CouponListItem coupon) {
        new AlertDialog.Builder(m_context)
                .setTitle("쿠폰 삭제")
                .setMessage("정말로 이 쿠폰을 삭제하시겠습니까?")
                .setPositiveButton("삭제", (dialog, which) -> {
                    setDeleteCuponList(coupon.getSp_idx(),coupon.getCp_idx(), coupon.getCpl_idx(), position);
                })
                .setNegativeButton("취소", null)
                .show();
    }

    /**
     * Sends the store, coupon and issued-coupon ids to the delete request and updates the list
     * from the reply.
     */
    private void setDeleteCuponList(String sp_idx, String cp_idx, String cpl_idx, int position) {
        RequestCouponDelete request = new RequestCouponDelete(m_context);
        request.setSp_idx(sp_idx);
        request.setCp_idx(cp_idx);
        request.setCpl_idx(cpl_idx);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> _request, JSONObject result) {

                // optString returns an empty string for a missing key, so a reply without a result
                // field is treated as a failure and shows whatever result_text holds.
                String responseResult = result.optString("result");
                String responseMsg = result.optString("result_text");

                if(TextUtils.equals(responseResult, "ok")) {
                    Toast.makeText(m_context, "쿠폰이 삭제되었습니다.", Toast.LENGTH_SHORT).show();

                    // Removing from m_items also removes the row from the adapter, since both hold
                    // the same list. notifyDataSetChanged then rebinds the remaining rows, so
                    // their delete buttons get the shifted positions.
                    m_items.remove(position);
                    m_adapter.notifyDataSetChanged();
                } else {
                    Utils.showToast(responseMsg);
                }

                // This check runs after either outcome, so the ListView is hidden once the last
                // coupon is gone. The empty-state text is not set here.
                if(m_items.isEmpty() == true) {
                    m_list.setVisibility(View.GONE);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> _request, HttpError error) {
                // On a network error only a toast is shown, and the list stays unchanged.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(m_context);
    }
}
