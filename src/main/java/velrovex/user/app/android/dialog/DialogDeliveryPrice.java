/*
 * Builds a read-only dialog that breaks down delivery fees in three sections: tip bands by order
 * amount, extra charges grouped by area, and surcharges by time window. Each section's container
 * starts hidden. A setter turns its input into OrderAmountTipItem rows, appends them to that
 * section's field list, gives the list to the section's adapter and makes the section visible. One
 * overload of each setter takes org.json arrays and the other takes typed GetStoreView lists. A
 * null or empty input, no usable rows, or any exception while building hides that section instead.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velrovex.user.app.android.Item.OrderAmountTipItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.data.remote.GetStoreView;
import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.store.DriverTipAdapter;
import velrovex.user.app.android.store.OrderBasicTipAdapter;
import velrovex.user.app.android.store.OrderNightAdapter;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so the button views send their clicks to onClick below.
 */
public class DialogDeliveryPrice extends Dialog implements View.OnClickListener {

    /**
     * Used by show() for the Activity check and by scrollDisable for the replacement layout
     * managers.
     */
    private Context m_context = null;
    private MarketViewFragment marketView = null;

    private LinearLayout m_ll_basic, m_ll_plus_price, m_ll_night_price;

    private TextView m_tv_basic_price, m_tv_min_price;

    /**
     * Row buffers for the tip-band, area-charge and time-surcharge sections. Setters append to
     * them and then hand them to the matching adapter. Nothing here clears them between calls.
     */
    private ArrayList<OrderAmountTipItem> m_llInfo_delivery_area_item = new ArrayList<>();
    private ArrayList<OrderAmountTipItem> m_llInfo_hour_fee_item = new ArrayList<>();
    private ArrayList<OrderAmountTipItem> m_llInfo_order_amount_tip_item = new ArrayList<>();

    private RecyclerView m_rv_basic_price, m_rv_info_delivery_area, rv_info_night_delivery;

    private DriverTipAdapter driverTipAdapter;
    private OrderNightAdapter orderNightAdapter;
    private OrderBasicTipAdapter orderBasicTipAdapter;

    private String basicPrice;

    public DialogDeliveryPrice(@NonNull Context context) {

        super(context);

        // Touches outside the dialog are ignored, but the back key can still cancel it because
        // cancelable keeps its default value.
        setCanceledOnTouchOutside(false);

        m_context = context;
        // Adapters start with empty lists; the setters fill them later through setList.
        driverTipAdapter = new DriverTipAdapter(getContext(), new ArrayList<>(), this);
        orderNightAdapter = new OrderNightAdapter(getContext(), new ArrayList<>(), this);
        orderBasicTipAdapter = new OrderBasicTipAdapter(getContext(), new ArrayList<>(), this);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delivery_price);

        ((TextView) findViewById(R.id.d_ok)).setOnClickListener(this);

        m_ll_basic = findViewById(R.id.ll_basic);
        m_ll_plus_price = findViewById(R.id.ll_plus_price);
        m_ll_night_price = findViewById(R.id.ll_night_price);

        m_rv_basic_price = findViewById(R.id.rv_basic_price);
        m_rv_info_delivery_area = findViewById(R.id.rv_info_delivery_area0);
        rv_info_night_delivery = findViewById(R.id.rv_info_night_delivery);

        m_rv_info_delivery_area.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_info_night_delivery.setLayoutManager(new LinearLayoutManager(getContext()));
        m_rv_basic_price.setLayoutManager(new LinearLayoutManager(getContext()));

        // Every section begins hidden, so only sections that a setter later fills with rows
        // appear.
        m_ll_basic.setVisibility(View.GONE);
        m_ll_plus_price.setVisibility(View.GONE);
        m_ll_night_price.setVisibility(View.GONE);



        // These calls replace the layout managers set just above with managers that refuse
        // scrolling.
        scrollDisable(m_rv_basic_price);
        scrollDisable(m_rv_info_delivery_area);
        scrollDisable(rv_info_night_delivery);

    }

    /**
     * Does the same setup as the first constructor. It also keeps the given fragment and sends
     * clicks from tv_detail to onClick.
     */
    public DialogDeliveryPrice(@NonNull Context context, MarketViewFragment marketViewFragment) {

        super(context);

        setCanceledOnTouchOutside(false);

        m_context = context;
        marketView = marketViewFragment;
        driverTipAdapter = new DriverTipAdapter(getContext(), new ArrayList<>(), this);
        orderNightAdapter = new OrderNightAdapter(getContext(), new ArrayList<>(), this);
        orderBasicTipAdapter = new OrderBasicTipAdapter(getContext(), new ArrayList<>(), this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delivery_price);

        ((TextView) findViewById(R.id.tv_detail)).setOnClickListener(this);
        ((TextView) findViewById(R.id.d_ok)).setOnClickListener(this);

        m_ll_basic = findViewById(R.id.ll_basic);
        m_ll_plus_price = findViewById(R.id.ll_plus_price);
        m_ll_night_price = findViewById(R.id.ll_night_price);

        m_rv_basic_price = findViewById(R.id.rv_basic_price);
        m_rv_info_delivery_area = findViewById(R.id.rv_info_delivery_area0);
        rv_info_night_delivery = findViewById(R.id.rv_info_night_delivery);

        m_rv_info_delivery_area.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_info_night_delivery.setLayoutManager(new LinearLayoutManager(getContext()));
        m_rv_basic_price.setLayoutManager(new LinearLayoutManager(getContext()));

        m_ll_basic.setVisibility(View.GONE);
        m_ll_plus_price.setVisibility(View.GONE);
        m_ll_night_price.setVisibility(View.GONE);



        scrollDisable(m_rv_basic_price);
        scrollDisable(m_rv_info_delivery_area);
        scrollDisable(rv_info_night_delivery);

    }

    /**
     * Installs a LinearLayoutManager that refuses both vertical and horizontal scrolling, so the
     * list cannot be scrolled by touch. Any layout manager set on the view before this call is
     * replaced.
     */
    public void scrollDisable(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(m_context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
    }

    @Override
    public void show() {
        // Showing a dialog on a finishing Activity can fail because its window token is gone, so
        // in that case the dialog is not shown at all. The cast assumes the dialog was built with
        // an Activity context.
        if (m_context != null && !((Activity) m_context).isFinishing()) {
            // Replaces the default window background so that only the layout's own drawn content
            // is visible around the dialog.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            super.show();
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
    @Override
    public void cancel() {
        super.cancel();
    }

    @Override

    public void onClick(View v) {
        // Only the OK button is handled. Clicks from any other view routed here, such as
        // tv_detail, leave the dialog open.
        if (v.getId() == R.id.d_ok) {
            dismiss();
        }
    }

    /**
     * Turns each JSON object's oa_amount and oa_tip into one row. The row's label is a range that
     * runs from this entry's amount up to the next entry's amount. Bands follow array order and
     * are not sorted. For example, amounts 10000 and 20000 give the labels "X원 ~ Y원 미만" and "Y원
     * 이상", where X and Y are the makePriceComma forms of those amounts.
     */
    public void setBasic(JSONArray jsonArray) {
        try {
            if (null != jsonArray && jsonArray.length() > 0) {
                m_ll_basic.setVisibility(View.VISIBLE);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                    String s_tip = String.format("%s원", Utils.makePriceComma(jsonObject.optString("oa_tip")));
                    String s_from = String.format("%s원", Utils.makePriceComma(jsonObject.optString("oa_amount")));

                    String s_to_forward;
                    // The last entry has no next amount, so its band is open-ended ("이상", or
                    // more).
                    if (i == jsonArray.length() - 1) {
                        s_to_forward = s_from + " 이상";
                    } else {
                        // The upper bound of the range ("미만", less than) is the following entry's
                        // amount.
                        JSONObject jsonObject2 = (JSONObject) jsonArray.get(i + 1);
                        String jsonObject2Us = Utils.makePriceComma(jsonObject2.optString("oa_amount"));
                        String s_to = String.format("~ %s원 미만", jsonObject2Us);

                        s_to_forward = s_from + " " + s_to;
                    }

                    OrderAmountTipItem item = new OrderAmountTipItem(s_to_forward, s_tip);
                    m_llInfo_order_amount_tip_item.add(item);

                }
                orderBasicTipAdapter.setList(m_llInfo_order_amount_tip_item);

                m_rv_basic_price.setAdapter(orderBasicTipAdapter);
                orderBasicTipAdapter.notifyDataSetChanged();
            } else m_ll_basic.setVisibility(View.GONE);
        } catch (Exception e) {
            // Any failure, such as an element that is not a JSONObject, hides the whole section.
            // Rows appended before the failure stay in the field list.
            e.printStackTrace();
            m_ll_basic.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same band building as the JSON overload, but for typed items. Null entries produce
     * no row, and they are not used as upper bounds either.
     */
    public void setBasic(List<GetStoreView.OrderAmountTipItem> jsonArray) {
        try {
            if (null != jsonArray && !jsonArray.isEmpty()) {
                m_ll_basic.setVisibility(View.VISIBLE);
                for (int i = 0; i < jsonArray.size(); i++) {
                    GetStoreView.OrderAmountTipItem jsonObject = jsonArray.get(i);

                    if (jsonObject != null) {

                        String s_tip = String.format("%s원", Utils.makePriceComma(jsonObject.getOaTip()));
                        String s_from = String.format("%s원", Utils.makePriceComma(jsonObject.getOaAmount()));

                        String s_to_forward;
                        // Looks ahead past null entries to find the next real upper bound. For
                        // example, in [A, null, B], A's range ends at B's amount. If only nulls
                        // follow, the band is open-ended.
                        int next = i + 1;
                        while (next < jsonArray.size() && jsonArray.get(next) == null) next++;
                        if (next >= jsonArray.size()) {
                            s_to_forward = s_from + " 이상";
                        } else {
                            GetStoreView.OrderAmountTipItem jsonObject2 = jsonArray.get(next);
                            String jsonObject2Us = Utils.makePriceComma(jsonObject2.getOaAmount());
                            String s_to = String.format("~ %s원 미만", jsonObject2Us);

                            s_to_forward = s_from + " " + s_to;
                        }

                        OrderAmountTipItem item = new OrderAmountTipItem(s_to_forward, s_tip);
                        m_llInfo_order_amount_tip_item.add(item);

                    }
                }
                orderBasicTipAdapter.setList(m_llInfo_order_amount_tip_item);

                m_rv_basic_price.setAdapter(orderBasicTipAdapter);
                orderBasicTipAdapter.notifyDataSetChanged();
            } else m_ll_basic.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            m_ll_basic.setVisibility(View.GONE);
        }
    }

    /**
     * Groups areas by extra charge. The last space-separated word of each address becomes the area
     * name, and names that share a charge are joined with " · ". For example, "A B C"/1000, "A B
     * D"/1000 and "A E"/2000 give the rows "C · D" with +1000 and "E" with +2000, both formatted
     * by makePriceComma. Rows follow the HashMap's iteration order, not input order.
     */
    public void setDelivery(List<GetStoreView.DeliveryAreaInfo> jsonArray) {
        try {
            Map<Integer,String> area = new HashMap<>();

            if (null != jsonArray && !jsonArray.isEmpty()) {
                m_ll_plus_price.setVisibility(View.VISIBLE);
                for (int i = 0; i < jsonArray.size(); i++) {
                    GetStoreView.DeliveryAreaInfo jsonObject = jsonArray.get(i);

                    // Only the final word of the address is shown. An address with no spaces is
                    // used whole.
                    String[] split_tmp = jsonObject.getDaAddr().split(" ");
                    String sub = split_tmp[split_tmp.length-1];

                    // Entries with no charge are skipped. A charge string that is not an integer
                    // throws NumberFormatException, which hides the section.
                    if (jsonObject.getDaExtraCharge() != null) {
                        int extraCharge = Integer.parseInt(jsonObject.getDaExtraCharge());
                        // A zero charge adds nothing to the fee, so the area gets no row.
                        if (extraCharge != 0) {
                            if (area.containsKey(extraCharge)) {
                                String areaName = area.get(extraCharge);
                                areaName += " · "+sub;
                                area.put(extraCharge,areaName);
                            }
                            else {
                                area.put(extraCharge,sub);
                            }
                        }
                    }
                }

                // Each distinct charge becomes one row: the joined area names as the label, and
                // the charge with a leading "+" as the value.
                for (int extra_charge : area.keySet()) {
                    String s_area = area.get(extra_charge);
                    String s_charge = "+" + String.format("%s원", Utils.makePriceComma(String.valueOf(extra_charge)));

                    OrderAmountTipItem info_delivery_area_item = new OrderAmountTipItem(s_area, s_charge);
                    m_llInfo_delivery_area_item.add(info_delivery_area_item);
                }



                // If every entry was skipped or had a zero charge, no rows exist and the section
                // is hidden again.
                if (!m_llInfo_delivery_area_item.isEmpty()) {
                    driverTipAdapter.setList(m_llInfo_delivery_area_item);

                    m_rv_info_delivery_area.setAdapter(driverTipAdapter);
                    driverTipAdapter.notifyDataSetChanged();
                } else m_ll_plus_price.setVisibility(View.GONE);
            } else m_ll_plus_price.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            m_ll_plus_price.setVisibility(View.GONE);
        }
    }

    /**
     * The JSON form of the typed overload. It reads da_addr and da_extra_charge and uses the same
     * grouping by charge and the same skipping of zero charges.
     */
    public void setDelivery(JSONArray jsonArray) {
        try {

            Map<Integer,String> area = new HashMap<>();

            if (null != jsonArray && jsonArray.length() > 0) {
                m_ll_plus_price.setVisibility(View.VISIBLE);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                    String[] split_tmp = jsonObject.optString("da_addr").split(" ");
                    String sub = split_tmp[split_tmp.length-1];
                    // optString returns an empty string for a missing key, and parseInt then
                    // throws, so one entry without a charge hides the whole section.
                    int extraCharge = Integer.parseInt(jsonObject.optString("da_extra_charge"));

                    if (extraCharge != 0) {
                        if (area.containsKey(extraCharge)) {
                            String areaName = area.get(extraCharge);
                            areaName += " · "+sub;
                            area.put(extraCharge,areaName);
                        }
                        else {
                            area.put(extraCharge,sub);
                        }
                    }

                }

                for (int extra_charge : area.keySet()) {
                    String s_area = area.get(extra_charge);
                    String s_charge = "+" + String.format("%s원", Utils.makePriceComma(String.valueOf(extra_charge)));

                    OrderAmountTipItem info_delivery_area_item = new OrderAmountTipItem(s_area, s_charge);
                    m_llInfo_delivery_area_item.add(info_delivery_area_item);
                }


                if (m_llInfo_delivery_area_item.size() > 0) {
                    driverTipAdapter.setList(m_llInfo_delivery_area_item);

                    m_rv_info_delivery_area.setAdapter(driverTipAdapter);
                    driverTipAdapter.notifyDataSetChanged();
                } else m_ll_plus_price.setVisibility(View.GONE);
            } else m_ll_plus_price.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            m_ll_plus_price.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one row per surcharge entry. Each row holds the day names from shf_yoil, an "HH:MM ~
     * HH:MM" window, and "+price원" taken from shf_price.
     */
    public void setNightDelivery(JSONArray jsonArray) {
        try {
            if (null != jsonArray && jsonArray.length() > 0) {
                m_ll_night_price.setVisibility(View.VISIBLE);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    String day = jsonObject.optString("shf_yoil");

                    day = getDaysText(day);
                    // Keeps the first five characters of each time, for example "22:00:00" becomes
                    // "22:00". A time shorter than five characters throws, which hides the
                    // section.
                    String time = String.format("%s ~ %s", jsonObject.optString("shf_start").substring(0, 5).toString(), jsonObject.optString("shf_end").substring(0,5).toString());
                    // The price is used as given, without makePriceComma, unlike the other
                    // sections.
                    String s_charge = "+" + String.format("%s원", jsonObject.optString("shf_price"));

                    OrderAmountTipItem info_hour_item = new OrderAmountTipItem(day, s_charge, time);
                    m_llInfo_hour_fee_item.add(info_hour_item);
                }

                if (m_llInfo_hour_fee_item.size() > 0) {
                    orderNightAdapter.setList(m_llInfo_hour_fee_item);

                    rv_info_night_delivery.setAdapter(orderNightAdapter);
                    orderNightAdapter.notifyDataSetChanged();
                } else m_ll_night_price.setVisibility(View.GONE);
            } else m_ll_night_price.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            m_ll_night_price.setVisibility(View.GONE);
        }
    }

    /**
     * Typed form of the surcharge setter. Null items and items missing a start or end time produce
     * no row, so the section is hidden if none remain.
     */
    public void setNightDelivery(List<GetStoreView.HourFeeItem> jsonArray) {
        try {
            if (null != jsonArray && !jsonArray.isEmpty()) {
                m_ll_night_price.setVisibility(View.VISIBLE);
                for (int i = 0; i < jsonArray.size(); i++) {

                    GetStoreView.HourFeeItem jsonObject = jsonArray.get(i);
                    if (jsonObject != null) {

                        String day = jsonObject.getShfYoil();
                        // A null day is passed to the row unchanged instead of being converted to
                        // day names.
                        if (day != null)
                            day = getDaysText(day);

                        if (jsonObject.getShfStart() != null && jsonObject.getShfEnd() != null) {
                            String time = String.format("%s ~ %s", jsonObject.getShfStart().substring(0, 5), jsonObject.getShfEnd().substring(0,5));
                            String s_charge = "+" + String.format("%s원", jsonObject.getShfPrice());

                            OrderAmountTipItem info_hour_item = new OrderAmountTipItem(day, s_charge, time);
                            m_llInfo_hour_fee_item.add(info_hour_item);
                        }
                    }
                }

                if (!m_llInfo_hour_fee_item.isEmpty()) {
                    orderNightAdapter.setList(m_llInfo_hour_fee_item);

                    rv_info_night_delivery.setAdapter(orderNightAdapter);
                    orderNightAdapter.notifyDataSetChanged();
                } else m_ll_night_price.setVisibility(View.GONE);
            } else m_ll_night_price.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            m_ll_night_price.setVisibility(View.GONE);
        }
    }

    /**
     * Splits a comma-separated day-code string and maps the codes "0" to "6" to Sunday through
     * Saturday in Korean. Unknown tokens, including ones with surrounding spaces such as " 3", are
     * dropped. For example, "1,3" gives "월요일 · 수요일" (Monday · Wednesday).
     */
    public String getDaysText(String t) {
        String sliced[] = t.split(",");
        List<String> daysList = new ArrayList<>();

        for (String slice : sliced) {
            switch (slice) {
                case "0" :
                    daysList.add("일요일");
                    break;
                case "1" :
                    daysList.add("월요일");
                    break;
                case "2" :
                    daysList.add("화요일");
                    break;
                case "3" :
                    daysList.add("수요일");
                    break;
                case "4" :
                    daysList.add("목요일");
                    break;
                case "5" :
                    daysList.add("금요일");
                    break;
                case "6" :
                    daysList.add("토요일");
                    break;
                // Code "7" expands to all seven days, so "7" alone lists the whole week.
                case "7" :
                    daysList.add("일요일");
                    daysList.add("월요일");
                    daysList.add("화요일");
                    daysList.add("수요일");
                    daysList.add("목요일");
                    daysList.add("금요일");
                    daysList.add("토요일");
                    break;
            }
        }
        // Day names are joined in the order the codes appear, and duplicates are kept.
        return TextUtils.join(" · ", daysList);
    }
}
