/*
 * Renders each option JSON object as a row with its name, price and sold-out state, using a radio
 * button for a radio type with max 0 or 1 and a checkbox otherwise, and reads the "check" flags
 * that MenuViewMarketTogetherBasketSubList sets on the same objects. When the row of a preselected
 * radio is first drawn, getView also reports that option's price to the activity or bottom sheet
 * and clears first_check, so the price is added once. getPrice gives the controller the amount to
 * add or subtract on each tap, and m_prevItemPos stores the last selected single-choice row for
 * the controller.
 */
package velrovex.user.app.android.store;

import android.content.Context;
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

import java.util.Locale;

import velrovex.user.app.android.R;
import velrovex.user.app.android.bottomsheet.OptionChageMarketBottomSheet;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuViewMarketTogetherBasketSubListAdapter extends BaseAdapter {
    /**
     * Shared with the controller; this class reads the objects and changes them in place without
     * copying them.
     */
    private JSONArray		m_items     	   = null;
    private LayoutInflater 	m_liInflater	   = null;
    /**
     * -1 means no single-choice radio is selected yet; only the controller reads and writes this
     * value.
     */
    private int 			m_prevItemPos;
    private boolean 		initFirst 		= true;
    private int             m_startEnd         = 0;

    /**
     * getView reports prices to menuActivity when it is set, and otherwise to marketMenuFrag.
     */
    MenuViewActivity menuActivity;
    OptionChageMarketBottomSheet marketMenuFrag;
    /**
     * getView can switch this on when a preselected radio carries a nonzero sale price, and it
     * then stays on for every later preselected row.
     */
    private boolean isTimeSale = false; // 태그 할인

    /**
     * Leaves startEnd at 0 and both price receivers null.
     */
    public MenuViewMarketTogetherBasketSubListAdapter(Context context, JSONArray items) {
        m_items	        = items;
        m_liInflater 	= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos	= -1;
    }

    public MenuViewMarketTogetherBasketSubListAdapter(Context context, JSONArray items, int startEnd, MenuViewActivity menuActivity, OptionChageMarketBottomSheet marketMenuFrag,
                                                      boolean isTimeSale) {
        m_items	        = items;
        m_liInflater 	= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos	= -1;
        m_startEnd	    = startEnd;
        this.menuActivity = menuActivity;
        this.marketMenuFrag = marketMenuFrag;

        this.initFirst = true;

        this.isTimeSale =isTimeSale;
    }

    public void setItems(JSONArray items) {
        m_items = items;
    }

    @Override
    public int getCount() {
        // setItems does not call notifyDataSetChanged, so a different array shows only when the
        // list next asks for rows.
        return m_items.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the JSON object; the controller reads m_items directly
        // instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder ;
        View view ;

        // The layout is chosen only when a row view is created, from the global fragment name;
        // recycled views keep the layout they were first inflated with.
        if( convertView == null ) {
            if(Define.g_strFragmentName.contains("StoreViewFragmentNew_v2")) {
                view = m_liInflater.inflate(R.layout.menuview_row, parent, false);
            }else {
                view = m_liInflater.inflate(R.layout.menuview_row_new, parent, false);
            }

            holder = new Holder();

            holder.cbTitle = view.findViewById(R.id.cb_menuview_menus);
            holder.rbTitle = view.findViewById(R.id.rb_menuview_menus);
            holder.tvPrice = view.findViewById(R.id.tv_menuview_menus_price);
            holder.tvPriceSale = view.findViewById(R.id.tv_menuview_menus_price_sale);
            holder.linearLine1	  = view.findViewById(R.id.line1);
            holder.linearLine2	  = view.findViewById(R.id.line2);
            holder.menuviewSoldout  = view.findViewById(R.id.tv_menuview_soldout);
            holder.menusTitle = view.findViewById(R.id.tv_menuview_menus_title);
            holder.ll_price = view.findViewById(R.id.ll_price);
            // The original price colors are saved once per view, so a recycled row that was greyed
            // out as sold out can be restored below.
            holder.priceColors = holder.tvPrice.getTextColors();
            holder.priceSaleColors = holder.tvPriceSale.getTextColors();

            view.setTag(holder);
        }
        else {
            holder = (Holder) convertView.getTag();
            view = convertView;
        }

        // Top divider on the first row only; it is set on every call because views are recycled.
        if(position == 0) {
            holder.linearLine1.setVisibility(View.VISIBLE);
        }
        else {
            holder.linearLine1.setVisibility(View.GONE);
        }

        if(m_items.length() > 0) {
            try {
                JSONObject itemObj      = (JSONObject) m_items.get(position);
                String     sale         =  itemObj.optString("ssb_sale");
                String 	   price        =  itemObj.optString("ssb_price");
                // ssb_price_sale must hold a plain integer or be empty. An empty value counts as
                // 0; parseInt throws on anything else. Formatting with %d turns "05000" into "5000".
                String     price_sale_raw = itemObj.optString("ssb_price_sale");
                String 	   price_sale   = TextUtils.isEmpty(price_sale_raw) ? "0" : String.format(Locale.KOREA, "%d", Integer.parseInt(price_sale_raw));
                String     type         =  itemObj.optString("ssb_type");
                String     display      =  itemObj.optString("ssb_display");
                String     max       =  itemObj.optString("ssb_max");

                // Same 0-to-1 rule as the controller, so both agree on which rows are
                // single-choice radios.
                if(max.equals("0")) {
                    max = "1";
                }

                if(type.contains("radio") && max.equals("1")) {
                    holder.cbTitle.setVisibility(View.GONE);
                    holder.rbTitle.setVisibility(View.VISIBLE);

                    holder.menusTitle.setText(itemObj.optString("ssb_name"));

                    if(itemObj.optBoolean("check")) {
                        holder.rbTitle.setChecked(true);
                    }
                    else {
                        holder.rbTitle.setChecked(false);
                    }
                }
                else {
                    holder.cbTitle.setVisibility(View.VISIBLE);
                    holder.rbTitle.setVisibility(View.GONE);

                    holder.menusTitle.setText(itemObj.optString("ssb_name"));
                    if(itemObj.optBoolean("check")) {
                        holder.cbTitle.setChecked(true);
                    }
                    else {
                        holder.cbTitle.setChecked(false);
                    }
                }

                // The first draw of a preselected in-stock radio adds its price, using
                // ssb_price_sale when isTimeSale is on and ssb_price otherwise. Clearing
                // first_check afterwards stops a recycled or redrawn row from adding it again.
                // Example: with ssb_price "1000", ssb_price_sale "800" and isTimeSale off, the
                // nonzero sale price turns isTimeSale on and "800" is added.
                if(itemObj.optBoolean("first_check") && this.initFirst && type.contains("radio") && !TextUtils.equals(display, "1")) {
                    holder.rbTitle.setChecked(true);

                    if (!TextUtils.isEmpty(itemObj.optString("ssb_price_sale")) && !itemObj.optString("ssb_price_sale").equals("0")) {
                        isTimeSale = true;
                    }

                    if(menuActivity != null) {
                        if(isTimeSale) {
                            menuActivity.plusPrice(itemObj.optString("ssb_price_sale"), itemObj.optString("ssb_idx"));
                        }else {
                            menuActivity.plusPrice(price, itemObj.optString("ssb_idx"));
                        }
                    }else {
                        if(isTimeSale) {
                            marketMenuFrag.plusPrice(itemObj.optString("ssb_price_sale"), itemObj.optString("ssb_idx"));
                        }else {
                            marketMenuFrag.plusPrice(price, itemObj.optString("ssb_idx"));
                        }

                    }

                    itemObj.put("first_check", false);
                }

                // Both branches build the same text, a "+" before the result of
                // Utils.makePriceComma and "원" after it, so m_startEnd does not change the price
                // labels.
                if(m_startEnd == 0 || m_startEnd == 2) {
                    price = "+"+Utils.makePriceComma(price)+"원";
                    price_sale = "+"+Utils.makePriceComma(price_sale)+"원";
                }else {
                    price = "+"+Utils.makePriceComma(price)+"원";
                    price_sale = "+"+Utils.makePriceComma(price_sale)+"원";
                }

                // Sold-out rows hide the price block and grey out the texts; the else branch
                // restores the colors because this view may be recycled from a sold-out row.
                if (display.equalsIgnoreCase("1")) {
                    holder.menuviewSoldout.setVisibility(View.VISIBLE);
                    holder.ll_price.setVisibility(View.GONE);
                    holder.menusTitle.setTextColor(Color.parseColor("#eaeaec"));
                    holder.tvPrice.setTextColor(Color.parseColor("#eaeaec"));
                    holder.tvPriceSale.setTextColor(Color.parseColor("#eaeaec"));
                }
                else {
                    holder.menuviewSoldout.setVisibility(View.GONE);
                    holder.ll_price.setVisibility(View.VISIBLE);
                    holder.menusTitle.setTextColor(Color.parseColor("#262630"));
                    holder.tvPrice.setTextColor(holder.priceColors);
                    holder.tvPriceSale.setTextColor(holder.priceSaleColors);
                }

                // With ssb_sale "1" the main label shows the sale price and the second label shows
                // the regular price struck through; otherwise only the regular price is visible.
                if(sale.equals("1")) {
                    holder.tvPrice.setText(price_sale);
                    holder.tvPriceSale.setText(price);
                    holder.tvPriceSale.setPaintFlags(holder.tvPriceSale.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    holder.tvPriceSale.setVisibility(View.VISIBLE);
                }
                else {
                    holder.tvPrice.setText(price);
                    holder.tvPriceSale.setText(price_sale);

                    holder.tvPriceSale.setBackgroundResource(0);
                    holder.tvPriceSale.setVisibility(View.GONE);
                }

                // Bottom divider only after the last row, and only when m_startEnd is neither 1
                // nor 2.
                if((position == m_items.length() -1) && (m_startEnd != 1 && m_startEnd != 2)) {
                    holder.linearLine2.setVisibility(View.VISIBLE);
                }else {
                    holder.linearLine2.setVisibility(View.GONE);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    private void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Returns the amount the controller adds or subtracts on a tap. With ssb_sale "1",
     * ssb_price_sale is parsed and reformatted ("03000" gives "3000"), and parseInt throws
     * NumberFormatException when that value is empty or not an integer; otherwise ssb_price is
     * returned as stored.
     */
    public String getPrice(JSONObject item) {
        String 	   sale         =  item.optString("ssb_sale");
        String 	   price        =  item.optString("ssb_price");
        String 	   price_sale   =  item.optString("ssb_price_sale");

        boolean toggles = false;
        if(sale.equals("1"))   toggles = true;

        if(toggles) {
            price = price_sale;
            price = String.format(Locale.KOREA, "%d", Integer.parseInt(price));
        }

        return price;
    }

    public int getPrevItemPos() { return m_prevItemPos; }

    public void setPrevItemPos(int position) {
       m_prevItemPos = position;
    }

    class Holder {
        CheckBox cbTitle;
        RadioButton rbTitle;
        TextView tvPrice;
        TextView tvPriceSale;
        LinearLayout linearLine1;
        LinearLayout linearLine2;
        TextView menuviewSoldout;
        TextView menusTitle;
        LinearLayout ll_price;
        android.content.res.ColorStateList priceColors;
        android.content.res.ColorStateList priceSaleColors;
    }
}
