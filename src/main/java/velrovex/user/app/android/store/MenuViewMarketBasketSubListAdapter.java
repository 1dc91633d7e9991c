/*
 * Binds market basket option rows from a JSONArray to list rows that show either a radio button or
 * a checkbox, a name and one or two prices. A row is shown as checked when its ssb_idx is in the
 * static MarketBasketFragment.m_market_ssbIdxList. Binding such a row also adds the idx to
 * OptionChageMarketBottomSheet.m_market_strOptions and stores the row as the previous selection,
 * which MenuViewMarketBasketSubList reads when it switches radio rows. The five-argument
 * constructor reports each basket row's price to plusPrice once, when it is built, and getPrice
 * gives the amount the list adds or subtracts on a tap.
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
import velrovex.user.app.android.bottomsheet.OptionChageMarketBottomSheet;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.market.store.MarketBasketFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuViewMarketBasketSubListAdapter extends BaseAdapter {
    private LayoutInflater m_liInflater = null;
    private JSONArray m_items = null;
    /**
     * -1 means no previous selection; both getView and the sub list overwrite it.
     */
    private int m_prevItemPos;
    private String m_prevItem_idx;
    private int m_startEnd;
    OptionChageMarketBottomSheet marketMenuFrag;
    MenuViewActivity menuActivity;
    private boolean initFirst = true;
    /**
     * Only ever turned on, once any row has a nonzero ssb_price_sale; the first constructor uses
     * it to choose which price to report.
     */
    private boolean isTimeSale = false;

    public MenuViewMarketBasketSubListAdapter(Context context, JSONArray items, int startEnd, OptionChageMarketBottomSheet marketMenuFrag, boolean isTimeSale) {
        m_items = items;
        m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos = -1;

        m_startEnd = startEnd;
        this.marketMenuFrag = marketMenuFrag;
        initFirst = true;
        this.isTimeSale = isTimeSale;

        //처음 장바구니 화면 셋팅시 옵션선택 해줘야함
        try {
            // For each row already in the basket, reports ssb_price_sale when isTimeSale is set,
            // otherwise ssb_price. Because the flag only turns on, one sale row switches every
            // later row: with rows A (sale 0), B (sale 500) and C all in the basket, A reports
            // ssb_price, and B and C report ssb_price_sale.
            for (int i = 0; i < m_items.length(); i++) {
                JSONObject jsonObject = m_items.getJSONObject(i);
                String ssb_idx = jsonObject.optString("ssb_idx");
                String price = jsonObject.optString("ssb_price");
                String priceSale = jsonObject.optString("ssb_price_sale");
                boolean isContain = MarketBasketFragment.m_market_ssbIdxList.contains(ssb_idx);
                if (!TextUtils.isEmpty(jsonObject.optString("ssb_price_sale")) && !jsonObject.optString("ssb_price_sale").equals("0")) {
                    this.isTimeSale = true;
                }
                if (isContain) {

                    // menuActivity is still null in this constructor, so the price goes to
                    // marketMenuFrag.
                    if (menuActivity != null) {
                        if (this.isTimeSale) {
                            menuActivity.plusPrice(priceSale, ssb_idx);
                        } else {
                            menuActivity.plusPrice(price, ssb_idx);
                        }
                    } else {
                        if (this.isTimeSale) {
                            marketMenuFrag.plusPrice(priceSale, ssb_idx);
                        } else {
                            marketMenuFrag.plusPrice(price, ssb_idx);
                        }
                    }


                }
            }
        } catch (JSONException e) {
            // A JSONException ends the loop, so rows after the failing one report no price.
            e.printStackTrace();
        }


    }
    /**
     * Stores both receivers but reports no basket prices.
     */
    public MenuViewMarketBasketSubListAdapter(Context context, JSONArray items, int startEnd, MenuViewActivity menuActv,
                                              OptionChageMarketBottomSheet marketMenuFrag, boolean isTimeSale) {
        m_items = items;
        m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos = -1;

        m_startEnd = startEnd;
        this.menuActivity = menuActv;

        this.marketMenuFrag = marketMenuFrag;
        initFirst = true;
        this.isTimeSale = isTimeSale;
    }

    /**
     * m_startEnd stays 0 and neither receiver is set.
     */
    public MenuViewMarketBasketSubListAdapter(Context context, JSONArray items) {
        m_items = items;
        m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_prevItemPos = -1;
    }

    public void setItems(JSONArray items) {
        m_items = items;
    }

    @Override
    public int getCount() {
        return m_items.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row object; the sub list reads m_items directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class Holder {
        CheckBox cbTitle;
        RadioButton rbTitle;
        TextView tvPrice;
        TextView tvPriceSale;
        LinearLayout ll_price;
        LinearLayout linearLine2;
        LinearLayout linearLine1;
        TextView menuviewSoldout;
        TextView menusTitle;
        ColorStateList priceColors;
        ColorStateList priceSaleColors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View viewRow = convertView;
        Holder viewHolder = null;

        if (viewRow == null) {
            // The layout depends on the global fragment name, so both layouts must contain every
            // id that is looked up below.
            if (Define.g_strFragmentName.contains("StoreViewFragmentNew_v2")) {
                viewRow = m_liInflater.inflate(R.layout.menuview_row, parent, false);
            } else {
                viewRow = m_liInflater.inflate(R.layout.menuview_row_new_basket, parent, false);
            }
            viewHolder = new Holder();
            viewHolder.cbTitle = (CheckBox) viewRow.findViewById(R.id.cb_menuview_menus);
            viewHolder.rbTitle = (RadioButton) viewRow.findViewById(R.id.rb_menuview_menus);

            viewHolder.tvPrice = (TextView) viewRow.findViewById(R.id.tv_menuview_menus_price);
            viewHolder.tvPriceSale = (TextView) viewRow.findViewById(R.id.tv_menuview_menus_price_sale);

            viewHolder.linearLine1 = (LinearLayout) viewRow.findViewById(R.id.line1);
            viewHolder.linearLine2 = (LinearLayout) viewRow.findViewById(R.id.line2);
            viewHolder.menuviewSoldout = (TextView) viewRow.findViewById(R.id.tv_menuview_soldout);
            viewHolder.menusTitle = (TextView) viewRow.findViewById(R.id.tv_menuview_menus_title);
            viewHolder.ll_price = (LinearLayout) viewRow.findViewById(R.id.ll_price);
            // The original color lists are kept so a row reused after showing a sold-out item gets
            // its normal price colors back.
            viewHolder.priceColors = viewHolder.tvPrice.getTextColors();
            viewHolder.priceSaleColors = viewHolder.tvPriceSale.getTextColors();
            viewRow.setTag(viewHolder);
        } else {
            viewHolder = (Holder) viewRow.getTag();
        }

        if (m_items.length() > 0) {
            try {
                JSONObject transData = (JSONObject) m_items.get(position);
                String ssb_idx = transData.optString("ssb_idx");
                String ssb_sale = transData.optString("ssb_sale");
                String tmpPrice = transData.optString("ssb_price");
                // An empty or missing ssb_price_sale shows as 0. Otherwise it must be an integer
                // string; NumberFormatException is not caught here and escapes getView.
                String tmpPriceSale = TextUtils.isEmpty(transData.optString("ssb_price_sale")) ? "0" : String.format(Locale.KOREA, "%d", Integer.parseInt(transData.optString("ssb_price_sale")));
                String ssb_type = transData.optString("ssb_type");
                String ssb_display = transData.optString("ssb_display");
                String ssb_max = transData.optString("ssb_max");
                transData.optString("str_option");

                if (ssb_max.equals("0"))
                    ssb_max = "1";

                // The checked state comes from the basket list, not the row's "check" flag, so a
                // row that is bound again shows the basket state and not taps made since.
                boolean isContain = MarketBasketFragment.m_market_ssbIdxList.contains(ssb_idx);
                if (ssb_type.equals("radio") && ssb_max.equals("1")) {
                    viewHolder.cbTitle.setVisibility(View.GONE);
                    viewHolder.rbTitle.setVisibility(View.VISIBLE);

                    viewHolder.menusTitle.setText(transData.optString("ssb_name"));
                    if (isContain) {
                        // Each bind of a basket row adds its idx again and makes it the previous
                        // selection, so scrolling can add repeats and move the previous position.
                        OptionChageMarketBottomSheet.m_market_strOptions.add(ssb_idx);
                        viewHolder.rbTitle.setChecked(true);
                        setPrevItemPos(position);
                        setPrevIdx(transData.optString("ssb_idx"));
                    } else {
                        viewHolder.rbTitle.setChecked(false);
                    }
                } else {
                    viewHolder.cbTitle.setVisibility(View.VISIBLE);
                    viewHolder.rbTitle.setVisibility(View.GONE);

                    viewHolder.menusTitle.setText(transData.optString("ssb_name"));
                    if (isContain) {
                        OptionChageMarketBottomSheet.m_market_strOptions.add(ssb_idx);
                        viewHolder.cbTitle.setChecked(true);
                        setPrevItemPos(position);
                        setPrevIdx(transData.optString("ssb_idx"));
                    } else {
                        viewHolder.cbTitle.setChecked(false);
                    }
                }

                if (!TextUtils.isEmpty(transData.optString("ssb_price_sale")) && !transData.optString("ssb_price_sale").equals("0")) {
                    isTimeSale = true;
                }

                // Both branches give each price a leading plus and a won suffix after
                // makePriceComma.
                if (m_startEnd == 0 || m_startEnd == 2) {
                    tmpPrice = "+" + Utils.makePriceComma(tmpPrice) + "원";
                    tmpPriceSale = "+" + Utils.makePriceComma(tmpPriceSale) + "원";
                } else {
                    tmpPrice = "+" + Utils.makePriceComma(tmpPrice) + "원";
                    tmpPriceSale = "+" + Utils.makePriceComma(tmpPriceSale) + "원";
                }

                // Sold-out rows hide the price block and gray the texts; the else branch restores
                // the normal colors on reused views.
                if (ssb_display.equalsIgnoreCase("1")) {
                    viewHolder.menuviewSoldout.setVisibility(View.VISIBLE);
                    viewHolder.ll_price.setVisibility(View.GONE);

                    viewHolder.menusTitle.setTextColor(Color.parseColor("#eaeaec"));
                    viewHolder.tvPrice.setTextColor(Color.parseColor("#eaeaec"));
                    viewHolder.tvPriceSale.setTextColor(Color.parseColor("#eaeaec"));
                } else {
                    viewHolder.menuviewSoldout.setVisibility(View.GONE);
                    viewHolder.ll_price.setVisibility(View.VISIBLE);
                    viewHolder.menusTitle.setTextColor(Color.parseColor("#262630"));
                    viewHolder.tvPrice.setTextColor(viewHolder.priceColors);
                    viewHolder.tvPriceSale.setTextColor(viewHolder.priceSaleColors);
                }

                // When ssb_sale is "1", the sale price becomes the main text and the regular price
                // is shown struck through in the second view.
                if (ssb_sale.equals("1")) {
                    viewHolder.tvPrice.setText(tmpPriceSale);
                    viewHolder.tvPriceSale.setText(tmpPrice);
                    viewHolder.tvPriceSale.setPaintFlags(viewHolder.tvPriceSale.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.tvPriceSale.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvPrice.setText(tmpPrice);
                    viewHolder.tvPriceSale.setText(tmpPriceSale);
                    viewHolder.tvPriceSale.setBackgroundResource(0);
                    viewHolder.tvPriceSale.setVisibility(View.GONE);
                }


                // The lower divider shows only under the last row and only when m_startEnd is
                // neither 1 nor 2.
                if (position == m_items.length() - 1 && m_startEnd != 1 && m_startEnd != 2) {
                    viewHolder.linearLine2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.linearLine2.setVisibility(View.GONE);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return viewRow;
    }

    private void refresh() {
        notifyDataSetChanged();
    }

    /**
     * When ssb_sale is "1", returns ssb_price_sale reparsed as an int, so "0500" gives "500", and
     * an empty or non-integer value throws NumberFormatException. Otherwise ssb_price is returned
     * as it is.
     */
    public String getPrice(JSONObject jsonObject) {
        String ssb_sale = jsonObject.optString("ssb_sale");
        String ssb_price = jsonObject.optString("ssb_price");
        String ssb_price_sale = jsonObject.optString("ssb_price_sale");

        boolean isSale = ssb_sale.equals("1") ? true : false;
        String str_returnPrice = isSale ? ssb_price_sale : ssb_price;

        if (isSale) {
            return String.format(Locale.KOREA, "%d", Integer.parseInt(str_returnPrice));
        }
        return str_returnPrice;
    }

    public int getPrevItemPos() {
        return m_prevItemPos;
    }

    public void setPrevItemPos(int position) {
        m_prevItemPos = position;
    }

    public String getPrevIdx() {
        return m_prevItem_idx;
    }

    public void setPrevIdx(String idx) {
        m_prevItem_idx = idx;
    }
}
