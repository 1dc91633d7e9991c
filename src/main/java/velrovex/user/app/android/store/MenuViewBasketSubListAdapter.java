/*
 * Renders each option row of a JSONArray as either a radio button or a checkbox, with its name,
 * price text, sold-out styling and a divider on the last row. A row gets the radio button when
 * ssb_type is "radio" and ssb_max is "0" or "1"; every other row gets the checkbox. Pre-selection
 * comes from BasketListFragment.m_ssbIdxList for BasketListFragment.m_sb_idx. The five-argument
 * constructor adds those rows' prices right away, and getView adds their ssb_idx to
 * OptionChangeBottomSheet.m_strOptions on every bind. The controlling list reads getPrice and the
 * previous position and idx accessors while it handles taps, and it writes those accessors as
 * well.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import velrovex.user.app.android.R;
import velrovex.user.app.android.bottomsheet.OptionChangeBottomSheet;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuViewBasketSubListAdapter extends BaseAdapter {

    private JSONArray m_items = null;
    private LayoutInflater m_liInflater = null;

    /**
     * 1 or 2 hides the divider under the last row, any other value shows it; price formatting is
     * the same for every value.
     */
    private int m_startEnd;
    OptionChangeBottomSheet marketMenuFrag;
    MenuViewActivity menuActivity;

    /**
     * -1 until a checked row is bound or a row is tapped; afterwards it holds the position most
     * recently recorded by either.
     */
    private int m_prevItemPos;
    private String m_prevItem_idx;
    private boolean initFirst = true;

    private boolean isTimeSale = false;

    /**
     * Sets no fragment, activity or divider mode and adds no prices, unlike the five-argument
     * form.
     */
    public MenuViewBasketSubListAdapter(Context context, JSONArray items) {
        m_items = items;
        m_liInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos = -1;
    }

    public MenuViewBasketSubListAdapter(Context context, JSONArray items, int startEnd, OptionChangeBottomSheet fragment, boolean isTimeSale) {
        m_items = items;
        m_liInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos = -1;
        m_startEnd = startEnd;
        marketMenuFrag = fragment;
        initFirst = true;
        this.isTimeSale = isTimeSale;

        //기존에 선택되어진 값이면 가격을 포함시킨다.
        try{
        for(int i=0 ; i < m_items.length() ; i++){
            JSONObject itemobj = m_items.getJSONObject(i);
            String itemobjIdx = itemobj.optString("ssb_idx");
            String ssb_price = itemobj.optString("ssb_price");
            String ssb_price_sale = itemobj.optString("ssb_price_sale");

            // Looked up again for every row; a missing entry or an empty list leaves every row
            // unselected.
            ArrayList<String> list = BasketListFragment.m_ssbIdxList.get(BasketListFragment.m_sb_idx);
            boolean isSelected = false;
            if(list != null && !list.isEmpty()) {
                if(list.contains(itemobjIdx)){
                    isSelected = true;
                }
            }

            // Once any row has a nonzero sale price, the isTimeSale field stays true, but each row's
            // price follows its own sale price. Example: sale prices "0", "500", "" give ssb_price,
            // then ssb_price_sale, then ssb_price (when the isTimeSale argument is false).
            boolean rowTimeSale = isTimeSale;
            if(!TextUtils.isEmpty(itemobj.optString("ssb_price_sale")) && !itemobj.optString("ssb_price_sale").equals("0")){
                this.isTimeSale = true;
                rowTimeSale = true;
            }

            // menuActivity is never assigned in this constructor, so each selected row's price
            // goes to marketMenuFrag.
            if(isSelected){
                if(menuActivity != null) {
                    if (rowTimeSale) {
                        menuActivity.plusPrice(ssb_price_sale, itemobjIdx);
                    } else {
                        menuActivity.plusPrice(ssb_price, itemobjIdx);
                    }
                }else{
                    if (rowTimeSale) {
                        marketMenuFrag.plusPrice(ssb_price_sale, itemobjIdx);
                    } else {
                        marketMenuFrag.plusPrice(ssb_price, itemobjIdx);
                    }
                }
            }
        }

        }catch(JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Stores both owners but, unlike the five-argument form, adds no prices for pre-selected rows.
     */
    public MenuViewBasketSubListAdapter(Context context, JSONArray items, int startEnd, MenuViewActivity activity, OptionChangeBottomSheet fragment, boolean isTimeSale) {
        m_items = items;
        m_liInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos = -1;
        m_startEnd = startEnd;
        menuActivity = activity;
        marketMenuFrag = fragment;
        initFirst = true;
        this.isTimeSale = isTimeSale;
    }

    public void setItems(JSONArray items) {
        m_items = items;
    }

    @Override
    public int getCount() {
        return m_items.length();
    }

    /**
     * Returns the position rather than the row; callers read row data from m_items directly.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's views. It keeps each price view's original colors so a recycled row can be
     * restored after the sold-out grey was applied to it.
     */
    class Holder {
        CheckBox cbTitle;
        RadioButton rbTitle;
        TextView tvPrice;
        TextView tvPriceSale;
        TextView menuviewSoldout;
        LinearLayout linearLine1, linearLine2;

        TextView menusTitle;
        LinearLayout ll_price;
        ColorStateList priceColors, priceSaleColors;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        View view;
        if(convertView == null) {
            // The layout is chosen only when inflating; a recycled view keeps whichever layout it
            // was first built with, so both layouts need the same view ids.
            if(Define.g_strFragmentName.contains("StoreViewFragmentNew_v2")) {
                view = m_liInflater.inflate(R.layout.menuview_row, parent, false);
            }else{
                view = m_liInflater.inflate(R.layout.menuview_row_new_basket, parent, false);
            }

            holder = new Holder();
            holder.cbTitle = (CheckBox)view.findViewById(R.id.cb_menuview_menus);
            holder.rbTitle = (RadioButton)view.findViewById(R.id.rb_menuview_menus);
            holder.tvPrice = (TextView)view.findViewById(R.id.tv_menuview_menus_price);
            holder.tvPriceSale = (TextView)view.findViewById(R.id.tv_menuview_menus_price_sale);
            holder.linearLine1 = (LinearLayout)view.findViewById(R.id.line1);
            holder.linearLine2 = (LinearLayout)view.findViewById(R.id.line2);
            holder.menuviewSoldout = (TextView)view.findViewById(R.id.tv_menuview_soldout);
            holder.menusTitle = (TextView)view.findViewById(R.id.tv_menuview_menus_title);

            holder.ll_price = (LinearLayout)view.findViewById(R.id.ll_price);
            holder.priceColors = holder.tvPrice.getTextColors();
            holder.priceSaleColors = holder.tvPriceSale.getTextColors();

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder)view.getTag();
        }

        // With no rows the recycled or new view is returned unbound.
        if(m_items.length() > 0){
            try {
                JSONObject obj = (JSONObject)m_items.get(position);
                String ssb_idx = obj.optString("ssb_idx");
                String ssb_sale = obj.optString("ssb_sale");
                String ssb_price = obj.optString("ssb_price");
                // An empty sale price becomes "0". Integer.parseInt throws NumberFormatException on a
                // non-numeric sale price, and the catch below covers only JSONException. Example:
                // "1500" gives "1500".
                String ssb_price_sale = TextUtils.isEmpty(obj.optString("ssb_price_sale")) ? "0" : String.format(Locale.KOREA, "%d", Integer.parseInt(obj.optString("ssb_price_sale")));

                String ssb_type = obj.optString("ssb_type");
                String ssb_display = obj.optString("ssb_display");
                String ssb_max = obj.optString("ssb_max");
                String str_option = obj.optString("str_option");
                ssb_max = ssb_max.equals("0") ? "1" : ssb_max;

                boolean isChecked = false;
                // Checked state is taken from the basket list, not from the row's "check" flag, so
                // a tap's change shows only through the widget itself until the list is rebound.
                ArrayList<String> list = BasketListFragment.m_ssbIdxList.get(BasketListFragment.m_sb_idx);
                if(list != null && !list.isEmpty()){
                        if(list.contains(ssb_idx)){
                            isChecked = true;
                        }
                }

                if(ssb_type.equals("radio") && ssb_max.equals("1")){
                    holder.cbTitle.setVisibility(View.GONE);
                    holder.rbTitle.setVisibility(View.VISIBLE);

                    holder.menusTitle.setText(obj.optString("ssb_name"));


                    // Each bind of a checked row appends its idx again, so scrolling can leave
                    // duplicates in m_strOptions; the click handler dedupes before removing.
                    if(isChecked) {
                        OptionChangeBottomSheet.m_strOptions.add(ssb_idx);

                        holder.rbTitle.setChecked(true);
                        // This records the last checked row that was bound, which is what a later
                        // radio tap treats as the selection to undo.
                        setPrevItemPos(position);
                        setPrevIdx(obj.optString("ssb_idx"));
                    }else {
                        holder.rbTitle.setChecked(false);
                    }
                }else{
                    holder.cbTitle.setVisibility(View.VISIBLE);
                    holder.rbTitle.setVisibility(View.GONE);
                    holder.menusTitle.setText(obj.optString("ssb_name"));

                    if(isChecked) {
                        OptionChangeBottomSheet.m_strOptions.add(ssb_idx);
                        holder.cbTitle.setChecked(true);

                        setPrevItemPos(position);
                        setPrevIdx(obj.optString("ssb_idx"));
                    }else {
                        holder.cbTitle.setChecked(false);
                    }
                }

                if(!TextUtils.isEmpty(obj.optString("ssb_price_sale")) && !obj.optString("ssb_price_sale").equals("0")){
                    isTimeSale = true;
                }

                // Both branches give the same text: the comma-formatted amount wrapped as "+" …
                // "원".
                if(m_startEnd == 0 || m_startEnd == 2){
                    ssb_price = "+" + Utils.makePriceComma(ssb_price) + "원";
                    ssb_price_sale = "+" + Utils.makePriceComma(ssb_price_sale) + "원";
                }else{
                    ssb_price = "+" + Utils.makePriceComma(ssb_price) + "원";
                    ssb_price_sale = "+" + Utils.makePriceComma(ssb_price_sale) + "원";
                }

                // Sold out hides the price block, greys the title and both price texts, and shows
                // the sold-out label; other rows get the cached original colors back.
                if(ssb_display.equalsIgnoreCase("1")){
                    holder.menuviewSoldout.setVisibility(View.VISIBLE);
                    holder.ll_price.setVisibility(View.GONE);

                    holder.menusTitle.setTextColor(Color.parseColor("#eaeaec"));
                    holder.tvPrice.setTextColor(Color.parseColor("#eaeaec"));
                    holder.tvPriceSale.setTextColor(Color.parseColor("#eaeaec"));
                }else{
                    holder.menuviewSoldout.setVisibility(View.GONE);
                    holder.ll_price.setVisibility(View.VISIBLE);
                    holder.menusTitle.setTextColor(Color.parseColor("#262630"));
                    holder.tvPrice.setTextColor(holder.priceColors);
                    holder.tvPriceSale.setTextColor(holder.priceSaleColors);
                }

                // On sale, the main price view shows the sale price and the second view shows the
                // regular price with a strike-through line.
                if(ssb_sale.equals("1")){
                    holder.tvPrice.setText(ssb_price_sale);
                    holder.tvPriceSale.setText(ssb_price);

                    //중앙선
                    holder.tvPriceSale.setPaintFlags(holder.tvPriceSale.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvPriceSale.setVisibility(View.VISIBLE);
                }else{
                    holder.tvPrice.setText(ssb_price);
                    holder.tvPriceSale.setText(ssb_price_sale);

                    holder.tvPriceSale.setBackgroundResource(0);
                    holder.tvPriceSale.setVisibility(View.GONE);
                }

                // Only the last row can show the bottom divider, and only when m_startEnd is
                // neither 1 nor 2.
                if(position == m_items.length() - 1){
                    if(m_startEnd == 1 || m_startEnd == 2){
                        holder.linearLine2.setVisibility(View.GONE);
                    }else{
                        holder.linearLine2.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.linearLine2.setVisibility(View.GONE);
                }

            }catch(JSONException e){
                e.printStackTrace();
            }
        }

        return view;
    }

    private void refresh(){
        notifyDataSetChanged();
    }

    /**
     * Gives the amount passed to plusPrice and minusPrice for a tapped row.
     */
    public String getPrice(JSONObject obj){
        String ssb_sale = obj.optString("ssb_sale");
        String ssb_price = obj.optString("ssb_price");
        String ssb_price_sale = obj.optString("ssb_price_sale");

        boolean isSale = ssb_sale.equals("1") ? true : false;
        String price = isSale ? ssb_price_sale : ssb_price;
        // The sale path goes through Integer.parseInt, so "0500" becomes "500", and an empty or
        // non-numeric sale price throws NumberFormatException. The regular price is returned as
        // stored.
        price = isSale ? String.format(Locale.KOREA, "%d", Integer.parseInt(price)) : ssb_price;

        return price;
    }

    public int getPrevItemPos(){
        return m_prevItemPos;
    }

    public void setPrevItemPos(int pos){
        m_prevItemPos = pos;
    }

    public String getPrevIdx(){
        return m_prevItem_idx;
    }

    public void setPrevIdx(String idx){
        m_prevItem_idx = idx;
    }
}
