/*
 * Shows the same top-pinned menu search dialog as the market version, but feeds its hits into a
 * store menu adapter built with the given store fragment. On each non-empty edit the search field
 * walks every group's "menu" array and keeps items whose "sm_name" contains the text. The result
 * replaces the adapter's list and triggers a full redraw. The fragment is not stored here; only
 * the adapter keeps it, along with a reference to this dialog.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import velrovex.user.app.android.store.StoreViewFragMenuAdapter;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuSearchDialog2 extends Dialog implements View.OnClickListener {

    private Context m_context;

    private RecyclerView rv_search_list;
    /**
     * The caller's array itself, never copied, so each search sees its current contents.
     */
    private JSONArray MENU_DATA = new JSONArray();
    /**
     * Holds references to the items inside MENU_DATA, not copies; a fresh list is made on each
     * search.
     */
    private ArrayList<JSONObject> SEARCH_MENU_DATA = new ArrayList<>();

    public StoreViewFragMenuAdapter m_storeMenuAdapter;

    private EditText et_search_menu;
    private ImageView iv_delete_word;

    public MenuSearchDialog2(@NonNull Context context, JSONArray array, StoreViewFragment storeFrag) {
        super(context);

        this.setCanceledOnTouchOutside(false);
        m_context = context;
        MENU_DATA = array;

        getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT) );
        // Top gravity pins the dialog to the top of the screen so the keyboard does not cover the
        // search field.
        getWindow().setGravity(Gravity.TOP);

        setContentView(R.layout.dialog_menu_search);

        // Valid only after setContentView above has inflated the shared search layout.
        rv_search_list = (RecyclerView) findViewById(R.id.rv_search_list);
        iv_delete_word = (ImageView) findViewById(R.id.iv_delete_word);
        et_search_menu = (EditText) findViewById(R.id.et_search_menu);

        Log.d("TEST", "MENU_DATA " + MENU_DATA);
        et_search_menu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A search runs only while the field has text; clearing it leaves the last results
                // showing.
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
                // False keeps the default key handling, so the enter key still reaches the
                // EditText.
                return false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv_search_list.setLayoutManager(linearLayoutManager);
        // The adapter's list starts empty and is filled only by searchMenu.
        m_storeMenuAdapter = new StoreViewFragMenuAdapter(new ArrayList<>(), storeFrag);
        // Gives the adapter a reference to this dialog.
        m_storeMenuAdapter.setDialog(this);
        rv_search_list.setAdapter(m_storeMenuAdapter);

        rv_search_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Utils.hiddenKeyboard(getContext(), et_search_menu.getWindowToken());
                // The touch is not consumed, so the list still scrolls after the keyboard is
                // hidden.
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


            // A null or empty menu skips both the scan and the adapter update.
            if (MENU_DATA != null && MENU_DATA.length() > 0){
                for (int j = 0; j < MENU_DATA.length(); j++){
                    // A group missing its "menu" array throws here; the catch stops the whole
                    // search and the shown list stays as it was.
                    JSONArray menuArray = MENU_DATA.getJSONObject(j).getJSONArray("menu");
                    for (int k = 0; k < menuArray.length(); k++){
                        JSONObject jsonObject = menuArray.getJSONObject(k);

                        if (!TextUtils.isEmpty(jsonObject.optString("sm_name"))){
                            // contains is case-sensitive: "Tea" does not match the query "tea".
                            if (jsonObject.optString("sm_name").contains(str)){
                                // The title "n" tag is written onto the original item object and
                                // so persists in MENU_DATA.
                                jsonObject.put("title", "n");
                                SEARCH_MENU_DATA.add(jsonObject);
                            }
                        }
                    }
                }

                // setList is followed by a full notifyDataSetChanged, so every visible row is
                // rebound.
                m_storeMenuAdapter.setList(SEARCH_MENU_DATA);
                m_storeMenuAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
