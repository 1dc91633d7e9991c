/*
 * Drives one option list of a menu item: it resets the options' check flags, binds them to
 * MenuViewMarketTogetherBasketSubListAdapter, preselects in-stock radio options, and then turns
 * each tap into a check-state change plus a plusPrice or minusPrice call. The constructor used
 * decides where prices go: the one taking the bottom sheet leaves act null, so prices go to the
 * sheet, while the one taking MenuViewActivity sets act, so they go there. Callers must pass items
 * through setItems before setFirstItem, because setFirstItem builds the adapter from m_items. The
 * JSON objects are shared with the adapter and changed in place, so the "check" flag set here is
 * what getView draws.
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

import velrovex.user.app.android.R;
import velrovex.user.app.android.bottomsheet.OptionChageMarketBottomSheet;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AsyncTask, but doInBackground only returns m_items, so executing the task loads nothing;
 * the real work happens on the UI thread through setFirstItem and onItemClick.
 */
public class MenuViewMarketTogetherBasketSubList extends AsyncTask<String, Integer, JSONArray> implements AdapterView.OnItemClickListener {
    private Context			m_context;
    private ListView		m_list;

    private JSONArray		m_items				= null;
    /**
     * Passed to the adapter, which uses it only to decide whether the closing divider row is
     * shown.
     */
    private int             m_startEnd          = 0;

    private MenuViewMarketTogetherBasketSubListAdapter m_adapter 		= null;

    private MenuViewActivity act;
    private OptionChageMarketBottomSheet fragment;
    private boolean isTimeSale = false; // 태그 할인
    /**
     * Guards the subtraction of the previous radio's price; it is cleared before each new radio
     * selection.
     */
    private boolean isInitRadio = false;


    public MenuViewMarketTogetherBasketSubList(Context context, ListView list, OptionChageMarketBottomSheet fragment) {
        m_context        		= context;
        m_list             	   	= list;

        this.fragment = fragment;

        // One-shot listener: on the first layout change it posts Utils.calculateListHeight to the
        // list's message queue, so the call runs after the current layout pass, and then
        // unregisters itself so later layout changes do not repeat it.
        m_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final View.OnLayoutChangeListener mListenr = this;
                m_list.post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.calculateListHeight(m_list);
                        m_list.removeOnLayoutChangeListener(mListenr);
                    }
                });
            }
        });
    }

    public MenuViewMarketTogetherBasketSubList(Context context, ListView list, MenuViewActivity act, boolean isTimeSale) {
        m_context        		= context;
        m_list             	   	= list;

        this.act = act;
        this.isTimeSale = isTimeSale;

        // Same one-shot height recalculation as the other constructor.
        m_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final View.OnLayoutChangeListener mListenr = this;
                m_list.post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.calculateListHeight(m_list);
                        m_list.removeOnLayoutChangeListener(mListenr);
                    }
                });
            }
        });
    }

    /**
     * Sets "check" to false on every object before storing the array, so a list reused after
     * earlier taps starts unselected; a JSONException stops the loop at that point, but m_items is
     * still assigned.
     */
    public void setItems(JSONArray items) {
        try {
            for(int i=0; i<items.length(); i++) {
                JSONObject json4ssb_max = (JSONObject) items.get(i);
                json4ssb_max.put("check", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        m_items			= items;
    }

    /**
     * Same reset as setItems(JSONArray); pageName is not read, and startEnd is kept for the
     * adapter.
     */
    public void setItems(JSONArray items, String pageName, int startEnd) {
        try {
            for(int i=0; i<items.length(); i++) {
                JSONObject json4ssb_max = (JSONObject) items.get(i);
                json4ssb_max.put("check", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        m_items			= items;
        m_startEnd      = startEnd;
    }

    public void setFirstItem() {
    	// A new adapter replaces any earlier one, so its previous-position state starts again at
    	// -1.
    	m_adapter     	= new MenuViewMarketTogetherBasketSubListAdapter(m_context, m_items,m_startEnd,act,fragment, isTimeSale);

        m_list.setAdapter(m_adapter);
        m_list.setOnItemClickListener(this);


        // Preselects radio options. The inner loop marks up to ssb_max of the available radio
        // items, using the ssb_max of the current item when it is a radio. The outer loop then
        // stops at the first available radio item and marks it too, so at least one radio ends up
        // checked when any radio is in stock.
        try {
            // Example: options [checkbox, radio A, radio B] where the checkbox has ssb_max 0. At
            // i=0 ssbMax is 0, so the inner loop breaks at A without marking anything; the
            // checkbox is not a radio, so the outer loop goes on. At i=1, with A's ssb_max 1, the
            // inner loop marks A and breaks at B; A is then marked again and the outer loop stops,
            // leaving prevItemPos at 1.
            for (int i = 0; i < m_items.length(); i++) {
                JSONObject mainJson = m_items.optJSONObject(i);
                int ssbMax = mainJson.optString("ssb_type").contains("radio") ? mainJson.optInt("ssb_max", 0) : 0;
                int checkCnt = 0;

                for (int j = 0; j < m_items.length(); j++) {
                    JSONObject subJson = m_items.optJSONObject(j);
                    if(subJson.optString("ssb_type").contains("radio") && !subJson.optString("ssb_display").equals("1")) {
                        if(checkCnt >= ssbMax) break;
                        // 최대 만큼 라디오 버튼 고정시킴
                        m_items.optJSONObject(j).put("check", true);
                        // first_check tells the adapter's getView to add this option's price once,
                        // when the row is first drawn; this method itself calls no price method.
                        m_items.optJSONObject(j).put("first_check", true);
                        m_adapter.setPrevItemPos(j);
                        checkCnt++;
                    }
                }

                if(mainJson.optString("ssb_type").contains("radio") && !mainJson.optString("ssb_display").equals("1")) {
                    m_items.optJSONObject(i).put("check", true);
                    m_items.optJSONObject(i).put("first_check", true);
                    m_adapter.setPrevItemPos(i);

                    break;
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
        }



        // Hands the marked array, the same object the adapter already holds, back to the adapter;
        // the marks reach the screen when the list draws its rows.
        m_adapter.setItems(m_items);

    }

    @Override
    protected JSONArray doInBackground(String... arg0) {
        return m_items;
    }

    protected void onPostExecute(JSONArray result) {
        super.onPostExecute(result);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View selectedView, int position, long id) {



        try {
            JSONObject item      = (JSONObject) m_items.get(position);
            String price         = m_adapter.getPrice(item);
            String type          =  item.optString("ssb_type");
            String ssb_idx       =  item.optString("ssb_idx");
            String ssb_display       =  item.optString("ssb_display");
            String ssb_max       =  item.optString("ssb_max");

            boolean checked = false;
            RadioButton radio = selectedView.findViewById(R.id.rb_menuview_menus);
            CheckBox checkbox = selectedView.findViewById(R.id.cb_menuview_menus);


            // An ssb_max of 0 is treated as 1, matching the adapter, so a radio with max 0 or 1
            // behaves as single choice, while a radio with max 2 or more falls to the checkbox
            // path below.
            if(ssb_max.equals("0")) {
                ssb_max = "1";
            }

            // Sold-out options (ssb_display "1") only show a toast; their check state and the
            // price are left unchanged.
            if(ssb_display.equals("1")) {
                Utils.showToast("품절된 상품입니다.");

                return;
            }

            if(type.contains("radio") && ssb_max.equals("1")) {
                int prevSelectedPos = m_adapter.getPrevItemPos();
                // Tapping another option moves the single selection: the previous row's radio is
                // unchecked, its "check" flag is cleared and its price is subtracted. Example:
                // with A at 0 selected, tapping B at 2 unchecks A, subtracts A's price, adds B's
                // price and sets prevItemPos to 2.
                if(prevSelectedPos != -1 && prevSelectedPos != position) {
                    View v = getViewByPosition(prevSelectedPos, m_list);
                    if (v != null) {
                        RadioButton r = v.findViewById(R.id.rb_menuview_menus);
                        if (r != null)
                            r.setChecked(false);
                    }
                    JSONObject prevItem = (JSONObject) m_items.get(prevSelectedPos);
                    prevItem.put("check", false);

                    // Deselections subtract the price that was added for the item.
                    if(!isInitRadio) {
                        if(act != null) {
                            act.minusPrice(m_adapter.getPrice(prevItem),prevItem.optString("ssb_idx"));
                        }else {
                            fragment.minusPrice(m_adapter.getPrice(prevItem),prevItem.optString("ssb_idx"));
                        }
                    }

                }

                // Tapping the radio that is already checked returns without any change, so a
                // single-choice group cannot be emptied by tapping.
                checked = radio.isChecked();
                if(checked) return;
                if(!checked) {

                    isInitRadio = false;

                    radio.setChecked(true);
                    item.put("check", true);
                    if(act != null) {
                        act.plusPrice(price,ssb_idx);
                    }else {
                        fragment.plusPrice(price,ssb_idx);
                    }


                    m_adapter.setPrevItemPos(position);
                }
                else {
                    isInitRadio = true;

                    radio.setChecked(false);
                    item.put("check", false);
                    if(act != null) {
                        act.minusPrice(price,ssb_idx);
                    } else {
                        fragment.minusPrice(price,ssb_idx);
                    }

                    m_adapter.setPrevItemPos(position);
                }
            }
            else {
                checked = checkbox.isChecked();
                // The limit comes from the tapped item, but the count covers every checked item in
                // the list, single-choice radios excluded. With max 2 and two items checked, a third
                // tap shows the toast. Unchecking is never blocked.
                int max = item.optInt("ssb_max");
                if(max > 0 && !checked) {
                    int check_size = 0;
                    for (int i = 0; i < m_items.length(); i++) {
                        JSONObject json = m_items.optJSONObject(i);
                        if (json.optBoolean("check") && !(json.optString("ssb_type").contains("radio") && json.optInt("ssb_max") <= 1)) {
                            check_size ++;
                        }
                    }

                    if(check_size >= max) {
                        Utils.showToast(max + "개만 선택이 가능합니다");
                        return;
                    }
                }
                // Each toggle changes the flag and changes the total by this item's own price from
                // getPrice, so a sale item adds and removes its sale price.
                if(!checked) {
                    checkbox.setChecked(true);
                    item.put("check", true);
                    if(act != null) {
                        act.plusPrice(price,ssb_idx);
                    } else {
                        fragment.plusPrice(price,ssb_idx);
                    }

                }
                else {
                    checkbox.setChecked(false);
                    item.put("check", false);

                    if(act != null) {
                        act.minusPrice(price,ssb_idx);
                    }else {
                        fragment.minusPrice(price,ssb_idx);
                    }

                }

            }




        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //ListView 해당 위치의 뷰를 반환하는 함수
    private View getViewByPosition(int position, ListView listView) {
        // Returns the on-screen row when the position is visible. Otherwise the adapter builds a
        // fresh row that is not attached to the list, and the visible state then comes from the
        // "check" flag when that row is next drawn. Example: first visible position 3 with 4
        // children gives a last visible position of 6, and position 5 maps to child 2.
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (position < firstListItemPosition || position > lastListItemPosition) {
            return listView.getAdapter().getView(position, null, listView);
        } else {
            final int childIndex = position - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }
}
