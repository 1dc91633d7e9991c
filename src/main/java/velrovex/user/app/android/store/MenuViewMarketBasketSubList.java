/*
 * Drives a list of option rows for one market basket item. setItems stores the JSON rows and
 * clears each row's "check" flag, setFirstItem builds the adapter and pre-checks rows, and
 * onItemClick toggles rows as the user taps them. A row's selection is held in three places that
 * are updated together: the "check" key of the row object, the row's RadioButton or CheckBox, and
 * the static OptionChageMarketBottomSheet.m_market_strOptions list of ssb_idx values. Toggles also
 * send the row's price to plusPrice or minusPrice on the activity when one was given, otherwise on
 * the bottom sheet.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import velrovex.user.app.android.R;
import velrovex.user.app.android.bottomsheet.OptionChageMarketBottomSheet;
import velrovex.user.app.android.bottomsheet.OptionChangeBottomSheet;
import velrovex.user.app.android.market.store.MarketBasketFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as an AsyncTask, whose background step only returns the stored rows, and as the list's
 * item click listener.
 */
public class MenuViewMarketBasketSubList extends AsyncTask<String, Integer, JSONArray> implements AdapterView.OnItemClickListener {

    private Context m_context = null;
    private ListView m_list = null;
    /**
     * The same JSONArray instance is handed to the adapter in setFirstItem, so "check" flags
     * written here and the adapter's rows are one set of objects.
     */
    private JSONArray m_items = null;
    /**
     * Passed through to the adapter, where it decides whether the lower divider under the last row
     * is shown.
     */
    private int m_startEnd = 0;
    private MenuViewMarketBasketSubListAdapter m_adapter = null;
    /**
     * onItemClick sends prices to act when it is not null and to this bottom sheet otherwise.
     */
    private OptionChageMarketBottomSheet fragment;
    private MenuViewActivity act;
    private boolean isTimeSale = false;
    /**
     * Set when a radio row is turned off and cleared when one is turned on; while set, switching
     * away from the previous radio row skips minusPrice.
     */
    private boolean isInitRadio = false;


    public MenuViewMarketBasketSubList(Context context, ListView list, OptionChageMarketBottomSheet fragment) {
        m_context = context;
        m_list = list;
        this.fragment = fragment;
        // The height is recalculated once, after the first layout change, through post so it runs
        // after that layout pass; the listener then removes itself so later layouts do not
        // recalculate.
        m_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final View.OnLayoutChangeListener listener = this;
                m_list.post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.calculateListHeight(m_list);
                        m_list.removeOnLayoutChangeListener(listener);
                    }
                });
            }
        });
    }

    /**
     * Used with an activity as the price receiver; isTimeSale is passed on to the adapter in
     * setFirstItem.
     */
    public MenuViewMarketBasketSubList(Context context, ListView list, MenuViewActivity act, boolean isTimeSale1) {
        m_context = context;
        m_list = list;
        this.act = act;
        isTimeSale = isTimeSale1;
        m_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final View.OnLayoutChangeListener listener = this;
                m_list.post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.calculateListHeight(m_list);
                        m_list.removeOnLayoutChangeListener(listener);
                    }
                });
            }
        });
    }

    public MenuViewMarketBasketSubList(Context context, ListView list, boolean isTimeSale1) {
        m_context = context;
        m_list = list;
        act = act;
        isTimeSale = isTimeSale1;
        m_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final View.OnLayoutChangeListener listener = this;
                m_list.post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.calculateListHeight(m_list);
                        m_list.removeOnLayoutChangeListener(listener);
                    }
                });
            }
        });
    }

    /**
     * Every row's "check" is reset to false before storing, so selections come only from
     * setFirstItem and from taps. A JSONException stops the loop part-way, but the rows are still
     * stored.
     */
    public void setItems(JSONArray items) {
        try {
            for (int i = 0; i < items.length(); i++) {

                ((JSONObject) items.get(i)).put("check", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        m_items = items;
    }

    /**
     * Same reset as the one-argument setItems; it also keeps startEnd for the adapter and scrolls
     * the list back to its top row.
     */
    public void setItems(JSONArray items, String pref, int startEnd) {
        try {
            for (int i = 0; i < items.length(); i++) {
                ((JSONObject) items.get(i)).put("check", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        m_items = items;
        m_startEnd = startEnd;

        if (m_list != null)
            m_list.setSelection(0);
    }


    /**
     * Call this after setItems. A new adapter is built on every call, and its constructor reports
     * the price of each row in MarketBasketFragment.m_market_ssbIdxList again. Example: rows
     * [checkbox A, radio B (ssb_max 1), radio C]. For i=0, A has ssb_max 0, so the inner loop
     * stops at B at once, and A is checked only if it is in the basket list. For i=1, B and then C
     * are considered; B is checked and becomes the previous row. Only the first radio row that is
     * not sold out is checked this way; later rows, except radio rows that are not sold out, are
     * still matched against the basket list.
     */
    public void setFirstItem() {
        m_adapter = new MenuViewMarketBasketSubListAdapter(m_context, m_items, m_startEnd, fragment, isTimeSale);
        m_list.setAdapter(m_adapter);
        m_list.setOnItemClickListener(this);

        try {
            // Once true, both the inner scan and the radio pre-check below are skipped for every
            // remaining row.
            boolean radioSet = false;
            for (int i = 0; i < m_items.length(); i++) {
                JSONObject transData = m_items.optJSONObject(i);
                int ssb_max = transData.optInt("ssb_max", 0);
                int index = 0;
                // Runs only while no radio row has been chosen; each available radio row it checks
                // becomes the adapter's previous position and idx, so the last one checked in the
                // scan is the one remembered.
                for (int j = 0; !radioSet && j < m_items.length(); j++) {
                    JSONObject transData2 = m_items.optJSONObject(j);
                    if (transData2.optString("ssb_type").equals("radio") && !transData2.optString("ssb_display").equals("1")) {
                        if (index >= ssb_max) {
                            break;
                        }
                        m_items.optJSONObject(j).put("check", true);
                        m_adapter.setPrevItemPos(j);
                        m_adapter.setPrevIdx(transData2.optString("ssb_idx"));
                        index++;
                    }
                }

                // Radio rows never reach the basket match below; the first available one is
                // checked and sets radioSet, and later available radio rows are passed over
                // unchanged.
                if (transData.optString("ssb_type").equals("radio") && !transData.optString("ssb_display").equals("1")) {
                    if (!radioSet) {
                        m_items.optJSONObject(i).put("check", true);
                        m_adapter.setPrevItemPos(i);
                        m_adapter.setPrevIdx(transData.optString("ssb_idx"));
                    }
                    radioSet = true;
                    continue;
                }
                // Checkbox rows and sold-out radio rows are checked only when their ssb_idx is in
                // the basket list.
                String index1 = transData.optString("ssb_idx");
                if (MarketBasketFragment.m_market_ssbIdxList.contains(index1)) {
                    m_items.optJSONObject(i).put("check", true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        m_adapter.setItems(m_items);

    }

    @Override
    protected JSONArray doInBackground(String... arg0) {
        // No work is done off the main thread; the stored rows are returned and onPostExecute adds
        // nothing.
        return m_items;
    }

    @Override
    protected void onPostExecute(JSONArray result) {
        super.onPostExecute(result);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Rows are read by list position, so m_items and the adapter must keep the same order.
            JSONObject tmpData = (JSONObject) m_items.get(position);
            // Read before any state changes. When ssb_sale is "1", getPrice parses ssb_price_sale,
            // and a NumberFormatException there is not caught by this method.
            String tmpPrice = m_adapter.getPrice(tmpData);
            String type = tmpData.optString("ssb_type");
            String idx = tmpData.optString("ssb_idx");
            String display = tmpData.optString("ssb_display");
            String max = tmpData.optString("ssb_max");

            // Both controls are looked up because every row layout holds both; the adapter hides
            // one of them depending on the row type.
            RadioButton rb = (RadioButton) view.findViewById(R.id.rb_menuview_menus);
            CheckBox cb = (CheckBox) view.findViewById(R.id.cb_menuview_menus);

            // A max of "0" counts as 1, as in the adapter. So a radio row with ssb_max 0 or 1 is
            // single choice, while a radio row with ssb_max 2 or with no ssb_max goes to the
            // checkbox branch.
            if (max.equals("0"))
                max = "1";

            // Sold-out rows only show a toast; no flag, list entry or price changes.
            if (display.equals("1")) {
                Utils.showToast("품절된 상품입니다.");
                return;
            }


            if (type.equals("radio") && max.equals("1")) {
                // The idx is added before the button state is checked and is added again on
                // turn-on below, so the list can hold it twice until a HashSet rebuild collapses
                // the repeats.
                OptionChageMarketBottomSheet.m_market_strOptions.add(idx);
                int prevOption = m_adapter.getPrevItemPos();

                if (prevOption != -1) {
                    if (prevOption != position) {
                        // If the previous row is off screen, a new view is built for it and
                        // unchecked, which does not change any row on screen.
                        View view2 = getViewByPosition(prevOption, m_list);

                        if (view2 != null) {

                            RadioButton rb2 = (RadioButton) view2.findViewById(R.id.rb_menuview_menus);

                            if (rb2 != null) {
                                // The HashSet copy drops duplicates and loses list order, so the
                                // single remove below clears the old idx completely.
                                OptionChageMarketBottomSheet.m_market_strOptions = new ArrayList<>(new HashSet<>(OptionChageMarketBottomSheet.m_market_strOptions));
                                OptionChageMarketBottomSheet.m_market_strOptions.remove(m_adapter.getPrevIdx());
                                rb2.setChecked(false);
                            }
                        }

                        // The previous row's flag and list entry are cleared even when no view for
                        // it was found.
                        JSONObject prevData = (JSONObject) m_items.get(prevOption);
                        prevData.put("check", false);
                        OptionChageMarketBottomSheet.m_market_strOptions = new ArrayList<>(new HashSet<>(OptionChageMarketBottomSheet.m_market_strOptions));
                        OptionChageMarketBottomSheet.m_market_strOptions.remove(m_adapter.getPrevIdx());

                        // The subtracted amount comes from getPrice, the same amount a tap adds.
                        if (!isInitRadio) {
                            if (act != null) {
                                act.minusPrice(m_adapter.getPrice(prevData), prevData.optString("ssb_idx"));
                            } else {
                                fragment.minusPrice(m_adapter.getPrice(prevData), prevData.optString("ssb_idx"));
                            }
                        }
                    }
                }
                // Tapping the radio row that is already checked stops here, after its idx was
                // added above, so a radio row cannot be turned off by tapping it again.
                boolean checked = rb.isChecked();
                if (checked) {
                    return;
                }


                if (!checked) {//켜기
                    OptionChageMarketBottomSheet.m_market_strOptions.add(idx);
                    // Cleared so that the next switch to another radio row subtracts this row's
                    // price.
                    isInitRadio = false;
                    rb.setChecked(!checked);
                    tmpData.put("check", !checked);

                    if (act != null) {
                        act.plusPrice(tmpPrice, idx);
                    } else {
                        fragment.plusPrice(tmpPrice, idx);
                    }

                    // Remembered so that the next radio tap knows which row to uncheck and whose
                    // price to subtract.
                    m_adapter.setPrevItemPos(position);
                    m_adapter.setPrevIdx(tmpData.optString("ssb_idx"));
                } else {
                    //옵션값을 찾아서 지워야한다
                    OptionChangeBottomSheet.m_strOptions = new ArrayList<>(new HashSet<>(OptionChangeBottomSheet.m_strOptions));
                    OptionChangeBottomSheet.m_strOptions.remove(idx);
                    isInitRadio = true;
                    rb.setChecked(false);
                    tmpData.put("check", false);

                    if (act != null) {
                        act.minusPrice(tmpPrice, idx);
                    } else {
                        fragment.minusPrice(tmpPrice, idx);
                    }

                    m_adapter.setPrevItemPos(position);
                    m_adapter.setPrevIdx(tmpData.optString("ssb_idx"));
                }

            } else {

                boolean isChecked = cb.isChecked();
                // optInt gives 0 for a missing or non-numeric ssb_max, and 0 turns the limit off.
                int optMax = tmpData.optInt("ssb_max");

                if (optMax > 0 && !isChecked) {
                    // Counts checked rows across the whole list, radio rows included. Example:
                    // with optMax 2 and two rows already checked, a third tap shows the limit
                    // toast and changes nothing.
                    int checkCount = 0;
                    for (int i = 0; i < m_items.length(); i++) {
                        JSONObject transData = m_items.optJSONObject(i);
                        if (transData.optBoolean("check")) {//JSONObject 에 "check" key가 없을때 checkCount++ 하면 안됨.

                            checkCount++;
                        }

                    }
                    // The test is equality, so a count already above optMax does not block a
                    // further check.
                    if (optMax == checkCount) {
                        Utils.showToast(optMax + "개만 선택이 가능합니다");
                        return;
                    }

                }


                if (!isChecked) {//켜기
                    OptionChageMarketBottomSheet.m_market_strOptions.add(idx);
                    cb.setChecked(!isChecked);
                    tmpData.put("check", !isChecked);

                    if (act != null) {
                        act.plusPrice(tmpPrice, idx);
                    } else {
                        fragment.plusPrice(tmpPrice, idx);
                    }

                } else {//끄기

                    // Rebuilt through a HashSet first so that one remove clears every copy of the
                    // idx.
                    OptionChageMarketBottomSheet.m_market_strOptions = new ArrayList<>(new HashSet<>(OptionChageMarketBottomSheet.m_market_strOptions));
                    OptionChageMarketBottomSheet.m_market_strOptions.remove(idx);
                    cb.setChecked(false);
                    tmpData.put("check", false);

                    if (act != null) {
                        act.minusPrice(tmpPrice, idx);
                    } else {
                        fragment.minusPrice(tmpPrice, idx);
                    }
                }
            }

            // Every branch that reaches here records the tapped row, checkbox rows included. After
            // a checkbox tap, the next radio tap on another row treats that checkbox row as the
            // previous selection.
            m_adapter.setPrevItemPos(position);
            m_adapter.setPrevIdx(tmpData.optString("ssb_idx"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Visible positions map to a child index. Example: first visible 3 with 5 children covers 3 to
     * 7, so position 5 is child 2. Any other position gets a fresh row from the adapter's getView
     * with no convertView, which runs that row's binding again.
     */
    private View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition
                + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * Joins without spaces, for example ["3","7"] gives "3,7".
     */
    public static String listToString(List<String> list) {
        return String.join(",", list);
    }
}
