/*
 * Binds each JSON option object to a row with a checkbox or radio button, a name, and a price or a
 * sale-price pair, caching the row's views in a Holder stored as the view tag. Radio rows whose
 * first_check flag was set by MenuViewSubList.setFirstItem add their price to the owning activity
 * or fragment the first time they are drawn, and the flag is then cleared. MenuViewSubList reads
 * the check flags this adapter renders, calls getPrice for the amount of each selection, and keeps
 * the last selected position in m_prevItemPos.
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

import java.util.Locale;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.market.store.MarketMenuViewFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuViewSubListAdapter extends BaseAdapter {

    private LayoutInflater m_liInflater = null;
    private JSONArray m_items;
    /**
     * -1 until a row is selected; MenuViewSubList reads and writes it to find the radio row to
     * un-select.
     */
    private int m_prevItemPos;
    /**
     * The last row gets the bottom divider only when this is neither 1 nor 2.
     */
    private int m_startEnd;
    private boolean initFirst = true;
    /**
     * Once true, first-checked rows add ssb_price_sale instead of ssb_price; getView can set it to
     * true, and nothing here sets it back to false.
     */
    private boolean isTimeSale = false;
    /**
     * Price changes from first-checked rows go to menuActivity when it is non-null, otherwise to
     * marketMenuFrag.
     */
    MenuViewActivity menuActivity;
    MarketMenuViewFragment marketMenuFrag;

    /**
     * Leaves both owners null and m_startEnd at 0.
     */
    public MenuViewSubListAdapter(Context con, JSONArray items) {
        m_items = items;
        m_liInflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos = -1;
    }

    public MenuViewSubListAdapter(Context con, JSONArray items, int startEnd, MenuViewActivity menuAct, MarketMenuViewFragment marketMenuViewFragment, boolean isTimeSale) {
        m_items = items;
        m_liInflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos = -1;
        m_startEnd = startEnd;
        menuActivity = menuAct;
        marketMenuFrag = marketMenuViewFragment;
        initFirst = true;
        this.isTimeSale = isTimeSale;
    }

    /**
     * Replaces only the reference; notifyDataSetChanged is not called here.
     */
    public void setItems(JSONArray items) {
        m_items = items;
    }

    @Override
    public int getCount() {
        return m_items.length();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int ps, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {

            // The row layout depends on the name held in Define.g_strFragmentName when the row is
            // inflated; recycled rows keep the layout they were made with.
            if (Define.g_strFragmentName.contains("StoreViewFragmentNew_v2")) {
                convertView = m_liInflater.inflate(R.layout.menuview_row, parent, false);
            } else {
                convertView = m_liInflater.inflate(R.layout.menuview_row_new, parent, false);
            }
            holder = new Holder();
            holder.cbTitle = (CheckBox) convertView.findViewById(R.id.cb_menuview_menus);
            holder.rbTitle = (RadioButton) convertView.findViewById(R.id.rb_menuview_menus);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_menuview_menus_price);
            holder.tvPriceSale = (TextView) convertView.findViewById(R.id.tv_menuview_menus_price_sale);
            holder.linearLine1 = (LinearLayout) convertView.findViewById(R.id.line1);
            holder.linearLine2 = (LinearLayout) convertView.findViewById(R.id.line2);
            holder.menuviewSoldout = (TextView) convertView.findViewById(R.id.tv_menuview_soldout);
            holder.menusTitle = (TextView) convertView.findViewById(R.id.tv_menuview_menus_title);
            holder.ll_price = (LinearLayout) convertView.findViewById(R.id.ll_price);
            // The original price colors are saved so that a recycled row that last showed a
            // sold-out item can have them restored.
            holder.priceColors = holder.tvPrice.getTextColors();
            holder.priceSaleColors = holder.tvPriceSale.getTextColors();
            convertView.setTag(holder);

        } else {

            holder = (Holder) convertView.getTag();

        }

        // The top divider appears only on the first row.
        if (ps == 0)
            holder.linearLine1.setVisibility(View.VISIBLE);
        else
            holder.linearLine1.setVisibility(View.GONE);

        final int pos = ps;

        if (m_items.length() > 0)
            try {
                JSONObject item = (JSONObject) m_items.get(pos);
                String sale = item.optString("ssb_sale");
                String price = item.optString("ssb_price");
                // An empty ssb_price_sale reads as 0; otherwise it must hold a whole number. A
                // NumberFormatException is not caught by the JSONException handler below.
                String priceSale = TextUtils.isEmpty(item.optString("ssb_price_sale")) ? "0" : String.format(Locale.KOREA, "%d", Integer.parseInt(item.optString("ssb_price_sale")));
                String type = item.optString("ssb_type");
                String display = item.optString("ssb_display");
                String getMax = item.optString("ssb_max");

                // An ssb_max of 0 counts as 1, so such radio rows show a radio button; radio rows
                // with a higher ssb_max show a checkbox.
                if (getMax.equals("0")) {
                    getMax = "1";
                }

                if (type.contains("radio") && getMax.equals("1")) {
                    holder.cbTitle.setVisibility(View.GONE);
                    holder.rbTitle.setVisibility(View.VISIBLE);
                    holder.menusTitle.setText(item.optString("ssb_name"));

                    if (item.optBoolean("check")) {
                        holder.rbTitle.setChecked(true);
                    } else {
                        holder.rbTitle.setChecked(false);
                    }
                } else {
                    holder.cbTitle.setVisibility(View.VISIBLE);
                    holder.rbTitle.setVisibility(View.GONE);
                    holder.menusTitle.setText(item.optString("ssb_name"));

                    if (item.optBoolean("check")) {
                        holder.cbTitle.setChecked(true);
                    } else {
                        holder.cbTitle.setChecked(false);
                    }
                }
                // Adds the pre-selected radio row's price once: first_check is cleared afterwards,
                // so redrawing the row or scrolling back to it does not add the price again.
                // Sold-out rows are skipped. Example: ssb_price 1000 and ssb_price_sale 800 add
                // 800 and set isTimeSale.
                if (item.optBoolean("first_check") && initFirst && type.contains("radio") && !TextUtils.equals(display,"1")) {
                    holder.rbTitle.setChecked(true);
                    if(!TextUtils.isEmpty(item.optString("ssb_price_sale")) && !item.optString("ssb_price_sale").equals("0")){
                        isTimeSale = true;
                    }
                    if (menuActivity != null) {
                        if(isTimeSale) {
                            menuActivity.plusPrice(item.optString("ssb_price_sale"), item.optString("ssb_idx"));
                        }else {
                            menuActivity.plusPrice(price, item.optString("ssb_idx"));
                        }
                    } else {
                        if(isTimeSale) {
                            marketMenuFrag.plusPrice(item.optString("ssb_price_sale"), item.optString("ssb_idx"));
                        } else {
                            marketMenuFrag.plusPrice(price, item.optString("ssb_idx"));
                        }
                    }
                    item.put("first_check", false);
                }
                String Price;
                String sPrice;

                if (m_startEnd == 0 || m_startEnd == 2) {
                    Price = "+" + Utils.makePriceComma(price) + "원";
                    sPrice = "+" + Utils.makePriceComma(priceSale) + "원";
                } else {
                    Price = "+" + Utils.makePriceComma(price) + "원";
                    sPrice = "+" + Utils.makePriceComma(priceSale) + "원";
                }
                // Sold-out rows hide the price block and grey out the texts; the else branch
                // restores the colors because a recycled row may still be grey.
                if (display.equalsIgnoreCase("1")) {
                    // 품절상품표시
                    holder.menuviewSoldout.setVisibility(View.VISIBLE);
                    holder.ll_price.setVisibility(View.GONE);
                    holder.menusTitle.setTextColor(Color.parseColor("#eaeaec"));
                    holder.tvPrice.setTextColor(Color.parseColor("#eaeaec"));
                    holder.tvPriceSale.setTextColor(Color.parseColor("#eaeaec"));
                } else {
                    holder.menuviewSoldout.setVisibility(View.GONE);
                    holder.ll_price.setVisibility(View.VISIBLE);
                    holder.menusTitle.setTextColor(Color.parseColor("#262630"));
                    holder.tvPrice.setTextColor(holder.priceColors);
                    holder.tvPriceSale.setTextColor(holder.priceSaleColors);
                }

                // On sale, the main price field shows the sale amount, and the second field shows
                // the regular price struck through.
                if (sale.equals("1")) {
                    holder.tvPrice.setText(sPrice);
                    holder.tvPriceSale.setText(Price);
                    holder.tvPriceSale.setPaintFlags(holder.tvPriceSale.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvPriceSale.setVisibility(View.VISIBLE);
                } else {
                    holder.tvPrice.setText(Price);
                    holder.tvPriceSale.setText(sPrice);
                    holder.tvPriceSale.setBackgroundResource(0);
                    // When the item is not on sale, the second price field is hidden.
                    holder.tvPriceSale.setVisibility(View.GONE);
                }
                // The bottom divider appears only on the last row, and only when m_startEnd is
                // neither 1 nor 2. Example: 4 rows with m_startEnd 0 show it at position 3.
                if (pos == m_items.length() - 1 && m_startEnd != 1 && m_startEnd != 2) {
                    holder.linearLine2.setVisibility(View.VISIBLE);
                } else {
                    holder.linearLine2.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        return convertView;
    }

    private void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Chooses the amount the click handler adds or subtracts: ssb_price_sale when ssb_sale is "1",
     * otherwise ssb_price as stored. The sale value goes through Integer.parseInt, so "0800"
     * becomes "800"; an empty or non-numeric sale value throws NumberFormatException, which
     * onItemClick does not catch.
     */
    public String getPrice(JSONObject item) {
        String res = "";
        String sale = item.optString("ssb_sale");
        String price = item.optString("ssb_price");
        String salePrice = item.optString("ssb_price_sale");

        boolean isSale = sale.equals("1");

        if (isSale) {
            res = salePrice;
        } else {
            res = price;
        }
        return isSale ? String.format(Locale.KOREA, "%d", Integer.parseInt(res)) : res;
    }


    /**
     * Holds one row's views, looked up once at inflate time, plus the row's original price colors.
     */
    class Holder {
        CheckBox cbTitle;
        RadioButton rbTitle;
        LinearLayout linearLine1;
        LinearLayout linearLine2;
        LinearLayout ll_price;

        TextView tvPrice;
        TextView tvPriceSale;
        TextView menusTitle;
        TextView menuviewSoldout;
        ColorStateList priceColors;
        ColorStateList priceSaleColors;
    }

    public int getPrevItemPos() {
        return m_prevItemPos;
    }

    public void setPrevItemPos(int prevItemPos) {
        m_prevItemPos = prevItemPos;
    }
}
