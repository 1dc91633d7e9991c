/*
 * Shows basket rows from a JSONArray as RecyclerView cards built from p68_row. Each bind fills in
 * the thumbnail, name, count and price, then rebuilds the option sub-rows in sbl_num order. The
 * minus and plus taps change the shown count at once, write sb_cnt back into the row's JSONObject
 * and call updateCell. When the server accepts, updateCell asks the fragment to reload through
 * doList(2). Remove, option change and add hand off to BasketListFragment, OptionChangeBottomSheet
 * and StoreViewFragment. Binding also writes shared statics such as BasketListFragment.m_sb_idx
 * and Define.basketPrice.
 */
package velrovex.user.app.android.quick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.bottomsheet.OptionChangeBottomSheet;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestUpdateBasket;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds one card per element of m_items and has a single view type. Positions map straight to
 * JSONArray indexes, and the click listeners look their row up again by the position captured when
 * the card was bound.
 */
public class BasketListAdapter_v2 extends RecyclerView.Adapter<BasketListAdapter_v2.ViewHolder> {

    /**
     * Used for inflating, Glide loads, network requests and the fragment manager, so it must be an
     * AppCompatActivity for the option sheet to open.
     */
    private Context m_context;

    /**
     * The array handed in by the caller, not a copy, so the sb_cnt and selected_option values
     * written by the listeners land in the caller's objects too.
     */
    private JSONArray m_items;

    private LayoutInflater m_liInflater = null;
    /**
     * Read only by the add button, which passes it to Utils.getActivityName to pick how
     * StoreViewFragment is shown.
     */
    private Activity m_aActivity;

    /**
     * Receives deleteBasketItem and doList calls from this adapter and is handed to
     * OptionChangeBottomSheet as its owner.
     */
    private BasketListFragment m_fragment;

    /**
     * A null context throws at getSystemService and the exception is only printed. In that case
     * m_aActivity is never assigned, because its line comes after the failing call.
     */
    public BasketListAdapter_v2(Context context, BasketListFragment m_fragment, JSONArray items, Activity a) {

        try {
            m_context = context;
            this.m_fragment = m_fragment;
            m_items = items;

            m_liInflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            m_aActivity = a;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the views of one p68_row card so a bind doesn't repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView m_card_view;

        private TextView tvTitle;
        private TextView btnMinus;
        private TextView tvCount;
        private TextView btnPlus;
        private ImageButton btnRemove;
        private TextView tvPrice;

        private TextView tv_sale_before_price;
        private ImageView iv_line;
        private TextView tv_result_price;

        private LinearLayout root;
        private LinearLayout llCount;

        private ImageButton btn_basket_row_del;
        private TextView txt_option_change;

        private ImageView img_menu;
        private LinearLayout m_btn_basketview_add;
        /**
         * The delete button is stored in btnRemove, which is looked up with
         * R.id.btn_basket_row_del.
         */
        public ViewHolder(View itemView) {

            super(itemView);

            // Wraps the thumbnail and is hidden by onBindViewHolder when the row has no
            // sm_img_thumb.
            m_card_view = (CardView)itemView.findViewById(R.id.card_view);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_basket_row_title);
            tvCount = (TextView) itemView.findViewById(R.id.tv_basket_row_count);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_basket_row_price);
            llCount = (LinearLayout) itemView.findViewById(R.id.ll_basket_row_count);
            btnMinus = (TextView) itemView.findViewById(R.id.btn_basket_row_minus);
            btnPlus = (TextView) itemView.findViewById(R.id.btn_basket_row_plus);
            btnRemove = (ImageButton) itemView.findViewById(R.id.btn_basket_row_del);

            tv_sale_before_price = (TextView) itemView.findViewById(R.id.tv_sale_before_price);
            tv_result_price = (TextView) itemView.findViewById(R.id.tv_result_price);

            // Container for the per-option detail rows, which onBindViewHolder clears and refills.
            root = (LinearLayout) itemView.findViewById(R.id.ll_baketview_row_root);

            txt_option_change = (TextView) itemView.findViewById(R.id.txt_option_change);

            m_btn_basketview_add = (LinearLayout) itemView.findViewById(R.id.btn_basketview_add);

            img_menu = itemView.findViewById(R.id.img_menu);
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the view itself, and viewType
     * is ignored since every row uses p68_row.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.p68_row, parent, false);

        ViewHolder viewHolder = new ViewHolder(contactView);

        return viewHolder;
    }

    /**
     * Every failure is caught and printed. A row that throws part way keeps whatever the recycled
     * holder showed before, and may have no new click listeners.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // A null or empty array binds nothing, so the holder keeps its old content.
            if (m_items != null && m_items.length() > 0) {
                try {
                    final JSONObject data = m_items.getJSONObject(position);

                    // True only when sts_idx is exactly "0". A missing key gives "", which counts
                    // as closed and hides the count controls and the option change link further
                    // down.
                    final boolean isOpen = TextUtils.equals(data.optString("sts_idx"), "0");

                    // optString returns "" for a missing key, so a row without a thumbnail hides
                    // the whole card view rather than showing the placeholder drawable.
                    if(!data.optString("sm_img_thumb").isEmpty()) {
                        holder.m_card_view.setVisibility(View.VISIBLE);

                        Glide.getInstance().loadRound12Radius(m_context, data.optString("sm_img_thumb"), data.optString("sm_img"), holder.img_menu, R.drawable.market_list_empty);
                    } else {
                        holder.m_card_view.setVisibility(View.GONE);
                    }

                    holder.tvTitle.setText(data.optString("sb_name"));
                    holder.tvCount.setText(data.optString("sb_cnt"));

                    // sb_cnt must parse as an int. A missing or non-numeric value throws
                    // NumberFormatException, which reaches the outer catch and skips the rest of
                    // the bind, listeners included. At count 1 the delete button takes the place
                    // of minus.
                    if (1 == Integer.parseInt(data.optString("sb_cnt"))) {
                        holder.btnMinus.setVisibility(View.GONE);
                        holder.btnRemove.setVisibility(View.VISIBLE);
                    } else {
                        holder.btnRemove.setVisibility(View.GONE);
                        holder.btnMinus.setVisibility(View.VISIBLE);
                    }

                    // The same price_sum is shown in both tv_result_price and tvPrice, formatted
                    // by Utils.makePriceComma with the 원 suffix.
                    String str_price_sum = data.optString("price_sum");

                    holder.tv_result_price.setText(Utils.makePriceComma(str_price_sum)+ "원");
                    if (!isOpen) {
                        holder.llCount.setVisibility(View.GONE);
                    } else {
                        holder.llCount.setVisibility(View.VISIBLE);
                    }

                    holder.tvPrice.setText(Utils.makePriceComma(str_price_sum) + "원");

                    // Overwritten on every bind, so it holds the price of whichever row was bound
                    // last, not a basket total.
                    Define.basketPrice = Utils.makePriceComma(str_price_sum)+"원";

                    // A count of 1 or less greys the minus text. This is only colouring; at count
                    // 1 the minus view is hidden anyway.
                    if (Integer.parseInt(data.optString("sb_cnt")) <= 1) {
                        // 비활성
                        holder.btnMinus.setTextColor(Color.parseColor("#bfc6d3"));
                    } else {
                        // 활성
                        holder.btnMinus.setTextColor(Color.parseColor("#000000"));
                    }
                    // optBoolean gives false when addChck is missing, so by default the option
                    // rows are cleared and rebuilt. A row with addChck true keeps whatever
                    // sub-rows the recycled holder already had.
                    if (!m_items.getJSONObject(position).optBoolean("addChck")) {
                        // 옵션 행을 sbl_num 순으로 다시 그린다
                        holder.root.removeAllViews();
                        LayoutInflater inflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        try {

                            // A missing submenu throws JSONException, caught below, which leaves
                            // root empty because it was cleared just before.
                            JSONArray submenu = data.getJSONArray("submenu");

                            try {
                                // The objects are copied into a List because JSONArray can't be
                                // sorted in place.
                                List<JSONObject> jsonList = new ArrayList<>();
                                for (int i = 0; i < submenu.length(); i++) {
                                    jsonList.add(submenu.getJSONObject(i));
                                }
                                // Orders options by sbl_num compared as numbers, so "1","2","10"
                                // stay in that order instead of string order. A missing key leaves
                                // both sides 0, so they count as equal. A non-numeric value throws
                                // out of the sort, and the outer catch keeps the original order.
                                Collections.sort(jsonList, new Comparator<JSONObject>() {
                                    @Override
                                    public int compare(JSONObject a, JSONObject b) {
                                        int numA = 0;
                                        int numB = 0;
                                        try {
                                            numA = Integer.parseInt(a.getString("sbl_num"));
                                            numB = Integer.parseInt(b.getString("sbl_num"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        return Integer.compare(numA, numB);
                                    }
                                });
                                // Replaces the local reference only. The submenu stored in the row
                                // object keeps its original order.
                                submenu = new JSONArray(jsonList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // int_price_sum adds up sbl_price × sb_cnt over sale options only, for
                            // the before-sale price label.
                            int index = 0;
                            int int_price_sum = 0;

                            while (index < submenu.length()) {

                                JSONObject data_group = (JSONObject) submenu.get(index);

                                String sbl_group_name = data_group.optString("sbl_group_name");
                                String sbl_name = data_group.optString("sbl_name");

                                String sbl_sale = data_group.optString("sbl_sale");

                                String sale_price = null , price = null;

                                if (isOpen) {
                                    if (sbl_sale.equals("1")) {
                                        price = Utils.makePriceComma(data_group.optString("sbl_price"))+"원";
                                        sale_price = Utils.makePriceComma(data_group.optString("sbl_price_sale"))+"원";
                                    } else {
                                        price = Utils.makePriceComma(data_group.optString("sbl_price"))+"원";
                                    }
                                }

                                // Sale options (sbl_sale "1") show sbl_price_sale and add
                                // sbl_price × count to the running sum. With sale options at 3000
                                // and 1000 and sb_cnt 2, the sum ends at 8000. A parse failure
                                // skips only that option's part of the sum.
                                if (sbl_sale.equals("1")) {
                                    price = Utils.makePriceComma(data_group.optString("sbl_price"))+"원";
                                    sale_price = Utils.makePriceComma(data_group.optString("sbl_price_sale"))+"원";

                                    try {
                                        int count = Integer.parseInt(data.optString("sb_cnt"));

                                        int_price_sum = int_price_sum + (Integer.parseInt(data_group.optString("sbl_price")) * count);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    price = Utils.makePriceComma(data_group.optString("sbl_price"))+"원";
                                }

                                // Passing root as the parent gives the row its layout params.
                                // attachToRoot is false because addView below adds it.
                                View view = inflater.inflate(R.layout.p68_detail_row, holder.root, false);
                                TextView tvName = view.findViewById(R.id.tv_basket_row_group);
                                tvName.setText(sbl_group_name);

                                /** 세일인 상품일경우 할인된 가격 보여준다.*/
                                if (sbl_sale.equals("1")) {
                                    TextView tvMenu = view.findViewById(R.id.tv_basket_menu_row);
                                    tvMenu.setText("- " + sbl_name + " : " + sale_price);
                                    // tv_sale_before_price is rewritten on every option, so its
                                    // final text comes from the last option: the running sale sum
                                    // if that option is on sale, or empty if it is not.
                                    holder.tv_sale_before_price.setText(Utils.makePriceComma(String.valueOf(int_price_sum)) + "원");
                                } else {
                                    TextView tvMenu = view.findViewById(R.id.tv_basket_menu_row);
                                    tvMenu.setText("- " + sbl_name + " : " + price);
                                    holder.tv_sale_before_price.setText("");
                                }
                                holder.root.addView(view);

                                index++;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    // Static and overwritten on every bind, so after a scroll it names the last
                    // bound row.
                    BasketListFragment.m_sb_idx = m_items.getJSONObject(position).optString("sb_idx");

                    // Looks the row up at click time by the captured position. It decrements
                    // Define.g_nBasketCount right after calling deleteBasketItem, without checking
                    // any result.
                    holder.btnRemove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                JSONObject data = m_items.getJSONObject(position);

                                m_fragment.deleteBasketItem(data.optString("sb_idx"));

                                Define.g_nBasketCount--;

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // New count is sb_cnt − 1 clamped to 1. For example sb_cnt "1" gives 0, which
                    // becomes 1, so an update with 1 is still sent. The UI changes before the
                    // request, and writing sb_cnt back into data makes repeated taps keep stepping
                    // down before the reload arrives.
                    holder.btnMinus.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            try {
                                Integer count = Integer.parseInt(data.optString("sb_cnt")) - 1;

                                // Keeps the count from going below 1. Going to zero is left to the
                                // delete button.
                                if (count < 1) count = 1;

                                if (count <= 1) {
                                    // 비활성
                                    holder.btnMinus.setTextColor(Color.parseColor("#bfc6d3"));
                                } else {
                                    // 활성
                                    holder.btnMinus.setTextColor(Color.parseColor("#000000"));
                                }

                                try {
                                    JSONObject _data = m_items.getJSONObject(position);
                                    holder.tvCount.setText(String.valueOf(count));
                                    if (1 == count) {
                                        holder.btnMinus.setVisibility(View.GONE);
                                        holder.btnRemove.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.btnRemove.setVisibility(View.GONE);
                                        holder.btnMinus.setVisibility(View.VISIBLE);
                                    }

                                    // Sends the new count to the server. On success, updateCell
                                    // reloads the list, which rebinds this card from fresh data.
                                    updateCell(_data.optString("sb_idx"), String.valueOf(count));

                                    data.put("sb_cnt", String.valueOf(count));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Same flow as minus, but with no upper limit on the count.
                    holder.btnPlus.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            try {
                                // Reads sb_cnt from the captured row object, which the previous
                                // tap updated, so two quick taps on "2" send 3 and then 4.
                                Integer count = Integer.parseInt(data.optString("sb_cnt")) + 1;

                                if (count <= 1) {
                                    // 비활성
                                    holder.btnMinus.setTextColor(Color.parseColor("#bfc6d3"));
                                } else {
                                    // 활성
                                    holder.btnMinus.setTextColor(Color.parseColor("#000000"));
                                }

                                try {
                                    JSONObject _data = m_items.getJSONObject(position);
                                    holder.tvCount.setText(String.valueOf(count));
                                    if (1 == count) {
                                        holder.btnRemove.setVisibility(View.VISIBLE);
                                        holder.btnMinus.setVisibility(View.GONE);
                                    } else {
                                        holder.btnMinus.setVisibility(View.VISIBLE);
                                        holder.btnRemove.setVisibility(View.GONE);
                                    }

                                    updateCell(_data.optString("sb_idx"), String.valueOf(count));
                                    data.put("sb_cnt", String.valueOf(count));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Closed rows hide both the option change link and the before-sale price. Open
                    // rows show both, even when the text set above is empty.
                    if (!isOpen) {
                        holder.txt_option_change.setVisibility(View.GONE);
                        holder.tv_sale_before_price.setVisibility(View.GONE);
                    } else {
                        holder.tv_sale_before_price.setVisibility(View.VISIBLE);
                        holder.txt_option_change.setVisibility(View.VISIBLE);
                    }

                    // Sets the global Constant.m_basket_option_change flag and passes sp_idx,
                    // sm_idx and the submenu as a JSON string to the sheet. If submenu is missing
                    // the bundle is left without it, but the sheet still opens.
                    holder.txt_option_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Constant.m_basket_option_change = true;

                            Bundle bundle = new Bundle();

                            try {
                                JSONObject object = m_items.getJSONObject(position);

                                bundle.putString("sp_idx", object.optString("sp_idx"));
                                bundle.putString("sm_idx", object.optString("sm_idx"));
                                bundle.putString("submenu", object.getJSONArray("submenu").toString());

                                BasketListFragment.m_sb_idx =object.optString("sb_idx");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            final OptionChangeBottomSheet bs = new OptionChangeBottomSheet(m_fragment);
                            bs.setArguments(bundle);

                            // On a selection, stores it as selected_option in the row object and
                            // shows it on the link. It then resends the unchanged sb_cnt through
                            // updateCell, whose success reloads the list.
                            bs.setOnOptionSelectedListener(selected -> {
                                try {
                                    JSONObject object = m_items.getJSONObject(position);

                                    object.put("selected_option", selected);
                                    updateCell(object.optString("sb_idx"),object.optString("sb_cnt"));
                                    BasketListFragment.m_sb_idx =object.optString("sb_idx");
                                    holder.txt_option_change.setText(selected);
                                    Utils.showToast("옵션이 수정되었습니다.");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            });

                            // The cast needs m_context to be an AppCompatActivity, since the sheet
                            // is shown through its support fragment manager.
                            bs.show(((AppCompatActivity)m_context).getSupportFragmentManager(), bs.getTag());
                        }
                    });

                    // Opens the store screen. STOREIDX comes from the clicked row, while every
                    // other bundle value is read from the first row of m_items.
                    holder.m_btn_basketview_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                final JSONObject object = m_items.getJSONObject(position);

                                String storeIdx = object.optString("sp_idx");

                                Bundle pBundle = new Bundle();
                                pBundle.putString("STOREIDX", storeIdx);

                                // optJSONObject returns null for an empty array or a non-object
                                // element, and then the tap does nothing.
                                JSONObject data = m_items.optJSONObject(0);

                                if(data != null) {
                                    // storeIdx is reassigned here, but STOREIDX was already put
                                    // into the bundle, so the bundle keeps the clicked row's
                                    // sp_idx.
                                    storeIdx = data.optString("sp_idx");
                                    String spName = data.optString("sp_name");
                                    String score = data.optString("sp_score");
                                    String review = data.optString("sp_review");
                                    String strCouponTime = data.optString("coupon_time");
                                    String goodDelivery = data.optString("good_delivery");
                                    String strUseBowl = data.optString("sp_use_bowl");
                                    String strStamp = data.optString("sp_stemp_use");
                                    String strBisTime = data.optString("bis_time");
                                    String strBisTimeStr = data.optString("bis_time_str");
                                    String strCouponPrice = data.optString("cp_price");
                                    String isOpen = data.optString("sp_sale_status");
                                    String spp_review = data.optString("spp_review");
                                    String ts_end_day = data.optString("ts_end_day");
                                    String strPackingDiscount = data.optString("sp_packing_discount");
                                    String sp_min_price = data.optString("sp_min_price");
                                    String delivery = data.optString("sp_delivery_type");
                                    String strMinDeliv = data.optString("sp_min_deliv_price");
                                    String strMaxDeliv = data.optString("sp_max_deliv_price");

                                    String couponText;
                                    // couponText stays empty unless cp_price is present, and then
                                    // it is formatted with Utils.makePriceComma.
                                    if(!TextUtils.isEmpty(strCouponPrice)) {
                                        couponText = String.format("쿠폰 %s원", Utils.makePriceComma(strCouponPrice));
                                    } else {
                                        couponText = "";
                                    }
                                    // Appends a percent sign to sm_persent, so "10" becomes "10%"
                                    // and a missing value becomes "%".
                                    String timeText = String.format("%s", data.optString("sm_persent") + "%");
                                    String rocketText = "";
                                    // rocketText is set only when sp_rocket_time is exactly "y".
                                    if (!TextUtils.isEmpty(data.optString("sp_rocket_time")) && data.optString("sp_rocket_time").equals("y")) {
                                        rocketText = "바로배달";
                                    }

                                    String strBestShop = data.optString("bestshop");
                                    String strDistance = data.optString("sp_distance");
                                    String strAddr1 = data.optString("sp_addr1");
                                    String strAddr2 = data.optString("sp_addr2");
                                    String strStempName = data.optString("sts_sm_name");
                                    String strStempFree = data.optString("sts_free");
                                    String strIsLikeShop = data.optString("shop_like");

                                    String strSpLikeCnt = data.optString("sp_like_cnt");
                                    String strBeadalTime = data.optString("sp_beadal_time");
                                    String strPickupTime = data.optString("sp_pickup_time");
                                    String localPay = data.optString("pay_use_name");
                                    String category = data.optString("sp_category");

                                    // tmpTabVisible is never changed, so tabVisible is always sent
                                    // as "y".
                                    boolean tmpTabVisible = true;
                                    boolean itemOpen = false;
                                    try {
                                        // The store counts as open only when sp_sale_status is
                                        // "SALE" and bis_time is "y" in any case. Any other
                                        // combination sends isOpen "n".
                                        if (isOpen.equals("SALE") && strBisTime.equalsIgnoreCase("y")) {
                                            itemOpen = true;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    pBundle.putString("beforeList", "y");
                                    pBundle.putString("isOpen", itemOpen ? "y" : "n");
                                    pBundle.putString("bis_time_str", strBisTimeStr);
                                    pBundle.putString("title", spName);
                                    pBundle.putString("image1", data.optString("f_name1_thum"));
                                    pBundle.putString("image2", data.optString("f_name2_thum"));
                                    pBundle.putString("image3", data.optString("f_name3_thum"));
                                    pBundle.putString("score", score);
                                    pBundle.putString("review", review);
                                    pBundle.putString("distance", strDistance);
                                    pBundle.putString("pay_type", delivery);
                                    pBundle.putString("localPay", localPay);
                                    pBundle.putString("minprice", sp_min_price);
                                    pBundle.putString("couponText", couponText);
                                    pBundle.putString("timeText", timeText);
                                    pBundle.putString("rocketText", rocketText);
                                    pBundle.putString("spp_review", spp_review);
                                    pBundle.putString("ts_end_day", ts_end_day);
                                    pBundle.putString("strCouponPrice", strCouponPrice);
                                    pBundle.putString("coupon_time", strCouponTime);
                                    pBundle.putString("strStamp", strStamp);
                                    pBundle.putString("tabVisible", tmpTabVisible ? "y" : "n");
                                    pBundle.putString("strPackingDiscount", strPackingDiscount);
                                    pBundle.putString("strGoodDelivery", goodDelivery);

                                    pBundle.putString("strBestShop", strBestShop);
                                    pBundle.putString("strUseBowl", strUseBowl);
                                    pBundle.putString("strDistance", strDistance);
                                    pBundle.putString("strAddr1", strAddr1);
                                    pBundle.putString("strAddr2", strAddr2);
                                    pBundle.putString("strStempName", strStempName);
                                    pBundle.putString("strStempFree", strStempFree);
                                    pBundle.putString("strIsLikeShop", strIsLikeShop);

                                    pBundle.putString("strSpLikeCnt", strSpLikeCnt);
                                    pBundle.putString("strBeadalTime", strBeadalTime);
                                    pBundle.putString("strPickupTime", strPickupTime);

                                    pBundle.putString("strMinDeliv", strMinDeliv);
                                    pBundle.putString("strMaxDeliv", strMaxDeliv);
                                    pBundle.putString("strCategory", category);

                                    // These global flags are set before the fragment is shown, so
                                    // StoreViewFragment sees them when it starts.
                                    Constant.isBasketNew = false; //장바구니 여부
                                    StoreViewFragment fragment = new StoreViewFragment();

                                    fragment.setArguments(pBundle);

                                    Define.isMarket = false; //장보기 여부

                                    // When the hosting activity is named MainActivity, the store
                                    // fragment is pushed onto its back stack. Otherwise the
                                    // current activity is finished, and the fragment is pushed
                                    // only if m_context is still a MainActivity.
                                    String rootName = Utils.getActivityName(m_aActivity);

                                    if(rootName.equals("MainActivity")) {
                                        if (m_context instanceof MainActivity) {
                                            ((MainActivity) m_context).addBackstackWithAnimationTransaction(fragment);
                                        }
                                    } else {
                                        ((AppCompatActivity) m_context).finish();

                                        if (m_context instanceof MainActivity) {
                                            ((MainActivity) m_context).addBackstackWithAnimationTransaction(fragment);
                                        }
                                    }
                                }


                            } catch (JSONException e) {
                                // Reached only when the clicked row can't be read as a JSONObject.
                                // It shows a loading message instead of navigating.
                                Utils.showToast("데이터를 불러오는 중입니다.");
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the row's sb_idx and new count asynchronously. On result "ok" it shows a toast and
     * calls m_fragment.doList(2). Any other result shows the server's result_text, and a network
     * error shows a fixed message. Neither failure path restores the count already shown in the
     * card.
     */
    private void updateCell(String sb_idx, String sb_cnt) {
        RequestUpdateBasket request = new RequestUpdateBasket(m_context);
        request.setSb_idx(sb_idx);
        request.setSb_cnt(sb_cnt);

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject >() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject msg) {
                String result = msg.optString("result");
                String result_text = msg.optString("result_text");
                if (result.equals("ok")) {
                    Utils.showToast("수량이 변경되었습니다.");
                    m_fragment.doList(2);
                } else {
                    Utils.showToast(result_text);
                }
            }
        })
                .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError err) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                })
                .send(m_context);
    }

    /**
     * Only swaps the reference. The caller must notify the adapter of the change, or the
     * RecyclerView keeps the old layout.
     */
    public void setItem(JSONArray items) {
        m_items = items;
    }

    /**
     * Requires m_items to be non-null, since length() is called without a check.
     */
    @Override
    public int getItemCount() {
        return m_items.length();
    }
}
