/*
 * Shows a search dialog pinned to the top of the screen with a transparent background, over a menu
 * passed in as a JSON array of groups, each holding a "menu" array of items. Each non-empty change
 * to the search field scans every group and gathers the items whose "sm_name" contains the typed
 * text. It then hands that list to a market menu adapter, built with the given fragment and this
 * dialog, which shows the hits in a vertical list. Touching the list or pressing enter hides the
 * keyboard, the cancel label dismisses the dialog, and the delete icon empties the field.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.market.adapter.MarketViewFragMenuAdapter;
import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.store.StoreViewFragMenuAdapter;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuSearchDialog extends Dialog implements View.OnClickListener {

    private Context m_context;

    private MarketViewFragment marketFrag= null;
    private RecyclerView rv_search_list;
    /**
     * The caller's array is kept as is and read again on every search, so changes the caller makes
     * later show up in the next search.
     */
    private JSONArray MENU_DATA = new JSONArray();
    /**
     * Rebuilt by each search; it holds the same item objects that sit inside MENU_DATA, so editing
     * an entry here edits the source menu too.
     */
    private ArrayList<JSONObject> SEARCH_MENU_DATA = new ArrayList<>();

    public MarketViewFragMenuAdapter m_marketMenuAdapter;
    public StoreViewFragMenuAdapter m_storeMenuAdapter;

    private EditText et_search_menu;
    private ImageView iv_delete_word;

    public MenuSearchDialog(@NonNull Context context, MarketViewFragment frag, JSONArray array) {
        super(context);

        this.setCanceledOnTouchOutside(false);
        m_context = context;
        marketFrag = frag;
        MENU_DATA = array;

        // The transparent window background lets only the layout's own shapes show, and top
        // gravity keeps the dialog at the top of the screen instead of centred.
        getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT) );
        getWindow().setGravity(Gravity.TOP);

        setContentView(R.layout.dialog_menu_search);

        // These lookups rely on setContentView having run just above; before it they would find no
        // views.
        rv_search_list = (RecyclerView) findViewById(R.id.rv_search_list);
        iv_delete_word = (ImageView) findViewById(R.id.iv_delete_word);
        et_search_menu = (EditText) findViewById(R.id.et_search_menu);
        et_search_menu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text starts no search, so removing the last character or tapping the
                // delete icon leaves the previous results on screen.
                if (charSequence.length() > 0)
                    searchMenu(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_search_menu.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Hide the keyboard when the "enter" key is pressed
                if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                    Utils.hiddenKeyboard(getContext(), et_search_menu.getWindowToken());
                }
                // Returning false lets the EditText still handle the key itself; this listener
                // only adds hiding the keyboard.
                return false;
            }
        });

        // Subclassed only to forbid horizontal scrolling of the result list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv_search_list.setLayoutManager(linearLayoutManager);
        // Starts with an empty list; rows appear only once searchMenu passes results in through
        // setList.
        m_marketMenuAdapter = new MarketViewFragMenuAdapter(m_context, new ArrayList<>(), marketFrag);
        m_marketMenuAdapter.setDialog(this);
        rv_search_list.setAdapter(m_marketMenuAdapter);

        rv_search_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Utils.hiddenKeyboard(getContext(), et_search_menu.getWindowToken());
                // Returning false lets the touch still reach the RecyclerView, so scrolling keeps
                // working while the keyboard closes.
                return false;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        iv_delete_word.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.iv_delete_word) {
            et_search_menu.setText("");
        }
    }

    private void searchMenu(String str){
        try {

            SEARCH_MENU_DATA = new ArrayList<>();


            // With a null or empty menu the adapter is not touched at all, and whatever it showed
            // before stays.
            if (MENU_DATA != null && MENU_DATA.length() > 0){
                for (int j = 0; j < MENU_DATA.length(); j++){
                    // Each group must hold a "menu" array; if one lacks it, getJSONArray throws,
                    // the catch below swallows it and the adapter keeps its old list.
                    JSONArray menuArray = MENU_DATA.getJSONObject(j).getJSONArray("menu");
                    for (int k = 0; k < menuArray.length(); k++){
                        JSONObject jsonObject = menuArray.getJSONObject(k);

                        if (!TextUtils.isEmpty(jsonObject.optString("sm_name"))){
                            // This is a case-sensitive substring test: typing "ham" matches
                            // "cheese ham" but not "Ham".
                            if (jsonObject.optString("sm_name").contains(str)){
                                // Tags each hit with title "n" on the shared source object, so the
                                // tag stays on that item in MENU_DATA after the dialog closes.
                                jsonObject.put("title", "n");
                                SEARCH_MENU_DATA.add(jsonObject);
                            }
                        }
                    }
                }

                m_marketMenuAdapter.setList(SEARCH_MENU_DATA);
                m_marketMenuAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
