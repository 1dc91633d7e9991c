/*
 * Adapts a JSONArray of option items to ListView rows, each showing a radio button or checkbox,
 * the item name, a "+price원" text and a sold-out state, all read from the item's JSON on every
 * bind. The check flag in each JSONObject decides the selector state: the list click handler
 * writes it and getView redraws from it. Besides drawing, getView and the five-argument
 * constructor pass prices to plusPrice on an activity or bottom sheet. getPrice and the
 * previous-position accessors serve the click handler.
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

public class MenuViewBasketTogetherSubListAdapter extends BaseAdapter{
    private JSONArray m_items;
    private LayoutInflater m_liInflater = null;
    /**
     * Position of the last selected item, or -1 when none.
     */
    private int m_prevItemPos;
    private int m_startEnd;
    /**
     * Lets getView add a pre-selected radio item's price; every constructor leaves it true.
     */
    private boolean initFirst = true;
    /**
     * Price target used whenever menuActivity is null.
     */
    OptionChangeBottomSheet marketMenuFrag;
    MenuViewActivity menuActivity;

    private boolean isTimeSale = false;

    /**
     * Minimal constructor: no price target, m_startEnd stays 0, and no prices are added.
     */
    public MenuViewBasketTogetherSubListAdapter(Context context,
                                                JSONArray jsonArray) {
        m_items = jsonArray;
        m_liInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos = -1;
    }



    /**
     * menuActivity is never assigned here, so each price goes to marketMenuFrag. An item's price
     * is added now when its ssb_idx is in the list that BasketListFragment.m_ssbIdxList holds for
     * BasketListFragment.m_sb_idx; a null or empty list adds nothing. Example: with isTimeSale
     * false, ssb_price "1000", ssb_price_sale "0" and idx listed, the call is plusPrice("1000",
     * idx).
     */
    public MenuViewBasketTogetherSubListAdapter(Context context,
                                                JSONArray jsonArray, int start_end, OptionChangeBottomSheet mFragment, boolean isTimeSale) {
        m_items = jsonArray;
        m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos = -1;
        m_startEnd = start_end;
        marketMenuFrag = mFragment;
        initFirst = true;
        this.isTimeSale = isTimeSale;
        // A JSONException stops the loop at the failing item, leaving earlier additions in place.
        try {
            for(int i = 0 ; i < m_items.length(); i++){
                JSONObject obj = m_items.getJSONObject(i);
                String idx = obj.optString("ssb_idx");
                String price = obj.optString("ssb_price");
                String priceSale = obj.optString("ssb_price_sale");

                ArrayList<String> sbData = BasketListFragment.m_ssbIdxList.get(BasketListFragment.m_sb_idx);
                boolean contains = false;
                if(sbData != null && !sbData.isEmpty())
                    contains = sbData.contains(idx);

                // Each item with a non-zero ssb_price_sale adds its ssb_price_sale.
                boolean itemTimeSale = this.isTimeSale || (!TextUtils.isEmpty(priceSale)&&!priceSale.equals("0"));
                if(contains){
                    if(menuActivity != null){
                        if(itemTimeSale){
                            menuActivity.plusPrice(priceSale,idx);
                        }else{
                            menuActivity.plusPrice(price,idx);
                        }
                    }else{
                        if(itemTimeSale){
                            marketMenuFrag.plusPrice(priceSale,idx);
                        }else{
                            marketMenuFrag.plusPrice(price,idx);
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets both price targets and adds nothing here; pre-selected prices are added later in
     * getView.
     */
    public MenuViewBasketTogetherSubListAdapter(Context context,
                                                JSONArray jsonArray, int start_end, MenuViewActivity pActivity, OptionChangeBottomSheet mFragment, boolean isTimeSale) {

        m_items = jsonArray;
        m_liInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos = -1;
        m_startEnd = start_end;
        menuActivity = pActivity;
        marketMenuFrag = mFragment;
        initFirst = true;
        this.isTimeSale = isTimeSale;


    }
    public void setItems(JSONArray jsonArray) {
        m_items = jsonArray;
    }

    @Override
    public int getCount() {
        return m_items.length();
    }

    /**
     * Returns the position, not the JSON object; the click handler reads m_items by position
     * instead.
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
     * A new view uses one of two layouts, picked from Define.g_strFragmentName, and caches its
     * widgets in a Holder. A recycled view reuses its Holder, so every property below is set on
     * both branches to clear what the previous row left.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View v = view;

        Holder holder;
        if( view == null ) {
            if(Define.g_strFragmentName.contains("StoreViewFragmentNew_v2")){
                v = m_liInflater.inflate(R.layout.menuview_row, parent, false);
            }else{
                v = m_liInflater.inflate(R.layout.menuview_row_new, parent, false);
            }
            holder = new Holder();
            holder.cbTitle = (CheckBox) v.findViewById(R.id.cb_menuview_menus);
            holder.rbTitle = (RadioButton)v.findViewById(R.id.rb_menuview_menus);
            holder.tvPrice = (TextView)v.findViewById(R.id.tv_menuview_menus_price);
            holder.tvPriceSale = (TextView)v.findViewById(R.id.tv_menuview_menus_price_sale);
            holder.linearLine1 = (LinearLayout)v.findViewById(R.id.line1);
            holder.linearLine2 = (LinearLayout)v.findViewById(R.id.line2);
            holder.menuviewSoldout = (TextView) v.findViewById(R.id.tv_menuview_soldout);
            holder.menusTitle = (TextView) v.findViewById(R.id.tv_menuview_menus_title);
            holder.ll_price = (LinearLayout) v.findViewById(R.id.ll_price);
            // The layout's original price colours are kept so that a recycled row can drop the
            // sold-out grey.
            holder.priceColors = holder.tvPrice.getTextColors();
            holder.priceSaleColors = holder.tvPriceSale.getTextColors();
            v.setTag(holder);
        }else{
            v = view;
            holder = (Holder)v.getTag();
        }
        // Top divider only above the first row.
        if(position == 0){
            holder.linearLine1.setVisibility(View.VISIBLE);
        }else{
            holder.linearLine1.setVisibility(View.GONE);
        }

        if (m_items.length() > 0) {
            try {
                JSONObject json = (JSONObject) m_items.get(position);
                String sale = json.optString("ssb_sale");
                String price = json.optString("ssb_price");
                // ssb_price_sale must be an integer string. An empty value is read as 0; a non-numeric
                // value throws NumberFormatException, which the JSONException handler does not catch.
                String price_sale = TextUtils.isEmpty(json.optString("ssb_price_sale")) ? "0" : String.format(Locale.KOREA, "%d",Integer.parseInt(json.optString("ssb_price_sale")));
                //옵션 유형별 텍스트
                String ssb_type = json.optString("ssb_type");
                String ssb_display = json.optString("ssb_display");
                String ssb_max = json.optString("ssb_max");
                String price_text = "";
                String sale_price_text = "";

                //라디오 최대선택개수가 1개일때, 다른메뉴 체크박스
                if(ssb_max.equals("0")){
                    ssb_max = "1";
                }
                if (ssb_type.contains("radio")&& ssb_max.equals("1")) {
                    holder.cbTitle.setVisibility(View.GONE);
                    holder.rbTitle.setVisibility(View.VISIBLE);
                    holder.menusTitle.setText(json.optString("ssb_name"));
                    if (json.optBoolean("check"))
                        holder.rbTitle.setChecked(true);
                    else
                        holder.rbTitle.setChecked(false);
                } else {
                    holder.cbTitle.setVisibility(View.VISIBLE);
                    holder.rbTitle.setVisibility(View.GONE);
                    holder.menusTitle.setText(json.optString("ssb_name"));
                    if (json.optBoolean("check"))
                        holder.cbTitle.setChecked(true);
                    else
                        holder.cbTitle.setChecked(false);
                }

                // A radio item pre-selected by setFirstItem has its price added when its row is
                // first drawn, not when it is marked. first_check is then cleared so redraws and
                // recycling don't add it again. A sold-out item is skipped and keeps first_check.
                if (json.optBoolean("first_check") && initFirst && ssb_type.contains("radio"))
                {
                    if( !TextUtils.equals(ssb_display, "1"))
                    {
                        holder.rbTitle.setChecked(true);
                        boolean isTimeSale = this.isTimeSale || (!TextUtils.isEmpty(json.optString("ssb_price_sale"))&&!json.optString("ssb_price_sale").equals("0"));
                        if(menuActivity != null){
                            if(isTimeSale){
                                menuActivity.plusPrice(json.optString("ssb_price_sale"),json.optString("ssb_idx"));
                            }else{
                                menuActivity.plusPrice(price,json.optString("ssb_idx"));
                            }

                        }else{
                            if(isTimeSale){
                                marketMenuFrag.plusPrice(json.optString("ssb_price_sale"),json.optString("ssb_idx"));
                            }else{
                                marketMenuFrag.plusPrice(price,json.optString("ssb_idx"));
                            }

                        }
                        //최초로 한 번만 실행
                        json.put("first_check", false);
                    }
                }


                if(m_startEnd==0||m_startEnd==2){
                    price_text = "+" + Utils.makePriceComma(price) + "원" ;
                    sale_price_text = "+" + Utils.makePriceComma(price_sale) + "원" ;
                }else{
                    price_text = "+" + Utils.makePriceComma(price) + "원" ;
                    sale_price_text = "+" + Utils.makePriceComma(price_sale) + "원" ;
                }

                // Sold out: the price block is hidden and the texts greyed; otherwise colours are
                // restored because the row may have been grey before.
                if( ssb_display.equalsIgnoreCase("1") )
                {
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


                // On sale, the main price shows the sale amount and the second text shows the
                // regular price struck through; otherwise the second text is hidden.
                if (sale.equals("1")) {
                    holder.tvPrice.setText(sale_price_text);
                    holder.tvPriceSale.setText(price_text);

                    holder.tvPriceSale.setPaintFlags(holder.tvPriceSale.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    holder.tvPriceSale.setVisibility(View.VISIBLE);
                } else {
                    holder.tvPrice.setText(price_text);
                    holder.tvPriceSale.setText(sale_price_text);

                    holder.tvPriceSale.setBackgroundResource(0);
                    holder.tvPriceSale.setVisibility(View.GONE);
                }

                // Bottom divider only under the last row, and only when m_startEnd is neither 1
                // nor 2.
                if (position == m_items.length() - 1 && m_startEnd != 1 && m_startEnd != 2) {
                    holder.linearLine2.setVisibility(View.VISIBLE);
                } else {
                    holder.linearLine2.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return v;
    }

    /**
     * Widgets looked up once per inflated row, plus the price colours read at inflation.
     */
    class Holder {
        CheckBox cbTitle ;
        RadioButton rbTitle ;
        TextView menusTitle;
        TextView  tvPrice;
        TextView  tvPriceSale;
        LinearLayout linearLine1;
        LinearLayout linearLine2;

        TextView menuviewSoldout;
        LinearLayout ll_price;
        ColorStateList priceColors;
        ColorStateList priceSaleColors;
    }

    private void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Returns ssb_price unless ssb_sale is "1". In that case ssb_price_sale is parsed and printed
     * again as an integer, so "04500" becomes "4500". An empty or non-numeric sale price then
     * throws NumberFormatException.
     */
    public String getPrice(JSONObject json) {
        String sale = json.optString("ssb_sale");
        String price = json.optString("ssb_price");
        String price_sale = json.optString("ssb_price_sale");

        boolean nSale = sale.equals("1");

        if (nSale) {
            price = price_sale;
        }

        if (nSale) {
            price = String.format(Locale.KOREA, "%d",Integer.parseInt(price));
        }

        return price;
    }

    /**
     * Read by the click handler to find the radio item to deselect.
     */
    public int getPrevItemPos()
    {
        return m_prevItemPos;
    }

    public void setPrevItemPos(int  arg)
    {
        m_prevItemPos = arg;
    }


}
