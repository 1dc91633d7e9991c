/*
 * Shows the details of one finished order and lets the user fold the item list, copy the order
 * number, cancel the order, go back, or open the store's page. onCreateView fills the header from
 * a PaymentListItem, then getFinishOrderInfo sends a RequestPaymentView; its callback builds one
 * row per ordered item, then a delivery-fee row and discount rows, and sets the status, memo,
 * address and total views. The item lives in a static field that is shared by all instances, while
 * each instance keeps its own copy in orderItem. onCreateView and onClick copy orderItem back into
 * the static field before they read it, so the request and the handlers act on this fragment's
 * order. Cancelling goes through a confirm dialog and a RequestOrderDelete, then updateStatusUI
 * swaps the order panel for the cancel panel.
 */
package velrovex.user.app.android.market.store;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.ArrayList;

import velrovex.user.app.android.Item.PaymentListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.ProgressOrderDialog;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestOrderDelete;
import velrovex.user.app.android.http.request.RequestPaymentView;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Assistance;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketOrderFinishFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and read by every network callback and click handler, so those callbacks
     * need the view to have been built first.
     */
    private View rootView;

    /**
     * Header row that folds and unfolds ll_order_list; iv_title_arrow shows the matching up or
     * down arrow.
     */
    private LinearLayout ll_list_title;
    private LinearLayout ll_order_list;
    private ImageView iv_title_arrow;

    /**
     * The item is kept in a static field, so it is shared by every instance. Each instance also
     * keeps the item it was created with and puts it back into the static field when its view is
     * built or clicked, so it shows and acts on its own order.
     */
    private static PaymentListItem item;
    /**
     * The no-argument newInstance relies on this initializer, so that instance takes whichever
     * item the static field holds when it is constructed.
     */
    private PaymentListItem orderItem = item;
    /**
     * Container for the rows the response callback builds: menu rows first, then the delivery fee
     * row, then the discount rows, in that fixed order.
     */
    private LinearLayout order_item_layout;

    /**
     * Builds a fragment without setting the static item, so it shows the order last passed to the
     * other newInstance, or nothing if none was.
     */
    public static MarketOrderFinishFragment newInstance() {
        return new MarketOrderFinishFragment();
    }

    /**
     * Sets the static field and this instance's own copy to the same item, so later instances that
     * don't pass an item still start from it.
     */
    public static MarketOrderFinishFragment newInstance(PaymentListItem item) {
        MarketOrderFinishFragment fragment = new MarketOrderFinishFragment();
        MarketOrderFinishFragment.item = item;
        fragment.orderItem = item;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, wires the click targets, fills the order number and store image from
     * the item, and starts the detail request. If there is no item, it skips the request and the
     * screen keeps its layout defaults.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Put this instance's order back into the shared static field before reading it, in case
        // another instance replaced it since this one was created.
        if (orderItem != null) {
            item = orderItem;
        }
        rootView = inflater.inflate(R.layout.fragment_market_order_finish, container, false);
        // Closes the shared progress dialog, under this label, before the detail screen takes
        // over.
        ProgressOrderDialog.setInstance(getActivity()).closeProgress("GetOrderFragment doPayment 2");
        ll_list_title = rootView.findViewById(R.id.ll_list_title);
        ll_order_list = rootView.findViewById(R.id.ll_order_list);
        iv_title_arrow = rootView.findViewById(R.id.iv_title_arrow);
        order_item_layout = rootView.findViewById(R.id.order_item_layout);

        // All six click targets go through this fragment's onClick, which tells them apart by view
        // id.
        ll_list_title.setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel_order).setOnClickListener(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        rootView.findViewById(R.id.tv_copy_order_num).setOnClickListener(this);
        rootView.findViewById(R.id.tv_move_store).setOnClickListener(this);
        rootView.findViewById(R.id.tv_confirm_map).setOnClickListener(this);

        // With no item there is no od_idx to ask for, so the request is only sent when an item is
        // present.
        if (item != null) {
            // The visible order number is od_num, while the request and the cancel call use
            // od_idx.
            String od_idx = item.getOd_num();
            String sp_img = item.getMain_img_thumb();

            ((TextView) rootView.findViewById(R.id.tv_order_num)).setText(od_idx);
            Glide.getInstance().loadRound(getContext(), sp_img, rootView.findViewById(R.id.iv_store_img));
            // Runs last, after the header is filled, because the callback reads rootView and the
            // views bound above.
            getFinishOrderInfo();

        }

        return rootView;
    }

    /**
     * Handles every registered view by comparing its id. The shared static item is reset to this
     * instance's order first, so the cancel and store-page branches act on the order this screen
     * shows.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (orderItem != null) {
            item = orderItem;
        }
        // Toggles the item list; the arrow shows down when the list is hidden and up when it is
        // shown.
        if (i == R.id.ll_list_title) {

            if (ll_order_list.getVisibility() == View.VISIBLE) {
                ll_order_list.setVisibility(View.GONE);
                iv_title_arrow.setImageResource(R.drawable.icon_faq_down_black);
            } else {
                ll_order_list.setVisibility(View.VISIBLE);
                iv_title_arrow.setImageResource(R.drawable.icon_faq_up_black);
            }

        } else if (i == R.id.tv_cancel_order) {
            if (item != null) {
                // Only asks for confirmation here; the delete request is sent from the dialog's
                // callback in cancelOrder.
                cancelOrder(item.getOd_idx());
            }
        } else if (i == R.id.iv_back) {
            // Goes through the activity's back dispatcher, so any registered back callbacks still
            // run, not just a plain fragment pop.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (i == R.id.tv_copy_order_num) {
            // 클립보드에 주문정보 복사
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text now shown in tv_order_num, which is the od_num set in onCreateView.
            // The clip label gets the uptime in milliseconds, so each copy gets a different label.
            ClipData clip = ClipData.newPlainText("strOd_num_" + SystemClock.uptimeMillis(), ((TextView) rootView.findViewById(R.id.tv_order_num)).getText().toString());
            clipboard.setPrimaryClip(clip);
            Utils.showToast("주문번호가 복사되었습니다.");
        } else if (i == R.id.tv_confirm_map) {
        } else if (i == R.id.tv_move_store) {
            // Opens the store page. The listing fields are copied from the order item into a
            // Bundle under the keys StoreViewFragment reads.
            String sp_name = item.getSp_name();
            String sp_score = item.getSp_score();
            String sp_review = item.getSp_review();
            String coupon_time = item.getCoupon_time();
            String good_delivery = item.getGood_delivery();
            String sp_use_bowl = item.getSp_use_bowl();
            String sp_stemp_use = item.getSp_stemp_use();
            String bis_time = item.getBis_time();
            String bis_time_str = item.getBis_time_str();
            String cp_price = item.getCp_price();
            String sp_sale_status = item.getSp_sale_status();
            String spp_order = item.getSpp_order();
            String spp_review = item.getSpp_review();
            String ts_end_day = item.getTs_end_day();
            String sp_packing_discount = item.getSp_packing_discount();

            String sp_delivery_type = item.getSp_delivery_type();
            String sp_min_deliv_price = item.getSp_min_deliv_price();
            String sp_max_deliv_price = item.getSp_max_deliv_price();

            String strCouponPrice = "";
            // For example, cp_price "2000" gives "쿠폰 " plus Utils.makePriceComma("2000") plus "원";
            // an empty or null price leaves couponText empty.
            if (!TextUtils.isEmpty(item.getCp_price())) {
                strCouponPrice = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
            }
            // Adds a percent sign to the value, so sm_persent "10" becomes "10%".
            String sm_persent = String.format("%s", item.getSm_persent() + "%");
            String rocket_text = "";
            // The label is set only when rocket_time is exactly lowercase "y"; "Y" leaves it
            // empty.
            if ((!TextUtils.isEmpty(item.getRocket_time())) && (item.getRocket_time().equals("y"))) {
                rocket_text = "바로배달";
            }

            String strBestShop = item.getBestshop();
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
            String strTel = item.getSp_tel();
            String strOperatingHour = item.getOperating_hour();
            ArrayList<String> strlstHoliday = item.getSp_holiday();
            item.getShop_like();
            String strMinPrice = item.getMk_min_price();
            String strCategory = item.getSp_category();

            // The store counts as open only when sp_sale_status is "SALE" and bis_time is "y" in
            // any case. If either value is null the comparison throws, the catch logs it, and
            // isOpen keeps its default of true.
            boolean isOpen = true;
            try {
                isOpen = sp_sale_status.equals("SALE") && bis_time.equalsIgnoreCase("y");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Bundle bundle = new Bundle();
            bundle.putString("STOREIDX", item.getSp_idx());
            // beforeList and tabVisible are fixed "y" flags that StoreViewFragment receives from
            // this screen; isOpen is sent as "y" or "n", not as a boolean.
            bundle.putString("beforeList", "y");
            bundle.putString("isOpen", (isOpen ? "y" : "n"));
            bundle.putString("bis_time_str", bis_time_str);

            bundle.putString("title", sp_name);
            // Each image key is put only when its thumbnail passes Utils.isNull, so the receiver
            // can tell a missing image by the key's absence.
            if (!Utils.isNull(item.getF_name1_thum())) {
                bundle.putString("image1", item.getF_name1_thum());
            }
            if (!Utils.isNull(item.getF_name2_thum())) {
                bundle.putString("image2", item.getF_name2_thum());
            }
            if (!Utils.isNull(item.getF_name3_thum())) {
                bundle.putString("image3", item.getF_name3_thum());
            }
            bundle.putString("score", sp_score);
            bundle.putString("review", sp_review);
            bundle.putString("distance", sp_distance);
            bundle.putString("pay_type", sp_delivery_type);
            bundle.putString("localPay", pay_use_name);
            bundle.putString("minprice", strMinPrice);
            bundle.putString("couponText", strCouponPrice);
            bundle.putString("timeText", sm_persent);
            bundle.putString("rocketText", rocket_text);
            bundle.putString("spp_order", spp_order);
            bundle.putString("spp_review", spp_review);
            bundle.putString("ts_end_day", ts_end_day);
            bundle.putString("strCouponPrice", cp_price);
            bundle.putString("coupon_time", coupon_time);
            bundle.putString("strStamp", sp_stemp_use);
            bundle.putString("tabVisible", "y");
            bundle.putString("strPackingDiscount", sp_packing_discount);
            bundle.putString("strGoodDelivery", good_delivery);
            bundle.putString("strBestShop", strBestShop);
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
            bundle.putString("strMinDeliv", sp_min_deliv_price);
            bundle.putString("strMaxDeliv", sp_max_deliv_price);
            bundle.putString("strTel", strTel);
            bundle.putString("strOperatingHour", strOperatingHour);
            // A present holiday list is sent in ArrayList.toString form, such as "[Mon, Tue]"; a
            // null list becomes the empty string.
            bundle.putString("strHoliday", (strlstHoliday != null ? strlstHoliday.toString() : ""));
            bundle.putString("strCategory", strCategory);

            // Arguments must be set before the fragment is added, so the Bundle is attached right
            // away.
            StoreViewFragment fragment = new StoreViewFragment();
            fragment.setArguments(bundle);


            // Only MainActivity offers addBackstackWithAnimation; under any other host the click
            // does nothing.
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(fragment);
            }

        }
    }

    /**
     * Loads the order detail for item.getOd_idx(), sending the saved od_latitude and od_longitude
     * from ShareData. The success callback builds every part of the screen that depends on the
     * server. Both the success and the error listener close the progress dialog that this method
     * opens.
     */
    private void getFinishOrderInfo() {
        String latitude = ShareData.getInstance().getPfData("od_latitude");
        String longitude = ShareData.getInstance().getPfData("od_longitude");
        // Shown before the request is sent; the matching closeProgress calls use the same label.
        ProgressOrderDialog.setInstance(getActivity()).showProgress("MarketOrderFinishFragment");
        RequestPaymentView request = new RequestPaymentView(getActivity());
        request.setOd_idx(item.getOd_idx());
        request.setLat(latitude);
        request.setLng(longitude);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                // blMarket picks between the *_market and plain amount fields. totalprice keeps
                // "0원" unless a positive total is parsed below.
                boolean blMarket = false;
                JSONObject objResult = new JSONObject();
                String totalprice = "0원";

                try {
                    JSONObject objData = response.getJSONObject("data");
                    PaymentListItem data = new Gson().fromJson(objData.toString(), PaymentListItem.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Gets the inflater from rootView's context, so the rows are inflated with the
                // fragment's layout context.
                LayoutInflater li = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                JSONArray arrCarts = null;
                try {
                    // Each entry of data_sub becomes one menu row. If data_sub is missing, the
                    // JSONException skips all rows, arrCarts stays null, and the code from "data"
                    // onward still runs.
                    arrCarts = response.getJSONArray("data_sub");
                    for (int offset = 0; offset < arrCarts.length(); offset++) {
                        View ll = li.inflate(R.layout.market_menu_item_new, null, false);
                        JSONObject objCart = (JSONObject) arrCarts.get(offset);
                        String strSubMenu = objCart.optString("sb_name");
                        String sb_cnt = objCart.optString("sb_cnt");
                        String sts_idx = objCart.optString("sts_idx");

                        // optString returns the text "null" for JSON null values, so these checks
                        // turn it into an empty count, an empty name, or sts_idx "0".
                        if (sb_cnt.equals("null")) {
                            sb_cnt = "";
                        }
                        if (strSubMenu.equals("null")) {
                            strSubMenu = "";
                        }

                        if (sts_idx.equals("null")) {
                            // An sts_idx of "0" marks an item with no stamp; any other value marks
                            // a stamp item.
                            sts_idx = "0";
                        }

                        ((TextView) ll.findViewById(R.id.tv_menu)).setText(strSubMenu + " x " + sb_cnt);
                        ((TextView) ll.findViewById(R.id.tv_sts_title)).setText((sts_idx.equals("0") ? "" : "스탬프 할인"));
                        // The stamp label is visible only for stamp items, so plain rows don't
                        // keep an empty gap.
                        ll.findViewById(R.id.tv_sts_title).setVisibility((sts_idx.equals("0") ? View.GONE : View.VISIBLE));

                        // getJSONArray throws when "option" is missing, and the catch below then
                        // stops the whole loop, so the later items get no rows.
                        JSONArray option = objCart.getJSONArray("option");
                        // Each option's name goes on a line of its own, and its price is added to
                        // the row's price.
                        int optionPrice = 0;
                        // The sub-menu text and the price text are rewritten on every pass, so the
                        // row ends up with the last values of the loop.
                        for (int offset2 = 0; offset2 < option.length(); offset2++) {
                            JSONObject objCart2 = (JSONObject) option.get(offset2);
                            String sbl_ProductName = objCart2.optString("sbl_name");
                            String sbl_QTY = objCart2.optString("sbl_price");
                            String sbl_Price = objCart2.optString("sbl_price");

                            // An empty count counts as 0; a non-empty count must parse as an
                            // integer.
                            int qty = TextUtils.isEmpty(sb_cnt) ? 0 : Integer.parseInt(sb_cnt);
                            int price = Integer.parseInt(sbl_Price) * qty;
                            TextView tvSubMenu = ll.findViewById(R.id.tv_sub_menu);
                            // The first option replaces the layout's text and each later one is
                            // added on a new line, giving e.g. "Cheese\nBacon".
                            tvSubMenu.setText(offset2 == 0 ? sbl_ProductName : tvSubMenu.getText() + "\n" + sbl_ProductName);
                            // A running sum of unit option prices; the item count is not applied.
                            // For example, options priced "500" and "1000" give 500, then 1500,
                            // and the row shows makePriceComma("1500") + "원".
                            optionPrice += Integer.parseInt(sbl_Price);
                            String sub_price = Utils.makePriceComma(String.valueOf(optionPrice)) + "원";
                            // Stamp items always show "0원", whatever their option prices.
                            if (!sts_idx.equals("0")) {
                                ((TextView) ll.findViewById(R.id.menu_price)).setText("0원");
                            } else {
                                ((TextView) ll.findViewById(R.id.menu_price)).setText(sub_price);
                            }
                        }
                        // Rows with neither a count nor a name are dropped. A row with no options
                        // keeps the layout's default sub-menu and price text.
                        if ((!sb_cnt.equals("")) || (!strSubMenu.equals("")))
                            order_item_layout.addView(ll);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 최종 금액
                try {
                    // Read again here so the header, status and price sections use the same "data"
                    // object as the cart rows above.
                    JSONObject data = response.getJSONObject("data");
                    String od_regdate = data.optString("od_regdate");
                    String od_pos_num = data.optString("od_pos_num");
                    String od_pay_type = data.optString("od_pay_type");

                    try {
                        // The ll_oni_use row is hidden first and shown again only when oni_use_yn
                        // is "y" or "Y" and oni_price is not "0". The row then shows the price
                        // with a leading minus sign.
                        JSONObject add_info = data.optJSONObject("add_info");
                        String oni_use_yn = add_info.optString("oni_use_yn");
                        String oni_price = add_info.optString("oni_price");

                        rootView.findViewById(R.id.ll_oni_use).setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(oni_use_yn)) {
                            if (oni_use_yn.equals("y") || oni_use_yn.equals("Y")) {
                                if (!TextUtils.equals(oni_price, "0")) {
                                    rootView.findViewById(R.id.ll_oni_use).setVisibility(View.VISIBLE);
                                    ((TextView) rootView.findViewById(R.id.tv_oni_price)).setText("-" + Utils.makePriceComma(oni_price) + "원");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 첫 장바구니 항목의 mk_idx가 음수이면 마켓 주문
                    try {
                        // Only the first cart entry decides. For example, mk_idx "-3" marks a
                        // market order, "12" does not, and a missing or non-numeric value ends in
                        // the catch, leaving blMarket false.
                        JSONObject obj_data = arrCarts.optJSONObject(0);
                        String mk_idx = obj_data.optString("mk_idx");
                        if (Integer.parseInt(mk_idx) < 0) {
                            blMarket = true;
                        } else {
                            blMarket = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The total comes from od_total_amount_market or od_total_amount. For example,
                    // "12000" gives makePriceComma("12000") + "원", while "0", a negative value, or
                    // text that won't parse keeps "0원".
                    if (blMarket) {
                        if (!TextUtils.isEmpty(data.optString("od_total_amount_market"))) {
                            try {
                                if (Integer.parseInt(data.optString("od_total_amount_market")) > 0) {
                                    totalprice = Utils.makePriceComma(data.optString("od_total_amount_market")) + "원";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(data.optString("od_total_amount"))) {
                            try {
                                if (Integer.parseInt(data.optString("od_total_amount")) > 0) {
                                    totalprice = Utils.makePriceComma(data.optString("od_total_amount")) + "원";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    final String od_msg = data.optString("od_msg");
                    final String od_disposable_chk = data.optString("od_disposable_chk");
                    final String od_rider_memo = data.optString("od_rider_memo");
                    final String strOrderState = data.optString("od_status");
                    final String isTwinny = data.optString("isTwinny");
                    final String isTwinnyURL = data.optString("isTwinnyURL");
                    final String title = data.optString("od_title");
                    final String mb_id = data.optString("od_saupja");
                    final String phone = data.optString("od_hp");
                    final String od_delivery_type = data.optString("od_delivery_type");
                    final String odDeliveryTime = data.optString("od_delivery_time");
                    final String mb_idx = data.optString("mb_idx");
                    String od_cashbill_status = data.optString("od_cashbill_status");
                    JSONObject cashbill = data.optJSONObject("cashbill");
                    String od_use_bowl = data.optString("od_use_bowl");

                    ((TextView) rootView.findViewById(R.id.tv_order_date)).setText(od_regdate);

                    // The phone row is hidden first and shown only when od_hp is non-empty, so a
                    // missing number leaves no empty row.
                    rootView.findViewById(R.id.ll_phone).setVisibility(View.GONE);
                    try {
                        if (!TextUtils.isEmpty(data.optString("od_hp"))) {
                            rootView.findViewById(R.id.ll_phone).setVisibility(View.VISIBLE);
                            ((TextView) rootView.findViewById(R.id.tv_phone)).setText(data.optString("od_hp"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The od_safe_hp section is shown only when the number is neither empty nor
                    // "0". Exactly "Y" in od_safe_hp_yn picks the blue in-use style and notice;
                    // any other value, including "y", picks the grey expired style.
                    rootView.findViewById(R.id.cl_safe_num).setVisibility(View.GONE);
                    try {
                        String strSafeHp = data.optString("od_safe_hp");

                        if (!("0".equals(strSafeHp) || TextUtils.isEmpty(strSafeHp))) {
                            rootView.findViewById(R.id.cl_safe_num).setVisibility(View.VISIBLE);

                            if ("Y".equals(data.optString("od_safe_hp_yn"))) {
                                ((TextView) rootView.findViewById(R.id.tv_safe_num_status)).setText("안심번호 사용 중");
                                ((TextView) rootView.findViewById(R.id.tv_safe_num_status)).setTextColor(Color.parseColor("#0537c8"));
                                ((TextView) rootView.findViewById(R.id.tv_safe_num_status)).setBackgroundResource(R.drawable.box_round_5_100537c8);
                                ((TextView) rootView.findViewById(R.id.tv_safe_num_noti)).setText("안심번호는 최대 3시간동안 유효합니다.");
                            } else {
                                ((TextView) rootView.findViewById(R.id.tv_safe_num_status)).setText("안심번호 만료");
                                ((TextView) rootView.findViewById(R.id.tv_safe_num_status)).setTextColor(Color.parseColor("#8c93a8"));
                                ((TextView) rootView.findViewById(R.id.tv_safe_num_status)).setBackgroundResource(R.drawable.box_round_5_1a8c93a8);
                                ((TextView) rootView.findViewById(R.id.tv_safe_num_noti)).setText("안심번호 유효시간이 지나 사용할 수 없습니다.");
                            }
                            ((TextView) rootView.findViewById(R.id.tv_safe_num)).setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(strSafeHp)) {
                                ((TextView) rootView.findViewById(R.id.tv_safe_num)).setVisibility(View.VISIBLE);
                                ((TextView) rootView.findViewById(R.id.tv_safe_num)).setText(strSafeHp);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // These defaults apply to any state not listed below: the subtitle stays empty
                    // and the apply icon is kept.
                    String sub_title = "";
                    int iconRes = R.drawable.order_status_apply;

                    // strOrderState comes from optString, so a missing od_status arrives as an
                    // empty string and goes to no case.
                    switch (strOrderState) {
                        case "1":
                        case "2":
                            sub_title = "주문을 확인하고 있습니다.\n확인 전 까지 취소가 가능합니다.";
                            iconRes = R.drawable.order_status_apply;
                            break;
                        case "3":
                            sub_title = "맛있게 조리하는 중이에요";
                            iconRes = R.drawable.order_status_complete;
                            break;
                        // For state "4" the subtitle depends on the delivery type. For example,
                        // type "2" gives the pickup message, "3" or "4" the reservation message,
                        // and an unlisted type or a null value gives the delivery-done message.
                        case "4":
                            if (Utils.isNull(od_delivery_type)) {
                                sub_title = "배달이 완료되었어요";
                            } else {
                                switch (od_delivery_type) {
                                    case "2":
                                        sub_title = "지금 바로 픽업이 가능해요";
                                        break;
                                    case "3":
                                    case "4":
                                        sub_title = "예약 접수가 완료되었어요";
                                        break;
                                    case "5":
                                        sub_title = "주문하신 메뉴가 서빙되었어요";
                                        break;
                                    case "7":
                                    case "8":
                                        sub_title = "주문하신 물건이 배송이 완료 되었어요";
                                        break;
                                    default:
                                        sub_title = "배달이 완료되었어요";
                                        break;
                                }
                            }

                            // Every delivery type in state "4" shows the same icon.
                            iconRes = R.drawable.order_status_cook;
                            break;
                        // In state "5" the subtitle is a cancel title chosen by delivery type, and
                        // iconRes is left as it is because the status icon is hidden further down.
                        case "5":
                            String strTitle = "";
                            if (Utils.isNull(od_delivery_type)) {
                                strTitle = "주문 취소";
                            } else {
                                switch (od_delivery_type) {
                                    case "2":
                                        strTitle = "포장 취소";
                                        break;
                                    case "3":
                                        strTitle = "방문예약 취소";
                                        break;
                                    case "4":
                                        strTitle = "배달예약 취소";
                                        break;
                                    case "5":
                                        strTitle = "서빙 취소";
                                        break;
                                    case "7":
                                        strTitle = "배송 취소";
                                        break;
                                    case "8":
                                        strTitle = "택배 취소";
                                        break;
                                    default:
                                        strTitle = "주문 취소";
                                        break;
                                }
                            }
                            sub_title = strTitle;
                            break;
                    }

                    ((TextView) rootView.findViewById(R.id.tv_ceo_memo)).setText((Utils.isNull(od_msg) || od_msg.equals("") ? "없음" : od_msg));
                    // Only "N" in any case adds the "(수저포크O)" suffix; any other value, including a
                    // missing one, adds "(수저포크X)". The suffix is appended to the memo text set
                    // just above.
                    if (!Utils.isNull(od_disposable_chk) && od_disposable_chk.equalsIgnoreCase("N")) {
                        String str = String.format("%s (수저포크O)", ((TextView) rootView.findViewById(R.id.tv_ceo_memo)).getText());
                        ((TextView) rootView.findViewById(R.id.tv_ceo_memo)).setText(str);
                    } else {
                        String str = String.format("%s (수저포크X)", ((TextView) rootView.findViewById(R.id.tv_ceo_memo)).getText());
                        ((TextView) rootView.findViewById(R.id.tv_ceo_memo)).setText(str);
                    }

                    // 라이더에게 전달사항
                    if (od_delivery_type.equals("2")) {
                        // 포장인 경우 숨김
                        rootView.findViewById(R.id.ll_rider_memo).setVisibility(View.GONE);
                        rootView.findViewById(R.id.ll_delivery).setVisibility(View.GONE);
                    } else {
                        rootView.findViewById(R.id.ll_rider_memo).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.ll_delivery).setVisibility(View.VISIBLE);
                        ((TextView) rootView.findViewById(R.id.tv_rider_memo)).setText((Utils.isNull(od_rider_memo) || od_rider_memo.equals("") ? "없음" : od_rider_memo));
                    }

                    ((TextView) rootView.findViewById(R.id.tv_sub_title)).setText(sub_title);

                    // The icon is shown for every state except "5", which shows only the cancel
                    // subtitle.
                    if (!TextUtils.equals(strOrderState, "5")) {
                        ((ImageView) rootView.findViewById(R.id.iv_status_img)).setImageResource(iconRes);
                        ((ImageView) rootView.findViewById(R.id.iv_status_img)).setVisibility(View.VISIBLE);
                    } else {
                        ((ImageView) rootView.findViewById(R.id.iv_status_img)).setVisibility(View.GONE);
                    }

                    // The road-address row shows addr1 and addr2, and the lot-address row shows
                    // addr3 and the same addr2. Each row is hidden when its main part is empty.
                    String addr1 = data.optString("od_addr1");
                    String addr2 = data.optString("od_addr2");
                    String addr3 = data.optString("od_addr3");
                    if (!TextUtils.isEmpty(addr1)) {
                        rootView.findViewById(R.id.ll_road_addr).setVisibility(View.VISIBLE);
                        ((TextView) rootView.findViewById(R.id.tv_addr_road)).setText(addr1 + " " + addr2);
                    } else {
                        rootView.findViewById(R.id.ll_road_addr).setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(addr3)) {
                        rootView.findViewById(R.id.ll_jibun_addr).setVisibility(View.VISIBLE);
                        ((TextView) rootView.findViewById(R.id.tv_addr_jibun)).setText(addr3 + " " + addr2);
                    } else {
                        rootView.findViewById(R.id.ll_jibun_addr).setVisibility(View.GONE);
                    }

                    ((TextView) rootView.findViewById(R.id.tv_store_name)).setText(title);
                    ((TextView) rootView.findViewById(R.id.tv_payment_type)).setText(Assistance.getInstance().getOdPayType(od_pay_type));
                    ((TextView) rootView.findViewById(R.id.tv_result_price)).setText(totalprice);

                    // sp_safe_tel is read from the captured data object each time the button is
                    // tapped. An empty value shows a toast, and a missing key throws a
                    // JSONException that is only logged, so the tap does nothing.
                    rootView.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (data.getString("sp_safe_tel").equals("")) {
                                    Utils.showToast("등록된 전화번화가 없습니다.");
                                } else {
                                    VelrovexApplication.getInstance().doPhoneCall(data.getString("sp_safe_tel"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    if (arrCarts != null) {
                        if (arrCarts.length() > 0) {
                            int menuQty = arrCarts.length();
                        }
                    }

                    // The delivery fee row uses the p61_item layout, while the discount rows below
                    // use p61_item_detail.
                    View llPrice = li.inflate(R.layout.p61_item, null, false);

                    // Each amount comes from the *_market field for market orders and from the
                    // plain field otherwise. od_frequent_cash_amount has no market variant and is
                    // read the same way for both.
                    String delivery_amount = (blMarket ? data.optString("od_delivery_amount_market") : data.optString("od_delivery_amount"));
                    String time_amount = (blMarket ? data.optString("od_time_amount_market") : data.optString("od_time_amount"));
                    String coupon_amount = (blMarket ? data.optString("od_coupon_amount_market") : data.optString("od_coupon_amount"));
                    String point_amount = (blMarket ? data.optString("od_point_amount_market") : data.optString("od_point_amount"));
                    String zeropay_amount = (blMarket ? data.optString("od_zeropay_amount_market") : data.optString("od_zeropay_amount"));
                    String packing_amount = (blMarket ? data.optString("od_packing_amount_market") : data.optString("od_packing_amount"));
                    String freque_cash_amount = data.optString("od_frequent_cash_amount");
                    String freque_gift_point_amount = (blMarket ? data.optString("od_gift_point_amount_market") : data.optString("od_gift_point_amount"));

                    // 배달비
                    if (!TextUtils.isEmpty(delivery_amount)) {
                        String strDelivery = Utils.makePriceComma(delivery_amount) + "원";
                        ((TextView) llPrice.findViewById(R.id.tv_menu)).setText("배달비");
                        llPrice.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        llPrice.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) llPrice.findViewById(R.id.menu_price)).setText(strDelivery);
                        order_item_layout.addView(llPrice);
                    }

                    //타임 할인
                    if (!TextUtils.equals(time_amount, "0")) {
                        View llDiscountTime = li.inflate(R.layout.p61_item_detail, null, false);
                        String strDiscountTime = "-" + Utils.makePriceComma(time_amount) + "원";
                        ((TextView) llDiscountTime.findViewById(R.id.tv_menu)).setText("타임 할인");
                        llDiscountTime.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        llDiscountTime.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) llDiscountTime.findViewById(R.id.menu_price)).setText(strDiscountTime);
                        order_item_layout.addView(llDiscountTime);
                    }

                    // 쿠폰 할인
                    if (!TextUtils.equals(coupon_amount, "0")) {
                        View llDiscountCoupon = li.inflate(R.layout.p61_item_detail, null, false);
                        String strDiscountCoupon = "-" + Utils.makePriceComma(coupon_amount) + "원";
                        ((TextView) llDiscountCoupon.findViewById(R.id.tv_menu)).setText("쿠폰 할인");
                        llDiscountCoupon.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        llDiscountCoupon.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) llDiscountCoupon.findViewById(R.id.menu_price)).setText(strDiscountCoupon);
                        order_item_layout.addView(llDiscountCoupon);
                    }

                    // 단골 캐시백 할인
                    if (!TextUtils.equals(freque_cash_amount, "0")) {
                        View llDiscountCash = li.inflate(R.layout.p61_item_detail, null, false);
                        String strcash = "-" + Utils.makePriceComma(freque_cash_amount) + "원";
                        ((TextView) llDiscountCash.findViewById(R.id.tv_menu)).setText("단골캐시백");
                        llDiscountCash.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        llDiscountCash.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) llDiscountCash.findViewById(R.id.menu_price)).setText(strcash);
                        order_item_layout.addView(llDiscountCash);
                    }

                    // 선물함 할인
                    if (!TextUtils.equals(freque_gift_point_amount, "0")) {
                        View llDiscountGift = li.inflate(R.layout.p61_item_detail, null, false);
                        String strGaftPoint = "-" + Utils.makePriceComma(freque_gift_point_amount) + "원";
                        ((TextView) llDiscountGift.findViewById(R.id.tv_menu)).setText("선물함 할인");
                        llDiscountGift.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        llDiscountGift.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) llDiscountGift.findViewById(R.id.menu_price)).setText(strGaftPoint);
                        order_item_layout.addView(llDiscountGift);
                    }

                    // 포인트 할인
                    if (!TextUtils.equals(point_amount, "0")) {
                        View llDiscountPoint = li.inflate(R.layout.p61_item_detail, null, false);
                        String strDiscountPoint = "-" + Utils.makePriceComma(point_amount) + "원";
                        ((TextView) llDiscountPoint.findViewById(R.id.tv_menu)).setText("포인트 할인");
                        llDiscountPoint.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        llDiscountPoint.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) llDiscountPoint.findViewById(R.id.menu_price)).setText(strDiscountPoint);
                        order_item_layout.addView(llDiscountPoint);
                    }

                    // 결제수단 할인
                    if (!TextUtils.equals(zeropay_amount, "0")) {
                        View llDiscountZeropay = li.inflate(R.layout.p61_item_detail, null, false);
                        String strDiscountZeropay = "-" + Utils.makePriceComma(zeropay_amount) + "원";
                        ((TextView) llDiscountZeropay.findViewById(R.id.tv_menu)).setText("결제수단 할인");
                        llDiscountZeropay.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        llDiscountZeropay.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) llDiscountZeropay.findViewById(R.id.menu_price)).setText(strDiscountZeropay);
                        order_item_layout.addView(llDiscountZeropay);
                    }

                    //포장 할인
                    if (!Utils.isNull(packing_amount) && (!TextUtils.equals(packing_amount, "0"))) {
                        View llDiscountPack = li.inflate(R.layout.p61_item_detail, null, false);
                        String strDiscountPack = "-" + Utils.makePriceComma(packing_amount) + "원";
                        ((TextView) llDiscountPack.findViewById(R.id.tv_menu)).setText("포장 할인");
                        llDiscountPack.findViewById(R.id.tv_sub_menu).setVisibility(View.GONE);
                        llDiscountPack.findViewById(R.id.tv_sts_title).setVisibility(View.GONE);
                        ((TextView) llDiscountPack.findViewById(R.id.menu_price)).setText(strDiscountPack);
                        order_item_layout.addView(llDiscountPack);
                    }

                    // 다회용기
                    boolean blUseBowl = !TextUtils.isEmpty(od_use_bowl) && (od_use_bowl.equals("Y") || od_use_bowl.equals("y"));
                    // These defaults cover a null delivery type and any type not in the switch, so
                    // those orders show the plain delivery texts.
                    String strOrderType = (blUseBowl ? "다회용기 주문(배달)" : "배달");
                    String strOrderMsg = (blUseBowl ? "주문하신 음식이 다회용기에 배달 됩니다." : "주문하신 곳 문 앞까지 음식이 배달됩니다.");
                    if (!Utils.isNull(od_delivery_type)) {
                        switch (od_delivery_type) {
                            case "0":
                                strOrderType = (blUseBowl ? "다회용기 주문(배달)" : "배달");
                                strOrderMsg = (blUseBowl ? "주문하신 음식이 다회용기에 배달 됩니다." : "주문하신 곳 문앞까지 음식이 배달됩니다.");
                                break;
                            case "2":
                                strOrderType = (blUseBowl ? "다회용기 주문(포장)" : "포장");
                                strOrderMsg = (blUseBowl ? "다회용기로 포장하여 바로 가져가실 수 있게 준비됩니다." : "직접 가져가실 수 있게 준비됩니다.");
                                break;
                            case "3":
                                strOrderType = (blUseBowl ? "다회용기 주문(방문예약)" : "방문예약");
                                strOrderMsg = "예약 시간에 맞춰 매장에서 드실 수 있도록 준비합니다.";
                                break;
                            case "4":
                                strOrderType = (blUseBowl ? "다회용기 주문(배달예약)" : "배달예약");
                                strOrderMsg = "예약 시간에 맞춰 주문하신 곳 문 앞까지 음식이 배달됩니다.";
                                break;
                            case "5":
                                strOrderType = (blUseBowl ? "다회용기 주문(테이블오더)" : "테이블오더");
                                strOrderMsg = "주문한 음식이 앉아계신 자리까지 서빙해 드립니다.";
                                break;
                            case "7":
                                strOrderType = (blUseBowl ? "다회용기 주문(배송)" : "배송");
                                strOrderMsg = "주문하신 곳 문 앞까지 배송됩니다.";
                                break;
                            // Type "8" changes only the label and keeps the default delivery
                            // message set above.
                            case "8":
                                strOrderType = (blUseBowl ? "다회용기 주문(택배)" : "택배");
                                break;
                        }
                    }

                    ((TextView) rootView.findViewById(R.id.tv_order_status)).setText(strOrderType);
                    ((TextView) rootView.findViewById(R.id.tv_order_status_detail)).setText(strOrderMsg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the JSON handling, whether or not a JSONException was caught, so a
                // malformed response still closes the dialog.
                ProgressOrderDialog.setInstance(getActivity()).closeProgress("MarketOrderFinishFragment");
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // On a network error only a toast is shown; the views keep their layout defaults
                // and the menu list stays empty.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                ProgressOrderDialog.setInstance(getActivity()).closeProgress("MarketOrderFinishFragment");
            }
        }).send(getActivity());
    }


    // 주문 취소
    private void cancelOrder(String od_idx) {
        // Asks the user to confirm, then sends RequestOrderDelete for the given od_idx. The dialog
        // passes "ok" when confirmed, and any other result leaves the order alone. No progress
        // dialog is shown while this request runs.
        new DialogCheckPopup(getActivity(), "주문을 취소 하시겠습니까?", "", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String result) {
                if (result.equals("ok")) {
                    RequestOrderDelete request = new RequestOrderDelete(getContext());
                    request.setOd_idx(od_idx);
                    request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                        @Override
                        public void onHttpResponse(Request<?> request, JSONObject response) {
                            String result = response.optString("result");
                            String resultTxt = response.optString("result_text");
                            // On a result of "ok" the order panel is replaced by the cancel panel;
                            // any other result shows the server's result_text as a toast.
                            if (result.equals("ok")) {
                                updateStatusUI(true, "고객님의 요청으로 주문이 취소되었습니다.");
                            } else {
                                Utils.showToast(resultTxt);
                            }

                        }
                    }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                        @Override
                        public void onHttpResponseError(Request<?> request, HttpError error) {
                            // A network failure only shows a toast, so the order panel stays as it
                            // was.
                            Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                        }
                    }).send(getContext());
                }
            }
        }).show();
    }

    /**
     * Shows exactly one of the two panels. With blCancel true the cancel panel is shown with the
     * given reason; with false the order panel is shown and the reason is ignored.
     */
    private void updateStatusUI(Boolean blCancel, String canCelReason) {
        if (blCancel) {
            rootView.findViewById(R.id.cl_order_ok).setVisibility(View.GONE);
            rootView.findViewById(R.id.cl_order_cancel).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.tv_cancel_reason)).setText(canCelReason);
        } else {
            rootView.findViewById(R.id.cl_order_ok).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.cl_order_cancel).setVisibility(View.GONE);
        }
    }
}
