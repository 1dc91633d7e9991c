/*
 * Drives one list of option items: it sets check flags in the item JSONArray, builds a
 * MenuViewBasketTogetherSubListAdapter over that same array and handles row taps, so the array,
 * the adapter and the visible row widgets are kept in step by hand. setItems must come before
 * setFirstItem, which reads m_items and m_startEnd. Each tap checks or unchecks a row and passes
 * the item's price and ssb_idx to plusPrice or minusPrice, on the activity when one was given and
 * otherwise on the bottom sheet. Radio rows hold one choice and deselect the previous one;
 * checkbox rows are capped by ssb_max.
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
import velrovex.user.app.android.bottomsheet.OptionChangeBottomSheet;
import velrovex.user.app.android.market.store.MarketMenuViewFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuViewBasketTogetherSubList extends AsyncTask<String, Integer, JSONArray> implements AdapterView.OnItemClickListener{
    private Context m_context = null;
    private ListView m_list = null;
    private JSONArray m_items = null;
    private OptionChangeBottomSheet fragment;
    /**
     * Handed to the adapter, which hides the last row's bottom divider when this is 1 or 2; only
     * the three-argument setItems changes it.
     */
    private int m_startEnd = 0;
    private MenuViewBasketTogetherSubListAdapter m_adapter = null;
    /**
     * Default for whether a deselected radio item's ssb_price_sale is subtracted; an item with a
     * non-zero ssb_price_sale counts as on sale regardless.
     */
    private boolean isTimeSale= false;

    /**
     * When non-null, price changes go here instead of to fragment; only the four-argument
     * constructor sets it.
     */
    private MenuViewActivity act;

    /**
     * When true, deselecting the previous radio item does not subtract its price; selecting a
     * radio item sets it back to false.
     */
    private boolean isInitRadio = false;

    /**
     * Keeps the bottom sheet as the price target. The listener posts to the list so
     * Utils.calculateListHeight runs after the current layout pass, and it removes itself inside
     * the posted runnable so later layouts don't call it again.
     */
    public  MenuViewBasketTogetherSubList(Context context, ListView listView, final OptionChangeBottomSheet fragment) {
        m_context = context;
        this.m_list = listView;
        this.fragment = fragment;
        final View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                final View.OnLayoutChangeListener self = this;
                m_list.post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.calculateListHeight(m_list);
                        m_list.removeOnLayoutChangeListener(self);
                    }
                });
            }
        };
        listView.addOnLayoutChangeListener(listener);
    }

    /**
     * Installs the same one-shot height listener, but stores neither act nor fragment, so both
     * stay null.
     */
    public  MenuViewBasketTogetherSubList(Context context, ListView listView, final MarketMenuViewFragment fragment) {
        m_context = context;
        this.m_list = listView;
        final View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                final View.OnLayoutChangeListener self = this;
                m_list.post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.calculateListHeight(m_list);
                        m_list.removeOnLayoutChangeListener(self);
                    }
                });
            }
        };
        listView.addOnLayoutChangeListener(listener);
    }

    public  MenuViewBasketTogetherSubList(Context context, ListView listView, MenuViewActivity act, boolean isTimeSale) {
        this.m_context = context;
        this.m_list = listView;
        this.act = act;
        this.isTimeSale = isTimeSale;
        final View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                final View.OnLayoutChangeListener self = this;
                m_list.post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.calculateListHeight(m_list);
                        m_list.removeOnLayoutChangeListener(self);
                    }
                });
            }
        };
        listView.addOnLayoutChangeListener(listener);

    }

    /**
     * Clears every item's check flag in place, so the caller's JSONObjects change too, then keeps
     * the array by reference; the adapter later reads and writes these same objects.
     */
    public void setItems(JSONArray items) {
        try {

            for(int i = 0; i < items.length(); i++){
                JSONObject menu = (JSONObject) items.get(i);
                menu.put("check",false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        m_items = items;
    }

    /**
     * Same reset as setItems(JSONArray); type is not read, and start_end is kept for the adapter.
     */
    public void setItems(JSONArray items, String type, int start_end) {
        try {
            for(int i = 0; i < items.length(); i++){
                JSONObject menu = (JSONObject) items.get(i);
                menu.put("check",false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        m_items = items;
        m_startEnd = start_end;
    }

    /**
     * Builds the adapter, then pre-selects radio items. For item i, the inner loop marks up to
     * item i's ssb_max radio items that are not sold out as check and first_check. The outer loop
     * stops at the first radio item that is not sold out and marks it too. Example: [checkbox,
     * radioA, radioB], each with ssb_max 1. At i=0, radioA is marked and the inner loop stops at
     * radioB. At i=1, radioA is marked again and the outer loop breaks with prevItemPos 1. A
     * missing ssb_max reads as 0.
     */
    public void setFirstItem() {
        m_adapter = new MenuViewBasketTogetherSubListAdapter(m_context, m_items, m_startEnd, act, fragment, isTimeSale);
        m_list.setAdapter(m_adapter);
        m_list.setOnItemClickListener(this);
        try {

            for (int i = 0; i < m_items.length(); i++) {
                JSONObject tempJson = m_items.optJSONObject(i);

                int max = tempJson.optInt("ssb_max",0);
                //(3) 최대선택개수 만큼 라디오 첫번째 초기값(1로 변경)
                int maxCounter = 0;

                //최대선택개수 만큼
                for(int k = 0 ; k < m_items.length(); k++)
                {
                    JSONObject tempJson2 = m_items.optJSONObject(k);
                    //라디오면서,품절이 아닌 것.

                    if(tempJson2.optString("ssb_type").contains("radio") && !tempJson2.optString("ssb_display").equals("1") )
                    {
                        // Once max items are marked the rest stay as they are, so a max of 0 marks
                        // none.
                        if(maxCounter >= max)
                            break;

                        m_items.optJSONObject(k).put("check", true);
                        m_items.optJSONObject(k).put("first_check", true);
                        // The last marked position becomes the previous selection, which
                        // onItemClick unchecks when another radio is tapped.
                        m_adapter.setPrevItemPos(k);
                        maxCounter++;
                    }

                }

                //(1) 라디오는 첫번째 초기값(1번째)
                if(tempJson.optString("ssb_type").contains("radio")  && !tempJson.optString("ssb_display").equals("1") )
                {
                    m_items.optJSONObject(i).put("check", true);
                    m_items.optJSONObject(i).put("first_check", true);
                    m_adapter.setPrevItemPos(i);
                    break;
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pre-selected prices reach plusPrice only later, when the adapter first draws each
        // first_check row.
        m_adapter.setItems(m_items);
    }

    /**
     * Returns m_items unchanged; no work happens off the main thread, and onPostExecute only
     * defers to the base class.
     */
    @Override
    protected JSONArray doInBackground(String... params) {
        return m_items;
    }

    @Override
    protected void onPostExecute(JSONArray result) {
        super.onPostExecute(result);
    }

    /**
     * A tap on a sold-out item shows a toast and changes nothing. An ssb_max of "0" counts as 1,
     * so a radio item with ssb_max 0 or 1 acts as a single choice and every other item acts as a
     * checkbox. The amount added comes from getPrice, which uses the sale price only when ssb_sale
     * is "1".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JSONObject json = (JSONObject) m_items.get(position);
            String price = m_adapter.getPrice(json);
            String ssb_type = json.optString("ssb_type");
            String ssb_idx = json.optString("ssb_idx");
            String ssb_display = json.optString("ssb_display");
            String ssb_max = json.optString("ssb_max");
            RadioButton menus_rb = view.findViewById(R.id.rb_menuview_menus);
            CheckBox menus_cb= view.findViewById(R.id.cb_menuview_menus);
            if(ssb_max.equals("0")){
                ssb_max = "1";
            }

            if(ssb_display.equals("1")){
                Utils.showToast("품절된 상품입니다.");
                return;
            }

            //라디오 최대선택개수 1개일 때에만 라디오버튼으로 표시된다.(4) 최대선택개수 2개 이상 체크박스
            if (ssb_type.contains("radio") && ssb_max.equals("1")){



                // A stored previous position other than the tapped one is deselected first, in
                // both its row widget and its JSON check flag.
                int prevPos = m_adapter.getPrevItemPos();
                if( prevPos != -1 && prevPos != position )
                {
                    //이전 위치는 실제 ListView에  부착된 View와 Adapter로부터 새로 생성된 View가 존재
                    //때문에 이전 위치의 Radio Check형태를 변경하려면 각각에 대한 동시처리가 필요함.
                    View prevView = getViewByPosition(prevPos, m_list);
                    // An off-screen previous row gets a freshly built view that is not attached to
                    // the list, so unchecking it has no visible effect; the JSON flag set below is
                    // what the adapter shows when that row is drawn again.
                    if( prevView != null )
                    {
                        // 리스트뷰에 부착된 View속의 Radio를 변경
                        RadioButton rb = prevView.findViewById(R.id.rb_menuview_menus);
                        if( rb != null )
                            rb.setChecked(false);
                    }

                    JSONObject prevJson = (JSONObject) m_items.get(prevPos);
                    //프로퍼티값 변경
                    prevJson.put("check", false);
                    // A previous item with a non-zero sale price has its sale price subtracted,
                    // for this deselection only.
                    boolean prevTimeSale = isTimeSale;
                    if(!TextUtils.isEmpty(prevJson.optString("ssb_price_sale"))&&!prevJson.optString("ssb_price_sale").equals("0")){
                        prevTimeSale = true;
                    }
                    if( !isInitRadio)
                    {

                        // Subtracts ssb_price, or ssb_price_sale when the item counts as on sale;
                        // the choice comes from isTimeSale and ssb_price_sale, not from ssb_sale
                        // as in getPrice.
                        if(!prevTimeSale){
                            if(act!=null){
                                act.minusPrice(prevJson.optString("ssb_price"),prevJson.optString("ssb_idx"));
                            }else{
                                fragment.minusPrice(prevJson.optString("ssb_price"),prevJson.optString("ssb_idx"));
                            }

                        }else{
                            if(act!=null){
                                act.minusPrice(prevJson.optString("ssb_price_sale"),prevJson.optString("ssb_idx"));
                            }else{
                                fragment.minusPrice(prevJson.optString("ssb_price_sale"),prevJson.optString("ssb_idx"));
                            }
                        }


                    }
                }

                // Tapping a radio that is already checked returns here and leaves prevItemPos
                // unchanged.
                boolean flag = menus_rb.isChecked(); //현재 상태값 리턴(false)
                if( flag )
                {
                    return;
                }
                if( !flag )
                {
                    isInitRadio = false;
                    menus_rb.setChecked(true); //프로퍼티값 변경
                    json.put("check", true);
                    if( act != null ){
                        act.plusPrice(price,ssb_idx);
                    }else{
                        fragment.plusPrice(price,ssb_idx);
                    }
                }
                else{
                    isInitRadio = true;
                    menus_rb.setChecked(false); //false
                    json.put("check", false); //프로퍼티값 변경
                    if( act != null ){
                        act.minusPrice(price,ssb_idx);
                    }else{
                        fragment.minusPrice(price,ssb_idx);
                    }
                }

            }
            else
            {


                boolean flag = menus_cb.isChecked();

                //최대 선택개수 2개 이상의 경우
                int max = json.optInt("ssb_max");
                if(max>0 && !flag){

                    // The cap is checked only when checking a box, so unchecking is always
                    // allowed. The count covers check flags across the whole list, radio items
                    // included. Example: with ssb_max 2 and two items already checked, a third tap
                    // shows the toast and returns with no change.
                    int m_itemCount = 0;
                    for( int i = 0; i < m_items.length(); i++ )
                    {
                        JSONObject item = m_items.optJSONObject(i);
                        if(item.optBoolean("check")){
                            m_itemCount++;
                        }
                    }

                    if(max == m_itemCount){
                        Utils.showToast( max + "개만 선택이 가능합니다");
                        return;
                    }
                }
                if( !flag )
                {
                    menus_cb.setChecked(true);
                    json.put("check", true);
                    if(act != null ){
                        act.plusPrice(price,ssb_idx);
                    }else{
                        fragment.plusPrice(price,ssb_idx);
                    }

                }
                else{
                    menus_cb.setChecked(false);
                    json.put("check", false);
                    if(act != null ){
                        act.minusPrice(price,ssb_idx);
                    }else{
                        fragment.minusPrice(price,ssb_idx);
                    }

                }
            }



            // Set after either path, so the next radio tap deselects whatever position is stored
            // here.
            m_adapter.setPrevItemPos( position );  //선택 위치 기억

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * ListView children are numbered from the first visible position. With first visible 3 and 5
     * children, index 5 maps to child 2. Outside that range the adapter builds a new view that is
     * not attached to the list.
     */
    private View getViewByPosition(int index, ListView m_listView) {
        final int firstVisiblePos = m_listView.getFirstVisiblePosition();
        final int lastVisiblePos = firstVisiblePos + m_listView.getChildCount() - 1;

        if( index < firstVisiblePos || index > lastVisiblePos )
            return m_listView.getAdapter().getView(index, null, m_listView);
        else
            return m_listView.getChildAt( index - firstVisiblePos );
    }
}
