/*
 * Shows search results for one search word in a four-tab pager backed by three server lists.
 * onCreateView inflates the layout once. It reads the word and the ISMARKET/ISLOCAL flags from the
 * arguments, then sends three list requests that share one random seed. Each response stores its
 * list in a field and posts a message to SearchHandler, which sets flags. Only when clear_store,
 * clear_market and clear_local are all set does it build SearchStoreListPagerAdapter from the
 * lists and the shared bundle. Tab selection and pager position are kept in step in both
 * directions.
 */
package velrovex.user.app.android.search;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Random;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestLocalMenuList;
import velrovex.user.app.android.http.request.RequestStoreList;
import velrovex.user.app.android.util.Utils;

public class SearchStoreFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cached root view. onCreateView inflates, wires listeners and sends requests only while this
     * is null, so a recreated view reuses the same hierarchy and does not resend the requests.
     */
    private View m_rootView = null;

    private String m_strSearchWord = null;
    private TabLayout tab_history = null;
    private ViewPager viewPager = null;
    private SearchStoreListPagerAdapter pagerAdapter = null;
    private boolean isMarket = false;
    private boolean isLocal = false;
    private boolean mIsLocal = false;
    private FragmentManager fragmentManager;

    /**
     * Seed in the range 1000..9999, drawn by initSeed inside doStoreList and then sent by all
     * three requests.
     */
    private int m_SEED = 0;

    public static SearchStoreFragment newInstance() {
        SearchStoreFragment f = new SearchStoreFragment();

        return f;
    }

    public static SearchStoreFragment newInstance(ContentValues param) {
        SearchStoreFragment fragment = new SearchStoreFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", param);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * new Handler() with no Looper argument binds to the Looper of the thread that constructs the
     * fragment, and handleMessage runs on that thread.
     */
    private SearchHandler handler = new SearchHandler();
    class SearchHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Flags only go from false to true and are never reset, so the adapter is built by
            // whichever message completes the set, in any arrival order. Example: the doLocalList
            // reply sets clear_local alone and nothing happens; the doStoreList reply then sets
            // store and market, and setAdapter runs. After that, every further message rebuilds
            // the adapter.
            Bundle data = msg.getData();
            if (data.getBoolean("clear_store", false)==true){
                clear_store = true;
            }

            if (data.getBoolean("clear_market", false)==true){
                clear_market = true;
            }

            if (data.getBoolean("clear_local", false)==true){
                clear_local = true;
            }

            if (clear_store == true
                    && clear_market == true
                    && clear_local == true){
                // Any exception from setAdapter is swallowed, leaving the pager without a new
                // adapter and with no report.
                try{
                    setAdapter();
                }catch (Exception e){}
            }
        }

        private void setAdapter(){
            // Uses the list references as they stand when the last flag is set, together with the
            // field bundle holding ISMARKET and SEARCH.
            pagerAdapter = new SearchStoreListPagerAdapter(fragmentManager, bundle, SearchStoreFragment.this,m_items,m_itemsMarket,m_itemsLocal);
            viewPager.setAdapter(pagerAdapter);

            try{
                // Index 2 is the market tab and 3 the local tab, following the title order built
                // in onCreateView. If both flags are true the market tab wins; with neither set,
                // the pager stays on its first page.
                if (isMarket == true){
                    //전통시장으로서 보여준다.
                    Objects.requireNonNull(tab_history.getTabAt(2)).select();
                }else if (isLocal == true){
                    //전국로컬상품으로 보여준다.
                    Objects.requireNonNull(tab_history.getTabAt(3)).select();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private boolean clear_store = false;
    private boolean clear_market = false;
    private boolean clear_local = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (m_rootView == null){
            m_rootView = inflater.inflate(R.layout.fragment_searchstore, container, false);

            if (Build.VERSION.SDK_INT >= 30) {
                // API 30+ only: pads the toolbar's top by the system-bar inset and keeps its other
                // padding. Returning CONSUMED stops the insets from reaching child views.
                ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v,  windowInsets) -> {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    FrameLayout toobalrlayout = (FrameLayout)v.findViewById(R.id.toolbar);
                    if(toobalrlayout != null) {
                        toobalrlayout.setPadding(toobalrlayout.getPaddingLeft(), insets.top, toobalrlayout.getPaddingRight(), toobalrlayout.getPaddingBottom());
                    }
                    return WindowInsetsCompat.CONSUMED;
                });
            }

            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

            // Requires the fragment to be attached, since getActivity() must be non-null here.
            fragmentManager = getActivity().getSupportFragmentManager();

            // Keeps a word that is already set; otherwise the arguments must be non-null and carry
            // SEARCHWORD.
            if (TextUtils.isEmpty(m_strSearchWord) == true){
                m_strSearchWord = getArguments().getString("SEARCHWORD");
            }

            TextView tv_title = (TextView)m_rootView.findViewById(R.id.tv_title);
            tv_title.setText(m_strSearchWord);

            // These must be read before doLocalList runs, because it picks its row count from
            // them.
            isMarket = getArguments().getBoolean("ISMARKET", false);
            isLocal = getArguments().getBoolean("ISLOCAL", false);
            
            bundle.putBoolean("ISMARKET", isMarket);
            bundle.putString("SEARCH", m_strSearchWord);

            // Order matters: doStoreList calls initSeed, and the two local requests read m_SEED
            // afterwards, so all three send the same seed.
            doStoreList(m_strSearchWord);
            doLocalList(m_strSearchWord);
            doLocalListOnly(m_strSearchWord);

            tab_history = (TabLayout)m_rootView.findViewById(R.id.tab_history);
            tab_history.setTabTextColors(Color.parseColor("#b4b4b4"), Color.parseColor("#000000"));

            // The order of these titles fixes the tab indices used by setAdapter (2 and 3) and by
            // setChangeTab.
            ArrayList<String> titles = new ArrayList<>(Arrays.asList("전체", "배달/포장","전통시장","전국로컬상품"));

            for (String title : titles) {
                tab_history.addTab(tab_history.newTab().setText(title));
            }

            // 마진 조정
            int tabCount = tab_history.getTabCount();
            for (int index = 0; index < tabCount; index++) {
                // Treats the first child of the TabLayout as the strip holding one view per tab,
                // in tab order.
                View tab = ((ViewGroup) tab_history.getChildAt(0)).getChildAt(index);
                ViewGroup.MarginLayoutParams temp = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                // Margins are in pixels. With four tabs, index 0 gets (30,0,0,0), indices 1 and 2
                // get (10,0,0,0), and index 3 gets (10,0,30,0). With a single tab the index-0
                // branch wins, so it gets no right margin.
                if (index == 0) {
                    temp.setMargins(30, 0, 0, 0);
                } else if (index == tabCount - 1) {
                    temp.setMargins(10, 0, 30, 0);
                }else{
                    temp.setMargins(10, 0, 0, 0);
                }
                tab.requestLayout();
            }

            viewPager = (ViewPager)m_rootView.findViewById(R.id.view_pager);
            // Swiping the pager moves the tab indicator; the tab listener below does the reverse
            // by setting the pager's current item.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_history));

            tab_history.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // 재클릭
                }
            });
        }

        return m_rootView;
    }

    private ArrayList<StoreListItem> m_items;
    private ArrayList<StoreListItem> m_itemsMarket;
    private ArrayList<StoreListItem> m_itemsLocal;
    private ArrayList<StoreListItem> m_item_local_only;
    
    /**
     * 상점/시장에서 쓰이는 상점 리스트
     */
    public void doStoreList(String sp_name) {

        // Draws a new seed into m_SEED on every call; the return value is not used here.
        initSeed();

        RequestStoreList request = new RequestStoreList(getActivity());
        request.setSp_arr("1");

        request.setLat(ShareData.getInstance().getPfData("od_latitude"));
        request.setLng(ShareData.getInstance().getPfData("od_longitude"));
        request.setSp_name(sp_name);
        request.setPage("1");
        request.setRow("5");
        request.setSeed(String.valueOf(m_SEED));
        request.setSp_bcode(ShareData.getInstance().getPfData("od_bc_code", ""));

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {

            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> referenceObject) {
                // Each response replaces both lists. An mk_idx of "0" or higher goes to m_items
                // and a negative one such as "-1" to m_itemsMarket. A null or non-numeric mk_idx
                // makes parseInt throw; the error is printed and that item is skipped.
                m_items = new ArrayList<>();
                m_itemsMarket = new ArrayList<>();

                for (int i=0; i < referenceObject.size(); i++){
                    try{
                        if (Integer.parseInt(referenceObject.get(i).getMk_idx()) >= 0){
                            m_items.add(referenceObject.get(i));
                        }else{
                            m_itemsMarket.add(referenceObject.get(i));
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } // for

                // One message sets both the store and market flags, since this single response
                // fills both lists.
                Message msg = new Message();
                // This local Bundle shadows the field bundle and only carries the flags inside the
                // message.
                Bundle bundle = new Bundle();
                bundle.putBoolean("clear_store", true);
                bundle.putBoolean("clear_market", true);
                msg.setData(bundle);
                handler.sendMessage(msg);

            }
        });

        request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {

            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // On failure no flag is set and no message is posted for this request.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });

        request.send(getActivity());

    }

    /**
     * Shared arguments for the pager adapter, filled in onCreateView before the requests are sent
     * and passed on in setAdapter.
     */
    Bundle bundle = new Bundle();
    public void doLocalList(String sm_name) {
        RequestLocalMenuList req = new RequestLocalMenuList(getActivity());
        // Reads m_SEED without drawing a new one, so it reuses the seed only when it runs after
        // doStoreList.
        req.setSeed(String.valueOf(m_SEED));

        // Asks for 20 rows when the screen opened on the market or local tab, otherwise 5,
        // matching doStoreList.
        if(isLocal || isMarket) {
            req.setRow("20");
        }else {
            req.setRow("5");
        }

        req.setBc_code(ShareData.getInstance().getPfData("od_bc_code", ""));
        req.setSm_name(sm_name);
        req.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {

            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> referenceObject) {

                Boolean infinityScroller = false;

                // Only doLocalList fills m_itemsLocal and sets clear_local; doLocalListOnly fills
                // m_item_local_only.
                m_itemsLocal = new ArrayList<>();

                for (int i=0; i < referenceObject.size(); i++) {
                    try {
                        m_itemsLocal.add(referenceObject.get(i));
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                // Sets only clear_local, so the adapter still waits for the doStoreList message.
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putBoolean("clear_local", true);
                msg.setData(bundle);
                handler.sendMessage(msg);

            }
        });
        req.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {

            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        req.send(getActivity());

    }

    public void doLocalListOnly(String sm_name) {
        RequestLocalMenuList req = new RequestLocalMenuList(getActivity());
        req.setSeed(String.valueOf(m_SEED));
        // Always asks for 20 rows, whatever isMarket and isLocal hold.
        req.setRow("20");

        req.setBc_code(ShareData.getInstance().getPfData("od_bc_code", ""));
        req.setSm_name(sm_name);
        req.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {

            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> referenceObject) {

                Boolean infinityScroller = false;

                m_item_local_only = new ArrayList<>();

                for (int i=0; i < referenceObject.size(); i++) {
                    try {
                        m_item_local_only.add(referenceObject.get(i));
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                Message msg = new Message();
                Bundle bundle = new Bundle();
                // SearchHandler reads only the three clear_* keys, so this message sets no flag.
                // It triggers setAdapter only when the other responses have already completed the
                // set.
                bundle.putBoolean("clear_local_only", true);
                msg.setData(bundle);
                handler.sendMessage(msg);

            }
        });
        req.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {

            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        req.send(getActivity());

    }

    /**
     * getTabAt returns null for a negative index or one past the last tab; requireNonNull then
     * throws, and the catch prints the error, so the selection stays unchanged. A valid index also
     * moves the pager through the tab listener.
     */
    public void setChangeTab(int index) {
        try{
            if (tab_history.getTabCount() >= index) {
                Objects.requireNonNull(tab_history.getTabAt(index)).select();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title05_back){
            // Hands back navigation to the activity returned by getCurActivity.
            getCurActivity().onBackPressed();
        }
    }

    /**
     * 시드값을 생성한다.
     */
    public int initSeed() {
        // 시드값 4자리
        m_SEED = new Random().nextInt(9000) + 1000;
        // The returned number comes from a second, independent draw and can differ from m_SEED;
        // the requests here read m_SEED.
        return new Random().nextInt(9000) + 1000;
    }

    public void onButtonPressed(Uri uri) {
    }
}
