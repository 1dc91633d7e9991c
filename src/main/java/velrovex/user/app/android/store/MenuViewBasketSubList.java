/*
 * Binds a JSONArray of option rows to a ListView and turns row taps into option selections and
 * price changes. The rows are first passed through setItems, which clears every "check" flag.
 * setFirstItem then builds the adapter and re-marks the rows whose ssb_idx appears in
 * BasketListFragment.m_ssbIdxList for BasketListFragment.m_sb_idx, so setItems must run before it.
 * onItemClick toggles a radio or checkbox row and keeps the static
 * OptionChangeBottomSheet.m_strOptions list in step. It also calls plusPrice or minusPrice on act
 * when that is set, otherwise on fragment. The AsyncTask side does no work of its own:
 * doInBackground only hands back m_items.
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
import velrovex.user.app.android.bottomsheet.OptionChangeBottomSheet;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuViewBasketSubList extends AsyncTask<String, Integer, JSONArray> implements AdapterView.OnItemClickListener {

    private Context m_context = null;
    private ListView m_list = null;
    /**
     * Shared by reference with the adapter; each row's "check" flag is what onItemClick counts
     * against ssb_max and flips on every toggle.
     */
    private JSONArray m_items = null;
    /**
     * Forwarded to the adapter, where 1 or 2 hides the divider under the last row and any other
     * value shows it.
     */
    private int m_startEnd = 0;

    private MenuViewBasketSubListAdapter m_adapter = null;
    private MenuViewActivity act;
    private OptionChangeBottomSheet fragment;
    private boolean isTimeSale = false;
    /**
     * Set only by the unchecking branch of the radio path and cleared on each new radio pick;
     * while it is set, the previous radio row's price is not subtracted again.
     */
    private boolean isInitRadio = false;

    public MenuViewBasketSubList(Context context, ListView list, boolean isTimeSale){
        m_context = context;
        m_list = list;
        act = act;
        this.isTimeSale = isTimeSale;

        // The listener removes itself only inside the posted runnable, so the height is
        // recalculated once after the first layout. Any layout changes that arrive before that
        // runnable executes each post one more call.
        m_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener(){
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom){
                final View.OnLayoutChangeListener listener = this;
                v.post(new Runnable(){
                    @Override
                    public void run(){
                        Utils.calculateListHeight(m_list);
                        m_list.removeOnLayoutChangeListener(listener);
                    }
                });
            }
        });
    }

    public MenuViewBasketSubList(Context context, ListView list, MenuViewActivity act, boolean isTimeSale){
        m_context = context;
        m_list = list;
        this.act = act;
        this.isTimeSale = isTimeSale;

        m_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener(){
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom){
                final View.OnLayoutChangeListener listener = this;
                v.post(new Runnable(){
                    @Override
                    public void run(){
                        Utils.calculateListHeight(m_list);
                        m_list.removeOnLayoutChangeListener(listener);
                    }
                });
            }
        });
    }

    public MenuViewBasketSubList(Context context, ListView list, OptionChangeBottomSheet fragment){
        m_context = context;
        m_list = list;
        this.fragment = fragment;

        m_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener(){
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom){
                final View.OnLayoutChangeListener listener = this;
                v.post(new Runnable(){
                    @Override
                    public void run(){
                        Utils.calculateListHeight(m_list);
                        m_list.removeOnLayoutChangeListener(listener);
                    }
                });
            }
        });
    }

    /**
     * Mutates the caller's JSONObjects in place, resetting every row to unchecked; the basket
     * selection is re-applied later by setFirstItem.
     */
    public void setItems(JSONArray items){
        try {
            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = (JSONObject) items.get(i);
                obj.put("check", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        m_items = items;
    }

    /**
     * Same reset as the one-argument form, plus it stores the divider mode and scrolls the list
     * back to its first row.
     */
    public void setItems(JSONArray items, String s, int startEnd){
        try {
            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = (JSONObject) items.get(i);
                obj.put("check", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        m_items = items;
        m_startEnd = startEnd;

        if(m_list != null)
            m_list.setSelection(0);
    }

    /**
     * Reads m_items without a null check, so setItems must have been called first; each call
     * replaces the adapter and the click listener.
     */
    public void setFirstItem(){

        // This adapter constructor already adds the price of every row found in the basket list to
        // fragment, before the loop below marks those rows as checked.
        m_adapter = new MenuViewBasketSubListAdapter(m_context, m_items, m_startEnd, fragment, isTimeSale);

        m_list.setAdapter(m_adapter);
        m_list.setOnItemClickListener(this);

        try {
            for (int i = 0; i < m_items.length(); i++) {
                JSONObject obj = m_items.optJSONObject(i);
                int max = obj.optInt("ssb_max", 0);
                String ssb_idx = obj.optString("ssb_idx");

                // The same static lookup the adapter uses, so the rows marked here match the rows
                // the adapter draws as checked.
                ArrayList<String> list = BasketListFragment.m_ssbIdxList.get(BasketListFragment.m_sb_idx);
                boolean isSelected = false;
                if(list != null && !list.isEmpty()) {
                    if(list.contains(ssb_idx)){
                        isSelected = true;
                    }
                }

                // Marking pre-selected rows lets the checkbox limit in onItemClick count them. For
                // example, with ssb_max 2 and one basket row already checked, only one more row
                // can be added.
                if(isSelected){
                    obj.put("check", true);
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        m_adapter.setItems(m_items);
    }

    /**
     * Returns the items unchanged; all real work happens on the UI thread through setFirstItem and
     * onItemClick.
     */
    @Override
    protected JSONArray doInBackground(String... strings) {
        return m_items;
    }

    @Override
    protected void onPostExecute(JSONArray jsonArray) {
        super.onPostExecute(jsonArray);
    }

    /**
     * The tapped row's price comes from the adapter's getPrice, so a row with ssb_sale "1" adds
     * its sale price and any other row adds ssb_price.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JSONObject obj = (JSONObject)m_items.get(position);
            String price = m_adapter.getPrice(obj);
            String ssb_type = obj.optString("ssb_type");
            String ssb_idx = obj.optString("ssb_idx");
            String ssb_display = obj.optString("ssb_display");
            String ssb_max = obj.optString("ssb_max");

            RadioButton radioButton = (RadioButton)view.findViewById(R.id.rb_menuview_menus);
            CheckBox checkBox = (CheckBox)view.findViewById(R.id.cb_menuview_menus);
            // A max of "0" is treated as "1", so a radio row with no limit still behaves as single
            // choice, matching how the adapter chooses the widget.
            ssb_max = ssb_max.equals("0") ? "1" : ssb_max;

            // A sold-out row (ssb_display "1") only shows a toast and returns before any flag,
            // option or price changes.
            if(ssb_display.equals("1")){
                Utils.showToast("품절된 상품입니다.");
                return;
            }

            if(ssb_type.equals("radio") && ssb_max.equals("1")) {
                OptionChangeBottomSheet.m_strOptions.add(ssb_idx);

                // -1 means no radio has been picked yet, which is the adapter's starting value.
                int prevPos = m_adapter.getPrevItemPos();
                if(prevPos != -1 && prevPos != position) {
                    // The previous row may be off screen; in that case the view is rebuilt, so
                    // unchecking it changes nothing visible, and the "check" flag below carries
                    // the state.
                    View prevItem = getViewByPosition(prevPos, m_list);
                    if(prevItem != null) {
                        RadioButton prevRadio = (RadioButton) prevItem.findViewById(R.id.rb_menuview_menus);
                        if(prevRadio != null) {
                            // ArrayList.remove(Object) drops only the first match, and the adapter
                            // adds an idx again each time a checked row is bound. Collapsing
                            // through a HashSet first makes the single remove clear it completely,
                            // at the cost of the list's order.
                            OptionChangeBottomSheet.m_strOptions = new ArrayList<>(new HashSet(OptionChangeBottomSheet.m_strOptions)); // 중복제거
                            OptionChangeBottomSheet.m_strOptions.remove(m_adapter.getPrevIdx()); // List interface 데이터를 제거해준다.
                            prevRadio.setChecked(false);

                        }
                    }

                    // The previous row's flag and price are undone even when its view could not be
                    // found.
                    JSONObject object = (JSONObject)m_items.get(prevPos);
                    object.put("check", false);
                    OptionChangeBottomSheet.m_strOptions = new ArrayList<>(new HashSet(OptionChangeBottomSheet.m_strOptions)); // 중복제거
                    OptionChangeBottomSheet.m_strOptions.remove(m_adapter.getPrevIdx()); // List interface 데이터를 제거해준다.

                    // A nonzero sale price on this object, or a time-sale list, means its
                    // ssb_price_sale is subtracted.
                    boolean isSale = isTimeSale;
                    if(!TextUtils.isEmpty(object.optString("ssb_price_sale")) && !object.optString("ssb_price_sale").equals("0")){
                        isSale = true;
                    }

                    if(!isInitRadio) {
                        if (!isSale) {
                            if(act != null) {
                                act.minusPrice(object.optString("ssb_price"), object.optString("ssb_idx"));
                            }else{
                                fragment.minusPrice(object.optString("ssb_price"), object.optString("ssb_idx"));
                            }
                        } else {
                            if(act != null) {
                                act.minusPrice(object.optString("ssb_price_sale"), object.optString("ssb_idx"));
                            }else{
                                fragment.minusPrice(object.optString("ssb_price_sale"), object.optString("ssb_idx"));
                            }
                        }
                    }
                }

                // Tapping the radio that is already selected returns here, after the previous row
                // has been handled.
                boolean isChecked = radioButton.isChecked();

                // 이미 선택된 상태이면
                if(isChecked){
                    return;
                }

                if(!isChecked) {
                    OptionChangeBottomSheet.m_strOptions.add(ssb_idx);
                    isInitRadio = false;

                    radioButton.setChecked(true);
                    obj.put("check", true);

                    if(act != null) {
                        act.plusPrice(price, ssb_idx);
                    }else{
                        fragment.plusPrice(price, ssb_idx);
                    }

                    m_adapter.setPrevItemPos(position);
                    m_adapter.setPrevIdx(obj.optString("ssb_idx"));
                }else{
                    OptionChangeBottomSheet.m_strOptions = new ArrayList<>(new HashSet(OptionChangeBottomSheet.m_strOptions)); // 중복제거
                    OptionChangeBottomSheet.m_strOptions.remove(ssb_idx); // List interface 데이터를 제거해준다.
                    isInitRadio = true;

                    radioButton.setChecked(false);
                    obj.put("check", false);
                    if(act != null) {
                        act.minusPrice(price, ssb_idx);
                    }else{
                        fragment.minusPrice(price, ssb_idx);
                    }

                    m_adapter.setPrevItemPos(position);
                    m_adapter.setPrevIdx(obj.optString("ssb_idx"));
                }

            }else{
                //list형
                boolean isChecked = checkBox.isChecked();

                // Read without the "0" to "1" mapping, so a checkbox row with ssb_max 0 has no
                // selection limit.
                int max = obj.optInt("ssb_max");

                // The limit applies only when adding. Example: with max 3 and three rows flagged,
                // tapping a fourth unchecked row shows the toast and returns; unchecking is always
                // allowed.
                if(!isChecked && max > 0){
                    int checkNum = 0;
                    for(int i = 0 ; i < m_items.length(); i++){
                        JSONObject optionObj = m_items.optJSONObject(i);
                        boolean check = optionObj.optBoolean("check");
                        if(check){
                            checkNum++;
                        }
                    }

                    if(max == checkNum){
                        Utils.showToast(max+"개만 선택이 가능합니다");
                        return;
                    }
                }

                // Adding appends the idx without a duplicate check, and removing dedupes first, as
                // in the radio path.
                if(!isChecked) {
                    OptionChangeBottomSheet.m_strOptions.add(ssb_idx);

                    checkBox.setChecked(true);
                    obj.put("check",true);

                    if(act != null) {
                        act.plusPrice(price, ssb_idx);
                    }else{
                        fragment.plusPrice(price, ssb_idx);
                    }
                }else{
                    OptionChangeBottomSheet.m_strOptions = new ArrayList<>(new HashSet(OptionChangeBottomSheet.m_strOptions)); // 중복제거
                    OptionChangeBottomSheet.m_strOptions.remove(ssb_idx); // List interface 데이터를 제거해준다.

                    checkBox.setChecked(false);
                    obj.put("check", false);
                    if(act != null) {
                        act.minusPrice(price, ssb_idx);
                    }else{
                        fragment.minusPrice(price, ssb_idx);
                    }
                }
            }

            // Reached by both the checkbox path and a new radio pick; the next radio tap uses this
            // position and idx to undo the current choice.
            m_adapter.setPrevItemPos(position);
            m_adapter.setPrevIdx(obj.optString("ssb_idx"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Visible rows are ListView children offset by the first visible position. Example: first
     * visible 4 and 6 children cover positions 4 to 9, so position 7 is child 3. Other positions
     * get a freshly inflated view from the adapter, which is not attached to the list.
     */
    private View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * Joins with commas and no spaces, so ["3", "7"] gives "3,7", and an empty list gives an empty
     * string.
     */
    public static String listToString(List<String> list) {
        return String.join(",", list);
    }
}
