/*
 * Searches addresses by keyword through the public road-address search API, lists the matches, and
 * on a tap resolves the chosen address to coordinates and opens MapViewActivity on them. The
 * keyword, save flag and address type live in static fields set by newInstance, and onCreateView
 * searches the stored keyword straight away. Each search builds an AddressList task. Its
 * onPostExecute installs an AddressListAdapter on the ListView and makes the task the item-click
 * listener. When the map activity returns a non-zero result code, the fragment stack is replaced
 * with a new MarketIntroFragment.
 */
package velrovex.user.app.android.market.address;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.Http;
import velrovex.user.app.android.map.MapViewActivity;
import velrovex.user.app.android.market.MarketIntroFragment;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.util.AddrUtil;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketAddressSearchFragment extends Fragment implements View.OnClickListener {

    private View        rootView        = null;

    private ListView    lv              = null;

    private EditText tv_search_address;
    private ImageView iv_search;

    /**
     * These are static, so every instance shares them and they keep their values until the next
     * three-argument newInstance. The no-argument newInstance leaves whatever was set before.
     */
    private static String strKeyword = "";
    private static Boolean m_bIsSaveAddr = false;
    private static String ad_type = "0";

    public static MarketAddressSearchFragment newInstance() {
        return new MarketAddressSearchFragment();
    }

    /**
     * Writes the arguments into the static fields rather than into a Bundle.
     */
    public static MarketAddressSearchFragment newInstance(String strEdit, String strType, Boolean bSave) {
        MarketAddressSearchFragment fragment = new MarketAddressSearchFragment();
        strKeyword = strEdit;
        ad_type = strType;
        m_bIsSaveAddr = bSave;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_market_address_search, container, false);
        lv = (ListView)rootView.findViewById(R.id.list_address);
        tv_search_address = rootView.findViewById(R.id.tv_search_address);
        iv_search = rootView.findViewById(R.id.iv_search);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        iv_search.setOnClickListener(this);
        tv_search_address.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                // Only key-up events are handled. Enter with a trimmed keyword of two or more
                // characters hides the keyboard, searches and consumes the event, while a
                // one-character keyword only shows a toast.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    String strAddr = tv_search_address.getText().toString().trim();
                    if (!TextUtils.isEmpty(strAddr)) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            if (strAddr.length() < 2) {
                                Utils.showToast("검색어는 2자 이상 입력해 주세요.");
                            } else {
                                Utils.hiddenKeyboard(getContext(), tv_search_address.getWindowToken());
                                searchAddress(strAddr);
                                flag = true;
                            }
                        }
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        // no prompt while deleting or leaving
                    }
                    else {
                        // Any other key on an empty field prompts for a keyword; delete and back
                        // on an empty field pass silently.
                        Utils.showToast("검색어를 입력해 주세요.");
                    }
                }
                // Returning false lets every key that did not start a search reach the EditText's
                // normal handling.
                return flag;
            }
        });
        tv_search_address.setText(strKeyword);
        // This search skips the empty and length checks that the key and button paths apply.
        searchAddress(strKeyword);

        return rootView;
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.iv_back) {
            Utils.hiddenKeyboard(getContext(), tv_search_address.getWindowToken());
            // Hides the keyboard before handing the back press to the activity's dispatcher.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();

        } else if(v.getId() == R.id.iv_search) {
            String strAddr = tv_search_address.getText().toString().trim();
            if (TextUtils.isEmpty(strAddr)) {
                Utils.showToast("검색어를 입력해 주세요.");
            } else {
                // Follows the same rules as the Enter key: an empty field shows one toast and
                // fewer than two characters shows another.
                if (strAddr.length() < 2) {
                    Utils.showToast("검색어는 2자 이상 입력해 주세요.");
                } else {
                    Utils.hiddenKeyboard(getContext(), tv_search_address.getWindowToken());
                    searchAddress(strAddr);
                }
            }

        }
    }

    /**
     * Requests the first page of up to 100 matches as JSON with no progress dialog. The response
     * is handled later in the callback.
     */
    public void searchAddress(String keyword) {
        Http.Method type = Http.Method.GET;
        Boolean     dialog = false;
        String addr_url = "http://www.juso.go.kr/addrlink/addrLinkApi.do";
        Http http = new Http(addr_url, type, dialog);
        http.add("currentPage", "1");
        http.add("countPerPage", "100");
        http.add("resultType", "json");
        http.add("confmKey", "YOUR_JUSO_CONFM_KEY");
        http.add("keyword", keyword);

        http.run(new Http.HttpCallback() {
            @Override
            public void callback(JSONObject obj) {
                // The result is dropped when the fragment is no longer attached to an activity;
                // otherwise the list work runs on the activity's UI thread.
                if (getActivity() != null) requireActivity().runOnUiThread(new Runnable() {
                    public void run() {

                        try {
                            JSONObject resultsObj = obj.getJSONObject("results");
                            JSONObject commonObj = resultsObj.getJSONObject("common");

                            // Despite the name, this holds the service's status message, not a
                            // code.
                            String errCode = commonObj.optString("errorMessage");

                            // Only the service's normal-status message leads to reading
                            // results.juso, and any other message is shown to the user as a toast.
                            if (errCode.equals("정상")) {
                                try {
                                    JSONArray addrArr = resultsObj.getJSONArray("juso");
                                    // A fresh task is built for each search, and its adapter
                                    // replaces whatever the list showed before.
                                    AddressList alist = new AddressList(getContext(), lv);
                                    alist.setItems(addrArr);
                                    alist.execute();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                Utils.showToast(errCode);
                            }
                        } catch (JSONException e) {
                            // A response without results or common is only logged, and the current
                            // list stays as it was.
                            e.printStackTrace();
                        }

                    }
                });

            }
        });
    }

    /**
     * The coordinates are sent as strings, together with the save flag and ad_type from the static
     * fields. CLEAR_TOP with SINGLE_TOP reuses an existing MapViewActivity in the task instead of
     * stacking another. Request code 1000 is not checked in onActivityResult.
     */
    private void startMapViewActivity(Double lat, Double lng) {
        Intent activity = new Intent(getActivity(), MapViewActivity.class);
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.putExtra("lat", String.valueOf(lat));
        activity.putExtra("lng", String.valueOf(lng));
        activity.putExtra("isSaveAddr", m_bIsSaveAddr);
        activity.putExtra("ad_type", ad_type);
        startActivityForResult(activity, 1000);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Posting defers the fragment change until after this callback has returned.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // RESULT_CANCELED is 0, so a cancelled map screen leaves this fragment in place.
                // RESULT_OK (-1) or any other code clears the stack down to a new
                // MarketIntroFragment.
                if(resultCode != 0){
                    MarketIntroFragment fragment = MarketIntroFragment.newInstance();
                    MarketMainActivity.setFragmentRemoveAll(fragment);
                }

            }
        });
    }

    /**
     * Does no background work: doInBackground returns the array given to setItems, and
     * onPostExecute binds it on the UI thread. setItems must run before execute, otherwise the
     * adapter's getCount fails on a null array.
     */
    public class AddressList extends AsyncTask<String, Integer, JSONArray> implements
            AdapterView.OnItemClickListener {

        private Context             m_context = null;
        private JSONArray           m_items = null;
        private ListView            m_lv = null;
        private AddressListAdapter  m_adapter = null;
        private View                m_footer = null;

        public AddressList(Context context, ListView lv) {
            m_context = context;
            m_lv = lv;
            LayoutInflater inflater = LayoutInflater.from(context);
            m_footer = inflater.inflate(R.layout.layout_address_search_row, null);

        }

        public void setItems(JSONArray items) {
            m_items = items;
        }

        protected JSONArray doInBackground(String... params) {
            return m_items;
        }

        protected void onPostExecute(JSONArray items) {
            super.onPostExecute(items);
            m_adapter = new AddressListAdapter(m_context, R.layout.layout_address_search_row, items, m_lv);
            m_lv.setAdapter(m_adapter);
            m_lv.setOnItemClickListener(this);
        }

        public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {

            try {
                // The list position indexes m_items directly, which matches the rows because the
                // adapter holds the same array.
                JSONObject clickedItem = (JSONObject) m_items.get(position);

                // In save mode, jibunAddr and roadAddrPart1 are stored under the nullcheck keys
                // before the lookup starts.
                if (m_bIsSaveAddr) {

                    ShareData.getInstance().savePfData("nullcheck_jibun", clickedItem.optString("jibunAddr"));
                    ShareData.getInstance().savePfData("nullcheck_road", clickedItem.optString("roadAddrPart1"));
                }
                AddrUtil util = AddrUtil.getInstance();
                // Starts the coordinate lookup for the chosen address. The listener registered
                // below opens the map only while the fragment is still attached.
                util.getCodeByAddr(clickedItem.optString("jibunAddr"), clickedItem.optString("roadAddr"), m_bIsSaveAddr, requireActivity());

                util.setOnCompleteCoordByAddrListener(new AddrUtil.OnCompleteCoordByAddrListener() {
                    public void onComplete(double lat, double lng) {
                        if (getActivity() != null) startMapViewActivity(lat, lng);
                    }
                });
                // jibunAddr, roadAddr and bdNm are stored in preferences whether or not save mode
                // is on.
                ShareData.getInstance().savePfData("map_jibun", clickedItem.optString("jibunAddr"));
                ShareData.getInstance().savePfData("map_doro", clickedItem.optString("roadAddr"));
                ShareData.getInstance().savePfData("map_name", clickedItem.optString("bdNm"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public class AddressListAdapter extends BaseAdapter {
        private int                       m_nResourceId   = 0;
        private LayoutInflater            m_liInflater    = null;
        private JSONArray                 m_items         = null;

        /**
         * Keeps the same JSONArray the task received, so removals here also change what
         * onItemClick indexes.
         */
        public AddressListAdapter(Context context, int resourceId, JSONArray items, ListView lv) {
            m_nResourceId = resourceId;
            m_items = items;
            m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return m_items.length();
        }

        /**
         * Returns the position itself, not the JSON object; row data is read from m_items.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Holder holder = null;

            if (convertView == null) {
                convertView = m_liInflater.inflate(m_nResourceId, parent, false);
                holder = new Holder();
                holder.addr1 = (TextView) convertView.findViewById(R.id.addr1);
                holder.addr2 = (TextView) convertView.findViewById(R.id.addr2);
                // The second line and the remove button are hidden when a row is first inflated,
                // and nothing else in this adapter shows them again.
                holder.addr2.setVisibility(View.GONE);
                holder.addr3 = (TextView) convertView.findViewById(R.id.addr3);
                holder.btnRemove = (ImageView) convertView.findViewById(R.id.btn_address_remove);
                holder.btnRemove.setVisibility(View.GONE);

                holder.btnRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry from the shared array, which also shifts the positions
                        // onItemClick uses, then redraws.
                        m_items.remove(position);
                        notifyDataSetChanged();
                    }
                });
                convertView.setTag(holder);
            } else {
                holder = (Holder)convertView.getTag();
            }

            if (m_items != null && m_items.length() > 0) {
                JSONObject item = null;
                try {
                    item = (JSONObject) m_items.get(position);
                    // addr1 shows roadAddr, or jibunAddr when roadAddr is empty; addr3 always
                    // shows jibunAddr.
                    if (!TextUtils.isEmpty(item.optString("roadAddr"))) {
                        holder.addr1.setText(item.optString("roadAddr"));
                    } else {
                        holder.addr1.setText(item.optString("jibunAddr"));
                    }

                    holder.addr3.setText(item.optString("jibunAddr"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            return convertView;
        }

        /**
         * View cache for one row, kept as that row's tag.
         */
        class Holder {
            TextView addr1      = null;
            TextView addr2      = null;
            TextView addr3      = null;
            ImageView btnRemove = null;
        }
    }
}
